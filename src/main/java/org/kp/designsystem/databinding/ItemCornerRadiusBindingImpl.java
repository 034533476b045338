/*
 * Turns one CornerRadiuses value into a label, two value texts and the card's corner radius.
 * setCornerRadius stores the value and raises bit 0x1, and invalidateAll raises 0x2. A rebind then
 * runs executeBindings, which reads the value's string and dimension ids and resolves them through
 * the app resources. It hands the results, and the value itself, to the four bound views.
 */
package org.kp.designsystem.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.designsystem.BR;
import org.kp.designsystem.cornerradiuses.view.CornerRadiuses;
import org.kp.designsystem.view.TextViewBindingAdapters;

public class ItemCornerRadiusBindingImpl extends ItemCornerRadiusBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemCornerRadiusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5 covers slots 0 to 4: root layout, label, dp text, px text and card,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemCornerRadiusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.dpValueTextView.setTag(null);
        this.labelTextView.setTag(null);
        this.pxValueTextView.setTag(null);
        this.cardView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.cornerRadius == variableId) {
            setCornerRadius((org.kp.designsystem.cornerradiuses.view.CornerRadiuses) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCornerRadius(@Nullable org.kp.designsystem.cornerradiuses.view.CornerRadiuses CornerRadius) {
        this.mCornerRadius = CornerRadius;
        synchronized(this) {
            // OR keeps earlier pending bits, such as 0x2L from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cornerRadius);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CornerRadiuses cornerRadius = mCornerRadius;
        // These defaults go unused when nothing is dirty, because the view updates sit behind the
        // same flag test.
        String cornerRadiusLabel = null;
        float cornerRadiusDimenFloat = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                Resources resources = getRoot().getContext().getResources();
                int cornerRadiusStringId = 0;
                int cornerRadiusDimenId = 0;

                // With a null value, both ids stay 0 and are still looked up below.
                if (cornerRadius != null) {
                    // read cornerRadius.stringId
                    cornerRadiusStringId = cornerRadius.getStringId();
                    // read cornerRadius.dimenId
                    cornerRadiusDimenId = cornerRadius.getDimenId();
                }

                if (resources != null) {
                    cornerRadiusLabel = resources.getString(cornerRadiusStringId);
                    // getDimension returns pixels for the current display, so a dimension of 8dp
                    // at a density of 2.0 yields 16.0.
                    cornerRadiusDimenFloat = resources.getDimension(cornerRadiusDimenId);
                }
        }
        // Same 0x3L mask as above. It matches after the constructor (0x2L) and after
        // setCornerRadius (0x1L), so each new value refreshes all four views.
        if ((dirtyFlags & 0x3L) != 0) {

                TextViewBindingAdapters.setDimensionDpValueTextValue(this.dpValueTextView, cornerRadius);
            TextViewBindingAdapter.setText(this.labelTextView, cornerRadiusLabel);
                TextViewBindingAdapters.setDimensionPxValueTextValue(this.pxValueTextView, cornerRadius);
            // setRadius takes pixels, which matches the scaled value from getDimension.
            this.cardView.setRadius(cornerRadiusDimenFloat);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cornerRadius
        flag 1 (0x2L): null
    flag mapping end*/
}
