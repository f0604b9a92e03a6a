/*
 * Adds a shortcut for WheelView that forwards only the selected position to the given callback;
 * scroll, scroll-state and loop-finished events are received and ignored.
 */
package com.dorrora.bbcloud.common_res.ext

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView

fun WheelView.changedPosition(index: (Int) -> Unit) {
    this.setOnWheelChangedListener(object : OnWheelChangedListener {

        override fun onWheelScrollStateChanged(wheelView: WheelView, state: Int) {}

        override fun onWheelLoopFinished(wheelView: WheelView) {}

        override fun onWheelScrolled(wheelView: WheelView, offset: Int) {}

        override fun onWheelSelected(wheelView: WheelView, position: Int) {
            index(position)
        }
    })
}
