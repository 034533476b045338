/*
 * Binds an additional-details input row to an item state and a review-and-book view model, and
 * sends each edit of the input back to the view model. Setters and LiveData callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose mask matches. Bit 0x1 is the viewState LiveData, 0x2 the item state, 0x4
 * the view model, and 0x8 a full refresh that only invalidateAll sets. Text edits reach the view
 * model through mCallback4 and _internalCallbackAfterTextChanged.
 */
package org.kp.m.finddoctor.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.mobile.core.aem.EnterpriseAemPage;
import org.kp.m.core.viewmodel.BaseViewModel2;
import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.doctorsearch.view.DoctorSearchBindingAdaptersKt;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.EnterpriseBookingReviewAndBookViewState;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.EnterpriseBookingAddAdditionalDetailsFeatureItemState;
import org.kp.m.finddoctor.generated.callback.AfterTextChangedListener;

/**
 * Implements the after-text-changed handler so the listener held in mCallback4 can call back into
 * this binding with the edited text.
 */
public class AdditionalDetailsBinding extends ItemReviewAndBookAddAdditionalDetailsBinding implements AfterTextChangedListener.AfterTextChangedHandler {

    /**
     * Set to null in the static block, so no included layouts are mapped and all five views are
     * found by their tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Also null, so no view is looked up by id alone.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Root of the layout, index 0 of the mapped views.
     */
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * View at index 4, filled with the details text together with the character count.
     */
    @NonNull
    public final TextView mboundView4;
    /**
     * Text watcher callback with source id 1; it is attached to the input only on a full refresh
     * (bit 0x8).
     */
    @NonNull
    public final TextViewBindingAdapter.AfterTextChanged mCallback4;
    /**
     * Starts with every bit set until the constructor's invalidateAll call replaces it with 8L.
     */
    public long mDirtyFlags = -1L;

    public AdditionalDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps five views, indices 0 to 4, from the root and hands the array to the other
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public AdditionalDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field slot, used for the viewState LiveData under id 0; indices 3, 1
        // and 2 become the input, the title and the hint.
        super(bindingComponent, root, 1
                , (AppCompatEditText) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // Tags are cleared after mapping so the views no longer carry binding markers.
        this.additionalDetailsInput.setTag(null);
        this.titleText.setTag(null);
        this.hintText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);

