/*
 * Shows the confirmation screen after a doctor has been chosen, for either a KANA or an RTE
 * empanelment. onCreate reads the proxy name, empanelment type and proxy id from the intent,
 * builds the matching DoctorConfirmationViewModel from FindDoctorCache, binds the views, then
 * creates the presenter and calls onViewReady; displayConfirmation is the view contract method
 * that fills the screen from a model. The doctor photo loads asynchronously through the presenter
 * and is stored back into the model. Link clicks record a flow and hand off to the presenter, the
 * base activity, or MessageCenterViewModel, whose events come back through handleViewEvent.
 */
package org.kp.m.finddoctor.presentation.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.util.StringUtil2;
import org.kp.mobile.core.SingleEvent;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.domain.TextUtils2;
import org.kp.m.finddoctor.FindDoctorCache;
import org.kp.m.finddoctor.IntentFactory;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.doctorsearch.view.DoctorSearchBindingAdaptersKt;
import org.kp.m.finddoctor.http.requests.ImageRequest;
import org.kp.m.finddoctor.model.EmpanelmentAemContent;
import org.kp.m.finddoctor.model.EmpanelmentContent;
import org.kp.m.finddoctor.model.EmpanelmentDetails;
import org.kp.m.finddoctor.presentation.presenter.DoctorConfirmationPresenter;
import org.kp.m.finddoctor.presentation.presenter.DoctorConfirmationPresenterImpl;
import org.kp.m.finddoctor.presentation.presenter.DoctorConfirmationView;
import org.kp.m.finddoctor.presentation.view.CircleImageView;
import org.kp.m.finddoctor.presentation.view.viewmodel.AemConfirmationViewModel;
import org.kp.m.finddoctor.presentation.view.viewmodel.DoctorConfirmationViewModel;
import org.kp.m.finddoctor.presentation.view.viewmodel.MessageCenterEvent;
import org.kp.m.finddoctor.presentation.view.viewmodel.MessageCenterViewModel;
import org.kp.m.finddoctor.presentation.view.viewmodel.PcpConfirmationViewModel;
import org.kp.m.finddoctor.util.FindDoctorUtilsKt;
import org.kp.m.finddoctor.util.ResourceLoadListener;
import org.kp.app.navigation.NavigationDestination;
import org.kp.m.navigation.di.Navigator;
import org.kp.m.sharedfeatures.gmwpublishevent.GmwPublishEvent;
import org.kp.m.sharedfeatures.gmwpublishevent.GmwPublishEventBus;

public class DoctorConfirmationActivity extends FindDoctorBaseActivity implements DoctorConfirmationView {
    /**
     * The view fields below are assigned only in bindViews, so they stay null until onCreate
     * reaches that call.
     */
    public TextView titleView;
    public CircleImageView doctorPhoto;
    public FrameLayout doctorPhotoFrame;
    public TextView returnLink;
    public TextView scheduleAppointmentLink;
    public TextView memberServicesLink;
    public TextView emailOfficeLink;
    public AppCompatButton doctorNameButton;
    public TextView doctorAddressView;
    public TextView disclaimer1View;
    public TextView disclaimer2View;
    public TextView disclaimer3View;

    /**
     * Injected by getFindDoctorComponent().inject(this) in onCreate, so these are not usable
     * before that point.
     */
    @Inject
    public AppFlow flowRecorder;

    @Inject
    public Navigator navigationHelper;

    @Inject
    public ViewModelFactory2 viewModelFactory;

    /**
     * Filled from the intent extras in onCreate; proxyId and empanelmentType are passed to most
     * presenter calls.
     */
    public String proxyName;
    public DoctorConfirmationViewModel.EmpanelmentType empanelmentType;
    public String proxyId;
    public DoctorConfirmationPresenter presenter;
    public MessageCenterViewModel viewModel;

