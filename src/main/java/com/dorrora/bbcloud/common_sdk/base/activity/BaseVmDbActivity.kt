package com.dorrora.bbcloud.common_sdk.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.dorrora.bbcloud.common_sdk.R
import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel
import com.dorrora.bbcloud.common_sdk.ext.getVmClazz
import com.dorrora.bbcloud.common_sdk.ext.toResString

/**
 * Base of every screen: binds layoutId() with data binding, creates the VM named by the first
 * generic argument, injects the ARouter @Autowired fields, then runs initView and createObserver
 * and shows / dismisses the loading dialog when the VM's request() asks for it.
 */
abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    open fun showLoading(message: String = R.string.app_common_loading.toResString()) {}

    open fun showLoadingNow(message: String = R.string.app_common_loading.toResString()) {
        showLoading(message)
    }

    open fun dismissLoading() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDatabind = DataBindingUtil.setContentView(this, layoutId())
        mDatabind.lifecycleOwner = this
        mViewModel = createViewModel()
        ARouter.getInstance().inject(this)
        initView(savedInstanceState)
        createObserver()
        registerUiChange()
    }

    private fun createViewModel(): VM {
        return ViewModelProvider(this).get(getVmClazz<Class<VM>>(this))
    }

    /** Loading events raised by the VM's request(). */
    private fun registerUiChange() {
        mViewModel.loadingChange.showDialog.observe(this) { showLoading(it) }
        mViewModel.loadingChange.dismissDialog.observe(this) { dismissLoading() }
    }
}
