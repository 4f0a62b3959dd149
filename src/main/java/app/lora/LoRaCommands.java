/*
 * Turns caller requests into radio frames and JSON results. Each method builds a frame with
 * LoRaFrame.buildFrame and sends it through LoRaManager under the shared DeviceLock. The
 * per-device commands then poll PacketStore for a reply of the same command type addressed to this
 * node. Results come back as a JSON string holding a numeric code and its describeCode text. start
 * has to succeed before sends work, since LoRaManager.sendData refuses frames until the radio is
 * ready.
 */
package app.lora;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class LoRaCommands {

    /**
     * Reply wait budget for each per-device command, which pollResponse checks every
     * pollIntervalMs.
     */
    public final int timeoutMs = 10000;
    public final int pollIntervalMs = 200;
    public static volatile LoRaCommands instance;
    public final int stateIdle = 0;
    public final int stateAwake = 0;
    public final int stateSleep = 0;
    /**
     * Polls PacketStore every pollIntervalMs until a packet of this command type addressed to the
     * local SN appears or the budget runs out; the parameter shadows the field. With 10000 and 200
     * it checks 50 times, the last after 9800 ms of sleeping, then sleeps once more and returns
     * null. An interrupt restores the thread's interrupt flag and returns null at once.
     */
    public final LoRaFrame.ReceivedPacket pollResponse(int timeoutMs, short index) {
        LoRaFrame.ReceivedPacket pkt = null;
        byte[] sn = LoRaFrame.getLocalSn();
        while (timeoutMs > 0) {
            pkt = PacketStore.getInstance().pollPacket(index, sn);
            if (pkt != null) {
                return pkt;
            }
            try {
                Thread.sleep(pollIntervalMs);
            } catch (Exception e) {
                Log.e("TAG", "pollResponse sleep failed: " + e.getMessage());
                Thread.currentThread().interrupt();
                return pkt;
            }
            timeoutMs -= pollIntervalMs;
        }
        return pkt;
    }

    public static LoRaCommands getInstance() {
        if (instance == null) {
            synchronized (LoRaCommands.class) {
                if (instance == null) {
                    instance = new LoRaCommands();
                }
            }
        }
        return instance;
    }

    /**
     * Tears down timers, USB connections and the receiver through LoRaManager.close; start has to
     * run again before any send can succeed.
     */
    public void stop(Context context ) {
          LoRaManager.getInstance().close(context);
    }

    /**
     * Returns the JSON array of devices that answered a probe within about the last minute, as
     * PacketStore keeps it.
     */
    public String getDeviceList() {
        return PacketStore.getInstance().probeResultsJson();
    }

    /**
     * Delegates to LoRaManager.init. A result of 0 can mean the radio came up or only that a
     * permission request went out.
     */
    public int start(Application app ) {
        return LoRaManager.getInstance().init(app);
    }

    /**
     * Sends the type 3 frame that sleepDevice also uses, but with a fixed SN, and does not wait
     * for any reply.
     */
    public String sleepBroadcast() {


        byte[] buffer = LoRaFrame.buildFrame((short) 3, new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00}, (byte) 0, (short) 1);

        DeviceLock.getInstance().lock();
        Log.d("TAG", "sleepBroadcast");
        LoRaManager.getInstance().sendData(buffer);
        DeviceLock.getInstance().unlock();

        // No reply is awaited, so the reported code is 0 whatever sendData returned.
        int ret = 0;
        JSONObject res = new JSONObject();
        try {

            res.put("code", ret);
            res.put("msg", LoRaFrame.describeCode(ret));
        } catch (Exception e) {
            Log.e("TAG", "add item to json failed" + e.getMessage());
        }

        return res.toString();
    }

    /**
     * Same fire-and-forget flow as sleepBroadcast, using the type 2 frame that wakeupDevice sends.
     */
    public String wakeupBroadcast() {


        byte[] buffer = LoRaFrame.buildFrame((short) 2, new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00}, (byte) 0, (short) 1);

        DeviceLock.getInstance().lock();
        Log.d("TAG", "wakeupBroadcast");
        LoRaManager.getInstance().sendData(buffer);
        DeviceLock.getInstance().unlock();

        int ret = 0;
        JSONObject res = new JSONObject();
        try {

            res.put("code", ret);
            res.put("msg", LoRaFrame.describeCode(ret));
        } catch (Exception e) {
            Log.e("TAG", "add item to json failed" + e.getMessage());
        }

        return res.toString();
    }

    public String sleepDevice(byte[] sn) {
        byte[] buffer = LoRaFrame.buildFrame((short) 3, sn, (byte) 0, (short) 1);

        // The lock is held from send until the reply arrives or the wait times out, so a probe or
        // another command cannot take this command's reply.
        // 262 is returned when no reply arrives within timeoutMs.
        int ret = 262;
        DeviceLock.getInstance().lock();
        try {
        Log.d("TAG", "sleepSn");
        LoRaManager.getInstance().sendData(buffer);

        LoRaFrame.ReceivedPacket pkt = pollResponse(timeoutMs, (short) 3);
        if (pkt != null) {
            // The first body byte of the reply is the status code; as a Java byte it lies in
            // -128..127, and describeCode turns it into the msg text.
            ret = pkt.body[0];
        }
        } finally {
            DeviceLock.getInstance().unlock();
        }

        JSONObject res = new JSONObject();
        try {

            res.put("code", ret);
            res.put("msg", LoRaFrame.describeCode(ret));
        } catch (Exception e) {
            Log.e("TAG", "add item to json failed" + e.getMessage());
        }

        return res.toString();
    }

    /**
     * Same send-and-wait flow as sleepDevice, with command type 2; DeviceLock stays held for up to
     * timeoutMs while the reply is awaited.
     */
    public String wakeupDevice(byte[] sn) {
        String str = new String(sn);

        byte[] buffer = LoRaFrame.buildFrame((short) 2, sn, (byte) 0, (short) 1);

        int ret = 262;
        DeviceLock.getInstance().lock();
        try {
        Log.d("TAG", "wakeupSn");
        LoRaManager.getInstance().sendData(buffer);

        LoRaFrame.ReceivedPacket pkt = pollResponse(timeoutMs, (short) 2);
        if (pkt != null) {
            ret = pkt.body[0];
        }
        } finally {
            DeviceLock.getInstance().unlock();
        }

        JSONObject res = new JSONObject();
        try {
            // Only status 0 marks the device booted in PacketStore. The SN bytes become a String
            // with the platform charset, the same way markBooted converts stored SNs. Nothing
            // changes if the device is not in the probe list.
            if (ret == 0) {
                String sn_str = new String(sn);
                PacketStore.getInstance().markBooted(sn_str);
            }
            res.put("code", ret);
            res.put("msg", LoRaFrame.describeCode(ret));
        } catch (Exception e) {
            Log.e("TAG", "add item to json failed" + e.getMessage());
        }

        return res.toString();
    }
}
