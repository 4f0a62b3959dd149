/*
 * Holds one Folder element as XStream reads it. The wpml:templateType text is kept as a plain
 * string, and each Placemark child, repeated directly inside the folder, becomes one list entry in
 * document order.
 */
package com.dravivia.module_dji_airport.wpml.domain.kml;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * A Folder element: the template type and its placemarks.
 */
@XStreamAlias("Folder")
public class KmlFolder {

    @XStreamAlias("wpml:templateType")
    private String templateType;

    /**
     * The placemarks have no wrapping list element, hence the implicit mapping.
     */
    @XStreamImplicit(itemFieldName = "Placemark")
    private List<KmlPlacemark> placemarkList;

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public List<KmlPlacemark> getPlacemarkList() {
        return placemarkList;
    }

    public void setPlacemarkList(List<KmlPlacemark> placemarkList) {
        this.placemarkList = placemarkList;
    }
}
