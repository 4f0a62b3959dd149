// Stand-in for ZlwAudioRecorder (not served by Maven Central): only the members this app calls.
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

/** Told the finished recording file. */
public interface RecordResultListener {
    void onResult(File result);
}
