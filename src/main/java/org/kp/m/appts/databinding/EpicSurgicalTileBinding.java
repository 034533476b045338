/*
 * Fills a CardView tile on the Epic appointment details screen from the view model's view state
 * and routes one button tap back to the view model. Three paths set bits in mDirtyFlags:
 * invalidateAll sets bit 4, setViewModel sets bit 2, and a change of the observed view-state
 * LiveData sets bit 1. executeBindings then takes and clears the flags under the lock and rebinds
 * only what they cover. The click handler reads the viewModel field at tap time, so a view model
 * set later needs no new listener.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewState;
import org.kp.m.appts.generated.callback.ClickCallback;
import org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel.LearningAndSupportTile;
import org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel.SurgeryDashboardScreen;
import org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel.SurgicalAppointmentContent;
import org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel.SurgicalProcedureResponse;
import org.kp.m.core.viewmodel.BaseViewModel2;

/**
 * Binds the surgical tile: title, description and three button labels come from the view state's
 * learning-and-support tile, and a tap on button2 goes to the view model.
 */
public class EpicSurgicalTileBinding extends EpicAppointmentActionsBinding implements ClickCallback.ClickHandler {

    /**
     * Both tables are null: there are no included layouts and no id lookups, so mapBindings fills
     * all six slots, the card and five views, from their tags.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * The root card in slot 0, kept only so its tag can be cleared; nothing is bound to it.
     */
    public final CardView mboundView0;
    /**
     * Built once in the constructor with source id 1 and attached to button2 on the first bind.
     */
    public final View.OnClickListener mCallback84;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 4.
     */
    public long mDirtyFlags = -1L;

    public EpicSurgicalTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public EpicSurgicalTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // One observed field, the view-state LiveData in slot 0. The buttons are not passed in
        // index order: button2 is index 5.
        super(bindingComponent, root, 1, (Button) bindings[3], (Button) bindings[5], (TextView) bindings[1], (TextView) bindings[2], (Button) bindings[4]);
        // mapBindings found these views through their tags, and each tag is cleared once the view
        // is held by this binding.
        button1.setTag(null);
        button2.setTag(null);
        primaryText.setTag(null);
        secondaryText.setTag(null);
        button3.setTag(null);
        mboundView0 = (CardView) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // The callback forwards taps to _internalCallbackOnClick with source id 1. It must exist
        // before the first bind, because that bind attaches it.
        mCallback84 = new ClickCallback(this, 1);
        // Sets the initial-bind bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view)
    {
        // sourceId is not checked because only button2 uses this callback. Copying the field to a
        // local means the null check and the call see the same object, and with no view model set
        // a tap does nothing.
        EpicAppointmentDetailsViewModel epicAppointmentDetailsViewModel = viewModel;
        boolean hasViewModel;
        if (epicAppointmentDetailsViewModel != null)
            hasViewModel = true;
        else
            hasViewModel = false;
        if (hasViewModel)
            epicAppointmentDetailsViewModel.nevigateToContactCareTeam();
    }

