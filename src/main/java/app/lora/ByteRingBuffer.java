package app.lora;

/**
 * A fixed-size byte queue between the serial callback (writer) and the frame poll timer (reader).
 */
public class ByteRingBuffer {
    private final byte[] buf;
    private int head = 0;
    private int size = 0;

    public ByteRingBuffer(int capacity) {
        buf = new byte[capacity];
    }

    /** Appends the first length bytes of data; throws when they don't fit. */
    public synchronized void write(byte[] data, int length) {
        if (length > buf.length - size) {
            throw new IllegalStateException("ring buffer full: " + size + "/" + buf.length);
        }
        for (int i = 0; i < length; i++) {
            buf[(head + size + i) % buf.length] = data[i];
        }
        size += length;
    }

    /** Takes the next n bytes, or returns an empty array while fewer than n are buffered. */
    public synchronized byte[] read(int n) {
        if (n <= 0 || n > size) {
            return new byte[0];
        }
        byte[] out = new byte[n];
        for (int i = 0; i < n; i++) {
            out[i] = buf[(head + i) % buf.length];
        }
        head = (head + n) % buf.length;
        size -= n;
        return out;
    }
}
