/*
 * Binds the privacy warning actions layout. Two buttons and a subtitle text call the
 * PrivacyWarningViewModel when clicked, and an included empty-text layout is bound as a child
 * binding. The constructor maps nine slots, registers the child, creates three click listeners
 * numbered 1 to 3 and schedules a first pass. executeBindings attaches the listeners only on a
 * full refresh (bit 0x2), because each click reads mViewmodel at that moment, so setViewmodel (bit
 * 0x1) need not touch the views. Every pass also runs the child's bindings, and invalidation,
 * pending checks and the lifecycle owner are all forwarded to the child.
 */
package org.kp.mmr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.medicalrecords.BindingVariables;
import org.kp.m.medicalrecords.R;
import org.kp.m.mmr.generated.callback.CallbackClickListener;

public class VaccinationRecordActionsBinding extends VaccinationRecordBinding2 implements CallbackClickListener.CallbackClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include sits under the root (slot 0), and its binding goes into slot 4. The nine
        // slots cover the root, the two buttons, the subtitle, the include and the four views
        // found only by id.
        sIncludes.setIncludes(0, 
            new String[] {"include_empty_textview"},
            new int[] {4},
            new int[] {org.kp.m.sharedfeatures.R.layout.include_empty_textview});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_guide_line, 5);
        sViewsWithIds.put(R.id.header_cell, 6);
        sViewsWithIds.put(R.id.end_guide_line, 7);
        sViewsWithIds.put(R.id.warning_textview, 8);
    }
    // views
    @NonNull
    public final org.kp.m.sharedfeatures.databinding.LayoutBaseBinding includeEmptyTextview;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final TextView subtitleText;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public VaccinationRecordActionsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public VaccinationRecordActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are the buttons. Slots 5 to 8 are the guide lines, the header cell and the
        // warning text, all found by id.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.includeEmptyTextview = (org.kp.m.sharedfeatures.databinding.LayoutBaseBinding) bindings[4];
        // Registering the child links it to this binding as its container.
        setContainedBinding(this.includeEmptyTextview);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new org.kp.m.mmr.generated.callback.CallbackClickListener(this, 2);
        mCallback3 = new org.kp.m.mmr.generated.callback.CallbackClickListener(this, 3);
        mCallback1 = new org.kp.m.mmr.generated.callback.CallbackClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Without this call, the included layout would keep stale bindings after a full refresh.
        includeEmptyTextview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child makes this binding pending too, so a caller checking hasPendingBindings
        // also waits for the include.
        if (includeEmptyTextview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // This is forwarded so the include gets the same owner as this binding.
        includeEmptyTextview.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.viewmodel == variableId) {
            // Any other variable id returns false, and the value is ignored.
            setViewmodel((org.kp.m.mmr.vaccinationrecord.viewmodel.PrivacyWarningViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable org.kp.m.mmr.vaccinationrecord.viewmodel.PrivacyWarningViewModel Viewmodel) {
        // This only stores the model and marks bit 0x1. executeBindings writes nothing for it,
        // because the listeners read mViewmodel when they are clicked.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewmodel);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached once per full refresh and need no update when the model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.primaryButton.setOnClickListener(mCallback2);
            this.secondaryButton.setOnClickListener(mCallback1);
            this.subtitleText.setOnClickListener(mCallback3);
        }
        // This runs on every pass, after this binding's own work and regardless of the dirty bits.
        executeBindingsOn(includeEmptyTextview);
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.mmr.vaccinationrecord.viewmodel.PrivacyWarningViewModel viewModel = mViewmodel;



        // mViewmodel is read once into a local so it cannot change between the null check and the
        // call. Clicks before a view model is set do nothing.
        switch(sourceId) {
            // Listener 2 is the one on primaryButton.
            case 2: {
                // viewModel.onAcceptClicked()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onAcceptClicked();
                }
                break;
            }
            // Listener 3 is on subtitleText, and it shares the close-or-cancel action with
            // listener 1 on secondaryButton.
            case 3: {
                // viewModel.onCloseOrCancelClicked()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCloseOrCancelClicked();
                }
                break;
            }
            // Listener 1 is on secondaryButton. Any other sourceId matches no case and does
            // nothing.
            case 1: {
                // viewModel.onCloseOrCancelClicked()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCloseOrCancelClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
