package epic.mychart.android.library.medications;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.UserContext;

import epic.mychart.android.library.utilities.SessionUtil;

/**
 * The medications list the medications component shows when it does not take its web path (written
 * from that caller). The library holds no native list screen, so this is the portal's medication
 * list ("medslist") in a web view for the signed-in user and current patient; without a user
 * context the web view has no arguments and shows its error state.
 */
public final class MedicationsFragmentFactory {

    private MedicationsFragmentFactory() {
    }

    @NonNull
    public static Fragment create() {
        UserContext userContext = SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser());
        PatientContext patientContext = SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser(), SessionUtil.getPatientAccess(SessionUtil.getLocalUserIndex()));
        MyChartWebArgs webArgs = userContext == null ? null : new MyChartWebArgs(userContext, patientContext, "medslist", null);
        return MyChartWebViewFragment.newInstance(webArgs, new MedicationsWebViewHandler(), null, MyChartWebViewFragment.ButtonStyle.NONE);
    }
}
