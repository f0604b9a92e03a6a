/*
 * Dismisses the fragment's upload popup only on a true result, and skips a null popup.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

internal class UpLoadPopClose(
    private val fragment: HomeFragment
) : (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            fragment.getUpLoadPopup()?.dismiss()
        }
    }
}
