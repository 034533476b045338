package org.kp.m.network;

import java.lang.reflect.Type;

public interface TypedRequest extends NetworkRequest2 {
    Type getResponseType();

    abstract class TypedRequestDefaults {
        public static boolean processGuidValidation(TypedRequest typedRequest) {
            return NetworkRequest2.NetworkRequestDefaults.processGuidValidation(typedRequest);
        }
    }
}
