/*
 * Shows either a web page or a formatted notice, chosen by the routed extras. When message holds
 * JSON, it is parsed into a NoticeMessageBean and posted to the view model, and the observer
 * renders the bean's HTML content into subtitleView, with images fetched by Glide. Otherwise the
 * WebView is configured and loads url, and a loading indicator stays up until the page reports
 * full progress. Back presses, from the title bar or the hardware key, step back through WebView
 * history before closing the screen.
 */
package com.dorrora.bbcloud.module_web.ui.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.GsonUtils
import com.dorrora.bbcloud.common_res.base.BaseActivity
import com.dorrora.bbcloud.common_res.data.NoticeMessageBean
import com.dorrora.bbcloud.common_res.view.title.TitleBar
import com.dorrora.bbcloud.common_sdk.ext.getImgUrl
import com.dorrora.bbcloud.common_sdk.ext.toColorInt
import com.dorrora.bbcloud.common_sdk.ext.toDrawable
import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.common_sdk.ext.util.statusBarColor
import com.dorrora.bbcloud.common_sdk.ext.util.statusBarDark
import com.dorrora.bbcloud.module_web.R
import com.dorrora.bbcloud.module_web.viewmodel.WebViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import me.wcy.htmltext.HtmlImageLoader
import me.wcy.htmltext.HtmlText
import com.dorrora.bbcloud.module_web.databinding.WebActivityBinding

@Route(path = "/web/activity/main")
class WebActivity : BaseActivity<WebViewModel, WebActivityBinding>() {

    @JvmField
    @Autowired(name = "url")
    var url: String = ""

    @JvmField
    @Autowired(name = "title")
    var title: String = ""

    /**
     * JSON of a NoticeMessageBean; any non-empty value switches the screen to notice mode, and url
     * is then never loaded.
     */
    @JvmField
    @Autowired(name = "message")
    var message: String? = null

    override fun layoutId() = R.layout.web_activity

    private fun createTitleBar() = TitleBar(this)

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        statusBarDark()
        statusBarColor(toColorInt(com.dorrora.bbcloud.common_res.R.color.public_fff))
        createTitleBar().setTitleText(title)
        // The left icon mirrors the back key: it pops WebView history while there is any, and only
        // closes the activity once none is left.
        createTitleBar().setLeftIcoListening {
            if (mDatabind.webView.canGoBack()) {
                mDatabind.webView.goBack()
            } else {
                finish()
            }
        }
        // The loading flag is true only in URL mode: message = "" gives true, and a JSON message
        // gives false.
        mViewModel.showLoading.set(message.isNullOrEmpty())
        if (!message.isNullOrEmpty()) {
            // Rendering is left to the observer set in createObserver, which turns the bean's
            // content into HTML text.
            mViewModel.noticeMessage.postValue(GsonUtils.fromJson(message, NoticeMessageBean::class.java))
        } else {
            url.loge("加载的URL")
            // Settings and clients come before loadUrl so the first load already runs with
            // JavaScript, and its progress reaches the chrome client that dismisses the indicator.
            initWebSettings()
            showLoading()
            mDatabind.webView.loadUrl(url)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebSettings() {
        mDatabind.webView.apply {
            webViewClient = WebPageClient()
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(
                    view: WebView?,
                    newProgress: Int
                ) {
                    super.onProgressChanged(view, newProgress)
                    // Pairs with showLoading in initView: partial progress such as 40 or 90 keeps
                    // the indicator up, and only 100 dismisses it.
                    if (newProgress == 100) {
                        dismissLoading()
                    }
                }


                override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
                    super.onReceivedIcon(view, icon)
                }
            }
            settings.builtInZoomControls = false
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.databaseEnabled = true
            // The cache is not used, so pages are loaded from the network.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            // Pages opened from file URLs may not read other files or other origins.
            settings.allowFileAccessFromFileURLs = false
            settings.allowUniversalAccessFromFileURLs = false
            // Lets a secure page load some insecure subresources instead of blocking all of them.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }

    override fun createObserver() {
        mViewModel.noticeMessage.observe(this) { noticeMessageBean ->
            loadHtmlContent(noticeMessageBean.content)
        }
    }


    /**
     * 加载公告内容
     */
    private fun loadHtmlContent(content: String) {
        // Needed for links in the rendered HTML to respond to taps.
        mDatabind.subtitleView.movementMethod = LinkMovementMethod.getInstance()
        HtmlText.from(content).setImageLoader(object : HtmlImageLoader {
            override fun getMaxWidth(): Int {
                // Images are scaled to the view's current width, and fitWidth asks for them to
                // fill it.
                return mDatabind.subtitleView.width
            }

            override fun fitWidth(): Boolean {
                return true
            }

            override fun getDefaultDrawable(): Drawable {
                return toDrawable(com.dorrora.bbcloud.common_sdk.R.drawable.pic)
            }

            override fun getErrorDrawable(): Drawable {
                return toDrawable(com.dorrora.bbcloud.common_sdk.R.drawable.pic)
            }

            override fun loadImage(url: String?, callback: HtmlImageLoader.Callback?) {
                // A null url becomes an empty string before getImgUrl builds the address, and
                // Glide ties the request to this activity.
                Glide.with(this@WebActivity)
                    .asBitmap()
                    .load(getImgUrl(url.orEmpty()))
                    .into(BitmapLoadTarget(callback))
            }
        }).into(mDatabind.subtitleView)
    }


    /**
     * Adapts a Glide target to HtmlText's callback, forwarding a loaded bitmap or a failure; with
     * a null callback both results are dropped.
     */
    private class BitmapLoadTarget(callback: HtmlImageLoader.Callback?) : SimpleTarget<Bitmap>() {
        private var callback: HtmlImageLoader.Callback? = null

        init {
            this.callback = callback
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            if (callback != null) {
                callback!!.onLoadComplete(resource)
            }
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            if (callback != null) {
                callback!!.onLoadFailed()
            }
        }
    }

    /**
     * Adds nothing over the default, but setting any WebViewClient keeps followed links inside
     * this WebView instead of handing them to another app.
     */
    private class WebPageClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }
    }

    /**
     * Back with history goes back a page and is consumed; back without history finishes the
     * activity and still passes the event on; other keys go straight to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        return if (keyCode == KeyEvent.KEYCODE_BACK && mDatabind.webView.canGoBack()) {
            mDatabind.webView.goBack()
            //告诉系统我们已经处理过了，不需要再处理了。
            true
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish()
            }
            super.onKeyDown(keyCode, event)
        }
    }
}
