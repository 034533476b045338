/*
 * Shows a PDF from a Uri, or from raw bytes, inside a child PdfViewerFragment, loading the file
 * through a PdfViewModel whose file LiveData this fragment observes. onCreate starts the load, and
 * onChanged passes each delivered file to showPdf, which adds the child viewer once under a fixed
 * tag and reloads it on later calls. A null file counts as a failed download. On an unsupported
 * PDF version, a dialog offers to save the file to Downloads after a storage permission request.
 * On a failed download, a dialog offers to open the argument Uri in a browser, and the activity
 * finishes on either button or on dismissal.
 */
package com.brivitra.patientengagement.core.pdfviewer;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.BackNavigationHandler;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.permissions.PermissionGroup;
import com.brivitra.patientengagement.core.permissions.PermissionUtils;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.AlertFragments;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.SystemUtils;
import com.brivitra.patientengagement.core.utilities.ToastUtils;
import com.brivitra.patientengagement.core.utilities.WebUtil;
import com.brivitra.patientengagement.core.utilities.file.FileUtil;
import com.brivitra.patientengagement.pdfviewer.PdfViewerFragment;
import com.brivitra.patientengagement.pdfviewer.pdf.IOnPdfLoadListener;
import com.brivitra.patientengagement.pdfviewer.pdf.IOnPdfScrollChangeListener;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.Map;

public class PdfFragment extends Fragment implements BackNavigationHandler, IOnPdfLoadListener, IOnPdfScrollChangeListener, Observer<File> {

