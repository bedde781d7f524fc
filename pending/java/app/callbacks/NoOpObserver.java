package app.callbacks;

/**
 * Stateless, so the one shared INSTANCE serves any type parameter.
 */
public final class NoOpObserver<T> implements r.p.q_2 {
    public static final NoOpObserver INSTANCE = new NoOpObserver<>();

    @Override
    public void a(Object o) {
        // The updated list is ignored
    }
}
