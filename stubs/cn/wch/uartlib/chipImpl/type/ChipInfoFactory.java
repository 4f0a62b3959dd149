// Stand-in for the WCH UART library (cn.wch.uartlib, a vendor AAR not served by Maven Central): only the members this app calls.
package cn.wch.uartlib.chipImpl.type;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import cn.wch.uartlib.chipImpl.ChipInfo;

/** Reads a device's interfaces into a ChipInfo: each interface with bulk IN and OUT is a serial port. */
public class ChipInfoFactory {

    public static ChipInfo create(UsbDevice device, ChipType type) {
        ChipInfo info = new ChipInfo(device, type);
        UsbInterface pendingInt = null;
        UsbEndpoint pendingIntEndpoint = null;
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface usbInterface = device.getInterface(i);
            UsbEndpoint in = null;
            UsbEndpoint out = null;
            UsbEndpoint interrupt = null;
            for (int e = 0; e < usbInterface.getEndpointCount(); e++) {
                UsbEndpoint endpoint = usbInterface.getEndpoint(e);
                if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) in = endpoint;
                    else out = endpoint;
                } else if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_INT
                        && endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                    interrupt = endpoint;
                }
            }
            if (in != null && out != null) {
                UsbInterface intInterface = interrupt != null ? usbInterface : pendingInt;
                UsbEndpoint intEndpoint = interrupt != null ? interrupt : pendingIntEndpoint;
                info.getEndpoints().add(new ChipInfo.EndpointInfo(info.getEndpoints().size(), usbInterface, in, out,
                        intInterface, intEndpoint));
                pendingInt = null;
                pendingIntEndpoint = null;
            } else if (interrupt != null) {
                // a CDC control interface: its interrupt endpoint belongs to the data interface after it
                pendingInt = usbInterface;
                pendingIntEndpoint = interrupt;
            }
        }
        return info.getEndpoints().isEmpty() ? null : info;
    }
}
