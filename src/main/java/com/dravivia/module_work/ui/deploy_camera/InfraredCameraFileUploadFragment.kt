/*
 * Shows and drives the upload of picked image and video files for one deploy position and its
 * selected camera. Settings come from the fragment arguments and a JSON camera list read from
 * MmkvStore. When no position uuid was passed, they are rebuilt from the first task already held
 * by OssInfraredUploader. Picked URIs go to the view model, and its devicesListEvent returns task
 * objects that are merged into the adapter and queued for upload. Uploader callbacks find the
 * matching row by task tag and absolute path and update that row in place. The tag joins the
 * position uuid and the camera uuid, so changing the camera cancels all uploader tasks and clears
 * the list.
 */
package com.dravivia.module_work.ui.deploy_camera

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DeployCameraBean
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.server.InfraredCameraOssFile
import com.elranix.lib_base.server.OssInfraredUploader
import com.elranix.lib_base.server.UploadCallback
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.widget.DebouncedTextWatcher
import com.elranix.lib_base.widget.NumberEditText
import com.dravivia.module_work.R
import com.dravivia.module_work.adapter.InfraredFileUploadAdapter
import com.dravivia.module_work.databinding.WorkFragmentInfraredCameraFileUploadBinding
import com.dravivia.module_work.viewmodel.InfraredCameraViewModel
import com.lxj.xpopup.XPopup
import java.io.File

@Route(path = "/device/InfraredCameraFileUploadFragment")
class InfraredCameraFileUploadFragment : BaseFragment<WorkFragmentInfraredCameraFileUploadBinding, InfraredCameraViewModel>() {

    /**
     * Holds the rows shown on screen; it stays null until initView builds it, so every use goes
     * through a safe call.
     */
    private var fileAdapter: InfraredFileUploadAdapter? = null

    /**
     * Registered in onAttach because the Activity Result API needs registration before the
     * fragment reaches STARTED; launching before that fails.
     */
    private var filePickerLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * The camera the uploads belong to; its uuid is the second half of the task tag, and the
     * add-file button refuses to open the picker while it is null.
     */
    private var deployCamera: DeployCameraBean? = null
    private var positionUuid: String? = null
    private var positionId: String? = null
    private var deployTitle: String? = null
    /**
     * The candidate cameras; their device uuids feed getDevices, and the camera popup resolves a
     * picked Device back to one of these beans.
     */
    private var deployCameras: List<DeployCameraBean>? = null
    private var uploadListener: UploadCallback? = null
    /**
     * Filled by deployListEvent; it is appended on every event and never cleared, and it supplies
     * the entries of the camera popup.
     */
    private var cameraList = arrayListOf<Device>()
    /**
     * Starts at 30 * 60 = 1800; it is replaced by the edit text or by a restored task, and copied
     * onto every row.
     */
    private var groupTime: Long = 30L * 60
    /**
     * Only compared against "DeploysFragment" in onDestroy to decide whether leaving cancels the
     * queue.
     */
    private var fromUiInfo = ""
    private var animalAi = true

