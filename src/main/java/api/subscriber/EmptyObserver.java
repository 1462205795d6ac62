/*
 * Gives an Observer whose callbacks are all no-ops, so a response stream can be consumed while
 * results and errors are discarded.
 */
package api.subscriber;

import com.lorlanex.android.platform.server.BaseRes;

import rx.Observer;

/**
 * Observer that ignores every event.
 */
public class EmptyObserver<T extends BaseRes> implements Observer<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T response) {
    }
}
