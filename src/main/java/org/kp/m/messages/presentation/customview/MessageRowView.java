package org.kp.m.messages.presentation.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.model.Message;
import org.kp.m.commons.util.StringUtil2;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent;
import org.kp.m.domain.entitlements.EntitlementStore;
import org.kp.m.domain.models.entitlements.Entitlement;
import org.kp.m.domain.models.proxy.Proxy;
import org.kp.app.messages.MessageTextUtils;
import org.kp.app.messages.R;
import org.kp.app.messages.SystemType;
import org.kp.m.messages.di.MessagesComponent;
import org.kp.m.messages.di.MessagesComponent2;
import org.kp.m.navigation.di.NavigationComponentLookup;
import org.kp.m.qualtrics.di.QualtricsDaggerComponent;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Row inside the message folder list
 */
public class MessageRowView extends RelativeLayout {
    public TextView fromTextView;
    public TextView toTextView;
    public TextView subjectTextView;
    public TextView timeTextView;
    public TextView blurbTextView;
    public TextView badgeTextView;
    public ImageView attachmentsIcon;
    public CheckBox selectionCheckBox;
    public MessagesComponent2 messagesComponent;
    /**
     * Set by setupMessagesComponent during init.
     */
    @Inject
    public KaiserDeviceLog deviceLog;

