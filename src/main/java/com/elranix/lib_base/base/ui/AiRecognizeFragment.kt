/*
 * Drives a photo-to-species recognition screen. An image comes from the back camera through
 * CameraX or from the album picker, is cropped to a square with UCrop, and is sent to the view
 * model. The view model's matches are listed so the user can pick one. The state field and
 * showState decide which of four panels is visible, and showState also starts or stops the scan
 * animation and rebinds the camera. The cropped file returns through onActivityResult, which is
 * the only caller of recognizeImage. A chosen species goes back to the host activity, and cached
 * temporary images are removed on destroy.
 */
package com.elranix.lib_base.base.ui

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.elranix.lib_base.R
import com.elranix.lib_base.adapter.AiSpeciesRecognizeAdapter
import com.elranix.lib_base.base.ext.setDbFragmentTitle
import com.elranix.lib_base.data.bean.AiRecognizeResult
import com.elranix.lib_base.databinding.BaseFragmentAiRecognizeBinding
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.mvvm.core.observeResult
import com.elranix.lib_base.mvvm.ui.AbsDbVmFragment
import com.elranix.lib_base.mvvm.viewmodel.AiRecognizeViewModel
import com.elranix.lib_base.pictureselector.PictureHelper
import com.elranix.lib_base.util.PermissionUtil
import com.luck.picture.lib.entity.LocalMedia
import com.yalantis.ucrop.UCrop
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.launch
import com.permissionx.guolindev.callback.RequestCallback
import androidx.core.content.ContextCompat
import androidx.camera.core.ImageCaptureException

@Route(path = "/base/AiRecognizeFragment")
class AiRecognizeFragment : AbsDbVmFragment<BaseFragmentAiRecognizeBinding, AiRecognizeViewModel>() {

    /**
     * Read from the fragment arguments in onCreateHook and forwarded, together with speciesType,
     * to the recognition request.
     */
    var collectId : String? = null
    var speciesType : String? = null
    /**
     * Values for state, where showState maps each one to a single visible panel.
     */
    companion object{
        const val STATE_CAMERA = 0
        const val STATE_RECOGNIZING = 1
        const val STATE_RESULT = 2
        const val STATE_FAILED = 3
    }

    private val adapter by lazy { AiSpeciesRecognizeAdapter() }
    /**
     * Created on the first capture and shut down in onDestroy, so capture callbacks run off the
     * main thread.
     */
    private var cameraExecutor: ExecutorService? = null
    private var imageCapture: ImageCapture? = null
    /**
     * Set only after a successful bind. It stops startCamera from rebinding unless forced, and
     * lets showState and onResume decide whether to refresh or retry.
     */
    private var cameraReady = false
    /**
     * Read by delayed posts and by onResume to check that the screen has not moved on since they
     * were scheduled.
     */
    private var state: Int = STATE_CAMERA
    private var scanAnimator: ValueAnimator? = null

    override fun initView() { super.initView()
    }
    override fun onCreateHook() {
        super.onCreateHook()
        // Missing arguments leave both values null, and the nulls are still passed to recognize.
        arguments?.let {
            collectId = it.getString("collect_id")
            speciesType = it.getString("speciesType")
        }
    }

    override fun initData() { val binding = mBinding
        setTitle("AI识别")
        // Both entry points stop before any capture or picker work when the device is offline.
        binding.btnShutter.clickWithTrigger { if (!checkNetwork()) return@clickWithTrigger; takePhoto() }
        binding.btnAlbum.clickWithTrigger { if (!checkNetwork()) return@clickWithTrigger; pickFromAlbum() }
        binding.rvResults.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvResults.adapter = adapter
        adapter.onCheckChangedListener = { _, _ -> refreshSelection() }
        // Cancel and retry both reset the result title and return to the camera panel, which
        // rebinds the camera if it was ready.
        binding.btnCancel.clickWithTrigger { setTitle("AI识别") ; showState(STATE_CAMERA) }
        binding.btnConfirm.clickWithTrigger { confirmSelection() }
        binding.btnExit.clickWithTrigger { finishOrPop() }
        binding.btnRetry.clickWithTrigger { setTitle("AI识别") ;showState(STATE_CAMERA) }

        // Permission is asked here and again from onResume while the camera is not ready, so a
        // denial still leaves album selection usable.
        requestCameraPermission()
        showState(STATE_CAMERA)
    }

    private fun checkNetwork(): Boolean {
        return if (NetworkUtils.isConnected()) true else {
            showToast("当前无网络，无法进行AI识别，请检查网络后重试"); false
        }
    }

    private fun requestCameraPermission() {
        PermissionUtil.requestCameraPermission(null, this, "需要相机拍照权限，用于物种图片识别",
            object : RequestCallback {
                override fun onResult(
                    allGranted: Boolean,
                    grantedList: MutableList<String>,
                    deniedList: MutableList<String>
                ) {
                    // Only a full grant binds the camera; otherwise a hint is shown.
                    if (allGranted) startCamera() else showToast("未授权相机权限，可从相册选择图片识别")
                }
            })
    }

