// Stand-in for XPopup's PopupPosition: the side a popup is shown on (Bottom sheet, Left drawer).
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left,
    Bottom
}
