/*
 * After a successful rename, copies the text of the phoneRename view onto the phone_name label and
 * onto the current phone's entry, then refreshes the home data.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import android.widget.TextView
import com.dorrora.bbcloud.common_sdk.http.ResultBean
import com.dorrora.bbcloud.shop.R

class PhoneRenameObserver(private val fragment: HomeFragment) : (ResultBean) -> Unit {
    override fun invoke(result: ResultBean) {
        fragment.introduceVideoView?.findViewById<TextView>(R.id.phone_name)?.let {
            it.text = "${fragment.introduceVideoView?.findViewById<TextView>(R.id.phoneRename)?.text}"
        }
        // currentPhonePosition must index phoneList.
        val response =
            fragment.phoneList[fragment.mViewModel.currentPhonePosition]
        response.phoneName =
            "${fragment.introduceVideoView?.findViewById<TextView>(R.id.phoneRename)?.text}"
        fragment.refreshHomeData()
    }
}
