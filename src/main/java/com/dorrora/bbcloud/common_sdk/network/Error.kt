package com.dorrora.bbcloud.common_sdk.network

/**
 * Local error codes for failures that never reached a server answer (AppException(Error, e)).
 * The user-facing text of 1000/1001/1002/1006 comes from the app_error_info_* strings.
 */
enum class Error(val key: Int, val value: String) {

    /** Anything not classified below. */
    UNKNOWN(1000, "请求失败，请稍后再试"),

    /** The answer could not be parsed. */
    PARSE_ERROR(1001, "解析错误，请稍后再试"),

    /** No connection, host not found, or an HTTP error status. */
    NETWORK_ERROR(1002, "网络连接错误，请稍后重试"),

    /** TLS handshake or certificate failure. */
    SSL_ERROR(1004, "证书出错，请稍后再试"),

    /** Connect or read timed out. */
    TIMEOUT_ERROR(1006, "网络连接超时，请稍后重试");
}
