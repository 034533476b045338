/*
 * Binds a RefillReminderViewModel to a refill reminder screen by reading the view model's
 * viewState LiveData and observing it as local field 0. Each pass maps the current
 * RefillReminderViewState and its content item state onto a banner (icon, status text and action
 * text), a note text, an empty-state group with title and subtitle, and the reminders list. Dirty
 * bits are 0x1 for a new LiveData value, 0x2 for a replaced view model and 0x4 for a full
 * invalidate; any of them reruns every value binding, while only 0x4 attaches the click listener.
 * A tap on the action text calls onGoToNotificationClicked on the view model held at that moment.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.refillreminder.viewmodel.RefillReminderViewModel;
import org.kp.m.pharmacy.refillreminder.viewmodel.RefillReminderViewState;
import org.kp.m.pharmacy.refillreminder.viewmodel.itemstate.RefillReminderItemState;

public class RefillReminderBinding extends ActivityRefillReminderBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The separator and the notification image have no expressions, so they are found by id
        // into slots 9 and 10.
        sViewsWithIds.put(R.id.view_separator, 9);
        sViewsWithIds.put(R.id.empty_refill_reminder_notification, 10);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener onClickListener;

    public RefillReminderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 is the root layout, 1 to 8 are the bound views and 9 and 10 are the
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, sViewsWithIds));
    }

    public RefillReminderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 holds the viewState LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
                , (ImageView) bindings[10]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (RecyclerView) bindings[5]
                , (Group) bindings[8]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (View) bindings[9]
        );
        this.actionText.setTag(null);
        this.dateText.setTag(null);
        this.emptyGroup.setTag(null);
        this.remindersList.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.statusText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener = new ClickCallback(this, 1);
        // Runs after the listener exists, because the 0x4 pass it schedules attaches that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone is enough: it falls inside the 0x7 mask for values and the 0x4 mask
            // for the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RefillReminderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RefillReminderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 falls inside the 0x7 mask, so a new view model makes the next pass read its
            // viewState and register that LiveData in place of the old one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        // Only local field 0 exists; any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewState((LiveData<RefillReminderViewState>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewState(LiveData<RefillReminderViewState> viewModelViewState, int fieldId) {
        // A LiveData value change arrives with BR._all, which marks bit 0x1; returning true tells
        // the caller a rebind is needed. Other field ids are ignored.
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateContentItemStateBannerGoToButton = null;
        java.lang.String stateEmptyListTitleAda = null;
        java.lang.String stateContentItemStateBannerGoToButtonAda = null;
        LiveData<RefillReminderViewState> viewModelViewState = null;
        java.lang.Boolean stateIsListEmpty = null;
        java.lang.String stateContentItemStateBannerMessage = null;
        boolean StateNoteVisibilityViewUtilGONEViewVISIBLE = false;
        boolean stateIsListEmptyViewUtilGONEViewVISIBLE = false;
        RefillReminderViewState viewModelViewStateValue = null;
        java.lang.String stateEmptyListSubTitle = null;
        boolean StateIsBannerVisibleViewUtilGONEViewVISIBLE = false;
        java.lang.String stateContentItemStateNote = null;
        java.lang.String stateContentItemStateBannerMessageAda = null;
        java.lang.Boolean stateNoteVisibility = null;
        java.lang.String stateEmptyListTitle = null;
        java.lang.String stateContentItemStateNoteAda = null;
        java.lang.String stateEmptyListSubTitleAda = null;
        boolean stateIsBannerVisible = false;
        RefillReminderItemState stateContentItemState = null;
        RefillReminderViewModel viewModel = this.mViewModel;

        // 0x7 matches any of the three bits, so every value binding is recomputed together.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.viewState
                viewModelViewState = viewModel.getViewState();
            }
            // The current LiveData, or null, replaces whatever slot 0 observed before, so the
            // viewState of a replaced view model no longer triggers rebinds. LiveData is observed
            // only once a lifecycle owner has been set on this binding.
            updateLiveDataRegistration(0, viewModelViewState);


            // getValue may be null before anything is posted; every field then keeps its default:
            // null strings and false flags.
            if (viewModelViewState != null) {
                // read viewModel.viewState.getValue()
                viewModelViewStateValue = viewModelViewState.getValue();
            }


            if (viewModelViewStateValue != null) {
                // read viewModel.viewState.value.isBannerVisible
                stateIsBannerVisible = viewModelViewStateValue.isBannerVisible();
                // read viewModel.viewState.value.noteVisibility
                stateNoteVisibility = viewModelViewStateValue.getNoteVisibility();
                // read viewModel.viewState.value.emptyListTitleAda
                stateEmptyListTitleAda = viewModelViewStateValue.getEmptyListTitleAda();
                // read viewModel.viewState.value.emptyListTitle
                stateEmptyListTitle = viewModelViewStateValue.getEmptyListTitle();
                // read viewModel.viewState.value.emptyListSubTitleAda
                stateEmptyListSubTitleAda = viewModelViewStateValue.getEmptyListSubTitleAda();
                // read viewModel.viewState.value.contentItemState
                stateContentItemState = viewModelViewStateValue.getContentItemState();
                // read viewModel.viewState.value.isListEmpty
                stateIsListEmpty = viewModelViewStateValue.isListEmpty();
                // read viewModel.viewState.value.emptyListSubTitle
                stateEmptyListSubTitle = viewModelViewStateValue.getEmptyListSubTitle();
            }
        }


        if ((dirtyFlags & 0x7L) != 0) {
            // A null noteVisibility counts as false, so the note text is hidden.
            StateNoteVisibilityViewUtilGONEViewVISIBLE = stateNoteVisibility == null ? false : stateNoteVisibility;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a null isListEmpty into false, so the list is shown and the empty
            // group hidden until the state says otherwise.
            stateIsListEmptyViewUtilGONEViewVISIBLE = ViewDataBinding.safeUnbox(stateIsListEmpty);
            StateIsBannerVisibleViewUtilGONEViewVISIBLE = stateIsBannerVisible;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // contentItemState can be null even when a state exists; the banner and note strings
            // then stay null.
            if (stateContentItemState != null) {
                // read viewModel.viewState.value.contentItemState.bannerGoToButton
                stateContentItemStateBannerGoToButton = stateContentItemState.getBannerGoToButton();
                // read viewModel.viewState.value.contentItemState.bannerGoToButtonAda
                stateContentItemStateBannerGoToButtonAda = stateContentItemState.getBannerGoToButtonAda();
                // read viewModel.viewState.value.contentItemState.note
                stateContentItemStateNote = stateContentItemState.getNote();
                // read viewModel.viewState.value.contentItemState.bannerMessage
                stateContentItemStateBannerMessage = stateContentItemState.getBannerMessage();
                // read viewModel.viewState.value.contentItemState.bannerMessageAda
                stateContentItemStateBannerMessageAda = stateContentItemState.getBannerMessageAda();
                // read viewModel.viewState.value.contentItemState.noteAda
                stateContentItemStateNoteAda = stateContentItemState.getNoteAda();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                // Accessibility text is set straight from the Ada strings: actionText from
                // bannerGoToButtonAda, dateText from emptyListSubTitleAda, subtitleText from
                // emptyListTitleAda, statusText from bannerMessageAda and titleText from noteAda.
                this.actionText.setContentDescription(stateContentItemStateBannerGoToButtonAda);
                this.dateText.setContentDescription(stateEmptyListSubTitleAda);
                this.subtitleText.setContentDescription(stateEmptyListTitleAda);
                this.statusText.setContentDescription(stateContentItemStateBannerMessageAda);
                this.titleText.setContentDescription(stateContentItemStateNoteAda);
            }
            PharmacyBindingAdapters.textOrContentUnavailable(this.actionText, stateContentItemStateBannerGoToButton);
            // The one banner flag drives actionText, statusText and icon together, so the three
            // appear or vanish as a unit.
            ViewBindingsKt.setVisibleOrGone(this.actionText, StateIsBannerVisibleViewUtilGONEViewVISIBLE);
            PharmacyBindingAdapters.textOrContentUnavailable(this.dateText, stateEmptyListSubTitle);
            // emptyGroup and remindersList take opposite values of the same flag, so exactly one
            // is visible: isListEmpty true shows the group and hides the list.
            ViewBindingsKt.setVisibleOrGone(this.emptyGroup, stateIsListEmptyViewUtilGONEViewVISIBLE);
            ViewBindingsKt.setVisibleOrGone(this.remindersList, stateIsListEmptyViewUtilGONEViewVISIBLE == false);
            PharmacyBindingAdapters.textOrContentUnavailable(this.statusText, stateContentItemStateBannerMessage);
            ViewBindingsKt.setVisibleOrGone(this.statusText, StateIsBannerVisibleViewUtilGONEViewVISIBLE);
            ViewBindingsKt.setVisibleOrGone(this.icon, StateIsBannerVisibleViewUtilGONEViewVISIBLE);
            PharmacyBindingAdapters.textOrContentUnavailable(this.subtitleText, stateEmptyListTitle);
            ViewBindingsKt.setVisibleOrGone(this.titleText, StateNoteVisibilityViewUtilGONEViewVISIBLE);
            // The note reaches titleText through setClickEventOnText rather than a plain text
            // setter, with its last four arguments fixed to null, null, false and false.
            ViewBindingsKt.setClickEventOnText(this.titleText, stateContentItemStateNote, null, null, false, false);
        }
        // The listener object never changes, so it is set only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionText.setOnClickListener(onClickListener);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        RefillReminderViewModel viewModel = this.mViewModel;


        // A tap before any view model is set, or after it is set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onGoToNotificationClicked();
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.viewState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
