/*
 * A tab-style switcher button built from an inflated layout with a label, a badge, an icon and an
 * underline. Selection is shown by switching the icon tint and label colour between a resource
 * colour and a theme-branded colour, and by fading the underline in or out. The change happens
 * either at once or over an animation. The accessibility description is recomputed from the label
 * text and the badge whenever either changes through this class's setters.
 */
package com.brivitra.patientengagement.mychartnow.views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivitra.patientengagement.core.component.IMyChartNowComponentAPI;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.OrganizationContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.mychartnow.R;

public class NowSwitcherItemView extends ConstraintLayout {
    public final TextView labelView, badgeView;
    public final ImageView imageView;
    public final View underlineView;
    public final int unselectedColor;
    public int selectedColor;
    /**
     * Stored and returned for callers; nothing in this view reads it.
     */
    public IMyChartNowComponentAPI.MyChartNowSwitcherContext switcherContext;

    public NowSwitcherItemView(final Context context) {
        // Passes a null attribute set and no default style.
        this(context, null, 0);
    }

    public NowSwitcherItemView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with attachment to this view places the layout inside it, so the child lookups
        // below search this item's own hierarchy.
        View view = inflater.inflate(R.layout.wp_mychart_now_switcher_item, this, true);
        labelView = view.findViewById(R.id.buttonLabel);
        badgeView = view.findViewById(R.id.buttonBadge);
        imageView = view.findViewById(R.id.buttonImage);
        underlineView = view.findViewById(R.id.underlineView);

        unselectedColor = context.getResources().getColor(R.color.wp_TabBarItemColor);
        // Black is the fallback when the session has no organization context, the context has no
        // organization, or the organization has no theme.
        selectedColor = Color.BLACK;

        OrganizationContext organizationContext = SessionManager.get().getContext();
        if (organizationContext != null && organizationContext.getOrganization() != null) {
            IPETheme theme = organizationContext.getOrganization().getTheme();
            if (theme != null) {
                selectedColor = theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TAB_BAR_SELECTED_ITEM_COLOR);
            }
        }

        // Starts in the unselected look: the underline is invisible but already coloured, and the
        // label and icon use the unselected colour.
        underlineView.setAlpha(0);
        underlineView.setBackgroundColor(selectedColor);
        labelView.setTextColor(unselectedColor);
        imageView.setColorFilter(unselectedColor);
        updateContentDescription();
    }

    public void setSelectedAnimated(final boolean selected, final boolean animate) {
        super.setSelected(selected);

        // Start values are read from the current state, so a call made mid-animation continues
        // from the colours and alpha reached so far. The icon's start colour is taken from the
        // label, which assumes both were last set together.
        final float alpha = underlineView.getAlpha();
        final float toAlpha = selected ? 1 : 0;
        final int color = labelView.getCurrentTextColor();
        final int toColor = selected ? selectedColor : unselectedColor;

        if (animate) {
            AnimatorSet animatorSet = new AnimatorSet();

            // The property names make the animators call setColorFilter(int) and setTextColor(int)
            // on each frame.
            ObjectAnimator imageColorAnimator = ObjectAnimator.ofArgb(imageView, "colorFilter", color, toColor);

            ObjectAnimator labelColorAnimator = ObjectAnimator.ofArgb(labelView, "textColor", color, toColor);

            ObjectAnimator underlineAnimator = ObjectAnimator.ofFloat(underlineView, "alpha", alpha, toAlpha);

            animatorSet.playTogether(imageColorAnimator, labelColorAnimator, underlineAnimator);
            animatorSet.setDuration(500);
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.start();
        } else {
            underlineView.setAlpha(toAlpha);
            imageView.setColorFilter(toColor);
            labelView.setTextColor(toColor);
        }
    }

    public void setBadgeCount(final int count) {
        // Zero or a negative count hides the badge and clears its text, which also drops the badge
        // from the description.
        if (count > 0) {
            badgeView.setText(String.valueOf(count));
            badgeView.setVisibility(View.VISIBLE);
        } else {
            badgeView.setText("");
            badgeView.setVisibility(View.GONE);
        }
        updateContentDescription();
    }

    public void setImage(@DrawableRes final int drawableRes) {
        // The image does not feed into the content description, so the description is not
        // recomputed here.
        imageView.setImageResource(drawableRes);
    }

    public void setLabel(@StringRes final int labelRes) {
        labelView.setText(labelRes);
        updateContentDescription();
    }

    public void setLabel(final CharSequence label) {
        labelView.setText(label);
        updateContentDescription();
    }

    public final void updateContentDescription() {
        String baseDescription = labelView.getText().toString();
        CharSequence badgeText = badgeView.getText();
        String description = baseDescription;
        Context context = getContext();
        // For example, a label of "Tasks" with a visible badge of "3" passes both values to the
        // wp_now_tab_acc_label format. With the badge gone, the description is just "Tasks".
        if(badgeView.getVisibility() != View.GONE && context != null) {
            description = context.getString(R.string.wp_now_tab_acc_label, baseDescription, badgeText);
        }

        setContentDescription(description);
    }

    public IMyChartNowComponentAPI.MyChartNowSwitcherContext getSwitcherContext() {
        return switcherContext;
    }

    public void setSwitcherContext(IMyChartNowComponentAPI.MyChartNowSwitcherContext switcherContext) {
        this.switcherContext = switcherContext;
    }
}
