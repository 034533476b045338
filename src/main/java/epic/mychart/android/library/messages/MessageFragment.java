/*
 * Displays one message: it shows a header from the message passed in the fragment arguments,
 * fetches the full message through MessageService, then renders the body, the viewers line, a
 * reply button and an attachments row that loads only when tapped. onCreate reads the argument
 * message and onCreateView looks up the views. onViewCreated binds the header and starts
 * loadMessage, whose success callback stores the returned message and calls displayBody. Tapping
 * an attachment records it in pendingAttachment, which saveAttachment later writes to a chosen
 * Uri. Subclasses implement deleteMessage, and any messageId, externalOrganizationId, folder or
 * forceReload they set must be in place before onViewCreated runs, because the request is built
 * there.
 */
package epic.mychart.android.library.messages;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.brivitra.patientengagement.core.deeplink.H2GLaunchSupport;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.ui.BottomButton;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.ToastUtils;
import com.brivitra.patientengagement.core.utilities.UiHelpers;

import epic.mychart.android.library.R;
import epic.mychart.android.library.api.enums.WPAPIDeepLinkExecuteResult;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.customviews.InlineWebViewContainer;
import epic.mychart.android.library.customviews.ProviderImageView;
import epic.mychart.android.library.fragments.MyChartBaseFragment;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.general.DeepLink;
import epic.mychart.android.library.general.DeepLinkHandler;
import epic.mychart.android.library.dialogs.DialogHelper;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.utilities.ColorUtil;
import epic.mychart.android.library.utilities.CommunityUtil;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.DeviceUtil;
import epic.mychart.android.library.utilities.NetworkUtil;
import epic.mychart.android.library.utilities.NotificationUtil;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.ThemeUtils;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Base fragment for viewing a single message.
 */
public abstract class MessageFragment extends MyChartBaseFragment implements H2GLaunchSupport {

    /**
     * Null until the arguments supply it or a load succeeds; bindHeader and loadMessage check for
     * null, but displayBody and loadAttachments assume it is set.
     */
    protected Message message;
    /**
     * Sent as the request title only when message is null; otherwise the title comes from
     * message.p().
     */
    protected String messageId;
    /**
     * Fallback organization id used by loadMessage when the message carries no organization info;
     * a value that is not blank also marks the request as external.
     */
    protected String externalOrganizationId;
    /**
     * Chooses which sender value bindHeader shows and is passed to the message request; null
     * counts as not INBOX, so the y() sender is shown.
     */
    protected MessageService.MessageFolder folder;
    protected View rootView;
    protected View loadingView;
    /**
     * Looked up only when SessionUtil.h("INBOX") is true and null otherwise, so every use checks
     * for null first.
     */
    protected BottomButton replyButton;
    protected NestedScrollView scrollView;
    protected TextView senderView;
    protected ProviderImageView providerImage;

    //Passed along with the message request to have the full message fetched again
    protected boolean forceReload = false;

    private TextView dateView;
    private TextView subjectView;
    private FrameLayout bodyContainer;

    private ImageView externalIcon;
    private TextView externalText;

    /**
     * Guards loadAttachments: true while a request is running and also after a successful load,
     * false again after a failure so the row can be tapped to retry.
     */
    private boolean attachmentsLoading = false;

    /**
     * The attachment most recently tapped in the attachments strip; saveAttachment writes this one
     * and does nothing while it is null.
     */
    private Attachment pendingAttachment;

    //Keeps a reference to the attachments container views, so we can hide them later
    private ProgressBar attachmentsProgressBar;
    /**
     * These three views are assigned in displayBody, and loadAttachments relies on that because it
     * is reachable only through the click listener installed there.
     */
    private TextView attachmentsText;
    private ImageView attachmentsImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment never receives onCreateOptionsMenu or onOptionsItemSelected,
        // so the delete item would not appear.
        setHasOptionsMenu(true);
        Bundle args = getArguments();
        if (args != null) {
            // If the arguments lack this key, message stays null and the header is left blank
            // until the load succeeds.
            message = args.getParcelable(".messages.MessageService#KEY_MESSAGE");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        //Inflate the menu once
        if (menu.findItem(R.id.MessageBodyMenu_Delete) == null) {
            // The check on the delete item keeps items from being added twice when the same Menu
            // is built again; the theme below is still reapplied each time.
            inflater.inflate(R.menu.wp_message_body, menu);
        }

        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        UiHelpers.applyThemeToMenuItems(getContext(), menu, theme);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.wp_msg_body, container, false);
        loadingView = rootView.findViewById(R.id.wp_loading_dialog);
        scrollView = (NestedScrollView)rootView.findViewById(R.id.MessageBody_MessageScroll);
        subjectView = (TextView)rootView.findViewById(R.id.MessageBody_Subject);
        senderView = (TextView)rootView.findViewById(R.id.MessageBody_Sender);
        dateView = (TextView)rootView.findViewById(R.id.MessageBody_Date);
        providerImage = (ProviderImageView)rootView.findViewById(R.id.wp_provider_image);
        externalIcon = (ImageView)rootView.findViewById(R.id.wp_external_data_icon);
        externalText = (TextView)rootView.findViewById(R.id.wp_external_data_text);
        bodyContainer = (FrameLayout)rootView.findViewById(R.id.MessageBody_BodyContainer);

