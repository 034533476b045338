/*
 * Binds a call-to-action layout made of a text view, an image view, a Space and a root
 * ConstraintLayout to two variables: a nullable font size and a text string. Each setter stores
 * its value, sets a dirty bit and requests a rebind. executeBindings later reads and clears those
 * bits and updates only the views they cover. The text goes to the text view, and the unboxed font
 * size goes to the icon's top-margin adapter. Every dirty-bit read and write happens under this
 * object's lock.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.app.R;
import org.kp.m.dashboard.view.DashboardBindingAdapters;

public class FacilityMapSpacerBinding extends CtaTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;


    public FacilityMapSpacerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four binding slots are mapped, and slot 3 is filled by the view with id
        // view_facility_map_spacer from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FacilityMapSpacerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the parent that no observable local fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (Space) bindings[3]
                , (AppCompatImageView) bindings[1]
        );
        this.ctaView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_facility_map_spacer, 3);
    }

    /**
     * Bit 0x1 marks the font size, 0x2 the text and 0x4 a full rebind. Starting at -1 sets every
     * bit until the constructor's invalidateAll replaces the value with 0x4.
     */
    public long mDirtyFlags = -1;


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 0x4 falls inside both masks that
            // executeBindings tests.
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
        // Id 59 routes to the font size and id 58 to the text; any other id returns false and
        // changes nothing.
        if (59 == variableId) {
            setCurrentFontSize((Float) variable);
        } else if (58 == variableId) {
            setCtaText((String) variable);
        } else variableSet = false;
        return variableSet;
    }

    @Override
    public void setCurrentFontSize(@Nullable Float CurrentFontSize) {
        this.currentFontSize = CurrentFontSize;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setCtaText(@Nullable String CtaText) {
        this.ctaText = CtaText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // sets fresh bits for the next pass and its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float safeUnboxCurrentFontSize = 0;
        final Float CurrentFontSize = this.currentFontSize;
        final String CtaText = this.ctaText;

        if ((dirtyFlags & 0x5L) != 0) {
            // a null font size unboxes to 0
            safeUnboxCurrentFontSize = ViewDataBinding.safeUnbox(CurrentFontSize);
        }

        // Mask 0x6 matches a text change or a full rebind. For example, after only setCtaText the
        // flags are 0x2, so the text is set and the icon margin is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.ctaView, CtaText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            DashboardBindingAdapters.setWFImageMarginTop(this.iconView, safeUnboxCurrentFontSize);
        }
    }

    public final ConstraintLayout rootLayout;
}
