/*
 * Drives a single-port serial chip through USB vendor control requests. attachDriver must run
 * first: it stores the chip info and device and creates the per-port event counters. After that,
 * isDeviceSupported sends a fixed init sequence, configurePort turns line format and baud into
 * vendor requests, and setFlag and clearFlag change modem-line bits through updateModemLines. The
 * current modem-control byte is cached in the PortCounter singleton, keyed by USB device, so each
 * line change reads, edits and writes back that shared value. Status packets arrive in
 * writeControl, which reports modem-line changes and bumps the EventCounter counts before calling
 * the ChipConfig listener.
 */
package serial.chip;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import java.nio.ByteBuffer;
import cn.wch.uartlib.callback.ChipConfig;
import cn.wch.uartlib.exception.ChipException;
import cn.wch.uartlib.exception.RegisterException;
import cn.wch.uartlib.chipImpl.ChipInfo;
import util.UsbSerialPortLogger;
import port.PortCounter;
import usb.serial.driver.ChipDriver;
import usb.serial.driver.UsbTransfer;

public class Ch340Driver  extends EventCounter implements ChipDriver {

    public ChipConfig listener = null;//监听器
    /**
     * Starts at 0, so a first modem status of 0 raises no callback; only writeControl updates it.
     */
    public byte lastStatus = 0; //上次状态

    /**
     * Set by attachDriver and used by setBaudRateAndFormat as the PortCounter key for the
     * flow-control flag, so configurePort's device argument is not what that lookup uses.
     */
    public UsbDevice device = null;
    public ChipInfo chipInfo;

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public ByteBuffer wrapBuffer(byte[] buffer, int finalOffset) {
        // The array is wrapped, not copied, with position 0 and limit finalOffset; a finalOffset
        // beyond buffer.length throws IndexOutOfBoundsException.
        return ByteBuffer.wrap(buffer, 0, finalOffset);
    }

    @Override
    public ChipInfo createDriver(UsbDevice device, cn.wch.uartlib.chipImpl.type.ChipType chipType) {
        return cn.wch.uartlib.chipImpl.type.ChipInfoFactory.create(device, chipType);
    }

    @Override
    public void setChipConfig(ChipConfig listener) {
        this.listener = listener;
    }


    @Override
    public boolean configurePort(UsbDeviceConnection connection, UsbDevice device, int portNumber, int baudRate,
                                 int dataBits, int stopBits, int parity, boolean flowControl) {
        // Only port 0 exists; any other index logs and fails before any USB request is sent.
        if (portNumber != 0) {
            UsbSerialPortLogger.log("CH340 series only support one serial!");
            return false;
        }

        return setBaudRateAndFormat(connection, baudRate, dataBits, stopBits, parity, flowControl);
    }


    @Override
    public boolean setFlag(UsbDeviceConnection connection, UsbDevice device, int portNumber,
                           boolean isDTR) throws ChipException {
        if (isDTR) {
            // Bit 2 maps to 0x20 in the modem-control byte; true sets it and false clears it, and
            // success means updateModemLines returned a non-negative value.
            return updateModemLines(connection, 2, 0) >= 0;
        }
        return updateModemLines(connection, 0, 2) >= 0;
    }

    @Override
    public boolean clearFlag(UsbDeviceConnection connection, UsbDevice device, int portNumber, boolean isRTS) throws ChipException {
        if (isRTS) {
            // Bit 4 maps to 0x40 in the modem-control byte; a true flag sets that bit and false
            // clears it.
            return updateModemLines(connection, 4, 0) >= 0;
        }
        return updateModemLines(connection, 0, 4) >= 0;
    }

    @Override
    public void writeControl(UsbDeviceConnection connection, int portNumber, byte[] buf, int finalOffset) {
        if (listener == null) {
            return;
        }
        int size = 0;
        // Only bytes that are both inside the array and before finalOffset count; packets shorter
        // than 4 bytes are dropped silently.
        size = Math.min(buf.length, finalOffset);
        if (size < 4) {
            return;
        }
        byte b = buf[0];
        if (b == 8) {
            // Modem status sits inverted in the third byte and only its low four bits are kept.
            // Example: buf[2] = 0x0D gives ~0x0D & 0x0F = 0x02, so only the second callback flag
            // (b & 2) is true.
            b = (byte) (~(buf[2]) & 0x0F);

            // The callback fires only when the value differs from the one decoded from the
            // previous status packet.
            if (b != lastStatus) {
                lastStatus = b;
                listener.onModemStatusChanged(
                        portNumber,
                        (b & 8) != 0,
                        (b & 2) != 0,
                        (b & 1) != 0,
                        (b & 4) != 0);
            }
        } else if (b == 2) {
            // Counters rise only for ports created by attachDriver; the listener is called either
            // way.
            incrementCounterA(portNumber);
            listener.onSerialEvent(portNumber);
        } else if (b == 4) {
            incrementCounterB(portNumber);
            listener.onSerialWarning(portNumber);
        } else if (b == 68) {
            incrementCounterC(portNumber);
            listener.onSerialError(portNumber);
        } else {
            UsbSerialPortLogger.log("unknown status");
        }
    }

