/*
 * Click handler that fully expands the preset-app bottom sheet and hides its unfold row.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import android.view.View
import android.widget.LinearLayout
import com.dorrora.bbcloud.shop.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class PresetsAppExpandClick(
    private val bottomPresetsAppView: View,
    private val presetsAppBottomDialog: BottomSheetDialog
) : (View) -> Unit {

    override fun invoke(view: View) {
        bottomPresetsAppView.findViewById<LinearLayout>(R.id.unfoldLayout)
            .setVisibility(View.INVISIBLE)
        presetsAppBottomDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
