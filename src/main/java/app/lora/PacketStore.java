/*
 * Shared store between the frame parser and the command layer. LoRaManager.dispatchFrame adds
 * queued replies and probe results, and LoRaCommands takes replies with pollPacket and reads the
 * device list as JSON. processReceivedFrames calls expireOldEntries on each tick to drop entries
 * older than 60 s. Each list has its own ReentrantLock, so reply polling and probe bookkeeping do
 * not wait on each other's lock.
 */
package app.lora;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONObject;

public class PacketStore {
    public static volatile PacketStore instance;
    /**
     * At most one entry per SN, kept so by addProbeResult replacing older reports; markBooted
     * edits entries in place.
     */
    public final List<LoRaFrame.ProbeResult> probedDevices;
    /**
     * Replies in arrival order, so pollPacket hands out the oldest match first.
     */
    public final List<LoRaFrame.ReceivedPacket> receivedPackets;
    public final Lock probeLock;
    public final Lock packetLock;

    public static PacketStore getInstance() {
        if (instance == null) {
            synchronized (PacketStore.class) {
                if (instance == null) {
                    instance = new PacketStore();
                }
            }
        }
        return instance;
    }

    public PacketStore() {
        probedDevices = new ArrayList<>();
        receivedPackets = new ArrayList<>();
        probeLock = new ReentrantLock();
        packetLock = new ReentrantLock();
    }

    /**
     * Builds the array under probeLock, turning each SN into a String with the platform charset.
     * Voltage is cut to two decimals with floor: 3.789 becomes 3.78 and -1.234 becomes -1.24. If a
     * put throws, the object is still added with whatever fields were set.
     */
    public String probeResultsJson() {
        JSONArray devices = new JSONArray();

        probeLock.lock();
        try {
            for (int i = 0; i < probedDevices.size(); i++) {
                LoRaFrame.ProbeResult item = probedDevices.get(i);

                JSONObject device = new JSONObject();
                String sn = new String(item.sn);
                try {
                    device.put("sn", sn);
                    device.put("voltage", Math.floor(item.info.voltage * 100) / 100);
                    device.put("longitude", item.info.position.longitude);
                    device.put("latitude", item.info.position.latitude);
                    device.put("bootState", item.info.bootState);

                } catch (Exception e) {
                    Log.e("TAG", "get device probe result failed: " + e.getMessage());
                }
                devices.put(device);
            }
        } finally {
            probeLock.unlock();
        }

        return devices.toString();
    }

    /**
     * Removes and returns the first entry whose command type and destination SN both match, or
     * null if none does. Because the removal happens under packetLock, each reply goes to one
     * caller only.
     */
    public LoRaFrame.ReceivedPacket pollPacket(short type, byte[] sn) {
        packetLock.lock();
        try {
            for (int i = 0; i < receivedPackets.size(); i++) {
                if (type == receivedPackets.get(i).packet.cmdType && Arrays.equals(sn, receivedPackets.get(i).packet.dstSn)) {
                    LoRaFrame.ReceivedPacket pkt = receivedPackets.get(i);
                    receivedPackets.remove(i);
                    return pkt;
                }
            }
        } finally {
            packetLock.unlock();
        }
        return null;
    }

    /**
     * Entries strictly older than 60000 ms are removed: one stamped at 0 survives at time 60000
     * and goes at 60001. Each list is swept under its own lock, one after the other.
     */
    public void expireOldEntries() {
        // remove outdated probe result
        probeLock.lock();
        long current = System.currentTimeMillis();
        Iterator<LoRaFrame.ProbeResult> iterator = probedDevices.iterator();
        while (iterator.hasNext()) {
            LoRaFrame.ProbeResult res = iterator.next();
            if ((current - res.timestamp) > 60000) {
                iterator.remove();
            }
        }
        probeLock.unlock();

        // remove outdated received packets
        packetLock.lock();
        current = System.currentTimeMillis();
        Iterator<LoRaFrame.ReceivedPacket> packetIterator = receivedPackets.iterator();
        while (packetIterator.hasNext()) {
            LoRaFrame.ReceivedPacket res = packetIterator.next();
            if ((current - res.timestamp) > 60000) {
                packetIterator.remove();
            }
        }
        packetLock.unlock();
    }

    public void addPacket(LoRaFrame.ReceivedPacket packet) {
        packetLock.lock();
        try {
            receivedPackets.add(packet);
        } finally {
            packetLock.unlock();
        }
    }

    /**
     * Removes the first entry with the same SN before appending, so a device moves to the end of
     * the list on each report and keeps a single entry.
     */
    public void addProbeResult(LoRaFrame.ProbeResult res) {
        probeLock.lock();
        try {
            for (int i = 0; i < probedDevices.size(); i++) {
                LoRaFrame.ProbeResult item = probedDevices.get(i);
                if (Arrays.equals(res.sn, item.sn)) {
                    probedDevices.remove(i);
                    break;
                }
            }
            probedDevices.add(res);
        } finally {
            probeLock.unlock();
        }
    }

    /**
     * Sets bootState to 1 on the probe entry whose SN, read as a String, equals sn. Returns false
     * if that device is absent, for example because its entry expired.
     */
    public boolean markBooted(String sn) {
        probeLock.lock();
        try {
            for (int i = 0; i < probedDevices.size(); i++) {
                LoRaFrame.ProbeResult item = probedDevices.get(i);
                String item_sn = new String(item.sn);
                if (sn.equals(item_sn)) {
                    item.info.bootState = 1;
                    return true;
                }
            }
        } finally {
            probeLock.unlock();
        }
        return false;
    }
}
