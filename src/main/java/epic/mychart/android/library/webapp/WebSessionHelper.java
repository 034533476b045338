package epic.mychart.android.library.webapp;

import android.content.Context;

import com.brivitra.patientengagement.core.session.Patient2;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.UserContext;

import epic.mychart.android.library.general.PatientAccess;
import epic.mychart.android.library.utilities.SessionUtil;

/**
 * Passes the app's current server, user and patient, taken from SessionUtil, to the core
 * WebSessionManager. The contexts are rebuilt on every call, so they reflect the session at that
 * moment.
 */
public class WebSessionHelper
{
    public static void notifyPatientContextChanged(Context context, int userIndex)
    {
        // The final argument to WebSessionManager is always null in this class.
        com.brivitra.patientengagement.core.mychartweb.WebSessionManager.onPatientContextChanged(context, getUserContext(), getPatientContext(userIndex), null);
    }

    /**
     * @return the index of the currently selected patient, -100 without a session user, -1 without a known patient
     */
    public static int getCurrentPatientIndex()
    {
        // -100 means there is no session user. It is kept distinct from -1 so callers can tell "no
        // user" apart from "user but no known patient".
        if (com.brivitra.patientengagement.core.mychartweb.WebSessionManager.getSessionUserContext() == null)
        {
            return -100;
        }
        PatientContext context = com.brivitra.patientengagement.core.mychartweb.WebSessionManager.getSessionPatientContext();
        if (context == null)
        {
            return -1;
        }
        Patient2 patient = context.getPatient();
        // Only a PatientAccess carries an app patient index. Any other Patient2 type gives -1.
        if (patient instanceof PatientAccess)
        {
            return ((PatientAccess) patient).getPatientIndex();
        }
        else
        {
            return -1;
        }
    }

    public static void onUserLogIn(Context context, int userIndex)
    {
        com.brivitra.patientengagement.core.mychartweb.WebSessionManager.onUserLogInSetUpSession(context, getUserContext(), getPatientContext(userIndex), null);
    }

    /**
     * Maintains the current web session setup for the given URL.
     *
     * @param context the Context
     * @param userIndex the user index of the current user
     * @param url the URL that is loading
     */
    public static void maintainSession(Context context, int userIndex, String url)
    {
        com.brivitra.patientengagement.core.mychartweb.WebSessionManager.maintainCurrentSessionSetup(context, getUserContext(), getPatientContext(userIndex), null, url);
    }

    /**
     * @return a boolean indicating whether the Direct URL feature is currently supported with the current user
     *      context.
     */
    public static boolean isDirectUrlSupported(){
        return com.brivitra.patientengagement.core.mychartweb.WebSessionManager.isDirectUrlSupported(getUserContext());
    }

    private static UserContext getUserContext()
    {
        return SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser());
    }

    private static PatientContext getPatientContext(int userIndex)
    {
        // The patient context is built from the PatientAccess at userIndex, under the same server
        // and user as getUserContext.
        return SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser(), SessionUtil.getPatientAccess(userIndex));
    }

    public static void prepareForWebSession(Context context, int userIndex)
    {
        com.brivitra.patientengagement.core.mychartweb.WebSessionManager.onPrepareForWebSessionUse(context, getUserContext(), getPatientContext(userIndex), null);
    }

    public static void notifyLogoutStarted()
    {
        com.brivitra.patientengagement.core.mychartweb.WebSessionManager.onClientLogoutStarted();
    }
}
