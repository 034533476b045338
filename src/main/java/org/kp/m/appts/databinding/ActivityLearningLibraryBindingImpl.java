/*
 * Concrete binding for the learning library layout. It resolves each view that has an id into an
 * array slot, hands the slots to the superclass constructor and then tracks a single dirty bit.
 * The layout binds no expressions, so a rebind only clears that bit, while invalidateAll and
 * hasPendingBindings still follow the library's usual rebind scheduling. Changing a view id in the
 * layout means changing both its sViewsWithIds entry and the matching bindings index in the
 * constructor.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.appts.R;

public class ActivityLearningLibraryBindingImpl extends ActivityLearningLibraryBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 11 of the array filled by mapBindings. Slot 0 holds the root,
     * which the constructor reads as the NestedScrollView.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Declares no variables, so it stores nothing yet reports every id as accepted.
        return true;
    }

    public ActivityLearningLibraryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover the root plus the eleven ids registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The outer ConstraintLayout is found under this id and lands in slot 1.
        sparseIntArray.put(R.id.activity_most_asked_questions_outer_view, 1);
        sViewsWithIds.put(R.id.learning_library_appbar, 2);
        sViewsWithIds.put(R.id.learning_library_toolbar, 3);
        sViewsWithIds.put(R.id.learning_library_title_textview, 4);
        sViewsWithIds.put(R.id.learning_library_details_text, 5);
        sViewsWithIds.put(R.id.title_pdf_documents, 6);
        sViewsWithIds.put(R.id.pdf_documents_recyclerview, 7);
        sViewsWithIds.put(R.id.title_articles, 8);
        sViewsWithIds.put(R.id.articles_recyclerview, 9);
        sViewsWithIds.put(R.id.title_videos, 10);
        sViewsWithIds.put(R.id.videos_recyclerview, 11);
    }

    public ActivityLearningLibraryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index matches the static block. For example, articles_recyclerview was registered
        // at 9, so bindings[9] fills articlesRecyclerView.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (RecyclerView) bindings[9], (AppBarLayout) bindings[2], (TextView) bindings[5], (TextView) bindings[4], (Toolbar) bindings[3], (NestedScrollView) bindings[0], (RecyclerView) bindings[7], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[10], (RecyclerView) bindings[11]);
        // Every bit is set until invalidateAll below replaces them with the single full-rebind
        // bit.
        this.mDirtyFlags = -1L;
        // Clears the marker tag that mapping left on the root view.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            return j != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so a rebind only resets the flags, and hasPendingBindings
            // stays false until the next invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }
}
