/*
 * Fills a pending claim card from a claim item state: claim id, date of service, vendor, service
 * type, and an RFI status with its icon and accessibility labels. Card taps go to the view model.
 * Setters record a dirty bit and request a rebind. executeBindings swaps the bits out under the
 * lock and recomputes all text when the claim item or a full rebind is pending. Whether the RFI
 * response was submitted selects the status string, the icon and the icon label, so these three
 * always change together. The view model is only read when the card is tapped.
 */
package org.kp.m.coverageandcosts.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.generated.callback.ViewClickListener;
import org.kp.m.coverageandcosts.pendingclaims.repositories.remote.responsemodels.Claim;
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.ClaimItemState;
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.PendingClaimsViewModel2;

public class PendingClaimItemBinding extends ItemPendingClaimBinding implements ViewClickListener.ClickCallback {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds;
    public final View.OnClickListener clickListener;
    // Dirty bits: 1 = claimItem, 2 = viewModel, 4 = full rebind
    public long dirtyFlags;

    static {
        // Slots 7 to 9 are an image, a card and a text view found by id only; slots 0 to 6 are the
        // root and the tagged views, 10 slots in all.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.chevron_imageview, 7);
        sparseIntArray.put(R.id.statusView, 8);
        sparseIntArray.put(R.id.pending_status_textview, 9);
    }

