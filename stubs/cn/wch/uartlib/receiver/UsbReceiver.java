// Stand-in for the WCH UART library (cn.wch.uartlib, a vendor AAR not served by Maven Central): only the members this app calls.
package cn.wch.uartlib.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import cn.wch.uartlib.callback.IUsbStateChange;

/** Passes USB attach, detach and permission broadcasts to a manager. */
public class UsbReceiver extends BroadcastReceiver {
    public static final String ACTION_USB_PERMISSION = "cn.wch.uartlib.permission";

    private IUsbStateChange manager;

    /** The manager to tell; null stops passing events on. */
    public void setManager(IUsbStateChange manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        IUsbStateChange target = manager;
        if (target == null || intent == null || intent.getAction() == null) return;
        UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
        if (device == null) return;
        switch (intent.getAction()) {
            case UsbManager.ACTION_USB_DEVICE_ATTACHED:
                target.onDeviceAttached(device);
                break;
            case UsbManager.ACTION_USB_DEVICE_DETACHED:
                target.onDeviceDetached(device);
                break;
            case ACTION_USB_PERMISSION:
                target.onPermissionChanged(device, intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false));
                break;
            default:
                break;
        }
    }
}
