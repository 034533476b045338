/*
 * Builds the header view at the top of a test result's detail screen. The constructor stores the
 * model and listener, along with the host component, activity, session id and patient context.
 * createContent later hands all of them to a TestResultDetailItemTestHeader.
 */
package epic.mychart.android.library.testresults.detailsections;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.session.PatientContext;

import epic.mychart.android.library.testresults.TestResultDetail;
import epic.mychart.android.library.testresults.interfaces.TestResultActionListener;
import epic.mychart.android.library.testresults.views.TestResultDetailItemTestHeader;

public class TestHeaderSection extends DetailSection<TestResultDetail> {

    /**
     * These four values are set once in the constructor and read only when createContent binds the
     * header view.
     */
    private ComponentHost component;
    private FragmentActivity activity;
    private String sessionId;
    private PatientContext patientContext;

    public TestHeaderSection(@NonNull TestResultDetail model,
                             @Nullable TestResultActionListener listener,
                             ComponentHost component,
                             FragmentActivity activity,
                             String sessionId,
                             PatientContext patientContext) {
        super(model, listener);
        this.component = component;
        this.activity = activity;
        this.sessionId = sessionId;
        this.patientContext = patientContext;
    }

    @Override
    public @Nullable String getTitle(@NonNull Context context) {
        return null;
    }

    @Override
    public boolean hasContent() {
        // This returns true without checking the model, so the header is built for every test
        // result.
        return true;
    }

    @Override
    public View createContent(@NonNull Context context) {

        // The listener comes back through the base class getter and can be null, because the
        // constructor accepts a null listener.
        TestResultDetailItemTestHeader header = new TestResultDetailItemTestHeader(context, getListener());
        header.bind(model, component, activity, sessionId, patientContext);

        return header;
    }

    /**
     * The title is null and no section header is shown, because the header view is itself the
     * section's content.
     */
    @Override
    public boolean showsHeader() {
        return false;
    }
}