    /**
     * Argument keys written by newInstance and read back in onCreate, onViewCreated and onLoaded.
     */
    private final static String KEY_PDF_URI = "com.brivitra.patientengagement.core.pdf.PdfFragment#KEY_PDF_URI";
    private final static String KEY_TITLE = "com.brivitra.patientengagement.core.pdf.PdfFragment#KEY_TITLE";
    private final static String KEY_DELETE_AFTER_DISPLAY = "com.brivitra.patientengagement.core.pdf.PdfFragment#KEY_DELETE_AFTER_DISPLAY";
    /**
     * Lets getPdfViewer find a viewer that already exists, so showPdf reloads it instead of adding
     * a second one.
     */
    private final static String TAG_PDF_VIEWER = "com.brivitra.patientengagement.core.pdf.PdfFragment#TAG_PDF_VIEWER";
    public View loadingView;
    /**
     * Set only in showPdf, so it holds the Uri of the file actually displayed; pdfUriString holds
     * the argument Uri instead, set in onCreate.
     */
    public Uri pdfUri;
    public String pdfUriString;
    /**
     * Registered in a field initializer so registration happens before the fragment is created, as
     * the Activity Result API requires.
     */
    public final ActivityResultLauncher<String[]> storagePermissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> {
                        onPermissionResult(result);
                    }
            );

    private void onPermissionResult(Map<String, Boolean> result) {
        // Any denied permission shows the toast. The file is saved only when no value is false;
        // for example, a result of {read: true, write: false} only toasts. An empty result map
        // also saves.
        if (result.containsValue(false)) {
            ToastUtils.makeText(getContext(), R.string.wp_pdf_no_permission, Toast.LENGTH_SHORT).show();
        } else {
            SystemUtils.savePdfToDownloads(getContext(), pdfUri);
        }
    }

    /**
     * The dialog and which parameters are unused; the signature matches the dialog button listener
     * it is called from.
     */
    private void requestStoragePermission(Context context, DialogInterface dialog, int which) {
        PermissionGroup permissionGroup = PermissionGroup.STORAGE;
        PermissionUtils.PermissionHelper.requestPermission(context, permissionGroup, storagePermissionLauncher);
    }

    /**
     * Cancel needs no work, because the alert closes itself when a button is pressed.
     */
    public static void onCancelClick(DialogInterface dialog, int which) {
    }

    public PdfFragment() {
        // Required empty public constructor
    }

    /**
     * The title may be null; onViewCreated skips setting it when it is null or blank.
     */
    public static PdfFragment newInstance(@NonNull Uri pdfUri, @Nullable String title, boolean deleteFileAfterDisplay) {
        PdfFragment fragment = new PdfFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_PDF_URI, pdfUri);
        args.putString(KEY_TITLE, title);
        args.putBoolean(KEY_DELETE_AFTER_DISPLAY, deleteFileAfterDisplay);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the bytes to a temporary file in the internal cache directory, so the arguments carry
     * only a Uri and not the byte array itself.
     */
    public static PdfFragment newInstance(@NonNull Context context, @NonNull byte[] pdfBytes, @Nullable String title, boolean deleteFileAfterDisplay) {
        ByteArrayInputStream inputStream = new ByteArrayInputStream(pdfBytes);
        // Write input stream to file and get uri
        Uri pdfUri = PdfViewModel.writeToTempFile(new ByteArrayInputStream(pdfBytes), FileUtil.getDirectory(context, FileUtil.FileType.MYCHART_INTERNAL_CACHE));
        try {
            inputStream.close();
        } catch (IOException e) {
            // Closing a byte array stream has no effect
        }
        return newInstance(pdfUri, title, deleteFileAfterDisplay);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment, not its view, owns this observer, so a file can arrive before the view
        // exists. showPdf then returns early, and onViewCreated reads the stored value.
        getViewModel().getFileLiveData().observe(this, this);
        Bundle args = getArguments();
        if (args != null) {
            Uri pdfUri = args.getParcelable(KEY_PDF_URI);
            // Runs on every onCreate that has arguments, including recreation. The Uri is
            // dereferenced on the next line, so the arguments must hold a non-null Uri.
            getViewModel().loadPdf(pdfUri, getContext());
            this.pdfUriString = pdfUri.toString();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.wp_pdf_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingView = view.findViewById(R.id.wp_pdf_display_loading);
        Bundle args = getArguments();
        if (args != null) {
            // The title goes to whichever host getComponentHost finds; with no host it is dropped.
            ComponentHost componentHost = getComponentHost();
            if (componentHost != null) {
                String title = args.getString(KEY_TITLE);
                if (!StringUtils2.isNullOrWhiteSpace(title)) {
                    componentHost.setComponentTitle(title);
                }
            }
        }

        // A file loaded earlier, for example before the view was recreated, is shown at once.
        // Otherwise the loading view stays visible until onChanged, onLoaded or onError changes
        // it.
        File displayFile = getViewModel().getFileLiveData().getValue();
        if (displayFile != null && displayFile.exists()) {
            showPdf(Uri.fromFile(displayFile));
        } else {
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onError(IOnPdfLoadListener.PdfErrorCode errorCode) {
        // Load callbacks may arrive after the fragment is detached, so the loading view is hidden
        // only while the fragment is added.
        if (isAdded()) {
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
        }
        if (errorCode == IOnPdfLoadListener.PdfErrorCode.VERSION_NOT_SUPPORTED) {
            // Saving is offered only once showPdf has recorded a displayed file, because
            // onPermissionResult saves pdfUri.
            if (pdfUri != null) {
                Context ctx = getContext();
                if (ctx == null) {
                    return;
                }
                ApplicationComponent applicationComponent =
                        (ApplicationComponent) ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application,
                                ApplicationComponent.class);
                // If no Application component is registered, the message is formatted with an
                // empty app name.
                String appName = applicationComponent != null ? applicationComponent.getAppDisplayName(ctx) : "";
                AlertFragments.AlertFragment fragment = AlertFragments.makeAlertFragment(
                        ctx,
                        SessionManager.get().getContext(),
                        getString(R.string.wp_pdf_download_title),
                        getString(R.string.wp_pdf_download_message, appName),
                        true);
                fragment.addPositiveButton(getString(R.string.wp_pdf_yes_download),
                        (dialog, which) -> requestStoragePermission(ctx, dialog, which));
                fragment.addNegativeButton(getString(R.string.wp_generic_cancel),
                        (dialog, which) -> onCancelClick(dialog, which));
                fragment.show(getParentFragmentManager(), null);
            }
        } else if (errorCode == IOnPdfLoadListener.PdfErrorCode.DOWNLOAD_FAILED &&
                pdfUriString != null) {
            Context ctx = getContext();
            if (ctx == null) {
                return;
            }

            // The message embeds the argument Uri string, which openInBrowserClick then opens.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
            AlertDialog dialog = alertDialog
                    .setTitle(ctx.getString(R.string.wp_pdf_download_error))
                    .setMessage(ctx.getString(
                            R.string.wp_core_mychartweb_opennewapp,
                            pdfUriString))
                    .setPositiveButton(ctx.getString(R.string.wp_core_mychartweb_opennewapp_yes), (dialogInterface, which) -> openInBrowserClick(dialogInterface, which))
                    .setNegativeButton(ctx.getString(R.string.wp_core_mychartweb_opennewapp_no), (dialogInterface, which) -> finishOnNegative(dialogInterface, which))
                    .setOnDismissListener(dialogInterface -> finishOnDismiss(dialogInterface))
                    .create();
            dialog.show();
        }
    }

    private void openInBrowserClick(DialogInterface dialog, int which) {
        // Opens the argument Uri rather than a local file, then finishes the hosting activity.
        WebUtil.launchBrowser(getActivity(), pdfUriString);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void finishOnNegative(DialogInterface dialog, int which) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * AlertDialog buttons dismiss the dialog, so this also runs after either button. The activity
     * is checked because the fragment may already be detached.
     */
    private void finishOnDismiss(DialogInterface dialog) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onScrollChanged(int yOffset) {
        // With no ComponentHost, the offset is forwarded to the activity if it listens for PDF
        // scrolls. The method then returns without touching any toolbar.
        if (getComponentHost() == null) {
            if (getActivity() instanceof IOnPdfScrollChangeListener) {
                ((IOnPdfScrollChangeListener) getActivity()).onScrollChanged(yOffset);
            }
            return;
        }
        // Only a positive offset acts. A scroll of 120 collapses the toolbar, and a scroll of 0
        // changes nothing, so the toolbar is never expanded here.
        if (yOffset > 0) {
            getComponentHost().setToolBarExpanded(false);
        }
    }

    @Nullable
    public final ComponentHost getComponentHost() {
        // A parent fragment that is a host takes precedence over a host activity.
        if (getParentFragment() instanceof ComponentHost) {
            return (ComponentHost) getParentFragment();
        } else if (getActivity() instanceof ComponentHost) {
            return (ComponentHost) getActivity();
        } else {
            return null;
        }
    }

    @Override
    public void onLoaded() {
        if (isAdded()) {
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
            Bundle args = getArguments();
            if (args != null) {
                // When requested, the view model clears its file only after the viewer reports a
                // successful load, so the file is not cleared before it is displayed.
                boolean deleteAfterDisplay = args.getBoolean(KEY_DELETE_AFTER_DISPLAY);
                if (deleteAfterDisplay) {
                    getViewModel().clearFile();
                }
            }
        }
    }

    @Override
    public void onRetainedConfigurationChange() {
        // After a configuration change in which the fragment is kept, the existing child viewer
        // redraws itself instead of being recreated.
        PdfViewerFragment pdfViewer = getPdfViewer();
        if (pdfViewer != null) {
            pdfViewer.refreshView();
        }
    }

    @Override
    public boolean handleBackNavigation() {
        // Never consumes back, so the host performs its default back navigation.
        return false;
    }

    @Override
    public void onChanged(File file) {
        // A null file is turned into DOWNLOAD_FAILED, which shows the open-in-browser dialog.
        if (file != null) {
            Uri uri = Uri.fromFile(file);
            if (uri != null) {
                showPdf(uri);
            }
        } else {
            onError(IOnPdfLoadListener.PdfErrorCode.DOWNLOAD_FAILED);
        }
    }

    public final PdfViewModel getViewModel() {
        // Each call builds a new provider over this fragment's store, so every call returns the
        // same view model instance for this fragment.
        return new ViewModelProvider(this).get(PdfViewModel.class);
    }

    public final void showPdf(Uri pdfUri) {
        // Without a view there is no wp_pdf_viewer container to add to, so the call does nothing;
        // onViewCreated retries with the stored file.
        if (getView() == null) {
            return;
        }
        this.pdfUri = pdfUri;
        PdfViewerFragment pdfViewer = getPdfViewer();
        // The first file adds the viewer; later files, such as a reload, are passed to the
        // existing one.
        if (pdfViewer == null) {
            addPdfViewer(pdfUri);
        } else {
            pdfViewer.reloadPdfFile(pdfUri);
        }
    }

    public final PdfViewerFragment getPdfViewer() {
        return (PdfViewerFragment) getChildFragmentManager().findFragmentByTag(TAG_PDF_VIEWER);
    }

    public final void addPdfViewer(Uri pdfUri) {
        PdfViewerFragment pdfViewerFragment = PdfViewerFragment.newInstance(pdfUri);
        // commit schedules the transaction, so getPdfViewer finds the new viewer only after it
        // runs.
        getChildFragmentManager().beginTransaction()
                .add(R.id.wp_pdf_viewer, pdfViewerFragment, TAG_PDF_VIEWER).commit();
    }
}
