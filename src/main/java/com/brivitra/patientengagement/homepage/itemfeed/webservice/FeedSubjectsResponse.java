/*
 * The Gson target for the mixed-feed reply, holding the feed subjects under the Subjects key. The
 * list is null when the reply has no such key.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedSubjectsResponse {
    public List<FeedSubject> getSubjects() {
        return subjects;
    }

    @SerializedName("Subjects")
    private List<FeedSubject> subjects;
}
