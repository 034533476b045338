/*
 * Defines how a raw response string becomes a typed ApiResponse, and may throw JSONException on
 * malformed input. DEFAULT points at a single shared ConverterHolder instance.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.response;

import org.json.JSONException;

public interface ResponseConverter<T extends ApiResponse> {
    ConverterHolder DEFAULT = ConverterHolder.INSTANCE;

    T convert(String responseString) throws JSONException;

    final class ConverterHolder {
        public static final ConverterHolder INSTANCE = new ConverterHolder();
    }
}
