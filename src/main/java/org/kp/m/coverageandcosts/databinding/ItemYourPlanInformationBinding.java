/*
 * Declares the views of the plan information card, covering coverage dates, plan name, member,
 * subscriber and upcoming start date fields, along with the two variables it binds: a coverage
 * view model and a plan information item state. The constructor receives the views positionally
 * and assigns them to descriptive fields. The static inflate methods load the plan information
 * layout through the data binding library, and subclasses implement the setters.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostYourPlanInformationItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public abstract class ItemYourPlanInformationBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconImageView;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView coverageDatesValueTextView;
    @NonNull
    public final TextView noCoverageDatesTextView;
    @NonNull
    public final TextView subscriberVisibilityTextView;
    @NonNull
    public final TextView coveredMembersTextView;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView coveragePlanNameTextView;
    @NonNull
    public final TextView mrnLabelTextView;
    @NonNull
    public final TextView mrnTextView;
    @NonNull
    public final TextView primaryMembersLabelTextView;
    @NonNull
    public final TextView primaryMembersTextView;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView whoIsCoveredTitleTextView;
    @NonNull
    public final TextView subscriberNameTextView;
    @NonNull
    public final TextView upcomingPlanStartDateLabelTextView;
    @NonNull
    public final TextView upcomingPlanStartDateTextView;
    @NonNull
    public final View coverageStartDividerView;

    /**
     * Hold the two bound variables. Both setters accept null, so either field may be null.
     */
    public CoverageAndCostsViewModel mViewModel;
    public CoverageAndCostYourPlanInformationItemState mInfoItem;

    /**
     * Parameters are positional and map onto differently named fields. For example, textView2
     * becomes coverageDatesValueTextView, textView13 becomes whoIsCoveredTitleTextView, and
     * dividerView becomes coverageStartDividerView. A subclass must therefore pass views in
     * parameter order, and since most are TextViews, a misordered argument still compiles.
     */
    public ItemYourPlanInformationBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView iconImageView, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, ImageView imageView2, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImageView = iconImageView;
        this.textView1 = textView1;
        this.coverageDatesValueTextView = textView2;
        this.noCoverageDatesTextView = textView3;
        this.subscriberVisibilityTextView = textView4;
        this.coveredMembersTextView = textView5;
        this.imageView2 = imageView2;
        this.textView6 = textView6;
        this.coveragePlanNameTextView = textView7;
        this.mrnLabelTextView = textView8;
        this.mrnTextView = textView9;
        this.primaryMembersLabelTextView = textView10;
        this.primaryMembersTextView = textView11;
        this.textView12 = textView12;
        this.whoIsCoveredTitleTextView = textView13;
        this.subscriberNameTextView = textView14;
        this.upcomingPlanStartDateLabelTextView = textView15;
        this.upcomingPlanStartDateTextView = textView16;
        this.coverageStartDividerView = dividerView;
    }

    public abstract void setViewModel(@Nullable CoverageAndCostsViewModel viewModel);

    public abstract void setInfoItem(@Nullable CoverageAndCostYourPlanInformationItemState infoItem);

    @NonNull
    public static ItemYourPlanInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, passing the default binding component from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemYourPlanInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding the library maps to this layout, typed as this abstract class.
        // attachToRoot decides whether the new view is added to root.
        return ViewDataBinding.<ItemYourPlanInformationBinding>inflateInternal(inflater, R.layout.item_your_plan_information, root, attachToRoot, component);
    }
}
