package serial.usb;

import android.hardware.usb.UsbEndpoint;

/**
 * Called by ReadThread for each packet. ReadThread reuses the same array for later reads, so only
 * the first length bytes are valid and only until return.
 */
public interface DataListener {
    /**
     * @param buffer        收到的数据
     * @param endpoint 接收数据的端点
     * @param length           数据长度
     *
     */
    void onData(UsbEndpoint endpoint, byte[] buffer,int length);
}
