/*
 * A MutableLiveData that keeps weak references to each registered FeedObserver, so its owner can
 * list the current feed observers, and that tells an optional listener when it becomes active.
 * observe adds a reference after registering the observer, and removeObserver drops the matching
 * reference. removeObservers also clears references whose observers were collected.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ObserverTrackingLiveData<T> extends MutableLiveData<T> {

    /**
     * Entries may hold null once an observer is collected, so readers must check get(). Calling
     * observe twice with the same observer and owner adds two entries.
     */
    public List<WeakReference<ItemFeedViewModel.FeedObserver>> observerReferences = new ArrayList<>();

    public OnActiveListener listener;

    public ObserverTrackingLiveData(OnActiveListener listener) {
        this.listener = listener;
    }

    public List<WeakReference<ItemFeedViewModel.FeedObserver>> getObserverReferences() {
        return observerReferences;
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, observer);
        // Observers of other types are registered with LiveData but are not tracked.
        if (observer instanceof ItemFeedViewModel.FeedObserver){
            observerReferences.add(new WeakReference<>((ItemFeedViewModel.FeedObserver) observer));
        }
    }

    @Override
    public void onActive() {
        super.onActive();
        if (listener != null) {
            listener.onActive();
        }
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        super.removeObserver(observer);
        if (observer instanceof ItemFeedViewModel.FeedObserver) {
            for (WeakReference<ItemFeedViewModel.FeedObserver> referenceToObserver :
                    observerReferences) {
                // Matches by identity and removes only the first match. The break stops the loop
                // right after the list is changed, so iteration does not continue over a modified
                // list.
                if (referenceToObserver.get() == observer) {
                    observerReferences.remove(referenceToObserver);
                    break;
                }
            }
        }
    }

    @Override
    public void removeObservers(@NonNull LifecycleOwner owner) {
        super.removeObservers(owner);
        // LiveData removes each observer of this owner through removeObserver, which drops its
        // tracked reference; here only references whose observers were collected are purged.
        Iterator<WeakReference<ItemFeedViewModel.FeedObserver>> iterator =
                observerReferences.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().get() == null) {
                iterator.remove();
            }
        }
    }

    @SuppressWarnings("WeakerAccess")
    public interface OnActiveListener {
        void onActive();
    }
}
