/*
 * Concrete reply message binding that routes clicks on the attach text view to the reply view
 * model. The constructor maps a two-slot view array, creates the single click callback and
 * invalidates everything, so the first executeBindings attaches the listener under bit 0x2.
 * setViewModelReply stores the model and sets bit 0x1, which no branch of executeBindings reads.
 * The click handler looks up the current model when the click arrives and ignores the click when
 * none is set.
 */
package org.kp.m.messages.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.app.messages.BindingVariables;
import org.kp.m.messages.generated.callback.OnClickCallback;
import org.kp.m.messages.replymessage.viewmodel.ReplyMessageViewModel;

public class ReplyMessageBindingImpl2 extends ReplyMessageBinding3 implements OnClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener attachClickListener;

    public ReplyMessageBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has two slots: 0 is the root layout and 1 the attach text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ReplyMessageBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.attachTextView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        attachClickListener = new OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: right after construction the flags are 0x2, so the first pass attaches
                // the listener; after that they stay 0 until a setter or invalidateAll runs.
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
            // Any other id leaves the binding unchanged and returns false.
            if (BindingVariables.viewModelReply == variableId) {
                setViewModelReply((ReplyMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelReply(@Nullable ReplyMessageViewModel ViewModelReply) {
        this.mViewModelReply = ViewModelReply;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModelReply);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set by a setter during this
        // pass survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.attachTextView.setOnClickListener(attachClickListener);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModelReply
        ReplyMessageViewModel viewModelReply = mViewModelReply;
        // viewModelReply != null
        boolean viewModelReplyJavaLangObjectNull = false;



        // When no reply model is set, the click does nothing instead of calling through a null
        // reference.
        viewModelReplyJavaLangObjectNull = (viewModelReply) != (null);
        if (viewModelReplyJavaLangObjectNull) {


            viewModelReply.onAttachTextViewClicked();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelReply
        flag 1 (0x2L): null
    flag mapping end*/
}
