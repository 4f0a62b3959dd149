/*
 * Renders form items of view type 26 as a divider row whose only bound content is the field's
 * name.
 */
package com.lanlemex.species.adapter.fieldprovider

import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.form.FormField
import com.dravivia.species.R
import com.lanlemex.species.viewmodel.RecordViewModel

/**
 * 片段分割线类型的  RecyclerView item provider
 */
class FragmentDividerProvider(
    private val mContext: Fragment,
    var editable: Boolean,
    private val viewModel: RecordViewModel,
) : BaseItemProvider<FormField>() {
    override val itemViewType: Int
        get() {
            return 26
        }

    override val layoutId: Int
        get() {
            return R.layout.species_field_item_divider
        }

    override fun convert(helper: BaseViewHolder, item: FormField) {
        // The label is set on every bind, so a recycled divider row always shows the current
        // item's name.
        helper.setText(R.id.tv_field_name, item.field_name)
    }

    /**
     * This row needs no per-holder setup such as click listeners.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
    }

}
