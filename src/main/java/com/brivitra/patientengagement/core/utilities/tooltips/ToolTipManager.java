package com.brivitra.patientengagement.core.utilities.tooltips;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;

import java.util.HashMap;

/**
 * A Singleton controller/factory class for tooltips. This class will
 * create an attach tooltips as per the instructions of its associated
 * tooltip providers.
 */
public class ToolTipManager {

    /**
     * Created eagerly when the class loads. All static helpers go through this instance.
     */
    public static ToolTipManager sInstance = new ToolTipManager();
    /**
     * Index i here must match activeToolTips[i] and getToolTips()[i]. Each provider caches one
     * view for the whole process.
     */
    public ToolTipProvider[]     toolTipProviders = {
            new WebSessionManagerToolTip(),
            new LocaleToolTip(),
    };
    /**
     * Every tooltip starts hidden. The array length must equal the number of providers.
     */
    public boolean[] activeToolTips = {
            false,
            false,
    };
    /**
     * Raw map from a view's class to the last dragged Point. It is held only in memory and lost
     * when the process ends.
     */
    public HashMap toolTipPositions = new HashMap();


    /**
     * Retrieves the singleton instance of this class
     * @return the shared ToolTipManager
     */
    public static ToolTipManager getInstance()
    {
        return sInstance;
    }

    // ToolTipProvider Interface

    /**
     * The interface for providers of ToolTipViews for ToolTipManager;
     */
    public interface ToolTipProvider {

        /**
         * Retrieve an instance of a ToolTipView specific to this ToolTipProvider
         * @param context The Context to be associated with the ToolTipView (may not be relevant)
         * @return An instance of a ToolTipView
         */
        ToolTipView getToolView(Context context);
    }

    // ToolTipView Abstract Class

    /**
     * A UI that will provide information about other areas of the application or
     * a subset of it. This view will be attached to a FrameLayout that will hold all of
     * its sibling ToolTipViews
     */
    public abstract static class ToolTipView extends FrameLayout implements LifecycleObserver
    {
        public float dragOffsetX;
        public float dragOffsetY;

        /**
         * The constructor for ToolTipView. If the Context is a LifecycleOwner,
         * this ToolTipView is registered as an observer of its lifecycle.
         * @param context
         */
        public ToolTipView(Context context) {
            super(context);
            // Only a LifecycleOwner context drives startCamera and onDestroy. With any other
            // context, neither is called by lifecycle events.
            if(context instanceof LifecycleOwner)
                ((LifecycleOwner)context).getLifecycle().addObserver(this);
        }

        /**
         * Initializes the ToolTipView after it has been attached to a host view
         */
        public abstract void initialize();

        /**
         * Ensures the ToolTipView is moved into its correct position
         * when it is resumed.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void startCamera() {
            // Reapplies the last dragged position every time the owner resumes.
            restorePosition();
        }

        /**
         * Called when the owning lifecycle is destroyed; subclasses release their resources here.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
        }

        /**
         * Moves the ToolTipView to be placed into the correct position in the UI
         * @param x x-coord
         * @param y y-coord
         */
        public final void moveTo(float x, float y) {
            // A duration of 0 moves the view immediately, with no visible animation.
            this.animate()
                    .x(x)
                    .y(y)
                    .setDuration(0)
                    .start();
        }

        /**
         * Restores the ToolTipView to the last location it was dragged to. If
         * it never dragged, then it stays in the default location. This action
         * is non-persistent.
         */
        public final void restorePosition() {
            // The map is keyed by runtime class, so all views of one subclass share a position.
            Point point = (Point)getInstance().toolTipPositions.get(getClass());
            if(point != null) {
                moveTo(point.x, point.y);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // This records the gap between the view origin and the finger in screen
                    // coordinates, so the grabbed point stays under the finger. For example, with
                    // the view at x=100 and a touch at rawX=130, the offset is -30; moving the
                    // finger to 200 puts the view at 170.
                    dragOffsetX = this.getX() - event.getRawX();
                    dragOffsetY = this.getY() - event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float x = event.getRawX() + dragOffsetX;
                    float y = event.getRawY() + dragOffsetY;
                    moveTo(x, y);
                    getInstance().toolTipPositions.remove(getClass());
                    // The position is truncated to whole pixels before it is stored.
                    getInstance().toolTipPositions.put(getClass(), new Point((int)x, (int)y));
                    break;
                // Up, cancel and every other action return false and are not consumed.
                default:
                    return false;
            }
            return true;
        }

