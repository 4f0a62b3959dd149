/*
 * Shows a location form field as one row of a multi-type list and opens a map screen when the row
 * is tapped; setGpsValue stores a chosen location back into the record. convert takes the field's
 * fill from the item's own record detail, or from the view model's current detail when the item
 * has none, and reads only its first value. A JSON object value is parsed into a Gps and shown as
 * coordinates with altitude; any other value is shown as plain text. setGpsValue always writes to
 * viewModel.currentRecordDetail(), so convert only sees that write when item.recordDetail is null
 * or is that same detail object.
 */
package com.lanlemex.species.adapter.fieldprovider

import android.os.Bundle
import android.view.View

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.bean.RecordBean
import com.elranix.lib_base.data.bean.form.FormField
import com.elranix.lib_base.data.bean.form.FormFieldAttr
import com.elranix.lib_base.data.bean.form.FormFieldFill
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.CoordinateFormatter
import com.elranix.lib_base.util.FormUtil
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.dravivia.species.R
import com.dravivia.species.databinding.SpeciesRecordFieldItemBaseBinding
import com.lanlemex.species.ui.RecordAddDetailFragment
import com.lanlemex.species.ui.RecordAddHeaderDetailFragment
import com.lanlemex.species.ui.RecordAddSubDetailFragment
import com.lanlemex.species.ui.RecordDetailFragment
import com.lanlemex.species.ui.species_shorthand.SpeciesShorthandHeadDetailFragment
import com.lanlemex.species.ui.species_shorthand.SpeciesShorthandRecordDetailFragment
import com.lanlemex.species.ui.species_shorthand.SubRecordDetailFragment
import com.lanlemex.species.viewmodel.RecordViewModel

class LocationFieldProvider(private val mContext: BaseFragment<*, *>, var editable:Boolean, private val viewModel:RecordViewModel) : BaseItemProvider<FormField>() {
    /**
     * The adapter uses this type number to send location fields to this provider, so it must
     * differ from every other provider's number.
     */
    override val itemViewType: Int
        get() = 20
    override val layoutId: Int
        get() = R.layout.species_record_field_item_base

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {}

    override fun convert(helper: BaseViewHolder, item: FormField) {
        val bind = SpeciesRecordFieldItemBaseBinding.bind(helper.itemView)
        val extAttr: FormFieldAttr = JsonUtil.fromJson(item.field_ext_attr, FormFieldAttr::class.java)
        var dataString = ""
        // Captured by the click handler; passed on to the map screen when set
        var gps:Gps? = null
        // Rows built from a sub-record carry their own detail; all other rows fall back to the
        // record being edited.
        val detail: RecordBean.RecordDetail = item.recordDetail ?:viewModel.currentRecordDetail()
        // Edit mode and view mode use different text views, so the value and hint go to whichever
        // one is visible.
        val detailTextView = if (editable) bind.tvContent else bind.tvViewContent
        val formFieldFill: FormFieldFill? = FormUtil.findFieldFill(detail, item.field_id)
        if (formFieldFill != null && !formFieldFill.value.isNullOrEmpty()){
            val value = formFieldFill.value[0].toString()
            // A value like "{...}" is treated as a stored Gps; if objectFromData returns null, the
            // text stays empty and gps stays null, so the map opens with no starting point.
            if (value.startsWith("{") && value.endsWith("}")) {
                Gps.objectFromData(value)?.let {
                    gps = it
                    dataString = CoordinateFormatter.formatLocationWithAltitude(it.lat, it.lng,it.alt)//格式坐标
                }
            }else{
                // A plain value such as a typed address is shown unchanged and gives the map no
                // starting location.
                dataString = value
            }
        }
        detailTextView.text = dataString
        // Only one of the two layouts is visible at a time, chosen by editable.
        bind.llViewContent.visibility = if (editable) View.GONE else View.VISIBLE
        bind.clEditView.visibility = if (editable) View.VISIBLE else View.GONE
        if (editable) {
            if (item.required) {
                detailTextView.hint = context.getString(R.string.work_select_request)//设置hit
            } else {
                detailTextView.hint = context.getString(R.string.work_select)//设置hit
            }
            bind.tvFieldName.text = item.field_name
            if (item.tip.isNotBlank()) {
                bind.tvTips.visibility = View.VISIBLE
                bind.tvTips.text = item.tip
            } else {
                bind.tvTips.visibility = View.GONE
            }
        }else {
            bind.tvTips.visibility = View.GONE
            bind.tvViewTitle.text = item.field_name
        }
        // The handler captures gps and item from this bind, so a recycled row gets a new handler
        // on each bind.
        bind.root.clickWithTrigger {
            var bundle = Bundle()
            bundle.putSerializable("location_rel_obj", item)
            // When the key is missing, the map screen gets no prior location to show.
            if (gps != null){
                bundle.putSerializable("location_in", gps)
            }
            bundle.putBoolean("enable_edit",editable)
            // Every branch makes the same call and passes request code 111; a host of any other
            // fragment type does nothing when the row is tapped.
            if(mContext is RecordAddDetailFragment) {//地图
                mContext.navigateForResult("/map/LocationFragment", bundle, 111)//导航
            }else if(mContext is RecordAddHeaderDetailFragment){
                mContext.navigateForResult("/map/LocationFragment", bundle, 111)//导航
            }else if(mContext is RecordAddSubDetailFragment){
                mContext.navigateForResult("/map/LocationFragment", bundle, 111)//导航
            }else if(mContext is RecordDetailFragment){
                mContext.navigateForResult("/map/LocationFragment", bundle, 111)//导航
            }else if (mContext is SpeciesShorthandRecordDetailFragment){//速记详情
                mContext.navigateForResult("/map/LocationFragment", bundle, 111)//导航
            }else if (mContext is SpeciesShorthandHeadDetailFragment){//速记头详情
                mContext.navigateForResult("/map/LocationFragment", bundle, 111)//导航
            }else if (mContext is SubRecordDetailFragment) {
                mContext.navigateForResult("/map/LocationFragment", bundle, 111)//导航
            }
        }

    }

    /**
     * 设置地理位置参数
     */
    fun setGpsValue (gps: Gps, formField: FormField){
        // A missing fill is created and added, so a field that had no value can still be set.
        var fill = FormUtil.findFieldFill(viewModel.currentRecordDetail(), formField.field_id)
        if (fill == null) {
            fill = FormFieldFill(formField.field_id, true, formField.field_name, formField.field_type)
            viewModel.currentRecordDetail().fields.add(fill)
        }
        // Clearing before adding keeps exactly one value, the Gps JSON, which convert later reads
        // as element 0.
        fill.value?.clear()
        fill.value.add(JsonUtil.toJson(gps))
        // adapter!! throws if the provider is not attached to an adapter; a full refresh rebinds
        // every row so the new text appears.
        adapter!!.notifyDataSetChanged()
    }

}
