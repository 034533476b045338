/*
 * Holder for one provider row with a name, an image and a chevron. bindProvider hides the row for
 * a null provider. Otherwise it shows the name and image, routes row taps to the given
 * ProviderClickListener with that provider, and tints the chevron with a fixed subtle text color
 * through TaskStatusViewHolder.tintImage.
 */
package com.brivitra.patientengagement.happeningsoon.inpatient.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.ui.ProviderImageView;
import com.brivitra.patientengagement.happeningsoon.R;
import com.brivitra.patientengagement.happeningsoon.inpatient.interfaces.ProviderClickListener;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.Provider2;

public class ProviderViewHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public TextView providerNameView;
    public ProviderImageView providerImageView;
    public ImageView chevronView;

    public ProviderViewHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
        bindViews();
    }

    public final void bindViews() {
        providerNameView = rootView.findViewById(R.id.event_details_appointment_provider_name);
        providerImageView = rootView.findViewById(R.id.event_details_appointment_provider_image);
        chevronView = rootView.findViewById(R.id.event_details_appointment_provider_chevron);
    }

    public void bindProvider(Provider2 provider, PatientContext patientContext, ProviderClickListener providerClickListener) {
        if (provider == null) {
            // A null provider only changes visibility; the name, image and listener are left as
            // they were.
            rootView.setVisibility(View.GONE);
        } else {
            rootView.setVisibility(View.VISIBLE);
            providerNameView.setText(provider.getName());
            providerImageView.setProviderImage(provider, provider.getName(), patientContext);
            // The listener captures this provider, so each rebind replaces it with one for the new
            // provider.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    providerClickListener.onProviderClicked(provider);
                }
            });

            // itemView is the same root view passed to the constructor, so its context is the
            // row's context.
            TaskStatusViewHolder.tintImage(chevronView, itemView.getContext().getResources().getColor(R.color.wp_SlightlySubtleTextColor));
        }
    }
}
