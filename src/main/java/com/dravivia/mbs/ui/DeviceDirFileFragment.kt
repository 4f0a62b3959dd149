/*
 * Lists the files a base station device offers and drives their download through the shared
 * MbsDirFileDownloader singleton. The device comes from the arguments in initParam. initView
 * either restores the classifies the downloader already holds or asks the view model to fetch
 * them, and the view model's live data then fills the adapter. Confirming a download registers a
 * listener whose callbacks refresh items and recompute the totals, and every recompute checks
 * whether all files have arrived so it can show a summary dialog. The cancelOnExit and
 * completionShown flags connect that check with back navigation and the dialog.
 */
package com.dravivia.mbs.ui

import app.mbs.adapter.MbsDirFilesAdapter
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SDCardUtils
import com.elranix.lib_base.base.ext.setFragmentRightText
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseBindingFragment
import com.elranix.lib_base.data.bean.mbs.LoRaProbeDevice
import com.elranix.lib_base.data.bean.mbs.MbsFileClassify
import com.elranix.lib_base.data.bean.mbs.MbsFileDownloadEvent
import com.elranix.lib_base.data.source.impl.MbsDirFileDownloader
import com.elranix.lib_base.data.source.impl.MbsFileListener
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.TextFormatUtils
import com.dravivia.mbs.R
import com.dravivia.mbs.databinding.MbsDeviceDirFileFragmentBinding
import com.dravivia.mbs.viewmodel.MbsDeviceModel
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus

@Route(path = "/mbs/MbsDeviceDirFileFragment")
class DeviceDirFileFragment : BaseBindingFragment<MbsDeviceDirFileFragmentBinding, MbsDeviceModel>() {

    /**
     * Holds the classifies that every count, size and completion test in this fragment is derived
     * from.
     */
    private val adapter: MbsDirFilesAdapter by lazy {
        MbsDirFilesAdapter()
    }

    /**
     * Set only by initParam from the "mbs" argument; while it is null, initView neither restores
     * nor fetches anything.
     */
    var device: LoRaProbeDevice? = null
        private set
    /**
     * Kept so a later registration can remove the earlier one and onDestroy can detach it from the
     * singleton.
     */
    private var downloadListener: MbsFileListener? = null
    /**
     * Becomes true once every classify is in state 3 or 4, or once all files have succeeded. It is
     * cleared when a new download is confirmed. While it is true, a back press resets the
     * downloader.
     */
    private var cancelOnExit = false
    /**
     * Stops the completion dialog from stacking up, since updateCountSummary runs on every
     * progress callback; either dialog button clears it again.
     */
    private var completionShown = false

    override fun createObserver() {
        super.createObserver()
        // The list is replaced on each result, and the bottom download bar is visible only when at
        // least one classify came back.
        mViewModel.getFileClassifyLiveDataView().observe(this) {
            dismissLoading()
            adapter.setList(it)
            if (it.isEmpty()) {
                showToast("没有可下载的文件")
            }
            binding.flBottom?.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
        }
        // Switches the page to the downloading layout: the cancel action sits in the title bar,
        // the bottom bar hides and the count summary shows.
        mViewModel.getFileClassifyDownloadLiveDataView().observe(this) {
            showDownloadBar()
            binding.flBottom?.visibility = View.GONE
            updateCountSummary()
            binding.llTop?.visibility = View.VISIBLE
        }
    }

    /**
     * Removing the previous listener first keeps exactly one listener from this fragment attached,
     * so a restarted download does not get doubled callbacks.
     */
    private fun registerDownloadListener() {
        if (downloadListener != null) {
            MbsDirFileDownloader.getInstance().removeListener(downloadListener!!)
            downloadListener = null
        }
        val listener = object : MbsFileListener {
            override fun onFileStart(classify: MbsFileClassify) {
                updateCountSummary()
                adapter.refreshItem(classify)
            }

            override fun onFileEnd(classify: MbsFileClassify) {
                // states 3 and 4 mean the classify has finished, successfully or not
                val processCount = adapter.data.count {
                    it.downloadState == 3 || it.downloadState == 4
                }
                if (processCount == adapter.data.size) {
                    EventBus.getDefault().post(MbsFileDownloadEvent(MbsFileDownloadEvent.eventTypeEnd))
                    showDownloadBar("")
                }
                updateCountSummary()
                adapter.refreshItem(classify)
            }

            override fun onFileProgress(
                classify: MbsFileClassify,
                state: Int,
                downloadProgress: Float,
                fileCount: Int,
                downloadCount: Int,
                downloadingCount: Int,
                config: Long,
                currSize: Long
            ) {
                adapter.refreshItem(classify)
                updateCountSummary()
            }

            override fun onFileError(classify: MbsFileClassify, code: Int?, message: String?) {
                // Uses the same all-finished test as onFileEnd, but here it cancels the downloader
                // instead of posting the end event, and it does not refresh the count summary.
                val processCount = adapter.data.count {
                    it.downloadState == 3 || it.downloadState == 4
                }
                if (processCount == adapter.data.size) {
                    showDownloadBar("")
                    MbsDirFileDownloader.getInstance().cancel()
                }
                adapter.refreshItem(classify)
            }
        }
        downloadListener = listener
        MbsDirFileDownloader.getInstance().addListener(listener)
    }

