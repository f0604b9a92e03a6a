/*
 * Hosts a WebView that loads the routed url as soon as the fragment's view is initialised. The
 * WebView gets the same settings as the activity's page mode, but there is no loading indicator,
 * title bar or back handling, and both clients only defer to their defaults.
 */
package com.dorrora.bbcloud.module_web.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrora.bbcloud.common_res.base.BaseFragment
import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel
import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.module_web.R
import com.dorrora.bbcloud.module_web.databinding.WebFragmentBinding

@Route(path = "/web/fragment/web")
class WebFragment : BaseFragment<BaseViewModel, WebFragmentBinding>() {

    @JvmField
    @Autowired(name = "url")
    var url: String = ""

    override fun layoutId() = R.layout.web_fragment

    /**
     * With no url argument the field stays empty, and that empty string is what loadUrl receives.
     */
    override fun initView(savedInstanceState: Bundle?) {
        url.loge("加载的URL")
        // Configuring first means the initial load already runs with JavaScript, DOM storage and
        // no cache.
        initWebSettings()
        mDatabind.webView.loadUrl(url)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebSettings() {
        mDatabind.webView.apply {
            webViewClient = FragmentPageClient()
            webChromeClient = FragmentChromeClient()
            settings.builtInZoomControls = false
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.databaseEnabled = true
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.allowFileAccessFromFileURLs = false
            settings.allowUniversalAccessFromFileURLs = false
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }


    /**
     * Setting this client keeps followed links inside the fragment's WebView; its callback adds
     * nothing over the default.
     */
    private class FragmentPageClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }
    }

    /**
     * Both overrides only call the defaults, so progress and icons are not acted on.
     */
    private class FragmentChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }


        override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
            super.onReceivedIcon(view, icon)
        }
    }

}
