/*
 * Renders a form field row of view type 19 as a title-only item. convert binds the layout, shows
 * the content container and the tag title with the field name, and hides every other part of the
 * row. setEditMode replaces the stored edit flag.
 */
package com.lanlemex.species.adapter.fieldprovider

import android.view.View

import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.form.FormField
import com.elranix.lib_base.data.bean.form.FormFieldAttr
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.lanlemex.species.viewmodel.RecordViewModel
import com.dravivia.species.R
import com.dravivia.species.databinding.SpeciesRecordFieldItemBaseBinding

class BaseFieldProvider(
    private val fragment: Fragment,
    private var editMode: Boolean,
    private val viewModel: RecordViewModel
) : BaseItemProvider<FormField>() {

    /**
     * The multi-type adapter sends FormField items whose type is 19 to this provider, so the value
     * must not match another provider in the same adapter.
     */
    override val itemViewType: Int get() = 19

    override val layoutId: Int get() = R.layout.species_record_field_item_base

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
    }

    override fun convert(helper: BaseViewHolder, item: FormField) {
        val binding = SpeciesRecordFieldItemBaseBinding.bind(helper.itemView)
        val fieldAttr = JsonUtil.fromJson(item.field_ext_attr, FormFieldAttr::class.java)
        binding.llViewContent.visibility = View.VISIBLE
        helper.setText(R.id.tvTagTitle, item.field_name).setVisible(R.id.tvTagTitle, true)
        // Each view's visibility is set on every bind because a recycled holder may still carry
        // the state left by a previous item.
        binding.clEditView.visibility = View.GONE
        binding.rv.visibility = View.GONE
        binding.tvViewTitle.text = item.field_name
        binding.tvViewTitle.visibility = View.GONE
        // These views are nullable in the generated binding, so they exist only in some layout
        // variants, and the safe calls skip them where they are absent.
        binding.ivViewArrow?.visibility = View.GONE
        binding.tvTips?.visibility = View.GONE
        binding.tvViewContent?.visibility = View.GONE
    }

    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
    }

}
