/*
 * Bottom sheet that lists running uploads with UpLoadJobAdapter, under a header that counts the
 * finished jobs. onCreate fills the list and the header from the threads given at construction.
 * The owner then calls updateList with fresh data. The close icon only reports to OnCloseListener
 * and does not dismiss the sheet itself.
 */
package com.dorrora.bbcloud.module_shop.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrora.bbcloud.common_sdk.R.string
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.obs.UpLoadThread
import com.dorrora.bbcloud.module_shop.ui.adapter.UpLoadJobAdapter
import com.dorrora.bbcloud.shop.R
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class FileUpDialog(
    context: Context, private val threads: ArrayList<UpLoadThread>, val adapter: UpLoadJobAdapter, private val closeListener: OnCloseListener
) : BottomPopupView(context) {

    interface OnCloseListener {
        fun close()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.up_load_list
    }

    /**
     * Returns the list passed to the constructor; updateList does not replace it.
     */
    fun getList(): ArrayList<UpLoadThread> {
        return threads
    }

    override fun onCreate() {
        super.onCreate()
        setUpLoadNumber(threads)
        val uploadListRecycle = findViewById<RecyclerView>(R.id.upLoadInfoList)
        adapter.setList(threads)
        uploadListRecycle.adapter = adapter

        findViewById<ImageView>(R.id.upload_close).setOnClickListener {
            closeListener.close()
        }
    }

    /**
     * With three threads, two of them at exactly 100, the header is filled with (2, 3) and jobTip
     * stays visible. An empty list gives 0 of 0, which hides jobTip.
     */
    private fun setUpLoadNumber(list: ArrayList<UpLoadThread>) {
        // Count uploads that have reached 100%
        var state = 0
        list.forEach {
            if (it.mProgress == 100) {
                state++
            }
        }
        val size = list.size
        val tip = string.app_upload_job_progress.toResString(state, size)
        val numberTv = findViewById<TextView>(R.id.uploadNumber)
        numberTv.text = tip
        if (state == size) {
            findViewById<TextView>(R.id.jobTip).visibility = INVISIBLE
        } else {
            findViewById<TextView>(R.id.jobTip).visibility = VISIBLE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: ArrayList<UpLoadThread>) {
        setUpLoadNumber(list)
        // setList gives the adapter the new list, and the full notify redraws every row with its
        // current progress.
        adapter.setList(list)
        adapter.notifyDataSetChanged()
    }
}