    private void handleViewEvent(SingleEvent viewEvent) {
        // The cast assumes every emitted event is a MessageCenterEvent; if the content comes back
        // null, neither instanceof check matches and nothing happens.
        MessageCenterEvent event = (MessageCenterEvent) viewEvent.getContentIfNotHandled();
        if (event instanceof MessageCenterEvent.DefaultMessageCenter) {
            // Passes false here, while the member services link passes true to the same method.
            onMessageCenterTextsClick(false);
        } else if (event instanceof MessageCenterEvent.MyChartMessageCenter) {
            navigateToDoctorSearch();
        }
    }

    /**
     * Listeners are attached only after every view is found, because setClickListeners
     * dereferences these fields.
     */
    public final void bindViews() {
        titleView = findViewById(R.id.selected_doctor_confirmation_title);
        doctorPhoto = findViewById(R.id.find_doctor_confirmation_photo);
        doctorPhotoFrame = findViewById(R.id.find_doctor_confirmation_photo_frame);
        returnLink = findViewById(R.id.find_doctor_confirmation_return);
        scheduleAppointmentLink = findViewById(R.id.find_doctor_schedule_appointment);
        memberServicesLink = findViewById(R.id.find_doctor_member_services);
        emailOfficeLink = findViewById(R.id.find_doctor_email_doctors_office);
        doctorNameButton = findViewById(R.id.find_doctor_confirmation_doctor_name_and_specialty_button);
        doctorAddressView = findViewById(R.id.find_doctor_confirmation_doctor_address);
        disclaimer1View = findViewById(R.id.confirmation_disclaimer1_tv);
        disclaimer2View = findViewById(R.id.confirmation_disclaimer2_tv);
        disclaimer3View = findViewById(R.id.confirmation_disclaimer3_textview);
        setClickListeners();
    }

    public final void setDoctorNameAndSpecialty(AppCompatButton doctorNameButton, String doctorName, String specialtyLabel) {
        // Both parts must be non-blank; otherwise the button is hidden, which also removes the
        // only way to trigger onReviewClicked.
        if (!TextUtils2.isKpBlank(doctorName) && !TextUtils2.isKpBlank(specialtyLabel)) {
            doctorNameButton.setText(FindDoctorUtilsKt.createSpannableString(doctorNameButton.getContext(), doctorName, specialtyLabel));
        } else {
            // Nothing in this class sets the button back to VISIBLE, so once hidden it stays
            // hidden.
            doctorNameButton.setVisibility(View.GONE);
        }
    }

    public final void setContactBlock(TextView disclaimerView, SpannableStringBuilder contactBlockString) {
        // An empty builder counts as blank here, so the empty result from buildContactBlockText
        // hides the view.
        if(contactBlockString == null || TextUtils2.isKpBlank(contactBlockString.toString())){
            disclaimerView.setVisibility(View.GONE);
        } else{
            disclaimerView.setText(contactBlockString, TextView.BufferType.SPANNABLE);
            // LinkMovementMethod is what lets the ClickableSpans in the block receive taps;
            // without it the links would render but not respond.
            disclaimerView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public final void setHtmlText(TextView disclaimerView, String disclaimer) {
        // The string is treated as HTML markup, so tags are rendered rather than shown literally.
        if(!TextUtils2.isKpBlank(disclaimer)) {
            disclaimerView.setText(Html.fromHtml(disclaimer));
        } else{
            disclaimerView.setVisibility(View.GONE);
        }
    }

    public final void observeViewEvents() {
        // Bound to this activity's lifecycle, so events are delivered only while it is active;
        // viewModel must already be assigned.
        viewModel.getViewEvents().observe(this, this::handleViewEvent);
    }

    public final void hideKanaFields(DoctorConfirmationViewModel.EmpanelmentType empanelmentType) {
        // Only the KANA type hides these two links; the member services and return links stay
        // visible for every type.
        if(empanelmentType.equals(DoctorConfirmationViewModel.EmpanelmentType.KANA)) {
            scheduleAppointmentLink.setVisibility(View.GONE);
            emailOfficeLink.setVisibility(View.GONE);
        }
    }

    /**
     * The presenter is read inside the listeners at click time, not here, so it only has to exist
     * before the first tap; onCreate creates it right after bindViews.
     */
    public final void setClickListeners() {

        doctorNameButton.setOnClickListener(view -> onReviewClicked());

        returnLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exit goes through the presenter with the current type and proxy, and the
                // flow is recorded after that call.
                presenter.onExitSelectDoctorFlow(empanelmentType, proxyId);
                flowRecorder.recordFlow("DoctorConfirmationActivity","DoctorConfirmationActivity","On Click Action on Find a Doctor in Doctor Confirmation Activity");
            }
        });

