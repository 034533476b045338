/*
 * Builds an execution result from a JSON object: the response flag is always read (false if
 * absent), while executionContext and userInfo are read only when isEpic is false and otherwise
 * stay null.
 */
package org.kp.m.messages.data.model;

import org.json.JSONObject;
import org.kp.m.commons.model.UserInfo;

public class ExecutionResponse {
    public String executionContext = null;
    public UserInfo userInfo = null;
    public boolean response = false;

    public ExecutionResponse(JSONObject object, Boolean isEpic) {

        if (!isEpic) {
            executionContext = object.optString("executionContext");
            userInfo = new UserInfo(object.optJSONObject("userInfo"));
        }
        response = object.optBoolean("response");
    }
}
