/*
 * Keeps the coordinates text of a LinearRing as one raw string, so the tuples and line breaks stay
 * exactly as they were read.
 */
package com.dravivia.module_dji_airport.wpml.domain.kml;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * A LinearRing element: one "lng,lat[,alt]" tuple per line.
 */
@XStreamAlias("LinearRing")
public class KmlLinearRing {

    @XStreamAlias("coordinates")
    private String coordinates;

    public String getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }
}
