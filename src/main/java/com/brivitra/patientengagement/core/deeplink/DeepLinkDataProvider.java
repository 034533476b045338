/*
 * Serializable contract that hands a DeepLink's data to a callback and returns modified DeepLinks.
 */
package com.brivitra.patientengagement.core.deeplink;

import java.io.Serializable;

import kotlin.jvm.functions.Function1;

public interface DeepLinkDataProvider extends Serializable {

    void getData(DeepLink deeplink, Function1 dataProcessor);

    DeepLink modify(DeepLink dl);
}
