/*
 * Shows one row per McpRecordDetail with its form name and a creator line loaded asynchronously
 * through InfraredCameraViewModel. Each lookup is launched in the fragment's lifecycleScope, so it
 * runs after convert returns.
 */
package com.dravivia.module_work.adapter

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.McpRecordDetail
import com.dravivia.module_work.R
import com.dravivia.module_work.viewmodel.InfraredCameraViewModel
import kotlinx.coroutines.launch

class DeployDetailHabitatAdapter(
    val fragment: BaseFragment<*,*>,
    val viewModel: InfraredCameraViewModel
) :
    BaseQuickAdapter<McpRecordDetail, BaseViewHolder>(R.layout.work_item_deploy_detail_habitat) {

    /**
     * tv_info is cleared on bind and filled later by a coroutine tied to the fragment lifecycle, and
     * stays empty when no record or contact is found.
     */
    override fun convert(holder: BaseViewHolder, item: McpRecordDetail) {
        holder.setText(R.id.tv_name,item.formName)
        holder.setText(R.id.tv_info, "")
        val infoView = holder.getView<View>(R.id.tv_info)
        // Stores the bound item as the view's tag; a lookup that finishes after the row was
        // rebound to another item sees a different tag and skips writing stale text.
        infoView.tag = item

        fragment.lifecycleScope.launch {
            var userName: String? = ""
            // With createUser empty, the name comes from the record found by uuid and its user_id,
            // paired with that record's record_time; otherwise from createUser, paired with the
            // item's recordTime.
            if(StringUtils.isEmpty(item.createUser)) {
                viewModel.getRecordEntity(item.uuid)?.let { record->
                    val contact = viewModel.getContactByUserId(record.user_id ?: "")
                    val name = contact?.name ?: ""
                    userName = name
                    if (infoView.tag === item) holder.setText(R.id.tv_info,"${name} ${record.record_time ?: ""}")
                }
            }else{
                viewModel.getContactByUserId(item.createUser ?: "")?.let { contact->
                    userName = contact.name
                    if (infoView.tag === item) holder.setText(R.id.tv_info,"${contact.name} ${item.recordTime ?: ""}")
                }
            }
        }
    }
}
