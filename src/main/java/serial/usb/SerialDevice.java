/*
 * Drives one USB serial device with one or more channels. open identifies the chip, claims its
 * interfaces, picks a ChipDriver, allocates a 64 KB buffer per channel and starts a ReadThread for
 * each bulk and interrupt endpoint on a thread pool. Every thread reports to onData, which sends
 * interrupt data to the driver's writeControl and bulk data either to the IDataCallback or, when
 * none is set, into the channel buffer that readData drains. write, setSerialParams and the
 * line-control calls go through the driver and need a successful open; close stops the read
 * threads before closing the connection.
 */
package serial.usb;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbManager;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import device.DeviceRegistry;
import usb.serial.driver.ChipDriver;
import usb.serial.driver.ChipDriverFactory;
import cn.wch.uartlib.exception.ChipException;
import cn.wch.uartlib.chipImpl.ChipInfo;
import info.EndpointLookup;
import cn.wch.uartlib.callback.ChipConfig;
import cn.wch.uartlib.callback.IDataCallback;
import port.PortCounter;
import port.PortRegistry;
import util.ByteFormatter;
import util.UsbSerialPortLogger;

public final class SerialDevice implements DataListener {
    //串口队列最大值
    public final int bufferSize = 65536;

    /**
     * Set only at the very end of a successful open and cleared by close.
     */
    public boolean opened = false;
    public UsbManager manager;
    public UsbDevice device;
    public UsbDeviceConnection connection;
    public ChipInfo chipDescriptor;
    public ChipDriver chipDriver = null;
    public ChipConfig statusListener;


    /**
     * Keyed "INT n" or "BULK n" with n the channel's serial number, so a channel holds at most one
     * thread per endpoint kind.
     */
    public HashMap<String, ReadThread> readThreads;
    public ThreadPoolExecutor executor;
    /**
     * Channel serial number to its receive buffer; each buffer stays in write mode between calls,
     * its position counting the unread bytes.
     */
    public HashMap<Integer, ByteBuffer> buffers;
    /**
     * Fair lock shared by appendToBuffer on the read threads and readData on the caller's thread.
     */
    public Lock bufferLock = new ReentrantLock(true);
    public IDataCallback dataCallback;

    /**
     * Installed on the driver during open; it reads statusListener on every event, so a listener
     * set or replaced after open still receives events, and with no listener events are dropped.
     */
    public final ChipConfig forwardingListener = new ChipConfig() {

        @Override
        public void onSerialEvent(int serialNumber) {
            if (statusListener != null) statusListener.onSerialEvent(serialNumber);
        }

        @Override
        public void onModemStatusChanged(int serialNumber, boolean isDCDRaised, boolean isDSRRaised, boolean isCTSRaised, boolean isRINGRaised) {
            UsbSerialPortLogger.log(String.format(Locale.getDefault(),"serialNumber: %d ---isDCDRaised: %b,isDSRRaised: %b,isCTSRaised %b,isRINGRaised: %b",serialNumber,isDCDRaised,isDSRRaised,isCTSRaised,isRINGRaised));
            if (statusListener != null) {
                statusListener.onModemStatusChanged(serialNumber, isDCDRaised, isDSRRaised, isCTSRaised, isRINGRaised);
            }
        }

        @Override
        public void onSerialWarning(int serialNumber) {
            if (statusListener != null) statusListener.onSerialWarning(serialNumber);
        }

        @Override
        public void onSerialError(int serialNumber) {
            if (statusListener != null) statusListener.onSerialError(serialNumber);
        }


    };

    public SerialDevice(UsbManager manager, UsbDevice device) {
        this.device = device;
        this.manager = manager;
        readThreads = new HashMap<>();
        buffers = new HashMap<>();
    }

