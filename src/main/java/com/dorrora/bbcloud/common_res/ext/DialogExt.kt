/*
 * Shows the app's dialogs from an Activity or a Fragment with one call each. All loading functions
 * share one file-level dialog and one Handler. A delayed show is posted and then cancelled by the
 * next show or by a dismiss. An immediate show reuses a live dialog, and a dismiss always drops
 * the reference. Message and edit dialogs are built, filled from the arguments and shown at once,
 * while picker and select dialogs are handed to a fragment manager.
 */
package com.dorrora.bbcloud.common_res.ext

import android.app.Activity
import android.os.Handler
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dorrora.bbcloud.common_res.view.dialog.BottomSelectDialog
import com.dorrora.bbcloud.common_res.view.dialog.CommonDialog
import com.dorrora.bbcloud.common_res.view.dialog.CommonEditDialog
import com.dorrora.bbcloud.common_res.view.dialog.LoadingDialog
import com.dorrora.bbcloud.common_res.view.dialog.PickerDialog
import com.dorrora.bbcloud.common_res.view.dialog.PurchaseOthersDialog
import com.dorrora.bbcloud.common_res.view.dialog.SingleSelectDialog
import com.dorrora.bbcloud.common_sdk.R
import com.dorrora.bbcloud.common_sdk.ext.navigation

//----Loading
private var loadingDialog: LoadingDialog? = null
/**
 * Shared by every loading function in this file, Activity and Fragment alike, so any show or
 * dismiss cancels a delayed show posted by either overload.
 */
private val handler = Handler()

/** True when no dialog is held or its activity is finishing/destroyed, so it can be replaced. */
private fun LoadingDialog?.isDead() = this?.ownerActivity?.run { isFinishing || isDestroyed } ?: true

/**
 * Shows the loading dialog only if it is still wanted after 350 ms, so work that ends sooner and
 * calls dismissLoadingExt never flashes it. Clearing earlier posts first makes each call restart
 * the wait: calls at 0 ms and 200 ms give one dialog at 550 ms, with the second message.
 */
fun Activity.showLoadingExt(message: String = "") {
    handler.removeCallbacksAndMessages(null)
    handler.postDelayed({
        // Checked when the post runs, not when it is made, because the activity may finish during
        // the delay; if a live dialog is already held, nothing changes and the new message is not
        // used.
        if (!isFinishing && !isDestroyed && loadingDialog.isDead()) {
            loadingDialog = LoadingDialog(this, message).apply {
                show()
            }
        }
    }, 350)
}

/**
 * Shows at once without touching pending posts; a post that runs later finds the dialog alive and
 * adds no second one.
 */
fun Activity.showLoadingExtNow(message: String = "") {
    if (!this.isFinishing && !this.isDestroyed) {
        // A live dialog is reused as it is, so the message argument is ignored in that case.
        if (loadingDialog.isDead()) {
            loadingDialog = LoadingDialog(this, message)
        }
        loadingDialog?.show()
    }
}

