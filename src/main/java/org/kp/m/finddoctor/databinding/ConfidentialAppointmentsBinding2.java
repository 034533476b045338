/*
 * Holds the views of the confidential appointments screen, a scroll view, a header text, a nested
 * confidential-appointments binding and two buttons, plus the screen's view model and view state.
 * It has no inflate helper, so instances are created elsewhere through the data binding library.
 * Both binding variables are written only by the abstract setters and read back by plain getters.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.enterprisebooking.confidentialappointments.viewmodel.ConfidentialAppointmentsViewModel;
import org.kp.m.finddoctor.enterprisebooking.confidentialappointments.viewmodel.ConfidentialAppointmentsViewState;

public abstract class ConfidentialAppointmentsBinding2 extends ViewDataBinding {

    @NonNull
    public final NestedScrollView confidentialScrollView;
    @NonNull
    public final TextView confirmedHeaderText;
    /**
     * A child binding, so the included layout's own views are reached through this field rather
     * than by looking them up.
     */
    @NonNull
    public final ConfidentialAppointmentsBinding includeLayoutConfidential;
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatButton secondaryButton;
    /**
     * Both variables start null and are filled by the concrete setters; the getters return
     * whatever was last stored.
     */
    public ConfidentialAppointmentsViewModel mViewModel;
    public ConfidentialAppointmentsViewState mState;

    /**
     * Fields are filled by argument position, not by parameter name: the NestedScrollView becomes
     * confidentialScrollView, the TextView confirmedHeaderText, the
     * ConfidentialAppointmentsBinding includeLayoutConfidential, and the two buttons primaryButton
     * and then secondaryButton.
     */
    public ConfidentialAppointmentsBinding2(Object localFieldCount,
            View root,
            int scrollViewConfidential,
            NestedScrollView confidentialScrollView,
            TextView linearLayout,
            ConfidentialAppointmentsBinding confirmedHeaderText,
            AppCompatButton includeLayoutConfidential,
            AppCompatButton primaryButton) {
        super(localFieldCount, root, scrollViewConfidential);
        this.confidentialScrollView = confidentialScrollView;
        this.confirmedHeaderText = linearLayout;
        this.includeLayoutConfidential = confirmedHeaderText;
        this.primaryButton = includeLayoutConfidential;
        this.secondaryButton = primaryButton;
    }

    /**
     * Implemented by the concrete subclass, which stores the state in mState so that getState can
     * return it.
     */
    public abstract void setState(@Nullable ConfidentialAppointmentsViewState state);

  @Nullable public ConfidentialAppointmentsViewState getState() { return mState; }

    public abstract void setViewModel(@Nullable ConfidentialAppointmentsViewModel viewModel);

  @Nullable public ConfidentialAppointmentsViewModel getViewModel() { return mViewModel; }
}
