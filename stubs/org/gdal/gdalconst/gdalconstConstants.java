// Stand-in for GDAL's Java bindings (org.gdal:gdal): their native library can't be had on the host, so
// these classes read GeoTIFF rasters themselves. Only the members this app calls.
package org.gdal.gdalconst;

public class gdalconstConstants {
    /** Access mode of {@link org.gdal.gdal.gdal#Open}: read only. */
    public static final int GA_ReadOnly = 0;
}
