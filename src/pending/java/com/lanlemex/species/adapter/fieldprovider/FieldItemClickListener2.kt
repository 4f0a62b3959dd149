/*
 * Forwards item clicks from a nested list adapter to SubFormEditProvider.onRowClick, passing the
 * captured host adapter, provider and attributes with the clicked adapter, view and position.
 */
package com.lanlemex.species.adapter.fieldprovider

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.elranix.lib_base.data.bean.form.FormField
import com.elranix.lib_base.data.bean.form.FormFieldAttr
import com.elranix.lib_base.data.bean.form.FormSubItem
import com.elranix.lib_base.data.bean.form.FormSubProject
import com.lanlemex.species.adapter.RecordSubItemSampleAdapter
import kotlin.jvm.internal.Ref

/**
 * Holds Ref boxes rather than plain values, so onRowClick sees whatever the row, edit flag, field,
 * sub-project and value hold at click time.
 */
class FieldItemClickListener2(
    val hostAdapter: RecordSubItemSampleAdapter,
    val provider: SubFormEditProvider,
    val rowRef: Ref.ObjectRef<FormSubItem>,
    val attr: FormFieldAttr,
    val editRef: Ref.BooleanRef,
    val fieldRef: Ref.ObjectRef<FormField>,
    val subRef: Ref.ObjectRef<FormSubProject?>,
    val valueRef: Ref.ObjectRef<FormSubItem>
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        SubFormEditProvider.onRowClick(
            hostAdapter, provider, rowRef, attr, editRef, fieldRef, subRef, valueRef,
            adapter, view, position
        )
    }
}
