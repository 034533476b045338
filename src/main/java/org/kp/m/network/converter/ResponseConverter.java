/*
 * Turns a NetworkResponse into a result object; implementations may throw any exception.
 */
package org.kp.m.network.converter;

import org.kp.m.network.NetworkResponse;

public interface ResponseConverter {
    Object convert(NetworkResponse networkResponse) throws Exception;
}
