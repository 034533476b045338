/*
 * Builds a PUT request that submits app feedback as JSON to the message center feedback URL. The
 * constructor escapes the message subject and body into XML character entities, stores the context
 * and log, and adds headers. It then builds the JSON body from the session user's details and
 * device info and passes it through toAsciiString before setting it. The escape table is a static
 * map shared by all instances and filled once when the class loads.
 */
package org.kp.m.commons.http.requests;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.kp.kpnetworking.request.BaseRequestConfig;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.http.config.TimeoutRequestConfig;
import org.kp.m.commons.model.Message;
import org.kp.m.commons.util.DateFormatters;
import org.kp.m.configuration.environment.EnvironmentUrls;
import org.kp.m.core.util.AppUtil;
import org.kp.m.domain.models.user.Region;
import org.kp.m.network.converter.ResponseConverter;
import org.kp.mdk.log.KaiserDeviceLog;

public class SendAppFeedbackRequest extends TimeoutRequestConfig {
	
	private SystemID mSystemID = null;
	private String mSubjectLine = null;
	private String mBody = null;
	private Context mContext;
	private KaiserDeviceLog mKaiserDeviceLog;

	/**
	 * Keys are single-character strings, and escapeXml looks up each input character here.
	 * Characters absent from the map, such as letters, digits and spaces, pass through unchanged.
	 */
	public static HashMap escapeMap;
	static{
		escapeMap = new HashMap();
		escapeMap.put("&","&amp;");
		escapeMap.put("<","&lt;");
		escapeMap.put(">","&gt;");
		escapeMap.put("\"","&quot;");
		escapeMap.put("\t","&#009;");
		escapeMap.put("\n","&#10;");
		escapeMap.put("!","&#033;");
		escapeMap.put("#","&#035;");
		escapeMap.put("$","&#036;");
		escapeMap.put("%","&#037;");
		escapeMap.put("'","&#039;");
		escapeMap.put("(","&#040;");
		escapeMap.put(")","&#041;");
		escapeMap.put("*","&#042;");
		escapeMap.put("+","&#043;");
		escapeMap.put(",","&#044;");
		escapeMap.put("-","&#045;");
		escapeMap.put(".","&#046;");
		escapeMap.put("/","&#047;");
		escapeMap.put(":","&#058;");
		escapeMap.put(";","&#059;");
		escapeMap.put("=","&#061;");
		escapeMap.put("?","&#063;");
		escapeMap.put("@","&#064;");
		escapeMap.put("[","&#091;");
		escapeMap.put("\\","&#092;");
		escapeMap.put("]","&#093;");
		escapeMap.put("^","&#094;");
		escapeMap.put("_","&#095;");
		escapeMap.put("`","&#096;");
		escapeMap.put("{","&#123;");
		escapeMap.put("|","&#124;");
		escapeMap.put("}","&#125;");
		escapeMap.put("~","&#126;");
	}

	/**
	 * 
	 * Constructor for SendAppFeedbackRequest
	 * 
	 * @param responseConverter
	 *            Response Converter to use for defining the response object
	 * @param message
	 * 
	 * @param context
	 *            The Android Context from the requested Activity
	 */
	public SendAppFeedbackRequest(@NonNull ResponseConverter responseConverter, @NonNull Message message,
            @NonNull Context context, @NonNull EnvironmentUrls envUrls, KaiserDeviceLog kaiserDeviceLog) {
		// Initialize with PUT
		super(BaseRequestConfig.REQUEST_TYPE.PUT, envUrls.getMessageCenterUrlNewFeedback(), responseConverter);

		// The fields are set before addHeaders and buildRequestBody run, since those read
		// mSystemID, mContext, the escaped text and the log; calling them earlier would find these
		// fields null.
		mSubjectLine = escapeXml(message.getSubject());
		mSystemID = SystemID.NKP;
		mBody = escapeXml(message.getMessageBody());

		mContext = context;
		mKaiserDeviceLog = kaiserDeviceLog;
		addHeaders();
		setBody(toAsciiString(buildRequestBody(envUrls)));

	}

	public final void addHeaders() {
		// The header carries the enum constant's name, which is NKP for every request this
		// constructor builds.
		addHeader("X-systemID", mSystemID.name());
		addHeader("Content-Type", "application/json");
		addHeader("AcceptEncoding", "gzip");
	}

