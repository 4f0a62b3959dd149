/*
 * Keeps two arrays per USB device, indexed by port number; register creates both and removeDevice
 * drops both. Every accessor other than register and removeDevice checks the device and port
 * through controlsOf and throws RegisterException on a miss. All public methods are synchronized
 * on the single instance, so the two maps change together.
 */
package port;

import android.hardware.usb.UsbDevice;

import java.util.HashMap;
import java.util.Map;

import cn.wch.uartlib.exception.RegisterException;

/**
 * Per opened device and port: the cached modem control byte (DTR 0x20, RTS 0x40) and whether
 * hardware flow control is on. Filled by register when a device opens, dropped by removeDevice.
 */
public final class PortRegistry {

    private static final PortRegistry INSTANCE = new PortRegistry();

    private final Map<UsbDevice, byte[]> controls = new HashMap<>();
    private final Map<UsbDevice, boolean[]> flowControls = new HashMap<>();

    private PortRegistry() {
    }

    public static PortRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(UsbDevice device, int portCount) {
        // This replaces any earlier arrays, so registering a device again resets its cached bytes
        // to 0 and its flow control to off.
        controls.put(device, new byte[portCount]);
        flowControls.put(device, new boolean[portCount]);
    }

    public synchronized void removeDevice(UsbDevice device) {
        controls.remove(device);
        flowControls.remove(device);
    }

    public synchronized byte getControlValue(UsbDevice device, int port) throws RegisterException {
        return controlsOf(device, port)[port];
    }

    public synchronized void setControlValue(UsbDevice device, int port, byte value) throws RegisterException {
        controlsOf(device, port)[port] = value;
    }

    public synchronized boolean isFlowControl(UsbDevice device, int port) throws RegisterException {
        // Called only for its checks: the two arrays are created together with the same length, so
        // a port that is valid for controls is valid here too.
        controlsOf(device, port);
        return flowControls.get(device)[port];
    }

    public synchronized void setFlowControl(UsbDevice device, int port, boolean enabled) throws RegisterException {
        controlsOf(device, port);
        flowControls.get(device)[port] = enabled;
    }

    /** The port's control byte: non-zero while DTR or RTS is raised. */
    public synchronized byte getPortState(UsbDevice device, int port) throws RegisterException {
        // Returns the same cached byte as getControlValue, with no further lookup or masking.
        return getControlValue(device, port);
    }

    private byte[] controlsOf(UsbDevice device, int port) throws RegisterException {
        byte[] values = controls.get(device);
        if (values == null) {
            throw new RegisterException("device is not registered");
        }
        if (port < 0 || port >= values.length) {
            throw new RegisterException("port " + port + " out of range");
        }
        return values;
    }
}