    /**
     * The click handler resets the downloader, posts a cancel event, brings back the bottom bar,
     * zeroes the counter and refetches the file list for the device. It then replaces its own
     * title text and empties the adapter until the new list arrives through the observer.
     */
    private fun showDownloadBar(text: String = "取消下载") {
        setFragmentRightText(text,R.color.errorColor) {
            MbsDirFileDownloader.getInstance().reset()
            EventBus.getDefault().post(MbsFileDownloadEvent(MbsFileDownloadEvent.eventTypeCancel))
            binding.llTop?.visibility = View.GONE
            binding.flBottom.visibility = View.VISIBLE
            binding.tvCurrDownloadCount.text = "0"
            showLoading()
            device?.let { mViewModel.getMbsFile(it) }
            showDownloadBar("")
            adapter.setList(null)
        }
    }

    private fun updateCountSummary() {
        // For example, classifies with 10 and 5 files, of which 4 and 5 succeeded, show "9" and
        // "/15)".
        val totalCount = adapter.data.fold(0) { acc, item ->
            acc + item.mbsTotalFileCount
        }

        val downloadCount = adapter.data.fold(0) { acc, item ->
            acc + item.downloadedSuccessCount
        }

        val totalSize = adapter.data.fold(0F) { acc, item ->
            acc + item.mbsTotalFileSizeMb
        }

        binding?.apply {
            tvTotalCount?.text = "/${totalCount})"
            tvCurrDownloadCount?.text = "$downloadCount"
        }

        // Runs after every summary update, so completion is detected from the same callbacks that
        // refresh the counts.
        checkDownloadCompletion()
    }

    override fun initView() {
        super.initView()
        setFragmentTitle("基站文件")
        binding.apply {
            tvDownload.clickWithTrigger {
                // The checks run in order: a running download is refused, then the free space is
                // checked, and only then does the confirmation dialog open.
                if(MbsDirFileDownloader.getInstance().isRunning){
                    showToast("正在下载，请先取消")
                    return@clickWithTrigger
                }
                var totalSize = 0F
                adapter.data.forEach {
                    totalSize += it.mbsTotalFileSizeMb
                }
                // Sizes are in MB and are scaled to bytes before the check, e.g. 100 MB becomes
                // 104857600, which must not exceed 95% of SDCardUtils.getExternalAvailableSize().
                if (totalSize * 1024 * 1024 > SDCardUtils.getExternalAvailableSize() * 0.95){
                    showToast("下载所需要的空间超过可用空间的95%，请先清存储理空间")
                    return@clickWithTrigger
                }

                showDownloadConfirmDialog()
            }
            rv.layoutManager = LinearLayoutManager(requireContext())
            rv.adapter = adapter

            // Classifies still held by the downloader, for example from an earlier visit, are
            // shown instead of fetched. If that download is still running, the listener is
            // attached again so progress keeps updating; otherwise the button offers a fresh
            // download.
            device?.let {
                val data = MbsDirFileDownloader.getInstance().getClassifies()
                if (data.isNotEmpty()) {
                    adapter.setList(data)
                    binding.llTop?.visibility = View.VISIBLE
                    updateCountSummary()
                    if (MbsDirFileDownloader.getInstance().isRunning) {
                        binding.flBottom?.visibility = View.GONE
                        showDownloadBar()
                        registerDownloadListener()
                    } else {
                        showDownloadBar("")
                        binding.flBottom?.visibility = View.VISIBLE
                        binding.tvDownload.text = "重新下载"
                    }
                } else {
                    if (TextUtils.isEmpty(it.ip)) {
                        showToast("基站连接已断开")
                        // Because let and apply are inline, this return leaves initView itself, so
                        // neither loading nor a fetch starts without an ip.
                        return
                    }
                    showLoading()
                    mViewModel.getMbsFile(it)
                }
            }
        }
    }

