// Stand-in for the WCH UART library (cn.wch.uartlib, a vendor AAR not served by Maven Central): only the members this app calls.
package cn.wch.uartlib;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Build;

import cn.wch.uartlib.callback.IDataCallback;
import cn.wch.uartlib.callback.IUsbStateChange;
import cn.wch.uartlib.chipImpl.ChipInfo;
import cn.wch.uartlib.chipImpl.type.ChipInfoFactory;
import cn.wch.uartlib.chipImpl.type.ChipType;
import cn.wch.uartlib.chipImpl.type.ChipTypeDetector;
import cn.wch.uartlib.exception.ChipException;
import cn.wch.uartlib.exception.PermissionException;
import cn.wch.uartlib.exception.RegisterException;
import cn.wch.uartlib.receiver.UsbReceiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * USB serial dongles with WCH chips, through android.hardware.usb: lists attached WCH devices,
 * opens them, reads each port's bulk IN endpoint into the data callback and writes to its bulk
 * OUT endpoint. Line settings and RTS/DTR go out as CDC requests (SET_LINE_CODING,
 * SET_CONTROL_LINE_STATE) on chips with a CDC control interface; the vendor-class CH340/CH341
 * is not configured. With no device attached it lists nothing and nothing is connected.
 */
public class WCHUARTManager implements IUsbStateChange {
    private static WCHUARTManager instance;

    private Application app;
    private UsbManager usbManager;
    private UsbReceiver receiver;
    private IUsbStateChange usbStateListener;
    private final Map<UsbDevice, OpenDevice> opened = new HashMap<>();

    public static synchronized WCHUARTManager getInstance() {
        if (instance == null) instance = new WCHUARTManager();
        return instance;
    }

    /** Binds to the USB service and listens for USB broadcasts. */
    public void init(Application application) {
        app = application;
        usbManager = (UsbManager) application.getSystemService(Context.USB_SERVICE);
        if (receiver == null) {
            receiver = new UsbReceiver();
            receiver.setManager(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
            filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            filter.addAction(UsbReceiver.ACTION_USB_PERMISSION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                application.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                application.registerReceiver(receiver, filter);
            }
        }
    }

    public void setUsbStateListener(IUsbStateChange listener) {
        usbStateListener = listener;
    }

    private void checkInit() throws RegisterException {
        if (usbManager == null) throw new RegisterException("invoke method init() firstly in Application");
    }

    /** The attached WCH serial devices. */
    public ArrayList<UsbDevice> enumDevice() throws RegisterException {
        checkInit();
        ArrayList<UsbDevice> devices = new ArrayList<>();
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            if (ChipTypeDetector.isWchDevice(device)) devices.add(device);
        }
        return devices;
    }

    public synchronized boolean isConnected(UsbDevice device) {
        return device != null && opened.containsKey(device);
    }

    /** Opens the device and claims its serial interfaces. */
    public synchronized boolean openDevice(UsbDevice device) throws RegisterException, PermissionException, ChipException {
        checkInit();
        if (opened.containsKey(device)) return true;
        if (!usbManager.hasPermission(device)) throw new PermissionException("no permission for " + device.getDeviceName());
        UsbDeviceConnection connection = usbManager.openDevice(device);
        if (connection == null) throw new ChipException("open device fail");
        ChipType type = ChipTypeDetector.detect(connection, device);
        ChipInfo info = type == null ? null : ChipInfoFactory.create(device, type);
        if (info == null) {
            connection.close();
            throw new ChipException("the chip contains incorrect interface or endpoint");
        }
        for (ChipInfo.EndpointInfo port : info.getEndpoints()) {
            if (!connection.claimInterface(port.getBulkInterface(), true)) {
                connection.close();
                throw new ChipException("claimInterface BulkUsbInterface fail");
            }
            if (port.getIntInterface() != null && port.getIntInterface() != port.getBulkInterface()) {
                connection.claimInterface(port.getIntInterface(), true);
            }
        }
        opened.put(device, new OpenDevice(connection, info));
        return true;
    }

    /** Stops reading and closes the device. */
    public synchronized void disconnect(UsbDevice device) {
        OpenDevice open = opened.remove(device);
        if (open != null) open.close();
        ChipTypeDetector.forget(device);
    }

    /** Stops passing the device's data on. */
    public synchronized void removeDataCallback(UsbDevice device) {
        OpenDevice open = opened.get(device);
        if (open != null) open.stopReading();
    }

    /** Closes every device and stops listening for broadcasts. */
    public synchronized void close(Context context) {
        for (OpenDevice open : opened.values()) open.close();
        opened.clear();
        if (receiver != null) {
            receiver.setManager(null);
            try {
                (context != null ? context : app).unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
                // was not registered with this context
            }
            receiver = null;
        }
    }

    private synchronized OpenDevice open(UsbDevice device) throws RegisterException {
        OpenDevice open = opened.get(device);
        if (open == null) throw new RegisterException("the usbDevice isn't connected");
        return open;
    }

    private static ChipInfo.EndpointInfo port(OpenDevice open, int serialNumber) throws ChipException {
        for (ChipInfo.EndpointInfo port : open.info.getEndpoints()) {
            if (port.getSerialNumber() == serialNumber) return port;
        }
        throw new ChipException("the usbDevice only has " + open.info.getSerialCount() + " COM");
    }

    /** Reads every port of the device into the callback. */
    public void registerDataCallback(UsbDevice device, IDataCallback callback) throws RegisterException {
        open(device).startReading(callback);
    }

