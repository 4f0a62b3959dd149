/*
 * Form for reporting a problem with a track: the user picks one or more problem types, writes a
 * remark, attaches kml/kmz files and submits. Dictionary entries are requested in initView and
 * arrive through feedbackTypes, where only child entries are kept as choices for the type popup.
 * Submitting requires a network connection and at least one selected type. It then shows a loading
 * state and passes uuid (read from the "uuid" argument), the types, the remark and the attached
 * files to the view model. submitFinished then dismisses the loading state and closes the screen
 * on success. Files come from a system picker with request code 0x82 and are filtered by extension
 * when the result returns.
 */
package com.dravivia.module_map.ui.fragment

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.adapter.BaseFileAdapter
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.popwindow.MultiOpPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.FileUtils2
import com.elranix.lib_base.widget.DebouncedTextWatcher
import com.dravivia.module_map.R
import com.dravivia.module_map.databinding.MapTrackFeedbackFragmentBinding
import com.dravivia.module_map.viewmodel.TrackRecordViewModel
import com.lxj.xpopup.XPopup

/**
 * 轨迹异常反馈
 */
@Route(path = "/map/TrackFeedbackFragment")
class TrackFeedbackFragment : BaseFragment<MapTrackFeedbackFragmentBinding, TrackRecordViewModel>() {
    override fun shouldKeepTitleBar(): Boolean {
        return true
    }

    private var fileAdapter: BaseFileAdapter<MediaBean>? = null
    /**
     * All choices offered in the type popup; filled only by the feedbackTypes observer.
     */
    private val childTypes = mutableListOf<com.elranix.lib_base.data.ormlite_db.table.SystemDict>()
    /**
     * Current selection; fully replaced each time the popup is confirmed.
     */
    private var selectedTypes = ArrayList<com.elranix.lib_base.data.ormlite_db.table.SystemDict>()
    /**
     * Stays empty when no "uuid" argument is given and is passed to the submission unchanged.
     */
    private var uuid: String = ""


    override fun initView() {
        super.initView()
        setFragmentTitle("轨迹反馈")
        viewModel.getTrackFeedbackDictData(SystemDict.DIC_CODE_TRACK_FEEDBACK_TYPE)

        //文件选择
        binding.rvFile.isNestedScrollingEnabled = false
        binding.rvFile.layoutManager = LinearLayoutManager(requireContext())
        fileAdapter = FileAdapter()
        binding.rvFile.adapter = fileAdapter
        // Any child click on a row removes that file from the list that is later submitted.
        fileAdapter?.setOnItemChildClickListener { adapter, view, position ->
            fileAdapter?.removeAt(position)
        }
        binding.etRemark.addTextChangedListener(object : DebouncedTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                //备注
                val length = s?.toString()?.length ?: 0
                // The counter only displays the count against 200; for example, 37 characters
                // shows "37/200".
                val text = "${length}/200"
                binding.etRemarkLen.text = text
            }
        })
        binding.tvType.clickWithTrigger {
            //弹出
            val mList = ArrayList<MultiOpPopup.MultiOpBean<SystemDict>>()
            childTypes.forEach { item ->
                val check = selectedTypes.any { item.did == it.did }
                mList.add(MultiOpPopup.MultiOpBean(item.dic_value ?: "", check, item))
            }

            XPopup.Builder(requireContext())
                .dismissOnTouchOutside(true)
                .autoFocusEditText(false)
                .autoOpenSoftInput(false)
                .asCustom(
                    MultiOpPopup(
                        requireContext(),
                        null,
                        null,
                        confirmCallback = { list: List<SystemDict?> ->
                            selectedTypes.clear()
                            selectedTypes.addAll(list.filterNotNull())
                            binding.tvType.text = CommonUtils.joinDicValues(selectedTypes)
                        },
                        null,
                        title = "异常类型",
                        datas = mList
                    )
                )
                .show()
        }
        binding.tvCancel.clickWithTrigger {
            popBack()
        }
        binding.tvBtn.clickWithTrigger {
            if (NetworkUtils.isConnected()) {
                if (selectedTypes.isEmpty()) {
                    showToast("请选择异常类型")
                } else {
                    showLoading()
                    viewModel.uploadMediaAndSubmitFeedback(uuid, selectedTypes, binding.etRemark.text.toString(), fileAdapter?.data)
                }
            } else {
                showToast(getString(R.string.net_work_disable))
            }
        }
        binding.llUpload.clickWithTrigger {
            try {
                val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                    // Any file type can be picked here; only kml and kmz files are kept, in
                    // onActivityResult.
                    type = "*/*"
                    addCategory(Intent.CATEGORY_OPENABLE)
                    val mimeTypes = arrayOf("*/kml", "*/kmz")
                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                }
                startActivityForResult(intent, 0x82)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun readArguments() {
        super.readArguments()
        arguments?.let {
            uuid = it.getString("uuid") ?: ""
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.submitFinished.observe(this) {
            dismissLoading()
            // A false or null result keeps the user on the form, with the loading state already
            // dismissed.
            if (it == true) {
                // 上传成功，返回
                popBack()
            }
        }

        viewModel.feedbackTypes.observe(this) { data ->
            if (data != null) {
                // Keeps only entries whose parent_id is non-empty and not "0", so top-level
                // entries never become choices.
                childTypes.addAll(data.filter { it.parent_id != "0" && !TextUtils.isEmpty(it.parent_id) })
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 0x82 matches the request code used by the upload button.
        if (data != null && requestCode == 0x82) {
            FileUtils2.getPathsFromIntent(data)?.let { paths ->
                val mData = ArrayList<MediaBean>()
                paths.forEach { path ->
                    val media = MediaBean(FileUtils.getFileName(path), path)
                    // The name is lowercased, so "Route.KMZ" passes the extension check the same
                    // as "route.kmz".
                    val ext = media.name?.lowercase()
                    if (ext?.endsWith("kml") == true
                        || ext?.endsWith("kmz") == true) {
                        //支持文件格式
                        mData.add(media)
                    }
                }
                // addData appends, so files from several picks build up in one list.
                fileAdapter?.addData(mData)
            }
        }
    }

    /**
     * Each row shows only the file name, in tv_file_name.
     */
    private class FileAdapter: BaseFileAdapter<MediaBean>(true) {
        override fun convert(holder: BaseViewHolder, item: MediaBean) {
            holder.setText(R.id.tv_file_name, item.name ?: "")
        }
    }
}
