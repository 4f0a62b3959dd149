/*
 * Shows an image form field inside a list of form fields as a four-column grid, where the user can
 * add, delete and preview images. convert reads the field's fill values from the item's own
 * recordDetail or from the view model and turns each one into a MediaBean. It creates the grid
 * adapter and its callbacks once per view and reuses them when the view is bound again. Picked
 * images go through ResultCallback, which checks each file on the IO dispatcher and appends the
 * accessible ones to the field's fill in the view model's record detail. Deleting removes the same
 * index from both the fill and the grid, and setEditable switches modes by refreshing the whole
 * list.
 */
package com.lanlemex.species.adapter.fieldprovider

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.adapter.ImageSelectAdapter as ImageAdapter
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.base.ui.MediaPreviewBundle
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.RecordWaterTextConfig
import com.elranix.lib_base.data.bean.form.FormField
import com.elranix.lib_base.data.bean.form.FormFieldAttr
import com.elranix.lib_base.data.bean.form.FormFieldFill
import com.elranix.lib_base.pictureselector.PictureHelper
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.CoordinateFormatter
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.FileUtils2
import com.elranix.lib_base.util.FormUtil
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.lanlemex.species.viewmodel.RecordViewModel
import com.dravivia.species.R
import com.dravivia.species.databinding.SpeciesFieldItemImgSelect2Binding
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *@description: 描述 图片字段
 */
