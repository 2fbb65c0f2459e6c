/*
 * Adds load, progress, failure and completion callbacks to BasicListener's begin, end and abort
 * events.
 */
package listeners;

public interface LoadListener extends BasicListener
{
    void onLoad();

    void onProgress();

    void onFailure(Exception ex);

    void onComplete();
}
