// Stand-in for the Android data binding runtime (androidx.databinding:databinding-runtime, not served here): only the members this app calls.
package androidx.databinding;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An Observable that keeps its property-changed callbacks and tells them about changes.
 * Property id 0 means "all properties".
 */
public class BaseObservable implements Observable {

    private transient CopyOnWriteArrayList<OnPropertyChangedCallback> callbacks;

    public BaseObservable() {
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (callbacks == null) {
                callbacks = new CopyOnWriteArrayList<>();
            }
        }
        callbacks.addIfAbsent(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        CopyOnWriteArrayList<OnPropertyChangedCallback> list = callbacks;
        if (list != null) {
            list.remove(callback);
        }
    }

    /** Tells every callback that all properties changed. */
    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    public void notifyPropertyChanged(int fieldId) {
        CopyOnWriteArrayList<OnPropertyChangedCallback> list = callbacks;
        if (list == null) {
            return;
        }
        for (OnPropertyChangedCallback callback : list) {
            callback.onPropertyChanged(this, fieldId);
        }
    }
}
