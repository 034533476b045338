/*
 * Downloads one billing statement as PDF bytes from the billing/statement service, writes them to
 * a temporary file and shows that file in a child PdfViewerFragment. onViewCreated reads the
 * Statement argument and starts loadStatementPdf. The success callback hands the bytes to
 * writePdfBytes, which calls finishPdfLoad and then showPdfViewer. The viewer reports back through
 * onLoaded, which deletes the temp file, or through onError, which shows a snackbar and, for an
 * unsupported PDF version, offers to save the file to Downloads. Only pdfLoaded is kept in saved
 * state; pdfFile and pdfViewerShown live on the fragment instance.
 */
package epic.mychart.android.library.billing;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.brivitra.patientengagement.core.permissions.PermissionGroup;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.AlertFragments;
import com.brivitra.patientengagement.core.utilities.SystemUtils;
import com.brivitra.patientengagement.core.utilities.ToastUtils;
import com.brivitra.patientengagement.pdfviewer.PdfViewerFragment;
import com.brivitra.patientengagement.pdfviewer.pdf.IOnPdfLoadListener;
import com.google.android.material.snackbar.Snackbar;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.MyChartActivity;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.customviews.PdfViewerActivity;
import epic.mychart.android.library.fragments.MyChartBaseFragment;
import epic.mychart.android.library.utilities.CustomAsyncTask;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.PermissionUtil;
import epic.mychart.android.library.utilities.ResponseCallback;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.ViewUtils;
import epic.mychart.android.library.utilities.XmlParser;
import epic.mychart.android.library.utilities.XmlRequestBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BillingStatementPdfFragment extends MyChartBaseFragment implements IOnPdfLoadListener {

    /**
     * Copied from the statement in onViewCreated and sent by buildStatementRequest; stays null
     * when no statement argument was given.
     */
    private String accountId;
    private BillSummary.BillingAccountType accountType;
    private Statement statement;
    /**
     * Temp file created lazily in writePdfBytes and reused on later writes. It is deleted after
     * the viewer loads it and in onDestroy, so the field can point at a file that no longer
     * exists.
     */
    private File pdfFile;

    /**
     * Keeps finishPdfLoad from adding or reloading the viewer more than once per fetched
     * file.
     */
    private boolean pdfViewerShown;
    /**
     * Set before the bytes are written, so it stays true even when the write fails; saved across
     * recreation so onViewCreated can tell a first load from a restore.
     */
    private boolean pdfLoaded;
    private View loadingView;

    /**
     * Set in onAttach only when the host context implements StatementPdfListener; otherwise it
     * stays null and no notification is sent.
     */
    private StatementPdfListener listener;

    /**
     * Notified when the statement PDF has been written and is ready to show.
     */
    public interface StatementPdfListener {
        void onStatementLoaded();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wp_pdf_viewer, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadingView = view.findViewById(R.id.wp_pdf_display_loading);
        Bundle args = getArguments();
        if (args != null) {
            statement = args.getParcelable("epic.mychart.android.library.customactivities.WPPdfDisplayActivity#billingStatement");
            if (statement != null) {
                accountId = statement.getBillingAccountId();
                accountType = statement.getBillingAccountType();
            }
        }

        if (statement != null && getActivity() != null) {
            String title = DateUtil.formatDate(getActivity(), statement.getStatementDate());
            getActivity().setTitle(title);
        }

        // Only this flag is restored; on a newly created instance pdfFile is null, which sends a
        // restore into the refetch branch below.
        if (savedInstanceState != null) {
            pdfLoaded = savedInstanceState.getBoolean("epic.mychart.loaded_pdf", false);
        }

        // There are three cases. If nothing was fetched yet, the PDF is loaded from the server. If
        // the file is still on disk for this instance, it is shown without a network call. If the
        // fetched file was already deleted, for example by onLoaded, it is fetched again.
        if (!pdfLoaded) {
            loadStatementPdf();
        } else if (pdfFile != null && pdfFile.exists()) {
            finishPdfLoad();
        } else {
            // The refetched file must be handed to the viewer again.
            pdfViewerShown = false;
            loadStatementPdf();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof StatementPdfListener) {
            this.listener = (StatementPdfListener) context;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("epic.mychart.loaded_pdf", pdfLoaded);
    }

    @Override
    public void onDestroy() {
        // Removes the temp file when the viewer never reported onLoaded.
        deletePdfFile(pdfFile);
        super.onDestroy();
    }

    @Override
    public void onLoaded() {
        // Once the viewer has read the file it is deleted, so a later view recreation refetches
        // instead of reusing it.
        this.deletePdfFile(this.pdfFile);
    }

    @Override
    public void onError(IOnPdfLoadListener.PdfErrorCode code) {
        View v = getView();
        if (v != null) {
            if (code == IOnPdfLoadListener.PdfErrorCode.VERSION_NOT_SUPPORTED) {
                Snackbar.make(v, com.brivitra.patientengagement.pdfviewer.R.string.wp_pdf_viewer_version_error, Snackbar.LENGTH_INDEFINITE).show();
            } else {
                Snackbar.make(v, com.brivitra.patientengagement.pdfviewer.R.string.wp_pdf_viewer_load_error, Snackbar.LENGTH_INDEFINITE).show();
            }
        }

        // Saving is offered only for the version error and only while pdfFile is set, because that
        // file is what gets copied to Downloads; the positive button leads to
        // requestStoragePermission.
        if (code == IOnPdfLoadListener.PdfErrorCode.VERSION_NOT_SUPPORTED && this.pdfFile != null) {
            AlertFragments.AlertFragment alert = AlertFragments.makeAlertFragment(getContext(),
                    SessionManager.get().getContext(),
                    getString(com.brivitra.patientengagement.core.R.string.wp_pdf_download_title),
                    getString(com.brivitra.patientengagement.core.R.string.wp_pdf_download_message,
                            MyChartManager.getApplicationName(getContext())),
                    Boolean.TRUE);
            alert.addPositiveButton(getString(com.brivitra.patientengagement.core.R.string.wp_pdf_yes_download),
                    (dialog, which) -> requestStoragePermission(dialog, which));
            alert.addNegativeButton(getString(com.brivitra.patientengagement.core.R.string.wp_generic_cancel),
                    (dialog, which) -> ignoreDialogChoice(dialog, which));
            alert.show(getParentFragmentManager(), null);
        }
    }

    /**
     * Notifies the listener on every call, but adds or reloads the viewer only once until
     * pdfViewerShown is reset.
     */
    private void finishPdfLoad() {
        if (listener != null) {
            listener.onStatementLoaded();
        }

        if (!pdfViewerShown) {
            showPdfViewer();
            pdfViewerShown = true;
        }
    }

    private void showPdfViewer() {
        FragmentManager fragmentManager = getChildFragmentManager();
        // Looking the viewer up by tag reuses a child fragment that the child FragmentManager
        // restored after recreation, instead of adding a second one.
        PdfViewerFragment fragment =
                (PdfViewerFragment) fragmentManager.findFragmentByTag("BillingStatementPdfFragment#PDFVIEWER");
        if (fragment == null) {
            fragment = PdfViewerFragment.newInstance(Uri.fromFile(pdfFile));
        }

        // A new fragment is added to the container with the file URI; one already added is told to
        // reload from the newly written file.
        if (!fragment.isAdded()) {
            fragmentManager.beginTransaction()
                    .add(R.id.wp_pdf_viewer, fragment, "BillingStatementPdfFragment#PDFVIEWER")
                    .commit();
        } else {
            fragment.reloadPdfFile(Uri.fromFile(pdfFile));
        }
    }

    private void loadStatementPdf() {
        if (statement == null) {
            return;
        }

        // The request is sent only when the host is a MyChartActivity, which is passed to the task
        // and handles failures through onDeviceError; with any other host nothing is loaded.
        if (getActivity() instanceof MyChartActivity) {
            MyChartActivity activity = (MyChartActivity) this.getActivity();
            CustomAsyncTask task = new CustomAsyncTask<>(
                    activity,
                    new ResponseCallback<String>() {
                        @Override
                        public void onRequestSucceeded(final String xml) {
                            BillingStatementResponse response = XmlParser.parseResponse(xml, "BillingStatementResponse", BillingStatementResponse.class);
                            writePdfBytesFor(BillingStatementPdfFragment.this, response.getPdfBytes());
                        }

                        @Override
                        public void onRequestFailed(final ServiceError error) {
                            // getActivity() is read again at callback time because the fragment
                            // may have been detached while the request ran.
                            if (getActivity() instanceof MyChartActivity) {
                                MyChartActivity myChartActivity = (MyChartActivity) getActivity();
                                myChartActivity.onDeviceError(error, true);
                            }
                        }
                    }
            );
            task.setNamespace(CustomAsyncTask.Namespace.MyChart_2012_Service);
            String url = "billing/statement";
            String params = buildStatementRequest(statement);
            task.executeRequest(url, params, -1);
        }
    }

    private void writePdfBytes(byte[] pdfBytes) {
        pdfLoaded = true;
        loadingView.setVisibility(View.GONE);
        FileOutputStream pdfOutStream = null;
        try {
            // The same path is reused for a refetch on this instance; FileOutputStream recreates
            // the file even after onLoaded deleted it.
            if (pdfFile == null) {
                pdfFile = PdfViewerActivity.createTempPdfFile(getContext());
            }
            pdfOutStream = new FileOutputStream(pdfFile);
            pdfOutStream.write(pdfBytes);
            pdfOutStream.flush();
            // The viewer is shown only after the flush, so it never reads a partly written file.
            finishPdfLoad();
        } catch (OutOfMemoryError ex) {
            displayOkAlertForFragment(R.string.wp_billing_insufficientmemoryerror, 0, true, new Object[0]);
        } catch (Exception ex) {
            displayOkAlertForFragment(R.string.wp_billing_statementloadingerror, 0, true, new Object[0]);
        } finally {
            // Runs on every path, including when the stream was never opened.
            ViewUtils.closeQuietly(pdfOutStream);
        }
    }

    private void deletePdfFile(@Nullable File pdfFile) {
        if (pdfFile != null && pdfFile.exists()) {
            pdfFile.delete();
        }
    }

    /**
     * Requires the host to be a MyChartActivity. A grant copies the current pdfFile to Downloads,
     * a denial shows a short toast, and the rationale and blocked outcomes do nothing.
     */
    private void requestStoragePermission(DialogInterface dialogInterface, int choice) {
        PermissionUtil.requestPermission((MyChartActivity) getActivity(), PermissionGroup.STORAGE, new PermissionUtil.PermissionCallback() {

            @Override
            public void onPermissionDenied() {
                ToastUtils.makeText(getContext(), com.brivitra.patientengagement.core.R.string.wp_pdf_no_permission,
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onShowRationale() {
            }

            @Override
            public void onPermissionBlocked() {
            }

            @Override
            public void onPermissionGranted() {
                SystemUtils.savePdfToDownloads(requireContext(), getPdfFile(BillingStatementPdfFragment.this));
            }
        });
    }

    /**
     * The account fields come from onViewCreated, and the statement's record id is sent as
     * BillNumber. An IOException from the builder yields an empty string, which loadStatementPdf
     * sends anyway.
     */
    private String buildStatementRequest(Statement statement) {
        String params = "";
        try {
            XmlRequestBuilder builder = new XmlRequestBuilder(CustomAsyncTask.Namespace.MyChart_2012_Service);
            builder.startDocument();
            builder.startElement("BillingStatementRequest");
            builder.addElement("BillingAccountID", this.accountId);
            // The account type is sent as its enum ordinal, so reordering BillingAccountType
            // changes what the server receives.
            builder.addElement("BillingAccountType", Integer.toString(accountType.ordinal()));
            // Left empty for a proxy login; otherwise it is the local user index, for example 2
            // becomes "2".
            builder.addElement("BillingPatientIndex", SessionUtil.isProxyLogin() ? "" : Integer.toString(SessionUtil.getLocalUserIndex()));
            builder.addElement("BillNumber", statement.getRecordId());
            builder.endElement("BillingStatementRequest");
            builder.endDocument();

            params = builder.toString();
        } catch (IOException ex) {
            // Do nothing
        }
        return params;
    }

    public static File getPdfFile(BillingStatementPdfFragment fragment) {
        return fragment.pdfFile;
    }

    public static void writePdfBytesFor(BillingStatementPdfFragment fragment, byte[] pdfBytes) {
        fragment.writePdfBytes(pdfBytes);
    }

    /**
     * Arguments are always set, even for a null statement, so onViewCreated finds a bundle but no
     * statement and loads nothing.
     */
    public static BillingStatementPdfFragment newInstance(@Nullable Statement statement){
        BillingStatementPdfFragment billingStatementPdfFragment = new BillingStatementPdfFragment();
        Bundle args = new Bundle();
        if (statement != null) {
            args.putParcelable("epic.mychart.android.library.customactivities.WPPdfDisplayActivity#billingStatement", statement);
        }
        billingStatementPdfFragment.setArguments(args);
        return billingStatementPdfFragment;
    }

    private static void ignoreDialogChoice(DialogInterface dialogInterface, int choice) {
        // ignore the dialog button
    }
}
