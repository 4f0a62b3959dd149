// Stand-in for GSYVideoPlayer (not served by Maven Central): only the members this app calls.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

/**
 * A media manager: one android.media.MediaPlayer for the player view that is playing, and the
 * play tag and position that say which list row owns it.
 */
public class GSYVideoBaseManager implements GSYVideoViewBridge, IPlayerManager {

    protected Context context;
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private GSYMediaPlayerListener listener;
    private GSYMediaPlayerListener lastListener;
    private String playTag = "";
    private int playPosition = -22;
    private boolean needMute = false;
    private float speed = 1f;

    /** Sets the manager up; subclasses call it when created. */
    protected void init() {
        playTag = "";
        playPosition = -22;
    }

    /** Keeps the application context. */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (mediaPlayer != null) {
            float volume = needMute ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public boolean isNeedMute() {
        return needMute;
    }

    @Override
    public GSYMediaPlayerListener listener() {
        return listener;
    }

    @Override
    public GSYMediaPlayerListener lastListener() {
        return lastListener;
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public void setLastListener(GSYMediaPlayerListener lastListener) {
        this.lastListener = lastListener;
    }

    @Override
    public String getPlayTag() {
        return playTag;
    }

    @Override
    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    @Override
    public int getPlayPosition() {
        return playPosition;
    }

    @Override
    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    @Override
    public void prepare(String url, boolean looping, float speed) {
        releaseMediaPlayer();
        this.speed = speed;
        // This stub plays through android.media.MediaPlayer, whose prepareAsync reports back
        // through the listeners set below, whereas GSYVideoPlayer's manager defaults to an
        // IjkPlayer-based player.
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        try {
            player.setLooping(looping);
            if (surface != null) player.setSurface(surface);
            player.setOnPreparedListener(mp -> {
                if (mp != mediaPlayer) return;
                setNeedMute(needMute);
                applySpeed();
                if (listener != null) listener.onPrepared();
            });
            player.setOnCompletionListener(mp -> {
                if (mp == mediaPlayer && listener != null) listener.onAutoCompletion();
            });
            player.setOnErrorListener((mp, what, extra) -> {
                if (mp == mediaPlayer && listener != null) listener.onError(what, extra);
                return true;
            });
            player.setOnBufferingUpdateListener((mp, percent) -> {
                if (mp == mediaPlayer && listener != null) listener.onBufferingUpdate(percent);
            });
            player.setOnVideoSizeChangedListener((mp, width, height) -> {
                if (mp == mediaPlayer && listener != null) listener.onVideoSizeChanged();
            });
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            if (listener != null) listener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    @Override
    public void start() {
        if (mediaPlayer != null) mediaPlayer.start();
    }

    /** Stops playback; the url has to be prepared again to play. */
    public void stop() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
                // not prepared yet
            }
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.pause();
    }

    @Override
    public void seekTo(long time) {
        if (mediaPlayer != null) mediaPlayer.seekTo((int) time);
    }

    @Override
    public long getCurrentPosition() {
        try {
            return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public long getDuration() {
        try {
            return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public boolean isPlaying() {
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    @Override
    public void setDisplay(Surface surface) {
        this.surface = surface;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setSurface(surface);
            } catch (IllegalStateException ignored) {
                // released meanwhile
            }
        }
    }

    @Override
    public void setSpeed(float speed, boolean soundTouch) {
        this.speed = speed;
        applySpeed();
    }

    private void applySpeed() {
        if (mediaPlayer == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        try {
            boolean playing = mediaPlayer.isPlaying();
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
            if (!playing) mediaPlayer.pause();
        } catch (Exception ignored) {
            // not prepared yet: applied again on prepare
        }
    }

    @Override
    public void setVolume(int left, int right) {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(Math.max(0, Math.min(100, left)) / 100f,
                    Math.max(0, Math.min(100, right)) / 100f);
        }
    }

    @Override
    public void releaseMediaPlayer() {
        MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        if (player != null) {
            player.release();
        }
    }
}
