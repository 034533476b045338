package org.kp.m.dmc.memberidcard.repository.remote.responsemodels

// A null or blank relId selects the card whose account details carry no relationship ID.
fun getMembershipCardByRelId(
    membershipCardList: List<MembershipCardData>?,
    relId: String?,
): MembershipCardData? =
    membershipCardList?.firstOrNull { membershipCardData ->
        membershipCardData.membershipAccountDetails?.relationshipID.let {
            // Only a null relationshipID matches here; a blank one does not.
            if (relId.isNullOrBlank()) {
                it == null
            } else {
                // Exact, case-sensitive match. With duplicate IDs, the first card wins.
                it == relId
            }
        }
    }
