package app.callbacks;

/**
 * Coroutine body that runs one no-argument callback. It holds no state beyond the callback, so
 * every copy runs the same action.
 */
@w.m.j.a.e(c = "com.mibevel.instasaver.downloadinstagramvideo.Activities.SettingsActivity$runInAWorker$1", f = "SettingsActivity.kt", l = {}, m = "invokeSuspend")
public final class RunInWorkerContinuation extends w.m.j.a.h implements w.p.b.p_2<o.a.t_2, w.m.d<? super w.k>, Object> {
    public final w.p.b.a callback;

    public RunInWorkerContinuation(w.p.b.a callback, w.m.d completion) {
        super(2, completion);
        this.callback = callback;
    }

    // runs the callback directly, without creating a new continuation
    @Override
    public final Object d(Object scope, Object continuation) {
        w.m.d completion = (w.m.d) continuation;
        w.p.c.h.e(completion, "completion");
        w.p.b.a action = this.callback;
        completion.getContext();
        w.k unit = w.k.a;
        b.g.b.d.a.m0(unit);
        action.a();
        return unit;
    }

    @Override
    public final w.m.d<w.k> a(Object obj, w.m.d<?> completion) {
        w.p.c.h.e(completion, "completion");
        return (w.m.d<w.k>) (w.m.d) new RunInWorkerContinuation(this.callback, completion);
    }

    @Override
    public final Object f(Object obj) {
        b.g.b.d.a.m0(obj);
        this.callback.a();
        return w.k.a;
    }
}