	public final String toAsciiString(String source) {
		String ascii = null;
		try {

			// Encoding to US-ASCII replaces each character it cannot map with '?', so after the
			// round trip any non-ASCII text, such as in a user's name, appears as '?'. On an
			// exception an error is logged and null is returned.
			byte[] bytes = source.getBytes("US-ASCII");
			ascii = new String(bytes, "US-ASCII");

		} catch (Exception e) {
			mKaiserDeviceLog.e("Commons:SendAppFeedbackRequest",
					"Error converting to ASCII: " + e.getMessage());
		}

		return ascii;

	}
	
	@SuppressLint("SimpleDateFormat")
	public final String buildRequestBody(EnvironmentUrls envUrls) {
		String fname;
		String lName;
		String fromAddress;
		// Dates use the region's time zone when the session user's region code maps to a Region;
		// otherwise the formatters keep the zone they already have and only a warning is logged.
		SimpleDateFormat dateFormat = DateFormatters.getMmDdYyyyFormatter().get();
		SimpleDateFormat timeFormat = DateFormatters.getHhMmSsAZFormatter().get();

		Region region = Region.lookupByKpRegionCode(KpSessionManager.getInstance().getUser().getRegion());

		if (region != null) {
			dateFormat.setTimeZone(region.getTimeZone());
			timeFormat.setTimeZone(region.getTimeZone());
		} else {
			mKaiserDeviceLog.w("Commons:SendAppFeedbackRequest", "Region is null, Cannot convert to user's timezone format");
		}

		JSONObject obj = new JSONObject();
		JSONObject messageObject = new JSONObject();
		JSONObject bodyAttrs = new JSONObject();
		fname = KpSessionManager.getInstance().getUser().getFirstName();
		lName = KpSessionManager.getInstance().getUser().getLastName();
		fromAddress = KpSessionManager.getInstance().getUser().getEmail();
		// The subject appears in both message and bodyAttrs, and the first and last names are each
		// written under two keys; only bodyAttrs carries the date, time, GUID and device details.
		try {

			messageObject.put("toAddress",envUrls.getMessageKanaEmailAddress());
			messageObject.put("subjectLine",mSubjectLine);

			bodyAttrs.put("SubjectLine",mSubjectLine);
			bodyAttrs.put("UserEnteredFirstName", fname);
			bodyAttrs.put("UserEnteredLastName", lName);
			bodyAttrs.put("EmailAddress", fromAddress);
			bodyAttrs.put("BodyText",mBody);
			bodyAttrs.put("DateSubmitted", dateFormat.format(new Date()));
			bodyAttrs.put("TimeSubmitted", timeFormat.format(new Date()));
			bodyAttrs.put("FirstName", fname);
			bodyAttrs.put("LastName", lName);
			bodyAttrs.put("FormName", "AppFeedback");
			bodyAttrs.put("Source", "NKP");
			bodyAttrs.put("RequestType", "AppFeedback");
			bodyAttrs.put("ToAddress", envUrls.getMessageKanaEmailAddress());
			bodyAttrs.put("GUID",KpSessionManager.getInstance().getGuId());
			bodyAttrs.put("OS", "Android");
			bodyAttrs.put("App_Version", AppUtil.getAppVersion(mContext));
			bodyAttrs.put("DeviceType", Build.MANUFACTURER + " " + Build.MODEL);
			bodyAttrs.put("Version", android.os.Build.VERSION.RELEASE);
			messageObject.put("bodyAttrs",bodyAttrs);
			messageObject.put("messageType", "AppFeedback");
			messageObject.put("fromAddress", fromAddress);
			messageObject.put("transactionType", "1234");
			messageObject.put("source", "NKP");
			obj.put("message",messageObject);

		} catch (JSONException e) {
			// The body then holds only what was put before the failure, which is an empty object
			// if message was never attached.
			mKaiserDeviceLog.w("Commons:SendAppFeedbackRequest", e);
		}

		return obj.toString();

	}
	/**
	 * Makes a single pass over the input, so the '&' inside an inserted entity is never escaped
	 * again. "a<b!" becomes "a&lt;b&#033;", and null stays null.
	 */
	public final String escapeXml(String in){
		if(in == null){
			return null;
		}

		Set<String> keys = escapeMap.keySet();
		StringBuffer buffer = new StringBuffer();


		// This loops over UTF-16 chars, so each half of a surrogate pair is looked up alone and,
		// not being a key, is appended unchanged.
		for(int index = 0; index < in.length(); index++){

			String out = Character.toString(in.charAt(index));
			if(keys.contains(out)){
				buffer.append(escapeMap.get(out));
			}
			else{
				buffer.append(out);
			}
		}
		return buffer.toString();
	}

	public enum SystemID {
		NKP, EPIC
	}

}
