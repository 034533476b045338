/*
 * Gathers the views of the find-doctor activity layout into final fields. These cover the search
 * input, suggestion list, specialty/facility/doctor sections, filters, regional alert and message,
 * no-results, error and retry states, footer, scroll container and progress view. Three included
 * sub-layouts appear as nested binding objects. The SearchDoctorViewModel sits in a public field,
 * while setViewModel is abstract, so the concrete subclass decides how assigning a model leads to
 * rebinding. inflate resolves find_doctor_activity and returns the binding typed as this class.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.searchDoctor.viewmodel.SearchDoctorViewModel;

public abstract class FindDoctorActivityBinding extends ViewDataBinding {

    public final TextView titleText;
    /**
     * This is a nested binding, not a view, so the views and variables of the included search
     * layout are reached through it.
     */
    public final SearchDoctorBinding searchDoctorBinding;
    public final LinearLayout searchLayout;
    public final RecyclerView suggestionsRecyclerView;
    public final View dividerView;
    public final View bottomDividerView;
    public final RelativeLayout regionalAlertLayout;
    public final LinearLayout filtersLayout;
    public final Button actionButton;
    public final LinearLayout specialtyLayout;
    public final LinearLayout facilityLayout;
    public final LinearLayout doctorLayout;
    public final TextView doctorText;
    /**
     * Like the other nested bindings, headerBinding, searchDoctorBinding2 and footerButtonsBinding
     * each own their included layout's views. They must be given data separately if their layouts
     * declare variables.
     */
    public final SearchDoctorHeaderBinding headerBinding;
    public final SearchDoctorBinding2 searchDoctorBinding2;
    public final TextView subtitleText;
    /**
     * Typed as a plain View, so any view class in the layout can fill this slot.
     */
    public final View emptyView;
    public final FooterButtonsBinding footerButtonsBinding;
    public final TextView errorText;
    public final Button retryButton;
    public final TextView noResultsText;
    public final LinearLayout noResultsLayout;
    public final Button searchButton;
    public final TextView regionalMessageText;
    public final LinearLayout regionalMessageLayout;
    public final Button secondaryButton;
    public final TextView footerText;
    public final LinearLayout footerLayout;
    public final Button footerButton;
    public final ScrollView scrollView;
    public final View progressView;
    public final TextView helpText;

    /**
     * Callers can read this, but they should assign it through setViewModel so the subclass can
     * react.
     */
    public SearchDoctorViewModel viewModel;

    /**
     * The parameter order must match the order in which the concrete subclass passes its mapped
     * views. Swapping two arguments of the same type, such as two LinearLayouts or two Buttons,
     * still compiles but stores the wrong view in each field.
     */
    public FindDoctorActivityBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView titleText, SearchDoctorBinding searchDoctorBinding, LinearLayout searchLayout,
        RecyclerView suggestionsRecyclerView, View dividerView, View bottomDividerView,
        RelativeLayout regionalAlertLayout, LinearLayout filtersLayout, Button actionButton,
        LinearLayout specialtyLayout, LinearLayout facilityLayout, LinearLayout doctorLayout,
        TextView doctorText, SearchDoctorHeaderBinding headerBinding, SearchDoctorBinding2 searchDoctorBinding2,
        TextView subtitleText, View emptyView, FooterButtonsBinding footerButtonsBinding, TextView errorText,
        Button retryButton, TextView noResultsText, LinearLayout noResultsLayout, Button searchButton,
        TextView regionalMessageText, LinearLayout regionalMessageLayout, Button secondaryButton,
        TextView footerText, LinearLayout footerLayout, Button footerButton, ScrollView scrollView,
        View progressView, TextView helpText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.searchDoctorBinding = searchDoctorBinding;
        this.searchLayout = searchLayout;
        this.suggestionsRecyclerView = suggestionsRecyclerView;
        this.dividerView = dividerView;
        this.bottomDividerView = bottomDividerView;
        this.regionalAlertLayout = regionalAlertLayout;
        this.filtersLayout = filtersLayout;
        this.actionButton = actionButton;
        this.specialtyLayout = specialtyLayout;
        this.facilityLayout = facilityLayout;
        this.doctorLayout = doctorLayout;
        this.doctorText = doctorText;
        this.headerBinding = headerBinding;
        this.searchDoctorBinding2 = searchDoctorBinding2;
        this.subtitleText = subtitleText;
        this.emptyView = emptyView;
        this.footerButtonsBinding = footerButtonsBinding;
        this.errorText = errorText;
        this.retryButton = retryButton;
        this.noResultsText = noResultsText;
        this.noResultsLayout = noResultsLayout;
        this.searchButton = searchButton;
        this.regionalMessageText = regionalMessageText;
        this.regionalMessageLayout = regionalMessageLayout;
        this.secondaryButton = secondaryButton;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
        this.footerButton = footerButton;
        this.scrollView = scrollView;
        this.progressView = progressView;
        this.helpText = helpText;
    }

    /**
     * The subclass implements this. Writing the viewModel field directly skips whatever rebinding
     * the subclass performs.
     */
    public abstract void setViewModel(@Nullable SearchDoctorViewModel viewModel);

    @NonNull
    public static FindDoctorActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FindDoctorActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates find_doctor_activity and returns its binding cast to this
        // class. attachToRoot and root behave as in LayoutInflater.inflate.
        return ViewDataBinding.<FindDoctorActivityBinding>inflateInternal(inflater, R.layout.find_doctor_activity, root, attachToRoot, component);
    }
}
