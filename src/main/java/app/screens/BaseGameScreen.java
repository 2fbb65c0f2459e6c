/*
 * Abstract base for the game's stage-based screens: it builds a scene2d Stage on a FitViewport
 * with a background, a back button, a top title, a toast area and whichever dialogs a subclass
 * turns on. Subclasses opt into dialogs by overriding the has…Dialog hooks. These hooks are called
 * from this constructor, so they run before the subclass's own field initializers. One dialogOpen
 * flag and one shared dim overlay track all dialogs. Each show method sets the flag and adds the
 * dim image and then its dialog. Each close callback clears the flag and removes the dim image and
 * its own dialog. Input passes through a multiplexer, so this screen's keyDown sees back, escape
 * and enter before the stage does.
 */
package app.screens;

import com.badlogic.gdx.graphics.OrthographicCamera;

import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import app.core.MainGame;

import app.model.BitMask;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.util.WidgetFactory;

import beltabex.y.belkanet.net.models.User;
import beltabex.y.belkanet.views.Dialog;
import beltabex.y.belkanet.views.FinishDialog;
import beltabex.y.belkanet.views.InputDialog;
import beltabex.y.belkanet.views.MmrInfoDialog;
import beltabex.y.belkanet.views.RulesDialog;
import beltabex.y.belkanet.views.SettingsDialog;
import beltabex.y.belkanet.views.ToastManager;
import beltabex.y.belkanet.views.UserDialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;

