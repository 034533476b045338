/*
 * Binds a task list item's views to the task view state LiveData of a PrimaryCareDoctorViewModel.
 * setViewModel and LiveData updates mark dirty bits, and executeBindings registers the current
 * LiveData in observer slot 0 and copies its value's title, subtitle, image URL and arrow
 * visibility onto the views. Clicks anywhere on the root layout go through
 * _internalCallbackOnClick, which reads the LiveData's current value and passes its resource id to
 * onDoctorItemClicked.
 */
package org.kp.m.gmw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.gmw.BR;
import org.kp.m.gmw.R;
import org.kp.m.gmw.generated.callback.ClickCallbackListener;
import org.kp.m.gmw.view.DoctorImageBindings;
import org.kp.m.gmw.viewmodel.GMWPCDViewState;
import org.kp.m.gmw.viewmodel.PrimaryCareDoctorViewModel;

public class GmwTaskItemBindingImpl extends GmwTaskItemBinding implements ClickCallbackListener.ClickTarget {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 5 holds the separator, which has an id but no binding expressions; mapBindings
        // fills a 6-slot array.
        sViewsWithIds.put(R.id.pcp_item_separator, 5);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener itemClickListener;
    // dirty bits: 0x1 view state live data, 0x2 view model, 0x4 initial binding
    public long mDirtyFlags;

    public GmwTaskItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public GmwTaskItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field passed here is observer slot 0, which executeBindings fills with
        // the task view state LiveData.
        super(bindingComponent, root, 1, (TextView) bindings[3],
                (ImageView) bindings[1], (ImageButton) bindings[2], (View) bindings[5],
                (TextView) bindings[4]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.image.setTag(null);
        this.arrowButton.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // listeners
        this.itemClickListener = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the 0x4 bit attaches the root click listener, and it also falls inside the 0x7
            // mask, so a full invalidation rebinds the view state too.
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
        // Any other variable id returns false, because this layout declares only the view model.
        if (BR.viewModel == variableId) {
            setViewModel((PrimaryCareDoctorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PrimaryCareDoctorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered field, so changes reported for any other slot are
                // ignored.
                return onViewStateChanged((LiveData) object, fieldId);
        }
        return false;
    }

    public final boolean onViewStateChanged(LiveData ViewState, int fieldId) {
        // Only a whole-value change counts. Returning true tells the base class to schedule a
        // rebind, which then sees the 0x1 bit.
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PrimaryCareDoctorViewModel viewModel = this.viewModel;
        LiveData<GMWPCDViewState> viewModelTaskViewStateLiveData = null;
        GMWPCDViewState viewModelTaskViewStateLiveDataValue = null;
        boolean viewModelTaskViewStateLiveDataValueTaskAutoEmpaneledArrowVisibility = false;
        String viewModelTaskViewStateLiveDataValueTaskAutoEmpaneledUrl = null;
        String viewModelTaskViewStateLiveDataValueTaskAutoEmpaneledTitle = null;
        String viewModelTaskViewStateLiveDataValueTaskAutoEmpaneledSubTitle = null;

        // Any of the three bits, whether a LiveData update, a new view model or a full
        // invalidation, re-reads the LiveData and rebinds all four views.
        boolean viewStateChanged = (dirtyFlags & 0x7L) != 0;

        if (viewStateChanged) {
            if (viewModel != null) {
                viewModelTaskViewStateLiveData = viewModel.getTaskViewStateLiveData();
            }
            // Registers the current LiveData in slot 0, replacing any earlier registration; a null
            // view model clears the slot. Updates reach this binding only while a lifecycle owner
            // is set on it.
            updateLiveDataRegistration(0, viewModelTaskViewStateLiveData);

            if (viewModelTaskViewStateLiveData != null) {
                viewModelTaskViewStateLiveDataValue = viewModelTaskViewStateLiveData.getValue();
            }
            // A null view model, LiveData or value leaves the texts and URL null and the arrow
            // flag false, and those defaults are still applied below.
            if (viewModelTaskViewStateLiveDataValue != null) {
                viewModelTaskViewStateLiveDataValueTaskAutoEmpaneledArrowVisibility = viewModelTaskViewStateLiveDataValue.getTaskAutoEmpaneledArrowVisibility();
                viewModelTaskViewStateLiveDataValueTaskAutoEmpaneledSubTitle = viewModelTaskViewStateLiveDataValue.getTaskAutoEmpaneledSubTitle();
                viewModelTaskViewStateLiveDataValueTaskAutoEmpaneledUrl = viewModelTaskViewStateLiveDataValue.getTaskAutoEmpaneledUrl();
                viewModelTaskViewStateLiveDataValueTaskAutoEmpaneledTitle = viewModelTaskViewStateLiveDataValue.getTaskAutoEmpaneledTitle();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The whole row acts as the click target, not just the arrow button.
            this.rootLayout.setOnClickListener(itemClickListener);
        }
        if (viewStateChanged) {
            TextViewBindingAdapter.setText(this.title, viewModelTaskViewStateLiveDataValueTaskAutoEmpaneledTitle);
            DoctorImageBindings.loadImage(this.image, viewModelTaskViewStateLiveDataValueTaskAutoEmpaneledUrl);
            ViewBindingsKt.setVisibleOrGone(this.arrowButton, viewModelTaskViewStateLiveDataValueTaskAutoEmpaneledArrowVisibility);
            TextViewBindingAdapter.setText(this.subtitle, viewModelTaskViewStateLiveDataValueTaskAutoEmpaneledSubTitle);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        // The source id is ignored because this layout has only one click listener.
        PrimaryCareDoctorViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            LiveData<GMWPCDViewState> viewModelTaskViewStateLiveData = viewModel.getTaskViewStateLiveData();
            if (viewModelTaskViewStateLiveData != null) {
                // Uses the LiveData's value at click time rather than what was last bound, and
                // ignores the click when any link in the chain is null.
                GMWPCDViewState viewModelTaskViewStateLiveDataValue = viewModelTaskViewStateLiveData.getValue();
                if (viewModelTaskViewStateLiveDataValue != null) {
                    viewModel.onDoctorItemClicked(viewModelTaskViewStateLiveDataValue.getCpmResourceId());
                }
            }
        }
    }

}
