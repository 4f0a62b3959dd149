/*
 * Wraps the PictureSelector library for the app. It asks for media or camera permissions through
 * PermissionUtil, and only after they are granted does it open the gallery picker, the camera or a
 * preview screen, set up with Glide loading, custom styles, compression and camera watermark
 * interceptors. Each permission request reports back through a Boolean callback, and the picker or
 * camera is built inside that callback, so nothing opens on denial. The other helpers turn result
 * Intents, paths and URLs into strings or LocalMedia objects and keep the system media store in
 * step with captured files. The object keeps no mutable state, and each picker or camera call
 * builds its own CameraWatermark and interceptors.
 */
package com.elranix.lib_base.pictureselector

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.Utils
import app.watermark.WatermarkConfig
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.R
import com.elranix.lib_base.extension.GlideImageEngine
import com.elranix.lib_base.util.PermissionUtil
import com.luck.picture.lib.basic.IBridgeViewLifecycle
import com.luck.picture.lib.basic.PictureMediaScannerConnection
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.InjectResourceSource
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnCustomLoadingListener
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.luck.picture.lib.utils.MediaUtils
import com.luck.picture.lib.utils.SdkVersionUtils
import java.io.File

/**
 * 包含图片选择，多媒体预览功能
 */
object PictureHelper {
    /**
     * Resolves to "PictureHelper" and is exposed through getTag for log calls.
     */
    private val TAG: String = PictureHelper::class.java.simpleName

    /**
     * Shared result handler for requestMediaPermissions. Only the overall granted flag decides the
     * outcome; a denial shows a long toast before the callback gets false.
     */
    private fun onMediaPermissionResult(
        callBack: (granted:Boolean) -> Unit,
        granted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        if(!granted){//未授权直接返回
            ToastUtils.showLong("未授权查看多媒体权限")
            callBack.invoke(false)
            return
        }
        callBack.invoke(true)
    }

    /**
     * Lets the preview swap in its own layout. PREVIEW_LAYOUT_RESOURCE maps to
     * ps_custom_fragment_preview, and every other view type gets 0.
     */
    internal fun getFragmentPreviewLayoutId(context: Context, viewType: Int): Int {
        return if (viewType == InjectResourceSource.PREVIEW_LAYOUT_RESOURCE) {
            R.layout.ps_custom_fragment_preview
        }else{
            0
        }
    }

    /**
     * Same mapping as getFragmentPreviewLayoutId and the same layout. It is used by the
     * activity-hosted preview.
     */
    private fun getActivityPreviewLayoutId(context: Context, viewType: Int): Int {
        return if (viewType == InjectResourceSource.PREVIEW_LAYOUT_RESOURCE) {
            R.layout.ps_custom_fragment_preview
        }else{
            0
        }
    }

    fun getResultPath(result: Intent?): String? {
        if (result == null) {
            return null
        }
        var output = result!!.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
        if (output == null) {
            output = result!!.getData()
        }
        if (output == null) {
            return null
        }
        return if (PictureMimeType.isContent(output.toString())) {
            output.toString()
        } else {
            output.getPath()
        }
    }

    /**
     * Builds LocalMedia from a local path or content string using the application context.
     */
    fun createLocalMedia(path: String?): LocalMedia {
        val media =
            LocalMedia.generateLocalMedia(Utils.getApp(), path)
        // On Android Q and later, a plain file path is also recorded as the sandbox path. Content
        // strings, and any path on older versions, get a null sandbox path.
        if (SdkVersionUtils.isQ() && !PictureMimeType.isContent(path)) {
            media.setSandboxPath(path)
        } else {
            media.setSandboxPath(null)
        }
        return media
    }

    /**
     * Turns a URL or local path into LocalMedia.
     */
    fun createLocalMediaFromUrl(url:String,fileName:String?=null):LocalMedia{
        if(url.startsWith("http")){
            val name = if(url.lastIndexOf("/")!=-1)url.substring(url.lastIndexOf("/") + 1) else ""
            val localMedia = LocalMedia.generateHttpAsLocalMedia(url)
            localMedia.fileName = fileName ?: name
            return localMedia
        }
        // Anything else goes through the local path factory.
        return LocalMedia.generateLocalMedia(com.blankj.utilcode.util.Utils.getApp(), url)
    }

