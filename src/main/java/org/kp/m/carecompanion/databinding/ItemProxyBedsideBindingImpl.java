/*
 * Binds one proxy row. The item state supplies the background drawable, divider visibility,
 * initial text, name and the name's content description, and a row click is forwarded to the view
 * model together with the current item state. Each setter stores its variable, sets a dirty bit
 * and requests a rebind. executeBindings later takes and clears the bits under the instance lock
 * and touches only the views that depend on them. The click listener is attached once, on the
 * first full rebind, and reads both variables at click time, so a new view model takes effect
 * without a view update.
 */
package org.kp.m.carecompanion.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import org.kp.m.carecompanion.BR;
import org.kp.m.carecompanion.R;
import org.kp.m.carecompanion.bedsideproxypicker.viewmodel.BedsideProxyPickerViewModel;
import org.kp.m.carecompanion.bedsideproxypicker.viewmodel.itemstates.ProxyItemUIModel;
import org.kp.m.carecompanion.generated.callback.ClickCallback;

public class ItemProxyBedsideBindingImpl extends ItemProxyBedsideBinding implements ClickCallback.ClickCallbackTarget {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the chevron's view id to slot 4 of the array that mapBindings fills. The
        // constructor casts slots 0 to 3 as the root, initial text, name and divider.
        sViewsWithIds.put(R.id.iv_chevron, 4);
    }
    // bit 0: viewModelBedside changed, bit 1: proxyItemModel changed, bit 2: rebind everything
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View dividerView;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener proxyItemClickListener;

    public ItemProxyBedsideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for five slots, matching indices 0 to 4 read by the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemProxyBedsideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Tags on the written views are cleared once mapBindings has read them. The chevron's tag
        // is left untouched.
        this.rootLayout.setTag(null);
        this.dividerView = (View) bindings[3];
        this.dividerView.setTag(null);
        this.initialTextView.setTag(null);
        this.proxyNameView.setTag(null);
        setRootTag(root);
        // listeners
        proxyItemClickListener = new ClickCallback(this, 1);
        // Sets only the full-rebind bit, so the first executeBindings fills every view and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because bit 2 alone already makes executeBindings update
            // every dependent view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, since the field starts at -1 and
            // invalidateAll then leaves 0x4.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any id this layout does not declare, telling the caller the value was
        // not taken.
        if (BR.viewModelBedside == variableId) {
            setViewModelBedside((BedsideProxyPickerViewModel) variable);
        }
        else if (BR.proxyItemModel == variableId) {
            setProxyItemModel((ProxyItemUIModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModelBedside(@Nullable BedsideProxyPickerViewModel viewModelBedside) {
        this.viewModel = viewModelBedside;
        synchronized (this) {
            // Bit 0 lies outside mask 0x6 checked in executeBindings, so this setter alone updates
            // no view; the view model is only read when the row is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModelBedside);
        super.requestRebind();
    }
    public void setProxyItemModel(@Nullable ProxyItemUIModel ProxyItemModel) {
        this.proxyItemState = ProxyItemModel;
        synchronized (this) {
            // Bit 1 is inside mask 0x6, so a new item state redraws the background, divider, both
            // texts and the content description.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.proxyItemModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is ever registered and there is
        // nothing to handle.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under one lock means a setter called during this pass sets bits
            // for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProxyItemUIModel proxyItemModel = proxyItemState;
        int proxyItemModelDividerVisibility = 0;
        Object proxyItemModelInitialText = null;
        String proxyItemModelProxyName = null;
        int proxyItemModelBackgroundDrawable = 0;
        android.graphics.drawable.Drawable rootLayoutContextGetDrawableProxyItemModelBackgroundDrawable = null;
        java.lang.String initialTextViewAndroidTextProxyItemModelInitialText = null;
        String proxyItemModelContentDescription = null;

        // Mask 0x6 is bit 1 or bit 2. For example, fresh flags 0x4 or a new item state's 0x2 enter
        // here, while flags of just 0x1 skip this block.
        if ((dirtyFlags & 0x6L) != 0) {


            // With no item state, the locals keep their defaults: divider visibility 0
            // (View.VISIBLE), drawable id 0, and null texts.
            if (proxyItemModel != null) {
                // read proxyItemModel.getInitialText()
                proxyItemModelInitialText = proxyItemModel.getInitialText();
                // read proxyItemModel.getDividerVisibility()
                proxyItemModelDividerVisibility = proxyItemModel.getDividerVisibility();
                // read proxyItemModel.getBackgroundDrawable()
                proxyItemModelBackgroundDrawable = proxyItemModel.getBackgroundDrawable();
                // read proxyItemModel.getProxyName()
                proxyItemModelProxyName = proxyItemModel.getProxyName();
                // read proxyItemModel.getContentDescription()
                proxyItemModelContentDescription = proxyItemModel.getContentDescription();
            }


            // read String.valueOf(proxyItemModelInitialText)
            initialTextViewAndroidTextProxyItemModelInitialText = java.lang.String.valueOf(proxyItemModelInitialText);
            // read androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), proxyItemModelBackgroundDrawable)
            rootLayoutContextGetDrawableProxyItemModelBackgroundDrawable = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), proxyItemModelBackgroundDrawable);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutContextGetDrawableProxyItemModelBackgroundDrawable);
            this.dividerView.setVisibility(proxyItemModelDividerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.initialTextView, initialTextViewAndroidTextProxyItemModelInitialText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proxyNameView, proxyItemModelProxyName);
            // The content description is applied only on API level 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.proxyNameView.setContentDescription(proxyItemModelContentDescription);
            }
        }
        // Only a full rebind attaches the listener, and the same listener instance is reused
        // afterwards.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(proxyItemClickListener);
        }
    }


    /**
     * sourceId is not checked because only one ClickCallback, with id 1, is created by this
     * binding.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // proxyItemModel
        ProxyItemUIModel proxyItemModel = proxyItemState;
        // viewModelBedside
        BedsideProxyPickerViewModel viewModelBedside = viewModel;
        // viewModelBedside != null
        boolean viewModelBedsideJavaLangObjectNull = false;
        viewModelBedsideJavaLangObjectNull = (viewModelBedside) != (null);
        // A null view model makes the click do nothing. A null item state is still passed on to
        // the view model.
        if (viewModelBedsideJavaLangObjectNull) {
            viewModelBedside.onProxyItemClick(proxyItemModel);
        }
    }
}
