package com.brivitra.patientengagement.core.mychartweb;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.SupplementalComponent;
import com.brivitra.patientengagement.core.permissions.PermissionGroup;
import com.brivitra.patientengagement.core.permissions.PermissionUtils;
import com.brivitra.patientengagement.core.permissions.WebkitPermissionHandler;
import com.brivitra.patientengagement.core.utilities.LocationUtil2;
import com.brivitra.patientengagement.core.utilities.file.FileChooserType;
import com.brivitra.patientengagement.core.utilities.file.FileUtil;

import java.util.Map;
import java.util.Set;

/**
 * A webChromeClient that sits inside a Fragment
 * Any usage must extend this class and implement any members.
 */
public abstract class FragmentWebChromeClient extends WebChromeClient {

    /**
     * The hosting fragment. Its context and activity are read again on every callback because they
     * are null while it is detached.
     */
    private final Fragment _webFragment;
    private final GeolocationPermissionState _geolocationPermissions;
    /** Callback that receives the files chosen for the WebView's file chooser. */
    @Nullable
    private ValueCallback<Uri[]> _uploadFilePathCallback;

    /** If the FileChooser is triggered, and the user requests to launch the image or video capture
     * intent, this will store the resultant file that will be created. */
    private Uri _tempMediaUri;

    /** Requested file types from WebView. This gets filled in when the WebView asks us
     * to open a file picker. */
    private String[] _requestedFileTypes;

    private WebkitPermissionHandler webkitPermissionInstance;

    private ActivityResultLauncher<String []> resultLauncher;

    public static Fragment getFragment(FragmentWebChromeClient fragmentWebChromeClient) {
        return fragmentWebChromeClient._webFragment;
    }

