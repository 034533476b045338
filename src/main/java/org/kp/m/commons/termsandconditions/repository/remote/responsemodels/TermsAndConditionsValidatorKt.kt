package org.kp.m.commons.termsandconditions.repository.remote.responsemodels

import org.kp.m.domain.TextUtils2

/**
 * A response is usable only when both body and version pass TextUtils2.isNotKpBlank.
 */
fun TermsAndConditions.isValidResponse() =
    TextUtils2.isNotKpBlank(body) && TextUtils2.isNotKpBlank(version)
