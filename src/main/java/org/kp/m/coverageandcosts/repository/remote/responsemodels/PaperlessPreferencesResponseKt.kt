/*
 * Validity check for the paperless preferences response.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

/**
 * Returns false when preferencesResponse is null; otherwise it returns the result of
 * isValidResponse().
 */
fun GetPaperlessPreferencesResponse.getPaperlessPreferencesResponseIsValid() =
    preferencesResponse?.isValidResponse() ?: false
