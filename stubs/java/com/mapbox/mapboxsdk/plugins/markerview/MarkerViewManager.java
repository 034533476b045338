package com.mapbox.mapboxsdk.plugins.markerview;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Mapbox markerview plugin (not served): adds marker views on top of the map and
 * moves them with the camera.
 */
public class MarkerViewManager implements MapboxMap.OnCameraMoveListener, MapboxMap.OnCameraIdleListener {
    private final MapView mapView;
    private final MapboxMap mapboxMap;
    private final List<MarkerView> markers = new ArrayList<>();
    private boolean listening;

    public MarkerViewManager(MapView mapView, MapboxMap mapboxMap) {
        this.mapView = mapView;
        this.mapboxMap = mapboxMap;
    }

    public void addMarker(MarkerView markerView) {
        if (markers.contains(markerView)) {
            return;
        }
        if (!listening) {
            mapboxMap.addOnCameraMoveListener(this);
            mapboxMap.addOnCameraIdleListener(this);
            listening = true;
        }
        markerView.setProjection(mapboxMap.getProjection());
        mapView.addView(markerView.getView());
        markers.add(markerView);
        markerView.update();
    }

    public void removeMarker(MarkerView markerView) {
        if (!markers.remove(markerView)) {
            return;
        }
        mapView.removeView(markerView.getView());
        if (markers.isEmpty()) {
            stopListening();
        }
    }

    public void onDestroy() {
        for (MarkerView markerView : markers) {
            mapView.removeView(markerView.getView());
        }
        markers.clear();
        stopListening();
    }

    private void stopListening() {
        if (listening) {
            mapboxMap.removeOnCameraMoveListener(this);
            mapboxMap.removeOnCameraIdleListener(this);
            listening = false;
        }
    }

    @Override
    public void onCameraMove() {
        for (MarkerView markerView : markers) {
            markerView.update();
        }
    }

    @Override
    public void onCameraIdle() {
        onCameraMove();
    }
}
