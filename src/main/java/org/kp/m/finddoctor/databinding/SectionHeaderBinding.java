/*
 * Binds a doctor-detail section header whose only view, the root text view, shows the section name
 * from a section item state. Setting the section item marks bit 1 and requests a rebind, and
 * invalidateAll marks bit 4. executeBindings snapshots and clears the bits under the object lock
 * and rewrites the text if either bit is set. A view model is also accepted but only stored, and
 * no view reads it.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel;
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.SectionHeaderItemState;

public class SectionHeaderBinding extends ItemDoctorSectionHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The root text view is the only view, so no id map is needed.
     */
    @Nullable
    public static final SparseIntArray viewIds = null;
    // Bit flags of pending binding changes
    public long dirtyFlags = -1L;

    public SectionHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot; slot 0 is the root AppCompatTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIds));
    }

    public SectionHeaderBinding(DataBindingComponent root0, View root1, Object[] bindings) {
        super(root0, root1, 0, (AppCompatTextView)bindings[0]);
        this.headerText.setTag(null);
        this.setRootTag(root1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 alone, which meets mask 5 for the first pass.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // The section item id is checked before the view model id; unknown ids return false.
        if (BindingVariables.sectionItem == variableId) {
            this.setSectionItem((SectionHeaderItemState) value);
        } else if (BindingVariables.viewModel == variableId) {
            this.setViewModel((ProviderDetailViewModel) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setSectionItem(@Nullable SectionHeaderItemState sectionItem) {
        this.itemState = sectionItem;
        synchronized(this) {
            // Bit 1 lies inside mask 5, so the header text updates on the next pass.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BindingVariables.sectionItem);
        super.requestRebind();
    }

    public void setViewModel(@Nullable ProviderDetailViewModel viewModel) {
        // Only stores the reference; it sets no dirty bit and requests no rebind, since nothing in
        // executeBindings depends on it.
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SectionHeaderItemState itemStateSectionItem = this.itemState;
        // Mask 5 is section-item bit 1 plus invalidate bit 4. Example: setSectionItem gives 1 & 5
        // = 1, so the text rebinds; no shown setter sets bit 2.
        boolean bindingCondition = (dirtyFlags & 5L) != 0L;
        String itemStateSectionItemSectionName = null;
        // A null section item leaves the name null, which clears the header text.
        if (bindingCondition && itemStateSectionItem != null) {
            itemStateSectionItemSectionName = itemStateSectionItem.getSectionName();
        }

        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.headerText, itemStateSectionItemSectionName);
        }
    }
}
