/*
 * Shared LiveData observer singleton that receives each value and ignores it.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

public final class NoOpObserver<T> implements Observer {
    public static final NoOpObserver INSTANCE = new NoOpObserver<>();

    @Override
    public void onChanged(Object o) {
        // The updated list is ignored
    }
}
