/*
 * Binds a single TextView, which is also the root, as a proxy picker. ProxyPickerData supplies its
 * name, text color, background, start and end drawables and accessibility text, and a Kotlin
 * Function0 handles taps. Both setters mark a bit and request a rebind, and executeBindings
 * applies only the parts whose bits are set. The tap goes through one ClickCallback that invokes
 * whatever listener is stored at tap time, so changing the listener needs no view update.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.jvm.functions.Function0;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.viewmodel.ProxyPickerData;
import org.kp.mobile.core.ViewBindingsKt;

public class IncludeProxySwitcherBinding extends ProxyPickerBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @Nullable
    public final View.OnClickListener mCallback2;
    /**
     * Bit 0x1 marks a new click listener, 0x2 new picker data and 0x4 a full invalidation;
     * invalidateAll in the constructor replaces the starting -1 with 0x4.
     */
    public long mDirtyFlags = -1L;

    public IncludeProxySwitcherBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, since the root view is the proxy text itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public IncludeProxySwitcherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: no LiveData or observable is registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        this.proxyText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        if (BR.clickListener == variableId) {
            setClickListener((Function0) variable);
        }
        else if (BR.proxyPickerData == variableId) {
            setProxyPickerData((ProxyPickerData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable Function0 ClickListener) {

        this.clickListener = ClickListener;
        synchronized(this) {
            // This bit lies outside both masks used in executeBindings, so a new listener triggers
            // a pass that changes no view; the listener is read only when the view is tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setProxyPickerData(@Nullable ProxyPickerData ProxyPickerData) {

        this.proxyPickerData = ProxyPickerData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.proxyPickerData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProxyPickerData proxyPickerData = this.proxyPickerData;
        int proxyPickerDataEndDrawable = 0;
        String proxyPickerDataProxyName = null;
        String proxyPickerDataProxyPickerAda = null;
        int proxyPickerDataStartDrawable = 0;
        int proxyPickerDataBackground = 0;
        int proxyPickerDataTextColor = 0;

        // Mask 0x6 covers new picker data or a full invalidation. With null data the name and
        // accessibility text stay null, and the color, background and drawable ids stay 0.
        if ((dirtyFlags & 0x6L) != 0) {

            if (proxyPickerData != null) {
                proxyPickerDataEndDrawable = proxyPickerData.getEndDrawable();
                proxyPickerDataProxyName = proxyPickerData.getProxyName();
                proxyPickerDataProxyPickerAda = proxyPickerData.getProxyPickerAda();
                proxyPickerDataStartDrawable = proxyPickerData.getStartDrawable();
                proxyPickerDataBackground = proxyPickerData.getBackground();
                proxyPickerDataTextColor = proxyPickerData.getTextColor();
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.proxyText, proxyPickerDataProxyName);
            ViewBindingsKt.setTextColor(this.proxyText, proxyPickerDataTextColor);
            ViewBindingsKt.setBackgroundDrawable(this.proxyText, proxyPickerDataBackground);
            // Start and end drawables go through one adapter call, so both are set together.
            PharmacyBindingAdapters.setStartAndEndDrawable(this.proxyText, proxyPickerDataStartDrawable, proxyPickerDataEndDrawable);
            // The content description is set only when getBuildSdkInt() reports at least 4.
            if(getBuildSdkInt() >= 4) {
                this.proxyText.setContentDescription(proxyPickerDataProxyPickerAda);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached once per full invalidation; later listener changes take effect through the
            // callback without reattaching.
            this.proxyText.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        Function0 clickListener = this.clickListener;


        clickListenerJavaLangObjectNull = (clickListener) != (null);
        // A null listener makes the tap a no-op.
        if (clickListenerJavaLangObjectNull) {


            clickListener.invoke();
        }
    }

}
