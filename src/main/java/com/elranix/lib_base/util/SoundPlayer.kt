/*
 * Plays one audio resource at a time through a single shared MediaPlayer. play, the completion
 * listener and stop all clear that player through release.
 */
package com.elranix.lib_base.util

import android.content.Context
import android.media.MediaPlayer

/**
 * @Description 语音播放器
 */
object SoundPlayer {
    /**
     * This is null when nothing is loaded, including when MediaPlayer.create fails, in which case
     * the ?. calls in play do nothing.
     */
    private var player: MediaPlayer? = null

    /**
     * 播放声音文件
     * @param context 上下文
     * @param resId 音频资源ID
     */
    fun play(context: Context, resId: Int) {
        // 避免重复播放
        if (player != null) {
            // Any sound still playing is stopped and released first, so a new call replaces it
            // instead of overlapping it.
            release()
        }

        // 创建新的MediaPlayer实例
        player = MediaPlayer.create(context.applicationContext, resId)

        // 设置播放完成监听器
        player?.setOnCompletionListener { mp ->
            // 播放完成后释放资源
            release()
        }

        // 开始播放
        player?.start()
    }

    /**
     * 停止播放并释放资源
     */
    fun stop() {
        release()
    }

    /**
     * 释放资源
     */
    private fun release() {
        // Stops the player only if it is still playing, then releases it. Setting player to null
        // lets later play or stop calls start from an empty state.
        player?.let {
            if (it.isPlaying) {
                it.stop()
            }
            it.release()
        }
        player = null
    }

}
