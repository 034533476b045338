/*
 * An AppCompatEditText that shows optional left and right icons and sends taps on them, and other
 * touches, to an IKPEditTextActionHandler. Normally the icons are compound drawables, and
 * onTouchEvent hit-tests each ACTION_UP against strips near either edge. When touch exploration is
 * on at attach time, onAttachedToWindow wraps the field in an inflated RelativeLayout with
 * separate ImageViews whose click listeners call the handler. The compound-drawable setter then
 * redirects icons into those views and widens the padding. With the flip attribute set, onDraw
 * swaps the right icon between a flip variant for empty text and the normal icon otherwise.
 */
package org.kp.m.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.dynatrace.android.callback.Callback;

public class KPEditText extends AppCompatEditText {
    Drawable mLeftIconImage = null;
    Rect mLeftRectangle = null;
    /**
     * When true, onDraw picks the right icon from the text, and setRightDrawable leaves that
     * choice to onDraw.
     */
    boolean mFlipRightImage = false;
    /**
     * True while the text is empty and the flip icon is chosen; set only in onDraw.
     */
    boolean mIsFlipped = false;
    Drawable mRightIconImage = null;
    Drawable mRightIconImageFlip = null;
    /**
     * The right drawable that init actually applies; either mRightIconImage or
     * mRightIconImageFlip.
     */
    Drawable mRightIconImageCurrent = null;
    /**
     * Rebuilt on each right-side ACTION_UP; only its width is read.
     */
    Rect mRightRectangle = null;
    IKPEditTextActionHandler actionHandler = null;
    /**
     * Set to this at the end of every constructor; the click listeners and resetLayoutForADA use
     * it.
     */
    KPEditText mEditText = null;
    /**
     * These three stay null until resetLayoutForADA inflates the wrapper; the setter checks for
     * null before using the ImageViews.
     */
    ImageView mLeftImage = null;
    ImageView mRightImage = null;
    RelativeLayout mParentLayout = null;

    /**
     * Stay -1 until setPropertiesToParent records the field's own padding; the accessibility
     * branch of the setter builds its padding from these.
     */
    int defaultPaddingRight = -1;
    int defaultPaddingLeft = -1;

    /**
     * Without attributes no icons are read, so init applies null drawables.
     */
    public KPEditText(Context context) {
        super(context);
        init();
        mEditText = this;
    }