fun Activity.dismissLoadingExt() {
    handler.removeCallbacksAndMessages(null)
    // The reference is cleared in every case, so a later show always starts fresh.
    if (loadingDialog?.isShowing == true) {
        // Dismissing after the dialog's window has gone can throw IllegalArgumentException; it is
        // only logged, so the reference below is still cleared.
        try {
            loadingDialog?.dismiss()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
    loadingDialog = null
}

//------message dialog
/**
 * Callers use several vocabularies; each alias after isCanceledOnTouchOutside defaults to the one
 * before it, so whichever name a caller passes wins: content/message = contentStr,
 * confirmText/confirmBtn/showRightBtn = rightText, showCancel/isShowCancel = !isSingle,
 * cancelable/dismissOnBackPressed = isCancelable, canceledOnTouchOutside/isCancelOutside/
 * dismissOnTouchOutside = isCanceledOnTouchOutside, closeCallBack/callback/confirmListener/
 * onYesClick = listener. isShowCallServer / showGoSubscribe turn the confirm button into
 * "customer service" (feedback page) / "subscribe" (shop).
 */
fun Activity.showMessageDialog(
    contentStr: String = "",
    leftText: String = this.getString(R.string.app_common_cancel),
    rightText: String = this.getString(R.string.app_common_sure),
    singleText: String = this.getString(R.string.app_common_sure),
    leftTextColor: Int = -1,
    rightTextColor: Int = -1,
    singleTextColor: Int = -1,
    showWarning: Boolean = false,
    isSingle: Boolean = false,
    isCancelable: Boolean = false,
    isCanceledOnTouchOutside: Boolean = false,
    content: String = contentStr, message: String = content,
    title: String = "", showContent: Boolean = true,
    confirmText: String = rightText, confirmBtn: String = confirmText, showRightBtn: String = confirmBtn,
    showCancel: Boolean = !isSingle, isShowCancel: Boolean = showCancel,
    cancelable: Boolean = isCancelable, dismissOnBackPressed: Boolean = cancelable,
    canceledOnTouchOutside: Boolean = isCanceledOnTouchOutside,
    isCancelOutside: Boolean = canceledOnTouchOutside, dismissOnTouchOutside: Boolean = isCancelOutside,
    isShowCallServer: Boolean = false, showGoSubscribe: Boolean = false,
    closeCallBack: (Boolean) -> Unit = {}, callback: (Boolean) -> Unit = closeCallBack,
    confirmListener: (Boolean) -> Unit = callback, onYesClick: (Boolean) -> Unit = confirmListener,
    listener: (Boolean) -> Unit = onYesClick
): CommonDialog {
    // On a true result the extra navigation runs before listener. With both flags set and a true
    // result, the feedback page and then the shop are opened, while the button text follows the
    // when below, where isShowCallServer wins.
    return CommonDialog(this) {
        if (it && isShowCallServer) navigation("/mine/activity/feedback")
        if (it && showGoSubscribe) navigation("/shop/activity/shop")
        listener(it)
    }.apply {
        // message is the end of the contentStr/content/message chain, so the most specific name a
        // caller passes is the one shown.
        this.contentStr = message
        titleStr = title
        this.showContent = showContent
        this.leftText = leftText
        // Branch order matters: isShowCallServer is checked before showGoSubscribe, and the
        // caller's button text applies only when both are false.
        this.rightText = when {
            isShowCallServer -> getString(R.string.app_customer_services)
            showGoSubscribe -> getString(R.string.app_subscribe)
            else -> showRightBtn
        }
        this.singleText = singleText
        leftColorRes = leftTextColor
        rightColorRes = rightTextColor
        singleColorRes = singleTextColor
        isShowWarning = showWarning
        // isSingle is derived back from isShowCancel: isSingle = true alone gives showCancel =
        // false and a single-button dialog, but isSingle = true with showCancel = true gives two
        // buttons.
        this.isSingle = !isShowCancel
        isCancel = dismissOnBackPressed
        this.isCancelOutside = dismissOnTouchOutside
        show()
    }
}

//------ common edit dialog
/**
 * hint = substanceHint, cancelOutside = isCanceledOnTouchOutside, onYesClick = listener (aliases
 * used by callers). isAutoKeyBoardControl focuses the input and opens the keyboard on show.
 */
fun Activity.showEditDialog(
    titleStr: String = "",
    substance: String = "",
    substanceHint: String = "",
    describe: String = "",
    leftText: String = this.getString(R.string.app_common_cancel),
    rightText: String = this.getString(R.string.app_common_sure),
    singleText: String = this.getString(R.string.app_common_sure),
    leftTextColor: Int = -1,
    rightTextColor: Int = -1,
    singleTextColor: Int = -1,
    isSingle: Boolean = false,
    isCancelable: Boolean = false,
    isCanceledOnTouchOutside: Boolean = false,
    hint: String = substanceHint, cancelOutside: Boolean = isCanceledOnTouchOutside,
    isAutoKeyBoardControl: Boolean = false,
    onYesClick: (Pair<Boolean, String>) -> Unit = {},
    listener: (Pair<Boolean, String>) -> Unit = onYesClick
) {
    // The dialog's Pair result is forwarded unchanged; unlike showMessageDialog, the dialog is not
    // returned, so callers cannot keep a reference to it.
    CommonEditDialog(this) { listener(it) }.apply {
        this.titleStr = titleStr
        this.substance = substance
        // hint wins over substanceHint when both are passed, since substanceHint is only hint's
        // default.
        this.substanceHint = hint
        this.describe = describe
        this.leftText = leftText
        this.rightText = rightText
        this.singleText = singleText
        leftColorRes = leftTextColor
        rightColorRes = rightTextColor
        singleColorRes = singleTextColor
        // isSingle is used directly here, with no showCancel-style inversion.
        this.isSingle = isSingle
        isCancel = isCancelable
        isCancelOutside = cancelOutside
        this.isAutoKeyBoardControl = isAutoKeyBoardControl
        show()
    }
}

/**
 * Only the substance text and the listener come from the caller; the dialog's result reaches
 * listener as a Pair.
 */
fun Activity.showPurchaseOthersDialog(
    substance: String = "",
    listener: (Pair<Boolean, String>) -> Unit
) {
    PurchaseOthersDialog(this) { listener(it) }.apply {
        this.substance = substance
        leftText = leftText
        rightText = rightText
        singleText = singleText
        leftColorRes = leftColorRes
        rightColorRes = rightColorRes
        singleColorRes = singleColorRes
        isSingle = isSingle
        isCancel = isCancel
        isCancelOutside = isCancelOutside
        show()
    }
}


//------ picker dialog
fun FragmentActivity.showPickerSelect(
    title: String = "",
    yearsList: List<String>? = null,
    monthsList: List<String>? = null,
    daysList: List<String>? = null,
    listener: (Any, Any, Any) -> Unit
) {
    // The three lists may be null and are passed through unchanged; the dialog is shown on the
    // activity's support fragment manager.
    val dialog = PickerDialog(title, yearsList, monthsList, daysList, listener)
    dialog.showDialog(supportFragmentManager)
}

//------ single select dialog
fun FragmentActivity.showSingleSelect(
    data: List<String>,
    title: String = "",
    currentIndex: Int = 0,
    listener: (Int) -> Unit
) {
    // Mind the argument order: SingleSelectDialog takes title before data, while
    // BottomSelectDialog takes data first.
    SingleSelectDialog(title, data, currentIndex, listener).showDialog(
        supportFragmentManager
    )
}

fun Fragment.showSingleSelect(
    data: List<String>? = null,
    title: String = "",
    currentIndex: Int = 0,
    listener: (Int) -> Unit
) {
    // childFragmentManager ties the dialog to this fragment rather than to its activity.
    SingleSelectDialog(title, data, currentIndex, listener).showDialog(
        childFragmentManager
    )
}

//------ bottom select dialog
fun FragmentActivity.showBottomSelect(
    data: List<String>? = null,
    title: String = "",
    type: Int = 1,
    isBgTransparent: Boolean = false,
    listener: (Int) -> Unit
) {
    BottomSelectDialog(data, title, type, isBgTransparent, listener).showDialog(
        supportFragmentManager
    )
}

fun Fragment.showBottomSelect(
    data: List<String>? = null,
    title: String = "",
    type: Int = 1,
    isBgTransparent: Boolean = false,
    listener: (Int) -> Unit
) {
    BottomSelectDialog(data, title, type, isBgTransparent, listener).showDialog(
        childFragmentManager
    )
}

//----Loading
fun Fragment.showLoadingExt(message: String = "") {
    // requireActivity throws if the fragment is not attached; the activity is captured now, so the
    // delayed block still has it if the fragment later detaches.
    val activity = requireActivity()
    handler.removeCallbacksAndMessages(null)
    // Same shared handler and dialog as the Activity version, but with a 600 ms wait; a later show
    // or dismiss from either overload cancels this post.
    handler.postDelayed({
        if (!activity.isFinishing && !activity.isDestroyed && loadingDialog.isDead()) {
            loadingDialog = LoadingDialog(activity, message).apply {
                show()
            }
        }
    }, 600)
}

fun Fragment.showLoadingExtNow(message: String = "") {
    val activity = requireActivity()
    if (!activity.isFinishing && !activity.isDestroyed) {
        if (loadingDialog.isDead()) {
            loadingDialog = LoadingDialog(activity, message)
        }
        loadingDialog?.show()
    }
}

/**
 * Clears the same file-level dialog as the Activity version, so it also hides a loading dialog
 * started from the activity or from another fragment.
 */
fun Fragment.dismissLoadingExt() {
    handler.removeCallbacksAndMessages(null)
    if (loadingDialog?.isShowing == true) {
        try {
            loadingDialog?.dismiss()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
    loadingDialog = null
}

//------message dialog
/** Same parameters as the Activity overload, shown on the host activity. */
fun Fragment.showMessageDialog(
    contentStr: String = "",
    leftText: String = this.getString(R.string.app_common_cancel),
    rightText: String = this.getString(R.string.app_common_sure),
    singleText: String = this.getString(R.string.app_common_sure),
    leftTextColor: Int = -1,
    rightTextColor: Int = -1,
    singleTextColor: Int = -1,
    showWarning: Boolean = false,
    isSingle: Boolean = false,
    isCancelable: Boolean = false,
    isCanceledOnTouchOutside: Boolean = false,
    content: String = contentStr, message: String = content,
    title: String = "", showContent: Boolean = true,
    confirmText: String = rightText, confirmBtn: String = confirmText, showRightBtn: String = confirmBtn,
    showCancel: Boolean = !isSingle, isShowCancel: Boolean = showCancel,
    cancelable: Boolean = isCancelable, dismissOnBackPressed: Boolean = cancelable,
    canceledOnTouchOutside: Boolean = isCanceledOnTouchOutside,
    isCancelOutside: Boolean = canceledOnTouchOutside, dismissOnTouchOutside: Boolean = isCancelOutside,
    isShowCallServer: Boolean = false, showGoSubscribe: Boolean = false,
    closeCallBack: (Boolean) -> Unit = {}, callback: (Boolean) -> Unit = closeCallBack,
    confirmListener: (Boolean) -> Unit = callback, onYesClick: (Boolean) -> Unit = confirmListener,
    listener: (Boolean) -> Unit = onYesClick
): CommonDialog = requireActivity().showMessageDialog(
    message, leftText, showRightBtn, singleText, leftTextColor, rightTextColor, singleTextColor,
    showWarning, !isShowCancel, dismissOnBackPressed, dismissOnTouchOutside, title = title,
    showContent = showContent, isShowCallServer = isShowCallServer,
    showGoSubscribe = showGoSubscribe, listener = listener
)
