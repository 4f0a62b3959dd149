package com.lanlemex.species.ui

import app.form.CheckedValue
import sample.SampleModel

/**
 * 标本列表的 Tab 与关键字过滤，规则同 SelectorFragment.filterSamplesByTab / filterSamplesByName。
 */
object SampleListFilter {

    /**
     * Tab positions 0 to 4 are all, POINT, LINE, POLYGON and CIRCLE. Any other position, or none,
     * yields an empty list.
     */
    fun filterByTab(
        list: List<CheckedValue<SampleModel>>,
        tabPosition: Int?
    ): List<CheckedValue<SampleModel>> {
        return when (tabPosition) {
            0 -> list.toList() // 全部
            1 -> list.filter { it.data.type == "POINT" } // 点
            2 -> list.filter { it.data.type == "LINE" }  // 线
            3 -> list.filter { it.data.type == "POLYGON" } // 面
            4 -> list.filter { it.data.type == "CIRCLE" } // 圆
            else -> emptyList()
        }
    }

    /**
     * Keeps the items whose name contains the keyword, ignoring case.
     */
    fun filterByText(
        list: List<CheckedValue<SampleModel>>,
        keyword: String
    ): List<CheckedValue<SampleModel>> {
        return list.filter { item ->
            item.data.name.lowercase().contains(keyword.lowercase())
        }
    }
}
