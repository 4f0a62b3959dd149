// Stand-in for the Android data binding runtime (androidx.databinding:databinding-runtime, not served here): only the members this app calls.
package androidx.databinding;

import java.io.Serializable;

/**
 * An int holder whose callbacks are told when set() stores a different value.
 */
public class ObservableInt extends BaseObservable implements Serializable {

    private int value;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        this.value = value;
    }

    public int get() {
        return value;
    }

    public void set(int value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