    private fun startCamera(force: Boolean = false) {
        // Returns when the camera is already bound and the call is not forced, or when the
        // fragment is detached, because requireContext would then throw.
        if (cameraReady && !force || !isAdded) return
        val future = ProcessCameraProvider.getInstance(requireContext())
        // The provider future completes asynchronously, so the listener runs on the main executor,
        // where binding and surface setup happen.
        future.addListener({
            try {
                val provider = future.get()
                val preview = Preview.Builder().build().apply {
                    setSurfaceProvider(mBinding.previewView.surfaceProvider)
                }
                imageCapture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY).build()
                // Unbinding first lets a forced call replace the earlier binding instead of adding
                // another.
                provider.unbindAll()
                provider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture)
                cameraReady = true
            } catch (e: Exception) {
                e.printStackTrace()
                showToast("相机启动失败，可从相册选择图片识别")
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun takePhoto() {
        // imageCapture stays null until startCamera has bound successfully.
        val capture = imageCapture ?: run {
            showToast("相机未就绪，请从相册选择图片识别"); return
        }
        // The timestamped name keeps captures apart, and its ai_camera_ prefix is one that
        // clearTempFiles deletes.
        val outputFile = File(Utils.getApp().cacheDir, "ai_camera_${System.currentTimeMillis()}.jpg")
        val options = ImageCapture.OutputFileOptions.Builder(outputFile).build()
        val executor = cameraExecutor ?: Executors.newSingleThreadExecutor().also { cameraExecutor = it }
        capture.takePicture(options, executor, object : ImageCapture.OnImageSavedCallback {
            // These callbacks arrive on cameraExecutor, so each one moves to lifecycleScope before
            // touching the UI or starting the crop.
            override fun onImageSaved(results: ImageCapture.OutputFileResults) { lifecycleScope.launch { startCrop(outputFile.absolutePath) } }
            override fun onError(exception: ImageCaptureException) { lifecycleScope.launch { showToast("拍照失败：" + (exception.message ?: "")) } }
        })
    }

    private fun pickFromAlbum() {
        PictureHelper.selectMediaForFragment(this, com.luck.picture.lib.config.SelectMimeType.ofImage(),
            1, null, object : com.luck.picture.lib.interfaces.OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // Only one image is requested, and an empty or null result is treated like a
                // cancel.
                val media = result?.firstOrNull() ?: return
                // Tries availablePath, then realPath, then path, skipping blanks. For example, a
                // blank availablePath with a non-blank realPath yields the realPath.
                val path = media.availablePath?.takeIf { it.isNotBlank() }
                    ?: media.realPath?.takeIf { it.isNotBlank() }
                    ?: media.path
                if (path.isNullOrBlank()) showToast("图片读取失败，请重试")
                else startCrop(path)
            }
            override fun onCancel() {}
        })
    }

    /**
     * The crop is fixed at a 1:1 ratio and capped at 1280 by 1280. Because the fragment is the
     * starter, the result comes back to onActivityResult with UCrop.REQUEST_CROP.
     */
    private fun startCrop(sourcePath: String) {
        val sourceFile = File(sourcePath)
        if (!sourceFile.exists()) { showToast("图片读取失败，请重试"); return }
        val targetUri = Uri.fromFile(File(Utils.getApp().cacheDir, "ai_crop_${System.currentTimeMillis()}.jpg"))
        UCrop.of(Uri.fromFile(sourceFile), targetUri)
            .withAspectRatio(1f, 1f).withMaxResultSize(1280, 1280)
            .withOptions(UCrop.Options().apply { setStatusBarColor(requireContext().getColor(R.color.white)) })
            .start(requireContext(), this)
    }

    private fun recognizeImage(imagePath: String) {
        if (!File(imagePath).exists()) { showToast("图片读取失败，请重试"); return }
        showState(STATE_RECOGNIZING)
        val file = File(imagePath)
        // The same picture goes into the photo view and both placeholders, so the recognizing,
        // failed and result panels all show it.
        Glide.with(this).load(file).fitCenter().into(mBinding.ivPhoto)
        Glide.with(this).load(file).fitCenter().into(mBinding.ivErrPlaceholder)
        Glide.with(this).load(file).fitCenter().into(mBinding.ivSuccessPlaceholder)
        val result = viewModel.recognize(imagePath, collectId,speciesType)
        // An empty success list shows the failed panel rather than an empty result list. An error
        // returns to the camera panel.
        result.observeResult(viewLifecycleOwner) { onSuccess { items ->
            stopScanAnimation(); setTitle("AI识别结果")
            if (items.isEmpty()) showState(STATE_FAILED) else {
                adapter.setList(items); refreshSelection(); showState(STATE_RESULT)
            }
        }
        onError { error ->
            stopScanAnimation(); showToast(error.msg ?: "识别失败，请重试")
            showState(STATE_CAMERA); Log.e(TAG, "==recognize onError==" + error.msg)
        }}
    }