    public PendingClaimItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, includedLayouts, viewsWithIds));
    }

    public PendingClaimItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The base-class argument order differs from slot order, so any layout change must keep
        // each cast index matched to its parameter.
        super(dataBindingComponent, view, 0, (ImageView) objArr[7], (TextView) objArr[1], (ConstraintLayout) objArr[0], (TextView) objArr[5], (TextView) objArr[3], (ImageView) objArr[2], (TextView) objArr[9], (TextView) objArr[4], (CardView) objArr[8], (TextView) objArr[6]);
        this.dirtyFlags = -1;
        this.benefitTypeTextView.setTag(null);
        this.cvClaimItem.setTag(null);
        this.pendingClaimTextView.setTag(null);
        this.tvClaimAmount.setTag(null);
        this.pendingClaimImageView.setTag(null);
        this.tvClaimStatus.setTag(null);
        this.tvClaimDetails.setTag(null);
        setRootTag(view);
        // One listener for the card; it is attached only on a full rebind.
        this.clickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override // org.kp.m.coverageandcosts.generated.callback.ViewClickListener.ClickCallback
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The claim item is forwarded even when it is null; only a missing view model drops the
        // tap.
        ClaimItemState claimItemState = this.mClaimItem;
        PendingClaimsViewModel2 pendingClaimsViewModel = this.mViewModel;
        if (pendingClaimsViewModel != null) {
            pendingClaimsViewModel.onPendingClaimItemClicked(claimItemState);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ClaimItemState claimItemState = this.mClaimItem;
        // Bit 1 (claimItem) or bit 4 (full rebind) triggers recomputing; bit 2 (viewModel) alone
        // does no view work.
        long j2 = 5 & j;
        String claimText;
        String dateOfServiceText;
        String statusText;
        String iconDescription;
        Drawable iconDrawable;
        String serviceTypeText;
        String vendorText;
        String vendorDescription;
        if (j2 != 0) {
            String serviceNameFirst = claimItemState != null ? claimItemState.getServiceNameFirst() : null;
            // A null item counts as not submitted, so it gets the pending status, the alert icon
            // and the caution label.
            boolean isRFIResponseSubmitted = claimItemState != null ? claimItemState.isRFIResponseSubmitted() : false;
            Claim claim = claimItemState != null ? claimItemState.getClaim() : null;
            if (j2 != 0) {
                j = isRFIResponseSubmitted ? j | 16 | 64 : j | 8 | 32;
                j = isRFIResponseSubmitted ? j | 256 : j | 128;
            }
            // Each label is a format resource with one argument. If the resource uses %s, a null
            // argument is shown as the text null.
            serviceTypeText = String.format(this.tvClaimStatus.getResources().getString(R.string.service_type), serviceNameFirst);
            // Example: not submitted gives rfi_status_pending, caution_icon_access_label and
            // ic_alert_icon; submitted gives rfi_status_submitted, information_icon_access_label
            // and ic_icon_info.
            if (!isRFIResponseSubmitted) {
                statusText = this.tvClaimAmount.getResources().getString(R.string.rfi_status_pending);
            } else {
                statusText = this.tvClaimAmount.getResources().getString(R.string.rfi_status_submitted);
            }
            if (!isRFIResponseSubmitted) {
                iconDescription = this.pendingClaimImageView.getResources().getString(R.string.caution_icon_access_label);
            } else {
                iconDescription = this.pendingClaimImageView.getResources().getString(R.string.information_icon_access_label);
            }
            if (!isRFIResponseSubmitted) {
                // AppCompatResources also loads vector drawables on older platform versions.
                iconDrawable = AppCompatResources.getDrawable(this.pendingClaimImageView.getContext(), R.drawable.ic_alert_icon);
            } else {
                iconDrawable = AppCompatResources.getDrawable(this.pendingClaimImageView.getContext(), R.drawable.ic_icon_info);
            }
            // A null claim leaves vendor, date and claim id null before they are formatted.
            String vendor = claim != null ? claim.getVendor() : null;
            String serviceFromDate = claim != null ? claim.getServiceFromDate() : null;
            String claimId = claim != null ? claim.getClaimId() : null;
            vendorText = String.format(this.tvClaimDetails.getResources().getString(R.string.vendor_name), vendor);
            dateOfServiceText = String.format(this.pendingClaimTextView.getResources().getString(R.string.date_of_service), serviceFromDate);
            claimText = String.format(this.benefitTypeTextView.getResources().getString(R.string.claim), claimId);
            // For accessibility, the details view reads the vendor text directly followed by the
            // status string, with no separator; on screen it shows the vendor text alone.
            vendorDescription = vendorText + statusText;
        } else {
            claimText = null;
            dateOfServiceText = null;
            statusText = null;
            iconDescription = null;
            iconDrawable = null;
            serviceTypeText = null;
            vendorText = null;
            vendorDescription = null;
        }
        if ((j & 5) != 0) {
            // setContentDescription exists from API level 4, so descriptions are set only on
            // builds at or above that level.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.benefitTypeTextView.setContentDescription(claimText);
                this.tvClaimAmount.setContentDescription(statusText);
                this.pendingClaimImageView.setContentDescription(iconDescription);
                this.tvClaimDetails.setContentDescription(vendorDescription);
            }
            TextViewBindingAdapter.setText(this.benefitTypeTextView, claimText);
            TextViewBindingAdapter.setText(this.pendingClaimTextView, dateOfServiceText);
            TextViewBindingAdapter.setText(this.tvClaimAmount, statusText);
            ImageViewBindingAdapter.setImageDrawable(this.pendingClaimImageView, iconDrawable);
            TextViewBindingAdapter.setText(this.tvClaimStatus, serviceTypeText);
            TextViewBindingAdapter.setText(this.tvClaimDetails, vendorText);
        }
        // Bit 4 comes only from invalidateAll, so the card listener is attached after construction
        // or a full invalidation.
        if ((j & 4) != 0) {
            this.cvClaimItem.setOnClickListener(this.clickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with bit 4, which the mask 5 covers, so the next pass
            // redraws everything and attaches the listener.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are bound, so field changes never cause a rebind.
        return false;
    }

    @Override // org.kp.m.coverageandcosts.databinding.ItemPendingClaimBinding
    public void setClaimItem(@Nullable ClaimItemState claimItemState) {
        // The value is stored first; the views reflect it at the next executeBindings, not
        // immediately.
        this.mClaimItem = claimItemState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.claimItem);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Returns true only for the claimItem and viewModel ids. A value of another type makes the
        // cast throw ClassCastException.
        if (BindingVariables.claimItem == i) {
            setClaimItem((ClaimItemState) obj);
        } else if (BindingVariables.viewModel != i) {
            return false;
        } else {
            setViewModel((PendingClaimsViewModel2) obj);
        }
        return true;
    }

    @Override // org.kp.m.coverageandcosts.databinding.ItemPendingClaimBinding
    public void setViewModel(@Nullable PendingClaimsViewModel2 pendingClaimsViewModel) {
        // Sets bit 2 only, so no views change; the new view model is used from the next tap.
        this.mViewModel = pendingClaimsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
}
