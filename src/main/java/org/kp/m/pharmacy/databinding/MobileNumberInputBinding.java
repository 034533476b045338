/*
 * Binds the new-mobile-number input card from two sources. One is the item state, which holds
 * texts, the current number and an error flag. The other is the view model's LiveData view state,
 * which holds the edit-text background and the error-message content. Each source sets its own bit
 * in mDirtyFlags: 2 for the item state, 4 for the view model, 1 for a view-state emission and 8
 * for invalidateAll. executeBindings uses mask 10 and mask 13 to update only the views that depend
 * on whatever changed. The view-state LiveData is registered as local field 0, so its emissions
 * come back through onFieldChange and lead to a rebind.
 */
package org.kp.m.pharmacy.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.viewmodel.BaseViewModel2;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.newmobilenumber.repository.remote.responsemodel.NewMobileScreenAemContent;
import org.kp.m.pharmacy.newmobilenumber.viewmodel.NewMobileNumberViewModel;
import org.kp.m.pharmacy.newmobilenumber.viewmodel.NewMobileNumberViewState;
import org.kp.m.pharmacy.newmobilenumber.viewmodel.itemstate.NewMobileNumberItemState;

public class MobileNumberInputBinding extends NewMobileNumberAddViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public MobileNumberInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 views are mapped. Indexes 0 to 7 are the tagged views that receive data, and indexes
        // 8 to 13 are barriers, guidelines and the clear icon, found by id through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public MobileNumberInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is the single view-state LiveData at
        // slot 0. The views are passed in the order the base constructor expects, not in index
        // order.
        super(bindingComponent, root, 1, (TextView) bindings[2], (ImageView) bindings[9], (Barrier) bindings[11], (ImageView) bindings[6], (TextView) bindings[7], (Guideline) bindings[13], (EditText) bindings[4], (ConstraintLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[3], (Guideline) bindings[12], (Barrier) bindings[10], (Barrier) bindings[8], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;

        // Clears the layout's tags on the eight tagged views; the views found by id alone are not
        // touched.
        this.headerTextView.setTag(null);
        this.clearImageView.setTag(null);
        this.hintTextView.setTag(null);
        this.mobileNumberEditText.setTag(null);
        this.inputContainer.setTag(null);
        this.errorTextView.setTag(null);
        this.labelTextView.setTag(null);
        this.footerTextView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the full-rebind bit. Mask 10 and mask 13 both include it, so every section
            // of executeBindings runs on the next pass.
            mDirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((NewMobileNumberViewModel) variable);
        } else if (BR.itemState == variableId) {
            setItemState((NewMobileNumberItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NewMobileNumberViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 appears only in mask 13. A new view model therefore makes the code read the
            // view state again and register its LiveData again, but leaves the item-state views
            // alone.
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setItemState(@Nullable NewMobileNumberItemState itemState) {
        this.itemState = itemState;
        synchronized (this) {
            // Bit 2 appears only in mask 10. A new item state refreshes the texts, the number and
            // the two visibility views, but not the background or the error message.
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the view-state LiveData registered in executeBindings. No other
                // slot exists, so any other id returns false.
                return this.onViewStateChanged((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onViewStateChanged(LiveData viewState, int fieldId) {
        boolean changed = true;
        // Only a whole-object change (BR._all) sets bit 1 and returns true, which leads to a
        // rebind; every other field id returns false and changes nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return changed;
        }
        changed = false;
        return changed;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        NewMobileNumberItemState itemState;
        BaseViewModel2 viewModel;
        LiveData viewState;
        Drawable drawable;
        // The snapshot and reset happen together under the lock, so a change that arrives during
        // this pass sets bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        itemState = this.itemState;
        viewModel = this.viewModel;
        // 0 is the background resource id used when the view state holds no value yet.
        int inputBackground = 0;
        String descriptionAda = null;
        String mobileNumberInputTitle = null;
        String mobileNumberInputTitleAda = null;
        String titleAda = null;
        String counterText = null;
        String description = null;
        String title = null;
        String currentPhoneNumber = null;
        String counterTextAda = null;
        boolean showErrorText = false;
        String errorMessage;
        String errorMessageAda;
        // Mask 10 is bit 2 (item state) plus bit 8 (invalidateAll). With a null item state every
        // text stays null and showErrorText stays false.
        if ((dirtyFlags & 10) != 0) {
            if (itemState != null) {
                descriptionAda = itemState.getDescriptionAda();
                mobileNumberInputTitle = itemState.getMobileNumberInputTitle();
                mobileNumberInputTitleAda = itemState.getMobileNumberInputTitleAda();
                titleAda = itemState.getTitleAda();
                counterText = itemState.getCounterText();
                description = itemState.getDescription();
                currentPhoneNumber = itemState.getCurrentPhoneNumber();
                showErrorText = itemState.getShowErrorText();
                counterTextAda = itemState.getCounterTextAda();
                title = itemState.getTitle();
            }
        }
        // Mask 13 covers bits 1, 4 and 8: a view-state emission, a new view model or
        // invalidateAll. Example: an emission sets the flags to 1. Then 1 & 13 = 1 but 1 & 10 = 0,
        // so only the background and the error message are refreshed.
        if ((dirtyFlags & 13) != 0) {
            viewState = viewModel != null ? viewModel.getViewState() : null;
            // Registers slot 0 again on every pass. Swapping view models moves the observer to the
            // new LiveData, and a null view state drops it, so later emissions reach
            // onViewStateChanged.
            this.updateLiveDataRegistration(0, viewState);
            NewMobileNumberViewState value = viewState != null ? (NewMobileNumberViewState) viewState.getValue() : null;
            NewMobileScreenAemContent aemContent = null;
            if (value != null) {
                inputBackground = value.getEditTextBackground();
                aemContent = value.getAemContent();
            }
            // The background resource id from the view state is resolved into a drawable through
            // the root view's context.
            drawable = ContextCompat.getDrawable(getRoot().getContext(), inputBackground);
            errorMessage = (aemContent != null ? aemContent.getValidMobileNumberErrorMessage() : null);
            errorMessageAda = aemContent != null ? aemContent.getValidMobileNumberErrorMessageAda() : null;
        } else {
            drawable = null;
            errorMessageAda = null;
            errorMessage = null;
        }
        if ((dirtyFlags & 10) != 0) {
            PharmacyBindingAdapters.textOrContentUnavailable(this.headerTextView, description);
            PharmacyBindingAdapters.adaOrContentUnavailable(this.headerTextView, descriptionAda);
            // setVisibleOrGone gets the same flag for the clear icon and the hint text view, so
            // those two views always share one visibility state.
            ViewBindingsKt.setVisibleOrGone(this.clearImageView, showErrorText);
            ViewBindingsKt.setVisibleOrGone(this.hintTextView, showErrorText);
            PharmacyBindingAdapters.setUpPhoneNumber(this.mobileNumberEditText, currentPhoneNumber);
            // The view named errorTextView gets the counter text, and its content description
            // below gets counterTextAda.
            this.errorTextView.setText(counterText);
            PharmacyBindingAdapters.textOrContentUnavailable(this.labelTextView, mobileNumberInputTitle);
            PharmacyBindingAdapters.adaOrContentUnavailable(this.labelTextView, mobileNumberInputTitleAda);
            PharmacyBindingAdapters.textOrContentUnavailable(this.footerTextView, title);
            PharmacyBindingAdapters.adaOrContentUnavailable(this.footerTextView, titleAda);
            // Runs after textOrContentUnavailable on the same view with the same title, so the
            // text it sets is the one that stays.
            ViewBindingsKt.setTextOrEmpty(this.footerTextView, title);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mobileNumberEditText.setContentDescription(mobileNumberInputTitleAda);
                this.errorTextView.setContentDescription(counterTextAda);
            }
        }
        if ((dirtyFlags & 13) != 0) {
            // The hint text view shows the valid-number error message from the view-state content,
            // not from the item state. A missing value or missing content leaves it null.
            TextViewBindingAdapter.setText(this.hintTextView, errorMessage);
            ViewBindingAdapter.setBackground(this.mobileNumberEditText, drawable);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.hintTextView.setContentDescription(errorMessageAda);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subheading_barrier, 8);
        sViewsWithIds.put(R.id.clear_text_imageview, 9);
        sViewsWithIds.put(R.id.save_barrier, 10);
        sViewsWithIds.put(R.id.empty_barrier, 11);
        sViewsWithIds.put(R.id.right_guideline, 12);
        sViewsWithIds.put(R.id.left_guideline, 13);
    }
}