    override fun initView() {
        super.initView()
        setFragmentTitle("影像文件上传")

        // Rewrites both flags on every existing row, so rows added earlier also follow the newest
        // setting, not just later picks.
        requireBinding().swEmptyCamera.setOnCheckedChangeListener { _, isChecked ->
            animalAi = isChecked
            fileAdapter?.data?.forEach { item ->
                item.apply {
                    this.isAnimalAi = this@InfraredCameraFileUploadFragment.animalAi
                    this.groupTime = this@InfraredCameraFileUploadFragment.groupTime
                }
            }
        }
        requireBinding().etGroupTime.configure(
            NumberEditText.InputMode.number,
            0,
            1.0,
            Int.MAX_VALUE.toDouble()
        )
        requireBinding().etGroupTime.addTextChangedListener(object : DebouncedTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                val input = requireBinding().etGroupTime.text.toString().trim()
                // An empty field is ignored, so clearing the text keeps the previous groupTime
                // instead of calling toLong on an empty string.
                if (TextUtils.isEmpty(input)) return
                groupTime = input.toLong()
                fileAdapter?.data?.forEach { item ->
                    item.apply {
                        this.isAnimalAi = this@InfraredCameraFileUploadFragment.animalAi
                        this.groupTime = this@InfraredCameraFileUploadFragment.groupTime
                    }
                }
            }
        })

        requireBinding().flAddFile?.clickWithTrigger {
            if (deployCamera == null) {
                showToast("请选择部署相机")
                return@clickWithTrigger
            }
            openFilePicker()
        }

        requireBinding().tvCameraSn?.clickWithTrigger {

            // Counts as uploading only when rows exist and at least one is neither paused nor
            // failed; an empty list lets the popup open.
            val dataUploading = fileAdapter?.data?.isNotEmpty() == true && !isAllFilesFinished()
            if (dataUploading) {
                showToast("当前部署相机文件正在上传")
                return@clickWithTrigger
            }

            showDeployCameraPopup()
        }

        requireBinding().rvFile?.also {
            it.isNestedScrollingEnabled = false
            it.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            fileAdapter = InfraredFileUploadAdapter()
            it.adapter = fileAdapter
        }
        // Only the reset icon is wired. Idle or running rows are cancelled in the uploader and
        // removed. Failed rows are set back to idle and sent again through the view model. Rows in
        // any other state are left alone.
        fileAdapter?.addChildClickViewIds(R.id.ivReset)
        fileAdapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ivReset -> {
                    // The position can be stale after a removal, so a missing item ends the click
                    // quietly.
                    val item = fileAdapter?.getItem(position) ?: return@setOnItemChildClickListener
                    if (item.state == InfraredCameraOssFile.getStateIdle() || item.state == InfraredCameraOssFile.getStateRunning()) {
                        OssInfraredUploader.instance.cancelTask(item)
                        fileAdapter?.removeAt(position)
                    } else if (item.state == InfraredCameraOssFile.getStateFailed()) {
                        item.state = InfraredCameraOssFile.getStateIdle()
                        fileAdapter?.notifyItemChanged(position)
                        viewModel.uploadFile(item)
                    }
                }
            }
        }

        // With no position uuid, the page rebuilds its state from the uploader's queue; an empty
        // queue leaves nothing to show, so the page navigates back.
        if (TextUtils.isEmpty(positionUuid)) {// 全局上传
            val taskList = OssInfraredUploader.instance.getAllTasks()
            if (taskList.isEmpty()) {
                showToast("参数异常")
                navigateBack()
                return
            }
            // Every setting is taken from the first task, so when queued tasks differ, the page
            // follows the first one.
            deployTitle = taskList.first().deployPositionName
            positionUuid = taskList.first().deployPositionUuid
            positionId = taskList.first().deployPositionId
            deployCamera = taskList.first().deployCamera
            deployCameras = taskList.first().deployCameras
            animalAi = taskList.first().isAnimalAi
            requireBinding().swEmptyCamera.isChecked = animalAi
            groupTime = taskList.first().groupTime
            requireBinding().etGroupTime.setText(groupTime.toString())
            // Keeps tasks that share the first task's position or its camera uuid; other queued
            // tasks keep running but are not listed.
            val taskfilterList = taskList.filter { it.deployPositionUuid == positionUuid || it.deployCamera?.uuid == deployCamera?.uuid }
            fileAdapter?.setList(taskfilterList.toMutableList())
        }
        requireBinding().tvDeployNameCode?.text = deployTitle

        // Deduplicates device uuids in their original order and drops nulls before asking the view
        // model for the device records.
        val cameraUuidList = arrayListOf<String?>()
        deployCameras?.forEach { item ->
            if (!cameraUuidList.contains(item.deviceUuid)) cameraUuidList.add(item.deviceUuid)
        }
        viewModel.getDevices(cameraUuidList.filterNotNull())

    }

    override fun initParam() {
        super.initParam()
        val bundle = arguments
        if (bundle != null) {
            fromUiInfo = bundle.getString("fromUiInfo", "")
            // A null position_uuid here is what sends initView down the restore-from-queue branch.
            positionUuid = bundle.getString("position_uuid")
            positionId = bundle.getString("position_id")
            deployTitle = bundle.getString("title")
            val json_data = MmkvStore.getString("json_data")
            if (json_data != null) {
                // The stored JSON is blanked right after reading so a later open does not pick up
                // the same camera list again.
                MmkvStore.put("json_data", "")
                deployCameras = JsonUtil.fromJsonList(json_data, DeployCameraBean::class.java)
                // The first camera becomes the default selection; an empty list leaves it null.
                deployCamera = deployCameras?.firstOrNull()
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        registerUploadListener()
        // Appends each batch, then labels the camera field with the model name and sn of the
        // device matching the selected camera; if several match, the last one wins.
        viewModel.deployListEvent.observe(this) { list ->
            if (list != null) {
                cameraList.addAll(list)
            }
            cameraList.forEach { item ->
                if (item.uuid == deployCamera?.deviceUuid) {
                    requireBinding().tvCameraSn?.text = "${item.model_name} ${item.sn}"
                }
            }
        }
        // The event's payload is unused; it only forces a full redraw of the list.
        viewModel.fileEvent.observe(this) { _ ->
            fileAdapter?.notifyDataSetChanged()
        }
        viewModel.devicesListEvent.observe(this) { list ->
            dismissLoading()

            val newTasks = mutableListOf<InfraredCameraOssFile>()
            val addTasks = hashMapOf<String, InfraredCameraOssFile>()
            // Incoming tasks are keyed by absolute path and each one is inserted at index 0, so a
            // batch lands reversed ahead of the older rows. For example, incoming A, B with
            // existing rows C, A gives B, A, C, and the new A replaces the old one.
            list!!.forEach { task ->
                addTasks[task.file.absolutePath] = task
                newTasks.add(0, task)
            }
            fileAdapter?.data?.forEach { task ->
                val add = addTasks[task.file.absolutePath]
                if (add == null) {
                    addTasks[task.file.absolutePath] = task
                    newTasks.add(task)
                }
            }

            fileAdapter?.setList(newTasks)
            // The whole merged list, older rows included, is handed to uploadFiles, not just the
            // new batch.
            viewModel.uploadFiles(newTasks)
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        filePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A multi-select result arrives in clipData and a single pick only in data, so
                // both are read; null URIs are skipped.
                val clipData: ClipData? = result.data?.clipData
                val uris = arrayListOf<Uri>()
                if (clipData != null) {
                    for (i in 0 until clipData.itemCount) {
                        val uri = clipData.getItemAt(i).uri
                        if (uri != null) uris.add(uri)
                    }
                } else {
                    result.data?.data?.let { uris.add(it) }
                }
                // Non-OK results and empty picks do nothing, so the loading indicator is shown
                // only when work is queued; devicesListEvent dismisses it.
                if (uris.isNotEmpty()) {
                    showLoading()
                    // Null position ids are sent as empty strings; the current tag, group time and
                    // AI flag travel with the batch.
                    viewModel.uploadDeployMedia(
                        positionId ?: "", positionUuid ?: "", deployTitle, deployCamera, deployCameras, buildTaskTag(), uris,
                        groupTime, animalAi,
                    )
                }
            }
        }
    }

    private fun buildTaskTag(): String {
        // Plain concatenation with no separator. For example, position "p1" and camera "c9" give
        // "p1c9", and with both null the tag is empty.
        return "${positionUuid ?: ""}${deployCamera?.uuid ?: ""}"
    }

    private fun registerUploadListener() {
        // The guard keeps a single listener per fragment even if initViewObservable runs more than
        // once.
        if (uploadListener != null) return
        uploadListener = object : UploadCallback() {
            // Each callback looks up the first row whose tag equals the current tag and whose path
            // matches the file; rows under another tag are never touched.
            override fun onStart(file: File, taskTag: String?, uid: String?) {
                val adapter: InfraredFileUploadAdapter = fileAdapter ?: return
                @Suppress("UNCHECKED_CAST")
                val list = adapter.data as? List<InfraredCameraOssFile> ?: return
                var idx = -1
                for ((i, item) in list.withIndex()) {
                    if (buildTaskTag() == item.taskTag && item.file.absolutePath == file.absolutePath) {
                        idx = i
                        break
                    }
                }
                if (idx != -1) {
                    // Reads the row again through fileAdapter and returns quietly if the adapter
                    // is gone or the item has another type.
                    val item = (fileAdapter ?: return).data[idx] as? InfraredCameraOssFile ?: return
                    item.state = InfraredCameraOssFile.getStateFailed()
                    fileAdapter?.notifyItemChanged(idx)
                }
            }

            // Copies progress, speed and both byte counts onto the matching row and redraws only
            // that row.
            override fun onProgress(
                file: File,
                progress: Int,
                speed: Float,
                totalBytes: Long,
                uploadBytes: Long,
            ) {
                val adapter: InfraredFileUploadAdapter = fileAdapter ?: return
                @Suppress("UNCHECKED_CAST")
                val list = adapter.data as? List<InfraredCameraOssFile> ?: return
                var idx = -1
                for ((i, item) in list.withIndex()) {
                    if (buildTaskTag() == item.taskTag && item.file.absolutePath == file.absolutePath) {
                        idx = i
                        break
                    }
                }
                if (idx != -1) {
                    val item = (fileAdapter ?: return).data[idx] as? InfraredCameraOssFile ?: return
                    item.progress = progress
                    item.speed = speed
                    item.totalByte = totalBytes
                    item.uploadByte = uploadBytes
                    fileAdapter?.notifyItemChanged(idx)
                }
            }

            override fun onCancel(file: File) {
                val adapter: InfraredFileUploadAdapter = fileAdapter ?: return
                @Suppress("UNCHECKED_CAST")
                val list = adapter.data as? List<InfraredCameraOssFile> ?: return
                var idx = -1
                for ((i, item) in list.withIndex()) {
                    if (buildTaskTag() == item.taskTag && item.file.absolutePath == file.absolutePath) {
                        idx = i
                        break
                    }
                }
                if (idx != -1) {
                    val item = (fileAdapter ?: return).data[idx] as? InfraredCameraOssFile ?: return
                    item.state = InfraredCameraOssFile.getStateRunning()
                    fileAdapter?.notifyItemChanged(idx)
                }
            }

            // Besides changing the state, this stores the URL passed in for the file on the row.
            override fun onFailure(file: File, file_url: String?) {
                val adapter: InfraredFileUploadAdapter = fileAdapter ?: return
                @Suppress("UNCHECKED_CAST")
                val list = adapter.data as? List<InfraredCameraOssFile> ?: return
                var idx = -1
                for ((i, item) in list.withIndex()) {
                    if (buildTaskTag() == item.taskTag && item.file.absolutePath == file.absolutePath) {
                        idx = i
                        break
                    }
                }
                if (idx != -1) {
                    val item = (fileAdapter ?: return).data[idx] as? InfraredCameraOssFile ?: return
                    item.state = InfraredCameraOssFile.getStatePaused()
                    item.url = file_url
                    fileAdapter?.notifyItemChanged(idx)
                }
            }
        }
        // The uploader is a shared singleton that outlives the fragment, so onDestroy has to
        // remove this listener.
        OssInfraredUploader.instance.addListener(uploadListener!!)
    }

    /**
     * True only when the list is non-empty and every row is paused or failed. For example, rows
     * paused, paused, failed give 2 + 1 = 3 = size, so true; one idle row makes it false.
     */
    private fun isAllFilesFinished(): Boolean {
        val adapter: InfraredFileUploadAdapter = fileAdapter ?: return false
        val list = adapter.data
        if (list.isEmpty()) return false
        var paused = 0
        var failed = 0
        list.forEach { item ->
            if (item.state == InfraredCameraOssFile.getStatePaused()) paused++
            else if (item.state == InfraredCameraOssFile.getStateFailed()) failed++
        }
        return paused + failed == list.size
    }

    /**
     * Runs the same test over the uploader's tasks for the current tag instead of the adapter
     * rows; no tasks gives false.
     */
    private fun isAllTasksDone(): Boolean {
        val tasks = OssInfraredUploader.instance.findTasksByTag(buildTaskTag())
        val total = tasks.size
        var paused = 0
        var failed = 0
        var speedSum = 0f

        tasks.forEach { item ->
            if (item.state == InfraredCameraOssFile.getStatePaused()) paused++
            else if (item.state == InfraredCameraOssFile.getStateFailed()) failed++
            else if (item.state == InfraredCameraOssFile.getStateRunning()) speedSum += item.speed
        }
        return total > 0 && (paused + failed) == total
    }

    private fun openFilePicker() {
        try {
            // The wildcard type is narrowed by EXTRA_MIME_TYPES. Multiple selection is allowed,
            // and CATEGORY_OPENABLE limits results to URIs that can be opened as streams.
            val mimeTypes = arrayOf("image/jpeg", "image/png", "image/jpg", "image/webp", "video/mp4")
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                type = "*/*"
                putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                addCategory(Intent.CATEGORY_OPENABLE)
            }
            filePickerLauncher?.launch(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showDeployCameraPopup() {
        val items = mutableListOf<SingleOpPopup.SingleOpBean<Device>>()
        var index = -1
        // index preselects the current camera in the popup, or stays -1 when none matches; with
        // duplicates, the last match wins.
        cameraList.forEachIndexed { i, item ->
            if (deployCamera?.deviceUuid == item.uuid) index = i
            val name = "${item.model_name} ${item.sn}"
            items.add(SingleOpPopup.SingleOpBean(name, item))
        }
        XPopup.Builder(context).isDestroyOnDismiss(true).enableDrag(false).autoOpenSoftInput(false).autoFocusEditText(false).dismissOnTouchOutside(true)
            .asCustom(
                SingleOpPopup(
                    requireContext(),
                    null,
                    { _, opBean ->
                        val found = deployCameras?.lastOrNull { it.deviceUuid == opBean?.uuid }
                        if (found != deployCamera) {
                            deployCamera = found
                            // A real change cancels every uploader task, not only this tag's, and
                            // clears the rows, because the tag no longer matches them.
                            OssInfraredUploader.instance.cancelAll()
                            fileAdapter?.setList(null)
                            requireBinding().tvCameraSn?.text = "${opBean?.model_name} ${opBean?.sn}"
                        }
                    },
                    { _, _ -> },
                    index,
                    "部署相机",
                    true,
                    datas = items,
                )
            ).show()
    }

    override fun handleBackPressed(): Boolean {
        return super.handleBackPressed()
    }

    override fun onDestroy() {
        // The queue is cancelled only when the page was opened from DeploysFragment and every task
        // under the current tag is paused or failed; otherwise uploads continue after the page
        // closes.
        if (fromUiInfo == "DeploysFragment" && isAllTasksDone()) {
            OssInfraredUploader.instance.cancelAll()
        }
        // Detaches from the singleton uploader so it stops calling into this destroyed fragment,
        // then drops the reference.
        uploadListener?.also { OssInfraredUploader.instance.removeListener(uploadListener!!) }.also { uploadListener = null }
        super.onDestroy()
    }
}
