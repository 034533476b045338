/*
 * Screen that lists advice contacts and an optional post text with tappable phone numbers, shown
 * as general advice, a by-phone variant or a talk-with-a-doctor variant, as chosen by intent
 * extras. onCreate injects dependencies, reads the extras, applies the theme, finds the views,
 * sets the toolbar and header colours, records analytics and then asks GetAdviceContentLoader for
 * content. The loader reports back through GetAdviceContentListener; on success the contact list
 * is built with the colours chosen earlier and the post text becomes clickable phone links.
 * Tapping the risk-mitigation header opens the medical emergency screen.
 */
package org.kp.m.getadvice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dynatrace.android.callback.Callback;

import java.util.HashMap;

import javax.inject.Inject;

import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.activity.BaseActivity;
import org.kp.m.commons.util.AccessibilityUtils;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.core.util.AccessibilityLinkUtils;
import org.kp.m.findurgentcare.MedicalEmergencyIntents;
import org.kp.m.getadvice.business.GetAdviceContentLoader;
import org.kp.m.getadvice.data.model.GetAdviceContentResponse;
import org.kp.m.getadvice.di.DaggerGetAdviceComponent;
import org.kp.m.getadvice.di.GetAdviceInjector;
import org.kp.m.getadvice.presentation.AdviceAdapter;
import org.kp.m.getadvice.presentation.DividerItemDecoration2;
import org.kp.m.getadvice.utils.PhoneCallDialogs;
import org.kp.m.getadvice.utils.TelLinkSpannable;
import org.kp.m.network.HttpError;
import org.kp.mdk.log.KaiserDeviceLog;

public class GetAdviceActivity extends BaseActivity implements GetAdviceContentListener {


