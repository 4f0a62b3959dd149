/*
 * Base class for file lists whose rows subclasses bind. When deletable, taps on iv_del are
 * reported as child clicks. Tapping a row whose item is a String passes it to FileUtils2.openFile;
 * other item types are ignored.
 */
package com.lanlemex.species.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.util.FileUtils2
import com.dravivia.species.R

abstract class ProcessFileAdapter<T>(val deletable: Boolean) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.species_item_em_process_view_file) {

    init {
        if (deletable) {
            addChildClickViewIds(R.id.iv_del)
        }
        setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            if (item is String) {
                FileUtils2.openFile(context, item)
            }
        }
    }

}
