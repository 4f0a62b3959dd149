/*
 * Shows track records in two tabbed pages, "我的" and the team page "所有人", and lets the user filter
 * them or import a track file. Both pages share one FilterParam, seeded from the fragment
 * arguments and replaced by the filter drawer's result. It is pushed to each page through
 * applyFilter, both after a filter change and on a reload event. An import goes from the document
 * picker to the activity result callback. It then runs on an IO coroutine that checks the size,
 * copies the file to cache and detects its type, then opens KmlFileToTrackFragment with the copied
 * path.
 */
package com.dravivia.module_map.ui.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.adapter.FragmentStateListAdapter
import com.elranix.lib_base.base.ext.setFragmentRightIcon
import com.elranix.lib_base.base.ext.setFragmentRightText
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.FilterParam
import com.elranix.lib_base.databinding.BaseVpTabLayoutBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.event.UpdateEvent
import com.elranix.lib_base.extension.runOnMain
import com.elranix.lib_base.util.FileUtils2
import com.blankj.utilcode.util.FileUtils
import com.elranix.lib_base.xml.TrackFileParser
import com.dravivia.module_map.R
import com.dravivia.module_map.ui.RecordListDrawerPop
import com.dravivia.module_map.viewmodel.TrackRecordViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.XPopup
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.lxj.xpopup.enums.PopupPosition

/**
 * 轨迹列表
 */
@Route(path = "/map/TrackRecordsTabListFragment")
class TrackRecordsTabListFragment : BaseFragment<BaseVpTabLayoutBinding, TrackRecordViewModel>() {

    /**
     * Read from the "task_id" argument and copied into each page's arguments.
     */
    var taskId: String? = null//任务ID
    /**
     * Passed on to each page and to the filter drawer.
     */
    var missionProjType: String? = null
    /**
     * Registered in initParam; launchFileSelector fails with an uninitialized-property error if
     * called before that.
     */
    lateinit var fileSelectLauncher: ActivityResultLauncher<Intent>
    /**
     * Set while the background import runs; every return path of that coroutine clears it.
     */
    var importing = false
    /**
     * Shared filter; the drawer replaces the whole object rather than editing it.
     */
    var filterParam = FilterParam.newFilterParam()
    /**
     * Pages in tab order: index 0 is the personal page and index 1 is the team page. The same list
     * backs the pager adapter.
     */
    val fragments: MutableList<BaseFragment<*, *>> = ArrayList()

    override fun initView() {
        super.initView()
        setFragmentTitle("轨迹列表")
        setFragmentRightIcon(R.mipmap.icon_screen_black) { showFilterDrawer() }
        setFragmentRightText("导入") { launchFileSelector() }
        binding.run {
            val tabTitles = listOf("我的", "所有人")
            // Cleared so that running initView again does not append a second set of pages.
            fragments.clear()
            for (i in 0 until tabTitles.size) {
                // A page the pager restored with this fragment (its tag is "f" and its position) is
                // reused, so applyFilter reaches the page that is shown.
                fragments.add(childFragmentManager.findFragmentByTag("f$i") as? TrackRecordsListFragment ?: createPageFragment(i))
            }
            // Swiping is off, so pages change only through the tabs.
            viewPager2.isUserInputEnabled = false
            viewPager2.adapter = FragmentStateListAdapter(childFragmentManager, lifecycle, fragments)
            if (fragments.size > 0) {
                // Caps the limit at three; with the two pages here it is 2, so both pages stay
                // created and can receive applyFilter.
                viewPager2.offscreenPageLimit =
                    if (fragments.size <= 3) fragments.size else 3
            }
            tab.tabMode = TabLayout.MODE_FIXED
            // Titles come from tabTitles by position, which matches the page order in fragments.
            TabLayoutMediator(tab, viewPager2) { tab, int ->
                bindTabTitle(tabTitles, tab, int)
            }.attach()
        }
        // A TYPE_RELOAD event re-sends the current filter to every list page; other event types
        // are ignored.
        LiveBusCenter.observeUpdateEvent(this) { updateEvent ->
            if (updateEvent.type == UpdateEvent.TYPE_RELOAD) {
                for (fragment in fragments) {
                    if (fragment is TrackRecordsListFragment) {
                        fragment.applyFilter(filterParam)
                    }
                }
            }
        }
    }