    /**
     * Synchronized so chunks arriving from the several read threads are handled one at a time.
     */
    @Override
    public synchronized void onData(UsbEndpoint endpoint, byte[] buffer, int length) {
        int serialNumber = EndpointLookup.serialNumberOf(chipDescriptor, endpoint);

        // Data from an endpoint that maps to no channel is dropped.
        if (serialNumber < 0) {
            UsbSerialPortLogger.log("invalid serialNumber " + serialNumber);
            return;
        }
        if (EndpointLookup.isInterruptEndpoint(chipDescriptor, endpoint)) {
            UsbSerialPortLogger.log("receive from IntEndpoint " + serialNumber + " :" + ByteFormatter.toHex(buffer, length));
            chipDriver.writeControl(connection, serialNumber, buffer, length);
        } else {
            UsbSerialPortLogger.log("receive data from serial " + serialNumber + " :" + ByteFormatter.toHex(buffer, length));
            // For supported chips the driver rewraps the chunk first and a null result drops it;
            // size is the count of bytes between the wrapped buffer's position and limit.
            if (chipDriver.isSupported()) {
                ByteBuffer method_buffer = chipDriver.wrapBuffer(buffer, length);
                if (method_buffer == null) return;
                int size = method_buffer.limit() - method_buffer.position();
                byte[] pdata = method_buffer.array();

                // A set callback takes all data, so while it is set readData only sees what was
                // buffered before.
                if (dataCallback != null) {
                    dataCallback.onData(serialNumber, pdata, size);
                } else {
                    appendToBuffer(serialNumber, pdata, size);
                }

            } else {
                if (dataCallback != null) {
                    dataCallback.onData(serialNumber, buffer, length);
                } else {
                    appendToBuffer(serialNumber, buffer, length);
                }
            }
        }
    }

    public int write(int serialNumber, byte[] buf, int len, int timeout) throws Exception {
        // connection is null before open and after a failed open, so writing then throws.
        if (connection == null) {
            throw new ChipException("the device isn't opened");
        }
        return chipDriver.transferData(connection, serialNumber, buf, len, timeout);
    }

    public void close() {
        //先让readThread结束,再关闭connection
        for (ReadThread thread : readThreads.values()) {
            // stop only clears the flag and cancels the endpoint's request; a thread inside
            // bulkTransfer leaves once that call returns or times out.
            if (thread != null) thread.stop();
        }

        // shutdown stops the pool taking new tasks but does not interrupt running ones.
        if (executor != null) executor.shutdown();
        if (connection != null) connection.close();
        opened = false;
        DeviceRegistry.remove(device);
        cn.wch.uartlib.chipImpl.type.ChipTypeDetector.forget(device);
    }

    public final void appendToBuffer(int serialNumber, byte[] buffer, int size) {
        // Channels without a buffer, such as serial numbers outside 0 to count-1, are ignored.
        ByteBuffer bb = buffers.get(serialNumber);
        if (bb == null) return;
        try {
            bufferLock.lock();
            // A full buffer is emptied entirely, discarding all unread data, so new chunks can be
            // stored.
            if (bb.remaining() == 0) {
                bb.clear();
                UsbSerialPortLogger.warn("no enough buffer,clear buffer!");
            }
            //put的太快,buffer来不及提取,需要判断剩余空间还够不够放,防止BufferOverFlowException

            if (bb.remaining() >= size) bb.put(buffer, 0, size);
            else {
                // Stores only what fits: with 65,500 of 65,536 bytes held, a 100-byte chunk keeps
                // its first 36 bytes and drops 64, and the next chunk finds the buffer full and
                // clears it.
                bb.put(buffer, 0, bb.remaining());

                UsbSerialPortLogger.warn("no enough buffer,drop some data!");
            }
        } finally {
            bufferLock.unlock();
        }
    }

    public void setDataCallback(IDataCallback callback) {
        this.dataCallback = callback;
    }

    public void setStatusListener(ChipConfig statusListener) {
        this.statusListener = statusListener;
    }

    public final void initBuffers(ChipInfo chipDescriptor) {
        // One 65,536-byte buffer per channel, keyed 0 to getSerialCount()-1, which are the keys
        // appendToBuffer and readData look up.
        for (int i = 0; i < chipDescriptor.getSerialCount(); i++) {
            ByteBuffer bb = ByteBuffer.allocate(bufferSize);
            buffers.put(i, bb);
        }
    }


    /**
     * 配置串口
     */
    public boolean setSerialParams(int baudRate, int dataBit, int stopBit, int parity, int flowControl, boolean withConfig) {

        return chipDriver.configurePort(connection, device, baudRate, dataBit, stopBit, parity, flowControl, withConfig);
    }

    /**
     * Moves up to length buffered bytes of the channel into buffer at offset; returns how many were
     * moved, 0 when nothing is buffered and -1 for a channel without a buffer.
     */
    public int readData(int serialNumber, byte[] buffer, int offset, int length) {
        ByteBuffer bb = buffers.get(serialNumber);
        if (bb == null) return -1;
        try {
            bufferLock.lock();
            // flip turns the stored bytes into a readable range; compact afterwards moves unread
            // bytes to the front and restores write mode, which appendToBuffer expects.
            bb.flip();
            // Bounded by the request, the stored bytes and the room after offset: 10 stored,
            // length 4, an 8-byte array and offset 6 give min(min(4, 10), 2) = 2, leaving 8
            // stored; offset must not exceed buffer.length.
            int count = Math.min(Math.min(length, bb.remaining()), buffer.length - offset);
            bb.get(buffer, offset, count);
            bb.compact();
            return count;
        } finally {
            bufferLock.unlock();
        }
    }

