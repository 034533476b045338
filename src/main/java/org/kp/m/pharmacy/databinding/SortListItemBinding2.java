/*
 * Binds one sort option row, made up of a radio button with display text and ADA description, plus
 * a view hidden for the last option. setItemState and setViewModel set bit 0 or 1 of dirtyFlags
 * and request a rebind. executeBindings takes and clears the bits under the lock and applies
 * item-state values when bit 0 or the full-rebind bit 2 is set. It attaches the click listener
 * only on a full rebind. A click calls the view model's onSortOptionSelected with the item's sort
 * type when both are bound.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.sortlist.viewmodel.SortListViewModel;
import org.kp.m.pharmacy.sortlist.viewmodel.itemstate.SortOptionsItemState;

public class SortListItemBinding2 extends SortOptionsViewBinding implements ClickCallback.ClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIdsMap;
    @Nullable
    public final View.OnClickListener clickCallback;
    public final ConstraintLayout rootLayout;
    // Bit 0: item state, bit 1: view model, bit 2: full rebind.
    public long dirtyFlags;

    public SortListItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root ConstraintLayout, 1 the radio button and 2 the view
        // stored in the inherited root field.
        this(bindingComponent,root,mapBindings(bindingComponent, root, 3, includes, viewIdsMap));
    }

    public SortListItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] becomes the root field, the view whose visibility follows the last-sort-type
        // flag.
        super(bindingComponent, root, 0, (View) bindings[2], (AppCompatRadioButton)bindings[1]);
        dirtyFlags = -1L;
        // this.root is the inherited field, the same view as bindings[2], while the unqualified
        // root in setRootTag below is the constructor's parameter view.
        this.root.setTag(null);
        final ConstraintLayout cl = (ConstraintLayout)bindings[0];
        rootLayout = cl;
        this.rootLayout.setTag(null);
        radioButton.setTag(null);
        setRootTag(root);
        clickCallback = new ClickCallback(this, 1);
        // Replaces the initial -1 with the full-rebind bit 4.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Both fields are read at click time; if either is null the click is ignored.
        SortOptionsItemState item = itemState;
        SortListViewModel viewModel = this.viewModel;

        if (viewModel != null) {
            final boolean croot = viewModel != null;
            final boolean citem = item != null;
            if (croot && citem)
                viewModel.onSortOptionSelected(item.getSortType());
        }
    }

    @Override
    public void executeBindings() {
        long dMask;
        synchronized (this){
            dMask = dirtyFlags;
            dirtyFlags = 0L;
        }

        SortOptionsItemState item = itemState;
        // Mask 5 covers item state (1) and full rebind (4); the view-model bit 2 is never applied
        // to the views.
        long dirtyMask = dMask & 5L;

        boolean flagMask = false;
        String stypeada = null;
        boolean visible = false;
        String stext = null;

        // For the last option getLastSortType is true, which the negation turns to false, so the
        // view is gone. With a null item, visible stays false and becomes true, so the view shows.
        if (dirtyMask != 0L) {
            if (item != null) {
                visible = item.getLastSortType();
                stypeada = item.getSortTypeAda();
                flagMask = item.isChecked();
                stext = item.getSortDisplayText();
            }
            // The divider is hidden below the last sort option.
            visible = visible ^ true;
        }

        if (dirtyMask != 0L) {
            ViewBindingsKt.setVisibleOrGone(this.root, visible);
            PharmacyBindingAdapters.adaOrContentUnavailable(radioButton, stypeada);
            PharmacyBindingAdapters.textOrContentUnavailable(radioButton, stext);
            CompoundButtonBindingAdapter.setChecked(radioButton, flagMask);
        }
        // The listener is attached only on a full rebind; it reads the current fields when
        // clicked.
        if ((dMask & 4L) != 0L) {
            radioButton.setOnClickListener(clickCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            if(dirtyFlags !=0L)
                return true;
            else
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this){
            // Assigns 4, dropping other pending bits, yet 4 & 5 is non-zero, so the item state is
            // still applied.
            dirtyFlags=4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int j) {
        // No observable fields are registered, so nothing ever changes here.
        return false;
    }

    @Override
    public void setItemState(@Nullable SortOptionsItemState itemState){
        this.itemState=itemState;
        synchronized (this){
            dirtyFlags|=1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value){
        if(BR.itemState==variableId){
            setItemState((SortOptionsItemState) value);
        }else if(BR.viewModel==variableId){
            setViewModel((SortListViewModel) value);
        }else{
            // Unknown variable ids are refused with false.
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable SortListViewModel viewModel){
        this.viewModel=viewModel;
        synchronized (this){
            dirtyFlags|=2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    static {
        // The layout has no included bindings and no extra view-id mappings.
        includes=null;
        viewIdsMap=null;
    }
}
