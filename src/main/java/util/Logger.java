package util;

import android.util.Log;

/**
 * Log of the USB serial driver layer (transfers, line settings, flow control).
 */
public final class Logger {

    private static final String TAG = "UsbSerialDriver";

    private Logger() {
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
