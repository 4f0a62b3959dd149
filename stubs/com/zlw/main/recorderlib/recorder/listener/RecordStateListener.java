// Stand-in for ZlwAudioRecorder (not served by Maven Central): only the members this app calls.
package com.zlw.main.recorderlib.recorder.listener;

import com.zlw.main.recorderlib.recorder.RecordHelper;

/** Told each recorder state and errors. */
public interface RecordStateListener {
    void onStateChanged(RecordHelper.RecordState state);

    void onError(String error);
}
