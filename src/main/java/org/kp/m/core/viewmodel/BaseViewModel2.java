package org.kp.m.core.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.kp.mobile.core.DisposableViewModel;
import org.kp.mobile.core.SingleEvent;

public abstract class BaseViewModel2 extends DisposableViewModel {

  public final MutableLiveData<Object> mutableViewState = new MutableLiveData<>();
  public final MutableLiveData<SingleEvent> mutableViewEvents = new MutableLiveData<>();

  /**
   * viewState and viewEvents are the same objects as the mutable fields, only typed as LiveData,
   * so observers see every value posted through the mutable ones.
   */
  public final LiveData<Object> viewState = mutableViewState;
  public final LiveData<SingleEvent> viewEvents = mutableViewEvents;

  public final MutableLiveData<Object> getMutableViewState() {
    return mutableViewState;
  }

  public final MutableLiveData<SingleEvent> getMutableViewEvents() {
    return mutableViewEvents;
  }

  public final LiveData<Object> getViewState() {
    return viewState;
  }

  public final LiveData<SingleEvent> getViewEvents() {
    return viewEvents;
  }
}
