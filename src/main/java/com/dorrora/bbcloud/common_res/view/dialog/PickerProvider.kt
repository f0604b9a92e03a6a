/*
 * Feeds the linkage wheel picker three fixed string lists. The second and third levels return the
 * same list whatever indices are selected, so the wheels do not actually depend on each other.
 * Every find*Index returns 0, so each wheel starts at its first entry.
 */
package com.dorrora.bbcloud.common_res.view.dialog

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider

/**
 * 联动Picker数据源
 */
class PickerProvider constructor(private val first: List<String>? = null, private val second: List<String>? = null,
                                 private val third: List<String>? = null) : LinkageProvider {

    override fun findFirstIndex(firstValue: Any): Int {
        return 0
    }

    override fun firstLevelVisible(): Boolean {
        // A null or empty list hides that level's wheel; the third level follows the same rule.
        return first != null && first.isNotEmpty()
    }

    override fun findSecondIndex(firstIndex: Int, secondValue: Any): Int {
        return 0
    }

    override fun findThirdIndex(firstIndex: Int, secondIndex: Int, thirdValue: Any): Int {
        return 0
    }

    override fun linkageSecondData(firstIndex: Int): List<String> {
        return second ?: emptyList()
    }

    override fun linkageThirdData(firstIndex: Int, secondIndex: Int): List<String> {
        return third ?: emptyList()
    }

    override fun provideFirstData(): List<String> {
        return first ?: emptyList()
    }

    override fun thirdLevelVisible(): Boolean {
        return third != null && third.isNotEmpty()
    }
}
