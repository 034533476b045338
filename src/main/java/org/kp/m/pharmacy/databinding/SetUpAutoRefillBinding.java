/*
 * Binds one prescription row for the auto refill setup screen from a PrescriptionItemState: days
 * of supply, proxy name, medication name, a remove link, a divider and an included estimates
 * layout. Setters OR bits into dirtyFlags (0x2 for the item state, 0x4 for the view model); 0x1
 * marks a whole-object change in the included binding and 0x8 a full invalidation. executeBindings
 * copies and clears the bits, derives visibility booleans, pushes text, hands the same item state
 * to the included binding and then always runs that binding's own pass. The lifecycle owner,
 * pending checks and invalidation are passed on to the included binding so the two stay in step.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel;
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.PrescriptionItemState;

public class SetUpAutoRefillBinding extends PrescriptionAutoRefillItemBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven binding slots; the include declared at root index 0 puts the estimates layout's
        // binding into slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"item_rx_auto_refill_estimates"}, new int[]{6}, new int[]{R.layout.item_rx_auto_refill_estimates});
        sViewsWithIds = null;
    }

    // views
    public final android.view.View.OnClickListener mCallback;
    // runtime
    public long dirtyFlags = -1L;

    public SetUpAutoRefillBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 is the root, 1 actionText, 2 detailText, 3 titleText, 4 statusText, 5 the
        // divider and 6 the included estimates binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public SetUpAutoRefillBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the included binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (org.kp.m.pharmacy.databinding.ItemRxAutoRefillEstimatesBinding) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[5]);
        this.titleText.setTag(null);
        // Registers the included binding as a contained child so its changes come back through
        // onFieldChange.
        setContainedBinding(this.refillStatusLayout);
        this.detailText.setTag(null);
        this.actionText.setTag(null);
        this.rootLayout.setTag(null);
        this.statusText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // 1 - remove button
        mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((PrescriptionItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((SetUpAutoRefillViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemState(@Nullable PrescriptionItemState itemState) {
        this.itemState = itemState;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    public void setViewModel(@Nullable SetUpAutoRefillViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout observes with the same owner as this row.
        refillStatusLayout.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onChangeIncludedBinding(ItemRxAutoRefillEstimatesBinding IncludedBinding, int fieldId) {
        boolean isBindingChanged = false;
        // Only a whole-object change (BR._all) in the included binding sets bit 0x1; a
        // single-property change returns false and marks nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            isBindingChanged = true;
        }
        return isBindingChanged;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean isBindingChanged = false;
        // Any localFieldId other than 0 returns false.
        switch (localFieldId) {
            case 0: {
                isBindingChanged = onChangeIncludedBinding((ItemRxAutoRefillEstimatesBinding) object, fieldId);
                break;
            }
            default: {
            }
        }
        return isBindingChanged;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also counts as pending when the included binding has its own work queued, even if this
        // binding's flags are clear.
        if (refillStatusLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8 and drops any other bits; mask 0xA still matches, so the item state is
            // re-read. The included binding is invalidated as well.
            dirtyFlags = 0x8L;
        }
        refillStatusLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsInner;
        synchronized (this) {
            dirtyFlagsInner = dirtyFlags;
            // Copying and clearing under the lock keeps bits that a setter sets during this pass
            // for the next pass.
            dirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxItemStateIsSingleItemAndTextViewAndroidVisibleAndroidGONE = false;
        int androidxDatabindingViewDataBindingSafeUnboxItemStateBoldTextColor = 0;
        String itemStateDaysOfSupply = null;
        Boolean itemStateIsDividerRequired = null;
        String itemStateDaysOfSupplyLabel = null;
        String itemStateLastCoPayEstimatedOrCost = null;
        String itemStateRemoveButton = null;
        boolean itemState8accessorZeroempty = false;
        String itemStateEstimatedCostADA = null;
        String itemStateProxyNameLabel = null;
        boolean itemStateIsDividerRequiredAndTextViewAndroidVisibleAndroidGONE = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemStateIsDividerRequired = false;
        String itemStateMedicationName = null;
        String itemStateDaysOfSupplyADA = null;
        String itemStateProxyName = null;
        Boolean itemStateIsSingleItem = null;
        PrescriptionItemState androidxDatabindingViewDataBindingSafeUnboxItemState = itemState;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemState6accessor = false;
        // Mask 0xA matches an item state change (0x2) or a full invalidation (0x8). A change only
        // to the view model (0x4) or the included binding (0x1) skips this block.
        if ((dirtyFlagsInner & 0xAL) != 0) {
            if (androidxDatabindingViewDataBindingSafeUnboxItemState != null) {
                itemStateDaysOfSupply = androidxDatabindingViewDataBindingSafeUnboxItemState.getDaysOfSupply();
                itemStateDaysOfSupplyLabel = androidxDatabindingViewDataBindingSafeUnboxItemState.getDaysOfSupplyLabel();
                androidxDatabindingViewDataBindingSafeUnboxItemStateBoldTextColor = androidxDatabindingViewDataBindingSafeUnboxItemState.getBoldTextColor();
                itemStateLastCoPayEstimatedOrCost = androidxDatabindingViewDataBindingSafeUnboxItemState.getLastCoPayEstimatedOrCost();
                itemStateRemoveButton = androidxDatabindingViewDataBindingSafeUnboxItemState.getRemoveButton();
                itemStateEstimatedCostADA = androidxDatabindingViewDataBindingSafeUnboxItemState.getEstimatedCostADA();
                itemStateProxyNameLabel = androidxDatabindingViewDataBindingSafeUnboxItemState.getProxyNameLabel();
                itemStateIsDividerRequired = androidxDatabindingViewDataBindingSafeUnboxItemState.isDividerRequired();
                itemStateMedicationName = androidxDatabindingViewDataBindingSafeUnboxItemState.getMedicationName();
                itemStateDaysOfSupplyADA = androidxDatabindingViewDataBindingSafeUnboxItemState.getDaysOfSupplyADA();
                itemStateProxyName = androidxDatabindingViewDataBindingSafeUnboxItemState.getProxyName();
                itemStateIsSingleItem = androidxDatabindingViewDataBindingSafeUnboxItemState.isSingleItemPresent();
            }
            // is local variable item state days of supply are empty
            itemState8accessorZeroempty = (itemStateDaysOfSupply) != (null) ? itemStateDaysOfSupply.isEmpty() : false;
            // safeUnbox turns a null Boolean into false, so a missing divider flag hides the
            // divider.
            androidxDatabindingViewDataBindingSafeUnboxItemStateIsDividerRequired = safeUnbox(itemStateIsDividerRequired);
            boolean androidxDatabindingViewDataBindingSafeUnboxItemStateIsSingleItem = safeUnbox(itemStateIsSingleItem);
            // A null cost leaves this false, which the negation below turns into showing the
            // estimates layout; only an empty string hides it.
            if (itemStateLastCoPayEstimatedOrCost != null) {
                // is local variable item state last co pay estimated or cost are empty
                androidxDatabindingViewDataBindingSafeUnboxItemState6accessor = itemStateLastCoPayEstimatedOrCost.isEmpty();
            }
            // is text view visible using direct function of view
            itemStateIsDividerRequiredAndTextViewAndroidVisibleAndroidGONE = !itemState8accessorZeroempty;
            androidxDatabindingViewDataBindingSafeUnboxItemState6accessor = !androidxDatabindingViewDataBindingSafeUnboxItemState6accessor;
            // the remove button is shown only when more than one item is present
            androidxDatabindingViewDataBindingSafeUnboxItemStateIsSingleItemAndTextViewAndroidVisibleAndroidGONE = safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxItemStateIsSingleItem);
        }
        if ((dirtyFlagsInner & 0xAL) != 0) {
            // Content descriptions are set only when the build SDK level is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                titleText.setContentDescription(itemStateDaysOfSupplyADA);         // ada
                // The description goes on the root of the included estimates layout, not on a view
                // of this layout.
                refillStatusLayout.getRoot().setContentDescription(itemStateEstimatedCostADA); //ada
            }
            // use dataBinding API to set text view visible using direct function of view
            ViewBindingsKt.setVisibleOrGone(titleText, itemStateIsDividerRequiredAndTextViewAndroidVisibleAndroidGONE);
            // The label and value are styled with the item's bold color; with a null item state
            // both strings are null and the color is 0.
            PharmacyBindingAdapters.setPartialBoldText(titleText, itemStateDaysOfSupplyLabel, itemStateDaysOfSupply, androidxDatabindingViewDataBindingSafeUnboxItemStateBoldTextColor);
            // The included binding gets the same item state, possibly null; its own pass runs at
            // the end of this method.
            refillStatusLayout.setItemState(androidxDatabindingViewDataBindingSafeUnboxItemState);
            ViewBindingsKt.setVisibleOrGone(refillStatusLayout.getRoot(), androidxDatabindingViewDataBindingSafeUnboxItemState6accessor);
            PharmacyBindingAdapters.setPartialBoldText(detailText, itemStateProxyNameLabel, itemStateProxyName, androidxDatabindingViewDataBindingSafeUnboxItemStateBoldTextColor);
            // The medication name goes to actionText and the remove label to statusText, which is
            // also the view that takes the remove click.
            TextViewBindingAdapter.setText(actionText, itemStateMedicationName);
            TextViewBindingAdapter.setText(statusText, itemStateRemoveButton);
            ViewBindingsKt.setVisibleOrGone(statusText, androidxDatabindingViewDataBindingSafeUnboxItemStateIsSingleItemAndTextViewAndroidVisibleAndroidGONE);
            ViewBindingsKt.setVisibleOrGone(divider, androidxDatabindingViewDataBindingSafeUnboxItemStateIsDividerRequired);
        }
        if ((dirtyFlagsInner & 0x8L) != 0) {
            // The listener is attached only on a full invalidation; each click reads the current
            // state.
            statusText.setOnClickListener(mCallback);
        }
        // Runs on every pass, so included-binding changes flagged only by 0x1 are still applied
        // when nothing in this row is rebound.
        executeBindingsOn(refillStatusLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg0) {
        boolean viewModelShouldOnRemoveButtonClick = false;
        // The item state and view model are read when the tap arrives; the call happens only when
        // both are non-null, and it passes the item's rx number.
        PrescriptionItemState itemState1 = itemState;
        SetUpAutoRefillViewModel viewModel1 = viewModel;
        //verification of null
        viewModelShouldOnRemoveButtonClick = (viewModel1) != (null);
        boolean itemStateIsExemptItem = (itemState1) != (null);
        if ((viewModelShouldOnRemoveButtonClick) && (itemStateIsExemptItem)) {
            // viewModel on Remove Button click
            viewModel1.onRemoveButtonClick(itemState1.getRxNumber());
        }
    }
}
