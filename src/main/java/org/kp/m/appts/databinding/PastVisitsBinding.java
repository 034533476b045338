/*
 * Binds the past-visits entry card in the appointment list, which shows no bound data and serves
 * only as a click target. The constructor creates a ClickCallback, and invalidateAll sets bit 0x2,
 * so the first executeBindings attaches it to visitContainer. Each click then calls
 * onPastVisitItemClick on whatever AppointmentListViewModel is set at that moment.
 */
package org.kp.m.appts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PastVisitsBinding extends ItemPastVisitsBinding implements org.kp.m.appts.generated.callback.ClickCallback.ClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three ids that carry no expressions to slots 2 to 4 so they still reach the superclass
     * constructor.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.kp.m.appts.R.id.search_imageview, 2);
        sViewsWithIds.put(org.kp.m.appts.R.id.past_visits_textview, 3);
        sViewsWithIds.put(org.kp.m.appts.R.id.right_arrow_imageview, 4);
    }

    public final android.view.View.OnClickListener onClickListener;
    /**
     * Pending-work bits: 0x1 means view model, and 0x2 means a full rebind.
     */
    public long dirtyFlags;

    public PastVisitsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills 5 slots: the card, the container and the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public PastVisitsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[3], (android.widget.ImageButton) bindings[4], (androidx.cardview.widget.CardView) bindings[0], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[2]);
        this.dirtyFlags = -1;
        this.visitCard.setTag(null);
        this.visitContainer.setTag(null);
        setRootTag(root);
        this.onClickListener = new org.kp.m.appts.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Here the full-rebind bit is 0x2, because this binding has only two flags.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (org.kp.m.appts.AppointmentsBR.viewModel == variableId) {
            setViewModel((org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is never checked in executeBindings; the listener reads mViewModel at click
            // time, so no view work is needed.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(org.kp.m.appts.AppointmentsBR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The listener is attached only on a full rebind, so setting the view model alone leaves
        // the container unchanged.
        if ((dirtyFlags & 0x2L) != 0) {
            this.visitContainer.setOnClickListener(this.onClickListener);
        }
    }

    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // With a null model the click does nothing.
        org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel viewModel = this.mViewModel;
        // viewModel.onPastVisitItemClick()
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onPastVisitItemClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
