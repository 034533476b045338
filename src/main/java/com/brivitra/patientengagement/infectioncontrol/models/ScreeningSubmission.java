/*
 * Records one past screening answer as received from the server, held in CovidStatus's list of
 * previous submissions. The answer date stays a raw string parsed through DateUtil on each
 * getAnswerDate call, and a missing non-scored category reads as ScreenedError, as in CovidStatus.
 */
package com.brivitra.patientengagement.infectioncontrol.models;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class ScreeningSubmission implements Serializable {

    @SerializedName("AnswerID")
    private String answerId;

    @SerializedName("AnswerDateISO")
    private String answerDateIso;

    @SerializedName("ScreeningStatus")
    private ScreeningLevel screeningStatus;

    @SerializedName("NonScoredScreeningStatus")
    private ScreeningDetailCategory nonScoredScreeningStatus;

    @SerializedName("ScreeningStatusDescription")
    private String screeningStatusDescription;

    @SerializedName("ScreeningEpicHttp")
    private String screeningHttpLink;

    public ScreeningSubmission() {}

    @Nullable
    public Date getAnswerDate() {
        // May return null, as annotated, when DateUtil yields no date.
        return DateUtil.getDateFromServerDateFormat(answerDateIso);
    }

    public ScreeningDetailCategory getNonScoredScreeningStatus() {
        return (nonScoredScreeningStatus == null) ? ScreeningDetailCategory.ScreenedError : nonScoredScreeningStatus;
    }

    public String getScreeningHttpLink() {
        return screeningHttpLink;
    }

    public ScreeningLevel getScreeningStatus() {
        return screeningStatus;
    }
}