    /** Read when the fragment is created, before initView loads the station's files. */
    override fun initParam() {
        super.initParam()
        val args = arguments
        if (args != null) {
            args.getSerializable("mbs")?.let {
                // An argument of any other Serializable type makes this cast throw a
                // ClassCastException.
                device = it as LoRaProbeDevice
            }
        }
    }

    override fun onReLoadPageData() {
        super.onReLoadPageData()
    }

    override fun onBackPress(): Boolean {
        // The cancel event is posted only after the singleton is reset, and both happen before the
        // default back handling.
        if (cancelOnExit) {
            MbsDirFileDownloader.getInstance().reset()
            EventBus.getDefault().post(MbsFileDownloadEvent(MbsFileDownloadEvent.eventTypeCancel))
        }

        return super.onBackPress()
    }

    override fun onDestroy() {
        // Detaching here stops the singleton from calling back into this fragment's views after it
        // is destroyed.
        downloadListener?.let { MbsDirFileDownloader.getInstance().removeListener(it) }
        downloadListener = null
        super.onDestroy()
    }
    //用户确认
    private fun showDownloadConfirmDialog(){
        // Outside touches do not close the dialog. On confirm, the listener is registered before
        // the view model starts the download, so the first callbacks are not missed, and the
        // dialog's checked option is passed through.
        XPopup.Builder(requireContext()).dismissOnTouchOutside(false).isDestroyOnDismiss(true)
            .asCustom( MbsFileDownloadConfirmPopup(requireContext(), onCancel = {

            }
                , onConfirm = {checked->
                    EventBus.getDefault().post(MbsFileDownloadEvent(MbsFileDownloadEvent.eventTypeStart))
                    registerDownloadListener()
                    cancelOnExit = false
                    mViewModel.starMbsFileDownload(adapter.data,checked)
                }
            )).show()
    }

    private fun checkDownloadCompletion() {
        var finishCount = 0
        var failedCount = 0
        var totalCount = 0
        var downloadCount = 0
        var totalSize = 0F
        var errorCount = 0
       // A single pass counts classifies in state 3 and in state 4 and sums the file counts,
       // successes, failures and sizes.
       adapter.data.forEach { classify ->
            if(classify.downloadState == 3){
                finishCount ++
            }else if(classify.downloadState == 4){
                failedCount ++
            }
            totalCount += classify.mbsTotalFileCount
            downloadCount += classify.downloadedSuccessCount
            totalSize += classify.mbsTotalFileSizeMb
            errorCount += classify.downloadedFailCount
        }

        // Every classify has ended, whether it succeeded or failed, so leaving the page will reset
        // the downloader.
        if (adapter.data.size == finishCount + failedCount){
            cancelOnExit = true
        }

        // Completion means the number of successful files equals the number of files listed,
        // regardless of classify states.
        if(totalCount == downloadCount){
            showDownloadBar("")
            if(completionShown)return
            cancelOnExit = true
            completionShown = true

            var totalSpeed = 0.0
            adapter.data.forEach { classify ->
                val _timeSeconds = (classify.endDownloadTime - classify.startDownloadTime) / 1000.0
                totalSpeed += (classify.downloadedSize / (1024.0 * 1024.0)) / _timeSeconds
            }

            // The figure shown is the mean of the per-classify speeds, not the total bytes divided
            // by the total time.
            val avgSpeed = totalSpeed / adapter.data.size

            var timeSpeed = TextFormatUtils.truncateDecimals(avgSpeed.toString(),2)
            val details = StringBuffer()
            // Sizes are summed in MB; above 1024 they switch to G, so 1536 MB becomes 1536 / 1024
            // = 1.5 before truncation.
            val avgSize = if(totalSize > 1024){
                TextFormatUtils.truncateDecimals((totalSize / 1024).toString(),2)+"G"
            }else{
                TextFormatUtils.truncateDecimals(totalSize.toString(),2)+"M"
            }
            details.append("本次下载文件数").append(downloadCount)
                .append(",文件总大小").append(avgSize)
                .append(",平均传输速度").append(timeSpeed).append("M/s")
                .append(",文件保存路径sdcard/Download/${device?.sn}/")
            // The confirm button opens the download directory. Both buttons clear completionShown
            // so that a later completed download can show the dialog again.
            XPopup.Builder(context).isDestroyOnDismiss(true)
                .asConfirm("下载完成",details.toString(),"忽略","去查看", {
                    completionShown = false
                    CommonUtils.openDownloadDirectory(requireContext())

                }, { completionShown = false }, false, R.layout.base_comfirm_dialog)
                .show()
        }


    }


}
