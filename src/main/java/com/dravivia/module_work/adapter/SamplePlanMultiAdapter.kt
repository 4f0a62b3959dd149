/*
 * Switches between the header and detail providers according to each row's type field. It also
 * reports clicks on rootView through the child-click listener.
 */
package com.dravivia.module_work.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.dravivia.module_work.R

class SamplePlanMultiAdapter : BaseProviderMultiAdapter<SamplePlanDetail>() {
    init {
        addItemProvider(SamplePlanHeaderProvider())
        addItemProvider(SamplePlanDetailProvider())
        addChildClickViewIds(R.id.rootView)
    }

    /**
     * A row with type 0 gets the header provider, and a row with type 1 gets the detail provider.
     */
    override fun getItemType(data: List<SamplePlanDetail>, position: Int): Int {
        return data[position].type
    }

}