        // Created before invalidateAll so the first binding pass has a callback to attach.
        mCallback4 = new AfterTextChangedListener(this, 1);
        // Schedules the first pass with only the full-refresh bit, which every mask in
        // executeBindings includes.
        invalidateAll();
    }

    static {
        sIncludes = null;

        sViewsWithIds = null;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because bit 0x8 alone already forces every view to
            // update.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one set by a setter whose pass has not run
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids leave the binding unchanged and return false, so the caller can tell that
        // the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.addAdditionalItemState == variableId) {
            setAdditionalDetailsItItem((EnterpriseBookingAddAdditionalDetailsFeatureItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ReviewAndBookViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the item state, marks bit 0x2, notifies observers of BR.addAdditionalItemState and
     * asks for a rebind.
     */
    public void setAdditionalDetailsItItem(@Nullable EnterpriseBookingAddAdditionalDetailsFeatureItemState ItemState) {
        this.mItemState = ItemState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.addAdditionalItemState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ReviewAndBookViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the viewState LiveData, is registered, so any other id returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelViewState((LiveData<EnterpriseBookingReviewAndBookViewState>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelViewState(LiveData<EnterpriseBookingReviewAndBookViewState> ViewModelViewState, int fieldId) {
        // Only a BR._all change marks 0x1. Any other id from this LiveData returns false and
        // causes no rebind.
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
        // Bits are copied and cleared under the lock, so a setter that runs while views update
        // sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewStateGetReviewAEMPageContentDetailsTitle = null;
        EnterpriseBookingAddAdditionalDetailsFeatureItemState itemState = mItemState;
        java.lang.String itemStateGetAdditionalTextAda = null;
        int itemStateGetCharCount = 0;
        java.lang.String viewStateGetReviewAEMPageContentDetailsText = null;
        BaseViewModel2 viewModel = mViewModel;
        boolean itemStateGetRequestFocus = false;
        EnterpriseAemPage viewStateGetReviewAEMPageContent = null;
        LiveData<EnterpriseBookingReviewAndBookViewState> viewModelViewState = null;
        EnterpriseBookingReviewAndBookViewState viewState = null;

        // 0xf covers all four bits, so this block runs on any change.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xa is the item-state bit plus the full-refresh bit.
            if ((dirtyFlags & 0xaL) != 0) {

                if (itemState != null) {
                    // read itemState.requestFocus
                    itemStateGetRequestFocus = itemState.getRequestFocus();
                    // read itemState.additionalTextAda
                    itemStateGetAdditionalTextAda = itemState.getAdditionalTextAda();
                }
            }
            // charCount is read on any change because the count text depends on both the item
            // state and the view state.
            if (itemState != null) {
                // read itemState.charCount
                itemStateGetCharCount = itemState.getCharCount();
            }
                // The view model is read on any change so the LiveData registration below always
                // follows the current view model.
                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                }
                // Observes viewState under local field 0, and its changes arrive through
                // onFieldChange; with a null view model, null is passed for that slot.
                updateLiveDataRegistration(0, viewModelViewState);


                // getValue is null before the LiveData holds a value, and then both page texts
                // stay null.
                if (viewModelViewState != null) {
                    // read viewModel.viewState.getValue()
                    viewState = viewModelViewState.getValue();
                }


                if (viewState != null) {
                    // read viewModel.viewState.getValue().getReviewAEMPageContent()
                    viewStateGetReviewAEMPageContent = viewState.getReviewAEMPageContent();
                }


                // 0xd is viewState, view model and full refresh; the title does not depend on the
                // item state.
                if ((dirtyFlags & 0xdL) != 0) {


                    if (viewStateGetReviewAEMPageContent != null) {
                        // read viewModel.viewState.getValue().getReviewAEMPageContent().getDetailsTitle()
                        viewStateGetReviewAEMPageContentDetailsTitle = viewStateGetReviewAEMPageContent.getDetailsTitle();
                    }
                }
                if (viewStateGetReviewAEMPageContent != null) {
                    // read viewModel.viewState.getValue().getReviewAEMPageContent().getDetailsText()
                    viewStateGetReviewAEMPageContentDetailsText = viewStateGetReviewAEMPageContent.getDetailsText();
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {

                // With a null item state, false and a null description are applied.
                DoctorSearchBindingAdaptersKt.setAccessibilityEventPhoneNumber(this.additionalDetailsInput, itemStateGetRequestFocus);
                // The hint's content description is set only when the build SDK value is at least
                // 4.
                if (getBuildSdkInt() >= 4) {
                    this.hintText.setContentDescription(itemStateGetAdditionalTextAda);
                }
            }
            // Only invalidateAll sets bit 0x8, so the watcher is attached on the first pass and on
            // later full refreshes, not on each setter call.
            if ((dirtyFlags & 0x8L) != 0) {

                // Only the after-text-changed slot is filled; the before-change and on-change
                // slots are null.
                TextViewBindingAdapter.setTextWatcher(this.additionalDetailsInput, null, null, mCallback4, null);
            }
            if ((dirtyFlags & 0xdL) != 0) {

                TextViewBindingAdapter.setText(this.titleText, viewStateGetReviewAEMPageContentDetailsTitle);
            }
            if ((dirtyFlags & 0xfL) != 0) {

                // For example, after setAdditionalDetailsItItem alone dirtyFlags is 0x2. Both 0x2
                // & 0xa and 0x2 & 0xf are nonzero, so focus, description and this count text
                // update. Both 0x2 & 0xd and 0x2 & 0x8 are zero, so the title and the watcher stay
                // as they were.
                DoctorSearchBindingAdaptersKt.setAddAdditionalDetailsText(this.mboundView4, viewStateGetReviewAEMPageContentDetailsText, itemStateGetCharCount);
            }
        }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId, Editable callbackArg_0) {
        // sourceId is not checked; the one listener created here uses id 1. Edits are dropped
        // while no view model is set.
        ReviewAndBookViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onAddAdditionalTextChanged(callbackArg_0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.viewState
        flag 1 (0x2L): itemState
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