        /**
         * Used to populate the ToolTipView with the UI of the View represented by a
         * particular R.layout
         * @param layoutId
         */
        public void setLayout(int layoutId) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The layout is inflated without a parent, so its root layout params are ignored and
            // wrap_content is applied on add.
            View child = inflater.inflate(layoutId, null,false);
            this.addView(child, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            restorePosition();
        }
    }

    // Static Utility Methods

    /**
     * Returns all the friendly names for the tooltips being managed (have the correct size and order)
     * @return A CharSequence of names that will map directly to the getActiveToolTips indices
     */
    public static CharSequence[] getToolTips() {
        // The order and length must match toolTipProviders and activeToolTips, because indices are
        // shared.
        return new CharSequence[] {
            "Web Session Manager",
            "Locales",
        };
    }


    /**
     * Retrieves a boolean array of all active tooltips. The positions of the array
     * must match the return indices of the getToolTips() method. Future additions and or removals
     * will need to be udpated by hand.
     * @return The boolean list of which tooltips are displayed.
     */
    public static boolean[] getActiveToolTips() {
        // This returns the live array, not a copy. Any writes to it change the manager's state
        // directly.
        return getInstance().activeToolTips;
    }

    /**
     * Sets a particular index within the getToolTips() array to visible or not
     * @param index The index of the tooltip to be modified within this list of tooltipviews
     * @param value The visible state to be used for this tooltip (set to true to make it visible)
     */
    public static void setToolTipActive(int index, boolean value) {
        // An index outside 0 to length-1 throws ArrayIndexOutOfBoundsException.
        getInstance().activeToolTips[index] = value;
    }


    /**
     * Responsible for the managing the active state of tooltips that will appear over the app
     * @param activity The activity that owns the tooltips
     */
    public static void createToolTips(Activity activity) {

        ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);

        //Just to be safe, don't render tooltips if this is not an internal build.
        if (applicationComponent != null && !applicationComponent.isInternalBuild()){
            return;
        }
        for (int i = 0; i < getInstance().toolTipProviders.length; i++) {
            ToolTipProvider provider = getInstance().toolTipProviders[i];
            if (getInstance().activeToolTips[i] == true) {
                // The view is created with this activity only the first time. After that, the
                // cached view is returned.
                ToolTipView view = provider.getToolView(activity);
                if (view != null) {
                    attachToolTip(activity, view);
                }
            } else if (provider.getToolView(activity).getParent() != null){
                View removeView = getInstance().toolTipProviders[i].getToolView(activity);
                ((ViewGroup) removeView.getParent()).removeView(removeView);
            }
        }
    }

    /**
     * Attaches a particular ToolTipView to an existing host window.
     * @param activity The activity to which the ToolTipView will be attached
     * @param tool The tool that has set of UI elements to display
     */
    public static void attachToolTip(Activity activity, ToolTipView tool) {
        // The search starts at the parent of the content view, so the tooltip sits in the first
        // FrameLayout above the content.
        FrameLayout frame = findFrameLayoutAncestor(activity.findViewById(android.R.id.content));
        if(frame != null) {
            // If the view is already in this frame, nothing happens, so initialize does not run
            // again.
            if (frame != tool.getParent()) {
                if (tool.getParent() != null)
                    ((ViewGroup) tool.getParent()).removeView(tool);
                frame.addView(tool, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // setElevation takes pixels. Together with bringToFront, this keeps the tooltip
                // above its siblings.
                tool.setElevation(24);
                tool.bringToFront();
                // Runs each time the view moves to a new frame, which starts another refresh post.
                tool.initialize();
            }
        }
    }

    /**
     * Utility function to find the FrameLayout in the ancestor chain of owner
     * @param owner
     * @return The ancestor FrameLayout of owner or null if none found
     */
    public static FrameLayout findFrameLayoutAncestor(View owner) {
        FrameLayout result = null;
        // The walk stops at the first FrameLayout. It returns null once the parent is not a View.
        if(owner != null && owner.getParent() != null && owner.getParent() instanceof View) {
            View parent = (View)owner.getParent();
            if(parent instanceof FrameLayout)
                result = (FrameLayout)parent;
            else {
                result = findFrameLayoutAncestor(parent);
            }
        }
        return result;
    }

}
