/*
 * On a successful upload, logs the ResultState given at construction, not the ResultBean passed to
 * invoke, at error level under the upLoadFileResult tag.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import android.util.Log
import com.dorrora.bbcloud.common_sdk.http.ResultBean
import com.dorrora.bbcloud.common_sdk.state.ResultState

/**
 * 上传文件成功
 */
class UploadFileSuccessHandler(
    private val resultState: ResultState<ResultBean>
) : (ResultBean) -> Unit {

    override fun invoke(result: ResultBean) {
        Log.e("upLoadFileResult", "storePath:${resultState}")
    }
}
