package org.kp.m.qualtrics;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.Pair;
/**
 * Entry methods for Qualtrics behavior.
 */
public interface QualtricsManager {

    /**
     * Method invokes Qualtrics interface.
     * @param interceptType intercept tye from configuration data
     * @param presentIntrcpt callback to show the survey
     */
    void initQualtricsWithInterceptType(InterceptType interceptType,
                                        List<l> properties,
                                        Function2 presentIntrcpt);

    /**
     * Method invokes Qualtrics interface.
     * @param interceptType intercept tye from configuration data
     * @param presentIntrcpt callback to show the survey
     */
    void initQualtricsWithInterceptType(InterceptType interceptType,
                                        Function2 presentIntrcpt);


    /**
     * Method invokes Qualtrics interface that checks if the eligibility conditions are met.
     * @param interceptType intercept tye from configuration data
     * @param presentIntrcpt callback to show the survey
     */
    void initQualtricsWithEvaluateInterceptType(InterceptType interceptType,
                                                Function2 presentIntrcpt);

    /**
     * Overload with a single shouldShowSurvey value.
     */
    void displayQualtricsCreative(InterceptType interceptType, Pair shouldShowSurvey);

    /**
     * Overload with a list of shouldShowSurvey values.
     */
    void displayQualtricsCreative(InterceptType interceptType, List<l> shouldShowSurvey);

    /**
     * Method sends the custom qualifying events to Qualtrics.
     * @param interceptName intercept name for event name
     * @param eventName name of the event
     */
    void sendQualifyingEvent(InterceptType interceptName, Pair eventName);

}
