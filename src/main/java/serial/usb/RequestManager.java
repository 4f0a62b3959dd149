/*
 * Keeps one asynchronous UsbRequest and one receive buffer per endpoint in a process-wide
 * singleton. register creates the request, sizes its buffer to the endpoint's max packet size and
 * queues it; after each completion ReadThread calls getBuffer and then requeue to read again, and
 * stop cancels the request and drops both map entries. Methods touching the maps synchronize on
 * the instance, and their nested calls reenter the same monitor.
 */
package serial.usb;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbRequest;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Locale;

import util.UsbSerialPortLogger;

public class RequestManager {
    public HashMap<UsbEndpoint, UsbRequest> requestsByEndpoint = new HashMap<UsbEndpoint, UsbRequest>();
    /**
     * Buffers are keyed by request, so an endpoint's buffer is always reached through
     * requestsByEndpoint first.
     */
    public HashMap<UsbRequest, ByteBuffer> buffersByRequest = new HashMap<UsbRequest, ByteBuffer>();

    public static RequestManager instance;

    /**
     * 采用单例模式
     */
    public static RequestManager getInstance() {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }


    public synchronized UsbRequest getRequest(UsbEndpoint endpoint) {
        return requestsByEndpoint.get(endpoint);
    }

    /**
     * 注册USBRequest对象到端点
     *
     * @param connection : USB连接
     * @param endpoint   ： 读写的端点
     */
    public synchronized void register(UsbDeviceConnection connection, UsbEndpoint endpoint) {

        ByteBuffer buffer = ByteBuffer.allocate(endpoint.getMaxPacketSize());
        UsbRequest usbRequest = new ReflectiveUsbRequest();
        usbRequest.initialize(connection, endpoint);
        requestsByEndpoint.put(endpoint, usbRequest);
        buffersByRequest.put(usbRequest, buffer);
        // Queued at once, so the endpoint is being read as soon as registration returns.
        requeue(endpoint);
    }


    public void queueRequest(UsbRequest request, ByteBuffer dest, int len) {
        try {
            Field mBuffer = UsbRequest.class.getDeclaredField("mBuffer");
            mBuffer.setAccessible(true);
            Field mLength = UsbRequest.class.getDeclaredField("mLength");
            mLength.setAccessible(true);
            mBuffer.set(request, dest);
            // A reflection failure is only printed, and queueing still goes ahead.
            mLength.setInt(request, len);

        } catch (Exception e) {
            e.printStackTrace();
        }

        request.queue(dest, len);
    }

    public synchronized void requeue(UsbEndpoint endpoint) {
        UsbRequest request = getRequest(endpoint);
        if (request == null) {
            return;
        }
        ByteBuffer buffer = buffersByRequest.get(request);
        if (buffer == null) {
            return;
        }
        // clear resets position to 0 and limit to capacity, so the whole buffer, for example 64
        // bytes for a 64-byte max packet, is offered again rather than what the last read left.
        buffer.clear();
        queueRequest(request, buffer, buffer.capacity());
    }


    public synchronized ByteBuffer getBuffer(UsbEndpoint endpoint) {
        UsbRequest request = getRequest(endpoint);
        if (request == null) {
            return null;
        }
        return buffersByRequest.get(request);
    }

    public final synchronized void removeEndpoint(UsbEndpoint endpoint) {
        UsbRequest request = getRequest(endpoint);
        if (request != null) {
            // The buffer entry goes first because it can only be found through the endpoint
            // mapping removed next.
            buffersByRequest.remove(request);
        }
        requestsByEndpoint.remove(endpoint);
    }

    public synchronized void stop(UsbEndpoint endpoint) {
        UsbSerialPortLogger.log(String.format(Locale.getDefault(),"UsbEndpoint %d stop",endpoint.getEndpointNumber()));
        UsbRequest request = getRequest(endpoint);
        if (request == null) {
            // An endpoint never registered, or already stopped, is left alone.
            return;
        }
        //取消请求
        request.cancel();
        removeEndpoint(endpoint);
    }


}
