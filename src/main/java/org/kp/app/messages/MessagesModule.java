/*
 * Feature module for messaging. It is a lazily created singleton that registers itself for message
 * push notifications, supplies its SQLite schema, updates its kill-switch flags and routes
 * notification taps to the inbox list. It also tracks one failed outgoing message together with a
 * send state: setFailedMessage and clearFailedMessage keep the two in step, while setMessageState
 * changes only the state. initialize and cleanupCache reset that state and the stored message
 * settings, and initialize also wipes both attachment folders from ImageFileCache.
 */
package org.kp.app.messages;

import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.BaseFeatureModule;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.ModuleResolver;
import org.kp.m.commons.ModuleResolverFactory;
import org.kp.m.commons.NavigationEntryImpl;
import org.kp.m.commons.SettingsManagerImpl;
import org.kp.m.commons.activity.BaseActivity;
import org.kp.m.commons.model.Message;
import org.kp.m.commons.pushnotifications.PushNotificationInfo2;
import org.kp.m.commons.pushnotifications.PushNotificationInfoImpl;
import org.kp.m.commons.pushnotifications.PushNotificationType;
import org.kp.m.commons.util.DialogUtils;
import org.kp.m.commons.util.SessionCleaner;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.messages.data.persistence.MessageSettingsPreferences;
import org.kp.m.messages.newInboxMessageFlow.view.InboxMessagesListActivity;
import org.kp.app.navigation.NavigationRequest;
import org.kp.app.navigation.NavigationType;
import org.kp.m.widget.R;
import org.kp.mdk.log.KaiserDeviceLog;

public class MessagesModule extends BaseFeatureModule implements IMessageConstant {
    /**
     * Assigned once by getInstance. ImageFileCache reaches the module through getInstance to get
     * its base directories.
     */
    public static MessagesModule instance;
    /**
     * Logger from the first getInstance call; loggers passed on later calls are ignored.
     */
    public static KaiserDeviceLog logger;
    public BuildConfiguration buildConfiguration;
    public boolean resendFailedMessage;
    /**
     * Starts with no failed message and state CLEARED, the same pair that clearFailedMessage
     * restores.
     */
    public Message failedMessage = null;
    public SendMessageState messageState = SendMessageState.CLEARED;

    public enum SendMessageState {
        SENDING,
        SUCCEEDED,
        FAILED,
        CLEARED
    }

    /**
     * On the first call this creates the module, keeps deviceLog and registers the push resolver.
     * Being synchronized, it builds only one instance even with concurrent first calls.
     */
    public static synchronized MessagesModule getInstance(KaiserDeviceLog deviceLog) {
        if (instance == null) {
            instance = new MessagesModule();
            logger = deviceLog;
            instance.registerPushNotificationResolver();
        }
        return instance;
    }

    /**
     * Depth-first: children are deleted before their folder because File.delete fails on a
     * non-empty directory. A null input is ignored, delete failures are ignored, and a plain file
     * is simply deleted.
     */
    public void deleteRecursively(File f) {
        if (f != null) {
            if (f.isDirectory()) {
                File[] listFiles = f.listFiles();
                if (listFiles != null) {
                    for (File deleteFile : listFiles) {
                        deleteRecursively(deleteFile);
                    }
                }
            }
            f.delete();
        }
    }

    /**
     * Runs the base cleanup, then drops the failed message and clears MessageStore, the message
     * settings preferences and the dual-choice-shown flag.
     */
    @Override
    public void cleanupCache(Context ctx) {
        super.cleanupCache(ctx);
        clearFailedMessage();
        MessageStore.getInstance().clear();
        MessageSettingsPreferences.getInstance(ctx).clearData();
        SettingsManagerImpl.getInstance(ctx, logger).removeMessageCenterDualChoiceMsgShown();
    }

    /**
     * Clears both halves of the failed-message pair: isMessageFailed becomes false and the state
     * returns to CLEARED.
     */
    public void clearFailedMessage() {
        this.failedMessage = null;
        setMessageState(SendMessageState.CLEARED);
    }

