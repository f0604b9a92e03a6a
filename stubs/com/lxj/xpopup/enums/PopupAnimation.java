// Stand-in for XPopup's PopupAnimation: the entry animation chosen for a popup.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScrollAlphaFromRight
}
