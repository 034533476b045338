/*
 * Fills a title, subtitle, description and a send-message button's label from text resources in
 * the view model's view state LiveData, and sends button clicks to the view model's create-message
 * navigation. Setting the view model or a change in the LiveData sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears those bits, points its observation at
 * the current LiveData and passes the four text resources to the views. Only a full rebind
 * attaches the click listener, and the click itself reads no view state.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.R;
import org.kp.m.appts.generated.callback.ClickCallback;
import org.kp.m.appts.surgicalprocedure.viewmodel.ContactCareTeamViewModel;
import org.kp.m.appts.surgicalprocedure.viewmodel.ContactCareTeamViewState;
import org.kp.m.core.textresource.TextResource;
import org.kp.m.core.textresource.TextResourceBindingsKt;
import org.kp.m.core.viewmodel.BaseViewModel2;

public class SurgicalProcedureContactCareTeamBinding extends SurgicalProcedureBinding3 implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Five views without binding tags are located by id into slots 5 to 9 of the mapped array,
        // after the tagged views in slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_contact_care_team_outer_view, 5);
        sViewsWithIds.put(R.id.contact_care_team_appbar, 6);
        sViewsWithIds.put(R.id.contact_care_team_toolbar, 7);
        sViewsWithIds.put(R.id.send_message_cardview, 8);
        sViewsWithIds.put(R.id.send_message_imageview, 9);
    }

    public final Button sendMessageButton;
    public final View.OnClickListener clickCallback;
    // Bits: 0x1 view state changed, 0x2 view model set, 0x4 full rebind
    public long mDirtyFlags;

    public SurgicalProcedureContactCareTeamBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // Ten slots are needed: five tagged views (0 to 4) plus the five views found by id (5 to
        // 9).
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public SurgicalProcedureContactCareTeamBinding(DataBindingComponent dataBindingComponent, View localFieldId, Object[] localizedTextResourceId) {
        // The 1 is the count of observed fields. Slot 0 is the view state LiveData handled by
        // onFieldChange. The views found by id are handed to the superclass, but this class binds
        // no value to them.
        super(dataBindingComponent, localFieldId, 1
                , (ConstraintLayout) localizedTextResourceId[5], (AppBarLayout) localizedTextResourceId[6], (TextView) localizedTextResourceId[1], (Toolbar) localizedTextResourceId[7], (NestedScrollView) localizedTextResourceId[0], (CardView) localizedTextResourceId[8], (TextView) localizedTextResourceId[3], (ImageView) localizedTextResourceId[9], (TextView) localizedTextResourceId[2]
        );
        mDirtyFlags = -1L;
        this.titleTextView.setTag(null);
        // The button sits in slot 4 and is kept here, not in the superclass, because this class
        // binds its label and click listener.
        this.sendMessageButton = (Button) localizedTextResourceId[4];
        this.sendMessageButton.setTag(null);
        this.scrollView.setTag(null);
        this.subtitleTextView.setTag(null);
        this.descriptionTextView.setTag(null);
        setRootTag(localFieldId);
        clickCallback = new ClickCallback(this, 1);
        // This replaces the -1 set above with exactly 0x4, which still selects every branch of
        // executeBindings, so the first pass sets all texts and the listener.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The click needs no view state, only a view model. If none is set, the click does
        // nothing.
        ContactCareTeamViewModel viewModel = contactCareTeamViewModel;
        boolean javaLangObjectEqualsObject = viewModel != null;
        if (javaLangObjectEqualsObject) {
            viewModel.navigateToCreateMessage();
        }
    }

    /**
     * Only _all notifications mark the state dirty. Returning true lets the binding schedule a
     * rebind.
     */
    public final boolean onViewStateChange(LiveData<Object> sourceId, int callbackArg_0) {
        if (callbackArg_0 == AppointmentsBR._all) {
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
        // Flags are copied and cleared under the lock, so a bit set by a change during this pass
        // stays for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel2 viewStateViewModel = contactCareTeamViewModel;
        // All four resources stay null when there is no view model, no LiveData or no current
        // value, and null is still passed to each text view.
        TextResource cellButtonLabelCareTeamViewState = null;
        TextResource cellDescriptionCareTeamViewState = null;
        TextResource cellTitleCareTeamViewState = null;
        TextResource titleCareTeamViewState = null;

        // The mask 0x7 covers all three bits. A LiveData change (0x1) gives 0x1 & 0x7 = 1, which
        // is nonzero, so the state is read again.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<?> viewState = null;
            if (viewStateViewModel != null) {
                viewState = viewStateViewModel.getViewState();
            }
            // Registering on every pass keeps slot 0 on the current view model's LiveData, so
            // replacing the view model moves observation to the new state.
            updateLiveDataRegistration(0, viewState);
            ContactCareTeamViewState contactCareTeamViewState = null;
            if (viewState != null) {
                contactCareTeamViewState = (ContactCareTeamViewState) viewState.getValue();
            }

            if (contactCareTeamViewState != null) {
                cellDescriptionCareTeamViewState = contactCareTeamViewState.getCellDescription();
                cellButtonLabelCareTeamViewState = contactCareTeamViewState.getCellButtonLabel();
                cellTitleCareTeamViewState = contactCareTeamViewState.getCellTitle();
                titleCareTeamViewState = contactCareTeamViewState.getTitle();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextResourceBindingsKt.setTextResource(titleTextView, titleCareTeamViewState);
            // The button's label comes from the state's cell button label, and the subtitle from
            // the cell title.
            TextResourceBindingsKt.setTextResource(sendMessageButton, cellButtonLabelCareTeamViewState);
            TextResourceBindingsKt.setTextResource(subtitleTextView, cellTitleCareTeamViewState);
            TextResourceBindingsKt.setTextResource(descriptionTextView, cellDescriptionCareTeamViewState);
        }
        // Only the full rebind bit attaches the listener. A view model change alone gives 0x2 &
        // 0x4 = 0, and a click still reaches the new view model because the handler reads the
        // field at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            sendMessageButton.setOnClickListener(clickCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including a view model change not yet bound, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops other bits, which is harmless because 0x4 alone
            // triggers every branch.
            mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int sourceId) {
        switch (localFieldId) {
            case 0 :
                return onViewStateChange((LiveData<Object>) object, sourceId);
        }
        return false;
    }

    @Override
    public void setContactCareTeamViewModel(@Nullable ContactCareTeamViewModel contactCareTeamViewModel) {
        this.contactCareTeamViewModel = contactCareTeamViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding's own variable are told before the rebind is requested.
        notifyPropertyChanged(AppointmentsBR.contactCareTeamViewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object object) {
        boolean variableSet = true;
        // Other ids return false, so a caller can tell that this layout has no such variable.
        if (AppointmentsBR.contactCareTeamViewModel == localFieldId) {
            setContactCareTeamViewModel((ContactCareTeamViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
