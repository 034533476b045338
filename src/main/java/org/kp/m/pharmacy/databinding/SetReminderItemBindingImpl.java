/*
 * Concrete data binding for a reminder schedule row. It pulls seven views from the inflated
 * layout, then on each rebind copies text, accessibility descriptions, visibility, background and
 * checked state onto them from a ReminderScheduleItemState and a SetReminderViewModel.
 * setItemState and setViewModel, or setVariable dispatching to them, record a dirty bit and
 * request a rebind. executeBindings later consumes those bits and touches only the views each bit
 * affects. The click listener placed on timeText is built with this object as its handler, and
 * _internalCallbackOnClick forwards the current schedule id and prescription details to the view
 * model.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.generated.callback.ClickCallback;

public class SetReminderItemBindingImpl extends ReminderScheduleViewTypeBinding implements ClickCallback.ClickHandler {

    /**
     * Both are null because there are no included layouts and no views found by id alone, so
     * mapBindings locates each view by its binding tag.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback1;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4, the
     * full-rebind bit.
     */
    public long mDirtyFlags = -1L;


    public SetReminderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public SetReminderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven slots, 0 to 6, with slot 0 the root ConstraintLayout. The rest go to the
        // superclass in its parameter order, so slot 5 comes first and slot 1 fourth. Each cast
        // must match the view type in its slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (android.view.View) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        // Each tag is cleared once mapBindings has found its view, and setRootTag then tags the
        // root with this binding so it can be retrieved from the root view.
        this.titleText.setTag(null);
        this.divider.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scheduleText.setTag(null);
        this.scheduleCheckBox.setTag(null);
        this.timeText.setTag(null);
        this.summaryText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending 0x1 or 0x2 bit is replaced. Nothing is lost,
            // because 0x4 falls inside both the 0x5 and 0x7 masks and every branch of
            // executeBindings runs.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an unknown BR id so the caller can tell the variable does not belong
        // to this layout. A known id with an object of the wrong type fails with
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.pharmacy.setreminder.viewmodel.itemstate.ReminderScheduleItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.pharmacy.setreminder.viewmodel.SetReminderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable org.kp.m.pharmacy.setreminder.viewmodel.itemstate.ReminderScheduleItemState ItemState) {
        // The field is written before the dirty bit is set, so the rebind requested below reads
        // the new state. Bit 0x1 makes executeBindings refresh texts, descriptions, visibility,
        // background and the checkbox, but not the click listener.
        this.itemState = ItemState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.pharmacy.setreminder.viewmodel.SetReminderViewModel ViewModel) {
        // Bit 0x2 alone only recomputes the checked state. executeBindings skips the 0x5 block,
        // yet still reads scheduleId from itemState and asks the view model through getIsChecked.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the superclass was given a local field count
        // of 0. Changes made inside itemState or viewModel therefore show up only after a setter
        // or invalidateAll runs again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, then bound outside it, so a setter
            // called during binding sets a fresh bit and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.pharmacy.setreminder.viewmodel.itemstate.ReminderScheduleItemState itemState = this.itemState;
        org.kp.m.pharmacy.setreminder.viewmodel.SetReminderViewModel viewModel = this.viewModel;

        boolean divider1and2DividerVisibility = false;
        boolean descriptionVisibleOrGone = false;
        int constraintLayoutBackgroundDrawable = 0;
        java.lang.String label = null;
        java.lang.String labelAda = null;
        java.lang.String descriptionAda = null;
        java.lang.String timeString = null;
        java.lang.String scheduleId = null;
        boolean isChecked = false;
        boolean timeVisibility = false;
        java.lang.String dayOfWeekTimeAda = null;
        java.lang.String dayOfweekTime = null;
        java.lang.String prescriptionInfoAda = null;
        boolean prescriptionInfoVisibleOrGone = false;
        java.lang.String descriptionTitle = null;
        java.lang.String prescriptionInfo = null;
        java.lang.String dayOfWeekInfoExpandAda = null;

        // 0x7 covers all three bits; the inner 0x5 check (itemState or full rebind) guards the
        // reads that only itemState feeds.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {
                java.lang.Boolean itemStateDividerVisibility = null;
                java.lang.Boolean itemStateShowTime = null;
                java.lang.Boolean itemStateShowDescription = null;
                java.lang.Integer itemStateBackground = null;
                java.lang.Boolean itemStateShowPrescriptionInfo = null;

                if (itemState != null) {
                    // read itemState.descriptionAda
                    descriptionAda = itemState.getDescriptionAda();
                    // read itemState.label
                    label = itemState.getLabel();
                    // read itemState.updateTextAda
                    dayOfWeekInfoExpandAda = itemState.getUpdateTextAda();
                    // read itemState.dividerVisibility
                    itemStateDividerVisibility = itemState.getDividerVisibility();
                    // read itemState.timeAda
                    dayOfWeekTimeAda = itemState.getTimeAda();
                    // read itemState.time
                    timeString = itemState.getTime();
                    // read itemState.showTime
                    itemStateShowTime = itemState.getShowTime();
                    // read itemState.prescriptionInfo
                    prescriptionInfo = itemState.getPrescriptionInfo();
                    // read itemState.updateText
                    dayOfweekTime = itemState.getUpdateText();
                    // read itemState.description
                    descriptionTitle = itemState.getDescription();
                    // read itemState.prescriptionInfoAda
                    prescriptionInfoAda = itemState.getPrescriptionInfoAda();
                    // read itemState.showDescription
                    itemStateShowDescription = itemState.getShowDescription();
                    // read itemState.labelAda
                    labelAda = itemState.getLabelAda();
                    // read itemState.background
                    itemStateBackground = itemState.getBackground();
                    // read itemState.showPrescriptionInfo
                    itemStateShowPrescriptionInfo = itemState.getShowPrescriptionInfo();
                }

                // safeUnbox turns a null Boolean into false and a null Integer into 0, so with no
                // itemState every visibility flag becomes false and the background value is 0.
                divider1and2DividerVisibility = androidx.databinding.ViewDataBinding.safeUnbox(itemStateDividerVisibility);
                timeVisibility = androidx.databinding.ViewDataBinding.safeUnbox(itemStateShowTime);
                descriptionVisibleOrGone = androidx.databinding.ViewDataBinding.safeUnbox(itemStateShowDescription);
                constraintLayoutBackgroundDrawable = androidx.databinding.ViewDataBinding.safeUnbox(itemStateBackground);
                prescriptionInfoVisibleOrGone = androidx.databinding.ViewDataBinding.safeUnbox(itemStateShowPrescriptionInfo);
            }

            if (itemState != null) {
                // read itemState.scheduleId
                scheduleId = itemState.getScheduleId();
            }

            // read viewModel.getIsChecked(itemState.scheduleId)
            isChecked = (viewModel != null) ? viewModel.getIsChecked(scheduleId) : false;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // setContentDescription needs API level 4 or higher; below that the descriptions are
            // skipped and only text, visibility and background are bound.
            if (getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(descriptionAda);
                this.scheduleText.setContentDescription(prescriptionInfoAda);
                this.scheduleCheckBox.setContentDescription(labelAda);
                this.timeText.setContentDescription(dayOfWeekInfoExpandAda);
                this.summaryText.setContentDescription(dayOfWeekTimeAda);
            }
            TextViewBindingAdapter.setText(this.titleText, descriptionTitle);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.titleText, descriptionVisibleOrGone);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.divider, divider1and2DividerVisibility);
            org.kp.mobile.core.ViewBindingsKt.setBackgroundDrawable(this.mboundView0, constraintLayoutBackgroundDrawable);
            TextViewBindingAdapter.setText(this.scheduleText, prescriptionInfo);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.scheduleText, prescriptionInfoVisibleOrGone);
            TextViewBindingAdapter.setText(this.scheduleCheckBox, label);
            TextViewBindingAdapter.setText(this.timeText, dayOfweekTime);
            TextViewBindingAdapter.setText(this.summaryText, timeString);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.summaryText, timeVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.scheduleCheckBox.setChecked(isChecked);
        }
        // Only the full-rebind bit attaches the listener; mCallback1 never changes, so doing it
        // after construction or invalidateAll is enough.
        if ((dirtyFlags & 0x4L) != 0) {
            this.timeText.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Reads the fields at click time rather than bind time, so it acts on whatever item state
        // and view model are current, and the click does nothing if either is null. sourceId is
        // not checked, as mCallback1 with id 1 is the only callback.
        org.kp.m.pharmacy.setreminder.viewmodel.itemstate.ReminderScheduleItemState itemState = this.itemState;
        org.kp.m.pharmacy.setreminder.viewmodel.SetReminderViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // itemState != null
        boolean itemStateJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        itemStateJavaLangObjectNull = (itemState) != (null);
        if (viewModelJavaLangObjectNull) {
            if (itemStateJavaLangObjectNull) {
                viewModel.onUpdateClicked(itemState.getScheduleId(), itemState.getPrescriptionDetails());
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
