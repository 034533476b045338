/*
 * Binds a Participant to a row layout. setItem, or setVariable with BR.item, stores the item, sets
 * a dirty bit and calls requestRebind. executeBindings later copies the name into nameText and
 * passes the item to a custom adapter. Dirty bits live in mDirtyFlags and are changed only under
 * the object's lock: bit 0x1 marks a new item and bit 0x2 marks a full invalidation.
 */
package org.kp.consumer.android.ivvsharedlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.consumer.android.ivvsharedlibrary.BR;
import org.kp.consumer.android.ivvsharedlibrary.R;
import org.kp.consumer.android.ivvsharedlibrary.model.Participant;

public class ParticipantItemBindingImpl extends ParticipantItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the icon is looked up by resource id, into slot 2; the other two slots are filled
        // from tagged views, which is why the constructor resets their tags.
        sViewsWithIds.put(R.id.waiting_patient_icon, 2);
    }

    public ParticipantItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 3 views, indexed as the casts below expect: 0 is the
        // layout, 1 the name text, 2 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ParticipantItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            );
        this.nameText.setTag(null);
        this.participantLayout.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit, so the first executeBindings writes the name even if no item is
        // ever given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, dropping a pending item bit, but executeBindings
                // tests both bits with one mask, so the result is the same.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, so a caller can tell the variable is not part of this
        // layout.
        if (BR.item == variableId) {
            setItem((Participant) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Participant Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            // The flags are read and cleared in one locked step, so a change during this pass sets
            // fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemNameSpace = null;
        org.kp.consumer.android.ivvsharedlibrary.model.Participant item = mItem;

        // The 0x3 mask covers both bits. For example, after invalidateAll the flags are 0x2, and
        // 0x2 & 0x3 is nonzero, so a null item still runs and sets the name text to null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                // read item.name
                itemNameSpace = item.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemNameSpace);
            // This runs after the plain setText, so any text this adapter sets replaces the name
            // just written.
            org.kp.consumer.android.ivvsharedlibrary.util.ParticipantBindingAdapters.setName(this.nameText, item);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
