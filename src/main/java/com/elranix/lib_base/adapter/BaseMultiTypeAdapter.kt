/*
 * Base for media adapters that register item layouts either from a caller-supplied type-to-layout
 * map or through the subclass's own hook. The same map test then picks which convert hook binds
 * each item. Item types and click listeners are set up in init, so subclass hooks run during base
 * construction, before the subclass's own field initializers have run.
 */
package com.elranix.lib_base.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import entity.MediaItemEntity

/**
 * 文件描述 :含有多种布局的adapter 和 仅含有一种布局的adapter，都继承自当前
 */
abstract class BaseMultiTypeAdapter(var layoutMap: MutableMap<Int, Int>? = null,var tag:Any? = null):
    BaseMultiItemQuickAdapter<MediaItemEntity, BaseViewHolder>() {

    init {
        initItemTypes()
    }

    override  fun convert(holder: BaseViewHolder, item: MediaItemEntity) {
        if (layoutMap.isNullOrEmpty()) {
            convertWithoutTypes(holder, item)
        } else {
            convertWithTypes(holder, item)
        }
    }

    fun initItemTypes() {
        if (layoutMap.isNullOrEmpty()) {
            registerItemTypes()
        } else {
            // The `!!` cannot fail, because the null or empty case took the branch above.
            layoutMap!!.forEach {
                addItemType(it.key,it.value)
            }
        }
        bindClickListener()
    }
    //绑定adapter的item点击事件
    abstract fun bindClickListener()
    // 不传入layoutMap时候初始化
    abstract fun convertWithoutTypes(holder: BaseViewHolder,  item: MediaItemEntity)
    // 传入layoutMap时候初始化
    abstract fun convertWithTypes(holder: BaseViewHolder, item: MediaItemEntity)
    // 单类型时 使用addItemType
    abstract fun registerItemTypes()

}
