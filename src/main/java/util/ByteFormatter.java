package util;

/**
 * Hex text of byte buffers for the serial logs.
 */
public final class ByteFormatter {

    private ByteFormatter() {
    }

    /** The first length bytes as hex without separators, e.g. "0A1BFF". */
    public static String toHex(byte[] buffer, int length) {
        if (buffer == null) return "";
        int count = Math.min(length, buffer.length);
        StringBuilder sb = new StringBuilder(count * 2);
        for (int i = 0; i < count; i++) {
            sb.append(String.format("%02X", buffer[i] & 0xFF));
        }
        return sb.toString();
    }

    /** The first length bytes as hex separated by spaces, e.g. "0A 1B FF". */
    public static String format(byte[] buffer, int length) {
        if (buffer == null) return "";
        int count = Math.min(length, buffer.length);
        StringBuilder sb = new StringBuilder(count * 3);
        for (int i = 0; i < count; i++) {
            if (i > 0) sb.append(' ');
            sb.append(String.format("%02X", buffer[i] & 0xFF));
        }
        return sb.toString();
    }
}
