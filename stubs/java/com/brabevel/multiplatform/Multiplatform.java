package com.brabevel.multiplatform;

import android.util.Log;

import com.brabevel.core.util.CppSharedPtr;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in for the native library "multiplatform" (not served): the positioning core of the indoor
 * SDK. The SDK's classes load it through {@link #loadLibrary(String)} in their static
 * initialisers (loading stays mandatory: another library name fails with UnsatisfiedLinkError) and
 * each of their former JNI methods calls {@link #call(String, Object[])} with its class and method
 * name. The calls are answered by {@link Engine} from built-in site data (one site, one building,
 * two levels, points of interest) with routes computed from that data; a call the stand-in does not
 * answer fails with UnsatisfiedLinkError, as a missing JNI symbol would.
 */
public final class Multiplatform {
    private static final String LIBRARY = "multiplatform";
    private static volatile boolean loaded;
    private static final Map<String, Function<Object[], Object>> HANDLERS = new HashMap<>();

    private Multiplatform() {
    }

    /**
     * Loads the stand-in library. Only "multiplatform" exists.
     */
    public static synchronized void loadLibrary(String name) {
        if (!LIBRARY.equals(name)) {
            throw new UnsatisfiedLinkError("no " + name + " in the multiplatform stand-in");
        }
        if (!loaded) {
            Engine.register(HANDLERS);
            loaded = true;
        }
    }

    /**
     * Runs the former native method "Class.method" with its arguments.
     */
    public static Object call(String method, Object[] args) {
        if (!loaded) {
            throw new UnsatisfiedLinkError("multiplatform is not loaded (" + method + ")");
        }
        Function<Object[], Object> handler = HANDLERS.get(method);
        if (handler == null) {
            int dot = method.indexOf('.');
            String name = dot >= 0 ? method.substring(dot + 1) : method;
            handler = HANDLERS.get("*." + name);
        }
        if (handler == null) {
            throw new UnsatisfiedLinkError("multiplatform stand-in has no " + method);
        }
        return handler.apply(args);
    }

    static void log(String message) {
        Log.d("multiplatform", message);
    }

    static CppSharedPtr ptr(Object object) {
        return Handles.of(object);
    }
}
