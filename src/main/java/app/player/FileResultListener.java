/*
 * Callback reporting a success flag together with an output file.
 */
package app.player;

import java.io.File;

public interface FileResultListener {
    void result(boolean success, File output);
}
