/*
 * Registers a provider for view type 0 that inflates the empty layout and binds no data to it.
 */
package com.dravivia.module_map.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravivia.module_map.R

class EmptyProvider() : BaseItemProvider<Any>() {
    override var itemViewType: Int = 0
    override val layoutId = R.layout.empty_layout
    override fun convert(helper: BaseViewHolder, data: Any) {
    }
}
