/*
 * Declares one callback that receives a finished list of any element type.
 */
package org.kp.mcoe.kplocationawareness

import java.util.ArrayList

interface TestInterface {

    fun onDone(list: ArrayList<*>)
}
