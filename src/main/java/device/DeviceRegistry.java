package device;

import android.hardware.usb.UsbDevice;

import port.PortCounter;
import port.PortRegistry;

/**
 * What is kept about an opened USB serial device outside its SerialDevice: the per-port states
 * in PortRegistry and PortCounter.
 */
public final class DeviceRegistry {

    private DeviceRegistry() {
    }

    /** Forgets everything kept about the device once it is closed. */
    public static void remove(UsbDevice device) {
        PortRegistry.getInstance().removeDevice(device);
        PortCounter.getInstance().removeDevice(device);
    }
}
