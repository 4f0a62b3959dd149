package com.elranix.lib_base.pictureselector;

import ag.f_2;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.interfaces.OnCameraInterceptListener;

/**
 * 拍摄 触发回调
 */
public class CameraInterceptor implements OnCameraInterceptListener {

    public bg.a_2 resultListener;
    public cg.h_2 permissionHandler;

    /**
     * Both handlers are stored as given, with no null check, and are passed on to every camera
     * launch below.
     */
    public CameraInterceptor(cg.h_2 permissionHandler, bg.a_2 resultListener) {
        this.resultListener = resultListener;
        this.permissionHandler = permissionHandler;
    }

    @Override
    public void openCamera(Fragment fragment, int cameraMode, int requestCode) {
        // openCamera is called in place of the default camera, so everything the launch needs is
        // set on this config before r() starts it.
        f_2 config = f_2.g();
        config.c(true);
        config.i(cameraMode);
        config.o(25);
        config.m(180);
        config.n(3145728);
        config.d(true);
        config.e(true);
        config.f(true);
        config.p(resultListener);
        config.q(permissionHandler);
        config.k(new PermissionRemindInterceptor());
        config.l(new PermissionDescriptionCallback());
        config.j(new ag.a_2() {
            @Override
            public void loadImage(Context context, String url, ImageView view) {
                // Glide ties the load to the lifetime of the given context.
                Glide.with(context).load(url).into(view);
            }
        });
        // requireActivity() throws IllegalStateException if the fragment is not attached, so this
        // must run while the fragment is active.
        config.r(fragment.requireActivity(), fragment, requestCode);
    }
}
