// Stand-in for osmbonuspack clustering (JitPack only, not served by Maven Central): only the members this app calls.
package org.osmdroid.bonuspack.clustering;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Marker;

import java.util.ArrayList;
import java.util.List;

/** Markers grouped at the position of the first one. */
public class StaticCluster {
    private final List<Marker> items = new ArrayList<>();
    private final GeoPoint center;

    public StaticCluster(GeoPoint center) {
        this.center = center;
    }

    public boolean add(Marker marker) {
        return items.add(marker);
    }

    public int getSize() {
        return items.size();
    }

    public Marker getItem(int index) {
        return items.get(index);
    }

    public GeoPoint getPosition() {
        return center;
    }
}
