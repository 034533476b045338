/*
 * Binds an info row whose title shows the item's description. Three slots are mapped: the icon by
 * id, and the container and title by tag. setInfoItem stores the item, marks bit 0x2 and schedules
 * a rebind, while setViewModel only stores. executeBindings takes a snapshot of the flags under
 * the object's lock. When bit 0x2 or 0x4 is set, it reads the description, which is null if no
 * item is set, and writes it to the title.
 */
package org.kp.m.coverageandcosts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsFeatureItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public class ItemInfoBinding extends ProxyInfoItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4.
     */
    public long dirtyFlags = -1L;

    static {
        // Only the icon needs an id lookup; the title in slot 1 and the container in slot 0 are
        // found by their tags.
        viewIdMap.put(R.id.item_info_icon_imageview, 2);
    }

    public ItemInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, indexes 0 to 2, as the casts below expect.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    public ItemInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.ImageView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.titleText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This full-invalidate bit makes the first pass write the title even before any item
            // is set.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((CoverageAndCostsViewModel) variable);
        } else if (BindingVariables.infoItem == variableId) {
            setInfoItem((CoverageAndCostsFeatureItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CoverageAndCostsViewModel ViewModel) {
        // Stored without a dirty bit, because the title does not depend on the view model.
        this.viewModel = ViewModel;
    }

    @Override
    public void setInfoItem(@Nullable CoverageAndCostsFeatureItemState InfoItem) {
        this.infoItem = InfoItem;
        synchronized (this) {
            // For example, setInfoItem(null) leaves flags at 0x2, so the next pass writes null
            // text to the title.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.infoItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The item is read once into a local, so the whole pass uses one consistent value even if
        // the setter runs again.
        CoverageAndCostsFeatureItemState infoItem = this.infoItem;
        java.lang.String infoDescription = null;
        if ((dirtyFlags & 0x6L) != 0) {
            // Without an item, infoDescription stays null and the title is cleared instead of
            // keeping its old text.
            if (infoItem != null) {
                // read infoItem.description
                infoDescription = infoItem.getDescription();
            }
        }

        // The same 0x6 mask as the read above, so the title is written only on passes where the
        // description was computed.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, infoDescription);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): infoItem
        flag 2 (0x4L): null
    flag mapping end*/
}
