/*
 * Data-binding base for the on-prem care gap card on the home screen. It exposes an icon,
 * greeting, title, subtitle and footer text, plus two ViewStubProxy slots for content that is
 * inflated only when needed. The card is driven by an OnPremCareGapUiModel and the HomeViewModel,
 * which the getters return as currently set.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import org.kp.app.R;
import org.kp.m.dashboard.greeting.view.GreetingTextView;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public abstract class ItemHomeOnPremCareGapBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final GreetingTextView greetingView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * The two ViewStubProxy fields wrap stubs whose content exists only after the stub is
     * inflated, so check the proxy before touching what it holds.
     */
    @NonNull
    public final ViewStubProxy firstStub;
    @NonNull
    public final ViewStubProxy secondStub;

    public DashboardUiModel.OnPremCareGapUiModel mOnPremCareGapItem;
    public HomeViewModel mViewModel;

    /**
     * The constructor order (icon, greeting, title, subtitle, both stubs, footer) differs from the
     * field declaration order. Callers must follow the constructor, because the three TextViews
     * and the two stubs have matching types.
     */
    public ItemHomeOnPremCareGapBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, GreetingTextView greetingView, TextView titleText, TextView subtitleText, ViewStubProxy firstStub, ViewStubProxy secondStub, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.greetingView = greetingView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstStub = firstStub;
        this.secondStub = secondStub;
        this.footerText = footerText;
    }

    /**
     * Returns the field as it stands, so it is null until a view model has been assigned.
     */
    @Nullable
    public HomeViewModel getViewModel() { return mViewModel; }

    /**
     * Returns the current card model, or null before one is set.
     */
    @Nullable
    public DashboardUiModel.OnPremCareGapUiModel getOnPremCareGapItem() { return mOnPremCareGapItem; }

    @NonNull
    public static ItemHomeOnPremCareGapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument inflate with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeOnPremCareGapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_home_on_prem_care_gap through inflateInternal and returns it typed as this
        // binding.
        return ViewDataBinding.<ItemHomeOnPremCareGapBinding>inflateInternal(inflater, R.layout.item_home_on_prem_care_gap, root, attachToRoot, component);
    }
}
