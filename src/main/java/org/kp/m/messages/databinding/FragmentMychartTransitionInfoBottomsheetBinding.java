/*
 * Binds a bottom sheet layout to a LearnMoreViewModel. The view model's viewState LiveData
 * supplies a title, a description and a close-button label, which are written into three text
 * views, and a tap on the confirm button goes back to the view model's onCloseButtonClick. Setters
 * and LiveData changes set bits in mDirtyFlags and ask for a rebind. executeBindings later copies
 * and clears those bits under the object's lock and updates only the views those bits affect. The
 * click listener is created once in the constructor and attached only on a full invalidation.
 */
package org.kp.m.messages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.app.messages.BR;
import org.kp.app.messages.R;

public class FragmentMychartTransitionInfoBottomsheetBinding extends org.kp.m.messages.databinding.MyChartTransitionInfoBottomSheetBinding implements org.kp.m.messages.generated.callback.OnClickCallback.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the resize indicator is found through this id table; it lands in slot 4 of the
        // bindings array, which the next constructor hands to the superclass as its plain View
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.resize_indicator, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public FragmentMychartTransitionInfoBottomsheetBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a five-slot array, indices 0 to 4, which the
        // three-argument constructor unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentMychartTransitionInfoBottomsheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class that this binding observes one local field, the viewState
        // LiveData that executeBindings registers under id 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clearing the tags removes the markers the view lookup relied on, so the bound views
        // carry no leftover tag.
        this.confirmButton.setTag(null);
        this.titleTextView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionTextView.setTag(null);
        // Links this binding to the root view so the data binding library can look the binding up
        // from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new org.kp.m.messages.generated.callback.OnClickCallback(this, 1);
        // Leaves only bit 0x4 set, so the first pass attaches the click listener and, because 0x7
        // includes 0x4, also reads the view state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which replaces the all-ones starting value; 0x4 alone
                // already makes both the 0x4 and the 0x7 checks in executeBindings true.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, a LiveData change or invalidateAll, counts as
            // pending until executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is recognised, and any other id returns false; a value of
        // another type makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.messages.newDraftMessageFlow.viewmodel.LearnMoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.messages.newDraftMessageFlow.viewmodel.LearnMoreViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so the next pass re-reads getViewState() from the
            // new view model and moves the LiveData observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registration, made by updateLiveDataRegistration in
        // executeBindings, so every other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onViewStateChanged((androidx.lifecycle.LiveData<org.kp.m.messages.newDraftMessageFlow.viewmodel.BottomSheetUiModel>) object, fieldId);
        }
        return false;
    }
    public final boolean onViewStateChanged(androidx.lifecycle.LiveData<org.kp.m.messages.newDraftMessageFlow.viewmodel.BottomSheetUiModel> ViewState, int fieldId) {
        // LiveData reports each new value with BR._all; setting 0x1 and returning true makes the
        // base class schedule a pass.
        if (fieldId == BR._all) {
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
            // Copying and zeroing inside the lock means a bit set by another thread after this
            // point starts a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<org.kp.m.messages.newDraftMessageFlow.viewmodel.BottomSheetUiModel> viewStateGetValueLiveData = null;
        java.lang.String descriptionTextViewResourcesGetStringRegularHeadingAccessLabelButtonTitle = null;
        java.lang.String descriptionTextViewResourcesGetStringRegularHeadingAccessLabel = null;
        java.lang.String buttonTitle = null;
        java.lang.String desc = null;
        java.lang.String title = null;
        org.kp.m.messages.newDraftMessageFlow.viewmodel.BottomSheetUiModel viewStateGetValue = null;
        org.kp.m.core.viewmodel.BaseViewModel2 viewModel = this.viewModel;

        // 0x7 covers all three bits, so a new view model, a new viewState value or a full
        // invalidation each re-read all three strings.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getViewState()
                    viewStateGetValueLiveData = viewModel.getViewState();
                }

                // This runs even when the LiveData is null, which drops any observer left on a
                // previous view model's LiveData; otherwise it observes the new one so its changes
                // reach onViewStateChanged.
                updateLiveDataRegistration(0, viewStateGetValueLiveData);


                if (viewStateGetValueLiveData != null) {
                    // read viewModel.getViewState().getValue()
                    viewStateGetValue = viewStateGetValueLiveData.getValue();
                }

                // If the view model, the LiveData or its value is null, all three strings stay
                // null and the views receive null text.
                if (viewStateGetValue != null) {
                    // read viewModel.getViewState().getValue().getBottomSheetTitle()
                    title = viewStateGetValue.getBottomSheetTitle();
                    // read viewModel.getViewState().getValue().getBottomSheetCloseButtonTitle()
                    buttonTitle = viewStateGetValue.getBottomSheetCloseButtonTitle();
                    // read viewModel.getViewState().getValue().getBottomSheetDescription()
                    desc = viewStateGetValue.getBottomSheetDescription();
                }


                // read descriptionTextView.getResources()
                descriptionTextViewResourcesGetStringRegularHeadingAccessLabel = descriptionTextView.getResources().getString(R.string.regular_heading_access_label);


                // read String.format(descriptionTextView.getResources().getString(R.string.regular_heading_access_label), title)
                descriptionTextViewResourcesGetStringRegularHeadingAccessLabelButtonTitle = java.lang.String.format(descriptionTextViewResourcesGetStringRegularHeadingAccessLabel, title);
        }
        // The listener reads this.viewModel only when the button is tapped, so a later
        // setViewModel does not need to reattach it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.confirmButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, buttonTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, desc);
            org.kp.m.messages.presentation.fragment.MessageBindingAdapters.setLearnMoreBottomSheetDescription(this.titleTextView, desc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextView, title);
            // The content description is set only when the build SDK is 4 or higher. Example: with
            // a label containing one %s and a title of "Help", String.format puts "Help" in place
            // of %s.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.descriptionTextView.setContentDescription(descriptionTextViewResourcesGetStringRegularHeadingAccessLabelButtonTitle);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.messages.newDraftMessageFlow.viewmodel.LearnMoreViewModel viewModel = this.viewModel;



        // A tap that comes before any view model is set is ignored instead of throwing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onCloseButtonClick();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