    public MessageRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Both constructors inflate and bind through init.
        init();
    }

    public MessageRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void bindViews() {
        fromTextView = findViewById(R.id.message_from_textview);
        toTextView = findViewById(R.id.message_to_textview);
        subjectTextView = findViewById(R.id.message_subject_textview);
        timeTextView = findViewById(R.id.message_time_textview);
        blurbTextView = findViewById(R.id.message_blurb_textview);
        badgeTextView = findViewById(R.id.message_badge_count);
        selectionCheckBox = findViewById(R.id.message_cb_selection);
        attachmentsIcon = findViewById(R.id.messages_attachments_icon);
    }

    /**
     * The component is set up first so deviceLog exists for the catch. Any failure is logged and
     * leaves the child view fields unbound.
     */
    public final void init() {
        try {
            setupMessagesComponent();
            int res = R.layout.msgs_list_row_refresh;
            // attachToRoot is true, so the row layout's children are added directly to this view.
            LayoutInflater.from(getContext()).inflate(res, this, true);
            bindViews();
        } catch (Exception e) {
            deviceLog.w("Messages:MessageRowView", "Exception in MessageRowView:" + e.getMessage());
        }
    }

    /**
     * A null from or to hides that line. message.getCreated() must not be null, because it is
     * unboxed for the Date below.
     */
    public final void bindMessage(String from, String to, int attachmentsCount, Message message, int badgeCount, boolean messageRead, boolean firstUnread) {
        String subject = message.getSubject();
        String body = message.getMessageBody();
        Long time = message.getCreated();

        if (from == null) {
            fromTextView.setVisibility(View.GONE);
        } else {
            fromTextView.setText(from);
            fromTextView.setVisibility(View.VISIBLE);
        }

        if (to == null) {
            toTextView.setVisibility(View.GONE);
        } else {
            // In the inbox, a recipient whose name differs (ignoring case) from the member's own
            // proxy name is shown as "on behalf of" that recipient.
            if (message.isInboxMessage()) {
                final String selfProxyName = KpSessionManager.getInstance().getUserSession().getSelfProxy().getName();
                if (!to.equalsIgnoreCase(selfProxyName)) {
                    to = getResources().getString(R.string.message_on_behalf_of, selfProxyName, to);
                }
                toTextView.setText(getResources().getString(R.string.message_to, to));
            } else {
                toTextView.setText(getResources().getString(R.string.message_from, to));
            }
            toTextView.setVisibility(View.VISIBLE);
        }


        // Both null and empty subjects show the placeholder.
        if (subject == null || subject.equals("")) {
            subjectTextView.setText(R.string.message_list_no_subject);
        } else {
            subjectTextView.setText(subject);
        }

        blurbTextView.setText(body);
        Date date = new Date(time);
        timeTextView.setText(MessageTextUtils.formatDate(getContext(), date));

        // The attachment icon may be absent from the layout, so it is checked for null.
        if (this.attachmentsIcon != null) {
            if (attachmentsCount > 0) {
                attachmentsIcon.setBackgroundResource(R.drawable.messages_mail_attachment);
                this.attachmentsIcon.setVisibility(View.VISIBLE);
            } else {
                attachmentsIcon.setVisibility(View.GONE);
            }
        }

        // The badge shows only for counts of 2 or more. setFields passes 2 to show it and 0 to
        // hide it.
        if (badgeCount <= 1) {
            badgeTextView.setVisibility(View.GONE);
        } else {
            badgeTextView.setText(String.valueOf(badgeCount));
            badgeTextView.setVisibility(View.VISIBLE);
        }

        // Styles are reset before emphasis so a reused row does not keep an earlier row's style.
        applyDefaultTextStyles();

        // Non-sent messages get KpMediumTitle on the from and to lines only when firstUnread;
        // otherwise they keep the large style.
        if (!message.isSentMessage()) {
            int textStyle;
            if (firstUnread) {
                textStyle = org.kp.m.commons.R.style.KpMediumTitle;
            } else {
                textStyle = R.style.KpSmallDescLarge;
            }

            TextViewCompat.setTextAppearance(fromTextView, textStyle);
            TextViewCompat.setTextAppearance(toTextView, textStyle);
        }
    }

    public final void applyDefaultTextStyles() {
        int styleLarge = R.style.KpSmallDescLarge;
        int styleSmall = org.kp.m.commons.R.style.KpSmallDesc;

        TextViewCompat.setTextAppearance(toTextView, styleLarge);
        TextViewCompat.setTextAppearance(fromTextView, styleLarge);

        blurbTextView.setTypeface(null, Typeface.NORMAL);
        badgeTextView.setTypeface(null, Typeface.NORMAL);
        TextViewCompat.setTextAppearance(subjectTextView, styleLarge);
        TextViewCompat.setTextAppearance(timeTextView, styleSmall);
    }


    /**
     * The proxy is looked up by relId. In the inbox branch a null proxy binds nothing, so the row
     * keeps whatever it showed before.
     */
    public void setFields(Message message, boolean isInbox, boolean showBadgeCount, boolean shouldMarkFirstUnreadReportInBold) {
        Proxy proxy = KpSessionManager.getInstance().getUserSession().getProxyList().get(message.getRelId());
        boolean firstUnread = false;

        // An empty firstRead means the message was never opened.
        final boolean isFirstReadEmpty = StringUtil2.isKpNull(message.getFirstRead());

        // Epic messages count as first unread only when the caller asks for bold.
        if (message.isEpic()) {
            if (shouldMarkFirstUnreadReportInBold && isFirstReadEmpty) {
                firstUnread = true;
            }
        }

        // messageRead starts as a copy of firstUnread, before the inbox check below may set
        // firstUnread.
        boolean messageRead = firstUnread;
        // Unread inbox messages with an empty firstRead are always marked first unread.
        if (message.isInboxMessage() && !message.isMessageRead() && isFirstReadEmpty) {

            firstUnread = true;
        } else if (message.isSentMessage() && message.isEpic() && isFirstReadEmpty) {
            messageRead = true;
        }
        if (isInbox) {
            // Falls back to the sender's address when the name is null-like.
            String from = StringUtil2.isKpNull(message.getFromName()) ? message.getFromAddress() : message.getFromName();
            if (proxy != null) {
                if (message.isSentMessage()) {
                    // An empty sender is replaced with the proxy's name.
                    if ("".equals(from)) {
                        from = proxy.getName();
                    }
                    String to = message.getToName();
                    int attachments = 0;

                    // Sent Epic messages show attachments only with the entitlement; sent non-Epic
                    // messages always show 0.
                    if (message.isEpic() &&
                            EntitlementStore.getInstance().hasEntitlement(KpSessionManager.getInstance().getGuId(), Entitlement.KP_EPIC_ATTACHMENT)) {
                        attachments = message.getAttachmentCount();
                    }

                    if (message.isEpic()) {
                        // The arguments are swapped for sent messages: the recipient fills the
                        // first line and the sender the second.
                        bindMessage(to, from, attachments, message, showBadgeCount ? 2 : 0, messageRead, firstUnread);
                    } else {

                        Context mContext = getContext();
                        // An empty recipient is shown as member services.
                        bindMessage("".equals(to) ? mContext.getString(R.string.message_sent_member_services) : to, from, attachments, message, showBadgeCount ? 2 : 0, messageRead, firstUnread);
                    }
                } else {
                    int attachments = message.getAttachmentCount();
                    bindMessage(from, proxy.getName(), attachments, message, showBadgeCount ? 2 : 0, messageRead, firstUnread);
                }
            }
        } else {
            // Outside the inbox the from line is hidden and there are no attachments or badge. The
            // recipient is member services unless the system, upper-cased, matches EPIC, in which
            // case the to address is used.
            Context mContext = getContext();
            String to = mContext.getString(R.string.message_sent_member_services);
            if (message.getSystem().toUpperCase(Locale.getDefault()).equals(SystemType.EPIC.getName())) {
                to = message.getToAddress();
            }

            bindMessage(null, to, 0, message, 0, messageRead, firstUnread);
        }
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // selectionCheckBox must already be bound by init, or this call fails.
        selectionCheckBox.setOnCheckedChangeListener(listener);
    }

    /**
     * The component is built once per view, but injection runs on every call.
     */
    public void setupMessagesComponent() {
        if (messagesComponent == null) {
            CoreComponent coreComponent = CoreComponentProviders.provideCoreComponent(getContext().getApplicationContext());
            messagesComponent = MessagesComponent.builder()
                    .coreComponent(coreComponent)
                    .myChartComponent(DaggerMyChartComponent.factory().create())
                    .navigationComponent(NavigationComponentLookup.provideNavigationComponent(getContext().getApplicationContext()))
                    .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
                    .build();
        }
        messagesComponent.inject(this);
    }


}
