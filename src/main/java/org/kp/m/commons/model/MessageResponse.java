/*
 * Reads a message reply JSON into its execution context, user info, status flag and message ID,
 * and renders them as text for logs. The opt lookups return null, false or 0 for missing keys
 * instead of throwing.
 */
package org.kp.m.commons.model;

import org.json.JSONException;
import org.json.JSONObject;
import org.kp.mdk.log.KaiserDeviceLog;

public class MessageResponse
{
    public JSONObject mExecutionContext = null;

    public UserInfo mUserInfo = null;

    public boolean mStatus = false;

    public int mMessageID = 0;

    /**
     * The logger is used only when toString cannot format the execution context.
     */
    public KaiserDeviceLog log;

    public MessageResponse(JSONObject jsonObject, KaiserDeviceLog _logger)
    {
        mExecutionContext = jsonObject.optJSONObject("executionContext");
        mUserInfo = new UserInfo(jsonObject.optJSONObject("userInfo"));
        mStatus = jsonObject.optBoolean("status");
        mMessageID = jsonObject.optInt("messageID");

        log = _logger;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(" Message ID: ").append(mMessageID).append("\n");
        sb.append(" Status: ").append(mStatus).append("\n");
        sb.append(" UserInfo: ").append(mUserInfo.toString()).append("\n");
        String executionString = "";

        try
        {
            // toString(2) pretty-prints with a two-space indent. If it throws JSONException, the
            // context section stays empty and the error is logged.
            executionString = mExecutionContext == null ? "" : mExecutionContext.toString(2);
        }
        catch (JSONException e)
        {
            log.e("Commons:SendMessageResponse", e.getMessage(), e);
        }
        sb.append(" Execution Context: ").append(executionString);
        return sb.toString();
    }
}
