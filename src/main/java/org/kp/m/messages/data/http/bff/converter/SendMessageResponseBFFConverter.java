/*
 * Reads the SendMessageResponse object from the reply and builds a SendMessageResponse model from
 * it, returning null when that construction fails.
 */
package org.kp.m.messages.data.http.bff.converter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;
import org.kp.m.commons.http.converter.JsonObjectConverter;
import org.kp.m.messages.data.model.bff.SendMessageResponse;
import org.kp.m.network.NetworkResponse;
import org.kp.m.network.converter.ResponseConverter;
import org.kp.mdk.log.KaiserDeviceLog;

public class SendMessageResponseBFFConverter implements ResponseConverter
{
    public KaiserDeviceLog log;

    public SendMessageResponseBFFConverter(@NonNull KaiserDeviceLog mLog) {
        this.log = mLog;
    }

    @Nullable
    @Override
    public SendMessageResponse convert(NetworkResponse networkResponse) throws Exception
    {
        SendMessageResponse messageResult = null;

        // getJSONObject throws when the SendMessageResponse key is missing, so that case leaves
        // convert as an exception rather than a null result.
        JSONObject data = JsonObjectConverter.INSTANCE.convert(networkResponse).getJSONObject("SendMessageResponse");
        if (data != null)
        {
            log.v("Messages:SendMessageResponseBFFConverter", "convert: Json data =  "+ data.toString(2));

            // Only the model's construction is guarded; its failure is logged and the method
            // returns null.
            try
            {
                messageResult = new SendMessageResponse(data, log);
            }
            catch (Exception e)
            {
                log.e("Messages:SendMessageResponseBFFConverter", "convert: error in converting send message response");
            }
        }

        return messageResult;
    }
}
