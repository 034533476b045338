/*
 * Parses reviewCount: "12" yields 12, while null, "abc" or "0" all yield null.
 */
package org.kp.m.finddoctor.model.ratings

fun ProviderRollup.getFormattedReviewCount(): Int? =
    reviewCount?.toIntOrNull().takeIf { it != 0 }
