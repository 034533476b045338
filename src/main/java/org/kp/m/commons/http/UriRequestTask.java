/*
 * The progress dialog is shown before the download starts and hidden after it ends. If no context
 * is available, the task cancels itself instead. The result then goes to the RequestCallback, with
 * a non-null Uri treated as success and null as failure.
 */
package org.kp.m.commons.http;

import android.content.Context;
import android.net.Uri;

import org.kp.m.commons.ProgressDialogHandler;
import org.kp.m.commons.http.converter.FileDownloadConverter;
import org.kp.m.commons.http.requests.CookieGetRequest;
import org.kp.m.commons.http.tasks.BaseHttpTask;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.network.RequestCallback;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Takes a URL, downloads its content through a file download converter and reports the resulting Uri to the listener.
 */
public class UriRequestTask extends BaseHttpTask<Uri>
{
    public RequestCallback requestListener;
    public KaiserDeviceLog deviceLog;

    public UriRequestTask(Context context, UserSessionManager manager,
                          String url, String destination, String fileName, RequestCallback listener, KaiserDeviceLog deviceLog)
    {
        // The CookieGetRequest is given a FileDownloadConverter for the destination and fileName,
        // which turns the response into the Uri that this task reports.
        super(context, new CookieGetRequest(manager, url, new FileDownloadConverter(destination, fileName, deviceLog)),deviceLog);
        this.requestListener = listener;
        this.deviceLog = deviceLog;
    }

    @Override
    public void onPreExecute()
    {
        super.onPreExecute();
        if (context == null)
        {
            // cancel(true) is called when there is no context to host the progress dialog.
            cancel(true);
        }
        else
        {
            ProgressDialogHandler.showProgressDialog(context);
        }
    }

    public void onPostExecute(Uri result)
    {
        super.onPostExecute(result);
        // The dialog is hidden before the listener runs, so the callbacks see no progress dialog
        // on screen.
        ProgressDialogHandler.hideProgressDialog(deviceLog);

        if (result != null)
        {
            requestListener.onRequestSucceeded(result);
        }
        else
        {
            // Failure carries a null argument, so the listener gets no error detail.
            // requestListener must be non-null on both paths.
            requestListener.onRequestFailed(null);
        }
    }
}
