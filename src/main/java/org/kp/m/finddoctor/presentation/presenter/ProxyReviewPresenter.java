/*
 * Handles the doctor-selected review step of a proxy empanelment flow. Continue goes to the
 * contact information page, while update and cancel go to the summary with true or false. Continue
 * and update also log an analytics event built from the cached form and the selected user type.
 * onViewReady records a screen view, and image requests go to a new ImageLoader each time.
 */
package org.kp.m.finddoctor.presentation.presenter;

import android.view.View;

import org.kp.m.commons.SessionManager;
import org.kp.m.finddoctor.FindDoctorCache;
import org.kp.m.finddoctor.analytics.FindDoctorAnalytics;
import org.kp.m.finddoctor.model.ProxyEmpanelmentForm;
import org.kp.m.finddoctor.util.FindDoctorUtils;
import org.kp.m.finddoctor.util.ImageLoader;
import org.kp.m.finddoctor.util.ResourceLoadListener;

public class ProxyReviewPresenter implements ContactInfoListener {
    public ContactInfoNavigator navigator;
    public SessionManager user;

    public ProxyReviewPresenter(ContactInfoNavigator navigator, SessionManager user) {
        this.navigator = navigator;
        this.user = user;
    }


    @Override
    public void onContinueClicked() {
        // Navigation happens first; the event afterwards is skipped without error if no form is
        // cached.
        navigator.navigateToContactInformationPage();

        recordProxyEvent(false);
    }

    @Override
    public void onUpdateClicked() {
        navigator.navigateToSummary(true);
        recordProxyEvent(true);
    }

    public final void recordProxyEvent(boolean update) {
        ProxyEmpanelmentForm form = FindDoctorCache.getInstance().getProxyEmpanelmentInfo();
        // With no cached form, no event is recorded.
        if (form == null) {
            return;
        }
        String actionName = update? "doctor selected update" : "doctor selected";
        // getNewMemberStr must not be null, and "yes" matches in any case. For example, update
        // true, new-member value "YES" and user type T give "kana:T:doctor selected update:yes
        // (new to acme)".
        String newKp = form.getNewMemberStr().equalsIgnoreCase("yes")? "yes (new to acme)" : "no (new to acme)";
        String proxyReviewDoctorEvent = "kana" + ":" + FindDoctorUtils.INSTANCE.getSelectedUserType(form.getRelId(),
                user.getUser()) + ":" + actionName + ":" + newKp;
        FindDoctorAnalytics.INSTANCE.recordEvent(proxyReviewDoctorEvent);
    }

    @Override
    public void onCancelClicked() {
        // Cancel passes false to the summary and records no event.
        navigator.navigateToSummary(false);
    }

    @Override
    public void onViewReady(String relId, boolean updateVisible) {
        // Gives "T:doctor selected" or, when updateVisible is true, "T:doctor selected update" for
        // user type T.
        String screenName = FindDoctorUtils.INSTANCE.getSelectedUserType(relId, user.getUser()) + ":";
        screenName += (updateVisible? "doctor selected update" : "doctor selected");
        FindDoctorAnalytics.INSTANCE.recordScreenView(screenName, "kana");
    }

    @Override
    public void onFetchProviderImage(View view, String imageURL, ResourceLoadListener resourceLoadListener) {
        new ImageLoader().getImageAsBitmap(view, imageURL, resourceLoadListener);
    }
}
