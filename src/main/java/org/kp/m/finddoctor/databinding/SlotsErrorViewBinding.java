/*
 * Binds an error message for the appointment slot list: an error text, a message text and their
 * container, with the error item state and the slot list view model held as nullable public
 * fields. inflate creates item_slots_error_view through the data binding library. The class
 * declares no setters or rebind logic, so filling the views is left to the concrete subclass or to
 * the caller.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlotListViewModel;
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.ApiErrorItemState;

public abstract class SlotsErrorViewBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView errorText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ConstraintLayout containerLayout;
    /**
     * Unlike the other bindings these are named state and viewModel without a prefix, and nothing
     * in this class assigns them or requests a rebind.
     */
    @Nullable
    public ApiErrorItemState state;
    @Nullable
    public AppointmentSlotListViewModel viewModel;

    /**
     * Stored by position: the AppCompatTextView becomes errorText, the TextView messageText and
     * the ConstraintLayout containerLayout; the int is ViewDataBinding's local field count.
     */
    public SlotsErrorViewBinding(Object localFieldCount,
                                 View root,
                                 int mIvFacilityImage2,
                                 AppCompatTextView mTvFacilityName2,
                                 TextView mTvAddress2,
                                 ConstraintLayout containerLayout) {
        super(localFieldCount, root, mIvFacilityImage2);
        this.errorText = mTvFacilityName2;
        this.messageText = mTvAddress2;
        this.containerLayout = containerLayout;
    }

    @NonNull
    public static SlotsErrorViewBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        // Relies on DataBindingUtil's default component, which can be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SlotsErrorViewBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot,
                                               @Nullable Object component) {
        // With attachToRoot false the error view is returned unattached, with root used only for
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_slots_error_view, root, attachToRoot, component);
    }


}
