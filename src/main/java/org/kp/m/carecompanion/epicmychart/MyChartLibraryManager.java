/*
 * Declares the operations on the MyChart library: preparing it (interconnect URL from the
 * deployment, initialization check, login with a listener and request code), choosing the person
 * the session acts for, either by person object or by an int index, and reading the proxy list,
 * current name, access state and the login result from an Intent. It also stops a timer and
 * supplies the MyChart Now screen through callbacks rather than return values.
 */
package org.kp.m.carecompanion.epicmychart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import epic.mychart.android.library.api.enums.WPAPILoginResult;
import epic.mychart.android.library.api.interfaces.IWPPerson;
import epic.mychart.android.library.api.interfaces.listeners.IWPOnLoginListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.environment.EnvironmentUrls;

public interface MyChartLibraryManager {
    String getAccessResult();

    void setCurrentPerson(Context context, IWPPerson wpPerson);

    void setCurrentPerson(Context context, int personIndex);

    boolean isAccessAllowed();

    List<IWPPerson> getMyChartProxyList();

    String getCurrentPersonName();

    WPAPILoginResult getLoginResult(Intent intent);

    void setInterconnectUrlBasedOnDeploymentId(SessionManager sessionManager, EnvironmentUrls environmentUrls);

    boolean isMyChartLibraryInitialized();

    void loginToMyChartLibrary(IWPOnLoginListener listener, int requestCode, SessionManager kpSessionManager);

    void stopMyChartTimer();

    void getMyChartNowFragment(Function0<Unit> onSuccess, FragmentManager fragmentManager);

    /**
     * Unlike getMyChartNowFragment, this receives no FragmentManager: it takes one callback
     * accepting a String and one accepting a Fragment, and the caller does the fragment work.
     */
    void loadMyChartNowFeature(Function1<? super String, Unit> showErrorDialog, Function1<? super Fragment, Unit> addFragment);
}
