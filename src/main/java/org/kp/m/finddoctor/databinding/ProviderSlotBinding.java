/*
 * Fills a care-team provider row from CareTeamItemState: the provider's name, photo, specialty
 * label and the photo's content description. setState records bit 0x1 in dirtyFlags and requests a
 * rebind, while invalidateAll sets the full-refresh bit 0x2. executeBindings copies and clears the
 * bits under the lock and applies the updates when either bit is set. The row has no click
 * handling; it reads nested state and treats any null link as missing data.
 */
package org.kp.m.finddoctor.databinding;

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
import org.kp.mobile.core.aem.EnterpriseBookingCommon;
import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.repository.remote.responsemodel.ProviderItem;
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.CareTeamItemState;
import org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters;

public class ProviderSlotBinding extends AppointmentSlotCareTeamBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIdToIndex = null;

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    public ProviderSlotBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is needed because all four slots are filled from the layout: root at 0, image
        // at 1, name text at 2 and specialty label at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdToIndex));
    }

    public ProviderSlotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // timeText receives the provider name and labelText the specialty, whatever the superclass
        // names suggest.
        super(bindingComponent, root, 0, ((TextView) bindings[2]), ((ImageView) bindings[1]), ((TextView) bindings[3]));
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.timeText.setTag(null);
        this.iconImage.setTag(null);
        this.labelText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 0x2 falls inside mask 0x3, so a full refresh reruns every update.
                    dirtyFlags = 0x2L;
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
        if (BR.state == variableId) {
            setState((CareTeamItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setState(@Nullable CareTeamItemState state) {
        this.state = state;
        synchronized(this) {
            // Any state change reruns the whole update, because executeBindings tests both bits
            // with mask 0x3.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // aemCommon != null
        boolean aemCommonJavaLangObjectNull = false;
        // state.aemCommon
        EnterpriseBookingCommon stateAemCommon = null;
        // state != null
        boolean stateJavaLangObjectNull = false;
        // aemCommon.clinicianPhotoADA
        String aemCommonClinicianPhotoADA = null;
        // state.providersItem.photoUrl
        String stateProvidersItemPhotoUrl = null;
        // state.providersItem.specialty != null
        boolean stateProvidersItemSpecialtyJavaLangObjectNull = false;
        // state.providersItem.providerName
        String stateProvidersItemProviderName = null;
        // state.providersItem
        ProviderItem stateProvidersItem = null;
        // state
        CareTeamItemState state = this.state;
        // !(specialty != null ? specialty.empty : true)
        boolean stateProvidersItemSpecialtyJavaLangObjectNullLabelTextEmpty = false;
        // state.providersItem.specialty
        String stateProvidersItemSpecialty = null;

        if ((dirtyFlags & 0x3L) != 0) {

            stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {


                stateAemCommon = state.getAemCommon();
                stateProvidersItem = state.getProvidersItem();


                // A null state or a null aemCommon leaves the content description null.
                aemCommonJavaLangObjectNull = (stateAemCommon) != (null);
                if (aemCommonJavaLangObjectNull) {


                    aemCommonClinicianPhotoADA = stateAemCommon.getClinicianPhotoADA();
                }
            }

                // This block sits outside the state null check but is still guarded, since
                // stateProvidersItem stays null when state is null.
                if (stateProvidersItem != null) {
                    // read state.providersItem.photoUrl
                    stateProvidersItemPhotoUrl = stateProvidersItem.getPhotoUrl();
                    // read state.providersItem.specialty
                    stateProvidersItemSpecialty = stateProvidersItem.getSpeciality();
                    // read state.providersItem.providerName
                    stateProvidersItemProviderName = stateProvidersItem.getProviderName();
                }


                // read state.providersItem.specialty != null
                stateProvidersItemSpecialtyJavaLangObjectNull = (stateProvidersItemSpecialty) != (null);
                // read !(specialty != null ? specialty.empty : true)
                stateProvidersItemSpecialtyJavaLangObjectNullLabelTextEmpty = !((stateProvidersItemSpecialtyJavaLangObjectNull)?(stateProvidersItemSpecialty.isEmpty()):(true));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.timeText, stateProvidersItemProviderName);
            // The adapter receives the photo URL, which is null when the provider item or the
            // state is missing.
            CareTeamBindingAdapters.loadEBDoctorImage(this.iconImage, stateProvidersItemPhotoUrl);
            TextViewBindingAdapter.setText(this.labelText, stateProvidersItemSpecialty);
            ViewBindingsKt.setVisibleOrGone(this.labelText, stateProvidersItemSpecialtyJavaLangObjectNullLabelTextEmpty);
            // The content description is applied only when the build SDK level is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.iconImage.setContentDescription(aemCommonClinicianPhotoADA);
            }
        }
    }
}
