/*
 * Valid only when body and version both pass isNotKpBlank.
 */
package org.kp.m.commons.termsandconditions.repository.remote.responsemodels

import org.kp.m.domain.isNotKpBlank

fun TermsAndConditions.isValidResponse() =
    body.isNotKpBlank() && version.isNotKpBlank()
