package com.brivitra.patientengagement.pdfviewer.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.pdfviewer.utilities.BitmapMemoryCache;
import com.brivitra.patientengagement.pdfviewer.utilities.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Represents a PDF file that can be rendered by PDF View.
 */
public class PdfFile {

    private class PdfRenderThread extends AsyncTask<Integer, Void, Bitmap[]> {
        private PageBitmapCallback callback;

        public PdfRenderThread(PageBitmapCallback callback) {
            this.callback = callback;
        }

        protected Bitmap[] doInBackground(Integer... pages) {
            // pages holds exactly the fromStart and toEnd passed to execute.
            return getPages(pages[0], pages[1]);
        }

        /**
         * Runs on the main thread; a null callback discards the bitmaps.
         */
        protected void onPostExecute(Bitmap[] bitmaps) {
            if (callback != null) {
                callback.onPagesRendered(bitmaps);
            }
        }
    }

    public File file;
    public BitmapMemoryCache bitmapCache;
    public int pageCount;

    /**
     * Returns an async task mid-flight that will return a collection of bitmaps
     * from pages [fromStart,toEnd)
     *
     * @param fromStart The starting page.
     * @param toEnd The ending page, which is exclusive and non-inclusive of the bitmap results.
     * @return An async task with multiple bitmaps from [fromStart,toEnd)
     * A null result denotes an invalid request, the caller should not retry.
     */
    public AsyncTask getPages(
            final int fromStart,
            final int toEnd,
            PageBitmapCallback callback
    ) {
        // [i,i) means to return nothing
        if (fromStart == toEnd) {
            return null;
        }

        // Swap if fromStart > toEnd
        if (fromStart > toEnd) {
            // Reversed bounds are swapped, so (5, 2) returns pages 2, 3 and 4.
            return getPages(toEnd, fromStart, callback);
        }

        // Check for invalid range or invalid file
        if (fromStart < 0 || fromStart >= pageCount || toEnd > pageCount || !file.exists()) {
            return null;
        } else {
            PdfRenderThread pdfRenderThread = new PdfRenderThread(callback);
            pdfRenderThread.execute(fromStart, toEnd);

            return pdfRenderThread;
        }
    }

    /**
     * Gets bitmaps from pages [fromStart,toEnd)
     *
     * @param fromStart the starting page
     * @param toEnd     the ending page, which is exclusive and non-inclusive of the bitmap results
     * @return an array of bitmaps for [fromStart, toEnd), a null result denotes an invalid request, the caller should not retry
     */
    public synchronized Bitmap[] getPages(final int fromStart, final int toEnd) {
        // [i,i) means return nothing
        if (fromStart == toEnd) {
            return null;
        }

        // Swap if fromStart > toEnd
        if (fromStart > toEnd) {
            return getPages(toEnd, fromStart);
        }

        // Check for invalid range or invalid file
        if (fromStart < 0 || fromStart >= pageCount || toEnd > pageCount) {
            return null;
        }

        // One slot per requested page, e.g. [2,5) gives 3 slots indexed from 0.
        Bitmap[] bitmaps = new Bitmap[toEnd - fromStart];
        // The method is synchronized, so render tasks sharing this PdfFile open the file and
        // render one at a time.
        ParcelFileDescriptor descriptor = null;
        PdfRenderer renderer = null;
        try {
            descriptor = openDescriptor();
            // The file and renderer are opened even when every requested page is already cached.
            renderer = createRenderer(descriptor);

            for (int pageIndex = 0; pageIndex < bitmaps.length; ++pageIndex) {
                int currentPage = fromStart + pageIndex;
                String currentPageName = PdfFile.this.pageName(currentPage);
                Bitmap page = bitmapCache.getBitmap(currentPageName);
                if (page == null) {
                    PdfRenderer.Page currentPdfPage = renderer.openPage(currentPage);
                    // Pages are rendered at four times their point size, e.g. a 612×792 page
                    // becomes 2448×3168 pixels, about 31 MB at 4 bytes per ARGB_8888 pixel.
                    page = Bitmap.createBitmap(
                            Math.round(currentPdfPage.getWidth() * 4.0F),
                            Math.round(currentPdfPage.getHeight() * 4.0F),
                            Bitmap.Config.ARGB_8888
                    );
                    currentPdfPage.render(
                            page,
                            null,
                            null,
                            PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                    );
                    // The page is closed before the next openPage, since PdfRenderer allows only
                    // one open page at a time.
                    currentPdfPage.close();

                    bitmapCache.putBitmap(currentPageName, page);
                }
                bitmaps[pageIndex] = page;
            }
        } catch (Throwable e) {
            // Pages that could not be rendered are left null.
        } finally {
            // Either may still be null here if opening the file or renderer failed.
            FileUtils.closeAutoCloseable(descriptor);
            FileUtils.closeAutoCloseable(renderer);
        }
        return bitmaps;
    }

