/*
 * Binds one scheduling-unavailable row to an item state and a detail view model; the row is a
 * ConstraintLayout holding a message text, a close button and a separator. Each setter stores its
 * object, sets its dirty bit under the instance lock and asks for a rebind. executeBindings later
 * takes and clears the bits and writes only the affected values. Bit 1 tracks the item state, bit
 * 2 the view model and bit 4 a full invalidation. The message, the close button's content
 * description and the row's visibility follow the item state, while the phone-number linking
 * follows both objects.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.jvm.functions.Function2;

import org.kp.app.R;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsDetailViewModel;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.ButtonNavigationState;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsDetailCardActionsUIModel;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsDetailSchedulingUnavailableRowItemState;
import org.kp.m.dashboard.view.DashboardBindingAdapters;

public class CareGapItemBinding extends CareGapUnavailableRowBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the separator gets an id entry, at slot 3 of the four-slot array that mapBindings
     * fills; the other three slots hold the root, close button and message text found by their
     * tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.separator, 3);
    }

    public final ConstraintLayout root;
    public long mDirtyFlags = -1;

    public CareGapItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CareGapItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView)bindings[2], (AppCompatImageButton)bindings[1], (View)bindings[3]);
        titleText.setTag(null);
        closeButton.setTag(null);
        this.root = ((ConstraintLayout)bindings[0]);
        this.root.setTag(null);
        setRootTag(root);
        // The flags start at -1, with every bit set, and invalidateAll narrows them to 4, so the
        // first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 136 goes to setItemState and 282 to setViewModel; any other id returns false so the
        // caller knows nothing was applied, and a wrong object type for a known id fails at the
        // cast.
        if (136 == variableId) {
            setItemState((DynamicCareGapsDetailSchedulingUnavailableRowItemState) variable);
        } else if (282 == variableId) {
            setViewModel((DynamicCareGapsDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 4 alone satisfies both the 0x5 and 0x7 masks in
            // executeBindings, so every view is refreshed.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void setItemState(@Nullable DynamicCareGapsDetailSchedulingUnavailableRowItemState itemState) {
        this.itemState = itemState;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    public void setViewModel(@Nullable DynamicCareGapsDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a setter that runs while views are
        // being written sets its bit again for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DynamicCareGapsDetailSchedulingUnavailableRowItemState itemState = this.itemState;
        DynamicCareGapsDetailViewModel viewModel = this.viewModel;
        Function2 viewModelOnClickPhoneNumber = null;
        String itemStateCardActionName = null;
        String itemStateSchedulingUnavailableInfo = null;
        ButtonNavigationState itemStateType = null;
        DynamicCareGapsDetailCardActionsUIModel itemStateCardAction = null;

        // 0x7 means any bit; the card action name is read here even when only the view model
        // changed, because autoLinkWithoutUnderline needs it. Example: after setViewModel alone
        // the flags are 2, so 2 & 0x7 is nonzero but 2 & 0x5 is zero.
        if ((dirtyFlags & 0x7L) != 0) {


            if (itemState != null) {
                // read itemState.cardAction
                itemStateCardAction = itemState.getCardAction();
            }
            if (viewModel != null) {
                // read viewModel.onClickPhoneNumber
                viewModelOnClickPhoneNumber = viewModel.getOnClickPhoneNumber();
            }


            if (itemStateCardAction != null) {
                // read itemState.cardAction.name
                itemStateCardActionName = itemStateCardAction.getName();
            }


            // Type and message are read only when bit 1 or 4 is set, the only case in which they
            // are written to views below.
            if (((dirtyFlags & 0x5L) != 0) && (itemState != null)) {
                // read itemState.type
                itemStateType = itemState.getType();
                // read itemState.schedulingUnavailableInfo
                itemStateSchedulingUnavailableInfo = itemState.getSchedulingUnavailableInfo();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, itemStateSchedulingUnavailableInfo);
            DashboardBindingAdapters.setDynamicContentDescription(this.closeButton, itemStateType, itemStateCardActionName);
            // With a null item state all three values stay null, so the message is cleared and
            // null is handed to the visibility and description adapters.
            ViewBindingsKt.setVisibleOrGone(this.root, itemStateSchedulingUnavailableInfo);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for a change to either variable, after the text write above in the same pass,
            // and is handed the view model's phone-number click handler together with the card
            // action name.
            ViewBindingsKt.autoLinkWithoutUnderline(this.titleText, viewModelOnClickPhoneNumber, itemStateCardActionName);
        }
    }

}
