/*
 * Binds the mobile details part of the auto-refill setup screen. It shows a label, a number, a
 * carrier, a status, a container and a nested SetupAutoRefillBinding2 section, plus a
 * links-and-notes text. That text view is found by id under the root, and all other views come in
 * as constructor arguments. The auto-refill view model and item state fields have no setters here.
 * Instances come from the inflate overloads, which inflate item_setup_auto_refill_mobile_details.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel;
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.SetUpAutoRefillMobileDetailsItemState;

public abstract class SetupAutoRefillMobileDetailsBinding extends ViewDataBinding {
    /**
     * Not a constructor parameter; the constructor resolves it by id from the root view.
     */
    public final androidx.appcompat.widget.AppCompatTextView linkNotesTextView;
    public final AppCompatTextView mobileLabelText;
    /**
     * A nested binding rather than a single view, so its own views are reached through this field.
     */
    public final SetupAutoRefillBinding2 mobileDetailsSection;
    public final AppCompatTextView mobileNumberText;
    public final AppCompatTextView carrierText;
    public final AppCompatTextView statusText;
    public final ConstraintLayout detailsContainer;
    /**
     * The constructor leaves this and itemState null, and nothing here assigns them.
     */
    public SetUpAutoRefillViewModel viewModel;

    public SetUpAutoRefillMobileDetailsItemState itemState;

    /**
     * Apart from the nested binding and the container, every argument is an AppCompatTextView, so
     * their order alone decides which field each fills.
     */
    public SetupAutoRefillMobileDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView mobileLabelText, SetupAutoRefillBinding2 mobileDetailsSection, AppCompatTextView mobileNumberText, AppCompatTextView carrierText, AppCompatTextView statusText, ConstraintLayout detailsContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        // findViewById on the given root returns null if the inflated layout has no view with this
        // id, and the field then stays null.
        this.linkNotesTextView = _root.findViewById(org.kp.m.pharmacy.R.id.link_notes_text_view);
        this.mobileLabelText = mobileLabelText;
        this.mobileDetailsSection = mobileDetailsSection;
        this.mobileNumberText = mobileNumberText;
        this.carrierText = carrierText;
        this.statusText = statusText;
        this.detailsContainer = detailsContainer;

    }

    /**
     * Passes the default binding component to the full overload.
     */
    @NonNull
    public static SetupAutoRefillMobileDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SetupAutoRefillMobileDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_setup_auto_refill_mobile_details, whose ids decide whether
        // linkNotesTextView is found.
        return ViewDataBinding.<SetupAutoRefillMobileDetailsBinding>inflateInternal(inflater, R.layout.item_setup_auto_refill_mobile_details, root, attachToRoot, component);
    }

}
