/*
 * Shows the network strength check for an Epic appointment. executeBindings reads
 * viewModel.viewState, follows its current value to a NetworkStrengthModel, and from that sets a
 * progress bar, a message, the quality text and two clickable texts. The view state LiveData is
 * registered as local field 0, so each new value reported with _all sets bit 0x1 and requests
 * another pass. Setting the view model sets 0x2, and 0x4 is the initial-binding bit that attaches
 * the two click listeners. Clicks return through _internalCallbackOnClick with source 1 for
 * recheck and 2 for sending a report, each reading the view model at click time.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.R;
import org.kp.m.appts.appointmentdetail.AppointmentDetailBindingAdaptersKt;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewState;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.NetworkStrengthModel;
import org.kp.m.appts.generated.callback.ClickCallback;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.viewmodel.BaseViewModel2;

public class NetworkStrengthBindingImpl extends LoadingBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 6, the image view, is found by id; slots 0–5 come from binding markers, giving the
        // 7 slots mapped below.
        sViewsWithIds.put(R.id.network_strength_imageview, 6);
    }
    /**
     * The root layout is kept in this class rather than the superclass; it is only cleared of its
     * tag.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // click source 2: report to support team
    public final View.OnClickListener sendReportCallback;
    // click source 1: recheck connection
    public final View.OnClickListener recheckConnectionCallback;

    public NetworkStrengthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public NetworkStrengthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves field 0 for the view state LiveData that
        // executeBindings registers.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.messageText.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Source ids 2 and 1 let one handler tell the two clickable texts apart.
        sendReportCallback = new ClickCallback(this, 2);
        recheckConnectionCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only the initial bit 0x4; because the 0x7 mask in executeBindings
                // includes it, the first pass also reads the view state.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (AppointmentsBR.epicAppointmentDetailsViewModel == variableId) {
            setEpicAppointmentDetailsViewModel((EpicAppointmentDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEpicAppointmentDetailsViewModel(@Nullable EpicAppointmentDetailsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so a new view model makes the next pass re-read
            // and re-register its view state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(AppointmentsBR.epicAppointmentDetailsViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the view state LiveData registered in executeBindings; any other
                // local field id is unhandled.
                return onViewStateChanged((LiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onViewStateChanged(LiveData ViewState, int fieldId) {
        // Only a whole-value change (AppointmentsBR._all) marks the views dirty. Any other field id is
        // reported as unhandled.
        if (fieldId == AppointmentsBR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel2 viewModel = this.viewModel;
        // Masks all three bits, so a new view model, a new view state value or the initial binding
        // each cause the full read below.
        long viewStateDirtyFlags = dirtyFlags & 0x7L;
        Integer viewModelViewStateNetworkStrengthModelSubText = null;
        boolean networkStrengthModelIsNull = false;
        NetworkStrengthModel viewModelViewStateNetworkStrengthModel;
        boolean viewModelViewStateNetworkStrengthModelIsKPSupportEnabled;
        boolean networkStrengthModelNotNull;

        if (viewStateDirtyFlags != 0) {
                LiveData<Object> viewModelViewState;
                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                } else {
                    viewModelViewState = null;
                }
                // Points observer slot 0 at the current view model's LiveData on every pass, so a
                // changed view model does not leave the old LiveData observed.
                updateLiveDataRegistration(0, viewModelViewState);

                EpicAppointmentDetailsViewState viewModelViewStateValue;
                if (viewModelViewState != null) {
                    // read viewModel.viewState.getValue()
                    viewModelViewStateValue = (EpicAppointmentDetailsViewState) viewModelViewState.getValue();
                } else {
                    viewModelViewStateValue = null;
                }

                if (viewModelViewStateValue != null) {
                    // read viewModel.viewState.getValue().getNetworkStrengthModel()
                    viewModelViewStateNetworkStrengthModel = viewModelViewStateValue.getNetworkStrengthModel();
                } else {
                    viewModelViewStateNetworkStrengthModel = null;
                }

                // Any null link in the chain leaves subText null and the support flag false.
                if (viewModelViewStateNetworkStrengthModel != null) {
                    viewModelViewStateNetworkStrengthModelSubText = viewModelViewStateNetworkStrengthModel.getSubText();
                    viewModelViewStateNetworkStrengthModelIsKPSupportEnabled = viewModelViewStateNetworkStrengthModel.isKPSupportEnabled();
                } else {
                    viewModelViewStateNetworkStrengthModelIsKPSupportEnabled = false;
                }
                // Example: while the model is null, networkStrengthModelIsNull is true and
                // networkStrengthModelNotNull is false, so the progress bar is shown and the
                // secondary text hidden; once a model arrives the two swap.
                networkStrengthModelNotNull = viewModelViewStateNetworkStrengthModel != null;
                if (viewModelViewStateNetworkStrengthModel == null) {
                    networkStrengthModelIsNull = true;
                }
        } else {
            // These defaults go unused, since the view updates below are skipped under the same
            // condition.
            viewModelViewStateNetworkStrengthModel = null;
            viewModelViewStateNetworkStrengthModelIsKPSupportEnabled = false;
            networkStrengthModelNotNull = false;
        }
        if (viewStateDirtyFlags != 0) {
                // Every view update in this block depends on the view state, so they all run
                // together under one condition.
                ViewBindingsKt.setVisibleOrGone(this.progressBar, networkStrengthModelIsNull);
                ViewBindingsKt.setVisibleWithTextOrGone(this.messageText, viewModelViewStateNetworkStrengthModelSubText);
                AppointmentDetailBindingAdaptersKt.setNetworkQualityText(this.primaryText, viewModelViewStateNetworkStrengthModel);
                ViewBindingsKt.setVisibleOrGone(this.secondaryText, networkStrengthModelNotNull);
                ViewBindingsKt.setVisibleOrGone(this.footerText, viewModelViewStateNetworkStrengthModelIsKPSupportEnabled);
        }
        // The listeners are attached only on the initial pass and kept on later ones.
        if ((dirtyFlags & 0x4L) != 0) {
            this.secondaryText.setOnClickListener(recheckConnectionCallback);
            this.footerText.setOnClickListener(sendReportCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                EpicAppointmentDetailsViewModel viewModel = this.viewModel;
                // The recheck click passes the model from the current view state value; if the
                // view model, its LiveData or the value is null, nothing is called.
                if (viewModel != null) {
                    LiveData<?> viewState = viewModel.getViewState();
                    if (viewState != null) {
                        EpicAppointmentDetailsViewState viewStateValue = (EpicAppointmentDetailsViewState) viewState.getValue();
                        if (viewStateValue != null) {
                            viewModel.onRecheckConnectionClick(viewStateValue.getNetworkStrengthModel());
                        }
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                EpicAppointmentDetailsViewModel viewModel = this.viewModel;

                // No report is sent while the view model is null.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSendReportToSupportTeamClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
