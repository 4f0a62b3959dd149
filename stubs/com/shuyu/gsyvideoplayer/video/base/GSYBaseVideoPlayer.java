// Stand-in for GSYVideoPlayer (not served by Maven Central): only the members this app calls.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

/**
 * Player view that can show a full screen copy of itself over the activity content and a small
 * window copy; the copies play on through the same manager.
 */
public abstract class GSYBaseVideoPlayer extends GSYVideoControlView {

    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand = false;
    /**
     * In this stub this flag is only stored, so full screen opens at once. The library plays an
     * opening animation when it is true.
     */
    protected boolean mShowFullAnimation = true;
    protected boolean mNeedLockFull = false;
    protected boolean mIsSmall = false;
    protected int mSystemUiVisibility;
    protected int mScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    protected GSYBaseVideoPlayer mSourcePlayer;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected int getFullId() {
        return GSYVideoManager.FULLSCREEN_ID;
    }

    protected int getSmallId() {
        return GSYVideoManager.SMALL_ID;
    }

    /** This player, or the full screen copy of it while one is shown. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        if (activity != null) {
            View full = activity.findViewById(getFullId());
            if (full instanceof GSYBaseVideoPlayer) return (GSYBaseVideoPlayer) full;
        }
        return this;
    }

    /** A new player of this class, set up like this one. */
    protected GSYBaseVideoPlayer copyPlayer(Context context) {
        try {
            GSYBaseVideoPlayer player = getClass().getConstructor(Context.class).newInstance(context);
            player.mSourcePlayer = this;
            player.mPlayTag = mPlayTag;
            player.mPlayPosition = mPlayPosition;
            player.mVideoAllCallBack = mVideoAllCallBack;
            player.mGSYStateUiListener = mGSYStateUiListener;
            player.mRotateViewAuto = mRotateViewAuto;
            player.mLockLand = mLockLand;
            player.mNeedLockFull = mNeedLockFull;
            player.mLooping = mLooping;
            player.mSpeed = mSpeed;
            player.setUp(mOriginUrl, mCache, mTitle);
            return player;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("player class needs a (Context) constructor", e);
        }
    }

    /** Hands the playback (manager listener and surface) over to another player view. */
    protected void handOver(GSYBaseVideoPlayer to) {
        if (isCurrentMediaListener()) {
            getGSYVideoManager().setLastListener(this);
            getGSYVideoManager().setListener(to);
            to.addTextureView();
        }
        to.setStateAndUi(mCurrentState);
    }

    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(context);
        ViewGroup content = activity.findViewById(android.R.id.content);
        View old = content.findViewById(getFullId());
        if (old != null) content.removeView(old);
        mSystemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
        mScreenOrientation = activity.getRequestedOrientation();
        // In this stub the actionBar and statusBar arguments are ignored, so only the navigation
        // keys are hidden. The library's version also hides the action bar and the status bar when
        // these are true.
        CommonUtil.hideNavKey(context);
        GSYBaseVideoPlayer full = copyPlayer(activity);
        full.setId(getFullId());
        full.mIfCurrentIsFullscreen = true;
        full.setBackgroundColor(0xff000000);
        content.addView(full, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mLockLand) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        handOver(full);
        if (full.mBackButton != null) {
            full.mBackButton.setVisibility(VISIBLE);
            full.mBackButton.setOnClickListener(v -> full.clearFullscreenLayout());
        }
        if (full.mFullscreenButton != null) {
            full.mFullscreenButton.setOnClickListener(v -> full.clearFullscreenLayout());
        }
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
        return full;
    }

    /** Closes this full screen copy and gives the playback back to the source player. */
    protected void clearFullscreenLayout() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        if (activity == null) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        GSYBaseVideoPlayer source = mSourcePlayer;
        if (source != null) {
            CommonUtil.showNavKey(activity, source.mSystemUiVisibility);
            activity.setRequestedOrientation(source.mScreenOrientation);
            handOver(source);
            source.getGSYVideoManager().setLastListener(null);
        }
        content.removeView(this);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
    }

    @Override
    public void onBackFullscreen() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        if (activity == null) return;
        View full = activity.findViewById(getFullId());
        if (full instanceof GSYBaseVideoPlayer) {
            ((GSYBaseVideoPlayer) full).clearFullscreenLayout();
        }
    }

    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(getContext());
        ViewGroup content = activity.findViewById(android.R.id.content);
        View old = content.findViewById(getSmallId());
        if (old != null) content.removeView(old);
        GSYBaseVideoPlayer small = copyPlayer(activity);
        small.setId(getSmallId());
        small.mIsSmall = true;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size.x, size.y);
        params.gravity = Gravity.END | Gravity.BOTTOM;
        content.addView(small, params);
        handOver(small);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterSmallWidget(mOriginUrl, mTitle, small);
        return small;
    }

    /** Closes the small window copy and gives the playback back to this player. */
    public void hideSmallVideo() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        if (activity == null) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        View small = content.findViewById(getSmallId());
        if (small instanceof GSYBaseVideoPlayer) {
            ((GSYBaseVideoPlayer) small).handOver(this);
            content.removeView(small);
            if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitSmallWidget(mOriginUrl, mTitle, this);
        }
    }

    public boolean isRotateViewAuto() {
        return mRotateViewAuto;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }
}
