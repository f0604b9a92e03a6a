// Stand-in for XPopup's AttachPopupView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Popup content placed just below its anchor view (above it when there is no room), shifted by
 * offsetX and kept inside the screen; no dimmed background.
 */
public class AttachPopupView extends BasePopupView {

    /**
     * Adds no entry animation of its own. XPopup's attach popups scroll or scale out from the side
     * of the anchor they open on.
     */
    public AttachPopupView(Context context) {
        super(context);
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void applyContentLayout(FrameLayout.LayoutParams lp) {
        lp.gravity = Gravity.TOP | Gravity.START;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View content = getImplView();
        View anchor = popupInfo.atView;
        if (content == null || anchor == null) {
            return;
        }
        int[] self = new int[2];
        int[] at = new int[2];
        getLocationInWindow(self);
        anchor.getLocationInWindow(at);
        int width = right - left;
        int height = bottom - top;
        int cw = Math.min(content.getMeasuredWidth(), width);
        int ch = content.getMeasuredHeight();
        int x = at[0] - self[0] + popupInfo.offsetX;
        x = Math.max(0, Math.min(x, width - cw));
        int below = at[1] - self[1] + anchor.getHeight();
        int above = at[1] - self[1] - ch;
        int y;
        if (below + ch <= height || above < 0) {
            y = below;
            ch = Math.min(ch, Math.max(0, height - below));
        } else {
            y = above;
        }
        content.layout(x, y, x + cw, y + ch);
    }
}
