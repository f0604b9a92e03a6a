/*
 * Builds an empty-list placeholder for a BaseQuickAdapter. Every overload fills in defaults and
 * hands off to the four-argument version, which does the real work. The default image id is 0,
 * which means no image, and the default text is the common no-data string. The full version
 * inflates the layout and sets the text, image and click listener on it. It then empties the
 * adapter's data, so the placeholder shows.
 */
package com.dorrora.bbcloud.common_res.view.recyclerview

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorrora.bbcloud.common_sdk.R
import com.dorrora.bbcloud.common_sdk.base.appContext
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 描述: 通用RecyclerView空View展示工具类
 */
object ViewEmptyUtils {

    /**
     * 传入一个Adapter，为其加载空视图
     */
    fun setAdapterView(adapter: BaseQuickAdapter<*, *>) {
        // Uses no image and the shared no-data text; most overloads reuse this default text.
        setAdapterView(adapter, 0, toResString(R.string.app_common_no_data))
    }

    /**
     * 传入一个Adapter，为其加载空视图并绑定点击事件——比如点击重刷新——接口
     */
    fun setAdapterView(adapter: BaseQuickAdapter<*, *>, onClickListener: View.OnClickListener?) {
        setAdapterView(adapter, 0, toResString(R.string.app_common_no_data), onClickListener)
    }

    /**
     * 传入一个Adapter，为其加载空视图并绑定点击事件——比如点击重刷新——接口
     */
    fun setAdapterView(adapter: BaseQuickAdapter<*, *>, resId: Int, onClickListener: View.OnClickListener?) {
        setAdapterView(adapter, resId, toResString(R.string.app_common_no_data), onClickListener)
    }

    /**
     * 传入一个Adapter，为其加载空视图
     */
    fun setAdapterView(adapter: BaseQuickAdapter<*, *>, resId: Int) {
        setAdapterView(adapter, resId, toResString(R.string.app_common_no_data))
    }

    /**
     * 传入一个Adapter，为其加载空视图
     */
    fun setAdapterView(adapter: BaseQuickAdapter<*, *>, resText: String) {
        setAdapterView(adapter, 0, resText, null)
    }
    /**
     * 传入一个Adapter，为其加载空视图
     */
    fun setAdapterView(adapter: BaseQuickAdapter<*, *>, resId: Int, resText: String) {
        setAdapterView(adapter, resId, resText, null)
    }
    /**
     * 传入一个Adapter，为其加载空视图并绑定点击事件
     *
     * @adapter 适配器
     * @resText 提示文字
     */
    fun setAdapterView(adapter: BaseQuickAdapter<*, *>,resText: String?, onClickListener: View.OnClickListener?) {
        setAdapterView(adapter, 0, resText, onClickListener)
    }

    /**
     * 传入一个Adapter，为其加载空视图并绑定点击事件
     *
     * @adapter 适配器
     * @resId Drawable资源Id，若为0，则不显示
     * @resText 提示文字
     */
    fun setAdapterView(adapter: BaseQuickAdapter<*, *>, resId: Int, resText: String?, onClickListener: View.OnClickListener?) {
        // A new view is inflated on each call from the application context, so a placeholder is
        // never shared between adapters.
        val view = View.inflate(appContext, com.dorrora.bbcloud.common_res.R.layout.layout_empty_list, null)
        view.findViewById<TextView>(com.dorrora.bbcloud.common_res.R.id.defaultTip).text = resText
        // resId 0 hides the image view entirely instead of leaving an empty slot; any other id is
        // shown.
        if (resId == 0) {
            view.findViewById<ImageView>(com.dorrora.bbcloud.common_res.R.id.defaultImg)
                .visibility = View.GONE
        } else {
            view.findViewById<ImageView>(com.dorrora.bbcloud.common_res.R.id.defaultImg)
                .visibility = View.VISIBLE
            view.findViewById<ImageView>(com.dorrora.bbcloud.common_res.R.id.defaultImg)
                .setImageResource(resId)
        }
        // The listener goes on the whole placeholder, so a tap anywhere on it fires. Passing null
        // leaves it with no listener.
        view.setOnClickListener(onClickListener)
        // The existing items are removed first, so the empty view shows at once; any data passed
        // in earlier is lost.
        adapter.data.clear()
        adapter.setEmptyView(view)
        adapter.notifyDataSetChanged()
    }

}