    /**
     * Tells the media store about a captured file. It does nothing once the activity is destroyed,
     * because the scanner connection needs a live context.
     */
    fun refreshMediaStore(media: LocalMedia, activity: Activity) {
        if (ActivityCompatHelper.isDestroy(activity)) {
            return
        }
        // On Android Q and later, only a video held at a content path is scanned, using its real
        // path.
        if (SdkVersionUtils.isQ()) {
            if (PictureMimeType.isHasVideo(media.getMimeType()) && PictureMimeType.isContent(media.getPath())) {
                PictureMediaScannerConnection(activity, media.getRealPath())
            }
        } else {
            // Before Q the scan needs a file system path, so a content path is swapped for the
            // real path.
            val path = if (PictureMimeType.isContent(media.getPath())) {
                media.getRealPath()
            } else {
                media.getPath()
            }
            PictureMediaScannerConnection(activity, path)
            // For images, after the scan, it looks up the newest image record in the file's parent
            // directory and deletes it when the lookup returns anything but -1.
            if (PictureMimeType.isHasImage(media.getMimeType())) {
                val file = File(path)
                // 移除该目录下媒体库中最新的一条图片记录
                val videoId = MediaUtils.getDCIMLastImageId(
                    Utils.getApp(), file.getParent()
                )
                if (videoId != -1) {
                    MediaUtils.removeMedia(Utils.getApp(), videoId)
                }
            }
        }
    }

    fun getTag():String{
        return TAG
    }

