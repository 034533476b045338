/*
 * Supplies the rows of the recipient chooser: each row shows a recipient's display name in a
 * checked text view and, when provider photos are enabled, that recipient's photo.
 * InflatingArrayAdapter asks createViewHolder for a holder for each row view and then calls
 * bindView with that row's recipient.
 */
package epic.mychart.android.library.messages;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customadapters.InflatingArrayAdapter;
import epic.mychart.android.library.customviews.ProviderImageView;
import epic.mychart.android.library.images.ProviderPhotoFeature;

import java.util.List;

public class RecipientListAdapter extends InflatingArrayAdapter<MessageRecipient> {
    public RecipientListAdapter(Context context, List<MessageRecipient> recipients) {
        super(context, R.layout.wp_single_choice_list_provider_item, recipients);
    }

    @Override
    public Object createViewHolder(View view) {
        // Reuses a holder already stored as the view's tag. Otherwise it looks up the photo and
        // text views for a new holder.
        RecipientViewHolder holder = (RecipientViewHolder) view.getTag();
        if (holder == null) {
            holder = new RecipientViewHolder();
            holder.providerImage = (ProviderImageView) view.findViewById(R.id.wp_provider_image);
            holder.checkedText = (android.widget.CheckedTextView) view.findViewById(R.id.wp_checked_textview);
        }

        return holder;
    }

    @Override
    public void bindView(int position, MessageRecipient item, Object holder, Context context) {
        RecipientViewHolder h = (RecipientViewHolder) holder;
        h.checkedText.setText(item.getDisplayName());

        // The photo view's visibility is set on every bind, because recycled rows may have been
        // bound while the feature had a different state.
        if (ProviderPhotoFeature.isProviderPhotoEnabled()) {
            h.providerImage.setVisibility(View.VISIBLE);
            h.providerImage.setProvider(item, item.getDisplayName());
        } else {
            h.providerImage.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the row's looked-up child views. It can only be created inside the adapter.
     */
    public class RecipientViewHolder {
        public ProviderImageView providerImage;
        public CheckedTextView checkedText;

        private RecipientViewHolder() {}
    }
}
