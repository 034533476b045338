/*
 * Binds an appointment-detail layout to an NcalAppointmentDetailViewModel and a click handler,
 * keeping three included child bindings in step. Setters, include change callbacks and LiveData
 * change callbacks only set bits in dirtyFlags under a lock and request a rebind. executeBindings
 * takes and clears those bits, reads the current DetailsViewState from the view model's LiveData,
 * flattens it into locals with null-safe defaults, writes the views, and passes the view model and
 * listener on to the includes before running their bindings. Clicks arrive through ClickCallback
 * source ids in _internalCallbackOnClick, which reads the state at that moment and calls the view
 * model.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.ChipGroup;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.R;
import org.kp.m.appts.appointmentdetail.AppointmentDetailBindingAdaptersKt;
import org.kp.m.appts.appointmentdetail.base.view.BindingAdapters;
import org.kp.m.appts.appointmentdetail.ncal.ui.NCalAppointmentDetailView;
import org.kp.m.appts.appointmentdetail.ncal.ui.model.AddToCalendarModel;
import org.kp.m.appts.appointmentdetail.ncal.ui.model.AppointmentCheckInModel;
import org.kp.m.appts.appointmentdetail.ncal.ui.model.AppointmentDateModel;
import org.kp.m.appts.appointmentdetail.ncal.ui.model.DetailsViewState;
import org.kp.m.appts.appointmentdetail.ncal.ui.model.MemberInformationModel;
import org.kp.m.appts.appointmentdetail.ncal.ui.model.NCalAppointmentDetailsUiModel;
import org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.NcalAppointmentDetailViewModel;
import org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.NcalAppointmentQuestionnaireListModel;
import org.kp.m.appts.appointmentlist.view.AppointmentBindingAdapters;
import org.kp.m.appts.generated.callback.ClickCallback;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.textresource.TextResource;
import org.kp.m.core.textresource.TextResourceBindingsKt;

public class AppointmentDetailNcalBinding3 extends AppointmentDetailsBinding implements ClickCallback.ClickHandler {
    /**
     * Built in the static block: tells mapBindings which include layouts sit inside view slots 18
     * and 20 and which slots (36, 37, 38) receive their child bindings.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Views at slots 39 to 42 have ids but no bound expressions; mapBindings looks them up by id
     * so they still land in the view array.
     */
    public static final SparseIntArray viewsWithIds;
    // Dirty bits: 1 details include, 2 facility include, 4 info include, 8 details state,
    // 16 instruction click listener, 32 view model, 64 invalidate all.
    public long dirtyFlags;
    /**
     * Container at slot 18 that holds the facility-details include at slot 36.
     */
    public final ConstraintLayout facilityDetailsLayout;
    /**
     * Container at slot 20 holding the details and info includes at slots 37 and 38.
     */
    public final ConstraintLayout appointmentDetailsLayout;
    /**
     * Slot 30; executeBindings shows it only while ncalUxEnabled is true.
     */
    public final ConstraintLayout ncalUxLayout;
    /**
     * Each listener is a ClickCallback with a fixed source id set in the constructor, routing the
     * click into _internalCallbackOnClick; they are attached to views only on a full invalidate
     * (bit 64).
     */
    public final View.OnClickListener showHideTextClickListener;
    public final View.OnClickListener qualtricsSurveyClickListener;
    public final View.OnClickListener showHideIconClickListener;
    public final View.OnClickListener checkInIconClickListener;
    public final View.OnClickListener addToCalendarIconClickListener;
    public final View.OnClickListener addToCalendarTextClickListener;
    public final View.OnClickListener checkInButtonClickListener;
    public final View.OnClickListener homePageClickListener;
    public final View.OnClickListener addToCalendarButtonClickListener;

    /**
     * Resolves the layout into an array of 43 views, with child bindings for the three includes,
     * then hands it to the array constructor.
     */
    public AppointmentDetailNcalBinding3(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 43, includedLayouts, viewsWithIds));
    }

    public AppointmentDetailNcalBinding3(DataBindingComponent component, View view, Object[] objArr) {
        // The 4 is the count of observed local fields, matching ids 0 to 3 dispatched in
        // onFieldChange; the other arguments pick views and include bindings out of the mapped
        // array by slot index.
        super(component, view, 4, (ImageView) objArr[33], (TextView) objArr[34], (Button) objArr[29], (Button) objArr[24], (NcalAppointmentDetailBinding) objArr[37], (TextView) objArr[23], (CardView) objArr[19], (NcalAppointmentDetailsBinding) objArr[38], (AppBarLayout) objArr[25], (TextView) objArr[21], (TextView) objArr[22], (TextView) objArr[12], (CardView) objArr[10], (TextView) objArr[11], (TextView) objArr[9], (Button) objArr[28], (ChipGroup) objArr[27], (ImageView) objArr[35], (CollapsingToolbarLayout) objArr[26], (View) objArr[39], (CardView) objArr[17], (TextView) objArr[4], (TextView) objArr[41], (AppointmentDetailNcalBinding) objArr[36], (TextView) objArr[5], (CardView) objArr[1], (TextView) objArr[31], (TextView) objArr[8], (ImageView) objArr[6], (TextView) objArr[7], (RecyclerView) objArr[40], (CoordinatorLayout) objArr[0], (ImageView) objArr[16], (View) objArr[14], (TextView) objArr[15], (TextView) objArr[13], (Toolbar) objArr[42], (TextView) objArr[32], (ImageView) objArr[2], (TextView) objArr[3]);
        // Marks everything dirty until invalidateAll at the end replaces it with just bit 64.
        this.dirtyFlags = -1;
        // Clearing the tags removes the binding markers that mapBindings used to locate each view.
        this.appointmentDetailsIcon.setTag(null);
        this.appointmentDetailsTitle.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        // Registers the include as a child of this binding so its rebind requests go through this
        // one.
        setContainedBinding(this.footerInclude);
        this.detailText.setTag(null);
        this.detailCard.setTag(null);
        setContainedBinding(this.headerInclude);
        this.appBar.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.locationText.setTag(null);
        this.providerCard.setTag(null);
        this.providerNameText.setTag(null);
        this.providerRoleText.setTag(null);
        this.directionsButton.setTag(null);
        this.tagChipGroup.setTag(null);
        this.statusIcon.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.instructionsCard.setTag(null);
        this.instructionsTitle.setTag(null);
        // These three containers are not in the base class, so they are pulled from the array
        // here.
        this.facilityDetailsLayout = (ConstraintLayout) objArr[18];
        this.facilityDetailsLayout.setTag(null);
        this.appointmentDetailsLayout = (ConstraintLayout) objArr[20];
        this.appointmentDetailsLayout.setTag(null);
        this.ncalUxLayout = (ConstraintLayout) objArr[30];
        this.ncalUxLayout.setTag(null);
        setContainedBinding(this.summaryInclude);
        this.noteText.setTag(null);
        this.noteCard.setTag(null);
        this.cancelText.setTag(null);
        this.rescheduleText.setTag(null);
        this.closeIcon.setTag(null);
        this.hoursText.setTag(null);
        this.rootCoordinator.setTag(null);
        this.mapIcon.setTag(null);
        this.mapDivider.setTag(null);
        this.addressText.setTag(null);
        this.phoneText.setTag(null);
        this.titleText.setTag(null);
        this.shareIcon.setTag(null);
        this.shareText.setTag(null);
        setRootTag(view);
        // Source ids: 1 home page, 2 and 3 show/hide completed tasks, 4 survey, 5 and 9 check-in,
        // 6 to 8 add to calendar; the switch in _internalCallbackOnClick depends on these numbers.
        this.showHideTextClickListener = new ClickCallback(this, 2);
        this.qualtricsSurveyClickListener = new ClickCallback(this, 4);
        this.showHideIconClickListener = new ClickCallback(this, 3);
        this.checkInIconClickListener = new ClickCallback(this, 9);
        this.addToCalendarIconClickListener = new ClickCallback(this, 7);
        this.addToCalendarTextClickListener = new ClickCallback(this, 8);
        this.checkInButtonClickListener = new ClickCallback(this, 5);
        this.homePageClickListener = new ClickCallback(this, 1);
        this.addToCalendarButtonClickListener = new ClickCallback(this, 6);
        // Sets bit 64 so the first pass attaches listeners, reads the view state and pushes the
        // view model and listener into the includes.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        // Copying and zeroing under the lock means a change flagged while views are being written
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NCalAppointmentDetailView clickListener = this.instructionClickListener;
        NcalAppointmentDetailViewModel viewModel = this.appointmentDetailsViewModel;
        // Mask 0x50 is bits 16 and 64: the click listener was set, or everything was invalidated.
        // The mask has no sign bit, so listenerChanged is 0 or 1, never -1.
        long listenerFlags = 0x50L & flags;
        int listenerChanged = listenerFlags < 0L ? -1 : listenerFlags == 0L ? 0 : 1;
        // Mask 0x68 is bits 8, 32 and 64: the view state LiveData changed, a new view model was
        // set, or a full invalidate. For example flags 16 alone (only a new listener) gives 0
        // here, so the view state is not re-read.
        long viewModelFlags = 0x68L & flags;
        TextResource preVisitTasksSubtext = null;
        DetailsViewState detailsState = null;
        int showOrHideIcon;
        int allSetStringId;
        boolean addToCalendarVisible;
        String providerPhotoUrl;
        boolean showAllSetMessage;
        int visitTypeIcon;
        String departmentName;
        boolean appointmentDetailsVisible;
        boolean beforeYourAppointmentSectionVisible;
        String memberName;
        boolean fontSizeClippable;
        String providerName;
        String facilityName;
        int textColor;
        NcalAppointmentQuestionnaireListModel questionnaireListModel;
        TextResource visitTypeName;
        boolean showPreVisitTaskSubtext;
        boolean homePageUrlPresent;
        boolean hasProxy;
        boolean facilityNamePresent;
        boolean checkInVisible;
        int backgroundStyle;
        String title;
        Integer contentDescription;
        int drawableStartResourceId;
        boolean checkin;
        TextResource preVisitTasksTitle;
        boolean loading;
        boolean qualtricsKillswitchDisabled;
        boolean ncalUxDisabled;
        boolean ncalUxEnabled;
        String oldDate;
        String date;
        boolean showOrHideCompletedTaskLinkVisible;
        if (viewModelFlags != 0L) {
            LiveData<DetailsViewState> detailsViewState;
            if (viewModel != null) {
                detailsViewState = viewModel.getDetailsViewState();
            } else {
                detailsViewState = null;
            }
            // Observes the LiveData as local field 3, so a new value comes back through
            // onFieldChange, sets bit 8 and schedules another pass; registering on each pass picks
            // up the LiveData of whichever view model is current.
            updateLiveDataRegistration(3, detailsViewState);
            if (detailsViewState != null) {
                detailsState = detailsViewState.getValue();
            } else {
                detailsState = null;
            }
            NCalAppointmentDetailsUiModel ncalAppointmentDetailsUiModel;
            // A null state (no view model, no LiveData or no value yet) falls back to loading
            // false, qualtricsKillswitchDisabled false and NCAL UX off, so every view gated on
            // ncalUxEnabled gets false.
            if (detailsState != null) {
                ncalAppointmentDetailsUiModel = detailsState.getNcalAppointmentDetailsUiModel();
                loading = detailsState.isLoading();
                qualtricsKillswitchDisabled = detailsState.isQualtricsKillswitchDisabled();
                ncalUxEnabled = detailsState.isNcalUxEnabled();
            } else {
                ncalAppointmentDetailsUiModel = null;
                loading = false;
                qualtricsKillswitchDisabled = false;
                ncalUxEnabled = false;
            }
            AppointmentDateModel appointmentDateModel;
            MemberInformationModel memberInformationModel;
            AppointmentCheckInModel appointmentCheckInModel;
            String providerHomePageUrl;
            AddToCalendarModel addToCalendarModel;
            // Each nested model below is unpacked the same way: a null model gives null text, 0
            // resource ids and false flags for the visibility bindings.
            if (ncalAppointmentDetailsUiModel != null) {
                providerPhotoUrl = ncalAppointmentDetailsUiModel.getProviderPhotoUrl();
                appointmentDateModel = ncalAppointmentDetailsUiModel.getAppointmentDateModel();
                showAllSetMessage = ncalAppointmentDetailsUiModel.getShowAllSetMessage();
                visitTypeIcon = ncalAppointmentDetailsUiModel.getVisitTypeIcon();
                departmentName = ncalAppointmentDetailsUiModel.getDepartmentName();
                appointmentDetailsVisible = ncalAppointmentDetailsUiModel.isAppointmentDetailsVisible();
                beforeYourAppointmentSectionVisible = ncalAppointmentDetailsUiModel.getBeforeYourAppointmentSectionVisible();
                memberInformationModel = ncalAppointmentDetailsUiModel.getMemberInformationModel();
                fontSizeClippable = ncalAppointmentDetailsUiModel.isFontSizeClippable();
                providerName = ncalAppointmentDetailsUiModel.getProviderName();
                facilityName = ncalAppointmentDetailsUiModel.getFacilityName();
                appointmentCheckInModel = ncalAppointmentDetailsUiModel.getAppointmentCheckInModel();
                questionnaireListModel = ncalAppointmentDetailsUiModel.getQuestionnaireListModel();
                visitTypeName = ncalAppointmentDetailsUiModel.getVisitTypeName();
                showPreVisitTaskSubtext = ncalAppointmentDetailsUiModel.getShowPreVisitTaskSubtext();
                providerHomePageUrl = ncalAppointmentDetailsUiModel.getProviderHomePageUrl();
                addToCalendarModel = ncalAppointmentDetailsUiModel.getAddToCalendarModel();
            } else {
                addToCalendarModel = null;
                providerPhotoUrl = null;
                appointmentDateModel = null;
                departmentName = null;
                memberInformationModel = null;
                providerName = null;
                facilityName = null;
                appointmentCheckInModel = null;
                questionnaireListModel = null;
                visitTypeName = null;
                providerHomePageUrl = null;
                showAllSetMessage = false;
                visitTypeIcon = 0;
                appointmentDetailsVisible = false;
                beforeYourAppointmentSectionVisible = false;
                fontSizeClippable = false;
                showPreVisitTaskSubtext = false;
            }
            // One flag drives two groups that swap places: the footer include, dateText and
            // tagChipGroup get ncalUxDisabled, while the header include, timeText, ncalUxLayout
            // and noteCard get ncalUxEnabled.
            ncalUxDisabled = !ncalUxEnabled;
            if (appointmentDateModel != null) {
                oldDate = appointmentDateModel.getOldDate();
                date = appointmentDateModel.getDate();
            } else {
                date = null;
                oldDate = null;
            }
            if (memberInformationModel != null) {
                hasProxy = memberInformationModel.getHasProxy();
                memberName = memberInformationModel.getMemberName();
            } else {
                memberName = null;
                hasProxy = false;
            }
            // Inverted at the end of this block into facilityNamePresent, which drives the
            // visibility of instructionsTitle.
            boolean facilityNameEmpty = facilityName != null ? facilityName.isEmpty() : false;
            if (appointmentCheckInModel != null) {
                checkInVisible = appointmentCheckInModel.isVisible();
                backgroundStyle = appointmentCheckInModel.getBackgroundStyle();
                title = appointmentCheckInModel.getTitle();
                contentDescription = appointmentCheckInModel.getContentDescription();
                drawableStartResourceId = appointmentCheckInModel.getDrawableStartResourceId();
                checkin = appointmentCheckInModel.isCheckin();
                textColor = appointmentCheckInModel.getTextColor();
            } else {
                title = null;
                contentDescription = null;
                textColor = 0;
                checkInVisible = false;
                backgroundStyle = 0;
                drawableStartResourceId = 0;
                checkin = false;
            }
            if (questionnaireListModel != null) {
                preVisitTasksSubtext = questionnaireListModel.getPreVisitTasksSubtext();
                showOrHideIcon = questionnaireListModel.getShowOrHideIcon();
                allSetStringId = questionnaireListModel.getAllSetStringId();
                showOrHideCompletedTaskLinkVisible = questionnaireListModel.isShowOrHideCompletedTaskLinkVisible();
                preVisitTasksTitle = questionnaireListModel.getPreVisitTasksTitle();
            } else {
                preVisitTasksTitle = null;
                showOrHideIcon = 0;
                allSetStringId = 0;
                showOrHideCompletedTaskLinkVisible = false;
            }
            // Same pattern for the home-page URL: inverted into homePageUrlPresent, which gates
            // providerRoleText, the view that carries the home-page click.
            boolean homePageUrlEmpty = providerHomePageUrl != null ? providerHomePageUrl.isEmpty() : false;
            addToCalendarVisible = addToCalendarModel != null ? addToCalendarModel.isVisible() : false;
            facilityNamePresent = !facilityNameEmpty;
            homePageUrlPresent = !homePageUrlEmpty;
        } else {
            preVisitTasksSubtext = null;
            preVisitTasksTitle = null;
            title = null;
            contentDescription = null;
            oldDate = null;
            facilityName = null;
            memberName = null;
            date = null;
            departmentName = null;
            providerPhotoUrl = null;
            providerName = null;
            questionnaireListModel = null;
            visitTypeName = null;
            showOrHideIcon = 0;
            allSetStringId = 0;
            addToCalendarVisible = false;
            loading = false;
            qualtricsKillswitchDisabled = false;
            ncalUxEnabled = false;
            showAllSetMessage = false;
            visitTypeIcon = 0;
            appointmentDetailsVisible = false;
            beforeYourAppointmentSectionVisible = false;
            fontSizeClippable = false;
            textColor = 0;
            showPreVisitTaskSubtext = false;
            homePageUrlPresent = false;
            ncalUxDisabled = false;
            hasProxy = false;
            facilityNamePresent = false;
            checkInVisible = false;
            backgroundStyle = 0;
            drawableStartResourceId = 0;
            checkin = false;
            showOrHideCompletedTaskLinkVisible = false;
        }
        // Bit 64 only: the listeners are final fields, so attaching them once after invalidateAll
        // is enough. mapIcon and addressText toggle completed tasks, directionsButton and
        // statusIcon start check-in, and primaryButton, appointmentDetailsIcon and
        // appointmentDetailsTitle add to calendar.
        if ((flags & 0x40L) != 0L) {
            this.appointmentDetailsIcon.setOnClickListener(this.addToCalendarIconClickListener);
            this.appointmentDetailsTitle.setOnClickListener(this.addToCalendarTextClickListener);
            this.primaryButton.setOnClickListener(this.addToCalendarButtonClickListener);
            this.secondaryButton.setOnClickListener(this.qualtricsSurveyClickListener);
            // Applied only on a full invalidate with a fixed 0 argument, since no bound value
            // feeds it.
            BindingAdapters.setScaledFontButtonWidth(this.secondaryButton, 0);
            this.providerRoleText.setOnClickListener(this.homePageClickListener);
            this.directionsButton.setOnClickListener(this.checkInButtonClickListener);
            this.statusIcon.setOnClickListener(this.checkInIconClickListener);
            this.mapIcon.setOnClickListener(this.showHideIconClickListener);
            this.addressText.setOnClickListener(this.showHideTextClickListener);
        }
        // Runs for the same bits as the unpacking above, so all views in this block are written
        // from one snapshot of DetailsViewState.
        if (viewModelFlags != 0L) {
            ViewBindingsKt.setVisibleOrGone(this.primaryButton, addToCalendarVisible);
            BindingAdapters.setQualtricsDisplay(this.secondaryButton, loading, qualtricsKillswitchDisabled);
            ViewBindingsKt.setVisibleOrGone(this.footerInclude.getRoot(), ncalUxDisabled);
            BindingAdapters.setQualtricsDisplay(this.detailText, loading, qualtricsKillswitchDisabled);
            ViewBindingsKt.setVisibleOrGone(this.detailCard, appointmentDetailsVisible);
            ViewBindingsKt.setVisibleOrGone(this.headerInclude.getRoot(), ncalUxEnabled);
            // Gets the whole state plus the header views it manipulates, so it is rerun with each
            // new state rather than only on a full invalidate.
            AppointmentDetailBindingAdaptersKt.setAppbarLayoutListener(this.appBar, this.statusIcon, this.tagChipGroup, detailsState, this.appointmentDetailsIcon, this.appointmentDetailsTitle, this.cancelText, this.collapsingToolbar, this.toolbar, this.titleText);
            ViewBindingsKt.setVisibleOrGone(this.dateText, ncalUxDisabled);
            ViewBindingsKt.setVisibleOrGone(this.timeText, ncalUxEnabled);
            TextResourceBindingsKt.setTextResource(this.locationText, preVisitTasksSubtext);
            ViewBindingsKt.setVisibleOrGone(this.locationText, showPreVisitTaskSubtext);
            ViewBindingsKt.setVisibleOrGone(this.providerCard, beforeYourAppointmentSectionVisible);
            TextResourceBindingsKt.setTextResource(this.providerNameText, preVisitTasksTitle);
            ViewBindingsKt.setVisibleOrGone(this.providerRoleText, homePageUrlPresent);
            // directionsButton is styled entirely from the check-in model: title, text color,
            // background, content description, start drawable and visibility.
            TextViewBindingAdapter.setText(this.directionsButton, title);
            this.directionsButton.setTextColor(textColor);
            ViewBindingsKt.setBackgroundDrawable(this.directionsButton, backgroundStyle);
            ViewBindingsKt.setContentDescriptionOrEmpty(this.directionsButton, contentDescription);
            ViewBindingsKt.setDrawableStart(this.directionsButton, drawableStartResourceId);
            ViewBindingsKt.setVisibleOrGone(this.directionsButton, checkInVisible);
            ViewBindingsKt.setVisibleOrGone(this.tagChipGroup, ncalUxDisabled);
            AppointmentBindingAdapters.setPaddingTop(this.tagChipGroup, fontSizeClippable);
            ViewBindingsKt.setVisibleOrGone(this.statusIcon, checkin);
            // The collapsing toolbar shows oldDate, while cancelText and titleText show date.
            this.collapsingToolbar.setTitle(oldDate);
            // The adapter decides instructionsCard visibility from the whole state rather than
            // from a single flag.
            AppointmentDetailBindingAdaptersKt.setNcalDepartmentVisibility(this.instructionsCard, detailsState);
            TextViewBindingAdapter.setText(this.instructionsTitle, facilityName);
            ViewBindingsKt.setVisibleOrGone(this.instructionsTitle, facilityNamePresent);
            ViewBindingsKt.setVisibleOrGone(this.ncalUxLayout, ncalUxEnabled);
            TextViewBindingAdapter.setText(this.noteText, memberName);
            ViewBindingsKt.setVisibleOrGone(this.noteText, hasProxy);
            ViewBindingsKt.setVisibleOrGone(this.noteCard, ncalUxEnabled);
            TextViewBindingAdapter.setText(this.cancelText, date);
            TextViewBindingAdapter.setText(this.rescheduleText, departmentName);
            AppointmentDetailBindingAdaptersKt.loadImage(this.closeIcon, providerPhotoUrl);
            TextViewBindingAdapter.setText(this.hoursText, providerName);
            ViewBindingsKt.setImageSrc(this.mapIcon, showOrHideIcon);
            ViewBindingsKt.setVisibleOrGone(this.mapIcon, showOrHideCompletedTaskLinkVisible);
            ViewBindingsKt.setVisibleOrGone(this.mapDivider, showOrHideCompletedTaskLinkVisible);
            ViewBindingsKt.setVisibleOrGone(this.addressText, showOrHideCompletedTaskLinkVisible);
            AppointmentDetailBindingAdaptersKt.setShowHideText(this.addressText, questionnaireListModel);
            // The string id is boxed to an Integer for setTextOrEmpty; with no questionnaire model
            // the id is 0.
            ViewBindingsKt.setTextOrEmpty(this.phoneText, Integer.valueOf(allSetStringId));
            ViewBindingsKt.setVisibleOrGone(this.phoneText, showAllSetMessage);
            TextViewBindingAdapter.setText(this.titleText, date);
            ViewBindingsKt.setImageResource(this.shareIcon, visitTypeIcon);
            TextResourceBindingsKt.setTextResource(this.shareText, visitTypeName);
            // View.setContentDescription exists only from API level 4, hence the guard around this
            // one SDK-dependent call.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.cancelText.setContentDescription(date);
            }
        }
        // Bits 32 or 64: the includes get the view model when it is replaced or on a full
        // invalidate, not on each state change; summaryInclude gets only the view model.
        if ((flags & 0x60L) != 0L) {
            this.footerInclude.setAppointmentDetailsViewModel(viewModel);
            this.headerInclude.setAppointmentDetailsViewModel(viewModel);
            this.summaryInclude.setAppointmentDetailsViewModel(viewModel);
        }
        // Forwarded to the footer and header includes only; no view of this layout uses it and
        // summaryInclude never receives it.
        if (listenerChanged != 0) {
            this.footerInclude.setInstructionClickListener(clickListener);
            this.headerInclude.setInstructionClickListener(clickListener);
        }
        // Child bindings run last so they see any view model or listener handed to them earlier in
        // this pass.
        ViewDataBinding.executeBindingsOn(this.summaryInclude);
        ViewDataBinding.executeBindingsOn(this.footerInclude);
        ViewDataBinding.executeBindingsOn(this.headerInclude);
    }

    /**
     * Only a whole-object change (AppointmentsBR._all) from this include marks bit 1. Returning false for
     * other field ids tells the caller nothing was dirtied.
     */
    public final boolean onChangeAppointmentDetailsInclude(NcalAppointmentDetailBinding appointmentDetailsIncludeBinding, int fieldId) {
        if (fieldId != AppointmentsBR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Called for local field 3 when the observed LiveData emits; bit 8 makes the next pass re-read
     * the state and rebind every state-driven view.
     */
    public final boolean onChangeDetailsViewState(LiveData liveData, int fieldId) {
        if (fieldId != AppointmentsBR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Same rule for the info include (local field 2), marking bit 4.
     */
    public final boolean onChangeAppointmentInfoInclude(NcalAppointmentDetailsBinding appointmentInfoIncludeBinding, int fieldId) {
        if (fieldId != AppointmentsBR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Same rule for the facility-details include (local field 1), marking bit 2. Bits 1, 2 and 4
     * fall outside masks 0x40, 0x50, 0x60 and 0x68, so they only make hasPendingBindings report
     * true and lead to a pass that ends by executing the include bindings.
     */
    public final boolean onChangeFacilityDetailsInclude(AppointmentDetailNcalBinding facilityDetailsNcalIncludeBinding, int fieldId) {
        if (fieldId != AppointmentsBR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.summaryInclude.hasPendingBindings() || this.footerInclude.hasPendingBindings() || this.headerInclude.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64;
        }
        // The includes are invalidated too, so the executeBindingsOn calls at the end of the next
        // pass rebind them fully.
        this.summaryInclude.invalidateAll();
        this.footerInclude.invalidateAll();
        this.headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId == 0) {
            return onChangeAppointmentDetailsInclude((NcalAppointmentDetailBinding) obj, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeFacilityDetailsInclude((AppointmentDetailNcalBinding) obj, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeAppointmentInfoInclude((NcalAppointmentDetailsBinding) obj, fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onChangeDetailsViewState((LiveData) obj, fieldId);
    }

    @Override
    public void setAppointmentDetailsViewModel(@Nullable NcalAppointmentDetailViewModel ncalAppointmentDetailViewModel) {
        this.appointmentDetailsViewModel = ncalAppointmentDetailViewModel;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(AppointmentsBR.appointmentDetailsViewModel);
        super.requestRebind();
    }

    @Override
    public void setInstructionClickListener(@Nullable NCalAppointmentDetailView nCalAppointmentDetailView) {
        this.instructionClickListener = nCalAppointmentDetailView;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(AppointmentsBR.instructionClickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.summaryInclude.setLifecycleOwner(lifecycleOwner);
        this.footerInclude.setLifecycleOwner(lifecycleOwner);
        this.headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        if (AppointmentsBR.instructionClickListener == variableId) {
            setInstructionClickListener((NCalAppointmentDetailView) obj);
        } else if (AppointmentsBR.appointmentDetailsViewModel != variableId) {
            return false;
        } else {
            setAppointmentDetailsViewModel((NcalAppointmentDetailViewModel) obj);
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                NcalAppointmentDetailViewModel viewModel = this.appointmentDetailsViewModel;
                if (viewModel != null) {
                    LiveData<DetailsViewState> detailsViewState = viewModel.getDetailsViewState();
                    if (detailsViewState != null) {
                        DetailsViewState value = detailsViewState.getValue();
                        if (value != null) {
                            // The ui model is passed without a null check here and in the check-in
                            // case; only the add-to-calendar case skips a null ui model.
                            viewModel.handleViewMyHomePageClick(value.getNcalAppointmentDetailsUiModel());
                        }
                    }
                }
                break;
            }
            case 2:
            // Text and icon (ids 2 and 3) share one action that needs no state.
            case 3: {
                NcalAppointmentDetailViewModel viewModel = this.appointmentDetailsViewModel;
                if (viewModel != null) {
                    viewModel.onShowHideCompletedTasksClicked();
                }
                break;
            }
            case 4: {
                NcalAppointmentDetailViewModel viewModel = this.appointmentDetailsViewModel;
                if (viewModel != null) {
                    viewModel.launchQualtricsSurvey();
                }
                break;
            }
            case 5:
            // Button (5) and icon (9) both start check-in with the same ui model.
            case 9: {
                NcalAppointmentDetailViewModel viewModel = this.appointmentDetailsViewModel;
                if (viewModel != null) {
                    LiveData<DetailsViewState> detailsViewState = viewModel.getDetailsViewState();
                    if (detailsViewState != null) {
                        DetailsViewState value = detailsViewState.getValue();
                        if (value != null) {
                            viewModel.onCheckInClicked(value.getNcalAppointmentDetailsUiModel());
                        }
                    }
                }
                break;
            }
            case 6:
            case 7:
            // Button, icon and text (6 to 8) all add to calendar, passing the nested calendar
            // model.
            case 8: {
                NcalAppointmentDetailViewModel viewModel = this.appointmentDetailsViewModel;
                if (viewModel != null) {
                    LiveData<DetailsViewState> detailsViewState = viewModel.getDetailsViewState();
                    if (detailsViewState != null) {
                        DetailsViewState value = detailsViewState.getValue();
                        if (value != null) {
                            NCalAppointmentDetailsUiModel ncalAppointmentDetailsUiModel = value.getNcalAppointmentDetailsUiModel();
                            if (ncalAppointmentDetailsUiModel != null) {
                                viewModel.onAddToCalenderClicked(ncalAppointmentDetailsUiModel.getAddToCalendarModel());
                            }
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    static {
        // 43 is the size of the view array, matching the count given to mapBindings.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(43);
        includedLayouts = layouts;
        // The include at slot 18 fills child slot 36 (summaryInclude); slot 20 holds two includes
        // filling 37 (footerInclude) and 38 (headerInclude).
        layouts.setIncludes(18, new String[]{"include_ncal_appointment_facility_details"}, new int[]{36}, new int[]{R.layout.include_ncal_appointment_facility_details});
        includedLayouts.setIncludes(20, new String[]{"include_ncal_appointment_details", "include_ncal_appointment_info"}, new int[]{37, 38}, new int[]{R.layout.include_ncal_appointment_details, R.layout.include_ncal_appointment_info});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // These slot numbers must match the casts of objArr[39] to objArr[42] in the constructor.
        sparseIntArray.put(R.id.divider_view, 39);
        viewsWithIds.put(R.id.questionnaire_layout_recyclerview, 40);
        viewsWithIds.put(R.id.medical_facility_title_textview, 41);
        viewsWithIds.put(R.id.toolbar_appointment_detail, 42);
    }
}
