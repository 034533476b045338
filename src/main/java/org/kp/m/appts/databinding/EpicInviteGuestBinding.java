/*
 * Keeps an icon, a text view and a button in step with the invite guest model held in the view
 * model's view state LiveData, and sends clicks on the enclosing layout back to the view model.
 * Setting the view model or a change in the LiveData sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits, points its observation at the current
 * LiveData and copies the model's icon, title and visibility onto the views. Only a full rebind
 * attaches the click listener, and a click reads the LiveData's value at the moment it happens.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewState;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentInviteGuestModel;
import org.kp.m.appts.generated.callback.ClickCallback;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.viewmodel.BaseViewModel2;

public class EpicInviteGuestBinding extends EpicAppointmentDetailsBinding implements ClickCallback.ClickHandler {

    /**
     * With no included layouts and a null id map, every one of the four views must be found
     * through its binding tag.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    public final ConstraintLayout inviteGuestLayout;
    public final View.OnClickListener clickCallback;
    // Bits: 0x1 view state changed, 0x2 view model set, 0x4 full rebind
    public long mDirtyFlags;

    public EpicInviteGuestBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the root. The other constructor reads slot 0 as
        // the layout and slots 1 to 3 as the icon, the text view and the button.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public EpicInviteGuestBinding(DataBindingComponent dataBindingComponent, View localFieldId, Object[] localizedTextResourceId) {
        // The 1 is the count of observed fields. Its single slot 0 holds the view state LiveData,
        // which is why onFieldChange handles only case 0.
        super(dataBindingComponent, localFieldId, 1
                , (ImageView) localizedTextResourceId[1], (TextView) localizedTextResourceId[2], (ImageButton) localizedTextResourceId[3]
        );
        mDirtyFlags = -1L;
        this.icon.setTag(null);
        this.textView.setTag(null);
        this.button.setTag(null);
        this.inviteGuestLayout = (ConstraintLayout) localizedTextResourceId[0];
        this.inviteGuestLayout.setTag(null);
        setRootTag(localFieldId);
        clickCallback = new ClickCallback(this, 1);
        // This replaces the -1 set above with exactly 0x4, which still selects every branch of
        // executeBindings, so the first pass binds all values and the listener.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The view model and its current state are read at click time, not taken from the last
        // bind. A null at any step (view model, LiveData or value) drops the click without a call.
        EpicAppointmentDetailsViewModel viewModel = epicAppointmentDetailsViewModel;
        boolean z = viewModel != null;
        if (z) {
            LiveData<?> viewState = viewModel.getViewState();
            if (viewState != null) {
                EpicAppointmentDetailsViewState viewStateEpicAppointmentDetailsViewState = (EpicAppointmentDetailsViewState) viewState.getValue();
                boolean viewModelViewStateNull = viewStateEpicAppointmentDetailsViewState != null;
                if (viewModelViewStateNull) {
                    viewModel.onInviteGuestClicked(viewStateEpicAppointmentDetailsViewState.getInviteGuestModel());
                }
            }
        }
    }

    /**
     * Only _all notifications mark the state dirty. Returning true lets the binding schedule a
     * rebind, and false leaves the change unhandled.
     */
    public final boolean onViewStateChange(LiveData<Object> sourceId, int callbackArg_0) {
        if (callbackArg_0 == AppointmentsBR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a bit set by a change during this pass
        // stays for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel2 viewStateViewModel = epicAppointmentDetailsViewModel;
        // These defaults hold whenever any link from view model to model is null: all three views
        // go hidden and both resource ids stay 0.
        boolean viewStateApptTabViewVisible = false;
        int viewStateApptTabViewTitleResId = 0;
        int viewStateApptTabViewIcon = 0;

        // The mask 0x7 covers all three bits. A new view model (0x2) gives 0x2 & 0x7 = 2, which is
        // nonzero, so the state is read again.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<?> viewState = null;
            if (viewStateViewModel != null) {
                viewState = viewStateViewModel.getViewState();
            }
            // Registering on every pass keeps slot 0 on the LiveData of whichever view model is
            // set now, so changes to an older view model's state no longer reach this binding.
            updateLiveDataRegistration(0, viewState);
            EpicAppointmentDetailsViewState epicDetailsViewState = null;
            if (viewState != null) {
                epicDetailsViewState = (EpicAppointmentDetailsViewState) viewState.getValue();
            }
            EpicAppointmentInviteGuestModel epicApptInviteGuestModel = null;

            if (epicDetailsViewState != null) {
                epicApptInviteGuestModel = epicDetailsViewState.getInviteGuestModel();
            }
            if (epicApptInviteGuestModel != null) {
                viewStateApptTabViewTitleResId = epicApptInviteGuestModel.getTitleResId();
                viewStateApptTabViewVisible = epicApptInviteGuestModel.isVisible();
                viewStateApptTabViewIcon = epicApptInviteGuestModel.getIcon();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingsKt.setImageSrc(icon, viewStateApptTabViewIcon);
            // One visible flag drives the icon, the text and the button together.
            ViewBindingsKt.setVisibleOrGone(icon, viewStateApptTabViewVisible);
            ViewBindingsKt.setTextOrEmpty(textView, viewStateApptTabViewTitleResId);
            ViewBindingsKt.setVisibleOrGone(textView, viewStateApptTabViewVisible);
            ViewBindingsKt.setVisibleOrGone(button, viewStateApptTabViewVisible);
        }
        // Only the full rebind bit attaches the listener. A view model change alone gives 0x2 &
        // 0x4 = 0 and leaves the listener as it is.
        if ((dirtyFlags & 0x4L) != 0) {
            inviteGuestLayout.setOnClickListener(clickCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including a view model change not yet bound, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops other bits, which is harmless because 0x4 alone
            // triggers every branch.
            mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int sourceId) {
        switch (localFieldId) {
            case 0 :
                return onViewStateChange((LiveData<Object>) object, sourceId);
        }
        return false;
    }

    @Override
    public void setEpicAppointmentDetailsViewModel(@Nullable EpicAppointmentDetailsViewModel epicAppointmentDetailsViewModel) {
        this.epicAppointmentDetailsViewModel = epicAppointmentDetailsViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding's own variable are told before the rebind is requested.
        notifyPropertyChanged(AppointmentsBR.epicAppointmentDetailsViewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object object) {
        boolean variableSet = true;
        // Other ids return false, so a caller can tell that this layout has no such variable.
        if (AppointmentsBR.epicAppointmentDetailsViewModel == localFieldId) {
            setEpicAppointmentDetailsViewModel((EpicAppointmentDetailsViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
