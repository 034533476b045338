/*
 * Turns a parsed detail into the ordered list of sections the detail screen shows. Every candidate
 * section is built up front from the detail and the listener, then kept only if its hasContent
 * returns true. The header always goes first, and the no-information section goes last when it
 * reports content. The list order is the display order, so moving an add call moves that section
 * on screen.
 */
package epic.mychart.android.library.testresults;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.testresults.detailsections.ActionDetailSection;
import epic.mychart.android.library.testresults.detailsections.AddendaDetailSection;
import epic.mychart.android.library.testresults.detailsections.CommentDetailSection;
import epic.mychart.android.library.testresults.detailsections.ComponentDetailSection;
import epic.mychart.android.library.testresults.detailsections.DetailSection;
import epic.mychart.android.library.testresults.detailsections.HtmlDetailSection;
import epic.mychart.android.library.testresults.detailsections.ImpressionSection;
import epic.mychart.android.library.testresults.detailsections.MoreDataSection;
import epic.mychart.android.library.testresults.detailsections.MoreInfoSection;
import epic.mychart.android.library.testresults.detailsections.NarrativeDetailSection;
import epic.mychart.android.library.testresults.detailsections.NarrativeSection;
import epic.mychart.android.library.testresults.detailsections.NoInformationSection;
import epic.mychart.android.library.testresults.detailsections.NoteSection;
import epic.mychart.android.library.testresults.detailsections.ScanImagesSection;
import epic.mychart.android.library.testresults.detailsections.StatusSection;
import epic.mychart.android.library.testresults.detailsections.TestHeaderSection;
import epic.mychart.android.library.testresults.detailsections.TranscriptionSection;
import epic.mychart.android.library.testresults.interfaces.TestResultActionListener;
import epic.mychart.android.library.utilities.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the test result detail screen from a detail (written from TestResultDetailActivity and the
 * header view): the header, then every section that has content, and a "no information" note when
 * none but the header has.
 */
public final class TestResultDetailHelper {

    /**
     * The class has only static methods, and the private constructor prevents instances.
     */
    private TestResultDetailHelper() {
    }

    /**
     * @param webServiceUrl the web service the detail was read from (the header offers education only
     *                      for the patient context of that service)
     */
    public static List<DetailSection> buildSections(TestResultDetail detail, FragmentActivity activity, TestResultActionListener listener,
                                                    ComponentHost componentHost, String webServiceUrl, PatientContext patientContext) {
        // Candidates are filtered in the order they are added here, so this order becomes the
        // screen order after the header.
        List<DetailSection> candidates = new ArrayList<>();
        candidates.add(new StatusSection(detail));
        candidates.add(new MoreInfoSection(detail, listener));
        candidates.add(new ActionDetailSection(detail, listener));

        // Components sent as HTML get a section each; the others share one.
        ArrayList<TestComponent> plainComponents = new ArrayList<>();
        // HTML sections are added in component order, ahead of the shared plain section that is
        // added after the loop. For example, components A (plain), B (HTML) and C (plain) give B's
        // section first, then one section for A and C.
        for (TestComponent component : detail.getComponents()) {
            if (StringUtils2.isNullOrWhiteSpace(component.getHtml())) {
                plainComponents.add(component);
            } else {
                candidates.add(new HtmlDetailSection(component, listener));
            }
        }
        // Added even when plainComponents is empty; its hasContent then decides whether it is
        // dropped.
        candidates.add(new ComponentDetailSection(plainComponents, listener));
        candidates.add(new CommentDetailSection(detail, listener));
        candidates.add(new NarrativeDetailSection(detail, listener));
        candidates.add(new NarrativeSection(detail, listener));
        candidates.add(new ImpressionSection(detail, listener));
        candidates.add(new TranscriptionSection(detail, listener));
        candidates.add(new NoteSection(detail, listener));
        candidates.add(new AddendaDetailSection(detail, listener));
        candidates.add(new ScanImagesSection(detail, listener));
        candidates.add(new MoreDataSection(detail, listener));

        List<DetailSection> sections = new ArrayList<>();
        // The header is added without a hasContent check, so the returned list is never empty.
        sections.add(new TestHeaderSection(detail, listener, componentHost, activity, webServiceUrl, patientContext));
        for (DetailSection section : candidates) {
            if (section.hasContent()) {
                sections.add(section);
            }
        }
        // Receives the number of sections besides the header that passed the filter (0 when only
        // the header was added), and its own hasContent decides whether it is shown.
        NoInformationSection noInformation = new NoInformationSection(sections.size() - 1);
        if (noInformation.hasContent()) {
            sections.add(noInformation);
        }
        return sections;
    }

    /**
     * "Collected on" and the collection date and time, or null when the detail has no collection date.
     */
    public static String getCollectionInfo(Context context, TestResultDetail detail) {
        // Returning null lets callers leave the line out rather than show an empty label.
        if (detail.getCollectionDate() == null) {
            return null;
        }
        // The date is formatted as MEDIUM_DATE_AND_TIME and then placed into the "collected on"
        // resource string.
        return context.getString(R.string.wp_testdetail_collectedon,
                DateUtil.formatDate(context, detail.getCollectionDate(), DateUtil.DateFormatType.MEDIUM_DATE_AND_TIME));
    }
}
