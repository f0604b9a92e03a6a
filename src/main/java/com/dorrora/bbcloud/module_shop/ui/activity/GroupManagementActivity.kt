/*
 * Shows the phone groups and the phones inside them in one list with two row types, and lets the
 * user create, rename and delete groups and move a phone to another group. Each action goes
 * through a dialog to a GroupManagementViewModel call. The matching LiveData observer in
 * createObserver then either refetches with getGroupPhone or, for the fetch itself, stores the
 * groups and rebuilds the adapter from mViewModel.getEntity(). Expanded groups are kept as list
 * positions in mViewModel.expandPhoneGroup, and the group callbacks keep those positions in step.
 * The move-phone popup shares phoneId and phoneGroupChangeList through the view model with the
 * adapter click that finishes the move.
 */
package com.dorrora.bbcloud.module_shop.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrora.bbcloud.common_res.base.BaseActivity
import com.dorrora.bbcloud.common_res.ext.showEditDialog
import com.dorrora.bbcloud.common_res.ext.showMessageDialog
import com.dorrora.bbcloud.common_res.view.title.TitleBar
import com.dorrora.bbcloud.common_sdk.annotation.StatusBar
import com.dorrora.bbcloud.common_sdk.ext.parseState
import com.dorrora.bbcloud.common_sdk.ext.setNbOnItemClickListener
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.common_sdk.ext.util.statusBarTransparentDarkView
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.common_sdk.ext.view.clickNoRepeat
import com.dorrora.bbcloud.module_shop.data.bean.PhoneGroupItem
import com.dorrora.bbcloud.module_shop.data.bean.PhoneGroupItemProvider
import com.dorrora.bbcloud.module_shop.data.bean.PhoneItemProvider
import com.dorrora.bbcloud.module_shop.data.bean.PhoneGroupClick
import com.dorrora.bbcloud.module_shop.data.bean.PhoneGroupItemClick
import com.dorrora.bbcloud.module_shop.ui.adapter.ChangePhoneGroupAdapter
import com.dorrora.bbcloud.module_shop.ui.adapter.PhoneGroupManagementAdapter
import com.dorrora.bbcloud.module_shop.ui.dialog.PhoneChangeGroupDialog
import com.dorrora.bbcloud.module_shop.viewmodel.GroupManagementViewModel
import com.dorrora.bbcloud.shop.R
import com.dorrora.bbcloud.common_sdk.R as SdkR
import com.dorrora.bbcloud.shop.databinding.ActivityGroupManagementBinding
import com.blankj.utilcode.util.ConvertUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation

@StatusBar
@Route(path = "/shop/activity/phoneGroupManagement")
class GroupManagementActivity : BaseActivity<GroupManagementViewModel, ActivityGroupManagementBinding>() {

    // 使用 BasePopupView 类型
    private var popupView: BasePopupView? = null

    /**
     * Gives the change-group adapter's click handler access to the popup so it can close it;
     * returns null until the first move dialog has been shown.
     */
    fun getPopupView(): BasePopupView? {
        return popupView
    }

