/*
 * An audio-style player built on StandardGSYVideoPlayer that supplies its own layout. It turns off
 * the base class's automatic showing and hiding of controls by leaving those overrides empty. It
 * then keeps the start button visible and its icon in step with the play state itself. Icon
 * updates run from updateStartImage, from onPrepared, from onVideoPause, and after the seek bar
 * moves.
 */
package com.elranix.lib_base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.elranix.lib_base.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import moe.codeest.enviews.ENPlayView;

public class AudioGSYVideoPlayer extends StandardGSYVideoPlayer {

    public AudioGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public AudioGSYVideoPlayer(Context context) {
        super(context);
    }

    public AudioGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Needed because the empty setViewShowState override means the base class no longer makes this
     * button visible.
     */
    private void showStartButton(){
        mStartButton.setVisibility(View.VISIBLE);
    }

    //不处理控件的显示与隐藏
    @Override
    protected void hideAllWidget() {
    }

    //不处理控件的显示与隐藏
    @Override
    protected void setViewShowState(View view, int visibility) {
    }

    @Override
    protected void init(Context context) {
        super.init(context);
    }

    //根据播放状态更新开始按钮的图标
    @Override
    public void updateStartImage() {
        // An ENPlayView start button animates between its play and pause shapes over 500 ms. Only
        // the playing state shows the "play" animation, and error is handled like every other
        // state.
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
            ImageView imageView = (ImageView) mStartButton;
            // Shows the pause icon while playing, so the button offers the next action; every
            // other state, including error, shows the play icon.
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.mipmap.icon_green_pause);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.mipmap.icon_green_play);
            } else {
                imageView.setImageResource(R.mipmap.icon_green_play);
            }
        }
    }

    //设置进度条和时间变化
    @Override
    public void setProgressAndTime(long progress, long secProgress, long currentTime, long totalTime, boolean forceChange) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, forceChange);

    }

    //拖动进度条
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
        // Dragging the seek bar always leaves the start button visible.
        showStartButton();
    }

    @Override
    public int getLayoutId() {
        // Layout inflated by the base player, which must contain the views the base class looks
        // up, including the start button.
        return R.layout.info_audio_play_layout;
    }

    //视频预装载完成
    @Override
    public void onPrepared() {
        super.onPrepared();
        // After preparation the start button gets the pause icon, matching playback that is about
        // to run. This happens only when the start button exists and the back button is an
        // ImageView.
        if (mStartButton != null && mBackButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            imageView.setImageResource(R.mipmap.icon_green_pause);
            showStartButton();
        }
    }

    @Override
    public void onVideoPause() {
        super.onVideoPause();
        // On pause the start button switches back to the play icon under the same two checks as in
        // onPrepared.
        if (mStartButton != null && mBackButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            imageView.setImageResource(R.mipmap.icon_green_play);
            showStartButton();
        }

    }

}
