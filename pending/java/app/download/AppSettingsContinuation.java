package app.download;

import com.mibevel.instasaver.downloadinstagramvideo.FolderPathSettings;

import w.m.d;

@w.m.j.a.e(
        c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$getAppSettings$1",
        f = "Repository.kt",
        l = {},
        m = "invokeSuspend"
)
public final class AppSettingsContinuation extends w.m.j.a.h implements w.p.b.p_2<o.a.t_2, d<? super w.k>, Object> {

    public final w.p.b.l callback;

    @Override
    public final Object d(Object scope, Object continuation) {
        d completion = (d) continuation;
        w.p.c.h.e(completion, "completion");
        AppSettingsContinuation instance = new AppSettingsContinuation(callback, completion);
        return instance.f(w.k.a);
    }

    @Override
    public final Object f(Object result) {
        b.g.b.d.a.m0(result);
        FolderPathSettings settins;
        try {
            // Reading runs outside mainScope. Only the result is handed to AppSettingsCallback.
            settins = Repository.INSTANCE.getSettingsStore().readPref("settings", FolderPathSettings.class);
        } catch (Exception e) {
            // Any read or parse failure falls back to a new FolderPathSettings, so an exception
            // never reaches the callback.
            settins = new FolderPathSettings();
        }

        AppSettingsCallback continuation = new AppSettingsCallback(settins, null);
        b.g.b.d.a.Q(Repository.mainScope, null, null, continuation, 3, null);
        return w.k.a;
    }

    public AppSettingsContinuation(w.p.b.l callback, d completion) {
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final d<w.k> a(Object value, d<?> completion) {
        w.p.c.h.e(completion, "completion");
        return (d<w.k>) (d)
                new AppSettingsContinuation(callback, completion);
    }

    @w.m.j.a.e(c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$getAppSettings$1$1", f = "Repository.kt", l = {}, m = "invokeSuspend")
    final class AppSettingsCallback extends w.m.j.a.h implements w.p.b.p_2<o.a.t_2, d<? super w.k>, Object> {

        private final FolderPathSettings settins;

        @Override
        public final Object d(Object scope, Object continuation) {
            d completion = (d) continuation;
            w.p.c.h.e(completion, "completion");
            w.k unit = w.k.a;
            b.g.b.d.a.m0(unit);
            callback.e(settins);
            return unit;
        }

        @Override
        public final Object f(Object result) {
            b.g.b.d.a.m0(result);
            callback.e(settins);
            return w.k.a;
        }

        @Override
        public final d<w.k> a(Object value, d<?> completion) {
            w.p.c.h.e(completion, "completion");
            return (d<w.k>) (d)
                    new AppSettingsCallback(settins, completion);
        }

        AppSettingsCallback(FolderPathSettings settins, d completion) {
            super(2, completion);
            this.settins = settins;
        }
    }
}
