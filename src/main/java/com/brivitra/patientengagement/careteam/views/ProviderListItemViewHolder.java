package com.brivitra.patientengagement.careteam.views;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.careteam.R;
import com.brivitra.patientengagement.careteam.models.CareTeamMemberInfo;
import com.brivitra.patientengagement.careteam.models.CareTeamProvider;
import com.brivitra.patientengagement.careteam.models.CareTeamProvider2;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.ui.CircleAvatarDrawable;
import com.brivitra.patientengagement.core.ui.ProviderImageView;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

/**
 * View holder for provider list item
 */
public class ProviderListItemViewHolder extends CareTeamViewHolder {

    @NonNull
    public final ProviderImageView providerImage;
    @NonNull
    public final ImageView featuredIcon;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView roleLine1Text;
    @NonNull
    public final TextView roleLine2Text;
    @NonNull
    public final TextView inactiveStatusText;
    /**
     * Nullable because the layout may not contain the learn-more id; both uses below check for
     * null first.
     */
    @Nullable
    public final TextView learnMoreButton;
    @NonNull
    public final ImageView hiddenProviderIcon;
    /**
     * When false, active providers of the CareTeamProvider type have their status line removed
     * with GONE instead of showing an empty string.
     */
    public final boolean showInactive;

    public ProviderListItemViewHolder(View itemView, boolean showInactive) {
        super(itemView);
        this.showInactive = showInactive;
        providerImage = itemView.findViewById(R.id.wp_careteam_providerlist_item_image);
        featuredIcon = itemView.findViewById(R.id.wp_careteam_providerlist_item_icon);
        nameText = itemView.findViewById(R.id.wp_careteam_providerlist_item_name);
        roleLine1Text = itemView.findViewById(R.id.wp_careteam_providerlist_item_role_line1);
        roleLine2Text = itemView.findViewById(R.id.wp_careteam_providerlist_item_role_line2);
        inactiveStatusText = itemView.findViewById(R.id.wp_careteam_providerlist_item_inactive_status);
        learnMoreButton = itemView.findViewById(R.id.wp_careteam_providerlist_learn_more_button);
        hiddenProviderIcon = itemView.findViewById(R.id.wp_careteam_providerlist_item_hidden_provider_icon);
    }

