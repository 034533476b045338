/*
 * Binds the proxy picker screen: a coordinator root with a collapsing toolbar, an important-notice
 * text, a disclaimer link and an included go-button binding. The constructor casts twelve mapped
 * slots into the base fields, registers the include as contained, builds a disclaimer click
 * listener and calls invalidateAll, which sets bit 8. executeBindings updates its own views only
 * under bit 8, and then always rebinds the include. So setViewmodel (bit 4) or a go-button enabled
 * change (bit 1) reaches only the include. Disclaimer clicks reach the current view model through
 * _internalCallbackOnClick.
 */
package org.kp.m.sharedfeatures.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.kp.m.core.view.CollapsingToolbarBindings;
import org.kp.m.sharedfeatures.BindingVariables;
import org.kp.m.sharedfeatures.R;
import org.kp.m.sharedfeatures.generated.callback.CallbackClickListener;
import org.kp.m.sharedfeatures.proxy.ProxyBindingAdapters;
import org.kp.m.sharedfeatures.proxy.view.ProxyPickerActivity;
import org.kp.m.sharedfeatures.proxy.viewmodel.ProxyPickerViewModel;

public class ProxyPickerActivityBinding extends ProxyPickerBaseBinding implements CallbackClickListener.ClickCallbackReceiver {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The go-button include belongs to root slot 0, and its binding lands in slot 4, which the
        // constructor casts to ProxyGoButtonBaseBinding.
        sIncludes.setIncludes(0, new String[]{"include_shared_proxy_go_button"}, new int[]{4}, new int[]{R.layout.include_shared_proxy_go_button});
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 11 are views found by id. Slots 1 to 3 hold the collapsing toolbar, notice
        // text and disclaimer link, located through their binding tags.
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(R.id.assessment_title_textview, 6);
        sViewsWithIds.put(R.id.toolbar_profile, 7);
        sViewsWithIds.put(R.id.nested_scrollview, 8);
        sViewsWithIds.put(R.id.urgent_care_icon, 9);
        sViewsWithIds.put(R.id.assignment_for_text_view, 10);
        sViewsWithIds.put(R.id.proxy_recycler_view, 11);
    }

    @NonNull
    public final CoordinatorLayout rootLayout;


    /**
     * Built once, so every rebind installs the same listener instance.
     */
    public final View.OnClickListener disclaimerClickListener;
    public long dirtyFlags = -1;

    public ProxyPickerActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ProxyPickerActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field slot 0, which onFieldChange maps to the
        // go-button include.
        super(bindingComponent, root, 1,
                (AppBarLayout) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[10],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (ProxyGoButtonBaseBinding) bindings[4],
                (NestedScrollView) bindings[8],
                (RecyclerView) bindings[11],
                (CollapsingToolbarLayout) bindings[1],
                (Toolbar) bindings[7],
                (ImageView) bindings[9]);
        disclaimerLink.setTag(null);
        importantNoticeText.setTag(null);
        setContainedBinding(goButtonInclude);
        rootLayout = (CoordinatorLayout) bindings[0];
        rootLayout.setTag(null);
        collapsingToolbar.setTag(null);
        setRootTag(root);

        // click callback with id 1 forwards to the view model's disclaimer handler
        disclaimerClickListener = new CallbackClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {
        // The view model is read at click time, so a later setViewmodel takes effect without a
        // rebind, and with no view model the click does nothing. callbackId is not checked; the
        // only listener built here uses id 1.
        ProxyPickerViewModel viewModelLocal = viewModel;
        if (viewModelLocal != null) {
            viewModelLocal.onClickDisclaimer();
        }
    }


    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlagsLocal & 8L) != 0) {

            // Only the full-invalidation bit 8 sets the listener, the notice text and the toolbar
            // title, so these run once per invalidateAll rather than on each view model change.
            this.disclaimerLink.setOnClickListener(disclaimerClickListener);

            // The heading string is passed on its own and again as the start of the full text. If
            // the heading resolves to H and the warning to W, the full text passed is "H: W".
            ProxyBindingAdapters.setPartialBold(this.importantNoticeText, this.importantNoticeText.getResources().getString(R.string.find_doctor_important), this.importantNoticeText.getResources().getString(R.string.find_doctor_important) + ": " + this.importantNoticeText.getResources().getString(R.string.find_care_medical_emergency_warning_text));

            // binding Collapsing Toolbar Title
            CollapsingToolbarBindings.setCollapsingToolbarTitleText(collapsingToolbar, assessmentTitleText, appBarLayout);
        }
        // The include is rebound on every pass, whatever bits were dirty.
        executeBindingsOn(goButtonInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A dirty include keeps the screen pending even when this binding's own flags are zero.
        if (goButtonInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        // Invalidating the include first means the rebind requested next covers both bindings.
        goButtonInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include shares this binding's lifecycle owner.
        goButtonInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onGoButtonChange((ProxyGoButtonBaseBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onGoButtonChange(ProxyGoButtonBaseBinding goButtonInclude, int fieldId) {
        // Only the enabled property sets bit 1 and reports a change; other property ids from the
        // include return false.
        if (fieldId == BindingVariables.enabled) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than activity and view model.
        if (BindingVariables.activity == variableId) {
            setActivity((ProxyPickerActivity) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewmodel((ProxyPickerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ProxyPickerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 triggers a rebind, but these views change only under bit 8. The click handler
            // reads the new view model directly.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable ProxyPickerActivity activity) {
        // Stores the activity without marking anything dirty; executeBindings does not read it.
        this.activity = activity;
    }
}
