/*
 * Binds a favorite-facility row to a DashboardUiModel.FavoriteFacilitiesUiModel and sends row taps
 * to a HomeViewModel. The item setter raises bit 1 and the view-model setter raises bit 2, and
 * each requests a rebind. executeBindings reads the nested FavoriteFacilities to fill the title,
 * subtitle and icon, and on the first pass attaches the click listener to the root layout. The
 * view model is read only when a click arrives, so replacing it redraws nothing.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.app.R;
import org.kp.m.dashboard.facilities.model.FavoriteFacilities;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;
import org.kp.m.generated.callback.ClickCallback;

public class FavoriteFacilityItemBinding extends ItemHomeFavoriteFacilitiesBinding implements ClickCallback.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * This callback is built once with id 1 and attached to the root only on the initial pass.
     */
    public final View.OnClickListener clickCallback;
    // Pending rebind bits: 1 = favoriteFacilitiesItem, 2 = viewModel, 4 = initial bind.
    public long dirtyFlags;

    static {
        // The arrow and separator carry no expressions, so they are found by resource id into
        // slots 4 and 5 of the six-slot array.
        sViewsWithIds.put(R.id.right_arrow, 4);
        sViewsWithIds.put(R.id.separator, 5);
    }

    public FavoriteFacilityItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public FavoriteFacilityItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot order matters: the parent receives slot 3 as the title, 4 as the arrow button, 0 as
        // the root, 5 as the separator, 2 as the subtitle and 1 as the icon.
        super(dataBindingComponent, view, 0, (TextView) objArr[3], (ImageButton) objArr[4], (ConstraintLayout) objArr[0], (View) objArr[5], (TextView) objArr[2], (ImageView) objArr[1]);
        // All bits start set, and invalidateAll then narrows them to 4 for the first pass.
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.icon.setTag(null);
        setRootTag(view);
        this.clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Id 88 sets the item and 282 sets the view model; any other id is refused with false.
        if (88 == i) {
            setFavoriteFacilitiesItem((DashboardUiModel.FavoriteFacilitiesUiModel) obj);
        } else if (282 != i) {
            return false;
        } else {
            setViewModel((HomeViewModel) obj);
        }
        return true;
    }

    public void setFavoriteFacilitiesItem(@Nullable DashboardUiModel.FavoriteFacilitiesUiModel favoriteFacilitiesUiModel) {
        // The item is kept in the parent's mItemState field, which the click handler also reads.
        this.mItemState = favoriteFacilitiesUiModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    public void setViewModel(@Nullable HomeViewModel homeViewModel) {
        this.mViewModel = homeViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        String str;
        String str2;
        int i;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DashboardUiModel.FavoriteFacilitiesUiModel favoriteFacilitiesUiModel = this.mItemState;
        // Bits 1 and 4 (mask 5) refresh the row. Bit 2 alone skips it, since the view model is not
        // drawn.
        if ((j & 5) != 0) {
            // A null item and an item with no FavoriteFacilities both lead to null texts and an
            // icon resource id of 0.
            FavoriteFacilities favoriteFacilites = favoriteFacilitiesUiModel != null ? favoriteFacilitiesUiModel.getFavoriteFacilites() : null;
            if (favoriteFacilites != null) {
                str = favoriteFacilites.getTitle();
                str2 = favoriteFacilites.getSubTitle();
                i = favoriteFacilites.getIcon();
            } else {
                i = 0;
                str = null;
                str2 = null;
            }
        } else {
            str = null;
            str2 = null;
            i = 0;
        }
        if ((j & 5) != 0) {
            TextViewBindingAdapter.setText(this.titleText, str);
            TextViewBindingAdapter.setText(this.subtitleText, str2);
            this.icon.setImageResource(i);
        }
        // The listener is attached only on the initial-bind pass, and later rebinds leave it in
        // place.
        if ((j & 4) != 0) {
            this.rootLayout.setOnClickListener(this.clickCallback);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // org.kp.m.generated.callback.ClickCallback.ClickHandler
    public final void _internalCallbackOnClick(int i, View view) {
        DashboardUiModel.FavoriteFacilitiesUiModel favoriteFacilitiesUiModel = this.mItemState;
        HomeViewModel homeViewModel = this.mViewModel;
        // Without a view model the tap is ignored. The item is forwarded even if it is null.
        if ((homeViewModel != null ? 1 : 0) != 0) {
            homeViewModel.onDataItemClick(favoriteFacilitiesUiModel);
        }
    }
}
