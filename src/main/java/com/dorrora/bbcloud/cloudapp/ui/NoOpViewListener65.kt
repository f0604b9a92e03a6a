/*
 * An object whose invoke accepts any View and does nothing.
 */
package com.dorrora.bbcloud.cloudapp.ui

import android.view.View

object NoOpViewListener65 : ((View) -> Unit) {
    override fun invoke(view: View) {}
}
