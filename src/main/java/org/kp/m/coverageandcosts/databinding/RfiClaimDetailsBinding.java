/*
 * Fills a bottom sheet of pending-claim details from the RfiClaim held in a
 * PendingClaimInfoViewModel's view-state LiveData, and wires the close image to the view model.
 * setViewModel flags bit 2 and requests a rebind. executeBindings then registers the view model's
 * LiveData as observed field 0, so each later LiveData update arrives through onFieldChange, sets
 * bit 1 and rebinds. Any of bits 1, 2 or 4 rewrites all nine text views, and each missing claim
 * field is replaced by the no_information_available_text resource before formatting. The close
 * listener is attached only on the full refresh that invalidateAll requests.
 */
package org.kp.m.coverageandcosts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.m.core.viewmodel.BaseViewModel2;
import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.generated.callback.ViewClickListener;
import org.kp.m.coverageandcosts.generated.callback.ViewClickListener.ClickCallback;
import org.kp.m.coverageandcosts.pendingclaims.view.RfiClaim;
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.PendingClaimDetailsViewState;
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.PendingClaimInfoViewModel;

public class RfiClaimDetailsBinding extends FragmentBottomSheetPendingClaimDetailsBinding implements ClickCallback {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for the claim_details and claims_scrollview views, which fill slots 11 and 12 of the
     * 13-slot view array.
     */
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener closeClickListener;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.claim_details, 11);
        sparseIntArray.put(R.id.claims_scrollview, 12);
    }

    public RfiClaimDetailsBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 13 slots: 0 is the content layout, 1 the close image, 2 to 10 the text views and 11 and
        // 12 the id-mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    public RfiClaimDetailsBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 1 after the view is the count of observed local fields, which is the single
        // view-state LiveData at index 0.
        super(dataBindingComponent, view, 1, (TextView) objArr[11], (TextView) objArr[2], (NestedScrollView) objArr[12], (ImageView) objArr[1], (TextView) objArr[5], (TextView) objArr[7], (ConstraintLayout) objArr[0], (TextView) objArr[4], (TextView) objArr[3], (TextView) objArr[6], (TextView) objArr[8], (TextView) objArr[10], (TextView) objArr[9]);
        // All bits start set, then invalidateAll replaces them with 4, so the first bind fills
        // every text and attaches the close listener.
        this.mDirtyFlags = -1;
        this.subtitleTextView.setTag(null);
        this.closeImageView.setTag(null);
        this.firstValueTextView.setTag(null);
        this.secondValueTextView.setTag(null);
        this.contentLayout.setTag(null);
        this.firstLabelTextView.setTag(null);
        this.secondLabelTextView.setTag(null);
        this.thirdTextView.setTag(null);
        this.fourthTextView.setTag(null);
        this.fifthTextView.setTag(null);
        this.sixthTextView.setTag(null);
        setRootTag(view);
        // This listener is attached to closeImageView in executeBindings; its id 1 is not checked
        // by _internalCallbackOnClick.
        this.closeClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override // org.kp.m.coverageandcosts.generated.callback.ViewClickListener.ClickCallback
    public final void _internalCallbackOnClick(int i, View view) {
        PendingClaimInfoViewModel pendingClaimInfoViewModel = this.mViewModel;
        // With no view model bound, tapping close does nothing.
        if ((pendingClaimInfoViewModel != null ? 1 : 0) != 0) {
            pendingClaimInfoViewModel.onCloseButtonClicked();
        }
    }

    public final boolean onViewStateChanged(LiveData liveData, int i) {
        // Only the all-properties notice counts; any other property id returns false and causes no
        // rebind.
        if (i != BindingVariables._all) {
            return false;
        }
        synchronized (this) {
            // Bit 1 marks the view state as changed, and returning true tells the binding
            // framework to schedule executeBindings.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BaseViewModel2 baseViewModel2 = this.mViewModel;
        // 7 covers the view state (1), the view model (2) and a full refresh (4); any one of them
        // rebuilds all the texts.
        long j2 = j & 7;
        RfiClaim rfiClaim = null;
        String mrn = null;
        String vendorId = null;
        String firstName = null;
        String vendorTIN = null;
        String dob = null;
        String claimId = null;
        String serviceName = null;
        String serviceFromDate = null;
        String vendor = null;
        boolean hasMrn = false;
        boolean hasVendorId = false;
        boolean hasFirstName = false;
        boolean hasVendorTIN = false;
        boolean hasDob = false;
        boolean hasClaimId = false;
        boolean hasServiceName = false;
        boolean hasServiceFromDate = false;
        boolean hasVendor = false;
        if (j2 != 0) {
            LiveData<Object> viewState = baseViewModel2 != null ? baseViewModel2.getViewState() : null;
            // Registering on every pass re-points observed field 0 at the current view model's
            // LiveData, so replacing the view model stops updates from the old one.
            updateLiveDataRegistration(0, viewState);
            // Without a view model, a view state or an RfiClaim, every field stays null and each
            // view shows the no-information text.
            PendingClaimDetailsViewState pendingClaimDetailsViewState = viewState != null ? (PendingClaimDetailsViewState) viewState.getValue() : null;
            rfiClaim = pendingClaimDetailsViewState != null ? pendingClaimDetailsViewState.getRfiClaim() : null;
            if (rfiClaim != null) {
                mrn = rfiClaim.getMrn();
                vendorId = rfiClaim.getVendorId();
                firstName = rfiClaim.getFirstName();
                vendorTIN = rfiClaim.getVendorTIN();
                dob = rfiClaim.getDob();
                claimId = rfiClaim.getClaimId();
                serviceName = rfiClaim.getServiceName();
                serviceFromDate = rfiClaim.getServiceFromDate();
                vendor = rfiClaim.getVendor();
            }
            hasMrn = mrn != null;
            hasVendorId = vendorId != null;
            hasFirstName = firstName != null;
            hasVendorTIN = vendorTIN != null;
            hasDob = dob != null;
            hasClaimId = claimId != null;
            hasServiceName = serviceName != null;
            hasServiceFromDate = serviceFromDate != null;
            hasVendor = vendor != null;
            // Dirty bits record which side of each null check is taken
            if ((j & 7) != 0) {
                j |= hasMrn ? 64 : 32;
            }
            if ((j & 7) != 0) {
                j |= hasVendorId ? 262144 : 131072;
            }
            if ((j & 7) != 0) {
                j |= hasFirstName ? 16384 : 8192;
            }
            if ((j & 7) != 0) {
                j |= hasVendorTIN ? 4096 : 2048;
            }
            if ((j & 7) != 0) {
                j |= hasDob ? 65536 : 32768;
            }
            if ((j & 7) != 0) {
                j |= hasClaimId ? 16 : 8;
            }
            if ((j & 7) != 0) {
                j |= hasServiceName ? 1024 : 512;
            }
            if ((j & 7) != 0) {
                j |= hasServiceFromDate ? 1048576 : 524288;
            }
            if ((j & 7) != 0) {
                j |= hasVendor ? 256 : 128;
            }
        }
        long j3 = j & 7;
        String claimText = null;
        String mrnText = null;
        String vendorNameText = null;
        String serviceTypeText = null;
        String vendorTinText = null;
        String dateOfBirthText = null;
        String vendorNpiText = null;
        String serviceDateText = null;
        if (j3 != 0) {
            // For example, a claim id of "A1" is used as is, while a null claim id is replaced by
            // no_information_available_text. Either value is then inserted into claim_txt_label by
            // String.format, and the other fields follow the same pattern.
            String claimValue = hasClaimId ? claimId : this.subtitleTextView.getResources().getString(R.string.no_information_available_text);
            String mrnValue = hasMrn ? mrn : this.firstLabelTextView.getResources().getString(R.string.no_information_available_text);
            String vendorValue = hasVendor ? vendor : this.fourthTextView.getResources().getString(R.string.no_information_available_text);
            String serviceNameValue = hasServiceName ? serviceName : this.thirdTextView.getResources().getString(R.string.no_information_available_text);
            String vendorTinValue = hasVendorTIN ? vendorTIN : this.sixthTextView.getResources().getString(R.string.no_information_available_text);
            String dobValue = hasDob ? dob : this.firstValueTextView.getResources().getString(R.string.no_information_available_text);
            String vendorIdValue = hasVendorId ? vendorId : this.fifthTextView.getResources().getString(R.string.no_information_available_text);
            String serviceDateValue = hasServiceFromDate ? serviceFromDate : this.secondValueTextView.getResources().getString(R.string.no_information_available_text);
            claimText = String.format(this.subtitleTextView.getResources().getString(R.string.claim_txt_label), claimValue);
            mrnText = String.format(this.firstLabelTextView.getResources().getString(R.string.medical_record_number_txt), mrnValue);
            vendorNameText = String.format(this.fourthTextView.getResources().getString(R.string.vendor_name), vendorValue);
            serviceTypeText = String.format(this.thirdTextView.getResources().getString(R.string.service_type), serviceNameValue);
            vendorTinText = String.format(this.sixthTextView.getResources().getString(R.string.vendor_tin_txt), vendorTinValue);
            dateOfBirthText = String.format(this.firstValueTextView.getResources().getString(R.string.date_of_birth_txt), dobValue);
            vendorNpiText = String.format(this.fifthTextView.getResources().getString(R.string.vendor_npi_txt), vendorIdValue);
            serviceDateText = String.format(this.secondValueTextView.getResources().getString(R.string.date_of_service), serviceDateValue);
        }
        String fullName = null;
        // 0x4000 is the bit set above when the first name is present, so the full name is built
        // only then, from the first name, a space and getLastName.
        if ((j & 0x4000) != 0) {
            fullName = firstName + " " + (rfiClaim != null ? rfiClaim.getLastName() : null);
        }
        String memberNameText = null;
        if (j3 != 0) {
            // Without a first name the member line shows the no-information text, whatever the
            // last name holds.
            String memberNameValue = hasFirstName ? fullName : this.secondLabelTextView.getResources().getString(R.string.no_information_available_text);
            memberNameText = String.format(this.secondLabelTextView.getResources().getString(R.string.member_name_txt), memberNameValue);
        }
        // Fields do not map onto the view names in order: for example, the date of birth goes to
        // firstValueTextView and the medical record number to firstLabelTextView.
        if (j3 != 0) {
            TextViewBindingAdapter.setText(this.subtitleTextView, claimText);
            TextViewBindingAdapter.setText(this.firstValueTextView, dateOfBirthText);
            TextViewBindingAdapter.setText(this.secondValueTextView, serviceDateText);
            TextViewBindingAdapter.setText(this.firstLabelTextView, mrnText);
            TextViewBindingAdapter.setText(this.secondLabelTextView, memberNameText);
            TextViewBindingAdapter.setText(this.thirdTextView, serviceTypeText);
            TextViewBindingAdapter.setText(this.fourthTextView, vendorNameText);
            TextViewBindingAdapter.setText(this.fifthTextView, vendorNpiText);
            TextViewBindingAdapter.setText(this.sixthTextView, vendorTinText);
        }
        // Bit 4 comes only from invalidateAll, so view-state updates do not re-attach the
        // listener.
        if ((j & 4) != 0) {
            this.closeImageView.setOnClickListener(this.closeClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 4 is enough, since bit 4 falls within mask 7 and also
            // attaches the listener.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Field 0 is the view-state LiveData registered in executeBindings; no other field is
        // observed.
        if (i != 0) {
            return false;
        }
        return onViewStateChanged((LiveData) obj, i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // viewModel is the only variable this binding accepts; any other id returns false.
        if (BindingVariables.viewModel != i) {
            return false;
        }
        setViewModel((PendingClaimInfoViewModel) obj);
        return true;
    }

    @Override // org.kp.m.coverageandcosts.databinding.FragmentBottomSheetPendingClaimDetailsBinding
    public void setViewModel(@Nullable PendingClaimInfoViewModel pendingClaimInfoViewModel) {
        this.mViewModel = pendingClaimInfoViewModel;
        synchronized (this) {
            // Bit 2 forces a rebind, which also registers the LiveData of the new view model.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
}
