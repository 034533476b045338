/*
 * Data binding for a ScrollView layout whose constraint layout includes a category layout and a
 * subcategory layout, and forwards clicks on them to the view model. Setters and changes in the
 * includes set bits in dirtyFlags under the object lock. executeBindings takes and clears those
 * bits. It reattaches the click listeners after a full invalidation and pushes the view model into
 * both includes when the model or everything changed. It then runs the includes' own pending
 * bindings. The constructor ends with invalidateAll, which starts the first pass, and click
 * callbacks carry ids 1 and 2 for category and subcategory.
 */
package org.kp.m.messages.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.app.messages.BindingVariables;
import org.kp.app.messages.R;
import org.kp.m.messages.composecategorysubcategory.viewmodel.ComposeCategorySubcategoryBase;
import org.kp.m.messages.composecategorysubcategory.viewmodel.ComposeCategorySubcategoryViewModel;
import org.kp.m.messages.generated.callback.OnClickCallback;

/**
 * Databinding implementation for ComposeCategorySubcategoryBinding - this is where all of the data
 * bindings are managed, for this model of binding, and where synchronization with the DataBinder happens
 */
public class ComposeCategorySubcategoryBinding extends ComposeCategorySubcategoryBindingBase implements OnClickCallback.ClickHandler {

    /**
     * Seven binding slots in all. Slot 1, the constraint layout, hosts the two included layouts,
     * placed in slots 3 and 4 with the category layout first.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(1,
                new String[]{"include_compose_category", "include_compose_subcategory"},
                new int[]{3, 4},
                new int[]{R.layout.include_compose_category, R.layout.include_compose_subcategory});
        // Maps views that have ids but no bindings to slots 2 (continue include), 5 (app bar) and
        // 6 (toolbar), matching the casts in the array constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.compose_compose_category_subcategory_continue_include, 2);
        viewIdMap.put(R.id.appbar_layout, 5);
        viewIdMap.put(R.id.toolbar, 6);
    }

    public final ScrollView scrollView;
    public final ConstraintLayout constraintLayout;
    /**
     * Created once per binding, attached to the include roots in executeBindings, and report ids 1
     * and 2 to _internalCallbackOnClick.
     */
    public final View.OnClickListener categoryClickListener;
    public final View.OnClickListener subcategoryClickListener;
    // Dirty flags of the pending bindings
    public long dirtyFlags = -1L;

    /**
     * Used from data binding
     *
     * @param bindingComponent the binding component
     * @param root             the root view
     */
    public ComposeCategorySubcategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the seven slot objects from the inflated root, then hands them to the array
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    public ComposeCategorySubcategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 local fields, matching the two include bindings that onFieldChange handles as
        // ids 0 and 1.
        super(bindingComponent, root, 2,
                (AppBarLayout) bindings[5],
                (CategorySubcategoryBinding2) bindings[3],
                (View) bindings[2],
                (CategorySubcategoryBinding) bindings[4],
                (Toolbar) bindings[6]);
        this.setContainedBinding(this.composeCategoryBinding);
        this.setContainedBinding(this.composeSubcategoryBinding);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        this.categoryClickListener = new OnClickCallback(this, 1);
        this.subcategoryClickListener = new OnClickCallback(this, 2);
        // Sets dirtyFlags to 0x10, replacing the initial -1, and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelNull = false;
        // The field is read once, so a concurrent setViewModel cannot change it between the null
        // check and the call. With no view model the click is dropped, as is any id other than 1
        // or 2.
        ComposeCategorySubcategoryViewModel viewModel = this.viewModel;
        // viewModel != null
        viewModelNull = (viewModel != null);
        if (viewModelNull) {
            switch (sourceId) {
                // case 1 is for category click
                case 1:
                    viewModel.onCategoryClicked();
                    break;
                // case 2 is for subcategory click
                case 2:
                    viewModel.onSubcategoryClicked();
                    break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns false for ids this layout does not declare; viewState is accepted, but
        // setViewState stores nothing.
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((ComposeCategorySubcategoryViewModel) value);
        } else if (BindingVariables.viewState == variableId) {
            setViewState((ComposeCategorySubcategoryBase) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onSubcategoryBindingChanged(CategorySubcategoryBinding subcategoryBinding, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                // Bit 0x1 records a change in the subcategory include; only a notification for all
                // fields counts.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onCategoryBindingChanged(CategorySubcategoryBinding2 categoryBinding, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                // Bit 0x2 does the same for the category include. Neither bit reattaches listeners
                // or the view model, but executeBindings still runs the includes.
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the subcategory include and field 1 the category include; other ids
        // report no change.
        switch (localFieldId) {
            case 0:
                return onSubcategoryBindingChanged((CategorySubcategoryBinding) object, fieldId);
            case 1:
                return onCategoryBindingChanged((CategorySubcategoryBinding2) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        ComposeCategorySubcategoryViewModel viewModel = null;
        synchronized (this) {
            // Copies and clears the flags under the lock, so changes made during this pass set
            // bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety

        viewModel = this.viewModel;
        // Mask 0x18 joins 0x8 (setViewModel) and 0x10 (invalidateAll). For example, flags of 0x8
        // push the view model without touching the listeners, while 0x10 does both.
        boolean viewModelVariable = (dirtyFlags & 0x18L) != 0;

        if ((dirtyFlags & 0x10L) != 0) {
            this.composeCategoryBinding.getRoot().setOnClickListener(this.categoryClickListener);
            this.composeSubcategoryBinding.getRoot().setOnClickListener(this.subcategoryClickListener);
        }
        if (viewModelVariable) {
            this.composeCategoryBinding.setViewModel(viewModel);
            this.composeSubcategoryBinding.setViewModel(viewModel);
        }
        // Runs each include's own pending bindings whatever bits were set.
        executeBindingsOn(this.composeCategoryBinding);
        executeBindingsOn(this.composeSubcategoryBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has dirty bits or either include still has work.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        if (this.composeCategoryBinding.hasPendingBindings()) {
            return true;
        }

        if (this.composeSubcategoryBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are dropped; 0x10 alone covers the
            // listeners and, through mask 0x18, the view model. Both includes are invalidated as
            // well before the rebind request.
            this.dirtyFlags = 0x10L;
        }
        this.composeCategoryBinding.invalidateAll();
        this.composeSubcategoryBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so both includes share this binding's lifecycle owner.
        this.composeCategoryBinding.setLifecycleOwner(lifecycleOwner);
        this.composeSubcategoryBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable ComposeCategorySubcategoryViewModel viewModel) {
        // The includes receive the new model only on the next executeBindings, through mask 0x18.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    public void setViewState(@Nullable ComposeCategorySubcategoryBase viewState) {
        // the view state is not bound in this layout
    }
}
