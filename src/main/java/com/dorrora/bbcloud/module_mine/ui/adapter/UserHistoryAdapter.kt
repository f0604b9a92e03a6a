/*
 * Binds the account-switch list, where each UserInfoBean is either an account row or, when isAdd
 * is true, the add-account entry. Views are recycled, so each branch sets the visibility of the
 * views it relies on. Account rows show the nickname, an avatar picked by login type, the display
 * id, phoneQuantity as text, and a check mark when the row's userId matches the current user
 * reported by getUserInfoHelper.
 */
package com.dorrora.bbcloud.module_mine.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrora.bbcloud.common_res.R as CommonResR
import com.dorrora.bbcloud.common_sdk.R as CommonSdkR
import com.dorrora.bbcloud.common_sdk.ext.load
import com.dorrora.bbcloud.module_login.data.bean.UserInfoBean
import com.dorrora.bbcloud.module_login.data.enum_.LoginType
import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper
import com.dorrora.bbcloud.module_shop.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class UserHistoryAdapter :
    BaseQuickAdapter<UserInfoBean, BaseViewHolder>(R.layout.mine_item_user_history) {

    override fun convert(holder: BaseViewHolder, item: UserInfoBean) {
        if (item.isAdd) {
            holder.getView<LinearLayout>(R.id.userInfoLayout).visibility = View.GONE
            // INVISIBLE rather than GONE keeps the space the mark takes.
            holder.getView<ImageView>(R.id.mineUserSelectIv).visibility = View.INVISIBLE
            holder.getView<TextView>(R.id.addNewAccount).visibility = View.VISIBLE
            holder.getView<ImageView>(R.id.mineUserAvatarRiv)
                .load(url = item.headPic, id = CommonResR.drawable.ic_switch_add_acount)
        } else {
            holder.getView<LinearLayout>(R.id.userInfoLayout).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.addNewAccount).visibility = View.GONE

            holder.setText(R.id.mineUserNameTv, item.nickname)
            // The avatar is the login type's icon, not the user's picture. VERIFICATION_CODE
            // reuses the ONE_KEY icon, and a loginType matching no branch loads nothing, so the
            // view keeps whatever it last showed.
            when (item.loginType) {
                LoginType.ONE_KEY.code -> {
                    holder.getView<ImageView>(R.id.mineUserAvatarRiv).load(
                        url = LoginType.ONE_KEY.icon, id = CommonSdkR.drawable.pic
                    )
                }
                LoginType.VERIFICATION_CODE.code -> {
                    holder.getView<ImageView>(R.id.mineUserAvatarRiv).load(
                        url = LoginType.ONE_KEY.icon, id = CommonSdkR.drawable.pic
                    )
                }
                LoginType.WX.code -> {
                    holder.getView<ImageView>(R.id.mineUserAvatarRiv).load(
                        url = LoginType.WX.icon, id = CommonSdkR.drawable.pic
                    )
                }
                LoginType.QQ.code -> {
                    holder.getView<ImageView>(R.id.mineUserAvatarRiv).load(
                        url = LoginType.QQ.icon, id = CommonSdkR.drawable.pic
                    )
                }
            }
            holder.setText(R.id.mineUserEmailTv, "ID:" + item.displayId)
            holder.setText(R.id.mineUserPhoneNumber, item.phoneQuantity.toString())

            // The current user is looked up on every bind; when there is none, no row shows the
            // mark.
            val currentUser = getUserInfoHelper().currentUser()
            if (currentUser != null && currentUser.userId == item.userId) {
                holder.getView<ImageView>(R.id.mineUserSelectIv).visibility = View.VISIBLE
            } else {
                holder.getView<ImageView>(R.id.mineUserSelectIv).visibility = View.INVISIBLE
            }
        }
    }
}
