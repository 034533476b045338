/*
 * Fills one pharmacy list row from its LocatorListItemState and sends row clicks to the
 * PharmacyListViewModel. The setters store a variable, OR a bit into dirtyFlags (1 view state, 2
 * view model) and request a rebind. executeBindings takes and clears the bits, and when bit 1 or 4
 * is set it rereads every text, visibility and content description from the state. The click
 * listener is attached on bit 4 alone, which invalidateAll sets. Clicks read both variables at
 * click time.
 */
package org.kp.m.locator.databinding;


import org.kp.m.locator.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.locator.BR;
import org.kp.m.locator.generated.callback.ClickCallback;
import org.kp.m.locator.pharmacylocator.pharmacylist.viewmodel.PharmacyListViewModel;
import org.kp.m.locator.pharmacylocator.pharmacylist.viewmodel.itemstate.LocatorListItemState;

public class PharmacyListItemBindingImpl extends PharmacyListItemBinding3 implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener itemClickListener;
    public long dirtyFlags;

    static {
        // Only the divider is looked up by id, into slot 10. The other slots are filled by
        // mapBindings from the layout and read in the three-argument constructor.
        viewsWithIds.put(R.id.divider, 10);
    }

    public PharmacyListItemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 11 is the slot count, indexes 0 to 10, which the three-argument constructor reads.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, includedLayouts, viewsWithIds));
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        LocatorListItemState locatorListItemState = this.viewState;
        PharmacyListViewModel pharmacyListViewModel = this.viewModel;
        if (pharmacyListViewModel != null && locatorListItemState != null) {
            pharmacyListViewModel.pharmacyItemClickAction(locatorListItemState.getPharmacyData());
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LocatorListItemState locatorListItemState = this.viewState;
        // Bit 1 (view state) or 4 (full rebind). Example: a setViewModel call alone leaves dirty
        // at 2, and 2 & 5 is 0, so no view is touched.
        long viewStateDirty = dirty & 5L;
        // These two start with defaults because the null-state branch below does not assign them.
        // With no state, the badge is hidden and its text emptied.
        boolean defaultBadgeVisible = false;
        String defaultPharmacyBadgeText = null;
        boolean temporaryClose;
        boolean errorStatusVisible;
        boolean distanceAvailable;
        String stockDescriptionText;
        String distanceText;
        String addressText;
        String departmentNameText;
        String temporaryCloseMsg;
        String pharmacyErrorStatusTextAda;
        String facilityName;
        String pharmacyErrorStatusText;
        String distanceAda;
        String stockDescriptionAda;
        if (viewStateDirty != 0L) {
            if (locatorListItemState != null) {
                temporaryClose = locatorListItemState.isTemporaryClose();
                defaultBadgeVisible = locatorListItemState.isDefaultAddressBadgeVisible();
                stockDescriptionText = locatorListItemState.getStockDescription();
                distanceText = locatorListItemState.getDistance();
                addressText = locatorListItemState.getAddress();
                defaultPharmacyBadgeText = locatorListItemState.getDefaultPharmacyBadgeText();
                errorStatusVisible = locatorListItemState.getPharmacyErrorStatusTextVisibility();
                departmentNameText = locatorListItemState.getDepartmentName();
                temporaryCloseMsg = locatorListItemState.getTemporaryCloseMsg();
                pharmacyErrorStatusTextAda = locatorListItemState.getPharmacyErrorStatusTextAda();
                facilityName = locatorListItemState.getFacilityName();
                pharmacyErrorStatusText = locatorListItemState.getPharmacyErrorStatusText();
                distanceAvailable = locatorListItemState.isDistanceAvailable();
                distanceAda = locatorListItemState.getDistanceADA();
            } else {
                temporaryClose = false;
                errorStatusVisible = false;
                distanceAvailable = false;
                distanceAda = null;
                stockDescriptionText = null;
                distanceText = null;
                addressText = null;
                departmentNameText = null;
                temporaryCloseMsg = null;
                pharmacyErrorStatusTextAda = null;
                facilityName = null;
                pharmacyErrorStatusText = null;
            }
            // The content description is the attention string with the stock text appended. It is
            // built on every state rebind, whether or not the stock text is shown.
            stockDescriptionAda = this.stockDescription.getResources().getString(R.string.attention) + stockDescriptionText;
        } else {
            // These defaults are never applied to views, because the next block runs under the
            // same condition; they only keep each local definitely assigned.
            distanceAvailable = false;
            temporaryClose = false;
            errorStatusVisible = false;
            distanceAda = null;
            stockDescriptionAda = null;
            facilityName = null;
            stockDescriptionText = null;
            distanceText = null;
            addressText = null;
            pharmacyErrorStatusText = null;
            departmentNameText = null;
            temporaryCloseMsg = null;
            pharmacyErrorStatusTextAda = null;
        }
        if (viewStateDirty != 0L) {
            // The badge, distance, temporary-close message and error views take their visibility
            // from separate booleans of the state, set apart from their texts.
            ViewBindingsKt.setVisibleOrGone(this.defaultPharmacyBadge, defaultBadgeVisible);
            ViewBindingsKt.setTextOrEmpty(this.defaultPharmacyBadge, defaultPharmacyBadgeText);
            ViewBindingsKt.setVisibleWithTextOrGone(this.tvFacilityName, facilityName);
            ViewBindingsKt.setTextOrEmpty(this.tvDistance, distanceText);
            ViewBindingsKt.setVisibleOrGone(this.tvDistance, distanceAvailable);
            ViewBindingsKt.setVisibleWithTextOrGone(this.stockDescription, stockDescriptionText);
            ViewBindingsKt.setVisibleWithTextOrGone(this.address, addressText);
            ViewBindingsKt.setTextOrEmpty(this.temporaryCloseMessage, temporaryCloseMsg);
            ViewBindingsKt.setVisibleOrGone(this.temporaryCloseMessage, temporaryClose);
            ViewBindingsKt.setVisibleOrGone(this.pharmacyErrorStatusIcon, errorStatusVisible);
            // The error text's visibility comes from errorStatusVisible, the same flag that shows
            // the error icon, so the icon and text appear and hide together.
            TextViewBindingAdapter.setText(this.pharmacyErrorStatusText, pharmacyErrorStatusText);
            ViewBindingsKt.setVisibleOrGone(this.pharmacyErrorStatusText, errorStatusVisible);
            ViewBindingsKt.setVisibleWithTextOrGone(this.departmentName, departmentNameText);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.tvDistance.setContentDescription(distanceAda);
                this.stockDescription.setContentDescription(stockDescriptionAda);
                this.pharmacyErrorStatusText.setContentDescription(pharmacyErrorStatusTextAda);
            }
        }
        // Attached only on bit 4, set by invalidateAll. The listener object is final, so it never
        // needs to be replaced.
        if ((dirty & 4L) != 0L) {
            this.rootLayout.setOnClickListener(this.itemClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with the full-rebind bit 4, which makes the next pass both refill
            // the row and attach the listener.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so there are no observed fields to
        // react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for the viewState and viewModel ids and false for any other id. A wrongly
        // typed value for a known id throws ClassCastException.
        if (BR.viewState == variableId) {
            setViewState((LocatorListItemState) variable);
        } else if (BR.viewModel != variableId) {
            return false;
        } else {
            setViewModel((PharmacyListViewModel) variable);
        }
        return true;
    }

    public void setViewModel(@Nullable PharmacyListViewModel pharmacyListViewModel) {
        this.viewModel = pharmacyListViewModel;
        synchronized (this) {
            // Bit 2 is not tested by executeBindings, because clicks read the field directly.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setViewState(@Nullable LocatorListItemState locatorListItemState) {
        this.viewState = locatorListItemState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    public PharmacyListItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot mapping: 0 root, 1 department name, 2 facility name, 3 address, 4 distance, 5
        // badge, 6 temporary-close message, 7 error icon, 8 error text, 9 stock description, 10
        // divider.
        super(dataBindingComponent, view, 0, (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[4], (View) bindings[10], (TextView) bindings[9], (TextView) bindings[3], (TextView) bindings[6], (ImageView) bindings[7], (TextView) bindings[8], (TextView) bindings[1]);
        // All bits start set, but invalidateAll at the end overwrites them with 4.
        this.dirtyFlags = -1L;
        this.defaultPharmacyBadge.setTag(null);
        this.tvFacilityName.setTag(null);
        this.tvDistance.setTag(null);
        this.stockDescription.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.address.setTag(null);
        this.temporaryCloseMessage.setTag(null);
        this.pharmacyErrorStatusIcon.setTag(null);
        this.pharmacyErrorStatusText.setTag(null);
        this.departmentName.setTag(null);
        setRootTag(view);
        this.itemClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }
}