    public FragmentWebChromeClient(Fragment webFragment) {
        this._webFragment = webFragment;
        // This must come after _webFragment is assigned, because the GeolocationPermissionState
        // constructor reads the fragment through getFragment.
        this._geolocationPermissions = new GeolocationPermissionState();
        // AndroidX only allows registerForActivityResult before the fragment reaches STARTED, so
        // this client has to be constructed early in the fragment's lifecycle.
        resultLauncher = webFragment.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionsResult);
    }

    /**
     * The result map is not passed on. Only the most recent webkit handler is told that a result
     * arrived.
     */
    private void onPermissionsResult(Map<String, Boolean> map) {
        if(webkitPermissionInstance != null) {
            webkitPermissionInstance.handleResult();
        }
    }

    /** Call this when intents are cancelled because the user did not select a file. */
    public void cancelUpload() {
        // Each chooser request must get exactly one reply. An empty array reports that nothing was
        // chosen, and clearing the field keeps the request from being answered twice.
        if(_uploadFilePathCallback != null) {
            _uploadFilePathCallback.onReceiveValue(new Uri[0]);
            _uploadFilePathCallback = null;
        }
        // Clear the array just in case; the next file choose operation will set it regardless.
        _requestedFileTypes = null;
    }

    /**
     * Gets an intent to choose that type (or null if anything fails).
     *
     * @param fileChooserType the file chooser type
     * @return an intent to choose that type (or null if anything fails).
     */
    @Nullable
    public Intent getUploadIntent(@NonNull final FileChooserType fileChooserType) {
        Context context = _webFragment.getContext();
        if (context == null) { return null; }
        switch (fileChooserType) {
            case ImageTaker:
                // The camera writes to this URI, so it is kept for onFileReceived, which delivers
                // it in place of the intent's data.
                _tempMediaUri = FileUtil.makeTempImageFile(context);
                if (_tempMediaUri != null) {
                    return FileUtil.getImageTakerIntent(_tempMediaUri);
                }
                // If the temp file could not be made, the pending request is answered empty and no
                // intent is returned.
                cancelUpload();
                break;
            case ImageChooser:
                return FileUtil.getImageChooserIntent(_requestedFileTypes);
            case VideoTaker:
                _tempMediaUri = FileUtil.makeTempVideoFile(context);
                if (_tempMediaUri != null) {
                    return FileUtil.getVideoTakerIntent(_tempMediaUri);
                }
                cancelUpload();
                break;
            case VideoChooser:
                return FileUtil.getVideoChooserIntent(_requestedFileTypes);
            case FileChooser:
                // Requested MIME types are not applied to the generic file chooser.
                return FileUtil.getFileChooserIntent();
            default:
                return null;
        }
        return null;
    }

    /** Call this when a file has been captured or chosen. */
    public void onFileReceived(@NonNull final FileChooserType fileChooserType, @Nullable Intent data) {

        // There is no pending request here, for example because it was already answered or
        // cancelled. Only a toast is shown.
        if (_uploadFilePathCallback == null) {
            Toast.makeText(_webFragment.getContext(), R.string.wp_core_filechooser_attachmenterror, Toast.LENGTH_SHORT).show();
            return;
        }

        // When taking images and videos with the camera, the temp file that was created
        // (_tempMediaUri) is used instead of the intent's data.
        Uri selectedUri;
        if (fileChooserType == FileChooserType.ImageTaker || fileChooserType == FileChooserType.VideoTaker) {
            selectedUri = _tempMediaUri;
        } else {
            selectedUri = data != null ? data.getData() : null;
        }

        // Only the intent's single data URI is read, so at most one file is delivered.
        if (selectedUri != null) {
            Uri[] result = new Uri[1];
            result[0] = selectedUri;
            _uploadFilePathCallback.onReceiveValue(result);
        } else {
            _uploadFilePathCallback.onReceiveValue(new Uri[0]);
        }
        // Clearing the callback sends a late duplicate result into the toast branch above.
        _uploadFilePathCallback = null;
        _requestedFileTypes = null;
    }

    // Called when the file upload activity is finished
    public void onFileUploadActivityFinished(ActivityResult result, FileChooserType fileChooserType) {
        // A null chooser type, or any result code other than RESULT_OK, cancels the pending
        // upload.
        if (fileChooserType != null && result.getResultCode() == Activity.RESULT_OK) {
            onFileReceived(fileChooserType, result.getData());
        } else {
            cancelUpload();
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Returning here leaves callback uninvoked.
        if (_webFragment == null || _webFragment.getContext() == null
                || _geolocationPermissions.getPermissionLauncher() == null) {
            return;
        }
        // This condition is intended to prevent two consecutive geolocation prompts.
        final boolean promptedRecently = _geolocationPermissions.getLastPromptTime() != 0
                && (System.currentTimeMillis() - _geolocationPermissions.getLastPromptTime()) < 3000;
        final boolean locationPermissionGranted = ContextCompat.checkSelfPermission(_webFragment.getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        // If we have recently prompted the user, and the location permission hasn't been granted,
        // they must have denied it. Do not ask again.
        if (promptedRecently && !locationPermissionGranted) {
            // Passing false for retain means WebView does not remember the denial, so the page can
            // ask again later.
            callback.invoke(origin, false, false);
            return;
        }
        // The time, origin and callback are stored before requesting so that onPermissionResult
        // can answer this prompt. A newer prompt replaces an older pending one.
        _geolocationPermissions.setLastPromptTime(System.currentTimeMillis());
        _geolocationPermissions.setOrigin(origin);
        _geolocationPermissions.setCallback(callback);

        PermissionUtils.PermissionHelper.requestPermission(_webFragment.getContext(), PermissionGroup.LOCATION, _geolocationPermissions.getPermissionLauncher());
    }

    /*
     * Confirm the unload so WebKit does not show its "are you sure you want to navigate away
     * from this page" dialog.
     */
    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        result.confirm();
        // Returning true tells WebView that the app handled the dialog itself.
        return true;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // Only an AppCompatActivity host can service the request. Otherwise the request is dropped
        // unanswered.
        if (_webFragment == null || _webFragment.getActivity() == null
                || !(_webFragment.getActivity() instanceof AppCompatActivity)) {
            return;
        }

        // Only the latest handler is kept. Any permission result is routed to it.
        webkitPermissionInstance = PermissionUtils.handleWebkitPermissionRequest((AppCompatActivity)_webFragment.getActivity(), request, resultLauncher);

    }

    /*
     * onShowFileChooser() returns false if we will NOT open the file chooser,
     * and true if we handled the chooser.
     *      (see https://developer.android.com/reference/android/webkit/WebChromeClient.html#onShowFileChooser(android.webkit.WebView, android.webkit.ValueCallback<android.net.Uri[]>, android.webkit.WebChromeClient.FileChooserParams))
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        Context context = _webFragment.getContext();
        if (context == null) { return false; }
        // The callback is stored first and cleared again if the request is declined, since a false
        // return means WebView will not wait for an answer.
        _uploadFilePathCallback = filePathCallback;
        _requestedFileTypes = fileChooserParams.getAcceptTypes();
        if (_requestedFileTypes == null) {
            // No accepted types: leave the request unhandled.
            _uploadFilePathCallback = null;
            return false;
        }

        Set<FileChooserType> validTypes = FileUtil.fileChooserTypesForAllowedMIMETypes(_requestedFileTypes);
        FileUtil.getFileChooserTypeSelectionForFragment(_webFragment, validTypes);

        // Returning true commits this client to a later answer through onFileReceived or
        // cancelUpload.
        return true;
    }

    /**
     * Holds the single pending geolocation prompt. It is an inner class so that it can reach the
     * outer fragment.
     */
    private class GeolocationPermissionState {

        public ActivityResultLauncher getPermissionLauncher() {
            return permissionLauncher;
        }

        private String origin = null;
        private GeolocationPermissions.Callback callback = null;
        private long lastPromptTime = 0;

        private ActivityResultLauncher<String []> permissionLauncher;

        public GeolocationPermissionState() {
            // The launcher is only registered while the fragment is below STARTED and attached to
            // an activity. Otherwise it stays null and geolocation prompts are ignored.
            if (getFragment(FragmentWebChromeClient.this) != null && getFragment(FragmentWebChromeClient.this).getActivity() != null &&
                    !getFragment(FragmentWebChromeClient.this).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                permissionLauncher = getFragment(FragmentWebChromeClient.this).registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionResult);
            }
        }

        private void onPermissionResult(Map<String, Boolean> map) {
            // A result that arrives with no pending prompt is ignored.
            if (origin == null || callback == null) {
                return;
            }
            Context context = getFragment(FragmentWebChromeClient.this).getContext();
            final boolean serviceEnabled = context != null && LocationUtil2.isLocationEnabled(context);
            // Permission alone is not enough: device location services must also be on. Nothing is
            // retained, so the page is asked again next time.
            callback.invoke(origin, serviceEnabled && PermissionUtils.areAllPermissionsGranted(map), false);
        }

        public void setCallback(GeolocationPermissions.Callback callback) {
            this.callback = callback;
        }

        public void setLastPromptTime(long lastPromptTime) {
            this.lastPromptTime = lastPromptTime;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public long getLastPromptTime() {
            return lastPromptTime;
        }

    }
}
