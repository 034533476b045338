/*
 * Binds a VerticalSpacings value to a seven-view row. One text view gets a string resource, two
 * others get dp and px readings, and a spacer view gets layout parameters, all through adapters
 * that take the value directly. The setter and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock; when 0x1 or 0x2 is set, it
 * recomputes the string and runs all four updates together. Two padding views are found by id
 * instead of being bound, so they are only exposed as fields.
 */
package org.kp.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import org.kp.designsystem.BR;
import org.kp.designsystem.R;
import org.kp.designsystem.spacings.verticalspacings.view.VerticalSpacings;

public class VerticalSpacingBindingImpl
        extends VerticalSpacingBinding {
    public static final IncludedLayouts includedLayouts = null;
    /**
     * Maps the two padding views' ids to slots 5 and 6 of the array mapBindings fills. Slots 0 to
     * 4 hold the views whose tags the constructor clears.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.verticalSpacingTopPadding, 5);
        viewsWithIds.put(R.id.verticalSpacingBottomPadding, 6);
    }
    public long mDirtyFlags = -1L;

    public VerticalSpacingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 4 for the bound views, 5 and 6 for the padding views named in
        // viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    public VerticalSpacingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the parent's parameter order. For example, slot 6
        // (verticalSpacingBottomPadding) becomes bottomPaddingView and slot 4 becomes
        // verticalLayoutView.
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (View)bindings[6], (MaterialTextView)bindings[2], (MaterialTextView)bindings[1], (MaterialTextView)bindings[3], (View)bindings[5], (View)bindings[4]);

        // Only the five bound views have tags cleared; the padding views, located by id, are left
        // untouched.
        this.dimensionDpText.setTag(null);
        this.dimensionPxText.setTag(null);
        this.rootLayout.setTag(null);
        this.stringText.setTag(null);
        this.verticalLayoutView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, replacing any pending bits; the 0x3 mask in executeBindings
                // treats this the same as a changed variable.
                mDirtyFlags = 2;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.verticalSpacing == variableId) {
            setVerticalSpacing((VerticalSpacings) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVerticalSpacing(@Nullable VerticalSpacings verticalSpacing) {
        this.mVerticalSpacing = verticalSpacing;
        synchronized(this) {
            // Marks 0x1 so the next pass redoes the string lookup and all four adapter calls.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.verticalSpacing);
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
            // Reading and clearing under the lock means a set made during binding leaves its bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        VerticalSpacings verticalSpacing = mVerticalSpacing;
        android.content.res.Resources resourcesValueOfRootLayout = null;
        java.lang.String stringValueOfRootLayout = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // read the root context's resources
                resourcesValueOfRootLayout = getRoot().getContext().getResources();
                // read verticalSpacing.getStringId()
                int getStringIdVerticalSpacing = 0;
                // A null spacing leaves the id at 0, which is still passed to getString.
                if (verticalSpacing != null) {
                    getStringIdVerticalSpacing = verticalSpacing.getStringId();
                }

                // read the string for verticalSpacing.getStringId()
                if (resourcesValueOfRootLayout != null) {
                    stringValueOfRootLayout = resourcesValueOfRootLayout.getString(getStringIdVerticalSpacing);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                // These adapters receive verticalSpacing even when it is null, so any null
                // handling is up to them.
                org.kp.designsystem.view.TextViewBindingAdapters.setDimensionDpValueTextValue(this.dimensionDpText, verticalSpacing);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stringText, stringValueOfRootLayout);
                org.kp.designsystem.view.TextViewBindingAdapters.setDimensionPxValueTextValue(this.dimensionPxText, verticalSpacing);
                org.kp.designsystem.view.TextViewBindingAdapters.setVerticalLayoutParams(this.verticalLayoutView, verticalSpacing);
        }
    }

}
