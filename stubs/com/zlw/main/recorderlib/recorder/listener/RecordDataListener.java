// Stand-in for ZlwAudioRecorder (not served by Maven Central): only the members this app calls.
package com.zlw.main.recorderlib.recorder.listener;

/** Told each block of recorded PCM bytes. */
public interface RecordDataListener {
    void onData(byte[] data);
}
