/*
 * Every public method ends in the private show, which builds an AppCompat AlertDialog, displays it
 * at once and returns it. The resource-id overloads first turn ids into texts through text. The
 * overloads differ in which buttons they ask for and in how they default the negative button. A
 * positive button is always present, and the optional listener receives button clicks and the
 * dismiss through one object.
 */
package epic.mychart.android.library.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

/**
 * The library's alert dialogs: a message with OK, or a question with a positive and a negative answer.
 * A resource id of 0 (or a null text) leaves that part out; a missing button text becomes OK / Cancel.
 */
public final class DialogHelper {

    /**
     * Told which button closed the dialog, and when it went away.
     */
    public interface AlertDialogActionListener {
        /**
         * Called for the positive button, which every dialog built here has.
         */
        void onPositiveButton(DialogInterface dialog, int which);

        /**
         * Reached only when a negative button was added; by default the click is ignored.
         */
        default void onNegativeButton(DialogInterface dialog, int which) {
        }

        /**
         * Installed as the dialog's dismiss listener whenever a listener is given, so it also
         * follows either button press.
         */
        default void onDismiss(DialogInterface dialog) {
        }
    }

    /**
     * A listener that always wants to know when the dialog went away.
     */
    public interface AlertDialogDismissListener extends AlertDialogActionListener {
        /**
         * Redeclaring onDismiss without a body removes the default, so implementers must write it.
         * showDialog also checks for this type to decide against adding a default Cancel button.
         */
        @Override
        void onDismiss(DialogInterface dialog);
    }

    /**
     * Only static methods; no instances.
     */
    private DialogHelper() {
    }

    /**
     * No title, an OK button only, cancelable, and no listener.
     */
    public static AlertDialog showMessage(Context context, @StringRes int message) {
        return showDialog(context, 0, message, 0, 0, true, null);
    }

    public static AlertDialog showAlert(Context context, @StringRes int title, @StringRes int message) {
        return showDialog(context, title, message, 0, 0, true, null);
    }

    public static AlertDialog showAlert(Context context, @Nullable CharSequence title, @Nullable CharSequence message) {
        // A null title or message is simply left out; only the OK button is shown.
        return show(context, title, message, null, null, true, null);
    }

    public static AlertDialog showAlertDialog(Context context, @Nullable CharSequence title, @Nullable CharSequence message,
                                              @Nullable CharSequence button, @Nullable AlertDialogActionListener listener) {
        // A null button text falls back to OK in show; there is never a negative button.
        return show(context, title, message, button, null, true, listener);
    }

    public static AlertDialog showDialog(Context context, @StringRes int title, @StringRes int message, @StringRes int button,
                                         @Nullable AlertDialogActionListener listener) {
        // Passes negative 0, so a Cancel button appears only for a non-null listener that is not
        // an AlertDialogDismissListener.
        return showDialog(context, title, message, button, 0, true, listener);
    }

    public static AlertDialog showDialog(Context context, @StringRes int title, @StringRes int message, @StringRes int positive,
                                         @StringRes int negative, boolean cancelable, @Nullable AlertDialogActionListener listener) {
        // An explicit negative id wins. Otherwise Cancel is added only for a plain action
        // listener: showMessage passes no listener and gets no Cancel, and a dismiss listener gets
        // none either.
        return show(context, text(context, title), text(context, message), text(context, positive),
                negative != 0 ? context.getString(negative) : (listener != null && !(listener instanceof AlertDialogDismissListener) ? context.getString(android.R.string.cancel) : null),
                cancelable, listener);
    }

    public static AlertDialog showActionAlert(Context context, @StringRes int title, @StringRes int message, @StringRes int positive,
                                              @StringRes int negative, @Nullable AlertDialogActionListener listener) {
        // Unlike showDialog, a Cancel button is added whenever negative is 0, with or without a
        // listener.
        return show(context, text(context, title), text(context, message), text(context, positive),
                negative != 0 ? context.getString(negative) : context.getString(android.R.string.cancel), true, listener);
    }

    public static AlertDialog showActionAlert(Context context, @Nullable CharSequence title, @Nullable CharSequence message,
                                              @Nullable CharSequence positive, @Nullable CharSequence negative,
                                              @Nullable AlertDialogActionListener listener) {
        // A null negative becomes Cancel, so these dialogs always have two buttons.
        return show(context, title, message, positive, negative != null ? negative : context.getString(android.R.string.cancel), true, listener);
    }

    @Nullable
    private static CharSequence text(Context context, @StringRes int id) {
        // Id 0 means no text; the builder then gets a null title, message or button text.
        return id != 0 ? context.getString(id) : null;
    }

    private static AlertDialog show(Context context, @Nullable CharSequence title, @Nullable CharSequence message,
                                    @Nullable CharSequence positive, @Nullable CharSequence negative, boolean cancelable,
                                    @Nullable AlertDialogActionListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positive != null ? positive : context.getString(android.R.string.ok), (dialog, which) -> {
                    if (listener != null) {
                        listener.onPositiveButton(dialog, which);
                    }
                });
        // With a null negative text no negative button is created at all.
        if (negative != null) {
            builder.setNegativeButton(negative, (dialog, which) -> {
                if (listener != null) {
                    listener.onNegativeButton(dialog, which);
                }
            });
        }
        if (listener != null) {
            // Dismiss fires for button presses as well as cancellation, so onDismiss may follow
            // onPositiveButton or onNegativeButton.
            builder.setOnDismissListener(listener::onDismiss);
        }
        // show() both creates and displays the dialog; the caller gets it back, for example to
        // dismiss it later.
        return builder.show();
    }
}
