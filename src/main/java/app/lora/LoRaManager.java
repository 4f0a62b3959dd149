/*
 * Drives a USB serial adapter through WCHUARTManager. init opens the device or asks for
 * permission, and initLora configures the ports and starts a probe timer and a poll timer. USB
 * attach, detach and permission callbacks reopen or tear down the link. Bytes from serial ports
 * other than 0 land in readBuf. Every 400 ms processReceivedFrames cuts CRC-checked frames out of
 * readBuf and decodes them with LoRaFrame, and dispatchFrame files replies and probe results in
 * PacketStore. sendData writes frames to port 1 only once loraReady is set, a flag shared by timer
 * threads and USB callbacks.
 */
package app.lora;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

import cn.wch.uartlib.WCHUARTManager;
import cn.wch.uartlib.callback.IUsbStateChange;

public class LoRaManager {

    public String TAG = "LoRaHardware";

    /**
     * Status codes used across this class: 0 success, 1024 permission request threw, 1025 callback
     * or port setup failed, 1026 open or disconnect threw, 1027 no device or not connected, 1028
     * write threw, 1029 radio not ready.
     */
    public final int statusSuccess = 0;
    public final int statusNone = statusSuccess;
    public static volatile LoRaManager instance;

    public Context context;
    public UsbDevice usbDevice = null;
    public final int modeMain = 1;
    /**
     * Set only by a fully successful initLora, and cleared by close, closeUsbDevices and
     * requestUsbPermission; sendData and probeDevice refuse to act while it is false.
     */
    public boolean loraReady = false;
    /**
     * True once openUsbDevice has found at least one device; initLora and the heartbeat read it to
     * decide whether to reopen.
     */
    public boolean usbOpened = false;
    public boolean busy = false;

    public final int bufferSize = 1024 * 8;
    /**
     * 8192-byte ring buffer, filled by onSerialData from the USB callback and drained by
     * readHeader and readBody on the poll timer.
     */
    public ByteRingBuffer readBuf = new ByteRingBuffer(bufferSize);
    /**
     * A header whose body has not fully arrived, together with the body bytes read so far.
     * processReceivedFrames resumes from these on its next tick instead of reading a new header.
     */
    private byte[] pendingHead = null;
    private byte[] pendingBody = new byte[0];
    /**
     * Partial header bytes and their count are kept across calls, so a header split between USB
     * reads is completed later.
     */
    private final byte[] headerBuf = new byte[24];
    private int headerIndex = 0;
    public Timer probeTimer = null;
    public Timer pollTimer = null;
    public Timer reconnectTimer = null;

    /**
     * Started by init after a failed first open, and runs until close cancels it.
     */
    public Timer heartbeatTimer = null;

    /**
     * Source of PendingIntent request codes. Starting at Integer.MAX_VALUE, the first request uses
     * 2147483647 and getAndIncrement wraps the next one to -2147483648, so each request still gets
     * a distinct code.
     */
    public AtomicInteger permissionCounter = new AtomicInteger(Integer.MAX_VALUE);

    public static LoRaManager getInstance() {
        if (instance == null) {
            synchronized (LoRaManager.class) {
                if (instance == null) {
                    instance = new LoRaManager();
                }
            }
        }
        return instance;
    }

    public LoRaManager() {
    }

    /**
     * Port 0 data is only logged as text; data from any other port is appended to readBuf for the
     * frame parser. If that write throws, those bytes are lost and only logged.
     */
    private void onSerialData(int index, byte[] data, int size) {
        int length = size;
        String textRet = "serail index: " + index + " read: " + size + " bytes len: " + length;
        Log.e(TAG, "==" + textRet);

        if (index == 0) {
            byte[] portData = new byte[length];
            System.arraycopy(data, 0, portData, 0, length);
            String s = new String(portData);
            Log.d("TAG", "px2 read: " + s);
        } else {
            try {
                readBuf.write(data, length);
            } catch (Exception ex) {
                Log.e("TAG", "write readBuf failed: " + ex.getMessage());
            }
        }
    }

    /**
     * Stores the Application as context, which openUsbDevice later needs in order to ask for
     * permission. A SecurityException from WCHUARTManager init makes it register its own USB
     * receiver before carrying on.
     */
    public int init(Application app) {

        int ret = 0;
        context = app;
        try {
            WCHUARTManager.getInstance().init(app);
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof SecurityException) {
                registerUsbReceiver(app);
            }
            Log.e(TAG, "===WCHUARTManager init=====" + e.getMessage());
        }


