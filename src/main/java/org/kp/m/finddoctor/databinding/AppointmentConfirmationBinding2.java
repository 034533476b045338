/*
 * Binds the appointment confirmation screen: a view state supplies page text for the title view
 * and confirm button, and a view model receives the taps on those two views. setState and
 * setViewModel store their object, mark a dirty bit and request a rebind. executeBindings later
 * reads and clears the bits under a lock and pushes text, content descriptions and click listeners
 * to the views. The included layout in slot 3 is a contained binding that gets the same view state
 * and lifecycle owner, is invalidated and rebound with this one, and counts toward
 * hasPendingBindings.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.mobile.core.aem.AemConfirmationPage;
import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.AppointmentConfirmationViewModel;
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.AppointmentConfirmationViewState;
import org.kp.m.finddoctor.generated.callback.ViewClickListener;

/**
 * The inherited field named viewModel holds the AppointmentConfirmationViewState, and
 * itemViewModel holds the AppointmentConfirmationViewModel; executeBindings and the click handler
 * both depend on that pairing.
 */
public class AppointmentConfirmationBinding2 extends AppointmentConfirmationBinding implements ViewClickListener.ViewClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final View.OnClickListener addToCalendarClickListener;
    @NonNull
    public final View.OnClickListener doneClickListener;
    /**
     * Bit set of pending work: 1 when the included binding reports a change, 2 after setState, 4
     * after setViewModel, 8 after invalidateAll; read and written only inside synchronized (this).
     */
    public long mDirtyFlags;

    static {
        // Six binding slots; the root in slot 0 contains the
        // include_header_appointment_confirmation layout, whose binding lands in slot 3.
        final ViewDataBinding.IncludedLayouts includedLayouts2 = new ViewDataBinding
            .IncludedLayouts(6);
        includedLayouts = includedLayouts2;
        final String[] array = new String[1];
        array[0] = "include_header_appointment_confirmation";
        final int[] array2 = new int[1];
        array2[0] = 3;
        final int[] array3 = new int[1];
        array3[0] = R.layout.include_header_appointment_confirmation;
        includedLayouts2.setIncludes(0, array, array2, array3);
        // Views that have ids but no expressions take slots 4 and 5, so mapBindings can still hand
        // them to the constructor.
        viewIdMap = new SparseIntArray();
        AppointmentConfirmationBinding2.viewIdMap.put(R.id.detail_list_recyclerview, 4);
        AppointmentConfirmationBinding2.viewIdMap.put(R.id.footer_view, 5);
    }

    public AppointmentConfirmationBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the view tree and returns the six-slot array that the other
        // constructor casts by index.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, AppointmentConfirmationBinding2.includedLayouts, AppointmentConfirmationBinding2.viewIdMap));
    }

    public AppointmentConfirmationBinding2(DataBindingComponent dataBindingComponent, View view, Object[] array) {
        // The 1 passed to super is the count of observed local fields; field 0 is the included
        // binding that onFieldChange handles.
        super(dataBindingComponent, view, 1, (TextView) array[1], (RecyclerView) array[4], (AppCompatButton) array[2], (View) array[5], (AppointmentConfirmationStateBinding) array[3]);
        this.mDirtyFlags = -1L;
        titleView.setTag(null);
        confirmButton.setTag(null);
        // Makes this binding the container of the included binding, so the child's rebind requests
        // are routed through this one.
        setContainedBinding(footerView);
        final ConstraintLayout constraintLayout = (ConstraintLayout) array[0];
        mboundView0 = constraintLayout;
        mboundView0.setTag(null);
        this.setRootTag(view);
        // Each listener carries a fixed id that _internalCallbackOnClick switches on: 1 goes to
        // the title view and 2 to the confirm button in executeBindings.
        addToCalendarClickListener = new ViewClickListener((ViewClickListener.ViewClickHandler)this, 1);
        doneClickListener = new ViewClickListener((ViewClickListener.ViewClickHandler)this, 2);
        // Replaces the -1 set above with bit 8, so the first executeBindings sets the texts and
        // the listeners.
        this.invalidateAll();
    }

    /**
     * Only a whole-object change (_all) of the included binding marks bit 1; the true result lets
     * the base class schedule a rebind, while any other field id returns false.
     */
    public final boolean onChangeHeaderBinding(final AppointmentConfirmationStateBinding binding, final int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock keeps any bit set during the pass for
            // the next pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String s = null;
        String calendarTitle = null;
        String doneButtonAda = null;
        String addToCalendarAda = null;
        final AppointmentConfirmationViewState viewModel = super.viewModel;
        // 0xA is bits 2 and 8, a new view state or a full invalidation; for example, after only
        // setState the flags are 2, so texts refresh but the listener block (bit 8) is skipped.
        if ((mDirtyFlags & 0xA) != 0x0L) {
            AemConfirmationPage aemConfirmationPage;
            if (viewModel != null) {
                aemConfirmationPage = viewModel.getAemConfirmationPage();
            }
            else {
                aemConfirmationPage = null;
            }
            // A null view state or page leaves all four strings null, which clears the texts and
            // content descriptions below.
            if (aemConfirmationPage != null) {
                s = aemConfirmationPage.getButtonTitle();
                addToCalendarAda = aemConfirmationPage.getAddToCalenderAda();
                doneButtonAda = aemConfirmationPage.getDoneButtonAda();
                calendarTitle = aemConfirmationPage.getCalendarTitle();
            }
        }
        if ((mDirtyFlags & 0xA) != 0x0L) {
            // Content descriptions are set only when the build SDK level reported by
            // ViewDataBinding is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                titleView.setContentDescription((CharSequence)addToCalendarAda);
                confirmButton.setContentDescription((CharSequence)doneButtonAda);
            }
            TextViewBindingAdapter.setText((TextView)titleView, (CharSequence)calendarTitle);
            TextViewBindingAdapter.setText((TextView)confirmButton, (CharSequence)s);
            // The included binding receives the same view state object, null included.
            footerView.setState(viewModel);
        }
        // The listeners depend on no variable, so they are attached only on a full invalidation.
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            titleView.setOnClickListener(this.addToCalendarClickListener);
            confirmButton.setOnClickListener(this.doneClickListener);
        }
        // Runs the included binding's pending work in this same pass, after its state has been
        // set.
        ViewDataBinding.executeBindingsOn(footerView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.footerView.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 8 alone is inside both masks that executeBindings
            // tests, so nothing is lost.
            this.mDirtyFlags = 8L;
        }
        this.footerView.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Local field 0 is the only observed field; any other id returns false.
        if (n != 0) {
            return false;
        }
        return this.onChangeHeaderBinding((AppointmentConfirmationStateBinding)o, n2);
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.footerView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Stores the state in the inherited viewModel field, marks bit 2, tells property listeners
     * about the state variable and schedules a rebind.
     */
    public void setState(@Nullable final AppointmentConfirmationViewState viewState) {
        viewModel = viewState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.state);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Returns true only for the state and viewModel ids; a non-null value of the wrong type
        // fails its cast with ClassCastException.
        if (BindingVariables.state == n) {
            setState((AppointmentConfirmationViewState)o);
        }
        else {
            if (BindingVariables.viewModel != n) {
                return false;
            }
            setViewModel((AppointmentConfirmationViewModel)o);
        }
        return true;
    }

    /**
     * Bit 4 is tested by no block in executeBindings; the new view model takes effect because the
     * click handler reads itemViewModel when each tap arrives.
     */
    public void setViewModel(@Nullable final AppointmentConfirmationViewModel itemViewModel) {
        this.itemViewModel = itemViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(final int n, final View view) {
        boolean b = false;
        // Id 1 calls onTapOfAddToCalendar with the state's care team member item only when both
        // itemViewModel and the view state are non-null; id 2 calls onTapOfDone when itemViewModel
        // is non-null; any other id does nothing.
        handleClick: {
            if (n != 1) {
                if (n == 2) {
                    final AppointmentConfirmationViewModel itemViewModel = this.itemViewModel;
                    if (itemViewModel != null) {
                        b = true;
                    }
                    if (b) {
                        itemViewModel.onTapOfDone();
                    }
                }
            }
            else {
                final AppointmentConfirmationViewModel itemViewModel2 = this.itemViewModel;
                final AppointmentConfirmationViewState viewState = super.viewModel;
                if (itemViewModel2 != null) {
                    b = true;
                }
                if (!b) {
                    // Without a view model it leaves before the view state is checked.
                    break handleClick;
                }
                if (viewState != null) {
                    b = true;
                }
                else {
                    b = false;
                }
                if (b) {
                    itemViewModel2.onTapOfAddToCalendar(viewState.getCareTeamMemberItem());
                    return;
                }
            }
        }
    }
}
