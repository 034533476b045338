package epic.mychart.android.library.customactivities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.BitmapUtils;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.google.android.material.appbar.AppBarLayout;

import epic.mychart.android.library.R;
import epic.mychart.android.library.api.interfaces.IWPPerson;
import epic.mychart.android.library.custominterfaces.ErrorDialogHandler;
import epic.mychart.android.library.customobjects.InitialsAvatarDrawable;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.dialogs.CustomAlertDialog;
import epic.mychart.android.library.fragments.MyChartBaseFragment;
import epic.mychart.android.library.fragments.ProgressDialogFragment;
import epic.mychart.android.library.general.MyChartTheme;
import epic.mychart.android.library.general.PatientAccess;
import epic.mychart.android.library.images.ImageCache;
import epic.mychart.android.library.images.ImageLoadCallback;
import epic.mychart.android.library.images.ImageLoader;
import epic.mychart.android.library.images.ImageSource;
import epic.mychart.android.library.images.LoadedImage;
import epic.mychart.android.library.preferences.PreferencesFragmentActivity;
import epic.mychart.android.library.prelogin.WebServer;
import epic.mychart.android.library.prelogin.phonebook.PhonebookCache;
import epic.mychart.android.library.timer.IdleTimeoutManager;
import epic.mychart.android.library.utilities.CustomAsyncTask;
import epic.mychart.android.library.utilities.NetworkUtil;
import epic.mychart.android.library.utilities.PermissionUtil;
import epic.mychart.android.library.utilities.PrefsStore;
import epic.mychart.android.library.utilities.ResponseCallback;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.ThemeUtils;
import epic.mychart.android.library.utilities.ViewUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Base activity for the library's screens. It owns the branded action bar and the collapsing
 * header, the alert and progress dialogs, the mapping from service errors to dialogs, permission
 * requests, and the back and idle-timer wiring. Subclasses supply content loading and state saving
 * through the abstract methods.
 */
public abstract class MyChartActivity extends AppCompatActivity implements ErrorDialogHandler, AppBarLayout.OnOffsetChangedListener {

    private final AtomicBoolean progressShowing = new AtomicBoolean();
    private ProgressDialogFragment progressDialog;
    private boolean hasInitialized;

    private SharedPreferences sharedPrefs = null;

    protected ActionBar actionBar;
    protected Toolbar toolbar;

    protected TextView actionBarTitle;
    protected RelativeLayout titleContainer;
    protected ImageView actionBarIcon;
    protected RelativeLayout rightSpacer;
    @Nullable
    protected AppBarLayout appBarLayout;
    protected TextView toolbarTitle;
    protected ImageView combinedLogo;
    protected ImageView toolbarIcon;
    protected boolean isExpanded = true;
    protected boolean isTitleOverridden = false;


    private final AtomicBoolean isResumed = new AtomicBoolean(false);

    /**
     * This is registered in a field initializer so the launcher exists before the activity is
     * started, which registerForActivityResult requires. The contract hands the map of results to
     * handlePermissionResults.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            this::handlePermissionResults
    );

    private PermissionUtil.PermissionCallback permissionCallback;

    /**
     * Maps a permission result map to exactly one callback method. An empty map means the request
     * was cancelled rather than answered. Nothing is delivered if no callback was set by
     * requestPermissions.
     */
    private void handlePermissionResults(Map<String, Boolean> result) {
        boolean allPermissionsGranted = true;
        boolean neverAskAgainSelected = false;
        if (result.size() > 0) {
            // Stops at the first denied permission, so the outcome depends only on that
            // permission. Later entries are not checked.
            for (Map.Entry<String, Boolean> permissionResult : result.entrySet()) {
                allPermissionsGranted = permissionResult.getValue();
                if (!allPermissionsGranted) {
                    // After a denial, Android reports no rationale to show when the user chose not
                    // to be asked again. That case is treated as a permanent denial.
                    neverAskAgainSelected = !shouldShowRequestPermissionRationale(permissionResult.getKey());
                    break;
                }
            }

            if (permissionCallback != null) {
                // Permanent denial takes precedence. Granted means every entry seen was true.
                if (neverAskAgainSelected) {
                    permissionCallback.onPermissionPermanentlyDenied();
                } else if (allPermissionsGranted) {
                    permissionCallback.onPermissionGranted();
                } else {
                    permissionCallback.onPermissionDenied();
                }
            }
        } else {
            if (permissionCallback != null) {
                permissionCallback.onPermissionRequestCancelled();
            }
        }
    }

    private void applyStatusBarTheme(IPETheme theme) {
        int statusBarColor = theme.getBrandedColor(this, IPETheme.BrandedColor.STATUS_BAR_TINT_COLOR);
        ThemeUtils.setStatusBarColorCompat(this, statusBarColor);
    }

    private void setToolbarIconDrawable(final InitialsAvatarDrawable avatar) {
        toolbarIcon.setImageDrawable(avatar);
    }

