/*
 * Callback interface with a single no-argument refresh notification, which implementers define.
 */
package app.download;

public interface DataRefreshListener {
    void onRefresh();
}
