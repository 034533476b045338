/*
 * Binds a CardView row holding two icons, a file-type icon and a next arrow, neither of which
 * takes a bound value. The constructor maps the root and both icons into a three-slot array and
 * passes the icons to the parent. It then schedules one bind, which only clears the dirty flag.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.R;

public class FileTypeItemBinding extends AppointmentIconsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final CardView mboundView0;

    static
    {
        // Slots 1 and 2 are found by view id, while slot 0, the root card, is found by its tag,
        // which is why only the root's tag is cleared.
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.iv_file_type, 1);
        sViewsWithIds.put(R.id.iv_next_arrow, 2);
    }

    public FileTypeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FileTypeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // A local field count of 0 means nothing is observed, so onFieldChange has no work and
        // returns false.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2]);
        mboundView0 = (CardView) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            // No view takes a value from a variable, so a bind just zeroes the flag, after which
            // hasPendingBindings reports false.
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Marks the row dirty and schedules the bind that clears the flag again.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        return true;
    }
}
