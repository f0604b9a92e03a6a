/*
 * Drawer popup holding a phone group menu, driven by the caller's PhoneGroupMenuAdapter, and two
 * action rows for creating and managing groups. Clicks on those rows are passed straight to
 * OnGroupActionListener and are not handled here.
 */
package com.dorrora.bbcloud.module_shop.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorrora.bbcloud.module_shop.ui.adapter.PhoneGroupMenuAdapter
import com.dorrora.bbcloud.shop.R
import com.lxj.xpopup.core.DrawerPopupView

@SuppressLint("ViewConstructor")
class PhoneGroupDialog(
    context: Context, val adapter: PhoneGroupMenuAdapter, private val clickListener: OnGroupActionListener
) : DrawerPopupView(context) {

    /**
     * The owner implements both callbacks, and this class does not close the drawer when either
     * row is tapped.
     */
    interface OnGroupActionListener {
        fun onCreateGroup()
        fun onManageGroups()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_phone_group
    }

    override fun onCreate() {
        super.onCreate()
        val phoneGroupMenuList = findViewById<RecyclerView>(R.id.phoneGroupMenuList)
        phoneGroupMenuList.adapter = adapter
        findViewById<LinearLayout>(R.id.create_new_group).setOnClickListener {
            clickListener.onCreateGroup()
        }
        findViewById<LinearLayout>(R.id.group_management).setOnClickListener {
            clickListener.onManageGroups()
        }
    }
}
