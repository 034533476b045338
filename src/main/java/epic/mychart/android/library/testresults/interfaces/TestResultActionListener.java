package epic.mychart.android.library.testresults.interfaces;

import android.view.View;

/**
 * What the sections and headers of a test result's detail screen ask of that screen (written from its
 * callers, the section headers and detail sections, and its implementer, TestResultDetailActivity):
 * scroll to a tapped section, show a message, report a scan that could not be loaded, start a message
 * about the result.
 */
public interface TestResultActionListener {
    void onSectionHeaderTapped(View headerTapped);

    void showAlert(String alertMessage);

    void showScanLoadError();

    void openCompose();
}
