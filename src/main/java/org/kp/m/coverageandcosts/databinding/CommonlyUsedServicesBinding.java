/*
 * Declares the views of the commonly used services section: a title and description, four care
 * buttons, a separator and a Flow helper. It also holds the two bound variables, an item state and
 * a view model. A subclass fills the view fields through the constructor and implements the
 * setters, which decide when the views are refreshed.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.viewmodel.BenefitsAndSummaryWithCUSItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public abstract class CommonlyUsedServicesBinding extends ViewDataBinding {

    public final android.widget.TextView subFeatureDescriptionTextView;

    public final android.widget.TextView subFeatureTitleTextView;

    public final androidx.appcompat.widget.AppCompatButton emergencyCareButton;

    public final android.view.View itemSeparator;

    public final androidx.appcompat.widget.AppCompatButton preventiveCareButton;

    public final androidx.appcompat.widget.AppCompatButton urgentCareButton;

    public final androidx.appcompat.widget.AppCompatButton virtualCareButton;

    public final androidx.constraintlayout.helper.widget.Flow virtualFlow;


    /**
     * Item whose sub-feature texts and four service links the subclass reads; it may be null.
     */
    public BenefitsAndSummaryWithCUSItemState mInfoItem;

    /**
     * View model that receives the button clicks; while it is null the subclass ignores clicks.
     */
    public CoverageAndCostsViewModel mViewModel;

    /**
     * Views arrive already cast from the layout mapping, and _localFieldCount is passed straight
     * to ViewDataBinding. The final fields keep these views for the life of the binding.
     */
    public CommonlyUsedServicesBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView subFeatureDescriptionTextView
            , android.widget.TextView subFeatureTitleTextView
            , androidx.appcompat.widget.AppCompatButton emergencyCareButton
            , android.view.View itemSeparator
            , androidx.appcompat.widget.AppCompatButton preventiveCareButton
            , androidx.appcompat.widget.AppCompatButton urgentCareButton
            , androidx.appcompat.widget.AppCompatButton virtualCareButton
            , androidx.constraintlayout.helper.widget.Flow virtualFlow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subFeatureDescriptionTextView = subFeatureDescriptionTextView;
        this.subFeatureTitleTextView = subFeatureTitleTextView;
        this.emergencyCareButton = emergencyCareButton;
        this.itemSeparator = itemSeparator;
        this.preventiveCareButton = preventiveCareButton;
        this.urgentCareButton = urgentCareButton;
        this.virtualCareButton = virtualCareButton;
        this.virtualFlow = virtualFlow;
    }

    /**
     * The implementation stores the item and schedules a rebind of the texts.
     */
    public abstract void setInfoItem(@Nullable BenefitsAndSummaryWithCUSItemState InfoItem);

    /**
     * The implementation stores the view model that the click callbacks read.
     */
    public abstract void setViewModel(@Nullable CoverageAndCostsViewModel ViewModel);
}
