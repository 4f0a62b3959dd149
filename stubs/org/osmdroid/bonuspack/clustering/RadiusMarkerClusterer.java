// Stand-in for osmbonuspack clustering (JitPack only, not served by Maven Central): only the members this app calls.
package org.osmdroid.bonuspack.clustering;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Groups markers lying within a radius (in screen pixels, turned into meters at the current
 * zoom) of a group's first marker; above the maximum clustering zoom level every marker stands
 * alone. Groups draw as the cluster icon with the marker count on it.
 */
public class RadiusMarkerClusterer extends MarkerClusterer {
    protected int mMaxClusteringZoomLevel = 17;
    protected int mRadiusInPixels = 100;
    protected double mRadiusInMeters;
    protected final Paint mTextPaint;
    /** Icon anchor, as fractions of its width and height. */
    public float mAnchorU = Marker.ANCHOR_CENTER;
    public float mAnchorV = Marker.ANCHOR_CENTER;
    /** Count text anchor, as fractions of the icon's width and height. */
    public float mTextAnchorU = Marker.ANCHOR_CENTER;
    public float mTextAnchorV = Marker.ANCHOR_CENTER;

    private final Point point = new Point();

    public RadiusMarkerClusterer(Context context) {
        super();
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(15 * context.getResources().getDisplayMetrics().density);
        mTextPaint.setFakeBoldText(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setRadius(int radius) {
        mRadiusInPixels = radius;
    }

    public void setMaxClusteringZoomLevel(int zoom) {
        mMaxClusteringZoomLevel = zoom;
    }

    public Paint getTextPaint() {
        return mTextPaint;
    }

    /** Turns the pixel radius into meters at the map's current zoom. */
    protected void convertRadiusToMeters(MapView mapView) {
        BoundingBox box = mapView.getBoundingBox();
        double diagonalMeters = new GeoPoint(box.getLatNorth(), box.getLonWest())
                .distanceToAsDouble(new GeoPoint(box.getLatSouth(), box.getLonEast()));
        double diagonalPixels = Math.hypot(mapView.getWidth(), mapView.getHeight());
        mRadiusInMeters = diagonalPixels > 0 ? mRadiusInPixels * diagonalMeters / diagonalPixels : 0;
    }

    @Override
    protected ArrayList<StaticCluster> clusterer(MapView mapView) {
        ArrayList<StaticCluster> clusters = new ArrayList<>();
        convertRadiusToMeters(mapView);
        ArrayList<Marker> pending = new ArrayList<>(mItems);
        boolean clustering = mapView.getZoomLevelDouble() <= mMaxClusteringZoomLevel;
        while (!pending.isEmpty()) {
            Marker first = pending.remove(0);
            StaticCluster cluster = new StaticCluster(first.getPosition());
            cluster.add(first);
            if (clustering) {
                Iterator<Marker> it = pending.iterator();
                while (it.hasNext()) {
                    Marker other = it.next();
                    if (first.getPosition().distanceToAsDouble(other.getPosition()) <= mRadiusInMeters) {
                        cluster.add(other);
                        it.remove();
                    }
                }
            }
            clusters.add(cluster);
        }
        return clusters;
    }

    @Override
    protected void drawCluster(Canvas canvas, MapView mapView, StaticCluster cluster) {
        mapView.getProjection().toPixels(cluster.getPosition(), point);
        int width = mClusterIcon != null ? mClusterIcon.getWidth() : 0;
        int height = mClusterIcon != null ? mClusterIcon.getHeight() : 0;
        float left = point.x - width * mAnchorU;
        float top = point.y - height * mAnchorV;
        if (mClusterIcon != null) {
            canvas.drawBitmap(mClusterIcon, left, top, null);
        }
        float textY = top + height * mTextAnchorV - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(String.valueOf(cluster.getSize()), left + width * mTextAnchorU, textY, mTextPaint);
    }

    @Override
    protected boolean hitCluster(MotionEvent event, MapView mapView, StaticCluster cluster) {
        if (mClusterIcon == null) return false;
        mapView.getProjection().toPixels(cluster.getPosition(), point);
        int left = Math.round(point.x - mClusterIcon.getWidth() * mAnchorU);
        int top = Math.round(point.y - mClusterIcon.getHeight() * mAnchorV);
        Rect bounds = new Rect(left, top, left + mClusterIcon.getWidth(), top + mClusterIcon.getHeight());
        return bounds.contains((int) event.getX(), (int) event.getY());
    }
}
