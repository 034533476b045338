/*
 * Shows one PDF given by URI. newInstance stores the URI in the arguments, onCreate turns it into
 * a PdfFile, and onViewCreated finds the views and calls initPdfView, which registers this
 * fragment as the view's page, load and scroll listener before handing over the file. Page changes
 * update a label that fades out. The current page is saved across recreation and restored by
 * jumping to it once loading finishes. Load errors and scroll offsets are forwarded to a parent
 * fragment or host context that implements the matching interface.
 */
package com.brivitra.patientengagement.pdfviewer;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.pdfviewer.pdf.IOnPdfLoadListener;
import com.brivitra.patientengagement.pdfviewer.pdf.IOnPdfPageChangeListener;
import com.brivitra.patientengagement.pdfviewer.pdf.IOnPdfScrollChangeListener;
import com.brivitra.patientengagement.pdfviewer.pdf.PdfFile;
import com.brivitra.patientengagement.pdfviewer.view.PdfView;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 *
 * A fragment that display a PDF file in a {@link PdfView}.
 *
 */
public class PdfViewerFragment extends Fragment implements IOnPdfLoadListener, IOnPdfPageChangeListener,
                                                             IOnPdfScrollChangeListener {

    /**
     * Both keys are prefixed with the class name so they cannot clash with other entries in the
     * same Bundle.
     */
    private static final String KEY_PDF_FILE =
            PdfViewerFragment.class.getName()+"#KEY_PDF_FILE";
    private static final String KEY_PDF_PAGE_NUMBER =
            PdfViewerFragment.class.getName()+"#KEY_PDF_PAGE_NUMBER";
    public PdfView pdfView;
    public PdfFile pdfFile;
    public IOnPdfLoadListener loadListener;
    public TextView pageNumberView;
    public AlphaAnimation fadeAnimation;
    public IOnPdfScrollChangeListener scrollListener;
    /**
     * Zero-based index of the page last reported by atPage; it is written in onSaveInstanceState
     * and read back in onCreate.
     */
    public int currentPage;

    /**
     * Create a new instance of this fragment with a given PDF.
     *
     * @param pdfFileUri The URI of a PDF file.
     * @return A new instance of {@link PdfViewerFragment}.
     */
    public static PdfViewerFragment newInstance(@NonNull Uri pdfFileUri) {
        PdfViewerFragment fragment = new PdfViewerFragment();
        Bundle args = new Bundle();
        // The URI is kept in the arguments so it is still available when the system recreates the
        // fragment.
        args.putParcelable(KEY_PDF_FILE, pdfFileUri);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Check if PDF rendering is supported on this device.
     *
     * @return Whether PDF rendering is supported.
     */
    public static boolean hasPDFSupport() {
        return true;
    }

    public final void initPdfView() {
        if(!hasPDFSupport()) {
            pdfView.setVisibility(View.GONE);
            onError(PdfErrorCode.VERSION_NOT_SUPPORTED);
            return;
        }

        // pdfView is null until onViewCreated, and pdfFile is null if the file was missing, so
        // either state makes this a no-op.
        if (pdfFile == null || pdfView == null) {
            return;
        }

        if (pdfFile.isValid()) {
            // Listeners are set before setPdfFile so that callbacks fired while loading reach this
            // fragment.
            pdfView.setOnPdfPageChangeListener(this);
            pdfView.setOnPdfLoadListener(this);
            pdfView.setonPdfScrollChangeListener(this);
            pdfView.setPdfFile(pdfFile);
        } else {
            // A file with zero pages, including one the renderer could not open, is reported as
            // INVALID_FILE.
            onError(PdfErrorCode.INVALID_FILE);
        }
    }

    @Override
    public void atPage(int pageIndex, int pageCount) {
        // Cancelling the running fade and starting a new one restarts the three-second fade on
        // every page change, so the label stays visible while the user keeps paging.
        if (fadeAnimation != null) {
            fadeAnimation.cancel();
            fadeAnimation = null;
        }
        currentPage = pageIndex;
        Context context = getContext();
        if (context == null) {
            return;
        }
        // The label is one-based: a pageIndex of 0 with a pageCount of 12 displays as 1 and 12.
        pageNumberView.setText(context.getString(
                R.string.wp_pdf_viewer_page_number,
                String.valueOf(currentPage+1),
                String.valueOf(pageCount)
        ));
        pageNumberView.setVisibility(View.VISIBLE);
        fadeAnimation = new AlphaAnimation(1, 0);
        fadeAnimation.setDuration(TimeUnit.SECONDS.toMillis(3));
        // setFillAfter keeps the label at alpha 0 after the fade, so it stays unseen even though
        // its visibility is VISIBLE.
        fadeAnimation.setFillAfter(true);
        pageNumberView.startAnimation(fadeAnimation);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A parent fragment that implements the interface takes precedence over the host context.
        if (getParentFragment() instanceof IOnPdfLoadListener) {
            loadListener = (IOnPdfLoadListener) getParentFragment();
        } else if (context instanceof IOnPdfLoadListener) {
            loadListener = (IOnPdfLoadListener) context;
        }

        if (getParentFragment() instanceof IOnPdfScrollChangeListener) {
            scrollListener = (IOnPdfScrollChangeListener) getParentFragment();
        } else if (context instanceof IOnPdfScrollChangeListener) {
            scrollListener = (IOnPdfScrollChangeListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            Uri pdfFileUri = args.getParcelable(KEY_PDF_FILE);
            if (pdfFileUri != null && pdfFileUri.getPath() != null) {
                File pdfFileObj = new File(pdfFileUri.getPath());
                // Only local file paths are handled; a path that does not exist leaves pdfFile
                // null, which later makes initPdfView return early.
                if (pdfFileObj.exists() && getContext() != null) {
                    pdfFile = new PdfFile(getContext(), pdfFileObj);
                }
            }
        }

        if (savedInstanceState != null) {
            // Read back here so that onLoaded can jump to this page after the view loads the file
            // again.
            currentPage = savedInstanceState.getInt(KEY_PDF_PAGE_NUMBER, 0);
        }
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.wp_pdf_viewer_fragment, container, false);
    }

    @Override
    public void onError(PdfErrorCode pdfErrorCode) {
        View rootView = getView();
        if (rootView != null) {
            // Only VERSION_NOT_SUPPORTED gets its own message; every other code shows the generic
            // load error.
            int resId = pdfErrorCode == PdfErrorCode.VERSION_NOT_SUPPORTED ?
                    R.string.wp_pdf_viewer_version_error : R.string.wp_pdf_viewer_load_error;
            // The snackbar stays until it is dismissed, because after an error there is no content
            // to view.
            Snackbar.make(rootView, resId, Snackbar.LENGTH_INDEFINITE).show();
        }

        if (loadListener != null) {
            loadListener.onError(pdfErrorCode);
        }
    }

    @Override
    public void onLoaded() {
        // A fresh load already starts at page 0, so a jump is only needed for a restored page.
        if (currentPage != 0) {
            pdfView.jumpToPage(currentPage);
        }
        if (loadListener != null) {
            loadListener.onLoaded();
        }
    }

    @Override public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_PDF_PAGE_NUMBER, currentPage);
    }

    @Override
    public void onScrollChanged(int offset) {
        if (scrollListener != null) {
            scrollListener.onScrollChanged(offset);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        pdfView = (PdfView) view.findViewById(R.id.pdf_view);
        pageNumberView = (TextView) view.findViewById(R.id.pdf_page_number);

        initPdfView();
    }

    public void refreshView() {
        // This must only be called after onViewCreated has assigned pdfView.
        pdfView.refresh();
    }

    public void reloadPdfFile(@NonNull Uri pdfFileUri) {
        File pdfFileObj = new File(pdfFileUri.getPath());
        // If the new file does not exist, the hosting activity is finished instead of leaving the
        // old document on screen.
        if (pdfFileObj.exists() && getContext() != null) {
            pdfFile = new PdfFile(getContext(), pdfFileObj);
            initPdfView();
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
