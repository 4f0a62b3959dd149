/*
 * Binds a two-level list of map markers for import: type 1 rows are group titles with a select-all
 * box and a setting toggle, and type 2 rows show a marker's name, remark and image. The markerType
 * field picks which group, if any, is in batch mode; rows whose item.markerType matches it show
 * checkboxes instead of the detail view. Clicks on the toggle and on both checkboxes go to the
 * adapter's child-click listener, so a change to markerType or item.checked shows only after the
 * rows are bound again.
 */
package com.dravivia.module_map.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.widget.map.MarkerItem
import com.dravivia.module_map.R

class KmlImportAdapter() : BaseMultiItemQuickAdapter<MarkerItem, BaseViewHolder>(null) {

    /**
     * Group currently in batch mode; it is 0 by default, so groups whose markerType is 0 start in
     * batch mode.
     */
    var markerType = 0

    init {
        addItemType(1, R.layout.map_item_kml_import_title)
        addItemType(2, R.layout.map_item_kml_import_info)
        addChildClickViewIds(R.id.tv_setting)
        addChildClickViewIds(R.id.cb_all)
        addChildClickViewIds(R.id.cb_select)
    }

    override fun convert(holder: BaseViewHolder, item: MarkerItem) {
        when (holder.itemViewType) {
            1 -> {
                holder.itemView.findViewById<TextView>(R.id.tv_title).text = item.title
                holder.itemView.findViewById<CheckBox>(R.id.cb_all).isChecked = item.checked
                val tvSetting = holder.itemView.findViewById<TextView>(R.id.tv_setting)
                // Title rows use the same comparison as info rows, so a title and its rows switch
                // mode together; a match shows the cancel label and the checkbox container.
                if (markerType == item.markerType) {
                    tvSetting.text = "取消批量设置"
                    holder.itemView.findViewById<View>(R.id.ll_cb_container).visibility =
                        View.VISIBLE
                } else {
                    tvSetting.text = "批量设置"
                    holder.itemView.findViewById<View>(R.id.ll_cb_container).visibility =
                        View.GONE
                }
            }
            2 -> {
                val uploadMarkerBean = item.uploadMarkerBean
                // Info rows with no upload bean are not bound at all.
                uploadMarkerBean?.let {
                    holder.itemView.findViewById<TextView>(R.id.tv_name).text = it.name?.trim()
                    holder.itemView.findViewById<TextView>(R.id.tv_desc).text = it.remark?.trim()
                    holder.itemView.findViewById<ImageView>(R.id.iv_img).also { imgView ->
                        Glide.with(imgView).load(item.getImgId()).into(imgView)
                    }
                    if (markerType == item.markerType) {
                        holder.itemView.findViewById<CheckBox>(R.id.cb_select)
                            .apply {
                                visibility = View.VISIBLE
                                isChecked = item.checked
                            }
                        holder.itemView.findViewById<View>(R.id.v_detail).visibility = View.GONE
                    } else {
                        holder.itemView.findViewById<View>(R.id.v_detail).visibility = View.VISIBLE
                        holder.itemView.findViewById<View>(R.id.cb_select).visibility = View.GONE
                    }
                }
            }
        }
    }
}
