// Stand-in for GDAL's Java bindings (org.gdal:gdal): their native library can't be had on the host, so
// these classes read GeoTIFF rasters themselves. Only the members this app calls.
package org.gdal.gdal;

/** One band of a raster: its pixels as numbers, row by row. */
public class Band {
    private final Dataset dataset;
    private final int index;

    Band(Dataset dataset, int index) {
        this.dataset = dataset;
        this.index = index;
    }

    /** Reads a window of pixels into array, row by row; returns 0 (CE_None), or 3 (CE_Failure) outside the raster. */
    public int ReadRaster(int xoff, int yoff, int xsize, int ysize, double[] array) {
        if (xoff < 0 || yoff < 0 || xoff + xsize > dataset.getRasterXSize() || yoff + ysize > dataset.getRasterYSize()
                || array.length < xsize * ysize) {
            return 3;
        }
        for (int row = 0; row < ysize; row++) {
            for (int col = 0; col < xsize; col++) {
                array[row * xsize + col] = dataset.pixel(xoff + col, yoff + row, index);
            }
        }
        return 0;
    }
}
