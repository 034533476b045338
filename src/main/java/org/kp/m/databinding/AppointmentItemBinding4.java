/*
 * Binds one appointment card on the home list to an AppointmentUiModel and forwards taps on the
 * card to a HomeViewModel. Each setter stores its value, ORs a bit into dirtyFlags and asks for a
 * rebind. executeBindings later takes those bits and writes only the views whose inputs changed.
 * An included status binding (headerView) shares the card's item, lifecycle owner and pending
 * state. The card's click listener reads the current item and view model at tap time, so it is set
 * once and never rebuilt.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import org.kp.m.appts.appointmentlist.view.AppointmentBindingAdapters;
import org.kp.m.dashboard.view.DashboardBindingAdapters;
import org.kp.m.dashboard.viewmodel.DashboardUiModel.AppointmentUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;
import org.kp.m.appts.data.model.Appointment2;
import org.kp.m.generated.callback.ClickCallback;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.view.viewholder.ViewType;
import org.kp.m.widget.FlowLayout;

public class AppointmentItemBinding4 extends HomeAppointmentBinding2 implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills 10 slots: slot 0 is the root, slot 7 is the included status layout
        // placed under slot 0, and slots 8 and 9 are views found only by their ids (right_arrow
        // and separator).
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"include_home_appointment_item_status"}, new int[] {7}, new int[] {org.kp.app.R.layout.include_home_appointment_item_status});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.kp.app.R.id.right_arrow, 8);
        sViewsWithIds.put(org.kp.app.R.id.separator, 9);
    }

    /**
     * Single listener built with source id 1; it routes every click into _internalCallbackOnClick
     * on this binding.
     */
    @Nullable
    public final View.OnClickListener appointmentClickListener;

    /**
     * Bits: 0x1 the included status binding changed, 0x2 appointment item set, 0x4 view model set,
     * 0x8 full invalidate. It starts at -1 but the constructor's invalidateAll replaces it with
     * 0x8.
     */
    public long dirtyFlags = -1L;
    public AppointmentItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public AppointmentItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the count of locally observed fields; that single field, id 0, is the
        // included status binding handled in onFieldChange.
        super(bindingComponent, root, 1, (AppointmentItemBinding2) bindings[7], (AppCompatTextView) bindings[3], (FlowLayout) bindings[6], (TextView) bindings[5], (View) bindings[2], (ImageButton) bindings[8], (ConstraintLayout) bindings[0], (View) bindings[9], (TextView) bindings[4], (AppCompatImageView) bindings[1]);
        // Registers the include as a child so it is rebound together with this binding.
        setContainedBinding(this.headerView);
        // Clears the tags mapBindings used to find these views, now that they are held in fields.
        this.titleText.setTag(null);
        this.flowLayout.setTag(null);
        this.textView.setTag(null);
        this.separator.setTag(null);
        this.layout.setTag(null);
        this.descriptionText.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        appointmentClickListener = new org.kp.m.generated.callback.ClickCallback(this, 1);
        // Forces the first binding pass, which also attaches the click listener under bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 alone is enough: it overlaps both the 0xa mask for view data and the 0x8
                // mask for the listener, so one pass rewrites everything.
                dirtyFlags = 8;
        }
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The card counts as pending while the included status binding still has work, even if
        // this binding's own flags are clear.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only these two variable ids are accepted; any other id returns false so the caller
            // knows the variable is not part of this layout.
            if (15 == variableId) {
                setAppointmentItem((AppointmentUiModel) variable);
            }
            else if (282 == variableId) {
                setViewModel((HomeViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setAppointmentItem(@Nullable AppointmentUiModel AppointmentItem) {
        // The item is kept in mClickHandler, which executeBindings and the click callback both
        // read.
        this.mClickHandler = AppointmentItem;
        synchronized (this) {
            // Example: with flags at 0, this gives 0x2, and 0x2 & 0xa is nonzero, so the next pass
            // rewrites the card's text, icon and proxy labels.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setViewModel(@Nullable HomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x4 is in neither mask of executeBindings, so setting the view model updates no
            // view; it is only read when the card is tapped.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included status binding observes with the same lifecycle.
        headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one registered, so every other id falls through to
                // false.
                return onIncludeStatusChanged((AppointmentItemBinding2) object, fieldId);
        }
        return false;
    }
    public final boolean onIncludeStatusChanged(AppointmentItemBinding2 HomeAppointmentItemStatus, int fieldId) {
        // field id 0 stands for a change of any property
        if (fieldId == 0) {
            synchronized (this) {
                    // Only marks 0x1; the include rebinds itself through executeBindingsOn at the
                    // end of each pass.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the flags under the lock, so a setter running during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AppointmentUiModel clickHandler = this.mClickHandler;
        int clickHandlerProxyContentDescription = 0;
        int clickHandlerAppointmentIcon = 0;
        boolean clickHandlerAppointmentPreVisitSmartSurveyEnabled = false;
        boolean clickHandlerIsQuestionnaireEnabled = false;
        boolean clickHandlerCanConfirmAppointmentEnabled = false;
        boolean clickHandlerIsCheckInEntitled = false;
        int clickHandlerTitleStringRes = 0;
        Appointment2 clickHandlerAppointment = null;
        List<String> clickHandlerAppointmentProxyLabel = null;
        String cardContent = null;
        String clickHandlerTitle = null;
        String clickHandlerSubTitle = null;
        ViewType clickHandlerViewType = null;
        String clickHandlerDayOfWeek = null;

        // 0xa is item (0x2) or full invalidate (0x8). With a null item, every local keeps its
        // default (null, 0 or false) and those defaults are written to the views.
        if ((dirtyFlags & 0xaL) != 0) {

            if (clickHandler != null) {
                        // read clickHandler.appointment
                        clickHandlerAppointment = clickHandler.getAppointment();
                        // read clickHandler.proxyContentDescription
                        clickHandlerProxyContentDescription = clickHandler.getProxyContentDescription();
                        // read clickHandler.subTitle
                        clickHandlerSubTitle = clickHandler.getSubTitle();
                        // read clickHandler.viewType
                        clickHandlerViewType = clickHandler.getViewType();
                        // read clickHandler.isCheckInEntitled
                        clickHandlerIsCheckInEntitled = clickHandler.isCheckInEntitled();
                        // read clickHandler.dayOfWeek
                        clickHandlerDayOfWeek = clickHandler.getDayOfWeek();
                        // read clickHandler.isQuestionnaireEnabled
                        clickHandlerIsQuestionnaireEnabled = clickHandler.isQuestionnaireEnabled();
                        // read clickHandler.canConfirmAppointmentEnabled
                        clickHandlerCanConfirmAppointmentEnabled = clickHandler.getCanConfirmAppointmentEnabled();
                        // read clickHandler.titleStringRes
                        clickHandlerTitleStringRes = clickHandler.getTitleStringRes();
            }
                        // The nested appointment fields are read only when the item exists and has
                        // an appointment, so either missing level leaves icon, survey flag, proxy
                        // labels and title at their defaults.
                        if (clickHandlerAppointment != null) {
                            // read clickHandler.appointment.icon
                            clickHandlerAppointmentIcon = clickHandlerAppointment.getIcon();
                            // read clickHandler.appointment.preVisitSmartSurveyEnabled
                            clickHandlerAppointmentPreVisitSmartSurveyEnabled = clickHandlerAppointment.isPreVisitSmartSurveyEnabled();
                            // read clickHandler.appointment.proxyLabel
                            clickHandlerAppointmentProxyLabel = clickHandlerAppointment.getProxyLabel();
                            // read clickHandler.appointment.title
                            clickHandlerTitle = clickHandlerAppointment.getTitle();
                        }
                    // Content description for the subtitle view: the localized "appointment with"
                    // string followed by the subtitle.
                    cardContent = descriptionText.getResources().getString(org.kp.m.appts.R.string.appointment_with) + clickHandlerSubTitle;
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Hands the same item to the included status binding, which marks its own flags and
            // rebinds in executeBindingsOn below.
            this.headerView.setAppointmentItem(clickHandler);
            TextViewBindingAdapter.setText(this.titleText, clickHandlerDayOfWeek);
            // The proxy label list drives three adapters on the same flow layout: its visibility,
            // its accessibility text and the child views added for each label.
            ViewBindingsKt.setVisibleOrInvisible(this.flowLayout, clickHandlerAppointmentProxyLabel);
            DashboardBindingAdapters.proxyAppContentDescription(this.flowLayout, clickHandlerProxyContentDescription, clickHandlerViewType, clickHandlerAppointmentProxyLabel);
            DashboardBindingAdapters.addViews(this.flowLayout, clickHandlerAppointmentProxyLabel, null);
            ViewBindingsKt.setTextOrDefault(this.textView, clickHandlerTitleStringRes, clickHandlerTitle);
            // The separator and the image view are passed together with four flags from both the
            // item and its appointment, so one adapter decides the visibility of the pending
            // action.
            AppointmentBindingAdapters.setPendingActionVisibility(this.separator, clickHandlerAppointment, this.imageView, clickHandlerIsQuestionnaireEnabled, clickHandlerCanConfirmAppointmentEnabled, clickHandlerIsCheckInEntitled, clickHandlerAppointmentPreVisitSmartSurveyEnabled);
            TextViewBindingAdapter.setText(this.descriptionText, clickHandlerSubTitle);
            this.imageView.setImageResource(clickHandlerAppointmentIcon);
            // The content descriptions are written only when the SDK level check passes.
            if(getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(clickHandlerDayOfWeek);
                this.descriptionText.setContentDescription(cardContent);
            }
        }
        // Set only on a full invalidate; the listener itself looks up the latest item and view
        // model at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.layout.setOnClickListener(appointmentClickListener);
        }
        // Runs after this binding's views are written so the included status layout is brought up
        // to date in the same pass.
        executeBindingsOn(headerView);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // clickHandler
        AppointmentUiModel clickHandler = this.mClickHandler;
        // viewModel
        HomeViewModel viewModel = this.mViewModel;


        boolean viewModelJavaLangObjectNull = false;



        // A tap with no view model is ignored; the item may still be null and is passed through as
        // is.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onDataItemClick(clickHandler);
        }
    }
}
