/*
 * Shows a dialog fragment with a title and a wheel of strings, and passes the chosen position to
 * listener when the user confirms. initView wires the buttons, fills the wheel, tracks wheel
 * changes in selectedIndex and then moves the wheel to index. Cancel only dismisses and does not
 * call listener, so nothing is reported.
 */
package com.dorrora.bbcloud.common_res.view.dialog

import android.os.Bundle
import android.view.View
import com.dorrora.bbcloud.common_res.R
import com.dorrora.bbcloud.common_res.base.BaseDialogFragment
import com.dorrora.bbcloud.common_res.databinding.DialogSingleSelectBinding
import com.dorrora.bbcloud.common_res.ext.changedPosition
import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel
import com.dorrora.bbcloud.common_sdk.ext.view.clickNoRepeat

class SingleSelectDialog(
    val title: String = "",
    val data: List<String>? = null,
    var index: Int = 0,
    val listener: (Int) -> Unit,
) : BaseDialogFragment<BaseViewModel, DialogSingleSelectBinding>() {

    /**
     * Confirm reports this value. It starts at index and changes when the wheel reports a
     * position.
     */
    var selectedIndex: Int = index
    override val layoutResId: Int = R.layout.dialog_single_select


    private fun initListener() {
        mDatabind.cancelDialog.clickNoRepeat {
            dismiss()
        }
        mDatabind.ssConfirm.clickNoRepeat {
            listener.invoke(selectedIndex)
            dismiss()
        }
    }

    override fun initView(root: View, arguments: Bundle?) {
        initListener()
        mDatabind.titleText.text = title
        mDatabind.wheelView.setData(data)
        // The callback is registered before setDefaultPosition, so any position the wheel reports
        // while setting the default also reaches selectedIndex.
        mDatabind.wheelView.changedPosition {
            selectedIndex = it
        }
        // index must be valid for data; selectedIndex already starts at index, so confirming
        // without scrolling reports it.
        mDatabind.wheelView.setDefaultPosition(index)
    }

}
