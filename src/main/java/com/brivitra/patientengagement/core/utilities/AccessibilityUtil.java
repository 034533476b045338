package com.brivitra.patientengagement.core.utilities;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.SlidingDrawer;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TabWidget;
import android.widget.TimePicker;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

/**
 * Various utilities related to accessibility.
 */
public abstract class AccessibilityUtil {

    /**
     * Speaks the given message with the accessibility framework when TalkBack is enabled.
     *
     * @param context Context
     * @param message The message to speak.
     */
    public static void announceWithTalkBack(@NonNull Context context, String message) {
        // Does nothing unless touch exploration is on. A null message is ignored.
        if (isTalkBackEnabled(context) && message != null) {
            // The event's text list is what the screen reader speaks.
            AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT);
            event.getText().add(message);
            // Non-null here, since isTalkBackEnabled returned true only after getting this same
            // service.
            AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
            accessibilityManager.sendAccessibilityEvent(event);
        }
    }

    /**
     * Speaks the given message with the accessibility framework when TalkBack is enabled.
     *
     * @param context      Context
     * @param stringResPrefix ID of the string resource.
     */
    public static void announceWithTalkBack(@NonNull Context context, @StringRes int stringResPrefix) {
        // Resolves the string first, then follows the same TalkBack and null rules.
        announceWithTalkBack(context, context.getString(stringResPrefix));
    }

    /**
     * Returns true if an accessibility service is enabled
     * and active.
     *
     * @param context Context
     * @return True if an accessibility service is enabled.
     */
    public static boolean isAnyAccessibilityServiceEnabled(@NonNull Context context) {
        // Guards a null context despite the annotation, returning false instead of throwing.
        if (context == null) {
            return false;
        }

        boolean result = false;
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (accessibilityManager != null) {
            // True when any accessibility service is on, not only TalkBack.
            result = accessibilityManager.isEnabled();
        }
        return result;
    }

    /**
     * Returns true if the talk back accessibility service
     * is enabled and active.
     *
     * @param context Context
     * @return True if the talkback service is enabled.
     */
    public static boolean isTalkBackEnabled(@NonNull Context context) {
        if (context == null) {
            return false;
        }

        boolean result = false;
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (accessibilityManager != null) {
            // Touch exploration stands in for TalkBack. Any service that turns on touch
            // exploration also counts.
            result = accessibilityManager.isTouchExplorationEnabled();
        }
        return result;
    }

    /**
     * Sets the accessibility "role" of the given view. This does not modify any views in the hierarchy,
     * nor does it do anything to create mutual exclusivity between related views.
     * The role will be communicated to talk back through {@link AccessibilityNodeInfo#getClassName()} (undocumented behavior)
     *
     * @param view {@link View} to change
     * @param role {@link Role} to assign to the view.
     */
    public static void setAccessibilityRole(@NonNull View view, Role role) {
        // The class name is read once here. For NONE and VIEW_GROUP it is null and goes to
        // setClassName as is.
        final String className = role.getClassName();
        // Replaces whatever delegate the view already had.
        View.AccessibilityDelegate mDelegate = new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(@NonNull View host,
                                                          @NonNull AccessibilityNodeInfo info) {
                // The default node info is filled first, so only the class name differs from
                // normal.
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(className);
            }
        };
        view.setAccessibilityDelegate(mDelegate);
    }

    /**
     * Accessibility roles, each mapped to the class name reported to accessibility services.
     */
    public enum Role {
        /**
         * A null class name, also used by VIEW_GROUP.
         */
        NONE(null),
        BUTTON(Button.class.getName()),
        /**
         * Reported as the CompoundButton base class rather than a checkbox class.
         */
        CHECKBOX(CompoundButton.class.getName()),
        DROP_DOWN_LIST(Spinner.class.getName()),
        EDIT_TEXT(EditText.class.getName()),
        GRID(GridView.class.getName()),
        IMAGE(ImageView.class.getName()),
        /**
         * Shares ImageView with IMAGE, so services cannot tell the two roles apart.
         */
        IMAGE_BUTTON(ImageView.class.getName()),
        LIST(AbsListView.class.getName()),
        RADIO_BUTTON(RadioButton.class.getName()),
        SEEK_CONTROL(SeekBar.class.getName()),
        SWITCH(Switch.class.getName()),
        TAB_BAR(TabWidget.class.getName()),
        TOGGLE_BUTTON(ToggleButton.class.getName()),
        VIEW_GROUP(null),
        WEB_VIEW(WebView.class.getName()),
        PAGER(ViewPager.class.getName()),
        CHECKED_TEXT_VIEW(CheckedTextView.class.getName()),
        PROGRESS_BAR(ProgressBar.class.getName()),
        ACTION_BAR_TAB(ActionBar.Tab.class.getName()),
        DRAWER_LAYOUT(DrawerLayout.class.getName()),
        SLIDING_DRAWER(SlidingDrawer.class.getName()),
        /**
         * A string literal, because this internal class is not public API.
         */
        ICON_MENU("com.android.internal.view.menu.IconMenuView"),
        TOAST(Toast.class.getName()),
        ALERT_DIALOG(AlertDialog.class.getName()),
        DATE_PICKER_DIALOG(DatePickerDialog.class.getName()),
        TIME_PICKER_DIALOG(TimePickerDialog.class.getName()),
        DATE_PICKER(DatePicker.class.getName()),
        TIME_PICKER(TimePicker.class.getName()),
        NUMBER_PICKER(NumberPicker.class.getName()),
        SCROLL_VIEW(ScrollView.class.getName()),
        HORIZONTAL_SCROLL_VIEW(HorizontalScrollView.class.getName()),
        KEYBOARD_KEY(Keyboard.Key.class.getName()),
        // Not a real widget class; a name that accessibility services do not recognise.
        TALKBACK_EDIT_TEXT_OVERLAY("TalkbackEditTextOverlay");

        private final String className;

        Role(@Nullable String className) {
            this.className = className;
        }

        public String getClassName() {
            return this.className;
        }
    }
}
