/*
 * Binds one proxy row. The row state supplies a proxy whose name becomes the checked text, and the
 * content description says whether the row is selected. setItemState stores the state, sets dirty
 * bit 1 and requests a rebind, while invalidateAll sets bit 4. executeBindings snapshots and
 * clears the flags. For either bit it reads the proxy and the checked flag, picks the selected or
 * not-selected string, and applies both values. The view model is stored but never read during
 * binding.
 */
package org.kp.m.sharedfeatures.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.domain.models.proxy.Proxy;
import org.kp.m.sharedfeatures.BindingVariables;
import org.kp.m.sharedfeatures.R;
import org.kp.m.sharedfeatures.proxy.viewmodel.ProxyPickerViewModel;
import org.kp.m.sharedfeatures.proxy.viewmodel.ProxyViewState;
import org.kp.m.widget.CheckableConstraintLayout;

public class ProxyItemBinding extends ProxyItemBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the separator is found by id, at slot 3. The root, checked text and item view fill
        // slots 0, 1 and 2 through their binding tags.
        sViewsWithIds.put(R.id.separator_view, 3);
    }

    public long dirtyFlags = -1;

    public ProxyItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ProxyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (View) bindings[2],
                (CheckableConstraintLayout) bindings[0],
                (AppCompatCheckedTextView) bindings[1],
                (View) bindings[3]);

        itemView.setTag(null);
        checkableRoot.setTag(null);
        checkedText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            // Copying and zeroing under the lock means a setItemState that arrives mid-pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }

        // batch finished

        // state variables
        ProxyViewState itemState = this.itemState;

        // local declared variables
        Proxy itemStateProxy = null;
        String itemStateProxyName = null;

        boolean isChecked = false;

        //temp contentDescription
        String temp_selected = null;
        String temp_not_selected = null;

        String value_contentDescription = null;

        // get value from state variables, and calculate all kind of status
        if ((dirtyFlagsLocal & 5L) != 0) {


            if (itemState != null){
                itemStateProxy = itemState.getProxy();
                isChecked = itemState.isChecked();
            }

            if ((dirtyFlagsLocal & 5L) != 0) {
                // Bits 16 and 8 record which description string to build, and exactly one of them
                // is added. For example, a checked state turns flags 1 into 17, so only the
                // selected string is fetched.
                if (isChecked){
                    dirtyFlagsLocal = dirtyFlagsLocal | 16L;
                }else {
                    dirtyFlagsLocal = dirtyFlagsLocal | 8L;
                }
            }

            // A null state leaves isChecked false and the name null, so the not-selected string is
            // formatted with a null name. A null proxy alone keeps isChecked but still leaves the
            // name null.
            if (itemStateProxy != null){
                itemStateProxyName = itemStateProxy.getName();

            }
        }

        // bind all data
        {
            if ((dirtyFlagsLocal & 16L) != 0) {
                // The proxy name is the format argument of the selected-state string.
                temp_selected = this.itemView.getResources().getString(R.string.proxy_item_accessibility_selected,itemStateProxyName);

            }
            if ((dirtyFlagsLocal & 8L) != 0) {
                temp_not_selected = this.itemView.getResources().getString(R.string.proxy_item_accessibility_not_selected,itemStateProxyName);
            }
            if ((dirtyFlagsLocal & 5) != 0) {
                value_contentDescription = isChecked ? temp_selected : temp_not_selected;

                // setContentDescription is called only when the build SDK level is at least 4.
                if (ViewDataBinding.getBuildSdkInt() >= 4) {
                    this.itemView.setContentDescription(value_contentDescription);
                }
                // The checked text shows the raw proxy name, while the content description wraps
                // that name in the selection string.
                TextViewBindingAdapter.setText(this.checkedText, itemStateProxyName);

            }
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone forces a full rebind, because executeBindings treats it the same as a
            // state change.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Item-state and view-model ids go to their setters, with the value cast to each setter's
        // parameter type. Any other id returns false.
        if (BindingVariables.itemState == variableId) {
            setItemState((ProxyViewState) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewmodel((ProxyPickerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemState(@Nullable ProxyViewState itemState) {
        this.itemState = itemState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of the itemState property are notified before the rebind that applies it is
        // scheduled.
        notifyPropertyChanged(BindingVariables.itemState);
        super.requestRebind();
    }

    @Override
    public void setViewmodel(@Nullable ProxyPickerViewModel viewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.viewModel = viewModel;
    }
}
