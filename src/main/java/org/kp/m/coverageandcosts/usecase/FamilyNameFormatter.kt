/*
 * Formats a Family as first name, a space, then last name; a null part prints as "null".
 */
package org.kp.m.coverageandcosts.usecase

import org.kp.m.coverageandcosts.repository.remote.responsemodels.Family

val familyNameFormatter = { family: Family -> "${family.fName} ${family.lName}" }