    public ChipInfo getChipDescriptor() {
        return chipDescriptor;
    }


    public boolean setDtr(int serialNumber, boolean enable) throws Exception {
        // The DTR value goes to the driver's clearFlag, and setRts below passes its value to
        // setFlag, each with the connection and device.
        return chipDriver.clearFlag(connection, device, serialNumber, enable);
    }

    public boolean setRts(int serialNumber, boolean value) throws Exception {
        return chipDriver.setFlag(connection, device, serialNumber, value);
    }

    public void open() throws ChipException {
        connection = manager.openDevice(device);
        if (connection == null) throw new ChipException("open device fail");
        try {
        // Inspects the opened connection and device and returns the chip's channel, endpoint and
        // interface layout, or null when they don't match.
        ChipInfo deviceInfo = ChipDriverFactory.createDriver(connection, device);
        if (deviceInfo == null) throw new ChipException("the chip contains incorrect interface or endpoint");
        chipDescriptor = deviceInfo;
        for (ChipInfo.EndpointInfo endpointInfo : chipDescriptor.getEndpoints()) {
            if(endpointInfo.getIntInterface()!=null){
                // With force set to true, claimInterface detaches any kernel driver holding the
                // interface.
                if (!connection.claimInterface(endpointInfo.getIntInterface(), true))
                    throw new ChipException("claimInterface IntUsbInterface fail");
            }
            if (!connection.claimInterface(endpointInfo.getBulkInterface(), true))
                throw new ChipException("claimInterface BulkUsbInterface fail");
        }
        // Chosen by the chip type in the descriptor; the driver is attached to that descriptor and
        // given forwardingListener before its support check.
        chipDriver = ChipDriverFactory.driverFor(chipDescriptor.getChipType());
        if (chipDriver == null) throw new ChipException("fail to get matched serial port!");
        chipDriver.attachDriver(chipDescriptor);
        chipDriver.setChipConfig(forwardingListener);
        if (!chipDriver.isDeviceSupported(connection, device))
            throw new ChipException("init chip fail!");
        //设备打开,注册设备
        PortRegistry.getInstance().register(device, chipDescriptor.getSerialCount());
        PortCounter.getInstance().register(device, chipDescriptor.getSerialCount());

        // Buffers exist before any read thread starts, so early data has somewhere to go.
        initBuffers(chipDescriptor);

        //线程池初始化，池容量为两倍串口数量的线程
        executor = new ThreadPoolExecutor(2 * chipDescriptor.getSerialCount() + 1, 2 * chipDescriptor.getSerialCount() + 5, 5, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(8), Executors.defaultThreadFactory(), new RejectedExecutionHandler() {
            // A rejected ReadThread is only logged and never runs; with 2n+1 core threads for at
            // most 2n read threads over n channels, each task gets its own thread at once, e.g. 4
            // channels give 9 core threads for up to 8 readers.
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                UsbSerialPortLogger.log("Thread pool reject!");
            }
        });

        for (ChipInfo.EndpointInfo endpointInfo : chipDescriptor.getEndpoints()) {
            if(endpointInfo.getIntEndpoint()!=null){
                // Interrupt-endpoint reader, created only for channels that have one.
                ReadThread intReadThread = new ReadThread(endpointInfo.getSerialNumber(), chipDescriptor.getChipType(), connection, endpointInfo.getIntEndpoint());
                intReadThread.setListener(this);
                readThreads.put("INT " + endpointInfo.getSerialNumber(), intReadThread);
                executor.execute(intReadThread);
            }
            // Every channel gets a bulk reader, whose loop occupies a pool thread until stopped.
            ReadThread readThread = new ReadThread(endpointInfo.getSerialNumber(), chipDescriptor.getChipType(), connection, endpointInfo.getBulkEndpoint());
            readThread.setListener(this);
            readThreads.put("BULK " + endpointInfo.getSerialNumber(), readThread);
            executor.execute(readThread);
        }
        } catch (ChipException e) {
            // Any ChipException after the device is opened closes and clears the connection,
            // leaving opened false, and is rethrown.
            connection.close();
            connection = null;
            throw e;
        }
        opened = true;
        return;
    }


    public boolean isOpen() {
        return opened;
    }

}
