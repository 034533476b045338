package org.kp.m.network;

import org.kp.m.network.converter.ResponseConverter;

public interface ConvertibleRequest extends NetworkRequest2 {
    ResponseConverter getConverter();

    abstract class ConvertibleRequestDefaults {
        public static boolean processGuidValidation(ConvertibleRequest convertibleRequest) {
            return NetworkRequest2.NetworkRequestDefaults.processGuidValidation(convertibleRequest);
        }
    }
}
