/*
 * Binds a proxy picker bottom sheet: a scroll view wraps a root layout holding a title, an action
 * button, guidelines, a divider view, a recycler view and an included empty-text layout.
 * setProxyPicker marks bit 0x1, setCommon marks bit 0x2 and invalidateAll marks bit 0x8, with each
 * requesting a rebind. executeBindings uses separate masks so the title is refreshed only for
 * picker changes and the button label only for common-text changes. The view model is only stored,
 * and the empty-text child binding is executed at the end of every pass.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.mobile.core.aem.EnterpriseBookingCommon;
import org.kp.mobile.core.aem.ProxyPicker;
import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.EnterpriseBookingViewModel;
import org.kp.m.sharedfeatures.databinding.LayoutBaseBinding;

public class ProxyPickerBinding extends ProxyPickerBottomSheetBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Nine mapped slots. The empty-text layout is included inside the view at index 1, the
        // root layout, and its binding goes to slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"include_empty_textview"}, new int[]{4}, new int[]{org.kp.m.sharedfeatures.R.layout.include_empty_textview});
        sViewsWithIds = new SparseIntArray();
        // These views carry ids but no expressions; they are mapped into slots 5 to 8 so the
        // superclass can expose them.
        sViewsWithIds.put(R.id.horizontal_view, 5);
        sViewsWithIds.put(R.id.start_guide_line, 6);
        sViewsWithIds.put(R.id.end_guide_line, 7);
        sViewsWithIds.put(R.id.proxy_picker_rv, 8);
    }

    /**
     * Bits: 0x1 means a new picker content, 0x2 means new common texts and 0x8 means a full
     * invalidation.
     */
    public long mDirtyFlags;

    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ConstraintLayout rootLayout;
    public final LayoutBaseBinding emptyTextBinding;


    public ProxyPickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ProxyPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, which is why onFieldChange never reacts. The
        // slots passed are 2 button, 7 end guideline, 3 title, 5 divider view, 8 recycler view and
        // 6 start guideline.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[2]
                , (Guideline) bindings[7]
                , (TextView) bindings[3]
                , (View) bindings[5]
                , (RecyclerView) bindings[8]
                , (Guideline) bindings[6]
        );
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);
        this.actionButton.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.emptyTextBinding = (LayoutBaseBinding) bindings[4];
        // Registers the included layout as a child binding, so it is rebound and given a lifecycle
        // owner through this binding.
        setContainedBinding(this.emptyTextBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The child is invalidated as well, so its own expressions run during executeBindingsOn at
        // the end of the next pass.
        emptyTextBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts, because only this binding executes it.
        if (emptyTextBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.proxyPicker == variableId) {
            setProxyPicker((ProxyPicker) variable);
        } else if (BindingVariables.common == variableId) {
            setCommon((EnterpriseBookingCommon) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((EnterpriseBookingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included layout observes LiveData with the same lifecycle.
        emptyTextBinding.setLifecycleOwner(lifecycleOwner);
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
            mDirtyFlags = 0;
        }
        String proxyPickerTitle = null;
        EnterpriseBookingCommon common = this.common;
        String commonClose = null;
        ProxyPicker proxyPicker = this.proxyPicker;

        // Mask 0xa is 0x2 | 0x8. Example: setCommon leaves 0x2, 0x2 & 0xa is non-zero, so the
        // close label is read again. setProxyPicker leaves 0x1, 0x1 & 0xa is zero, so the label is
        // skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            // read common.close
            if (common != null) {
                commonClose = common.getClose();
            }
        }
        // Mask 0x9 is 0x1 | 0x8, so only new picker content or a full invalidation re-reads the
        // title.
        if ((dirtyFlags & 0x9L) != 0) {
            if (proxyPicker != null) {
                // read proxyPicker.title
                proxyPickerTitle = proxyPicker.getTitle();
            }
        }
        // Writes are gated by the same masks as the reads, so a view is set only when its value
        // was recomputed in this pass.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.actionButton, commonClose);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, proxyPickerTitle);
        }
        // Runs even when no bit here was set, so pending work in the child is still flushed.
        executeBindingsOn(emptyTextBinding);
    }

    /**
     * Stores first, then sets 0x2, so the requested rebind sees the new common texts.
     */
    @Override
    public void setCommon(@Nullable EnterpriseBookingCommon Common) {
        this.common = Common;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.common);
        super.requestRebind();
    }

    @Override
    public void setProxyPicker(@Nullable ProxyPicker ProxyPicker) {
        this.proxyPicker = ProxyPicker;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.proxyPicker);
        super.requestRebind();
    }

    /**
     * Stores only, with no dirty bit and no rebind; nothing bound here reads the view model.
     */
    @Override
    public void setViewModel(@Nullable EnterpriseBookingViewModel ViewModel) {
        this.viewModel = ViewModel;
    }
}
