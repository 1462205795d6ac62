/*
 * Lets subclasses supply subscription logic through doSubscribe; call forwards each subscriber to
 * it unchanged whenever the Observable is subscribed.
 */
package api.subscriber;

import com.lorlanex.android.platform.server.BaseRes;

import rx.Observable;
import rx.Subscriber;

public abstract class ResponseOnSubscribe<T extends BaseRes> implements Observable.OnSubscribe<T> {

    @Override
    public void call(Subscriber<? super T> subscriber) {
        doSubscribe(subscriber);
    }

    public abstract void doSubscribe(Subscriber<? super T> subscriber);
}
