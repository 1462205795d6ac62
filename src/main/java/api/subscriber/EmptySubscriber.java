/*
 * Provides a Subscriber that drops results, completion and errors; as a Subscriber it can still be
 * unsubscribed to stop the stream.
 */
package api.subscriber;

import com.lorlanex.android.platform.server.BaseRes;

import rx.Subscriber;

/**
 * Subscriber that ignores every event.
 */
public class EmptySubscriber<R extends BaseRes> extends Subscriber<R> {

    @Override
    public void onNext(R res) {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