    @Override
    public void executeBindings()
    {
        long dirtyFlags;
        synchronized (this)
        {
            // Taking and zeroing the flags in one locked step means a bit set by another thread
            // after this point waits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BaseViewModel2 baseViewModel = viewModel;
        // bit 0: view state, bit 1: view model, bit 2: initial bind
        long viewStateDirty = 7L & dirtyFlags;
        String questionsButtonLabel = null;
        String careTeamButtonLabel = null;
        String description = null;
        String learningLibraryButtonLabel = null;
        String title = null;
        // Any of the three bits re-reads the whole chain. For example, after setViewModel alone
        // dirtyFlags is 2, and 7 & 2 = 2, so the labels reload from the new view model.
        if (viewStateDirty != 0L)
        {
            LiveData<Object> viewState;
            if (baseViewModel != null)
                viewState = baseViewModel.getViewState();
            else
                viewState = null;
            // Points slot 0 at the current view model's LiveData on every pass, so replacing the
            // view model moves the observation to the new one's view state.
            updateLiveDataRegistration(0, viewState);
            EpicAppointmentDetailsViewState epicAppointmentDetailsViewState;
            // The value is cast without a check, so the view model's LiveData must hold an
            // EpicAppointmentDetailsViewState or null.
            if (viewState != null)
                epicAppointmentDetailsViewState = (EpicAppointmentDetailsViewState) viewState.getValue();
            else
                epicAppointmentDetailsViewState = null;
            SurgicalProcedureResponse surgicalProcedureResponse;
            if (epicAppointmentDetailsViewState != null)
                surgicalProcedureResponse = epicAppointmentDetailsViewState.getSurgicalProcedureResponse();
            else
                surgicalProcedureResponse = null;
            SurgicalAppointmentContent surgicalAppointmentContent;
            if (surgicalProcedureResponse != null)
                surgicalAppointmentContent = surgicalProcedureResponse.getSurgicalAppointmentContent();
            else
                surgicalAppointmentContent = null;
            SurgeryDashboardScreen surgeryDashboardScreen;
            if (surgicalAppointmentContent != null)
                surgeryDashboardScreen = surgicalAppointmentContent.getSurgeryDashboardScreen();
            else
                surgeryDashboardScreen = null;
            LearningAndSupportTile learningAndSupportTile;
            if (surgeryDashboardScreen != null)
                learningAndSupportTile = surgeryDashboardScreen.getLearningAndSupportTile();
            else
                learningAndSupportTile = null;
            // A null at any link from the view model down to the tile leaves all five strings
            // null. The text views then show no text rather than keeping old labels.
            if (learningAndSupportTile != null)
            {
                careTeamButtonLabel = learningAndSupportTile.getCareTeamButtonLabel();
                questionsButtonLabel = learningAndSupportTile.getQuestionsButtonLabel();
                description = learningAndSupportTile.getDescription();
                learningLibraryButtonLabel = learningAndSupportTile.getLearningLibraryButtonLabel();
                title = learningAndSupportTile.getTitle();
            }
        }
        if (viewStateDirty != 0L)
        {
            // button1 takes the questions label, button2 the care-team label and button3 the
            // learning-library label; only button2 gets a click listener here.
            TextViewBindingAdapter.setText(button1, questionsButtonLabel);
            TextViewBindingAdapter.setText(button2, careTeamButtonLabel);
            TextViewBindingAdapter.setText(primaryText, title);
            TextViewBindingAdapter.setText(secondaryText, description);
            TextViewBindingAdapter.setText(button3, learningLibraryButtonLabel);
        }
        // Only invalidateAll sets bit 4, so the listener is attached on a full invalidation. A
        // later setViewModel, with flags 2, skips this step because the callback reads the field
        // on each tap.
        if ((dirtyFlags & 4L) != 0L)
            button2.setOnClickListener(mCallback84);
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // Any remaining bit, including a view-state change not yet bound, counts as pending.
            if (mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Assigns 4 instead of OR-ing, dropping other bits; the 7 mask in executeBindings
            // still covers bit 4, so the view state is re-read anyway.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Slot 0, the view-state LiveData registered in executeBindings, is the only observed
        // field.
        if (localFieldId != 0)
            return false;
        return onViewStateChanged((LiveData) object, fieldId);
    }

    public final boolean onViewStateChanged(LiveData liveData, int fieldId)
    {
        // Only the whole-object change id marks the view state dirty; any other field id returns
        // false and causes no rebind.
        if (fieldId == AppointmentsBR._all)
        {
            synchronized (this)
            {
                mDirtyFlags = 1L | mDirtyFlags;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean handled;
        // Accepts only the viewModel variable id; any other id returns false so the caller knows
        // nothing was set.
        if (AppointmentsBR.viewModel == variableId)
        {
            setViewModel((EpicAppointmentDetailsViewModel) variable);
            handled = true;
        } else
        {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(@Nullable EpicAppointmentDetailsViewModel viewModel)
    {
        this.viewModel = viewModel;
        synchronized (this)
        {
            // Bit 2 brings the next executeBindings into the view-state branch through the 7 mask,
            // which also re-registers the LiveData.
            mDirtyFlags = 2L | mDirtyFlags;
        }
        // Lets observers of this binding's viewModel property see the new value.
        notifyPropertyChanged(AppointmentsBR.viewModel);
        // Schedules the pass that consumes bit 2.
        super.requestRebind();
    }
}
