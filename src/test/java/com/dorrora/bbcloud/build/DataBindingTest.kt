/*
 * Checks that the login layout, inflated through DataBindingUtil, yields the generated
 * ActivityLoginBindingImpl and that its bindings run in both directions: a value set on
 * LoginViewModel reaches the phone field, and text typed into the code field lands in the view
 * model.
 */
package com.dorrora.bbcloud.build

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import org.robolectric.RuntimeEnvironment
import com.dorrora.bbcloud.common_res.R as ResR
import com.dorrora.bbcloud.module_login.R
import com.dorrora.bbcloud.module_login.databinding.ActivityLoginBinding
import com.dorrora.bbcloud.module_login.databinding.ActivityLoginBindingImpl
import com.dorrora.bbcloud.module_login.viewmodel.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A given data-bound layout, inflated by its pinned id through the app's mappers, binds both ways. */
@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    @Test
    fun loginLayoutBindsBothWays() {
        // The layout is inflated under the app theme rather than the bare application context,
        // since no activity is involved.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), ResR.style.AppTheme)
        val binding = DataBindingUtil.inflate<ActivityLoginBinding>(
            LayoutInflater.from(context), R.layout.activity_login, null, false)
        assertTrue(binding is ActivityLoginBindingImpl)

        val viewModel = LoginViewModel()
        binding.viewModel = viewModel
        viewModel.phoneNum.set("13800138000")
        // Bindings from model to view are deferred, and executePendingBindings applies them now so
        // the next assertion sees the text.
        binding.executePendingBindings()
        assertEquals("13800138000", binding.phoneNumEdit.text.toString())

        // No pending bindings need running here, because the view-to-model direction reacts as the
        // text is set.
        binding.verifyCodeEdit.setText("4321")
        assertEquals("4321", viewModel.verifyCode.get())
    }
}