    public void showMessage(int message) {
        showErrorDialog(message, 0, false);
    }

    @Override
    public void setTitle(final CharSequence title) {
        super.setTitle(title);
        // Only the platform title is updated unless the custom header is in use and the action bar
        // exists.
        if (!hasCustomHeader() || actionBar == null) {
            return;
        }
        actionBarTitle.setText(title);
        titleContainer.requestLayout();
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
            toolbarTitle.requestLayout();
        }
        // The nickname used in the spoken description comes from the current patient access first,
        // and from the current person otherwise. If neither has one, the empty initial value is
        // used.
        IWPPerson person = SessionUtil.getCurrentPerson();
        String nickname = "";
        PatientAccess patientAccess = SessionUtil.getCurrentPatientAccess();
        if (patientAccess != null && !TextHelper.isEmpty(patientAccess.getNickname())) {
            nickname = patientAccess.getNickname();
        } else if (person != null && !TextHelper.isEmpty(person.getNickname())) {
            nickname = person.getNickname();
        }
        String contentDescription = null;
        // A blank title, or a title equal to the nickname, uses the description variant without a
        // title, so the same name is not announced twice.
        if (StringUtils2.isNullOrWhiteSpace(title) || StringUtils2.isEqual(title.toString(), nickname)) {
            contentDescription = getString(R.string.wp_content_description_action_bar_no_title, nickname);
        } else {
            contentDescription = getString(R.string.wp_content_description_action_bar_title, title, nickname);
        }
        actionBarTitle.setContentDescription(contentDescription);
        if (toolbarTitle != null) {
            toolbarTitle.setContentDescription(contentDescription);
        }
    }

    public void showServerError(boolean finishActivity, ServiceError error) {
        reportAndShowError(R.string.wp_generic_servererror, R.string.wp_generic_servererrortitle, finishActivity, error);
    }

    public void showMessageText(String message) {
        showProgressDialog(message, null, false, null);
    }

    private void setHeaderIcon(InitialsAvatarDrawable avatar) {
        actionBarIcon.setImageDrawable(avatar);
        if (toolbarIcon != null) {
            toolbarIcon.setImageDrawable(avatar);
        }
    }

    public void restoreState(@Nullable Bundle savedInstanceState) {
        // Custom state is restored only when ViewUtils decides the bundle applies. The retained
        // object from onRetainCustomNonConfigurationInstance is always passed on, and it is null
        // if nothing was retained.
        if (ViewUtils.shouldRestoreState(savedInstanceState, this)) {
            restoreCustomState(savedInstanceState);
        }
        shouldHandleResult(getLastCustomNonConfigurationInstance());

    }

    private void onPositiveDismissed(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
        onNegativeDismissedHook();
    }

    private void onNegativeButton(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
        onNegativeDismissed();

    }

    /**
     * Sets up the action bar to use a custom view. This view includes a title textview and an
     * icon.
     *
     * @param theme The theme for the current organization
     **/
    public void setupActionBar(final IPETheme theme) {
        // Returns without setting any header fields when there is no support action bar. Methods
        // that later touch actionBarTitle, titleContainer or rightSpacer rely on this having
        // succeeded.
        actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }

        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.wp_action_bar);

        Toolbar toolBar = (Toolbar) actionBar.getCustomView().getParent();
        if (toolBar != null) {
            // Zero insets let the custom view use the full toolbar width.
            toolBar.setContentInsetsAbsolute(0, 0);
        }

        int mDrawableColor = theme.getBrandedColor(this, IPETheme.BrandedColor.BAR_TINT_COLOR);
        ColorDrawable colorDrawable = new ColorDrawable(mDrawableColor);
        actionBar.setBackgroundDrawable(colorDrawable);

        actionBarTitle = (TextView) actionBar.getCustomView().findViewById(R.id.wp_actionbar_title);
        actionBarIcon = (ImageView) actionBar.getCustomView().findViewById(R.id.wp_actionbar_icon);
        titleContainer = (RelativeLayout) actionBar.getCustomView().findViewById(R.id.wp_actionbar_title_container);
        rightSpacer = (RelativeLayout) actionBar.getCustomView().findViewById(R.id.wp_actionbar_right_spacer);

        int barTextColor = theme.getBrandedColor(this, IPETheme.BrandedColor.BAR_TEXT_COLOR);
        actionBarTitle.setTextColor(barTextColor);
    }

    public void showErrorDialog(int message, int title, boolean finishOnClose, Object... formatArgs) {
        showAlert(getString(message, formatArgs), title != 0 ? getString(title) : null,
                finishOnClose);
    }

    public void showAlert(final String message, final String title, final boolean finishActivityOnDismiss) {
        if (isFinishing()) {
            return;
        }
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder
                .setMessage(message)
                .setPositiveButton(R.string.wp_generic_ok,
                        (dialog, id) -> finishOnNegative(finishActivityOnDismiss, dialog, id)
                )
                .setOnCancelListener(
                        dialog -> finishOnCancel(finishActivityOnDismiss, dialog)
                );
        if (TextHelper.isEmpty(title)) {
            alertDialogBuilder.setTitle("");
        } else {
            alertDialogBuilder.setTitle(title);
        }
        AlertDialog alertDialog = alertDialogBuilder.create();
        // Showing can throw BadTokenException when the activity's window is no longer valid.
        // Cancelling then runs the cancel listener, so the activity is still finished if
        // finishActivityOnDismiss was set.
        try {
            alertDialog.show();
        } catch (WindowManager.BadTokenException e) {
            alertDialog.cancel();
        }
    }

    private void finishOnNegative(boolean finishActivity, DialogInterface dialog, int id) {
        if (finishActivity) {
            finish();
        }
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getString(titleId));
    }

    private void finishOnCancel(boolean finishActivity, DialogInterface dialog) {
        if (finishActivity) {
            finish();
        }
    }

    private void finishOnPositive(boolean finishActivity, DialogInterface dialog, int id) {
        if (finishActivity) {
            finish();
        }
    }

    /**
     * Method used to update the header in the case that the configuration of patient accesses has changed and the user may be switched to a different patient.
     *
     * @param patientAccess
     */
    public void updateHeader(PatientAccess patientAccess) {
        updateHeaderWithPerson(patientAccess, null);
    }

    /**
     * Method used to update the header
     *
     * @param patientAccess
     */
    public void updateHeaderWithPerson(PatientAccess patientAccess, IWPPerson requestingPerson) {
        // Header icons change only when the custom header is set up. The padding is reapplied on
        // every call.
        if (!hasCustomHeader() || actionBar == null || actionBarIcon == null) {
            return;
        }

        actionBarIcon.setVisibility(View.VISIBLE);
        if (toolbarIcon != null) {
            toolbarIcon.setVisibility(View.VISIBLE);
        }
        int padding = getResources().getDimensionPixelSize(R.dimen.wp_general_margin_half);
        actionBarIcon.setPadding(padding, padding, padding, padding);
        InitialsAvatarDrawable imageDrawable;
        // With no patient access and no person, the launcher icon is shown. With only a person, a
        // photo avatar is shown and replaced asynchronously. Otherwise the patient access's avatar
        // is used.
        if (patientAccess == null) {
            if (requestingPerson == null) {
                actionBarIcon.setImageResource(R.mipmap.branding_launcher_icon);
                if (toolbarIcon != null) {
                    toolbarIcon.setImageResource(R.mipmap.branding_launcher_icon);
                }
            } else {
                imageDrawable = ThemeUtils.createAvatarWithPhoto(this, (Person) requestingPerson, avatar -> setHeaderIconAsync(avatar));
                actionBarIcon.setImageDrawable(imageDrawable);
                if (toolbarIcon != null) {
                    toolbarIcon.setImageDrawable(imageDrawable);
                }
            }
        } else {
            imageDrawable = ThemeUtils.createPatientAvatar(this, patientAccess, avatar -> setHeaderIcon(avatar));
            actionBarIcon.setImageDrawable(imageDrawable);
            if (toolbarIcon != null) {
                toolbarIcon.setImageDrawable(imageDrawable);
            }
        }
        titleContainer.requestLayout();
    }

    public void showFatalError(int message, int title) {
        showErrorDialog(message, title, true);
    }

    public void showDeviceError(boolean finishActivity, ServiceError error) {
        reportAndShowError(R.string.wp_generic_deviceerror, R.string.wp_generic_deviceerrortitle, finishActivity, error);
    }

    public void showWarning(int message) {
        showFatalError(message, R.string.wp_generic_warning);
    }

    public void showUnknownError(boolean finishActivity, ServiceError error, boolean checkConnection) {
        checkConnectionThenShowError(R.string.wp_generic_unknownerror, R.string.wp_generic_unknownerrortitle, finishActivity, error, checkConnection);
    }

    /**
     * Handles an error without checking connectivity.
     *
     * @param errorResponse  The ServiceError from which to determine the proper dialog.
     * @param finishActivity Finish the activity when the error dialog closes.
     */
    public void handleErrorResponse(ServiceError errorResponse, boolean finishActivity) {
        handleErrorResponse(errorResponse, finishActivity, false);
    }

    private void setHeaderIconAsync(InitialsAvatarDrawable avatar) {
        actionBarIcon.setImageDrawable(avatar);
        if (toolbarIcon != null) {
            toolbarIcon.setImageDrawable(avatar);
        }
    }

    @Override
    public void onFragmentFinished(@NonNull MyChartBaseFragment fragment) {
        finish();
    }

    @Override
    public void onServiceError(@Nullable ServiceError error, boolean finishActivity) {
        handleErrorResponse(error, finishActivity);
    }

    @Override
    public void onShowProgress(@Nullable String message) {
        showMessageText(message);
    }

    @Override
    public void onShowErrorDialog(int message, int title, boolean finishOnClose, Object... formatArgs) {
        showErrorDialog(message, title, finishOnClose, formatArgs);
    }

    @Override
    public void onShowAlert(String message, String title, boolean finishActivityOnDismiss) {
        showAlert(message, title, finishActivityOnDismiss);
    }

    /**
     * Shows a confirmable dialog with a positive and negative option.
     *
     * @param message               The message to display
     * @param title                 The title to display
     * @param positiveButtonId      the message for the positive button
     * @param negativeButtonId      the message for the negative button
     * @param messageFormatPriority Any additional arguments to format into the message.
     */
    public void showConfirmDialog(final int message, final int title, final int positiveButtonId, final int negativeButtonId,
                                  Object... messageFormatPriority) {
        if (isFinishing()) {
            return;
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // The positive button routes to onNegativeButton and then onNegativeDismissed. The
        // negative button routes to onPositiveDismissed and then onNegativeDismissedHook.
        // Subclasses must override the hooks to match this wiring.
        alertDialogBuilder.setMessage(getString(message, messageFormatPriority))
                .setPositiveButton(positiveButtonId,
                        (dialog, id) -> onNegativeButton(dialog, id)
                )
                .setNegativeButton(negativeButtonId,
                        (dialog, id) -> onPositiveDismissed(dialog, id)
                )
                .setOnCancelListener(
                        dialog -> onDialogCancelled(dialog)
                );
        if (title != 0) {
            alertDialogBuilder.setTitle(title);
        } else {
            alertDialogBuilder.setTitle("");
        }

        AlertDialog alertDialog = alertDialogBuilder.create();
        // If show fails, cancel routes through onDialogCancelled, so onCancelHook still runs.
        try {
            alertDialog.show();
        } catch (WindowManager.BadTokenException e) {
            alertDialog.cancel();
        }
    }

    /**
     * Called when the positive button of a dialog from showConfirmDialog() is pressed.
     */
    public void onNegativeDismissed() {

    }

    private void onDialogCancelled(DialogInterface dialog) {
        onCancelHook();
    }

    /**
     * Shows a dialog with an OK button.
     *
     * @param message         The message to display
     * @param title           The title to display
     * @param finishOnClose   Whether or not this dialog should finish the activity when it is closed.
     * @param isCancelableDlg Whether or not this dialog can be cancelled.
     */
    public void showDialog(final String message, final String title, final boolean finishOnClose, boolean isCancelableDlg) {
        if (isFinishing()) {
            return;
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // When not cancelable, back and outside touches do not close the dialog, so only OK can
        // trigger finishOnClose.
        alertDialogBuilder.setCancelable(isCancelableDlg);
        alertDialogBuilder.setMessage(message)
                .setPositiveButton(R.string.wp_generic_ok,
                        (dialog, id) -> finishOnPositive(finishOnClose, dialog, id)
                )
                .setOnCancelListener(
                        dialog -> finishOnCancelCheck(finishOnClose, dialog)
                );
        if (TextHelper.isEmpty(title)) {
            alertDialogBuilder.setTitle("");
        } else {
            alertDialogBuilder.setTitle(title);
        }

        AlertDialog alertDialog = alertDialogBuilder.create();
        try {
            alertDialog.show();
        } catch (WindowManager.BadTokenException e) {
            alertDialog.cancel();
        }
    }

    private void finishOnCancelCheck(boolean finishActivity, DialogInterface dialog) {
        if (finishActivity) {
            finish();
        }
    }

    /**
     * Helper that reports the error and shows an error notification.
     *
     * @param message       resource id of the message to display.
     * @param title         resource id of the title to display; or 0 for no title.
     * @param finishOnClose Whether or not the activity will be finished when the dialog
     *                      is closed.
     * @param error         The error to report.
     */
    private void reportAndShowError(int message, int title, boolean finishOnClose, ServiceError error) {
        // When the activity is finishing, the error is neither reported nor shown. The error must
        // be non-null, since report is called on it.
        if (isFinishing()) {
            return;
        }

        error.report(this);
        showErrorDialog(message, title, finishOnClose);
    }

    /**
     * If the user appears to not have a network connection, shows an error that says they have
     * a network error. Otherwise, tests the connection and shows either a network error or a
     * standard server error message.
     *
     * @param finishActivity    Finish the activity when the error dialog closes.
     * @param error             The error the service returned. This will be reported.
     * @param checkConnectivity Passed on to the connection test task.
     */
    public void showNetworkOrServerError(boolean finishActivity, final ServiceError error, boolean checkConnectivity) {
        // With no network available, a network error is shown straight away and the error is not
        // reported.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            showAlert(getString(R.string.wp_generic_networkerror), getString(R.string.wp_generic_networkerrortitle), finishActivity);
        } else {
            checkConnectionThenShowError(R.string.wp_generic_servererror, R.string.wp_generic_servererrortitle, finishActivity, error, checkConnectivity);
        }
    }

    /**
     * Runs a connection test first. If it succeeds, the original error is reported and shown. If
     * it fails, only a network error dialog is shown and nothing is reported.
     */
    private void checkConnectionThenShowError(final int message, final int title, final boolean finishOnClose, final ServiceError error, boolean checkConnection) {
        CustomAsyncTask<String> connectionTask = new CustomAsyncTask<>(this, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                reportAndShowError(message, title, finishOnClose, error);
            }

            @Override
            public void onError(ServiceError serviceError) {
                showAlert(getString(R.string.wp_generic_networkerror), getString(R.string.wp_generic_networkerrortitle), finishOnClose);
            }
        });
        connectionTask.setCheckConnection(checkConnection);
        // The timeout comes from the stored ConnectionTestTimeout value, or 500 when none is
        // stored.
        connectionTask.requestUrl("https://status.example/app/orginfo.xml", PrefsStore.getInt("ConnectionTestTimeout", 500));
    }

    /**
     * Shows a generic dialog that indicates there has been a security error.
     *
     * @param finishActivity Finish the activity when the error dialog closes.
     * @param error          The error the service returned. This will be reported.
     */
    public void showBadSecurityError(boolean finishActivity, ServiceError error) {
        reportAndShowError(R.string.wp_generic_badsecurityerror_report,
                R.string.wp_generic_badsecurityerrortitle, finishActivity, error);
    }

    public void showProgressDialog(String message, DialogInterface.OnCancelListener cancelListener, boolean showCancelButton,
                                   DialogInterface.OnClickListener cancelButtonListener) {
        showProgressDialogInternal(message, cancelListener, showCancelButton, cancelButtonListener, true);
    }

    public void showProgressDialogInternal(String message, final DialogInterface.OnCancelListener cancelListener, boolean showCancelButton,
                                           DialogInterface.OnClickListener cancelButtonListener, boolean isCancellable) {
        //Don't show the dialog now if we're paused.
        if (!isResumed.get()) {
            return;
        }

        // The dialog is built only once and then reused until it is dismissed. Because of this,
        // the message, cancel button and cancelability from later calls are ignored while a dialog
        // already exists.
        if (progressDialog == null) {
            CustomAlertDialog builder = new CustomAlertDialog(this);


            if (showCancelButton && cancelButtonListener != null) {
                builder.setPositiveButton(R.string.wp_generic_cancel, cancelButtonListener);
            }
            builder.setShowProgress(true);
            builder.setMessage(message);
            builder.setCancelable(true);

            progressDialog = ProgressDialogFragment.newInstance();
            progressDialog.setDialogBuilder(builder);
            // The fragment's cancelability follows isCancellable. showProgressDialog always passes
            // true.
            progressDialog.setCancelable(isCancellable);
            progressDialog.setDialogListener(new ProgressDialogFragment.DialogDismissListener() {

                // Clearing both fields here is what allows the next showProgressDialog call to
                // build a fresh dialog.
                @Override
                public void onDismiss(DialogInterface dialog) {
                    progressShowing.set(false);
                    progressDialog = null;
                }

                @Override
                public void onCancel(DialogInterface dialog) {
                    if (cancelListener != null) {
                        cancelListener.onCancel(dialog);
                    } else {
                        finish();
                    }
                }
            });
        }


        // The getAndSet makes sure only one show() runs, even if this is called repeatedly before
        // the dialog's dismiss callback clears the flag. The isAdded check also skips a fragment
        // that is already attached.
        if (!progressShowing.getAndSet(true) && !progressDialog.isAdded()) {
            progressDialog.show(getSupportFragmentManager(), "epic.mychart.android.customactiviies.MyChartActivity#progressDialog");
        }
    }

    /**
     * Open the preferences activity, using a request code if one is set.
     */
    public void openPreferences() {
        int requestCode = getPreferencesRequestCode();
        Intent prefsIntent = new Intent(this, PreferencesFragmentActivity.class);
        // A negative request code, which is the default, starts the preferences activity without
        // expecting a result.
        if (requestCode < 0) {
            startActivity(prefsIntent);
        } else {
            startActivityForResult(prefsIntent, requestCode);
        }
    }

    /**
     * Loads the activity's content, running the first-load setup the first time it is called.
     */
    public void loadContent() {
        // The first call always runs onFirstLoad and then reports either available or unavailable
        // content. Later calls skip onContentAvailable when a reload is needed, leaving the reload
        // to the subclass.
        if (hasInitialized) {
            if (isDataPresent()) {
                if (!isReloadNeeded()) {
                    onContentAvailable();
                }
            } else {
                onContentUnavailable();
            }
        } else {
            onFirstLoad();
            // The flag is set only after onFirstLoad returns.
            hasInitialized = true;
            if (isDataPresent()) {
                onContentAvailable();
            } else {
                onContentUnavailable();
            }
        }
    }

    /**
     * Handles an error, showing the correct dialog based on the situation.
     *
     * @param errorResponse  The ServiceError from which to determine the proper dialog.
     * @param finishActivity Finish the activity when the error dialog closes.
     */
    public void handleErrorResponse(ServiceError errorResponse, boolean finishActivity, boolean checkConnectivity) {
        //If the error is null, just show the generic server error and hope for the best.
        if (errorResponse == null) {
            Toast.makeText(this, R.string.wp_generic_servererror, Toast.LENGTH_SHORT).show();
            if (finishActivity) {
                finish();
            }
            return;
        }
        //If the error is not a standard org response, handle it as best we can.
        if (errorResponse.isLocalError()) {
            if (errorResponse.isSecurityError()) {
                showBadSecurityError(finishActivity, errorResponse);
            } else if (errorResponse.getException() instanceof ClassCastException
                    || errorResponse.getException() instanceof RuntimeException
                    || errorResponse.getException() instanceof XmlPullParserException
                    || errorResponse.getException() instanceof VirtualMachineError) {
                showDeviceError(finishActivity, errorResponse);
            } else if (errorResponse.getException() instanceof IOException) {
                showNetworkOrServerError(finishActivity, errorResponse, checkConnectivity);
            } else {
                showUnknownError(finishActivity, errorResponse, checkConnectivity);
            }
            //Handle server responses otherwise
        } else {
            // Server errors map as follows: 400 is a device error, 401 is a security error, other
            // 4xx codes go through the network/server check, 5xx is a server error, and every
            // other code is unknown.
            switch (errorResponse.getStatusCode()) {
                //Client error responses we can't figure out ourselves except 401
                case 400:
                    showDeviceError(finishActivity, errorResponse);
                    break;
                case 401:
                    showBadSecurityError(finishActivity, errorResponse);
                    break;
                default:
                    //Other 400 errors are for other things beyond the device's control.
                    if (errorResponse.getStatusCode() >= 400 && errorResponse.getStatusCode() < 500) {
                        showNetworkOrServerError(finishActivity, errorResponse, checkConnectivity);
                        //Show the request error for internal server errors
                    } else if (errorResponse.getStatusCode() >= 500 && errorResponse.getStatusCode() < 600) {
                        showServerError(finishActivity, errorResponse);
                        //We don't know how to deal with 100s, 200s and 300s from the user's point of view.
                    } else {
                        showUnknownError(finishActivity, errorResponse, checkConnectivity);
                    }
            }
        }
    }

    /**
     * Dismisses the progress dialog, if it is showing.
     */
    public void dismissProgressDialog() {
        // This only dismisses while resumed. onPause dismisses the dialog itself without that
        // check.
        if (isResumed.get() && progressDialog != null && progressShowing.get()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Requests user permissions and passes the result to the given callback.
     *
     * @param requestedPermissions The permissions being requested.
     * @param callback             The callback where the result of the user's selection can be stored.
     */
    public void requestPermissions(String[] requestedPermissions, PermissionUtil.PermissionCallback callback) {
        // Each request replaces the stored callback, so only the most recent caller receives the
        // result.
        permissionCallback = callback;
        permissionLauncher.launch(requestedPermissions);
    }

    /**
     * This method will be called when the data requested for the activity is available (ex. patient status, appointments).
     */
    public abstract void onContentAvailable();

    /**
     * This method will be called when the data requested for the activity is unavailable (ex. patient status, appointments).
     */
    public abstract void onContentUnavailable();

    /**
     * This method checks to see if the data requested for the activity needs to be reloaded.
     *
     * @return True if data is dirty, otherwise false.
     */
    public abstract boolean isReloadNeeded();

    /**
     * This method should check if the data is loaded and cached into the session manager.
     *
     * @return true if the data is present, otherwise false.
     */
    public abstract boolean isDataPresent();

    /**
     * Return the request code used for the preferences activity. A negative return value indicates
     * that a startActivityForResult() call should not be used.
     *
     * @return The request code used for the preferences activity.
     */
    public int getPreferencesRequestCode() {
        return -1;
    }

    /**
     * Sets up the collapsing app bar with its title, avatar and combined logo.
     */
    public void setupCollapsingHeader() {
        // This depends on setupActionBar having run with a non-null action bar, because it uses
        // the custom view and header fields set there.
        if (actionBar == null) {
            return;
        }
        actionBar.setElevation(0.0F);
        appBarLayout = (AppBarLayout) findViewById(R.id.appBarLayout);
        toolbarTitle = (TextView) findViewById(R.id.wp_actionbar_title);
        toolbarIcon = (ImageView) findViewById(R.id.wp_actionbar_icon);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        combinedLogo = (ImageView) actionBar.getCustomView().findViewById(R.id.wp_actionbar_combined_logo);
        // The logo starts invisible. onOffsetChanged sets its alpha to 1 at offset 0.
        combinedLogo.setAlpha(0.0F);
        IPETheme theme = SessionManager.getThemeForCurrentOrganization() != null
                ? SessionManager.getThemeForCurrentOrganization() : MyChartTheme.getInstance();
        int barTextColor = theme.getBrandedColor(this, IPETheme.BrandedColor.BAR_TEXT_COLOR);
        WebServer webServer = SessionUtil.getServer();
        if (!MyChartManager.shouldHideToolBar() && webServer != null) {
            // When the web server has a logo URL, the combined logo is built asynchronously once
            // the image loads. If the load fails, the logo view stays empty. Without a URL, the
            // web server's own bitmap is combined immediately.
            if (!TextHelper.isEmpty(webServer.getBrandLogoUrl())) {
                ImageLoader.loadImage(this, new ImageSource() {
                    @Override
                    public String getCacheKey() {
                        return ImageCache.keyForUrl(getUrl());
                    }

                    @Override
                    public String getUrl() {
                        return webServer.getBrandLogoUrl();
                    }
                }, new ImageLoadCallback() {
                    @Override
                    public void onImageLoadFailed(LoadedImage image) {
                    }

                    @Override
                    public void onImageLoaded(BitmapDrawable drawable, LoadedImage image) {
                        Bitmap combined = BitmapUtils.combineEpicLogoWithBrandLogo(drawable.getBitmap(), theme, MyChartActivity.this);
                        combinedLogo.setImageBitmap(combined);
                    }
                });
            } else {
                Bitmap combined = BitmapUtils.combineEpicLogoWithBrandLogo(SessionUtil.getServer().getActionBarLogo(this, false), theme, this);
                combinedLogo.setImageBitmap(combined);
            }
        }
        // The avatar is replaced via setToolbarIconDrawable when the photo arrives. The icon stays
        // GONE until onOffsetChanged and updateHeaderWithPerson change it.
        InitialsAvatarDrawable avatarDrawable = ThemeUtils.createAvatarWithPhoto(this, (Person) SessionUtil.getCurrentPerson(), avatar -> setToolbarIconDrawable(avatar));
        toolbarIcon.setImageDrawable(avatarDrawable);
        toolbarIcon.setVisibility(View.GONE);
        // Without an app bar layout, the method stops after the icon is set. No offset listener is
        // added, so onOffsetChanged is never called for this activity.
        if (appBarLayout == null) {
            return;
        }
        appBarLayout.setVisibility(View.VISIBLE);
        toolbarTitle.setTextColor(barTextColor);
        appBarLayout.setBackgroundColor(theme.getBrandedColor(this, IPETheme.BrandedColor.BAR_TINT_COLOR));
        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener(this);
        }
    }

    /**
     * Hides the action bar unless the activity uses the custom header.
     */
    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so the action bar is hidden again after the activity returns
        // to the foreground.
        if (!hasCustomHeader() && actionBar != null) {
            actionBar.hide();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPrefs = getSharedPreferences("sharedPrefs", MODE_PRIVATE);
        PhonebookCache.loadOrganizationIds();

        // Falls back to the default MyChart theme when no organization theme is available.
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme == null) {
            theme = MyChartTheme.getInstance();
        }

        // The action bar is set up before the status bar colour is applied and before any subclass
        // layout uses the header fields.
        setupActionBar(theme);

        applyStatusBarTheme(theme);

        Window window = this.getWindow();
        // A missing window or root view ends onCreate early. In that case the accessibility
        // delegate and the back callback are never registered.
        if (window == null) {
            return;
        }

        View rootView = window.getDecorView().getRootView();
        if (rootView == null) {
            return;
        }

        // Accessibility events reset the idle timer, so screen-reader navigation counts as
        // activity, just as touches do in onUserInteraction.
        rootView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
                // Reset the timer when accessibility events are sent
                IdleTimeoutManager.resetIdleTimer();
                return super.onRequestSendAccessibilityEvent(host, child, event);
            }
        });
        // Once registered, this callback handles every back press, so it either finishes the
        // activity or swallows the press.
        getOnBackPressedDispatcher().addCallback(backCallback);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The preferences item is inflated at most once, and only when branding enables app
        // preferences.
        if (menu.findItem(R.id.Menu_Preferences) == null && getResources().getBoolean(R.bool.Branding_Enable_App_Preferences)) {
            getMenuInflater().inflate(R.menu.wp_preferences, menu);
        }
        // The right spacer is shown only when the menu has no visible items.
        if (!menu.hasVisibleItems()) {
            rightSpacer.setVisibility(View.VISIBLE);
        } else {
            rightSpacer.setVisibility(View.GONE);
        }
        titleContainer.invalidate();
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme == null) {
            theme = MyChartTheme.getInstance();
        }
        UiHelpers.applyThemeToMenuItems(this, menu, theme);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * This will change the appearance of the toolbar as the appbar scrolls.
     *
     * @param appBarLayout the app bar layout being scrolled
     * @param verticalOffset the current vertical offset.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Recorded before the null checks, so isExpanded stays current even when the collapsing
        // views are missing.
        isExpanded = verticalOffset == 0;

        if (this.appBarLayout == null || toolbarTitle == null || toolbarIcon == null) {
            return;
        }

        // Fraction of the app bar that has collapsed. For example, with a scroll range of 200 and
        // an offset of -50, this is 0.25. At that point the expanded title, icon and logo reach
        // alpha 0 (1 - 0.25*4), while the action bar icon and title are still at 0. At 0.5 the
        // action bar views reach 1. The whole cross-fade happens within the first half of the
        // scroll.
        float percentage = Math.abs((float) verticalOffset) / appBarLayout.getTotalScrollRange();
        // The app bar is hidden only once it is fully collapsed.
        if (percentage == 1f) {
            this.appBarLayout.setVisibility(View.GONE);
        } else {
            this.appBarLayout.setVisibility(View.VISIBLE);
        }

        toolbarTitle.setAlpha(Math.max((1.0f - percentage * 4), 0.0f));
        toolbarIcon.setAlpha(Math.max((1.0f - percentage * 4), 0.0f));
        combinedLogo.setAlpha(Math.max((1.0f - percentage * 4), 0.0f));
        actionBarIcon.setAlpha(percentage * 4 - 1.0f);
        actionBarTitle.setAlpha(percentage * 4 - 1.0f);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.Menu_Preferences) {
            openPreferences();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // The dialog is dismissed before the resumed flag is cleared. Its dismiss listener resets
        // progressShowing and progressDialog, so no stale dialog remains after a pause.
        if (progressDialog != null && progressShowing.get()) {
            progressDialog.dismiss();
        }
        isResumed.set(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // PrefsStore is re-initialised before the resumed flag allows progress dialogs to show
        // again.
        PrefsStore.init(this);
        isResumed.set(true);
    }

    /**
     * Applies any custom state to the activity, using the provided savedInstanceState.
     * As is standard with Bundles, state should be in key-value pairs matching those that
     * were added to the bundle when the state was being saved.
     *
     * @param savedInstanceState The Bundle that holds the state information.
     */
    public abstract void restoreCustomState(Bundle savedInstanceState);

    /**
     * Called when a result is returned from the previous context. Returns a boolean indicating
     * whether or not the previous context returned data.
     *
     * @param result The Object returned
     * @return If the previous context returned data
     */
    public abstract boolean shouldHandleResult(@Nullable Object result);

    /**
     * A hook to allow derived activities to do alert cleanup. This is called when the confirm dialog is canceled.
     */
    public void onCancelHook() {
    }

    /**
     * A hook called when the negative button of a dialog from showConfirmDialog() is pressed.
     */
    public void onNegativeDismissedHook() {
    }

    /**
     * Save the state of your activity into the Bundle.
     *
     * @param outState The Bundle for saving state.
     */
    public abstract void saveCustomState(Bundle outState);

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Whatever getRetainedState returns is passed back to shouldHandleResult through
        // restoreState after a configuration change.
        return this.getRetainedState();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.saveCustomState(outState);
    }

    /**
     * Returns an object which can be used to restore important state which was saved in
     * saveCustomState.
     *
     * @return An object which can be used to restore important state upon activity restart.
     */
    @Nullable
    public abstract Object getRetainedState();

    /**
     * Signifies whether or not the activity shows the custom action bar header.
     *
     * @return True if the custom header is shown
     */
    public boolean hasCustomHeader() {
        // With the default of false, every header update method returns early and onStart hides
        // the action bar.
        return false;
    }

    /**
     * Hides or shows the icon displayed to the left of the action bar title.
     *
     * @param visibility The desired visibility of the icon (View.GONE, View.VISIBLE, or View.INVISIBLE)
     */
    public void setIconVisibility(int visibility) {
        if (actionBarIcon != null) {
            actionBarIcon.setVisibility(visibility);
        }
        // titleContainer must already be set by setupActionBar, even when there is no icon.
        titleContainer.requestLayout();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();

        // Any touch or key interaction resets the idle timeout.
        IdleTimeoutManager.resetIdleTimer();

    }


    public abstract void onFirstLoad();


    /**
     * Called when the progress is cancelled; dismisses the progress dialog.
     */
    @Override
    public void onProgressCancelled() {
        dismissProgressDialog();
    }
    /**
     * Override this method to prevent the back button press from finishing the activity.
     *
     * @return True if the back button press should not finish the activity, otherwise false.
     */
    public boolean shouldBlockBack() {
        return false;
    }

    /**
     * Finishes the activity on a back press unless shouldBlockBack() returns true.
     */
    public OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        // The callback is created enabled in a field initializer, so it already exists when
        // onCreate registers it. When shouldBlockBack returns true, the press is consumed and
        // nothing else happens.
        @Override
        public void handleOnBackPressed() {
            if (shouldBlockBack()) {
                return;
            }
            finish();
        }
    };
}
