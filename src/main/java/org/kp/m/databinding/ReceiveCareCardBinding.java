/*
 * Binds the home itinerary card for a promoted appointment: the count, the date and time text and
 * a click on the whole card. Each bound setter stores its value, sets a bit in dirtyFlags and
 * requests a rebind, and executeBindings takes and clears the bits and recomputes only the
 * affected views. The date and time text is built by ItineraryBindingAdapters from the count,
 * time, itinerary content and the within-half-hour flag. Clicks pass through a ClickCallback to
 * _internalCallbackOnClick, which forwards the current values to the view model.
 */
package org.kp.m.databinding;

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

import org.kp.app.R;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.mobile.core.aem.ItineraryContent;
import org.kp.m.core.textresource.TextResource;
import org.kp.m.appts.data.model.Appointment2;
import org.kp.m.dashboard.itinerary.view.ItineraryBindingAdapters;
import org.kp.m.dashboard.viewmodel.HomeViewModel;
import org.kp.m.generated.callback.ClickCallback;

public class ReceiveCareCardBinding extends HomeAppointmentBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.appointment_todo_text, 3);
        viewsWithIds.put(R.id.appointment_right_arrow_imageview, 4);
    }

    @Nullable
    public final View.OnClickListener clickCallback;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 count, 0x4 promoted appointment, 0x8 itinerary content, 0x10 within-half-hour
     * flag, 0x20 view model, 0x40 full rebind; 0x2 is never set in this class.
     */
    public long dirtyFlags = -1L;

    public ReceiveCareCardBinding(@Nullable DataBindingComponent rootBindingComponent, @NonNull View root) {
        this(rootBindingComponent, root, ViewDataBinding.mapBindings(rootBindingComponent, root, 5,
                ReceiveCareCardBinding.includedLayouts, ReceiveCareCardBinding.viewsWithIds));
    }

    public ReceiveCareCardBinding(DataBindingComponent rootBindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable is registered, so onFieldChange has nothing to
        // handle.
        super(rootBindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[4],
                (TextView) bindings[1], (TextView) bindings[3]);
        this.titleView.setTag(null);
        this.dateView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 lies in every mask in executeBindings, so the next pass rewrites every view and
            // reattaches the click listener.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean returnCondition = true;
        if (52 == variableId) {
            setCount((String) variable);
        } else if (253 == variableId) {
            setSubText((TextResource) variable);
        } else if (212 == variableId) {
            setPromotedAppointment((Appointment2) variable);
        } else if (13 == variableId) {
            setAppointmentAemContent((ItineraryContent) variable);
        } else if (18 == variableId) {
            setApptWithinHalfHour((Boolean) variable);
        } else if (282 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else {
            returnCondition = false;
        }
        return returnCondition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCount(@Nullable String count) {
        this.count = count;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setAppointmentAemContent(@Nullable ItineraryContent appointmentAemContent) {
        this.appointmentAemContent = appointmentAemContent;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    public void setPromotedAppointment(@Nullable Appointment2 promotedAppointment) {
        this.promotedAppointment = promotedAppointment;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }

    public void setSubText(@Nullable TextResource textResource) {
        // Stores the value only: it sets no dirty bit and requests no rebind, and executeBindings
        // does not read it.
        this.textResource = textResource;
    }

    @Override
    public void setApptWithinHalfHour(@Nullable Boolean apptWithinHalfHour) {
        this.apptWithinHalfHour = apptWithinHalfHour;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String count = this.count;
        final Appointment2 promotedAppointment = this.promotedAppointment;
        final ItineraryContent appointmentAemContent = this.appointmentAemContent;
        final Boolean apptWithinHalfHour = this.apptWithinHalfHour;
        // 0x5d combines count, appointment, content, flag and full rebind, so a view model change
        // (0x20) alone touches no view; setCount alone gives 0x1, which passes 0x41 and 0x5d but
        // not 0x50, so the title text and card text are rewritten while the title's visibility is
        // left unchanged.
        long dirtyFlagsAndFlags = dirtyFlags & 0x5dL;
        String time = null;
        boolean notVisible = false, canShow = false;
        if (dirtyFlagsAndFlags != 0) {
            if (promotedAppointment != null) {
                time = promotedAppointment.getTime();
            }
            // A null flag unboxes to false, so canShow is false and notVisible is true until the
            // flag is set.
            canShow = safeUnbox(apptWithinHalfHour);
            if ((dirtyFlags & 0x50L) != 0) {
                notVisible = !canShow;
            }
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, count);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The value passed is true when the appointment is not within half an hour.
            ViewBindingsKt.setVisibleOrGone(this.titleView, notVisible);
        }
        if (dirtyFlagsAndFlags != 0) {
            // dateView and timeView are both handed to the adapter, so their text is set in one
            // call from the same inputs.
            ItineraryBindingAdapters.setReceiveCareCardText(this.dateView, canShow, this.timeView, count, time, appointmentAemContent);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.rootLayout.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View v) {
        // Values are read when the click happens, not captured at bind time, so the click reports
        // the latest state even before a pending rebind runs.
        final Appointment2 promotedAppointment = this.promotedAppointment;
        final String count = this.count;
        final Boolean apptWithinHalfHour = this.apptWithinHalfHour;
        final HomeViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {
            // count must be a decimal integer string here, because Integer.valueOf throws
            // NumberFormatException for anything else, null included.
            viewModel.onItineraryClicked(Integer.valueOf(count), promotedAppointment, apptWithinHalfHour);
        }
    }

}
