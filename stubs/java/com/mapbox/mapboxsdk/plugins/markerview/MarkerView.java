package com.mapbox.mapboxsdk.plugins.markerview;

import android.graphics.PointF;
import android.view.View;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.Projection;

/**
 * Stand-in for the Mapbox markerview plugin (not served): an Android view kept on a map position.
 */
public class MarkerView {
    private final View view;
    private LatLng latLng;
    private Projection projection;
    private OnPositionUpdateListener onPositionUpdateListener;

    public MarkerView(LatLng latLng, View view) {
        this.latLng = latLng;
        this.view = view;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
        update();
    }

    public View getView() {
        return view;
    }

    public void setOnPositionUpdateListener(OnPositionUpdateListener listener) {
        this.onPositionUpdateListener = listener;
    }

    void setProjection(Projection projection) {
        this.projection = projection;
    }

    /** Moves the view so that its centre stands on the marker's screen position. */
    public void update() {
        if (projection == null || latLng == null) {
            return;
        }
        PointF point = projection.toScreenLocation(latLng);
        if (onPositionUpdateListener != null) {
            point = onPositionUpdateListener.onUpdate(point);
        }
        view.setX(point.x - view.getMeasuredWidth() / 2f);
        view.setY(point.y - view.getMeasuredHeight() / 2f);
    }

    public interface OnPositionUpdateListener {
        PointF onUpdate(PointF pointF);
    }
}
