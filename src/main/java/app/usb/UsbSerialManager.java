/*
 * Manages USB serial connections through a single shared instance. init takes the system
 * UsbManager and registers a broadcast receiver, which reports attach, detach and permission
 * events back to this object; each event is logged and passed on to an optional listener. connect
 * opens one SerialDevice per UsbDevice and stores it in connections. Every per-port operation
 * (DTR, RTS, line parameters, reads, callbacks) looks the device up there and checks the port
 * index against the chip's serial count. disconnect resets active ports before releasing, while a
 * detach goes through handlePassiveDisconnect, which releases without that reset; init must run
 * before connect or listAttachedDevices.
 */
package app.usb;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import port.PortCounter;
import port.PortRegistry;
import cn.wch.uartlib.callback.IDataCallback;
import cn.wch.uartlib.callback.IUsbStateChange;
import cn.wch.uartlib.exception.ChipException;
import cn.wch.uartlib.exception.PermissionException;
import cn.wch.uartlib.exception.RegisterException;
import serial.usb.SerialDevice;
import util.UsbSerialPortLogger;
import util.UsbUtils;

public final class UsbSerialManager implements IUsbStateChange {
    public UsbManager usbManager;
    public cn.wch.uartlib.receiver.UsbReceiver usbReceiver;
    /**
     * Static so isReady and getChannelCount work without an instance; volatile so a write on one
     * thread is seen by readers on other threads.
     */
    public volatile static boolean ready = false;
    public static volatile int channelCount = 0;
    /**
     * When null, USB events are only logged and handled internally, with nothing passed on.
     */
    public IUsbStateChange listener = null;
    public AtomicInteger requestCounter = new AtomicInteger(0x006E);

    /**
     * Entries are added only by connect and removed by disconnect or handlePassiveDisconnect; a
     * device counts as connected only if it is mapped here and its SerialDevice reports open.
     */
    public HashMap<UsbDevice, SerialDevice> connections = new HashMap<>();
    public HashMap<UsbDevice, IDataCallback> dataCallbacks = new HashMap<>();

    public static volatile UsbSerialManager instance;

    /**
     * Double-checked locking: the unlocked check skips the lock once the instance exists, and the
     * recheck inside the lock stops two threads that both saw null from creating two instances.
     */
    public static UsbSerialManager getInstance() {
        if (instance == null)
            synchronized (UsbSerialManager.class) {
                if (instance == null)
                    instance = new UsbSerialManager();
            }
        return instance;
    }

    public static boolean isReady(){
        return ready;
    }

    public static int getChannelCount() {
        return channelCount;
    }

    @Override
    public void onDeviceAttached(UsbDevice device) {
        UsbSerialPortLogger.log(String.format(Locale.getDefault(),
                "device %s attach", device.getDeviceName()));
        if (null != listener)
            listener.onDeviceAttached(device);
    }

    @Override
    public void onDeviceDetached(UsbDevice device) {
        UsbSerialPortLogger.log(String.format(Locale.getDefault(),
                "device %s detach", device.getDeviceName()));
        // Cleanup runs before the listener is notified, so the listener already sees the device
        // gone from connections.
        handlePassiveDisconnect(device);
        if (null != listener)
            listener.onDeviceDetached(device);
    }

    @Override
    public void onPermissionChanged(UsbDevice device, boolean granted) {
        if (null != listener)
            listener.onPermissionChanged(device, granted);
    }

