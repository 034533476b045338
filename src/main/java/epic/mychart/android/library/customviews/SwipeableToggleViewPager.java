package epic.mychart.android.library.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/*
 * ViewPager with the ability to enable or disable swipe events
 */
public class SwipeableToggleViewPager extends ViewPager {

    /**
     * Starts false, so the pager ignores swipes until setSwipeable(true) is called.
     */
    private boolean swipeable = false;

    /**
     * Constructor for the view
     * @param context the current context
     */
    public SwipeableToggleViewPager(Context context){
        super(context);
    }

    /**
     * Constructor for the view
     * @param context the current context
     * @param attrs the attribute set
     */
    public SwipeableToggleViewPager(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    /**
     * @returns true if the viewpager can be swiped
     */
    public boolean isSwipeable(){ return swipeable;}

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event){
        if (isSwipeable()){
            return super.onInterceptTouchEvent(event);
        }else{
            // Not intercepting leaves touches to the child views.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        if (isSwipeable()){
            return super.onTouchEvent(event);
        }else{
            // Touches are not consumed. Pages can still change through setCurrentItem.
            return false;
        }
    }

    /**
     * Sets if the viewpager can be swiped or clicked for selection
     * @param isSwipeable if the viewpager can be interacted with
     */
    public void setSwipeable(boolean isSwipeable) {
        swipeable = isSwipeable;
    }
}
