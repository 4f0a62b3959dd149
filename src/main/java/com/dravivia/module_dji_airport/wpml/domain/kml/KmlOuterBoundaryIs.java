/*
 * Maps the KML outerBoundaryIs element for XStream, holding the one LinearRing that forms a
 * polygon's outer edge.
 */
package com.dravivia.module_dji_airport.wpml.domain.kml;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("outerBoundaryIs")
public class KmlOuterBoundaryIs {

    @XStreamAlias("LinearRing")
    private KmlLinearRing linearRing;

    public KmlLinearRing getLinearRing() {
        return linearRing;
    }

    public void setLinearRing(KmlLinearRing linearRing) {
        this.linearRing = linearRing;
    }
}
