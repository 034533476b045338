package com.brivitra.patientengagement.core.pdfviewer;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.core.utilities.WebUtil;
import com.brivitra.patientengagement.core.utilities.file.FileUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Holds the PDF shown by the viewer so it survives configuration changes. The File in fileLiveData
 * is treated as owned: clearFile deletes it.
 */
public class PdfViewModel extends ViewModel {

    /**
     * The LiveData for the loaded PDF file
     */
    public MutableLiveData<File> fileLiveData;

    /**
     * The URL requested for download
     */
    public Uri pdfUri;

    /**
     * AsyncTask to support the download of the file, if the file is being downloaded
     */
    public PdfDownloadTask downloadTask;

    public PdfViewModel() {
        fileLiveData = new MutableLiveData<>();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        cancelDownload();
        clearFile();
    }

    /**
     * Cancel the running download, if any, so it no longer posts its result to this ViewModel.
     */
    private void cancelDownload() {
        if (downloadTask != null) {
            downloadTask.cancel(true);
            downloadTask = null;
        }
    }

    /**
     * AsyncTask for downloading the PDF from a url
     */
    public static class PdfDownloadTask extends AsyncTask<URL, Integer, File> {

        public PdfViewModel viewModel;
        public File cacheDirectory;

        /**
         * Keeps a reference back to the ViewModel so the result can be posted once the task
         * finishes.
         */
        public PdfDownloadTask(PdfViewModel parentViewModel, File directory) {
            super();
            viewModel = parentViewModel;
            cacheDirectory = directory;
        }

        @Override
        public File doInBackground(URL... params) {
            // With no URL there is nothing to fetch, so null is returned and posted as "no file".
            if (params.length == 0) {
                return null;
            }
            URL url = params[0];

            Uri pdfUri = null;
            HttpURLConnection httpUrlConnection = null;
            try {
                URLConnection urlConnection = url.openConnection();
                Callback.openConnection(urlConnection);
                httpUrlConnection = (HttpURLConnection) urlConnection;
                httpUrlConnection.setRequestMethod("GET");
                // Sends the cookies stored for the URL's domain so the download uses the same
                // logged-in session as the web content.
                httpUrlConnection.setRequestProperty("Cookie", WebUtil.getCookiesForDomain(WebUtil.getDomainFromUrl(url.toString())));
                httpUrlConnection.connect();

                // writeToTempFile returns null on any failure while copying, so a failed write
                // ends the same way as a failed request.
                pdfUri = writeToTempFile(Callback.getInputStream(httpUrlConnection), cacheDirectory);

            } catch (IOException ioe) {
                pdfUri = null;
            } finally {
              if (httpUrlConnection != null) {
                  try {
                      // getInputStream is called again only to close the stream. If the connection
                      // never opened, the IOException is swallowed so disconnect still runs.
                      Callback.getInputStream(httpUrlConnection).close();
                  } catch (IOException e) {
                    // Do nothing
                  }
                  httpUrlConnection.disconnect();
              }
            }

            // Network errors, write errors and a Uri without a path all end here as null.
            // Observers see null as "no PDF".
            if (pdfUri != null && pdfUri.getPath() != null) {
                return new File(pdfUri.getPath());
            }

            return null;
        }

        @Override
        public void onPostExecute(File downloadedPdfUri) {
            if (viewModel != null) {
                // The task reference is cleared before the file is posted, so loadPdf no longer
                // treats a download as pending.
                PdfViewModel.setDownloadTask(viewModel, null);
                viewModel.getFileLiveData().postValue(downloadedPdfUri);
            }
        }

        @Override
        public void onCancelled(File downloadedPdfUri) {
            // A cancelled download is never shown, so its file is removed from the cache.
            if (downloadedPdfUri != null) {
                downloadedPdfUri.delete();
            }
        }

    }

    /**
     * Get the LiveData for the downloaded (or not yet downloaded) file
     * @return The LiveData for the file that has been downloaded
     */
    public MutableLiveData<File> getFileLiveData() {
        return fileLiveData;
    }

