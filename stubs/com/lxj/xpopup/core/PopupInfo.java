// Stand-in for XPopup's PopupInfo: the options an XPopup.Builder hands to its popup view.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public PopupPosition popupPosition;
    public PopupAnimation popupAnimation;
    public boolean hasStatusBarShadow;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public View atView;
    public int offsetX;
}
