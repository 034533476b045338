/*
 * Downloads one message attachment and returns the outcome to the activity that started it.
 * onCreate injects dependencies, shows a downloading layout and passes the attachment's
 * identifiers from the intent extras to MessageAttachmentDownloadPresenter. The presenter reports
 * back through onSendDownloadSuccess or sendDownloadFailed, and each of them sets a result and
 * finishes. Back cancels the running task.
 */
package org.kp.m.messages.presentation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent;
import org.kp.app.messages.IMessageConstant;
import org.kp.m.messages.di.MessagesComponent;
import org.kp.m.messages.di.MessagesComponent2;
import org.kp.m.messages.presentation.contract.AttachmentDownloadView;
import org.kp.m.messages.presentation.presenter.MessageAttachmentDownloadPresenter;
import org.kp.m.navigation.di.NavigationComponentLookup;
import org.kp.m.qualtrics.di.QualtricsDaggerComponent;
import org.kp.mdk.log.KaiserDeviceLog;

public class MessageAttachmentDownloadActivity extends Activity implements AttachmentDownloadView, IMessageConstant {
    /**
     * Kept from the intent so that the success result can send it back.
     */
    public String attachmentType;
    public MessagesComponent2 messagesComponent;
    public MessageAttachmentDownloadPresenter presenter;
    public BuildConfiguration buildConfiguration;
    public KaiserDeviceLog logger;

    /**
     * Builds the messages Dagger component on the first call and caches it, so later calls reuse
     * the same graph.
     */
    public final MessagesComponent2 getMessagesComponent() {
        if (this.messagesComponent == null) {
            CoreComponent coreComponent = CoreComponentProviders.provideCoreComponent(getApplicationContext());
            this.messagesComponent = MessagesComponent.builder().coreComponent(coreComponent).myChartComponent(DaggerMyChartComponent.factory().create()).navigationComponent(NavigationComponentLookup.provideNavigationComponent(getApplicationContext())).qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent)).build();
        }
        return this.messagesComponent;
    }

    public final void startAttachmentDownloadFromIntent() {
        Bundle extras = getIntent().getExtras();
        // Without extras no presenter is created and no download starts.
        if (extras != null) {
            String attachmentName = extras.getString("org.kp.m.messages.presentation.fragment.MessageDetailFragment.messageAttachmentName");
            String messageId = extras.getString("org.kp.m.messages.presentation.fragment.MessageDetailFragment.messageId");
            String systemType = extras.getString("org.kp.m.messages.presentation.fragment.MessageDetailFragment.messageSystemType");
            this.attachmentType = extras.getString("org.kp.m.messages.presentation.fragment.MessageDetailFragment.messageAttachmentType");
            String relationshipId = extras.getString("org.kp.m.messages.presentation.fragment.MessageDetailFragment.messageRelationshipId");
            String attachmentId = extras.getString("org.kp.m.messages.presentation.fragment.MessageDetailFragment.messageAttachmentId");
            String attachmentUri = extras.getString("org.kp.m.messages.presentation.fragment.MessageDetailFragment.messageAttachmentUri");
            String folderType = extras.getString("folderType");
            // The presenter needs buildConfiguration and logger, so injection must have run first.
            this.presenter = new MessageAttachmentDownloadPresenter(this, this.buildConfiguration, this.logger);
            this.presenter.downloadMessageAttachment(this, attachmentName, messageId, systemType, relationshipId, attachmentId, attachmentUri, folderType);
        }
    }

    @Override
    public void onBackPressed() {
        MessageAttachmentDownloadPresenter messageAttachmentDownloadPresenter = this.presenter;
        // With no presenter the back press is ignored and the activity stays open.
        if (messageAttachmentDownloadPresenter != null) {
            messageAttachmentDownloadPresenter.cancelMessageAttachmentTask();
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Injection runs before startAttachmentDownloadFromIntent, which reads the injected
        // fields.
        getMessagesComponent().inject(this);
        setContentView(org.kp.app.messages.R.layout.msgs_attachment_downloading);
        startAttachmentDownloadFromIntent();
    }

    @Override
    public void onSendDownloadSuccess(String downloadedPath) {
        Intent intent = new Intent();
        // The caller reads status, downloadedPath and attachmentType from these extras.
        intent.putExtra("status", true);
        intent.putExtra("downloadedPath", downloadedPath);
        intent.putExtra("attachmentType", this.attachmentType);
        // RESULT_OK is used for both success and failure. Success carries status=true
        // and the path, while failure carries only the error extras.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void sendDownloadFailed(String errorCode, String errorDescription) {
        Intent intent = new Intent();
        intent.putExtra("downloadFailedErrorCode", errorCode);
        intent.putExtra("downloadFailedErrorDescription", errorDescription);
        // No status or path extras are added, so a caller that reads status gets its own default.
        setResult(RESULT_OK, intent);
        finish();
    }
}