    /**
     * Built lazily, so the providers' callbacks, which reach mViewModel and the dialogs, are
     * created only when setupRecyclerView first reads groupAdapter. Item type 0 draws a group
     * header and type 1 a phone row.
     */
    private val groupAdapterLazy = lazy {
        PhoneGroupManagementAdapter(
            PhoneGroupItemProvider(0, R.layout.item_phone_group_management_group, object : PhoneGroupClick {
                // collapse is true when a group is being closed. The group's position in
                // mViewModel.list is what gets stored, so stored entries stay valid only while
                // that list keeps its order.
                override fun expandView(collapse: Boolean, entity: PhoneGroupItem) {
                    if (collapse) {
                        mViewModel.expandPhoneGroup.remove(mViewModel.list.indexOf(entity))
                    } else {
                        mViewModel.expandPhoneGroup.add(mViewModel.list.indexOf(entity))
                    }
                }

                // When the group still holds phones, the confirmation uses the other string with
                // the count. For example, a group with 3 phones passes 3 into
                // app_whether_delete_group_other.
                override fun groupDelete(groupId: Int, entity: PhoneGroupItem) {
                    var tip =
                        toResString(SdkR.string.app_whether_delete_group)
                    if (entity.phoneGroupResult.userPhoneDTOList.isNotEmpty()) {
                        tip = toResString(
                            SdkR.string.app_whether_delete_group_other,
                            entity.phoneGroupResult.userPhoneDTOList.size
                        )
                    }
                    this@GroupManagementActivity.showMessageDialog(
                        tip,
                        isShowCancel = true
                    ) {
                        if (it) {
                            // The position is saved before the request so the expanded-position
                            // bookkeeping below refers to where the group sits now.
                            mViewModel.deletedGroupIndex = mViewModel.list.indexOf(entity)
                            mViewModel.deleteGroup(groupId)
                            // Drop the deleted group from the expanded positions, then move every
                            // later position down by one. With [1, 3, 5] expanded and group 3
                            // deleted, the list becomes [1, 5] and then [1, 4], matching the rows
                            // once the group is gone.
                            var iterator = mViewModel.expandPhoneGroup.iterator()
                            while (iterator.hasNext()) {
                                if (iterator.next() == mViewModel.deletedGroupIndex) {
                                    iterator.remove()
                                }
                            }
                            // Shift the expanded indices that follow the deleted group
                            mViewModel.expandPhoneGroup.forEachIndexed { index, i ->
                                if (i > mViewModel.deletedGroupIndex) {
                                    mViewModel.expandPhoneGroup[index] = i - 1
                                }
                            }
                        }
                    }
                }

                override fun renamed(groupId: Int, entity: PhoneGroupItem) {
                    // Prefills the rename dialog with the group's current name.
                    showRenameGroupDialog(groupId, entity.phoneGroupResult.name)
                }
            }),
            PhoneItemProvider(1, R.layout.item_phone_group_management_phone, object : PhoneGroupItemClick {
                override fun phoneRemove(phoneId: Int, groupId: Int) {
                    // groupId is the phone's current group, which the move dialog leaves out of
                    // the choices.
                    showChangePhoneGroupDialog(phoneId, groupId)
                }
            })
        ).apply {
            setOnItemChildClickListener { _, _, _ ->
            }
        }
    }
    private val groupAdapter by groupAdapterLazy

    /**
     * phoneId and phoneGroupChangeList must be filled before the popup shows, because the
     * change-group adapter's click reads both by position. The loop walks phoneGroupList and
     * removes from the separate copy, so nothing changes under the iterator.
     */
    private fun showChangePhoneGroupDialog(phoneId: Int, groupId: Int) {
        mViewModel.phoneId = phoneId
        mViewModel.phoneGroupChangeList.clear()
        mViewModel.phoneGroupChangeList.addAll(mViewModel.phoneGroupList)
        for (phoneGroupResult in mViewModel.phoneGroupList) {
            if (phoneGroupResult.id == groupId) {
                mViewModel.phoneGroupChangeList.remove(phoneGroupResult)
            }
        }
        changeGroupAdapter.setList(mViewModel.phoneGroupChangeList)
        // Anchored to the new-group button and shifted 40dp left. The returned view is kept so the
        // item click can dismiss it.
        popupView = XPopup.Builder(this)
            .atView(mDatabind.createNewGroup)
            .offsetX(ConvertUtils.dp2px(-40f))
            .popupAnimation(PopupAnimation.ScrollAlphaFromRight)
            .asCustom(PhoneChangeGroupDialog(this, changeGroupAdapter))
            .show()
    }

    private fun showCreateGroupDialog() {
        // The check is strictly greater than 8, so 9 or more existing groups block creation, while
        // a user with 8 groups can still add a ninth.
        if (mViewModel.phoneGroupList.size > 8) {
            toast(toResString(SdkR.string.app_create_group_upper_tip))
        } else {
            showEditDialog(
                toResString(SdkR.string.app_create_a_new_group),
                hint = toResString(SdkR.string.app_please_enter_group_name_hint),
                isAutoKeyBoardControl = true
            ) {
                // first tells whether the dialog was confirmed and second holds the entered text;
                // cancelling does nothing.
                if (it.first) {
                    if (it.second.isNotEmpty()) {
                        mViewModel.addPhoneGroup(it.second)
                    } else {
                        toast(toResString(SdkR.string.app_create_a_new_group_empty))
                    }
                }
            }
        }
    }

