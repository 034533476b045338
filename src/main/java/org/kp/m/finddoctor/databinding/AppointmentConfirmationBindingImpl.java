/*
 * Fills an office-visit confirmation row from an OfficeVisitItemState. The street address goes to
 * titleText, the confirmation page's office label goes to subtitleText, and the facility name goes
 * to detailText. setState stores the state, raises a dirty bit and asks for a rebind.
 * executeBindings later takes and clears the dirty bits under the lock and pushes the three
 * strings to the views. The image, divider, map and fragment container views are only located here
 * and handed to the base class.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.aem.AemConfirmationPage;
import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate.OfficeVisitItemState;
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData;
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.Address;

public class AppointmentConfirmationBindingImpl extends ItemConfirmationOfficeVisitBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the views that have no binding expression to slots 4 to 8 of the mapBindings array.
     * Slots 1 to 3 are the three text views, found by their binding tags, and slot 0 is the root.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.appointemnt_type_imageview, 4);
        viewsWithIds.put(R.id.address_imageview, 5);
        viewsWithIds.put(R.id.map_container, 6);
        viewsWithIds.put(R.id.map_view, 7);
        viewsWithIds.put(R.id.divider_view, 8);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 marks a new state and bit 0x2 a full invalidation. The starting -1 keeps
     * hasPendingBindings true until the constructor's invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1L;

    public AppointmentConfirmationBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    public AppointmentConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (android.widget.FrameLayout) bindings[6]
                , (androidx.fragment.app.FragmentContainerView) bindings[7]
        );

        // Clears the binding tag that mapBindings used to locate each view.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules a first bind so the text views are set even before setState is called; with no
        // state, all three receive null.
        invalidateAll();
    }

    /**
     * @hide
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops earlier bits, which is harmless because 0x2 alone
            // passes the 0x3 mask in executeBindings.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * @hide
     */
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Only BR.state belongs to this layout; any other id returns false and leaves the binding
        // untouched.
        boolean setVariable = true;
        if (BR.state == variableId) {
            setState((OfficeVisitItemState) object);
        } else {
            setVariable = false;
        }
        return setVariable;
    }

    public void setState(@Nullable OfficeVisitItemState item) {
        this.mItemState = item;
        synchronized (this) {
            // Raised under the same lock that executeBindings uses to read and clear the flags, so
            // the bit cannot be lost between that read and clear.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen together, so a setState arriving during this pass raises a
            // fresh bit for another pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String aemConfirmationPageOfficeLabel = null;
        String addressAddress = null;
        String addressFacilityName = null;
        Address address = null;
        AemConfirmationPage aemConfirmationPage = null;
        OfficeVisitItemState state = this.mItemState;
        AppointmentData careTeamMembersItem = null;

        // Mask 0x3 is true for a new state (0x1) or a full invalidation (0x2); for example,
        // setState before the first pass gives 0x2 | 0x1 = 0x3.
        if ((dirtyFlags & 0x3L) != 0L) {
            if (state != null) {
                aemConfirmationPage = state.getAemConfirmationPage();
                careTeamMembersItem = state.getCareTeamMembersItem();
            }

            // Each level of the chain is read only if the one before it was non-null, so a missing
            // state, page, appointment data or address leaves its strings null instead of
            // throwing.
            if(aemConfirmationPage != null)
                aemConfirmationPageOfficeLabel = aemConfirmationPage.getOfficeLabel();

            if(careTeamMembersItem != null)
                address = careTeamMembersItem.getAddress();

            if(address != null) {
                addressAddress = address.getAddress();
                addressFacilityName = address.getFacilityName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            // All three texts are applied under the same mask, so the views always reflect one and
            // the same state snapshot.
            TextViewBindingAdapter.setText(this.titleText, addressAddress);
            TextViewBindingAdapter.setText(this.subtitleText, aemConfirmationPageOfficeLabel);
            TextViewBindingAdapter.setText(this.detailText, addressFacilityName);
        }
    }

}
