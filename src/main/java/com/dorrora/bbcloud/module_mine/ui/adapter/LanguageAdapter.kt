/*
 * Lists the selectable languages, each shown by a name taken from a string resource, with a check
 * mark on rows whose code equals selectedLanguageCode. convert maps the item's code to the
 * matching resource through a when on the codes, then toggles the mark's visibility. Rows only
 * change when the adapter rebinds them, so after the screen changes selectedLanguageCode it must
 * refresh the list for the mark to move.
 */
package com.dorrora.bbcloud.module_mine.ui.adapter

import com.dorrora.bbcloud.common_sdk.R as CommonSdkR
import com.dorrora.bbcloud.common_sdk.appenum.LanguageType
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.module_shop.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LanguageAdapter : BaseQuickAdapter<LanguageType, BaseViewHolder>(R.layout.mine_item_language) {

    /**
     * Only the row whose code equals this value shows the check mark. It starts as English; the
     * screen sets the user's language here.
     */
    var selectedLanguageCode = LanguageType.EN.code

    override fun convert(holder: BaseViewHolder, item: LanguageType) {

        // Matching is by code value, not by enum identity; codes with no branch of their own, EN
        // among them, fall to the else branch.
        when (item.code) {
            LanguageType.ZH.code -> {
                holder.setText(
                    R.id.languageName,
                    CommonSdkR.string.app_mine_setting_language_china.toResString()
                )
            }
            LanguageType.ZH_TW.code -> {
                holder.setText(
                    R.id.languageName,
                    CommonSdkR.string.app_mine_setting_language_china_tw.toResString()
                )
            }
            LanguageType.KO.code -> {
                holder.setText(
                    R.id.languageName,
                    CommonSdkR.string.app_mine_setting_language_Korean.toResString()
                )
            }
            LanguageType.ES.code -> {
                holder.setText(
                    R.id.languageName,
                    CommonSdkR.string.app_mine_setting_language_Spanish.toResString()
                )
            }
            LanguageType.JA.code -> {
                holder.setText(
                    R.id.languageName,
                    CommonSdkR.string.app_mine_setting_language_Japanese.toResString()
                )
            }
            LanguageType.TH.code -> {
                holder.setText(
                    R.id.languageName,
                    CommonSdkR.string.app_mine_setting_language_Thai.toResString()
                )
            }
            LanguageType.VI.code -> {
                holder.setText(
                    R.id.languageName,
                    CommonSdkR.string.app_mine_setting_language_Vietnamese.toResString()
                )
            }
            LanguageType.FIL.code -> {
                holder.setText(
                    R.id.languageName,
                    CommonSdkR.string.app_mine_setting_language_Filipino.toResString()
                )
            }
            LanguageType.PT.code -> {
                holder.setText(
                    R.id.languageName,
                    CommonSdkR.string.app_mine_setting_language_Portuguese.toResString()
                )
            }
            LanguageType.MS.code -> {
                holder.setText(
                    R.id.languageName,
                    CommonSdkR.string.app_mine_setting_language_Malay.toResString()
                )
            }
            else -> {
                // English is the fallback name, so a LanguageType with no branch here still shows
                // a name, labelled as English.
                holder.setText(
                    R.id.languageName,
                    CommonSdkR.string.app_mine_setting_language_english.toResString()
                )
            }
        }

        // setGone hides the mark on every row but the selected one, and a GONE view takes no
        // space. With the starting EN code, the English row stays checked until the screen sets
        // another code.
        holder.setGone(R.id.isSelected, item.code != selectedLanguageCode)

    }
}
