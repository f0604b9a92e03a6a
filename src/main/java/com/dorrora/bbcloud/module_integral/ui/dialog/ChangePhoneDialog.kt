/*
 * Centered, cancelable dialog that shows a list through an adapter the caller supplies. The caller
 * owns the adapter and its data, and this dialog only attaches it.
 */
package com.dorrora.bbcloud.module_integral.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.dorrora.bbcloud.module_integral.R
import com.dorrora.bbcloud.module_integral.ui.adapter.ChangePhoneListViewAdapter

class ChangePhoneDialog(
    context: Context,
    private val adapter: ChangePhoneListViewAdapter
) : Dialog(context,com.dorrora.bbcloud.common_res.R.style.centerDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.popup_change_phone)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // This must come after setContentView, because phoneList is not in the window before then
        // and the lookup would fail.
        findViewById<RecyclerView>(R.id.phoneList).adapter = adapter
    }
}
