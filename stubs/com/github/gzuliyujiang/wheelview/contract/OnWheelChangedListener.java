// Stand-in for AndroidPicker's OnWheelChangedListener: events of a WheelView.
package com.github.gzuliyujiang.wheelview.contract;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public interface OnWheelChangedListener {
    /** While dragging; offset is the distance dragged in pixels. */
    void onWheelScrolled(WheelView view, int offset);

    /** The item at position is now the selected one. */
    void onWheelSelected(WheelView view, int position);

    /** 1 while the finger drags the wheel, 0 when it is idle again. */
    void onWheelScrollStateChanged(WheelView view, int state);

    void onWheelLoopFinished(WheelView view);
}
