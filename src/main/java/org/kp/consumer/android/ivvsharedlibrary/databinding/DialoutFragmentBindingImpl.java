/*
 * Implements the dial-out binding with no variables. The constructor maps the view tree into a
 * 9-slot array: slot 0 is the root, which has no entry in the id table, and slots 1 to 8 come from
 * sViewsWithIds. Each slot is then cast into the parent's fields. After construction, only
 * dirtyFlags changes.
 */
package org.kp.consumer.android.ivvsharedlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.kp.consumer.android.ivvsharedlibrary.R;

public class DialoutFragmentBindingImpl extends DialoutFragmentBinding {
    /**
     * Null, so no included layouts are resolved during mapping.
     */
    @Nullable
    public static final IncludedLayouts includedLayouts = null;

    /**
     * Id-to-slot table, populated by the static block before any instance exists.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * -1 while constructing, 1 after invalidateAll and 0 after executeBindings; any nonzero value
     * means work is pending.
     */
    public long dirtyFlags;

    static  {
        // Slot numbers here must agree with the casts in the constructor. For example, the
        // inline_error id maps to slot 7, which is passed on as inlineErrorIcon.
        sViewsWithIds.put(R.id.add_participants_text, 1);
        sViewsWithIds.put(R.id.border_view, 2);
        sViewsWithIds.put(R.id.phone_number_text, 3);
        sViewsWithIds.put(R.id.add_number_layout, 4);
        sViewsWithIds.put(R.id.add_number, 5);
        sViewsWithIds.put(R.id.add_number_directory, 6);
        sViewsWithIds.put(R.id.inline_error, 7);
        sViewsWithIds.put(R.id.invite_btn, 8);
    }

    public DialoutFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at index 0 plus the eight ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, sViewsWithIds));
    }

    public DialoutFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes rootLayout, typed as a ConstraintLayout, and bindings[2] is passed as a
        // plain View for borderView.
        super(bindingComponent, root, 0, (TextInputEditText)bindings[5], (ImageView)bindings[6], (TextInputLayout)bindings[4], (TextView)bindings[1], (View)bindings[2], (ConstraintLayout)bindings[0], (ImageView)bindings[7], (Button)bindings[8], (TextView)bindings[3]);
        // All bits stay set until invalidateAll narrows them to 1 at the end of construction.
        this.dirtyFlags = -1L;
        // Only the root's tag is cleared here, because it is the one slot not found through
        // sViewsWithIds.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // A single dirty bit, written under the same lock that hasPendingBindings and
            // executeBindings use.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything.
        boolean variableSet = true;

        return variableSet;
    }

    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so only the pending flag is cleared.
            this.dirtyFlags = 0L;
        }
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a field change is never handled.
        switch(localFieldId) {
            default:
                return false;
        }
    }
}
