/*
 * Callback that receives progress with a timestamp, plus a final success flag and output file.
 */
package app.player;

import java.io.File;

public interface ProgressResultListener {
    void onProgress(int progress, int timestamp);
    void result(boolean success, File output);
}
