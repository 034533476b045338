/*
 * Binds the proxy-picker screen: a collapsing toolbar, header and footer texts, a recycler and an
 * included go-button layout held as a child binding. Its own view work happens only on a full
 * rebind. The header text gets a listener that calls onClickDisclaimer, the footer gets a partly
 * bold warning built from string resources, and the toolbar title is tied to the app bar.
 * Invalidation, pending checks, the lifecycle owner and every bind pass are forwarded to the
 * child. Bits are 0x1 child change, 0x4 view model and 0x8 full rebind.
 */
package org.kp.m.databinding;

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
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.kp.app.R;
import org.kp.m.vucproxypicker.view.VucProxyPickerActivity;
import org.kp.m.vucproxypicker.viewmodel.ProxyPickerViewModel;

public class ProxyPickerBinding extends VucProxyPickerBinding implements org.kp.m.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 12 slots in total. The root (slot 0) includes the go-button layout, whose
        // binding lands in slot 4.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"include_proxy_go_button"},
            new int[] {4},
            new int[] {R.layout.include_proxy_go_button});
        // Slots 5 to 11 are mapped by id. Slots 0 to 3 are tagged views and slot 4 is the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(R.id.assessment_title_textview, 6);
        sViewsWithIds.put(R.id.toolbar_profile, 7);
        sViewsWithIds.put(R.id.nested_scrollview, 8);
        sViewsWithIds.put(R.id.urgent_care_icon, 9);
        sViewsWithIds.put(R.id.assignment_for_text_view, 10);
        sViewsWithIds.put(R.id.proxy_recycler_view, 11);
    }
    // views
    @Nullable
    public final android.view.View.OnClickListener mDisclaimerCallback;
    @NonNull
    public final CoordinatorLayout rootLayout;

    public ProxyPickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ProxyPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. The included button binding is local field
        // 0, handled in onFieldChange.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[10]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (SingleButtonBinding) bindings[4]
                , (NestedScrollView) bindings[8]
                , (RecyclerView) bindings[11]
                , (CollapsingToolbarLayout) bindings[1]
                , (Toolbar) bindings[7]
                , (ImageView) bindings[9]
        );
        this.headerText.setTag(null);
        this.footerText.setTag(null);
        // Makes this binding the container of the included one, so the child's rebind requests go
        // through here.
        setContainedBinding(this.contentLayout);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.collapsingToolbar.setTag(null);
        setRootTag(root);
        // listeners
        mDisclaimerCallback = new org.kp.m.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full bit, which is the only bit executeBindings acts on.
            mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so a full rebind of the screen also redraws the go button.
        contentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for the screen.
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setActivity((VucProxyPickerActivity) variable);
        }
        else if (287 == variableId) {
            setViewmodel((ProxyPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable VucProxyPickerActivity Activity) {
        // Only stores the reference. No bit is set and no rebind is requested, and executeBindings
        // never reads it.
        this.activity = Activity;
    }
    @Override
    public void setViewmodel(@Nullable ProxyPickerViewModel Viewmodel) {
        this.viewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 is not tested in executeBindings. The view model is read only on click, so
            // the pass this triggers just clears the flags and rebinds the child.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included binding follows the same lifecycle.
        contentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included button binding; any other local field reports no
                // change.
                return onGoButtonChange((SingleButtonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onGoButtonChange(SingleButtonBinding GoButton, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; other field ids of the child are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After setViewmodel, dirtyFlags is 0x4 and 0x4 & 0x8 is 0, so none of these three views
        // is touched. Only invalidateAll's 0x8 runs this block.
        if ((dirtyFlags & 0x8L) != 0) {
            this.headerText.setOnClickListener(mDisclaimerCallback);
            // The first string argument is the same important-label resource that starts the full
            // text. The full text is that label, then ": ", then the emergency warning.
            org.kp.m.sharedfeatures.proxy.ProxyBindingAdapters.setPartialBold(this.footerText, this.footerText.getResources().getString(org.kp.m.memberserviceschat.R.string.find_doctor_important), this.footerText.getResources().getString(org.kp.m.memberserviceschat.R.string.find_doctor_important)+": "+this.footerText.getResources().getString(org.kp.m.sharedfeatures.R.string.find_care_medical_emergency_warning_text));
            // Ties the collapsing toolbar, the title text and the app bar together through the
            // shared toolbar helper.
            org.kp.m.core.view.CollapsingToolbarBindings.setCollapsingToolbarTitleText(this.collapsingToolbar, this.titleText, this.appBarLayout);
        }
        // Runs on every pass, whatever the flags, so the child's pending bindings are always
        // flushed here.
        executeBindingsOn(contentLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // (boolean) null != viewmodel
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        ProxyPickerViewModel viewmodel = this.viewmodel;

        // Without a view model the header tap is ignored.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {
            viewmodel.onClickDisclaimer();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
