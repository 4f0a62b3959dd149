/*
 * Renders a group field (type 27) as a heading above a nested vertical list of the group's child
 * fields. On each bind, convert shows the tip only in edit mode and only when the tip is
 * non-blank. It then creates a fresh FieldAdapter with the same fragment, view model and edit
 * flag, sets up the nested RecyclerView, and fills it from groupFields. setEditMode changes the
 * flag used by later binds, so rows already on screen follow the new flag only once they are
 * rebound.
 */
package com.lanlemex.species.adapter.fieldprovider

import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.form.FormField
import com.lanlemex.species.adapter.FieldAdapter
import com.lanlemex.species.viewmodel.RecordViewModel
import com.dravivia.species.R
import com.dravivia.species.databinding.SpeciesRecordFieldItemGroupBinding

class GroupFieldProvider(
    private val fragment: BaseFragment<*, *>,
    private var editMode: Boolean,
    private val viewModel: RecordViewModel
) : BaseItemProvider<FormField>() {

    override val itemViewType: Int get() = 27

    override val layoutId: Int get() = R.layout.species_record_field_item_group

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {}

    override fun convert(helper: BaseViewHolder, item: FormField) {
        val binding = SpeciesRecordFieldItemGroupBinding.bind(helper.itemView)
        // The list starts hidden and is shown again at the end only when the group has children.
        binding.rvAnswer?.visibility = View.GONE
        binding.tvFieldName.text = item.field_name
        if (editMode && !item.tip.isBlank()) {
            binding.tvTips.visibility = View.VISIBLE
            binding.tvTips.text = item.tip
        } else {
            binding.tvTips.visibility = View.GONE
        }
        // A new child adapter on each bind takes the current editMode, so the children use
        // whatever edit flag this provider holds when the row is bound.
        val adapter = FieldAdapter(fragment, viewModel, editMode)
        binding.rvAnswer.run {
            // Nested scrolling is turned off so that the outer list handles the scroll gesture for
            // the inner list.
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            this.adapter = adapter
            // Holders are reused, so this check stops each rebind from adding another divider to
            // the same RecyclerView.
            if (itemDecorationCount == 0) {
                val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                dividerItemDecoration.setDrawable(ResourceUtils.getDrawable(R.drawable.work_field_item_divider_line))
                addItemDecoration(dividerItemDecoration)
            }
        }
        adapter.setList(item.groupFields)
        // A null or empty groupFields hides the nested list, leaving only the heading and the tip.
        binding.rvAnswer.visibility = if (item.groupFields.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
    }
}
