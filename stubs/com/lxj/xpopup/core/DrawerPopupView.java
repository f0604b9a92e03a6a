// Stand-in for XPopup's DrawerPopupView: popup content as a full-height panel on the left side.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class DrawerPopupView extends BasePopupView {

    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    protected void applyContentLayout(FrameLayout.LayoutParams lp) {
        lp.gravity = Gravity.START | Gravity.TOP;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
