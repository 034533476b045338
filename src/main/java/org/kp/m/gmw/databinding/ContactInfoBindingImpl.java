/*
 * Binds a ConstraintLayout card to a GMWContactInfoViewModel stored in the inherited mViewModel
 * field. Local slot 0 observes the LiveData from getTaskViewStateLiveData. Setting the model or a
 * LiveData update marks a bit in mDirtyFlags and requests a rebind. executeBindings then copies
 * every state value into the card's background, icon, texts, button visibility and content
 * descriptions. Both buttons get numbered ClickCallbackListener instances, and
 * _internalCallbackOnClick maps both numbers to onReviewContactInfoClicked on the model held when
 * the click happens.
 */
package org.kp.m.gmw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.gmw.BR;
import org.kp.m.gmw.R;

public class ContactInfoBindingImpl extends ContactInfoFragmentBinding implements org.kp.m.gmw.generated.callback.ClickCallbackListener.ClickTarget {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The barrier alone is registered by id, at index 9; indexes 0 to 8 are filled by
        // mapBindings.
        sViewsWithIds.put(R.id.contact_info_barrier, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener primaryClickListener;
    public final android.view.View.OnClickListener secondaryClickListener;

    public ContactInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: index 0 is the root ConstraintLayout and index 9 the barrier.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ContactInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares a single observed slot, slot 0, the view-state LiveData. The indexes
        // listed must match the parameter order of ContactInfoFragmentBinding's constructor, which
        // puts infoCard at 1 and primaryButton at 7.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared once mapBindings has put each view in the array.
        this.infoCard.setTag(null);
        this.taskIcon.setTag(null);
        this.descriptionText.setTag(null);
        this.secondaryButton.setTag(null);
        this.taskNumberText.setTag(null);
        this.primaryButton.setTag(null);
        this.statusText.setTag(null);
        this.headerText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        primaryClickListener = new org.kp.m.gmw.generated.callback.ClickCallbackListener(this, 1);
        secondaryClickListener = new org.kp.m.gmw.generated.callback.ClickCallbackListener(this, 2);
        // This is called after both listeners are built, so the first pass can attach them through
        // flag 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing loses nothing: 0x4 passes both the 0x7 refresh
                // mask and the 0x4 listener check.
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
        // Any other variable id returns false. A non-null value of the wrong type fails at the
        // cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setGmwTaskViewModel((org.kp.m.gmw.viewmodel.GMWContactInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGmwTaskViewModel(@Nullable org.kp.m.gmw.viewmodel.GMWContactInfoViewModel GmwTaskViewModel) {
        // Writes the field declared in ContactInfoFragmentBinding. Bit 0x2 then forces a full
        // refresh and re-registration on the new model's LiveData, without reattaching listeners.
        this.mViewModel = GmwTaskViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is observed; other localFieldIds return false.
                return onViewStateChange((androidx.lifecycle.LiveData<org.kp.m.gmw.viewmodel.GMWContactInfoViewState>) object, fieldId);
        }
        return false;
    }
    public final boolean onViewStateChange(androidx.lifecycle.LiveData<org.kp.m.gmw.viewmodel.GMWContactInfoViewState> viewModelViewState, int fieldId) {
        // Only notifications carrying BR._all set flag 0; others return false and mark
        // nothing dirty.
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
        // The flags are read and zeroed together under the lock, so updates arriving mid-pass set
        // new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one model even if setGmwTaskViewModel runs meanwhile.
        org.kp.m.gmw.viewmodel.GMWContactInfoViewModel viewModel = mViewModel;
        int viewModelViewStateTaskBackground = 0;
        java.lang.String viewModelViewStateTaskNumber = null;
        java.lang.String viewModelViewStateTaskSecondaryButtonText = null;
        java.lang.String viewModelViewStateIconAccessLabel = null;
        java.lang.String viewModelViewStateTaskHeader = null;
        int viewModelViewStateTaskIcon = 0;
        androidx.lifecycle.LiveData<org.kp.m.gmw.viewmodel.GMWContactInfoViewState> viewModelViewState = null;
        org.kp.m.gmw.viewmodel.GMWContactInfoViewState viewModelViewState1 = null;
        java.lang.String viewModelViewStateTaskStatusText = null;
        java.lang.String viewModelViewStateTaskSecondaryButtonAccessLabel = null;
        java.lang.String textViewDescriptionTextViewModelViewStateTaskDescriptionNullJavaLangStringNullJavaLangStringFalseFalse = null;
        java.lang.String viewModelViewStateTaskPrimaryButtonAccessLabel = null;
        boolean viewModelViewStateTaskCompletionStatus = false;
        boolean viewModelViewStateTaskCompletionStatusViewModelViewStateTaskCompletionStatus = false;
        java.lang.String textViewPrimaryButtonTextViewModelViewStateTaskPrimaryButtonText = null;

        // Example: a LiveData update alone gives 0x1, which passes 0x7 but not 0x4. All views
        // refresh while the listeners stay put.
        if ((dirtyFlags & 0x7L) != 0) {



                // Without a model the LiveData stays null and every value keeps its default: null,
                // 0 or false.
                if (viewModel != null) {
                    // read mViewModel.getTaskViewStateLiveData()
                    viewModelViewState = viewModel.getTaskViewStateLiveData();
                }
                // Re-registering on each pass keeps slot 0 tied to the current model's LiveData.
                // Its notifications come back through onFieldChange with id 0.
                updateLiveDataRegistration(0, viewModelViewState);


                if (viewModelViewState != null) {
                    // read mViewModel.getTaskViewStateLiveData().getValue()
                    viewModelViewState1 = viewModelViewState.getValue();
                }


                // With an empty LiveData the completion status stays false. secondaryButton and
                // statusText then receive false, while primaryButton receives true from the
                // negation below.
                if (viewModelViewState1 != null) {
                    // read mViewModel.getTaskViewStateLiveData().getValue().getTaskBackground()
                    viewModelViewStateTaskBackground = viewModelViewState1.getTaskBackground();
                    // read mViewModel.getTaskViewStateLiveData().getValue().getTaskNumber()
                    viewModelViewStateTaskNumber = viewModelViewState1.getTaskNumber();
                    // read mViewModel.getTaskViewStateLiveData().getValue().getTaskCompletionStatus()
                    viewModelViewStateTaskCompletionStatus = viewModelViewState1.getTaskCompletionStatus();
                    // read mViewModel.getTaskViewStateLiveData().getValue().getTaskDescription()
                    textViewDescriptionTextViewModelViewStateTaskDescriptionNullJavaLangStringNullJavaLangStringFalseFalse = viewModelViewState1.getTaskDescription();
                    // read mViewModel.getTaskViewStateLiveData().getValue().getTaskSecondaryButtonText()
                    viewModelViewStateTaskSecondaryButtonText = viewModelViewState1.getTaskSecondaryButtonText();
                    // read mViewModel.getTaskViewStateLiveData().getValue().getIconAccessLabel()
                    viewModelViewStateIconAccessLabel = viewModelViewState1.getIconAccessLabel();
                    // read mViewModel.getTaskViewStateLiveData().getValue().getTaskHeader()
                    viewModelViewStateTaskHeader = viewModelViewState1.getTaskHeader();
                    // read mViewModel.getTaskViewStateLiveData().getValue().getTaskIcon()
                    viewModelViewStateTaskIcon = viewModelViewState1.getTaskIcon();
                    // read mViewModel.getTaskViewStateLiveData().getValue().getTaskStatusText()
                    viewModelViewStateTaskStatusText = viewModelViewState1.getTaskStatusText();
                    // read mViewModel.getTaskViewStateLiveData().getValue().getTaskSecondaryButtonAccessLabel()
                    viewModelViewStateTaskSecondaryButtonAccessLabel = viewModelViewState1.getTaskSecondaryButtonAccessLabel();
                    // read mViewModel.getTaskViewStateLiveData().getValue().getTaskPrimaryButtonAccessLabel()
                    viewModelViewStateTaskPrimaryButtonAccessLabel = viewModelViewState1.getTaskPrimaryButtonAccessLabel();
                    // read mViewModel.getTaskViewStateLiveData().getValue().getTaskPrimaryButtonText()
                    textViewPrimaryButtonTextViewModelViewStateTaskPrimaryButtonText = viewModelViewState1.getTaskPrimaryButtonText();
                }


            // read true ^ mViewModel.getTaskViewStateLiveData().getValue().getTaskCompletionStatus()
            viewModelViewStateTaskCompletionStatusViewModelViewStateTaskCompletionStatus = !viewModelViewStateTaskCompletionStatus;
        }

        // The same 0x7 mask as the read block means any dirty bit rewrites every view.
        if ((dirtyFlags & 0x7L) != 0) {

            org.kp.mobile.core.ViewBindingsKt.setBackgroundDrawable(this.infoCard, viewModelViewStateTaskBackground);
            org.kp.mobile.core.ViewBindingsKt.setImageResource(this.taskIcon, viewModelViewStateTaskIcon);
            org.kp.mobile.core.ViewBindingsKt.setClickEventOnText(this.descriptionText, textViewDescriptionTextViewModelViewStateTaskDescriptionNullJavaLangStringNullJavaLangStringFalseFalse, null, null, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, viewModelViewStateTaskSecondaryButtonText);
            // secondaryButton and statusText get the completion status, while primaryButton gets
            // its negation. The two buttons therefore always receive opposite values.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.secondaryButton, viewModelViewStateTaskCompletionStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskNumberText, viewModelViewStateTaskNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, textViewPrimaryButtonTextViewModelViewStateTaskPrimaryButtonText);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.primaryButton, viewModelViewStateTaskCompletionStatusViewModelViewStateTaskCompletionStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelViewStateTaskStatusText);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.statusText, viewModelViewStateTaskCompletionStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, viewModelViewStateTaskHeader);
            // Content descriptions are set only when getBuildSdkInt() is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.taskIcon.setContentDescription(viewModelViewStateIconAccessLabel);
                this.secondaryButton.setContentDescription(viewModelViewStateTaskSecondaryButtonAccessLabel);
                this.primaryButton.setContentDescription(viewModelViewStateTaskPrimaryButtonAccessLabel);
            }
        }
        // Only invalidateAll's 0x4 bit reattaches the listeners: id 2 goes on secondaryButton and
        // id 1 on primaryButton.
        if ((dirtyFlags & 0x4L) != 0) {

            this.secondaryButton.setOnClickListener(this.secondaryClickListener);
            this.primaryButton.setOnClickListener(this.primaryClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        org.kp.m.gmw.viewmodel.GMWContactInfoViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // A click before any model is set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 1 comes from primaryButton.
                    viewModel.onReviewContactInfoClicked();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 2 comes from secondaryButton, and it calls the same method as id 1.
                    viewModel.onReviewContactInfoClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.taskViewStateLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
