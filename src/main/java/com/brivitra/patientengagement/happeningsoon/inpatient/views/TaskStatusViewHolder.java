/*
 * Shows a task's status icon and text, and who documented it, coloring them from the current
 * organization's theme. bind looks the theme up itself through SessionManager instead of taking it
 * as an argument. MedicationViewHolder also uses the static tintImage to color its icons. A
 * documenting provider makes the whole row open that provider through the ProviderClickListener.
 */
package com.brivitra.patientengagement.happeningsoon.inpatient.views;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.happeningsoon.R;
import com.brivitra.patientengagement.happeningsoon.inpatient.interfaces.ProviderClickListener;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.HappeningSoonTask;

public class TaskStatusViewHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public ImageView statusIcon;
    public TextView statusText;
    public TextView providerText;
    public ImageView providerChevron;

    public TaskStatusViewHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
        bindViews();
    }

    public final void bindViews() {
        statusIcon = rootView.findViewById(R.id.event_details_task_status_icon);
        statusText = rootView.findViewById(R.id.event_details_task_status_text);
        providerText = rootView.findViewById(R.id.event_details_task_status_provider);
        providerChevron = rootView.findViewById(R.id.event_details_task_status_provider_chevron);
    }

    /**
     * SRC_ATOP paints the color over the drawable's opaque pixels and keeps its transparency, so
     * the shape stays and only its color changes. mutate() gives this view its own drawable state
     * so other views sharing the same resource are not tinted too. An ImageView with no drawable
     * throws here.
     */
    public static void tintImage(ImageView imageView, int color) {
        PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        imageView.getDrawable().mutate().setColorFilter(porterDuffColorFilter);
    }

    public void bind(final HappeningSoonTask task, EncounterContext encounterContext, final ProviderClickListener listener) {

        final IPETheme theme = SessionManager.getThemeForCurrentOrganization();

        // Without a status or a theme, the text color is left as the layout or an earlier bind set
        // it. COMPLETED uses the positive color and any other status the negative one.
        if(task.getStatus() != null && theme != null) {
            if (task.getStatus() == HappeningSoonTask.TaskStatus.COMPLETED) {
                statusText.setTextColor(theme.getBrandedColor(itemView.getContext(),
                        IPETheme.BrandedColor.POSITIVE_BUTTON_COLOR));
            } else {
                statusText.setTextColor(theme.getBrandedColor(itemView.getContext(),
                        IPETheme.BrandedColor.NEGATIVE_BUTTON_COLOR));
            }
        }
        // Setting the icon resource loads a fresh drawable, so any tint from an earlier bind is
        // dropped; the icon is tinted again only when a provider is shown.
        statusIcon.setImageResource(task.getIconResource());
        statusText.setText(task.getDetailsText(rootView.getContext()));

        if (task.getCompletedByProvider() != null) {
            providerText.setText(rootView.getContext().getString(R.string.wp_happening_soon_task_details_documented_by, task.getCompletedByProvider().getName()));
            providerText.setVisibility(View.VISIBLE);
            providerChevron.setVisibility(View.VISIBLE);
            providerText.setTextColor(itemView.getContext().getResources().getColor(R.color.wp_SlightlySubtleTextColor));
            tintImage(providerChevron, itemView.getContext().getResources().getColor(R.color.wp_SlightlySubtleTextColor));
            // Here a null status compares unequal to COMPLETED and so gets the negative tint.
            if(theme != null) {
               if (task.getStatus() == HappeningSoonTask.TaskStatus.COMPLETED) {
                   tintImage(statusIcon, theme.getBrandedColor(itemView.getContext(), IPETheme.BrandedColor.POSITIVE_BUTTON_COLOR));
               } else {
                   tintImage(statusIcon, theme.getBrandedColor(itemView.getContext(), IPETheme.BrandedColor.NEGATIVE_BUTTON_COLOR));
               }
            }
            // The listener reads the provider at tap time. The else branch removes it, so a
            // recycled row without a provider cannot open an earlier task's provider.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onProviderClicked(task.getCompletedByProvider());
                }
            });
        } else {
            providerText.setVisibility(View.GONE);
            providerChevron.setVisibility(View.GONE);
            rootView.setOnClickListener(null);
        }
    }
}
