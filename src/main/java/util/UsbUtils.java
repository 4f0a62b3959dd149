/*
 * listDevices filters UsbManager's device map through ChipTypeDetector.isWchDevice, and
 * hasPermission passes the check straight to UsbManager.
 */
package util;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.HashMap;

import cn.wch.uartlib.chipImpl.type.ChipTypeDetector;

/**
 * USB host look-ups for the serial manager.
 */
public final class UsbUtils {

    private UsbUtils() {
    }

    /** The attached devices that carry a supported serial chip. */
    public static ArrayList<UsbDevice> listDevices(UsbManager usbManager) {
        ArrayList<UsbDevice> devices = new ArrayList<>();
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        // A null map yields an empty list rather than null, so callers can iterate the result
        // directly.
        if (deviceList == null) return devices;
        // The result keeps the HashMap's iteration order, which is undefined.
        for (UsbDevice device : deviceList.values()) {
            if (ChipTypeDetector.isWchDevice(device)) {
                devices.add(device);
            }
        }
        return devices;
    }

    public static boolean hasPermission(UsbManager usbManager, UsbDevice usbDevice) {
        return usbManager.hasPermission(usbDevice);
    }
}
