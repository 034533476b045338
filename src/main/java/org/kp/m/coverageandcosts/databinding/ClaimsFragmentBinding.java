/*
 * Binds the add-image claims screen to an AddImageViewModel. It wires the add-photo and cancel
 * text views to the view model's click handlers, and shows the image and file name from the view
 * model's view-state LiveData in the photo image view. Setters and LiveData change callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the same lock and updates just the views whose bits are set. Bit 0x1 means the view-state
 * value changed, 0x2 a new view model, and 0x4 a full refresh that also attaches the click
 * listeners.
 */
package org.kp.m.coverageandcosts.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.generated.callback.ViewClickListener;
import org.kp.m.coverageandcosts.pendingclaims.view.ImageBindingAdapter;
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.AddImageViewModel;
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.ImagePreviewViewState;

public class ClaimsFragmentBinding extends PendingClaimsBaseBinding implements ViewClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the IDs of views that carry no binding expression to their slots in the bindings array.
     * The scroll view goes to slot 4 and the guideline to slot 5, after the root (0) and the three
     * bound views (1–3).
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.claimsScrollView, 4);
        sViewsWithIds.put(R.id.guideline, 5);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x4 before
     * the first binding pass. It is read and written only inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    // views
    public final ConstraintLayout rootLayout;

    // Listeners
    public final View.OnClickListener mCallback;
    /**
     * mCallback carries source id 2 and mCallback0 id 1. _internalCallbackOnClick dispatches on
     * those ids, so swapping them would swap the add-photo and cancel actions.
     */
    public final View.OnClickListener mCallback0;

    public ClaimsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the six views of the layout into an array, slot by slot as laid out for
        // sViewsWithIds, and hands it to the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ClaimsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local observable field, slot 0, which holds the view-state LiveData
        // registered in executeBindings. The view arguments are taken from the array in the order
        // the base constructor expects, not in slot order.
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (ScrollView) bindings[4]
                , (Guideline) bindings[5]
                , (ImageView) bindings[3]
        );
        // Clears the tags the bound views carry so they are not read as binding markers later.
        // setRootTag then records this binding on the root view.
        this.addPhotoTextView.setTag(null);
        this.cancelTextView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.photoImageView.setTag(null);
        setRootTag(root);
        // Listeners
        mCallback = new ViewClickListener(this, 2);
        mCallback0 = new ViewClickListener(this, 1);
        // Schedules the first binding pass with the full-refresh bit, which is the only path that
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the view model variable is handled here; any other id returns false.
        if (BindingVariables.VIEW_MODEL == variableId) {
            setViewModel((AddImageViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AddImageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Sets bit 0x2 before requesting a rebind, so the next executeBindings re-reads the view
        // state from the new view model and moves the LiveData registration to it.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 2:  {
                    // localize variables for thread safety
                    // viewModel
                    AddImageViewModel viewModel = this.mViewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;

                    // A click that arrives before a view model is set is ignored.
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.onAddPhotoButtonClicked();
                    }
                    break;
            }
            case 1:  {
                    // localize variables for thread safety
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel
                    AddImageViewModel viewModel = this.mViewModel;

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.onCancelButtonClicked();
                    }
                    break;
            }
        }
    }

    // Marks the bindings dirty when the observed view state changes
    public final boolean onViewStateChanged(LiveData<?> viewState, int fieldId) {
        // Only a whole-value change of the LiveData (fieldId ALL) counts. Returning true makes the
        // binding schedule a rebind. Any other id returns false and leaves the flags unchanged.
        if (fieldId == BindingVariables.ALL) {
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
        // Takes and clears the pending bits in one locked step. A change that arrives during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.viewState
        LiveData<?> viewModelViewState = null;
        // viewModel.viewState.value != null
        boolean viewModelViewStateJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        java.lang.String viewModelViewStateFileName = null;
        // viewModel
        AddImageViewModel viewModel = this.mViewModel;
        // viewModel.viewState.value
        ImagePreviewViewState viewModelViewState1 = null;
        Bitmap viewModelViewStateImage = null;

        // Any of the three bits re-reads the view state. For example, a lone 0x1 from a LiveData
        // update still goes through the view model to reach the LiveData.
        if ((dirtyFlags & 0x7L) != 0) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelViewState = (viewModel).getViewState();
            }
            // Moves the observer for slot 0 to the current LiveData. When the view model is null
            // this passes null, which drops the old registration.
            updateLiveDataRegistration(0, viewModelViewState);

            // A missing LiveData or an empty value leaves both image and file name null, so the
            // views below are cleared rather than left stale.
            viewModelViewState1 = (viewModelViewState != null) ? (ImagePreviewViewState) viewModelViewState.getValue() : null;

            viewModelViewStateJavaLangObjectNull = (viewModelViewState1) != (null);
            if (viewModelViewStateJavaLangObjectNull) {
                viewModelViewStateImage = (viewModelViewState1).getImage();
                viewModelViewStateFileName = (viewModelViewState1).getFileName();
            }
        }
        // Click listeners are attached only on a full refresh. They read mViewModel at click time,
        // so a view model change needs no re-attaching.
        if ((dirtyFlags & 0x4L) != 0) {
            this.addPhotoTextView.setOnClickListener(mCallback);
            this.cancelTextView.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // setContentDescription exists from API level 4, hence the version check. The file
            // name serves as the image's accessibility text.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.photoImageView.setContentDescription(viewModelViewStateFileName);
            }
            // The bitmap, possibly null, is handed to ImageBindingAdapter.editImageBitmapSrc for
            // the photo view.
            ImageBindingAdapter.editImageBitmapSrc(this.photoImageView, viewModelViewStateImage);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. The 0x4 bit alone covers every view, because each update
            // block in executeBindings also tests for it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-refresh bit, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so changes reported for any other slot are ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onViewStateChanged((LiveData<?>) object, fieldId);
    }

}
