/*
 * Binds a header row of the influenza care-gap detail list. The header string goes to the title,
 * and the access label becomes the action button's content description. Tapping the button reports
 * the row's item type to the view model. Each setter records one dirty bit (0x1 access label, 0x2
 * item type, 0x4 header, 0x8 view model), 0x10 marks a full rebind, and executeBindings acts only
 * on the bits its masks test.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.app.R;
import org.kp.m.dashboard.caregaps.viewmodel.InfluenzaDetailViewModel;
import org.kp.m.dashboard.caregaps.viewmodel.InfluenzaItemType;

public class CareGapHeaderBinding extends InfluenzaItemBinding implements org.kp.m.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the separator is looked up by id, at slot 3. The button (1), the title (2) and the
        // root (0) make up the other slots of the 4.
        sViewsWithIds.put(R.id.separator, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener mItemClickCallback;

    public CareGapHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CareGapHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (AppCompatImageButton) bindings[1]
                , (View) bindings[3]
        );
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root. The title and the button get the same
        // treatment around it.
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mItemClickCallback = new org.kp.m.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones initial value with the single full-rebind bit, which every
            // mask in executeBindings includes.
            mDirtyFlags = 0x10L;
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
        // Each known id is cast to its type, so a value of the wrong type throws
        // ClassCastException. Unknown ids return false.
        if (109 == variableId) {
            setHeader((String) variable);
        }
        else if (3 == variableId) {
            setAccessLabel((String) variable);
        }
        else if (137 == variableId) {
            setItemType((InfluenzaItemType) variable);
        }
        else if (282 == variableId) {
            setViewModel((InfluenzaDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeader(@Nullable String Header) {
        this.header = Header;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Override
    public void setAccessLabel(@Nullable String AccessLabel) {
        this.accessLabel = AccessLabel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setItemType(@Nullable InfluenzaItemType ItemType) {
        this.itemType = ItemType;
        synchronized(this) {
            // The item type has no mask in executeBindings. It is read only at click time, so
            // changing it updates no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable InfluenzaDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // The view model bit is likewise tested nowhere, because the view model is used only
            // inside the click handler.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(282);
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
            // Copies and clears the flags under the lock, so a setter racing with this pass keeps
            // its bit for the next one.
            mDirtyFlags = 0;
        }
        String header = this.header;
        String accessLabel = this.accessLabel;
        // 0x14 is the header bit 0x4 plus the full bit 0x10. For example, setHeader leaves 0x4;
        // 0x4 & 0x14 is nonzero so the title is set, while the description is skipped because 0x4
        // & 0x11 is 0.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, header);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The description is applied only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.actionButton.setContentDescription(accessLabel);
            }
        }
        // The listener is attached only on a full rebind, because the callback object never
        // changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.actionButton.setOnClickListener(mItemClickCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // (boolean) null != viewModel
        boolean viewModelJavaLangObjectNull = false;
        // itemType
        InfluenzaItemType itemType = this.itemType;
        // viewModel
        InfluenzaDetailViewModel viewModel = this.viewModel;

        // The item type and the view model are copied to locals before the check. Without a view
        // model the tap is ignored, and a null item type is still passed through.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onInfluenzaItemClick(itemType);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
