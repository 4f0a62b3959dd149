// Stand-in for the WCH UART library (cn.wch.uartlib, a vendor AAR not served by Maven Central): only the members this app calls.
package cn.wch.uartlib.chipImpl;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import cn.wch.uartlib.chipImpl.type.ChipType;

import java.util.ArrayList;
import java.util.List;

/** A chip on a USB device: its type and, per serial port, the interfaces and endpoints. */
public class ChipInfo {
    private final UsbDevice usbDevice;
    private ChipType chipType;
    private final List<EndpointInfo> endpoints = new ArrayList<>();
    private int bufferSize = 4096;

    public ChipInfo(UsbDevice usbDevice, ChipType chipType) {
        this.usbDevice = usbDevice;
        this.chipType = chipType;
    }

    public UsbDevice getUsbDevice() {
        return usbDevice;
    }

    public ChipType getChipType() {
        return chipType;
    }

    public void setChipType(ChipType chipType) {
        this.chipType = chipType;
    }

    /** Number of serial ports found. */
    public int getSerialCount() {
        return endpoints.size();
    }

    public List<EndpointInfo> getEndpoints() {
        return endpoints;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    /** One serial port: its bulk interface with IN and OUT endpoints, and interrupt endpoint if any. */
    public static class EndpointInfo {
        private final int serialNumber;
        private final UsbInterface bulkInterface;
        private final UsbEndpoint bulkEndpoint;
        private final UsbEndpoint endpoint;
        private final UsbInterface intInterface;
        private final UsbEndpoint intEndpoint;

        public EndpointInfo(int serialNumber, UsbInterface bulkInterface, UsbEndpoint bulkEndpoint, UsbEndpoint endpoint,
                            UsbInterface intInterface, UsbEndpoint intEndpoint) {
            this.serialNumber = serialNumber;
            this.bulkInterface = bulkInterface;
            this.bulkEndpoint = bulkEndpoint;
            this.endpoint = endpoint;
            this.intInterface = intInterface;
            this.intEndpoint = intEndpoint;
        }

        public int getSerialNumber() {
            return serialNumber;
        }

        public UsbInterface getBulkInterface() {
            return bulkInterface;
        }

        /** The bulk IN endpoint (reading). */
        public UsbEndpoint getBulkEndpoint() {
            return bulkEndpoint;
        }

        /** The bulk OUT endpoint (writing). */
        public UsbEndpoint getEndpoint() {
            return endpoint;
        }

        public UsbInterface getIntInterface() {
            return intInterface;
        }

        public UsbEndpoint getIntEndpoint() {
            return intEndpoint;
        }
    }
}
