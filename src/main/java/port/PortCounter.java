package port;

import android.hardware.usb.UsbDevice;

import java.util.HashMap;
import java.util.Map;

import cn.wch.uartlib.exception.RegisterException;

/**
 * Per opened device and port, what the CH340-type drivers keep between calls: the value last
 * written to the modem control register and whether RTS/CTS flow control was switched on.
 */
public final class PortCounter {

    private static final PortCounter INSTANCE = new PortCounter();

    private final Map<UsbDevice, int[]> modemControls = new HashMap<>();
    private final Map<UsbDevice, boolean[]> flowControls = new HashMap<>();

    private PortCounter() {
    }

    public static PortCounter getInstance() {
        return INSTANCE;
    }

    public synchronized void register(UsbDevice device, int portCount) {
        modemControls.put(device, new int[portCount]);
        flowControls.put(device, new boolean[portCount]);
    }

    public synchronized void removeDevice(UsbDevice device) {
        modemControls.remove(device);
        flowControls.remove(device);
    }

    public synchronized int getModemControl(UsbDevice device, int port) throws RegisterException {
        return modemControlsOf(device, port)[port];
    }

    public synchronized void setModemControl(UsbDevice device, int port, int value) throws RegisterException {
        modemControlsOf(device, port)[port] = value;
    }

    /** False for a device or port that is not registered. */
    public synchronized boolean isFlowControlEnabled(UsbDevice device, int port) {
        boolean[] flags = flowControls.get(device);
        return flags != null && port >= 0 && port < flags.length && flags[port];
    }

    /** Ignored for a device or port that is not registered. */
    public synchronized void setFlowControlEnabled(UsbDevice device, int port, boolean enabled) {
        boolean[] flags = flowControls.get(device);
        if (flags != null && port >= 0 && port < flags.length) {
            flags[port] = enabled;
        }
    }

    private int[] modemControlsOf(UsbDevice device, int port) throws RegisterException {
        int[] values = modemControls.get(device);
        if (values == null) {
            throw new RegisterException("device is not registered");
        }
        if (port < 0 || port >= values.length) {
            throw new RegisterException("port " + port + " out of range");
        }
        return values;
    }
}
