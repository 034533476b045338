/*
 * Binds a provider-detail screen's pagination bar to ProviderDetailsViewState and turns taps on
 * its previous and next buttons into DoctorDetailViewModel.scrollPage calls. The state supplies
 * the page text and the flags that drive visibility of the navigation bar, the no-data image and
 * each button. Setters mark bits in dirtyFlags (0x1 state, 0x2 view model, 0x4 full refresh) and
 * request a rebind. executeBindings clears the bits under the lock and applies the matching
 * updates. The two click listeners share one callback, which tells them apart by source id.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.doctordetail.viewmodel.DoctorDetailViewModel;
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailsViewState;
import org.kp.m.finddoctor.generated.callback.ViewClickListener;

public class DoctorDetailPaginationBinding extends DoctorDetailFragmentBinding implements ViewClickListener.ViewClickHandler {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        // The app bar and recycler view are found by id and put in slots 6 and 7; the other six
        // views fill slots 0 to 5 of the eight-slot array.
        viewIdToIndex.put(R.id.appbar, 6);
        viewIdToIndex.put(R.id.provider_details_recyclerview, 7);
    }

    /**
     * The next button's listener uses source id 2 and the previous button's uses 1.
     * _internalCallbackOnClick switches on these numbers, so they must stay paired with the
     * buttons they are attached to.
     */
    public final View.OnClickListener nextClickListener;
    public final View.OnClickListener previousClickListener;
    public final ConstraintLayout navigationBar;
    public final AppCompatImageView noDataImage;

    public long dirtyFlags = -1;

    public DoctorDetailPaginationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdToIndex));
    }

    public DoctorDetailPaginationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor order: bindings[4] becomes titleText,
        // bindings[2] closeButton and bindings[3] shareButton, and this layout uses those buttons
        // as previous and next.
        super(bindingComponent, root, 0, ((AppBarLayout) bindings[6]), ((AppCompatTextView) bindings[4]), ((AppCompatImageView) bindings[2]), ((AppCompatImageView) bindings[3]), ((CoordinatorLayout) bindings[0]), ((RecyclerView) bindings[7]));
        this.titleText.setTag(null);
        this.navigationBar = ((ConstraintLayout) bindings[1]);
        this.navigationBar.setTag(null);
        this.noDataImage = ((AppCompatImageView) bindings[5]);
        this.noDataImage.setTag(null);
        this.closeButton.setTag(null);
        this.shareButton.setTag(null);
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // listeners
        nextClickListener = new ViewClickListener(this, 2);
        previousClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 0x4 alone is enough, because the state updates test mask 0x5, which includes
                    // it.
                    dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((ProviderDetailsViewState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((DoctorDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemState(@Nullable ProviderDetailsViewState itemState) {
        this.itemState = itemState;
        synchronized(this) {
            // Bit 0x1 refreshes the text and visibility flags but not the listeners, since 0x1 &
            // 0x5 is nonzero and 0x1 & 0x4 is zero.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DoctorDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Nothing in executeBindings reads bit 0x2; the click handler fetches the view model
            // at tap time.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source 2 pages forward with scrollPage(true) and source 1 pages back with
        // scrollPage(false); either tap is ignored while no view model is set.
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                DoctorDetailViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.scrollPage(true);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                DoctorDetailViewModel viewModel = DoctorDetailPaginationBinding.this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.scrollPage(false);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and reset together, so a setter that runs mid-bind leaves its bit
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // itemState != null
        boolean itemStateJavaLangObjectNull = false;
        // itemState.showPreviousButton
        boolean itemStateShowPreviousButton = false;
        // itemState.showNextButton
        boolean itemStateShowNextButton = false;
        // itemState
        ProviderDetailsViewState itemState = this.itemState;
        // itemState.paginationText
        String itemStatePaginationText = null;
        // itemState.showNavigationBar
        boolean itemStateShowNavigationBar = false;
        // itemState.showNoData
        boolean itemStateShowNoData = false;

        if ((dirtyFlags & 0x5L) != 0) {

            // When itemState is null, every flag stays false and the text stays null, and those
            // defaults are still pushed to the views.
            itemStateJavaLangObjectNull = (itemState) != (null);
            if (itemStateJavaLangObjectNull) {


                itemStateShowPreviousButton = itemState.getShowPreviousButton();
                itemStatePaginationText = itemState.getPaginationText();
                itemStateShowNavigationBar = itemState.getShowNavigationBar();
                itemStateShowNextButton = itemState.getShowNextButton();
                itemStateShowNoData = itemState.getShowNoData();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, itemStatePaginationText);
            ViewBindingsKt.setVisibleOrGone(this.navigationBar, itemStateShowNavigationBar);
            ViewBindingsKt.setVisibleOrGone(this.noDataImage, itemStateShowNoData);
            // closeButton visibility follows showPreviousButton and shareButton follows
            // showNextButton, which matches the listeners attached below.
            ViewBindingsKt.setVisibleOrGone(this.closeButton, itemStateShowPreviousButton);
            ViewBindingsKt.setVisibleOrGone(this.shareButton, itemStateShowNextButton);
        }
        // Listeners are attached only on a full refresh, which happens after construction and
        // after each invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeButton.setOnClickListener(this.previousClickListener);
            this.shareButton.setOnClickListener(this.nextClickListener);
        }
    }
}
