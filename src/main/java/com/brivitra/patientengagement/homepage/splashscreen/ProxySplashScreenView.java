/*
 * Shows a full-screen chooser where a proxy user picks which person to act for, then plays a
 * transition into the home page header. bind() stores the user context and listener and calls
 * refresh(), which looks up the child views once, applies theme colours and hands this view to the
 * selection list as its SelectionListener. When a person is tapped, onPersonSelected() may save
 * that person as the default, places a copy of the tapped item over the list and animates it onto
 * the header's patient image while the remember row fades out. When the move ends, the listener is
 * told of the choice. refresh() must have run before a selection arrives, because
 * onPersonSelected() uses the switch and header it binds.
 */
package com.brivitra.patientengagement.homepage.splashscreen;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.AccessibilityUtil;
import com.brivitra.patientengagement.homepage.DefaultPersonHelper;
import com.brivitra.patientengagement.homepage.HomePageLayout;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.header.HeaderView;

public class ProxySplashScreenView extends FrameLayout implements ProxySplashScreenSelectionView.SelectionListener {
    public UserContext userContext;
    public HeaderView headerView;
    public ProxySplashScreenSelectionView selectionView;
    public View rememberContainer;
    public Switch rememberSwitch;
    public TextView rememberDescription;
    /**
     * May be null; the end of the move animation checks it before calling back, so a selection
     * without a listener only animates.
     */
    public SplashScreenListener listener;
    public interface SplashScreenListener{
        void onAnimationFinished();
        void onSelectionChosen(Person person);
    }

    public ProxySplashScreenView(Context context) {
        super(context);
    }

