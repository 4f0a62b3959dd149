/*
 * Shows description entries grouped by type. Each group row shows its type name and fills a nested
 * vertical RecyclerView with a new SpeciesColDescAdapter holding the group's descList. The inner
 * adapter builds a credit line from the collect name, user name and create time. It hides the
 * description text when that text is empty or a single space.
 */
package com.lanlemex.species.adapter.pictorial_book

import android.text.TextUtils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.SpeciesColDesBean
import com.dravivia.species.R

class SpeciesColDescGroupAdapter : BaseQuickAdapter<SpeciesColDesBean, BaseViewHolder>(R.layout.info_species_col_desc_item_group) {

    override fun convert(holder: BaseViewHolder, item: SpeciesColDesBean) {
        holder.setText(R.id.tvTypeLabel, item.descTypeName ?: "")
        val recyclerView = holder.getView<RecyclerView>(R.id.rvDesc)
        // A new adapter and layout manager are created on every bind, including rebinds of
        // recycled holders, so no inner state carries over between groups.
        val adapter = SpeciesColDescAdapter()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        adapter.setList(item.descList)
    }


    inner class SpeciesColDescAdapter : BaseQuickAdapter<SpeciesColDesBean, BaseViewHolder>(R.layout.info_species_col_desc_item) {
        override fun convert(holder: BaseViewHolder, item: SpeciesColDesBean) {
            var buffer = StringBuffer()
            // Each part is added only when non-null. With only userName "x" set, the line reads "
            // x" with a leading space.
            if (item.collectName != null) buffer.append("《").append(item.collectName).append("》")
            if (item.userName != null) buffer.append(" " + item.userName)
            if (item.createTime != null) buffer.append(" " + item.createTime)
            // Both label views in the inner layout are always hidden; the type name appears only
            // on the group row.
            holder.setText(R.id.tvDesc, item.descContent ?: "")
                .setGone(R.id.tvDesc, TextUtils.isEmpty(item.descContent) || item.descContent == " ")
                .setText(R.id.tvCreateUser, buffer.toString())
                .setGone(R.id.tvTypeLabel, true)
                .setGone(R.id.tvTypeLabelIcon, true)
        }
    }
}
