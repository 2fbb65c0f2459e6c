/*
 * Label that, while started, rewrites itself once per elapsed second with the time since a given
 * moment as minutes:seconds. act does the counting each frame, start shows the label and stop
 * hides it.
 */
package beltabex.y.belkanet.views;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;

/**
 * Shows how long the current move has been waited for, as minutes and seconds since start.
 */
public class WaitMoveView extends Label {

    public static final int WIDTH = 400;
    public static final int HEIGHT = 100;

    private boolean running = false;
    private long since;
    private long shownSeconds = -1;

    public WaitMoveView(Skin skin, String styleName) {
        super("", skin, styleName);
        setAlignment(Align.center);
        setSize(WIDTH, HEIGHT);
        setVisible(false);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (!running) return;
        // Whole seconds since the start time, so since must be a System.currentTimeMillis value.
        // For example, 125000 ms elapsed gives 125 and the text "2:05".
        long seconds = (System.currentTimeMillis() - since) / 1000;
        if (seconds != shownSeconds) {
            shownSeconds = seconds;
            setText(String.format("%d:%02d", seconds / 60, seconds % 60));
        }
    }

    public void start(long since) {
        this.since = since;
        running = true;
        // Reset to -1 so the first act after a restart writes the text even if the count equals
        // the one shown before.
        shownSeconds = -1;
        setText("");
        setVisible(true);
    }

    public void stop() {
        running = false;
        setVisible(false);
    }
}
