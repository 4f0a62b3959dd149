/*
 * Binds distribution ranges into rows showing a name, a type label, a year span and the quoted
 * collection name.
 */
package com.lanlemex.species.adapter.pictorial_book

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.SpeciesColRangeBean
import com.dravivia.species.R

class SpeciesColDistributionAdapter: BaseQuickAdapter<SpeciesColRangeBean, BaseViewHolder>(R.layout.info_species_col_detail_distribution_item) {
    override fun convert(holder: BaseViewHolder, item: SpeciesColRangeBean) {
        // A null or empty end year is replaced by a fixed open-ended label, and a null start year
        // becomes empty. For example, start 1990 with no end year shows 1990, a dash and that
        // label. Type "2" picks one type label, and any other value, including null, picks the
        // other.
        val endYear = if (TextUtils.isEmpty(item.endYear)) "至今" else item.endYear

        holder
            .setText(R.id .tvName, item.name)
            .setText(R.id.tvType, if (item.type == "2") "地图绘制" else "行政区划")
            .setText(R.id.tvYear, "${item.startYear?:""} - $endYear")
            .setText(R.id.tvSource, "《${item.collectionName?:""}》")

    }
}
