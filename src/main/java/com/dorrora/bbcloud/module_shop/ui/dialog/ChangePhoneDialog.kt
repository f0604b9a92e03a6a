/*
 * Shows a centered, cancelable dialog whose only content is a phone list. The list is driven by
 * the ChangePhoneListViewGameAdapter the caller passes in, so its data and item clicks stay with
 * that adapter.
 */
package com.dorrora.bbcloud.module_shop.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.dorrora.bbcloud.common_res.R.style
import com.dorrora.bbcloud.module_shop.ui.adapter.ChangePhoneListViewGameAdapter
import com.dorrora.bbcloud.shop.R

class ChangePhoneDialog(context: Context, private val adapter: ChangePhoneListViewGameAdapter) : Dialog(context, style.centerDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.popup_change_phone)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // The list is looked up only after setContentView, because it lives in that layout.
        val recyclerView = findViewById<RecyclerView>(R.id.phoneList)
        recyclerView.adapter = adapter
    }
}
