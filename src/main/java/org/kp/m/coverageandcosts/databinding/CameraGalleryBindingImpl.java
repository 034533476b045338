/*
 * Binding for a bottom sheet whose card view root holds a camera-gallery layout with take-photo,
 * gallery and cancel text views and a divider line. It hands these views to the superclass but
 * binds no data: no variable is stored, and executeBindings only clears the dirty flags.
 */
package org.kp.m.coverageandcosts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.R;

public class CameraGalleryBindingImpl extends BottomSheetCameraGalleryBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root card
     * view, so the ids take slots 1 to 5, the order in which the constructor passes them to the
     * superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.cameraGalleryRootLayout, 1);
        sViewsWithIds.put(R.id.takePhotoTextView, 2);
        sViewsWithIds.put(R.id.lineDivider, 3);
        sViewsWithIds.put(R.id.openPhotoGalleryTextView, 4);
        sViewsWithIds.put(R.id.cancelTextView, 5);
    }

    public CameraGalleryBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Six slots: the root plus the five ids listed above.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public CameraGalleryBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[1], (TextView) objArr[2], (View) objArr[3], (TextView) objArr[4], (CardView) objArr[0], (TextView) objArr[5]);
        // Only the root card has its tag cleared, because the other views are located by id rather
        // than by tag.
        this.cardView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit, since the layout has no variables; it only keeps hasPendingBindings
            // true until the next executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