    /**
     * Works out which read permissions mediaType needs and asks for them with an explanation that
     * starts with the app name. Audio, image and video each map to their own permission. Any other
     * value falls through to the combined branch.
     */
    fun requestMediaPermissions(
        activity: FragmentActivity?,
        fragment: Fragment?,
        mediaType: Int,
        callBack: ((granted:Boolean)->Unit)
    ) {
        val reason = StringBuffer()
        reason.append("${com.blankj.utilcode.util.Utils.getApp().getString(R.string.app_name)}")
        val permissions = ArrayList<String>()
        if (mediaType == SelectMimeType.ofAudio()) {
            reason.append("需要获取此设备的音频多媒体权限进行查看")
            // From Android 13 (TIRAMISU) on, the granular READ_MEDIA_* permissions are used. Older
            // versions use READ_EXTERNAL_STORAGE for every type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {//Android13
                permissions.add(Manifest.permission.READ_MEDIA_AUDIO)
            } else {//Android12以下
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        } else if (mediaType == SelectMimeType.ofImage()) {
            reason.append("需要获取此设备的图片多媒体权限进行查看")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {//Android13
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            } else {//Android12以下
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }

        } else if (mediaType == SelectMimeType.ofVideo()) {
            reason.append("需要获取此设备的视频多媒体权限进行查看")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {//Android13
                permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
            } else {//Android12以下
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }

        } else {
            reason.append("需要获取此设备的图片/视频/音频多媒体权限进行查看")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {//Android13
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                permissions.add(Manifest.permission.READ_MEDIA_AUDIO)
                permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
            } else {//Android12以下
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }
        // The activity or fragment is passed on unchanged. The caller supplies one of them and
        // leaves the other null.
        PermissionUtil.requestPermissionsWithReason(activity = activity,fragment = fragment,requestReason = reason.toString(),permissions = permissions){ granted, grantedList, deniedList ->
            onMediaPermissionResult(callBack,granted, grantedList, deniedList)
        }
    }

    //请求系统相机权限
    fun requestCameraPermission(
        fragment: Fragment,
        callBack:((granted:Boolean)->Unit)
    ) {
        // The same explanation text is shown for both photo and video capture.
        val reason = "需要相机拍照或者录制权限，拍摄现场照片或者视频，作为业务记录附件"
        PermissionUtil.requestCameraPermission(activity = null,fragment = fragment,reason = reason){ granted, grantedList, deniedList ->
            Log.e(getTag(),"=======deniedList======${deniedList.size}")
            // Only the overall granted flag counts. Denial shows a toast and reports false, and it
            // returns from the lambda, not the outer function.
            if(!granted){//未授权
                ToastUtils.showLong("未授权相机权限")
                callBack.invoke(false)
                return@requestCameraPermission
            }
            callBack.invoke(true)
        }
    }

    /**
     * Opens the multi-select gallery from a fragment once media permission is granted. The results
     * reach resultCallback. On denial the toast comes from onMediaPermissionResult and nothing
     * opens.
     */
    fun selectMediaForFragment(
        fragment: Fragment,
        chooseMode: Int,
        maxSelectNum:Int = 9,
        cameraWatermarkConfig: WatermarkConfig? = WatermarkConfig(),
        resultCallback: OnResultCallbackListener<LocalMedia>
    ) {
        requestMediaPermissions(activity = null,fragment = fragment, mediaType = chooseMode){granted ->
            if(!granted){//未授权直接返回
                return@requestMediaPermissions
            }
            // One CameraWatermark instance is given both to the watermark interceptor and to
            // CameraInterceptor, so camera capture and watermarking work on the same object.
            val cameraWatermark = CameraWatermark()
            PictureSelector.create(fragment)
                .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .setRecordAudioInterceptListener(RecordAudioInterceptor())
                .setPermissionsInterceptListener(PermissionInterceptor())
                .setImageEngine(GlideImageEngine.getInstance())
                .setSelectorUIStyle(PictureSelectorStyles.createNumberStyle(fragment.requireContext()))
                .setMaxSelectNum(maxSelectNum)
                .setFilterMinFileSize(0.001f.toLong())
                .setSelectMaxFileSize(if (chooseMode == SelectMimeType.ofImage()) 20 * 1024 * 1024L else 1024 * 1024 * 1024L)//图片20MB，其它1GB
                .setImageSpanCount(4)
                .isEmptyResultReturn(false)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isPreviewImage(true)
                .isOriginalControl(chooseMode == 1)//1:图片
                .setCameraImageFormat(PictureMimeType.PNG)
                .setCompressEngine(ImageCompressEngine())
                .setCameraWatermarkConfig(cameraWatermarkConfig)
                .setCameraWatermarkInterceptor(cameraWatermark)
                .setCameraInterceptListener(CameraInterceptor(cameraWatermark,cameraWatermarkConfig))
                .setQueryFilterListener(MediaSizeFilter(chooseMode))
                .forResult(resultCallback)
        }
    }

    /**
     * Activity version of selectMediaForFragment with the same builder chain. Here maxSelectNum
     * and cameraWatermarkConfig have no defaults, and the style is built from the activity itself.
     */
    fun selectMediaForActivity(
        activity: FragmentActivity,
        chooseMode: Int,
        maxSelectNum:Int,
        cameraWatermarkConfig: WatermarkConfig?,
        resultCallback: OnResultCallbackListener<LocalMedia>
    ) {
        requestMediaPermissions(activity = activity,fragment = null, mediaType = chooseMode){granted ->
            if(!granted){//未授权直接返回
                return@requestMediaPermissions
            }
            val cameraWatermark = CameraWatermark()
            PictureSelector.create(activity)
                .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .setRecordAudioInterceptListener(RecordAudioInterceptor())
                .setPermissionsInterceptListener(PermissionInterceptor())
                .setImageEngine(GlideImageEngine.getInstance())
                .setSelectorUIStyle(PictureSelectorStyles.createNumberStyle(activity))
                .setMaxSelectNum(maxSelectNum)
                .setFilterMinFileSize(0.001f.toLong())
                .setSelectMaxFileSize(if (chooseMode == SelectMimeType.ofImage()) 20 * 1024 * 1024L else 1024 * 1024 * 1024L)//图片20MB，其它1GB
                .setImageSpanCount(4)
                .isEmptyResultReturn(false)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isPreviewImage(true)
                .isOriginalControl(chooseMode == 1)//1:图片
                .setCameraImageFormat(PictureMimeType.PNG)
                .setCompressEngine(ImageCompressEngine())
                .setCameraWatermarkConfig(cameraWatermarkConfig)
                .setCameraWatermarkInterceptor(cameraWatermark)
                .setCameraInterceptListener(CameraInterceptor(cameraWatermark,cameraWatermarkConfig))
                .setQueryFilterListener(MediaSizeFilter(chooseMode))
                .forResult(resultCallback)
        }
    }

    /**
     * Opens the full-screen preview from an activity, starting at index position in mediaItems.
     * Video plays automatically without looping, and the built-in player is used.
     */
    fun previewMediaInActivity(
        activity: Activity,
        position: Int = 0,
        mediaItems: List<LocalMedia>,
        loadingListener: OnCustomLoadingListener? = null,
        previewEventListener: OnExternalPreviewEventListener? = null
    ) {
        // The items are copied into an ArrayList because that is the type passed to
        // startActivityPreview.
        val medias: ArrayList<LocalMedia> = ArrayList<LocalMedia>()
        for (localMedia in mediaItems) {
            medias.add(localMedia)
        }
        PictureSelector.create(activity)
            .openPreview()
            .setImageEngine(GlideImageEngine.getInstance())
            .setVideoPlayerEngine(null)//不自定义videoPlayer预览视频
            .setSelectorUIStyle(PictureSelectorStyles.createDefaultStyle(activity))
            .setLanguage(0)
            .isAutoVideoPlay(true)
            .isLoopAutoVideoPlay(false)
            .isPreviewFullScreenMode(false)
            .isVideoPauseResumePlay(true)
            .isUseSystemVideoPlayer(false)
            .setCustomLoadingListener(loadingListener)
            .setAttachViewLifecycle(object : IBridgeViewLifecycle {
                // The view lifecycle hooks are attached but do nothing.
                override fun onViewCreated(fragment: Fragment?, view: View, savedInstanceState: Bundle?) {

                }
                override fun onDestroy(fragment: Fragment?) {
                }
            })
            .setInjectLayoutResourceListener{ context, viewType ->
                getActivityPreviewLayoutId(context, viewType)
            }
            .setExternalPreviewEventListener(previewEventListener)
            .startActivityPreview(position, false, medias)
    }

    /**
     * Previews one item by wrapping it in a one-element list for previewMediaInFragment, where
     * position 0 points at that item.
     */
    fun previewSingleMedia(
        fragment: Fragment,
        position: Int = 0,
        mediaInfo:LocalMedia,
        loadingListener:OnCustomLoadingListener? = null,
        previewEventListener:OnExternalPreviewEventListener? = null
    ){
        previewMediaInFragment(fragment, position, listOf(mediaInfo)
        , loadingListener,previewEventListener=previewEventListener)
    }

    /**
     * Fragment-hosted counterpart of previewMediaInActivity. The style and the layout lookup come
     * from the fragment's context and getFragmentPreviewLayoutId.
     */
    fun previewMediaInFragment(
        fragment: Fragment,
        position: Int = 0,
        mediaItems: List<LocalMedia>,
        loadingListener: OnCustomLoadingListener? = null,
        previewEventListener: OnExternalPreviewEventListener? = null
    ) {
        val medias: ArrayList<LocalMedia> = ArrayList<LocalMedia>()
        for (localMedia in mediaItems) {
            medias.add(localMedia)
        }
        // The preview is launched from the fragment and still started as an activity preview, with
        // the same playback settings as the activity version.
        PictureSelector.create(fragment)
            .openPreview()
            .setImageEngine(GlideImageEngine.getInstance())
            .setVideoPlayerEngine(null)//不自定义videoPlayer预览视频
            .setSelectorUIStyle(PictureSelectorStyles.createDefaultStyle(fragment.requireContext()))
            .setLanguage(0)
            .isAutoVideoPlay(true)
            .isLoopAutoVideoPlay(false)
            .isPreviewFullScreenMode(false)
            .isVideoPauseResumePlay(true)
            .isUseSystemVideoPlayer(false)
            .setCustomLoadingListener(loadingListener)
            .setAttachViewLifecycle(object : IBridgeViewLifecycle {
                override fun onViewCreated(fragment: Fragment?, view: View?, savedInstanceState: Bundle?) {

                }

                override fun onDestroy(fragment: Fragment?) {
                }
            })
            .setInjectLayoutResourceListener{ context, viewType ->
                getFragmentPreviewLayoutId(context, viewType)
            }
            .setExternalPreviewEventListener(previewEventListener)
            .startActivityPreview(position, false, medias)
    }

    /**
     * Asks for camera permission and then opens the camera for a single photo, delivering the
     * result Intent to launcher. It uses a fresh default WatermarkConfig, not one from the caller.
     */
    fun launchCamera(
        fragment: Fragment,
        launcher: ActivityResultLauncher<Intent>,
        selectorConfig: SelectorConfig
    ){
        requestCameraPermission(fragment = fragment ){granted ->
            if(!granted){//未授权
                // On denial requestCameraPermission has already shown its own toast, and this line
                // shows this one as well.
                ToastUtils.showLong("未授权相机权限")
                return@requestCameraPermission
            }
            val cameraWatermark = CameraWatermark()
            val cameraWatermarkConfig = WatermarkConfig()
            // The camera is created from the fragment's host activity and not from the fragment,
            // so the result goes through the supplied launcher.
            PictureSelector.create(fragment.activity)
                .openCamera(1)//1:图片
                .setCameraInterceptListener(CameraInterceptor(cameraWatermark,cameraWatermarkConfig))
                .setCameraWatermarkInterceptor(cameraWatermark)
                .setCameraWatermarkConfig(cameraWatermarkConfig)
                .setRecordAudioInterceptListener(RecordAudioInterceptor()) //录音权限拦截
                .setCompressEngine(ImageCompressEngine())
                .isOriginalControl(false)
                .forResultActivity(launcher)
        }
    }
}
