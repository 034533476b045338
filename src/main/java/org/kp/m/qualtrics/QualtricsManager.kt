/*
 * Sets out how intercepts of a given InterceptType are started and how their creatives are shown.
 * Both init variants take an optional callback of a Boolean and a String, and the display and
 * qualifying calls take events as key-value string pairs.
 */
package org.kp.m.qualtrics

interface QualtricsManager {

    /**
     * This overload also passes key-value custom properties, which the shorter overload has no way
     * to supply.
     */
    fun initQualtricsWithInterceptType(
        interceptType: InterceptType,
        customProperties: List<Pair<String, String>>,
        function: ((Boolean, String) -> Unit)?
    )

    fun initQualtricsWithInterceptType(interceptType: InterceptType, function: ((Boolean, String) -> Unit)?)

    fun initQualtricsWithEvaluateInterceptType(interceptType: InterceptType, function: ((Boolean, String) -> Unit)?)

    fun displayQualtricsCreative(interceptType: InterceptType, event: Pair<String, String>)

    /**
     * Takes several events at once, where the overload above takes a single pair.
     */
    fun displayQualtricsCreative(interceptType: InterceptType, events: MutableList<Pair<String, String>>)

    fun sendQualifyingEvent(interceptType: InterceptType, event: Pair<String, String>)
}
