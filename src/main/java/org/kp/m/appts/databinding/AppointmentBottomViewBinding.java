/*
 * Binds a notification-preferences row to a ManageNotificationState and an
 * AppointmentListViewModel; the row has a title text, an action button and the layout around them.
 * Setters store a variable, set a bit in dirtyFlags and request a rebind. executeBindings then
 * takes the flags and zeroes them under the lock, and writes only the views whose bits are set.
 * The button's click goes through a ClickCallback back into _internalCallbackOnClick, which reads
 * the view model at click time, so a view model set after binding still receives clicks.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel;
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.ManageNotificationState;
import org.kp.m.appts.generated.callback.ClickCallback;

@SuppressWarnings("unchecked")
public class AppointmentBottomViewBinding extends NotificationPreferencesItemBinding implements ClickCallback.ClickHandler {

    /**
     * Both null because the layout has no included layouts and no views found by id only, so
     * mapBindings fills its three slots from tagged views alone.
     */
    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdsByIndex;
    // listeners
    public final View.OnClickListener manageNotificationCallback;
    /**
     * Bit 1 marks the state, bit 2 the view model and bit 4 a full rebind; executeBindings tests
     * them with masks such as 5 (state or full rebind).
     */
    public long dirtyFlags;

    static {
        includedLayouts = null;
        viewIdsByIndex = null;
    }

    public AppointmentBottomViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root layout, 1 the title text and 2 the action button,
        // matching the casts in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdsByIndex));
    }

    public AppointmentBottomViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (Button) bindings[2]
                , (ConstraintLayout) bindings[0]
        );
        // Starts with every bit set, then invalidateAll narrows it to bit 4, which every mask in
        // executeBindings includes.
        this.dirtyFlags = -1L;
        // Tags are cleared so the views no longer carry the binding markers that mapBindings used
        // to find them.
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        manageNotificationCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the pending bits, since bit 4 alone makes executeBindings
            // redo every view.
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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (AppointmentsBR.bottomViewState == variableId) {
            setBottomViewState((ManageNotificationState) variable);
        } else if (AppointmentsBR.viewModel == variableId) {
            setViewModel((AppointmentListViewModel) variable);
        } else {
            // An unknown id stores nothing and returns false, so the caller knows this binding
            // does not hold that variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (the superclass call passes 0 local fields), so there is
        // no field change to react to.
        return false;
    }

    public void setBottomViewState(@Nullable ManageNotificationState BottomViewState) {
        this.mItemState = BottomViewState;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(AppointmentsBR.bottomViewState);
        super.requestRebind();
    }

    public void setViewModel(@Nullable AppointmentListViewModel AppointmentListViewModel) {
        this.mViewModel = AppointmentListViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(AppointmentsBR.viewModel);
        // Bit 2 matches no mask in executeBindings, so a new view model alone changes no view; the
        // click handler reads the field directly.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ManageNotificationState bottomViewState = this.mItemState;
        String bottomViewStateManageNotificationDescription = null;
        String bottomViewStateBottomDescription = null;
        String bottomViewStateManageNotification = null;


        // Mask 5 means the state changed or a full rebind is pending; with a null state all three
        // strings stay null and are bound as null.
        if ((dirtyFlags & 5L) != 0) {

            if (bottomViewState != null) {
                // read bottomViewState.manageNotificationDescription
                bottomViewStateManageNotificationDescription = bottomViewState.getManageNotificationDescription();
                // read bottomViewState.bottomDescription
                bottomViewStateBottomDescription = bottomViewState.getBottomDescription();
                // read bottomViewState.manageNotification
                bottomViewStateManageNotification = bottomViewState.getManageNotification();
            }
        }
        if ((dirtyFlags & 4L) != 0) {

            // The listener is attached only on a full rebind (bit 4), since it never changes.
            this.actionButton.setOnClickListener(this.manageNotificationCallback);
        }
        if ((dirtyFlags & 5L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, bottomViewStateBottomDescription);
            TextViewBindingAdapter.setText(this.actionButton, bottomViewStateManageNotification);
            // The content description is set only when the build SDK reports 4 or higher.
            if (getBuildSdkInt() >= 4) {
                // api target 4

                this.actionButton.setContentDescription(bottomViewStateManageNotificationDescription);
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        AppointmentListViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // A null view model makes the click a no-op.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.navigateToAppointmentNotificationPreferences(false);
        }
    }
}
