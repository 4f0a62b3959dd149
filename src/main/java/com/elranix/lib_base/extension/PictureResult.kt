/*
 * Turns an activity result into one LocalMedia and passes it to a callback. Lookups run on the IO
 * dispatcher, while the media-store refresh and the callback run on Main. A non-empty selector
 * list takes priority; otherwise a camera path from the intent, or the one already stored in the
 * SelectorConfig, is used.
 */
package com.elranix.lib_base.extension

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.elranix.lib_base.pictureselector.PictureHelper
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Call this while the fragment is being initialized, because registering after the fragment is
 * created throws.
 */
fun Fragment.registerPictureLauncher(
    scope: CoroutineScope,
    selectorConfig: SelectorConfig,
    callback: (LocalMedia) -> Unit,
): ActivityResultLauncher<Intent> {
    return registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleResult(scope, selectorConfig, this, callback, result)
    }
}

private fun handleResult(
    scope: CoroutineScope,
    selectorConfig: SelectorConfig,
    fragment: Fragment,
    callback: (LocalMedia) -> Unit,
    result: ActivityResult,
) {
    val intent = result.data
    // Cancelled or failed results are dropped without a callback.
    if (result.resultCode == Activity.RESULT_OK) {
        scope.launch(Dispatchers.IO) {
            val list = PictureSelector.obtainSelectorList(result.data)
            // Picked media takes precedence over a camera capture
            if (!list.isNullOrEmpty()) {
                // Only the first picked item reaches the callback, and requireActivity throws if
                // the fragment has detached by then.
                scope.launch(Dispatchers.Main) {
                    val media = list.first()
                    PictureHelper.refreshMediaStore(media, fragment.requireActivity())
                    callback(list.first())
                }
                return@launch
            }
            val takePhotoPath = PictureHelper.getResultPath(intent)
            if (!TextUtils.isEmpty(takePhotoPath)) {
                // The path is stored on the shared config, so a later result that has no path
                // reuses it.
                selectorConfig.cameraPath = takePhotoPath
            }
            // With neither a new nor a stored path there is nothing to report, so the callback is
            // skipped.
            if (TextUtils.isEmpty(selectorConfig.cameraPath)) {
                return@launch
            }

            val media = PictureHelper.createLocalMedia(selectorConfig.cameraPath)
            scope.launch(Dispatchers.Main) {
                PictureHelper.refreshMediaStore(media, fragment.requireActivity())
                callback(media)
            }
        }
    }
}
