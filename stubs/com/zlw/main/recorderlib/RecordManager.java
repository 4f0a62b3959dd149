// Stand-in for ZlwAudioRecorder (not served by Maven Central): only the members this app calls.
package com.zlw.main.recorderlib;

import android.annotation.SuppressLint;
import android.app.Application;
import android.media.AudioRecord;
import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Microphone recorder over android.media.AudioRecord: 16 kHz mono 16-bit PCM, written as a WAV
 * file (no MP3 encoder here, so MP3 also gives WAV) or raw PCM. Pause stops writing; stop closes
 * the file and reports it. Listeners are called on the main thread.
 */
public class RecordManager {
    private static RecordManager instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final RecordConfig config = new RecordConfig();
    private Application context;
    private volatile RecordHelper.RecordState state = RecordHelper.RecordState.IDLE;
    private RecordStateListener stateListener;
    private RecordResultListener resultListener;
    private RecordDataListener dataListener;
    private Thread worker;

    public static synchronized RecordManager getInstance() {
        if (instance == null) instance = new RecordManager();
        return instance;
    }

    public void init(Application application, boolean showLog) {
        // showLog is ignored in this stub, unlike ZlwAudioRecorder, which uses it to switch its
        // logging on or off.
        context = application;
    }

    /** The application given to init, or null before init. */
    public Application getContext() {
        return context;
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        config.setFormat(format);
    }

    public void changeRecordDir(String recordDir) {
        config.setRecordDir(recordDir);
    }

    public RecordConfig getRecordConfig() {
        return config;
    }

    public RecordHelper.RecordState getRecordState() {
        return state;
    }

    public void setRecordStateListener(RecordStateListener listener) {
        stateListener = listener;
    }

    public void setRecordFileCallback(RecordResultListener listener) {
        resultListener = listener;
    }

    public void setWaveDataCallback(RecordDataListener listener) {
        dataListener = listener;
    }

    private void setState(RecordHelper.RecordState newState) {
        state = newState;
        main.post(() -> {
            if (stateListener != null) stateListener.onStateChanged(newState);
        });
    }

    private void fail(String message) {
        state = RecordHelper.RecordState.IDLE;
        main.post(() -> {
            if (stateListener != null) stateListener.onError(message);
            if (stateListener != null) stateListener.onStateChanged(RecordHelper.RecordState.IDLE);
        });
    }

    private File newFile() {
        String dir = config.getRecordDir();
        File folder = dir != null ? new File(dir)
                : new File(context != null ? context.getExternalFilesDir(null) : new File(System.getProperty("java.io.tmpdir")), "Record");
        if (!folder.exists() && !folder.mkdirs()) return null;
        String name = "record_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US).format(new Date());
        return new File(folder, name + config.getFormat().getExtension());
    }

    @SuppressLint("MissingPermission")
    public synchronized void start() {
        if (state != RecordHelper.RecordState.IDLE && state != RecordHelper.RecordState.FINISH
                && state != RecordHelper.RecordState.STOP) {
            return;
        }
        final File file = newFile();
        if (file == null) {
            fail("cannot create the record file");
            return;
        }
        final int bufferSize = Math.max(AudioRecord.getMinBufferSize(config.getSampleRate(),
                config.getChannelConfig(), config.getEncodingConfig()), 2048);
        final AudioRecord recorder;
        try {
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, config.getSampleRate(),
                    config.getChannelConfig(), config.getEncodingConfig(), bufferSize);
        } catch (RuntimeException e) {
            fail("cannot open the microphone: " + e.getMessage());
            return;
        }
        if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
            recorder.release();
            fail("cannot open the microphone");
            return;
        }
        setState(RecordHelper.RecordState.RECORDING);
        worker = new Thread(() -> record(recorder, file, bufferSize), "record");
        worker.start();
    }

    private void record(AudioRecord recorder, File file, int bufferSize) {
        // Only PCM writes raw bytes, and MP3 and WAV both get a WAV header, unlike
        // ZlwAudioRecorder, which encodes an MP3 file for the MP3 format.
        boolean wav = config.getFormat() != RecordConfig.RecordFormat.PCM;
        long dataBytes = 0;
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (wav) out.write(new byte[44]);
            byte[] buffer = new byte[bufferSize];
            // A microphone gives its samples in real time: reading a buffer takes as long as the sound in it.
            long bytesPerSecond = (long) config.getSampleRate()
                    * (config.getChannelConfig() == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1)
                    * (config.getEncodingConfig() == AudioFormat.ENCODING_PCM_8BIT ? 1 : 2);
            recorder.startRecording();
            while (state == RecordHelper.RecordState.RECORDING || state == RecordHelper.RecordState.PAUSE) {
                int read = recorder.read(buffer, 0, buffer.length);
                if (read <= 0 || state != RecordHelper.RecordState.RECORDING) continue;
                out.write(buffer, 0, read);
                dataBytes += read;
                Thread.sleep(read * 1000L / bytesPerSecond);
                byte[] block = new byte[read];
                System.arraycopy(buffer, 0, block, 0, read);
                main.post(() -> {
                    if (dataListener != null) dataListener.onData(block);
                });
            }
        } catch (IOException | RuntimeException | InterruptedException e) {
            fail("recording failed: " + e.getMessage());
            return;
        } finally {
            try {
                recorder.stop();
            } catch (IllegalStateException ignored) {
                // never started
            }
            recorder.release();
        }
        if (wav) {
            try {
                writeWavHeader(file, dataBytes);
            } catch (IOException e) {
                fail("cannot finish the record file: " + e.getMessage());
                return;
            }
        }
        setState(RecordHelper.RecordState.FINISH);
        main.post(() -> {
            if (resultListener != null) resultListener.onResult(file);
        });
        state = RecordHelper.RecordState.IDLE;
    }

    private void writeWavHeader(File file, long dataBytes) throws IOException {
        int channels = 1;
        int bits = 16;
        int rate = config.getSampleRate();
        int byteRate = rate * channels * bits / 8;
        byte[] h = new byte[44];
        System.arraycopy("RIFF".getBytes(), 0, h, 0, 4);
        putInt(h, 4, (int) (dataBytes + 36));
        System.arraycopy("WAVEfmt ".getBytes(), 0, h, 8, 8);
        putInt(h, 16, 16);
        h[20] = 1;
        h[22] = (byte) channels;
        putInt(h, 24, rate);
        putInt(h, 28, byteRate);
        h[32] = (byte) (channels * bits / 8);
        h[34] = (byte) bits;
        System.arraycopy("data".getBytes(), 0, h, 36, 4);
        putInt(h, 40, (int) dataBytes);
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.seek(0);
            raf.write(h);
        }
    }

    private static void putInt(byte[] b, int offset, int value) {
        b[offset] = (byte) value;
        b[offset + 1] = (byte) (value >> 8);
        b[offset + 2] = (byte) (value >> 16);
        b[offset + 3] = (byte) (value >> 24);
    }

    public synchronized void pause() {
        if (state == RecordHelper.RecordState.RECORDING) setState(RecordHelper.RecordState.PAUSE);
    }

    public synchronized void resume() {
        if (state == RecordHelper.RecordState.PAUSE) setState(RecordHelper.RecordState.RECORDING);
    }

    /** Ends the recording; the file follows through the file callback. */
    public synchronized void stop() {
        if (state == RecordHelper.RecordState.RECORDING || state == RecordHelper.RecordState.PAUSE) {
            setState(RecordHelper.RecordState.STOP);
        }
    }
}