    public ProxySplashScreenView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ProxySplashScreenView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onPersonSelected(final Person selectedPerson, View selectionItem) {
        // The default is saved at tap time, before any animation, so the choice sticks even if the
        // transition is interrupted.
        if(rememberSwitch.isChecked()){
            DefaultPersonHelper.setDefaultPerson(userContext, selectedPerson);
        }
        // The item layout is inflated with no parent so it can be added to this FrameLayout as a
        // floating copy drawn above the list.
        View animatedView = LayoutInflater.from(getContext()).inflate(R.layout.wp_hmp_proxy_splash_screen_selection_item_view, null, false);
        ProxySplashScreenSelectionView.PersonViewHolder personViewHolder = new ProxySplashScreenSelectionView.PersonViewHolder(animatedView);
        personViewHolder.bindPerson(selectedPerson);
        personViewHolder.hideLabel();

        final LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // getRelativeLocation returns an offset from the start edge, so using it as the start
        // margin puts the copy exactly over the tapped item in both LTR and RTL layouts.
        int[] relativeSelectionLocation = getRelativeLocation(this, selectionItem);
        layoutParams.setMarginStart(relativeSelectionLocation[0]);
        layoutParams.topMargin = relativeSelectionLocation[1];
        addView(animatedView, layoutParams);

        // The move animation has a 250 ms start offset, which equals the fade below, so the copy
        // starts moving once the remember row has faded.
        animateSelectionItem(selectedPerson, selectionItem, animatedView, personViewHolder.getImageView());

        final AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        rememberSwitch.setEnabled(false);
        alphaAnimation.setDuration(250);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener(){

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Without fillAfter, an AlphaAnimation restores full opacity when it ends, so the
                // row is made INVISIBLE to stay hidden; INVISIBLE also keeps its layout space.
                rememberContainer.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rememberContainer.startAnimation(alphaAnimation);
    }

    public void bind(UserContext userContext, SplashScreenListener splashScreenListener){
        this.userContext = userContext;
        this.listener = splashScreenListener;
        refresh();
    }

    /**
     * The header height is used as the title's top margin so the selection list starts below the
     * header.
     */
    public final int getTopInset() {
        return HomePageLayout.getHeaderHeight(getContext());
    }

    public void refreshSelectionView() {
        selectionView.setTitleTopMargin(getTopInset());
    }

    /**
     * Moves the copy in four phases keyed on interpolated time. The first three phases each cover
     * a third of the horizontal distance, while vertical progress goes 0, then 1/8, then 1/4. The
     * last phase holds x at the target, covers the remaining 3/4 of the vertical distance and
     * scales from startSize to endSize. Positions and sizes are captured once here, so layout
     * changes during the animation are not followed.
     */
    public final void animateSelectionItem(final Person selectedPerson, final View selectionItem, final View animatedView, final View imageView){

        final int[] startPosition = getRelativeLocation(this, selectionItem);
        final int[] endPosition = getRelativeLocation(this, headerView.getPatientImage());
        final int startSize = selectionItem.getWidth();
        // The end size is the patient image's measured width and the start size is the tapped
        // item's width; the last phase shrinks or grows the copy between them.
        final int endSize = headerView.getPatientImage().getMeasuredWidth();

        Animation movingAnimation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                LayoutParams layoutParams = (LayoutParams)animatedView.getLayoutParams();
                // With animationSpeed at 1, phase one ends exactly one third of the way across.
                float animationSpeed = 1;

                //Move sideways toward the patient image
                if(interpolatedTime < .1f){
                    // Rescales this phase to 0..1; for example, interpolatedTime 0.05 gives 0.5,
                    // so the margin is 1/6 of the way from start to end.
                    float timeThroughAnimation = interpolatedTime/.1f;

                    layoutParams.setMarginStart(interpolate(timeThroughAnimation * animationSpeed / 3f, startPosition[0], endPosition[0]));
                    layoutParams.topMargin = startPosition[1];
                }
                //Animate diagonally to the patient image
                else if(interpolatedTime < .2f){
                    float timeThroughAnimation = (interpolatedTime - .1f)/.1f;


                    // The 1/3 offset continues from where phase one stopped, so the horizontal
                    // path has no jump at 0.1.
                    layoutParams.setMarginStart(interpolate(timeThroughAnimation/3f + (1/3f), startPosition[0], endPosition[0]));
                    layoutParams.topMargin = interpolate(timeThroughAnimation/8f, startPosition[1], endPosition[1]);
                }
                //Continue diagonally to the patient image
                else if(interpolatedTime < .3f){
                    float timeThroughAnimation = (interpolatedTime - .2f)/.1f;

                    layoutParams.setMarginStart(interpolate(timeThroughAnimation/3f + (2/3f), startPosition[0], endPosition[0]));
                    // Vertical progress runs from 0.125 to 0.25, picking up where phase two ended.
                    layoutParams.topMargin = interpolate(timeThroughAnimation/8f + 0.125f, startPosition[1], endPosition[1]);
                }
                //Move vertically onto the patient image and resize to match it
                else {
                    // Rescales the remaining 0.7 of interpolated time to 0..1.
                    float timeThroughAnimation = (interpolatedTime - .3f)/.7f;


                    layoutParams.setMarginStart(endPosition[0]);
                    // Vertical progress runs from 0.25 at the start of this phase to 1.0 at its
                    // end. For example, with a start y of 800 and an end y of 40, the copy is at
                    // 610 when this phase begins.
                    layoutParams.topMargin = interpolate(6f * timeThroughAnimation/8f + 0.25f, startPosition[1], endPosition[1]);
                    // Only the width is set; the height stays WRAP_CONTENT and follows the image
                    // height set below.
                    layoutParams.width = interpolate(timeThroughAnimation, startSize, endSize);

                    //Also resize the image inside the animated item
                    RelativeLayout.LayoutParams imageLayoutParams = (RelativeLayout.LayoutParams)imageView.getLayoutParams();
                    imageLayoutParams .width = interpolate(timeThroughAnimation, startSize, endSize);
                    imageLayoutParams .height = interpolate(timeThroughAnimation, startSize, endSize);
                    imageView.setLayoutParams(imageLayoutParams);
                }
                // Setting the layout params every frame triggers a relayout, which is how the
                // margins actually move the copy.
                animatedView.setLayoutParams(layoutParams);
            }
        };
        movingAnimation.setAnimationListener(new Animation.AnimationListener(){

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                final SplashScreenListener listener = getListener();
                if(listener != null){
                    // onSelectionChosen is called before onAnimationFinished, and both go to the
                    // same listener.
                    listener.onSelectionChosen(selectedPerson);
                    getListener().onAnimationFinished();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // AccelerateInterpolator squares time by default, so interpolated 0.1 is reached at about
        // 32% of real time (about 95 ms of 300). The three path phases therefore take about 164
        // ms, leaving the rest for the final drop and resize.
        movingAnimation.setInterpolator(new AccelerateInterpolator());
        movingAnimation.setDuration(300);
        movingAnimation.setStartOffset(250);
        animatedView.startAnimation(movingAnimation);
    }

    /**
     * Returns the child's offset inside source from their screen locations. In RTL, x is measured
     * from source's right edge to the child's right edge, so it can be used as a start margin. For
     * example, a source at x 0 with width 1080 and a child at x 700 with width 200 gives 1080 -
     * 900 = 180.
     */
    public final int[] getRelativeLocation(View source, View selectedItem){
        int[] parentLocation = new int[2];
        source.getLocationOnScreen(parentLocation);
        int[] childLocation = new int[2];
        selectedItem.getLocationOnScreen(childLocation);
        int x;
        int y;
        // Direction comes from a boolean resource, not from the view's layout direction.
        if(getContext().getResources().getBoolean(R.bool.wp_is_right_to_left)){
            x = source.getWidth() - (childLocation[0] - parentLocation[0] + selectedItem.getWidth());
            y = childLocation[1] - parentLocation[1];
        }
        else {
            x = childLocation[0] - parentLocation[0];
            y = childLocation[1] - parentLocation[1];
        }
        return new int[] {x, y};
    }

    /**
     * Casting truncates toward zero, so interpolate(0.5, 100, 301) gives 200. Progress outside
     * 0..1 extrapolates beyond the end points.
     */
    public static int interpolate(float progress, int start, int finish){
        return (int)(start + (finish - start) * progress);
    }

    public final void bindViews(){
        headerView = findViewById(R.id.wp_plain_header);
        selectionView = findViewById(R.id.wp_splash_screen_selection);
        rememberContainer = findViewById(R.id.wp_remember_container);
        rememberSwitch = findViewById(R.id.wp_remember_switch);
        rememberDescription = findViewById(R.id.wp_remember_description);
        // Returning true consumes any touch that reaches this root view, so taps on empty areas
        // never reach the views behind the splash screen; child views still get their own touches
        // first.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    public final void refresh(){
        // Without a user context there is nothing to theme or list, so the view stays unbound
        // until bind() supplies one.
        if(userContext == null){
            return;
        }

        // headerView marks whether the children have been looked up, so bindViews() and its touch
        // listener run only once across repeated refreshes.
        if(headerView == null){
            bindViews();
        }
        IPETheme theme = userContext.getOrganization().getTheme();
        setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        // The header is bound so its patient image can serve as the target of the selection
        // animation.
        headerView.bindUserContext(userContext, null);
        headerView.setViewsHidden(true);
        selectionView.setUp(userContext, this);
        refreshSelectionView();

        int tintColor = theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR);
        // Alpha 37 of 255 is about 15% opacity, a light wash of the tint behind the remember row.
        int tintTransparent = Color.argb(37, Color.red(tintColor), Color.green(tintColor), Color.blue(tintColor));
        rememberContainer.setBackgroundColor(tintTransparent);
        // Tapping anywhere in the row toggles the switch, not just the switch itself.
        rememberContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                rememberSwitch.setChecked(!rememberSwitch.isChecked());
            }
        });

        Drawable thumbDrawable = rememberSwitch.getThumbDrawable();
        // A ColorStateList uses the first state set that matches. The empty set matches every
        // state, so it must come last to act as the unchecked fallback.
        ColorStateList thumbTint = new ColorStateList(
                new int[][] { new int[] { android.R.attr.state_checked }, new int[] { } },
                new int[] { tintColor, getContext().getResources().getColor(R.color.wp_Grey) }
        );
        DrawableCompat.setTintList(thumbDrawable, thumbTint);

        Drawable trackDrawable = rememberSwitch.getTrackDrawable();
        ColorStateList trackTint = new ColorStateList(
                new int[][] { new int[] { android.R.attr.state_checked }, new int[] { } },
                new int[] { Color.argb(204, Color.red(tintColor), Color.green(tintColor), Color.blue(tintColor)),
                        getContext().getResources().getColor(R.color.wp_Grey) }
        );
        DrawableCompat.setTintList(trackDrawable, trackTint);

        // The traversal order and the extended description are only set up while an accessibility
        // service is running.
        if (AccessibilityUtil.isAnyAccessibilityServiceEnabled(getContext())) {
            ViewCompat.setAccessibilityDelegate(rememberSwitch, new AccessibilityDelegateCompat() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    // The switch is placed after the list's last title label in traversal order,
                    // so screen readers reach it after the selection titles.
                    info.setTraversalAfter(getSelectionView().getLastTitleLabel());
                }
            });
            // The description text is appended to the switch's own announcement, so a screen
            // reader reads both together.
            String contentDescription = rememberSwitch.getContentDescription().toString() + ","
                    + rememberDescription.getText().toString();
            rememberSwitch.setContentDescription(contentDescription);
        }
    }

    private ProxySplashScreenSelectionView getSelectionView(){
        return selectionView;
    }

    private SplashScreenListener getListener(){
        return listener;
    }
}
