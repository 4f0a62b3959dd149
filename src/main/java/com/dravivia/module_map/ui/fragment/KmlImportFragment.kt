/*
 * Shows the markers parsed from an imported KML file as a list, lets the user tick markers of one
 * type and give them a type and classification in one go, edit single markers, and submit every
 * marker that has upload data. The view model parses the file from the Uri in the arguments and
 * delivers the list through resultHolder. Row taps and child-view taps toggle selection or open
 * the marker editor. Rows of a type with a null uploadMarkerBean act as group headers. Their
 * checked flag follows whether every uploadable row of that type is ticked. Submission counts the
 * pending markers and closes the screen when that many completion events have arrived.
 */
package com.dravivia.module_map.ui.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.UploadMarkerBean
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.mvvm.ui.ContainerFmActivity
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.widget.map.MarkerItem
import com.dravivia.module_map.R
import com.dravivia.module_map.adapter.KmlImportAdapter
import com.dravivia.module_map.databinding.MapFragmentKmlImportBinding
import com.dravivia.module_map.viewmodel.KmlImportViewModel
import com.google.gson.Gson
import app.ui.list.LineDividerDecoration

@Route(path = "/map/KmlImportFragment")
class KmlImportFragment : BaseFragment<MapFragmentKmlImportBinding, KmlImportViewModel>() {
    lateinit var mAdapter: KmlImportAdapter
    private var kmlUri: Uri? = null
    /**
     * The marker open in the editor and its adapter position, kept so the result with request code
     * 113 in onActivityResult is written back to the same row.
     */
    private var editingMarker: MarkerItem? = null
    private var editingPosition: Int = 0
    //待提交的标注数量
    private var pendingCount = 0
    //已提交完成的数量
    private var finishedCount = 0

    private lateinit var settingLauncher: ActivityResultLauncher<Intent>
    /**
     * A row tap only acts on rows with upload data. When the adapter's batch type equals this
     * row's type, the tap flips the row checkbox and updates the header. Otherwise it opens the
     * marker editor for this row.
     */
    private val onItemClick = { adapter: BaseQuickAdapter<*, *>, _: View, position: Int ->
        val item: MarkerItem = mAdapter.data[position] as MarkerItem
        if (item.uploadMarkerBean != null) {
            if (mAdapter.markerType == item.markerType) {
                val cb = adapter.getViewByPosition(position, R.id.cb_select)
                if (cb != null) {
                    val checkbox = (cb as CheckBox)
                    checkbox.isChecked = !checkbox.isChecked
                    item.checked = checkbox.isChecked
                    checkUnuploaded(item.markerType, item.checked && isAllCheckedOf(item.markerType))
                }
                mAdapter.notifyDataSetChanged()
            } else {
                editingMarker = item
                editingPosition = position
                val bun = Bundle().apply {
                    putInt("marker_type", item.markerType)
                    // The bean travels as JSON saved in MmkvStore under "marker_new"; the bundle
                    // carries only that key name, not the JSON.
                    val markerNew = Gson().toJson(item.uploadMarkerBean)
                    MmkvStore.put("marker_new", markerNew)
                    putString("marker_new", "marker_new")
                }
                startFragmentForResult("/map/MarkerInfoFragment", bun, 113)
            }
        }
    }

