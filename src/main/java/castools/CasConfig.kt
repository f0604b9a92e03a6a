package castools

import android.media.MediaCodecList
import android.media.MediaFormat

/**
 * Stream settings of the cloud-phone client that depend on this device or on how sessions are
 * issued.
 */
object CasConfig {

    /** True when this device has an H.265 (HEVC) decoder, so the stream may use it. */
    fun isH265Supported(): Boolean =
        MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.any { info ->
            !info.isEncoder && info.supportedTypes.any { it.equals(MediaFormat.MIMETYPE_VIDEO_HEVC, true) }
        }

    /**
     * Sessions come from the server's phone check (session id, ticket, key), so the client runs in
     * management mode, not connecting to the phone directly.
     */
    fun isDirectMode(): Boolean = false
}
