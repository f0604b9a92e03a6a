/*
 * XPopup popup attached to an anchor view that shows phone groups through the
 * ChangePhoneGroupAdapter the caller supplies. Here it only sets its own size and attaches the
 * adapter.
 */
package com.dorrora.bbcloud.module_shop.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.dorrora.bbcloud.module_shop.ui.adapter.ChangePhoneGroupAdapter
import com.dorrora.bbcloud.shop.R
import com.blankj.utilcode.util.ConvertUtils
import com.lxj.xpopup.core.AttachPopupView

@SuppressLint("ViewConstructor")
class PhoneChangeGroupDialog(context: Context, val adapter: ChangePhoneGroupAdapter) : AttachPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.popup_window_change_phone_group
    }

    /**
     * Width and height are fixed in dp and converted to pixels for the screen density, so 160 dp
     * becomes 320 px at density 2.
     */
    override fun getPopupWidth(): Int {
        return ConvertUtils.dp2px(160f)
    }

    override fun getPopupHeight(): Int {
        return ConvertUtils.dp2px(600f)
    }

    override fun onCreate() {
        super.onCreate()
        val phoneGroupMenuList = findViewById<RecyclerView>(R.id.phoneGroupList)
        phoneGroupMenuList.adapter = adapter
    }
}
