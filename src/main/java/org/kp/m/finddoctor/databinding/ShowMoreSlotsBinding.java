/*
 * Drives the "show more" text of the appointment slot list: it shows the text only when the item
 * state has a next slot page, fills it with the state's title, and on click asks the view model to
 * load that page. Setters record which variable changed as bits in mDirtyFlags and request a
 * rebind; executeBindings then takes and clears those bits under the lock and updates only what
 * they cover. Clicks run through a ViewClickListener that calls back into
 * _internalCallbackOnClick, which reads the current view model and state at click time.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlotListViewModel;
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.ShowMoreAppointmentsItemState;
import org.kp.m.finddoctor.generated.callback.ViewClickListener;
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.NextSlotPage;

public class ShowMoreSlotsBinding extends ShowMoreAppointmentsBinding implements ViewClickListener.ViewClickHandler {

    /**
     * No included layouts and no extra id-mapped views, so mapBindings finds only the root
     * TextView.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created once in the constructor and attached in executeBindings only on a full rebind, so it
     * is never replaced.
     */
    public final View.OnClickListener mCallback7;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bits follow the mapping at the end of the class: 0x1 view model, 0x2 state, 0x4 full rebind.
     * The constructor's invalidateAll overwrites the initial -1 with 4.
     */
    public long mDirtyFlags = -1L;


    public ShowMoreSlotsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is told the layout has one bound view; its array holds that view at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ShowMoreSlotsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself is the TextView, cast from bindings[0] and passed up as showMoreText;
        // the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        // Clears the view's tag, and setRootTag then associates this binding with the root view so
        // it can be found from the view.
        this.showMoreText.setTag(null);
        this.setRootTag(root);
        // The id 1 is the source id handed back to _internalCallbackOnClick, which does not check
        // it because there is only one clickable view.
        this.mCallback7 = new ViewClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads both variables at click time, so a view model set after binding is still used even
        // though setting it alone triggers no view update.
        AppointmentSlotListViewModel localViewModel = mViewModel;
        ShowMoreAppointmentsItemState localState = mState;
        boolean viewModelJavaLangObjectNull = (localViewModel != null);
        boolean stateJavaLangObjectNull2 = (localState != null);
        // If either variable is null the click does nothing; otherwise the state's next slot page
        // is passed on, possibly null.
        if (viewModelJavaLangObjectNull && stateJavaLangObjectNull2) {
            localViewModel.showMoreSlots(localState.getNextSlotPage());
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a setter running during the rebind adds its
        // bit afterwards and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String stateShowMoreTitle = null;
        String stateShowMoreTitleLowerCase = null;
        NextSlotPage stateNextSlotPage = null;
        ShowMoreAppointmentsItemState localState = this.mState;
        boolean show;

        // Mask 6 covers state (2) and full rebind (4). A view-model-only change gives 1 & 6 = 0,
        // so no view is touched; a state change gives 2 & 6 = 2, so visibility and text refresh.
        if ((dirtyFlags & 6) != 0) {


            // A null state leaves both page and title null, which hides the text and clears it
            // below.
            if (localState != null) {
                // read state.nextSlotPage
                stateNextSlotPage = localState.getNextSlotPage();
                // read state.showMoreTitle
                stateShowMoreTitle = localState.getShowMoreTitle();
            }


            // read state.nextSlotPage != null
            show = (stateNextSlotPage != null);
            if (stateShowMoreTitle != null) {
                // read state.showMoreTitle.toLowerCase()
                stateShowMoreTitleLowerCase = stateShowMoreTitle.toLowerCase();
            }
        } else {
            // Never applied, because the next block runs under the same mask.
            show = false;
        }
        if ((dirtyFlags & 6) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.showMoreText, show);
            TextViewBindingAdapter.setText(this.showMoreText, stateShowMoreTitle);
            // setContentDescription is called only when the build SDK level is 4 or higher; the
            // description is the lower-cased title, or null.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.showMoreText.setContentDescription(stateShowMoreTitleLowerCase);
            }
        }
        // Only a full rebind (bit 4) attaches the listener: invalidateAll gives 4 & 4 = 4, while a
        // state change gives 2 & 4 = 0 and keeps the existing listener.
        if ((dirtyFlags & 4) != 0) {
            this.showMoreText.setOnClickListener(this.mCallback7);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one from setViewModel, counts as pending even though that bit
            // alone updates no view.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, replacing rather than adding to the other bits, since
            // a full pass covers them anyway.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so field changes never mark
        // this binding dirty.
        return false;
    }

    public void setState(@Nullable ShowMoreAppointmentsItemState State) {

        this.mState = State;
        synchronized (this) {
            // Marks the state bit, then notifies observers of the state property and schedules
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.state);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than viewModel and state so the caller knows the variable
        // was not accepted; a wrong object type for a known id fails at the cast.
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((AppointmentSlotListViewModel) variable);
        } else if (BindingVariables.state == variableId) {
            setState((ShowMoreAppointmentsItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable AppointmentSlotListViewModel ViewModel) {

        this.mViewModel = ViewModel;
        synchronized (this) {
            // Marks the view-model bit; executeBindings ignores it, but _internalCallbackOnClick
            // reads the new value on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/
}