    override fun initParam() {
        super.initParam()
        // Without arguments the filter stays at its new, empty state and no ids are set.
        arguments?.let {
            taskId = it.getString("task_id")
            taskId?.also {
                // The task id narrows the shared filter, and it is also passed to each page in
                // createPageFragment, as is the project id.
                filterParam.missionIds.add(it)
            }
            // The project id narrows the shared filter as well.
            it.getString("project_id")?.also {
                filterParam.projIds.add(it)
            }
            missionProjType = it.getString("type_mission_proj")
        }
        // Activity result callers must be registered before the fragment is started. A cancelled
        // or failed result does nothing.
        fileSelectLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            // The picked document's Uri may be null, which leads to a "读取失败" toast.
            checkAndOpenImportUi(it.data?.data)
        }
    }

    private fun checkAndOpenImportUi(uri: Uri?) {
        if (uri == null) {
            showToast("读取失败")
            return
        }
        // Work runs on the IO dispatcher, and each toast, loading dialog or navigation is wrapped
        // in runOnMain.
        lifecycleScope.launch(Dispatchers.IO) {
            importing = true
            runOnMain {
                showLoading("预处理中...")
            }
            // -1 means the size is unknown. An AssetFileDescriptor also reports -1 when its length
            // is unknown, and then the size limit is skipped.
            var fileSize = -1L
            try {
                requireActivity().contentResolver.openAssetFileDescriptor(uri, "r")?.use {
                    fileSize = it.length
                }
                // 文件大小超过5M时不导入
                if (fileSize != -1L && fileSize > 5 * 1024 * 1024) {
                    runOnMain {
                        dismissLoading()
                        showToast("不支持超过5M大小的文件")
                        launchFileSelector()
                    }
                    importing = false
                    return@launch
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A failure to open the stream becomes null and is reported as a read failure.
            val input = try {
                requireActivity().contentResolver.openInputStream(uri)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (input == null) {
                runOnMain {
                    dismissLoading()
                    showToast("读取失败")
                }
                importing = false
                return@launch
            }
            input.use {
                // Uses external cache, or internal cache when that is null. The name is the
                // current time in milliseconds plus ".xml", whatever the file's real format.
                val dstPath = (requireActivity().externalCacheDir ?: requireActivity().cacheDir).absolutePath + File.separator +
                        System.currentTimeMillis() + ".xml"
                // If the copy fails, the user gets a toast and the picker is not reopened.
                if (!FileUtils2.writeStreamToFile(it, dstPath)) {
                    runOnMain {
                        dismissLoading()
                        showToast("读取失败")
                    }
                    importing = false
                    return@launch
                }
                val parser = TrackFileParser()
                // Detection reads the cached copy, not the original Uri.
                val fileType = parser.detectFileType(dstPath)
                if (fileType == TrackFileParser.FileType.UN_KNOWN) {
                    runOnMain {
                        dismissLoading()
                        showToast("仅支持两步路/GPX轨迹文件")
                        launchFileSelector()
                    }
                    // The unusable copy is removed before returning.
                    FileUtils.delete(dstPath)
                    importing = false
                    return@launch
                }
                importing = false
                runOnMain {
                    dismissLoading()
                    // The target screen receives only the cached copy's path under "file_path".
                    startContainerActivity(
                        "/map/KmlFileToTrackFragment",
                        Bundle().also { bundle ->
                            bundle.putString("file_path", dstPath)
                        })
                }
            }
        }
    }

    private fun createPageFragment(i: Int): BaseFragment<*, *> {
        // Position 1 is the team page; any other position gives the personal page.
        val isTeam = i == 1
        val fragment = TrackRecordsListFragment()
        fragment.arguments = Bundle().also {
            it.putBoolean("is_team", isTeam)
            it.putString("task_id", taskId)
            // The project id is read again from this fragment's arguments rather than from a
            // field.
            it.putString("project_id", arguments?.getString("project_id"))
            it.putString("type_mission_proj", missionProjType)
        }
        return fragment
    }

    private fun launchFileSelector() {
        // Any openable document of any MIME type can be picked, so file format checks happen only
        // after the copy.
        val i = Intent(Intent.ACTION_OPEN_DOCUMENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "*/*"
        fileSelectLauncher.launch(Intent.createChooser(i, "Select a file"))
    }

    private fun showFilterDrawer() {
        XPopup.Builder(context).popupPosition(PopupPosition.Right)
            .asCustom(
                RecordListDrawerPop(
                    this,
                    { result ->
                        result?.let {
                            filterParam = it
                            filterParam?.also {
                                for (fragment in fragments) {
                                    if (fragment is TrackRecordsListFragment) {
                                        fragment.applyFilter(filterParam)
                                    }
                                }
                            }
                        }
                    },
                    filterParam, viewModel, missionProjType = missionProjType
                )
            )
            .show()
    }

    private fun bindTabTitle(tabTitles: List<String>, tab: TabLayout.Tab, i: Int) {
        // The index is always valid here because tabs and pages are both built from the two-entry
        // title list.
        tab.text = tabTitles[i]
    }
}
