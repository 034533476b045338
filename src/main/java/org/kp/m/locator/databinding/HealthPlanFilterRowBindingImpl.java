/*
 * Binds one health plan filter row. The item state supplies the plan name, the checked state and
 * whether the divider shows, and a tap on the check box reports the item to the view model.
 * Setters set bit 1 (item state) or bit 2 (view model) and request a rebind, and invalidateAll
 * sets bit 4. executeBindings clears the flags and reads the item state when bit 1 or 4 is set. It
 * builds exactly one of two accessibility label strings, then applies check state, text, divider
 * visibility and content description. The click listener is attached only on a full rebind and
 * reads both variables at click time.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.locator.BR;
import org.kp.m.locator.R;
import org.kp.m.locator.alllocations.viewmodel.LocatorFilterViewModel;
import org.kp.m.locator.alllocations.viewmodel.itemstate.HealthPlanFilterItemState;
import org.kp.m.locator.generated.callback.ClickCallback;

public class HealthPlanFilterRowBindingImpl extends HealthPlanFilterRowBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    /**
     * A ClickCallback with source id 1 that routes check box taps to _internalCallbackOnClick.
     */
    public final View.OnClickListener checkBoxClickListener;
    public final ConstraintLayout constraintLayout;
    public long dirtyFlags;

    public HealthPlanFilterRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the constraint layout root, 1 the check box and 2 the divider, all
        // located by binding tag, so no id table is needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public HealthPlanFilterRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatCheckedTextView) bindings[1], (View) bindings[2]);
        this.dirtyFlags = -1L;
        this.checkBox.setTag(null);
        this.divider.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        this.checkBoxClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    /**
     * Not declared on the base type. From there it is reachable only through setVariable with
     * BR.itemState.
     */
    public void setItemState(@Nullable HealthPlanFilterItemState healthPlanFilterItemState) {
        this.itemState = healthPlanFilterItemState;
        synchronized (this) {
            // Because executeBindings masks with 5, any item-state change refreshes every row view
            // and both label choices.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LocatorFilterViewModel locatorFilterViewModel) {
        this.viewModel = locatorFilterViewModel;
        synchronized (this) {
            // Bit 2 is never tested in executeBindings; the view model is read only inside the
            // click handler.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 attaches the click listener and, through the mask 5, also runs the item-state
            // pass.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.itemState == variableId) {
            setItemState((HealthPlanFilterItemState) variable);
        } else if (BR.viewModel != variableId) {
            return false;
        } else {
            setViewModel((LocatorFilterViewModel) variable);
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        boolean checkboxState;
        boolean showDivider;
        long updatedFlags;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HealthPlanFilterItemState data = this.itemState;
        String healthPlanNameStr = null;
        long itemStateDirty = dirtyFlags & 5;
        if (itemStateDirty != 0) {
            // A null item state yields an unchecked box, a hidden divider and a null plan name.
            if (data != null) {
                healthPlanNameStr = data.getHealthPlan();
                checkboxState = data.getCheckboxState();
                showDivider = data.getShowDivider();
            } else {
                showDivider = false;
                checkboxState = false;
            }
            if (itemStateDirty != 0) {
                // bit 16 picks the "selected" description, bit 8 the "unselected" one
                if (checkboxState) {
                    // Example: flags 1 with a checked item become 17, so only the selected label
                    // below is formatted; an unchecked item gives 9 and only the unselected label.
                    updatedFlags = dirtyFlags | 16;
                } else {
                    updatedFlags = dirtyFlags | 8;
                }
                dirtyFlags = updatedFlags;
            }
        } else {
            showDivider = false;
            checkboxState = false;
        }
        String healthPlanNameStr2 = null;
        String selectedLabel;
        if ((16 & dirtyFlags) != 0) {
            selectedLabel = this.checkBox.getResources().getString(R.string.filter_type_check_box_access_label_select, healthPlanNameStr);
        } else {
            selectedLabel = null;
        }
        String unselectedLabel;
        if ((dirtyFlags & 8) != 0) {
            unselectedLabel = this.checkBox.getResources().getString(R.string.filter_type_check_box_access_label_unselect, healthPlanNameStr);
        } else {
            unselectedLabel = null;
        }
        long bindDirty = dirtyFlags & 5;
        if (bindDirty != 0) {
            // Exactly one of the two labels was built, the one matching checkboxState, so this
            // picks the non-null one.
            healthPlanNameStr2 = checkboxState ? selectedLabel : unselectedLabel;
        }
        if (bindDirty != 0) {
            this.checkBox.setChecked(checkboxState);
            ViewBindingsKt.setTextOrEmpty(this.checkBox, healthPlanNameStr);
            ViewBindingsKt.setVisibleOrGone(this.divider, showDivider);
            // The content description is applied only when the build SDK level reported by
            // getBuildSdkInt is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.checkBox.setContentDescription(healthPlanNameStr2);
            }
        }
        if ((dirtyFlags & 4) != 0) {
            // Only on bit 4; the listener is a final instance, so later passes have no reason to
            // reattach it.
            this.checkBox.setOnClickListener(this.checkBoxClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both are read when tapped; a null view model makes the tap do nothing, while a null item
        // state is still passed on to onHealthPlanItemClicked.
        HealthPlanFilterItemState healthPlanFilterItemState = this.itemState;
        LocatorFilterViewModel locatorFilterViewModel = this.viewModel;
        boolean isViewModelNotNull = locatorFilterViewModel != null;
        if (isViewModelNotNull) {
            locatorFilterViewModel.onHealthPlanItemClicked(healthPlanFilterItemState);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