    private val changeGroupAdapterLazy = lazy {
        ChangePhoneGroupAdapter().apply {
            // A tap moves mViewModel.phoneId into the tapped target group and then closes the
            // popup. The list reloads through the changePhoneGroup observer.
            setNbOnItemClickListener { _, _, position ->
                mViewModel.setPhoneGroup(mViewModel.phoneId, mViewModel.phoneGroupChangeList[position].id)
                getPopupView()?.dismiss()
            }
        }
    }
    private val changeGroupAdapter by changeGroupAdapterLazy

    private fun setupRecyclerView() {
        // The layout binding reads the view model. Assigning groupAdapter here is its first use,
        // which builds it, and getGroupPhone starts the first load, answered in createObserver.
        mDatabind.viewModel = mViewModel
        mDatabind.groupManagementList.adapter = groupAdapter
        mViewModel.getGroupPhone()
    }

    private fun setupClickListeners() {
        mDatabind.createNewGroup.clickNoRepeat {
            showCreateGroupDialog()
        }
    }

    private fun setupTitleBar() {
        // Applies statusBarTransparentDarkView to the title bar view, then sets the screen title
        // from resources.
        statusBarTransparentDarkView(this, TitleBar(this).titleBarView)
        TitleBar(this).setTitleText(toResString(SdkR.string.app_group_management))
    }

    override fun createObserver() {
        // This is the only place the list is redrawn: a successful fetch replaces phoneGroupList
        // and rebuilds the adapter rows with mViewModel.getEntity(), while every observer below
        // only refetches on success. Failures show errorPrompt to the user and log errorMsg.
        mViewModel.phoneGroupResult.observe(this) {
            parseState(it, {
                mViewModel.phoneGroupList = it
                groupAdapter.setList(mViewModel.getEntity())
            }, { e ->
                toast(e.errorPrompt)
                "phoneGroupResult:${e.errorMsg}".loge()
            })
        }
        mViewModel.addPhoneGroupResult.observe(this) {
            parseState(it, {
                mViewModel.getGroupPhone()
            }, { e ->
                toast(e.errorPrompt)
                "addPhoneGroupResult:${e.errorMsg}".loge()
            })
        }
        mViewModel.deleteGroupResult.observe(this) {
            parseState(it, {
                mViewModel.getGroupPhone()
                // After a delete, the fresh list is requested and mViewModel.deleteGroupId is
                // posted on the delete_phone_group_success LiveEventBus channel for any
                // subscriber.
                LiveEventBus.get<Int>("delete_phone_group_success").post(mViewModel.deleteGroupId)
            }, { e ->
                toast(e.errorPrompt)
                "deleteGroupResult:${e.errorMsg}".loge()
            })
        }
        mViewModel.renamedGroupResult.observe(this) {
            parseState(it, {
                mViewModel.getGroupPhone()
            }, { e ->
                toast(e.errorPrompt)
                "renamedGroupResult:${e.errorMsg}".loge()
            })
        }
        mViewModel.changePhoneGroup.observe(this) {
            parseState(it, {
                mViewModel.getGroupPhone()
            }, { e ->
                toast(e.errorPrompt)
                "changePhoneGroup:${e.errorMsg}".loge()
            })
        }
    }

    /**
     * Starts with the current name. A confirmed non-empty name is sent to renamedGroup, and an
     * empty one reuses the create-group empty-name message.
     */
    private fun showRenameGroupDialog(groupId: Int, name: String) {
        showEditDialog(
            toResString(SdkR.string.app_rename_group),
            name,
            isAutoKeyBoardControl = true
        ){
            if (it.first) {
                if(it.second.isNotEmpty()) {
                    if (it.first) {
                        mViewModel.renamedGroup(groupId, it.second)
                    }
                } else{
                    toast(toResString(SdkR.string.app_create_a_new_group_empty))
                }
            }

        }
    }

    /**
     * The title bar and click listener are set up before setupRecyclerView, which fires the first
     * data request.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar()
        setupClickListeners()
        setupRecyclerView()
    }

    override fun layoutId(): Int {
        return R.layout.activity_group_management
    }
}
