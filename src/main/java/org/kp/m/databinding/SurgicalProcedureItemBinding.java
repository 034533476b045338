/*
 * Binds one surgical procedure row: a root ConstraintLayout plus the title text, time text and
 * menu button held by AppointmentItineraryBinding. Setting the view model or the surgical
 * procedure model marks a dirty bit and requests a rebind. executeBindings then copies the model's
 * title, subtitle and access label into the views, and on a full invalidation attaches two
 * ClickCallback listeners. Those listeners call _internalCallbackOnClick with ids 1 and 2. It
 * reads the current view model and model at click time and forwards the model to
 * onSurgicalAppointmentClicked.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.generated.callback.ClickCallback;

public class SurgicalProcedureItemBinding extends AppointmentItineraryBinding implements ClickCallback.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIdMap = null;
    /**
     * Bits are 0x2 for the view model, 0x4 for the surgical procedure model and 0x8 for a full
     * invalidation; -1 stands until the constructor's invalidateAll sets 0x8.
     */
    public long dirtyFlags = -1;

    public final ConstraintLayout rootLayout;

    /**
     * Both listeners are created once in the constructor and carry the id that
     * _internalCallbackOnClick switches on: 1 for the root layout and 2 for the menu button.
     */
    public final android.view.View.OnClickListener clickListener2;
    public final android.view.View.OnClickListener clickListener1;

    @SuppressWarnings({"unchecked","deprecation"})
    public SurgicalProcedureItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root layout at 0 and three child views at 1 to 3, found by tag since
        // viewIdMap is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    public SurgicalProcedureItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are the two text views and slot 3 the image button, passed in the order
        // the superclass constructor takes them.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Each tag is cleared once mapBindings has used it to locate its view.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.menuButton.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener2 = new org.kp.m.generated.callback.ClickCallback(this, 2);
        clickListener1 = new org.kp.m.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (212 == variableId) {
            // 212, 282 and 261 route to the three setters, and any other id returns false.
            setPromotedAppointment((org.kp.m.appts.data.model.Appointment2) variable);
        }
        else if (282 == variableId) {
            setViewModel((org.kp.m.dashboard.viewmodel.HomeViewModel) variable);
        }
        else if (261 == variableId) {
            setSurgicalProcedureModel((org.kp.m.dashboard.itinerary.usecase.model.SurgicalProcedureRcCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPromotedAppointment(@Nullable org.kp.m.appts.data.model.Appointment2 PromotedAppointment) {
        this.promotedAppointment = PromotedAppointment;
    }
    @Override
    public void setViewModel(@Nullable org.kp.m.dashboard.viewmodel.HomeViewModel ViewModel) {
        // Sets bit 0x2, which lies outside both masks in executeBindings, so a view model change
        // alone updates no view; the click handlers pick up the new value on the next click.
        this.homeViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }
    @Override
    public void setSurgicalProcedureModel(@Nullable org.kp.m.dashboard.itinerary.usecase.model.SurgicalProcedureRcCard SurgicalProcedureModel) {
        // Sets bit 0x4. For example, flags 0x0 become 0x4, and 0x4 & 0xc is nonzero, so the texts
        // refresh, while 0x4 & 0x8 is zero, so the listeners are not set again.
        this.surgicalProcedureModel = SurgicalProcedureModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and clearing under the lock keeps changes made while binding for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String surgicalProcedureModelSurgeryTitle = null;
        java.lang.String surgicalProcedureModelSurgerySubtitle = null;
        org.kp.m.dashboard.itinerary.usecase.model.SurgicalProcedureRcCard surgicalProcedureModel = this.surgicalProcedureModel;
        java.lang.String surgicalProcedureModelSurgeryAccesLabel = null;

        // 0xc combines the model bit 0x4 and the full-refresh bit 0x8; a null model leaves all
        // three strings null, and those nulls are still passed to the views.
        if ((dirtyFlags & 0xcL) != 0) {


                if (surgicalProcedureModel != null) {
                    // read surgicalProcedureModel.surgeryTitle
                    surgicalProcedureModelSurgeryTitle = surgicalProcedureModel.getSurgeryTitle();
                    // read surgicalProcedureModel.surgerySubtitle
                    surgicalProcedureModelSurgerySubtitle = surgicalProcedureModel.getSurgerySubtitle();
                    // read surgicalProcedureModel.surgeryAccesLabel
                    surgicalProcedureModelSurgeryAccesLabel = surgicalProcedureModel.getSurgeryAccesLabel();
                }
        }
        // Listeners are attached only on a full invalidation, because the listener objects are
        // final and never change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(clickListener1);
            this.menuButton.setOnClickListener(clickListener2);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, surgicalProcedureModelSurgeryTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, surgicalProcedureModelSurgerySubtitle);
            // The content description is set only when getBuildSdkInt() reports at least 4.
            if (getBuildSdkInt() >= 4) {
                this.menuButton.setContentDescription(surgicalProcedureModelSurgeryAccesLabel);
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Both ids make the same call, so the row and the menu button respond alike.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                org.kp.m.dashboard.viewmodel.HomeViewModel viewModel = this.homeViewModel;
                // surgicalProcedureModel
                org.kp.m.dashboard.itinerary.usecase.model.SurgicalProcedureRcCard surgicalProcedureModel = this.surgicalProcedureModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // A null view model drops the click, while a null surgical procedure model is
                // still forwarded.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSurgicalAppointmentClicked(surgicalProcedureModel);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                org.kp.m.dashboard.viewmodel.HomeViewModel viewModel = this.homeViewModel;
                // surgicalProcedureModel
                org.kp.m.dashboard.itinerary.usecase.model.SurgicalProcedureRcCard surgicalProcedureModel = this.surgicalProcedureModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // Same guard as case 1: the click is dropped while no view model is set, and the
                // model passed on may be null.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSurgicalAppointmentClicked(surgicalProcedureModel);
                }
                break;
            }
        }
    }
}
