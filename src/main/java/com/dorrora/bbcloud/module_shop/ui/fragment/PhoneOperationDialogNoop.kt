/*
 * Click handler with an empty body, so any click is ignored.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import android.view.View

internal object PhoneOperationDialogNoop : (View) -> Unit {

    override fun invoke(view: View) {
    }
}
