/*
 * Shows incoming chat messages one at a time as speech bubbles anchored to an edge or corner of
 * the screen. The head of mQueue is the bubble on screen. Each bubble fades in, stays 3 seconds
 * and fades out, and then mPostShowDialog drops it and shows the next. mProcess tells handleQueue
 * whether a bubble is running, so new arrivals wait instead of interrupting.
 */
package beltabex.y.belkanet.views;

import app.model.ChatMessage;

import app.screens.BaseScreen;

import app.util.WidgetFactory;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import java.util.ArrayList;
import java.util.List;

public class ChatDialogLayout extends LayoutBase {

	private final TextButton mTop;
	private final TextButton mTopLeft;
	private final TextButton mTopRight;
	private final TextButton mBottomLeft;
	private final TextButton mBottomRight;

	private final List<ChatMessage> mQueue;
	private boolean mProcess;
	private boolean mDialogsOff;
	/**
	 * Runs when a bubble's fade-out ends. It clears the three top panels and passes true to mark
	 * the head message as finished.
	 */
	private final Runnable mPostShowDialog = new Runnable() {
		@Override
		public void run() {
			mTopLeft.addAction(Actions.alpha(0f));
			mTop.addAction(Actions.alpha(0f));
			mTopRight.addAction(Actions.alpha(0f));

			handleQueue(true);
		}
	};

	public ChatDialogLayout(BaseScreen screen) {
		super(screen);

		mTop = WidgetFactory.createDialogFrontPanel(screen.getSkin());
		mTopLeft = WidgetFactory.createDialogLeftPanel(screen.getSkin());
		mTopRight = WidgetFactory.createDialogRightPanel(screen.getSkin());

		mBottomLeft = WidgetFactory.createDialogLeftPanel(screen.getSkin());
		mBottomRight = WidgetFactory.createDialogRightPanel(screen.getSkin());

		addActor(mTop);
		addActor(mTopLeft);
		addActor(mTopRight);

		addActor(mBottomLeft);
		addActor(mBottomRight);

		// All five panels start fully transparent; each message fades in only its own panel.
		mTop.addAction(Actions.alpha(0));
		mTopLeft.addAction(Actions.alpha(0));
		mTopRight.addAction(Actions.alpha(0));

		mBottomLeft.addAction(Actions.alpha(0));
		mBottomRight.addAction(Actions.alpha(0));

		mQueue = new ArrayList<>();
	}

	/**
	 * True means the head message has finished: it is removed and the next starts at once. False
	 * comes from a new arrival, which starts only if no bubble is running. Example: A is showing
	 * and B arrives, so B waits. When A ends, B shows. After B the queue is empty and mProcess
	 * turns false.
	 */
	private void handleQueue(final boolean visibleFinish) {
		if (visibleFinish && mQueue.size() > 0) {
			mQueue.remove(0);
		}

		if (visibleFinish || !mProcess) {

			if (mQueue.size() > 0) {
				mProcess = true;

				showDialog(mQueue.get(0));

			} else {
				mProcess = false;
			}
		}
	}

	private void showDialog(final ChatMessage message) {
		// Height is a 60 base plus 60 per line, so a 2-line message is 180 high. Width is the
		// text's preferred width plus 20.
		int height = 60 + (message.getLineCount() * 60);

		switch (message.getAnchor()) {
			case BOTTOM_LEFT:

				mBottomLeft.setText(message.getText());
				mBottomLeft.setSize(mBottomLeft.getPrefWidth() + 20, height);
				// Bottom bubbles sit 240 up from the bottom edge. The right one is shifted left by
				// its own width so that it ends at the screen edge.
				mBottomLeft.setPosition(0, 240f);

				mBottomLeft.addAction(Actions.sequence(
						Actions.alpha(0),
						Actions.fadeIn(0.2f),
						Actions.delay(3f),
						Actions.fadeOut(0.2f),
						Actions.run(mPostShowDialog)
				));

				break;

			case BOTTOM_RIGHT:

				mBottomRight.setText(message.getText());
				mBottomRight.setSize(mBottomRight.getPrefWidth() + 20, height);
				mBottomRight.setPosition(screenWidth - mBottomRight.getWidth(), 240f);

				mBottomRight.addAction(Actions.sequence(
						Actions.alpha(0),
						Actions.fadeIn(0.2f),
						Actions.delay(3f),
						Actions.fadeOut(0.2f),
						Actions.run(mPostShowDialog)
				));

				break;

			case TOP:

				mTop.setText(message.getText());
				mTop.setSize(mTop.getPrefWidth() + 20, height);
				// Centred horizontally and flush with the top edge.
				mTop.setPosition(screenWidth / 2f - mTop.getWidth() / 2, screenHeight - mTop.getHeight());

				mTop.addAction(Actions.sequence(
						Actions.alpha(0),
						Actions.fadeIn(0.2f),
						Actions.delay(3f),
						Actions.fadeOut(0.2f),
						Actions.run(mPostShowDialog)
				));

				break;

			case TOP_LEFT:

				mTopLeft.setText(message.getText());
				mTopLeft.setSize(mTopLeft.getPrefWidth() + 20, height);
				mTopLeft.setPosition(0, screenHeight - mTopLeft.getHeight());

				mTopLeft.addAction(Actions.sequence(
						Actions.alpha(0),
						Actions.fadeIn(0.2f),
						Actions.delay(3f),
						Actions.fadeOut(0.2f),
						Actions.run(mPostShowDialog)
				));

				break;

			case TOP_RIGHT:

				mTopRight.setText(message.getText());
				mTopRight.setSize(mTopRight.getPrefWidth() + 20, height);
				mTopRight.setPosition(screenWidth - mTopRight.getWidth(), screenHeight - mTopRight.getHeight());

				mTopRight.addAction(Actions.sequence(
						Actions.alpha(0),
						Actions.fadeIn(0.2f),
						Actions.delay(3f),
						Actions.fadeOut(0.2f),
						Actions.run(mPostShowDialog)
				));

				break;

			default:
		}
	}

	public void onChatMessage(final ChatMessage message) {

		// Dropped messages (dialogs off, null, invalid or own) are not kept for later.
		if (mDialogsOff) {
			return;
		}

		if (message == null) {
			return;
		}

		if (!message.isValid()) {
			return;
		}

		// Messages with isOwn() true never get a bubble here. The chat list shows them
		// right-aligned.
		if (message.isOwn()) {
			return;
		}

		mQueue.add(message);

		handleQueue(false);
	}

	/**
	 * Only gates new arrivals; messages already in the queue still show.
	 */
	public void setDialogsOff(boolean dialogsOff) {
		mDialogsOff = dialogsOff;
	}
}
