package com.elranix.lib_base.util

import android.content.Intent
import androidx.fragment.app.Fragment
import com.elranix.lib_base.base.ui.AudioRecordActivity
import com.zlw.main.recorderlib.RecordManager
import com.zlw.main.recorderlib.recorder.RecordConfig

/**
 * 音频录制工具类
 */
object AudioRecordUtil {

    /**
     * 启动音频录制
     * @param fragment 调用的 Fragment
     * @param requestCode 请求码，用于在 onActivityResult 中接收结果
     */
    fun startAudioRecord(fragment: Fragment, requestCode: Int) {
        // Setup with the application and MP3 format runs only while getContext() returns null, so later
        // calls go straight to the activity.
        if (RecordManager.getInstance().getContext() == null) {
            RecordManager.getInstance().init(fragment.requireActivity().application, true)
            RecordManager.getInstance().changeFormat(RecordConfig.RecordFormat.MP3)
        }
        // The result arrives in this fragment's onActivityResult under requestCode.
        fragment.startActivityForResult(
            Intent(fragment.context, AudioRecordActivity::class.java),
            requestCode
        )
    }
}