    /**
     * Constructor for inflating from XML, with additional icon locations.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public KPEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes must be read before init so that init applies the XML icons.
        fillLocalVariables(context, attrs);
        init();
        mEditText = this;
    }

    /**
     * Constructor for inflating from XML, with additional icon locations.
     *
     * @param context      The Context the view is running in, through which it can
     *                     access the current theme, resources, etc.
     * @param attrs        The attributes of the XML tag that is inflating the view.
     * @param defStyleAttr An attribute in the current theme that contains a
     *                     reference to a style resource that supplies default values for
     *                     the view.
     */
    public KPEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        fillLocalVariables(context, attrs);
        init();
        mEditText = this;
    }

    private void fillLocalVariables(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.KPEditText, 0, 0);
        try {
            mLeftIconImage = ta.getDrawable(R.styleable.KPEditText_left_icon_image);
            mFlipRightImage = ta.getBoolean(R.styleable.KPEditText_flip_right_icon_image, false); // Default
            mRightIconImage = ta.getDrawable(R.styleable.KPEditText_right_button_icon_image);
            mRightIconImageFlip = ta.getDrawable(R.styleable.KPEditText_right_button_icon_image_flip);

            // Initial guess only; the first onDraw corrects it from the actual text.
            if (mFlipRightImage) {
                mRightIconImageCurrent = mRightIconImageFlip;
            } else {
                mRightIconImageCurrent = mRightIconImage;
            }

        } finally {
            // Recycled in finally so the TypedArray is released even if a lookup throws.
            ta.recycle();
        }
    }

    private void init() {
        // Top and bottom are always null; in accessibility mode this goes through the override
        // into the ImageViews.
        setCompoundDrawablesWithIntrinsicBounds(mLeftIconImage, null, mRightIconImageCurrent, null);
    }

    private boolean isAccessibilityEnabled() {
        AccessibilityManager am = (AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        // True only when accessibility is on and touch exploration is active.
        return am.isEnabled() && am.isTouchExplorationEnabled();
    }

    /**
     * Replaces this view in its parent with the kp_edittext_layout wrapper, moving this view into
     * the wrapper's edit_text slot. Exceptions are caught and ignored, so the method returns
     * quietly on any failure.
     */
    private void resetLayoutForADA() {
        try {
            // Once the wrapper exists, later attaches leave the layout as it is.
            if (mParentLayout != null) {
                return;
            }
            ViewGroup parentView = (ViewGroup) getParent();
            // Recorded so the wrapper goes back into the same slot this view held.
            int indexOfEditText = parentView.indexOfChild(this);
            int indexOfEditTextInCustomRelativeLayout;
            // Inflated against parentView for layout params but not attached to it.
            View customRelativeLayout = LayoutInflater.from(getContext())
                    .inflate(R.layout.kp_edittext_layout, parentView, false);
            mParentLayout = customRelativeLayout.findViewById(R.id.editBoxLayout);
            initImageViews(mParentLayout);
            // The index of the placeholder edit_text in the template, so this view takes its exact
            // place.
            indexOfEditTextInCustomRelativeLayout = mParentLayout.indexOfChild(customRelativeLayout.findViewById(R.id.edit_text));
            // A view can have only one parent, so this view leaves the old parent and the
            // placeholder leaves the wrapper before the re-adds below.
            parentView.removeView(mEditText);
            mParentLayout.removeView(customRelativeLayout.findViewById(R.id.edit_text));
            // Must run before init so the default paddings are recorded before the setter widens
            // them.
            setPropertiesToParent();
            init();
            mParentLayout.addView(mEditText, indexOfEditTextInCustomRelativeLayout);
            parentView.addView(mParentLayout, indexOfEditText);
        } catch (Exception ex) {

        }
    }

    private void setPropertiesToParent() {
        // The wrapper takes the field's original layout params; the field then fills the wrapper's
        // width at the same height, centred vertically.
        mParentLayout.setLayoutParams(getLayoutParams());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mParentLayout.getLayoutParams().height);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        setLayoutParams(layoutParams);

        // Both ImageViews get the field's padding so the icons line up with the text.
        mLeftImage.setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(),
                getPaddingBottom());
        mRightImage.setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(),
                getPaddingBottom());

        // Captured before init adds icon widths, so later setter calls start from the base padding
        // and never accumulate.
        defaultPaddingRight = getPaddingRight();
        defaultPaddingLeft = getPaddingLeft();

    }

    public ImageView getLeftImage() {
        return mLeftImage;
    }

    /**
     * Returns the size of mRightIconImage, not the flip variant, so a right icon must be set or
     * the call throws NullPointerException.
     */
    public int getRightDrawableHeight() {
        // Refresh the internal value for the right
        // compound drawable.
        init();
        return mRightIconImage.getIntrinsicHeight();
    }

    public int getRightDrawableWidth() {
        // Refresh the internal value for the right
        // compound drawable.
        init();
        return mRightIconImage.getIntrinsicWidth();
    }

    /**
     * Binds the wrapper's left_icon and right_icon views as click targets. Each listener calls the
     * handler, if one is set, and then sends a focus event from the field so accessibility focus
     * returns to it. The Dynatrace enter and exit calls bracket the work, and the exit sits in
     * finally so it runs even if the handler throws.
     */
    public void initImageViews(RelativeLayout customLayout) {
        mLeftImage = customLayout.findViewById(R.id.left_icon);
        mRightImage = customLayout.findViewById(R.id.right_icon);
        mLeftImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Callback.onClick_enter(v);
                try {
                    if (actionHandler != null) {
                        actionHandler.performLeftButtonAction();
                    }
                    mEditText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                } finally {
                    Callback.onClick_exit();
                }
            }
        });
        mRightImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Callback.onClick_enter(v);
                try {
                    if (actionHandler != null) {
                        actionHandler.performRightButtonAction();
                    }
                    mEditText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                } finally {
                    Callback.onClick_exit();
                }
            }
        });
    }

    /**
     * Reflects the text as of the last draw, not the current text.
     */
    public boolean isFlipped() {
        return mIsFlipped;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isAccessibilityEnabled()) {
            resetLayoutForADA();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Runs before super.onDraw so the icon matches the text in the same frame. For example,
        // empty text shows the flip icon; typing "a" makes the next draw switch to the normal
        // icon. init runs only when the choice changes, not on every frame.
        if (mFlipRightImage) {
            if ((super.getText() != null) && (super.getText().length() != 0)) {
                if (mIsFlipped) {
                    mIsFlipped = false;
                }
                if (mRightIconImageCurrent != mRightIconImage) {
                    mRightIconImageCurrent = mRightIconImage;
                    init();
                }
            } else {
                if (!mIsFlipped) {
                    mIsFlipped = true;
                }
                if (mRightIconImageCurrent != mRightIconImageFlip) {
                    mRightIconImageCurrent = mRightIconImageFlip;
                    init();
                }
            }
        }

        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // With no handler, every touch goes straight to the superclass.
        if (actionHandler != null) {
            int action = event.getAction();

            if (action == MotionEvent.ACTION_UP) {
                // Here the icons are separate views with their own listeners, so every up counts
                // as a normal touch.
                if (isAccessibilityEnabled()) {
                    actionHandler.performNormalAction(event);
                    return super.onTouchEvent(event);
                }
                boolean defaultAction = false;
                Rect bounds;

                int x = (int) event.getX();
                int y = (int) event.getY();

                // Tests to see if we were in the area of the right image.
                if (x >= getWidth() / 2 && mRightIconImageCurrent != null) {

                    // This is sufficiently close enough so as not to be irritating yet to have penetrated the box.
                    bounds = mRightIconImageCurrent.getBounds();
                    // Icon bounds start at 0,0 here, so right and bottom are the intrinsic width
                    // and height. The Rect spans -w to w, giving width 2w; a 24 px icon gives a 48
                    // px strip ending at the right padding. The Rect's vertical extent is unused,
                    // because y is bounded by the padding instead.
                    int height = bounds.bottom;
                    int width = bounds.right;
                    int top = -(Math.round(height) * 2);
                    int left = -(Math.round(width) * 1);
                    int bottom = Math.round(height * 2);
                    int right = Math.round(width * 1);
                    // Defines the clickable area.
                    mRightRectangle = new Rect(left, top, right, bottom);

                    @SuppressWarnings("ConstantConditions")
                    boolean innerCondition =

                            (x >= (getWidth() - mRightRectangle.width() - getPaddingRight())) &&
                                    (x <= (getWidth() - getPaddingRight())) &&
                                    y >= getPaddingTop() && y <= getHeight() - getPaddingBottom();

                    if (innerCondition) {
                        // overrides the event action to CANCEL,
                        // indicating that our handler has handled it.
                        event.setAction(MotionEvent.ACTION_CANCEL);
                        actionHandler.performRightButtonAction();
                    } else {
                        defaultAction = true;
                    }
                } else if (x <= getWidth() / 2 && mLeftIconImage != null) {
                    // This is sufficiently close enough so as not to be irritating yet to have penetrated the box.
                    bounds = mLeftIconImage.getBounds();
                    // The Rect spans -w to 1.25w. For w = 24 the edges are -24 and 30, a width of
                    // 54, so x counts from paddingLeft to paddingLeft + 54.
                    int height = bounds.bottom;
                    int width = bounds.right;
                    int top = -Math.round(height);
                    int left = -Math.round(width);
                    int bottom = (int) Math.round(height * 1.25);
                    int right = (int) Math.round(width * 1.25);

                    // Defines the clickable area for the left icon
                    mLeftRectangle = new Rect(left, top, right, bottom);

                    @SuppressWarnings("ConstantConditions")
                    boolean innerCondition =
                            x >= getPaddingLeft() && x <= (mLeftRectangle.width() + getPaddingLeft()) && y >= getPaddingTop() && y <= (getHeight() - getPaddingBottom());
                    if (innerCondition) {
                        // overrides the event action to CANCEL,
                        // indicating that our handler has handled it.
                        event.setAction(MotionEvent.ACTION_CANCEL);
                        actionHandler.performLeftButtonAction();
                    } else {
                        defaultAction = true;
                    }
                } else {
                    defaultAction = true;
                }
                // Touches that miss an icon, including those on a side with no icon, reach the
                // handler with the event still ACTION_UP.
                if (defaultAction) {
                    actionHandler.performNormalAction(event);
                }
            }
        }

        // The superclass always gets the event, possibly rewritten to ACTION_CANCEL, and its
        // result is returned.
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // Returns true without calling super, so OnClickListeners on this view are not run through
        // performClick.
        return true;
    }

    /**
     * Sets the action handler.
     *
     * @param actionHandler handler for icon taps and normal touches
     */
    public void setActionHandler(IKPEditTextActionHandler actionHandler) {
        this.actionHandler = actionHandler;
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        // Without touch exploration the icons stay ordinary compound drawables.
        if (!isAccessibilityEnabled()) {
            super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
            return;
        }
        // In accessibility mode the field draws no compound drawables. Before the wrapper exists
        // the ImageViews are null, so nothing shows until resetLayoutForADA calls init again.
        super.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        if (mRightImage != null) {
            mRightImage.setVisibility(right != null ? VISIBLE : GONE);
            mRightImage.setImageDrawable(right);
            int finalPaddingRight = defaultPaddingRight;
            if (right != null) {
                // Leaves room for the ImageView over the text. For example, base 16 with a 24 px
                // icon gives 16*2+24 = 56; without an icon the padding reverts to 16.
                finalPaddingRight = defaultPaddingRight * 2 + right.getIntrinsicWidth();
            }
            setPadding(getPaddingLeft(), getPaddingTop(), finalPaddingRight, getPaddingBottom());
            // Raised above the field within the wrapper so the icon draws on top of it.
            mRightImage.bringToFront();
            mRightImage.invalidate();
        }

        if (mLeftImage != null) {
            mLeftImage.setVisibility(left != null ? VISIBLE : GONE);
            mLeftImage.setImageDrawable(left);
            int finalPaddingLeft = defaultPaddingLeft;
            if (left != null) {
                finalPaddingLeft = defaultPaddingLeft * 2 + left.getIntrinsicWidth();
            }
            setPadding(finalPaddingLeft, getPaddingTop(), getPaddingRight(), getPaddingBottom());
            mLeftImage.bringToFront();
            mLeftImage.invalidate();
        }

    }

    public void setLeftDrawable(Drawable leftIconImage) {
        mLeftIconImage = leftIconImage;
        // Applies at once through init.
        init();
    }

    public void setRightDrawable(Drawable rightIconImage) {
        mRightIconImage = rightIconImage;
        // With flip on, the new icon is only stored; onDraw switches to it on a draw with
        // non-empty text.
        if (!mFlipRightImage) {
            mRightIconImageCurrent = rightIconImage;
        }
        init();
    }

    public void setRightImageContentDescription(String description) {
        // No effect unless the accessibility wrapper has been built.
        if (mRightImage != null) {
            mRightImage.setContentDescription(description);
        }
    }
}
