/*
 * Binds a card whose only dynamic behaviour is a click on descriptionText, which is forwarded to
 * the view model's onKPWALinkClicked. The constructor resolves the views, creates one click
 * callback and calls invalidateAll, which sets dirty bit 0x4. The next executeBindings clears the
 * flags under the lock and, seeing 0x4, attaches that callback once. Later setViewModel and
 * setItemState calls only store values, since the tap handler looks up the view model at the
 * moment of the tap.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.R;

/**
 * Implements ClickHandler so the ViewClickListener built with source id 1 calls back into
 * _internalCallbackOnClick, which ignores the id because there is only one listener.
 */
public class AreaOfCareCardBinding  extends ItemAreaOfCareKpwaBrowserBinding implements org.kp.m.settings.generated.callback.ViewClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids here fill slots 2 to 6. Slot 0 (rootLayout) and slot 1 have no entry, and the 7 passed
     * to mapBindings is the highest slot plus one.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.heading_textview, 2);
        sViewsWithIds.put(R.id.user_card_view, 3);
        sViewsWithIds.put(R.id.iv_card, 4);
        sViewsWithIds.put(R.id.region_textview, 5);
        sViewsWithIds.put(R.id.card_description_textview, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback6;

    public AreaOfCareCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public AreaOfCareCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observable local fields, which is why onFieldChange returns false
        // unconditionally.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[3]
        );
        this.descriptionText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new org.kp.m.settings.generated.callback.ViewClickListener(this, 1);
        // Runs after the callback exists and replaces the all-ones initial flag value with 0x4, so
        // the first pass attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including 0x2 from setViewModel, even though
        // executeBindings renders nothing for it.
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
        if (org.kp.m.settings.SettingsBR.viewModel == variableId) {
            setViewModel((org.kp.m.settings.areaofcare.viewmodel.AreaOfCareViewModel) variable);
        }
        else if (org.kp.m.settings.SettingsBR.itemState == variableId) {
            setItemState((org.kp.m.settings.areaofcare.viewmodel.itemstate.KpwaBrowserItemState) variable);
        }
        else {
            // Any id other than viewModel and itemState is left unhandled and reported as false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.settings.areaofcare.viewmodel.AreaOfCareViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // executeBindings acts only on 0x4, so this flag re-renders nothing. A new view model
            // takes effect because the click handler reads this.viewModel on every tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(org.kp.m.settings.SettingsBR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setItemState(@Nullable org.kp.m.settings.areaofcare.viewmodel.itemstate.KpwaBrowserItemState itemState) {
        // Only stored: there is no dirty bit and no rebind request, and executeBindings never
        // reads it.
        this.itemState = itemState;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a bit set by another thread after this
            // point survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.descriptionText.setOnClickListener(mCallback6);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        org.kp.m.settings.areaofcare.viewmodel.AreaOfCareViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onKPWALinkClicked()
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A tap while no view model is set, or after it was set to null, does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.onKPWALinkClicked();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
      flag mapping end*/
}
