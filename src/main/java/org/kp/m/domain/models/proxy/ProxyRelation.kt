package org.kp.m.domain.models.proxy

/**
 * ADULT matches by case-sensitive substring, so "Adult_Adult_X" counts. CHILD and TEEN need the
 * whole tag, in any case.
 */
enum class ProxyRelation(private val relationTag: String){
    /**
     * Represents Adult Proxy Account type.
     */
    ADULT("Adult_Adult"),

    /**
     * Represents Child Proxy Account type.
     */
    CHILD("Adult_Child"),

    /**
     * Represents Teen Proxy Account type.
     */
    TEEN("ADULT_TEEN");

    /**
     * Checks whether the provided relation name matches this relation.
     * [ProxyRelation.ADULT] matches any name containing its tag, the others compare the tag ignoring case.
     * @param relationName Relation name to check
     * @return true if the provided [relationName] matches this relation, else false.
     */
    fun isRelated(relationName : String) : Boolean =
        if (this == ADULT) relationName.contains(relationTag) else relationTag.equals(relationName, ignoreCase = true)
}
