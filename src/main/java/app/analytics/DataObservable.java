/*
 * A single shared Observable reached through getInstance(); publish calls setChanged first, since
 * notifyObservers reaches no observer unless the object is marked changed.
 */
package app.analytics;

import java.util.Observable;

public class DataObservable extends Observable {

    public static DataObservable instance;

    public static DataObservable getInstance() {
        if (null == instance) {
            instance = new DataObservable();
        }
        return instance;
    }

    public void publish(Object data) {
        setChanged();
        notifyObservers(data);
    }
}
