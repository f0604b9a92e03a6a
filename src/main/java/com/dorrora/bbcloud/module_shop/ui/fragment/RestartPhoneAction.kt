/*
 * Shows loading, then after one second asks the view model to restart only the current phone.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import android.os.Handler

class RestartPhoneAction(private val fragment: HomeFragment) : (Any) -> Unit {
    override fun invoke(result: Any) {
        fragment.showLoading()
        // Handler() uses the calling thread's Looper.
        Handler().postDelayed({ restartPhone(fragment) }, 1000L)
    }

    private fun restartPhone(fragment: HomeFragment) {
        fragment.mViewModel.setPhoneRestart(arrayListOf(fragment.mViewModel.currentPhoneId))
    }
}
