/*
 * Binds an appointment-details view model's LiveData view state to icons, texts and a join-video
 * button, and routes two clicks back to the view model. Setting the view model, or a change in the
 * observed view state, sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * snapshots and clears those bits, re-registers the LiveData observer, reads the current state and
 * applies visibility, text and enabled values. Click listeners are attached after a full
 * invalidate, and each click reads the view model afresh, so a later model change needs no new
 * listener.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.R;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewState;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentStandByAppointment;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.JoinVideoModel;
import org.kp.m.appts.generated.callback.ClickCallback;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.viewmodel.BaseViewModel2;

public class EpicAppointmentDetailsBindingImpl4 extends EpicAppointmentDetailsBinding11 implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Only the separator view is found by its id, at slot 8 of the bindings array; the other
        // slots are filled from the binding tags the layout puts on its views.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.video_visit_tasks_separator_view, 8);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Dispatches with id 1 to _internalCallbackOnClick, which forwards to the view model's
     * join-video handler.
     */
    @NonNull
    public final android.view.View.OnClickListener joinVideoClickCallback;
    /**
     * Dispatches with id 2 to _internalCallbackOnClick, which forwards to the view model's confirm
     * handler.
     */
    @NonNull
    public final android.view.View.OnClickListener confirmClickCallback;
    /**
     * Bit 0x1 marks a view-state LiveData change, 0x2 a new view model and 0x4 a full invalidate;
     * starting at -1 sets every bit, so the first pass binds everything.
     */
    public long mDirtyFlags = -1L;

    public EpicAppointmentDetailsBindingImpl4(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 9 is the size of the bindings array, slots 0 through 8, matching the indices read by the
        // next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }

    public EpicAppointmentDetailsBindingImpl4(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 1 tells the base class there is one observable field, the view-state LiveData under
        // local id 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[6]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (Button) bindings[3]
                , (ImageView) bindings[1]
                , (View) bindings[8]
                , (TextView) bindings[2]
        );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.topIcon.setTag(null);
        this.bottomIcon.setTag(null);
        this.standbyTextView.setTag(null);
        this.groupSessionTextView.setTag(null);
        this.joinVideoButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.groupSessionButtonText.setTag(null);
        // Tags the root so this binding can later be looked up from the view.
        setRootTag(root);
        this.confirmClickCallback = new ClickCallback(this, 2);
        this.joinVideoClickCallback = new ClickCallback(this, 1);
        // Sets the full-invalidate bit, which is also what makes the first executeBindings attach
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but 0x4 alone still falls inside the 0x7 mask that
            // refreshes every view.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local id 0 is the only registered field, the view-state LiveData; any other id returns
        // false.
        switch (localFieldId) {
            case 0:
                return onViewStateChanged((LiveData<EpicAppointmentDetailsViewState>) object, fieldId);
        }
        return false;
    }

    public final boolean onViewStateChanged(final LiveData<EpicAppointmentDetailsViewState> epicAppointmentDetailsViewStateLiveData, final int fieldId) {
        // LiveData reports every value change as _all, so each change marks bit 0x1; returning
        // true tells the base class a rebind is needed.
        if (fieldId == AppointmentsBR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Unknown variable ids return false, so the caller can tell the variable does not belong
        // to this layout.
        if (AppointmentsBR.epicAppointmentDetailsViewModel == variableId) {
            setEpicAppointmentDetailsViewModel((EpicAppointmentDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEpicAppointmentDetailsViewModel(@Nullable final EpicAppointmentDetailsViewModel epicAppointmentDetailsViewModel) {
        this.epicAppointmentDetailsViewModel = epicAppointmentDetailsViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding are told first, and requestRebind then schedules the pass
        // instead of binding inside this call.
        notifyPropertyChanged(AppointmentsBR.epicAppointmentDetailsViewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits and gets its own pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        BaseViewModel2 epicAppointmentDetailsViewModel = this.epicAppointmentDetailsViewModel;
        // Any of the three bits refreshes every view; no bit is tied to a subset of views.
        boolean needToUpdateUI = (dirtyFlags & 0x7L) != 0;

        EpicAppointmentDetailsViewState epicAppointmentDetailsViewState = null;
        int standbyTextResId = 0;
        boolean confirmButtonVisibilityBoolean = false;
        JoinVideoModel videoModel = null;
        boolean joinVideoBtnVisibility = false;
        boolean joinVideoEnabled = false;
        boolean iconVisibility = false;
        int joinVideoButtonText = 0;
        LiveData<EpicAppointmentDetailsViewState> epicAppointmentDetailsViewModelViewState = null;

        if (needToUpdateUI) {
            if (epicAppointmentDetailsViewModel != null) {
                // read epicAppointmentDetailsViewModel.viewState
                epicAppointmentDetailsViewModelViewState = epicAppointmentDetailsViewModel.getViewState();
            }
            // Registers the observer on the current LiveData under local id 0, replacing any
            // earlier registration; passing null when there is no view model drops the
            // observation.
            updateLiveDataRegistration(0, epicAppointmentDetailsViewModelViewState);


            if (epicAppointmentDetailsViewModelViewState != null) {
                // read epicAppointmentDetailsViewModel.viewState.getValue()
                epicAppointmentDetailsViewState = epicAppointmentDetailsViewModelViewState.getValue();
            }


            // With no state value every flag stays false and the text id stays 0, so views tied to
            // those flags are hidden, while the two views tied to !joinVideoEnabled are shown.
            if (epicAppointmentDetailsViewState != null) {
                // read epicAppointmentDetailsViewModel.viewState.getValue().standByAppointment
                EpicAppointmentStandByAppointment standByAppointment = epicAppointmentDetailsViewState.getStandByAppointment();
                // read epicAppointmentDetailsViewModel.viewState.getValue().joinVideoModel
                videoModel = epicAppointmentDetailsViewState.getJoinVideoModel();
                // read epicAppointmentDetailsViewModel.viewState.getValue().groupSessionConfirmationButtonVisible
                confirmButtonVisibilityBoolean = epicAppointmentDetailsViewState.isGroupSessionConfirmationButtonVisible();
                // read epicAppointmentDetailsViewModel.viewState.getValue().groupSessionConfirmationTextVisible
                iconVisibility = epicAppointmentDetailsViewState.isGroupSessionConfirmationTextVisible();


                // A missing standby appointment leaves standbyTextResId at 0, which is still
                // passed to setTextOrEmpty below.
                if (standByAppointment != null) {
                    // read epicAppointmentDetailsViewModel.viewState.getValue().standByAppointment.standbyTextRes
                    standbyTextResId = standByAppointment.getStandbyTextRes();
                }
            }


            // When the state has no join-video model, the button stays hidden and joinVideoEnabled
            // stays false.
            if (videoModel != null) {
                // read epicAppointmentDetailsViewModel.viewState.getValue().joinVideoModel.visible
                joinVideoBtnVisibility = videoModel.getVisible();
                // read epicAppointmentDetailsViewModel.viewState.getValue().joinVideoModel.zoomJoinButtonText
                joinVideoButtonText = videoModel.getZoomJoinButtonText();
                // read epicAppointmentDetailsViewModel.viewState.getValue().joinVideoModel.enabled
                joinVideoEnabled = videoModel.getEnabled();
            }
        }
        // batch finished
        if (needToUpdateUI) {
            ViewBindingsKt.setVisibleOrGone(this.topIcon, iconVisibility);
            // bottomIcon and standbyTextView both follow the confirmation-button flag, while
            // topIcon and groupSessionTextView follow the confirmation-text flag.
            ViewBindingsKt.setVisibleOrGone(this.bottomIcon, confirmButtonVisibilityBoolean);
            ViewBindingsKt.setVisibleOrGone(this.standbyTextView, confirmButtonVisibilityBoolean);
            ViewBindingsKt.setVisibleOrGone(this.groupSessionTextView, iconVisibility);
            ViewBindingsKt.setTextOrEmpty(this.joinVideoButton, joinVideoButtonText);
            // videoModel may be null here and is passed to the adapter unchanged.
            org.kp.m.appts.appointmentdetail.AppointmentDetailBindingAdaptersKt.setGroupSessionEnabled(this.joinVideoButton, videoModel);
            ViewBindingsKt.setVisibleOrGone(this.joinVideoButton, joinVideoBtnVisibility);
            // standby icon and text are shown while joining the video is not enabled
            ViewBindingsKt.setVisibleOrGone(this.iconView, !joinVideoEnabled);
            ViewBindingsKt.setTextOrEmpty(this.groupSessionButtonText, standbyTextResId);
            ViewBindingsKt.setVisibleOrGone(this.groupSessionButtonText, !joinVideoEnabled);
        }
        // Only a full invalidate, including the one from the constructor, attaches the listeners;
        // the listener objects never change, so later passes skip this step.
        if ((dirtyFlags & 0x4L) != 0) {
            this.standbyTextView.setOnClickListener(this.confirmClickCallback);
            this.joinVideoButton.setOnClickListener(this.joinVideoClickCallback);
        }
    }

    /**
     * ClickCallback calls this with the id given at its construction; ids other than 1 and 2 do
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        EpicAppointmentDetailsViewModel epicAppointmentDetailsViewModel = this.epicAppointmentDetailsViewModel;
        // localize variables for thread safety
        // epicAppointmentDetailsViewModel != null
        boolean epicAppointmentDetailsViewModelJavaLangObjectNull = false;

        EpicAppointmentDetailsViewState epicAppointmentDetailsViewModelViewStateGetValue = null;
        // epicAppointmentDetailsViewModel.viewState != null
        boolean epicAppointmentDetailsViewModelViewStateJavaLangObjectNull = false;
        // epicAppointmentDetailsViewModel.viewState.getValue() != null
        boolean epicAppointmentDetailsViewModelViewStateValueJavaLangObjectNull = false;
        // epicAppointmentDetailsViewModel.viewState
        LiveData<EpicAppointmentDetailsViewState> epicAppointmentDetailsViewModelViewState = null;

        switch (sourceId) {
            // The join-video click forwards the join model of the current state value, and does
            // nothing if the view model, its LiveData or the value is null.
            case 1: {
                // epicAppointmentDetailsViewModel
                epicAppointmentDetailsViewModel = this.epicAppointmentDetailsViewModel;
                // epicAppointmentDetailsViewModel != null
                epicAppointmentDetailsViewModelJavaLangObjectNull = (epicAppointmentDetailsViewModel) != (null);
                if (epicAppointmentDetailsViewModelJavaLangObjectNull) {


                    // epicAppointmentDetailsViewModel.viewState
                    epicAppointmentDetailsViewModelViewState = epicAppointmentDetailsViewModel.getViewState();
                    // epicAppointmentDetailsViewModel.viewState != null
                    epicAppointmentDetailsViewModelViewStateJavaLangObjectNull = (epicAppointmentDetailsViewModelViewState) != (null);
                    if (epicAppointmentDetailsViewModelViewStateJavaLangObjectNull) {

                        // epicAppointmentDetailsViewModel.viewState.getValue()
                        epicAppointmentDetailsViewModelViewStateGetValue = epicAppointmentDetailsViewModelViewState.getValue();
                        // epicAppointmentDetailsViewModel.viewState.getValue() != null
                        epicAppointmentDetailsViewModelViewStateValueJavaLangObjectNull = (epicAppointmentDetailsViewModelViewStateGetValue) != (null);
                        if (epicAppointmentDetailsViewModelViewStateValueJavaLangObjectNull) {


                            epicAppointmentDetailsViewModel.onJoinVideoClick(epicAppointmentDetailsViewModelViewStateGetValue.getJoinVideoModel());
                        }
                    }
                }
                break;
            }
            // The confirm click needs only a non-null view model.
            case 2: {
                // epicAppointmentDetailsViewModel
                epicAppointmentDetailsViewModel = this.epicAppointmentDetailsViewModel;
                // epicAppointmentDetailsViewModel != null
                epicAppointmentDetailsViewModelJavaLangObjectNull = (epicAppointmentDetailsViewModel) != (null);
                if (epicAppointmentDetailsViewModelJavaLangObjectNull) {


                    epicAppointmentDetailsViewModel.onConfirmAppointmentClicked();
                }
                break;
            }
        }
    }
}
