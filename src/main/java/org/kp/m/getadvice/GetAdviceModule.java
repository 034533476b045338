/*
 * Feature module that caches the latest advice content in a lazily created shared instance, with
 * separate slots for the by-phone flow and the default flow. Callers store and read a response
 * using the same isFromPhone flag to choose the slot. cleanupCache runs the base class cleanup and
 * then empties both slots.
 */
package org.kp.m.getadvice;

import android.content.Context;

import java.util.List;

import org.kp.m.commons.BaseFeatureModule;
import org.kp.m.getadvice.data.model.GetAdviceContentResponse;

public class GetAdviceModule extends BaseFeatureModule {

    public static GetAdviceModule instance = null;
    public GetAdviceContentResponse contentResponse;
    public GetAdviceContentResponse phoneContentResponse;

    /**
     * Synchronized so concurrent first calls share one instance.
     */
    public static synchronized GetAdviceModule getInstance() {
        if (instance == null) {
            instance = new GetAdviceModule();
        }
        return instance;
    }

    public GetAdviceModule() {
        super();
    }

    public Class<?> getLaunchActivity() {
        return GetAdviceActivity.class;
    }

    @Override
    public String[] getTableNames() {
        return null;
    }

    @Override
    public String[] getViewNames() {
        return null;
    }

    @Override
    public String getModuleName() {
        return "Get Advice";
    }

    @Override
    public List<String> getCreateTableScripts() {
        return null;
    }

    public void setGetAdviceContentResponse(GetAdviceContentResponse getAdviceContentResponse, boolean isFromPhone) {
        // Writing one slot never touches the other; e.g. storing with isFromPhone true leaves
        // contentResponse as it was.
        if (isFromPhone)
            phoneContentResponse = getAdviceContentResponse;
        else
            contentResponse = getAdviceContentResponse;
    }

    public GetAdviceContentResponse getContentResponse(boolean isFromPhone) {
        // Returns null until the matching slot has been set, and again after
        // clearContentResponses.
        if (isFromPhone)
            return phoneContentResponse;
        else
            return contentResponse;
    }

    @Override
    public void cleanupCache(Context clean) {
        super.cleanupCache(clean);
        clearContentResponses();
    }

    public final void clearContentResponses() {
        contentResponse = null;
        phoneContentResponse = null;
    }
}
