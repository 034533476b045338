package com.brivitra.patientengagement.pdfviewer.gesture;

/**
 * The view that a fling scrolls: where the fling starts, how far it may go, and where it is on the way.
 */
public interface FlingBoundsProvider extends PanListener {
    int getFlingStartX();

    int getFlingStartY();

    int getFlingMinX();

    int getFlingMaxX();

    int getFlingMinY();

    int getFlingMaxY();

    /**
     * @param x      the current scroll position
     * @param y      the current scroll position
     * @param finalX where the fling will stop
     * @param finalY where the fling will stop
     */
    void onFling(float x, float y, float finalX, float finalY);

    void onFlingPaused();
}
