/*
 * Binds a ProxySwitcherItemState to a landing-screen row that wraps an included proxy picker
 * layout. It passes that layout the picker data and a background color, and sends its clicks to
 * LandingScreenViewModel.openProxyUserPicker. The included layout has its own binding, held in
 * switcher, and invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * reach into it too. That child binding is registered as observable field 0, so a whole-binding
 * change it reports marks this binding dirty through onFieldChange. executeBindings pushes values
 * into the child first and then runs the child's pending bindings in the same pass.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.generated.callback.InvokeCallback;
import org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenViewModel;
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.ProxySwitcherItemState;
import org.kp.m.pharmacy.viewmodel.ProxyPickerData;

public class ProxySwitcherBindingImpl extends LandingProxySwitcherRowBinding implements InvokeCallback.InvokeHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public final Function0 _internalCallbackInvoke;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Dirty bits: 0x1 means the child binding changed, 0x2 is the item state, 0x4 the view model
     * and 0x8 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    static {
        // The include_proxy_switcher layout sits inside slot 0 (the root) and its binding fills
        // slot 1, making two slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(
                0,
                new String[]{"include_proxy_switcher"},
                new int[]{1},
                new int[]{R.layout.include_proxy_switcher});
        sViewsWithIds = null;
    }

    public ProxySwitcherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ProxySwitcherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable fields, which is the included picker binding
        // tracked as field 0.
        super(bindingComponent, root, 1
                , (ProxyPickerBinding) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Registering the child ties its rebind requests to this binding, so both are driven from
        // one scheduling path.
        setContainedBinding(this.switcher);
        setRootTag(root);

        // The invoke handler gets this binding and source id 1; _internalCallbackInvoke receives
        // that id back and ignores it.
        _internalCallbackInvoke = new InvokeCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model fields
        ProxyPickerData proxyPickerData = null;
        // model.itemBackground
        int itemBackground = 0;
        ProxySwitcherItemState itemState = this.itemState;

        // 0xa is 0x8 | 0x2, meaning the item state or a full invalidation. A child change (0x1) or
        // a view model change (0x4) skips this block.
        if ((dirtyFlags & 0xaL) != 0) {
            if (itemState != null) {
                // read model.proxyPickerData
                proxyPickerData = itemState.getProxyPickerData();
                // read model.itemBackground
                itemBackground = itemState.getItemBackground();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // With a null state, the background value 0 and null picker data are still pushed.
            ViewBindingsKt.setViewBackgroundColor(this.rootLayout, itemBackground);
            this.switcher.setProxyPickerData(proxyPickerData);
        }
        // Only a full pass carries 0x8, so the child's click listener is set once after
        // construction or invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            this.switcher.setClickListener(this._internalCallbackInvoke);
        }
        // This runs after the child's variables are set, so the child applies the new picker data
        // in this same pass instead of on a later frame.
        executeBindingsOn(switcher);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending work for this row.
        if (switcher.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // Invalidating the child as well means both bindings are fully refreshed by the next pass.
        switcher.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((ProxySwitcherItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((LandingScreenViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable ProxySwitcherItemState resource) {
        this.itemState = resource;
        synchronized (this) {
            // 0x2 is in the 0xa mask, so a new state rewrites the background and the picker data.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LandingScreenViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 is tested by no mask; the view model is only read when the picker is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner, so any lifecycle-aware bindings inside it
        // follow this row.
        switcher.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the included picker binding registered by the constructor.
            case 0:
                return onProxyPickerDataChanged_1((ProxyPickerBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onProxyPickerDataChanged_1(ProxyPickerBinding ProxyPickerBinding,
                                                    int fieldId) {
        // Only a whole-binding notification (BR._all) sets 0x1; other field ids return false and
        // leave the flags alone. Since 0x1 is outside both masks, the resulting pass only runs
        // executeBindingsOn for the child.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        LandingScreenViewModel viewModel = this.viewModel;

        // The view model is read into a local once, so it cannot become null between the check and
        // the call; with none set the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.openProxyUserPicker();
        }
        return null;
    }

}
