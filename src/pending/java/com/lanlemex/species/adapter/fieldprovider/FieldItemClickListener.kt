/*
 * Turns a list-row click into a call to SubFormEditProvider.onFieldRowClick, passing the field,
 * its parsed attributes and the clicked adapter, view and position. The listener holds no logic of
 * its own and only carries the state that call needs between clicks.
 */
package com.lanlemex.species.adapter.fieldprovider

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.elranix.lib_base.data.bean.form.FormField
import com.elranix.lib_base.data.bean.form.FormFieldAttr
import com.lanlemex.species.adapter.RecordSubItemSampleAdapter
import kotlin.jvm.internal.Ref

/**
 * The Ref holders are mutable boxes from the Kotlin runtime. Whatever onFieldRowClick writes into
 * them is seen by any other code holding the same Ref, and it stays available for later clicks on
 * this listener.
 */
class FieldItemClickListener(
    private val owner: RecordSubItemSampleAdapter,
    private val host: SubFormEditProvider,
    private val formField: FormField,
    private val popupRef: Ref.ObjectRef<Any?>,
    private val attr: FormFieldAttr,
    private val optionsRef: Ref.ObjectRef<Any?>,
    private val selectedRef: Ref.ObjectRef<Any?>,
    private val clickHelper: Ref.BooleanRef,
    private val positionRef: Ref.ObjectRef<Any?>,
) : OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        SubFormEditProvider.onFieldRowClick(
            owner,
            host,
            formField,
            popupRef,
            attr,
            optionsRef,
            selectedRef,
            clickHelper,
            positionRef,
            adapter,
            view,
            position,
        )
    }
}
