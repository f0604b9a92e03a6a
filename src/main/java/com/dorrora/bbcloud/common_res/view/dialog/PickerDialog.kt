/*
 * Presents a titled linkage wheel picker fed by up to three string lists and reports the chosen
 * items through listener. initView wires the buttons, sets the title and hands the lists to a
 * PickerProvider. On confirm, the current item of each wheel that is present is read and passed
 * on, with an empty string for any missing wheel, and the dialog is then dismissed.
 */
package com.dorrora.bbcloud.common_res.view.dialog

import android.os.Bundle
import android.view.View
import com.dorrora.bbcloud.common_res.R
import com.dorrora.bbcloud.common_res.base.BaseDialogFragment
import com.dorrora.bbcloud.common_res.databinding.DialogPickerSelectBinding
import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel
import com.dorrora.bbcloud.common_sdk.ext.view.clickNoRepeat

/**
 * 联动Picker弹窗
 */
class PickerDialog(private val title: String = "", private val first: List<String>? = null,
                                             private val second: List<String>? = null,
                                             private val third: List<String>? = null,
                                             val listener: (Any, Any, Any) -> Unit) : BaseDialogFragment<BaseViewModel, DialogPickerSelectBinding>() {
    override val layoutResId: Int = R.layout.dialog_picker_select

    override fun initView(v: View, arguments: Bundle?){
        initListener()
        mDatabind.titleText.text = title
        val picker = mDatabind.wheelLayout
        // Turns off the selection indicator drawn across the wheels.
        picker.setIndicatorEnabled(false)
        picker.setData(PickerProvider(first,second, third))
    }

    private fun initListener(){
        var firstv: Any? = null
        var secondv: Any? = null
        var thirdv: Any? = null
        mDatabind.cancelDialog.clickNoRepeat { dismiss() }
        mDatabind.confirm.clickNoRepeat{
            if(mDatabind.wheelLayout.getFirstWheelView() != null){
                firstv = mDatabind.wheelLayout.getFirstWheelView().currentItem
            }
            if(mDatabind.wheelLayout.getSecondWheelView() != null){
                secondv = mDatabind.wheelLayout.getSecondWheelView().currentItem
            }
            if(mDatabind.wheelLayout.getThirdWheelView() != null){
                thirdv = mDatabind.wheelLayout.getThirdWheelView().currentItem
            }
            // Any wheel reported as null yields an empty string, so the listener always receives
            // three non-null arguments, and it runs before the dialog is dismissed.
            listener(firstv?:"",secondv?:"",thirdv?:"")
            dismiss()
        }
    }
}
