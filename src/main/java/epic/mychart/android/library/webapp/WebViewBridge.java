package epic.mychart.android.library.webapp;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.brivitra.patientengagement.core.mychartweb.GooglePayCheckListener;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.GooglePayUtil;

import epic.mychart.android.library.timer.IdleTimeoutManager;
import epic.mychart.android.library.utilities.DeviceUtil;

/**
 * Defines several JavaScript commands to power various web view features.
 */
public class WebViewBridge
{
    /**
     * Cast to Activity by closeWindow, checkDigitalWalletSupport and setOrientation, so it must be
     * an Activity for those calls.
     */
    private final Context context;

    private ElementListener elementListener = null;
    private UriPathListener uriListener = null;
    private GooglePayCheckListener digitalWalletHost;

    /** Controls whether or not webview pages can initiate document downloads. */
    private boolean downloadEnabled = false;

    /** Closes the web view activity */
    @JavascriptInterface
    public void closeWindow()
    {

        // Closes the activity with no message.
        closeWindow(null);
    }

    /** Closes the web view activity, toasting the message if present */
    @JavascriptInterface
    public void closeWindow(String confirmationMessage)
    {
        // A null, empty or whitespace-only message skips the toast, but the activity still
        // finishes.
        if (!StringUtils2.isNullOrWhiteSpace(confirmationMessage))
        {
            Toast.makeText(context, confirmationMessage, Toast.LENGTH_SHORT).show();
        }
        ((Activity) context).finish();
    }

    /** Checks whether the device supports Google Pay and reports it to the digital wallet host */
    @JavascriptInterface
    public void checkDigitalWalletSupport() {
        GooglePayUtil.checkGooglePaySupport((Activity) context, this.digitalWalletHost);
    }

    @JavascriptInterface
    public void findElement(final String elementName) {
        // These strings are what script produces when a lookup yields false, 0, null or an empty
        // value, so they count as not found. Any other text counts as found. Nothing happens when
        // there is no listener.
        if ( elementName.equals("false") || elementName.equals("0") || elementName.equals("null") || elementName.equals("") ) {
            if (this.elementListener != null) {
                this.elementListener.onElementNotFound();
            }
        } else {
            if (this.elementListener != null) {
                this.elementListener.onElementFound();
            }
        }
    }

    @JavascriptInterface
    public void getUriPath(final String uriPath)
    {
        // A null or blank path reports a clear and any other path reports a change. Both do
        // nothing when there is no listener.
        if (StringUtils2.isNullOrWhiteSpace(uriPath) && null != this.uriListener)
        {
            this.uriListener.onUriPathCleared();
        }
        else if (null != this.uriListener)
        {
            this.uriListener.onUriPathChanged(uriPath);
        }
    }

    @JavascriptInterface
    public void setMoWebViewTitle(final String title)
    {
        // Requires setTitleListener to have been called first, because titleListener has no
        // default.
        titleListener.onTitleChanged(title);
    }

    @JavascriptInterface
    public void setOrientation(String orientation)
    {
        // Returns before touching the orientation, so script cannot lock or unlock rotation
        // against the user's setting.
        if (DeviceUtil.isAutoRotationOff(context))
        {
            // When auto-rotation is turned off, screen should not unlock nor
            // change orientations for JavaScript commands
            return;
        }
        // Matching is case-sensitive. Any value other than "portrait" or "landscape" releases the
        // lock to SCREEN_ORIENTATION_UNSPECIFIED.
        switch (orientation)
        {
            case "portrait":
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
                break;
            case "landscape":
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
                break;
            default:
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                break;
        }
    }

    @JavascriptInterface
    public boolean webViewDownloadEnabled()
    {
        // False until setDownloadEnabled(true) is called.
        return this.downloadEnabled;
    }

    @JavascriptInterface
    public void webViewIsActive()
    {
        // Page activity counts as user activity for the app's idle timeout.
        IdleTimeoutManager.resetIdleTimer();
    }

    public WebViewBridge(Context ctx)
    {
        context = ctx;
    }

    public void setElementListener(ElementListener listener)
    {
        this.elementListener = listener;
    }

    public void setUriListener(UriPathListener listener)
    {
        this.uriListener = listener;
    }

    public void setDigitalWalletHost (GooglePayCheckListener listener)
    {
        this.digitalWalletHost = listener;
    }

    public void setDownloadEnabled(boolean enableDownloads)
    {
        this.downloadEnabled = enableDownloads;
    }


    /** Used to listen for javascript commands related to certain elements or fields in the current HTML */
    public interface ElementListener
    {
        /** Called when a command to find a specified element in the current HTML is successful. */
        void onElementFound();
        /** Called when a command to find a specified element in the current HTML is unsuccessful. */
        void onElementNotFound();
    }

    /** Used to listen for javascript commands reporting the URI path of the current HTML */
    public interface UriPathListener
    {
        /** Called when a URI path is reported. */
        void onUriPathChanged(String newUriPath);
        /** Called when an empty URI path is reported. */
        void onUriPathCleared();
    }

    /** Used to listen for javascript commands related to the current HTML title */
    private TitleListener titleListener;

    public interface TitleListener
    {
        void onTitleChanged(String title);
    }

    public void setTitleListener(TitleListener listener)
    {
        titleListener = listener;
    }
}
