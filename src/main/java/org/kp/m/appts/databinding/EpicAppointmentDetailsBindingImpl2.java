/*
 * Binds a WayfindingModel and an EpicAppointmentDetailsViewModel to the wayfinding row. The model
 * supplies the call-to-action text, and a tap on the container asks the view model to start
 * wayfinding for the model's facility id. Each setter sets its bit in dirtyFlags and requests a
 * rebind. executeBindings snapshots and clears the bits, refreshes the text when the model or a
 * full rebind is pending, and attaches the click listener only on a full rebind.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.R;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.WayfindingModel;
import org.kp.m.appts.generated.callback.ClickCallback;

public class EpicAppointmentDetailsBindingImpl2 extends EpicAppointmentDetailsBinding8 implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final View.OnClickListener wayfindingClickListener;
    public final ConstraintLayout wayfindingContainer;
    /**
     * Bit 0x1 marks the view model, 0x2 the wayfinding model and 0x4 a full rebind. The initial -1
     * holds every bit until invalidateAll sets 4.
     */
    public long dirtyFlags = -1;

    // Maps view ids to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.epic_way_finding_icon, 2);
        sViewsWithIds.put(R.id.epic_way_finding_right_arrow, 3);
        sViewsWithIds.put(R.id.epic_way_finding_map, 4);
        sViewsWithIds.put(R.id.epic_way_finding_view, 5);
    }

    public EpicAppointmentDetailsBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public EpicAppointmentDetailsBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 4 goes to the map and index 3 to the arrow, following the id map rather than
        // argument order.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[1], (View) bindings[5]);
        this.wayfindingCtaText.setTag(null);
        this.wayfindingContainer = (ConstraintLayout) bindings[0];
        this.wayfindingContainer.setTag(null);
        setRootTag(root);
        // There is only one callback, so _internalCallbackOnClick ignores the id it receives.
        this.wayfindingClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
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
        if (AppointmentsBR.epicAppointmentDetailsViewModel == variableId) {
            setEpicAppointmentDetailsViewModel((EpicAppointmentDetailsViewModel) variable);
        } else if (AppointmentsBR.wayfindingModel == variableId) {
            setWayfindingModel((WayfindingModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setEpicAppointmentDetailsViewModel(@Nullable EpicAppointmentDetailsViewModel epicViewModel) {
        this.epicViewModel = epicViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(AppointmentsBR.epicAppointmentDetailsViewModel);
        super.requestRebind();
    }
    @Override
    public void setWayfindingModel(@Nullable WayfindingModel wayfindingModel) {
        this.wayfindingModel = wayfindingModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(AppointmentsBR.wayfindingModel);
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

        WayfindingModel wayfindingModel = this.wayfindingModel;
        // For setWayfindingModel, 0x2 & 0x6 = 2, so the text is read from the model, or is null
        // when no model is set. Setting only the view model gives 0x1, which leaves the text
        // untouched.
        String wayfindingCta = ((dirtyFlags & 0x6L) != 0) ? (wayfindingModel != null) ? wayfindingModel.getCtaText() : null : null;
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.wayfindingCtaText, wayfindingCta);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached on the first pass and stays, so later model changes do not
            // reattach it.
            this.wayfindingContainer.setOnClickListener(this.wayfindingClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        EpicAppointmentDetailsViewModel epicViewModel = this.epicViewModel;
        WayfindingModel wayfindingModel = this.wayfindingModel;
        boolean hasEpicViewModel = epicViewModel != null;
        boolean hasWayfindingModel = wayfindingModel != null;
        // A tap with either variable unset does nothing. The facility id is read at click time, so
        // it reflects the model set when tapped.
        if (hasEpicViewModel && hasWayfindingModel) {
            epicViewModel.onWayfindingButtonClick(wayfindingModel.getFacilityID());
        }
    }
}
