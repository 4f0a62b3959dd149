/*
 * Lists ProjCommander names, with the group label only above the first row and the end line only
 * under the last.
 */
package com.dravivia.module_dji_airport.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.DTO.ProjCommander
import com.dravivia.dji.airport.R

class ProjectCommanderAdapter :
    BaseQuickAdapter<ProjCommander, BaseViewHolder>(R.layout.djiairport_project_number_item) {
    override fun convert(holder: BaseViewHolder, item: ProjCommander) {
        // setGone removes GroupLabel from the layout, while setVisible keeps lineEnd's space
        // reserved when it is hidden.
        holder.setGone(R.id.GroupLabel,holder.absoluteAdapterPosition != 0)
            .setVisible(R.id.lineEnd,holder.absoluteAdapterPosition == data.size - 1)
            .setText(R.id.tvCallout,item.name)
    }
}
