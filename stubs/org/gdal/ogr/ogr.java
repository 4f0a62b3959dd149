// Stand-in for GDAL's Java bindings (org.gdal:gdal): their native library can't be had on the host, so
// these classes read GeoTIFF rasters themselves. Only the members this app calls.
package org.gdal.ogr;

public class ogr {
    /** Registers the drivers: the GeoTIFF reader here needs no registration. */
    public static void RegisterAll() {
    }
}
