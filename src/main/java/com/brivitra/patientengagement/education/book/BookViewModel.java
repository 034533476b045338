/*
 * Holds one book LiveData per view model and fills it from a single education-details request,
 * made either for an encounter or for a patient. The first call to either load method creates the
 * LiveData and starts the fetch. Later calls to either method return that same LiveData without a
 * new request. A successful response posts its book into the LiveData; a failed request goes to
 * the registered error callback, if there is one.
 */
package com.brivitra.patientengagement.education.book;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brivitra.patientengagement.core.session.Encounter;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.education.EducationRequestFactories;
import com.brivitra.patientengagement.education.models.EducationContent;

public class BookViewModel  extends ViewModel {
    /**
     * Created lazily by the first load call and shared by both load paths, so whichever load
     * method runs first decides where the book comes from.
     */
    private MutableLiveData bookLiveData;
    public interface ErrorCallback{
        void onError(WebServiceException e);
    };
    /**
     * Read only when an error arrives, so a callback set after loading has started still receives
     * later errors; while it is null, errors are dropped.
     */
    private ErrorCallback errorCallback;

    public void setErrorCallback(ErrorCallback callback){
        this.errorCallback = callback;
    }
    /**
     * The title and context are used only on the first call; after that the existing LiveData is
     * returned unchanged, even for a different title.
     */
    public MutableLiveData loadBookForEncounter(String titleIdentifier, final EncounterContext encounterContext) {
        if (bookLiveData == null) {
            bookLiveData = new MutableLiveData();
            fetchBookForEncounter(titleIdentifier, encounterContext);
        }
        return bookLiveData;
    }

    public MutableLiveData loadBookForPatient(String titleIdentifier, final PatientContext patientContext) {
        if (bookLiveData == null) {
            bookLiveData = new MutableLiveData();
            fetchBookForPatient(titleIdentifier, patientContext);
        }
        return bookLiveData;
    }
    private void fetchBookForEncounter(String titleIdentifier, final EncounterContext encounterContext){
        Encounter encounter = encounterContext.getEncounter();
        // Without an encounter no request is made: the LiveData never receives a value and the
        // error callback is not called.
        if (encounter == null) {
            return;
        }

        EducationRequestFactories.getInstance()
                .buildEducationDetailsRequest(titleIdentifier, encounterContext, encounter.getIdentifier(), encounter.getUniversalIdentifier())
                .setCompleteListener(new CompleteListener<EducationContent>() {
                    @Override
                    public void onWebServiceComplete(EducationContent response) {
                        // postValue may be called from any thread and delivers the value on the
                        // main thread, so observers are updated on the UI thread whichever thread
                        // completes the request.
                        bookLiveData.postValue(response.getBook());
                    }
                })
                .setErrorListener(new ErrorListener() {
                    @Override
                    public void onWebServiceError(WebServiceException ex) {
                        if(errorCallback != null){
                            errorCallback.onError(ex);
                        }
                    }
                })
                .run();

    }
    private void fetchBookForPatient(String titleIdentifier, final PatientContext patientContext){
        EducationRequestFactories.getInstance()
                .buildPatientEducationDetailsRequest(titleIdentifier, patientContext)
                .setCompleteListener(new CompleteListener<EducationContent>() {
                    @Override
                    public void onWebServiceComplete(EducationContent response) {
                        bookLiveData.postValue(response.getBook());
                    }
                })
                .setErrorListener(new ErrorListener() {
                    @Override
                    public void onWebServiceError(WebServiceException ex) {
                        if(errorCallback != null){
                            errorCallback.onError(ex);
                        }
                    }
                })
                .run();

    }
}
