/*
 * Turns a server result into the notice count kept in the view model, and shows the count badge
 * only when that count is positive.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import android.view.View
import com.dorrora.bbcloud.common_sdk.http.ResultBean

class NoticeCountObserver(val fragment: HomeFragment) : (ResultBean) -> Unit {
    override fun invoke(result: ResultBean) {
        // Text such as "3.0" becomes 3, and "2.7" truncates to 2; text that is not a number
        // throws.
        fragment.mViewModel.noticeNums=result.result.toString().toFloat().toInt()

        if(fragment.mViewModel.noticeNums>0){
            fragment.mDatabind.noticeNumber.visibility=View.VISIBLE
            fragment.mDatabind.noticeNumber.text=fragment.mViewModel.noticeNums.toString()

        }else{
            fragment.mDatabind.noticeNumber.visibility=View.GONE
        }
    }
}
