/*
 * Shows a table whose background switches between the style's wait and ready drawables. set()
 * changes the background only when the ready flag actually changes, so repeated calls with the
 * same value do nothing.
 */
package beltabex.y.belkanet.views;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class BidState extends Table {

	private BidStateStyle style;
	private boolean mReady = false;

	public BidState(Skin skin, String styleName) {
		// Looks up the named style in the skin first; setSkin runs only after that style has been
		// applied.
		this (skin.get(styleName, BidStateStyle.class));
		setSkin(skin);
	}

	public BidStateStyle getStyle() {
		return style;
	}

	public void set(final boolean ready) {
		if (mReady != ready) {

			mReady = ready;

			if (ready) {
				setBackground(style.ready);
			} else {
				setBackground(style.wait);
			}
		}
	}

	public void setStyle(BidStateStyle style) {
		if (style == null) {
			throw new IllegalArgumentException("style cannot be null.");
		}
		this.style = style;

		// Every new style starts on the wait drawable, whatever the current ready flag is.
		setBackground(style.wait);
	}

	public BidState(BidStateStyle style) {
		setStyle(style);
		// Sizes the table to its preferred size once the wait background is in place.
		setSize(getPrefWidth(), getPrefHeight());
	}

	/**
	 * The backgrounds shown while waiting and when ready, see {@link BidState}.
	 */
	public static class BidStateStyle {
		public Drawable wait;
		public Drawable ready;

		public BidStateStyle() {
		}

		public BidStateStyle(Drawable wait, Drawable ready) {
			this.wait = wait;
			this.ready = ready;
		}

		public BidStateStyle(BidStateStyle style) {
			this.wait = style.wait;
			this.ready = style.ready;
		}
	}
}
