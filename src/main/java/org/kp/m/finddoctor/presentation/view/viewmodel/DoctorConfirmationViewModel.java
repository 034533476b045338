/*
 * Holds what a doctor confirmation screen shows: a title, the doctor's image, name, address and
 * specialty, up to three disclaimers, the member name and a styled contact block. Subclasses fill
 * it in their constructors through the setters. Views read it through the getters or straight from
 * the public fields. getHeader combines the title and the member name, so both need to be set
 * before it is read.
 */
package org.kp.m.finddoctor.presentation.view.viewmodel;

import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;

/*
 * Provides view components with needed data, formatted and readily available.
 */
public abstract class DoctorConfirmationViewModel {

    public String title;
    public Bitmap doctorImage;
    public String doctorSpecialtyLabel;
    public String doctorName;
    public String doctorAddress;
    public String disclaimer1;
    public String disclaimer2;
    public String disclaimer3;
    public String memberName;
    /**
     * Kept as a SpannableStringBuilder rather than a String, so any spans set on it reach the
     * view; it is written by setSpannableContentBlock, whose name differs.
     */
    public SpannableStringBuilder spannableContactBlock;


    public String getTitle() {
        return title;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorAddress() {
        return doctorAddress;
    }

    public String getDoctorSpecialtyLabel() {
        return doctorSpecialtyLabel;
    }

    public Bitmap getDoctorImage() {
        return doctorImage;
    }

    public String getDisclaimer1() {
        return disclaimer1;
    }

    public String getDisclaimer2() {
        return disclaimer2;
    }

    public String getDisclaimer3() {
        return disclaimer3;
    }

    public SpannableStringBuilder getSpannableContactBlock() {
        return spannableContactBlock;
    }

    /**
     * Joins the two with one space, and an unset title or memberName is concatenated as the text
     * null; for example, title "Done" with no member name gives "Done null".
     */
    public String getHeader() {
        return getTitle() + " " + memberName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setDoctorAddress(String doctorAddress) {
        this.doctorAddress = doctorAddress;
    }

    public void setDoctorImage(Bitmap doctorImage) {
        this.doctorImage = doctorImage;
    }

    public void setDoctorSpecialtyLabel(String doctorSpecialtyLabel) {
        this.doctorSpecialtyLabel = doctorSpecialtyLabel;
    }

    public void setDisclaimer1(String disclaimer1) {
        this.disclaimer1 = disclaimer1;
    }

    public void setDisclaimer2(String disclaimer2) {
        this.disclaimer2 = disclaimer2;
    }

    public void setDisclaimer3(String disclaimer3) {
        this.disclaimer3 = disclaimer3;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    /**
     * Stores the caller's builder reference itself, so later edits the caller makes to it show
     * here too.
     */
    public void setSpannableContentBlock(SpannableStringBuilder contentBlock) {
        this.spannableContactBlock = contentBlock;
    }

    public enum EmpanelmentType {
        RTE, KANA
    }
}
