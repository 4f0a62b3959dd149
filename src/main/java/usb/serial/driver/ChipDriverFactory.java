/*
 * Turns an opened USB device into a ChipInfo for a supported serial chip. createDriver asks
 * ChipTypeDetector for the chip type and maps it to a ChipDriver implementation with driverFor.
 * That driver builds the ChipInfo, and createDriver then stores the detected type on it. Null
 * comes back when detection fails, when no driver matches, when choosing the driver throws, or
 * when the driver returns null.
 */
package usb.serial.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import serial.chip.Ch340Driver;
import serial.chip.Ch342Driver;
import serial.chip.Ch344LPort;
import serial.chip.Ch344Port;
import serial.chip.Ch347Port;
import serial.chip.Ch9101Port;
import serial.chip.Ch9102Port;
import serial.chip.Ch9103Port;
import serial.chip.Ch9104Driver;
import serial.chip.Ch9143Driver;
import cn.wch.uartlib.chipImpl.ChipInfo;
import cn.wch.uartlib.chipImpl.type.ChipType;
import cn.wch.uartlib.chipImpl.type.ChipTypeDetector;
import util.Logger;

public class ChipDriverFactory {

    /**
     * 构造驱动类
     */
    public static ChipInfo createDriver(UsbDeviceConnection connection, UsbDevice usbDevice) {
        ChipInfo chipInfo;
        ChipType chipType = ChipTypeDetector.detect(connection, usbDevice);
        if (chipType == null) {
            Logger.log("get chipType null!");
            return null;
        }
        Logger.log("get chipType:" + chipType.getDescription());

        ChipDriver chipDriver = null;
        try {
            // Exceptions here are only printed; the call goes on with no driver and so returns
            // null.
            chipDriver = driverFor(chipType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (chipDriver != null) {
            chipInfo = chipDriver.createDriver(usbDevice, chipType);
        } else {
            chipInfo = null;
        }
        if (chipInfo != null) {
            // The detected type is stored after the driver builds the ChipInfo; SerialConfigurator
            // later reads the type from ChipInfo to pick its baud path.
            chipInfo.setChipType(chipType);
        }

        return chipInfo;
    }

    /**
     * 根据芯片类型创建驱动
     */
    public static ChipDriver driverFor(ChipType chipType) {

        // Each match creates a new driver instance. Several variants share one class: for example,
        // all four CH343 types use Ch344LPort.
        if (chipType == ChipType.CHIP_CH342F || chipType == ChipType.CHIP_CH342GJ || chipType == ChipType.CHIP_CH342K) {
            return new Ch342Driver();
        }
        if (chipType == ChipType.CHIP_CH343J || chipType == ChipType.CHIP_CH343G_AUTOBAUD || chipType == ChipType.CHIP_CH343GP || chipType == ChipType.CHIP_CH343K) {
            return new Ch344LPort();
        }
        if (chipType == ChipType.CHIP_CH344L || chipType == ChipType.CHIP_CH344Q) {
            return new Ch344Port();
        }
        if (chipType == ChipType.CHIP_CH347T) {
            return new Ch347Port();
        }
        if (chipType == ChipType.CHIP_CH9101U || chipType == ChipType.CHIP_CH9101H || chipType == ChipType.CHIP_CH9101UH || chipType == ChipType.CHIP_CH9101RY || chipType == ChipType.CHIP_CH9101N) {
            return new Ch9101Port();
        }
        if (chipType == ChipType.CHIP_CH9102F || chipType == ChipType.CHIP_CH9102X) {
            return new Ch9102Port();
        }
        if (chipType == ChipType.CHIP_CH9103M) {
            return new Ch9103Port();
        }
        if (chipType == ChipType.CHIP_CH9104L) {
            return new Ch9104Driver();
        }
        if (chipType == ChipType.CHIP_CH341) {
            return new Ch340Driver();
        }
        if (chipType == ChipType.CHIP_CH9143) {
            return new Ch9143Driver();
        }
        // Types not listed here get no driver, which createDriver reports as a null ChipInfo.
        return null;
    }
}
