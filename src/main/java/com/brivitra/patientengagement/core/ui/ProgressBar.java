package com.brivitra.patientengagement.core.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Keep;
import androidx.core.content.res.ResourcesCompat;

import com.brivitra.patientengagement.core.R;

/**
 * A linear progress bar where the colours and amount complete can
 * be changed to create a progress bar that will fit in your design.
 */
public class ProgressBar extends FrameLayout {

    //region Data Fields

    private int backgroundBarColor;
    /**
     * Defaults are set in the constructor. Both the filled and background colors start as the same
     * blue, and the empty color is a light gray.
     */
    private int completionBarColor;
    private int emptyBarColor;

    //Instance variable that represent view objects on the screen
    /**
     * Represents the object that creates the progress bar.
     */
    private View progressView;

    /**
     * Used for animating the progress bar.
     */
    private ViewWeightAnimationWrapper weightWrapper;

    /**
     * Represents the background of the progress bar.
     */
    private View backgroundView;

    /**
     * The setter always keeps this within 0 to 1.
     */
    private float completionPercentage;

    //endregion Data Fields

    //region Initialization Methods

    /**
     * Constructor for the ProgressBar class that accepts the target Context that this
     * ProgressBar will display within.
     * @param context A valid context object.
     */
    public ProgressBar(Context context) {
        this(context, null);
    }

    public ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        backgroundBarColor = Color.rgb(0, 128, 255);
        completionBarColor = Color.rgb(0, 128, 255);
        emptyBarColor = Color.rgb(196, 196, 196);

        // The layout must provide the progress, filler and background views looked up below.
        View.inflate(context, R.layout.wp_progress_bar_layout, this);
        progressView = findViewById(R.id.wp_progress_bar_progress_view);
        View fillerView = findViewById(R.id.wp_progress_bar_filler_view);
        // Throws IllegalArgumentException unless both views sit in a LinearLayout.
        weightWrapper = new ViewWeightAnimationWrapper(progressView, fillerView);
        backgroundView = findViewById(R.id.wp_progress_bar_background_view);

        // Fetched twice so the two views do not hold one shared drawable object.
        Drawable progressBackground = ResourcesCompat.getDrawable(context.getResources(), R.drawable.wp_progress_bar, null).mutate();
        Drawable backgroundViewBackground = ResourcesCompat.getDrawable(context.getResources(), R.drawable.wp_progress_bar, null).mutate();

        backgroundView.setBackground(backgroundViewBackground);
        progressView.setBackground(progressBackground);