    public int getSerialCount(UsbDevice device) throws RegisterException {
        return open(device).info.getSerialCount();
    }

    /**
     * Line settings of a port: baud rate, data bits 5..8, stop bits 1 or 2, parity 0 none, 1 odd,
     * 2 even, 3 mark, 4 space. True when the chip took them.
     */
    public boolean setSerialParameter(UsbDevice device, int serialNumber, int baudRate, int dataBits, int stopBits,
                                      int parity, boolean flowControl) throws RegisterException, ChipException {
        OpenDevice open = open(device);
        ChipInfo.EndpointInfo port = port(open, serialNumber);
        // In this stub the flowControl argument is ignored: only the CDC line-coding request below
        // is sent, and no flow-control setting reaches the chip. The WCH library is meant to turn
        // hardware flow control on or off when this flag is passed.
        if (port.getIntInterface() == null) return false;
        byte[] coding = {
                (byte) baudRate, (byte) (baudRate >> 8), (byte) (baudRate >> 16), (byte) (baudRate >> 24),
                (byte) (stopBits == 2 ? 2 : 0), (byte) parity, (byte) dataBits};
        int result = open.connection.controlTransfer(UsbConstants.USB_TYPE_CLASS | 0x01, 0x20, 0,
                port.getIntInterface().getId(), coding, coding.length, 1000);
        return result == coding.length;
    }

    public boolean setRTS(UsbDevice device, int serialNumber, boolean high) throws RegisterException, ChipException {
        OpenDevice open = open(device);
        return open.setLine(port(open, serialNumber), 0x02, high);
    }

    public boolean setDTR(UsbDevice device, int serialNumber, boolean high) throws RegisterException, ChipException {
        OpenDevice open = open(device);
        return open.setLine(port(open, serialNumber), 0x01, high);
    }

    /** Writes length bytes to a port; the number written. */
    public int writeData(UsbDevice device, int serialNumber, byte[] data, int length, int timeout)
            throws RegisterException, ChipException {
        OpenDevice open = open(device);
        ChipInfo.EndpointInfo port = port(open, serialNumber);
        int max = Math.max(1, port.getEndpoint().getMaxPacketSize());
        int total = Math.min(length, data.length);
        int sent = 0;
        while (sent < total) {
            int chunk = Math.min(max, total - sent);
            int written = open.connection.bulkTransfer(port.getEndpoint(), data, sent, chunk, timeout);
            if (written < 0) throw new ChipException("write fail");
            sent += written;
        }
        return sent;
    }

    /** From the USB receiver. */
    @Override
    public void onDeviceAttached(UsbDevice device) {
        if (usbStateListener != null && ChipTypeDetector.isWchDevice(device)) usbStateListener.onDeviceAttached(device);
    }

    /** From the USB receiver. */
    @Override
    public void onDeviceDetached(UsbDevice device) {
        disconnect(device);
        if (usbStateListener != null) usbStateListener.onDeviceDetached(device);
    }

    /** From the USB receiver. */
    @Override
    public void onPermissionChanged(UsbDevice device, boolean granted) {
        if (usbStateListener != null) usbStateListener.onPermissionChanged(device, granted);
    }

    /** An opened device: its connection, ports, reader threads and modem line state. */
    private static final class OpenDevice {
        final UsbDeviceConnection connection;
        final ChipInfo info;
        final Map<Integer, Integer> lines = new HashMap<>();
        final ArrayList<Thread> readers = new ArrayList<>();
        volatile boolean reading;

        OpenDevice(UsbDeviceConnection connection, ChipInfo info) {
            this.connection = connection;
            this.info = info;
        }

        synchronized boolean setLine(ChipInfo.EndpointInfo port, int bit, boolean high) {
            if (port.getIntInterface() == null) return false;
            int state = lines.containsKey(port.getSerialNumber()) ? lines.get(port.getSerialNumber()) : 0;
            state = high ? (state | bit) : (state & ~bit);
            lines.put(port.getSerialNumber(), state);
            return connection.controlTransfer(UsbConstants.USB_TYPE_CLASS | 0x01, 0x22, state,
                    port.getIntInterface().getId(), null, 0, 1000) >= 0;
        }

        synchronized void startReading(IDataCallback callback) {
            stopReading();
            reading = true;
            for (ChipInfo.EndpointInfo port : info.getEndpoints()) {
                Thread reader = new Thread(() -> {
                    byte[] buffer = new byte[Math.max(64, port.getBulkEndpoint().getMaxPacketSize())];
                    while (reading) {
                        int length = connection.bulkTransfer(port.getBulkEndpoint(), buffer, buffer.length, 200);
                        if (length > 0 && reading) {
                            byte[] data = new byte[length];
                            System.arraycopy(buffer, 0, data, 0, length);
                            callback.onData(port.getSerialNumber(), data, length);
                        }
                    }
                }, "uart-read-" + port.getSerialNumber());
                reader.setDaemon(true);
                readers.add(reader);
                reader.start();
            }
        }

        synchronized void stopReading() {
            reading = false;
            for (Thread reader : readers) {
                try {
                    reader.join(500);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            readers.clear();
        }

        void close() {
            stopReading();
            for (ChipInfo.EndpointInfo port : info.getEndpoints()) {
                connection.releaseInterface(port.getBulkInterface());
            }
            connection.close();
        }
    }
}
