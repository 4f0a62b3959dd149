/*
 * Shows file items in one fixed layout and opens an item on tap when it is a String; the delete
 * icon reports child clicks only when the adapter is built deletable.
 */
package com.elranix.lib_base.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.R
import com.elranix.lib_base.util.FileUtils2

/**
 * 文件描述 : 文件adapter，点击打开文件，封装了删除按钮的显示，删除方法需要重写
 */
abstract class BaseFileAdapter<T>(var deletable:Boolean) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.base_view_file){
    init {

        //如果有删除，则删除的点击事件也加上
        if (deletable) {
            addChildClickViewIds(R.id.iv_del)
        }
        setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position)
            // Items of any other type do nothing on tap.
            when (item) {
                is String -> {
                    FileUtils2.openFile(context,item)
                }
            }
        }
    }
}
