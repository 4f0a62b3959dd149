/*
 * Binds each DeployCameraBean to one list row by showing its desc in tv_name; no click handling or
 * other fields are set here.
 */
package com.dravivia.module_work.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.DeployCameraBean
import com.dravivia.module_work.R

class DeployCameraAdapter :
    BaseQuickAdapter<DeployCameraBean, BaseViewHolder>(R.layout.work_item_deploy_camera) {

    override fun convert(holder: BaseViewHolder, item: DeployCameraBean) {
        holder.setText(R.id.tv_name, item.desc)
    }

}
