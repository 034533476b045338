package androidx.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Stand-in for androidx.work:work-rxjava2's RxWorker (not served at a version that fits
 * work-runtime 2.8): a worker whose work is the Single that createWork returns. The Single is
 * subscribed on getBackgroundScheduler() when the work starts, its value completes the work, an
 * error fails it, and stopping the work disposes the subscription.
 */
public abstract class RxWorker extends ListenableWorker {

  private Disposable disposable;

  public RxWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
    super(appContext, workerParams);
  }

  @NonNull
  public abstract Single<Result> createWork();

  @NonNull
  protected Scheduler getBackgroundScheduler() {
    return Schedulers.from(getBackgroundExecutor());
  }

  @NonNull
  @Override
  public ListenableFuture<Result> startWork() {
    final SettableFuture<Result> future = SettableFuture.create();
    disposable = createWork()
        .subscribeOn(getBackgroundScheduler())
        .subscribe(future::set, future::setException);
    return future;
  }

  @Override
  public void onStopped() {
    super.onStopped();
    Disposable d = disposable;
    if (d != null) {
      d.dispose();
    }
  }
}
