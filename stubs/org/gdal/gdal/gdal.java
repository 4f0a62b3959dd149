// Stand-in for GDAL's Java bindings (org.gdal:gdal): their native library can't be had on the host, so
// these classes read GeoTIFF rasters themselves. Only the members this app calls.
package org.gdal.gdal;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class gdal {
    private static final Map<String, String> config = new HashMap<>();

    /** Opens a raster file (an uncompressed or deflated, stripped GeoTIFF); null when it can't be read. */
    public static Dataset Open(String path, int access) {
        try {
            return Dataset.read(Files.readAllBytes(Paths.get(path)));
        } catch (IOException | java.util.zip.DataFormatException | RuntimeException e) {
            return null;
        }
    }

    public static void SetConfigOption(String key, String value) {
        config.put(key, value);
    }

    /** Ends the drivers: the reader here holds none. */
    public static void GDALDestroyDriverManager() {
    }
}
