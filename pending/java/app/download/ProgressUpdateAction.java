package app.download;

public final class ProgressUpdateAction extends w.p.c.i implements w.p.b.l<Integer, w.k> {
    public static final ProgressUpdateAction instance = new ProgressUpdateAction();

    public ProgressUpdateAction() {
        super(1);
    }

    @Override
    public Object e(Object obj) {
        int intValue = ((Number) obj).intValue();
        // Locking on DownloadByUrl.INSTANCE keeps concurrent chunk counts from losing updates to
        // downloadedBytes.
        synchronized (AppState.DownloadByUrl.INSTANCE) {
            AppState appState = AppState.instance;
            AppState.downloadedBytes += (long) intValue;
            // Example: 250 of 1000 total bytes gives 25. A zero totalLength yields Infinity or
            // NaN, which cast to Integer.MAX_VALUE or 0.
            int percent = (int) ((((double) AppState.downloadedBytes) / AppState.totalLength) * ((float) 100));
            b.g.b.d.a.Q(AppState.getMainScope(appState), null, null, new ProgressUpdateCoroutine(percent, null), 3, null);
        }
        return w.k.a;
    }
}
