/*
 * Binds an appointment-reminder row: the item state supplies a reminder time and two titles from
 * its confirmation-page content, and a tap on the edit-title text forwards to the view model.
 * Setters record which input changed as a bit in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits and writes only the affected values to the views. The view
 * model is read only when the click callback runs, so setting it raises a bit that changes nothing
 * on screen.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.aem.AemConfirmationPage;
import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.AppointmentConfirmationViewModel;
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate.AppointmentRemainderItemState;
import org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters;
import org.kp.m.finddoctor.generated.callback.ViewClickListener;
import org.kp.m.finddoctor.presentation.view.CircleImageView;

public class AppointmentConfirmationReminderBindingImpl extends ConfirmationAppointmentReminderBinding implements ViewClickListener.ViewClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views found without a binding tag to their slots in the bindings array;
     * slots 4 and 5 are the image and the divider passed to the superclass constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appointment_remainder_image_view, 4);
        sViewsWithIds.put(R.id.name_divider_view, 5);
    }

    /**
     * Bit set of pending changes: 0x1 item state, 0x2 view model, 0x4 full refresh. It starts as
     * -1 (every bit), but the constructor's invalidateAll replaces that with 0x4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener clickListener;

    public AppointmentConfirmationReminderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the six views (slots 0 to 5) from the root's binding tags and the id table,
        // then delegates to the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public AppointmentConfirmationReminderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CircleImageView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (View) bindings[5]
        );
        // Clears the binding tags that mapBindings used to locate these views, now that they are
        // held in fields.
        this.nameText.setTag(null);
        this.specialtyText.setTag(null);
        this.distanceText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to _internalCallbackOnClick; this layout has one click
        // source, so that method does not check it.
        clickListener = new ViewClickListener(this, 1);
        // Queues the first bind, which also attaches the click listener because the 0x4 bit is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: any pending bits are replaced by the full-refresh bit,
            // which both the 0x5 and 0x4 checks in executeBindings accept.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x2, which executeBindings never acts on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for variable ids this layout does not declare, so the caller can tell the
        // variable was not taken.
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setState((AppointmentRemainderItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((AppointmentConfirmationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setState(@Nullable AppointmentRemainderItemState itemState) {
        this.itemState = itemState;
        synchronized (this) {
            // OR keeps bits from other setters that ran before the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AppointmentConfirmationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            // Reading and zeroing the flags under the lock means a setter that runs during this
            // pass raises fresh bits for a later pass instead of having them cleared here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppointmentRemainderItemState itemState = this.itemState;
        String itemStateAemConfirmationPageEditReminderTitle = null;
        String itemStateAemConfirmationPageReminderTitle = null;
        AemConfirmationPage itemStateAemConfirmationPage = null;
        String itemStateReminderTime = null;

        // 0x5 covers an item-state change or a full refresh. After only setState the flags are
        // 0x1: 0x1 & 0x5 = 1, so the texts rebind, while 0x1 & 0x4 = 0 leaves the listener alone.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null item state, or a null confirmation page, the values stay null and the
            // affected texts are set to null.
            if (itemState != null) {
                // read itemState.getAemConfirmationPage()
                itemStateAemConfirmationPage = itemState.getAemConfirmationPage();
                // read itemState.getReminderTime()
                itemStateReminderTime = itemState.getReminderTime();
            }
            if (itemStateAemConfirmationPage != null) {
                // read itemState.getAemConfirmationPage().getEditReminderTitle()
                itemStateAemConfirmationPageEditReminderTitle = itemStateAemConfirmationPage.getEditReminderTitle();
                // read itemState.getAemConfirmationPage().getReminderTitle()
                itemStateAemConfirmationPageReminderTitle = itemStateAemConfirmationPage.getReminderTitle();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, itemStateReminderTime);
            TextViewBindingAdapter.setText(this.specialtyText, itemStateAemConfirmationPageReminderTitle);
            TextViewBindingAdapter.setText(this.distanceText, itemStateAemConfirmationPageEditReminderTitle);
            // Runs after setText and receives the same edit-title string just written to
            // distanceText.
            CareTeamBindingAdapters.addUnderLine(this.distanceText, itemStateAemConfirmationPageEditReminderTitle);
        }
        // The listener depends on no variable, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.distanceText.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        AppointmentConfirmationViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;


        // The view model is copied into a local before the null check, so a concurrent
        // setViewModel cannot swap it between the check and the call; a tap with no view model
        // does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onTapOfAppointmentReminder();
        }
    }
}
