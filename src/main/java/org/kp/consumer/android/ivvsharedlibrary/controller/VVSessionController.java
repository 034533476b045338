/*
 * Declares the operations of a video-visit session as Kotlin-style suspend functions. Each method
 * takes a Continuation that receives its result and returns Object. Under the coroutine
 * convention, that Object is either the value itself or a suspension marker. Implementations must
 * also be Serializable.
 */
package org.kp.consumer.android.ivvsharedlibrary.controller;

import android.app.Notification;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.kp.consumer.android.ivvsharedlibrary.model.VVResult;
import org.kp.consumer.android.ivvsharedlibrary.model.VVSession;
import org.kp.consumer.android.ivvsharedlibrary.util.VVLogLevel;

public interface VVSessionController extends Serializable {
    Object getVVBandwidth(Continuation<? super Integer> cont);

    Object sendMessage(Object message, Continuation<? super Integer> cont);
    Object userHasRequestedNewVideoVisit(Continuation<? super Unit> cont);

    Object endVV(Continuation<? super Unit> cont);

    Object setLogLevel(VVLogLevel logLevel, Continuation<? super Unit> cont);

    Object startAdhocVideoVisit(int hca, String videoToken, Notification server, Continuation<? super VVResult<VVSession, Object>> kpSession);
    /**
     * In its signature this differs from startAdhocVideoVisit only by the isGuestFlow flag. Both
     * deliver a VVResult parameterized with VVSession and Object through kpSession.
     */
    Object startVV(int hca, String videoToken, boolean isGuestFlow, Notification server, Continuation<? super VVResult<VVSession, Object>> kpSession);
}
