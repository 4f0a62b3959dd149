/*
 * Provides the fixed "no more records" row for view type -1.
 */
package com.dravivia.module_map.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravivia.module_map.R

/**
 *@Description 没有更多记录的布局数据加载
 */
class NoMoreRecordsProvider : BaseItemProvider<Any>() {
    override val layoutId: Int
        get() = R.layout.map_track_rel_records_item_no_more

    override val itemViewType: Int
        get() = -1

    /**
     * Nothing is bound, since the layout content is fixed and the item is not read.
     */
    override fun convert(helper: BaseViewHolder, item: Any) {
    }

}
