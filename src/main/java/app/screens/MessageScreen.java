/*
 * Adapts BaseScreen to the presenter listener with empty onCode and onImageDownloaded bodies.
 */
package app.screens;

import app.core.MainGame;

import app.login.BasePresenter;

public abstract class MessageScreen extends BaseScreen implements BasePresenter.PresenterListener {

	public MessageScreen(MainGame game) {
		super(game);
	}

	@Override
	public void onCode(byte command) {
	}

	@Override
	public void onImageDownloaded(String errorText) {
	}

}
