/*
 * Binds one nullable String, categoryText, two ways to the edit text view of the compose-category
 * layout. setCategoryText stores the value, marks bit 0x1 dirty and asks for a rebind, and
 * executeBindings then copies the text into the view. On the first pass, after invalidateAll sets
 * bit 0x2, executeBindings also installs a text watcher whose inverse listener feeds user edits
 * back through setCategoryText. The dirty-flag field is read and written only while synchronized
 * on this instance, so setters and the rebind pass see a consistent value.
 */
package org.kp.m.messages.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.app.messages.BindingVariables;
import org.kp.app.messages.R;

public class ComposeCategoryBindingImpl extends ComposeCategoryBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the title view id to index 2 of the bindings array, so mapBindings finds that view by
     * id and not by a binding tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.compose_category_title_textview, 2);
    }

    // Writes text typed into the edit view back into categoryText
    public InverseBindingListener categoryInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the view's current text as a String. setCategoryText then schedules a rebind,
            // and the adapter's setText leaves the view unchanged when the text already matches,
            // which stops an endless edit-and-rebind loop.
            String categoryEditTextget = TextViewBindingAdapter.getTextString(composeCategoryEditTextview);
            ComposeCategoryBindingImpl binding = ComposeCategoryBindingImpl.this;
            if (binding != null) {
                binding.setCategoryText(categoryEditTextget);
            }
        }
    };
    /**
     * Bit 0x1 means categoryText changed and bit 0x2 means a full refresh. The starting value of
     * -1 is replaced by 0x2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ComposeCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes,
            sViewsWithIds));
    }

    public ComposeCategoryBindingImpl(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // Index 0 is the root layout, index 1 is the tagged edit view and index 2 is the title
        // view found by id.
        super(bindingComponent, root, 0,
            (TextView) bindings[1],
            (TextView) bindings[2],
            (ConstraintLayout) bindings[0]);
        // Clears the binding tags that mapBindings used to locate these views.
        composeCategoryEditTextview.setTag(null);
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are bound, so every field change is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only the categoryText id is accepted. Any other id returns false, so the caller knows
        // the variable was not consumed.
        if (BindingVariables.categoryText == variableId) {
            setCategoryText((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCategoryText(@Nullable final java.lang.String CategoryText) {
        this.mCategoryText = CategoryText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.categoryText);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String categoryText = this.mCategoryText;

        // The mask 0x3 covers both bits. For example, flags of 0x2 after invalidateAll and flags
        // of 0x1 after a setter call each push the text into the view.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.composeCategoryEditTextview, categoryText);
        }
        // The watcher is installed only on a full refresh, and later setter calls leave it in
        // place.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.composeCategoryEditTextview, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, categoryInverseListener);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
