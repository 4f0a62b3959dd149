package com.dravivia.module_dji_airport.wpml.domain.kml;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Root of a template.kml or waylines.wpml file of a KMZ route: one Document element.
 */
@XStreamAlias("kml")
public class KmlInfo {

    @XStreamAlias("Document")
    private KmlDocument document;

    public KmlDocument getDocument() {
        return document;
    }

    public void setDocument(KmlDocument document) {
        this.document = document;
    }
}
