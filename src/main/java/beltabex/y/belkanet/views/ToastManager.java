/*
 * Shows texts one at a time in a single toast button and queues any that arrive while one is on
 * screen. Each toast fades in, stays 3 seconds and fades out; then the finished text is dropped
 * and the next one is shown. getToast hands out the button for the caller to place on a stage.
 */
package beltabex.y.belkanet.views;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import app.util.WidgetFactory;

import java.util.ArrayList;
import java.util.List;

public class ToastManager {

    private final TextButton mToast;
    private final List<String> mQueue;
    private boolean mProcess;

    private final float mScreenWidth;

    private final Runnable mPostShowToast = new Runnable() {
        @Override
        public void run() {
            mToast.setVisible(false);
            handleQueue(true);
        }
    };

    public ToastManager(Skin skin, float width) {
        mScreenWidth = width;
        mToast = WidgetFactory.createToastButton(skin);
        mToast.setVisible(false);
        mQueue = new ArrayList<>();
    }

    /**
     * clear is true only after a toast ends: the head of the queue, which stays there while it is
     * shown, is removed first.
     */
    private void handleQueue(boolean clear) {
        if(clear && mQueue.size() > 0) mQueue.remove(0);
        if(clear || !mProcess) {
            if (mQueue.size() > 0) {
                mProcess = true;
                show(mQueue.get(0));
            } else {
                mProcess = false;
            }
        }
    }

    private void show(String text) {
        mToast.setVisible(true);
        mToast.setText(text);
        mToast.setSize(mToast.getPrefWidth()+50f, 150f);
        // Example: on a screen 800 wide, a preferred text width of 300 gives a toast 350 wide at x
        // 225 and y 150.
        mToast.setPosition(mScreenWidth / 2f - mToast.getWidth() / 2f, mToast.getHeight());
        mToast.addAction(Actions.sequence(Actions.alpha(0f), Actions.fadeIn(0.2f), Actions.delay(3f),
                Actions.fadeOut(0.2f), Actions.run(mPostShowToast)));
    }


    public TextButton getToast() {
        return mToast;
    }

    /**
     * Only hides the button; the running fade and the queue continue, so the next queued text
     * still appears.
     */
    public void hideToasts() {
        mToast.setVisible(false);
    }

    public void showToast(String text) {
        if(text != null && text.length() > 0) {
            mToast.toFront();
            mQueue.add(text);
            handleQueue(false);
        }
    }

}
