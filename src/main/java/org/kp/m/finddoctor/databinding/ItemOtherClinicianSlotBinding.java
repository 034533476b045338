/*
 * Abstract binding for the item_other_clinician_slot layout. It holds references to the row's text
 * views, icon, divider, start guideline and dot progress indicator, plus two nullable bound
 * variables: an item state and an AppointmentSlotListViewModel. The inflate overloads create an
 * instance from the layout through the data binding library.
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
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.OtherClinicianSlotDetailItemState;

public abstract class ItemOtherClinicianSlotBinding extends ViewDataBinding {

    public final TextView actionText;

    public final TextView detailText;

    public final View divider;

    public final ImageView icon;

    public final TextView locationText;

    @Nullable
    public OtherClinicianSlotDetailItemState itemState;

    public final TextView nameText;

    public final DotProgressIndicator progressIndicator;

    public final TextView statusText;

    public final Guideline startGuideline;

    public final TextView timeText;

    public final TextView titleText;

    @Nullable
    public AppointmentSlotListViewModel viewModel;

    /**
     * The view arguments arrive in layout order, not field order: the first TextView becomes
     * titleText, the second nameText, the third timeText and so on, so callers must pass them in
     * exactly this sequence.
     */
    public ItemOtherClinicianSlotBinding(Object obj, View view, int i, TextView textView, ImageView imageView, TextView textView2, Guideline guideline, TextView textView3, TextView textView4, TextView textView5, DotProgressIndicator dotProgressIndicator, TextView textView6, View view2, TextView textView7) {
        super(obj, view, i);
        this.titleText = textView;
        this.icon = imageView;
        this.nameText = textView2;
        this.startGuideline = guideline;
        this.timeText = textView3;
        this.locationText = textView4;
        this.detailText = textView5;
        this.progressIndicator = dotProgressIndicator;
        this.statusText = textView6;
        this.divider = view2;
        this.actionText = textView7;
    }

    @NonNull
    public static ItemOtherClinicianSlotBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOtherClinicianSlotBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast holds because the library returns the binding class registered for this layout
        // id.
        return (ItemOtherClinicianSlotBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_other_clinician_slot, viewGroup, z, obj);
    }
}
