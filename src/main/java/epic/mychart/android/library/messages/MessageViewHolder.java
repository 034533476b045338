/*
 * Renders one message cell and reports taps and long presses on that cell to a
 * MessageActionListener. The adapter calls bindInbox or bindSent, depending on the folder, and
 * each of these sets the sender or recipient line, the photo and the unread marker before calling
 * populate. populate records the message that the click handlers use, fills in the subject, body,
 * date and icons, and puts the swipe-delete labels back into their default state. setDeleteVisible
 * and resetSwipe let swipe handling outside this class show or hide the delete label and move the
 * cell back into place.
 */
package epic.mychart.android.library.messages;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.OrganizationContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.UiHelpers;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customviews.ProviderImageView;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.images.ProviderPhotoFeature;
import epic.mychart.android.library.utilities.ColorUtil;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;

import java.util.Date;

public class MessageViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Null until the first bind. The click handlers ignore events until populate has set it.
     */
    private Message message;

    private Context context;
    private MessageService.MessageActionListener listener;

    private View cellRoot;
    private View unreadView;
    private ProviderImageView providerImage;
    private ImageView taskIcon;
    private ImageView attachmentIcon;
    private TextView fromView;
    private TextView subjectView;
    private TextView bodyView;
    private TextView dateView;

    private ImageView externalIcon;

    private View providerUnreadView;
    private ImageView providerUnreadImage;

    private TextView deleteLeftView;
    private TextView deleteRightView;
    /**
     * Records which delete label is showing. true means the right label is visible and the left
     * one is hidden.
     */
    private boolean swipeOpen;

    public MessageViewHolder(Context context, View itemView, MessageService.MessageActionListener listener, MessageService.MessageFolder folder) {
        super(itemView);
        this.context = context;
        this.listener = listener;
        this.cellRoot = itemView.findViewById(R.id.wp_message_cell_root);
        this.unreadView = itemView.findViewById(R.id.wp_unread_view);
        this.providerImage = (ProviderImageView) itemView.findViewById(R.id.wp_provider_image);
        this.taskIcon = (ImageView) itemView.findViewById(R.id.wp_task_icon_view);
        this.attachmentIcon = (ImageView) itemView.findViewById(R.id.wp_attachment_icon_view);
        this.fromView = (TextView) itemView.findViewById(R.id.wp_from_view);
        this.subjectView = (TextView) itemView.findViewById(R.id.wp_subject_view);
        this.bodyView = (TextView) itemView.findViewById(R.id.wp_body_view);
        this.dateView = (TextView) itemView.findViewById(R.id.wp_date_view);
        this.externalIcon = (ImageView) itemView.findViewById(R.id.wp_external_data_icon);
        this.providerUnreadView = itemView.findViewById(R.id.wp_provider_unread_view);
        this.providerUnreadImage = (ImageView) itemView.findViewById(R.id.wp_provider_unread_imageview);
        this.deleteLeftView = (TextView) itemView.findViewById(R.id.wp_message_delete_cell_left);
        this.deleteRightView = (TextView) itemView.findViewById(R.id.wp_message_delete_cell_right);
        // The holder itself handles clicks on the whole cell, so the listener gets the message
        // that is currently bound, not the one bound when the holder was created.
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
        // Gives the unread marker the theme color once, at creation. bindInbox may apply it again
        // from the session's organization.
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            unreadView.setBackgroundColor(theme.getBrandedColor(itemView.getContext(), IPETheme.BrandedColor.UNREAD_INDICATOR_COLOR));
        }
    }

    /**
     * Exposes the movable cell root so swipe logic can translate it. resetSwipe moves it back.
     */
    public View getCellRoot() {
        return cellRoot;
    }

    /**
     * Inbox binding. It hides the sent-only unread badge and names the sender. An unread message
     * gets a headline-styled name and a visible unread bar. A read message keeps the bar's space
     * (INVISIBLE) so the layout does not shift.
     */
    public void bindInbox(Message message) {
        providerUnreadView.setVisibility(View.GONE);
        fromView.setText(message.getSender().buildDisplayName(context));

        // set unread indicator color
        OrganizationContext orgContext = SessionManager.get().getContext();
        // Each null link in the chain is skipped, and the bar then keeps the color set in the
        // constructor.
        if (orgContext != null && orgContext.getOrganization() != null) {
            IPETheme theme = orgContext.getOrganization().getTheme();
            if (theme != null) {
                unreadView.setBackgroundColor(theme.getBrandedColor(context, IPETheme.BrandedColor.UNREAD_INDICATOR_COLOR));
            }
        }
        if (ProviderPhotoFeature.isProviderPhotoEnabled()) {
            providerImage.setProvider(message, message.getSender().buildDisplayName(context));
            providerImage.setVisibility(View.VISIBLE);
        } else {
            providerImage.setVisibility(View.GONE);
        }

        if (!message.isRead()) {
            ColorUtil.applyTextStyle(context, fromView, R.style.WP_Text_Headline);
            unreadView.setVisibility(View.VISIBLE);
        } else {
            ColorUtil.applyTextStyle(context, fromView, R.style.WP_Text_Body);
            unreadView.setVisibility(View.INVISIBLE);
        }

        // The task icon appears only in inbox cells. bindSent always hides it.
        if (message.hasTask()) {
            taskIcon.setImageResource(R.drawable.wp_task_icon);
            UiHelpers.colorifyDrawable(itemView.getContext(), taskIcon.getDrawable());
            taskIcon.setVisibility(View.VISIBLE);
        } else {
            taskIcon.setVisibility(View.GONE);
        }

        populate(message);
    }

    /**
     * Changes visibility only on a real state change. Repeated calls with the same value do
     * nothing.
     */
    public void setDeleteVisible(boolean visible) {
        if (visible) {
            if (!swipeOpen) {
                swipeOpen = true;
                deleteLeftView.setVisibility(View.INVISIBLE);
                deleteRightView.setVisibility(View.VISIBLE);
            }
        } else {
            if (swipeOpen) {
                swipeOpen = false;
                deleteLeftView.setVisibility(View.VISIBLE);
                deleteRightView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Shared binding for both folders. It must run after the folder-specific setup because it
     * stores the message and resets the swipe state.
     */
    private void populate(Message message) {
        this.message = message;
        String subject = message.getSubject();
        String body = MessageService.formatMessageBody(context, message.getBody(), null).toString();
        String date = formatDate(message.getDate());

        if (!TextHelper.isEmpty(subject)) {
            subjectView.setText(subject);
        } else {
            subjectView.setText(R.string.wp_messages_no_subject);
        }

        // A body made only of whitespace is treated as empty.
        if (!StringUtils2.isNullOrWhiteSpace(body)) {
            bodyView.setText(body);
            bodyView.setVisibility(View.VISIBLE);
        } else {
            // With the provider-photo feature, an empty body view keeps its current visibility and
            // is not set to GONE. That can leave it visible from an earlier bind of this recycled
            // holder.
            bodyView.setText("");
            boolean hasProviderPhoto = SessionUtil.hasFeature2016(AuthenticateResponse.Available2016Features.PROVIDER_PHOTOS);
            if (!hasProviderPhoto) {
                bodyView.setVisibility(View.GONE);
            }
        }

        // The external icon needs both the H2G feature and a message from an external
        // organization. Its content description names that organization for accessibility.
        if (SessionUtil.hasFeature2017(AuthenticateResponse.Available2017Features.H2G_ENABLED) && message.getOrganization().isExternal()) {
            externalIcon.setVisibility(View.VISIBLE);
            externalIcon.setContentDescription(context.getString(R.string.wp_h2g_received_from, message.getOrganization().getOrganizationName()));
        } else {
            externalIcon.setVisibility(View.GONE);
        }

        if (message.hasAttachments()) {
            attachmentIcon.setImageResource(R.drawable.wp_attachments_paperclip);
            UiHelpers.colorifyDrawable(itemView.getContext(), attachmentIcon.getDrawable());
            attachmentIcon.setVisibility(View.VISIBLE);
        }
        else {
            attachmentIcon.setVisibility(View.GONE);
        }

        dateView.setText(date);

        // Gives each cell root a per-message transition name. That same root is the view passed to
        // onMessageSelected.
        cellRoot.setTransitionName(message.getId());

        // Pre-set swipe delete to open
        deleteLeftView.setVisibility(View.INVISIBLE);
        deleteRightView.setVisibility(View.VISIBLE);
        swipeOpen = true;
        resetSwipe();
    }

    private String formatDate(Date date) {
        // Always uses the relative format, with the first letter capitalized.
        DateUtil.DateFormatType dateFormatType = DateUtil.DateFormatType.RELATIVE;
        return  TextHelper.capitalize(DateUtil.formatDate(context, date, dateFormatType));
    }

    @Override
    public void onClick(View v) {
        // The enter/exit monitoring calls are wrapped in try/finally so the exit call runs even if
        // the listener throws.
        Callback.onClick_enter(v);
        try {
            if (message != null && listener != null) {
                listener.onMessageSelected(message, cellRoot);
            }
        } finally {
            Callback.onClick_exit();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (message != null && listener != null) {
            listener.onMessageLongPressed(message, this);
            // Returning true consumes the long press so it is not also delivered as a click.
            // Returns false when nothing is bound or no listener is set.
            return true;
        }
        return false;
    }

    public void resetSwipe() {
        // Sets the cell root's X back to 0, undoing any horizontal swipe offset, and redraws it.
        cellRoot.setX(0);
        cellRoot.invalidate();
    }

    /**
     * Sent binding. It names the recipient and hides the inbox unread bar for good. The photo is
     * keyed by the recipient's getName(), not by the display name shown as text.
     */
    public void bindSent(Message message) {
        unreadView.setVisibility(View.GONE);

        fromView.setText(message.getRecipient().buildDisplayName(context));

        if (ProviderPhotoFeature.isProviderPhotoEnabled()) {
            providerImage.setProvider(message, message.getRecipient().getName());
            providerImage.setVisibility(View.VISIBLE);
        } else {
            providerImage.setVisibility(View.GONE);
        }

        // For sent messages, unread means the recipient has not read it yet. This is shown as a
        // white-tinted badge instead of the inbox unread bar.
        if (!message.isRead()) {
            ColorUtil.applyTextStyle(context, fromView, R.style.WP_Text_Headline);
            providerUnreadView.setVisibility(View.VISIBLE);
            providerUnreadImage.setColorFilter(ContextCompat.getColor(context, R.color.wp_White));
        } else {
            ColorUtil.applyTextStyle(context, fromView, R.style.WP_Text_Body);
            providerUnreadView.setVisibility(View.GONE);
        }

        taskIcon.setVisibility(View.GONE);
        populate(message);
    }
}
