/*
 * Draws a themed bottom button that animates between a full-width rounded bar with icon and text
 * and a small circle holding only the icon. A single progress value from 0 to 1 drives the layout.
 * layoutContents turns it and the measured size into the visible bounds, corner radius and fitted
 * text; the outline provider clips the view to those bounds, and onDraw places text and icon
 * inside them. Scroll callbacks from a list or scroll view call handleScroll, which shrinks or
 * expands the button through an ObjectAnimator that feeds new progress values back in. Touches
 * count only inside the current bounds.
 */
package com.brivitra.patientengagement.core.ui;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Property;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Keep;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.AccessibilityUtil;
import com.brivitra.patientengagement.core.utilities.UiHelpers;

import java.util.concurrent.TimeUnit;

/**
 * Custom button that can be displayed at the bottom of a view and can optionally shrink and expand as an associated
 * RecyclerView, ListView or NestedScrollView scrolls.
 */

public class BottomButton extends View {

    /**
     * text holds the full label; displayText is what onDraw paints, either the label or its
     * ellipsized form when it does not fit.
     */
    public String text = "", displayText = "";
    /**
     * The visible button shape inside the view's margins, recomputed in layoutContents and used
     * for the outline clip, drawing positions and touch hit tests.
     */
    public RectF bounds;
    public float outlineRadius, textCenterY, textBaselineY, textWidth;

    /**
     * animationProgress is 1 when fully expanded and 0 when fully shrunk; values in between come
     * from the animator.
     */
    public float animationProgress, spinnerAngle;

    public Rect textBounds;
    public Paint backgroundPaint, outlinePaint, spinnerPaint;
    public TextPaint textPaint;
    /**
     * buttonHeight includes the margin on both sides, so it is the whole view height requested in
     * onMeasure.
     */
    public int buttonHeight, margin, cornerRadius;
    public int iconSize, iconMargin, iconLeft, iconTop;
    public Drawable icon;
    public ObjectAnimator animator;
    /**
     * expanded is the target state, set before the animation starts, so it can differ from
     * animationProgress mid-animation; spinning swaps the icon for a rotating arc.
     */
    public boolean expanded, rightToLeft, spinning;
    public int pressedColor, positiveColor, disabledColor;
    /**
     * Kept so setScrollView can detach the listener it registered earlier before adding a new one.
     */
    public ViewTreeObserver.OnScrollChangedListener scrollListener;

    public enum BottomButtonStyle {
        POSITIVE, SECONDARY_NEGATIVE
    }

    public BottomButtonStyle style;

    public BottomButton(Context context) {
        this(context, null);
    }

    /**
     * text must be non-null, since its length is read for measuring; the width measured here is
     * replaced when layoutContents refits the text.
     */
    public void setText(String text) {
        Rect tmpRect = new Rect();
        setContentDescription(text);
        this.text = text;
        textPaint.getTextBounds(text, 0, text.length(), tmpRect);
        this.textWidth = tmpRect.width();
        this.textCenterY = tmpRect.exactCenterY();
        updateTextBaseline();
        layoutContents();
        invalidate();
    }

