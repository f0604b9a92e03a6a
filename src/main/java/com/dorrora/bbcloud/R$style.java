package com.dorrora.bbcloud;

/**
 * @brief Style table
 */
public final class R$style {
    /**
     * Not final, like every table here, so the value is read at run time and not inlined.
     */
    public static int dialog=0x7f1304ad;

    private R$style() {
    }
}
