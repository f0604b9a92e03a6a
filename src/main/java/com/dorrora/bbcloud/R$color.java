package com.dorrora.bbcloud;

/**
 * @brief Color Table
 */
public final class R$color {
    /**
     * These fields are not final, so their values are read at run time and cannot serve as switch
     * case labels.
     */
    public static int black=0x7f060028;

    public static int cas_bg_color=0x7f06003c;

    public static int cas_black=0x7f06003d;

    public static int cas_colorAccent=0x7f060041;

    public static int cas_commom_background=0x7f060042;

    public static int cas_font_blue=0x7f060043;

    public static int cas_font_common_1=0x7f060044;

    public static int cas_font_common_2=0x7f060045;

    public static int cas_lag_background=0x7f060047;

    public static int cas_white=0x7f060048;

    public static int white=0x7f0603f8;

    private R$color() {
    }
}
