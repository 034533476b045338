/*
 * Shows a questionnaire in the shared questionnaire web screen, using the messages theme and
 * toolbar background. Before the base setup runs, onCreate injects dependencies from a lazily
 * built messages component. It then reads the questionnaire info and relationship from the intent
 * extras and creates the presenter from them. When the page routes to any native URL, the screen
 * closes with an OK result.
 */
package org.kp.m.messages.presentation.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.content.res.ResourcesCompat;

import java.util.HashMap;

import org.kp.m.commons.activity.QuestionnaireBaseActivity;
import org.kp.m.commons.content.WebViewFeature;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent;
import org.kp.m.messages.R;
import org.kp.m.messages.data.model.MessageQuestionnaireInfo;
import org.kp.m.messages.di.MessagesComponent;
import org.kp.m.messages.di.MessagesComponent2;
import org.kp.m.messages.presentation.presenter.MessageQuestionnairePresenter;
import org.kp.m.navigation.di.NavigationComponentLookup;
import org.kp.m.qualtrics.di.QualtricsDaggerComponent;
import org.kp.mdk.log.KaiserDeviceLog;

public class MessageQuestionnaireActivity extends QuestionnaireBaseActivity {

    public MessagesComponent2 messagesComponent;
    public KaiserDeviceLog deviceLog;

    /**
     * The core component is looked up on every call, but the messages component is built only on
     * the first call and then reused.
     */
    public final MessagesComponent2 getMessagesComponent() {
        CoreComponent coreComponent = CoreComponentProviders.provideCoreComponent(getApplicationContext());
        if (null == messagesComponent) {
            messagesComponent = MessagesComponent.builder()
                    .coreComponent(coreComponent)
                    .myChartComponent(DaggerMyChartComponent.factory().create())
                    .navigationComponent(NavigationComponentLookup.provideNavigationComponent(getApplicationContext()))
                    .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
                    .build();
        }
        return messagesComponent;
    }


    @Override
    public Drawable getActionBarBackground() {
        return ResourcesCompat.getDrawable(getResources(), R.drawable.messages_toolbar_bg_gradient, null);
    }

    @Override
    public int getDisplayTheme() {
        return R.style.MessagesTheme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The tint flag, the injected fields and the presenter are all set before super.onCreate,
        // so they are already in place when the base class's setup runs.
        tintEnabled = false;
        getMessagesComponent().inject(this);

        // Create the presenter from the intent extras
        Bundle bundled = getIntent().getExtras();
        MessageQuestionnaireInfo questionnaireInfo = null;
        String relationShip = null;

        // With no extras, the presenter is built with a null questionnaire info and a null
        // relationship.
        if (bundled != null) {
            questionnaireInfo = bundled.getParcelable("kp.intent.generic.mmr.item.questionnaire");
            relationShip = bundled.getString("kp.intent.generic.mmr.item.relationship");
        }
        presenter = new MessageQuestionnairePresenter(this, questionnaireInfo, relationShip, buildConfiguration, deviceLog);
        setupAnalytics();

        super.onCreate(savedInstanceState);
    }

    @Override
    public void routeToNativeOnUrl(String clickEventURL, HashMap<String, String> emptyParams) {
        // The URL and parameters are ignored; any native route just ends this screen with
        // RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public WebViewFeature getFeature() {
        return WebViewFeature.QuestionnaireDetail;
    }

    public void setupAnalytics() {
        HashMap<String, String> info = new HashMap<String, String>();
        info.put("page_category_primaryCategory", "Messages");
        setAnalyticsScreenName("Questionnaires", info);
    }

    @Override
    public String getWebViewUrl() {

        // presenter.getUrl() runs only when the keep-alive call is deprecated; in either case the
        // URL returned is the one from the base class.
        if (isKeepAliveCallDeprecated()) {
            presenter.getUrl();
        }
        return super.getWebViewUrl();
    }
}
