/*
 * Binds the pharmacy list's location-services prompt: its texts come from the view state, and a
 * tap on the enable button calls the view model. Each setter sets its dirty bit and requests a
 * rebind. executeBindings snapshots the bits, reads the view state's three strings when the state
 * changed or a full rebind is pending, and attaches the button's listener only on a full rebind.
 * The view model is consulted at click time only.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.locator.R;
import org.kp.m.locator.generated.callback.ClickCallback;
import org.kp.m.locator.pharmacylocator.pharmacylist.viewmodel.PharmacyListViewModel;
import org.kp.m.locator.pharmacylocator.pharmacylist.viewmodel.PharmacyLocatorListViewState;

public class PharmacyListBindingImpl extends PharmacyListBinding implements ClickCallback.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the map pin has an entry here, at slot 4; slots 0 to 3 hold the root and the three
        // bound views, found without this table. Four plus the root gives the count of 5 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.map_pin_imageview, 4);
    }
    /**
     * Bit 0x1 tracks the view state, 0x2 the view model and 0x4 a full rebind.
     */
    public long mDirtyFlags = -1L;
    /**
     * A single callback with source id 1, set on the button by every full pass.
     */
    public final View.OnClickListener mCallback0;
    public final ConstraintLayout mboundView0;
    public PharmacyListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PharmacyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor: button, message, title, then map pin.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.enableLocationServicesButton.setTag(null);
        this.enableLocationMessage.setTag(null);
        this.enableLocationTitle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new ClickCallback(this, 1);
        // Starts from the full-rebind bit, so the first pass sets all three texts and the button
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 discards any pending variable bits. That loses nothing, because
                // the full pass rereads the view state and the view model has no effect on the
                // views.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (org.kp.m.locator.BR.viewState == variableId) {
            setViewState((PharmacyLocatorListViewState) variable);
        }
        else if (org.kp.m.locator.BR.viewModel == variableId) {
            setViewModel((PharmacyListViewModel) variable);
        }
        else {
            // An id this layout does not declare is rejected with false; a wrong type for a known
            // id fails the cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(@Nullable PharmacyLocatorListViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(org.kp.m.locator.BR.viewState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PharmacyListViewModel ViewModel) {
        // Bit 0x2 is tested by neither mask below, so a new view model redraws nothing; it is
        // picked up when the button is next clicked.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(org.kp.m.locator.BR.viewModel);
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
            // Copy-and-clear under the lock keeps bits set during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewStateEnableServiceButtonText = null;
        java.lang.String viewStateEnableLocationMessage = null;
        java.lang.String viewStateEnableLocationTitle = null;
        org.kp.m.locator.pharmacylocator.pharmacylist.viewmodel.PharmacyLocatorListViewState viewState = mViewState;

        // Example: the first pass sees 0x4, and 0x4 & 0x5 is nonzero, so the texts are read; with
        // no view state set, all three stay null and the views receive null. A later setViewState
        // gives 0x1, which refreshes the texts only.
        if ((dirtyFlags & 0x5L) != 0) {

                if (viewState != null) {
                    // read viewState.enableServiceButtonText
                    viewStateEnableServiceButtonText = viewState.getEnableServiceButtonText();
                    // read viewState.enableLocationMessage
                    viewStateEnableLocationMessage = viewState.getEnableLocationMessage();
                    // read viewState.enableLocationTitle
                    viewStateEnableLocationTitle = viewState.getEnableLocationTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.enableLocationServicesButton, viewStateEnableServiceButtonText);
            TextViewBindingAdapter.setText(this.enableLocationMessage, viewStateEnableLocationMessage);
            TextViewBindingAdapter.setText(this.enableLocationTitle, viewStateEnableLocationTitle);
        }
        // 0x4 comes from invalidateAll, which the constructor calls, so the listener is attached
        // on the first pass and again after any later invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.enableLocationServicesButton.setOnClickListener(mCallback0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        org.kp.m.locator.pharmacylocator.pharmacylist.viewmodel.PharmacyListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // mViewModel is read at click time; with no view model set, the tap is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onClickOfEnableLocationServices();
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
