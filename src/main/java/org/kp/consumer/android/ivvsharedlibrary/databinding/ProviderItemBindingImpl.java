/*
 * Binds a Provider's name into the row's TextView. setItem stores the item, sets dirty bit 1 and
 * requests a rebind, while invalidateAll sets bit 2. executeBindings takes and clears the bits
 * under the lock, then writes the name whenever either bit was set.
 */
package org.kp.consumer.android.ivvsharedlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.consumer.android.ivvsharedlibrary.BR;
import org.kp.consumer.android.ivvsharedlibrary.R;
import org.kp.consumer.android.ivvsharedlibrary.model.Provider;

public class ProviderItemBindingImpl extends ProviderItemBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        // Only the icon needs an id entry here. Slot 0 (container) and slot 1 (providerName) are
        // found without one, and both have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.waiting_provider_icon, 2);
    }

    public ProviderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the container, providerName and the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
    }

    public ProviderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects name, container, icon, which is why the slots are passed as 1, 0, 2.
        super(bindingComponent, root, 0, (TextView)bindings[1], (LinearLayout)bindings[0], (ImageView)bindings[2]);
        this.dirtyFlags = -1L;
        this.providerName.setTag(null);
        this.container.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setItem that arrives during
            // this run sets a fresh bit and triggers its own rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String javaLangStringProviderName = null;
        Provider item = this.provider;
        // Mask 3 covers bit 1 (item set) and bit 2 (invalidate). For example, flags of 2 with a
        // null item leave the name as null.
        if ((3L & dirtyFlags) != 0L && item != null) {
            javaLangStringProviderName = item.getName();
        }

        // This is tested separately from the null check, so a null item still writes null to the
        // TextView. For example, with dirtyFlags 1 and no item, setText receives null.
        if ((3L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.providerName, javaLangStringProviderName);
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment drops any pending bit 1, but because mask 3 includes bit 2, the
            // name is still rewritten on the next run.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.item is accepted. The value is cast to Provider, so a value of any other type
        // throws ClassCastException.
        if (BR.item == variableId) {
            this.setItem((Provider)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setItem(@Nullable Provider provider) {
        this.provider = provider;
        synchronized(this) {
            // ORed in, so a pending invalidate bit is kept.
            this.dirtyFlags |= 1L;
        }

        // Listeners are told the item property changed before the rebind that updates the text is
        // scheduled.
        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change is never handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
