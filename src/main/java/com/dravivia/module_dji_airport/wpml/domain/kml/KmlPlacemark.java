/*
 * Maps one Placemark element for XStream: a Point child, the wpml:index text and a Polygon child.
 * Each field stays null when the element lacks that child.
 */
package com.dravivia.module_dji_airport.wpml.domain.kml;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * A Placemark element: a waypoint (Point and index) or an area (Polygon).
 */
@XStreamAlias("Placemark")
public class KmlPlacemark {

    @XStreamAlias("Point")
    private KmlPoint kmlPoint;

    /**
     * The index is kept as read text; nothing here converts it to a number.
     */
    @XStreamAlias("wpml:index")
    private String index;

    @XStreamAlias("Polygon")
    private KmlPolygon polygon;

    public KmlPoint getKmlPoint() {
        return kmlPoint;
    }

    public void setKmlPoint(KmlPoint kmlPoint) {
        this.kmlPoint = kmlPoint;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public KmlPolygon getPolygon() {
        return polygon;
    }

    public void setPolygon(KmlPolygon polygon) {
        this.polygon = polygon;
    }
}
