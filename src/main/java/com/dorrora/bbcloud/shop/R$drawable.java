package com.dorrora.bbcloud.shop;

public final class R$drawable {
    private R$drawable() {}

    /**
     * 2131231469 is 0x7f0802ed: type byte 0x08, entry index 0x2ed.
     */
    public static int shape_bottom_sheet_dialog = 2131231469;
    public static int shape_pros_bg = 2131231530;
    public static int shape_white_cion = 2131231548;
    public static int shop_shape_bg_notice_num = 2131231572;
}
