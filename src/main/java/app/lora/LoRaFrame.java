package app.lora;

/**
 * One radio frame on serial port 1, as LoRaCommands builds it and LoRaManager reads it back.
 * <p>
 * Header, 24 bytes, little-endian:
 * <pre>
 *  0  2  start marker 0xAA 0xAA
 *  2  2  frame length, header included
 *  4  2  command type (1 probe, 2 wake-up, 3 sleep, ...)
 *  6  1  option bits (bit 2: probe reply)
 *  7  2  frame sequence number
 *  9  6  source serial number
 * 15  6  destination serial number (all zero: every station)
 * 21  1  reserved
 * 22  2  CRC-16 of bytes 0..21
 * </pre>
 * A body, when there is one, follows the header and ends with the CRC-16 of its own bytes. A
 * CRC-16 (Modbus) taken over data and its appended CRC gives 0, which is how both are checked.
 */
public class LoRaFrame {

    public static final int HEADER_LENGTH = 24;
    public static final int SN_LENGTH = 6;
    public static final int MAX_BODY_LENGTH = 256;

    /** The serial number this app answers to on the radio. */
    private static final byte[] LOCAL_SN = {'A', 'P', 'P', '0', '0', '1'};

    public static class Packet {
        public int length;
        public short cmdType;
        public byte option;
        public short seq;
        public byte[] srcSn = new byte[SN_LENGTH];
        public byte[] dstSn = new byte[SN_LENGTH];
    }

    /** A command reply waiting in PacketStore for the command that asked for it. */
    public static class ReceivedPacket {
        public long timestamp;
        public Packet packet;
        public int length;
        public byte[] body = new byte[MAX_BODY_LENGTH];
    }

    public static class Position {
        public float longitude;
        public float latitude;
    }

    public static class DeviceInfo {
        public float voltage;
        public Position position = new Position();
        public int bootState;
    }

    /** A station that answered a probe. */
    public static class ProbeResult {
        public long timestamp;
        public byte[] sn = new byte[SN_LENGTH];
        public DeviceInfo info = new DeviceInfo();
    }

    public static byte[] getLocalSn() {
        return LOCAL_SN.clone();
    }

    /** A frame without body from this app to dstSn (copied into the 6-byte field, zero-padded). */
    public static byte[] buildFrame(short cmdType, byte[] dstSn, byte option, short seq) {
        byte[] frame = new byte[HEADER_LENGTH];
        frame[0] = (byte) 0xAA;
        frame[1] = (byte) 0xAA;
        putShort(frame, 2, HEADER_LENGTH);
        putShort(frame, 4, cmdType);
        frame[6] = option;
        putShort(frame, 7, seq);
        System.arraycopy(LOCAL_SN, 0, frame, 9, SN_LENGTH);
        if (dstSn != null) {
            System.arraycopy(dstSn, 0, frame, 15, Math.min(dstSn.length, SN_LENGTH));
        }
        putShort(frame, 22, crc16(frame, 0, 22));
        return frame;
    }

    /** The fields of a 24-byte header whose CRC has been checked. */
    public static Packet parseHeader(byte[] head) {
        Packet packet = new Packet();
        packet.length = getShort(head, 2);
        packet.cmdType = (short) getShort(head, 4);
        packet.option = head[6];
        packet.seq = (short) getShort(head, 7);
        System.arraycopy(head, 9, packet.srcSn, 0, SN_LENGTH);
        System.arraycopy(head, 15, packet.dstSn, 0, SN_LENGTH);
        return packet;
    }

    /**
     * The body of a whole frame without its CRC; empty for a frame that is only a header.
     *
     * @throws IllegalArgumentException when the body's CRC does not match
     */
    public static byte[] decodeBody(byte[] packet) {
        int bodyLength = packet.length - HEADER_LENGTH;
        if (bodyLength <= 0) {
            return new byte[0];
        }
        if (bodyLength < 2 || crc16(packet, HEADER_LENGTH, bodyLength) != 0) {
            throw new IllegalArgumentException("body crc mismatch");
        }
        byte[] body = new byte[bodyLength - 2];
        System.arraycopy(packet, HEADER_LENGTH, body, 0, body.length);
        return body;
    }

    /** CRC-16 (Modbus) of the whole array; 0 when it ends with its own CRC. */
    public static int crc16(byte[] data) {
        return crc16(data, 0, data.length);
    }

    public static int crc16(byte[] data, int offset, int length) {
        int crc = 0xFFFF;
        for (int i = offset; i < offset + length; i++) {
            crc ^= data[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return crc;
    }

    public static String describeCode(int code) {
        switch (code) {
            case 0:
                return "success";
            case 262:
                return "no reply";
            case 1024:
                return "usb permission request failed";
            case 1025:
                return "serial setup failed";
            case 1026:
                return "usb open or close failed";
            case 1027:
                return "no usb device";
            case 1028:
                return "serial write failed";
            case 1029:
                return "lora not ready";
            default:
                return "error " + code;
        }
    }

    public static String toHexString(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 3);
        for (byte b : data) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    private static void putShort(byte[] buf, int offset, int value) {
        buf[offset] = (byte) value;
        buf[offset + 1] = (byte) (value >>> 8);
    }

    private static int getShort(byte[] buf, int offset) {
        return (buf[offset] & 0xFF) | ((buf[offset + 1] & 0xFF) << 8);
    }
}
