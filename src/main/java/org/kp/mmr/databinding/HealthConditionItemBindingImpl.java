/*
 * Binds one health-condition row: one text view shows the item state's name, and another is shown
 * or hidden by whether the state has learn-more text and sends its clicks to the view model. Each
 * setter stores its variable, sets a dirty bit and asks for a rebind. executeBindings later takes
 * and clears those bits under the lock and updates only the views the bits cover. Bit 0x1 marks
 * the item state, 0x2 the view model and 0x4 a full invalidation, which is the only case that also
 * attaches the click listener. The view model is read only when a click arrives, so changing it
 * never changes any view.
 */
package org.kp.mmr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.medicalrecords.BR;
import org.kp.m.mmr.generated.callback.CallbackClickListener;

public class HealthConditionItemBindingImpl extends HealthConditionRowBinding implements CallbackClickListener.CallbackClickHandler {

    /**
     * Both tables are null, so mapBindings looks for no included layouts and no views by id, only
     * views it finds by their binding tags.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.view.View.OnClickListener clickListener;
    /**
     * Starts at -1 and is replaced by invalidateAll in the constructor. Every read and write of it
     * is done while holding this object's lock.
     */
    public long dirtyFlags = -1L;

    public HealthConditionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: slot 0 holds the root ConstraintLayout and slots 1 and 2 hold
        // the two text views, filled in the order set by the layout's tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public HealthConditionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is passed to the superclass before bindings[1]. The superclass constructor
        // decides which of its text view fields each one becomes.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
        // Clears the binding tags that mapBindings used to find these views, so the views no
        // longer carry them.
        titleTextView.setTag(null);
        statusTextView.setTag(null);
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // The only listener in this binding, created with source id 1. Each click on it is routed
        // back to _internalCallbackOnClick.
        clickListener = new CallbackClickListener(this, 1);
        // Forces a full first pass, so the listener gets attached and the texts are filled even if
        // no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the bit, because 0x4 alone already opens every branch in
            // executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Compares the id with the generated BR constants and returns false for any id this row
        // doesn't handle. A value of the wrong type makes the cast throw ClassCastException.
        if (BR.mmrItemsHealthConditionItemState == variableId) {
            setMmrItemsHealthConditionItemState((org.kp.m.mmr.mmrItems.viewmodel.itemstate.MMRItemsHealthConditionItemState) variable);
        } else if (BR.mmrItemsViewModel == variableId) {
            setMmrItemsViewModel((org.kp.m.mmr.mmrItems.viewmodel.HealthSummaryViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMmrItemsHealthConditionItemState(@Nullable org.kp.m.mmr.mmrItems.viewmodel.itemstate.MMRItemsHealthConditionItemState MmrItemsHealthConditionItemState) {
        // The field is written outside the lock. Only the dirty bit is guarded, and
        // executeBindings reads the field after taking the bits.
        this.mMmrItemsHealthConditionItemState = MmrItemsHealthConditionItemState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered for this property id. requestRebind then schedules
        // executeBindings rather than running it on the spot.
        notifyPropertyChanged(BR.mmrItemsHealthConditionItemState);
        super.requestRebind();
    }
    public void setMmrItemsViewModel(@Nullable org.kp.m.mmr.mmrItems.viewmodel.HealthSummaryViewModel MmrItemsViewModel) {
        this.mMmrItemsViewModel = MmrItemsViewModel;
        synchronized (this) {
            // Bit 0x2 is outside both masks in executeBindings. A pass caused only by a view-model
            // change therefore clears the flags and leaves every view alone.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mmrItemsViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable fields are tracked and no
        // change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the bits under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String healthConditionItemStateNameLearnMore = null;
        java.lang.String healthConditionItemStateName = null;
        org.kp.m.mmr.mmrItems.viewmodel.itemstate.MMRItemsHealthConditionItemState healthConditionItemState = this.mMmrItemsHealthConditionItemState;
        boolean learnMoreEmpty = false;
        boolean learnMoreVisible = false;

        // 0x5 covers the item-state bit and the full-invalidation bit. Example: after only
        // setMmrItemsHealthConditionItemState the flags are 0x1, so this block and the later 0x5
        // block run but the 0x4 listener block does not.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null state, the name and learn-more text both stay null. The status text
                // is then set to null and the visibility flag ends up true.
                if (healthConditionItemState != null) {
                    // read MMRItemsHealthConditionItemState.name
                    healthConditionItemStateName = healthConditionItemState.getName();
                    // read MMRItemsHealthConditionItemState.learnMore
                    healthConditionItemStateNameLearnMore = healthConditionItemState.getLearnMore();
                }

                // Only a non-null string is tested. An empty string gives learnMoreEmpty true, so
                // the flag handed to setVisibleOrGone becomes false.
                if (healthConditionItemStateNameLearnMore != null) {
                    learnMoreEmpty = healthConditionItemStateNameLearnMore.isEmpty();
                }
                // a missing learn-more text does not count as empty
                learnMoreVisible = !learnMoreEmpty;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is final and the same instance every time, so it only needs to be
            // attached on full invalidation.
            this.titleTextView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Visibility is computed and written in the same pass as the name, because both come
            // from the same item state.
            ViewBindingsKt.setVisibleOrGone(this.titleTextView, learnMoreVisible);
            TextViewBindingAdapter.setText(this.statusTextView, healthConditionItemStateName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        org.kp.m.mmr.mmrItems.viewmodel.itemstate.MMRItemsHealthConditionItemState mmrItemsHealthConditionItemState = mMmrItemsHealthConditionItemState;
        org.kp.m.mmr.mmrItems.viewmodel.HealthSummaryViewModel mmrItemsViewModel = this.mMmrItemsViewModel;
        // mmrItemsViewModel != null
        boolean mmrItemsViewModelJavaLangObjectNull = false;
        // mmrItemsHealthConditionItemState != null
        boolean mmrItemsHealthConditionItemStateJavaLangObjectNull = false;

        mmrItemsViewModelJavaLangObjectNull = (mmrItemsViewModel) != (null);
        mmrItemsHealthConditionItemStateJavaLangObjectNull = (mmrItemsHealthConditionItemState) != (null);
        if (mmrItemsViewModelJavaLangObjectNull) {
            if (mmrItemsHealthConditionItemStateJavaLangObjectNull) {
                mmrItemsViewModel.learnMoreHealthConditionClick(mmrItemsHealthConditionItemState.getLearnMore());
            }
        }
    }
}
