package com.elranix.lib_base.pictureselector;

import app.watermark.WatermarkConfig;
import com.luck.lib.camerax.CameraImageEngine;
import com.luck.lib.camerax.SimpleCameraX;
import watermark.PermissionHandler;

import android.content.Context;
import android.os.Environment;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.interfaces.OnCameraInterceptListener;

/**
 * 拍摄 触发回调
 */
public class CameraInterceptor implements OnCameraInterceptListener {

    public WatermarkConfig resultListener;
    public PermissionHandler permissionHandler;

    /**
     * Both handlers are stored as given, with no null check, and are passed on to every camera
     * launch below.
     */
    public CameraInterceptor(PermissionHandler permissionHandler, WatermarkConfig resultListener) {
        this.resultListener = resultListener;
        this.permissionHandler = permissionHandler;
    }

    @Override
    public void openCamera(Fragment fragment, int cameraMode, int requestCode) {
        // openCamera is called in place of the default camera, so everything the launch needs is
        // set on this config before r() starts it.
        SimpleCameraX config = SimpleCameraX.of();
        config.isAutoRotation(true);
        config.setCameraMode(cameraMode);
        config.setVideoFrameRate(25);
        config.setRecordVideoMaxSecond(180);
        config.setVideoBitRate(3145728);
        config.isDisplayRecordChangeTime(true);
        config.isManualFocusCameraPreview(true);
        config.isZoomCameraPreview(true);
        // The shot is a file in the app's pictures folder, the path a record keeps and uploads;
        // without a folder the camera saves it into the media store and hands back a content uri.
        config.setOutputPathDir(fragment.requireContext()
                .getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath());
        // SimpleCameraX takes no watermark settings: resultListener and permissionHandler reach the
        // shot through the selector's watermark listener (PictureHelper's setCameraWatermark* calls).
        config.setPermissionDeniedListener(new PermissionRemindInterceptor());
        config.setPermissionDescriptionListener(new PermissionDescriptionCallback());
        config.setImageEngine(new CameraImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView view) {
                // Glide ties the load to the lifetime of the given context.
                Glide.with(context).load(url).into(view);
            }
        });
        // requireActivity() throws IllegalStateException if the fragment is not attached, so this
        // must run while the fragment is active.
        config.start(fragment.requireActivity(), fragment, requestCode);
    }
}
