package com.dorrora.bbcloud.shop;

public final class R$array {
    private R$array() {}

    /**
     * 2130903040 is 0x7f030000: package 0x7f, type 0x03, entry 0.
     */
    public static int year = 2130903040;
}
