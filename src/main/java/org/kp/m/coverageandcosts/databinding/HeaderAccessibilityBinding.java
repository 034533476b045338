/*
 * Binds one header TextView to a CoverageAndCostsHeaderItemState. The item's name becomes the
 * text, and the name formatted into the regular_heading_access_label string resource becomes the
 * content description. setHeaderItem sets dirty bit 0x1 and requests a rebind. executeBindings
 * recomputes both values when that bit or the initial bit 0x2 is set.
 */
package org.kp.m.coverageandcosts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.R;

public class HeaderAccessibilityBinding extends CoverageHeaderBinding  {

    @Nullable
    public static final IncludedLayouts includes = null;
    /**
     * Every view here is tagged, so no id map is needed; the single slot 0 is the header TextView,
     * which is also the root.
     */
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = null;
    }

    // Dirty flags: 0x1 headerItem, 0x2 initial binding
    public long mDirtyFlags = -1;

    public HeaderAccessibilityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIndexMap));
    }
    public HeaderAccessibilityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so changes inside headerItem show only after
        // setHeaderItem is called again.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.headerTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask in executeBindings, so the first pass sets the
                // text and the description.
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
            // Any other id returns false, so this binding claims only headerItem.
            if (BindingVariables.headerItem == variableId) {
                setHeaderItem((org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsHeaderItemState) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setHeaderItem(@Nullable org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsHeaderItemState HeaderItem) {
        this.headerItem = HeaderItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The property id is notified before the rebind is requested, so listeners on this binding
        // learn of the new item.
        notifyPropertyChanged(BindingVariables.headerItem);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsHeaderItemState headerItem = this.headerItem;
        java.lang.String headerItemName = null;
        java.lang.String formatContextResourcesGetStringRegularHeadingAccessLabeHeaderItemName = null;

        // 0x3 covers a new headerItem (0x1) or the initial pass (0x2); there is nothing else to
        // bind.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null headerItem the name stays null and is still passed to String.format
                // and setText, so the view is overwritten rather than keeping old text.
                if (headerItem != null) {
                    // read headerItem.name
                    headerItemName = headerItem.getName();
                }

                    // read String.format(context.getResources().getString(R.string.regular_heading_access_label),headerItem.name)
                    formatContextResourcesGetStringRegularHeadingAccessLabeHeaderItemName = String.format(headerTextView.getResources().getString(R.string.regular_heading_access_label), headerItemName);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // View.setContentDescription exists from API level 4 onward, hence the guard around
            // it.
            if(getBuildSdkInt() >= 4) {
                this.headerTextView.setContentDescription(formatContextResourcesGetStringRegularHeadingAccessLabeHeaderItemName);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTextView, headerItemName);
        }
    }
}
