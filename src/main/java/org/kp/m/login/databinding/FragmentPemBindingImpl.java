/*
 * Concrete binding for the PEM fragment: it maps the root, sign-out button, toolbar and list into
 * four slots, and holds one click listener that routes back into _internalCallbackOnClick. Setting
 * the view model sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2, and only
 * 0x2 makes executeBindings attach the listener. Binding never reads the view model; the click
 * does, so a new view model takes effect on the next click without a rebind.
 */
package org.kp.m.login.databinding;

import org.kp.m.login.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.login.BR;
import org.kp.m.login.generated.callback.ActivityClickListener;
import org.kp.m.login.pemdashboard.viewmodel.PemDashboardViewModel;

public class FragmentPemBindingImpl extends FragmentPemBinding implements ActivityClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The sign-out button takes slot 1 without an entry here, and slot 0 is the root
        // ConstraintLayout.
        sViewsWithIds.put(R.id.toolbar_pem, 2);
        sViewsWithIds.put(R.id.recyclerview_pem, 3);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback12;

    public long dirtyFlags = -1L;

    public FragmentPemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentPemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[1]
            , (RecyclerView) bindings[3]
            , (Toolbar) bindings[2]
            );
        this.signOutButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId on click; it is the only callback this binding
        // creates.
        mCallback12 = new ActivityClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, kept apart from the view-model bit 0x1.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.pemViewModel == variableId) {
            setPemViewModel((PemDashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPemViewModel(@Nullable PemDashboardViewModel PemViewModel) {
        this.mPemViewModel = PemViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pemViewModel);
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
            // Copies and clears the flags under the lock, so a setter that runs during binding
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after setPemViewModel alone the flags are 0x1, and 0x1 & 0x2 is 0, so the
        // listener is not attached again. Only the first pass or a full pass sets it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.signOutButton.setOnClickListener(mCallback12);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        PemDashboardViewModel viewmodel = mPemViewModel;



        // With no view model set, a click does nothing.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            viewmodel.onSignOutClicked();
        }
    }
}
