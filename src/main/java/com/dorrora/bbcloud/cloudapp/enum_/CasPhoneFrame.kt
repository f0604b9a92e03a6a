package com.dorrora.bbcloud.cloudapp.enum_

/**
 * Resolution levels of the cloud-phone stream. The code is the position on the control panel's
 * resolution seek bar (0..4); the resolution is the short side as saved ("1440" for 2K).
 */
enum class CasPhoneFrame(private val code: Int, val resolution: String) {
    RESOLUTION_240(0, "240"),
    RESOLUTION_360(1, "360"),
    RESOLUTION_720(2, "720"),
    RESOLUTION_1080(3, "1080"),
    RESOLUTION_2K(4, "1440");

    fun code(): Int = code

    companion object {
        /** The code of a saved resolution; an unknown one counts as the default 720. */
        fun resolve(resolution: String): Int =
            (values().firstOrNull { it.resolution == resolution } ?: RESOLUTION_720).code
    }
}
