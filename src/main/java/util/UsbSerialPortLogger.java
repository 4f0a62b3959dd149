package util;

import android.util.Log;

/**
 * Log of the USB serial ports and chips (opening, received data, status changes).
 */
public final class UsbSerialPortLogger {

    private static final String TAG = "UsbSerialPort";

    private UsbSerialPortLogger() {
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }
}