        WCHUARTManager.getInstance().setUsbStateListener(new IUsbStateChange() {

            @Override
            public void onDeviceAttached(UsbDevice usbDevice) {
                Log.e(TAG, "====  usbDeviceAttach==USB Attach");
                requestUsbPermission(context);
            }

            @Override
            public void onDeviceDetached(UsbDevice usbDevice) {
                Log.e(TAG, "====usbDeviceDetach USB Detach");

                // Stops probing and polling so no timer works against a detached device. The
                // heartbeat, if running, is left alone and keeps trying to reopen every 10 s.
                if (probeTimer != null) {
                    probeTimer.cancel();
                    probeTimer = null;
                }

                if (pollTimer != null) {
                    pollTimer.cancel();
                    pollTimer = null;
                }

                busy = false;

                if (reconnectTimer != null) {
                    reconnectTimer.cancel();
                    reconnectTimer = null;
                }

                // The data callback is dropped before disconnecting, and closeUsbDevices also
                // clears loraReady and usbOpened, so initLora will reopen and reconfigure later.
                WCHUARTManager.getInstance().removeDataCallback(usbDevice);
                closeUsbDevices();
            }

            @Override
            public void onPermissionChanged(UsbDevice usbDevice, boolean isGranted) {
                String result = "USB Permission: " + isGranted;
                Log.e(TAG, "====usbDevicePermission==" + result);
                // Once permission is granted, the device is opened if needed and initLora finishes
                // the setup; a denial changes nothing.
                if (isGranted) {
                    if (!usbOpened) {
                        openUsbDevice();
                    }
                    initLora();
                }
            }
        });

