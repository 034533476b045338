/*
 * Holds the details of a file download started from the web view and turns them into a system
 * DownloadManager request. It is Parcelable so it can travel in fragment arguments, such as those
 * of the download confirmation dialog. getDownloadRequest copies the web view's cookies for the
 * file URL and the stored user agent into the request, so the download is sent with the same
 * cookies and user agent as the page. The Parcel constructor and writeToParcel must keep the same
 * field order.
 */
package com.brivitra.patientengagement.core.mychartweb;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.webkit.CookieManager;
import android.webkit.URLUtil;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.session.OrganizationContext;

public class FileDownloadArgs implements Parcelable {

    public Uri fileUri;
    public String userAgent;
    public String contentDisposition;
    public String mimeType;
    /**
     * Parceled along with the other fields but not used when building the request.
     */
    public long contentLength;

    public FileDownloadArgs(Uri fileUri, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        this.fileUri = fileUri;
        this.userAgent = userAgent;
        this.contentDisposition = contentDisposition;
        this.mimeType = mimeType;
        this.contentLength = contentLength;
    }

    /**
     * Field order matches writeToParcel: URI, user agent, content disposition, MIME type, length.
     */
    public FileDownloadArgs(Parcel in) {
        fileUri = in.readParcelable(Uri.class.getClassLoader());
        userAgent = in.readString();
        contentDisposition = in.readString();
        mimeType = in.readString();
        contentLength = in.readLong();
    }

    public static final Creator<FileDownloadArgs> CREATOR = new Creator<FileDownloadArgs>() {
        @Override
        public FileDownloadArgs createFromParcel(Parcel in) {
            return new FileDownloadArgs(in);
        }

        @Override
        public FileDownloadArgs[] newArray(int size) {
            return new FileDownloadArgs[size];
        }
    };

    /**
     * Needs fileUri to be non-null, since it is used to build the request and its cookie lookup.
     */
    public DownloadManager.Request getDownloadRequest(Context context, OrganizationContext organizationContext) {
        DownloadManager.Request request = new DownloadManager.Request(fileUri);
        // Cookies come from the shared WebView CookieManager for this exact URL, so the download
        // is sent with the web session's cookies.
        request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(fileUri.toString()));
        request.addRequestHeader("User-Agent", userAgent);
        // The system notification stays visible while downloading and remains after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The description naming the brand is set only when both the organization context and its
        // organization exist; otherwise the request has no description.
        if (organizationContext != null && organizationContext.getOrganization() != null) {
            request.setDescription(context.getString(R.string.wp_core_mychartweb_download_description, organizationContext.getOrganization().getMyChartBrandName()));
        }
        // The title is the guessed file name; for example, a Content-Disposition of attachment;
        // filename="a.pdf" yields a.pdf.
        request.setTitle(URLUtil.guessFileName(fileUri.toString(), contentDisposition, mimeType));
        request.setMimeType(mimeType);

        return request;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(fileUri, flags);
        dest.writeString(userAgent);
        dest.writeString(contentDisposition);
        dest.writeString(mimeType);
        dest.writeLong(contentLength);
    }
}
