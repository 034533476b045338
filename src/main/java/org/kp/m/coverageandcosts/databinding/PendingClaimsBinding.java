/*
 * Binds the screen that edits a pending-claim document image: the view model's view-state LiveData
 * feeds the toolbar title, the document name field, its length text, the error styling and
 * accessibility labels, and four click listeners send taps back to the view model. Setters and
 * LiveData changes raise dirty bits under a lock; executeBindings takes and clears them,
 * re-registers the observed LiveData, derives every value from the current state, and then writes
 * them to the views. Bit 0x1 is a view-state change, 0x2 a new view model and 0x4 a full rebind;
 * click listeners are attached only on 0x4.
 */
package org.kp.m.coverageandcosts.databinding;

import org.kp.m.coverageandcosts.R;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.core.viewmodel.BaseViewModel2;
import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.generated.callback.ViewClickListener;
import org.kp.m.coverageandcosts.pendingclaims.view.ImageBindingAdapter;
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.EditImageViewModel;
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.EditImageViewState;

public class PendingClaimsBinding extends PendingClaimsFragmentBinding implements ViewClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 12 to 15 are found by id; slots 0 to 11 are the views the layout tags for binding,
        // which is why the constructor clears tags on those only.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 12);
        sViewsWithIds.put(R.id.claimsScrollView, 13);
        sViewsWithIds.put(R.id.notesCharLimitTextView, 14);
        sViewsWithIds.put(R.id.guideline, 15);
    }
    @NonNull
    public final View.OnClickListener mCallback2;
    @NonNull
    public final View.OnClickListener mCallback3;
    @NonNull
    public final View.OnClickListener mCallback4;
    @NonNull
    public final View.OnClickListener mCallback1;

    public PendingClaimsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots match the highest index, 15, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public PendingClaimsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the observed view-state LiveData used in
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[12]
            , (ImageView) bindings[8]
            , (ScrollView) bindings[13]
            , (View) bindings[10]
            , (TextView) bindings[11]
            , (EditText) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (Guideline) bindings[15]
            , (ConstraintLayout) bindings[2]
            , (View) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[7]
            , (TextView) bindings[14]
            , (ImageView) bindings[9]
            , (Toolbar) bindings[1]
            );
        this.closeImageView.setTag(null);
        this.separatorView.setTag(null);
        this.titleTextView.setTag(null);
        this.searchEditText.setTag(null);
        this.subtitleTextView.setTag(null);
        this.descriptionTextView.setTag(null);
        this.contentLayout.setTag(null);
        this.lineDividerView.setTag(null);
        this.footerLayout.setTag(null);
        this.actionTextView.setTag(null);
        this.helpImageView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Listener ids 1 to 4 are the sourceId values handled in _internalCallbackOnClick; they
        // exist before invalidateAll so the first pass can attach them.
        mCallback1 = new ViewClickListener(this, 1);
        mCallback2 = new ViewClickListener(this, 2);
        mCallback3 = new ViewClickListener(this, 3);
        mCallback4 = new ViewClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full rebind: 0x4 falls inside the 0x7 mask, so every derived value is recomputed
                // and every listener attached.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((EditImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EditImageViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch the new model's view state and move the LiveData
            // observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the view-state LiveData registered in executeBindings; other slots are
                // not used.
                return onViewStateChanged((LiveData<Object>) object, fieldId);
        }
        return false;
    }
    public final boolean onViewStateChanged(LiveData<Object> ViewState, int fieldId) {
        // Only the _all field id counts as a change; returning true asks the base class to
        // schedule a rebind.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel2 viewModel = this.viewModel;
        // Any of 0x1, 0x2 or 0x4 makes this non-zero and triggers the full recomputation below.
        long viewStateDirtyFlags = dirtyFlags & 0x7L;
        String claimId = null;
        String closeImageDescription = null;
        String documentName;
        Bitmap image;
        boolean closeImageClickable;
        int subtitleTextColor;
        Drawable closeImageDrawable;
        String maxLengthText;
        String toolbarTitle;
        String maxLengthDescription;
        String documentNameDescription;
        int seperatorColor;
        int closeImageVisibility;
        if (viewStateDirtyFlags != 0) {
            LiveData<Object> viewModelViewState;
            if (viewModel != null) {
                viewModelViewState = viewModel.getViewState();
            } else {
                viewModelViewState = null;
            }
            // Re-registering each pass moves the observer when the view model or its LiveData has
            // changed; with a null LiveData, nothing is observed in slot 0.
            updateLiveDataRegistration(0, viewModelViewState);
            EditImageViewState viewState;
            if (viewModelViewState != null) {
                // The cast assumes the LiveData holds an EditImageViewState; a null value leaves
                // every state-derived value at its default.
                viewState = (EditImageViewState) viewModelViewState.getValue();
            } else {
                viewState = null;
            }
            Boolean showError;
            Boolean showCancel;
            if (viewState != null) {
                claimId = viewState.getClaimId();
                showError = viewState.getShowError();
                documentName = viewState.getDocumentName();
                image = viewState.getImage();
                showCancel = viewState.getShowCancel();
            } else {
                showCancel = null;
                showError = null;
                documentName = null;
                image = null;
            }
            toolbarTitle = String.format(this.toolbar.getResources().getString(R.string.claim_title), claimId);
            // safeUnbox turns a null Boolean into false, so a missing state reads as no error and
            // no cancel button.
            boolean isDocumentError = ViewDataBinding.safeUnbox(showError);
            boolean isCancelVisible = ViewDataBinding.safeUnbox(showCancel);
            // dirty bits for the expressions that depend on the error and cancel states
            if (viewStateDirtyFlags != 0) {
                // These bits are set here and never tested later in this method.
                if (isDocumentError) {
                    dirtyFlags |= 0x10L | 0x40L | 0x100L | 0x400L | 0x4000L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L | 0x80L | 0x200L | 0x2000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= isCancelVisible ? 0x1000L : 0x800L;
            }
            // A null name counts as length 0; for example a name "scan" gives 4, and "4" fills the
            // max-length text and its labels.
            int documentNameLength = documentName != null ? documentName.length() : 0;
            seperatorColor = ViewDataBinding.getColorFromResource(this.lineDividerView,
                    isDocumentError ? org.kp.mobile.core.R.color.red_deep : org.kp.mobile.core.R.color.blue_mild_kp);
            // In the error state the close icon shows the error image and stops taking taps;
            // otherwise it is the tappable cancel control.
            closeImageClickable = !isDocumentError;
            subtitleTextColor = isDocumentError ? ViewDataBinding.getColorFromResource(subtitleTextView, org.kp.mobile.core.R.color.red_deep)
                    : ViewDataBinding.getColorFromResource(subtitleTextView, org.kp.mobile.core.R.color.text_dolphin);
            closeImageDrawable = AppCompatResources.getDrawable(closeImageView.getContext(),
                    isDocumentError ? R.drawable.ic_error_icon : R.drawable.ic_cancel_button);
            closeImageDescription = closeImageView.getResources()
                    .getString(isDocumentError ? R.string.character_limit_error_icon_access_label
                    : R.string.delete_document_name_access_label);
            // 0 is View.VISIBLE and 8 is View.GONE, so with showCancel null or false the close
            // icon is removed from layout.
            closeImageVisibility = isCancelVisible ? 0 : 8;
            String documentNameLengthText = Integer.toString(documentNameLength);
            maxLengthText = String.format(this.actionTextView.getResources().getString(R.string.max_length_file_name), documentNameLengthText);
            String editTextLengthDescription = String.format(descriptionTextView.getResources().getString(R.string.max_length_file_name_access_label), documentNameLengthText);
            maxLengthDescription = String.format(this.actionTextView.getResources().getString(R.string.max_length_file_name_access_label), documentNameLengthText);
            // Combines the field label, the character-limit text and the length label into one
            // spoken description for the name field.
            documentNameDescription = String.format(descriptionTextView.getResources().getString(R.string.edit_text_ada),
                    descriptionTextView.getResources().getString(R.string.enter_document_name_label),
                    descriptionTextView.getResources().getString(R.string.character_limit_text),
                    editTextLengthDescription);
        } else {
            // Placeholders only for definite assignment: the write block below runs under the same
            // 0x7 mask, so these values never reach a view.
            documentNameDescription = null;
            maxLengthDescription = null;
            closeImageDrawable = null;
            toolbarTitle = null;
            maxLengthText = null;
            documentName = null;
            image = null;
            closeImageVisibility = 0;
            subtitleTextColor = 0;
            seperatorColor = 0;
            closeImageClickable = false;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Content descriptions are set only when the build SDK is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.closeImageView.setContentDescription(closeImageDescription);
                this.descriptionTextView.setContentDescription(documentNameDescription);
                this.actionTextView.setContentDescription(maxLengthDescription);
                this.helpImageView.setContentDescription(documentName);
            }
            ImageViewBindingAdapter.setImageDrawable(this.closeImageView, closeImageDrawable);
            this.closeImageView.setVisibility(closeImageVisibility);
            // Sets the listener and the clickable state together, so the error state also disables
            // the close icon's click.
            ViewBindingAdapter.setOnClick(this.closeImageView, mCallback2, closeImageClickable);
            TextViewBindingAdapter.setText(this.searchEditText, documentName);
            this.subtitleTextView.setTextColor(subtitleTextColor);
            // The separator color resource is turned into a drawable to use as the divider's
            // background.
            ViewBindingAdapter.setBackground(this.lineDividerView, Converters.convertColorToDrawable(seperatorColor));
            TextViewBindingAdapter.setText(this.actionTextView, maxLengthText);
            ImageBindingAdapter.editImageBitmapSrc(this.helpImageView, image);
            this.toolbar.setTitle(toolbarTitle);
        }
        // Listeners read this.viewModel at tap time, so they are attached only on a full rebind
        // and not again when the model changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.separatorView.setOnClickListener(mCallback3);
            this.titleTextView.setOnClickListener(mCallback4);
            this.contentLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Each branch reads the current model and ignores the tap when it is null.
        if (sourceId == 1) {
            EditImageViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onHideKeyBoardClicked();
            }
        } else if (sourceId == 2) {
            EditImageViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onCancelImageViewClicked();
            }
        } else if (sourceId == 3) {
            // Ids 3 and 4, the separator and the title, both lead to the delete-option handler.
            EditImageViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onDocumentDeleteOptionSelected();
            }
        } else if (sourceId == 4) {
            EditImageViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onDocumentDeleteOptionSelected();
            }
        }
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces them with 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
