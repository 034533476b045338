/*
 * Binds the instant MRN success screen: it resolves the layout's views into the base class fields,
 * wires the continue button to a click callback and forwards clicks to the bound view model. The
 * constructor maps the views, clears their tags, creates the listener and calls invalidateAll, so
 * the first executeBindings attaches the listener. Dirty bits in mDirtyFlags, guarded by
 * synchronizing on this, carry changes from the setters to executeBindings. Bit 0x1 marks a new
 * view model and 0x2 a full rebind.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.settings.R;
import org.kp.m.settings.SettingsBR;
import org.kp.m.settings.generated.callback.ViewClickListener;
import org.kp.m.settings.instantmrnsuccess.viewmodel.InstantMRNSuccessViewModel;

public class InstantMrnSuccessBindingImpl extends ActivityInstantMrnSuccessBinding implements ViewClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fills slots 2 to 4 of the five-slot array built by mapBindings; slot 0 is the root layout
     * and slot 1 the continue button, which have no id entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rv_instant_mrn, 2);
        sViewsWithIds.put(R.id.confirmation_view, 3);
        sViewsWithIds.put(R.id.top_spacing, 4);
    }

    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;

    public final View.OnClickListener onClickListener;

    public InstantMrnSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public InstantMrnSuccessBindingImpl(DataBindingComponent bindingComponent,
                                        View root,
                                        Object[] bindings) {
        // Argument order follows the base constructor: slot 3 is the confirmation view, 1 the
        // button, 2 the recycler view and 4 the spacer.
        super(bindingComponent, root, 0
                , (View) bindings[3]
                , (Button) bindings[1]
                , (RecyclerView) bindings[2]
                , (Space) bindings[4]
        );
        this.continueButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so a pending 0x1 bit is dropped; this changes nothing
            // because executeBindings tests only 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; a value of another type fails the cast with
        // ClassCastException, and any other id returns false with no side effects.
        if (SettingsBR.viewModel == variableId) {
            setViewModel((InstantMRNSuccessViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InstantMRNSuccessViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 alone triggers no view update in executeBindings; the new model still takes
            // effect because the click callback reads this.viewModel when the click happens.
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
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during binding sets
            // fresh bits for the next pass, and they are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.continueButton.setOnClickListener(onClickListener);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        InstantMRNSuccessViewModel viewModel = this.viewModel;

        boolean viewModelJavaLangObjectNull = false;


        // A click before any view model is set, or after null is set, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);


        if (viewModelJavaLangObjectNull) {


            viewModel.onContinueButtonClick();
        }
    }
}
