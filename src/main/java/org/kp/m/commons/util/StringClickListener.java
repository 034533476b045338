/*
 * Callback that receives the string tag of the clicked item.
 */
package org.kp.m.commons.util;

public interface StringClickListener {
    void onClick(String tag);
}
