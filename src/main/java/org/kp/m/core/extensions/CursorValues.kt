/*
 * Pairs truth values with the integers a cursor stores: 1 for true, 0 for false.
 */
package org.kp.m.core.extensions

enum class CursorValues (val value: Int){
    TRUE(1),
    FALSE(0)
}
