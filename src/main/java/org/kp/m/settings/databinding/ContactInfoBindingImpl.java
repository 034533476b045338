/*
 * Wires an email-update screen's layout to an UpdateEmailAddressViewModel by attaching two click
 * listeners. The second constructor takes the views that mapBindings found, hands them to the
 * superclass, clears their locating tags, and creates both listeners. It then forces a first full
 * bind. executeBindings attaches the listeners only when the full-invalidate bit 0x2 is set. Each
 * click is routed through _internalCallbackOnClick by source ID. That method reads mViewModel at
 * click time, so mDirtyFlags is the only state shared between setters and the binding pass.
 */
package org.kp.m.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.R;
import org.kp.m.settings.SettingsBR;
import org.kp.m.settings.generated.callback.ViewClickListener;

public class ContactInfoBindingImpl extends ActivityEditEmailBinding implements ViewClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry maps a view ID to its slot in the array that mapBindings fills; slots 3 to 13 are
     * found by ID. Slots 0 to 2 (the root ScrollView, rootLayout and cardView) are absent here,
     * and those are the views whose tags the constructor clears.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_update_email_address, 3);
        sViewsWithIds.put(R.id.tv_change_description, 4);
        sViewsWithIds.put(R.id.tIl_email, 5);
        sViewsWithIds.put(R.id.edt_email, 6);
        sViewsWithIds.put(R.id.clear_text_button, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.iv_error, 9);
        sViewsWithIds.put(R.id.tv_error, 10);
        sViewsWithIds.put(R.id.barrierSave, 11);
        sViewsWithIds.put(R.id.guideline_start_padding, 12);
        sViewsWithIds.put(R.id.guideline_end_padding, 13);
    }
    // views
    public final android.widget.ScrollView mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback3;

    public ContactInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 covers slots 0 through 13, and the second constructor reads every slot by
        // fixed index, so the size, the ID map and the casts must change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ContactInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observed local fields, which agrees with onFieldChange never
        // reporting a change.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing these tags after mapping leaves the views' tags free once binding has found
        // them.
        this.mboundView0.setTag(null);
        this.rootLayout.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ViewClickListener(this, 2);
        // Source IDs 1 and 2 come back to _internalCallbackOnClick, which uses them to tell a
        // rootLayout click (1) from a cardView click (2).
        mCallback3 = new ViewClickListener(this, 1);
        // Field initializers run before this body, so this replaces the all-ones starting value of
        // mDirtyFlags with 0x2 and makes the first pass attach the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR also clears a pending 0x1, which does not matter
                // because 0x2 alone drives executeBindings.
                mDirtyFlags = 0x2L;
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
        if (SettingsBR.viewModel == variableId) {
            setViewModel((org.kp.m.settings.contactinfo.viewmodel.UpdateEmailAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.settings.contactinfo.viewmodel.UpdateEmailAddressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records the new view model, but executeBindings acts only on 0x2; the click
            // handlers read mViewModel when a click arrives, so a new view model takes effect
            // without re-attaching listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(SettingsBR.viewModel);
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
            // Copying and clearing the flags under the lock means a setter that runs during the
            // pass sets bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Listeners are attached only on a full invalidation, which the constructor always
            // requests, so they are set once per invalidateAll.
            this.rootLayout.setOnClickListener(mCallback3);
            this.cardView.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1 is mCallback3 on rootLayout.
            case 1: {
                // localize variables for thread safety
                org.kp.m.settings.contactinfo.viewmodel.UpdateEmailAddressViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is read once into a local, so the null check and the call see the
                // same object; with no view model set, the click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.parentLayoutClick();
                }
                break;
            }
            // Source 2 is mCallback4 on cardView and triggers the submit action.
            case 2: {
                // localize variables for thread safety
                org.kp.m.settings.contactinfo.viewmodel.UpdateEmailAddressViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickUpdateSubmitButton();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