    // Registers this module to handle message push notifications.
    public final void registerPushNotificationResolver() {
        // Builds a MESSAGE-type notification entry to find the resolver for it. When no resolver
        // is found, the module is not registered.
        PushNotificationInfoImpl pushNotificationInfo = new PushNotificationInfoImpl(PushNotificationType.MESSAGE);
        NavigationEntryImpl navEntry = new NavigationEntryImpl(pushNotificationInfo, NavigationType.NOTIFICATION);
        ModuleResolver moduleResolver = ModuleResolverFactory.getInstance().getResolver(navEntry);
        if (moduleResolver != null) {
            moduleResolver.register(pushNotificationInfo, this);
        }
    }

    /**
     * Four statements: two tables, a view over messages sorted newest first by created, and a
     * key/value attribute table. getTableNames and getViewNames list the same objects and must be
     * kept in step with these scripts.
     */
    @Override
    public List<String> getCreateTableScripts() {
        List<String> scripts = new ArrayList<>();
        scripts.add("CREATE TABLE messages_user_info (_id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, mailbox_id TEXT, system_id TEXT, relationship_id TEXT );");
        scripts.add("CREATE TABLE messages (_id INTEGER PRIMARY KEY AUTOINCREMENT, message_id INT, rel_id INT, from_address TEXT, from_name TEXT, to_address TEXT, to_name TEXT, subject TEXT, message_body TEXT, system TEXT, created INT, first_read TEXT, is_message_read BOOLEAN, folder TEXT, message_type TEXT, number_of_attachments TEXT, transaction_type TEXT, mailbox_id TEXT, can_be_replied BOOLEAN, user_id TEXT, department TEXT, medical_facility TEXT );");
        scripts.add("CREATE VIEW messages_view AS SELECT messages._id AS _id, messages.message_id, messages.rel_id, messages.from_address, messages.from_name, messages.to_address, messages.to_name, messages.subject, messages.message_body, messages.system, messages.created, messages.first_read, messages.is_message_read, messages.folder, messages.message_type, messages.number_of_attachments, messages.transaction_type, messages.mailbox_id, messages.can_be_replied, messages.user_id, messages.user_id, messages.department, messages.medical_facility FROM messages ORDER BY created DESC;");
        // All three value columns are NOT NULL, so an insert that omits any of them fails.
        scripts.add("CREATE TABLE message_attributes (_id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT NOT NULL, value TEXT NOT NULL, message_id TEXT NOT NULL);");
        return scripts;
    }

    public Message getFailedMessage() {
        return this.failedMessage;
    }

    /**
     * Each flag getter asks KillSwitch at call time, so a result can change after
     * onKillSwitchTaskFinished runs.
     */
    public boolean getIsAppointmentTasksEnabled() {
        return KillSwitch.INSTANCE.getFeatureEnabled("APP_SAPP");
    }

    public boolean getIsMessageAttachmentsEnabled() {
        return KillSwitch.INSTANCE.getFeatureEnabled("MSG_ATT");
    }

    public boolean getIsMessageInboxEpicAttachmentsEnabled() {
        return KillSwitch.INSTANCE.getFeatureEnabled("EPICMSG_ATTCH");
    }

    /**
     * Messaging counts as enabled only when both the MSG flag and the HCO features flag are on.
     */
    public boolean getIsMessagesEnabled() {
        KillSwitch killSwitch = KillSwitch.INSTANCE;
        return killSwitch.getFeatureEnabled("MSG") && killSwitch.getAreHCOFeaturesEnabled();
    }

    public Class<?> getLaunchActivity() {
        return InboxMessagesListActivity.class;
    }

    public SendMessageState getMessageState() {
        return this.messageState;
    }

    @Override
    public String getModuleName() {
        return "Messages";
    }

    @Override
    public String[] getTableNames() {
        return new String[]{"messages", "messages_user_info", "message_attributes"};
    }

    @Override
    public String[] getViewNames() {
        return new String[]{"messages_view"};
    }