    /**
     * Create a new download task to retrieve the pdf
     *
     * @param pdfUri The Uri to be downloaded
     * @param context The context to access the cache directory
     */
    public final void startDownload(@NonNull Uri pdfUri, @NonNull Context context) {
        // The cache directory is resolved on the calling thread before the task starts.
        downloadTask = new PdfDownloadTask(this, FileUtil.getDirectory(context, FileUtil.FileType.MYCHART_INTERNAL_CACHE));
        try {
            URL url = new URL(pdfUri.toString());
            downloadTask.execute(url);
        } catch (MalformedURLException urle) {
            // An unparseable Uri never starts the task. Null is posted so observers still get a
            // result.
            downloadTask = null;
            fileLiveData.postValue(null);
        }
    }

    /**
     * Set the PDFDownloaderTask of the given ViewModel to a new value
     * @param viewModel The ViewModel to update
     * @param downloadTask The new PDFDownloaderTask
     */
    public static void setDownloadTask(PdfViewModel viewModel, @Nullable PdfDownloadTask downloadTask) {
        viewModel.downloadTask = downloadTask;
    }


    /**
     * Pass the PDF that has been downloaded from the server into a temp file stored in the cache
     *
     * @param inputStream Input stream retrieved from DownloadTask
     * @param cacheDirectory The directory the temp file is created in
     * @return A Uri for the temp file that was written
     */
    public @Nullable static Uri writeToTempFile(@NonNull final InputStream inputStream, File cacheDirectory) {
        Uri returnUri = null;
        BufferedOutputStream out = null;
        File newFile = null;
        try {
            // 2 * 1024 * 8 = 16384 bytes read per pass.
            final int BUFFER_SIZE = 2 * 1024 * 8;
            byte[] buffer = new byte[BUFFER_SIZE];

            // A unique name starting with "PDF_" is created in the cache directory. A null suffix
            // gives ".tmp".
            newFile = File.createTempFile("PDF_", null, cacheDirectory);
            out = new BufferedOutputStream(new FileOutputStream(newFile));
            int bytesRead;

            while ((bytesRead = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, bytesRead);
            }
            out.flush();

            // The Uri is set only after the whole stream is copied and flushed, so a partial copy
            // returns null.
            returnUri = Uri.fromFile(newFile);

        } catch (Exception e) {
            returnUri = null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // Do nothing
                }
            }
            if (returnUri == null && newFile != null) {
                newFile.delete();
            }
        }

        return returnUri;
    }

    /**
     * Load in the given PDF Uri
     *
     * @param pdfUri The Uri of the PDF
     */
    public void loadPdf(@Nullable Uri pdfUri, @NonNull Context context) {
        // The current file was deleted and no download is running, so the state is reset. Without
        // this, the same Uri would match this.pdfUri below and never be reloaded.
        if (fileLiveData.getValue() != null && !fileLiveData.getValue().exists() && downloadTask == null) {
            fileLiveData.postValue(null);
            this.pdfUri = null;
        }

        if (pdfUri == null) {
            this.pdfUri = null;
            if (fileLiveData.getValue() != null) {
                fileLiveData.postValue(null);
            }
        } else if (!pdfUri.equals(this.pdfUri)) {
            cancelDownload();
            clearFile();
            this.pdfUri = pdfUri;
            // Local files are used in place, with no copy made.
            if ("file".equals(pdfUri.getScheme()) && pdfUri.getPath() != null) {
                File pdfFile = new File(pdfUri.getPath());
                fileLiveData.postValue(pdfFile);
            } else if ("http".equals(pdfUri.getScheme()) || "https".equals(pdfUri.getScheme())) {
                startDownload(pdfUri, context);
            } else {
                fileLiveData.postValue(null);
            }
        }
    }

    /**
     * Destroy the ViewModel's current PDF, also deleting the file from cache.
     */
    public void clearFile() {
        File pdfFile = fileLiveData.getValue();
        if (pdfFile != null && pdfFile.exists()) {
            pdfFile.delete();
        }
    }
}
