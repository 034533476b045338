package org.kp.m.messages.presentation.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.List;

import org.kp.m.commons.fragment.MessageDialogFragment;
import org.kp.m.commons.model.Message;
import org.kp.m.commons.util.DialogUtils;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent;
import org.kp.app.messages.IMessageConstant;
import org.kp.app.messages.ImageFileCache;
import org.kp.app.messages.MessageIntentBuilder;
import org.kp.app.messages.MessageStore;
import org.kp.app.messages.MessagesModule;
import org.kp.m.messages.R;
import org.kp.m.messages.business.bff.MessageConfigLoader;
import org.kp.m.messages.data.http.MessageCenter_DeleteMessageTask;
import org.kp.m.messages.di.MessagesComponent;
import org.kp.m.messages.di.MessagesComponent2;
import org.kp.m.messages.presentation.MessageChangeListener;
import org.kp.m.messages.presentation.adapter.MessageDetailPagerAdapter;
import org.kp.m.messages.presentation.fragment.MessageDetailFragment;
import org.kp.m.messages.presentation.fragment.MessageSendFragment;
import org.kp.m.messages.presentation.presenter.MessageDetailPresenter;
import org.kp.m.navigation.di.NavigationComponentLookup;
import org.kp.m.network.HttpError;
import org.kp.m.network.HttpErrorCode;
import org.kp.m.network.KpError;
import org.kp.m.network.RequestCallback;
import org.kp.m.qualtrics.di.QualtricsDaggerComponent;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * The Message Detail View activity.
 */
public class MessageDetailActivity extends MessagesBaseActivity implements ViewPager.OnPageChangeListener, MessageChangeListener, IMessageConstant {

    private static final String TAG = "Messages:MessageDetailActivity";
    private static final String ALERT_DIALOG_FRAGMENT_KEY = "ALERT_DIALOG_FRAGMENT_KEY";

    // The pager showing one message per page
    public ViewPager viewPager;
    public MessagesComponent2 messagesComponent4;
    public Message message = null;

    public int position = 0;
    public int totalCount = 0;
    public List messageList = null;
    public View replyButton = null;
    public ImageView replyImageView;
    public MessageCenter_DeleteMessageTask deleteTask = null;
    public MessageDetailPresenter presenter;
    public KaiserDeviceLog deviceLog;


    @NonNull
    public MessagesComponent2 getMessagesComponent() {
        // Builds the Dagger component on first use only, then returns the same instance on later
        // calls.
        if (messagesComponent4 == null) {
            CoreComponent coreComponent = CoreComponentProviders.provideCoreComponent(getApplicationContext());
            messagesComponent4 = MessagesComponent.builder()
                    .coreComponent(coreComponent)
                    .myChartComponent(DaggerMyChartComponent.factory().create())
                    .navigationComponent(NavigationComponentLookup.provideNavigationComponent(getApplicationContext()))
                    .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
                    .build();
        }
        return messagesComponent4;
    }

    /**
     * Loads the message list.
     * The message list being loaded is based on the selected folder.
     *
     * @return TRUE if the loaded list has messages, otherwise FALSE.
     */
    public final boolean loadMessageList() {
        Intent intent = this.getIntent();
        String folderName = intent.getStringExtra("kp.intent.generic.messages.message.folder");
        // The constant is on the left, so a missing folder extra does not throw. Any value other
        // than "INBOX", including none, loads the sent list.
        if ("INBOX".equals(folderName)) {
            messageList = MessageStore.getInstance().getCurrentMessageInboxList();
        } else {
            messageList = MessageStore.getInstance().getCurrentMessageSentList();
        }
        // A null list and an empty list both count as nothing to show, and onCreate then closes
        // the screen.
        return ((messageList != null) && !messageList.isEmpty());
    }

    /**
     * Updates the currently selected message.
     *
     * @param updatedMessage The selected message that has been updated.
     */
    @Override
    public void notifyChange(Message updatedMessage) {
        // Keeps the field in step with the detail fragment, so reply and delete act on the updated
        // message.
        message = updatedMessage;
    }

