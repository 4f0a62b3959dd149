/*
 * Lets the user pick a KMZ route file with the system document picker, turns it into a
 * java.io.File off the main thread, and submits it with a typed route name to the view model. The
 * picker launcher is registered in onAttach, and handlePickedResult stores kmzFile and shows its
 * name. The OK button checks the name and the file, sets the view model's submitting flag and
 * calls prepareWaylineUpload. Watching uploadResult clears the flag and the loading dialog; on
 * true it sends a refresh event and closes the page.
 */
package com.dravivia.module_dji_airport.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.FileUtils2
import com.dravivia.dji.airport.databinding.DjiairportFlightLineImportCreateFragmentBinding
import com.dravivia.module_dji_airport.viewmodel.AirportProjectViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 航线导入入口：选择 KMZ 航线文件并填写航线名称
 */
@Route(path = "/djiairport/AirportFlightLineImportFragment")
class AirportFlightLineImportFragment : BaseFragment<DjiairportFlightLineImportCreateFragmentBinding, AirportProjectViewModel>() {

    /**
     * Read from the "project_id" argument; a null value is sent as an empty string on submit.
     */
    private var projectId: String? = null
    /**
     * Stays null until a picked URI has been converted, and the OK handler refuses to submit while
     * it is null.
     */
    private var kmzFile: java.io.File? = null

    override fun initParam() {
        super.initParam()
        projectId = arguments?.getString("project_id")
    }

    /**
     * Registered in onAttach because the Activity Result API needs registration before the
     * fragment reaches STARTED.
     */
    private var pickKmzLauncher: ActivityResultLauncher<Intent>? = null

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // 在 Fragment 创建阶段注册 Activity Result API
        pickKmzLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handlePickedResult(result)
        }
    }

    /**
     * Takes the URIs from clipData when several are returned, or else from the single data URI; a
     * result that is not OK, such as a cancel, leaves the earlier kmzFile as it was.
     */
    private fun handlePickedResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val clipData = result.data?.clipData
            val uris = mutableListOf<Uri>()
            if (clipData != null) {
                for (i in 0 until clipData.itemCount) {
                    clipData.getItemAt(i).uri?.let { uris.add(it) }
                }
            } else {
                result.data?.data?.let { uris.add(it) }
            }

            // 只取第一个KMZ文件，转换为java.io.File
            val uri = uris.firstOrNull()
            uri?.let { uriVal ->
                lifecycleScope.launch {
                    // The conversion runs on Dispatchers.IO, and the views are then updated back
                    // on the lifecycle scope's main dispatcher.
                    val javaFile = withContext(Dispatchers.IO) {
                        FileUtils2.getFileFromUri(uriVal)
                    }
                    kmzFile = javaFile
                    binding.tvFlightLine.visibility = View.VISIBLE
                    // If the conversion gives null, the label is shown empty and kmzFile is null
                    // again, so OK will ask for a file.
                    binding.tvFlightLine.text = kmzFile?.name ?: ""
                }
            }
        }
    }

    override fun onBackPressed(): Boolean = true

    override fun initData() {
        super.initData()
        setFragmentTitle("新增航线")

        binding.tvAddKmz?.clickWithTrigger {
            openKmzPicker()
        }

        binding.tvOk.clickWithTrigger {
            val name = binding.etLineName.text.toString().trim()
            if (TextUtils.isEmpty(name)) {
                showToast("请输入航线名称")
                return@clickWithTrigger
            }
            if (kmzFile == null) {
                showToast("请选择航线文件")
                return@clickWithTrigger
            }
            // Blocks a double submit, because the flag stays true from here until uploadResult
            // emits.
            if (mViewModel.submittingFlag().get()== true) return@clickWithTrigger
            showLoading()
            mViewModel.submittingFlag().set(true)
            mViewModel.prepareWaylineUpload(projectId ?: "", kmzFile!!, name)
        }

        binding.tvCancel.clickWithTrigger {
            back()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The flag and the loading dialog are reset for any emitted value, so a false result keeps
        // the page open and lets the user submit again.
        mViewModel.uploadResult.observe(this){
            mViewModel.submittingFlag().set(false)
            dismissLoading()
            if (it == true){
                LiveBusCenter.refreshDataEvent()
                showToast("航线导入成功")
                back()
            }
        }
    }

    private fun openKmzPicker() {
        try {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "*/*"
                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/vnd.google-earth.kmz"))
            }
            // The launcher is null before onAttach; any exception from launching is printed and
            // ignored.
            pickKmzLauncher?.launch(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
