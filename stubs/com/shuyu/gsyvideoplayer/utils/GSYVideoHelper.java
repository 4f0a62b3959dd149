// Stand-in for GSYVideoPlayer (not served by Maven Central): only the members this app calls.
package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * One player shared by the rows of a list: each row registers its container and cover with
 * addVideoPlayer; startPlay moves the player into the row named by setPlayPositionAndTag.
 */
public class GSYVideoHelper {

    private final Context context;
    private final StandardGSYVideoPlayer gsyVideoPlayer;
    private final Map<String, ViewGroup> containers = new HashMap<>();
    private final Map<String, View> playButtons = new HashMap<>();
    private GSYVideoOptionBuilder gsyVideoOptionBuilder;
    private int playPosition = -1;
    private String playTAG = "NULL";
    private GSYBaseVideoPlayer smallPlayer;

    public GSYVideoHelper(Context context, StandardGSYVideoPlayer player) {
        this.context = context;
        this.gsyVideoPlayer = player;
    }

    private static String key(int position, String tag) {
        return position + "#" + tag;
    }

    private boolean isCurrent(int position, String tag) {
        return playPosition == position && playTAG.equals(tag);
    }

    /** Registers a row: its cover view, container and play button. */
    public void addVideoPlayer(int position, View imgView, String tag, ViewGroup container, View playBtn) {
        containers.values().remove(container);
        playButtons.values().remove(playBtn);
        containers.put(key(position, tag), container);
        playButtons.put(key(position, tag), playBtn);
        container.removeAllViews();
        if (isCurrent(position, tag)) {
            detachPlayer();
            container.addView(gsyVideoPlayer, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (playBtn != null) playBtn.setVisibility(View.INVISIBLE);
        } else {
            if (imgView != null) {
                if (imgView.getParent() instanceof ViewGroup) ((ViewGroup) imgView.getParent()).removeView(imgView);
                container.addView(imgView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            if (playBtn != null) playBtn.setVisibility(View.VISIBLE);
        }
    }

    public void setPlayPositionAndTag(int playPosition, String playTAG) {
        this.playPosition = playPosition;
        this.playTAG = playTAG;
    }

    public void setGsyVideoOptionBuilder(GSYVideoOptionBuilder gsyVideoOptionBuilder) {
        this.gsyVideoOptionBuilder = gsyVideoOptionBuilder;
    }

    private void detachPlayer() {
        if (gsyVideoPlayer.getParent() instanceof ViewGroup) {
            ((ViewGroup) gsyVideoPlayer.getParent()).removeView(gsyVideoPlayer);
        }
    }

    /** Plays in the current row with the options of the builder. */
    public void startPlay() {
        if (isSmall()) smallVideoToNormal();
        gsyVideoPlayer.release();
        ViewGroup container = containers.get(key(playPosition, playTAG));
        detachPlayer();
        if (container != null) {
            container.removeAllViews();
            container.addView(gsyVideoPlayer, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        View playBtn = playButtons.get(key(playPosition, playTAG));
        if (playBtn != null) playBtn.setVisibility(View.INVISIBLE);
        if (gsyVideoOptionBuilder != null) gsyVideoOptionBuilder.build(gsyVideoPlayer);
        gsyVideoPlayer.setPlayTag(playTAG);
        gsyVideoPlayer.setPlayPosition(playPosition);
        gsyVideoPlayer.startPlayLogic();
    }

    /** Stops the player and takes it out of its row. */
    public void releaseVideoPlayer() {
        if (isSmall()) smallVideoToNormal();
        detachPlayer();
        gsyVideoPlayer.release();
        View playBtn = playButtons.get(key(playPosition, playTAG));
        if (playBtn != null) playBtn.setVisibility(View.VISIBLE);
        playPosition = -1;
        playTAG = "NULL";
    }

    /** Shows the playing video in a small window. */
    public void showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        if (!isSmall() && gsyVideoPlayer.isInPlayingState()) {
            smallPlayer = gsyVideoPlayer.showSmallVideo(size, actionBar, statusBar);
        }
    }

    public void smallVideoToNormal() {
        if (smallPlayer != null) {
            gsyVideoPlayer.hideSmallVideo();
            smallPlayer = null;
        }
    }

    public boolean isSmall() {
        return smallPlayer != null;
    }

    /** Leaves full screen; true when a full screen player was shown. */
    public boolean backFromFull() {
        return GSYVideoManager.backFromWindowFull(context);
    }

    public StandardGSYVideoPlayer getGsyVideoPlayer() {
        return gsyVideoPlayer;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public String getPlayTAG() {
        return playTAG;
    }

    /** The options of a list player, with the bar hiding switches of its full screen. */
    public static class GSYVideoHelperBuilder extends GSYVideoOptionBuilder {
        /**
         * In this stub these three bar switches are only stored and never read. The library's
         * helper uses them to hide the action bar and status bar when its player goes full screen.
         */
        protected boolean mHideActionBar;
        protected boolean mHideStatusBar;
        protected boolean mFullHideStatusBar;

        public GSYVideoHelperBuilder setHideActionBar(boolean hideActionBar) {
            mHideActionBar = hideActionBar;
            return this;
        }

        public GSYVideoHelperBuilder setHideStatusBar(boolean hideStatusBar) {
            mHideStatusBar = hideStatusBar;
            return this;
        }

        public GSYVideoHelperBuilder setFullHideStatusBar(boolean fullHideStatusBar) {
            mFullHideStatusBar = fullHideStatusBar;
            return this;
        }
    }
}