public abstract class BaseGameScreen extends MessageScreen implements
		InputDialog.OnInputDialogListener,
		UserDialog.OnUserDialogListener,
		FinishDialog.OnFinishDialogListener,
		RulesDialog.OnRulesDialogListener,
		SettingsDialog.OnSettingsDialogListener,
		MmrInfoDialog.OnMmrInfoDialogListener,
		Dialog.OnDialogListener{

	/**
	 * Seconds of frame time since the last onSecond call. render subtracts 1 instead of resetting,
	 * so the remainder carries over: for example 0.98 + 0.05 = 1.03 fires onSecond and keeps 0.03.
	 */
	private float secondTimer = 0;

	private final OrthographicCamera camera;
	private final Viewport viewport;

	private final Stage stage;
	private final Image backgroundImage;
	/**
	 * Full-stage dim overlay that is not added here. Each show method adds it just before its
	 * dialog, so it covers the rest of the screen but sits under the dialog.
	 */
	private final Image dimImage;
	private final ImageButton backButton;
	private final Label titleLabel;

	private InputDialog inputDialog;
	private UserDialog userDialog;
	private FinishDialog finishDialog;
	private RulesDialog rulesDialog;
	private SettingsDialog settingsDialog;
	private MmrInfoDialog mmrInfoDialog;
	private Dialog dialog;

	/**
	 * True while a dialog is shown. keyDown relies on it through closeOpenDialogs: the first back
	 * press closes dialogs, and only a press with nothing open reaches onBackPressed.
	 */
	private boolean dialogOpen;
	private final ToastManager toastManager;

	/**
	 * The screen is added before the stage, so key events reach keyDown here before any actor gets
	 * them.
	 */
	private final InputMultiplexer inputMultiplexer;

	BaseGameScreen(MainGame game) {
		super(game);

		this.camera = new OrthographicCamera();
		this.viewport = new FitViewport(getGame().getStageWidth(), getGame().getStageHeight(), camera);
		this.viewport.apply();
		// Centres the camera on the world so that world (0,0) maps to the bottom-left corner of
		// the viewport.
		this.camera.position.set(viewport.getWorldWidth() / 2, viewport.getWorldHeight() / 2, 0);

		this.stage = new Stage(viewport, getGame().getSpriteBatch());

		backgroundImage = new Image();
		backgroundImage.setBounds(0, 0, getGame().getStageWidth(), getGame().getStageHeight());
		// Added first, so it draws behind every actor added later.
		stage.addActor(backgroundImage);

		dimImage = new Image();
		dimImage.setBounds(0, 0, getGame().getStageWidth(), getGame().getStageHeight());

		backButton = WidgetFactory.backButton(getSkin(), new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				onBackPressed();
			}
		});
		// Pins the back button 20 units in from the top-left corner of the stage.
		backButton.setPosition(20, game.getStageHeight() - backButton.getHeight() - 20);

		if (hasBackButton()) stage.addActor(backButton);

		titleLabel = WidgetFactory.createTitleLabel(getSkin());

		Table table = new Table();
		table.top();
		table.setFillParent(true);
		// Keeps the title at the top centre, 72 units below the top edge, because the table fills
		// the stage and aligns its contents to the top.
		table.add(titleLabel).expandX().padTop(72);
		stage.addActor(table);

		// A dialog exists only if its hook returns true. Otherwise its field stays null, and every
		// show and close method null-checks it, so those calls do nothing.
		if (hasInputDialog()) {
			inputDialog = WidgetFactory.createInputDialog(getSkin(), this);
		}

		if (hasUserDialog()) {
			userDialog = WidgetFactory.createUserDialog(getSkin(), this);
			// Centres the dialog on the stage; for example, a stage 1280 wide and a dialog 600
			// wide give x = 640 - 300 = 340.
			userDialog.setPosition(getGame().getStageWidth() / 2 - userDialog.getWidth() / 2, getGame().getStageHeight() / 2 - userDialog.getHeight() / 2);
			userDialog.setTextFilter(this::filterEmojis);
		}

		if (hasFinishDialog()) {
			finishDialog = WidgetFactory.createFinishDialog(getSkin(), this);
			finishDialog.setPosition(getGame().getStageWidth() / 2 - finishDialog.getWidth() / 2, getGame().getStageHeight() / 2 - finishDialog.getHeight() / 2);
		}

		if (hasRulesDialog()) {
			rulesDialog = WidgetFactory.createRulesDialog(getSkin(), this);
			rulesDialog.setPosition(getGame().getStageWidth() / 2 - rulesDialog.getWidth() / 2, getGame().getStageHeight() / 2 - rulesDialog.getHeight() / 2);
		}

		if (hasSettingsDialog()) {
			settingsDialog = WidgetFactory.createSettingsDialog(getSkin(), this);
			settingsDialog.setPosition(getGame().getStageWidth() / 2 - settingsDialog.getWidth() / 2, getGame().getStageHeight() / 2 - settingsDialog.getHeight() / 2);
		}

		if (hasMmrInfoDialog()) {
			mmrInfoDialog = WidgetFactory.createMmrInfoDialog(getSkin(), this);
			mmrInfoDialog.setPosition(getGame().getStageWidth() / 2 - mmrInfoDialog.getWidth() / 2, getGame().getStageHeight() / 2 - mmrInfoDialog.getHeight() / 2);
		}

		if (hasDialog()) {
			dialog = WidgetFactory.createDialog(getSkin(), this);
			dialog.setPosition(getGame().getStageWidth() / 2 - dialog.getWidth() / 2, getGame().getStageHeight() / 2 - dialog.getHeight() / 2);
		}

		toastManager = new ToastManager(getSkin(), getGame().getStageWidth());
		stage.addActor(toastManager.getToast());

		inputMultiplexer = new InputMultiplexer();

		inputMultiplexer.addProcessor(this);
		inputMultiplexer.addProcessor(stage);
	}

	protected abstract String getTitle();

	/**
	 * Maps a command byte to a message from the state's getters. Several codes share one text
	 * (26–28, 94 and 109, and 74, 78 and 90). Any code not listed falls back to the generic
	 * getError text.
	 */
	private String getCommandText(byte command) {

		switch (command) {
			case 2: return getState().getErrorText28();
			case 3: return getState().getErrorText29();
			case 4: return getState().getErrorText35();

			case 11: return getState().getErrorText12();
			case 12: return getState().getErrorText13();
			case 13: return getState().getErrorText14();
			case 14: return getState().getErrorText15();
			case 18: return getState().getErrorText31();
			case 19: return getState().getErrorText32();
			case 25: return getState().getErrorText16();

			case 26: case 27: case 28: return getState().getErrorText17();

			case 29: return getState().getErrorText18();
			case 31: return getState().getErrorText19();
			case 32: return getState().getErrorText20();
			case 33: return getState().getErrorText21();
			case 34: return getState().getErrorText22();
			case 35: return getState().getErrorText23();

			case 73: return getState().getErrorText33();
			case 74: return getState().getErrorText34();

			case 76: return getState().getErrorText1();

			case 78: return getState().getErrorText34();
			case 79: return getState().getErrorText24();
			case 80: return getState().getErrorText25();
			case 81: return getState().getErrorText26();
			case 82: return getState().getErrorText27();
			case 86: return getState().getErrorText2();
			case 90: return getState().getErrorText34();

			case 93: return getState().getErrorText10();
			case 94: case 109: return getState().getErrorText4();
			case 96: return getState().getErrorText3();
			case 97: return getState().getErrorText4();
			case 98: return getState().getErrorText5();
			case 99: return getState().getErrorText6();
			case 100: return getState().getErrorText7();
			case 101: return getState().getErrorText8();
			case 105: return getState().getErrorText9();
			case 110: return getState().getErrorText11();
			default: return getState().getError();
		}
	}

	@Override
	public void show() {
		// Refreshes the screen before taking input, so each showing starts with dialogs closed and
		// toasts hidden. It then routes input through the multiplexer.
		super.show();

		backgroundImage.setDrawable(getGame().getBackgrounds().getBackground());
		dimImage.setDrawable(getGame().getBackgrounds().getTulleDrawable());

		refreshScreen();

		Gdx.input.setInputProcessor(inputMultiplexer);
		// catch the back (4) and escape (111) keys
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
		// Catching these keys stops the platform from acting on them itself, so keyDown decides
		// what back and escape do.
		Gdx.input.setCatchKey(Input.Keys.ESCAPE, true);

	}

	/**
	 * When this returns true, keyDown ignores back and escape entirely. The default false lets
	 * them close dialogs or call onBackPressed.
	 */
	protected boolean canGoBack() {
		return false;
	}

	@Override
	public void resize(int width, int height) {
		// Passing true re-centres the camera on the world each time the window size changes.
		viewport.update(width, height, true);
	}

	/**
	 * Removes the dim image and every dialog that exists, not just the open one. An activated
	 * input dialog is cancelled, and the user dialog's user is cleared. Returns true only when the
	 * flag was set; keyDown uses that to decide whether back was spent on closing.
	 */
	protected boolean closeOpenDialogs() {
		if (dialogOpen) {
			dialogOpen = false;
			dimImage.remove();
			if (inputDialog != null && inputDialog.isActivated()) inputDialog.onCancel();
			if (userDialog != null) {
				userDialog.clearUser();
				userDialog.remove();
			}
			if (finishDialog != null) finishDialog.remove();
			if (rulesDialog != null) rulesDialog.remove();
			if (settingsDialog != null) settingsDialog.remove();
			if (mmrInfoDialog != null) mmrInfoDialog.remove();
			if (dialog != null) dialog.remove();

			return true;
		}
		return false;
	}

	@Override
	public void onImageDownloaded(String errorText) {
		super.onImageDownloaded(errorText);

		if (dialogOpen) {
			if (userDialog != null && userDialog.isUserShown()) {
				if (Gdx.files.isLocalStorageAvailable() && Gdx.files.local(errorText).exists())
					userDialog.setUserImage(Gdx.files.local(errorText));
			}
		}
	}

	/**
	 * Any exception from disposing the stage is logged under the SCREEN tag instead of being
	 * thrown.
	 */
	public void dispose() {
		try {
			if (stage != null) stage.dispose();
		} catch (Exception e) {
			Gdx.app.log("SCREEN", "( Base ) =>  dispose " + e);
		}
	}

	/**
	 * Closes only the generic dialog and also clears its listener. Does nothing if no dialog is
	 * flagged open.
	 */
	protected void hideDialog() {
		if (dialogOpen) {
			dialogOpen = false;
			dimImage.remove();
			if (dialog != null) {
				dialog.remove();
				dialog.clearListener();
			}
		}
	}

	protected Stage getStage() {
		return stage;
	}

	/**
	 * Hook that render calls about once per second; the default does nothing.
	 */
	protected void onSecond() {
	}

	@Override
	public void onCode(byte command) {
		super.onCode(command);
		showToast(getCommandText(command));
	}

	/**
	 * The title is shown only when getTitle is non-empty. Every existing dialog receives the
	 * current state, then all dialogs are closed, toasts are hidden and the controls fade in
	 * again.
	 */
	protected void refreshScreen() {
		if (getTitle().length() > 0) {
			titleLabel.setText(getTitle());
			titleLabel.setVisible(true);
		} else {
			titleLabel.setVisible(false);
		}

		if (inputDialog != null) inputDialog.onShow(getState());
		if (userDialog != null) userDialog.onShow(getState());
		if (finishDialog != null) finishDialog.onShow(getState());
		if (rulesDialog != null) rulesDialog.onShow(getState());
		if (settingsDialog != null) settingsDialog.onShow(getState());
		if (mmrInfoDialog != null) mmrInfoDialog.onShow(getState());
		if (dialog != null) dialog.onShow(getState());

		closeOpenDialogs();

		toastManager.hideToasts();
		fadeInControls();
	}

	protected void fadeInControls() {
		// Setting alpha to 0 first makes the fade always start from fully transparent, even if the
		// control is already visible.
		backButton.addAction(Actions.sequence(Actions.alpha(0), Actions.fadeIn(0.5f)));
		titleLabel.addAction(Actions.sequence(Actions.alpha(0), Actions.fadeIn(0.5f)));
	}

	protected void fadeOutControls(@SuppressWarnings("SameParameterValue") Runnable onDone) {
		// Fades the back button and the title out over 0.5 s with an exp5Out curve.
		backButton.addAction(Actions.fadeOut(0.5f, Interpolation.exp5Out));
		titleLabel.addAction(Actions.fadeOut(0.5f, Interpolation.exp5Out));
	}

	@Override
	public void render(float delta) {
		super.render(delta);

		// Draws the stage after the superclass render. Its batch takes this screen's camera
		// projection.
		getGame().getSpriteBatch().setProjectionMatrix(camera.combined);
		stage.act(delta);
		stage.draw();

		secondTimer += Gdx.graphics.getDeltaTime();
		if (secondTimer > 1) {
			secondTimer -= 1;
			onSecond();
		}
	}

	protected boolean hasBackButton() {
		return true;
	}

	/**
	 * Called when the back button is clicked, and for back or escape when canGoBack is false and
	 * no dialog is open.
	 */
	protected abstract void onBackPressed();

	protected boolean hasDialog() {
		return false;
	}

	/**
	 * Adding the dim image and then the dialog puts the dialog on top. addActor moves an actor
	 * that is already on the stage to the end, so showing a dialog again keeps this order.
	 */
	protected void showDialog(String text, Dialog.OnDialogHandleListener listener) {
		if (dialog != null) {
			dialogOpen = true;
			stage.addActor(dimImage);
			stage.addActor(dialog);
			dialog.activate(text, listener);
		}
	}

	protected boolean hasFinishDialog() {
		return false;
	}

	protected void showFinishDialog(float bank, boolean female, boolean xpPlus, boolean ratPlus, boolean money, int place) {
		if (finishDialog != null) {
			dialogOpen = true;
			stage.addActor(dimImage);
			stage.addActor(finishDialog);
			finishDialog.setInfo(bank, female, xpPlus, ratPlus, money, place);
		}
	}

	protected boolean hasInputDialog() {
		return false;
	}

	/**
	 * Requires both a listener and a created input dialog. After activation it is centred
	 * horizontally and flush with the top: a stage 720 high and a dialog 300 high give y = 420.
	 */
	public void showInputDialog(String text, int maxLength, boolean emoji, InputDialog.OnInputDialogHandleListener listener) {
		if (listener != null && inputDialog != null) {
			dialogOpen = true;
			stage.addActor(dimImage);
			stage.addActor(inputDialog);
			inputDialog.activate(text, maxLength, emoji, listener);
			inputDialog.setPosition(getGame().getStageWidth() / 2 - inputDialog.getWidth() / 2, getGame().getStageHeight() - inputDialog.getHeight());
		}
	}

	protected boolean hasMmrInfoDialog() {
		return false;
	}

	protected void showMmrInfoDialog() {
		if (mmrInfoDialog != null) {
			dialogOpen = true;
			stage.addActor(dimImage);
			stage.addActor(mmrInfoDialog);
		}
	}

	protected boolean hasRulesDialog() {
		return false;
	}

	protected void showRulesDialog(BitMask rules) {
		if (rulesDialog != null) {
			dialogOpen = true;
			stage.addActor(dimImage);
			stage.addActor(rulesDialog);
			rulesDialog.setRules(rules);
		}
	}

	protected boolean hasSettingsDialog() {
		return false;
	}

	/**
	 * Reads the sound, last-round and dialog flags from the game state each time, so the dialog
	 * reflects the current settings.
	 */
	protected void showSettingsDialog() {
		if (settingsDialog != null) {
			dialogOpen = true;
			stage.addActor(dimImage);
			stage.addActor(settingsDialog);
			settingsDialog.setValues(getGame().getState().isSoundOff(), getGame().getState().isLastRoundOff(), getGame().getState().isDialogOff());
		}
	}

	protected void showToast(String text) {
		toastManager.showToast(text);
	}

	protected boolean hasUserDialog() {
		return false;
	}

	/**
	 * If no local image exists yet, a later download can still fill it in through
	 * onImageDownloaded while this dialog shows the user.
	 */
	protected void showUserDialog(User user, boolean own, boolean room) {
		if (userDialog != null) {
			dialogOpen = true;
			stage.addActor(dimImage);
			stage.addActor(userDialog);
			// user is dereferenced only when isLocalStorageAvailable() returns true. Otherwise the image is null.
			// setUser is called before setUserImage.
			FileHandle userImage = Gdx.files.isLocalStorageAvailable() && Gdx.files.local(user.getImageName()).exists()
					? Gdx.files.local(user.getImageName()) : null;
			userDialog.setUser(user, own, room);
			userDialog.setUserImage(userImage);
		}
	}

	@Override
	public boolean keyDown(int keycode) {
		switch (keycode) {
			// escape and back keys
			case Input.Keys.ESCAPE:
			case Input.Keys.BACK:
				if (!canGoBack()) {
					if (!closeOpenDialogs()) onBackPressed();
				}
				break;

			// enter key
			case Input.Keys.ENTER:
				if (inputDialog != null && inputDialog.isActivated()) inputDialog.onOk();
				break;
		}
		return super.keyDown(keycode);
	}

	@Override
	public void onDialogClose() {
		dialogOpen = false;
		dimImage.remove();
		if (dialog != null) {
			dialog.remove();
		}
	}

	@Override
	public void onFinishDialogClose() {
		dialogOpen = false;
		dimImage.remove();
		if (finishDialog != null) {
			finishDialog.remove();
		}
	}

	@Override
	public String onInputDialogClearEmoji(String result) {
		return clearEmojis(result);
	}

	@Override
	public void onInputDialogClose() {
		dialogOpen = false;
		dimImage.remove();
		if (inputDialog != null) {
			inputDialog.remove();
		}
	}

	@Override
	public String onInputDialogFilterEmoji(String text) {
		return filterEmojis(text);
	}

	@Override
	public void onMmrInfoDialogClose() {
		dialogOpen = false;
		dimImage.remove();
		if (mmrInfoDialog != null) {
			mmrInfoDialog.remove();
		}
	}

	@Override
	public void onRulesDialogAcesCan(boolean aces_can) {
		showToast(aces_can ? getState().getErrorText36() : getState().getErrorText37());
	}

	@Override
	public void onRulesDialogCancel() {
		dialogOpen = false;
		dimImage.remove();
		if (rulesDialog != null) {
			rulesDialog.remove();
		}
	}

	@Override
	public void onRulesDialogEggsPlus4(boolean eggs_plus_4) {
		showToast(eggs_plus_4 ? getState().getErrorText38() : getState().getErrorText39());
	}

	@Override
	public void onRulesDialogNakedPlus4(boolean naked_plus_4) {
		showToast(naked_plus_4 ? getState().getErrorText30() : getState().getErrorText40());
	}

	@Override
	public void onRulesDialogOk(BitMask rules) {
		dialogOpen = false;
		dimImage.remove();
		if (rulesDialog != null) {
			rulesDialog.remove();
		}
	}

	@Override
	public void onRulesDialogSavior31(boolean savior_31) {
		showToast(savior_31 ? getState().getErrorText41() : getState().getErrorText42());
	}

	@Override
	public void onSettingsDialogClose() {
		dialogOpen = false;
		dimImage.remove();
		if (settingsDialog != null) {
			settingsDialog.remove();
		}
	}

	@Override
	public void onSettingsDialogDialog() {

	}

	@Override
	public void onSettingsDialogLastRound() {

	}

	@Override
	public void onSettingsDialogSound() {

	}

	@Override
	public void onUserDialogClose() {
		dialogOpen = false;
		dimImage.remove();
		if (userDialog != null) {
			userDialog.remove();
		}
	}

	@Override
	public void onUserDialogFromIgnore(int userId) {
		dialogOpen = false;
		dimImage.remove();
		if (userDialog != null) {
			userDialog.remove();
		}
	}

	@Override
	public void onUserDialogIgnore(User user) {
		dialogOpen = false;
		dimImage.remove();
		if (userDialog != null) {
			userDialog.remove();
		}
	}
}
