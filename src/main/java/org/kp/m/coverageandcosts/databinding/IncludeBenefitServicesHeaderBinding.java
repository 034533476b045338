/*
 * Binds the benefit-services header layout and exposes its title and subtitle text views as final
 * fields. The static inflate methods build the view tree from that layout resource and return this
 * binding. Data reaches it through two abstract setters, one taking a CoverageItemState and one a
 * BenefitsSummaryViewModel.
 */
package org.kp.m.coverageandcosts.databinding;

import org.kp.m.coverageandcosts.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.viewmodel.BenefitsSummaryViewModel;
import org.kp.m.coverageandcosts.viewmodel.CoverageItemState;

/**
 * Data Binding class for include_benefit_services_header.xml
 */
public abstract class IncludeBenefitServicesHeaderBinding extends ViewDataBinding {
    /**
     * Not final and null until assigned. It is the only model field here, since no field is
     * declared for the CoverageItemState.
     */
    public BenefitsSummaryViewModel mViewModel;
    public final TextView titleText;
    public final TextView subtitleText;
    @NonNull
    public static IncludeBenefitServicesHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so callers without a custom component can
        // use this shorter form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeBenefitServicesHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root,
                                                boolean attachToRoot,
                                                @Nullable Object _bindingComponent) {
        // Inflates by resource id, which ties this binding to include_benefit_services_header. The
        // type argument fixes the returned type.
        return ViewDataBinding.<IncludeBenefitServicesHeaderBinding>inflateInternal(inflater, R.layout.include_benefit_services_header, root, attachToRoot, _bindingComponent);
    }

    public IncludeBenefitServicesHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                         TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setDataModel(@Nullable CoverageItemState viewModel);

    public abstract void setViewModel(@Nullable BenefitsSummaryViewModel viewModel);
}
