/*
 * Holds the room-rule bits in a BitMask that attach loads from the net layer's saved rules.
 * applySettings replaces the bits and saves them. sendSettings creates the locked room once with
 * the ready flag and the bits. The sent flag blocks repeats until attach or one of the listed
 * error codes clears it.
 */
package app.login;

import app.core.MainGame;
import app.model.BitMask;
import beltabex.y.belkanet.net.models.LockedJoinMessage;

public class RoomSettingsPresenter extends BasePresenter {
	private final RoomSettingsView view;
	private final BitMask settings;
	/**
	 * ready is passed as the first argument to createLocked; sent keeps sendSettings to one call.
	 */
	private boolean ready, sent;

	public RoomSettingsPresenter(MainGame game, RoomSettingsView listener) {
		super(game, listener);
		this.view = listener;
		this.settings = new BitMask();
		this.ready = false;
	}

	@Override
	public void onLockedRejoin(LockedJoinMessage message) {
		super.onLockedRejoin(message);
		this.view.onJoinReceived(message);
	}

	@Override
	public void onErrorType(byte errorType) {
		super.onErrorType(errorType);
		// these error codes allow the settings to be sent again
		switch (errorType) {
			case 2:
			case 3:
			case 4:
			case 93:
				this.sent = false;
				break;
		}
	}

	@Override
	public void attach() {
		super.attach();
		this.settings.setBits(this.getNet().getSavedRules());
		this.ready = this.sent = false;
	}

	public boolean isReady() {
		return ready;
	}

	public BitMask getSettings() {
		return settings;
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}

	public void sendSettings() {
		// Example: two calls before any error or attach call createLocked only once.
		if (!this.sent) {
			this.sent = true;
			this.getNet().createLocked(ready, this.settings.getBits());
		}
	}

	/**
	 * Copies the mask and pushes its bits through saveRules. The sent flag is left unchanged.
	 */
	public void applySettings(BitMask mask) {
		this.settings.copyFrom(mask);
		this.getNet().saveRules(this.settings.getBits());
	}

	@Override
	public void onReset(boolean direct) {
		super.onReset(direct);
		this.view.onRoomChanged();
	}

	public interface RoomSettingsView extends PresenterListener {
		void onRoomChanged();

		void onJoinReceived(LockedJoinMessage message);
	}

}
