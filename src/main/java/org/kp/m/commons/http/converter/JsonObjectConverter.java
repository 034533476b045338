package org.kp.m.commons.http.converter;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.kp.m.network.NetworkResponse;
import org.kp.m.network.converter.ResponseConverter;
import org.kp.mdk.log.KaiserLogComponentProvider;

public final class JsonObjectConverter implements ResponseConverter {
	public final static JsonObjectConverter INSTANCE = new JsonObjectConverter();
	
	/**
	 * Returns response JSON String converted to JSONObject, or null if the response is empty
	 * @param response
	 * @return JSONObject
	 * @throws JSONException
	 */
	@Override
	public JSONObject convert(NetworkResponse response) throws JSONException {
		String jsonString = null;
	
		// A read error is only logged and then handled like an empty body, so it yields null
		// rather than an exception.
		try {
			jsonString = StringConverter.INSTANCE.convert(response);
		}
		catch (IOException e) {
			KaiserLogComponentProvider.getKaiserDeviceLog().w("Commons:JSONObjectConverter",e.getMessage());
		}
		
		// Whitespace-only bodies also give null, but malformed JSON still throws JSONException.
		if (jsonString != null && jsonString.trim().length() != 0) {
			return new JSONObject(jsonString);
		}
		
		return null;
	}
}
