/*
 * Converts a JSON array of surgeon objects into a list through Gson.
 */
package org.kp.m.appts.base.ncal.converter

import com.google.gson.Gson

class SurgeonParser {
    companion object {
    }

    /**
     * A new Gson instance is built on each call; malformed JSON makes Gson throw, and that is not
     * caught here.
     */
    fun parseSurgeonList(json: String): List<Surgeon> {
        val gson = Gson()
        val surgeonList: Array<Surgeon> = gson.fromJson(json, Array<Surgeon>::class.java)
        return surgeonList.toList()
    }
}
