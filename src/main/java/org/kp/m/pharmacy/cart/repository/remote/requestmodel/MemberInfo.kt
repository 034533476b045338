package org.kp.m.pharmacy.cart.repository.remote.requestmodel

/**
 * One member of the benefit-indicator request, written from its callers: the kind of id
 * (MemberType.type: guid, relId or mrn) and the id itself, named as the reply's MemberBenefitDetails names them.
 */
data class MemberInfo(
    val idType: String,
    val idValue: String?
)
