/*
 * Presents a bottom sheet of string options, taken from data or else from a built-in list chosen
 * by type, and reports the tapped row's index to listener. initView shows the title only when it
 * is non-empty, rounds the top corners of the title, container and list, and binds the adapter.
 * Tapping a row calls listener and then dismisses, while the cancel button only dismisses.
 */
package com.dorrora.bbcloud.common_res.view.dialog

import android.view.View
import androidx.core.view.isVisible
import com.dorrora.bbcloud.common_res.R
import com.dorrora.bbcloud.common_res.base.BaseFragmentDialog
import com.dorrora.bbcloud.common_res.databinding.DialogBottomSelectLayoutBinding
import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel
import com.dorrora.bbcloud.common_sdk.ext.RadiusDrawable
import com.dorrora.bbcloud.common_sdk.ext.dp
import com.dorrora.bbcloud.common_sdk.ext.shape
import com.dorrora.bbcloud.common_sdk.ext.toColorInt
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.view.clickNoRepeat

/**
 * 底部选择对话框
 */
class BottomSelectDialog(
    val data: List<String>? = null,
    val title: String = "",
    val type: Int = 1,
    val isBgTransparent : Boolean = false,
    val listener: (Int) -> Unit
) : BaseFragmentDialog<BaseViewModel, DialogBottomSelectLayoutBinding>() {

    private val selectGender by lazy { arrayListOf<String>() }
    /**
     * Fallback for any type other than 1: index 0 is take photo and index 1 is album select,
     * matching the positions passed to listener.
     */
    private val selectPicture by lazy {
        arrayListOf<String>().apply {
            add(com.dorrora.bbcloud.common_sdk.R.string.app_common_take_photo.toResString())
            add(com.dorrora.bbcloud.common_sdk.R.string.app_common_photo_album_select.toResString())
        }
    }

    private val adapter by lazy {
        BottomAdapter().apply {
            // position is the row index in the list set in initView, and listener runs before
            // dismiss while the dialog is still showing.
            setOnItemClickListener { _, _, position ->
                listener.invoke(position)
                dismiss()
            }
        }
    }

    override val layoutResId: Int = R.layout.dialog_bottom_select_layout

    override fun initView(view: View) {
        mDatabind.bottomTitle.isVisible = title.isNotEmpty()
        mDatabind.titleLine.isVisible = title.isNotEmpty()
        mDatabind.bottomTitle.text = title
        // Each of the three backgrounds rounds only its top two corners by 12 dp and keeps the
        // bottom corners square.
        mDatabind.bottomTitle.shape(fillColor = R.color.public_fff.toColorInt(),
            radius = RadiusDrawable(
                LT = 12.dp().toFloat(),
                RT = 12.dp().toFloat(),
                RB = 0f,
                LB = 0f
            ))

        mDatabind.bottomSelect.shape(fillColor = R.color.public_F7F7F7.toColorInt(),
            radius = RadiusDrawable(
                LT = 12.dp().toFloat(),
                RT = 12.dp().toFloat(),
                RB = 0f,
                LB = 0f
            ))

        mDatabind.bottomRecyclerView.shape(fillColor = R.color.white.toColorInt(),
            radius = RadiusDrawable(
                LT = 12.dp().toFloat(),
                RT = 12.dp().toFloat(),
                RB = 0f,
                LB = 0f
            ))
        
        if (isBgTransparent) {
            setMaskTransparent()
        }

        mDatabind.bottomRecyclerView.adapter = adapter
        adapter.setList(
            data ?: if (type == 1) {
                selectGender
            } else {
                selectPicture
            }
        )
        // Dismisses without calling listener, so cancelling reports no index.
        mDatabind.cancelDialog.clickNoRepeat {
            dismiss()
        }
    }
}