        scheduleAppointmentLink.setOnClickListener(view -> onScheduleAppointmentClicked());

        memberServicesLink.setOnClickListener(view -> onContactMemberServicesClicked());

        emailOfficeLink.setOnClickListener(view -> onEmailDoctorsOfficeClicked());
    }

    private void onEmailDoctorsOfficeClicked() {
        // Each next-steps handler logs the link click, records a flow, then performs its action,
        // in that order.
        recordNextStepsLinkClick("email the doctors office");

        flowRecorder.recordFlow("DoctorConfirmationActivity","MessageSent", "On Click Action on Email to Doctors Office in Doctor Confirmation Activity");
        // The result arrives later as a view event and is routed by handleViewEvent.
        viewModel.navigateToMessageCenter();
    }

    private void onContactMemberServicesClicked() {
        recordNextStepsLinkClick("contact member services");

        flowRecorder.recordFlow("DoctorConfirmationActivity","MessageSent", "On Click Action on Contacts in Doctor Confirmation Activity");
        onMessageCenterTextsClick(true);
    }

    private void onScheduleAppointmentClicked() {
        recordNextStepsLinkClick("schedule an appointment");

        flowRecorder.recordFlow("DoctorConfirmationActivity", "DirectScheduling", "On Click Action on Schedule Appointment in Doctor Confirmation Activity");
        // Whether the user came from GMW is read from the shared cache at click time.
        onScheduleAppointmentClick(FindDoctorCache.getInstance().isFromGMW());
    }

    private void onReviewClicked() {
        // The presenter is told first, then the screen returns to doctor details.
        presenter.onReviewClicked(empanelmentType, proxyId);
        returnToDoctorDetailsFromConfirmationScreen();
    }

    //region contract methods
    @Override
    public void displayConfirmation(final DoctorConfirmationViewModel viewModel) {
        // A null model leaves every view exactly as the layout defined it.
        if (viewModel == null) {
            return;
        }

        titleView.setText(viewModel.getHeader());
        setHtmlText(disclaimer1View, viewModel.getDisclaimer1());

        // A non-null contact block replaces disclaimer 2's HTML entirely; an empty builder is
        // still non-null, so it hides the view instead of falling back to getDisclaimer2.
        if(viewModel.getSpannableContactBlock() != null) {
            setContactBlock(disclaimer2View, viewModel.getSpannableContactBlock());
        } else {
            setHtmlText(disclaimer2View, viewModel.getDisclaimer2());
        }

        setDoctorNameAndSpecialty(doctorNameButton, viewModel.getDoctorName(), viewModel.getDoctorSpecialtyLabel());

        // The address is present only when onCreate copied it from empanelment details that allow
        // display.
        if (!TextUtils2.isKpBlank(viewModel.getDoctorAddress())) {
            doctorAddressView.setVisibility(View.VISIBLE);
            doctorAddressView.setText(viewModel.getDoctorAddress());
        } else {
            doctorAddressView.setVisibility(View.GONE);
        }

        EmpanelmentDetails empanelmentDetails = FindDoctorCache.getInstance().getEmpanelmentDetails();

        // The photo frame shows only when the cache has a non-blank photo URL and the model
        // already holds a bitmap; otherwise it is hidden here and showProviderImage reveals it
        // once loading succeeds.
        if (null == empanelmentDetails || TextUtils2.isKpBlank(empanelmentDetails.getNewPcpPhotoImageUrl())) {
            doctorPhotoFrame.setVisibility(View.GONE);

        } else {
            Bitmap bitmap = viewModel.getDoctorImage();

            if (bitmap != null) {
                doctorPhotoFrame.setVisibility(View.VISIBLE);
                doctorPhoto.setImageBitmap(bitmap);

            } else {
                doctorPhotoFrame.setVisibility(View.GONE);
            }
        }
    }
    //endregion

    @Override
    public void initActionBar() {
        // The up and home buttons are disabled, so back and the Done action are the remaining
        // exits.
        super.initActionBar();
        if (getSupportActionBar() != null) {
            setTitle(getString(R.string.find_doctor_selection_title));
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
            if (FindDoctorCache.getInstance().isFromGMW() || FindDoctorCache.getInstance().isPcpForChild()) {
                // Uses the same 2048 value that onOptionsItemSelected checks as the menu item id.
                setActionBarState(2048);
            }
        }
    }

    @Override
    public void navigateToSearchDoctor() {
        // CLEAR_TOP removes the activities above an existing search screen, and finish ends this
        // one, so the user lands back on search.
        Intent intent = IntentFactory.buildIntentForSearchDoctor(this);
        // isSelectionFlowChanged is inherited from the base activity and tells search whether to
        // return to the dashboard.
        intent.putExtra("kp.intent.generic.action.return_to_dashboard", isSelectionFlowChanged);
        intent.putExtra("intent_extra_choose_doctor_successful", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void navigateToSearchDoctorWithGMWParam() {
        // Same navigation as navigateToSearchDoctor, but only flags the GMW return, without the
        // dashboard or success extras.
        Intent intent = IntentFactory.buildIntentForSearchDoctor(this);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("intent_extra_should_navigate_to_gmw", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void navigateToSearchDoctorWithGmwPCPForChildParam() {
        // Same pattern again, with the extra for the GMW child PCP case instead.
        Intent intent = IntentFactory.buildIntentForSearchDoctor(this);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("intent_extra_should_navigate_to_gmw_pcp_for_child", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs before the presenter is told, passing both cache flags.
        super.onBackPressed();
        presenter.onBackPressed(FindDoctorCache.getInstance().isFromGMW(), FindDoctorCache.getInstance().isPcpForChild());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first because viewModelFactory, flowRecorder and navigationHelper
        // are used below.
        getFindDoctorComponent().inject(this);
        setContentView(R.layout.find_doctor_selection_confirmation_activity);

        // The factory supplies the MessageCenterViewModel, which is scoped to this activity and
        // survives configuration changes.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(MessageCenterViewModel.class);
        observeViewEvents();

        DoctorConfirmationViewModel doctorConfirmationViewModel = null;

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            proxyName = extras.getString("SelectedProxyName");
            // valueOf requires the extra to name an EmpanelmentType constant exactly.
            empanelmentType = DoctorConfirmationViewModel.EmpanelmentType
                    .valueOf(extras.getString("EmpanelmentType"));
            proxyId = extras.getString("SelectedProxyID");
        }

        // May be null; it is passed to the KANA model and guards the address and photo steps
        // below.
        EmpanelmentDetails empanelmentDetails = FindDoctorCache.getInstance().getEmpanelmentDetails();

        switch (empanelmentType) {
            // KANA builds its model from the cached empanelment content plus the details.
            case KANA:
                EmpanelmentContent kanaConfirmationContent = FindDoctorCache.getInstance().getEmpanelmentContent();
                doctorConfirmationViewModel = new PcpConfirmationViewModel(this, kanaConfirmationContent, empanelmentDetails);
                break;

            // RTE combines the submit content with a contact block built from the selected
            // doctor's RTE confirmation content.
            case RTE:
                EmpanelmentAemContent rteSubmitContent = FindDoctorCache.getInstance().getSubmitEmpanelmentDetails();
                EmpanelmentAemContent rteConfirmationContent = FindDoctorCache.getInstance().getSelectedDoctorAEMResponse().getRteConfirmationContent();
                doctorConfirmationViewModel = new AemConfirmationViewModel(this, rteSubmitContent, buildContactBlockText(rteConfirmationContent));
                break;
        }
        // The address is copied only when the details explicitly allow it to be shown.
        if (null != empanelmentDetails && empanelmentDetails.isAllowedToDisplayAddress()) {
            doctorConfirmationViewModel.setDoctorAddress(empanelmentDetails.getAddress());
        }
        // proxyName may be null if the extra was missing.
        doctorConfirmationViewModel.setMemberName(proxyName);

        // Views must be bound before the presenter reports back, because the contract methods
        // write into these fields.
        bindViews();
        hideKanaFields(empanelmentType);
        presenter = new DoctorConfirmationPresenterImpl(this, doctorConfirmationViewModel, KpSessionManager.getInstance());
        presenter.onViewReady(empanelmentType, proxyId);

        // Only a null URL is excluded here; displayConfirmation additionally treats a blank URL as
        // no photo.
        if (empanelmentDetails != null && empanelmentDetails.getNewPcpPhotoImageUrl() != null) {
            showProviderImage(doctorConfirmationViewModel, empanelmentDetails.getNewPcpPhotoImageUrl());
        }

        // Disclaimer 3 gets phone-number linking from the shared binding adapter; when blank it is
        // hidden and its text cleared.
        if (TextUtils2.isNotKpBlank(doctorConfirmationViewModel.getDisclaimer3())) {
            disclaimer3View.setVisibility(View.VISIBLE);
            DoctorSearchBindingAdaptersKt.autoPhoneLink(disclaimer3View, doctorConfirmationViewModel.getDisclaimer3(), false, null);
        } else {
            disclaimer3View.setVisibility(View.GONE);
            disclaimer3View.setText(null);
        }
        // Both GMW events can be published on the same visit if both cache flags are set.
        if (FindDoctorCache.getInstance().isFromGMW()) {
            GmwPublishEventBus.gmwPublishEvent(new GmwPublishEvent.PCPDoctorSelectedEvent(true, false));
        }
        if (FindDoctorCache.getInstance().isPcpForChild()) {
            GmwPublishEventBus.gmwPublishEvent(new GmwPublishEvent.PCPForChildDoctorSelectedEvent(true, false));
        }
        flowRecorder.recordFlow("DoctorConfirmationActivity","DoctorConfirmationActivity","On Create in Doctor Confirmation Activity");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Matches the 2048 state set in initActionBar; any other item falls through to the base
        // handling.
        if (item.getItemId() == 2048) {
            flowRecorder.recordFlow("Find A Doctor","GMW Hub","On Done Clicked");
            presenter.onDoneOptionItemClicked(FindDoctorCache.getInstance().isFromGMW());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showProviderImage(final DoctorConfirmationViewModel model, String pcpImageUrl) {
        // The image URL is resolved against the current environment configuration before the
        // presenter fetches it.
        presenter.onFetchProviderImage(doctorPhoto, ImageRequest.buildUrl(pcpImageUrl,buildConfiguration.getEnvironmentConfiguration()), new ResourceLoadListener<Bitmap>() {

            @Override
            public void onResourceReady(final Bitmap resource, @Nullable final View view) {
                // The callback may run off the main thread, so view updates are posted with
                // runOnUiThread.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // The loading box is dismissed on both success and failure.
                        dismissLoadingBox();
                        if (doctorPhotoFrame != null && doctorPhoto != null) {
                            if (model != null) {
                                // Storing the bitmap lets a later displayConfirmation show the
                                // photo instead of hiding the frame.
                                model.setDoctorImage(resource);
                            }
                            if (doctorPhotoFrame.getVisibility() != View.VISIBLE) {
                                doctorPhotoFrame.setVisibility(View.VISIBLE);
                            }
                            doctorPhoto.setImageBitmap(resource);
                            // Both the frame and the image view are forced visible, since
                            // displayConfirmation may have hidden the frame.
                            if (DoctorConfirmationActivity.this.doctorPhoto.getVisibility() != View.VISIBLE) {
                                DoctorConfirmationActivity.this.doctorPhoto.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            }

            @Override
            public void onLoadFailed() {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // A failed load leaves the frame in whatever state displayConfirmation
                        // set.
                        dismissLoadingBox();
                    }
                });
            }
        });
    }

    /**
     * Builds the disclaimer 2 contact block from the AEM content, with a clickable contact us link and phone number.
     */
    public final SpannableStringBuilder buildContactBlockText(final EmpanelmentAemContent empanelmentContent) {

        // Null content gives null, not an empty builder, so displayConfirmation takes its HTML
        // disclaimer branch.
        if(empanelmentContent == null){
            return null;
        }

        // Block 2 and link text 3 are both required; block 4 is not checked before it is rendered
        // below.
        if(!TextUtils2.isKpBlank(empanelmentContent.getAemMessageContactUsContentBlock2())
                && !TextUtils2.isKpBlank(empanelmentContent.getAemMessageContactUsLinkifyContent3())){
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            stringBuilder.append(empanelmentContent.getAemMessageContactUsContentBlock2());
            stringBuilder.append(" ");
            stringBuilder.append(empanelmentContent.getAemMessageContactUsLinkifyContent3());

            //Make the contact us link Text clickable
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Tapping the link opens Contact Us through the navigator, then reports the
                    // tap to the presenter.
                    navigationHelper.performNavigation(DoctorConfirmationActivity.this, new NavigationDestination.ClaimsDestination.LaunchContactUs(false, true));
                    presenter.onClickContactUs(empanelmentType, proxyId);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Link styling: body link color, bold, no underline, the same for both spans.
                    ds.setColor(getResources().getColor(org.kp.m.commons.R.color.body_medium_link));
                    ds.setUnderlineText(false);
                    ds.setTypeface(Typeface.DEFAULT_BOLD);
                }
            };

            // The span covers exactly the link text just appended; for example, "Questions?" plus
            // a space plus "Contact us" gives length 21, so the span runs from 11 to 21.
            stringBuilder.setSpan(clickableSpan, stringBuilder.length()-empanelmentContent.getAemMessageContactUsLinkifyContent3().length(),
                    stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.append(" ");
            // Recorded before appending so the phone search below starts inside block 4 and cannot
            // match earlier text.
            final int block4Start = stringBuilder.length();
            // Block 4 is HTML, so the rendered text, not the raw markup, is appended and searched.
            final Spanned block4Text = Html.fromHtml(empanelmentContent.getAemMessageContactUsContentBlock4());
            stringBuilder.append(block4Text);

            //Make the Phone Number text clickable
            final String phoneNumber = StringUtil2.findMatchForPattern(block4Text.toString(), "\\d+[-.\\s]?\\(?\\d+\\)?[-.\\s]?\\d+[-.\\s]?\\d+", deviceLog);

            // The pattern needs four digit runs with optional separators and parentheses, so
            // "1-800-555-1234" matches whole, and any run of four or more digits also matches.
            if (!TextUtils2.isKpBlank(phoneNumber)) {
                ClickableSpan clickableSpanPhone = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Tapping the number shows the inherited call alert, then reports the tap
                        // to the presenter.
                        showCallAlert(phoneNumber);
                        presenter.onClickPhoneNumber(empanelmentType, proxyId);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(getResources().getColor(org.kp.m.commons.R.color.body_medium_link));
                        ds.setUnderlineText(false);
                        ds.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                };
                // The span starts at the first occurrence of the matched number within the
                // rendered text of block 4.
                final int phoneStart = stringBuilder.toString().indexOf(phoneNumber, block4Start);
                // The span covers just the matched number inside block 4.
                stringBuilder.setSpan(clickableSpanPhone, phoneStart, phoneStart + phoneNumber.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The result holds the block 2 text and the link, plus the phone span when a number
            // was found.
            return stringBuilder;
        }else {
            // Missing block 2 or link text gives an empty builder, which setContactBlock treats as
            // blank and hides.
            return SpannableStringBuilder.valueOf("");
        }
    }
}