    private val onChildItemClick = { _: BaseQuickAdapter<*, *>, view: View, position: Int ->
        val item = mAdapter.data[position] as MarkerItem
        when (view.id) {
            R.id.tv_setting -> {
                val tv = view as TextView
                // The button label decides the direction. A label of "批量设置" enters batch mode for
                // the row's type, showing the type-setting button and hiding cancel/submit. Any
                // other label leaves batch mode by setting markerType back to 0.
                if (tv.text == "批量设置") {
                    mAdapter.markerType = item.markerType
                    binding.tvSettingType.visibility = View.VISIBLE
                    binding.llBtmContainerCancelOk.visibility = View.GONE
                } else {
                    mAdapter.markerType = 0
                    binding.tvSettingType.visibility = View.GONE
                    binding.llBtmContainerCancelOk.visibility = View.VISIBLE
                }
                mAdapter.notifyDataSetChanged()
            }

            // Select-all gives every row of the same type, header included, the state of the
            // tapped checkbox.
            R.id.cb_all -> {
                val checkBox = view as CheckBox
                mAdapter.data.forEach {
                    if (it.markerType == item.markerType) {
                        it.checked = checkBox.isChecked
                    }
                }
                mAdapter.notifyDataSetChanged()
            }

            R.id.cb_select -> {
                item.let {
                    if (it.markerType == item.markerType && it.uploadMarkerBean != null) {
                        it.checked = (view as CheckBox).isChecked
                        checkUnuploaded(it.markerType, it.checked && isAllCheckedOf(it.markerType))
                    }
                }
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * A cancelled result returns without touching batch mode. An OK result applies the returned
     * classification to the ticked rows when a "key" extra is present, then leaves batch mode in
     * either case.
     */
    private fun onSettingResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return

        val data = result.data
        if (data != null) {
            val type: String = data.getStringExtra("type") ?: ""
            val classify = data.getStringExtra("key")
            if (classify != null) {
                applyTypeAndClassify(classify, type)
            }
        }
        resetSettingMode()
    }

    /**
     * Headers are excluded, so this is true only if a real uploadable row of the type is ticked.
     */
    private fun isAnyChecked(markerType: Int): Boolean =
        mAdapter.data.any { it.markerType == markerType && it.uploadMarkerBean != null && it.checked }

    /**
     * True when no uploadable row of the type is unticked, which also holds when the type has no
     * uploadable rows at all.
     */
    private fun isAllCheckedOf(markerType: Int): Boolean =
        mAdapter.data.none { it.markerType == markerType && it.uploadMarkerBean != null && !it.checked }

    private fun resetSettingMode() {
        mAdapter.markerType = 0
        mAdapter.notifyDataSetChanged()
        binding.tvSettingType.visibility = View.GONE
        binding.llBtmContainerCancelOk.visibility = View.VISIBLE
    }

    // 同步该类型下未上传条目（分组头）的选中状态
    private fun checkUnuploaded(markerType: Int, isAllChecked: Boolean) {
        // Only the first row of the type without upload data is updated; if there is none, nothing
        // changes.
        mAdapter.data.firstOrNull {
            it.markerType == markerType && it.uploadMarkerBean == null
        }?.let {
            it.checked = isAllChecked
        }
    }

    /**
     * Acts on rows ticked under the current batch type, clearing their old classify first.
     * Example: markerType 2 with classify " A / B " gives ["线", "A", "B"]; a markerType other than
     * 1–3 gets no prefix.
     */
    private fun applyTypeAndClassify(classify: String, type: String) {
        mAdapter.data.forEach {
            if (it.markerType == mAdapter.markerType && it.uploadMarkerBean != null && it.checked) {
                it.uploadMarkerBean?.apply {
                    this.type = type
                    this.classify.clear()
                    when (it.markerType) {
                        1 -> this.classify.add("点")
                        2 -> this.classify.add("线")
                        3 -> this.classify.add("面")
                    }
                    this.classify.addAll(classify.trim().split(" / "))
                }
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    override fun initView() {
        setFragmentTitle("KML导入")
        mAdapter = KmlImportAdapter()
        with(binding.rvKmlImport) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = mAdapter
            addItemDecoration(LineDividerDecoration(context, LineDividerDecoration.LineDrawMode.HORIZONTAL))
        }
        // Parsing starts only when a Uri came in the arguments; its result arrives through
        // resultBus in observeData.
        if (context != null) {
            kmlUri?.let { uri -> viewModel.importKml(uri, requireContext()) }
        }

        mAdapter.setOnItemClickListener(onItemClick)
        mAdapter.setOnItemChildClickListener(onChildItemClick)
        bindActions()
    }

    // The file is read in initView, which the base fragment runs before initData.
    override fun initArguments() {
        super.initArguments()
        // A missing "uri" argument leaves kmlUri null, so initView parses nothing.
        arguments?.getParcelable<Uri>("uri")?.let {
            kmlUri = it
        }
    }

    override fun initData() {
        super.initData()

        // The launcher must be registered before the fragment is started. Clicking the
        // type-setting button before this runs would hit an uninitialized lateinit.
        settingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onSettingResult(it)
        }
    }

    override fun observeData() {
        // An empty parse result shows a failure toast and pops the fragment.
        viewModel.resultHolder.resultBus.observe(this) {
            if (it.isEmpty()) {
                showToast("解析文件失败")
                pop()
            }
            mAdapter.setList(it)
        }

        viewModel.markerEvents.voidBus.observe(this) {
            //判断是否全部提交完成
            if (pendingCount == (++finishedCount)) {
                viewModel.dismissLoading()
                pop()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != 113 || resultCode != Activity.RESULT_OK || data == null) return
        data.getSerializableExtra("bean")?.let {
            // If no marker was remembered as the one being edited, the result is dropped.
            val marker = editingMarker ?: return
            val bean = (it as UploadMarkerBean).apply {
                // The returned bean replaces the row's bean, but its json_data is taken from the
                // old bean.
                json_data = (marker.uploadMarkerBean?.json_data)
            }

            marker.uploadMarkerBean = bean
            mAdapter.notifyItemChanged(editingPosition)
        }
    }

    private fun bindActions() {
        binding.tvCancel.clickWithTrigger {
            pop()
        }

        binding.tvSubmit.clickWithTrigger {
            val beans = mAdapter.data
            val itemList = beans.filter { it.uploadMarkerBean != null }
            // Submission is refused, with a toast naming the first offending row, if any
            // uploadable row has a null or empty classify.
            for (it in itemList) {
                if (it.uploadMarkerBean?.classify.isNullOrEmpty()) {
                    showToast("${it.title} 未设置 类型，请设置")
                    return@clickWithTrigger
                }
            }

            viewModel.showLoading("正在提交...")

            // Counters are reset before submitting so the check in observeData starts fresh.
            // pendingCount equals the number of submit calls in the loop below.
            finishedCount = 0
            pendingCount = beans.count { it.uploadMarkerBean != null }
            for (it in beans) {
                val marker = it.uploadMarkerBean ?: continue
                viewModel.submit(marker, null)
            }
        }

        binding.tvSettingType.clickWithTrigger {
            // The settings screen opens only when at least one row of the batch type is ticked,
            // and it receives the current markerType as "type".
            if (!isAnyChecked(mAdapter.markerType)) {
                ToastUtils.showLong("最少需要选中一项")
                return@clickWithTrigger
            }
            settingLauncher.launch(
                Intent(context, ContainerFmActivity::class.java).apply {
                    putExtra("fragment", "/map/KmlSettingTypeFragment")
                    putExtra("bundle", Bundle().apply { putInt("type", mAdapter.markerType) })
                },
            )
        }
    }
}
