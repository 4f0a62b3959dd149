/*
 * Registers an OkHttp-backed loader for GlideUrl so Glide fetches images through the OkHttpClient
 * from RetrofitClient and shares that client's setup.
 */
package com.elranix.lib_base.base.popwindow

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import java.io.InputStream
import com.bumptech.glide.module.AppGlideModule
import app.net.RetrofitClient

class MyAppGlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)

        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(RetrofitClient.getInstance().getOkHttpClient(null)))
    }
}
