package castools

/**
 * Stream parameters for a resolution level: [bitrate in bit/s, stream width, stream height]. The
 * level is the short side in pixels ("240", "360", "720", "1080", "1440"); the long side is 16:9.
 * H.265 needs about 60 % of the H.264 bitrate for the same picture; the "main" profile is the only
 * one used.
 */
object StreamParamUtil {

    private val h264Bitrates = mapOf(240 to 600_000, 360 to 1_000_000, 720 to 3_000_000, 1080 to 6_000_000, 1440 to 10_000_000)

    fun getParams(codec: String, resolution: String, profile: String): Array<String> {
        val width = resolution.toIntOrNull()?.takeIf { it in h264Bitrates } ?: 720
        val height = (width * 16 / 9 + 1) / 2 * 2
        val h264 = h264Bitrates.getValue(width)
        val bitrate = if (codec.equals("h265", true)) h264 * 6 / 10 else h264
        return arrayOf(bitrate.toString(), width.toString(), height.toString())
    }
}
