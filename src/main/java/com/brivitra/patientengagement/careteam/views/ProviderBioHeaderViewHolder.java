/*
 * Finds the header views of a provider bio page once, in the constructor, and then fills them in
 * bind from a CareTeamBio. bind works out one brand color from the bio and uses it for the avatar,
 * the featured pin's circle, the last-in-room icon, the name, the role and the separator. The
 * role, member status and last-in-room rows appear only when their text is not null or whitespace.
 * The no-bio notice follows the caller's flag, not the bio. Each of these rows, and the featured
 * view, gets its visibility set on both branches, so a recycled holder does not keep those states
 * from an earlier bind.
 */
package com.brivitra.patientengagement.careteam.views;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.careteam.R;
import com.brivitra.patientengagement.careteam.models.CareTeamBio;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.ui.CircleAvatarDrawable;
import com.brivitra.patientengagement.core.ui.ProviderImageView;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

/**
 * View holder to hold the views that go at the header of a provider's bio information.
 */
public class ProviderBioHeaderViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    public final ProviderImageView providerImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView roleText;
    @NonNull
    public final View separator;
    @NonNull
    public final View featuredView;
    @NonNull
    public final ImageView featuredImage;
    @NonNull
    public final TextView memberStatusText;
    @NonNull
    public final View lastInRoomTimeView;
    @NonNull
    public final TextView lastInRoomTimeText;
    @NonNull
    public final ImageView lastInRoomTimeImage;
    @NonNull
    public final TextView noBioText;

    /**
     * Creates a new view holder for the provider's bio header
     *
     * @param itemView The inflated view
     */
    public ProviderBioHeaderViewHolder(View itemView) {
        super(itemView);
        // Each lookup expects the inflated layout to contain the id; findViewById returns null for
        // a missing id, even though the fields are annotated non-null.
        providerImage = itemView.findViewById(R.id.wp_careteam_providerbio_header_image);
        nameText = itemView.findViewById(R.id.wp_careteam_providerbio_header_name);
        roleText = itemView.findViewById(R.id.wp_careteam_providerbio_header_role);
        separator = itemView.findViewById(R.id.wp_careteam_providerbio_header_separator);
        featuredView = itemView.findViewById(R.id.wp_careteam_providerbio_header_featured_view);
        featuredImage = itemView.findViewById(R.id.wp_careteam_providerbio_header_featured_image);
        memberStatusText = itemView.findViewById(R.id.wp_careteam_providerbio_header_member_status);
        lastInRoomTimeView = itemView.findViewById(R.id.wp_careteam_providerbio_header_last_in_room_time_view);
        lastInRoomTimeText = itemView.findViewById(R.id.wp_careteam_providerbio_header_last_in_room_time_text);
        lastInRoomTimeImage = itemView.findViewById(R.id.wp_careteam_providerbio_header_last_in_room_time_image);
        noBioText = itemView.findViewById(R.id.wp_careteam_providerbio_no_bio_text_view);
    }

    /**
     * Binds data to the header of the provider's bio page
     *
     * @param bio               The provider bio to bind (to the provider's name, etc.)
     * @param isFeatured        True if the provider is featured, false if not
     * @param hasQuestionsOnBio True if the provider has bio questions, false otherwise. This will determine if the no-bio text is displayed
     * @param patientContext    Patient context for binding the image of the provider
     */
    public void bind(@NonNull CareTeamBio bio, boolean isFeatured, boolean hasQuestionsOnBio, @NonNull PatientContext patientContext) {
        // The brand color is computed once from the image view's context and reused for every
        // tinted element below, so all colors in the header match.
        int brandColor = bio.getDisplayColor(providerImage.getContext());

        this.providerImage.setProviderImage(bio, bio.getName(), patientContext, brandColor, 3);
        this.nameText.setText(bio.getName());

        // This local shadows the roleText field, which is why the field is reached through
        // this.roleText here and again at the end of the method.
        String roleText = bio.getRoleText(this.roleText.getContext());
        if (!StringUtils2.isNullOrWhiteSpace(roleText)) {
            this.roleText.setVisibility(View.VISIBLE);
            this.roleText.setText(roleText);
        } else {
            this.roleText.setVisibility(View.GONE);
        }

        this.featuredView.setVisibility(isFeatured ? View.VISIBLE : View.GONE);
        // The pin bitmap is decoded and wrapped in a new CircleAvatarDrawable on every bind,
        // whether or not the featured view is visible, so the icon always carries the current
        // bio's brand color with a white second color.
        Bitmap bitmap = BitmapFactory.decodeResource(featuredImage.getResources(), R.drawable.wp_careteam_featured_provider_pin);
        CircleAvatarDrawable featuredIcon = new CircleAvatarDrawable(featuredImage.getContext(), bitmap, ' ',
                brandColor, featuredImage.getResources().getColor(R.color.wp_White), 2.0F);
        featuredImage.setImageDrawable(featuredIcon);

        // Status text depends on both the bio and the patient context; a null or whitespace result
        // removes the row with GONE rather than showing an empty line.
        String bioText = bio.getBioText(memberStatusText.getContext(), patientContext);
        if (!StringUtils2.isNullOrWhiteSpace(bioText)) {
            memberStatusText.setVisibility(View.VISIBLE);
            memberStatusText.setText(bioText);
        } else {
            memberStatusText.setVisibility(View.GONE);
        }

        String lastInRoomText = bio.getLastInRoomText(lastInRoomTimeText.getContext(), patientContext);
        if (!StringUtils2.isNullOrWhiteSpace(lastInRoomText)) {
            lastInRoomTimeView.setVisibility(View.VISIBLE);
            lastInRoomTimeText.setText(lastInRoomText);
            // When a last-in-room time is present, its icon takes the brand color and the member
            // status text above it is dimmed to the subtle text color; the else branch only hides
            // the row and leaves that text color unchanged.
            lastInRoomTimeImage.setColorFilter(brandColor);
            memberStatusText.setTextColor(ContextCompat.getColor(memberStatusText.getContext(), R.color.wp_SlightlySubtleTextColor));
        } else {
            lastInRoomTimeView.setVisibility(View.GONE);
        }

        // The no-bio notice depends only on hasQuestionsOnBio: a bio with no questions shows the
        // notice, while one with questions hides it so the question rows stand alone.
        if (hasQuestionsOnBio) {
            noBioText.setVisibility(View.GONE);
        } else {
            noBioText.setVisibility(View.VISIBLE);
        }

        // Name, separator and role are tinted last; this.roleText refers to the TextView field,
        // not the local string.
        nameText.setTextColor(brandColor);
        separator.setBackgroundColor(brandColor);
        this.roleText.setTextColor(brandColor);
    }
}
