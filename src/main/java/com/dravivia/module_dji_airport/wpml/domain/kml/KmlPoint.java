/*
 * Holds the coordinates text of a Point as one raw string, without splitting it into numbers.
 */
package com.dravivia.module_dji_airport.wpml.domain.kml;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * A Point element: "lng,lat[,alt]".
 */
@XStreamAlias("Point")
public class KmlPoint {

    @XStreamAlias("coordinates")
    private String coordinates;

    public String getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }
}
