package com.dorrora.bbcloud;

/**
 * @brief Spacing table
 */
public final class R$dimen {
    /**
     * Every value here shares the 0x7f07 upper half, unlike the other tables, so a dimen id never
     * equals a color, id or layout id.
     */
    public static int action_button_content_margin=0x7f070051;

    public static int action_button_margin=0x7f070052;

    public static int action_button_size=0x7f070053;

    public static int action_menu_radius=0x7f070054;

    public static int cas_activity_horizontal_margin=0x7f07005b;

    public static int cas_activity_vertical_margin=0x7f07005c;

    public static int cas_radio_button_conner_radius=0x7f07005d;

    public static int cas_radio_button_stroke_border=0x7f07005e;

    public static int ic_radius=0x7f0700b1;

    public static int icon_height=0x7f0700b2;

    public static int icon_margin=0x7f0700b3;

    public static int icon_width=0x7f0700b4;

    public static int sub_action_button_content_margin=0x7f0703d4;

    public static int sub_action_button_size=0x7f0703d5;

    private R$dimen() {
    }
}
