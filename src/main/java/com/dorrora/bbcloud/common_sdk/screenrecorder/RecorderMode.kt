/*
 * Selects the recording mode that startRecorder passes to RecordManager.start.
 */
package com.dorrora.bbcloud.common_sdk.screenrecorder

enum class RecorderMode {
    SYNC,
    ASYNC
}
