/*
 * Shows the full-screen chat history as a scrolling table of bubbles over the screen background.
 * Back and add-message buttons in the top corners report to the listener. onChatMessage adds a
 * sender title when the anchor changes, then a bubble: own messages on the right, others on the
 * left. Half a second later it scrolls.
 */
package beltabex.y.belkanet.views;

import app.model.ChatMessage;

import app.screens.BaseScreen;

import app.util.WidgetFactory;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

public class ChatMessageLayout extends LayoutBase {

	private final Skin skin;
	private final Table scrollTable;
	private final ScrollPane scroller;
	private final ScrollerRunnable mScrollerRunnable;
	private final OnChatMessageLayoutListener mListener;

	/**
	 * Anchor of the last added message; null makes the next message start with a title.
	 */
	private ChatMessage.Anchor mLastAnchor;

	public ChatMessageLayout(BaseScreen screen, OnChatMessageLayoutListener listener) {
		super(screen);

		mListener = listener;

		skin = screen.getSkin();

		scrollTable = new Table();
		scroller = new ScrollPane(scrollTable);
		mScrollerRunnable = new ScrollerRunnable(scroller);

		Table container = new Table();
		container.setWidth(screenWidth);
		container.setHeight(screenHeight);
		container.add(scroller).fill().expand();
		container.setPosition(0, 0);
		container.setBackground(screen.getBackgroundDrawable());

		addActor(container);

		mLastAnchor = null;

		Actor backButton = WidgetFactory.backButton(screen.getSkin(), new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				mListener.onChatClose();
			}
		});

		backButton.setPosition(20, screenHeight - backButton.getHeight() - 20);
		addActor(backButton);

		Actor addButton = WidgetFactory.addMessageButton(screen.getSkin(), new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				mListener.onChatMessagePreInput();
			}
		});

		addButton.setPosition(screenWidth - addButton.getWidth() - 20, screenHeight - addButton.getHeight() - 20);
		addActor(addButton);
	}

	public void clearChat() {
		scrollTable.clearChildren();
		// The next message starts with its sender's title again.
		mLastAnchor = null;
	}

	public void onChatMessage(final ChatMessage message) {
		int align;

		// Messages with isOwn() true go on the right in the right panel. All others go on the
		// left.
		if (message.isOwn()) {
			align = Align.right;
		} else {
			align = Align.left;
		}

		// Consecutive messages with the same anchor share one title. Example: anchors TOP, TOP,
		// BOTTOM_LEFT give titles before the first and third messages only.
		if (mLastAnchor != message.getAnchor()) {
			mLastAnchor = message.getAnchor();

			Label title = WidgetFactory.createUserLabel(skin);

			title.setAlignment(align, align);
			title.setText(message.getSender());

			// Titles get 50 of extra space above them. Titles and bubbles both use 220 padding on
			// each side.
			scrollTable.add(title).expandX().align(align).padTop(50).padLeft(220).padRight(220);
			scrollTable.row();
		}

		// Same sizing as the dialog bubbles: 60 plus 60 per line, so 3 lines give 240.
		int height = 60 + (message.getLineCount() * 60);
		TextButton dialog;

		if (message.isOwn()) {
			dialog = WidgetFactory.createChatRightPanel(skin);
		} else {
			dialog = WidgetFactory.createChatLeftPanel(skin);
		}

		dialog.setText(message.getText());
		dialog.setSize(dialog.getPrefWidth() + 20, height);

		scrollTable.add(dialog).expandX().align(align).padLeft(220).padRight(220);
		scrollTable.row();

		// The runnable reads the pane's preferred height only when it runs, half a second later,
		// after the new row has been added.
		scroller.addAction(Actions.delay(0.5f, Actions.run(mScrollerRunnable)));
	}

	public void scrollUp() {
		// Uses the pane's visible height as the scroll amount; ScrollPane clamps it to the
		// scrollable range.
		scroller.setScrollY(scroller.getHeight());
	}

	/**
	 * Gets clicks from the back button (onChatClose) and the add button (onChatMessagePreInput).
	 */
	public interface OnChatMessageLayoutListener {
		void onChatMessagePreInput();
		void onChatMessageInput(String text);
		void onChatClose();
	}

	private static class ScrollerRunnable implements Runnable {
		private final ScrollPane mScroller;

		private ScrollerRunnable(ScrollPane scroller) {
			mScroller = scroller;
		}

		@Override
		public void run() {
			mScroller.setScrollY(mScroller.getPrefHeight());
		}
	}
}