    private fun refreshSelection() { adapter.getFirstSelected() }

    /**
     * Needs a selected item with localSpecies set. An item without it shows its own disableTip, or
     * a default message when that is null.
     */
    private fun confirmSelection() {
        if (adapter.getFirstSelected() == null) { showErrorToast("未选中"); return }
        val selected = adapter.getFirstSelected() ?: return
        val localSpecies = selected.localSpecies ?: run { showErrorToast(selected.disableTip ?: "该物种不可选择"); return }
        activity?.let { act ->
            act.setResult(Activity.RESULT_OK, Intent().putExtra("ai_recognize_result", AiRecognizeResult(localSpecies)).putExtra("data", localSpecies))
            act.finish()
        }
    }

    private fun setTitle(title: String) {
        setDbFragmentTitle(title)
    }

    /**
     * The state is updated first, so pending posts from startScanning or the camera refresh see
     * the new value.
     */
    private fun showState(newState: Int) {
        state = newState; val b = mBinding
        b.stateCamera.visibility = if (newState == STATE_CAMERA) View.VISIBLE else View.GONE
        b.stateRecognizing.visibility = if (newState == STATE_RECOGNIZING) View.VISIBLE else View.GONE
        b.stateResult.visibility = if (newState == STATE_RESULT) View.VISIBLE else View.GONE
        b.stateFailed.visibility = if (newState == STATE_FAILED) View.VISIBLE else View.GONE
        // Any state other than recognizing stops both the spinner and the scan animator, so
        // leaving that panel never leaves an animation running.
        if (newState == STATE_RECOGNIZING) { b.flowerFrameRecognizing.setSpinning(true); startScanning() }
        else { b.flowerFrameRecognizing.setSpinning(false); stopScanAnimation() }
        // Posted so the rebind runs after layout. The inner check skips it if the state changed or
        // the fragment was detached in between.
        if (newState == STATE_CAMERA && cameraReady) b.stateCamera.post { if (state == STATE_CAMERA && isAdded) startCamera(force = true) }
    }

    private fun startScanning() {
        // Posted so view heights are measured before the travel distance is computed. It does
        // nothing if recognition has already ended.
        mBinding.scanLine.post {
            if (state != STATE_RECOGNIZING) return@post; stopScanAnimation()
            scanAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                // Each sweep lasts 1.4 s, and the animation reverses forever until
                // stopScanAnimation cancels it.
                duration = 1400L; repeatCount = ValueAnimator.INFINITE; repeatMode = ValueAnimator.REVERSE
                // Moves the scan line back and forth over the recognizing area
                addUpdateListener { anim ->
                    val p = anim.animatedValue as Float
                    // The travel distance is panel height minus line height, with a floor of 1.
                    // For example, a 600 px panel and a 4 px line put the line at 298 px at
                    // fraction 0.5.
                    mBinding.scanLine.translationY = p * (mBinding.stateRecognizing.height - mBinding.scanLine.height).coerceAtLeast(1)
                }; start()
            }
        }
    }
    /**
     * Cancelling and clearing the reference lets startScanning create a fresh animator. The call
     * does nothing when no animator exists.
     */
    private fun stopScanAnimation() { scanAnimator?.cancel(); scanAnimator = null }
    /**
     * Temporary images are cleared only when the fragment itself is destroyed, not when only its
     * view is.
     */
    override fun onDestroy() { cameraExecutor?.shutdown(); cameraExecutor = null; clearTempFiles(); super.onDestroy() }
    /**
     * The animator writes to binding views, so it is stopped before the view is torn down.
     */
    override fun onDestroyView() { stopScanAnimation(); super.onDestroyView() }
    override fun onResume() { super.onResume(); if (state == STATE_CAMERA && !cameraReady) requestCameraPermission() }

    /**
     * Deletes cache files whose names start with any of the three prefixes. Exceptions are printed
     * and ignored.
     */
    private fun clearTempFiles() {
        try { Utils.getApp().cacheDir.listFiles()?.forEach { file ->
            if (file.name.startsWith("ai_recognize_") || file.name.startsWith("ai_camera_") || file.name.startsWith("ai_crop_"))
                file.delete() }
        } catch (e: Exception) { e.printStackTrace() }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only crop results that carry data are handled. Other request codes, and results without
        // data, produce no feedback.
        if (requestCode == UCrop.REQUEST_CROP && data != null) when (resultCode) {
            // When UCrop returns no output URI, the crop-failure toast is shown.
            Activity.RESULT_OK -> UCrop.getOutput(data)?.let { recognizeImage(it.path ?: "") } ?: showToast("裁剪失败，请重试")
            UCrop.RESULT_ERROR -> showToast("裁剪失败：" + (UCrop.getError(data)?.message ?: "未知错误"))
        }
    }
}
