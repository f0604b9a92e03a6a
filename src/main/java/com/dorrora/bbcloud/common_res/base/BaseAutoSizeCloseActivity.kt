/*
 * Same base as BaseActivity: the loading hooks go to the showLoadingExt, showLoadingExtNow and
 * dismissLoadingExt extensions, createObserver is empty, and layoutId and initView stay abstract.
 * It also implements CancelAdapt from AndroidAutoSize, a marker interface that makes AutoSize skip
 * its screen adaptation for each activity extending this class, so those layouts keep the system's
 * normal density.
 */
package com.dorrora.bbcloud.common_res.base

import android.content.Context
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.dorrora.bbcloud.common_res.ext.dismissLoadingExt
import com.dorrora.bbcloud.common_res.ext.showLoadingExt
import com.dorrora.bbcloud.common_res.ext.showLoadingExtNow
import com.dorrora.bbcloud.common_sdk.base.activity.BaseVmDbActivity
import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel
import me.jessyan.autosize.internal.CancelAdapt

abstract class BaseAutoSizeCloseActivity<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseVmDbActivity<VM, DB>(), CancelAdapt {
    override fun createObserver() {}
    abstract override fun layoutId(): Int
    abstract override fun initView(savedInstanceState: Bundle?)
    override fun showLoading(message: String) {
        showLoadingExt(message)
    }

    override fun showLoadingNow(message: String) {
        showLoadingExtNow(message)
    }

    override fun dismissLoading() {
        dismissLoadingExt()
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
    }

}
