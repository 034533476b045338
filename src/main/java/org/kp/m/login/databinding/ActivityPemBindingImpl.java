/*
 * Concrete binding for the PEM activity layout: the static table maps each of thirteen view ids to
 * a slot, mapBindings fills a fourteen-slot array from the inflated tree, and the second
 * constructor hands those slots to the base class fields. It binds no variables, so the dirty-flag
 * cycle only records that a first pass is pending and executeBindings just clears it.
 * invalidateAll, hasPendingBindings and executeBindings all read or write the one flag field while
 * holding the object's lock.
 */
package org.kp.m.login.databinding;

import org.kp.m.login.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


public class ActivityPemBindingImpl extends ActivityPemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the array that mapBindings returns. Slot 0 is taken by the root
        // ScrollView, so the ids start at 1. A number changed here must match the cast in the
        // second constructor; for example, pem_section_list at 13 becomes pemSectionList.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.kp_logo, 2);
        sViewsWithIds.put(R.id.preferred_name, 3);
        sViewsWithIds.put(R.id.welcome, 4);
        sViewsWithIds.put(R.id.coverage_icon, 5);
        sViewsWithIds.put(R.id.coverage_header, 6);
        sViewsWithIds.put(R.id.coverage_content, 7);
        sViewsWithIds.put(R.id.error_title, 8);
        sViewsWithIds.put(R.id.error_description, 9);
        sViewsWithIds.put(R.id.pem_content_coverage_group, 10);
        sViewsWithIds.put(R.id.pem_content_group, 11);
        sViewsWithIds.put(R.id.pem_error_content_group, 12);
        sViewsWithIds.put(R.id.pem_section_list, 13);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
     */
    public long dirtyFlags = -1L;

    public ActivityPemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 is the slot count: the root plus the thirteen views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityPemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (ImageView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (ImageView) bindings[2]
            , (Group) bindings[10]
            , (Group) bindings[11]
            , (Group) bindings[12]
            , (RecyclerView) bindings[13]
            , (TextView) bindings[3]
            , (ScrollView) bindings[0]
            , (TextView) bindings[4]
            );
        // Clears the tag on the root after mapping, so the root does not keep it.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; it marks the first pass as due.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // There are no variables here, so every id is reported as set and nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
