/*
 * Static helpers that shape what Android accessibility services read and say. They send spoken
 * announcements, move accessibility focus to a dialog's title once the dialog shows, override the
 * row and column counts a list reports as a collection, and replace the text a view exposes to
 * screen readers. Most helpers first check that accessibility is on, through
 * AccessibilityLinkUtils or the AccessibilityManager, and change nothing when it is off.
 * setAccessibilityFocus defers its work to setAlertTitleAndFocus through the dialog's show
 * listener, so the title view exists before it is written and focused.
 */
package org.kp.m.commons.util;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.R;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate;

import org.kp.m.core.util.AccessibilityLinkUtils;
import org.kp.m.domain.TextUtils2;

public abstract class AccessibilityUtils {

    /**
     * Sends a TYPE_ANNOUNCEMENT event carrying the message, which a running screen reader speaks
     * without moving focus; the event is labelled with the context's simple class name and its
     * package name.
     */
    public static void announceText(String messsage, Context mContext) {
        AccessibilityManager am = (AccessibilityManager) mContext.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (!am.isEnabled() || !am.isTouchExplorationEnabled()) {
            // No screen readers are enabled and touch exploration is turned off. Hence do not
            // schedule events.
            return;
        }

        // Create and send an accessibility event.
        AccessibilityEvent event = AccessibilityEvent.obtain();
        event.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
        event.setClassName(mContext.getClass().getSimpleName());
        event.setPackageName(mContext.getPackageName());
        event.getText().add(messsage);
        am.sendAccessibilityEvent(event);
    }

    /**
     * Runs from the dialog's show listener because the appcompat alertTitle view can only be found
     * once the dialog's views exist; if it is still missing, nothing happens. Giving the title
     * accessibility focus and then sending TYPE_VIEW_SELECTED makes the screen reader start on the
     * title. newDialog is not used.
     */
    public static void setAlertTitleAndFocus(AlertDialog alertDialog, String title, DialogInterface newDialog) {
        TextView textView = (TextView) alertDialog.findViewById(R.id.alertTitle);
        if (textView != null) {
            textView.setText(title);
            textView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
            textView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        }
    }

    /**
     * Installs the delegate only if accessibility is on at the time of the call. The list then
     * reports the caller's row and column counts with selection mode 0, while keeping the
     * hierarchical flag the platform computed in super.
     */
    public static void modifyListviewHeaderText(@NonNull final Context context, @NonNull View listview,
                                                final int rowCount, final int columnCount) {
        if (AccessibilityLinkUtils.isAccessibilityEnabled(context)) {
            listview.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    AccessibilityNodeInfo.CollectionInfo collectionInfo = info.getCollectionInfo();
                    info.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount,
                            collectionInfo.isHierarchical(), 0));
                }
            });
        }
    }

    /**
     * RecyclerView variant: extending RecyclerViewAccessibilityDelegate and calling super keeps
     * the RecyclerView's own node setup, and the collection info is then overwritten with the
     * caller's counts and hierarchical flag.
     */
    public static void modifyRecyclerviewHeaderText(@NonNull final Context context, @NonNull RecyclerView listview,
                                                    final int rowCount, final int columnCount, final Boolean isHierarchical) {

        if (AccessibilityLinkUtils.isAccessibilityEnabled(context)) {
            listview.setAccessibilityDelegateCompat(new RecyclerViewAccessibilityDelegate(listview) {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.setCollectionInfo(AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(rowCount, columnCount,
                            isHierarchical, 0));
                }
            });
        }
    }

    /**
     * Does nothing when accessibility is off; otherwise the title is written and focused when the
     * dialog shows. The dialog must not be shown yet, and setOnShowListener replaces any show
     * listener set earlier.
     */
    public static void setAccessibilityFocus(Context context, final AlertDialog alertDialog, final String title) {
        if (AccessibilityLinkUtils.isAccessibilityEnabled(context)) {
            if (TextUtils2.isNotKpBlank(title)) {
                // Placeholder title; the real title is set on the title view once the dialog is shown.
                alertDialog.setTitle(" ");
            }

            alertDialog.setOnShowListener(newDialog -> setAlertTitleAndFocus(alertDialog, title, newDialog));
        }
    }

    /***
     * Method to set customContentDescription text to the passed view
     * @param view     view which needs customContentDescription
     * @param contentDescription   text which needs to be used as customContentDescription
     */
    public static void setCustomContentDescription(View view, final String contentDescription) {
        // Changes only the text reported in the accessibility node, not the visible text or
        // contentDescription, and replaces any accessibility delegate set earlier on the view.
        view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setText(contentDescription);
            }
        });
    }
}
