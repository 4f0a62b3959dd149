/*
 * Provides the blank row for form items of view type -1. convert binds nothing, so the inflated
 * empty layout is shown as is.
 */
package com.lanlemex.species.adapter.fieldprovider

import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.form.FormField
import com.dravivia.species.R

/**
 * 空布局类型的 RecyclerView item provider
 */
class EmptyProvider(
    private val mContext: Fragment
) : BaseItemProvider<FormField>() {

    override val itemViewType: Int
        get() {
            return -1
        }

    override val layoutId: Int
        get() {
            return R.layout.species_empty_layout
        }

    /**
     * Nothing to bind, because the item's data is not shown.
     */
    override fun convert(helper: BaseViewHolder, item: FormField) {
    }

}
