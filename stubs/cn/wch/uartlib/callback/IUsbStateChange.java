// Stand-in for the WCH UART library (cn.wch.uartlib, a vendor AAR not served by Maven Central): only the members this app calls.
package cn.wch.uartlib.callback;

import android.hardware.usb.UsbDevice;

/** USB devices coming, going and getting permission. */
public interface IUsbStateChange {
    void onDeviceAttached(UsbDevice device);

    void onDeviceDetached(UsbDevice device);

    void onPermissionChanged(UsbDevice device, boolean granted);
}
