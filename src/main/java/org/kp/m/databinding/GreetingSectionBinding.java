/*
 * Binds the off-premises greeting section: a greeting text view plus two included itinerary
 * bindings, one given bedside data and one given a promoted appointment with an optional surgical
 * procedure card. setItem sets dirty bit 4, setViewModel sets bit 8 and invalidateAll sets bit 16,
 * while changes reported by the two included bindings set bits 1 and 2. When bit 4 or 16 is set,
 * executeBindings pushes the model's greeting, bedside model, appointment and surgical card. When
 * bit 8 or 16 is set, it forwards the view model, and it then runs both included bindings
 * synchronously. The included bindings also share this binding's lifecycle owner.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import org.kp.app.R;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.appts.data.model.Appointment2;
import org.kp.m.dashboard.greeting.view.GreetingTextView;
import org.kp.m.dashboard.itinerary.usecase.model.BedsideModel;
import org.kp.m.dashboard.itinerary.usecase.model.SurgicalProcedureRcCard;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public class GreetingSectionBinding extends HomeOffPremBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    // Bits of the bindings that still have to be refreshed
    public long dirtyFlags;

    static {
        // There are five slots: the root is 0, the greeting view is 1, the two included layouts
        // are 2 and 3 (attached under the root), and slot 4 is found by its id.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"item_include_surgical_appointment", "item_include_bed_side"}, new int[]{2, 3}, new int[]{R.layout.item_include_surgical_appointment, R.layout.item_include_bed_side});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.welcome_textview_bedside, 4);
    }

    public GreetingSectionBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public GreetingSectionBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 2 passed to super is the number of observed fields, one per included binding,
        // reported as field ids 0 and 1.
        super(dataBindingComponent, view, 2, (GreetingTextView) objArr[1], (ItineraryBedsideBinding) objArr[3], (AppointmentItineraryBinding) objArr[2], (TextView) objArr[4]);
        this.dirtyFlags = -1L;
        this.greetingView.setTag(null);
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.bedsideBinding);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Only field id 0 (a whole-binding change) is handled, and returning true makes the caller
     * request a rebind. Bits 1 and 2 lie outside the masks executeBindings tests, so they schedule
     * a pass without re-deriving this section's values.
     */
    public final boolean onChangeBedSideInclude(ItineraryBedsideBinding itineraryBedsideBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeSurgicalAppointmentInclude(AppointmentItineraryBinding appointmentItineraryBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        boolean z;
        Appointment2 appointment2;
        BedsideModel bedsideModel;
        String str;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DashboardUiModel.OffPremBedsideUiModel offPremBedsideUiModel = this.mItemState;
        HomeViewModel homeViewModel = this.mViewModel;
        SurgicalProcedureRcCard surgicalProcedureRcCard = null;
        // Mask 20 is bit 4 (item set) or bit 16 (full refresh). For example, after setItem alone j
        // is 4 and j & 20 is 4, so the model values are read.
        if ((j & 20) != 0) {
            boolean z2 = false;
            if (offPremBedsideUiModel != null) {
                appointment2 = offPremBedsideUiModel.getAppointment();
                SurgicalProcedureRcCard surgicalProcedureRcCard2 = offPremBedsideUiModel.getSurgicalProcedureRcCard();
                str = offPremBedsideUiModel.getGreeting();
                bedsideModel = offPremBedsideUiModel.getBedsideModel();
                surgicalProcedureRcCard = surgicalProcedureRcCard2;
            } else {
                appointment2 = null;
                bedsideModel = null;
                str = null;
            }
            // With a null model or no surgical card, z stays false and the bedsideBinding root is
            // set to gone below.
            if (surgicalProcedureRcCard != null) {
                z2 = surgicalProcedureRcCard.isSurgicalProcedureRcCardVisible();
            }
            z = z2;
        } else {
            appointment2 = null;
            bedsideModel = null;
            str = null;
            z = false;
        }
        // Mask 24 is bit 8 (view model set) or bit 16, so a new view model reaches both included
        // bindings without re-reading the item.
        long j2 = j & 24;
        if ((j & 20) != 0) {
            TextViewBindingAdapter.setText(this.greetingView, str);
            this.headerBinding.setBedside(bedsideModel);
            this.bedsideBinding.setPromotedAppointment(appointment2);
            // The surgical card is passed on even when its layout is hidden, so the included
            // binding always holds the current value.
            this.bedsideBinding.setSurgicalProcedureModel(surgicalProcedureRcCard);
            ViewBindingsKt.setVisibleOrGone(this.bedsideBinding.getRoot(), z);
        }
        if (j2 != 0) {
            this.headerBinding.setViewModel(homeViewModel);
            this.bedsideBinding.setViewModel(homeViewModel);
        }
        // Running the included bindings here applies the values just set on them within this same
        // pass.
        ViewDataBinding.executeBindingsOn(this.bedsideBinding);
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending work for this one.
        if (this.bedsideBinding.hasPendingBindings() || this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 16 passes both mask 20 and mask 24, and both
            // included bindings are invalidated so they refresh fully too.
            this.dirtyFlags = 16L;
        }
        this.bedsideBinding.invalidateAll();
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Field id 1 goes to the AppointmentItineraryBinding handler and field id 0 to the
        // ItineraryBedsideBinding handler; any other id returns false.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            return onChangeSurgicalAppointmentInclude((AppointmentItineraryBinding) obj, i2);
        }
        return onChangeBedSideInclude((ItineraryBedsideBinding) obj, i2);
    }

    public void setItem(@Nullable DashboardUiModel.OffPremBedsideUiModel offPremBedsideUiModel) {
        this.mItemState = offPremBedsideUiModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed down, so both included bindings use the same owner as this
        // one.
        this.bedsideBinding.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Variable id 134 sets the item and id 282 sets the view model; any other id returns
        // false.
        if (134 == i) {
            setItem((DashboardUiModel.OffPremBedsideUiModel) obj);
        } else if (282 != i) {
            return false;
        } else {
            setViewModel((HomeViewModel) obj);
        }
        return true;
    }

    public void setViewModel(@Nullable HomeViewModel homeViewModel) {
        this.mViewModel = homeViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }
}
