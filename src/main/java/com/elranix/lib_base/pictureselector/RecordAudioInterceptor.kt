/*
 * Handles the picture selector's audio-recording hook: it asks for recording permission through
 * PermissionUtil and, once that is granted, starts recording via AudioRecordUtil with the
 * selector's request code; otherwise it shows a toast.
 */
package com.elranix.lib_base.pictureselector

import android.Manifest
import android.os.Build
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.util.AudioRecordUtil
import com.elranix.lib_base.util.PermissionUtil
import com.luck.picture.lib.interfaces.OnRecordAudioInterceptListener

internal class RecordAudioInterceptor : OnRecordAudioInterceptListener {
    override fun onRecordAudio(fragment: Fragment, requestCode: Int) {
        fun onAudioPermissionResult(
            fragment: Fragment,
            requestCode: Int,
            allGranted: Boolean,
            grantedList: List<String>,
            deniedList: List<String>
        ) {
            // requestCode is passed through unchanged so the recording result reaches the fragment
            // under the code the selector expects.
            if (allGranted) {
                AudioRecordUtil.startAudioRecord(fragment, requestCode)
            } else {
                ToastUtils.showLong("未授权麦克风和文件存储权限")
            }
        }

        val permissions = mutableListOf(Manifest.permission.RECORD_AUDIO).apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                add(Manifest.permission.READ_MEDIA_AUDIO)
            } else {
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
        // The first argument is passed as null; the lambda forwards the three result values
        // together with the captured fragment and requestCode.
        PermissionUtil.requestRecordAudioPermission(
            null,
            fragment,
            { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
                onAudioPermissionResult(
                    fragment,
                    requestCode,
                    allGranted,
                    grantedList,
                    deniedList
                )
            }
        )
    }
}
