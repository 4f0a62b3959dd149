/*
 * Shows a map-update dialog on XPopup's CenterPopupView using base_update_map_dialog, binding its
 * progress, size, time and description views in onCreate. The close and cancel buttons behave
 * identically: they reset DownloadHelper, dismiss the popup, then run dismissAction, which starts
 * as an empty lambda and has no setter in this class. The confirm button disables itself and
 * builds a File path for an APK in the external Download folder.
 */
package com.elranix.lib_base.base.popwindow

import android.annotation.SuppressLint
import android.os.Environment
import android.view.View
import android.widget.TextView
import com.elranix.lib_base.R
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.DownloadHelper
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.lxj.xpopup.core.CenterPopupView
import java.io.File

/**
 * Suppresses the lint check for custom views that lack the standard View constructors.
 */
@SuppressLint("ViewConstructor")
class UpdateMapPopup protected constructor(
) : CenterPopupView(null) {

    /**
     * Assigned in onCreate; accessing them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var loadingProgress: LinearProgressIndicator
    lateinit var tvProgress: TextView
    lateinit var tvSize: TextView
    lateinit var tvUpdateTime: TextView
    lateinit var tvDesc: TextView
    private var dismissAction : () -> Unit = {}

    override fun getImplLayoutId(): Int {
        return R.layout.base_update_map_dialog
    }

    override fun onCreate() {
        super.onCreate()
        loadingProgress = findViewById<LinearProgressIndicator>(R.id.progress_horizontal)
        tvProgress = findViewById(R.id.tv_progress)
        tvSize = findViewById(R.id.tv_size)
        tvUpdateTime = findViewById(R.id.tv_update_time)
        tvDesc = findViewById(R.id.desc_head)

        // 关闭按钮
        findViewById<View>(R.id.iv_close)?.clickWithTrigger {
            DownloadHelper.reset()
            dismiss()
            dismissAction.invoke()
        }
        findViewById<View>(R.id.tv_cancel)?.clickWithTrigger {
            DownloadHelper.reset()
            dismiss()
            dismissAction.invoke()
        }

        // 确定按钮
        findViewById<View>(R.id.tv_confirm)?.clickWithTrigger {
            val appName = context.getString(R.string.app_name)
            it.isEnabled = false
            // For app_name "Map" this resolves to the external storage root followed by
            // Download/Map.apk.
            File(Environment.getExternalStorageDirectory().absolutePath, "Download/${appName}.apk")
        }
    }


}