    /**
     * Filled by the Dagger component in onCreate, or through GetAdviceActivityMembersInjector, and
     * handed to the content loader.
     */
    @Inject
    public KaiserDeviceLog kaiserDeviceLog;
    public RecyclerView adviceListView;
    public TextView riskMitigationTextView, postTextView;
    public boolean isFromTalkWithDoctor = false;
    public boolean isFromPhone = false;
    /**
     * Set by configureActionBar and read later by showContactsList; both colours stay 0 if the
     * activity has no action bar.
     */
    public int headerBackgroundColor;
    public int accentColor;
    /**
     * Created lazily by ensureDiComponent and reused afterwards.
     */
    public GetAdviceInjector diComponent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first so kaiserDeviceLog is set before fetchContentData uses it at the
        // end of onCreate.
        ensureDiComponent().inject(this);
        isFromTalkWithDoctor = getIntent().getBooleanExtra("IS_FROM_TALK_WITH_DOCTOR", false);
        isFromPhone = getIntent().getBooleanExtra("kp.intent.getadvice.extra.is.from.by.phone", false);
        // The theme is applied before super.onCreate and setContentView so the inflated views pick
        // it up.
        setTheme(getThemeResId());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_nurse_activity);

        riskMitigationTextView = findViewById(R.id.risk_mitigation_textview);
        adviceListView = findViewById(R.id.get_advice_Listview);
        postTextView = findViewById(R.id.postText);
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration2(this);
        adviceListView.addItemDecoration(itemDecoration);
        // Must run before fetchContentData, because it sets the header and accent colours that the
        // contact adapter receives.
        configureActionBar();

        if (riskMitigationTextView != null) {
            riskMitigationTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Callback.onClick_enter(v);
                    try {
                        Intent intent = MedicalEmergencyIntents.buildIntentForMedicalEmergency(GetAdviceActivity.this);
                        startActivity(intent);
                    } finally {
                        Callback.onClick_exit();
                    }
                }
            });
        }


        setupAnalytics();
        // Runs last, since the result callback uses the views and colours prepared above.
        fetchContentData();
    }

    public final int getThemeResId() {
        return org.kp.m.commons.R.style.KP_Activity_Theme_Refresh;
    }

    @Override
    public void onContentDataSuccess(GetAdviceContentResponse getAdviceContentResponse) {
        showPostText(getAdviceContentResponse);
    }

    public final void fetchContentData() {
        // This activity is the listener, so results arrive through onContentDataSuccess or one of
        // the onContentDataFailure overloads.
        new GetAdviceContentLoader(KpSessionManager.getInstance(), buildConfiguration, kaiserDeviceLog)
                .getContentData(this, isFromTalkWithDoctor);
    }

    public final GetAdviceInjector ensureDiComponent() {
        if (diComponent == null) {
            diComponent = DaggerGetAdviceComponent.builder()
                    .coreComponent(CoreComponentProviders.provideCoreComponent(this.getApplicationContext()))
                    .build();
        }
        return diComponent;
    }

    public final void showPostText(GetAdviceContentResponse contentResponse) {
        // The contact list is built first, even when the post text turns out to be empty.
        showContactsList(contentResponse);
        String content = contentResponse.getPostText();
        // Blank or whitespace-only post text, e.g. "  ", leaves postTextView untouched.
        if (content != null && content.trim().length() > 0) {
            TelLinkSpannable telLinkSpannable = buildSpannableContent(content);
            postTextView.setText(telLinkSpannable.getSpannableString());
            // Touch navigation of links is enabled only when accessibility is off; in both cases
            // the content is also passed to openAccessibilityLinksDialog below.
            if (!AccessibilityLinkUtils.isAccessibilityEnabled(this)) {
                postTextView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            // A highlight colour of 0 is fully transparent, so tapping a link shows no selection
            // background.
            postTextView.setHighlightColor(0);
            postTextView.setVisibility(View.VISIBLE);
            AccessibilityLinkUtils.openAccessibilityLinksDialog(postTextView, content);
        }
    }

    public final void showContactsList(GetAdviceContentResponse contentResponse) {
        // The adapter also receives the post text and the header and accent colours set by
        // configureActionBar.
        AdviceAdapter adapter = new AdviceAdapter(this, ContactsItemMapper.toListOfContactsItemState(contentResponse),
                contentResponse.getPostText(), headerBackgroundColor, accentColor);
        adviceListView.setAdapter(adapter);
        adviceListView.setLayoutManager(new LinearLayoutManager(this));
        AccessibilityUtils.modifyRecyclerviewHeaderText(this, adviceListView,
                0, 0, Boolean.FALSE);
    }

    public final void setupAnalytics() {
        HashMap<String, String> data = new HashMap<>();
        data.put("page_category_primaryCategory", "Get Care");
        // The screen name depends only on isFromTalkWithDoctor; the by-phone variant is therefore
        // reported as "Get Advice".
        if (isFromTalkWithDoctor) {
            setAnalyticsScreenName("Talk with a doctor", data);
        } else {
            setAnalyticsScreenName("Get Advice", data);
        }
    }

    public final TelLinkSpannable buildSpannableContent(String content) {
        // TelLinkSpannable finds the phone numbers in the content, and each one found gets its own
        // click span.
        TelLinkSpannable telLinkSpannable = new TelLinkSpannable(this, content, false);
        for (final String phoneNumber : telLinkSpannable.getSpannableStringContent()) {
            bindPhoneClickSpan(telLinkSpannable, phoneNumber);
        }
        return telLinkSpannable;
    }

    public final void bindPhoneClickSpan(TelLinkSpannable telLinkSpannable, final String phoneNumber) {
        telLinkSpannable.setSpannableClick(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Each span captures its own number, so tapping it opens a call dialog for that
                // number only.
                PhoneCallDialogs.buildPhoneCallDialog(GetAdviceActivity.this, phoneNumber);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link styling from the base class but removes the underline.
                ds.setUnderlineText(false);
            }
        }, phoneNumber);
    }

    public final void configureActionBar() {
        // Without an action bar nothing here runs, so both colours stay 0 and the risk-mitigation
        // background is not set.
        if (getSupportActionBar() == null) {
            return;
        }
        if (isFromPhone) {
            setWhiteBackGroundForToolBar();
            // By-phone mode takes priority over talk-with-doctor for the title and also adds a
            // chevron to the header.
            getSupportActionBar().setTitle(R.string.getadvice_by_phone);
            headerBackgroundColor = getPhoneHeaderColor();
            accentColor = getBlueColor();
            addChevronIcon();
        } else {
            setWhiteBackGroundForToolBar();
            getSupportActionBar().setTitle(isFromTalkWithDoctor ?
                    R.string.talk_with_doctor_title :
                    R.string.getadvice_title);
            // These are the same colour resources the phone branch uses, read through Resources
            // instead of ContextCompat.
            headerBackgroundColor = getResources().getColor(org.kp.m.commons.R.color.secondary_feature_background_headers_pretext_kp_blue);
            accentColor = getResources().getColor(org.kp.m.commons.R.color.kp_blue);
        }
        riskMitigationTextView.setBackgroundColor(headerBackgroundColor);
    }

    public final int getPhoneHeaderColor() {
        return ContextCompat.getColor(this,
                org.kp.m.commons.R.color.secondary_feature_background_headers_pretext_kp_blue);
    }
    public final int getBlueColor() {
        return ContextCompat.getColor(this,
                org.kp.m.commons.R.color.kp_blue);
    }

    public final void addChevronIcon() {
        // Places the chevron in the end (right) slot; the other three drawable slots are cleared
        // with 0.
        riskMitigationTextView.setCompoundDrawablesWithIntrinsicBounds(0,0,org.kp.m.commons.R.drawable.ic_chevron_right_kpblue,0);
    }

    /**
     * Both failure callbacks do nothing, so after an error the list has no adapter and the post
     * text is not filled.
     */
    @Override
    public void onContentDataFailure() {

    }

    @Override
    public void onContentDataFailure(HttpError httpError) {

    }

}
