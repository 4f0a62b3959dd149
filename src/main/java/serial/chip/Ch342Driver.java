/*
 * Drives a multi-port serial chip by passing most work to shared helpers: line settings go to
 * SerialConfigurator, DTR and RTS to FlowControl, and data to UsbTransfer.writeChunked. Each of
 * these needs the ChipInfo stored by attachDriver. writeControl decodes status packets per port,
 * choosing the byte that holds the packet type from the chip type detected on each call. It keeps
 * the last modem status per port, so the listener hears only changes.
 */
package serial.chip;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import java.nio.ByteBuffer;
import java.util.HashMap;
import cn.wch.uartlib.callback.ChipConfig;
import cn.wch.uartlib.exception.ChipException;
import cn.wch.uartlib.chipImpl.ChipInfo;
import util.UsbSerialPortLogger;
import usb.serial.driver.ChipDriver;
import usb.serial.driver.FlowControl;
import usb.serial.driver.SerialConfigurator;
import usb.serial.driver.UsbTransfer;

public class Ch342Driver extends EventCounter implements ChipDriver{

    /**
     * Empty at start, so the first modem status on each port is always reported, including 0.
     */
    public HashMap<Integer,Byte> lastStatusByPort;//上次状态
    public ChipConfig listener;
    public ChipInfo chipInfo;
    public Ch342Driver() {
        UsbSerialPortLogger.log("CH342 serial port created!");
        lastStatusByPort  = new HashMap<>();
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public ByteBuffer wrapBuffer(byte[] buffer, int finalOffset) {
        return ByteBuffer.wrap(buffer, 0, finalOffset);
    }

    @Override
    public ChipInfo createDriver(UsbDevice device, cn.wch.uartlib.chipImpl.type.ChipType chipType) {
        return cn.wch.uartlib.chipImpl.type.ChipInfoFactory.create(device,chipType);
    }

    /**
     * 设置端口回调
     * @param listener
     */
    @Override
    public void setChipConfig(ChipConfig listener) {
        this.listener = listener;
    }



    @Override
    public boolean clearFlag(UsbDeviceConnection connection,  UsbDevice device, int portNumber, boolean isRTS) {


        // Any port number is accepted and passed to FlowControl together with the flag; no modem
        // state is cached in this driver.
        return FlowControl.setRts(connection, device, portNumber, isRTS);
    }



    @Override
    public boolean setFlag(UsbDeviceConnection connection, UsbDevice device, int portNumber,
                           boolean isDTR) {

        return FlowControl.setDtr(connection, device, portNumber, isDTR);
    }


    @Override
    public void writeControl(UsbDeviceConnection connection, int portNumber, byte[] buf, int finalOffset) {
        if (listener == null) {
            return;
        }
        int size = 0;

        size = Math.min(buf.length, finalOffset);

        if (size < 4) {
            return;
        }
        byte b = buf[0];
        // Detection runs on every packet and reads chipInfo.getUsbDevice(), so attachDriver must
        // have run.
        cn.wch.uartlib.chipImpl.type.ChipType type = cn.wch.uartlib.chipImpl.type.ChipTypeDetector.detect(connection,chipInfo.getUsbDevice());
        if(type == cn.wch.uartlib.chipImpl.type.ChipType.CHIP_CH344L){
            if(b!=0){
                //首字节不为0时忽略
                return;
            }
            b = buf[1];
        }else if(type == cn.wch.uartlib.chipImpl.type.ChipType.CHIP_CH344Q){
            b = buf[1];//The second data is used
        }

        if (b == 8) {
            // Here the status comes from the last byte within size, not from a fixed offset.
            // Example: a last byte of 0xF6 gives ~0xF6 & 0x0F = 0x09, so the first (b & 8) and
            // third (b & 1) flags are true.
            b = (byte) (~(buf[size-1]) & 0x0F);
            if (lastStatusByPort.containsKey(portNumber)) {
                Byte lastStatusObj = lastStatusByPort.get(portNumber);

                // Only an equal stored value suppresses the callback; a missing or null entry does
                // not.
                if (lastStatusObj != null && lastStatusObj.byteValue() == b) {
                    return;
                }
            }

            lastStatusByPort.put(portNumber, b);
            UsbSerialPortLogger.log("---changed!");
            listener.onModemStatusChanged(
                    portNumber,
                    (b & 8) != 0,
                    (b & 2) != 0,
                    (b & 1) != 0,
                    (b & 4) != 0);
        } else if (b == 2) {
            // Counts change only for ports that attachDriver created, while the listener is still
            // called.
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



    @Override
    public boolean isDeviceSupported(UsbDeviceConnection connection, UsbDevice device) {
        // Accepts every device without sending any request.
        return true;
    }

    @Override
    public boolean configurePort(UsbDeviceConnection connection, UsbDevice device, int portNumber, int baudRate,
                                 int dataBits, int stopBits, int parity, boolean flowControl) {
        // Missing chip info is logged and reported as false here, whereas transferData throws
        // ChipException for the same case.
        if (chipInfo == null) {
            UsbSerialPortLogger.log("this chip information is null,invoker method getChipInformation firstly?");
            return false;
        }

        return SerialConfigurator.configure(connection,device,portNumber,baudRate,dataBits,stopBits,parity,flowControl,chipInfo);
    }

    @Override
    public int transferData(UsbDeviceConnection connection, int endpointNumber, byte[] buffer, int offset, int len) throws ChipException {
        if (this.chipInfo == null) {
            throw new ChipException("this chip information is null,invoker method getChipInformation firstly?");
        }
        //写入实际的数据
        return UsbTransfer.writeChunked(
                connection, chipInfo, endpointNumber,
                buffer, offset, len);
    }

    @Override
    public void attachDriver(ChipInfo chipInfo) {
        this.chipInfo = chipInfo;
        // The serial count also sets how many per-port counter entries exist; no device field is
        // kept by this driver.
        initCounters(this.chipInfo.getSerialCount());
    }
}
