/*
 * Binds a care-team card for the denied-booking case to a
 * DashboardUiModel.EnterpriseBookingCareTeamMemberDeniedUiModel and sends footer taps to a
 * HomeViewModel. setState raises bit 1 and setHomeViewModel raises bit 2, and each requests a
 * rebind. executeBindings takes the provider name and photo URL from the care-team member, the
 * specialty from the first appointment and the footer from the care-team card. A proxy flag from
 * the state drives the visibility of the group, the image and the specialty text. The first pass
 * also applies setSpannablePhoneNumber to the call-out text and hooks the footer click, and the
 * view model is read only at click time.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import org.kp.app.R;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.mobile.core.aem.CareTeamCard;
import org.kp.m.dashboard.view.DashboardBindingAdapters;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamAppointmentUtilsKt;
import org.kp.m.generated.callback.ClickCallback;
import org.kp.m.gmw.view.DoctorImageBindings;
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData;
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMembersItem;

public class HomeCareTeamBinding extends ItemEnterpriseBookingDeniedMsgBinding implements ClickCallback.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The single callback uses id 1 and is attached to the footer text rather than the root.
     */
    public final View.OnClickListener clickCallback;
    // Pending rebind bits: 1 = state, 2 = homeViewModel, 4 = initial bind.
    public long dirtyFlags;
    /**
     * The group is held here instead of in the parent, and its visibility follows the proxy flag.
     */
    public final Group group;
    public final ConstraintLayout rootLayout;

    static {
        // The info icon, denied header, content text and divider have no expressions, so they are
        // matched by resource id into slots 7 to 10 of the eleven-slot array.
        sViewsWithIds.put(R.id.iv_info, 7);
        sViewsWithIds.put(R.id.tv_denied_header, 8);
        sViewsWithIds.put(R.id.tv_content, 9);
        sViewsWithIds.put(R.id.divider_footer, 10);
    }

    public HomeCareTeamBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    public HomeCareTeamBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The parent receives, in this order: divider 10, info icon 7, title 3, image 2, message
        // 4, content 9, denied header 8, slot 1 text and footer 5. Slot 0 (the root) and slot 6
        // (the group) are kept in this class.
        super(dataBindingComponent, view, 0, (View) objArr[10], (AppCompatImageView) objArr[7], (TextView) objArr[3], (ImageView) objArr[2], (TextView) objArr[4], (AppCompatTextView) objArr[9], (AppCompatTextView) objArr[8], (AppCompatTextView) objArr[1], (TextView) objArr[5]);
        // All bits start set, and invalidateAll then narrows them to 4 for the first pass.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.group = (Group) objArr[6];
        this.group.setTag(null);
        this.titleText.setTag(null);
        this.image.setTag(null);
        this.messageText.setTag(null);
        this.tertiaryButton.setTag(null);
        this.footerText.setTag(null);
        setRootTag(view);
        this.clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Id 249 sets the state and 115 sets the view model; every other id returns false.
        if (249 == i) {
            setState((DashboardUiModel.EnterpriseBookingCareTeamMemberDeniedUiModel) obj);
        } else if (115 != i) {
            return false;
        } else {
            setHomeViewModel((HomeViewModel) obj);
        }
        return true;
    }

    public void setState(@Nullable DashboardUiModel.EnterpriseBookingCareTeamMemberDeniedUiModel enterpriseBookingCareTeamMemberDeniedUiModel) {
        // The state goes into the parent's mItemState field, which the click handler also reads.
        this.mItemState = enterpriseBookingCareTeamMemberDeniedUiModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }

    public void setHomeViewModel(@Nullable HomeViewModel homeViewModel) {
        this.mViewModel = homeViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        CareTeamMembersItem careTeamMembersItem;
        AppointmentData appointmentData;
        CareTeamCard careTeamCard;
        Boolean bool;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // z stays false unless a non-null state supplies the proxy flag, so a missing state hides
        // the group and the image.
        boolean z = false;
        DashboardUiModel.EnterpriseBookingCareTeamMemberDeniedUiModel enterpriseBookingCareTeamMemberDeniedUiModel = this.mItemState;
        String str = null;
        String str2 = null;
        String str3 = null;
        String sectionFooter = null;
        String speciality = null;
        // Mask 5 means a state change or the first pass recomputes every field, while a view-model
        // change alone (bit 2) does not.
        if ((j & 5) != 0) {
            if (enterpriseBookingCareTeamMemberDeniedUiModel != null) {
                str3 = enterpriseBookingCareTeamMemberDeniedUiModel.getCallKpCareNumberText();
                List<AppointmentData> appointmentData2 = enterpriseBookingCareTeamMemberDeniedUiModel.getAppointmentData();
                bool = enterpriseBookingCareTeamMemberDeniedUiModel.isProxyEnable();
                careTeamMembersItem = enterpriseBookingCareTeamMemberDeniedUiModel.getCareTeamHomeItem();
                careTeamCard = enterpriseBookingCareTeamMemberDeniedUiModel.getCareTeamCard();
                // Only the first appointment in the list is used, and a null list leaves
                // appointmentData null.
                appointmentData = appointmentData2 != null ? appointmentData2.get(0) : null;
                // safeUnbox turns a null Boolean into false, so an unset proxy flag counts as
                // disabled.
                z = ViewDataBinding.safeUnbox(bool);
            } else {
                careTeamMembersItem = null;
                appointmentData = null;
                careTeamCard = null;
            }
            // The name and URL stay null when the state has no care-team member.
            if (careTeamMembersItem != null) {
                String imageUrl = careTeamMembersItem.getImageUrl();
                str2 = careTeamMembersItem.getProviderName();
                str = imageUrl;
            }
            if (careTeamCard != null) {
                sectionFooter = careTeamCard.getSectionFooter();
            }
            // appointmentData may be null at this call, whether from a null state or a null list.
            speciality = CareTeamAppointmentUtilsKt.getSpeciality(appointmentData);
        }
        if ((j & 5) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.group, z);
            TextViewBindingAdapter.setText(this.titleText, str2);
            ViewBindingsKt.setVisibleOrGone(this.image, z);
            // Visibility and image loading are separate steps, so the URL is still passed to the
            // loader when the proxy flag hides the image.
            DoctorImageBindings.loadEBDoctorImage(this.image, str);
            TextViewBindingAdapter.setText(this.messageText, speciality);
            // The message text takes its visibility from both the proxy flag and the computed
            // specialty, after its text has been set.
            DashboardBindingAdapters.setSpecialityVisibility(this.messageText, z, speciality);
            TextViewBindingAdapter.setText(this.tertiaryButton, str3);
            TextViewBindingAdapter.setText(this.footerText, sectionFooter);
        }
        // First pass only. Because this block follows the mask-5 block, the span step runs after
        // the call text from the state has been written.
        if ((j & 4) != 0) {
            // The string comes from home_feature_denied_book_appointment_text and is looked up
            // through the view's own resources.
            DashboardBindingAdapters.setSpannablePhoneNumber(this.tertiaryButton, this.tertiaryButton.getResources().getString(R.string.home_feature_denied_book_appointment_text));
            this.footerText.setOnClickListener(this.clickCallback);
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
        DashboardUiModel.EnterpriseBookingCareTeamMemberDeniedUiModel enterpriseBookingCareTeamMemberDeniedUiModel = this.mItemState;
        HomeViewModel homeViewModel = this.mViewModel;
        // Both the view model and the state must be present. The seven values are read from the
        // state at tap time, so they reflect the latest setState.
        if ((homeViewModel != null ? 1 : 0) != 0 && (enterpriseBookingCareTeamMemberDeniedUiModel != null ? 1 : 0) != 0) {
            homeViewModel.onViewAllAvailabilityClick(enterpriseBookingCareTeamMemberDeniedUiModel.getAppointmentData(), enterpriseBookingCareTeamMemberDeniedUiModel.getCareTeamCard(), enterpriseBookingCareTeamMemberDeniedUiModel.getProxyPicker(), enterpriseBookingCareTeamMemberDeniedUiModel.getPatientGender(), enterpriseBookingCareTeamMemberDeniedUiModel.getPatientAge(), enterpriseBookingCareTeamMemberDeniedUiModel.getMedicareStatus(), enterpriseBookingCareTeamMemberDeniedUiModel.getPtPrimaryFacilityData());
        }
    }
}
