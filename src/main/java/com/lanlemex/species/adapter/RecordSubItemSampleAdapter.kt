/*
 * Lists a record's groups, one row each. A row first shows the first detail's form name, then the
 * record time and a value once that value arrives asynchronously. editNode switches the row
 * between showing a delete button and showing an arrow.
 */
package com.lanlemex.species.adapter

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.GroupBean
import com.elranix.lib_base.data.bean.RecordBean
import com.lanlemex.species.viewmodel.RecordViewModel
import com.dravivia.species.R
import kotlinx.coroutines.launch

class RecordSubItemSampleAdapter(private val activity: BaseFragment<*, *>, val defaultState: Boolean = true, val viewModel: RecordViewModel, var editNode: Boolean=false) : BaseQuickAdapter<GroupBean, BaseViewHolder>(R.layout.species_record_sub_item_sample, null) {

    var state: Boolean = defaultState

    override fun convert(holder: BaseViewHolder, item: GroupBean) {
        var firstViewBo = item.recordDetails?.firstOrNull()
        holder.setText(R.id.tvViewContent, firstViewBo?.formName)
                .setGone(R.id.delete, !editNode)
                .setGone(R.id.ivArrow, editNode)
        // The tag marks which item this row is bound to. The callback below compares it by
        // identity and drops results for an item the recycled row no longer shows.
        holder.getView<View>(R.id.tvViewContent).tag = item
        // Runs in the fragment's lifecycleScope, so the work is cancelled when that lifecycle is
        // destroyed.
        activity.lifecycleScope.launch {
            RecordBean.RecordDetail.getFirstValue(item.groups, firstViewBo, activity.lifecycleScope) {
                if (holder.getView<View>(R.id.tvViewContent).tag !== item) return@getFirstValue
                holder.setText(R.id.tvViewContent, firstViewBo?.recordTime + " " + it)
            }
        }
    }

}
