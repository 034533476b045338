/*
 * Copies the user, system and mailbox identifiers out of a JSON object. Missing string keys become
 * "".
 */
package org.kp.m.commons.model;

import org.json.JSONObject;

public class UserInfo
{
    public String mUserID = null;

    public String mSystemID = null;

    public String mMailboxID = null;

    public UserInfo(JSONObject jsonObject)
    {
        // userID is read as an int and then turned into text, so a missing key becomes "0".
        this.mUserID = String.valueOf(jsonObject.optInt("userID"));
        this.mSystemID = jsonObject.optString("systemID");
        this.mMailboxID = jsonObject.optString("mailboxID");

    }

    @Override
    public String toString()
    {
        return "UserInfo [mUserID=" + mUserID + ", mSystemID=" + mSystemID
            + ", mMailboxID=" + mMailboxID + "]";
    }
}
