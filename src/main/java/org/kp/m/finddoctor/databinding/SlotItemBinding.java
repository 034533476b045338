/*
 * Binds a care-team slot item state to a row: type icon, an appointment header taken from the
 * state's care team card, slot time text and a content description on the root layout. setState
 * stores the state, sets bit 1 and requests a rebind. executeBindings takes and clears the bits
 * under the lock and rewrites all four values when bit 1 or the invalidation bit 4 is set.
 * setVariable routes the state and view model ids. No observable is registered, so only setState
 * and invalidateAll start a refresh.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.mobile.core.aem.CareTeamCard;
import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouCareTeamFeatureItemState;

/**
 * Bit 1 is mItemState and bit 4 is full invalidation. The view model has no bit because nothing here
 * reads it.
 */
public class SlotItemBinding extends HowCanWeHelpYouBinding4 {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    /**
     * The -1 start value is overwritten when the constructor calls invalidateAll, which leaves
     * only bit 4.
     */
    public long dirtyFlags = -1L;

    @Override
    public void executeBindings() {
        long flags;
        // Taking and zeroing the bits in one locked step keeps a setState that runs mid-pass for
        // the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HowCanWeHelpYouCareTeamFeatureItemState itemState = this.mItemState;
        // 5 is 1 | 4, so the views refresh on a new mItemState or on a full invalidation.
        long stateFlags = flags & 5;
        String appointmentHeader = null;
        int typeIconId = 0;
        String slotTimeText;
        String adaTextForNextAvailableAppointment;
        if (stateFlags != 0) {
            CareTeamCard careTeamCard;
            // A null mItemState clears both texts and the description, and passes icon id 0.
            if (itemState != null) {
                careTeamCard = itemState.getCareTeamCard();
                slotTimeText = itemState.getSlotTimeText();
                typeIconId = itemState.getGetTypeIconId();
                adaTextForNextAvailableAppointment = itemState.getAdaTextForNextAvailableAppointment();
            } else {
                slotTimeText = null;
                adaTextForNextAvailableAppointment = null;
                typeIconId = 0;
                careTeamCard = null;
            }
            // The header stays null when the mItemState has no care team card.
            if (careTeamCard != null) {
                appointmentHeader = careTeamCard.getAppointmentHeader();
            }
        } else {
            slotTimeText = null;
            adaTextForNextAvailableAppointment = null;
        }
        // Uses the same mask as above, so views are written only when the values were recomputed.
        if (stateFlags != 0) {
            // The icon id is passed through unchanged, including 0 when there is no state, to the
            // shared setImageResource adapter.
            ViewBindingsKt.setImageResource(this.careTeamIcon, typeIconId);
            TextViewBindingAdapter.setText(this.titleText, appointmentHeader);
            TextViewBindingAdapter.setText(this.subtitleText, slotTimeText);
            // View content descriptions exist only from API 4, so older builds skip them.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.rootLayout.setContentDescription(adaTextForNextAvailableAppointment);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 drops a pending bit 1. This is harmless because 4 & 5 still rewrites
            // every view from the current mItemState.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable is registered and there is
        // nothing to handle.
        return false;
    }

    public void setState(@Nullable HowCanWeHelpYouCareTeamFeatureItemState howCanWeHelpYouCareTeamFeatureItemState) {
        this.mItemState = howCanWeHelpYouCareTeamFeatureItemState;
        synchronized (this) {
            // Bit 1 alone gives 1 & 5 = 1, so the next pass rewrites the views from this state,
            // null included.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.state);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts mItemState and mViewModel. Any other id returns false.
        if (BindingVariables.state == variableId) {
            // A value given with the state id that is not a
            // HowCanWeHelpYouCareTeamFeatureItemState fails the cast with ClassCastException.
            setState((HowCanWeHelpYouCareTeamFeatureItemState) variable);
        } else if (BindingVariables.viewModel != variableId) {
            return false;
        } else {
            setViewModel((HowCanWeHelpYouViewModel) variable);
        }
        return true;
    }

    /**
     * Only stores the reference, with no dirty bit and no rebind, since executeBindings never
     * reads mViewModel.
     */
    public void setViewModel(@Nullable HowCanWeHelpYouViewModel howCanWeHelpYouViewModel) {
        this.mViewModel = howCanWeHelpYouViewModel;
    }

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // The arrow has no bound value, so it is found by id and put in slot 4, the last of five.
        VIEW_IDS.put(R.id.right_arrow_imageview, 4);
    }

    public SlotItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // There are five slots: root 0, icon 1, title 2, subtitle 3 and arrow 4, which match the
        // casts in the next constructor.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, INCLUDES, VIEW_IDS));
    }

    public SlotItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[4], (ConstraintLayout) bindings[0]);
        // The markers are cleared only on the four bound views and the root. The arrow, found by
        // id, is left alone.
        this.careTeamIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
