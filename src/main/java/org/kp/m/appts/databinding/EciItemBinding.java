/*
 * Binds one row of the appointment details screen to an NcalAppointmentEciItemState and sends row
 * clicks to the details view model. Each setter stores its variable in a superclass field, sets
 * one bit in mDirtyFlags and requests a rebind. executeBindings takes and clears those bits under
 * the lock, reads every state value once and pushes them into the icon, texts, action button and
 * click listener. The view model field is read only at click time, in _internalCallbackOnClick,
 * which walks its current details state down to the model it passes on.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.appointmentdetail.ncal.ui.model.NCalAppointmentDetailsUiModel;
import org.kp.m.appts.appointmentdetail.ncal.ui.model.DetailsViewState;
import org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.NcalAppointmentDetailViewModel;
import org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.NcalAppointmentEciItemState;
import org.kp.m.appts.generated.callback.ClickCallback;
import org.kp.mobile.core.ViewBindingsKt;

public class EciItemBinding extends NcalAppointmentDetailsEciBinding  implements ClickCallback.ClickHandler {

    /**
     * Both are null: the layout has no included layouts and no views that are mapped by id alone.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes 	= null;
    public static final SparseIntArray sViewsWithIds    = null;

    /**
     * This is the single listener for the root layout; it is built once in the constructor and
     * attached again on each refresh in executeBindings.
     */
    public final View.OnClickListener mCallback;
    /**
     * Bit 0x1 is the details view model, 0x2 the item state and 0x4 a full invalidation, and any
     * nonzero value means bindings are pending. The -1 start value is replaced by 0x4 when the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags 	= -1;

    public EciItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array with the layout's views, and the next constructor
        // casts them by slot index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 6, sIncludes, sViewsWithIds));
    }

    public EciItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout and slots 1 to 5 are the other views, passed in the
        // order the superclass constructor takes them. localFieldCount is 0 because no observable
        // is tracked.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageButton) bindings[1]
        );
        this.icon.setTag(null);
        this.rootLayout.setTag(null);
        this.titleTextView.setTag(null);
        this.dateTextView.setTag(null);
        this.timeTextView.setTag(null);
        this.actionButton.setTag(null);
        // setRootTag ties this binding to its root view so the binding can be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback = new ClickCallback(this, 1);
        // Marks every binding dirty so the first pass fills all views; mCallback is already
        // assigned by this point, so that pass can attach it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. Because 0x4 lies inside the 0x6 mask, the next
            // executeBindings refreshes every view.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no observable fields are registered that could force a
        // rebind.
        return false;
    }
@Override
public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
    // Maps a variable id to its typed setter. A value of the wrong type fails at the cast with
    // ClassCastException, and an unknown id returns false.
    if (AppointmentsBR.appointmentDetailsViewModel == variableId) {
        setAppointmentDetailsViewModel((NcalAppointmentDetailViewModel) variable);
    }
    else if (AppointmentsBR.eciItemState == variableId) {
        setEciItemState((NcalAppointmentEciItemState) variable);
    }
        else {
        variableSet = false;
    }
            return variableSet;
}

        public void setAppointmentDetailsViewModel(@Nullable NcalAppointmentDetailViewModel AppointmentDetailsViewModel) {
        this.itemViewModel = AppointmentDetailsViewModel;
        synchronized(this) {
        // Bit 0x1 is outside the 0x6 mask used in executeBindings, so changing only the view model
        // re-applies no view; clicks read itemViewModel directly instead.
        mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(AppointmentsBR.appointmentDetailsViewModel);
        super.requestRebind();
        }
public void setEciItemState(@Nullable NcalAppointmentEciItemState EciItemState) {
        this.viewModel = EciItemState;
        synchronized(this) {
        // Bit 0x2 is inside the 0x6 mask, so a new item state refreshes every view on the next
        // pass.
        mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(AppointmentsBR.eciItemState);
        super.requestRebind();
        }

@Override
public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setter that runs during
            // this pass keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIcon = 0;
        int viewModelStatusContentDescStringRes = 0;
        java.lang.String statusContentDescription = null;
        int viewModelTitleStringRes = 0;
        int viewModelStatusStyleRes = 0;
        org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.NcalAppointmentEciItemState eciItemState = this.viewModel;

        boolean viewModelClickable = false;
        java.lang.String titleString = null;
        int viewModelStatusStringRes = 0;

        // Example: after setEciItemState the flags are 0x2, and 0x2 & 0x6 is nonzero, so the state
        // is read. With only 0x1 from the view model setter, this block and the one below are
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null state every value keeps its default: the row is not clickable and
                // each resource id is 0.
                if (eciItemState != null) {
                    // read eciItemState.clickable
                    viewModelClickable = eciItemState.isClickable();
                    // read eciItemState.statusStringRes
                    viewModelStatusStringRes = eciItemState.getStatusStringRes();
                    // read eciItemState.titleStringRes
                    viewModelTitleStringRes = eciItemState.getTitleStringRes();
                    // read eciItemState.statusContentDescStringRes
                    viewModelStatusContentDescStringRes = eciItemState.getStatusContentDescStringRes();
                    // read eciItemState.icon
                    viewModelIcon = eciItemState.getIcon();
                    // read eciItemState.statusStyleRes
                    viewModelStatusStyleRes = eciItemState.getStatusStyleRes();
                }
                // read getRoot().getContext().getString(eciItemState.statusContentDescStringRes)
                statusContentDescription = getRoot().getContext().getString(viewModelStatusContentDescStringRes);
                // read getRoot().getContext().getString(eciItemState.titleStringRes)
                titleString = getRoot().getContext().getString(viewModelTitleStringRes);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingsKt.setImageSrc(this.icon,
                    viewModelIcon);
            // setOnClick sets both the listener and the view's clickable flag, so a non-clickable
            // row still holds mCallback but does not react to taps.
            ViewBindingAdapter.setOnClick(this.rootLayout, mCallback, viewModelClickable);
            ViewBindingsKt.setTextResource(this.dateTextView,
                    viewModelStatusStringRes);
            TextViewBindingAdapter.setText(this.timeTextView,
                    titleString);
            // The action button is shown only while the row is clickable, which keeps the button
            // and the row's click state in step.
            ViewBindingsKt.setVisibleOrGone(this.actionButton, viewModelClickable);
            // setTextAppearance(int) exists only from API 23, so on older devices the date text
            // keeps its layout style.
            if (ViewDataBinding.getBuildSdkInt() >= 23) {
                this.dateTextView.setTextAppearance(viewModelStatusStyleRes);
                    }
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.dateTextView.setContentDescription(statusContentDescription);
                    }
                }
        }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // The field is read once into a local, so every later check and the final call use the
        // same instance.
        final org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.NcalAppointmentDetailViewModel vm = itemViewModel;
        if (vm != null) {
            // Each step from the view model to the details UI model is null-checked, so a click
            // made before the LiveData holds a value is dropped.
            LiveData<DetailsViewState> detailsViewState = vm.getDetailsViewState();
            if (detailsViewState != null) {
                DetailsViewState value = detailsViewState.getValue();
                if (value != null) {
                    NCalAppointmentDetailsUiModel uiModel = value.getNcalAppointmentDetailsUiModel();
                    if (uiModel != null) {
                        vm.onCheckInTaskClicked(uiModel.getAppointmentCheckInModel());
                    }
                }
            }
        }
    }
}
