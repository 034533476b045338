package com.brivitra.patientengagement.careteam.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.careteam.R;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import java.util.ArrayList;

/**
 * Class to represent bio information in network data format.
 */
public class CareTeamBio extends CareTeamMember {
    /**
     * These bio fields are parcelled after all CareTeamMember fields.
     */
    @com.google.gson.annotations.SerializedName("AboutMeStatement")
    @Nullable
    private final String aboutMeStatement;
    @com.google.gson.annotations.SerializedName("RoleDescription")
    @Nullable
    private final String roleDescription;
    @com.google.gson.annotations.SerializedName("AboutMeQuestions")
    @Nullable
    private final AboutMeQuestion[] aboutMeQuestions;

    public static final Parcelable.Creator<CareTeamBio> CREATOR = new Parcelable.Creator<CareTeamBio>() {
        public CareTeamBio createFromParcel(Parcel in) {
            return new CareTeamBio(in);
        }

        public CareTeamBio[] newArray(int size) {
            return new CareTeamBio[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields come first. The Parcel constructor reads these three strings and the array
        // in this same order.
        super.writeToParcel(dest, flags);
        dest.writeString(aboutMeStatement);
        dest.writeString(roleDescription);
        // A null array is written as a null marker and comes back as null from createTypedArray.
        dest.writeTypedArray(aboutMeQuestions, flags);
    }

    /**
     * Constructor for creating a Bio object by reading from a Parcel.
     *
     * @param in Parcel from which to read the Bio.
     */
    public CareTeamBio(Parcel in) {
        super(in);
        aboutMeStatement = in.readString();
        roleDescription = in.readString();
        // The cast is needed because AboutMeQuestion.CREATOR is declared as a raw Creator.
        aboutMeQuestions = (AboutMeQuestion[]) in.createTypedArray(AboutMeQuestion.CREATOR);
    }

    /**
     * One question and answer pair. The pair is shown only when both values are non-blank.
     */
    public static class AboutMeQuestion implements Parcelable {
        @com.google.gson.annotations.SerializedName("Question")
        @Nullable
        final String question;

        @com.google.gson.annotations.SerializedName("Answer")
        @Nullable
        final String answer;

        /**
         * The raw type makes createTypedArray return Object[] at compile time, so callers must
         * cast.
         */
        public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
            public AboutMeQuestion createFromParcel(Parcel in) {
                return new AboutMeQuestion(in);
            }

            public AboutMeQuestion[] newArray(int size) {
                return new AboutMeQuestion[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(question);
            dest.writeString(answer);
        }

        /**
         * Constructor for creating an AboutMeQuestion object by reading from a Parcel.
         *
         * @param in Parcel from which to read the AboutMeQuestion.
         */
        public AboutMeQuestion(Parcel in) {
            question = in.readString();
            answer = in.readString();
        }
    }

    /**
     * Get a list of details to display for the given bio.
     *
     * @param context        The current application context
     * @param patientContext The current patient context
     * @return The {@link java.util.ArrayList} of details as {@link android.util.Pair Pair(label, value)} entries
     */
    @NonNull
    public ArrayList<Pair<String, String>> getBioDetails(@NonNull final Context context, @NonNull final PatientContext patientContext) {
        // Entries keep this order: about me, then role description, then each answered question.
        ArrayList<Pair<String, String>> bioDetails = new ArrayList<>();

        String aboutMe = null;

        //If the about me statement is set, attempt to add it to the details.
        if (!StringUtils2.isNullOrWhiteSpace(this.aboutMeStatement)) {
            // Trimming happens only after the blank check, so whitespace-only statements are
            // dropped.
            aboutMe = this.aboutMeStatement.trim();
            bioDetails.add(new Pair<>(context.getResources().getString(R.string.wp_care_team_bio_about_me_label), aboutMe));
        }

        String roleDesc = null;

        //If the role description is set, attempt to add it to the details.
        if (this.roleDescription != null) {
            // The role description is parsed as HTML and reduced to plain text. The blank check
            // runs after parsing, because markup-only input can become empty.
            roleDesc = Html.fromHtml(this.roleDescription).toString();
        }

        if (!StringUtils2.isNullOrWhiteSpace(roleDesc)) {
            //The default string for describing the role in question form.
            String desc = context.getResources().getString(R.string.wp_care_team_bio_role_description_label);

            //Patient is proxy and patient name is populated, use the "(proxy)" version of the string.
            if (patientContext.isPatientProxy() && patientContext.getPatient() != null && !StringUtils2.isNullOrWhiteSpace(patientContext.getPatient().getNickname())) {
                desc = context.getResources().getString(R.string.wp_care_team_bio_role_description_label_proxy, patientContext.getPatient().getNickname());
            }

            bioDetails.add(new Pair<>(desc, roleDesc));
        }

        //Add the key value pair for each about me question that has valid values.
        if (this.aboutMeQuestions != null) {
            for (final AboutMeQuestion aboutMeQuestion : this.aboutMeQuestions) {
                // A pair is skipped when either side is null or blank. Kept pairs are trimmed and
                // stay in server order.
                if (!StringUtils2.isNullOrWhiteSpace(aboutMeQuestion.question) && !StringUtils2.isNullOrWhiteSpace(aboutMeQuestion.answer)) {
                    bioDetails.add(new Pair<>(aboutMeQuestion.question.trim(), aboutMeQuestion.answer.trim()));
                }
            }
        }

        return bioDetails;
    }

    public CareTeamBio(ProviderDetail item) {
        super(item);
        this.aboutMeStatement = item.getAboutMeStatement();
        this.roleDescription = item.getRoleDescription();
        this.aboutMeQuestions = item.getAboutMeQuestions();
    }
}
