package epic.mychart.android.library.testresults.interfaces;

import android.view.View;

import epic.mychart.android.library.testresults.TestScan;

/**
 * What the sections and headers of a test result's detail screen ask of that screen (written from its
 * callers, the section headers and detail sections, and its implementer, TestResultDetailActivity):
 * scroll to a tapped section, show a message, report a scan that could not be loaded, start a message
 * about the result, keep a scan the device cannot preview (to save it where the patient picks).
 */
public interface TestResultActionListener {
    void onSectionHeaderTapped(View headerTapped);

    void showAlert(String alertMessage);

    void showScanLoadError();

    void setTestScan(TestScan scan);

    void openCompose();
}
