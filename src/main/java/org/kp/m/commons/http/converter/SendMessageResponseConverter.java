/*
 * Turns a send-message JSON response into a MessageResponse, choosing the wrapper object by the
 * system string given at construction. JsonObjectConverter parses the body; only a failure while
 * building the MessageResponse is caught, and it gives a null result.
 */
package org.kp.m.commons.http.converter;

import androidx.annotation.NonNull;

import org.json.JSONObject;
import org.kp.m.commons.model.MessageResponse;
import org.kp.m.network.NetworkResponse;
import org.kp.m.network.converter.ResponseConverter;
import org.kp.mdk.log.KaiserDeviceLog;

public class SendMessageResponseConverter implements ResponseConverter {

public KaiserDeviceLog kaiserDeviceLog;
	
	public String system;
	public SendMessageResponseConverter(String s,KaiserDeviceLog kaiserDeviceLog) {
		system = s;
		this.kaiserDeviceLog = kaiserDeviceLog;
	}
	
	@Override
	public MessageResponse convert(@NonNull NetworkResponse networkResponse) throws Exception {
		JSONObject labsJsonObject = null;
		MessageResponse messageResponse;
		// "EPIC" in any letter case reads SendMessageResponse; every other value, null included,
		// reads SendMessageAndCreateMailboxIfNeededResponse. A missing key makes getJSONObject
		// throw JSONException out of convert.
		if("EPIC".equalsIgnoreCase(system))
		labsJsonObject = JsonObjectConverter.INSTANCE.convert(networkResponse).getJSONObject("SendMessageResponse");
		else
		labsJsonObject = JsonObjectConverter.INSTANCE.convert(networkResponse).getJSONObject("SendMessageAndCreateMailboxIfNeededResponse");
		kaiserDeviceLog.v("Commons:SendMessageResponseConverter", "convert: Json data =  " + labsJsonObject.toString(2));
		try {
			messageResponse = new MessageResponse(labsJsonObject, kaiserDeviceLog);
		}catch (Exception e){
			kaiserDeviceLog.e("Commons:SendMessageResponseConverter", "convert: error in convering send message response");
			messageResponse = null;
		}
		return messageResponse;
	}
}
