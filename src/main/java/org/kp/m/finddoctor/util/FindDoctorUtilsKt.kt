/*
 * Holds small helpers for the find-doctor screens. They size a doctor's name and specialty inside
 * a confirmation string, build a Glide image URL with an Accept header, choose a city label by
 * region and pick a specialty label key out of a string. The JvmName lets Java call them as static
 * methods on FindDoctorUtilsKt.
 */
@file:JvmName("FindDoctorUtilsKt")

package org.kp.m.finddoctor.util

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.UnderlineSpan
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import org.kp.m.finddoctor.R
import org.kp.mobile.core.R.dimen

fun createSpannableString(context: Context, nameValue: String, specialtyValue: String): SpannableString {
    val fullContent = context.resources.getString(
        R.string.find_doctor_confirmation_doctor_info,
        nameValue, specialtyValue
    )
    val spannableDoctorInfoContent = SpannableString(fullContent)
    // The whole string is underlined first. The size spans below then cover only the name and the
    // specialty within it.
    spannableDoctorInfoContent.setSpan(UnderlineSpan(), 0, spannableDoctorInfoContent.length, 0)
    // Any value other than 14 uses the 16 size dimension, so the name gets text_size_16.
    spannableDoctorInfoContent.setTextSizeSpanning(context, fullContent, nameValue, 16)
    spannableDoctorInfoContent.setTextSizeSpanning(context, fullContent, specialtyValue, 14)
    return spannableDoctorInfoContent
}

fun getGlideUrl(url: String?): GlideUrl  =
    GlideUrl(url,
        LazyHeaders.Builder()
            .addHeader("Accept", "image/png").build())

/**
 * Only "HAW", in any case, gets the city/island label. A null or any other region gets the plain
 * city label.
 */
fun getLocationLabel(region: String?): Int =
    if (region.equals("HAW", ignoreCase = true))
        R.string.find_doctor_city_island_label
    else R.string.find_doctor_city_label

/**
 * The medical specialty key is checked first. A string containing both keys returns
 * "medical_specialty_label", and one containing neither returns an empty string.
 */
fun String.getSpecialityLabel(): String {
    var str: String = ""
    if (contains("medical_specialty_label", ignoreCase = true)) {
        str = "medical_specialty_label"
    } else if (contains("all_specialties_label", ignoreCase = true)) {
        str = "all_specialties_label"
    }

    return str
}

fun SpannableString.setTextSizeSpanning(context: Context, str:String, subStr:String, textSize:Int) {
    // Only the first occurrence of subStr in str is sized.
    val indexStart = str.indexOf(subStr)
    val indexEnd = indexStart + subStr.length
    val defaultFontSize = context.resources.getDimensionPixelSize(dimen.text_size_16)
    val fontSize= if(textSize==14) context.resources.getDimensionPixelSize(dimen.text_size_14) else defaultFontSize
    // SPAN_INCLUSIVE_INCLUSIVE makes text inserted at either edge of the range take the same size.
    this.setSpan(AbsoluteSizeSpan(fontSize),
        indexStart,
        indexEnd,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE)
}
