/*
 * Abstract holder for the seven views of the other-clinician-slots-unavailable item: title,
 * message, action text, icon, divider, slots view and a ConstraintLayout Group. Subclasses must
 * implement setViewModel. getViewModel only returns the mViewModel field. inflate creates the
 * concrete binding for item_how_can_we_help_you_other_clinician_slots_unavailable through
 * inflateInternal and casts it to this type.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouOtherClinicianSlotsUnavailableItemState;

public abstract class ItemHowCanWeHelpYouOtherClinicianSlotsUnavailableBinding extends ViewDataBinding {
    public final TextView actionText;
    public final AppCompatTextView titleText;
    public final TextView messageText;
    public final View divider;
    public final View slotsView;
    /**
     * A ConstraintLayout Group applies its visibility to all views it references, so changing
     * slotsGroup changes every view it lists together.
     */
    public final Group slotsGroup;
    public final ImageView iconView;

    public HowCanWeHelpYouViewModel mViewModel;
    public HowCanWeHelpYouOtherClinicianSlotsUnavailableItemState mItemState;

    /**
     * The views arrive in a different order from the field declarations. titleText comes first and
     * actionText comes last, after iconView.
     */
    public ItemHowCanWeHelpYouOtherClinicianSlotsUnavailableBinding(Object bindingComponent, View view, int localFieldCount, AppCompatTextView titleText, TextView messageText, View divider, View slotsView, Group slotsGroup, ImageView iconView, TextView actionText) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
        this.divider = divider;
        this.slotsView = slotsView;
        this.slotsGroup = slotsGroup;
        this.iconView = iconView;
        this.actionText = actionText;
    }

    /**
     * Each concrete binding decides how storing the view model marks itself dirty and triggers a
     * rebind.
     */
    public abstract void setViewModel(@Nullable HowCanWeHelpYouViewModel viewModel);

  /**
   * Returns whatever was last stored in mViewModel, which is null until a view model is assigned.
   */
  @Nullable public HowCanWeHelpYouViewModel getViewModel() { return mViewModel; }

    @NonNull
    public static ItemHowCanWeHelpYouOtherClinicianSlotsUnavailableBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Delegates to the four-argument overload with the global default component.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHowCanWeHelpYouOtherClinicianSlotsUnavailableBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is true, the inflated root is also added to viewGroup. The binding's
        // root is the inflated layout root either way.
        return (ItemHowCanWeHelpYouOtherClinicianSlotsUnavailableBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_how_can_we_help_you_other_clinician_slots_unavailable, viewGroup, attachToParent, bindingComponent);
    }
}