    /**
     * Each initialize wipes both attachment folders and resets the failed-message state and
     * message settings before the base initialization runs. getDir recreates each folder just
     * before it is deleted, so both are gone afterwards; a null folder is ignored by
     * deleteRecursively.
     */
    @Override
    public int initialize() {
        setAllowAccessOnProxyResposeFailure(false);
        ImageFileCache imgCache = ImageFileCache.getInstance(logger);
        deleteRecursively(imgCache.getDir(1001));
        deleteRecursively(imgCache.getDir(1002));
        clearFailedMessage();
        // The application context comes from SessionCleaner because initialize receives no
        // context.
        MessageSettingsPreferences.getInstance(SessionCleaner.getInstance().getApplicationContext()).clearData();
        SettingsManagerImpl.getInstance(SessionCleaner.getInstance().getApplicationContext(), logger).removeMessageCenterDualChoiceMsgShown();
        return super.initialize();
    }

    public boolean isMessageFailed() {
        return this.failedMessage != null;
    }

    /**
     * Only notification requests are handled. With messaging disabled a kill-switch dialog
     * appears, after a failed self-entitlement check a service-error alert appears, and otherwise
     * the inbox list opens. Any other request data is logged as an error, and a null request does
     * nothing.
     */
    @Override
    public void loadModule(Context context, NavigationRequest navRequest, AppFlow appFlow) {
        if (navRequest != null) {
            if (navRequest.getData() instanceof PushNotificationInfo2) {
                // The flow is recorded before the checks, so it is logged even when no screen
                // opens.
                appFlow.recordFlow("NavigationCntrlr", "MessageList", "PN -> Navigator to MessageList");
                Intent intent = new Intent(context, getLaunchActivity());
                intent.setFlags(335544324);
                if (!getInstance(logger).getIsMessagesEnabled()) {
                    BaseActivity.createAndShowKillswitchDialog(context);
                } else if (KpSessionManager.getInstance().getIsEntitlementForSelfRequestFailed()) {
                    DialogUtils.createAlertDialog(context, org.kp.m.commons.R.string.general_service_error, context.getString(org.kp.m.commons.R.string.general_service_error_body), R.string.button_ok, 0, null).show();
                } else {
                    context.startActivity(intent);
                }
            } else {
                logger.e("Messages:MessagesModule", "Unable to load module");
            }
        }
    }

    /**
     * After the base handling, four flags are read again from the fetched map and stored in
     * KillSwitch on every fetch.
     */
    @Override
    public void onKillSwitchTaskFinished(HashMap<String, JSONObject> killSwitchMap) {
        super.onKillSwitchTaskFinished(killSwitchMap);
        KillSwitch killSwitch = KillSwitch.INSTANCE;
        killSwitch.setFeatureEnabled("MSG", KillSwitch.isFeaturedEnabled("MSG", killSwitchMap, logger));
        killSwitch.setFeatureEnabled("MSG_ATT", KillSwitch.isFeaturedEnabled("MSG_ATT", killSwitchMap, logger));
        killSwitch.setFeatureEnabled("EPICMSG_ATTCH", KillSwitch.isFeaturedEnabled("EPICMSG_ATTCH", killSwitchMap, logger));
        killSwitch.setFeatureEnabled("MSG_FWTGC", KillSwitch.isFeaturedEnabled("MSG_FWTGC", killSwitchMap, logger));
    }

    @Override
    public boolean requiresSQLiteTables() {
        return true;
    }

    public void setBuildConfiguration(BuildConfiguration buildConfiguration) {
        this.buildConfiguration = buildConfiguration;
    }

    /**
     * Always marks the state FAILED. Passing null leaves isMessageFailed false while the state
     * still reads FAILED; clearFailedMessage resets both.
     */
    public void setFailedMessage(Message failedMessage) {
        this.failedMessage = failedMessage;
        setMessageState(SendMessageState.FAILED);
    }

    /**
     * Changes only the state and leaves the failed message as it is, so SENDING or SUCCEEDED can
     * coexist with a stored message.
     */
    public void setMessageState(SendMessageState messageState) {
        this.messageState = messageState;
    }

    public void setResendFailedMessage(boolean resendFailedMessage) {
        this.resendFailedMessage = resendFailedMessage;
    }
}
