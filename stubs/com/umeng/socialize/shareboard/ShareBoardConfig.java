// Stand-in for the UMeng share SDK share-board look (ShareBoardConfig).
package com.umeng.socialize.shareboard;

/**
 * Chainable share-board look settings, stored only; ShareAction.open in these stubs ignores the
 * config.
 */
public class ShareBoardConfig {

    public static final int SHAREBOARD_POSITION_BOTTOM = 3;
    public static final int BG_SHAPE_ROUNDED_SQUARE = 2;

    private int backgroundColor;
    private int position = SHAREBOARD_POSITION_BOTTOM;
    private int menuItemShape;
    private boolean cancelButtonVisible;

    public ShareBoardConfig setShareboardBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public ShareBoardConfig setShareboardPostion(int position) {
        this.position = position;
        return this;
    }

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        menuItemShape = shape;
        return this;
    }

    public ShareBoardConfig setCancelButtonVisibility(boolean visible) {
        cancelButtonVisible = visible;
        return this;
    }
}
