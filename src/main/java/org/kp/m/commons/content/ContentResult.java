/*
 * Holds one converted content response: each constructor sets one of content or jsonContent and
 * leaves the other null, and flagged starts false.
 */
package org.kp.m.commons.content;

import org.json.JSONObject;

public class ContentResult {

    public String content;
    public JSONObject jsonContent;
    public boolean flagged = false;

    public ContentResult(String content) {
        this.content = content;
        this.jsonContent = null;
    }

    public ContentResult(JSONObject jsonContent) {
        this.content = null;
        this.jsonContent = jsonContent;
    }

    public String getContent() {
        return content;
    }

    public JSONObject getJsonContent() {
        return jsonContent;
    }
}