    /**
     * 初始化芯片
     *
     * @param connection
     * @param device
     * @return 所有请求都成功时返回true
     */
    @Override
    public boolean isDeviceSupported(UsbDeviceConnection connection, UsbDevice device) {
        // Scratch buffer shared by every read in the sequence; nothing read into it is checked
        // afterwards.
        byte[] left = new byte[8];

        // Requests go out strictly in this order, and the first negative result aborts the rest
        // and returns false, leaving only the earlier requests applied.
        if (UsbTransfer.vendorRead(connection, 0x5F, 0, 0, left, 2) < 0) {
            return false;
        }

        if (UsbTransfer.vendorWriteDefault(connection, 0xA1, 0, 0) < 0) {
            return false;
        }

        if (UsbTransfer.vendorWriteDefault(connection, 0x9A, 0x1312, 0xD982) < 0) {
            return false;
        }

        if (UsbTransfer.vendorWriteDefault(connection, 0x9A, 0x0F2C, 0x0007) < 0) {
            return false;
        }

        if (UsbTransfer.vendorRead(connection, 0x95, 0x2518, 0, left, 0x0014) < 0) {
            return false;
        }


        // Same request and values that setBaudRateAndFormat sends when flow control is off.
        if (UsbTransfer.vendorWriteDefault(connection, 0x9A, 0x2727, 0x0000) < 0) {
            return false;
        }
        if (UsbTransfer.vendorRead(connection, 0x95, 0x0706, 0, left, 0x0014) < 0) {
            return false;
        }
        return true;
    }

    @Override
    public int transferData(UsbDeviceConnection connection, int endpointNumber, byte[] buffer, int offset, int len)
            throws ChipException {

        // Needs attachDriver first; without chip info the write is refused with ChipException
        // instead of being sent.
        if (chipInfo == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }

        return UsbTransfer.writeChunked(
                connection, chipInfo, endpointNumber,
                buffer, offset, len);
    }