class ImageFieldProvider(
    private val fragment: BaseFragment<*, *>,
    private var editable: Boolean,
    private val recordViewModel: RecordViewModel,
) :
    BaseItemProvider<FormField>() {
    /**
     * Returns the fixed type declared below, which lets the multi-type adapter send FormField
     * items to this provider.
     */
    override val itemViewType: Int get() {
        return viewType
    }

    override val layoutId: Int get() {
        return layoutRes
    }

    /**
     * Runs on every bind, so mediaBeans is rebuilt from the fill each time and a recycled view
     * does not keep the previous item's images.
     */
    override fun convert(helper: BaseViewHolder, item: FormField) {
        val mediaBeans = mutableListOf<MediaBean>()
        val itemBinding = SpeciesFieldItemImgSelect2Binding.bind(helper.itemView)

        // 获取字段扩展属性
        val extAttr: FormFieldAttr = JsonUtil.fromJson(item.field_ext_attr, FormFieldAttr::class.java)

        //获取填充数据
        val fill = FormUtil.findFieldFill(item.recordDetail ?: recordViewModel.getRecordDetail(), item.field_id)
        // A missing fill or a null value leaves mediaBeans empty, and each raw value becomes one
        // MediaBean in stored order.
        fill?.value?.forEach { rawValue ->
            mediaBeans.add(MediaBean.objectFromData(rawValue))
        }

        // 设置字段名称（带必填标记）
        itemBinding.tvFieldName.text = item.field_name
        // The required marker appears only in edit mode, so read-only views show the bare name.
        if (editMode && item.required) {
            itemBinding.tvFieldName.text = "${item.field_name}(必填)"
        }


        // 初始化 RecyclerView
        itemBinding.rvImages.tag = item
        // The tag is reset on every bind, but the adapter and its callbacks are built only once
        // per view. The callbacks therefore read the current field from the tag instead of
        // capturing item, which would point to an old row after recycling.
        if (itemBinding.rvImages.adapter == null) {
            val imageAdapter = ImageAdapter(
                fragment = fragment,
                initialMode = if (editMode) {
                    ImageAdapter.getModeCamera()
                } else {
                    ImageAdapter.getDefaultMode()
                },
                onAddClickListener = { adapter, position ->
                    PictureHelper.selectMediaForFragment(
                        fragment,
                        SelectMimeType.ofImage(),
                        resultCallback = ResultCallback(adapter, itemBinding.rvImages.tag as FormField, fragment)
                    )
                },
                onDeleteListener = { removeIndex, adapter ->
                    XPopup.Builder(fragment.context)
                        .dismissOnBackPressed(true)
                        .asConfirm(
                            "提示",
                            "是否删除",
                            "取消",
                            "确定",
                            object : OnConfirmListener {
                                override fun onConfirm() {
                                    //同步 viewmodel 数据
                                    for (fieldFill in recordViewModel.getRecordDetail().fields) {
                                        // Only the first fill with this field id and a non-empty
                                        // value list is changed, because break stops the loop.
                                        // removeIndex is applied to both this list and the
                                        // adapter, so the two must stay index-aligned.
                                        if (fieldFill.field_id == (itemBinding.rvImages.tag as FormField).field_id && !fieldFill.value.isEmpty()) {
                                            fieldFill.value.removeAt(removeIndex)
                                            break
                                        }
                                    }

                                    // The adapter row is removed only after the view model's data
                                    // has been updated, so both change together on confirm.
                                    adapter.removeAt(removeIndex)
                                }
                            },
                            null,
                            false
                        ).show()
                },
                onImageClickListener = { position, adapter ->
                    previewMedia(position, adapter)
                }
            )

            // 设置 RecyclerView
            itemBinding.rvImages.apply {
                itemAnimator?.takeIf { it is SimpleItemAnimator }?.also {
                    (it as SimpleItemAnimator).setSupportsChangeAnimations(false)
                }

                // With no animator, the full-list refreshes that follow picks and mode changes
                // redraw without animation.
                itemAnimator = null

                layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)

                // Checks the decoration count so that a second spacing decoration is never stacked
                // on the same view.
                if (itemDecorationCount == 0) {
                    val spacing = context.resources.getDimension(R.dimen.dp_4).toInt()
                    addItemDecoration(GridSpaceItemDecoration(spanCount = 4, horizontalSpace = spacing, verticalSpace = spacing))
                }

                adapter = imageAdapter
            }

            // setList replaces the adapter's data with the beans read above. The else branch also
            // updates the mode of a reused adapter, so a change from setEditable shows on the next
            // bind.
            imageAdapter.setList(mediaBeans)

        } else {
            (itemBinding.rvImages.adapter as ImageAdapter).mode = if (editMode) ImageAdapter.getModeCamera() else ImageAdapter.getDefaultMode()
            (itemBinding.rvImages.adapter as ImageAdapter).setList(mediaBeans)
        }
    }


    /**
     * Builds the watermark text from view model state. For example, with recorder A and joined
     * companion names B, relUser becomes "记录：A | 同行：B".
     */
    private fun buildWaterTextConfig(): RecordWaterTextConfig {
        // 获取项目名称
        var projectName = recordViewModel.projectField.get()?.projectName ?: ""
        val patrolField = recordViewModel.missionField.get()
        // A mission, when present, replaces the project name, even if the mission's name is null,
        // which gives an empty title.
        if (patrolField != null) {
            projectName = patrolField.name ?: ""
        }

        // 构建记录人和同行人信息
        val contactsBuilder = StringBuffer()

        recordViewModel.contactField.get()?.let {
            contactsBuilder.append("记录：")
            contactsBuilder.append(it.realName ?: "")
        }

        // If there is no recorder contact but there are companions, relUser starts with " | ".
        recordViewModel.contactsField.get()?.let {
            val contactsNames = CommonUtils.joinRealNames(it)
            if (!StringUtils.isEmpty(contactsNames)) {
                contactsBuilder.apply {
                    append(" | ")
                    append("同行：")
                    append(contactsNames)
                }
            }
        }

        // 日期时间和位置信息
        var gpsString = ""
        var currentDay = ""
        var currentTime = ""

        // A missing gps or an empty recordTime leaves the location, or the day and time, as empty
        // strings.
        recordViewModel.getRecordDetail()?.let {
            if (it.gps != null) {
                gpsString = CoordinateFormatter.formatLocationWithAltitude(
                    it.gps!!.lat, it.gps!!.lng, it.gps!!.alt
                )
            }

            if (!StringUtils.isEmpty(it.recordTime)) {
                // One parsed record time gives both the day string and the time string.
                val nowTime = DateUtil.parseDateTime(it.recordTime)
                currentDay = DateUtil.formatDay(nowTime)
                currentTime = DateUtil.formatTime(nowTime)
            }
        }

        // 构建水印配置
        return RecordWaterTextConfig(
            title = projectName,
            recordTime = currentTime,
            recordDate = currentDay,
            relUser = contactsBuilder.toString(),
            loc = gpsString
        )
    }



    /**
     * Opens the preview screen for every real image in the grid, starting at the clicked position.
     */
    private fun previewMedia(index: Int, adapter: ImageAdapter) {
        // 构建预览数据列表
        val previewList = ArrayList<MediaPreviewBundle>()

        // 获取所有图片项（排除添加按钮）
        val mediaBeans = adapter.data.toMutableList().filter {
            // Leaves out entries of the camera type, which are the add-button cells rather than
            // images.
            it.type != ImageAdapter.getTypeCamera()
        }

        // When the text watermark switch is on, a config is built for each bean, so every bundle
        // reflects the view model at the time of the click.
        mediaBeans.forEach { mediaBean ->
            val previewBundle = MediaPreviewBundle(
                mediaBean = mediaBean,
                imageWaterTextConfig = if (MmkvStore.isTextWaterOpen()) buildWaterTextConfig() else null,
                enableDownload = false,
                recordTable = null,
            )
            previewList.add(previewBundle)
        }

        // 如果没有可预览的媒体，直接返回
        if (previewList.isEmpty()) {
            return
        }

        // 打开预览 Fragment
        fragment?.let { sourceFragment ->
            val args = Bundle()
            // The preview list is saved to MMKV just before navigating, so only this flag and the
            // start index travel in args.
            args.putBoolean("isSave2Collection", true)
            // 将数据存入 MMKV
            MmkvStore.saveJsonBundle(JsonUtil.toJson(previewList))
            args.putInt("index", index)
            sourceFragment.navigate("/base/MediaPreviewFragment", args, 212)
        }
    }


    /**
     * 多媒体选择回调
     *
     * 功能说明：
     * 1. 接收 PictureSelector 返回的媒体列表
     * 2. 验证文件合法性（检查路径是否可访问）
     * 3. 将可访问的文件添加到 FormFieldFill.value 中
     * 4. 提示不可访问的文件
     */
    inner class ResultCallback(
        private val adapter: BaseQuickAdapter<MediaBean, BaseViewHolder>,
        private val formField: FormField,
        private val fragment: BaseFragment<*, *>
    ) : OnResultCallbackListener<LocalMedia> {

        /**
         * A null result does nothing and adds no fill.
         */
        override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
            if (result == null) {
                return
            }

            // If the field has no fill yet, one is created and added to the record detail's
            // fields, so later picks and deletes find it.
            var fill = FormUtil.findFieldFill(recordViewModel.getRecordDetail(), formField.field_id ?: "")
            if (fill == null) {
                fill = FormFieldFill(
                    field_id = formField.field_id,
                    is_show = true,
                    name = formField.field_name,
                    type = formField.field_type,
                )
                recordViewModel.getRecordDetail()?.fields?.add(fill)
            }

            // 在 fragment 的生命周期作用域内处理选择结果
            fragment.lifecycleScope.launch {
                // err is filled on the IO dispatcher and read only after withContext returns, on
                // the launching dispatcher.
                val err = mutableListOf<String>()
                // 在 IO 线程校验文件
                val mutalbe = withContext(Dispatchers.IO) {
                    val newMediaBeans = mutableListOf<MediaBean>()
                    // Each picked item is turned into a path. Accessible files become a MediaBean
                    // with name, path, duration and mime type, while the others are collected by
                    // their available path.
                    result.forEach { item ->
                        val availablePath = item.availablePath
                        val asFile = FileUtils2.asPath(availablePath)
                        Log.e("MyResultCallback", "===$asFile")
                        if (FileUtils2.isFileAccessible(asFile)) {
                            newMediaBeans.add(MediaBean(item.fileName, asFile, item.duration, item.mimeType))
                        } else {
                            err.add(item.availablePath)
                        }
                    }
                    newMediaBeans
                }

                // Unreachable files are reported in one toast, and the accessible ones are still
                // added.
                if (err.isNotEmpty()) {
                    fragment.showToast("以下图片无法访问：$err")
                }

                // New beans go after the existing values, so the order stays aligned with the
                // grid. The outer list refresh reruns convert, which reloads the grid from this
                // fill.
                fill?.value?.addAll(mutalbe)
                adapter.notifyDataSetChanged()
                this@ImageFieldProvider.adapter?.notifyDataSetChanged()
            }
        }

        /**
         * Cancelling leaves the fill and the grid unchanged.
         */
        override fun onCancel() {

        }
    }


    private val viewType = 15

    private val layoutRes = R.layout.species_field_item_img_select2

    // 编辑模式标志（false=只读，true=编辑）
    private var editMode = editable

    /**
     * 设置编辑模式
     *
     * 更新字段的编辑状态，适用于动态切换编辑/查看模式的场景。
     * 修改后会刷新列表，确保 UI 同步。
     *
     * @param edit true 编辑模式，false 只读模式
     */
    fun setEditable(edit: Boolean) {
        // convert reads editMode, so the full refresh applies the new mode to the required marker
        // and to each grid adapter's mode.
        this.editMode = edit
        adapter?.notifyDataSetChanged()
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {

    }
}
