/*
 * Defines the operations that each chip family's serial driver implements. ChipDriverFactory picks
 * the implementation from the detected chip type and uses it to build the ChipInfo. The connection
 * and device are passed in on each call.
 */
package usb.serial.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import java.nio.ByteBuffer;

import cn.wch.uartlib.callback.ChipConfig;
import cn.wch.uartlib.chipImpl.ChipInfo;
import cn.wch.uartlib.chipImpl.type.ChipType;

/**
 * 串口芯片驱动类
 */
 public interface ChipDriver {

    boolean setFlag(final UsbDeviceConnection connection, final UsbDevice device,final int index, final boolean flag) throws Exception;

    boolean clearFlag(final UsbDeviceConnection connection, final UsbDevice device, final int index, final boolean flag) throws Exception;

    boolean isDeviceSupported(final UsbDeviceConnection connection, final UsbDevice device);

    void attachDriver(ChipInfo chipInfo);

    boolean isSupported();

    void writeControl(final UsbDeviceConnection connection,final int cmd, final byte[] payload, final int timeout);

    ByteBuffer wrapBuffer(final byte[] buffer, final int length);

    void setChipConfig(ChipConfig chipConfig);

    /**
     * ChipDriverFactory calls this right after choosing the driver, then sets the chip type on the
     * result; a null return makes the factory return null.
     */
    ChipInfo createDriver(final UsbDevice usbDevice, final ChipType chipType);

    int transferData(final UsbDeviceConnection connection,final int endpoint, final byte[] data, final int count, final int timeout) throws Exception;

    boolean configurePort(final UsbDeviceConnection connection,final UsbDevice device, final int portindex, final int baudrate,final int dataBits,final int stopBits ,final int parity ,final boolean enablefc);
}
