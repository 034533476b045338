/*
 * Binds the Kana reason bottom sheet so that tapping its close button calls onCloseClick on the
 * reasons view model. That click listener is the only view behaviour bound here, and it is
 * attached on the first rebind pass after invalidateAll. The title, guidelines and RecyclerView
 * are only located by id and exposed. setReasonsViewModel stores the variable and requests a
 * rebind, and the click handler reads the stored view model when the tap happens. Dirty bits are
 * read and cleared under a lock on this instance.
 */
package org.kp.m.messages.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.app.messages.BindingVariables;
import org.kp.app.messages.R;
import org.kp.m.messages.composekanamessage.viewmodel.KanaMessageReasonsViewModel;
import org.kp.m.messages.generated.callback.OnClickCallback;

public class KanaReasonBottomSheetBindingImpl extends KanaReasonBottomSheetBinding implements OnClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Indexes 2 to 5 are found by id. Indexes 0 and 1, the root and the close button, are
        // found by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 2);
        sViewsWithIds.put(R.id.title_textview, 3);
        sViewsWithIds.put(R.id.end_guideline, 4);
        sViewsWithIds.put(R.id.message_kana_reasons_recyclerview, 5);
    }

    /**
     * Bit 0x1 is reasonsViewModel and bit 0x2 is a full refresh. The starting value of -1 is
     * replaced by 0x2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener mCallback;

    public KanaReasonBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the close button and the four views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes,
            sViewsWithIds));
    }

    public KanaReasonBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        super(bindingComponent, root, 0,
            (AppCompatButton) bindings[1],
            (Guideline) bindings[4],
            (RecyclerView) bindings[5],
            (Guideline) bindings[2],
            (TextView) bindings[3]);
        closeButton.setTag(null);
        // The root layout field is declared in this class, not in the parent class, so it is
        // assigned after super.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the first pass can attach it.
        mCallback = new OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (BindingVariables.reasonsViewModel == variableId) {
            setReasonsViewModel((KanaMessageReasonsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setReasonsViewModel(@Nullable final KanaMessageReasonsViewModel ReasonsViewModel) {
        this.mReasonsViewModel = ReasonsViewModel;
        synchronized (this) {
            // Sets a bit that no binding checks. The view model is read only at click time, so
            // this call just schedules a pass that changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.reasonsViewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reached only on a full refresh, so the listener is attached once per invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeButton.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        KanaMessageReasonsViewModel reasonsViewModel = this.mReasonsViewModel;
        // reasonsViewModel != null
        boolean reasonsViewModelJavaLangObjectNull = false;

        reasonsViewModelJavaLangObjectNull = (reasonsViewModel) != (null);
        // With no view model set, the tap is ignored.
        if (reasonsViewModelJavaLangObjectNull) {
            reasonsViewModel.onCloseClick();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
