/*
 * Declares logging calls named by level, whose overloads add a throwable or another value to the
 * tag and message. It also has a lifecycle call that takes a view class name and a method name.
 * deviceLogEmitter hands out the messages as an RxJava Observable of DeviceLogModel.
 */
package org.kp.mdk.log

import io.reactivex.Observable

/**
 * Device log: messages by level and tag, published to subscribers of deviceLogEmitter.
 */
interface KaiserDeviceLog {
    fun d(tag: String, message: String?)

    fun d(tag: String, message: String?, throwable: Throwable?)

    fun d(tag: String, message: String?, flag: Boolean)

    /**
     * Same name as the message overloads, but the second argument is a URL and the third a
     * nullable Long timestamp.
     */
    fun d(tag: String, url: String?, timestamp: Long?)

    fun e(tag: String, message: String?)

    fun e(tag: String, message: String?, throwable: Throwable?)

    fun i(tag: String, message: String?)

    fun i(tag: String, message: String?, throwable: Throwable?)

    fun logLifeCycle(viewClassName: String, method: String)

    fun v(tag: String, message: String?)

    fun v(tag: String, message: String?, throwable: Throwable?)

    fun w(tag: String, throwable: Throwable?)

    fun w(tag: String, message: String?)

    fun w(tag: String, message: String?, throwable: Throwable?)

    /**
     * Subscribers get DeviceLogModel items from this Observable.
     */
    fun deviceLogEmitter(): Observable<DeviceLogModel>
}
