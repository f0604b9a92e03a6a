package com.dorrora.bbcloud.common_res.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.dorrora.bbcloud.common_res.ext.dismissLoadingExt
import com.dorrora.bbcloud.common_res.ext.showLoadingExt
import com.dorrora.bbcloud.common_sdk.base.fragment.BaseVmDbFragment
import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel

/**
 * Fragment counterpart of BaseActivity: loading calls go to the shared ext helpers with this
 * fragment as host. createObserver does nothing unless a subclass overrides it.
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseVmDbFragment<VM, DB>() {
    override fun createObserver() {}
    abstract override fun layoutId(): Int
    abstract override fun initView(savedInstanceState: Bundle?)
    override fun showLoading(message: String) {
        showLoadingExt(message)
    }

    override fun dismissLoading() {
        dismissLoadingExt()
    }
}
