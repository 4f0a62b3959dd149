// Stand-in for osmbonuspack clustering (JitPack only, not served by Maven Central): only the members this app calls.
package org.osmdroid.bonuspack.clustering;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;

import java.util.ArrayList;
import java.util.List;

/**
 * An overlay holding markers that draws them grouped: clusters are rebuilt when the zoom level
 * changes or after invalidate(); a group of one draws as its marker.
 */
public abstract class MarkerClusterer extends Overlay {
    protected final ArrayList<Marker> mItems = new ArrayList<>();
    protected ArrayList<StaticCluster> mClusters = new ArrayList<>();
    protected Bitmap mClusterIcon;
    protected double mLastZoomLevel = -1;

    public MarkerClusterer() {
        super();
    }

    public void add(Marker marker) {
        mItems.add(marker);
        invalidate();
    }

    public void clear() {
        mItems.clear();
        mClusters.clear();
        invalidate();
    }

    public ArrayList<Marker> getItems() {
        return mItems;
    }

    /** Makes the next draw rebuild the clusters. */
    public void invalidate() {
        mLastZoomLevel = -1;
    }

    /** The icon drawn for groups of more than one marker. */
    public void setIcon(Bitmap icon) {
        mClusterIcon = icon;
    }

    protected abstract ArrayList<StaticCluster> clusterer(MapView mapView);

    protected abstract void drawCluster(Canvas canvas, MapView mapView, StaticCluster cluster);

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        if (shadow) return;
        double zoom = mapView.getZoomLevelDouble();
        if (zoom != mLastZoomLevel) {
            mClusters = clusterer(mapView);
            mLastZoomLevel = zoom;
        }
        for (StaticCluster cluster : new ArrayList<>(mClusters)) {
            if (cluster.getSize() == 1) {
                cluster.getItem(0).draw(canvas, mapView.getProjection());
            } else {
                drawCluster(canvas, mapView, cluster);
            }
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event, MapView mapView) {
        List<StaticCluster> clusters = new ArrayList<>(mClusters);
        for (int i = clusters.size() - 1; i >= 0; i--) {
            StaticCluster cluster = clusters.get(i);
            if (cluster.getSize() == 1) {
                if (cluster.getItem(0).onSingleTapConfirmed(event, mapView)) return true;
            } else if (hitCluster(event, mapView, cluster)) {
                mapView.getController().animateTo(cluster.getPosition(), mapView.getZoomLevelDouble() + 2, null);
                return true;
            }
        }
        return false;
    }

    protected abstract boolean hitCluster(MotionEvent event, MapView mapView, StaticCluster cluster);
}
