/*
 * Binds one faster-ways-to-get-care link item: an icon, a title and a clickable card. Two
 * variables drive it, itemState and viewModel, which are held in fields of the parent binding.
 * Setting either one marks a dirty bit and requests a rebind, and executeBindings copies the
 * item's image, name and accessibility text into the views. The card's click listener is attached
 * on full refreshes; it reads both variables only when tapped and forwards the item's routing and
 * analytics names to the view model. The dirty flags are read and cleared under a lock on this
 * instance.
 */
package org.kp.m.messages.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.app.messages.BindingVariables;
import org.kp.m.messages.fasterwaystogetcare.viewmodel.FasterWaysToGetCareViewModel;
import org.kp.m.messages.fasterwaystogetcare.viewmodel.itemstate.FasterWaysToGetCareLinksItemState;
import org.kp.m.messages.generated.callback.OnClickCallback;

public class GetCareItemBinding extends ItemFasterWaysToGetCareLinksBinding implements OnClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null, because every view is located through binding tags and none through ids.
     */
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 is itemState, bit 0x2 is viewModel and bit 0x4 is a full refresh from invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final View.OnClickListener mCallback;

    public GetCareItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes,
            sViewsWithIds));
    }

    public GetCareItemBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // Index 0 is the card, index 1 is the icon and index 2 is the title; all three are found
        // by binding tag.
        super(bindingComponent, root, 0,
            (CardView) bindings[0],
            (AppCompatImageView) bindings[1],
            (TextView) bindings[2]);
        cardView.setTag(null);
        iconImage.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first binding pass has a listener to attach. This
        // binding acts as its click handler, with source id 1.
        mCallback = new OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (BindingVariables.itemState == variableId) {
            setItemState((FasterWaysToGetCareLinksItemState) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((FasterWaysToGetCareViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemState(@Nullable final FasterWaysToGetCareLinksItemState ItemState) {
        this.itemState = ItemState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.itemState);
        super.requestRebind();
    }

    public void setViewModel(@Nullable final FasterWaysToGetCareViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Changing viewModel triggers a rebind but updates no view, because executeBindings
            // never reads it; only the click handler does.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FasterWaysToGetCareLinksItemState itemState = this.itemState;
        String javaLangStringTitleTextAndroidTextTitleTextGetContextGetStringItemStateGetGetCareTypeName = null;
        Integer itemStateGetGetCareTypeImageToResource = null;
        String itemStateGetGetCareRoutingAdaContext = null;
        int itemStateGetGetCareTypeImage0 = 0;

        // The mask 0x5 means itemState changed or a full refresh is due. For example, a null
        // itemState leaves the boxed image id null, safeUnbox turns it into 0, and the title and
        // description become null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (itemState != null) {
                // read itemState.getGetCareTypeImage()
                itemStateGetGetCareTypeImageToResource = itemState.getGetCareTypeImage();
                // read itemState.getGetCareRoutingAda()
                itemStateGetGetCareRoutingAdaContext = itemState.getGetCareRoutingAda();
                // read itemState.getGetCareTypeName()
                javaLangStringTitleTextAndroidTextTitleTextGetContextGetStringItemStateGetGetCareTypeName = itemState.getGetCareTypeName();
            }

            // read safeUnbox(itemState.getGetCareTypeImage())
            itemStateGetGetCareTypeImage0 = ViewDataBinding.safeUnbox(itemStateGetGetCareTypeImageToResource);
        }
        // Attached only on a full refresh. The listener looks up the current variables at click
        // time, so it does not need to be reattached when they change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingsKt.setImageResource(this.iconImage, itemStateGetGetCareTypeImage0);
            TextViewBindingAdapter.setText(this.titleText, javaLangStringTitleTextAndroidTextTitleTextGetContextGetStringItemStateGetGetCareTypeName);
            // setContentDescription exists from API level 4, so builds below that skip it.
            if (getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(itemStateGetGetCareRoutingAdaContext);
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Copies both fields into locals so the null checks and the call use the same references.
        FasterWaysToGetCareLinksItemState itemState = this.itemState;
        FasterWaysToGetCareViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // itemState != null
        boolean itemStateJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A tap is dropped unless both viewModel and itemState are set.
        if (viewModelJavaLangObjectNull) {
            itemStateJavaLangObjectNull = (itemState) != (null);
            if (itemStateJavaLangObjectNull) {
                viewModel.onFasterWaysToGetCareLinkClicked(itemState.getGetCareRoutingName(), itemState.getGetCareAnalyticsName());
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the initial full-refresh bit, means a binding pass is
            // still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the value instead of ORing it, so any pending bits are replaced by the
            // full-refresh bit. Because 0x4 still falls inside the 0x5 mask, the item views are
            // refreshed too.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