    @Override
    public void bind(@NonNull Object data, @NonNull PatientContext context) {
        // Icons are reset to INVISIBLE, keeping their space, before anything else, so a recycled
        // row does not keep a pin or eye from its previous item; the type branches turn them back
        // on.
        featuredIcon.setVisibility(View.INVISIBLE);
        hiddenProviderIcon.setVisibility((View.INVISIBLE));
        CareTeamMemberInfo item =
                data instanceof CareTeamMemberInfo ? (CareTeamMemberInfo) data : null;
        // Items that are not CareTeamMemberInfo stop here with both icons hidden and every other
        // view left as the previous bind set it.
        if (item == null) {
            return;
        }

        String roleText = item.getRoleText(roleLine1Text.getContext());
        if (!StringUtils2.isNullOrWhiteSpace(roleText)) {
            roleLine1Text.setText(roleText);
        } else {
            roleLine1Text.setText("");
        }

        // These start empty; appendContent skips empty strings, so only the pieces a branch sets
        // reach the content description.
        String inactiveDescription = "";
        String featuredDescription = "";
        String externalDescription = "";
        String learnMoreDescription = "";
        String hideProviderDescription = "";
        if (item instanceof CareTeamProvider) {
            CareTeamProvider provider = (CareTeamProvider) item;
            int brandedColor = provider.getDisplayColor(providerImage.getContext());
            nameText.setTextColor(brandedColor);
            // A provider counts as active when current or when a last-in-room value exists; for
            // example, a provider that is not current and has a null last-in-room gets the subtle
            // role color, the inactive label and an image alpha of 0.7.
            boolean hasInfo = provider.isCurrent() || provider.getLastInRoom() != null;
            // Made visible first, then removed only for active providers when showInactive is
            // false, so inactive providers always show their label.
            inactiveStatusText.setVisibility(View.VISIBLE);

            Resources resources = roleLine1Text.getContext().getResources();
            if (hasInfo) {
                roleLine1Text.setTextColor(resources.getColor(R.color.wp_Black));
                inactiveStatusText.setText("");
                if (!showInactive) {
                    inactiveStatusText.setVisibility(View.GONE);
                }
            } else {
                roleLine1Text.setTextColor(resources.getColor(R.color.wp_SlightlySubtleTextColor));
                inactiveStatusText.setText(R.string.wp_care_team_member_inactive);
                inactiveDescription = inactiveStatusText.getResources().getString(R.string.wp_care_team_member_inactive_accessibility);
                inactiveStatusText.setTextColor(inactiveStatusText.getContext().getResources().getColor(R.color.wp_SlightlySubtleTextColor));
            }
            // The second role line is never used for this model type.
            roleLine2Text.setVisibility(View.GONE);
            providerImage.setProviderImage(provider, provider.getName(), context, brandedColor, 3);
            providerImage.setAlpha(hasInfo ? 1.0F : .7F);

            if (provider.getFeatured()) {
                Resources res = featuredIcon.getResources();
                Bitmap bitmap = BitmapFactory.decodeResource(res, R.drawable.wp_careteam_featured_provider_pin);
                CircleAvatarDrawable featuredIconDrawable =
                        new CircleAvatarDrawable(featuredIcon.getContext(), bitmap, ' ', brandedColor, featuredIcon.getResources().getColor(R.color.wp_White), 2.0F);
                featuredIcon.setImageDrawable(featuredIconDrawable);
                featuredDescription = featuredIcon.getResources().getString(R.string.wp_care_team_member_featured_accessibility);
                featuredIcon.setVisibility(View.VISIBLE);
            }

            if (learnMoreButton != null) {
                learnMoreButton.setText(R.string.wp_care_team_item_about_me_label);
                learnMoreButton.setTextColor(learnMoreButton.getContext().getResources().getColor(R.color.wp_SlightlySubtleTextColor));
                learnMoreDescription = learnMoreButton.getResources().getString(R.string.wp_care_team_member_show_bio_accessibility);
            }
        } else if (item instanceof CareTeamProvider2) {
            final CareTeamProvider2 provider = (CareTeamProvider2) item;
            nameText.setTextColor(nameText.getContext().getResources().getColor(R.color.wp_Black));
            roleLine1Text.setTextColor(roleLine1Text.getContext().getResources().getColor(R.color.wp_Black));
            roleLine2Text.setTextColor(roleLine2Text.getContext().getResources().getColor(R.color.wp_Black));

            String specialty = provider.getSpecialty();

            if (!StringUtils2.isNullOrWhiteSpace(roleLine1Text.getText())) {
                roleLine2Text.setText(specialty);
            } else {
                roleLine1Text.setText(specialty);
                roleLine2Text.setText("");
            }
            inactiveStatusText.setVisibility(View.GONE);

            providerImage.setProviderImage(provider, provider.getName(), context);
            providerImage.setAlpha(1.0F);
            
            if(provider.isExternalOrganization()) {
                // The external-data badge reuses the featured icon's slot, since this model type
                // has no featured pin.
                featuredIcon.setImageDrawable(featuredIcon.getResources().getDrawable(com.brivitra.patientengagement.core.R.drawable.wp_external_data_badge));
                externalDescription = featuredIcon.getResources().getString(R.string.wp_care_team_member_external_accessibility);
                featuredIcon.setVisibility(View.VISIBLE);
            }

            if(provider.isHidden()) {
                hiddenProviderIcon.setImageDrawable(hiddenProviderIcon.getResources().getDrawable(R.drawable.wp_eye_crossed_out));
                hiddenProviderIcon.setVisibility(View.VISIBLE);
                // The hidden description is read from the icon's own content description rather
                // than from a string resource.
                hideProviderDescription = hiddenProviderIcon.getContentDescription().toString();
            }

            if (learnMoreButton != null) {
                learnMoreButton.setText(R.string.wp_care_team_item_see_more_label);
                learnMoreButton.setTextColor(learnMoreButton.getContext().getResources().getColor(R.color.wp_SlightlySubtleTextColor));
                learnMoreDescription = learnMoreButton.getResources().getString(R.string.wp_care_team_member_show_bio_accessibility);
            }
        }

        // The name is set after the branches for both model types.
        nameText.setText(item.getName());

        // Reading order: hidden state, name, both role lines, featured, inactive, external and
        // learn-more; for example, a name A with role B and nothing else gives "A \nB \n".
        StringBuilder sb = new StringBuilder();
        appendContent(sb, hideProviderDescription);
        appendContent(sb, item.getName());
        appendContent(sb, roleLine1Text.getText().toString());
        appendContent(sb, roleLine2Text.getText().toString());
        appendContent(sb, featuredDescription);
        appendContent(sb, inactiveDescription);
        appendContent(sb, externalDescription);
        appendContent(sb, learnMoreDescription);
        itemView.setContentDescription(sb);
    }

    /**
     * Appends a piece of text with new line for accessibility string creation.
     * @param sb Accessibility string
     * @param text Text to append
     */
    public final void appendContent(StringBuilder sb, String text){
        // A null builder is ignored, and null or empty text is skipped, so absent pieces add no
        // blank lines.
        if(sb == null){
            return;
        }
        if(text != null && !text.isEmpty()){
            sb.append(text).append(" \n");
        }
    }
}