    /**
     * The receiver filters attach, detach and the library-defined permission action, and
     * setManager routes what it receives into the IUsbStateChange methods here.
     */
    public final void registerUsbReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        filter.addAction("cn.wch.uartlib.permission");
        usbReceiver = new cn.wch.uartlib.receiver.UsbReceiver();
        context.registerReceiver(usbReceiver, filter);
        usbReceiver.setManager(this);
    }

    /**
     * Called from onDeviceDetached; unlike disconnect it does not reset DTR, RTS or line settings
     * on the ports.
     */
    public final void handlePassiveDisconnect(UsbDevice device) {
        UsbSerialPortLogger.log("passive disconnect " + device.getDeviceName());
        // Must come before connections.remove, because removeCallback finds the SerialDevice
        // through the map.
        removeCallback(device);
        PortRegistry.getInstance().removeDevice(device);
        PortCounter.getInstance().removeDevice(device);
        SerialDevice serialDevice = connections.get(device);
        if (null != serialDevice) {
            serialDevice.close();
            connections.remove(device);
        }
    }

    public final void unregisterUsbReceiver(Context context) {
        context.unregisterReceiver(usbReceiver);
    }

    public void closeAll(Context context) {
        // Iterates a copy of the keys, because disconnect removes entries from connections during
        // the loop.
        ArrayList<UsbDevice> devices = getConnectedDevices();
        for (UsbDevice device : devices) {
            disconnect(device);
        }
        unregisterUsbReceiver(context);
    }

    public void disconnect(UsbDevice device) {
        UsbSerialPortLogger.log("disconnect " + device.getDeviceName());
        removeCallback(device);
        // Stays 0 if getPortCount throws for an unmapped device, so the reset loop is skipped and
        // only registry cleanup runs.
        int portNum = 0;
        try {
            portNum = getPortCount(device);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        for (int i = 0; i < portNum; i++) {
            byte b = 0;
            try {
                b = PortRegistry.getInstance().getPortState(device, i);
            } catch (RegisterException ex) {
                UsbSerialPortLogger.log(ex.getMessage());
            }
            // Only ports whose registry state is nonzero are reset; a RegisterException leaves b
            // at 0, so that port is skipped.
            if (b != 0) {
                // reset DTR/RTS and default line settings before the port is released
                try {
                    setDtr(device, i, false);
                    setRts(device, i, false);
                    setSerialParams(device, i, 115200, 8, 1, 0, false);
                } catch (Exception ex) {
                    UsbSerialPortLogger.log(ex.getMessage());
                }
            }
        }
        // Registry entries are removed only after the loop, because getPortState reads them.
        PortRegistry.getInstance().removeDevice(device);
        PortCounter.getInstance().removeDevice(device);
        SerialDevice serialDevice = connections.get(device);
        if (null != serialDevice) {
            serialDevice.close();
            connections.remove(device);
        }
    }

    public ArrayList<UsbDevice> listAttachedDevices() throws Exception {
        if (usbManager == null)
            throw new RegisterException("invoke method init() firstly in Application");
        return UsbUtils.listDevices(usbManager);
    }

    /**
     * Returns a snapshot of every mapped device, including any whose SerialDevice is no longer
     * open.
     */
    public ArrayList<UsbDevice> getConnectedDevices() {
        Set<UsbDevice> deviceSet = connections.keySet();
        ArrayList<UsbDevice> deviceList = new ArrayList<>(deviceSet);
        UsbSerialPortLogger.log("current connected device count:" + deviceList.size());
        return deviceList;
    }

    public int getPortCount(UsbDevice usbDevice) throws Exception {
        SerialDevice serialDevice = connections.get(usbDevice);
        if (serialDevice == null)
            throw new RegisterException("the usbDevice isn't connected");
        return serialDevice.getChipDescriptor().getSerialCount();
    }

    public void init(Application context) {
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        registerUsbReceiver(context);
    }

    /**
     * An unknown device gives false; a mapped but closed device also gives false.
     */
    public boolean isConnected(UsbDevice device) {
        SerialDevice serialDevice = connections.get(device);
        if (serialDevice == null)
            return false;
        return serialDevice.isOpen();
    }

    public boolean connect(UsbDevice usbDevice) throws RegisterException, PermissionException, ChipException {
        if (usbManager == null)
            throw new RegisterException("invoke method init() firstly in Application");
        if (!UsbUtils.hasPermission(usbManager, usbDevice))
            throw new PermissionException("No permission: " + usbDevice.toString());
        // An already open device returns true without opening a second SerialDevice.
        if (isConnected(usbDevice)) {
            return true;
        }
        SerialDevice serialDevice = new SerialDevice(usbManager, usbDevice);
        // If open throws, put is skipped, so the map never gains an unopened device; put replaces
        // any stale closed entry.
        serialDevice.open();
        connections.put(usbDevice, serialDevice);
        return true;
    }

    /**
     * Replaces any earlier callback on that SerialDevice; an unmapped device raises ChipException
     * here rather than RegisterException.
     */
    public void registerCallback(UsbDevice usbDevice, IDataCallback callback) throws Exception {
        SerialDevice serialDevice = connections.get(usbDevice);
        if (null == serialDevice)
            throw new ChipException("the device isn't connected");
        serialDevice.setDataCallback(callback);
        UsbSerialPortLogger.log("register data callback");
    }

    /**
     * Does nothing for a device that is not in connections.
     */
    public void removeCallback(UsbDevice usbDevice) {
        SerialDevice serialDevice = connections.get(usbDevice);
        if (null != serialDevice) {
            serialDevice.setDataCallback(null);
            serialDevice.setStatusListener(null);
            UsbSerialPortLogger.log("remove data callback");
        }
    }

    /**
     * The three setters and readData share one check order: RegisterException if the device is
     * unmapped, then ChipException if comIndex is outside 0 to serialCount-1. With a serial count
     * of 2, indices 0 and 1 pass and 2 fails with "only has 2 COM".
     */
    public boolean setDtr(final UsbDevice usbDevice, int comIndex, boolean heightVol) throws Exception {
        SerialDevice serialDevice = connections.get(usbDevice);
        if (serialDevice == null)
            throw new RegisterException("the usbDevice isn't connected");
        int portNum = serialDevice.getChipDescriptor().getSerialCount();
        if (comIndex < 0 || comIndex >= portNum)
            throw new ChipException(String.format(Locale.getDefault(), "the usbDevice only has %d COM", portNum));
        boolean result = serialDevice.setDtr(comIndex, heightVol);
        return result;
    }

    public boolean setRts(final UsbDevice usbDevice, int comIndex, boolean heightVol) throws Exception {
        SerialDevice serialDevice = connections.get(usbDevice);
        if (serialDevice == null)
            throw new RegisterException("the usbDevice isn't connected");
        int portNum = serialDevice.getChipDescriptor().getSerialCount();
        if (comIndex < 0 || comIndex >= portNum)
            throw new ChipException(String.format(Locale.getDefault(), "the usbDevice only has %d COM", portNum));
        boolean result = serialDevice.setRts(comIndex, heightVol);
        return result;
    }

    public boolean setSerialParams(final UsbDevice usbDevice, int comIndex, int baudRate, int dataBits, int stopBits, int parity, boolean cmd) throws Exception {
        SerialDevice serialDevice = connections.get(usbDevice);
        if (serialDevice == null)
            throw new RegisterException("the usbDevice isn't connected");
        int portNum = serialDevice.getChipDescriptor().getSerialCount();
        if (comIndex < 0 || comIndex >= portNum)
            throw new ChipException(String.format(Locale.getDefault(), "the usbDevice only has %d COM", portNum));
        boolean result = serialDevice.setSerialParams(comIndex, baudRate, dataBits, stopBits, parity, cmd);
        return result;
    }

    public void setListener(IUsbStateChange listener) {
        this.listener = listener;
    }

    /**
     * Reads from the given port into buffer starting at bufferOffset, returning the count reported
     * by SerialDevice.readData.
     */
    public int readData(UsbDevice usbDevice, int comIndex, final byte[] buffer, int bufferOffset, int length) throws Exception {
        SerialDevice serialDevice = connections.get(usbDevice);
        if (serialDevice == null)
            throw new RegisterException("the usbDevice isn't connected");
        int portNum = serialDevice.getChipDescriptor().getSerialCount();
        if (comIndex < 0 || comIndex >= portNum)
            throw new ChipException(String.format(Locale.getDefault(), "the usbDevice only has %d COM", portNum));
        int readLength = serialDevice.readData(comIndex, buffer, bufferOffset, length);
        return readLength;
    }

}
