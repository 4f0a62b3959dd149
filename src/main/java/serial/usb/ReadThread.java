/*
 * Reads one USB endpoint in a loop and hands each received chunk to a DataListener. run picks its
 * mode from UsbSerialManager.getChannelCount(): when nonzero it makes blocking bulkTransfer calls
 * into a 16 KB array, and when zero it registers an asynchronous UsbRequest with the shared
 * RequestManager and waits on the connection for completions. stop clears the running flag and
 * withdraws the endpoint's request, so the loop ends after its current blocking call returns.
 */
package serial.usb;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbRequest;

import java.nio.ByteBuffer;

import app.usb.UsbSerialManager;

public class ReadThread implements Runnable {
    public int serialNumber;
    public UsbEndpoint endpoint;
    public byte[] readBuffer;
    public volatile boolean running = false;
    public UsbDeviceConnection connection;
    public DataListener listener;
    public cn.wch.uartlib.chipImpl.type.ChipType chipType;
    public final int bufferSize = 64;
    public ByteBuffer buffer = ByteBuffer.allocate(bufferSize);


    public ReadThread(int serialNumber, cn.wch.uartlib.chipImpl.type.ChipType type, UsbDeviceConnection connection, UsbEndpoint endpoint) {
        this.serialNumber = serialNumber;
        this.endpoint = endpoint;
        this.connection = connection;
        chipType = type;
        initThread();
    }


    public void initThread() {
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
        // Every onData call in the bulkTransfer mode gets this same array, and the next transfer
        // overwrites it, so a listener must copy what it keeps.
        readBuffer = new byte[16384];
    }


    public void log(String s){

    }

    public void setListener(DataListener listener) {
        this.listener = listener;
    }

    public void stop() {
        running = false;
        RequestManager.getInstance().stop(endpoint);
    }

    @Override
    public void run() {
        running = true;
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
        if (UsbSerialManager.getChannelCount() == 0) {
            // A request is registered only in the asynchronous mode, and RequestManager queues it
            // at once so requestWait has something to complete.
            RequestManager.getInstance().register(connection, endpoint);
        }
        while (running) {
            if (UsbSerialManager.getChannelCount() != 0) {
                // The channel count doubles as the timeout in milliseconds; a timeout or error
                // gives len <= 0, which is skipped.
                int len = connection.bulkTransfer(endpoint, readBuffer, readBuffer.length, UsbSerialManager.getChannelCount());
                if (len > 0 && listener != null) {
                    //监听器只面向子线程，由它调onData方法
                    listener.onData(endpoint, readBuffer, len);
                }

            } else {
                // Returns whichever queued request on the connection completed, possibly another
                // thread's endpoint, so data is routed by the request's own endpoint.
                UsbRequest request = connection.requestWait();
                if (request != null) {
                    log("本串口属于端点:" + endpoint.getEndpointNumber());
                    if (!request.equals(RequestManager.getInstance().getRequest(endpoint))) {
                        log("该request属于其他端点");
                    }
                    UsbEndpoint requestEndpoint = request.getEndpoint();
                    log("该request属于端点:" + request.getEndpoint().getEndpointNumber());
                    ByteBuffer buffer = RequestManager.getInstance().getBuffer(requestEndpoint);
                    if (buffer != null) {
                        // On completion the buffer's position marks the end of the received bytes;
                        // the request is then queued again to keep reading.
                        int len = buffer.position();
                        byte[] data = buffer.array();
                        if (len > 0 && listener != null) {
                            listener.onData(requestEndpoint, data, len);
                        } else if (len < 0) {
                            log("read error: " + len);
                        }
                        //循环读取
                        RequestManager.getInstance().requeue(requestEndpoint);
                    } else {
                        log("该request的缓冲区不存在");
                    }
                } else {
                    log("get null request");
                }
            }
        }
    }
}
