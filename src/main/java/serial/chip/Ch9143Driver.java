/*
 * Driver for a CH9143, built in the same way as the CH9104 one: port setup goes through
 * SerialConfigurator, writes through UsbTransfer, and the RTS and DTR lines through FlowControl.
 * Call attachDriver before configurePort or transferData, because it supplies the ChipInfo both
 * read and sets up the per-port counters. writeControl turns a status packet into ChipConfig
 * listener callbacks. For modem status it reports a port only when its line-state nibble differs
 * from the cached one.
 */
package serial.chip;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import java.nio.ByteBuffer;
import java.util.HashMap;

import cn.wch.uartlib.chipImpl.type.ChipInfoFactory;
import cn.wch.uartlib.chipImpl.type.ChipType;
import cn.wch.uartlib.callback.ChipConfig;
import usb.serial.driver.ChipDriver;
import usb.serial.driver.FlowControl;
import usb.serial.driver.SerialConfigurator;
import usb.serial.driver.UsbTransfer;
import cn.wch.uartlib.exception.ChipException;
import cn.wch.uartlib.chipImpl.ChipInfo;
import util.UsbSerialPortLogger;

public class Ch9143Driver extends EventCounter implements ChipDriver {
    public ChipInfo chipInfo;
    public ChipConfig listener;
    /**
     * Maps a port number to its last reported line-state nibble; there is no entry until that
     * port's first modem status packet.
     */
    public HashMap<Integer, Byte> statusCache;

    {
        UsbSerialPortLogger.log("CH9143 serial port created!");
        statusCache = new HashMap<>();
    }

    @Override
    public ByteBuffer wrapBuffer(byte[] bytes, int len) {
        // Wraps without copying: the buffer is backed by the array, from index 0 up to len.
        return ByteBuffer.wrap(bytes, 0, len);
    }

    @Override
    public ChipInfo createDriver(UsbDevice device, ChipType type) {
        return ChipInfoFactory.create(device, type);
    }

    @Override
    public void setChipConfig(ChipConfig listener) {
        this.listener = listener;
    }

    @Override
    public boolean clearFlag(UsbDeviceConnection connection, UsbDevice device, int portNum, boolean clockFrequencyEn) {
        // RTS is driven here and DTR in setFlag, and each returns the FlowControl result
        // unchanged.
        return FlowControl.setRts(connection, device, portNum, clockFrequencyEn);
    }

    @Override
    public void writeControl(UsbDeviceConnection connection, int portNo, byte[] bytes, int len) {
        if (listener == null) return;
        // The smaller of the array length and len bounds the packet, and anything below 4 bytes is
        // ignored, so the last-byte read never runs past the array.
        int limit = Math.min(bytes.length, len);
        if (limit < 4) return;
        byte status = bytes[0];

        // The first byte selects the handler; values other than these four are only logged.
        if (status == (byte) 0x08) {
            //最后一个字节取反后的低4位为线路状态
            byte changedXXXXKK = (byte) (~bytes[limit - 1] & 0x0f);

            //cache优化不监听有效输入不变的情况
            if (statusCache.containsKey(portNo)) {
                Byte availableStatusXxxxkk = statusCache.get(portNo);
                // Unboxing makes this a value comparison, so an equal nibble returns before the
                // cache, the log or the listener are touched.
                if (availableStatusXxxxkk != null && availableStatusXxxxkk == changedXXXXKK)
                    return;
            }
            statusCache.put(portNo, changedXXXXKK);
            UsbSerialPortLogger.log("---changed!");

            // Example: a last byte of 0xF2 inverts to 0x0D, giving ARTS, ADSR and ACTS true and
            // ADTR false.
            boolean ARTS = (changedXXXXKK & 0b00001000) != 0;
            boolean ADTR = (changedXXXXKK & 0b00000010) != 0;
            boolean ACTS = (changedXXXXKK & 0b00000001) != 0;
            boolean ADSR = (changedXXXXKK & 0b00000100) != 0;
            listener.onModemStatusChanged(portNo, ARTS, ADTR, ACTS, ADSR);
        } else if (status == (byte) 0x02) {
            // The event, warning and error branches each update the port's EventCounter count
            // first and then notify the listener.
            incrementCounterA(portNo);
            listener.onSerialEvent(portNo);
        } else if (status == (byte) 0x04) {
            incrementCounterB(portNo);
            listener.onSerialWarning(portNo);
        } else if (status == (byte) 0x44) {
            incrementCounterC(portNo);
            listener.onSerialError(portNo);
        } else {
            UsbSerialPortLogger.log("unknown status");
        }
    }

    @Override
    public boolean isDeviceSupported(UsbDeviceConnection connection, UsbDevice device) {
        return true;
    }

    @Override
    public boolean configurePort(UsbDeviceConnection connection, UsbDevice device, int serialPortId, int baudRate,
                                 int dataBit, int stopBit, int parity, boolean dtr) {
        // Without ChipInfo the call reports failure with false; transferData throws instead.
        if (chipInfo == null) {
            UsbSerialPortLogger.log("this chip information is null,invoker method getChipInformation firstly?");
            return false;
        }
        return SerialConfigurator.configure(connection, device, serialPortId, baudRate, dataBit, stopBit, parity, dtr, chipInfo);
    }

    @Override
    public int transferData(UsbDeviceConnection connection, int portNum, byte[] bytes, int seekPointer, int length) throws ChipException {
        if (chipInfo == null)
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        return UsbTransfer.writeChunked(connection, chipInfo, portNum, bytes, seekPointer, length);
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public boolean setFlag(UsbDeviceConnection connection, UsbDevice device, int portNo, boolean clockFrequencyEn) {
        return FlowControl.setDtr(connection, device, portNo, clockFrequencyEn);
    }

    @Override
    public void attachDriver(ChipInfo chipInfo) {
        // Counter sizing follows the stored chip's serial port count, so this must run before
        // events arrive for a port.
        this.chipInfo = chipInfo;
        initCounters(chipInfo.getSerialCount());
    }
}
