/*
 * Declares the views of the fragment_gmw_primary_care_doctor layout as final fields, including the
 * binding object of an included task-item layout, plus a PrimaryCareDoctorViewModel field. The
 * static inflate methods inflate that layout through ViewDataBinding.inflateInternal and cast the
 * result to this type. The abstract setGmwViewModel is the hook a concrete binding uses to accept
 * a model.
 */
package org.kp.m.gmw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PrimaryCareDoctorBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView doctorCard;
    /**
     * This holds a GmwTaskItemBinding rather than a view, so the included layout's views are
     * reached through that binding's own fields.
     */
    @NonNull
    public final org.kp.m.gmw.databinding.GmwTaskItemBinding includedTaskBinding;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier doctorBarrier;
    @NonNull
    public final android.widget.ImageView doctorImage;
    @NonNull
    public final android.widget.TextView doctorNameText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton primaryButton;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView detailText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton secondaryButton;
    @NonNull
    public final android.widget.TextView phoneText;
    @NonNull
    public final android.widget.TextView addressText;
    /**
     * This field is public and non-final; assigning it directly does not go through
     * setGmwViewModel.
     */
    public org.kp.m.gmw.viewmodel.PrimaryCareDoctorViewModel mViewModel;

    public PrimaryCareDoctorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView doctorCard
        , org.kp.m.gmw.databinding.GmwTaskItemBinding includedTaskBinding
        , androidx.constraintlayout.widget.Barrier doctorBarrier
        , android.widget.ImageView doctorImage
        , android.widget.TextView doctorNameText
        , androidx.appcompat.widget.AppCompatButton primaryButton
        , android.widget.TextView statusText
        , android.widget.TextView detailText
        , androidx.appcompat.widget.AppCompatButton secondaryButton
        , android.widget.TextView phoneText
        , android.widget.TextView addressText
    ) {
        // _localFieldCount sets how many observed slots the base class reserves for the concrete
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.doctorCard = doctorCard;
        this.includedTaskBinding = includedTaskBinding;
        this.doctorBarrier = doctorBarrier;
        this.doctorImage = doctorImage;
        this.doctorNameText = doctorNameText;
        this.primaryButton = primaryButton;
        this.statusText = statusText;
        this.detailText = detailText;
        this.secondaryButton = secondaryButton;
        this.phoneText = phoneText;
        this.addressText = addressText;
    }

    public abstract void setGmwViewModel(@Nullable org.kp.m.gmw.viewmodel.PrimaryCareDoctorViewModel viewModel);

    @NonNull
    public static PrimaryCareDoctorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component for callers that have none.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PrimaryCareDoctorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the binding built for this layout is this type or a subclass.
        // root and attachToRoot are passed through as given.
        return (PrimaryCareDoctorBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, org.kp.m.gmw.R.layout.fragment_gmw_primary_care_doctor, root, attachToRoot, component);
    }
}
