package com.dravivia.module_dji_airport.wpml;

import com.dravivia.module_dji_airport.wpml.domain.kml.KmlDocument;
import com.dravivia.module_dji_airport.wpml.domain.kml.KmlFolder;
import com.dravivia.module_dji_airport.wpml.domain.kml.KmlInfo;
import com.dravivia.module_dji_airport.wpml.domain.kml.KmlLinearRing;
import com.dravivia.module_dji_airport.wpml.domain.kml.KmlMissionConfig;
import com.dravivia.module_dji_airport.wpml.domain.kml.KmlOuterBoundaryIs;
import com.dravivia.module_dji_airport.wpml.domain.kml.KmlPlacemark;
import com.dravivia.module_dji_airport.wpml.domain.kml.KmlPoint;
import com.dravivia.module_dji_airport.wpml.domain.kml.KmlPolygon;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.XppDriver;

import java.io.InputStream;

/**
 * Reads the KML files of a KMZ route (template.kml, waylines.wpml).
 */
public class KmzFileUtils {

    private static final Class<?>[] KML_TYPES = {
            KmlInfo.class, KmlDocument.class, KmlMissionConfig.class, KmlFolder.class, KmlPlacemark.class,
            KmlPoint.class, KmlPolygon.class, KmlOuterBoundaryIs.class, KmlLinearRing.class
    };

    private KmzFileUtils() {
    }

    /**
     * Parses one KML document from the stream; elements the model does not know are skipped. The
     * stream is read to the end of the document and left open.
     */
    public static KmlInfo parseKml(InputStream inputStream) {
        XStream xStream = new XStream(new XppDriver());
        xStream.allowTypes(KML_TYPES);
        xStream.processAnnotations(KML_TYPES);
        xStream.ignoreUnknownElements();
        return (KmlInfo) xStream.fromXML(inputStream);
    }
}
