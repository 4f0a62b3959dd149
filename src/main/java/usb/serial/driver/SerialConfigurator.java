/*
 * Programs one port's baud rate and line format in a single vendor control transfer, with line
 * settings in value and baud settings in index. It then updates the port's flow-control bits
 * through FlowControl.writeRegister. Baud bytes come from a clock tier and a rounded divider, or,
 * on three chip types at 2,000,000 baud and above, from a scaled rate. PortRegistry holds the
 * per-port control byte and flow flag and is updated only after the flow write succeeds.
 */
package usb.serial.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import java.util.Locale;

import cn.wch.uartlib.chipImpl.ChipInfo;
import cn.wch.uartlib.chipImpl.type.ChipType;
import cn.wch.uartlib.exception.RegisterException;
import port.PortRegistry;
import util.Logger;

/**
 * 串口芯片配置
 */
public class SerialConfigurator {

    /**
     * Bit 0x80 of the port control byte, set while flow control is on.
     */
    public static byte highBitMask = -128;

    /**
     * Bit 0x40, the same bit FlowControl.setRts toggles.
     */
    public static byte midBitMask = 64;

    /**
     * 配置串口芯片
     *
     * @param connection  连接
     * @param usbDevice   usb设备
     * @param port        端口
     * @param baudRate    波特率
     * @param data        数据位
     * @param stopBits    停止位
     * @param parity      校验位
     * @param flowcontrol 流控
     * @param chipInfo    信息接口
     * @return 是否配置成功
     */
    public static boolean configure(UsbDeviceConnection connection, UsbDevice usbDevice, int port, int baudRate, int data, int stopBits, int parity, boolean flowcontrol, ChipInfo chipInfo) {
        // Ports must be below both the chip's serial count and 4, the ports that have request
        // codes below.
        if (port < 0 || port >= chipInfo.getSerialCount() || port >= 4) {
            Logger.log("serialNumber error");
            return false;
        }
        Logger.log(String.format(Locale.getDefault(), "set serial %d :%d %d %d %d " + flowcontrol, port, baudRate, data, stopBits, parity));
        ChipType chipType = chipInfo.getChipType();
        byte baudHigh;
        byte baudLow;
        if ((chipType == ChipType.CHIP_CH347T || chipType == ChipType.CHIP_CH344Q || chipType == ChipType.CHIP_CH9104L) && baudRate >= 2000000) {
            // 高速波特率直接按 baudRate / 200 写入
            int rate = baudRate / 200;
            // For example, 3,000,000 gives rate 15000 (0x3A98): baudHigh is 0x98 and baudLow is
            // 0x3A, so index becomes 0x983A.
            baudHigh = (byte) rate;
            baudLow = (byte) (rate >> 8);
        } else {
            long clock;
            byte prescaler;
            // Each tier pairs a base clock with the prescaler code that is sent in the low byte of
            // index.
            if (baudRate == 256000 || baudRate == 307200 || baudRate == 921600 || baudRate == 2400000 || baudRate == 4000000 || baudRate == 6000000) {
                clock = 12000000;
                prescaler = 7;
            } else if (baudRate > 23529) {
                clock = 6000000;
                prescaler = 3;
            } else if (baudRate > 2941) {
                clock = 750000;
                prescaler = 2;
            } else if (baudRate > 367) {
                clock = 93750;
                prescaler = 1;
            } else {
                clock = 11719;
                prescaler = 0;
            }
            byte divider = (byte) ((int) (clock / ((long) baudRate)));
            // A truncated divider of 0 or 255 fails before any transfer.
            if (divider == 0 || (divider & 255) == 255) {
                return false;
            }
            // 下一个分频值更接近目标波特率时改用它
            long overshoot = clock / (divider & 255) - baudRate;
            int nextDivider = (divider & 255) + 1;
            // For 9600 baud, clock 750000 gives divider 78 (9615, which is 15 over) against 79
            // (9493, which is 107 under), so 78 stays.
            if (overshoot > baudRate - clock / nextDivider) {
                divider = (byte) nextDivider;
            }
            // The divider is sent as 256 minus its value: 78 becomes 0xB2, giving index 0xB202
            // with prescaler 2.
            baudHigh = (byte) (256 - (divider & 255));
            baudLow = prescaler;
        }
        // Two stop bits set 0x04. Parity codes 1 to 4 add 0x08, 0x18, 0x28 or 0x38, and other
        // codes add nothing.
        byte lineControl = (byte) (stopBits == 2 ? 4 : 0);
        if (parity != 1) {
            if (parity != 2) {
                if (parity != 3) {
                    if (parity == 4) {
                        lineControl = (byte) (lineControl | 56);
                    }
                } else {
                    lineControl = (byte) (lineControl | 40);
                }
            } else {
                lineControl = (byte) (lineControl | 24);
            }
        } else {
            lineControl = (byte) (lineControl | 8);
        }
        // Data bits 5, 6 and 7 map to 0, 1 and 2; any other value maps to 3.
        if (data != 5) {
            if (data != 6) {
                if (data != 7) {
                    lineControl = (byte) (lineControl | 3);
                } else {
                    lineControl = (byte) (lineControl | 2);
                }
            } else {
                lineControl = (byte) (lineControl | 1);
            }
        } else {
            lineControl = (byte) (lineControl | 0);
        }
        byte lineControlHigh = (byte) (lineControl | 192);
        // For example, 8 data bits, parity 0 and one stop bit give lineControl 0x03, high byte
        // 0xC3 and value 0xC38C.
        short value = (short) (((lineControlHigh & 255) << 8) | 140);
        short index = (short) ((baudLow & 255) | ((baudHigh & 255) << 8));

        int request;
        // Ports 0 and 1 use requests 0xA1 and 0xA2; ports 2 and 3 use 0xB1 and 0xB2.
        if (port <= 1) {
            request = port + 161;
        } else if (port <= 3) {
            request = port + 175;
        } else {
            request = 161;
        }
        int vendorWrite = UsbTransfer.vendorWrite(connection, request, value, index, 2000);
        if (vendorWrite < 0) {
            Logger.log("set baudRate fail:" + vendorWrite);
            return false;
        }
        try {
            byte control = PortRegistry.getInstance().getControlValue(usbDevice, port);
            boolean flowEnabled = PortRegistry.getInstance().isFlowControl(usbDevice, port);
            byte newControl;
            // Enabling sets 0x80 and 0x40. Disabling clears 0x80 but clears 0x40 only if flow
            // control was recorded as on, so a 0x40 set by setRts while flow control was off is
            // kept.
            if (flowcontrol) {
                newControl = (byte) (control | highBitMask | midBitMask);
            } else {
                newControl = (byte) (control & (~highBitMask));
                if (flowEnabled) {
                    newControl = (byte) (newControl & (~midBitMask));
                }
            }
            int writeRegister = FlowControl.writeRegister(connection, port, newControl);
            if (writeRegister < 0) {
                Logger.log("set flow fail:" + writeRegister);
                return false;
            }
            PortRegistry.getInstance().setControlValue(usbDevice, port, newControl);
            PortRegistry.getInstance().setFlowControl(usbDevice, port, flowcontrol);
        } catch (RegisterException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