        // If opening fails, permission is requested and the heartbeat keeps retrying; otherwise
        // initLora runs now. The return value is 0 whenever the permission request itself did not
        // throw, even though the radio is not ready yet.
        if (openUsbDevice() != statusSuccess) {
            ret = requestUsbPermission(app);
            startHeartbeat();
        } else {
            ret = initLora();
        }
        return ret;
    }

    /**
     * Replaces any earlier heartbeat with one that runs at once and then every 10 s. When the port
     * is closed it calls openUsbDevice and, only if that fails, initLora, which tries opening
     * again itself. When the port is open but the radio is not ready, it runs initLora.
     */
    public final void startHeartbeat() {
        cancelHeartbeat();
        heartbeatTimer = new Timer();
        heartbeatTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!usbOpened) {
                    if (openUsbDevice() != statusSuccess) {
                        initLora();
                    }
                } else if (!loraReady) {
                    initLora();
                }
            }
        }, 0L, 10000L);
    }

    public final void cancelHeartbeat() {
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
            heartbeatTimer = null;
        }
    }

    /**
     * Clears both flags first so sendData refuses at once, then disconnects every connected
     * device. Unlike close, it leaves the heartbeat, the receiver and the WCH manager in place.
     * Returns 1026 if enumerating or disconnecting throws.
     */
    public final int closeUsbDevices() {
        int ret = 0;
        loraReady = false;
        usbOpened = false;
        try {

            ArrayList<UsbDevice> usbDevices = WCHUARTManager.getInstance().enumDevice();
            for (UsbDevice device : usbDevices) {
                if (WCHUARTManager.getInstance().isConnected(device)) {
                    WCHUARTManager.getInstance().disconnect(device);
                }
            }
        } catch (Exception e) {
            Log.e("TAG", "close usb Device failed: " + e.getMessage());
            ret = 1026;
        }
        return ret;
    }

    /**
     * Full shutdown: cancels all four timers, disconnects devices, unregisters the receiver and
     * closes WCHUARTManager. Failures are logged and skipped, so every step is attempted; init has
     * to run again before the radio can be used.
     */
    public void close(Context context) {
        loraReady = false;

        cancelHeartbeat();
        if (probeTimer != null) {
            probeTimer.cancel();
            probeTimer = null;
        }

        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }

        if (reconnectTimer != null) {
            reconnectTimer.cancel();
            reconnectTimer = null;
        }

        try {
            ArrayList<UsbDevice> usbDevices = WCHUARTManager.getInstance().enumDevice();
            for (UsbDevice device : usbDevices) {
                if (WCHUARTManager.getInstance().isConnected(device)) {
                    WCHUARTManager.getInstance().disconnect(device);
                }
            }
        } catch (Exception e) {
            Log.e("TAG", "close usb Device failed: " + e.getMessage());
        }

        unregisterUsbReceiver(context);

        try {
            WCHUARTManager.getInstance().close(context);
        } catch (Exception e) {
            Log.e("TAG", "WCHUARTManager close  failed: " + e.getMessage());
        }

        usbOpened = false;
    }

    /**
     * Synchronized so that init, the heartbeat and the permission callback cannot set up the ports
     * at the same time. Returns 0 immediately once loraReady is set.
     */
    public final synchronized int initLora() {
        Log.e("=====LoRaHardware  ", "===init lora loraReady " + loraReady);
        if (loraReady) {
            return 0;
        }
        int ret = statusSuccess;
        if (!usbOpened) {
            ret = openUsbDevice();
        }

        if (ret != statusSuccess) {
            Log.e("=====LoRaHardware  ", "===init lora  openUsbDevice " + ret);
            return ret;
        }


        // The data callback is registered before the ports are configured. If registration fails,
        // it returns 1025 without starting the timers.
        try {
            WCHUARTManager.getInstance().registerDataCallback(usbDevice, (index, data, size) -> LoRaManager.this.onSerialData(index, data, size));
        } catch (Exception e) {
            Log.e("TAG", "registerDataCallback failed: " + e.getMessage());
            return 1025;
        }


        try {
            // Port 0 is set to 115200 and port 1 to 9600, with the remaining parameters equal. For
            // port 1, setRTS and setDTR are given port index 0 and switched before the fixed frame
            // is written to port 1 with a 3000 ms timeout, then switched back. With a 1 s sleep
            // before and after the write, setup takes at least 2 s.
            int ports = WCHUARTManager.getInstance().getSerialCount(usbDevice);
            for (int index = 0; index < ports; index++) {
                if (index == 0) {
                    // init serial port 0
                    WCHUARTManager.getInstance().setSerialParameter(usbDevice, index, 115200, 8, 1, 0, false);
                } else if (index == 1) {
                    WCHUARTManager.getInstance().setSerialParameter(usbDevice, index, 9600, 8, 1, 0, false);

                    WCHUARTManager.getInstance().setRTS(usbDevice, 0, true);
                    WCHUARTManager.getInstance().setDTR(usbDevice, 0, false);
                    Thread.sleep(1000);
                    // fixed configuration frame for the module on serial port 1
                    byte[] buffer = {(byte) 0xC0, 0x00, 0x0B, 0x00, 0x00, 0x00, 0x63, 0x00, 0x1D, 0x1F, 0x4E, (byte) 0xCB, 0x0F, (byte) 0xA0};
                    WCHUARTManager.getInstance().writeData(usbDevice, 1, buffer, 14, 3000);
                    Thread.sleep(1000);
                    WCHUARTManager.getInstance().setRTS(usbDevice, 0, false);
                    WCHUARTManager.getInstance().setDTR(usbDevice, 0, true);
                }
            }
        } catch (Exception e) {
            Log.e("TAG", "init lora failed: " + e.getMessage());
            ret = 1025;
        }

        // An exception while configuring leaves loraReady false and makes the result 1025. The
        // probe and poll timers below are still restarted, so frames keep being parsed while
        // probeDevice stays idle.
        if (ret == statusSuccess) {
            loraReady = true;
        }

        // start probe timer
        if (probeTimer != null) {
            probeTimer.cancel();
        }
        probeTimer = new Timer();
        probeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                probeDevice();
            }
        }, 10000L, 20000L);

        // start poll timer
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        pollTimer = new Timer();
        pollTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                processReceivedFrames();
            }
        }, 1000L, 400L);
        return ret;
    }

    /**
     * Runs on the poll timer. It first drops PacketStore entries older than a minute, then loops
     * until readBuf holds no complete header or a body is still incomplete. Each frame is a
     * 24-byte header whose parsed length covers header plus body.
     */
    public final void processReceivedFrames() {
        PacketStore.getInstance().expireOldEntries();
        while (true) {
            // 1. read packet header
            byte[] head = pendingHead != null ? pendingHead : readHeader();
            pendingHead = null;
            if (head.length == 0) {
                break;
            }

            // 2. collect lora data
            Log.d("TAG", "lora_head: " + LoRaFrame.toHexString(head));

            LoRaFrame.Packet pkt = LoRaFrame.parseHeader(head);
            // A declared length below 24 cannot even hold the header. The header bytes are already
            // consumed, so the loop simply moves on to the next one.
            if (pkt.length < head.length) {
                Log.d("TAG", "invalid lora packet length: " + pkt.length);
                continue;
            }
            byte[] body = null;
            // Bytes still owed after the header. Example: a length of 40 leaves 16; if only 10
            // arrive now, body is 10 long, head and body are parked in pendingHead and
            // pendingBody, and the next tick asks readBody for the remaining 6.
            int left = pkt.length - 24;
            if (left > 0) {
                byte[] more = readBody(left - pendingBody.length);
                body = Arrays.copyOf(pendingBody, pendingBody.length + more.length);
                System.arraycopy(more, 0, body, pendingBody.length, more.length);
                if (body.length < left) {
                    Log.d("TAG", "read lora body failed");
                    pendingHead = head;
                    pendingBody = body;
                    break;
                }
                // A complete body resets the carry-over so the next frame starts clean.
                pendingBody = new byte[0];
            }

            byte[] packet = new byte[pkt.length];
            System.arraycopy(head, 0, packet, 0, head.length);
            if (body != null) {
                // The copy length is capped at the space left after the header.
                System.arraycopy(body, 0, packet, head.length, Math.min(body.length, packet.length - head.length));
            }

            Log.d("TAG", "lora_packet: " + LoRaFrame.toHexString(packet));

            // 3. decode lora data
            try {
                // decodeBody gets the full header-plus-body array. Any exception from decoding or
                // dispatch, such as a probe body that is too short, is logged and the loop carries
                // on with the next frame.
                byte[] decodeBuf = LoRaFrame.decodeBody(packet);
                Log.d("TAG", "decode_body: " + LoRaFrame.toHexString(decodeBuf));

                // 4. get packet detail
                dispatchFrame(pkt, decodeBuf);
            } catch (Exception e) {
                Log.e("TAG", "unpack lora package failed: " + e.getMessage());
            }
        }
    }

    // reads a 24-byte header; on a CRC mismatch it resyncs on the next 0xAA 0xAA start marker
    public final byte[] readHeader() {
        byte[] dst = headerBuf;
        while (true) {
            int index = headerIndex;
            while (true) {
                // Asks only for the bytes still missing. An empty read saves the progress in
                // headerIndex and returns the empty array, which the caller takes as no header
                // yet.
                byte[] b = readBuf.read(24 - index);
                if (b.length == 0) {
                    headerIndex = index;
                    return b;
                }
                System.arraycopy(b, 0, dst, index, b.length);
                index += b.length;
                if (index < 24) {
                    continue;
                }
                // A header passes when crc16 over all 24 bytes yields 0. A clone is returned
                // because headerBuf is refilled on the next call.
                if (LoRaFrame.crc16(dst) == 0) {
                    headerIndex = 0;
                    return dst.clone();
                }
                Log.d("TAG", "verifyCrc16 failed");
                // Drops the first byte and looks for a start marker in the other 23. Example: a
                // marker at tmp index 4 keeps 19 bytes at the front of headerBuf, so the next read
                // asks for 5. With no marker, all 24 bytes are discarded.
                byte[] tmp = new byte[23];
                System.arraycopy(dst, 1, tmp, 0, tmp.length);
                if ((index = findSop(tmp)) >= 0) {
                    Log.d("TAG", "found sop");
                    int cp_len = (23 - index);
                    System.arraycopy(tmp, index, dst, 0, cp_len);
                    index = cp_len;
                } else {
                    index = 0;
                }
            }
        }
    }

    /**
     * Returns up to len bytes, possibly fewer or none; processReceivedFrames handles the short
     * case by parking the partial frame.
     */
    public final byte[] readBody(int len) {
        return readBuf.read(len);
    }

    /**
     * Ignores frames whose destination SN differs from the local SN, so PacketStore only ever
     * receives frames addressed to this node.
     */
    public final void dispatchFrame(LoRaFrame.Packet packet, byte[] body) {
        byte[] self_sn = LoRaFrame.getLocalSn();
        Log.d("TAG", "selfSN: " + new String(self_sn) + ", packetSN: " + new String(packet.dstSn) + ", srcSN: " + new String(packet.srcSn) + ", option: " + (int) packet.option);

        if (!Arrays.equals(self_sn, packet.dstSn)) {
            Log.e("TAG", "not send to me");
            return;
        }

        switch (packet.cmdType) {
            case 1:
                // A type 1 frame with option bit 2 set is stored as a probe result; type 1 frames
                // without that bit are ignored. The body is read little-endian as one skipped
                // byte, three floats for voltage, longitude and latitude, and a boot-state byte,
                // 14 bytes in all. A shorter body throws, and the caller's catch drops the frame.
                if (0 != (packet.option & 2)) {
                    // store the probed device
                    LoRaFrame.ProbeResult res = new LoRaFrame.ProbeResult();
                    res.timestamp = System.currentTimeMillis();
                    System.arraycopy(packet.srcSn, 0, res.sn, 0, packet.srcSn.length);

                    // deserialize the probe result
                    ByteBuffer buffer = ByteBuffer.allocate(body.length);
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                    buffer.put(body, 0, body.length);
                    ((Buffer) buffer).flip();

                    // skip the leading byte
                    buffer.get();
                    res.info.voltage = buffer.getFloat();
                    res.info.position.longitude = buffer.getFloat();
                    res.info.position.latitude = buffer.getFloat();
                    res.info.bootState = buffer.get();
                    PacketStore.getInstance().addProbeResult(res);
                }
                break;
            // Types 7, 27 and 29 are dropped without being stored.
            case 7:
            case 27:
            case 29:
                break;
            default:
                // put the packet into a list
                LoRaFrame.ReceivedPacket lora_packet = new LoRaFrame.ReceivedPacket();
                // Bodies larger than ReceivedPacket's body array are dropped. Otherwise the frame
                // is queued for pollResponse, which matches it by command type.
                if (body.length > lora_packet.body.length) {
                    Log.e("TAG", "lora packet body too long: " + body.length);
                    return;
                }
                lora_packet.timestamp = System.currentTimeMillis();
                lora_packet.packet = packet;
                lora_packet.length = body.length;
                System.arraycopy(body, 0, lora_packet.body, 0, body.length);
                PacketStore.getInstance().addPacket(lora_packet);
                break;
        }
    }

    /**
     * Returns the index of the first 0xAA 0xAA pair, or -1 when there is none; arrays shorter than
     * 2 always give -1.
     */
    public final int findSop(byte[] buf) {
        int index = -1;
        for (int i = 0; i < buf.length - 1; i++) {
            if ((buf[i] == (byte) 0xAA) && (buf[i + 1] == (byte) 0xAA)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Writes the whole frame to port 1 with a 3000 ms timeout. Returns 1029 until initLora has
     * succeeded, 1027 if usbDevice is not connected and 1028 if the write throws. It takes no lock
     * itself; LoRaCommands and probeDevice hold DeviceLock around their calls.
     */
    public int sendData(byte[] data) {
        if (!loraReady) {
            return 1029;
        }
        if (WCHUARTManager.getInstance().isConnected(usbDevice)) {
            try {
                Log.d("TAG", LoRaFrame.toHexString(data));
                WCHUARTManager.getInstance().writeData(usbDevice, 1, data, data.length, 3000);
                return statusSuccess;
            } catch (Exception e) {
                Log.e("TAG", "lora send data failed: " + e.getMessage());
                return 1028;
            }
        }
        return 1027;
    }

    /**
     * Sends a type 1 frame on each probe tick while the radio is ready. It only tries DeviceLock,
     * so while a command holds the lock waiting for its reply, that round's probe is skipped
     * rather than queued. Answers come back through dispatchFrame.
     */
    public final void probeDevice() {
        if (!loraReady) {
            return;
        }
        byte[] buffer = LoRaFrame.buildFrame((short) 1, new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00}, (byte) 0, (short) 1);
        if (!DeviceLock.getInstance().tryLock()) {
            return;
        }
        Log.d("TAG", "dev_probe: ");
        sendData(buffer);
        DeviceLock.getInstance().unlock();
    }

    /**
     * 注册广播接收器
     */
    @SuppressLint("ServiceCast")
    public final void registerUsbReceiver(Context context) {
        // Registers only once: a non-null usbReceiver means it is already in place. The filter
        // covers attach, detach and the library's permission action. From Android 13 an export
        // flag is required, and RECEIVER_EXPORTED is passed.
        if (usbReceiver != null) {
            return;
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        intentFilter.addAction("cn.wch.uartlib.permission");


        usbReceiver = new cn.wch.uartlib.receiver.UsbReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(usbReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(usbReceiver, intentFilter);
        }

        try {
            // hand the receiver to the manager's field "b"
            Class<?> uartManagerClass = WCHUARTManager.class;
            // Stores the receiver in field "b" of the WCHUARTManager instance. If that fails, it is only
            // logged and setup carries on.
            Field receiverField = uartManagerClass.getDeclaredField("b");
            receiverField.setAccessible(true);
            receiverField.set(WCHUARTManager.getInstance(), usbReceiver);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "==反射==" + e.getMessage());
        }


        usbReceiver.setManager(WCHUARTManager.getInstance());
        Log.e(TAG, "==registerUsbReceiver==");
    }

    /**
     * 注销广播接收器
     */
    public final void unregisterUsbReceiver(Context context) {
        // Detaches the receiver from the manager, unregisters it and clears the field so
        // registerUsbReceiver can register again; exceptions are only printed.
        try {
            if (usbReceiver != null) {
                usbReceiver.setManager(null);
                context.unregisterReceiver(usbReceiver);
                usbReceiver = null;
            }
        } catch (Exception es) {
            es.printStackTrace();
        }
    }

    public cn.wch.uartlib.receiver.UsbReceiver usbReceiver;

    /**
     * 向用户请求 USB 权限
     *
     * @param usbManager USBManager  USB 管理器
     * @param context    上下文
     * @param usbDevice  UsbDevice  USB 设备
     */
    public final void requestPermission(UsbManager usbManager, Context context, UsbDevice usbDevice) {
        // From Android 14 the intent is made explicit with setClass, and from Android 12 a
        // mutability flag is required, here FLAG_MUTABLE. Each call takes a fresh request code, so
        // earlier pending intents are not reused. Any exception becomes a RuntimeException, which
        // requestUsbPermission catches and reports as 1024.
        try {
            Intent intent = new Intent("cn.wch.uartlib.permission");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                intent.setClass(context, cn.wch.uartlib.receiver.UsbReceiver.class);
            }

            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getBroadcast(context, permissionCounter.getAndIncrement(), intent, PendingIntent.FLAG_MUTABLE);
            } else {
                pendingIntent = PendingIntent.getBroadcast(context, permissionCounter.getAndIncrement(), intent, 0);
            }
            usbManager.requestPermission(usbDevice, pendingIntent);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * For every enumerated device, it disconnects the device if connected, clearing usbOpened and
     * loraReady, then asks for permission through the system UsbManager. The listener set in init
     * continues setup once permission arrives. Returns 0 even when no device is present.
     */
    public final int requestUsbPermission(Context context) {
        Log.d("TAG", "request Usb permission");
        int ret = 0;
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        try {
            ArrayList<UsbDevice> deviceList = WCHUARTManager.getInstance().enumDevice();
            for (UsbDevice device : deviceList) {
                if (WCHUARTManager.getInstance().isConnected(device)) {
                    WCHUARTManager.getInstance().disconnect(device);
                    usbOpened = false;
                    loraReady = false;
                }
                if (usbManager != null) {
                    requestPermission(usbManager, context, device);
                }
            }
        } catch (Exception e) {
            Log.e("TAG", "request USB permission failed: " + e.getMessage());
            ret = 1024;
        }
        return ret;
    }

    /**
     * Opens every enumerated device that is not yet connected, then makes the first one in the
     * list the device all later calls use. Returns 1027 when none is enumerated and 1026 if
     * enumerating or opening throws; in both cases usbOpened keeps its previous value.
     */
    public final int openUsbDevice() {
        int ret = 0;
        try {
            ArrayList<UsbDevice> usbDevices = WCHUARTManager.getInstance().enumDevice();
            for (UsbDevice device : usbDevices) {
                if (!WCHUARTManager.getInstance().isConnected(device)) {
                    WCHUARTManager.getInstance().openDevice(device);
                }
            }
            if (usbDevices.size() > 0) {
                usbDevice = usbDevices.get(0);
                usbOpened = true;
            } else {
                ret = 1027;
            }
        } catch (Exception e) {
            // An exception of type PermissionException also triggers a permission request, but only once init
            // has set context.
            if (e instanceof cn.wch.uartlib.exception.PermissionException) {
                if (context != null) {
                    requestUsbPermission(context);
                }
            }
            Log.e("TAG", "open usb Device failed: " + e.getMessage());
            ret = 1026;
        }
        return ret;
    }
}