    public final boolean setBaudRateAndFormat(UsbDeviceConnection connection,
                                         final int baudRate,
                                         int dataBits, int stopBits, int parity, boolean rtscts) {
        int i;
        int val = 0;
        long baseRate = 0;
        int prescaler;
        byte divisor;
        long factor;
        long scaler;
        char lcr;

        // Line-control byte: a 0xC0 base, parity in bits 3 to 5, data-bit count in bits 0 and 1,
        // and 0x04 for two stop bits. Unknown parity values fall back to none and unknown data-bit
        // counts to 8.
        lcr = 0;
        lcr |= 0xC0;
        switch (parity) {
            case 0:

                break;
            case 1:
                lcr |= 0x08;
                break;
            case 2:
                lcr |= 0x18;
                break;
            case 3:
                lcr |= 0x28;
                break;
            case 4:
                lcr |= 0x38;
                break;
            default:
                break;
        }

        switch (dataBits) {
            case 5:
                break;
            case 6:
                lcr |= 0x01;
                break;
            case 7:
                lcr |= 0x02;
                break;
            case 8:
            default:
                lcr |= 0x03;
                break;
        }
        // Any stopBits value other than 2 leaves one stop bit.
        if (stopBits == 2) {
            lcr |= 0x04;
        }

        // Example for 8 data bits, no parity and one stop bit: lcr = 0xC0 | 0x03 = 0xC3, so
        // requestType = 0xC39C.
        int requestType = ((lcr << 8) | 0x9C);

        switch (baudRate) {
            // These listed rates use a base of 12000000 with prescaler 7 instead of the range
            // rules below.
            case 2400000:
            case 921600:
            case 307200:
            case 256000:
            case 6000000:
            case 4000000:
                baseRate = 12000000;
                prescaler = 7;
                break;
            default:
                // Other rates take the base for their range. Above 23529 uses 6000000, above 2941
                // (23529 / 8 in integer math) uses 750000, above 367 (23529 / 64) uses 93750, and
                // anything lower uses 11719.
                int baud_tmp = 23529;
                if (baudRate > baud_tmp) {
                    baseRate = 6000000;
                    prescaler = 3;
                } else if (baudRate > (baud_tmp / 8)) {
                    baseRate = 750000;
                    prescaler = 2;
                } else if (baudRate > (baud_tmp / 64)) {
                    baseRate = 93750;
                    prescaler = 1;
                } else {
                    baseRate = 11719;
                    prescaler = 0;
                }
                break;
        }

        factor = baudRate;
        // The divisor is the truncated quotient kept to one byte. A baudRate of 0 makes this long
        // division throw ArithmeticException, and a divisor of 0 or 0xFF rejects the rate before
        // anything is sent.
        divisor = (byte) ((baseRate / factor) & 0xff);
        if (divisor == 0 || (divisor & 0xff) == 0xff) {

            return false;
        }
        // Compares the error of rounding the divisor down with the error at divisor + 1, and the
        // smaller error wins. Example for 9600 baud: base 750000 gives divisor 78, 750000 / 78 -
        // 9600 = 15 and 9600 - 750000 / 79 = 107, so 78 stays and val = 256 - 78 = 178.
        scaler = baseRate / (divisor & 0xff) - factor;

        val = 256 - (divisor & 0xff);
        if (scaler > ((baudRate - (baseRate / ((divisor & 0xff) + 1))))) {
            divisor++;
            val = 256 - (divisor & 0xff);
        }

        // The byte cast sign-extends, so for a val of 128 or more the high bits of i are set as
        // well. For 9600 baud the low 16 bits are 0xB282: val 0xB2, then prescaler 2 with 0x80.
        i = (((byte) val << 8) | (prescaler | 0x80));
        if ((UsbTransfer.vendorWriteDefault(connection, 0xA1,
                requestType, i)) < 0) {
            return false;
        }

        // The flow-control register gets 0x0101 when flow control is on and 0x0000 when it is off.
        if (rtscts) {
            i = UsbTransfer.vendorWriteDefault(connection, 0x9A, 0x2727, 0x0101);

        } else {
            i = UsbTransfer.vendorWriteDefault(connection, 0x9A, 0x2727, 0x0000);
        }

        if (i < 0) {
            return false;
        }

        // 开启流控时置位，关闭时仅在之前开启过的情况下清除
        if (rtscts) {
            i = updateModemLines(connection, 4, 0);
        } else if (PortCounter.getInstance().isFlowControlEnabled(device, 0)) {
            i = updateModemLines(connection, 0, 4);
        }


        // When neither branch above ran, i still holds the non-negative result of the flow-control
        // write.
        if (i < 0) {
            return false;
        }
        // Stored only after every request succeeded, so a failure keeps the previous flag for the
        // next call's clear-or-not decision.
        PortCounter.getInstance().setFlowControlEnabled(device, 0, rtscts);
        return true;
    }




    /**
     * Read-modify-write of the cached modem-control byte: set bit 4 gives 0x40 and set bit 2 gives
     * 0x20. Clears are applied after sets, so a bit in both masks ends cleared, and if the cache
     * read throws, editing starts from 0. Example: cached 0x20 with set = 4 gives 0x60. The cache
     * is updated only after the register write succeeds, and a failed cache update is printed but
     * still returns 0. Needs chipInfo from attachDriver.
     */
    public final int updateModemLines(UsbDeviceConnection connection, int set, int clear) {

        int result;
        int present = 0;
        try {
            present = PortCounter.getInstance().getModemControl(chipInfo.getUsbDevice(), 0);
        } catch (RegisterException e) {
            UsbSerialPortLogger.log(e.getMessage());
        }
        if((set & 4) == 4) {
            present |= 0x40;
        }
        if((set & 2) == 2) {
            present |= 0x20;
        }

        if((clear & 4) == 4) {
            present &= ~0x40;
        }
        if((clear & 2) == 2) {
            present &= ~0x20;
        }

        result = writeModemRegister(connection, present);
        if (result < 0) {
            return result;
        }

        try {
            PortCounter.getInstance().setModemControl(chipInfo.getUsbDevice(),0,present);
        } catch (RegisterException e) {
            e.printStackTrace();
        }
        return 0;
    }


    public static int writeModemRegister(UsbDeviceConnection connection, int value) {
        // The line states are sent bitwise inverted as the request value, with index 0, and the
        // transfer result is returned unchanged.
        return UsbTransfer.vendorWriteDefault(connection, 0xA4, ~value, 0);
    }

    @Override
    public void attachDriver(ChipInfo chipInfo) {
        this.chipInfo = chipInfo;
        this.device= chipInfo.getUsbDevice();
        // Creates counters for ports 0 to getSerialCount() - 1, resetting any existing counts for
        // those indexes.
        initCounters(this.chipInfo.getSerialCount());

    }


}
