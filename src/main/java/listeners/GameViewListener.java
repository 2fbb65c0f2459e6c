package listeners;

import callbacks.CallbackBase;
import callbacks.CallbackUtils;
import ui.GameView;
import ui.GameViewHelpers;
import ui.ViewData;

/**
 * Combines the view, callback, load and basic listener roles and adds onFinish and onReset.
 */
public interface GameViewListener extends GameView, CallbackBase, LoadListener, BasicListener
{
    /**
     * Shared holder. Use DEFAULTS.getNoOp() to get the default implementation.
     */
    GameViewListener.ListenerHolder DEFAULTS = GameViewListener.ListenerHolder.INSTANCE;

    void onFinish();

    void onReset();

    final class ListenerHolder
    {
        static final GameViewListener.ListenerHolder INSTANCE = new GameViewListener.ListenerHolder();
        /**
         * Default listener with no fields of its own. Each callback passes itself to a static
         * helper. onReset and onFinish are empty.
         */
        private static final GameViewListener NO_OP = new GameViewListener()
        {
            @Override
            public void onProgress()
            {
                AppHost.onProgress(this);
            }

            @Override
            public void onStarted()
            {
                CallbackUtils.onStarted(this);
            }

            @Override
            public void onFailure(Exception e)
            {
                AppHost.onFailure(this, e);
            }

            @Override
            public void onLoad()
            {
                AppHost.onLoad(this);
            }

            @Override
            public void onHidden()
            {
                CallbackUtils.onHidden(this);
            }

            @Override
            public void showError()
            {
                GameViewHelpers.showError(this);
            }

            @Override
            public void onUpdated()
            {
                CallbackUtils.onUpdated(this);
            }

            @Override
            public void onCreated()
            {
                CallbackUtils.onCreated(this);
            }

            @Override
            public void onResumed()
            {
                CallbackUtils.onResumed(this);
            }

            @Override
            public void showLoading()
            {
                GameViewHelpers.showLoading(this);
            }

            @Override
            public void onComplete()
            {
                AppHost.onComplete(this);
            }

            @Override
            public void onDestroyed()
            {
                CallbackUtils.onDestroyed(this);
            }

            @Override
            public void onBegin()
            {
                ListenerHelpers.notifyCancelled(this);
            }

            @Override
            public void bind(ViewData.Item item)
            {
                GameViewHelpers.bind(this, item);
            }

            @Override
            public void refresh()
            {
                GameViewHelpers.refresh(this);
            }

            @Override
            public void onEnd()
            {
                ListenerHelpers.notifyFinished(this);
            }

            @Override
            public void onShown()
            {
                CallbackUtils.onShown(this);
            }

            @Override
            public void onStopped()
            {
                CallbackUtils.onStopped(this);
            }

            @Override
            public void onPaused()
            {
                CallbackUtils.onPaused(this);
            }

            @Override
            public void hideLoading()
            {
                GameViewHelpers.hideLoading(this);
            }

            @Override
            public void onAbort()
            {
                ListenerHelpers.notifyStarted(this);
            }

            // Empty: no helper is called and nothing is reported.
            @Override
            public void onReset()
            {
            }

            @Override
            public void onFinish()
            {
            }

            @Override
            public void dismiss()
            {
                GameViewHelpers.dismiss(this);
            }
        };

        /**
         * Private constructor, so INSTANCE is the only holder.
         */
        private ListenerHolder()
        {
        }

        /**
         * Returns the same shared instance on every call.
         */
        public final GameViewListener getNoOp()
        {
            return NO_OP;
        }
    }
}
