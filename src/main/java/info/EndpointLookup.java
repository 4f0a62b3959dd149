package info;

import android.hardware.usb.UsbEndpoint;

import cn.wch.uartlib.chipImpl.ChipInfo;

/**
 * Which serial port of a chip an endpoint belongs to.
 */
public final class EndpointLookup {

    private EndpointLookup() {
    }

    /** The serial number of the port that reads from the endpoint (bulk IN or interrupt), or -1. */
    public static int serialNumberOf(ChipInfo chipInfo, UsbEndpoint endpoint) {
        if (chipInfo == null || endpoint == null) return -1;
        for (ChipInfo.EndpointInfo info : chipInfo.getEndpoints()) {
            if (endpoint.equals(info.getBulkEndpoint()) || endpoint.equals(info.getIntEndpoint())) {
                return info.getSerialNumber();
            }
        }
        return -1;
    }

    /** Whether the endpoint is the interrupt endpoint of one of the chip's ports. */
    public static boolean isInterruptEndpoint(ChipInfo chipInfo, UsbEndpoint endpoint) {
        if (chipInfo == null || endpoint == null) return false;
        for (ChipInfo.EndpointInfo info : chipInfo.getEndpoints()) {
            if (endpoint.equals(info.getIntEndpoint())) {
                return true;
            }
        }
        return false;
    }
}
