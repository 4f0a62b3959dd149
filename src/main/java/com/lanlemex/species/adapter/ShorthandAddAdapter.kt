/*
 * Lists species for a shorthand entry together with a fill flag. When the item has a record, the
 * flag reads 已填写 (filled) in the main text color; otherwise it reads 未填写 (not filled) in the
 * assist color. Colors are read through the application context from Utils.
 */
package com.lanlemex.species.adapter

import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravivia.species.R
import app.form.SpShorthandRecordOrForm

class ShorthandAddAdapter  : BaseQuickAdapter<SpShorthandRecordOrForm, BaseViewHolder>(R.layout.species_shorthand_add_adapter_item, null) {
    override fun convert(holder: BaseViewHolder, item: SpShorthandRecordOrForm) {
        holder.setText(R.id.tvSpName,item.species?.nameCn)
                .setText(R.id.tvFillFlag,if(item.record!=null) "已填写"  else "未填写")
                .setTextColor(R.id.tvFillFlag, if(item.record!=null) Utils.getApp().getColor(R.color.text_main_color)  else Utils.getApp().getColor(R.color.text_assist_color))
    }
}
