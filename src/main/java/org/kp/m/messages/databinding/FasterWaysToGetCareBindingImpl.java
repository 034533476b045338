/*
 * Routes back-button clicks on the faster-ways-to-get-care screen to the view model's
 * onFasterWaysToGetCareBackClicked, which is the only bound behavior. A full rebind, triggered by
 * invalidateAll, attaches one shared OnClickCallback to the back button. setViewModel only records
 * the model under dirty bit 0x1. The click handler reads that field when the click happens.
 */
package org.kp.m.messages.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.app.messages.BindingVariables;
import org.kp.app.messages.R;
import org.kp.m.messages.fasterwaystogetcare.viewmodel.FasterWaysToGetCareViewModel;
import org.kp.m.messages.generated.callback.OnClickCallback;

public class FasterWaysToGetCareBindingImpl extends FasterWaysToGetCareBinding2 implements
        OnClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id entries put the title at slot 2 and the recycler at slot 3; the back button fills slot 1
     * without an id entry.
     */
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener mOnClickListener;
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mRootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.getcare_title_textview, 2);
        sViewsWithIds.put(R.id.faster_ways_to_getcare_recyclerview, 3);
    }

    public FasterWaysToGetCareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots. The superclass receives them as button 1, recycler 3 and title 2, which
        // follows its parameter order rather than slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FasterWaysToGetCareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageButton) bindings[1], (RecyclerView) bindings[3], (TextView) bindings[2]);
        this.backButton.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mOnClickListener = new OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the full-rebind bit, and the constructor's call to invalidateAll is what
                // first attaches the back listener.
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
        if (BindingVariables.viewModel == variableId) {
            setViewModel((FasterWaysToGetCareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FasterWaysToGetCareViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the model as changed. executeBindings never tests 0x1, so this rebind leaves
            // the views as they are, and the new model takes effect through the click handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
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
        // For example, after only setViewModel the flags are 0x1, and 0x1 & 0x2 = 0, so the
        // listener is not reattached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backButton.setOnClickListener(mOnClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // viewModel
        FasterWaysToGetCareViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelNotNull = (viewModel) != (null);
        // A back click with no model set does nothing.
        if (viewModelNotNull) {



            viewModel.onFasterWaysToGetCareBackClicked();
        }
    }
}
