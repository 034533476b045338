/*
 * Declares the binding holder for an appointment slot row. It keeps final references to the row's
 * image, labels, status texts, dividers, start guideline and a DotProgressIndicator, plus nullable
 * slots for the slot list view model and the slot detail item state. Both static inflate overloads
 * end in ViewDataBinding.inflateInternal with the item_appointment_slot layout. Because the class
 * is abstract, callers always get back a concrete subclass. The constructor only stores the views
 * it is handed.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.DotProgressIndicator;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlotListViewModel;
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.SlotDetailItemState;

public abstract class AppointmentSlotItemBinding extends ViewDataBinding {

    /**
     * The view fields are fixed at construction and never reassigned, so a view swapped in the
     * layout needs a new binding instance.
     */
    public final ImageView slotImage;
    public final TextView startLabel;
    public final Guideline startGuideline;
    public final TextView endLabel;
    public final DotProgressIndicator progressIndicator;
    public final TextView firstStatusText;
    public final TextView statusText;
    public final View dividerTop;
    public final TextView detailText;
    public final View dividerBottom;

    /**
     * Neither bound object is set anywhere in this class, so each stays null until a caller
     * assigns it directly.
     */
    @Nullable
    public AppointmentSlotListViewModel viewModel;
    @Nullable
    public SlotDetailItemState itemState;

    /**
     * Inflate layout and bind
     */
    @NonNull
    public static AppointmentSlotItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup viewGroup, boolean attachToRoot) {

        // Passes along whatever default DataBindingComponent the app registered with
        // DataBindingUtil, then goes through the four-argument overload.
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated
    @NonNull
    public static AppointmentSlotItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {

        // With attachToRoot true, the inflated row is added to viewGroup. With false, viewGroup
        // only supplies layout parameters, and the caller, such as a RecyclerView adapter,
        // attaches the row itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_appointment_slot, viewGroup, attachToRoot, component);

    }

    /**
     * The first three arguments go unchanged to ViewDataBinding. The ten views after them must
     * arrive in the listed order, because each one is stored into its field without any check.
     */
    public AppointmentSlotItemBinding(Object fieldId, View targetView, int localFieldCount,
                                         ImageView slotImage, TextView startLabel, Guideline startGuideline,
                                         TextView endLabel, DotProgressIndicator progressIndicator, TextView firstStatusText, TextView statusText, View dividerTop, TextView detailText, View dividerBottom) {

        super(fieldId, targetView, localFieldCount);
        this.slotImage = slotImage;
        this.startLabel = startLabel;
        this.startGuideline = startGuideline;
        this.endLabel = endLabel;
        this.progressIndicator = progressIndicator;
        this.firstStatusText = firstStatusText;
        this.statusText = statusText;
        this.dividerTop = dividerTop;
        this.detailText = detailText;
        this.dividerBottom = dividerBottom;
    }

}
