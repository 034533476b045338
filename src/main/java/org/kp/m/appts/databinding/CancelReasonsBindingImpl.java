/*
 * Binds the cancel-reason screen to an EpicCancelReasonsViewModel and keeps it current. Calling
 * setViewmodel, or a change in the view model's view-state LiveData, sets bits in mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears those bits under the object's lock,
 * re-reads the whole view state and pushes it into the views. The LiveData is observed through
 * local field slot 0, which executeBindings re-registers on each pass, and onFieldChange turns its
 * changes back into dirty bits. A press on the continue button goes through mCallback2 to
 * _internalCallbackOnClick, which calls the view model.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.m.appts.R;
import org.kp.m.appts.generated.callback.ClickCallback;
import org.kp.mobile.core.ViewBindingsKt;

public class CancelReasonsBindingImpl extends CancelReasonsBinding implements ClickCallback.ClickHandler {

    /**
     * No included layouts, so mapBindings finds every view of this layout directly.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Views without a binding tag are located by id and placed at fixed indices of the bindings
     * array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Indices 11 and 12 follow the tagged views at 0 to 10, which is why mapBindings is asked
        // for 13 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel_reasons_toolbar, 11);
        sViewsWithIds.put(R.id.reason_header_text_view, 12);
    }

    /**
     * Created once in the constructor with source id 1 and attached to the continue button only on
     * a full rebind, since the listener object itself never changes.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    // bit 0: view state LiveData, bit 1: view model, bit 2: full rebind
    public long mDirtyFlags;

    public CancelReasonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and returns the 13 views in index order for the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public CancelReasonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot, used for the view-state
        // LiveData.
        super(bindingComponent, root, 1
                , (Button) bindings[10]
                , (RadioGroup) bindings[9]
                , (Toolbar) bindings[11]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[12]
                , (CoordinatorLayout) bindings[0]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
        );
        // All bits set marks everything dirty until invalidateAll overwrites the value with the
        // full-rebind bit a few lines below.
        this.mDirtyFlags = -1L;
        // The tags on these views only served to locate them during mapBindings, and they are
        // cleared once the references are held.
        this.continueButton.setTag(null);
        this.radioGroup.setTag(null);
        this.forLabel.setTag(null);
        this.forInfoText.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.visitTypeLabel.setTag(null);
        this.visitTypeInfoText.setTag(null);
        this.whenLabel.setTag(null);
        this.whenInfoText.setTag(null);
        this.withLabel.setTag(null);
        this.withInfoText.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);

        this.mCallback2 = new ClickCallback(this, 1);
        // Schedules the first binding pass; without it the views would keep their layout defaults
        // until a variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: bit 2 alone already makes executeBindings re-read
            // everything and reattach the click listener, so the other bits add nothing.
            mDirtyFlags = 4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The viewmodel id is the only variable handled here; any other id returns false so the
        // caller knows it was not applied.
        if (org.kp.m.appts.AppointmentsBR.viewmodel == variableId) {
            setViewmodel((org.kp.m.appts.epicappointmentcancelreasons.viewmodel.EpicCancelReasonsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable org.kp.m.appts.epicappointmentcancelreasons.viewmodel.EpicCancelReasonsViewModel EpicCancelReasonsViewModel) {
        // The field is written before the dirty bit is set, so the pass that the bit triggers
        // reads the new view model.
        this.mViewmodel = EpicCancelReasonsViewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Observers of this binding hear that the viewmodel property changed, and requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(org.kp.m.appts.AppointmentsBR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the view-state LiveData registered in executeBindings through
            // updateLiveDataRegistration.
            case 0: {
                return onEpicCancelReasonViewStateChanged((LiveData<org.kp.m.appts.epicappointmentcancelreasons.viewmodel.EpicCancelReasonsViewState>) object, fieldId);
            }
        }
        // Unknown slots report no change, so no rebind is requested for them.
        return false;
    }

    public final boolean onEpicCancelReasonViewStateChanged(LiveData<org.kp.m.appts.epicappointmentcancelreasons.viewmodel.EpicCancelReasonsViewState> EpicCancelReasonViewState, int fieldId) {
        // Only the _all field id counts as a change for this LiveData; returning true lets the
        // base class schedule a rebind with bit 0 now set.
        if (fieldId == org.kp.m.appts.AppointmentsBR._all) {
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
        synchronized (this) {
            // Taking and clearing the flags under one lock means a change arriving during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain whenever a link in the chain (view model, LiveData, its value, an
        // info model) is null: false hides a pair or disables the button, and null empties a text.
        org.kp.m.appts.epicappointmentcancelreasons.viewmodel.model.AppointmentInfoModel forInfoModel = null;
        boolean forInfoModelIsVisible = false;
        org.kp.m.appts.epicappointmentcancelreasons.viewmodel.model.AppointmentInfoModel withInfoModel = null;
        boolean viewStateContinueButtonEnabled = false;
        java.util.List<org.kp.m.appts.epicappointmentcancelreasons.viewmodel.model.CancelReasonItem> viewStateCancelReasonItems = null;
        java.lang.String forInfoModelInfoText = null;
        java.lang.String whenInfoModelInfoText = null;
        org.kp.m.appts.epicappointmentcancelreasons.viewmodel.model.AppointmentInfoModel whenInfoModel = null;
        java.lang.String withInfoModelInfoText = null;
        boolean withInfoModelIsVisible = false;
        java.lang.String visitTypeInfoModelInfoText = null;
        boolean visitTypeInfoModelIsVisible = false;
        boolean whenInfoModelIsVisible = false;
        // Copied to a local so the whole pass works from one view model even if setViewmodel runs
        // meanwhile.
        org.kp.m.appts.epicappointmentcancelreasons.viewmodel.EpicCancelReasonsViewModel viewmodel = mViewmodel;
        org.kp.m.appts.epicappointmentcancelreasons.viewmodel.EpicCancelReasonsViewState viewmodelEpicCancelReasonViewStateGetValue = null;
        org.kp.m.appts.epicappointmentcancelreasons.viewmodel.model.AppointmentInfoModel viewStateVisitTypeInfoModel = null;
        androidx.lifecycle.LiveData<org.kp.m.appts.epicappointmentcancelreasons.viewmodel.EpicCancelReasonsViewState> viewmodelEpicCancelReasonViewState = null;

        // Mask 7 covers all three bits, so any change re-reads the entire view state; for example
        // setViewmodel leaves flags at 2, and 2 & 7 is non-zero.
        if ((dirtyFlags & 7L) != 0) {


            if (viewmodel != null) {
                // read viewmodel.epicCancelReasonViewState
                viewmodelEpicCancelReasonViewState = viewmodel.getEpicCancelReasonViewState();
            }
            // Runs even when the LiveData is null, so the observer follows the current view
            // model's LiveData, or is dropped when there is none, instead of staying on a previous
            // one.
            updateLiveDataRegistration(0, viewmodelEpicCancelReasonViewState);


            if (viewmodelEpicCancelReasonViewState != null) {
                // read viewmodel.epicCancelReasonViewState.getValue()
                viewmodelEpicCancelReasonViewStateGetValue = viewmodelEpicCancelReasonViewState.getValue();
            }


            // getValue is null before the LiveData has a value; then every field below keeps its
            // default.
            if (viewmodelEpicCancelReasonViewStateGetValue != null) {
                // read viewmodel.epicCancelReasonViewState.getValue().getForInfoModel()
                forInfoModel = viewmodelEpicCancelReasonViewStateGetValue.getForInfoModel();
                // read viewmodel.epicCancelReasonViewState.getValue().getWithInfoModel()
                withInfoModel = viewmodelEpicCancelReasonViewStateGetValue.getWithInfoModel();
                // read viewmodel.epicCancelReasonViewState.getValue().isContinueButtonEnabled()
                viewStateContinueButtonEnabled = viewmodelEpicCancelReasonViewStateGetValue.isContinueButtonEnabled();
                // read viewmodel.epicCancelReasonViewState.getValue().getVisitTypeInfoModel()
                viewStateVisitTypeInfoModel = viewmodelEpicCancelReasonViewStateGetValue.getVisitTypeInfoModel();
                // read viewmodel.epicCancelReasonViewState.getValue().getCancelReasonItems()
                viewStateCancelReasonItems = viewmodelEpicCancelReasonViewStateGetValue.getCancelReasonItems();
                // read viewmodel.epicCancelReasonViewState.getValue().getWhenInfoModel()
                whenInfoModel = viewmodelEpicCancelReasonViewStateGetValue.getWhenInfoModel();
            }


            // Each info model supplies the text and the visibility for one label and info-text
            // pair.
            if (forInfoModel != null) {
                // read viewmodel.epicCancelReasonViewState.getValue().getForInfoModel().isVisible()
                forInfoModelIsVisible = forInfoModel.isVisible();
                // read viewmodel.epicCancelReasonViewState.getValue().getForInfoModel().getInfoText()
                forInfoModelInfoText = forInfoModel.getInfoText();
            }

            if (withInfoModel != null) {// read viewmodel.epicCancelReasonViewState.getValue().getWithInfoModel().isVisible()
                withInfoModelIsVisible = withInfoModel.isVisible();
                // read viewmodel.epicCancelReasonViewState.getValue().getWithInfoModel().getInfoText()
                withInfoModelInfoText = withInfoModel.getInfoText();
            }

            if (viewStateVisitTypeInfoModel != null) {// read viewmodel.epicCancelReasonViewState.getValue().getVisitTypeInfoModel().isVisible()
                visitTypeInfoModelIsVisible = viewStateVisitTypeInfoModel.isVisible();
                // read viewmodel.epicCancelReasonViewState.getValue().getVisitTypeInfoModel().getInfoText()
                visitTypeInfoModelInfoText = viewStateVisitTypeInfoModel.getInfoText();
            }

            if (whenInfoModel != null) {// read viewmodel.epicCancelReasonViewState.getValue().getWhenInfoModel().isVisible()
                whenInfoModelIsVisible = whenInfoModel.isVisible();
                // read viewmodel.epicCancelReasonViewState.getValue().getWhenInfoModel().getInfoText()
                whenInfoModelInfoText = whenInfoModel.getInfoText();
            }


        }
        // Same mask as above, so the views are written on every pass that read the state.
        if ((dirtyFlags & 7L) != 0) {

            this.continueButton.setEnabled(viewStateContinueButtonEnabled);
            // CancelReasonBindingAdapters.setRadioButtons fills the radio group from the reason
            // list, and receives null when there is no state.
            org.kp.m.appts.epicappointmentcancelreasons.CancelReasonBindingAdapters.setRadioButtons(this.radioGroup, viewStateCancelReasonItems);
            // A label and its info text share one visibility flag, so each pair is shown or hidden
            // together.
            ViewBindingsKt.setVisibleOrGone(this.forLabel,forInfoModelIsVisible);
            TextViewBindingAdapter.setText(this.forInfoText, forInfoModelInfoText);
            ViewBindingsKt.setVisibleOrGone(this.forInfoText,forInfoModelIsVisible);
            ViewBindingsKt.setVisibleOrGone(this.visitTypeLabel,visitTypeInfoModelIsVisible);
            TextViewBindingAdapter.setText(this.visitTypeInfoText, visitTypeInfoModelInfoText);
            ViewBindingsKt.setVisibleOrGone(this.visitTypeInfoText,visitTypeInfoModelIsVisible);
            ViewBindingsKt.setVisibleOrGone(this.whenLabel,whenInfoModelIsVisible);
            TextViewBindingAdapter.setText(this.whenInfoText, whenInfoModelInfoText);
            ViewBindingsKt.setVisibleOrGone(this.whenInfoText,whenInfoModelIsVisible);
            ViewBindingsKt.setVisibleOrGone(this.withLabel,withInfoModelIsVisible);
            TextViewBindingAdapter.setText(this.withInfoText, withInfoModelInfoText);
            ViewBindingsKt.setVisibleOrGone(this.withInfoText,withInfoModelIsVisible);
        }
        // Bit 4 comes only from invalidateAll, so the listener is attached once per full rebind.
        if ((dirtyFlags & 4) != 0) {

            this.continueButton.setOnClickListener(mCallback2);
        }
    }

    /**
     * ClickCallback calls this with its source id; mCallback2 is the only callback here, so
     * sourceId is not checked.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel
        org.kp.m.appts.epicappointmentcancelreasons.viewmodel.EpicCancelReasonsViewModel viewModel = mViewmodel;

        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read at click time, so a click after setViewmodel(null) does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onContinueClick();
        }
    }
}
