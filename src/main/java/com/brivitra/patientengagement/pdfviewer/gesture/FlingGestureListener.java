package com.brivitra.patientengagement.pdfviewer.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.OverScroller;

/**
 * A gesture listener that delegates when a scroll is paused by user action or during a fling gesture.
 */
public class FlingGestureListener implements GestureDetector.OnGestureListener {
    public FlingBoundsProvider callback;
    public OverScroller scroller;

    /**
     * Creates an instance of {@link FlingGestureListener},
     *
     * @param context The activity context.
     * @param callback The callback instance to notify when Fling Gesture is intercepted.
     */
    public FlingGestureListener(Context context, FlingBoundsProvider callback) {
        scroller = new OverScroller(context);
        this.callback = callback;
    }
    /**
     * Computes the new position to where the scrolling should be animated upon.
     */
    public void computeFling() {
        if (scroller.computeScrollOffset()) {
            callback.onFling(scroller.getCurrX(), scroller.getCurrY(), scroller.getFinalX(),
                    scroller.getFinalY());
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true below claims the touch sequence so later scroll and fling events are
        // delivered.
        if (!scroller.isFinished()) {
            // User pressed down during a fling, pause fling to allow dragging using [onScroll]
            scroller.forceFinished(true);
            callback.onFlingPaused();
        }
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        // This method would be called when the user touches the screen, don't do anything.
    }
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        callback.onDrag(distanceX, distanceY);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Any running fling is stopped so the new one starts from the callback's current start
        // position.
        scroller.forceFinished(true);
        // Velocities are negated because they follow the finger while scroll positions move the
        // opposite way, matching the sign of onScroll distances.
        scroller.fling(
                callback.getFlingStartX(),
                callback.getFlingStartY(),
                (int) -velocityX,
                (int) -velocityY,
                callback.getFlingMinX(),
                callback.getFlingMaxX(),
                callback.getFlingMinY(),
                callback.getFlingMaxY()
        );
        // This only produces the first step; callers must keep calling computeFling, which reports
        // nothing once the scroller has finished.
        computeFling();
        return true;
    }
}
