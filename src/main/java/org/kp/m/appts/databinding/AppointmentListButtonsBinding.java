/*
 * Binds the appointment list's button row to an AppointmentsOptionViewState and an
 * AppointmentListViewModel; the row has a chip group, a primary button and a secondary button.
 * Setters mark bits in dirtyFlags and request a rebind. executeBindings uses those bits to show or
 * hide the primary button, and on a full rebind it attaches two ClickCallback listeners. Clicks
 * return through _internalCallbackOnClick, which switches on the callback's source id and calls
 * the view model read at click time.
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
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentsOptionViewState;
import org.kp.m.appts.generated.callback.ClickCallback;
import org.kp.mobile.core.ViewBindingsKt;

public class AppointmentListButtonsBinding extends CreateAppointmentButtonBinding implements ClickCallback.ClickHandler {

    /**
     * Both null: the layout has no includes and no views found by id only, so mapBindings fills
     * its three slots from tagged views.
     */
    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdsByIndex;
    public final View.OnClickListener moreOptionsCallback;
    public final View.OnClickListener newAppointmentCallback;
    /**
     * Bit 1 is the item state, bit 2 the view model and bit 4 a full rebind.
     */
    public long dirtyFlags;

    static {
        includedLayouts = null;
        viewIdsByIndex = null;
    }

    public AppointmentListButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdsByIndex));
    }

    public AppointmentListButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the chip group, slot 2 the primary button and slot 1 the secondary button; the
        // superclass constructor takes them in this order.
        super(bindingComponent, root, 0
                , (ChipGroup) bindings[0]
                , (AppCompatButton) bindings[2]
                , (AppCompatButton) bindings[1]
        );
        this.dirtyFlags = -1L;
        this.chipGroup.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // listeners
        moreOptionsCallback = new ClickCallback(this, 2);
        newAppointmentCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits, since bit 4 alone makes executeBindings redo every
            // view.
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
        if (AppointmentsBR.itemState == variableId) {
            setItemState((AppointmentsOptionViewState) variable);
        } else if (AppointmentsBR.viewModel == variableId) {
            setViewModel((AppointmentListViewModel) variable);
        } else {
            // An unknown id stores nothing and returns false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are registered (0 local fields are passed to
        // the superclass).
        return false;
    }

    public void setItemState(@Nullable AppointmentsOptionViewState ItemState) {
        this.mItemState = ItemState;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(AppointmentsBR.itemState);
        super.requestRebind();
    }

    public void setViewModel(@Nullable AppointmentListViewModel AppointmentListViewModel) {
        this.mViewModel = AppointmentListViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(AppointmentsBR.viewModel);
        // Bit 2 is tested by no mask in executeBindings, so a new view model alone changes no
        // view; clicks read mViewModel directly.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AppointmentsOptionViewState AppointmentListButtonState = this.mItemState;
        boolean AppointmentListButtonStateIsMoreButtonRequired = false;


        // Mask 5 covers a state change or a full rebind; a null state leaves the flag false.
        if ((dirtyFlags & 5L) != 0) {

            if (AppointmentListButtonState != null) {
                // read AppointmentListButtonState.moreButtonRequired
                AppointmentListButtonStateIsMoreButtonRequired = AppointmentListButtonState.isMoreButtonRequired();
            }
        }
        if ((dirtyFlags & 4L) != 0) {

            // The primary button carries the more-options callback (id 2) and the secondary button
            // the new-appointment callback (id 1); both are set only on a full rebind.
            this.primaryButton.setOnClickListener(this.moreOptionsCallback);
            this.secondaryButton.setOnClickListener(this.newAppointmentCallback);
        }
        if ((dirtyFlags & 5L) != 0) {

            // For example, a state whose isMoreButtonRequired returns true passes true here, and a
            // null state passes false.
            ViewBindingsKt.setVisibleOrGone(this.primaryButton, AppointmentListButtonStateIsMoreButtonRequired);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        AppointmentListViewModel viewModel = this.mViewModel;


        // Any other source id does nothing, and a null view model makes either click a no-op.
        switch (sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNewAppointmentButtonClick(false);
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onMoreAppointmentOptionsButtonClick();
                }
                break;
            }
        }
    }
}