        loadingView.setBackgroundColor(ColorUtil.a(getResources(), R.color.wp_general_background));

        // The reply button is looked up and tied to the scroll view only under this condition; it
        // stays hidden until a load finishes, whether the load succeeds or fails.
        if (SessionUtil.h("INBOX")) {
            replyButton = (BottomButton) rootView.findViewById(R.id.wp_message_reply);
            replyButton.setScrollView(scrollView);
        }

        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //This ID is unique to the message menu.  If the item selected here is the delete item, delete the message

        if (item.getItemId() == R.id.MessageBodyMenu_Delete && message != null) {
            // Handled only while a message is present; with no message the delete item falls
            // through to the superclass.
            deleteMessage(message);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The header is bound first from whatever message the arguments gave, so the sender, date
        // and subject can show while the full message is still loading.
        bindHeader();
        //For the rest of the binding, the actual message values are not loaded so we need to grab them from the server
        loadMessage();
    }

    private void setMessage(Message newMessage) {
        // Every message stored through here first gets e(true) called on it; both the load
        // callback and displayBody depend on the field being set this way.
        newMessage.e(true);
        message = newMessage;
    }

    /**
     * Binds the header of the message
     */
    private void bindHeader() {
        // Does nothing while message is null, so it is safe to call from onViewCreated before any
        // load, and it is called again from displayBody after the load.
        if (message != null) {
            if (folder == MessageService.MessageFolder.INBOX) {
                senderView.setText(message.l().a(getContext()));
            } else {
                senderView.setText(message.y().a(getContext()));
            }

            // A null date writes an empty string instead of leaving the view alone, so a rebind
            // clears any earlier date.
            if (message.k() != null) {
                dateView.setText(DateUtil.a(getContext(), message.k(), DateUtil.DateFormatType.DATETIME));
            } else {
                dateView.setText("");
            }
            if (ProviderImageView.a(message)){
                providerImage.setVisibility(View.VISIBLE);
                providerImage.a(message,"");
            }
            // Only null or zero length falls back to the no-subject string; a subject made of
            // spaces is shown as it is.
            if (message.w() != null && message.w().length() != 0) {
                subjectView.setText(message.w());
            } else {
                subjectView.setText(R.string.wp_messages_no_subject);
            }

            // The external badge needs the H2G feature, organization info on the message and an
            // external flag; in every other case both the icon and the text are hidden.
            if (SessionUtil.a(AuthenticateResponse.Available2017Features.H2G_ENABLED) && message.c() != null && message.c().isExternal()) {
                CommunityUtil.a(getContext(), message.c(), externalIcon);
                externalIcon.setVisibility(View.VISIBLE);
                externalText.setText(message.c().getOrganizationName());
                externalText.setVisibility(View.VISIBLE);
            } else {
                externalIcon.setVisibility(View.GONE);
                externalText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Attempts to load the message body from the API
     */
    public void loadMessage() {
        // Works on a local copy of the field; the title falls back to messageId when there is no
        // message yet.
        Message message = this.message;
        String messageTitle = messageId;
        OrganizationInfo organizationInfo = null;

        if (message != null) {
            messageTitle = message.p();
            organizationInfo = message.c();
        }

        String orgId = "";
        boolean isExternal = false;

        // Organization info on the message wins over externalOrganizationId. For example, with no
        // message and externalOrganizationId "X", the request goes out with orgId "X" and
        // isExternal true; a blank externalOrganizationId leaves "" and false.
        if (organizationInfo != null) {
            orgId = organizationInfo.getOrganizationID();
            isExternal = organizationInfo.isExternal();
        } else if (!StringUtils2.isNullOrWhiteSpace(externalOrganizationId)) {
            orgId = externalOrganizationId;
            isExternal = true;
        }

        // Captured so the success callback can put the same organization info onto the returned
        // message.
        final OrganizationInfo finalOrganizationInfo = organizationInfo;

        // The loading view stays up until displayBody hides it on success or the error callback
        // hides it on failure.
        loadingView.setVisibility(View.VISIBLE);
        final String finalMessageTitle = messageTitle;
        final String finalOrgId = orgId;
        final boolean finalIsExternal = isExternal;
        MessageService.a(finalMessageTitle, finalOrgId, finalIsExternal, forceReload, folder, new MessageService.MessageCallback() {

            @Override
            public void a(Message newMessage) {
                scrollView.setVisibility(View.VISIBLE);

                // Keep the organization info we were using previously.
                if (finalOrganizationInfo != null) {
                    // The returned message is given the organization info the request was made
                    // with, so the external checks in displayBody and loadAttachments see the same
                    // organization.
                    newMessage.a(finalOrganizationInfo);
                }

                setMessage(newMessage);
                displayBody();
            }

            @Override
            public void a(ServiceError error) {
                // The alert appears only while the fragment has an activity and the network is
                // down; any other error just removes the loading view without a message.
                if (getActivity() != null && !NetworkUtil.isNetworkAvailable(getActivity())) {
                    displayOkAlertForFragment(getString(R.string.wp_generic_networkerror), getString(R.string.wp_generic_networkerrortitle), true);
                }

                loadingView.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                //Show the reply button even though the message failed to load
                if(replyButton!=null) {
                    replyButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Sets the message body to the text out of the Message and hides the loading view
     */
    public void displayBody() {
        // Assumes message was set by setMessage; the header is bound again here because the loaded
        // message replaces the one from the arguments.
        Message message = this.message;
        bindHeader();
        bindViewers(message);
        // With both body fields blank, the container is emptied and made INVISIBLE, which keeps
        // its space in the layout instead of collapsing it.
        if (StringUtils2.isNullOrWhiteSpace(message.i()) && StringUtils2.isNullOrWhiteSpace(message.o())) {
            bodyContainer.removeAllViews();
            bodyContainer.setVisibility(View.INVISIBLE);
        } else {
            // Content from o() takes precedence and is shown in an inline web view container; the
            // text from i() is used only when o() is blank.
            if (!StringUtils2.isNullOrWhiteSpace(message.o())) {
                final InlineWebViewContainer inlineWebViewContainer;
                // For an external organization, the container is built with the organization name,
                // id and f() value; otherwise only the context and flag are passed.
                if (this.message.c() != null && this.message.c().isExternal()) {
                    inlineWebViewContainer = new InlineWebViewContainer(getContext(), true, this.message.c().getOrganizationName(), this.message.c().getOrganizationID(), this.message.c().f());
                } else {
                    inlineWebViewContainer = new InlineWebViewContainer(getContext(), true);
                }
                bodyContainer.addView(inlineWebViewContainer, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                inlineWebViewContainer.a(message.o());
            } else {
                // Each link tapped in the text body reaches this callback as a URL and is wrapped
                // in a DeepLink before being passed to handleDeepLink.
                SpannableString body = MessageService.b(getContext(), message.i(), new MessageService.LinkCallback() {
                    @Override
                    public void a(String url) {
                        DeepLink deepLink = new DeepLink(url);
                        if (MessageFragment.this.message.c() != null && MessageFragment.this.message.c().isExternal()) {
                            // Each getter reads the fragment's current message when it is called
                            // instead of copying the values now, so it reflects whatever message
                            // is stored at that time.
                            deepLink.setExternalOrgInfo(new PEOrganizationInfo() {
                                @Override
                                public boolean isExternal() {
                                    return MessageFragment.this.message.c().isExternal();
                                }

                                @Override
                                @NonNull
                                public String getOrganizationID() {
                                    return MessageFragment.this.message.c().getOrganizationID();
                                }

                                @Override
                                public String getOrganizationName() {
                                    return MessageFragment.this.message.c().getOrganizationName();
                                }

                                @Override
                                public String getLogoUrl() {
                                    return MessageFragment.this.message.c().f();
                                }
                            });
                        }

                        handleDeepLink(getContext(), deepLink);
                    }
                });

                TextView textView = new TextView(getContext());
                textView.setTextAppearance(getContext(), R.style.WP_Text_Body);
                textView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                // LinkMovementMethod is what lets the spans in the body respond to taps and reach
                // the link callback above.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setText(body);

                if(MessageService.a(message.i())) {
                    // When MessageService.a reports that the body text qualifies, the spoken
                    // description adds a notice string in front of the body text.
                    textView.setContentDescription(getString(R.string.wp_message_body_has_links_accessibility_text) + body);
                }

                bodyContainer.addView(textView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }

            bodyContainer.setVisibility(View.VISIBLE);
        }

        if (replyButton != null) {
            replyButton.setVisibility(View.VISIBLE);
        }
        // The loading view is hidden and the subclass hook runs before the attachments row is
        // built below.
        loadingView.setVisibility(View.GONE);
        onBodyDisplayed();

        // setup attachments
        attachmentsLoading = false;
        if(message.m()) {
            final LinearLayout attachmentsContainer = (LinearLayout) rootView.findViewById(R.id.wp_message_body_attachments);
            attachmentsImageView= (ImageView)rootView.findViewById(R.id.wp_message_body_attachments_imageview);
            attachmentsText= (TextView)rootView.findViewById(R.id.wp_message_body_attachments_text);
            // A count of zero uses the generic label; any other count is formatted into the label,
            // for example 3 becomes "3".
            if(message.d()==0) {
                attachmentsText.setText(R.string.wp_message_body_load_attachments);
            } else {
                attachmentsText.setText(getString(R.string.wp_message_body_load_attachments_count,
                        String.valueOf(message.d())));
            }

            IPETheme currentTheme = SessionManager.getThemeForCurrentOrganization();
            // With no theme the label keeps its layout color; on failure the error path switches
            // it to the header text color instead.
            if (currentTheme != null) {
                attachmentsText.setTextColor(currentTheme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));
            }

            attachmentsProgressBar = (ProgressBar)rootView.findViewById(R.id.wp_message_body_attachments_progress_bar);
            // INVISIBLE rather than GONE keeps room for the spinner, so the row does not shift
            // when loading starts.
            attachmentsProgressBar.setVisibility(View.INVISIBLE);
            attachmentsContainer.setVisibility(View.VISIBLE);
            attachmentsImageView.setImageResource(R.drawable.wp_attachments_paperclip);
            UiHelpers.colorifyDrawable(getContext(), attachmentsImageView.getDrawable());
            attachmentsContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadAttachments();
                }
            });
        }
    }

    /**
     * This method marks all the attachments for download and sets the appropriate text/click handlers for all of the attachments.
     */
    private void loadAttachments() {
        // Taps are ignored while a request is in flight and after a successful load, because the
        // success path leaves the flag true.
        if (!attachmentsLoading) {
            attachmentsLoading = true;
            attachmentsProgressBar.setVisibility(View.VISIBLE);
            attachmentsText.setText(R.string.wp_message_body_attachments_load);

            //This makes sure the "Loading attachments" text is announced along with the progress bar
            attachmentsText.sendAccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT);
            attachmentsText.announceForAccessibility(attachmentsText.getText());

            String orgId = "";
            boolean isExternal = false;
            // Without organization info the request goes out with an empty id and not external.
            if (message.c() != null) {
                orgId = message.c().getOrganizationID();
                isExternal = message.c().isExternal();
            }

            // Captured so the error callback can choose the organization-specific failure text.
            final boolean finalIsExternal = isExternal;

            MessageService.a(message.p(), orgId, isExternal, new MessageService.AttachmentsCallback() {

                @Override
                public void a(List<Attachment> attachments) {
                    // On success the spinner, paperclip icon and label are hidden, and the flag
                    // stays true so the row can no longer start another request.
                    attachmentsProgressBar.setVisibility(View.GONE);
                    attachmentsImageView.setVisibility(View.GONE);
                    attachmentsText.setVisibility(View.GONE);
                    attachmentsLoading = true;

                    // The list is stored on the message first, and b(getContext()) is then called
                    // on each entry returned by h().
                    message.a(attachments);

                    //Generate thumbnails
                    for(Attachment attachment : message.h()) {
                        attachment.b(getContext());
                    }

                    // Get the horizontal container that will display the attachment list
                    final HorizontalScrollView attachmentsContainer = (HorizontalScrollView) rootView.findViewById(R.id.wp_message_body_attachments_scrollview);
                    //This container holds the horizontal scroll view and we push the attachment list items into it
                    final LinearLayout attachmentsListContainer = (LinearLayout) rootView.findViewById(R.id.wp_message_body_attachments_linearlayout);

                    //Compute the width of the horizontal elements via how many there are and how wide the screen is
                    final int screenWidth = getResources().getDisplayMetrics().widthPixels;
                    // computedWidth comes from ThemeUtils.a with the screen width, the item width
                    // and the number of attachments, and every element below gets that same width.
                    final float itemWidth = getResources().getDimension(R.dimen.wp_message_view_attachment_width);
                    final int computedWidth = Math.round(ThemeUtils.a(
                            screenWidth,
                            itemWidth,
                            attachments.size(),
                            false /*Left justify the elements, don't stretch to fit across*/));

                    //For each attachment, display the thumbnail + label and attach a click listener to it.
                    for (final Attachment attachment : attachments) {
                        //Create an element for the attachment
                        final LinearLayout attachmentElement = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.wp_msg_view_attachments_list_item, attachmentsContainer, false);
                        attachmentElement.getLayoutParams().width = computedWidth;

                        //Set the label
                        TextView textView = (TextView)attachmentElement.findViewById(R.id.wp_view_attachments_label);
                        textView.setText(attachment.i());

                        //Get the thumbnail and set the appropriate image
                        ImageView thumbnail = (ImageView)attachmentElement.findViewById(R.id.wp_view_attachments_thumbnail);
                        // IMAGE and VIDEO use the bitmap from a(), falling back to a placeholder
                        // for that type when it is null; PDF and UNKNOWN get fixed icons.
                        switch (attachment.k()) {
                            case IMAGE:
                            case VIDEO: {
                                Bitmap bitmap = attachment.a(MessageFragment.this.getContext());
                                if (bitmap != null) {
                                    thumbnail.setImageBitmap(bitmap);
                                } else  if (attachment.k() == Attachment.AttachmentType.VIDEO) {
                                    thumbnail.setImageResource(R.drawable.wp_no_thumbnail_video);
                                } else {
                                    thumbnail.setImageResource(R.drawable.wp_no_thumbnail_image);
                                }
                                break;
                            }
                            case PDF:
                                thumbnail.setImageResource(R.drawable.wp_pdf_icon);
                                break;
                            case UNKNOWN:
                                thumbnail.setImageResource(R.drawable.wp_brokenlink_badge);
                                break;
                        }

                        attachmentElement.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The tapped attachment is recorded before ViewerListBuilder.b
                                // runs, so a later saveAttachment call writes this attachment.
                                pendingAttachment = attachment;
                                ViewerListBuilder.b(attachment, getActivity(), null);
                            }
                        });

                        //Add the element to the linear layout so it is shown
                        attachmentsListContainer.addView(attachmentElement);
                    }

                    //Make the scrollview visible now that everything is in
                    attachmentsContainer.setVisibility(View.VISIBLE);

                    // The list fades from fully transparent to opaque over 500 milliseconds.
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                    alphaAnimation.setDuration(500);

                    //Animate the layout to now be opaque
                    attachmentsListContainer.startAnimation(alphaAnimation);
                }

                @Override
                public void a(ServiceError e) {
                    String errorMessage;

                    // Checked in order: an external organization with a name gets the
                    // organization-specific text even when the cause is OutOfMemoryError;
                    // otherwise the memory text or the generic text is used, both formatted with
                    // SessionUtil.n().
                    if (finalIsExternal && !StringUtils2.isNullOrWhiteSpace(message.c().getOrganizationName())) {
                        errorMessage = getString(R.string.wp_message_body_attachments_failed_h2g, message.c().getOrganizationName());
                    } else if (e.c() instanceof OutOfMemoryError) {
                        errorMessage = getString(R.string.wp_message_body_attachments_failed_out_of_memory, SessionUtil.n());
                    } else {
                        errorMessage = getString(R.string.wp_message_body_attachments_failed, SessionUtil.n());
                    }

                    attachmentsText.setText(errorMessage);
                    attachmentsProgressBar.setVisibility(View.INVISIBLE);
                    // Clearing the flag lets the user tap the row again to retry, and the spinner
                    // is hidden with INVISIBLE so its space stays reserved.
                    attachmentsLoading = false;

                    IPETheme currentTheme = SessionManager.getThemeForCurrentOrganization();
                    if (currentTheme != null) {
                        attachmentsText.setTextColor(currentTheme.getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
                    }
                }
            });
        }
    }

    /**
     * Method which fires after the message body has been displayed. Can be used to add additional
     * data to the page.
     */
    public void onBodyDisplayed() {
    }

    //Start Message Attachment download functions
    public void saveAttachment(Uri location) {
        // All four conditions must hold, including non-null data from d(); if any fails, the call
        // does nothing and gives no feedback.
        if(location != null && getActivity() != null && pendingAttachment != null && pendingAttachment.d() != null) {
            try {
                // Opens the Uri for writing through the content resolver; DeviceUtil.a receives
                // the descriptor and the attachment data.
                ParcelFileDescriptor fileDescriptor = getActivity().getContentResolver().openFileDescriptor(location, "w");
                DeviceUtil.a(fileDescriptor, pendingAttachment.d());
                //Display a message letting the user know that download has completed
                ToastUtils.makeText(getActivity(), R.string.wp_file_download_success_message, Toast.LENGTH_SHORT).show();
                //Also display a notification that they can click on.  Selecting the notification opens up the downloads
                Intent downloadsIntent = new Intent("android.intent.action.VIEW_DOWNLOADS");
                NotificationUtil.a(getActivity(),
                        50002,
                        downloadsIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT,
                        getString(R.string.app_name),
                        getString(R.string.wp_file_download_success_message));
            } catch (FileNotFoundException e) {
                // Only FileNotFoundException is caught here and turned into an error toast.
                ToastUtils.makeText(getActivity(), R.string.wp_file_download_error, Toast.LENGTH_SHORT).show();
            }

        }
    }
    //End Message attachment download functions

    private void handleDeepLink(Context context, DeepLink deepLink) {
        // A result other than ExecuteSuccess counts as a failure, and its error message is
        // resolved against the context.
        WPAPIDeepLinkExecuteResult errorResult = DeepLinkHandler.a(context, deepLink);

        if (errorResult != WPAPIDeepLinkExecuteResult.ExecuteSuccess) {
            String message = errorResult.getErrorMessage(context);

            // The failure dialog is shown unless TextHelper.b rejects the message, so a failure
            // can pass without any dialog.
            if (!TextHelper.b((CharSequence) message)) {
                DialogHelper.a(context, context.getString(R.string.wp_generic_failure_title), message);
            }
        }
    }

    /**
     * Shows or hides the viewers container view depending on whether there are any viewers to show.
     * If so, also builds the message viewer objects and shows them.
     *
     * @param message The message for which to render viewers
     */
    private void bindViewers(Message message) {
        LinearLayout viewersContainer = (LinearLayout) rootView.findViewById(R.id.wp_message_body_viewers);
        TextView viewersText = (TextView) rootView.findViewById(R.id.wp_message_body_viewers_text);
        // When the feature is off, the section is hidden and the method returns before any viewer
        // list is built.
        if (!SessionUtil.a(AuthenticateResponse.Available2017Features.MESSAGE_VIEWERS)) {
            // Message viewers feature not available; don't show viewers
            viewersContainer.setVisibility(View.GONE);
            return;
        }

        // The list is built from four values of the message; an empty result hides the section the
        // same way a disabled feature does.
        ArrayList<MessageViewer> viewers = ViewerListBuilder.a(MessageFragment.this.getActivity(),
                message.A(),
                message.v(),
                message.z(),
                message.t());
        if (viewers.size() == 0) {
            // No viewers to show
            viewersContainer.setVisibility(View.GONE);
        } else {
            viewersContainer.setVisibility(View.VISIBLE);
            // All viewer names are joined into one string by MessageNameFormatter.a and placed
            // into the section's format string.
            String viewersString = MessageNameFormatter.a(getActivity(), viewers);
            viewersText.setText(getString(R.string.wp_message_body_viewers_section, viewersString));
        }
    }

    /**
     * Called from the options menu only when message is not null.
     */
    abstract public void deleteMessage(Message message);

    @Override
    public boolean supportsH2GLaunchContext() {
        // Always returns true, whatever message or organization is shown.
        return true;
    }

    /**
     * Interface to notify when a message has been deleted, moved, selected or read
     */
    public interface MessageActionListener {
        void onMessageSelected(Message messageSelected);
        void onMessageMoved(Message messageMoved, MessageService.MessageFolder toFolder);
        void onMessageDeleted(Message messageDeleted);
        /**
         * Called when a message that was unread has been opened and is now read.
         */
        void onMessageRead(Message messageRead);

    }
}