    /*
     * Prepares the delete task and asks the user to confirm the deletion.
     */
    public final void deleteMessage() {
        RequestCallback messageDeletedCallback = new RequestCallback() {

            @Override
            public void onRequestSucceeded(Object response) {
                // Successfully deleted, first remove all the attachment files.
                ImageFileCache.getInstance(deviceLog).deleteMessageAttachmentFiles(message.getMessageID());
                // Then remove the message from the list of messages in this folder.
                messageList.remove(position);
                // Only the list entry was removed; the message field still holds the deleted
                // message, so its folder decides which action is broadcast.
                Intent intent = new Intent();
                if (message.isInboxMessage()) {
                    intent.setAction("kp.intent.generic.action.message.inbox.deleted");
                } else {
                    intent.setAction("kp.intent.generic.action.message.sent.deleted");
                }
                // The broadcast goes through the application context, so it is still sent after
                // onBackPressed starts closing this screen.
                onBackPressed();
                getApplicationContext().sendBroadcast(intent);
            }

            @Override
            public void onRequestFailed(HttpError error) {
                // On SYSTEM_ERROR the user stays here, sees the error and the failure flag is
                // cleared. Every other HTTP error, and any KpError, sets the flag and leaves the
                // screen.
                if (error.getCode() == HttpErrorCode.SYSTEM_ERROR) {
                    displayErrorDialog(error);
                    MessageStore.getInstance().setMessageDeleteFailed(false);
                } else {
                    MessageStore.getInstance().setMessageDeleteFailed(true);
                    goBack();
                }
            }

            @Override
            public void onKpErrorResponse(KpError kpError) {
                MessageStore.getInstance().setMessageDeleteFailed(true);
                goBack();
            }
        };

        // The task is built before the user confirms but runs only on Yes. If the message's rel id
        // equals the user's own, an empty string is sent in its place.
        MessageConfigLoader loader = new MessageConfigLoader(this, buildConfiguration, deviceLog);
        String selfRelId = loader.getSelfRelId();
        deleteTask = presenter.deleteMessage(this,
                message.getMailBoxId(),
                message.isEpic() ? MessageCenter_DeleteMessageTask.SystemID.EPIC : MessageCenter_DeleteMessageTask.SystemID.NKP,
                message.getMessageID(),
                selfRelId.equals(message.getRelId()) ? "" : message.getRelId(),
                messageDeletedCallback,
                deviceLog);

        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // Cancel only dismisses the dialog. Yes runs the task most recently stored in
                // deleteTask.
                if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                    deleteTask.executeOnThreadPool();
                }
                dialog.dismiss();
            }
        };

        DialogUtils.createAlertDialog(this, R.string.message_delete_message, getString(R.string.message_delete_message_confirm), org.kp.m.widget.R.string.button_yes, org.kp.m.widget.R.string.button_cancel, listener).show();
    }

    /**
     * Our reply/update is done, pass on the result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the current detail fragment
        MessageDetailFragment mdf = getDetailFragment(position);
        // The result goes only to a fragment that is attached, because a detached one cannot
        // handle it.
        if ((mdf != null) && mdf.isAdded()) {
            mdf.onActivityResult(requestCode, resultCode, data);
        }
        // 180 is the request code used for every reply launch. A successful reply closes the
        // detail screen and passes its data to the caller.
        if ((resultCode == RESULT_OK) && (requestCode == 180)) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * This is intended to load the detail layout structure that will have the
     * location for displaying the message detail.
     *
     * @param savedInstanceState The saved instance state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because the code below and the listeners use the injected
        // fields, such as deviceLog and sessionManager.
        this.getMessagesComponent().inject(this);
        // If there is no message list, close the screen.
        if (!loadMessageList()) {
            // Returning before setContentView means no views or pager exist on this path.
            finish();
            return;
        }

        setContentView(R.layout.msgs_activity_message_detail_container);
        showOverflow();
        Intent intent = this.getIntent();

        // The index into messageList defaults to 0 when the extra is absent.
        position = intent.getIntExtra("kp.intent.generic.messages.details_message_num", 0);
        totalCount = messageList.size();
        message = (Message) messageList.get(position);

        // Prepare the SendMessageFragment and ensure that it has been
        // added for a running message send
        Fragment sendStatusFragment = getSupportFragmentManager().findFragmentByTag("messages:send:status");
        // After recreation the existing fragment is reused, so a running send is not started
        // twice. The discard handler looks it up by the same tag.
        if (sendStatusFragment == null) {
            sendStatusFragment = Fragment.instantiate(this, MessageSendFragment.class.getName());
            getSupportFragmentManager().beginTransaction().add(sendStatusFragment, "messages:send:status").commit();
        }

        //  delete button
        findViewById(R.id.message_detail_delete_image_view).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                deleteMessage();

            }
        });
        replyButton = findViewById(R.id.message_detail_reply_image_view);
        // Reply starts disabled; updateReplyButtonState enables it once the detail allows it.
        replyButton.setEnabled(false);
        replyButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // There are three cases: a send in progress means the user must wait; a failed
                // send asks whether to resend or discard it; otherwise the reply starts with
                // request code 180.
                if (MessagesModule.getInstance(deviceLog).getMessageState() == MessagesModule.SendMessageState.SENDING) {
                    MessageDialogFragment.newInstance(
                            R.string.wait_send_message_finish_title,
                            getResources().getString(R.string.wait_send_message_finish),
                            0)
                            .show(getSupportFragmentManager(), ALERT_DIALOG_FRAGMENT_KEY);
                } else {
                    if (!MessagesModule.getInstance(deviceLog).isMessageFailed()) {
                        startActivityForResult(MessageIntentBuilder.buildIntentForReply(MessageDetailActivity.this, message),
                                180);
                    } else {
                        // Ask the user what to do with the unsent message before replying
                        AlertDialog.Builder unSentMsgbuilder = new AlertDialog.Builder(MessageDetailActivity.this);
                        unSentMsgbuilder.setTitle(R.string.message_cancel_confirm);
                        unSentMsgbuilder.setMessage(R.string.message_cannot_reply);
                        unSentMsgbuilder.setPositiveButton(R.string.message_resend, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // Resend sets the flag and closes this screen without starting a
                                // reply.
                                MessagesModule.getInstance(deviceLog).setResendFailedMessage(true);
                                finish();
                            }
                        });
                        unSentMsgbuilder.setNegativeButton(R.string.message_discard, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                Fragment dialogFragment = getSupportFragmentManager().findFragmentByTag("messages:send:status");
                                // The reply starts only if the send-status fragment is present; if
                                // not, this button does nothing.
                                if (dialogFragment != null) {
                                    // on user clicking DISCARD , remove the cached unsent data
                                    ((MessageSendFragment) dialogFragment).deleteUnsentMessage();
                                    // Go ahead with reply message
                                    startActivityForResult(MessageIntentBuilder.buildIntentForReply(MessageDetailActivity.this, message),
                                            180);
                                }
                            }
                        });
                        unSentMsgbuilder.show();
                    }
                }

            }
        });
        replyImageView = (ImageView) findViewById(R.id.message_detail_reply_imageview);

        // Instantiate a ViewPager and a PagerAdapter
        MessageDetailPagerAdapter adapter = new MessageDetailPagerAdapter(getSupportFragmentManager(), messageList, position, deviceLog);
        viewPager = (ViewPager) findViewById(R.id.message_detail_viewpager);
        viewPager.setAdapter(adapter);

        // set selected current position
        viewPager.setCurrentItem(position);
        // Setup the page change listener for ADA
        viewPager.setOnPageChangeListener(this);
        // The title counter reads position + 1 of totalCount.
        updateTitle();
        trackScreen();

        // The presenter is created last, so deleteMessage works only after onCreate has finished
        // this path.
        presenter = new MessageDetailPresenter(this, null, buildConfiguration, deviceLog);
    }

    /**
     * Override to remove the default menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clears the toolbar menu and returns true, so the screen shows no default items.
        getToolbar().getMenu().clear();
        return true;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * Finds the detail fragment that the ViewPager shows at the given position.
     *
     * @param pos Fragment position at the View
     * @return the Fragment at the given position, or null
     */
    public final MessageDetailFragment getDetailFragment(int pos) {
        // This relies on pages being tagged in FragmentPagerAdapter's "android:switcher:<pager
        // id>:<position>" format. It returns null when no fragment has been added at pos.
        String pagerTag = "android:switcher:" + viewPager.getId() + ":" + pos;
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(pagerTag);
        if ((fragment != null) && (fragment instanceof MessageDetailFragment)) {
            deviceLog.d(TAG, "Found fragment " + fragment);
            return (MessageDetailFragment) fragment;
        }
        return null;
    }

    /**
     * Leaves the detail screen.
     */
    public final void goBack() {
        onBackPressed();
    }

    /**
     * Resume operations for this activity
     */
    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        // We need to refresh the current fragment UI in case there is error info
        MessageDetailFragment mdf = getDetailFragment(position);
        // instanceof also rejects null, which covers a page that has not been created yet.
        if (mdf instanceof MessageDetailFragment) {
            mdf.processErrorInfo();
        }
    }

    /**
     * Activity is stopping, cancel the task if there is any.
     */
    @Override
    public void onStop() {
        super.onStop();
        // Cancels a delete that is still pending when the screen stops, even one the user has
        // already confirmed.
        if (deleteTask != null && !deleteTask.isCancelled()) {
            deleteTask.cancel(true);
        }
    }

    /**
     * Called when a new page has been selected.
     */
    @Override
    public void onPageSelected(int position) {
        deviceLog.d(TAG, "Message selected. Index = " + position);
        // Disable ADA on the previously shown page, then load the new one
        if (this.position >= 0) {
            getDetailFragment(this.position).disableADAForPreviousFragment();
        }
        // Reply is disabled on every page change until the new page's detail re-enables it.
        updateReplyButtonState(false);
        getDetailFragment(position).loadMessageDetails();
        this.position = position;
        message = (Message) messageList.get(position);
        updateTitle();
    }

    /**
     * Track user interest in the message detail screen.
     */
    public final void trackScreen() {
        HashMap<String, String> info = new HashMap<String, String>();
        info.put("page_category_primaryCategory", "Messages");
        setAnalyticsScreenName("Details", info);
    }

    /**
     * Update the value of the message count.
     */
    public final void updateTitle() {
        // Example: position 2 with 5 messages gives a counter of 3 and 5.
        String counter = getString(R.string.message_page_counter, position + 1, totalCount);
        getSupportActionBar().setTitle(counter);
    }

    /**
     * Update the message display header with a reply button state.
     * The reply is only available for Inbox message.
     *
     * @param isEnabled the enabled state for the reply button.
     */
    public void updateReplyButtonState(boolean isEnabled) {
        // The enabled and clickable state is set for every folder; only the inbox also updates the
        // icon.
        replyButton.setEnabled(isEnabled);
        replyButton.setClickable(isEnabled);

        Intent intent = this.getIntent();
        String folderName = intent.getStringExtra("kp.intent.generic.messages.message.folder");
        if (!"INBOX".equals(folderName)) {
            return;
        }

        if (isEnabled) {
            deviceLog.d(TAG, "Message " + message.getMessageID() + " can be replied? %s" + isEnabled);
            replyImageView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.msgs_reply_icon_normal, null));
            replyImageView.setVisibility(View.VISIBLE);
        } else {
            replyImageView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.msgs_reply_icon_disabled, null));
            replyImageView.setVisibility(View.VISIBLE);
            // Sets disabled again on the disabled path, along with the greyed icon.
            replyButton.setEnabled(false);
        }
    }
}