    public BottomButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initialize(context, attrs);
    }

    /**
     * Expects a plain string resource, because the loaded CharSequence is cast to String.
     */
    public void setText(@StringRes int resId) {
        String text = (String) getContext().getText(resId);
        setText(text);
    }

    public final void initialize(Context context, AttributeSet attrs) {
        rightToLeft = context.getResources().getBoolean(R.bool.wp_is_right_to_left);
        margin = context.getResources().getDimensionPixelOffset(R.dimen.wp_general_margin);
        cornerRadius = context.getResources().getDimensionPixelOffset(R.dimen.wp_general_button_corner_radius);
        buttonHeight = context.getResources().getDimensionPixelOffset(R.dimen.wp_general_bottom_button_height) + margin * 2;
        iconMargin = context.getResources().getDimensionPixelOffset(R.dimen.wp_general_margin_half);
        iconSize = (int) getResources().getDimension(R.dimen.wp_general_bottom_button_image_size);
        bounds = new RectF();
        textBounds = new Rect();

        // Without a theme the three color fields keep their default of 0, which is fully
        // transparent.
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            positiveColor = theme.getBrandedColor(context, IPETheme.BrandedColor.POSITIVE_BUTTON_COLOR);
            // Pressing therefore uses the same color as the resting state.
            pressedColor = positiveColor;
            disabledColor = ContextCompat.getColor(context, R.color.wp_DisabledButtonColor);
        }

        backgroundPaint = new Paint();
        backgroundPaint.setColor(positiveColor);
        backgroundPaint.setAntiAlias(true);

        outlinePaint = new Paint();
        outlinePaint.setColor(positiveColor);
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStyle(Paint.Style.STROKE);
        // A 20dp stroke for the SECONDARY_NEGATIVE border; it is drawn around the whole view, so
        // only the part inside the outline clip shows.
        outlinePaint.setStrokeWidth(UiHelpers.convertDPtoPX(getContext(), 20));

        // Supplies the label's typeface and color; the size from this style is replaced by the
        // fitting loop in layoutContents.
        textPaint = createTextPaint(getContext(), R.style.WP_Text_Button_Big);

        spinnerPaint = new Paint();
        spinnerPaint.setAntiAlias(true);
        spinnerPaint.setStyle(Paint.Style.STROKE);
        spinnerPaint.setStrokeJoin(Paint.Join.ROUND);
        spinnerPaint.setStrokeCap(Paint.Cap.ROUND);
        spinnerPaint.setStrokeWidth(10);
        spinnerPaint.setPathEffect(new CornerPathEffect(50));

        if (theme != null) {
            spinnerPaint.setColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.POSITIVE_BUTTON_TEXT_COLOR));
        }

        // Runs only after the paints exist, because setStyle writes their colors.
        setStyle(BottomButtonStyle.POSITIVE);

        // The outline follows bounds and outlineRadius. Together with setClipToOutline, everything
        // drawn, including the full-view fill in onDraw, appears only inside the animated rounded
        // shape, and the elevation shadow follows it too.
        setOutlineProvider(new ViewOutlineProvider() {
            @TargetApi(21)
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom,
                        outlineRadius);
            }
        });
        setClipToOutline(true);
        setElevation(getContext().getResources().getDimensionPixelSize(R.dimen.cardview_default_elevation));

        if (attrs != null) {
            // Reads android:src directly as a resource id, which is 0 when the attribute is
            // absent.
            int drawableResourceId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android",
                    "src", 0);

            TypedArray a = context.obtainStyledAttributes(attrs, new int[] {
                    android.R.attr.text });

            if (a.getText(0) != null) {
                setText(a.getText(0).toString());
            }
            a.recycle();
            // Called even without a src, so the icon fields are reset and the text gets the full
            // width.
            setDrawable(drawableResourceId);
        }

        // Starts expanded at progress 1 without invalidating, since the view is still being
        // constructed; layout is redone once onMeasure supplies a size.
        expanded = true;
        setProgress(1.0f, false);
    }

    /**
     * The drawable must be a bitmap resource, because it is cast to BitmapDrawable to be scaled to
     * an iconSize square and tinted with the theme's button text color. No layout or redraw is
     * requested here, so the new icon width enters the text fit on the next layoutContents call.
     */
    public void setDrawable(@DrawableRes int drawableId) {
        BitmapDrawable drawable = null;
        if(drawableId!=0) {
            drawable = (BitmapDrawable) getResources().getDrawable(drawableId);
        }
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if(drawable != null && theme != null) {
            iconMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.wp_general_margin_half);
            iconSize = (int) getResources().getDimension(R.dimen.wp_general_bottom_button_image_size);
            // Have to convert to a bitmap drawable in order to resize!
            Bitmap bitmap = drawable.getBitmap();
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, true);
            icon = new BitmapDrawable(getResources(), resizedBitmap);
            UiHelpers.colorifyDrawable(icon, theme.getBrandedColor(getContext(), IPETheme.BrandedColor.POSITIVE_BUTTON_TEXT_COLOR));
        } else {
            // Without an image or theme the icon is removed, and its size and margin are set to 0,
            // so layoutContents and onDraw reserve no space for it.
            icon = null;
            iconMargin = 0;
            iconSize = 0;
        }

    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Only the background color changes here; onTouchEvent refuses touches while the view is
        // disabled.
        if (enabled) {
            backgroundPaint.setColor(positiveColor);
        } else {
            backgroundPaint.setColor(disabledColor);
        }
        invalidate();
    }

    @Deprecated
    public void setListView(ListView listView, int firstItemHeight) {
        // With TalkBack on no listener is attached, so the button stays expanded;
        // setOnScrollListener replaces any listener the list already had.
        if (!AccessibilityUtil.isTalkBackEnabled(getContext()) && listView != null) {
            listView.setOnScrollListener(new ScrollProgressListener(firstItemHeight));
        }
    }

    @Deprecated
    public void setGrowableListView(ListView listView, int growableViewHeight) {
        if (!AccessibilityUtil.isTalkBackEnabled(getContext()) && listView != null) {
            listView.setOnScrollListener(new ScrollProgressListener(growableViewHeight));
        }
    }

    public void setRecyclerView(RecyclerView list) {
        // Each call adds another listener; none is ever removed.
        if (!AccessibilityUtil.isTalkBackEnabled(getContext()) && list != null) {
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // The real vertical delta is passed, so shrinking happens only while scrolling
                    // down, and the offset from the top decides re-expansion.
                    handleScroll(dy, recyclerView.computeVerticalScrollOffset());
                }
            });
        }
    }

    public void setScrollView(final NestedScrollView scrollView) {
        if (!AccessibilityUtil.isTalkBackEnabled(getContext()) && scrollView != null) {
            // Removes the earlier listener from this scroll view's tree observer before replacing
            // it, so repeated calls do not stack listeners.
            if (scrollListener != null) {
                scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            }
            scrollListener = new ViewTreeObserver.OnScrollChangedListener(){

                @Override
                public void onScrollChanged() {
                    // The scroll position is passed as the delta too, so any position past the
                    // threshold counts as downward scrolling. The button shrinks there even while
                    // scrolling up, and expands only when the view returns to the top.
                    handleScroll(scrollView.getScrollY(), scrollView.getScrollY());
                }
            };
            scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        }
    }

    public void setStyle(BottomButtonStyle style) {
        this.style = style;

        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            switch (style) {
                case POSITIVE:
                    positiveColor =
                            theme.getBrandedColor(getContext(), IPETheme.BrandedColor.POSITIVE_BUTTON_COLOR);
                    textPaint.setColor(
                            theme.getBrandedColor(getContext(), IPETheme.BrandedColor.POSITIVE_BUTTON_TEXT_COLOR));
                    backgroundPaint.setColor(positiveColor);
                    outlinePaint.setColor(positiveColor);
                    break;

                case SECONDARY_NEGATIVE:
                    // The negative text color is stored in positiveColor as well, so setEnabled,
                    // touch release and cancel all restore this color instead of the branded
                    // positive one.
                    int negativeColor = positiveColor =
                            theme.getBrandedColor(getContext(), IPETheme.BrandedColor.NEGATIVE_TEXT_COLOR);
                    textPaint.setColor(negativeColor);
                    backgroundPaint.setColor(positiveColor);
                    outlinePaint.setColor(positiveColor);
                    break;

            }
        }
        invalidate();
    }

    /**
     * Guarded by expanded so repeated scroll events do not restart the animation. It starts from
     * the current progress, so reversing mid-animation continues from the shape's present size.
     */
    public void expandButton() {
        if (expanded)
            return;

        expanded = true;
        animateProgress(animationProgress, 1.0f);
    }

    public void shrinkButton() {
        if (!expanded)
            return;

        expanded = false;
        animateProgress(animationProgress, 0);
    }

    /**
     * A position of exactly 0 always expands. Otherwise shrinking needs a positive delta and a
     * position past the threshold dimension; positions between 0 and the threshold change nothing.
     */
    public final void handleScroll(int dy, int scrollPosition) {
        if (scrollPosition == 0) {
            expandButton();
        } else {
            if (dy > 0 && scrollPosition > getResources().getDimensionPixelSize(R.dimen
                    .wp_general_bottom_button_offset_threshold)) {
                shrinkButton();
            }
        }
    }

    /* --------------- ANIMATION ----------------- */

    public final void setProgress(float progress, boolean invalidate) {
        // Text fades with the shape: progress 0.5 sets alpha (int) 127.5 = 127, and progress 0
        // hides the text.
        this.animationProgress = progress;
        textPaint.setAlpha((int) (progress * 255));
        layoutContents();
        // Pass false while the view cannot draw yet; the outline provider is only queried again
        // after invalidateOutline.
        if (invalidate) {
            invalidate();
            invalidateOutline();
        }
    }

    @Keep
    private void setAnimation(float progress) {
        // Target of the animator's Property, so every animated frame redraws the button and
        // updates its clip.
        setProgress(progress, true);
    }

    public final void animateProgress(float start, float end) {
        // Returns when already at the target, e.g. expanding at progress 1.
        if (start == end)
            return;
        // Cancels a running animation so two animators never write progress at the same time.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        animator = ObjectAnimator.ofFloat(this, new Property<BottomButton, Float>(Float.class, "animation") {
            @Override
            public Float get(BottomButton button) {
                return button.animationProgress;
            }

            @Override
            public void set(BottomButton button, Float value) {
                button.setAnimation(value);
            }
        }, start, end);
        animator.setDuration(300);
        animator.setStartDelay(50);
        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        animator.setInterpolator(interpolator);
        animator.start();
    }

    /* --------------- LAYOUT ----------------- */

    public final void layoutContents() {
        // Before the first measure both are 0 and the results are placeholders; onMeasure calls
        // this again with real sizes.
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        float left;
        float right;

        int insetSize = height - 2 * margin;
        // The width interpolates from a square of the inner height up to the full width minus
        // margins. With height 100, width 400, margin 10 and progress 0.5, insetSize is 80 and
        // clipWidth is 80 + 300 * 0.5 = 230.
        int clipWidth = (int) (insetSize + (width - 2 * margin - insetSize) * animationProgress);

        // Right-to-left keeps the left edge fixed; otherwise the right edge is fixed and the shape
        // shrinks toward it. In the example above, left = 400 - 230 - 10 = 160 and right = 390.
        if (rightToLeft) {
            left = margin;
            right = clipWidth + margin;
        } else {
            left = width - clipWidth - margin;
            right = width - margin;
        }

        bounds.set(left, margin, right, height - margin);
        // The radius goes from half the inner height at progress 0, which turns the square into a
        // circle, to cornerRadius at 1; insetSize / 2 is integer division.
        outlineRadius = insetSize / 2 + animationProgress * (cornerRadius - (insetSize / 2));

        int padding = margin * 2;
        // Room for text after the icon and a margin on each side; the icon's space is subtracted
        // whatever the progress.
        float clipSpace = bounds.width() - (iconSize + iconMargin) - padding;
        float textSize = 16;
        // Tries sizes from 16sp downward one step at a time until the text fits. The last size
        // tried is 8sp, because the counter then drops to 7 and ends the loop.
        do {
            textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                    getResources().getDisplayMetrics()));
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            textWidth = textBounds.width();
            --textSize;
        } while (textWidth > clipSpace && textSize >= 8);

        // Still too wide at 8sp, so the text is cut with an ellipsis to clipSpace, and textWidth
        // is set to that width for centering.
        if (textWidth > clipSpace) {
            CharSequence ellipsizedText = TextUtils.ellipsize(text, textPaint, clipSpace, TextUtils.TruncateAt.END);
            displayText = ellipsizedText.toString();
            textWidth = clipSpace;
        } else {
            displayText = text;
        }

        textCenterY = textBounds.exactCenterY();
        iconTop = (int) ((float) ((bounds.centerY() - (iconSize / 2))));

        updateTextBaseline();
    }

    /**
     * textCenterY is measured relative to the baseline, so subtracting it from the shape's
     * vertical center puts the middle of the glyph bounds on that center.
     */
    public final void updateTextBaseline() {
        textBaselineY = bounds.centerY() - textCenterY;
    }

    // Builds a text paint from the size, style and color of the given text appearance style
    public static TextPaint createTextPaint(Context context, int resId) {
        // Reads size, style and color from the style resource, falling back to 0, normal and black
        // when one is missing.
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        TypedArray textAppearance = context.obtainStyledAttributes(resId,
                new int[] {android.R.attr.textSize, android.R.attr.textStyle, android.R.attr.textColor});
        textPaint.setTextSize(textAppearance.getDimensionPixelSize(0, 0));
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, textAppearance.getInt(1, Typeface.NORMAL)));
        textPaint.setColor(textAppearance.getColor(2, Color.BLACK));
        textAppearance.recycle();

        return textPaint;
    }

    /* --------------- DRAWING ----------------- */

    @Override
    public void onDraw(Canvas canvas) {
        // The full-view fill is cut down to bounds by the outline clip.
        if (style == BottomButtonStyle.POSITIVE) {
            canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), backgroundPaint);
        } else if (style == BottomButtonStyle.SECONDARY_NEGATIVE) {
            // backgroundPaint is not used in this style, so pressed and disabled colors do not
            // show here.
            canvas.drawColor(Color.WHITE);
            canvas.drawRoundRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), cornerRadius, cornerRadius,
                    outlinePaint);
        }

        // Text and icon form one group centered in bounds, with the icon's space scaled by
        // progress. Left-to-right with bounds.left 10, width 380, textWidth 100, iconSize 24,
        // iconMargin 8 and progress 1, the group is 132 wide, the icon starts at 134 and the text
        // at 166. Right-to-left, the text comes first and the icon follows it.
        int textX;
        if (rightToLeft) {
            textX = (int) (bounds.left + (bounds.width() - (textWidth + (iconSize + iconMargin) * animationProgress))
                    / 2);
            iconLeft = (int) ((int) (bounds.left + (bounds.width() - (iconSize + (textWidth + iconMargin) * animationProgress))
                    / 2) + (textWidth + iconMargin) * animationProgress);
        } else {
            textX = (int) ((int) (bounds.left + (bounds.width() - (textWidth + (iconSize + iconMargin) * animationProgress))
                    / 2) + (iconSize + iconMargin) * animationProgress);
            iconLeft = (int) (bounds.left + (bounds.width() - (iconSize + (textWidth + iconMargin) * animationProgress))
                    / 2);
        }

        canvas.drawText(displayText, textX, textBaselineY, textPaint);

        // The spinner takes the icon's place and uses the iconLeft and iconTop values computed
        // above.
        if (spinning) {
            drawSpinner(canvas);
        } else if (icon != null) {
            icon.setBounds(iconLeft, iconTop, iconLeft + iconSize, iconTop + iconSize);
            icon.draw(canvas);
        }
    }

    public final void drawSpinner(Canvas canvas) {
        // Each frame advances the arc by 30 degrees; a 240 degree arc is drawn in the icon square
        // shifted 8 pixels left.
        spinnerAngle += 30;
        Rect circleBounds = new Rect((int)iconLeft - 8, (int)iconTop, (int)iconLeft + iconSize - 8, (int)iconTop + iconSize);
        canvas.drawArc(new RectF(circleBounds), spinnerAngle, 240, false, spinnerPaint);

        // Waits 50 ms on the drawing thread before invalidate requests the next frame, so the
        // spinner keeps turning while spinning stays true.
        try {
            TimeUnit.MILLISECONDS.sleep(50);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for buttonHeight in both directions, so the view is square unless the parent
        // imposes an exact size, such as a match-parent width.
        int width = resolveSizeAndState(buttonHeight, widthMeasureSpec, 1);
        int height = resolveSizeAndState(buttonHeight, heightMeasureSpec, 1);

        setMeasuredDimension(width, height);
        // Sizes are now known, so bounds, radius and text fit are recomputed.
        layoutContents();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only the visible shape is touchable. A press in the margins or in space freed by
            // shrinking returns false, and the view then receives no further events of that
            // gesture.
            if (bounds.contains(event.getX(), event.getY())) {
                backgroundPaint.setColor(pressedColor);
                invalidate();
                return true;
            }
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            boolean result = false;
            if (bounds.contains(event.getX(), event.getY())) {
                playSoundEffect(SoundEffectConstants.CLICK);
                callOnClick();
                result = true;
            }

            // The color is restored whether or not the finger lifts inside, but only a release
            // inside counts as a click.
            backgroundPaint.setColor(positiveColor);
            invalidate();
            return result;
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            backgroundPaint.setColor(positiveColor);
            invalidate();
            return true;
        }
        return false;
    }

    /**
     * Estimates a list's scroll offset as the first visible item index times a fixed step, since
     * this callback reports only item positions.
     */
    public class ScrollProgressListener implements AbsListView.OnScrollListener {
        public int lastOffset;
        public int scaleFactor;

        public ScrollProgressListener(int scaleFactor) {
            this.scaleFactor = scaleFactor;
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // The offset moves in whole steps: with a step of 200, moving from item 2 to item 3
            // gives offset 600 and a delta of 200; lastOffset starts at 0.
            int offset = (firstVisibleItem * scaleFactor);
            handleScroll(offset - lastOffset, offset);
            lastOffset = offset;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }
    }
}
