/*
 * A GSY video player that uses its own layout and sets the start button's look from the playback
 * state. getLayoutId supplies base_video_layout_standard, whose start button may be an ENPlayView,
 * given a 500 ms duration, or a plain ImageView given green play and pause icons. The error state
 * is handled the same way as every other state except playing.
 */
package com.elranix.lib_base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.elranix.lib_base.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import moe.codeest.enviews.ENPlayView;

public class RecyclerGSYVideoPlayer extends StandardGSYVideoPlayer {

    public RecyclerGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }


    public RecyclerGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerGSYVideoPlayer(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_video_layout_standard;
    }

    @Override
    public void setProgressAndTime(long progress, long secProgress, long currentTime,
                                   long totalTime, boolean forceChange) {
        // Passes every argument straight through to the standard player.
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, forceChange);
    }

    @Override
    public void updateStartImage() {
        // Playing calls play() on an ENPlayView and shows the pause icon on an ImageView; every
        // other state calls pause() or shows the play icon.
        if (mStartButton instanceof ENPlayView) {
            ENPlayView enPlayView = (ENPlayView) mStartButton;
            enPlayView.setDuration(500);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                enPlayView.play();
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                enPlayView.pause();
            } else {
                enPlayView.pause();
            }
        } else if (mStartButton instanceof ImageView) {
            // 修改图片样式
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.mipmap.icon_green_pause);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.mipmap.icon_green_play);
            } else {
                imageView.setImageResource(R.mipmap.icon_green_play);
            }
        }
    }

}
