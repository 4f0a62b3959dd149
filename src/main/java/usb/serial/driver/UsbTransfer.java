/*
 * Wraps the UsbDeviceConnection calls that the serial drivers use: vendor control transfers in
 * both directions, and chunked bulk writes to a port's endpoint. Control writes have no data stage
 * and return the controlTransfer result, which callers treat as failure when negative.
 * writeChunked finds the port's endpoint in ChipInfo and sends one packet at a time through
 * writePacket.
 */
package usb.serial.driver;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;

import java.util.Iterator;

import cn.wch.uartlib.chipImpl.ChipInfo;
import cn.wch.uartlib.exception.ChipException;
import util.ByteFormatter;
import util.Logger;

/**
 * 请求事务类
 */
public class UsbTransfer {

    /**
     * 厂商写
     */
    public static int vendorWriteDefault(UsbDeviceConnection connection, int request, int value, int index) {
        // Request type 0x40 marks a host-to-device vendor request; the timeout is fixed at 200 ms.
        return connection.controlTransfer(64, request, value, index, null, 0, 200);
    }

    /**
     * 厂商写
     */
    public static int vendorWrite(UsbDeviceConnection connection, int request, int value, int index, int timeout) {
        return connection.controlTransfer(64, request, value, index, null, 0, timeout);
    }

    /**
     * 厂商读
     */
    public static int vendorRead(UsbDeviceConnection connection, int request, int value, int index, byte[] data, int timeout) {
        // Request type 0xC0 marks a device-to-host vendor request; up to data.length bytes are
        // read into data.
        return connection.controlTransfer(192, request, value, index, data, data.length, timeout);
    }

    /**
     * 写入
     *
     * @param chipInfo 芯片信息类
     * @throws ChipException 芯片异常
     */
    public static int writeChunked(UsbDeviceConnection connection, ChipInfo chipInfo, int index, byte[] data, int count, int timeout) throws ChipException {
        if (connection == null) {
            throw new ChipException("the device isn't opened");
        }
        // Picks the first endpoint whose serial number equals index; with no match, nothing is
        // sent and -1 comes back.
        Iterator<ChipInfo.EndpointInfo> iterator = chipInfo.getEndpoints().iterator();
        ChipInfo.EndpointInfo endpointInfo = null;
        while (true) {
            if (iterator.hasNext()) {
                ChipInfo.EndpointInfo next = iterator.next();
                if (index == next.getSerialNumber()) {
                    endpointInfo = next;
                    break;
                }
            } else {
                break;
            }
        }
        if (endpointInfo == null) {
            return -1;
        }
        UsbEndpoint endpoint = endpointInfo.getEndpoint();
        int maxPacketSize = endpoint.getMaxPacketSize();
        // Sends at most count bytes. For example, with a max packet size of 64, 150 bytes go out
        // as 64, 64 and a 22-byte tail; the call returns 150, or 64 if the second packet fails.
        int min = Math.min(data.length, count);
        int packets = min / maxPacketSize;
        // One buffer is reused for every full packet; the tail gets its own array so its length
        // matches what bulkTransfer sends.
        byte[] packet = new byte[maxPacketSize];
        int packetIndex = 0;
        int sent = 0;
        while (packetIndex < packets) {
            System.arraycopy(data, packetIndex * maxPacketSize, packet, 0, maxPacketSize);
            if (!writePacket(connection, endpoint, packet, timeout)) {
                return sent;
            }
            sent += maxPacketSize;
            packetIndex++;
        }
        int remainder = min % maxPacketSize;
        if (remainder == 0) {
            return sent;
        }
        byte[] tail = new byte[remainder];
        System.arraycopy(data, maxPacketSize * packets, tail, 0, remainder);
        if (!writePacket(connection, endpoint, tail, timeout)) {
            return sent;
        }
        return sent + remainder;
    }

    public static boolean writePacket(UsbDeviceConnection usbDeviceConnection, UsbEndpoint usbEndpoint, byte[] buffer, int timeout) {
        Logger.log("try send:" + ByteFormatter.format(buffer, buffer.length));
        int bulkTransfer = usbDeviceConnection.bulkTransfer(usbEndpoint, buffer, buffer.length, timeout);
        // A short transfer counts as failure, so writeChunked counts only packets that were sent
        // in full.
        if (bulkTransfer != buffer.length) {
            Logger.log("send fail");
            return false;
        }
        Logger.log("send success");
        return true;
    }

}
