// Stand-in for the Android data binding runtime (androidx.databinding:databinding-runtime, not served here): only the members this app calls.
package androidx.databinding;

import java.io.Serializable;

/**
 * A value holder whose callbacks are told when set() stores a different value.
 */
public class ObservableField<T> extends BaseObservable implements Serializable {

    private T value;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
