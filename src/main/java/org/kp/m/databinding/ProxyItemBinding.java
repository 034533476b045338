/*
 * Binds one checkable row of a proxy picker: the proxy's name goes into a checked text view, and a
 * background view gets a content description saying whether that proxy is selected. setItemState
 * ORs in bit 0x1 and requests a rebind. executeBindings then reads the checked state and the
 * proxy, formats either the selected or the not-selected string resource with the name, and
 * applies both. setViewModel only stores its argument and starts no binding.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.app.R;
import org.kp.m.domain.models.proxy.Proxy;
import org.kp.m.vucproxypicker.viewmodel.ProxyItemState;
import org.kp.m.vucproxypicker.viewmodel.ProxyPickerViewModel;
import org.kp.m.widget.CheckableConstraintLayout;

public class ProxyItemBinding extends ProxyPickerItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // separator_view has an id but no binding tag, so this table places it at slot 3.
        sViewsWithIds.put(R.id.separator_view, 3);
    }

    public long mDirtyFlags = -1L;

    public ProxyItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the tagged views at 0 to 2 and the id-mapped separator at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ProxyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[2]
                , (CheckableConstraintLayout) bindings[0]
                , (AppCompatCheckedTextView) bindings[1]
                , (View) bindings[3]
        );
        this.backgroundView.setTag(null);
        this.checkableLayout.setTag(null);
        this.checkedText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the all-bindings flag; 0x5, the mask for all work in executeBindings,
            // includes it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 136 is routed to the item state and 282 to the view model; any other id returns
        // false.
        if (136 == variableId) {
            setItemState((ProxyItemState) variable);
        } else if (282 == variableId) {
            setViewModel((ProxyPickerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemState(@Nullable ProxyItemState ItemViewModel) {
        // Stored in the parent's mItemViewModel; this is the only setter that marks a bit and
        // requests a rebind.
        this.mItemViewModel = ItemViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ProxyPickerViewModel ViewModel) {
        // Only stores the reference: it sets no dirty bit, sends no property change and requests
        // no rebind, and executeBindings never reads it.
        this.mViewModel = ViewModel;

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Bits 0x8 and 0x10 are later added only to this local copy, never to the field.
            mDirtyFlags = 0;
        }
        boolean itemViewModelChecked = false;
        ProxyItemState itemViewModel = this.mItemViewModel;
        String itemViewModelProxyName = null;
        Proxy itemViewModelProxy = null;


        if ((dirtyFlags & 0x5L) != 0) {


            // With a null item state, checked stays false and the proxy stays null, so the
            // not-selected branch runs with a null name.
            if (itemViewModel != null) {
                // read itemViewModel.checked
                itemViewModelChecked = itemViewModel.isChecked();
                // read itemViewModel.proxy
                itemViewModelProxy = itemViewModel.getProxy();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // Local bits record the branch so that only the needed string is formatted:
                // checked adds 0x10, unchecked adds 0x8, and never both.
                if (itemViewModelChecked) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // A null proxy leaves the name null, and that null is still passed to the text view
            // and as the format argument.
            if (itemViewModelProxy != null) {
                // read itemViewModel.proxy.name
                itemViewModelProxyName = itemViewModelProxy.getName();
            }
        }
        String backgroundViewAndroidStringProxyItemAccessibilitySelectedItemViewModelProxyName = null;
        String backgroundViewAndroidStringProxyItemAccessibilityNotSelectedItemViewModelProxyName = null;
        String itemViewModelCheckedBackgroundViewAndroidStringProxyItemAccessibilitySelectedItemViewModelProxyNameItemViewModelCheckedBackgroundViewAndroidStringProxyItemAccessibilityNotSelectedItemViewModelProxyName1 = null;
        if ((dirtyFlags & 0x10L) != 0) {

            // Example: with checked true only 0x10 is set, so only this string is built and the
            // not-selected one stays null.
            backgroundViewAndroidStringProxyItemAccessibilitySelectedItemViewModelProxyName = this.backgroundView.getResources().getString(org.kp.m.memberserviceschat.R.string.proxy_item_accessibility_selected, itemViewModelProxyName);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            backgroundViewAndroidStringProxyItemAccessibilityNotSelectedItemViewModelProxyName = this.backgroundView.getResources().getString(org.kp.m.memberserviceschat.R.string.proxy_item_accessibility_not_selected, itemViewModelProxyName);
        }
        // Takes whichever string was formatted above; the other is null.
        if ((dirtyFlags & 0x5L) != 0) {


            if (itemViewModelChecked) {
                itemViewModelCheckedBackgroundViewAndroidStringProxyItemAccessibilitySelectedItemViewModelProxyNameItemViewModelCheckedBackgroundViewAndroidStringProxyItemAccessibilityNotSelectedItemViewModelProxyName1 = backgroundViewAndroidStringProxyItemAccessibilitySelectedItemViewModelProxyName;
            } else {
                itemViewModelCheckedBackgroundViewAndroidStringProxyItemAccessibilitySelectedItemViewModelProxyNameItemViewModelCheckedBackgroundViewAndroidStringProxyItemAccessibilityNotSelectedItemViewModelProxyName1 = backgroundViewAndroidStringProxyItemAccessibilityNotSelectedItemViewModelProxyName;
            }
        }
        // Same 0x5 mask, so the name and the description are refreshed together on each item
        // change and on a full rebind.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.checkedText, itemViewModelProxyName);
            if (getBuildSdkInt() >= 4) {
                // The content description, which accessibility services read, goes on the
                // background view rather than on the text view.
                this.backgroundView.setContentDescription(itemViewModelCheckedBackgroundViewAndroidStringProxyItemAccessibilitySelectedItemViewModelProxyNameItemViewModelCheckedBackgroundViewAndroidStringProxyItemAccessibilityNotSelectedItemViewModelProxyName1);
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): itemViewModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): all bindings
        flag 3 (0x8L): itemViewModel.checked is false
        flag 4 (0x10L): itemViewModel.checked is true
    flag mapping end*/
}
