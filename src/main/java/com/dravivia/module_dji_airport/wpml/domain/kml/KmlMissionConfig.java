package com.dravivia.module_dji_airport.wpml.domain.kml;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The wpml:missionConfig element; only the take-off reference point is read.
 */
@XStreamAlias("wpml:missionConfig")
public class KmlMissionConfig {

    /**
     * "lat,lng[,alt]".
     */
    @XStreamAlias("wpml:takeOffRefPoint")
    private String takeOffRefPoint;

    public String getTakeOffRefPoint() {
        return takeOffRefPoint;
    }

    public void setTakeOffRefPoint(String takeOffRefPoint) {
        this.takeOffRefPoint = takeOffRefPoint;
    }
}
