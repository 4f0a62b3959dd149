// Stand-in for the WCH UART library (cn.wch.uartlib, a vendor AAR not served by Maven Central): only the members this app calls.
package cn.wch.uartlib.chipImpl.type;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import java.util.HashMap;
import java.util.Map;

/** Tells the chip type of a WCH device by its USB vendor and product ids. */
public class ChipTypeDetector {
    public static final int VENDOR_WCH = 0x1A86;

    private static final Map<UsbDevice, ChipType> detected = new HashMap<>();

    /** The chip type, or null for a device that is no known WCH serial chip. */
    public static synchronized ChipType detect(UsbDeviceConnection connection, UsbDevice device) {
        if (device == null) return null;
        ChipType known = detected.get(device);
        if (known != null) return known;
        ChipType type = byIds(device.getVendorId(), device.getProductId());
        if (type != null) detected.put(device, type);
        return type;
    }

    /** Forgets what was detected for a device. */
    public static synchronized void forget(UsbDevice device) {
        detected.remove(device);
    }

    public static boolean isWchDevice(UsbDevice device) {
        return device != null && byIds(device.getVendorId(), device.getProductId()) != null;
    }

    private static ChipType byIds(int vendorId, int productId) {
        if (vendorId != VENDOR_WCH) return null;
        switch (productId) {
            case 0x7523:
            case 0x7522:
            case 0x5523:
                return ChipType.CHIP_CH341;
            case 0x55D2:
                return ChipType.CHIP_CH342F;
            case 0x55D3:
                return ChipType.CHIP_CH343GP;
            case 0x55D5:
                return ChipType.CHIP_CH344Q;
            case 0x55D4:
                return ChipType.CHIP_CH9102F;
            case 0x55D7:
                return ChipType.CHIP_CH9103M;
            case 0x55D8:
                return ChipType.CHIP_CH9101U;
            case 0x55DA:
            case 0x55DB:
            case 0x55DD:
                return ChipType.CHIP_CH347T;
            case 0x55DF:
                return ChipType.CHIP_CH9104L;
            default:
                return null;
        }
    }
}
