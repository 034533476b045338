/*
 * Keeps an appointment-slot list screen in step with its view state and view model: a
 * swipe-to-refresh container, an included binding and a message text view. Each setter ORs a bit
 * into dirtyFlags (2 for the view state, 4 for the view model, 8 for a full pass) and requests a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose
 * inputs fall inside the taken mask. The included binding receives the same view model and view
 * state and runs within each pass, and a pull-to-refresh gesture returns through
 * _internalCallbackOnRefresh to the view model.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.generated.callback.RefreshListener;

public class AppointmentSlotsBinding extends FragmentAppointmentClinicianBinding implements RefreshListener.RefreshHandler {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final SwipeRefreshLayout.OnRefreshListener refreshListener;
    public long dirtyFlags;

    static {
        // Six binding slots; the view at index 2 (contentLayout) hosts the
        // include_appointment_slot_filter layout, whose binding is placed at index 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(2, new String[]{"include_appointment_slot_filter"}, new int[]{4}, new int[]{R.layout.include_appointment_slot_filter});
        viewIds = new SparseIntArray();
        // The recycler view is located by id and stored at index 5; nothing in executeBindings
        // writes to it.
        viewIds.put(R.id.appointments_recyclerview, 5);
    }

    public AppointmentSlotsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    public AppointmentSlotsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is the recycler view, 4 the included binding, 1 the swipe-refresh layout and 3
        // the message text; the 1 passed before them is the number of locally observed fields.
        super(bindingComponent, root, 1, (RecyclerView) bindings[5], (AppointmentSlotsBinding2) bindings[4], (SwipeRefreshLayout) bindings[1], (AppCompatTextView) bindings[3]);
        // All bits start set; invalidateAll at the end of the constructor then replaces them with
        // 8.
        this.dirtyFlags = -1L;
        setContainedBinding(this.includedEmptyState);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // Refresh gestures call back into _internalCallbackOnRefresh with source id 1.
        this.refreshListener = new RefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 8 meets every mask tested in executeBindings (0xa, 0xc and
            // 8), so a full pass rebinds everything regardless of the bits it replaces.
            this.dirtyFlags = 8;
        }
        this.includedEmptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.includedEmptyState.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        // Returns false for any other variable id so the caller can tell this layout does not
        // declare it.
        if (BR.viewState == variableId) {
            setViewState((org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlotListViewState) variableValue);
        } else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlotListViewModel) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any lifecycle-aware observation it makes
        // follows this screen.
        this.includedEmptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewState((AppointmentSlotsBinding2) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewState(AppointmentSlotsBinding2 viewState, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 1; no mask in executeBindings tests bit
        // 1, so it only keeps hasPendingBindings true until the next pass clears it.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewState(@Nullable org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlotListViewState viewState) {
        this.viewState = viewState;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    public void setViewModel(@Nullable org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlotListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a setter running during this pass
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewStateLoading = false;
        org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlotListViewState viewState = this.viewState;
        boolean viewStateFiveDaysMsgVisibility = false;
        java.lang.String viewStateFiveDaysMsg = null;
        org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlotListViewModel viewModel = this.viewModel;
        // 0xa is bit 2 or 8. With a null view state the three locals keep their defaults, so after
        // the negation below the included layout is shown, the message text is hidden and its text
        // becomes null.
        if ((dirtyFlags & 0xaL) != 0) {
            if (viewState != null) {
                viewStateLoading = viewState.getLoading();
                viewStateFiveDaysMsgVisibility = viewState.isFiveDaysMsgVisible();
                viewStateFiveDaysMsg = viewState.getFiveDaysMsg();
            }
            // The flag now means not loading: the included layout is visible only while the view
            // state reports no loading.
            viewStateLoading = !viewStateLoading;
        }
        // 0xc is bit 4 or 8, so the included binding receives the view model when it changes or on
        // a full pass.
        if ((dirtyFlags & 0xcL) != 0) {
            this.includedEmptyState.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.includedEmptyState.setViewState(viewState);
            ViewBindingsKt.setVisibleOrGone(this.includedEmptyState.getRoot(), viewStateLoading);
            ViewBindingsKt.setVisibleOrGone(this.emptyText, viewStateFiveDaysMsgVisibility);
            TextViewBindingAdapter.setText(this.emptyText, viewStateFiveDaysMsg);
        }
        // The refresh listener is attached only on a full pass, such as the first one after
        // construction.
        if ((dirtyFlags & 8) != 0) {
            this.swipeRefreshLayout.setOnRefreshListener(this.refreshListener);
        }
        executeBindingsOn(this.includedEmptyState);
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlotListViewModel viewModel = this.viewModel;
        // A refresh before any view model is set does nothing.
        if (viewModel != null) {
            viewModel.onPullToRefresh();
        }
    }
}
