// Stand-in for AndroidX CameraX (served by Google Maven, not Maven Central): only the members this app and its camera library call. The device's one camera is simulated: binding succeeds, a capture writes a small real picture.
package androidx.camera.core;

import android.net.Uri;

import java.io.File;
import java.util.concurrent.Executor;

/**
 * Video recording into a file. The simulated camera has no encoder: a recording ends in onError with
 * ERROR_ENCODER, as on a device whose encoder fails, and leaves no file behind.
 */
public final class VideoCapture extends UseCase {
    public static final int ERROR_UNKNOWN = 0;
    public static final int ERROR_ENCODER = 1;
    public static final int ERROR_RECORDING_IN_PROGRESS = 3;
    public static final int ERROR_INVALID_CAMERA = 5;

    private final int bitRate;
    private final int videoFrameRate;
    private Recording recording;

    private VideoCapture(Builder builder) {
        bitRate = builder.bitRate;
        videoFrameRate = builder.videoFrameRate;
        setTargetRotationInternal(builder.targetRotation);
    }

    public int getBitRate() {
        return bitRate;
    }

    public int getVideoFrameRate() {
        return videoFrameRate;
    }

    /** Starts a recording; it ends (and the callback hears) on stopRecording. */
    public void startRecording(OutputFileOptions options, Executor executor, OnVideoSavedCallback callback) {
        if (!isBound()) {
            executor.execute(() -> callback.onError(ERROR_INVALID_CAMERA, "Not bound to a Camera [" + this + "]", null));
            return;
        }
        synchronized (this) {
            if (recording != null) {
                executor.execute(() -> callback.onError(ERROR_RECORDING_IN_PROGRESS, "It is still in video recording!", null));
                return;
            }
            recording = new Recording(options, executor, callback);
        }
    }

    /** Ends the recording: there is no encoder, so the callback gets onError and the file is removed. */
    public void stopRecording() {
        Recording ended;
        synchronized (this) {
            ended = recording;
            recording = null;
        }
        if (ended == null) return;
        File file = ended.options.getFile();
        if (file.exists() && !file.delete()) file.deleteOnExit();
        ended.executor.execute(() -> ended.callback.onError(ERROR_ENCODER, "Video encoder is not available", null));
    }

    private static final class Recording {
        final OutputFileOptions options;
        final Executor executor;
        final OnVideoSavedCallback callback;

        Recording(OutputFileOptions options, Executor executor, OnVideoSavedCallback callback) {
            this.options = options;
            this.executor = executor;
            this.callback = callback;
        }
    }

    public interface OnVideoSavedCallback {
        void onVideoSaved(OutputFileResults outputFileResults);

        void onError(int videoCaptureError, String message, Throwable cause);
    }

    /** Where the video is written. */
    public static final class OutputFileOptions {
        private final File file;

        private OutputFileOptions(File file) {
            this.file = file;
        }

        public File getFile() {
            return file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    /** The written video. */
    public static final class OutputFileResults {
        private final Uri savedUri;

        public OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public static final class Builder {
        private int bitRate;
        private int videoFrameRate;
        private int targetRotation;

        public Builder setBitRate(int bitRate) {
            this.bitRate = bitRate;
            return this;
        }

        public Builder setVideoFrameRate(int videoFrameRate) {
            this.videoFrameRate = videoFrameRate;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            targetRotation = rotation;
            return this;
        }

        public VideoCapture build() {
            return new VideoCapture(this);
        }
    }
}
