/*
 * Base for view models that publish one screen state of type VS and events of type VE, each event
 * wrapped in SingleEvent, through LiveData. Subclasses post into the mutable fields, and observers
 * read viewState and viewEvents.
 */
package org.kp.m.core.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.kp.mobile.core.DisposableViewModel;
import org.kp.mobile.core.SingleEvent;

public abstract class BaseViewModel2<VS, VE> extends DisposableViewModel {

  public final MutableLiveData<VS> mutableViewState = new MutableLiveData<>();
  public final MutableLiveData<SingleEvent<VE>> mutableViewEvents = new MutableLiveData<>();

  /**
   * Each read-only field is the same instance as its mutable counterpart, typed as LiveData only,
   * so a value posted to one is the value seen through the other.
   */
  public final LiveData<VS> viewState = mutableViewState;
  public final LiveData<SingleEvent<VE>> viewEvents = mutableViewEvents;

  public final MutableLiveData<VS> getMutableViewState() {
    return mutableViewState;
  }

  public final MutableLiveData<SingleEvent<VE>> getMutableViewEvents() {
    return mutableViewEvents;
  }

  public final LiveData<VS> getViewState() {
    return viewState;
  }

  public final LiveData<SingleEvent<VE>> getViewEvents() {
    return viewEvents;
  }
}