    /**
     * Instantiate a PDF in memory from the given file.
     *
     * @param context The application Context - used to create a temporary file copy.
     * @param file    The PDF file.
     */
    public PdfFile(@NonNull Context context, @NonNull File file) {
        try {
            // Work on a temporary copy of the source file
            this.file = File.createTempFile("PDF", null, context.getCacheDir());

            FileUtils.copy(file, this.file);
        } catch (IOException e) {
            // IO failures are ignored here.
        }

        if (this.file != null) {
            loadPageCount();
        }
        // Each PdfFile has its own cache, so reloading with a new instance starts with no cached
        // pages.
        bitmapCache = new BitmapMemoryCache();
    }

    public final PdfRenderer createRenderer(ParcelFileDescriptor descriptor) throws IOException {
        return new PdfRenderer(descriptor);
    }

    public final ParcelFileDescriptor openDescriptor() throws FileNotFoundException {
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    public final String pageName(int pageIndex) {
        // Zero-padded to four digits, e.g. index 7 becomes "PdfPage0007"; larger indexes gain
        // digits and stay unique.
        return String.format("PdfPage%04d", pageIndex);
    }

    /**
     * Loads the page count from this PDF, zero if the file can't be read.
     */
    public final void loadPageCount() {
        ParcelFileDescriptor descriptor = null;
        PdfRenderer renderer = null;
        try {
            // Request a page count using the renderer.
            descriptor = openDescriptor();
            renderer = createRenderer(descriptor);
            // Only IOException is caught, so other failures propagate to the constructor.
            pageCount = renderer.getPageCount();
        } catch (IOException e) {
            // An unreadable file has no content that can be rendered.
            pageCount = 0;
        } finally {
            FileUtils.closeAutoCloseable(descriptor);
            FileUtils.closeAutoCloseable(renderer);
        }
    }

    /**
     * Retrieves a bitmap of the desired index from the cache. If the index is not present in the cache,
     * the rendering engine will only be called if the loadLoBitmapIfNull flag is set to true.
     *
     * @param pageIndex           The index of the page whose bitmap you'd like to retrieve.
     * @param loadLoBitmapIfNull  If the index is not loaded than whether or not you want to load it.
     * @return                    A bitmap at the desired page index, null if one was not found and loadLoBitmapIfNull is false.
     */
    public Bitmap getPage(int pageIndex, boolean loadLoBitmapIfNull) {
        Bitmap bitmap = bitmapCache.getBitmap(pageName(pageIndex));
        if (bitmap == null && loadLoBitmapIfNull) {
            Bitmap[] bitmaps = getPages(pageIndex, pageIndex + 1);
            // getPages returns null for an out-of-range index; otherwise slot 0 may still be null
            // if rendering failed.
            bitmap = bitmaps == null ? null : bitmaps[0];
        }
        return bitmap;
    }

    /**
     * Returns the number of pages stored back by this PdfFile.
     *
     * @return The numbers of pages stored back by this PdfFile.
     */
    public int getPageCount() {
        return pageCount;
    }

    /**
     * Checks whether the PdfFile has at least 1 page.
     *
     * @return True if the PdfFile has a minimum of 1 page, false otherwise.
     */
    public boolean isValid() {
        return pageCount > 0;
    }
}
