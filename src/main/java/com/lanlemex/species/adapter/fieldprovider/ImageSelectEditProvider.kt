/*
 * Renders one image-choice form field as a label plus a four-column grid of option images, and
 * writes the user's picks back into the record view model's form data. convert parses the offered
 * options from the field's extra-attribute JSON and marks those already stored in the field's
 * fill. ImageSelectAdapter then reports each check through obtainFill, which clears or creates the
 * fill, and the adapter stores the picks there as ImgSelBean JSON. getSelectedBean reads back the
 * first stored value, so the format written and the format read stay the same.
 */
package com.lanlemex.species.adapter.fieldprovider

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.adapter.BaseSelectAdapter as SelectAdapter
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.ImgSelBean
import com.elranix.lib_base.data.bean.form.FormField
import com.elranix.lib_base.data.bean.form.FormFieldFill
import com.elranix.lib_base.util.FormUtil
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.elranix.lib_base.util.SpanUtils
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.lanlemex.species.viewmodel.RecordViewModel
import com.dravivia.species.R
import com.dravivia.species.databinding.SpeciesFieldItemImgSelectBinding
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import checkable.CheckableItem
import java.io.File

open class ImageSelectEditProvider(
    val mContext: BaseFragment<*, *>,
    private var initialMarkRequired: Boolean,
    val viewModel: RecordViewModel,
    var multiSelect: Boolean,
    override val itemViewType: Int
) :
    BaseItemProvider<FormField>() {
    override val layoutId: Int
        get() = R.layout.species_field_item_img_select

    /**
     * Changing this rebinds every row of the owning adapter, so the required marker and whether
     * the images can be picked both pick up the new value.
     */
    var markRequired = initialMarkRequired
        set(value) {
            field = value
            adapter?.notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: FormField) {
        val v = SpeciesFieldItemImgSelectBinding.bind(helper.itemView)
        v.tvFieldName.text = item.field_name
        val sb = StringBuilder().apply {
            append(item.field_name)
            if (item.tip.isNotBlank()) {
                append("(")
                append(item.tip)
                append(")")
            }

            // The marker is added only when editing is marked required and the field itself is
            // required; the same flag also gates selection through canSelect.
            if (markRequired == true && item.required == true) {
                append("必填")
            }
        }

        v.tvFieldName.text = SpanUtils.toColoredSpannable(
            sb.toString(),
            item.field_name,
            context.resources.getColor(R.color.text_second_color)
        )

        // The full option list comes from the field definition, while the current choice comes
        // from the saved fill; the two are matched item by item below.
        val bean = JsonUtil.fromJson(item.field_ext_attr, ImgSelBean::class.java)

        val list = mutableListOf<SelectItemImpl>()

        val selectBean = getSelectedBean(item)
        var selectedPosition = -1
        // selectedPosition ends as the index of the last option found in the saved bean. For
        // example, with options A, B, C and a saved value listing only B, B is marked checked and
        // selectedPosition is 1. It stays -1 when nothing matches.
        bean.options.forEachIndexed { index, it ->
            val isSelected = selectBean?.options?.contains(it) ?: false
            list.add(
                SelectItemImpl(
                    info = it,
                    isSelected = isSelected
                )
            )
            if (isSelected) {
                selectedPosition = index
            }
        }


        v.rvImages.apply {
            (itemAnimator as? SimpleItemAnimator)?.apply {
                this.supportsChangeAnimations = false
            }
            // Item animations are turned off so that the full rebind after each check does not
            // flash the grid.
            setItemAnimator(null)
            // The decoration and grid layout manager are set up only on the first bind of this
            // RecyclerView. A recycled row keeps them and only gets a new adapter bound to the
            // current field.
            if (adapter == null) {
                val selectAdapter = ImageSelectAdapter(selectedPosition, this@ImageSelectEditProvider, item, R.layout.item_img_select, multiSelect)
                adapter = selectAdapter
                if (itemDecorationCount == 0) {
                    addItemDecoration(GridSpaceItemDecoration(4,  this@ImageSelectEditProvider.context.resources.getDimension(R.dimen.dp_4).toInt(), this@ImageSelectEditProvider.context.resources.getDimension(R.dimen.dp_4).toInt()))
                }

                layoutManager = GridLayoutManager(this@ImageSelectEditProvider.context, 4, GridLayoutManager.VERTICAL, false)
                selectAdapter.setList(list)
            } else {
                adapter = ImageSelectAdapter(selectedPosition, this@ImageSelectEditProvider, item, R.layout.item_img_select, multiSelect).also { it.setList(list) }
            }

        }

    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
    }

    /**
     * Holds the FormField it was built for, so a check is written to that field's fill. It is
     * given the inverse of multiSelect.
     */
    private class ImageSelectAdapter(
        selectedPosition: Int,
        private val provider: ImageSelectEditProvider,
        private val formField: FormField,
        layoutId:
        Int, multiSelect: Boolean
    ) :
        SelectAdapter<SelectItemImpl>(layoutId, !multiSelect) {

        /**
         * Picking is allowed only while the provider's markRequired is true.
         */
        override fun canSelect(): Boolean {
            return provider.markRequired
        }

        override fun onSelectionChanged() {

        }

        /**
         * Applies the saved choice found during binding, if any, so the adapter's selection state
         * matches the checked items.
         */
        init {
            if (selectedPosition >= 0) {
                setSelectedPosition(selectedPosition)
            }
        }

        /**
         * obtainFill has already emptied the stored values. All currently checked options are then
         * gathered into one ImgSelBean and saved as a single JSON string, so the fill always holds
         * at most one entry.
         */
        override fun onItemChecked(position: Int) {
            val fill = provider.obtainFill(formField)

            ImgSelBean().let {
                data.filter { it.isChecked() == true }.forEach { item ->
                    it.options.add(item.info)
                }

                fill.value.add(Gson().toJson(it))
                notifyDataSetChanged()
            }

        }

        /**
         * The fill is cleared on every call. A check stores only the option at this position,
         * while an uncheck leaves the field with no value.
         */
        override fun onItemStateChanged(position: Int, checked: Boolean) {
            val fill = provider.obtainFill(formField)
            if (checked) {
                ImgSelBean().let {
                    it.options.add(data[position].info)
                    fill.value.add(Gson().toJson(it))
                }
            }
            notifyDataSetChanged()
        }

        override fun convert(holder: BaseViewHolder, item: SelectItemImpl) {
            holder.setText(R.id.text_view, item.getDesc())
            val imgView = holder.getView<ImageView>(R.id.image_view)
            holder.getView<View>(R.id.view_cover)
            val coverView = holder.getView<View>(R.id.view_cover)
            coverView?.apply {
                if (item.isChecked() == true) {
                    setBackgroundResource(R.drawable.base_selected_bg)
                } else {
                    setBackgroundResource(R.drawable.base_unselect_bg)
                }

            }
            // The view is tagged with the image URL before the async load. A recycled view then
            // carries the newer item's URL, and the check after the cache lookup drops stale
            // results.
            imgView.setTag(R.id.image_view, item.getId())
            // The lookup runs in the fragment's lifecycle scope, so it is cancelled together with
            // the fragment. The cache query runs on the IO dispatcher and the image load resumes
            // on the launching dispatcher.
            provider.mContext.lifecycleScope.launch {
                val cache = withContext(Dispatchers.IO) {
                    return@withContext provider.viewModel.queryFileCache(item.getId())
                }


                imgView.tag
                if (imgView.getTag(R.id.image_view) != item.getId()) return@launch
                // Prefer the locally cached file when its path is known
                if (cache == null || StringUtils.isEmpty(cache.path)) {
                    Glide.with(context)
                        .load(item.getId())
                        .skipMemoryCache(false)
                        .dontAnimate()
                        .into(imgView)
                } else { //使用缓存
                    Glide.with(context)
                        .load(File(cache.path))
                        .skipMemoryCache(false)
                        .dontAnimate()
                        .into(imgView)
                }
            }

            // Keeps the adapter's selected position in line with any item that is already checked
            // when it is drawn.
            if (item.isChecked()) {
                setSelectedPosition(
                    getItemPosition(item)
                )
            }
        }
    }

    /**
     * Always returns a fill with no values that is registered in formData: an existing fill is
     * cleared, and a missing one is created, marked as shown and appended to the form's fields.
     */
    fun obtainFill(item: FormField): FormFieldFill {
        val fill =
            FormUtil.findFieldFill(
                viewModel.formData,
                item.field_id
            )

        return fill?.apply {
            this.value?.clear()
        } ?: FormFieldFill(
            item.field_id,
            is_show = true,
            item.field_name,
            item.field_type
        ).also {
            viewModel.formData.fields.add(it)
        }
    }


    /**
     * Returns null when the field has no fill or the fill has no values. Otherwise the first value
     * must be a JSON string in the ImgSelBean format written by the adapter.
     */
    fun getSelectedBean(field: FormField): ImgSelBean? {
        val fill =
            FormUtil.findFieldFill(
                viewModel.formData,
                field.field_id
            )
        return fill?.let {
            if (!it.value.isNullOrEmpty()) JsonUtil.fromJson(
                it.value[0] as String,
                ImgSelBean::class.java
            )
            else
                null
        }
    }

    /**
     * Wraps one option for the selection adapter. The option's URL serves as its id, which is also
     * the image source and the cache query key.
     */
    class SelectItemImpl(
        val info: ImgSelBean.Info,
        private var isSelected: Boolean,
    ) : CheckableItem {
        override fun setChecked(value: Boolean) {
            isSelected = value
        }

        override fun isChecked(): Boolean = isSelected
        override fun getId(): String {
            return info.url
        }

        override fun getDesc(): String {
            return info.name
        }

    }

}
