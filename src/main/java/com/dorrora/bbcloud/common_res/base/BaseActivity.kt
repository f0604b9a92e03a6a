/*
 * Base activity that fills in the loading hooks of BaseVmDbActivity by passing each call to the
 * matching showLoadingExt, showLoadingExtNow or dismissLoadingExt extension. createObserver gets
 * an empty default, so subclasses override it only when they have something to observe, while
 * layoutId and initView stay abstract and every subclass must supply them.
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

abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseVmDbActivity<VM, DB>() {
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
