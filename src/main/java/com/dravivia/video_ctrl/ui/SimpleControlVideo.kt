package com.dravivia.video_ctrl.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.dravivia.video_ctrl.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * 监控直播播放器：标准播放器加上预设位入口（图标 presetView 与文字 presetText），
 * 布局 video_ctrl_simple。LiveVideoActivity 给两者挂点击，弹出预设位菜单。
 */
class SimpleControlVideo : StandardGSYVideoPlayer {

    /** 预设位图标，菜单锚点 */
    lateinit var presetView: ImageView

    /** 预设位文字 */
    lateinit var presetText: TextView

    constructor(context: Context) : super(context)

    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutId(): Int = R.layout.video_ctrl_simple

    /**
     * Runs from the super constructor, after the layout is inflated; the lateinit fields have no
     * initializer, so the values set here stay.
     */
    override fun init(context: Context) {
        super.init(context)
        presetView = findViewById(R.id.ivPreset)
        presetText = findViewById(R.id.tvPreset)
    }
}
