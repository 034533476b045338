/*
 * Web view activity that shows a questionnaire. When isKeepAliveCallDeprecated is true, it loads
 * the presenter's URL directly. Otherwise it first loads the session keep-alive URL and reports
 * each finished page to the presenter. Through displayUrl, the presenter can load a URL into the
 * web view. Pressing home sets RESULT_OK before the normal handling runs.
 */
package org.kp.m.commons.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import com.dynatrace.android.callback.Callback;

import org.kp.m.commons.R;
import org.kp.m.commons.presenter.UrlPresenter;
import org.kp.m.commons.presenter.UrlView;

public abstract class QuestionnaireBaseActivity extends AEMBaseWebViewActivity implements UrlView {

    public UrlPresenter presenter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set after super.onCreate, so it overrides whatever value the superclass assigns there.
        this.fetchAlertsOnDestroy = true;
    }

    @Override
    public void initActionBar() {
        super.initActionBar();
        if (getSupportActionBar() != null) {
            setActionBarTitle(getString(R.string.questionnaire_label));
        }
    }

    @Override
    public void displayUrl(String url) {
        loadUrl(url);
    }

    @Override
    public String getWebViewUrl() {
        return isKeepAliveCallDeprecated() ? presenter.getUrl() : buildConfiguration.getEnvironmentConfiguration().getSessionKeepAliveUrl();
    }

    @Override
    public void handlePageFinishedLoading(WebView view, String url) {
        super.handlePageFinishedLoading(view, url);

        // Only in keep-alive mode is the finished URL forwarded to the presenter.
        if (!isKeepAliveCallDeprecated()) {
            presenter.onUrlLoaded(url);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Callback.onOptionsItemSelected_enter(item);
        try {
            if (item.getItemId() == android.R.id.home) {
                setResult(RESULT_OK);
            }
            return super.onOptionsItemSelected(item);
        } finally {
            Callback.onOptionsItemSelected_exit();
        }
    }
}
