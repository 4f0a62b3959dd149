/*
 * Renders one video field of a species record as a list item with a title, an optional tip, an add
 * row and a nested list of attached videos. Each bind, convert rebuilds the video list from the
 * field values stored in a record detail, then sets up preview, confirmed deletion and picking.
 * Picked videos go to MyResultCallback, which checks every file on the IO dispatcher and appends
 * the readable ones to the record's matching field fill. It then refreshes both the nested and the
 * outer adapter. The view model's current record detail is the state these paths share.
 */
package com.lanlemex.species.adapter.fieldprovider

import android.annotation.SuppressLint
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.form.FormField
import com.elranix.lib_base.data.bean.form.FormFieldAttr
import com.elranix.lib_base.data.bean.form.FormFieldFill
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.pictureselector.PictureHelper
import com.elranix.lib_base.util.FileUtils2
import com.elranix.lib_base.util.FormUtil
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.lanlemex.species.viewmodel.RecordViewModel
import com.dravivia.species.R
import com.dravivia.species.databinding.SpeciesRecordFieldItemFileBinding
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * editable is a var read during each bind, so a change shows only after items are rebound. It
 * controls the add row, the tip, the required marker and the delete buttons.
 */
class VideoEditProvider(
    private val fragment: BaseFragment<*, *>,
    var editable: Boolean,
    private val viewModel: RecordViewModel
) :
    BaseItemProvider<FormField>() {
    /**
     * Returns the view type under which the owning multi-type adapter sends FormField items to
     * this provider.
     */
    override val itemViewType: Int
        get() = 16

    override val layoutId: Int
        get() = R.layout.species_record_field_item_file

    override fun convert(helper: BaseViewHolder, item: FormField) {
        // A fresh list is made on each bind. The nested adapter's deleteItem captures it, so a
        // deletion edits this bind's copy.
        val list = ArrayList<MediaBean>()
        val binding = SpeciesRecordFieldItemFileBinding.bind(helper.itemView)
        val attr= JsonUtil.fromJson(item.field_ext_attr, FormFieldAttr::class.java)

        binding.rvAnswer.visibility = View.GONE
        binding.ivFlag.setImageResource(R.mipmap.icon_form_play)
        //填充数据
        (item.recordDetail ?: viewModel.currentRecordDetail())?.let {
            it.fields?.forEach() { fill ->
                if (fill.field_id == item.field_id && fill.value.isNotEmpty()) {
                    fill.value.forEach() {
                        list.add(MediaBean.objectFromData(it))
                    }
                }
            }
        }
        binding.tvFieldName.text = item.field_name
        if (editable && item.required) {
            binding.tvFieldName.text = item.field_name + "(必填)"
        }
        binding.llAdd.visibility = if (editable) View.VISIBLE else View.GONE
        //提示
        if (!editable || item.tip.isBlank()) {
            binding.tvTips.visibility = View.GONE
        } else {
            binding.tvTips.visibility = View.VISIBLE
            binding.tvTips.text = item.tip
        }
        val itemAdapter =
            object : BaseQuickAdapter<MediaBean, BaseViewHolder>(R.layout.base_list_item_video) {
                @SuppressLint("MissingPermission")
                override fun convert(holder: BaseViewHolder, item: MediaBean) {
                    // The picture library's DateUtils turns the media's duration into display
                    // text.
                    holder.getView<TextView>(R.id.tv_duration).text = DateUtils.formatDurationTime(
                        item.duration
                    )
                    holder.getView<TextView?>(R.id.tvFileName)?.text = item.name

                    holder.getView<ImageView>(R.id.ivPlay)
                    holder.getView<FrameLayout>(R.id.flFlag).setBackgroundResource(R.mipmap.inform_icon_video)
                    holder.itemView.clickWithTrigger {
                        // An item whose url starts with "http" needs a connection to preview, and
                        // a toast stops the click without one. Local paths open offline.
                        if (!NetworkUtils.isConnected() && item.url.startsWith("http")) {
                            ToastUtils.showLong("视频已上传云端，请检查网络连接情况")
                            return@clickWithTrigger
                        }
                        PictureHelper.previewSingleMedia(fragment, mediaInfo = PictureHelper.createLocalMediaFromUrl(item.url,item.name))
                    }
                    holder.getView<ImageView?>(R.id.iv_del)?.let { del ->
                        del.visibility = if (editable) View.VISIBLE else View.GONE
                        del.setOnClickListener {
                            // deleteItem runs only from the confirm button of this dialog, and no
                            // cancel action is set.
                            XPopup.Builder(fragment.requireContext())
                                .isDestroyOnDismiss(true)
                                .asConfirm(
                                    "提示", "是否删除",
                                    "取消", "确定",
                                    { deleteItem(holder) },
                                    null,
                                    false
                                )
                                .show()
                        }
                    }
                }

                // Removes the media at the holder's position from the list, the record's field values and the adapter
                private fun deleteItem(holder: BaseViewHolder) {
                    // One bindingAdapterPosition indexes the local list, the field's stored values
                    // and the adapter, which relies on all three sharing the same order. The
                    // adapter's removeAt comes last because it shifts positions, and the earlier
                    // removals read the index before that shift.
                    list.removeAt(holder.bindingAdapterPosition)
                    // Only the view model's current record is edited, even when the rows were
                    // filled from item.recordDetail. The loop stops at the first matching fill
                    // that has values.
                    viewModel.currentRecordDetail()?.fields?.let { fields ->
                        for (fill in fields) {
                            if (fill.field_id == item.field_id && fill.value.isNotEmpty()) {
                                fill.value.removeAt(holder.bindingAdapterPosition)
                                break
                            }
                        }
                    }
                    removeAt(holder.bindingAdapterPosition)
                }
            }
        binding.rvAnswer.let {
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            it.adapter = itemAdapter
        }
        itemAdapter.setList(list)
        // The nested list stays hidden while the field has no videos.
        binding.rvAnswer.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        binding.llAdd.clickWithTrigger {
            val forVideo = SelectMimeType.ofVideo()
            // The picker is limited to video. Its result goes to a callback bound to this bind's
            // nested adapter and field.
            PictureHelper.selectMediaForFragment(
                fragment,
                forVideo,
                resultCallback = MyResultCallback(itemAdapter, item, fragment)
            )
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {

    }
    inner class MyResultCallback(
        private val itemAdapter: BaseQuickAdapter<MediaBean, BaseViewHolder>,
        private val formField: FormField,
        private val fragment: BaseFragment<*, *>
    ) : OnResultCallbackListener<LocalMedia> {
        override fun onCancel() {
        }

        /**
         * A null result list leaves everything unchanged.
         */
        override fun onResult(list: ArrayList<LocalMedia>?) {
            list?.let {
                // The field's existing fill in the current record is reused; otherwise a new one
                // is made and added to the record's fields. This happens before any file checks,
                // so a new fill exists even when every file fails, but it stays detached if fields
                // is null.
                val fieldFill = (FormUtil.findFieldFill(
                    viewModel.currentRecordDetail(),
                    formField.field_id ?: ""
                ) ?: FormFieldFill(formField.field_id, true, formField.field_name, formField.field_type)
                    .also {
                        viewModel.currentRecordDetail()?.fields?.add(it)
                    })
                fragment.lifecycleScope.launch {
                    val errFiles = ArrayList<String>()
                    // File checks run on the IO dispatcher. errFiles is filled there and read only
                    // after withContext has returned.
                    val medias = withContext(Dispatchers.IO) {
                        val tmp = ArrayList<MediaBean>()
                        it.forEach { media ->
                            val path = FileUtils2.asPath(media.availablePath)
                            if (FileUtils2.isFileAccessible(path)) {
                                // The stored MediaBean keeps the path from FileUtils2.asPath, not
                                // availablePath.
                                tmp.add(MediaBean(media.fileName,path,media.duration,media.mimeType))
                            } else {
                                errFiles.add(media.availablePath)
                            }
                        }
                        tmp
                    }
                    if (errFiles.isNotEmpty())
                        // A single toast lists every path that could not be read.
                        fragment.showErrorToast("以下视频无法访问：" + errFiles)
                    // Refreshing the outer adapter runs convert again, which rebuilds the nested
                    // list from the record's stored values.
                    fieldFill.value?.addAll(medias)
                    itemAdapter.notifyDataSetChanged()
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
