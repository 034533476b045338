/*
 * Pairs each constant with the analytics key string it is sent as; each constant name follows the
 * same form as its key.
 */
package org.kp.m.pharmacy

enum class PharmacyOCEvents(val event: String) {
    EVENT_44("event44"),
    EVENT_216("event216"),
    EVENT_212("event212"),
    EVENT_209("event209"),
    EVENT_210("event210"),
    EVENT_682("event682"),
    EVENT_82("event82"),
    /**
     * This is the only constant that maps to an eVar key rather than an event key.
     */
    E_VAR_137("eVar137"),
    EVENT_531("event531"),
    EVENT_582("event582"),
    EVENT_579("event579"),
    EVENT_580("event580"),
    EVENT_583("event583"),
    EVENT_584("event584"),
    EVENT_624("event624"),
    EVENT_625("event625"),
    EVENT_626("event626"),
    EVENT_609("event609"),
    EVENT_610("event610"),
    EVENT_611("event611"),
    EVENT_612("event612"),
    EVENT_712("event712"),
    EVENT_724("event724"),
    EVENT_725("event725"),
    EVENT_726("event726")
}
