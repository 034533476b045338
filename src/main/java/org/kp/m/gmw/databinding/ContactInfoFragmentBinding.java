/*
 * Declares the views of the fragment_gmw_contact_info layout as final fields, along with the
 * contact-info view model field that the concrete binding reads during binding and clicks. The
 * static inflate methods inflate that layout through ViewDataBinding.inflateInternal and cast the
 * result to this type. Subclasses supply setGmwTaskViewModel to store a model and schedule a
 * rebind.
 */
package org.kp.m.gmw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ContactInfoFragmentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Barrier contactInfoBarrier;
    @NonNull
    public final androidx.cardview.widget.CardView infoCard;
    @NonNull
    public final android.widget.ImageView taskIcon;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton secondaryButton;
    @NonNull
    public final android.widget.TextView taskNumberText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton primaryButton;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView headerText;
    /**
     * This field is public and non-final. ContactInfoBindingImpl writes it in setGmwTaskViewModel
     * and reads it when binding and on clicks. Assigning it directly skips the dirty flag and the
     * rebind request.
     */
    public org.kp.m.gmw.viewmodel.GMWContactInfoViewModel mViewModel;

    public ContactInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier contactInfoBarrier
        , androidx.cardview.widget.CardView infoCard
        , android.widget.ImageView taskIcon
        , android.widget.TextView descriptionText
        , androidx.appcompat.widget.AppCompatButton secondaryButton
        , android.widget.TextView taskNumberText
        , androidx.appcompat.widget.AppCompatButton primaryButton
        , android.widget.TextView statusText
        , android.widget.TextView headerText
    ) {
        // _localFieldCount tells the base class how many observed slots to reserve;
        // ContactInfoBindingImpl passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.contactInfoBarrier = contactInfoBarrier;
        this.infoCard = infoCard;
        this.taskIcon = taskIcon;
        this.descriptionText = descriptionText;
        this.secondaryButton = secondaryButton;
        this.taskNumberText = taskNumberText;
        this.primaryButton = primaryButton;
        this.statusText = statusText;
        this.headerText = headerText;
    }

    public abstract void setGmwTaskViewModel(@Nullable org.kp.m.gmw.viewmodel.GMWContactInfoViewModel viewModel);

    @NonNull
    public static ContactInfoFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers without a DataBindingComponent can
        // use this overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ContactInfoFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only if the binding built for this layout is this type or a subclass.
        // root and attachToRoot are passed through unchanged.
        return (ContactInfoFragmentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, org.kp.m.gmw.R.layout.fragment_gmw_contact_info, root, attachToRoot, component);
    }
}
