// Stand-in for GDAL's Java bindings (org.gdal:gdal): their native library can't be had on the host, so
// these classes read GeoTIFF rasters themselves. Only the members this app calls.
package org.gdal.gdal;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * A GeoTIFF raster read whole: its size, bands (samples of a pixel, interleaved), pixel layout and the
 * geotransform from its tie point and pixel scale (GDAL's six numbers: x origin, pixel width, 0, y origin,
 * 0, minus pixel height).
 */
public class Dataset {
    private int width;
    private int height;
    private int bands = 1;
    private int bits = 8;
    private int sampleFormat = 1;
    private int rowsPerStrip = Integer.MAX_VALUE;
    private int compression = 1;
    private long[] stripOffsets;
    private long[] stripCounts;
    private double[] scale;
    private double[] tiepoint;
    private byte[][] strips;
    private ByteOrder order;

    static Dataset read(byte[] file) throws DataFormatException {
        ByteBuffer in = ByteBuffer.wrap(file);
        in.order(file[0] == 'M' ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // BigTIFF files (version 43 rather than 42) fail here, so gdal.Open gives null, unlike
        // GDAL, which reads them.
        if (in.getShort(2) != 42) {
            throw new IllegalArgumentException("not a TIFF");
        }
        Dataset d = new Dataset();
        d.order = in.order();
        int ifd = in.getInt(4);
        int count = in.getShort(ifd) & 0xffff;
        for (int i = 0; i < count; i++) {
            int entry = ifd + 2 + i * 12;
            int tag = in.getShort(entry) & 0xffff;
            int type = in.getShort(entry + 2);
            int n = in.getInt(entry + 4);
            int size = type == 3 ? 2 : type == 12 ? 8 : 4;
            int at = n * size <= 4 ? entry + 8 : in.getInt(entry + 8);
            double[] values = new double[n];
            for (int k = 0; k < n; k++) {
                int p = at + k * size;
                values[k] = type == 3 ? in.getShort(p) & 0xffff : type == 12 ? in.getDouble(p) : in.getInt(p) & 0xffffffffL;
            }
            // Tags not listed here are ignored, among them the predictor and the planar
            // configuration, so predictor-encoded or band-separate strips are read as if they were
            // plain and interleaved, unlike GDAL, which decodes them.
            switch (tag) {
                case 256: d.width = (int) values[0]; break;
                case 257: d.height = (int) values[0]; break;
                case 258: d.bits = (int) values[0]; break;
                case 259: d.compression = (int) values[0]; break;
                case 273: d.stripOffsets = longs(values); break;
                case 277: d.bands = (int) values[0]; break;
                case 278: d.rowsPerStrip = (int) values[0]; break;
                case 279: d.stripCounts = longs(values); break;
                case 339: d.sampleFormat = (int) values[0]; break;
                case 33550: d.scale = values; break;
                case 33922: d.tiepoint = values; break;
                default: break;
            }
        }
        // Tiled rasters and other compressions such as LZW fail here, so gdal.Open gives null for
        // them, unlike GDAL, which reads them.
        if (d.stripOffsets == null || (d.compression != 1 && d.compression != 8 && d.compression != 32946)) {
            throw new IllegalArgumentException("only stripped, uncompressed or deflated TIFFs are read");
        }
        d.strips = new byte[d.stripOffsets.length][];
        for (int s = 0; s < d.strips.length; s++) {
            byte[] raw = java.util.Arrays.copyOfRange(file, (int) d.stripOffsets[s], (int) (d.stripOffsets[s] + d.stripCounts[s]));
            d.strips[s] = d.compression == 1 ? raw : inflate(raw);
        }
        return d;
    }

    private static long[] longs(double[] values) {
        long[] out = new long[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (long) values[i];
        }
        return out;
    }

    private static byte[] inflate(byte[] raw) throws DataFormatException {
        Inflater inflater = new Inflater();
        inflater.setInput(raw);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!inflater.finished()) {
            int n = inflater.inflate(buffer);
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                break;
            }
            out.write(buffer, 0, n);
        }
        inflater.end();
        return out.toByteArray();
    }

    /** The sample of band (1-based) at a pixel, as a number. */
    double pixel(int x, int y, int band) {
        int rows = Math.min(rowsPerStrip, height);
        int bytes = bits / 8;
        ByteBuffer strip = ByteBuffer.wrap(strips[y / rows]).order(order);
        int p = (((y % rows) * width + x) * bands + band - 1) * bytes;
        if (sampleFormat == 3) {
            return bytes == 8 ? strip.getDouble(p) : strip.getFloat(p);
        }
        boolean signed = sampleFormat == 2;
        switch (bytes) {
            case 1: return signed ? strip.get(p) : strip.get(p) & 0xff;
            case 2: return signed ? strip.getShort(p) : strip.getShort(p) & 0xffff;
            default: return signed ? strip.getInt(p) : strip.getInt(p) & 0xffffffffL;
        }
    }

    public int getRasterCount() {
        return bands;
    }

    public int getRasterXSize() {
        return width;
    }

    public int getRasterYSize() {
        return height;
    }

    /** Fills the six numbers of the geotransform; without georeferencing, GDAL's default (0, 1, 0, 0, 0, 1). */
    public void GetGeoTransform(double[] transform) {
        if (scale == null || tiepoint == null) {
            System.arraycopy(new double[]{0, 1, 0, 0, 0, 1}, 0, transform, 0, 6);
            return;
        }
        double[] t = {tiepoint[3] - tiepoint[0] * scale[0], scale[0], 0, tiepoint[4] + tiepoint[1] * scale[1], 0, -scale[1]};
        System.arraycopy(t, 0, transform, 0, 6);
    }

    /** Band number (1-based); null when there is no such band. */
    public Band GetRasterBand(int number) {
        return number >= 1 && number <= bands ? new Band(this, number) : null;
    }

    /** Frees the dataset: the pixels held here go with it. */
    public void delete() {
        strips = null;
    }
}
