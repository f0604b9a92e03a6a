/*
 * Applies newly received welfare data to the fragment's view model and redraws the welfare UI only
 * when the data has changed.
 */
package com.dorrora.bbcloud.module_integral.ui.fragment

import com.dorrora.bbcloud.common_sdk.ext.util.logi
import com.dorrora.bbcloud.common_sdk.ext.util.toJson
import com.dorrora.bbcloud.module_integral.data.bean.WelfareBean

internal class WelfareChanged(val fragment: IntegralFragment):(WelfareBean) -> Unit {
    override fun invoke(welfare: WelfareBean) {
        onWelfareChanged(welfare)
    }
    private fun onWelfareChanged(welfare: WelfareBean){
        // Only a value unequal to the stored one replaces it and redraws the UI, while the result
        // is logged in every case.
        if (welfare != fragment.mViewModel.welfare) {
            fragment.mViewModel.welfare = welfare
            fragment.updateWelfareUi()
            "welfare:${welfare.toJson()}".logi()
        }
        "welfareResult:${welfare.toJson()}".logi()
    }
}
