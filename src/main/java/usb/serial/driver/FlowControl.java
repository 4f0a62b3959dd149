/*
 * Sets or clears single bits of a per-port control byte and writes the byte to the chip. Each
 * setter reads the cached byte from PortRegistry, flips one bit and sends the byte through
 * writeRegister. The new byte is stored back only after the transfer succeeds, so the cache
 * matches what was last written. SerialConfigurator uses the same cache and writeRegister for its
 * flow-control bits.
 */
package usb.serial.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import cn.wch.uartlib.exception.RegisterException;
import port.PortRegistry;
import util.Logger;

public class FlowControl {

    public static int writeRegister(UsbDeviceConnection connection, int port, int value) {
        int request;
        // A byte argument arrives sign-extended, so & 255 keeps only its low 8 bits; for example,
        // (byte) 0xA0 counts as 160.
        int masked = value & 255;
        // 请求码按字节截断后为 0xA4 + 端口（端口 2、3 为 0xB4 + 端口 - 2）
        if (port <= 1) {
            request = (byte) port - 92;
        } else if (port <= 3) {
            request = ((byte) port) - 78;
        } else {
            return -1;
        }
        // The bitwise complement of the masked byte is sent as the control transfer's value with a
        // 2000 ms timeout. Ports above 3 return -1 without any transfer.
        return UsbTransfer.vendorWrite(connection, request, ~masked, 0, 2000);
    }

    public static boolean setDtr(UsbDeviceConnection connection, UsbDevice device, int port, boolean enable) {
        try {
            // RegisterException can come only from the two registry calls; it is logged and turned
            // into false.
            byte control = PortRegistry.getInstance().getControlValue(device, port);
            if (enable) {
                // This method toggles bit 0x20; setRts toggles 0x40.
                control = (byte) (control | 32);
            } else {
                control = (byte) (control & (~32));
            }

            // On a failed write the cached byte stays unchanged.
            if (writeRegister(connection, port, control) < 0) {
                return false;
            }
            PortRegistry.getInstance().setControlValue(device, port, control);
            return true;
        } catch (RegisterException e) {
            Logger.log(e.getMessage());
            return false;
        }
    }

    public static boolean setRts(UsbDeviceConnection connection, UsbDevice device, int port, boolean enable) {
        try {
            byte control = PortRegistry.getInstance().getControlValue(device, port);

            if (enable) {
                control = (byte) (control | 64);
            } else {
                control = (byte) (control & (~64));
            }

            if (writeRegister(connection, port, control) < 0) {
                return false;
            }
            PortRegistry.getInstance().setControlValue(device, port, control);
            return true;
        } catch (RegisterException e) {
            Logger.log(e.getMessage());
            return false;
        }
    }

}
