/*
 * Binds the selected proxy entry. The item state's name goes into the text view, and its content
 * description followed by the name becomes the view's content description. The setter stores the
 * state, sets dirty bit 0 and requests a rebind. executeBindings takes and clears the bits under
 * the instance lock and updates the view when bit 0 or the full-rebind bit 1 is set.
 */
package org.kp.m.carecompanion.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.carecompanion.BR;
import org.kp.m.carecompanion.viewmodel.itemstates.SubscriberOrProxyNameItemState;
import org.kp.mobile.core.ViewBindingsKt;

public class ItemProxySelectedBindingImpl extends ItemProxySelectedBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The single bound view sits in slot 0 of a one-slot bindings array, so no id map is
        // needed.
        sViewsWithIds = null;
    }
    // bit 0: subscriberOrProxyName changed, bit 1: rebind everything
    public long mDirtyFlags = -1L;

    public ItemProxySelectedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemProxySelectedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[0]
        );
        this.nameView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass fills the view even before any state is
        // given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the subscriberOrProxyName id is accepted; any other id returns false.
        if (BR.subscriberOrProxyName == variableId) {
            setSubscriberOrProxyName((SubscriberOrProxyNameItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSubscriberOrProxyName(@Nullable SubscriberOrProxyNameItemState subscriberOrProxyName) {
        this.itemState = subscriberOrProxyName;
        synchronized (this) {
            // Bit 0 falls inside mask 0x3, so each new state updates the content description and
            // the text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.subscriberOrProxyName);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, because the local field count is 0.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under one lock keeps bits that a concurrent setter sets for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubscriberOrProxyNameItemState subscriberOrProxyName = itemState;
        java.lang.String subscriberOrProxyNameName = null;
        java.lang.String subscriberOrProxyNameName_contentDescription = null;

        // Mask 0x3 is bit 0 or bit 1, so either a new state or a full rebind enters.
        if ((dirtyFlags & 0x3L) != 0) {


            // The one local first holds the state's content description, and the name is then
            // appended to it, in the reverse order of the dropdown item. For example, "Selected: "
            // and "X" give "Selected: X".
            if (subscriberOrProxyName != null) {
                // read subscriberOrProxyName.getName()
                subscriberOrProxyNameName = subscriberOrProxyName.getName();
                // read subscriberOrProxyName.getContentDescription()
                subscriberOrProxyNameName_contentDescription = subscriberOrProxyName.getContentDescription();
            }
            // read subscriberOrProxyName.getContentDescription() + subscriberOrProxyName.getName()
            subscriberOrProxyNameName_contentDescription = subscriberOrProxyNameName_contentDescription + subscriberOrProxyNameName;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The content description is set before the text, and only on API level 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.nameView.setContentDescription(subscriberOrProxyNameName_contentDescription);
            }
            ViewBindingsKt.setTextOrEmpty(this.nameView, subscriberOrProxyNameName);
        }
    }
}
