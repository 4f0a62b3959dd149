/*
 * Maps a Polygon element to its outerBoundaryIs child, which leads on to the LinearRing. No other
 * polygon children are mapped here.
 */
package com.dravivia.module_dji_airport.wpml.domain.kml;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * A Polygon element: its outer ring.
 */
@XStreamAlias("Polygon")
public class KmlPolygon {

    @XStreamAlias("outerBoundaryIs")
    private KmlOuterBoundaryIs outerBoundaryIs;

    public KmlOuterBoundaryIs getOuterBoundaryIs() {
        return outerBoundaryIs;
    }

    public void setOuterBoundaryIs(KmlOuterBoundaryIs outerBoundaryIs) {
        this.outerBoundaryIs = outerBoundaryIs;
    }
}
