/*
 * Callback with hooks for an RxJava Disposable, a success value, an error and completion.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface ResultCallback5<T> {
    void onComplete();

    void onError(Throwable th);

    void onResponse(Disposable disposable);

    void onSuccess(T t);
}
