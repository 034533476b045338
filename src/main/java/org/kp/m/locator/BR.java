package org.kp.m.locator;

/**
 * Binding variable ids of the locator, arrival and wayfinding layouts, numbered as in the app's other BR
 * classes; the wayfinding dialogs' variables as their bindings read them (alertDialog as dialog, content as
 * wayfindingErrorContent, data as dataModel, popup as uimodel).
 */
public class BR {
    public static final int _all = 0;
    public static final int alertDialog = 66;
    public static final int callBack = 27;
    public static final int clickHandler = 39;
    public static final int clickListener = 40;
    public static final int content = 290;
    public static final int data = 62;
    public static final int dataModel = 62;
    public static final int destinationArrivedModel = 65;
    public static final int dialog = 66;
    public static final int facilityListViewModel = 86;
    public static final int facilitySearchViewModel = 87;
    public static final int header = 109;
    public static final int itemState = 136;
    public static final int locationViewModel = 147;
    public static final int locationViewState = 148;
    public static final int locatorFacilityDetailsViewModel = 149;
    public static final int model = 168;
    public static final int navigationDirectionModel = 171;
    public static final int noResultMsg = 175;
    public static final int noResultTitle = 176;
    public static final int popup = 277;
    public static final int searchItem = 239;
    public static final int surveyUrl = 263;
    public static final int telephoneNumber = 266;
    public static final int uimodel = 277;
    public static final int viewModel = 282;
    public static final int viewState = 286;
    public static final int vm = 289;
    public static final int wayfindingErrorContent = 290;
}
