// Stand-in for GSYVideoPlayer (not served by Maven Central): only the members this app calls.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import moe.codeest.enviews.ENDownloadView;

/**
 * Player view with its controls: inflates getLayoutId() and finds the widgets by their usual ids
 * (start, surface_container, thumb, title, back, fullscreen, layout_top, layout_bottom, progress,
 * current, total, loading, bottom_progressbar), shows them by play state and moves the seek bar.
 */
public abstract class GSYVideoControlView extends GSYVideoView implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Builds the player's controls from the app's layout and keeps them in step with the play
     * state. The init method looks up each widget by its id name in the app's package. The library
     * instead finds them by its own compiled ids. Any widget that is missing or of another type
     * stays null, and every later step skips it. setStateAndUi picks which widgets show and, in
     * the playing state, posts progressTask, which refreshes the seek bar and time labels every
     * 300 ms. Clicks on start or thumb and a released seek bar lead back into startPlayLogic,
     * onVideoPause, onVideoResume and the manager's seekTo.
     */
    protected View mStartButton;
    protected View mThumbImageView;
    protected View mLoadingProgressBar;
    protected SeekBar mProgressBar;
    protected ImageView mFullscreenButton;
    protected ImageView mBackButton;
    protected TextView mTotalTimeTextView;
    protected TextView mCurrentTimeTextView;
    protected TextView mTitleTextView;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected ViewGroup mThumbImageViewLayout;
    protected ProgressBar mBottomProgressBar;

    protected boolean mChangeVolume = false;
    /**
     * Only stored in this stub, which never reads it; in the library it turns the player's touch
     * gestures on or off.
     */
    protected boolean mIsTouchWiget = true;
    /**
     * In this stub the ratio scales the seek-bar target in onStopTrackingTouch, while in the
     * library it scales seeking by a horizontal swipe over the picture.
     */
    protected float mSeekRatio = 1f;
    protected boolean mTouchingProgressBar = false;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                long position = getGSYVideoManager().getCurrentPosition();
                long duration = getGSYVideoManager().getDuration();
                int progress = duration > 0 ? (int) (position * 100 / duration) : 0;
                setProgressAndTime(progress, 0, position, duration, false);
                postDelayed(this, 300);
            }
        }
    };

    public GSYVideoControlView(Context context) {
        super(context);
    }

    public GSYVideoControlView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYVideoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract int getLayoutId();

    @Override
    protected void init(Context context) {
        super.init(context);
        int layoutId = getLayoutId();
        // A layout id of 0 makes this stub add a bare full-size frame as the surface container,
        // whereas the library always inflates getLayoutId().
        if (layoutId != 0) {
            View.inflate(context, layoutId, this);
        } else {
            FrameLayout surface = new FrameLayout(context);
            surface.setId(View.generateViewId());
            addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mTextureViewContainer = surface;
        }
        mStartButton = find("start", View.class);
        mTitleTextView = find("title", TextView.class);
        mBackButton = find("back", ImageView.class);
        mFullscreenButton = find("fullscreen", ImageView.class);
        mProgressBar = find("progress", SeekBar.class);
        mCurrentTimeTextView = find("current", TextView.class);
        mTotalTimeTextView = find("total", TextView.class);
        mBottomContainer = find("layout_bottom", ViewGroup.class);
        mTopContainer = find("layout_top", ViewGroup.class);
        mLoadingProgressBar = find("loading", View.class);
        mBottomProgressBar = find("bottom_progressbar", ProgressBar.class);
        mThumbImageViewLayout = find("thumb", ViewGroup.class);
        ViewGroup surfaceContainer = find("surface_container", ViewGroup.class);
        if (surfaceContainer != null) mTextureViewContainer = surfaceContainer;
        if (mStartButton != null) mStartButton.setOnClickListener(this);
        if (mFullscreenButton != null) mFullscreenButton.setOnClickListener(this);
        if (mProgressBar != null) mProgressBar.setOnSeekBarChangeListener(this);
        if (mThumbImageViewLayout != null) mThumbImageViewLayout.setOnClickListener(this);
        if (mCurrentState == -1) setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /** The widget with the given id name in this view's layout, or null when absent or of another type. */
    protected <T extends View> T find(String idName, Class<T> type) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        if (id == 0) return null;
        View view = findViewById(id);
        return type.isInstance(view) ? type.cast(view) : null;
    }

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            clickStartIcon();
        } else if (v == mThumbImageViewLayout) {
            if (mCurrentState == CURRENT_STATE_NORMAL) {
                if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStartThumb(mOriginUrl, mTitle, this);
                startPlayLogic();
            }
        }
    }

    protected void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR
                || mCurrentState == CURRENT_STATE_AUTO_COMPLETE || mCurrentState == -1) {
            if (mVideoAllCallBack != null) {
                if (mCurrentState == CURRENT_STATE_ERROR) {
                    mVideoAllCallBack.onClickStartError(mOriginUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
                }
            }
            startPlayLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            if (mVideoAllCallBack != null) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickStopFullscreen(mOriginUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
                }
            }
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mVideoAllCallBack != null) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickResumeFullscreen(mOriginUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
                }
            }
            onVideoResume(false);
        }
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        removeCallbacks(progressTask);
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                post(progressTask);
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            default:
                break;
        }
        updateStartImage();
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    protected void loading(boolean show) {
        setViewShowState(mLoadingProgressBar, show ? VISIBLE : INVISIBLE);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            if (show) {
                ((ENDownloadView) mLoadingProgressBar).start();
            } else {
                ((ENDownloadView) mLoadingProgressBar).reset();
            }
        }
    }

    protected void changeUiToNormal() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        loading(false);
    }

    protected void changeUiToPreparingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        loading(true);
    }

    protected void changeUiToPlayingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        loading(false);
    }

    protected void changeUiToPauseShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        loading(false);
    }

    protected void changeUiToPlayingBufferingShow() {
        setViewShowState(mStartButton, INVISIBLE);
        loading(true);
    }

    protected void changeUiToCompleteShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        loading(false);
    }

    protected void changeUiToError() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        loading(false);
    }

    protected void hideAllWidget() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    /** Shows the play or pause look on the start button; subclasses pick their images. */
    protected void updateStartImage() {
    }

    protected void setProgressAndTime(long progress, long secProgress, long currentTime, long totalTime, boolean forceChange) {
        if (mProgressBar != null && (!mTouchingProgressBar || forceChange)) {
            mProgressBar.setProgress((int) progress);
            if (secProgress > 0) mProgressBar.setSecondaryProgress((int) secProgress);
        }
        if (mBottomProgressBar != null) mBottomProgressBar.setProgress((int) progress);
        if (mCurrentTimeTextView != null) mCurrentTimeTextView.setText(CommonUtil.stringForTime(currentTime));
        if (mTotalTimeTextView != null && totalTime > 0) mTotalTimeTextView.setText(CommonUtil.stringForTime(totalTime));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = false;
        if (mVideoAllCallBack != null) {
            if (mIfCurrentIsFullscreen) {
                mVideoAllCallBack.onClickSeekbarFullscreen(mOriginUrl, mTitle, this);
            } else {
                mVideoAllCallBack.onClickSeekbar(mOriginUrl, mTitle, this);
            }
        }
        if (isCurrentMediaListener() && isInPlayingState()) {
            long duration = getGSYVideoManager().getDuration();
            // Example: progress 50 with a duration of 120000 ms and ratio 1 gives 50 * 120000 /
            // 100 = 60000 ms; with ratio 0.5 the stub seeks to 30000 ms, where the library would
            // seek to 60000 ms.
            getGSYVideoManager().seekTo((long) (seekBar.getProgress() * duration / 100 * mSeekRatio));
        }
    }

    /**
     * A touch move over the picture: with mChangeVolume set, deltaY changes the music volume by
     * its share of the view height.
     */
    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
        if (mChangeVolume && mAudioManager != null) {
            int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int current = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            int height = getHeight() > 0 ? getHeight() : 1;
            int volume = current - (int) (deltaY * max / height);
            volume = Math.max(0, Math.min(max, volume));
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_SHOW_UI);
            if (mVideoAllCallBack != null) mVideoAllCallBack.onTouchScreenSeekVolume(mOriginUrl, mTitle, this);
        }
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setSeekRatio(float seekRatio) {
        mSeekRatio = seekRatio;
    }

    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout != null && view != null) {
            mThumbImageView = view;
            mThumbImageViewLayout.removeAllViews();
            mThumbImageViewLayout.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        boolean set = super.setUp(url, cacheWithPlay, title);
        if (mTitleTextView != null) mTitleTextView.setText(mTitle);
        return set;
    }
}
