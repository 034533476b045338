/*
 * Turns the configuration reply into a MessageConfig and copies four of its settings into the
 * shared MessageStore singleton: confidential messages allowed, viewers shown, and the attachment
 * count and size limits. Any exception while parsing or storing is logged and yields null, so
 * convert never throws despite its signature.
 */
package org.kp.m.messages.data.http.bff.converter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;
import org.kp.m.commons.http.converter.JsonObjectConverter;
import org.kp.app.messages.MessageStore;
import org.kp.m.messages.data.model.bff.MessageConfig;
import org.kp.m.network.NetworkResponse;
import org.kp.m.network.converter.ResponseConverter;
import org.kp.mdk.log.KaiserDeviceLog;

public class MessageConfigResponseBFFConverter implements ResponseConverter
{
    public KaiserDeviceLog log;

    public MessageConfigResponseBFFConverter(@NonNull KaiserDeviceLog mLog) {
        this.log = mLog;
    }

    @Nullable
    @Override
    public MessageConfig convert(NetworkResponse networkResponse) throws Exception
    {
        MessageConfig messageConfig = null;
        try
        {
            JSONObject result = JsonObjectConverter.INSTANCE.convert(networkResponse);

            // The store is updated before the config is returned, so readers of MessageStore see
            // the new settings even if the caller ignores the return value.
            if (result != null)
            {
                messageConfig = new MessageConfig(result);
                MessageStore messageStore = MessageStore.getInstance();

                messageStore.setMessageConfidentialityEnabled(messageConfig.isAllowConfidentialMsg());

                messageStore.setShowMessageViewers(messageConfig.canShowViewers());

                messageStore.setAttachmentMaxNumber(messageConfig.getMaxAttachmentsNumber());

                messageStore.setAttachmentMaxSize(messageConfig.getMaxAttachmentSize());

                log.v("Messages:MessageConfigResponseBFFConverter", " convert: Json data =  " + result.toString());
            }
            return messageConfig;
        }
        catch (Exception e)
        {
            log.e("Messages:MessageConfigResponseBFFConverter", " convert and insert failed. Message:" + e.getMessage());
        }
        return null;
    }
}
