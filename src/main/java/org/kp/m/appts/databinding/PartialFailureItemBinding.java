/*
 * Binds one partial-failure card in the appointment list. A
 * PartialFailureSurgeryKillSwitchItemState supplies the description text resource, the image
 * visibility and the button's text resource. A button click asks the AppointmentListViewModel to
 * fetch appointments again. Setters OR bits into dirtyFlags and request a rebind; executeBindings
 * clears them and updates views only for the item-state or full-invalidate bits. The view model is
 * read only at click time, so changing it needs no view update.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.R;
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel;
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.PartialFailureSurgeryKillSwitchItemState;
import org.kp.m.appts.generated.callback.ClickCallback;
import org.kp.mobile.core.ViewBindingsKt;

public class PartialFailureItemBinding extends AppointmentPartialFailureItemBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Only root_error_container (slot 4) has no binding expression; slots 0 to 3 (card, icon,
     * text, button) are found by their layout tags.
     */
    @Nullable
    public static final SparseIntArray viewIdToIndex;

    public final View.OnClickListener retryClickListener;
    /**
     * Bits guarded by synchronized(this): 0x1 item state, 0x2 view model, 0x4 full invalidate.
     */
    public long dirtyFlags;

    static {
        includedLayouts = null;
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.root_error_container, 4);
    }

    public PartialFailureItemBinding(@Nullable DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 5, includedLayouts, viewIdToIndex));
    }

    public PartialFailureItemBinding(
            DataBindingComponent bindings,
            View root,
            Object[] bound) {

        // The 0 means no observed fields, which is why onFieldChange always returns false.
        super(bindings, root, 0, (TextView) bound[2], (AppCompatImageView) bound[1],
                (Button) bound[3], (CardView) bound[0], (ConstraintLayout) bound[4]);

        // Starts fully dirty; invalidateAll below narrows this to 0x4, so the first pass binds the
        // texts and the click listener.
        this.dirtyFlags = -1;
        this.textView.setTag(null);
        this.iconImageView.setTag(null);
        this.button.setTag(null);
        this.cardView.setTag(null);
        this.setRootTag(root);

        retryClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    public void setViewModel(@Nullable AppointmentListViewModel viewModel) {
        this.appointmentListViewModel = viewModel;
        synchronized (this) {
            // No mask in executeBindings tests 0x2; the bit only makes hasPendingBindings true,
            // and the pass that follows changes no view.
            dirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(AppointmentsBR.viewModel);
        super.requestRebind();
    }

    public void setPartialFailureItemState(@Nullable PartialFailureSurgeryKillSwitchItemState itemState) {
        this.itemState = itemState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(AppointmentsBR.surgeryKillSwitchItemState);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean set;
        if (AppointmentsBR.viewModel == variableId) {
            setViewModel((AppointmentListViewModel) variable);
            set = true;
        } else if (AppointmentsBR.surgeryKillSwitchItemState == variableId) {
            setPartialFailureItemState((PartialFailureSurgeryKillSwitchItemState) variable);
            set = true;
        } else {
            set = false;
        }
        return set;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final PartialFailureSurgeryKillSwitchItemState itemState = this.itemState;

        int textId = 0;
        boolean isVisible = false;
        int descTextId = 0;

        // 0x5 = item state (0x1) or full invalidate (0x4); a null item state leaves both resource
        // ids at 0 and the image hidden.
        if ((dirtyFlags & 0x5L) != 0) {

            if(itemState != null){
                textId = itemState.getDescriptionTextResId();
                isVisible = itemState.isImageVisible();
                descTextId = itemState.getActionableTextResId();}
        }

        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingsKt.setTextResource(this.textView, textId);
            ViewBindingsKt.setVisibleOrGone(this.iconImageView, isVisible);
            // The button's text and its visibility both come from the same actionable text
            // resource id.
            ViewBindingsKt.setTextOrEmpty(this.button, Integer.valueOf(descTextId));
            ViewBindingsKt.setVisibleOrGone(this.button, Integer.valueOf(descTextId));
        }

        // Set only on a full invalidate, because the listener object never changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.button.setOnClickListener(this.retryClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        // There is only one listener, so sourceId is not checked; the view model is read at click
        // time, and a null view model makes the click do nothing.
        AppointmentListViewModel viewModel = appointmentListViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);

        if(viewModelJavaLangObjectNull){ viewModel.fetchAppointments(
                true, true, false,
                "", ""); }
    }
}
