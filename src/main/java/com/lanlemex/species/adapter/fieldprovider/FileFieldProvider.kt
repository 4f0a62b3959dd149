/*
 * Binds an audio attachment field of a record form, listing the audio stored in the field's fill
 * with preview on tap, plus picking and confirm-before-delete in editable mode. Each convert
 * builds a new inner adapter filled from the fill in stored order, so a row's position also
 * indexes the fill's value list. Picks go through FileResultListener, which appends to the fill in
 * viewModel.recordDetail and refreshes both adapters.
 */
package com.lanlemex.species.adapter.fieldprovider

import android.annotation.SuppressLint
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.form.FormField
import com.elranix.lib_base.data.bean.form.FormFieldFill
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.pictureselector.PictureHelper
import com.elranix.lib_base.util.FileUtils2
import com.elranix.lib_base.util.FormUtil
import com.lanlemex.species.viewmodel.RecordViewModel
import com.dravivia.species.R
import com.dravivia.species.databinding.SpeciesRecordFieldItemFileBinding
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import com.lxj.xpopup.XPopup

/**
 * editable is read while binding, so a change only shows after the rows are rebound.
 */
class FileFieldProvider(
    private val fragment: Fragment,
    var editable: Boolean,
    private val viewModel: RecordViewModel
) : BaseItemProvider<FormField>() {

    override val itemViewType = 17
    override val layoutId = R.layout.species_record_field_item_file

    /**
     * Handles picker results for one field and one bound inner adapter; cancelling changes
     * nothing.
     */
    private inner class FileResultListener(
        private val itemAdapter: BaseQuickAdapter<MediaBean, BaseViewHolder>,
        private val formField: FormField
    ) : OnResultCallbackListener<LocalMedia> {

        override fun onCancel() {}

        override fun onResult(results: ArrayList<LocalMedia>?) {
            // A null result list is ignored; each picked file becomes a MediaBean of name,
            // FileUtils2.asPath of availablePath, duration and MIME type.
            results?.let {
                val detail = viewModel.recordDetail

                var fill = FormUtil.findFieldFill(detail, formField.field_id ?: "")

                // Without a fill for this field, one is built from its id, name and type and
                // appended to the view model record's fields so later lookups find it.
                if (fill == null) {
                    fill =
                        FormFieldFill(formField.field_id, true, formField.field_name, formField.field_type)
                    viewModel.recordDetail?.fields?.add(fill)
                }
                val mediaList = mutableListOf<MediaBean>()
                for (result in it) {
                    mediaList.add(
                        MediaBean(
                            result.fileName, FileUtils2.asPath(result.availablePath),
                            result.duration, result.mimeType
                        )
                    )
                }

                // New entries go after existing ones, so earlier positions stay valid for the
                // delete handler.
                fill.value?.addAll(mediaList)
                itemAdapter.notifyDataSetChanged()
                // Refreshing the outer adapter rebinds this row, and that convert rebuilds the
                // list from the fill, which is how the new files appear.
                adapter?.notifyDataSetChanged()
            }
        }

    }

    override fun convert(helper: BaseViewHolder, formField: FormField) {
        val audioList = ArrayList<MediaBean>()
        val binding = SpeciesRecordFieldItemFileBinding.bind(helper.itemView)
        binding.ivFlag.setImageResource(R.mipmap.icon_form_audio)
        binding.tvFieldName.text = formField.field_name
        binding.llAdd.visibility = if (editable) View.VISIBLE else View.GONE
        if (editable && !formField.tip.isBlank()) {
            binding.tvTips.visibility = View.VISIBLE
            binding.tvTips.text = formField.tip
        } else {
            binding.tvTips.visibility = View.GONE
        }
        // The required marker is added only in editable mode.
        if (editable && formField.required) {
            binding.tvFieldName.text = formField.field_name + "(必填)"
        }

        val itemAdapter = object : BaseQuickAdapter<MediaBean, BaseViewHolder>(R.layout.base_list_item_video) {

            @SuppressLint("MissingPermission")
            override fun convert(holder: BaseViewHolder, item: MediaBean) {
                holder.getView<TextView>(R.id.tv_duration)
                    .setText(DateUtils.formatDurationTime(item.duration))
                holder.getView<TextView>(R.id.tvFileName)?.setText(item.name)
                holder.getView<FrameLayout>(R.id.flFlag).setBackgroundResource(R.mipmap.inform_icon_audio)

                holder.itemView.clickWithTrigger {
                    // When NetworkUtils.isConnected() is false, entries whose url starts with "http" are not
                    // previewed and a toast is shown instead. Other paths always preview.
                    if (!NetworkUtils.isConnected() && item.url.startsWith("http")) {
                        ToastUtils.showLong("音频已上传云端，请检查网络连接情况")
                        return@clickWithTrigger
                    }
                    PictureHelper.previewSingleMedia(
                        fragment,
                        mediaInfo = PictureHelper.createLocalMediaFromUrl(item.url, item.name)
                    )
                }
                // Confirming a delete removes the row's entry from audioList, from the first
                // non-empty matching fill and from the inner adapter.
                holder.getView<ImageView>(R.id.iv_del)
                    .apply {
                        visibility = if (editable) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        setOnClickListener {
                            XPopup.Builder(fragment.context)
                                .isDestroyOnDismiss(true)
                                .asConfirm("提示","是否删除","取消","确定",{
                                    // Every removal reads bindingAdapterPosition before the
                                    // adapter removal below shifts it; deleting the second row
                                    // removes index 1 from each list.
                                    audioList.removeAt(holder.bindingAdapterPosition)
                                    viewModel.recordDetail?.fields?.let {
                                        for (fill in it) {
                                            if (fill.field_id == formField.field_id) {
                                                // A matching fill with an empty value is passed
                                                // over; the break ends the search after one removal.
                                                if (fill.value.isEmpty()) {
                                                    //do nothing
                                                } else {
                                                    fill.value.removeAt(holder.bindingAdapterPosition)
                                                    break
                                                }
                                            }
                                        }
                                        // This removeAt is the inner adapter's and runs only when
                                        // the record has a fields list.
                                        removeAt(holder.bindingAdapterPosition)
                                    }
                                },null,false)
                                .show()
                        }
                    }


            }
        }

        binding.rvAnswer.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = itemAdapter
        }

        // Reading prefers the record attached to the field, while the picker listener always
        // writes to the view model's record.
        val detail = formField.recordDetail ?: viewModel.recordDetail
        val fill = FormUtil.findFieldFill(detail, formField.field_id)

        fill?.value?.apply {
            for (item: Any in this) {
                val mediaBean = MediaBean.objectFromData(item)
                audioList.add(mediaBean)
            }
        }


        itemAdapter.setList(audioList)
        // An empty list hides the RecyclerView.
        binding.rvAnswer.visibility = if (audioList.isEmpty()) View.GONE else View.VISIBLE

        // The picker is limited to audio and reports to a listener holding this bind's adapter and
        // field.
        binding.llAdd.clickWithTrigger {
            PictureHelper.selectMediaForFragment(
                fragment,
                SelectMimeType.ofAudio(),
                resultCallback = FileResultListener(itemAdapter, formField)
            )
        }
    }

    /**
     * No per-holder setup; all binding happens in convert.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
    }

}
