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

//----Loading
private var loadingDialog: LoadingDialog? = null
/**
 * One handler and one dialog reference are shared by every loading call in this file, Activity and
 * Fragment alike. Clearing its callbacks from any caller cancels every pending delayed show.
 */
private val handler = Handler()

/**
 * The show is delayed by 350 ms, so a dismiss within that window means the dialog never appears. A
 * repeat call drops the earlier pending show.
 */
fun Activity.showLoadingExt(message: String = "") {
    handler.removeCallbacksAndMessages(null)
    handler.postDelayed({
        // Only one loading dialog exists at a time. If one is already held, this call's message is
        // ignored.
        if (!isFinishing && !isDestroyed && loadingDialog == null) {
            loadingDialog = LoadingDialog(this, message).apply {
                show()
            }
        }
    }, 350)
}

/**
 * Shows at once without cancelling a pending delayed show. That pending block then finds the
 * reference set and skips.
 */
fun Activity.showLoadingExtNow(message: String = "") {
    if (!this.isFinishing && !this.isDestroyed) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this, message)
        }
        // An existing dialog is reused, so a new message here is dropped.
        loadingDialog?.show()
    }
}

fun Activity.dismissLoadingExt() {
    handler.removeCallbacksAndMessages(null)
    // The reference is cleared only after a successful dismiss of a showing dialog. A dialog that
    // is held but not showing stays referenced.
    if (loadingDialog?.isShowing == true) {
        try {
            loadingDialog?.dismiss()
            loadingDialog = null
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}

//------message dialog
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
    listener: (Boolean) -> Unit
): CommonDialog {
    // Returned so the caller can dismiss it later. All fields are set before show() reads them.
    return CommonDialog(this) { listener(it) }.apply {
        this.contentStr = contentStr
        this.leftText = leftText
        this.rightText = rightText
        this.singleText = singleText
        // -1 is passed through unchanged when no colour is given.
        leftColorRes = leftTextColor
        rightColorRes = rightTextColor
        singleColorRes = singleTextColor
        this.showWarning = showWarning
        this.isSingle = isSingle
        isCancel = isCancelable
        isCancelOutside = isCanceledOnTouchOutside
        show()
    }
}

//------ common edit dialog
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
    listener: (Pair<Boolean, String>) -> Unit
) {
    CommonEditDialog(this) { listener(it) }.apply {
        this.titleStr = titleStr
        this.substance = substance
        this.substanceHint = substanceHint
        this.describe = describe
        this.leftText = leftText
        this.rightText = rightText
        this.singleText = singleText
        leftColorRes = leftTextColor
        rightColorRes = rightTextColor
        singleColorRes = singleTextColor
        this.isSingle = isSingle
        isCancel = isCancelable
        isCancelOutside = isCanceledOnTouchOutside
        show()
    }
}

fun Activity.showPurchaseOthersDialog(
    substance: String = "",
    listener: (Pair<Boolean, String>) -> Unit
) {
    // Only substance comes from the caller. The other fields are assigned their own current
    // values.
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
    SingleSelectDialog(title, data, currentIndex, listener).showDialog(
        supportFragmentManager
    )
}

/**
 * Uses childFragmentManager, so the dialog belongs to this fragment. Here data may be null, unlike
 * the activity overload.
 */
fun Fragment.showSingleSelect(
    data: List<String>? = null,
    title: String = "",
    currentIndex: Int = 0,
    listener: (Int) -> Unit
) {
    SingleSelectDialog(title, data, currentIndex, listener).showDialog(
        childFragmentManager
    )
}

//------ bottom select dialog
fun FragmentActivity.showBottomSelect(
    data: List<String>? = null,
    title: String = "",
    currentIndex: Int = 1,
    enableCancel: Boolean = false,
    listener: (Int) -> Unit
) {
    BottomSelectDialog(data, title, currentIndex, enableCancel, listener).showDialog(
        supportFragmentManager
    )
}

fun Fragment.showBottomSelect(
    data: List<String>? = null,
    title: String = "",
    currentIndex: Int = 1,
    enableCancel: Boolean = false,
    listener: (Int) -> Unit
) {
    BottomSelectDialog(data, title, currentIndex, enableCancel, listener).showDialog(
        childFragmentManager
    )
}

//----Loading
fun Fragment.showLoadingExt(message: String = "") {
    // requireActivity throws if the fragment is detached. The activity is captured before posting,
    // so the delayed block does not call it later.
    val activity = requireActivity()
    handler.removeCallbacksAndMessages(null)
    handler.postDelayed({
        if (!activity.isFinishing && !activity.isDestroyed && loadingDialog == null) {
            loadingDialog = LoadingDialog(activity, message).apply {
                show()
            }
        }
    }, 600)
}

fun Fragment.showLoadingExtNow(message: String = "") {
    val activity = requireActivity()
    if (!activity.isFinishing && !activity.isDestroyed) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(activity, message)
        }
        loadingDialog?.show()
    }
}

fun Fragment.dismissLoadingExt() {
    handler.removeCallbacksAndMessages(null)
    if (loadingDialog?.isShowing == true) {
        try {
            loadingDialog?.dismiss()
            loadingDialog = null
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}

//------message dialog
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
    listener: (Boolean) -> Unit
) {
    // Unlike the Activity overload, the dialog is not returned.
    CommonDialog(requireActivity()) { listener(it) }.apply {
        this.contentStr = contentStr
        this.leftText = leftText
        this.rightText = rightText
        this.singleText = singleText
        leftColorRes = leftTextColor
        rightColorRes = rightTextColor
        singleColorRes = singleTextColor
        this.showWarning = showWarning
        this.isSingle = isSingle
        isCancel = isCancelable
        isCancelOutside = isCanceledOnTouchOutside
        show()
    }
}
