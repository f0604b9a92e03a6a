/*
 * Click handler that closes the preset-app bottom-sheet dialog it was built with and ignores the
 * clicked view.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class PresetsAppDismissClick(
    private val presetsAppBottomDialog: BottomSheetDialog
) : (View) -> Unit {

    override fun invoke(view: View) {
        presetsAppBottomDialog.dismiss()
    }
}
