// Stand-in for ZlwAudioRecorder (not served by Maven Central): only the members this app calls.
package com.zlw.main.recorderlib.recorder;

/** Holder of the recorder states. */
public class RecordHelper {

    public enum RecordState { IDLE, RECORDING, PAUSE, STOP, FINISH }
}
