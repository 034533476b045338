/*
 * Wires a row of three appointment action buttons inside a chip group to an
 * AppointmentListViewModel and an AppointmentMedicalAndLabState. Each setter stores its variable,
 * sets a dirty bit and requests a rebind. executeBindings then copies and clears mDirtyFlags under
 * the object lock and does only the work those bits call for. Click listeners are attached on the
 * initial-binding pass and route through _internalCallbackOnClick by source id. Because the
 * current viewModel is read at click time, swapping the view model needs no rebind, while button
 * visibility follows the item state's health-class and more-button flags.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel;
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.AppointmentMedicalAndLabState;
import org.kp.m.appts.generated.callback.ClickCallback;
import org.kp.mobile.core.ViewBindingsKt;

/**
 * Extends a button binding that holds the chip group, the three buttons, itemState and viewModel;
 * as ClickHandler it receives every click from its own ClickCallback listeners.
 */
public class AppointmentActionsBinding extends NewScalMedicalAppointmentButtonBinding implements ClickCallback.ClickHandler {

    /**
     * There are no included layouts and no views found by id alone, so mapBindings locates all
     * four views through their binding tags.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;

    // listeners
    public final View.OnClickListener healthClassClickListener;
    /**
     * Each listener is a ClickCallback that carries a source id for _internalCallbackOnClick to
     * switch on: 2 for health class, 3 for more options and 1 for medical and lab.
     */
    public final View.OnClickListener moreOptionsClickListener;
    public final View.OnClickListener medicalAndLabClickListener;

    public AppointmentActionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the chip group at index 0 and the three buttons at indices 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AppointmentActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. Index 2 becomes the
        // primary button and index 1 the secondary, so the slot order differs from the button
        // order.
        super(bindingComponent, root, 0
            , (ChipGroup) bindings[0]
            , (AppCompatButton) bindings[2]
            , (AppCompatButton) bindings[1]
            , (AppCompatButton) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find each view, then setRootTag links
        // the root view back to this binding.
        this.chipGroup.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        setRootTag(root);
        // listeners
        healthClassClickListener = new ClickCallback(this, 2);
        moreOptionsClickListener = new ClickCallback(this, 3);
        medicalAndLabClickListener = new ClickCallback(this, 1);
        // Field initializers have already run after super returned, so this replaces the all-ones
        // start value of mDirtyFlags with the initial-pass bit and schedules the first binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, yet this is a full pass, because both masks in
                // executeBindings (0x4 and 0x5) contain that bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; this layout has no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable was not taken; a value of
        // the wrong type fails the cast with ClassCastException.
        if (AppointmentsBR.itemState == variableId) {
            setItemState((AppointmentMedicalAndLabState) variable);
        }
        else if (AppointmentsBR.viewModel == variableId) {
            setViewModel((AppointmentListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemState(@Nullable AppointmentMedicalAndLabState ItemState) {
        this.itemState = ItemState;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings re-read the item state's flags and reapply
            // button visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(AppointmentsBR.itemState);
        super.requestRebind();
    }
    public void setViewModel(@Nullable AppointmentListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 matches neither mask in executeBindings, so it changes no view; the view
            // model is only read when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(AppointmentsBR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running at the same time either lands
        // in this pass or sets bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field itemState
        AppointmentMedicalAndLabState ItemState = itemState;
        boolean ItemStateIsHealthClassEntitled = false;
        boolean ItemStateIsMoreButtonRequired = false;

        // Example: calling setItemState and setViewModel before a rebind leaves 0x3. Then 0x3 &
        // 0x5 = 0x1, so the flags are re-read, while 0x3 & 0x4 = 0 skips the listener wiring.
        if ((dirtyFlags & 0x5) != 0) {

                // With a null item state both flags stay false, and false is what gets passed for
                // both buttons below.
                if (ItemState != null) {
                    // read itemState.isHealthClassEntitled()
                    ItemStateIsHealthClassEntitled = ItemState.isHealthClassEntitled();
                    // read itemState.isMoreButtonRequired()
                    ItemStateIsMoreButtonRequired = ItemState.isMoreButtonRequired();
                }
        }
        // Listeners are set only on the initial pass. They stay correct because each callback
        // looks up the current view model when clicked.
        if ((dirtyFlags & 0x4) != 0) {

            this.primaryButton.setOnClickListener(healthClassClickListener);
            this.secondaryButton.setOnClickListener(medicalAndLabClickListener);
            this.tertiaryButton.setOnClickListener(moreOptionsClickListener);
        }
        if ((dirtyFlags & 0x5) != 0) {

            // The secondary button has no visibility binding and is not touched here.
            ViewBindingsKt.setVisibleOrGone(this.primaryButton, ItemStateIsHealthClassEntitled);
            ViewBindingsKt.setVisibleOrGone(this.tertiaryButton, ItemStateIsMoreButtonRequired);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each branch re-reads viewModel and skips the call when it is null, so a click before
        // setViewModel, or after it is set to null, does nothing.
        switch (sourceId) {
            // Source id 1 comes from medicalAndLabClickListener, which the secondary button
            // carries.
            case 1: {
                AppointmentListViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onMedicalAndLabAppointmentClick();
                }
                break;
            }
            // Source id 2 is the health class listener on the primary button.
            case 2: {
                AppointmentListViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onHealthClassClick();
                }
                break;
            }
            // Source id 3 is the more options listener on the tertiary button.
            case 3: {
                AppointmentListViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onMoreAppointmentOptionsButtonClick();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 itemState, 0x2 viewModel, 0x4 initial binding
    public long mDirtyFlags = 0xffffffffffffffffL;
}
