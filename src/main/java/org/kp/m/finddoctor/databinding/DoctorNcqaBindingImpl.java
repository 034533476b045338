/*
 * Shows the picture from an NCQA item state in one image view, which is also the layout's root.
 * setNcqaItem stores the item, sets dirty bit 1 and schedules a rebind, and executeBindings then
 * uses the item's image URL to set the view's visibility and load the image with rounded corners.
 * setViewModel only stores the view model, and executeBindings does not read it.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel;
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.NCQAItemState;
import org.kp.m.finddoctor.doctorsearch.view.DoctorSearchBindingAdaptersKt;

public class DoctorNcqaBindingImpl extends DoctorNcqaBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public DoctorNcqaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root image view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public DoctorNcqaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[0]);
        this.iconImage.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if(BindingVariables.ncqaItem == variableId) {
            this.setNcqaItem((NCQAItemState) variable);
        } else {
            if(BindingVariables.viewModel != variableId) {
                handled = false;
                return handled;
            }

            this.setViewModel((ProviderDetailViewModel) variable);
        }

        return handled;
    }

    /**
     * Sets bit 1 and notifies the ncqaItem id, the same id that setVariable routes to this method.
     */
    public void setNcqaItem(@Nullable NCQAItemState ncqaItem) {
        this.mState = ncqaItem;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BindingVariables.ncqaItem);
        super.requestRebind();
    }

    /**
     * Marks nothing dirty and requests no rebind; executeBindings never reads the view model.
     */
    public void setViewModel(@Nullable ProviderDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        NCQAItemState state = this.mState;
        String imageUrl = null;
        // Mask 5 is the item bit 1 plus the full-rebind bit 4. For example, the constructor's
        // flags of 4 give 4 & 5 = 4, so the first pass runs with a null item and a null URL.
        long dirtyState = dirtyFlags & 5L;
        if(dirtyState != 0L) {
            if(state != null) {
                imageUrl = state.getImageUrl();
            }
        }

        if(dirtyState != 0L) {
            // Visibility and the image load both use the same imageUrl, so they always agree
            // within one pass.
            ViewBindingsKt.setVisibleOrGone(this.iconImage, imageUrl);
            AppCompatImageView iconImage = this.iconImage;
            // The corner radius is read from R.dimen.ncqa_image_radius as a pixel value on every
            // pass, and null is passed as the third argument.
            DoctorSearchBindingAdaptersKt.loadImageWithRoundedCornersOrDefault(iconImage, imageUrl, null, iconImage.getResources().getDimension(R.dimen.ncqa_image_radius));
        }

    }

    static {
        sIncludes = null;
        // No ids need mapping because the root image is the only view in the binding.
        sViewsWithIds = null;
    }
}
