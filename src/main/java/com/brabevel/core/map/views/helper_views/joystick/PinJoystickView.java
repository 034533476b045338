/*
 * Draws an on-screen joystick and turns the handle's offset from centre into simulated indoor
 * locations that it feeds to the position manager. While a finger is down, a runnable repeats
 * every 100 ms on touchHandler: it reads the clamped handle offset, moves the stored location, and
 * relays it. The listener supplies the level to use when none is set, and the map rotation, so
 * that dragging "up" moves along the displayed map's up direction. changeBuilding and
 * setJoystickLevel jump to a building's default level and relay that spot several times from a
 * background thread. setPosition lets callers place the joystick location directly.
 */
package com.brabevel.core.map.views.helper_views.joystick;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.brabevel.StringBuilders;
import com.brabevel.core.R;
import com.brabevel.core.management.Pointr;
import com.brabevel.core.management.internal.PositionManagerImpl;
import com.brabevel.core.management.models.Building;
import com.brabevel.core.management.models.Level;
import com.brabevel.core.management.models.Site;
import com.brabevel.core.map.models.JoystickListener;
import com.brabevel.core.nativecore.wrappers.Plog;
import com.brabevel.core.positioning.model.CalculatedLocation;
import com.brabevel.core.positioning.model.PositioningTypes;
import com.brabevel.core.site.SiteManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PinJoystickView extends View {
    public static final String TAG = PinJoystickView.class.getSimpleName();

    /**
     * Drives the repeating handlerRunnable loop; its callbacks must be removed to stop the loop,
     * because the runnable reposts itself.
     */
    private final Handler touchHandler = new Handler();
    private final PointF touch = new PointF();
    private final Point center = new Point();
    private int width;
    private int height;
    /**
     * Set in onSizeChanged to three quarters of half the smaller side, and used both to draw the
     * background and to clamp the handle.
     */
    private int joystickRadius;
    private Level joystickLevel;
    /**
     * Scales a full-radius handle offset into degrees of latitude or longitude per 100 ms tick.
     */
    private static final float BASE_SPEED = 0.000005f;
    /**
     * Position in the flattened building list used by changeBuilding; it is kept between calls and
     * wrapped modulo the list size.
     */
    int buildingIndex = 0;

    /**
     * addListener replaces any earlier listener, and removeListener drops it; all reads must allow
     * for a null reference or a cleared referent.
     */
    private WeakReference<JoystickListener> listener;
    private final Paint touchPaint;
    private final Paint bgPaint;

    @Nullable
    private PositionManagerImpl positionManager;
    /**
     * The last location produced or set; getNewCoordinates moves on from it, so replacing it
     * through setPosition changes where the next tick starts.
     */
    private CalculatedLocation current = new CalculatedLocation();

    public PinJoystickView(@NonNull Context context) {
        this(context, null);
    }

    public PinJoystickView(@NonNull Context context, @NonNull AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The paints are built before the edit-mode check so that layout previews can still draw;
     * positionManager stays null in edit mode or without a Pointr instance, and then no position
     * is relayed.
     */
    public PinJoystickView(@NonNull Context context, @NonNull AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setTag(PinJoystickView.TAG);
        touchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        touchPaint.setStyle(Paint.Style.FILL);
        touchPaint.setColor(ContextCompat.getColor(getContext(), R.color.blue));

        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(ContextCompat.getColor(getContext(), R.color.blue));
        bgPaint.setAlpha(0x4c);

        if (isInEditMode()) {
            return;
        }

        Pointr pointr = Pointr.getPointr();
        if (pointr == null) {
            return;
        }

        // The cast to the concrete class gives access to feedCalculatedLocation, which the
        // PositionManager interface does not declare.
        positionManager = (PositionManagerImpl) pointr.getPositionManager();
    }

    /**
     * Returns the most recent position that was assessed or set for this joystick.
     * @return The most up to date set of coordinates that the joystick assessed or returned.
     */
    @NonNull
    public CalculatedLocation getPosition() {
        return current;
    }

    /**
     * Adds a JoystickListener to this joystick. The listener is referenced weakly.
     * @param listener A joystick listener implementation.
     */
    public void addListener(JoystickListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the self-reposting loop so that it does not keep running after the view leaves the
        // window.
        this.touchHandler.removeCallbacks(handlerRunnable);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division happens before scaling, e.g. w=400, h=300 gives 300/2=150, then
        // 150*0.75=112.5, truncated to 112.
        joystickRadius = (int) (Math.min(w, h) / 2 * 0.75);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = resolveSizeAndState(getPaddingLeft() + getPaddingRight() + getSuggestedMinimumWidth(), widthMeasureSpec, 1);
        height = resolveSizeAndState(getPaddingTop() + getPaddingBottom() + getSuggestedMinimumHeight(), heightMeasureSpec, 1);

        // Each measure pass re-centres the handle, so any drag offset is lost when the layout is
        // re-measured.
        center.set(width / 2, height / 2);
        touch.set(center.x, center.y);

        setMeasuredDimension(width, height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw joystick background
        canvas.drawCircle(width / 2, height / 2, joystickRadius, bgPaint);

        // Draw handle
        normalizeTouch();
        canvas.drawCircle(touch.x, touch.y, 50, touchPaint);
    }

    /**
     * Clamps the handle onto the background circle by scaling its offset vector, e.g. centre
     * (200,200), radius 112, touch (400,200): distance 200, so x becomes 200*112/200+200=312 and y
     * stays 200.
     */
    private void normalizeTouch() {
        double mDistance = Math.sqrt((touch.y - center.y) * (touch.y - center.y) + (touch.x - center.x) * (touch.x - center.x));

        if (mDistance > joystickRadius) {
            touch.x = (float) ((touch.x - center.x) * joystickRadius / mDistance + center.x);
            touch.y = (float) ((touch.y - center.y) * joystickRadius / mDistance + center.y);
        }
    }

    @Nullable
    private Runnable handlerRunnable = new Runnable() {
        @Override
        public void run() {
            // Reposts before the early returns, so the loop keeps ticking even while no listener
            // is attached; only removeCallbacks stops it.
            touchHandler.postDelayed(this, 100);
            if (listener == null || listener.get() == null) {
                return;
            }

            // The level is asked of the listener only while none is set; after that it stays until
            // setJoystickLevel changes it.
            if (joystickLevel == null) {
                joystickLevel = listener.get().onJoystickRequestedDisplayedLevel();
            }

            CalculatedLocation location = getNewCoordinates(false);
            if (location == null) {
                return;
            }

            relayPosition(location);
        }
    };

    /**
     * With ignoreLastPosition false, a centred handle returns the stored location unchanged; with
     * true, the location is always rebuilt, which setJoystickLevel needs after a level change.
     */
    private CalculatedLocation getNewCoordinates(boolean ignoreLastPosition) {
        float diffX = (touch.x - center.x);
        // The offset is divided by the centre coordinate, i.e. half the view size, so an offset at
        // the clamp radius gives about 0.75 rather than 1.
        float currentX = diffX / center.x;
        float diffY = (touch.y - center.y);
        float currentY = diffY / center.y;
        float actualXTranslation = currentX * BASE_SPEED;
        float actualYTranslation = currentY * BASE_SPEED;

        if (!ignoreLastPosition) {
            if (actualXTranslation == 0 && actualYTranslation == 0) {
                return current;
            }
        }

        Building building;
        Site site;

        double newLat;
        double newLong;
        // A valid level decides where movement starts; without one the location keeps its
        // coordinates but gets invalid building and site objects.
        if (joystickLevel != null && joystickLevel.getIndex() != PositioningTypes.INVALID_INTEGER) {
            building = joystickLevel.getBuilding();
            site = building.getSite();

            // On the same level the position continues from where it was; otherwise it jumps to
            // the centre of the building's enclosing circle.
            if (current != null && current.getLevel() != null && current.getLevel().equals(joystickLevel)) {
                newLat = current.getLat();
                newLong = current.getLon();
            } else {
                newLat = building.getGeometry().getEnclosingCircle().getCenter().getLat();
                newLong = building.getGeometry().getEnclosingCircle().getCenter().getLon();
                boolean isInVicinity = false;
                // Only a forced rebuild keeps the old coordinates when the new level is in the
                // same building, so switching floors there keeps the spot.
                if (ignoreLastPosition) {
                    if (current != null && Objects.equals(current.getBuilding(), joystickLevel.getBuilding())) {
                        isInVicinity = true;
                    }
                }

                newLat = isInVicinity ? current.getLat() : newLat;
                newLong = isInVicinity ? current.getLon() : newLong;
            }
        } else {
            building = Building.invalidBuilding();
            site = Site.invalidSite();
            newLat = current.getLat();
            newLong = current.getLon();
        }

        JoystickListener joystickListener = listener == null ? null : listener.get();
        Double displayedRotation = joystickListener == null ? null : joystickListener.onJoystickRequestedDisplayedRotation();
        // A missing listener or rotation counts as 0 radians.
        double joystickRotation = displayedRotation == null ? 0 : Math.toRadians(displayedRotation);

        // Screen y grows downward, so it is subtracted: with rotation 0, centre (200,200) and
        // touch (200,50), currentY=-0.75 and latitude rises by 3.75e-6 per tick; the sin and cos
        // terms rotate the offset by the map rotation.
        newLat = newLat - (actualYTranslation * Math.cos(joystickRotation) + actualXTranslation * Math.sin(joystickRotation));
        newLong = newLong + (actualXTranslation * Math.cos(joystickRotation) - actualYTranslation * Math.sin(joystickRotation));

        // atan2 plus 90 degrees, modulo 360, measures the heading clockwise from screen up: a
        // handle straight up gives -90+90=0, straight right gives 90 degrees, which is then
        // converted to radians.
        float heading = (float) Math.toRadians((Math.toDegrees(Math.atan2(actualYTranslation, actualXTranslation)) + 360.0 + 90.0) % 360.0);
        // Every rebuilt location is marked as an active indoor fix on joystickLevel, which may be
        // null in the invalid branch.
        current = new CalculatedLocation(
                newLat, newLong, site, building, joystickLevel,
                CalculatedLocation.LocationType.INDOOR,
                CalculatedLocation.LocationState.ACTIVE,
                5, heading + joystickRotation, 0.09817477042468103, CalculatedLocation.HeadingAccuracyClass.HIGH, null
        );

        return current;
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        int action = event.getAction();
        // performClick runs for every touch event, not only for taps.
        performClick();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Removing first avoids two loops running side by side if a second down event
                // arrives before an up event.
                touchHandler.removeCallbacks(handlerRunnable);
                touchHandler.post(handlerRunnable);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only moves update the handle; the tick reads the new offset, and invalidate
                // redraws it clamped.
                touch.set(event.getX(), event.getY());
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                // The first removal cancels the pending tick; run() then applies the final handle
                // offset once, and because run() reposts itself, the second removal cancels that
                // repost before the handle is re-centred.
                touchHandler.removeCallbacks(handlerRunnable);
                handlerRunnable.run();
                touchHandler.removeCallbacks(handlerRunnable);
                touch.set(width / 2, height / 2);
                invalidate();
                return true;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void relayPosition(CalculatedLocation calculatedLocation) {
        if (positionManager == null) {
            return;
        }

        // A location without a level is not fed, e.g. one built while no valid level was set.
        if (calculatedLocation.getLevel() == null) {
            return;
        }

        positionManager.feedCalculatedLocation(calculatedLocation);
    }

    /**
     * Changes the building currently utilized by the joystick. In case there are more than one buildings available,
     * you are able to step through the available buildings. If there is only one building, the joystick will
     * automatically select that building.
     * @param direction If {@code down} is provided, will relocate the joystick to the previous building of
     *                  the available sites. In any other case will select the building after the current one. In case
     *                  there is only one building, selects that one.
     */
    public void changeBuilding(@NonNull String direction) {
        if (Pointr.getPointr() == null) {
            Plog.w("Pointr is null. Did you call Pointr.with(). Can't change building");
            return;
        }

        SiteManager siteManager = Pointr.getPointr().getSiteManager();
        if (siteManager == null) {
            Plog.w("SiteManager is null. Can't change building");
            return;
        }

        // Buildings from all sites are flattened in site order, so the index walks across site
        // boundaries.
        ArrayList<Site> sites = new ArrayList<>(siteManager.getSites());
        if (sites.isEmpty()) {
            Plog.v("Site list is empty. Can't change building");
            return;
        }

        ArrayList<Building> buildings = new ArrayList<>();
        for (Site facility : sites) {
            buildings.addAll(facility.getBuildings());
        }
        if (buildings.isEmpty()) {
            Plog.w(StringBuilders.toBuilder("Facilities for site ").append(sites.get(0)).append(" is empty. Can't change building").toString());
            return;
        }

        // With a single building, its default level is chosen whatever the direction is.
        if (buildings.size() < 2) {
            Plog.v("There is only one available building. Swithcing to that building");
            setJoystickLevel(buildings.get(0).getDefaultLevel());
            return;
        }

        // Adding the size keeps the result non-negative: with 3 buildings and index 0, "down"
        // gives (-1+3)%3=2, while "up" from 2 gives (3+3)%3=0.
        if (direction.equals("down")) {
            buildingIndex = (--buildingIndex + buildings.size()) % buildings.size();
        } else {
            buildingIndex = (++buildingIndex + buildings.size()) % buildings.size();
        }

        setJoystickLevel(buildings.get(buildingIndex).getDefaultLevel());
    }

    /**
     * Removes the listener by clearing the reference to it. You can set a new listener afterwards.
     */
    public void removeListener() {
        listener = null;
    }

    /**
     * Changes the level used by the joystick. The position is recalculated for that level and relayed to the
     * position manager repeatedly for a short while.
     * @param level The level to be used by the joystick.
     */
    public void setJoystickLevel(Level level) {
        joystickLevel = level;
        // The location is computed once on the calling thread, so the background loop resends that
        // same snapshot even if the joystick moves later.
        CalculatedLocation position = getNewCoordinates(true);
        // A new single-thread executor is created on every call and shut down by its own task when
        // the loop ends.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            int cycles = 0;
            // Twenty sends about 33 ms apart, so the new spot is relayed for roughly two thirds of
            // a second, off the main thread.
            while (cycles < 20) {
                if (position != null) {
                    relayPosition(position);
                }
                try {
                    Thread.sleep(33);
                } catch (InterruptedException e) {
                    Plog.w("Error while setting joystick level.");
                    Thread.currentThread().interrupt();
                    // An interrupted sleep restarts the whole sequence with a fresh executor for
                    // the same level, then ends this loop.
                    setJoystickLevel(level);
                    break;
                }
                cycles++;
            }
            executorService.shutdown();
        });
    }

    /**
     * Sets the current position of the joystick and relays it to the position manager if it has a level.
     * The most up to date position will be returned by {@link #getPosition()}.
     * @param position The position to be used by the joystick.
     */
    public void setPosition(@NonNull CalculatedLocation position) {
        // The location is stored even when it cannot be relayed, so getPosition and the next tick
        // still use it.
        this.current = position;

        if (positionManager == null) {
            return;
        }

        if (position == null) {
            return;
        }

        if (position.getLevel() == null) {
            return;
        }

        positionManager.feedCalculatedLocation(position);
    }
}
