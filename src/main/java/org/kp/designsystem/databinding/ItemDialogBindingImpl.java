/*
 * Shows one Dialogs value as a title and routes button clicks to a Kotlin click function.
 * setClickListener raises bit 0x1, setDialog raises 0x2 and invalidateAll raises 0x4.
 * executeBindings sets the title when 0x2 or 0x4 is dirty and installs the click listener only on
 * a 0x4 pass. The listener is one OnClickCallback, created in the constructor, that calls back
 * into _internalCallbackOnClick. That method reads the current function and dialog at click time.
 */
package org.kp.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.kp.designsystem.BR;
import org.kp.designsystem.dialogs.view.Dialogs;
import org.kp.designsystem.generated.callback.OnClickCallback;

public class ItemDialogBindingImpl extends ItemDialogBinding implements OnClickCallback.CallbackHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    public final View.OnClickListener mCallback2;

    public ItemDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialTextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (Button) bindings[2]
            );
        this.titleTextView.setTag(null);
        this.rootLayout.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the listener exists when the scheduled rebind installs
        // it.
        mCallback2 = new OnClickCallback(this, 1);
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            // The cast checks only that the value is a Function1; its type arguments are erased
            // and go unchecked.
            setClickListener((Function1<? super Dialogs, Unit>) variable);
        }
        else if (BR.dialog == variableId) {
            setDialog((Dialogs) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable Function1<? super Dialogs, Unit> ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 is in neither mask used by executeBindings, so a new click function changes
            // no view; clicks read mClickListener directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public void setDialog(@Nullable Dialogs Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dialog);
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
        Dialogs dialog = mDialog;
        String dialogStringName = null;

        // 0x6L covers the dialog bit 0x2 and the full-rebind bit 0x4, so flags of 0x1 alone skip
        // this block.
        if ((dirtyFlags & 0x6L) != 0) {
                int dialogStringNameId = 0;
                // A null dialog leaves the id at 0, which is still passed to getString.
                if (dialog != null) {
                    // read dialog.stringNameId
                    dialogStringNameId = dialog.getStringNameId();
                }
                dialogStringName = getRoot().getContext().getString(dialogStringNameId);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, dialogStringName);
        }
        // Only a full rebind installs the listener. For example, flags of 0x2 give 0x2 & 0x4 = 0
        // and leave the button's listener as it was.
        if ((dirtyFlags & 0x4L) != 0) {
            this.button.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        Function1<? super Dialogs, Unit> clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // dialog
        Dialogs dialog = mDialog;
        // clickListener.invoke(dialog)
        Unit clickListenerInvokeDialog = null;


        // The null test uses the local copy, so the function checked is the one invoked; a null
        // dialog is passed through unchanged.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            clickListenerInvokeDialog = clickListener.invoke(dialog);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): dialog
        flag 2 (0x4L): null
    flag mapping end*/
}
