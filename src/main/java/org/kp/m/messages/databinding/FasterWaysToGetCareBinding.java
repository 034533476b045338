/*
 * Binds a card layout with an image, title, description and next arrow, none of which has a
 * binding expression. The mapped views go straight to the MessageCardItemBinding superclass, and
 * executeBindings only clears the dirty flag. The binding stores no variables and observes
 * nothing, so only invalidateAll makes it pending.
 */
package org.kp.m.messages.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.app.messages.R;

public class FasterWaysToGetCareBinding extends MessageCardItemBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        // Five id-only views fill slots 1 to 5, and slot 0 is the card root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.faster_ways_to_getcare_layout, 1);
        sparseIntArray.put(R.id.faster_ways_to_getcare_imageview, 2);
        sparseIntArray.put(R.id.faster_ways_to_getcare_textview, 3);
        sparseIntArray.put(R.id.faster_ways_to_getcare_description_textview, 4);
        sparseIntArray.put(R.id.next_imageview, 5);
    }

    public FasterWaysToGetCareBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Passes zero observed fields and reorders the mapped slots to fit the superclass
        // constructor's parameters.
        super(dataBindingComponent, view, 0, (TextView) objArr[4], (AppCompatImageView) objArr[2], (ConstraintLayout) objArr[1], (TextView) objArr[3], (ImageView) objArr[5], (CardView) objArr[0]);
        this.dirtyFlags = -1L;
        this.cardView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to apply. Clearing the flag only makes hasPendingBindings report
            // false.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Accepts every variable id without storing anything, so every setVariable call reports
        // success.
        return true;
    }

    public FasterWaysToGetCareBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }
}