        completionPercentage = 0f;
    }

    //endregion Initialization Methods

    //region Private Methods

    /**
     * Format the color fields of the provided drawable based on the private fields of this class.
     */
    private void updateColors() {
        // The wp_progress_bar drawable must be a GradientDrawable or these casts throw.
        GradientDrawable progressBackground = (GradientDrawable) progressView.getBackground();
        GradientDrawable backgroundViewBackground = (GradientDrawable) backgroundView.getBackground();

        progressBackground.setColor(completionBarColor);
        // Exactly 0 counts as empty and shows the empty color at half alpha (128 of 255). Any
        // progress above 0 switches to the opaque background color.
        if (completionPercentage == 0) {
            backgroundViewBackground.setColor(emptyBarColor);
            backgroundViewBackground.setAlpha(128);
        } else {
            backgroundViewBackground.setColor(backgroundBarColor);
            backgroundViewBackground.setAlpha(255);
        }
    }

    //endregion Private Methods

    //region Public Methods

    /**
     * Animate an UI progress bar with some completion percentage
     */
    public void animateBar() {
        AnimatorSet set = new AnimatorSet();
        // ObjectAnimator finds getWeight and setWeight from the property name "weight". It
        // animates from the current weight to the target.
        ObjectAnimator progressAnimation = ObjectAnimator.ofFloat(weightWrapper, "weight",
                weightWrapper.getWeight(), completionPercentage);
        // Reaching 100% uses a shorter 300 ms animation. Any other target takes 500 ms.
        if(completionPercentage == 1) {
            progressAnimation.setDuration(300);
            set.play(progressAnimation);
            set.start();
            String.valueOf(completionPercentage);
        } else {
            progressAnimation.setDuration(500);
            progressAnimation.start();
            String.valueOf(completionPercentage);
        }

        // Colors change immediately, not when the animation ends.
        updateColors();
    }

    //endregion Public Methods

    //region Setters

    /**
     * Change the background color for the percentage of the progress bar that's not filled in.
     *
     * @param backgroundBarColor An ARGB color
     */
    public void setBackgroundBarColor(int backgroundBarColor) {
        this.backgroundBarColor = backgroundBarColor;
        updateColors();
    }

    /**
     * Change the background color for the percentage of the progress bar that is filled in.
     *
     * @param completionBarColor An ARGB color
     */
    public void setCompletionBarColor(int completionBarColor) {
        this.completionBarColor = completionBarColor;
        updateColors();
    }

    /**
     * The percentage of the progress bar to fill in. 1.0 for 100%, for 0.5 50%, 0.01 for 1% etc.
     *
     * @param completionPercentage The percentage, represented as a decimal fraction.
     */
    public void setCompletionPercentage(float completionPercentage) {

        // NaN and negatives become 0, and values above 1 become 1. For example, 1.5 becomes 1 and
        // -0.2 becomes 0.
        if (Double.isNaN(completionPercentage) || completionPercentage < 0) {
            this.completionPercentage = 0;
        } else if (completionPercentage > 1) {
            this.completionPercentage = 1;
        } else {
            this.completionPercentage = completionPercentage;
        }

        // Animates on every call, even when the value has not changed.
        animateBar();
    }

    public void setEmptyBarColor(int emptyBarColor) {
        this.emptyBarColor = emptyBarColor;
        updateColors();
    }

    //endregion Setters

    //region Private Classes

    /**
     * This is used to animate the progress bar between 2 fill %s
     */
    public class ViewWeightAnimationWrapper {
        private View progressView;
        private View fillerView;

        /**
         * Create a ViewWeightAnimationWrapper
         * @param progressView view to animate
         * @param fillerView view that is filling empty space.
         */
        public ViewWeightAnimationWrapper(View progressView, View fillerView) {
            // Weights only apply inside a LinearLayout, so both views are checked up front.
            if (!(progressView.getLayoutParams()  instanceof LinearLayout.LayoutParams)
                    || !(fillerView.getLayoutParams() instanceof LinearLayout.LayoutParams)) {
                throw new IllegalArgumentException("The view should have LinearLayout as a parent");
            }

            this.progressView = progressView;
            this.fillerView = fillerView;
        }

        /**
         * Get progressView weight.
         * @return progressView weight.
         */
        public float getWeight() {
            return ((LinearLayout.LayoutParams) progressView.getLayoutParams()).weight;
        }

        /**
         * Set weight of progressView and fillerView
         * @param weight the weight settings for progressView
         */
        @Keep
        public void setWeight(float weight) {
            LinearLayout.LayoutParams progressLayout = (LinearLayout.LayoutParams) progressView.getLayoutParams();
            LinearLayout.LayoutParams fillerLayout = (LinearLayout.LayoutParams) fillerView.getLayoutParams();

            // Kept by name for ObjectAnimator's reflection. Returns early on an equal weight,
            // which skips a needless layout pass.
            if (progressLayout.weight == weight) {
                //no changes in weight
                return;
            }

            progressLayout.weight = weight;
            // The two weights always sum to 1. For example, 0.3 progress leaves 0.7 for the
            // filler.
            fillerLayout.weight = 1 - weight;
            // Asks the parent LinearLayout to re-measure so the new weights take effect.
            progressView.getParent().requestLayout();
        }
    }

    //endregion Private Classes
}
