/*
 * XStream maps the Document element onto this class. The wpml:missionConfig child becomes one
 * KmlMissionConfig, and each Folder child, which sits directly under Document with no wrapper
 * element, becomes one entry of the folder list in document order.
 */
package com.dravivia.module_dji_airport.wpml.domain.kml;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * The Document element: the mission settings and the folders (one per route template or wayline).
 */
@XStreamAlias("Document")
public class KmlDocument {

    /**
     * The alias includes the prefix, so the element name is matched as written.
     */
    @XStreamAlias("wpml:missionConfig")
    private KmlMissionConfig kmlMissionConfig;

    @XStreamImplicit(itemFieldName = "Folder")
    private List<KmlFolder> folder;

    public KmlMissionConfig getKmlMissionConfig() {
        return kmlMissionConfig;
    }

    public void setKmlMissionConfig(KmlMissionConfig kmlMissionConfig) {
        this.kmlMissionConfig = kmlMissionConfig;
    }

    public List<KmlFolder> getFolder() {
        return folder;
    }

    public void setFolder(List<KmlFolder> folder) {
        this.folder = folder;
    }
}
