/*
 * Row holder that either hides itself or explains which proxies cannot see medications.
 * bindHiddenMedications first resets the row to a non-clickable state with no info button.
 * Depending on how many proxy names it receives, it then sets a label naming one proxy, two
 * proxies, or the first proxy plus a count. Only with three or more names does it show the info
 * button and attach HiddenMedicationsDialogListener, which lists every name in an alert. The reset
 * matters because RecyclerView reuses holders, and a row bound earlier with many proxies would
 * otherwise keep its click handler.
 */
package com.brivitra.patientengagement.happeningsoon.inpatient.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.happeningsoon.R;

import java.util.List;

public class HiddenMedicationsViewHolder extends RecyclerView.ViewHolder {
    public final TextView hiddenMedicationsLabel;
    public final ImageView infoButton;

    public HiddenMedicationsViewHolder(View itemView) {
        super(itemView);

        hiddenMedicationsLabel = itemView.findViewById(R.id.event_details_hidden_medications_label);
        infoButton = itemView.findViewById(R.id.event_details_hidden_medications_info_button);
    }

    public void bindHiddenMedications(boolean hasHiddenMedications, List<String> proxyNamesWhoCantSeeMeds, IPETheme iPETheme) {
        // if no hidden medications, hide the row
        if (!hasHiddenMedications) {
            // GONE rather than INVISIBLE, so the hidden row takes no space in the list.
            itemView.setVisibility(View.GONE);
            return;
        }

        itemView.setVisibility(View.VISIBLE);
        if (iPETheme != null) {
            itemView.setBackgroundColor(iPETheme.getBrandedColor(itemView.getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        }

        Context context = itemView.getContext();
        // Set initial params to be for the case when no proxies are hiding meds
        infoButton.setVisibility(View.GONE);
        itemView.setOnClickListener(null);
        itemView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                // Removing clickability and remove the ability for talkback to tell users that it is
                // clickable
                info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
                info.setClickable(false);
            }
        });

        // Update the label and button settings for the case when 1 or more proxies are hiding meds
        if (proxyNamesWhoCantSeeMeds != null && proxyNamesWhoCantSeeMeds.size() > 0) {
            switch (proxyNamesWhoCantSeeMeds.size()) {
                case 1:
                    hiddenMedicationsLabel.setText(context.getString(R.string.wp_happening_soon_medication_hidden_from_one_proxy, proxyNamesWhoCantSeeMeds.get(0)));
                    break;
                case 2:
                    hiddenMedicationsLabel.setText(context.getString(R.string.wp_happening_soon_medication_hidden_from_two_proxies, proxyNamesWhoCantSeeMeds.get(0), proxyNamesWhoCantSeeMeds.get(1)));
                    break;
                default:
                    // The count passed is everyone after the first name: with four names the label
                    // shows the first name and 3.
                    hiddenMedicationsLabel.setText(context.getString(R.string.wp_happening_soon_medication_hidden_from_more_than_two_proxies, proxyNamesWhoCantSeeMeds.get(0), String.valueOf(proxyNamesWhoCantSeeMeds.size() - 1)));
                    infoButton.setVisibility(View.VISIBLE);
                    // Only this branch makes the row clickable; the listener keeps the same list
                    // it will show, one name per line.
                    itemView.setOnClickListener(new HiddenMedicationsDialogListener(proxyNamesWhoCantSeeMeds));
                    // Replaces the non-clickable delegate set above, so the node again reports a
                    // click action that matches the new listener.
                    itemView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                        @Override
                        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                            super.onInitializeAccessibilityNodeInfo(host, info);
                            // Adding back the ability for talkback to tell users that it is clickable
                            info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
                            info.setClickable(true);
                        }
                    });
            }
        } else {
            // Treats null or zero case the same
            hiddenMedicationsLabel.setText(R.string.wp_happening_soon_medications_hidden_all);
            // The listener was already cleared in the reset above and the info button stays GONE,
            // so this row is never clickable.
            itemView.setOnClickListener(null);
        }

        // The button is visible only if the three-or-more branch ran. Without a theme the tint
        // falls back to gray.
        if (infoButton.getVisibility() == View.VISIBLE) {
            infoButton.setColorFilter(iPETheme != null ? iPETheme.getBrandedColor(itemView.getContext(), IPETheme.BrandedColor.LINK_COLOR) : Color.GRAY);
        }
    }

    public static class HiddenMedicationsDialogListener implements View.OnClickListener {
        /**
         * Declared as a raw List; TextUtils.join uses each element's string form.
         */
        public final List proxyNamesWhoCantSeeMeds;

        public HiddenMedicationsDialogListener(List proxyNamesWhoCantSeeMeds) {
            this.proxyNamesWhoCantSeeMeds = proxyNamesWhoCantSeeMeds;
        }

        @Override
        public void onClick(View view) {
            // Returns without showing anything when there is no view, no context or no list.
            if (view == null || view.getContext() == null || proxyNamesWhoCantSeeMeds == null) {
                return;
            }

            Drawable wrappedDrawable = view.getContext().getDrawable(R.drawable.wp_schedule_hide_medications_icon);

            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setTitle(R.string.wp_happening_soon_medications_hidden_header);
            // One proxy name per line, so three names give a three-line message.
            builder.setMessage(TextUtils.join("\n", proxyNamesWhoCantSeeMeds));
            builder.setIcon(wrappedDrawable);
            builder.setPositiveButton(R.string.wp_generic_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // OK only closes the dialog; nothing else is triggered.
                    dialog.dismiss();
                }
            });

            builder.create().show();
        }
    }
}
