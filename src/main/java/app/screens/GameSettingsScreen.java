/*
 * Builds a form, anchored to the bottom of the screen, for setting up a party. It has a rules
 * label and rules button, a rating-range label, a row with the hidden toggle, the rating slider
 * and the no-bots toggle, and a wide create button. Each control writes straight into the
 * PartyJoinPage presenter, which holds the settings, and refreshScreen reads them back to restore
 * the widgets. Create asks the presenter for a join, and onJoin, one of the callbacks handed to
 * it, passes the resulting message to MainGame. Back fades the controls out and then opens the
 * party list.
 */
package app.screens;

import app.core.MainGame;
import app.login.PartyJoinPage;
import app.model.BitMask;
import app.util.WidgetFactory;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import beltabex.y.belkanet.net.models.PartyJoinMessage;
import beltabex.y.belkanet.views.RulesButton;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class GameSettingsScreen extends BaseGameScreen implements PartyJoinPage.PartyJoinCallbacks {

    private final PartyJoinPage presenter;
    private final Table contentTable;

    private final Label rulesLabel;
    private final TextButton createButton;
    private final ImageButton hiddenCheckbox, noBotsCheckbox;
    private final Slider ratingSlider;
    private final Label ratingLabel;

    private final RulesButton rulesButton;

    public GameSettingsScreen(final MainGame game) {
        super(game);
        // The table fills the stage, aligns its cells to the bottom and keeps them 150 units above
        // the bottom edge.
        contentTable = new Table();
        contentTable.bottom();
        contentTable.padBottom(150f);
        contentTable.setFillParent(true);
        getStage().addActor(contentTable);

        rulesLabel = WidgetFactory.createDefaultLabel(getSkin());
        // The toggle-and-slider row has three cells, so colspan 3 lets each single-widget row span
        // all of them; every cell takes the widget's own size as created by WidgetFactory.
        contentTable.add(rulesLabel).size(rulesLabel.getWidth(), rulesLabel.getHeight()).colspan(3);
        contentTable.row();

        rulesButton = WidgetFactory.createRulesButton(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Opens the rules dialog preset with the presenter's current filter; a chosen mask
                // is handled in onRulesDialogOk.
                showRulesDialog(presenter.getFilter());
            }
        });
        contentTable.add(rulesButton).size(rulesButton.getWidth(), rulesButton.getHeight()).colspan(3);
        contentTable.row();

        ratingLabel = WidgetFactory.createDefaultLabel(getSkin());
        contentTable.add(ratingLabel).size(ratingLabel.getWidth(), ratingLabel.getHeight()).colspan(3);
        contentTable.row();

        hiddenCheckbox = WidgetFactory.visibleButton(getSkin());
        hiddenCheckbox.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The presenter is updated first and then queried, so the toast follows the value
                // it actually holds rather than the raw checkbox state.
                presenter.setHidden(hiddenCheckbox.isChecked());
                if (presenter.isHidden())
                    showToast(getState().rankedOnText());
                else
                    showToast(getState().rankedOffText());
            }
        });
        contentTable.add(hiddenCheckbox).size(hiddenCheckbox.getWidth(), hiddenCheckbox.getHeight());

        ratingSlider = WidgetFactory.createSlider(getSkin(), new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                presenter.setRatingRange(ratingSlider.getValue());
                // The label shows the presenter's range rounded to a whole number, e.g. a stored
                // 149.6 is shown as 150.
                ratingLabel.setText(getState().ratingRangeText() + Math.round(presenter.getRatingRange()));
            }
        });
        contentTable.add(ratingSlider).size(ratingSlider.getWidth(), ratingSlider.getHeight());

        noBotsCheckbox = WidgetFactory.useBotButton(getSkin());
        noBotsCheckbox.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Same pattern as the hidden toggle: store the checkbox state, then pick the toast
                // from what the presenter reports.
                presenter.setNoBots(noBotsCheckbox.isChecked());
                if (presenter.isNoBots())
                    showToast(getState().teamModeOnText());
                else
                    showToast(getState().teamModeOffText());
            }
        });
        contentTable.add(noBotsCheckbox).size(noBotsCheckbox.getWidth(), noBotsCheckbox.getHeight());
        contentTable.row();
        createButton = WidgetFactory.createWideTextButton(getSkin(), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Only sends the request; this listener does not change screens itself.
                presenter.requestJoin();
            }
        });
        contentTable.add(createButton).size(createButton.getWidth(), createButton.getHeight()).colspan(3);
        // The listeners above read this field only when they fire, so it is set last; a listener
        // run during construction would still find it null.
        presenter = new PartyJoinPage(game, this);
    }

    private void navigateToPartyList() {
        getGame().showScreen(ScreenType.PARTY_LIST);
    }

    @Override
    protected String getTitle() {
        return getState().partyCreateTitle();
    }

    @Override
    protected void onBackPressed() {
        fadeOutControls(() -> navigateToPartyList());
    }

    @Override
    protected void refreshScreen() {
        super.refreshScreen();
        // attach comes before every presenter getter below, so the widgets are refilled from the
        // presenter's state on each refresh.
        presenter.attach();
        rulesLabel.setText(getState().rulesLabel());
        createButton.setText(getState().createText());
        hiddenCheckbox.setChecked(presenter.isHidden());
        noBotsCheckbox.setChecked(presenter.isNoBots());
        rulesButton.set(presenter.getFilter());
        // The slider restarts at 0 on each refresh; with scene2d's default settings a programmatic
        // change of value also fires the slider's ChangeListener, which passes the new value to
        // setRatingRange.
        ratingSlider.setValue(0f);
        // Rebuilt after the slider reset so the label matches whatever range the presenter now
        // holds.
        ratingLabel.setText(getState().ratingRangeText() + Math.round(presenter.getRatingRange()));
    }

    @Override
    protected void fadeInControls() {
        super.fadeInControls();
        // hiddenCheckbox is a cell of contentTable, so its own fade multiplies with the table's.
        hiddenCheckbox.addAction(sequence(alpha(0f), fadeIn(0.5f)));
        contentTable.addAction(sequence(alpha(0f), fadeIn(0.5f)));
    }

    @Override
    protected void fadeOutControls(final Runnable callback) {
        super.fadeOutControls(callback);
        hiddenCheckbox.addAction(fadeOut(0.5f, Interpolation.exp5Out));
        // The callback is chained after the table's 0.5-second fade, so navigation waits until the
        // controls are transparent.
        contentTable.addAction(sequence(fadeOut(0.5f, Interpolation.exp5Out), run(callback)));
    }

    @Override
    public void onVisibilityChanged() {
        // Losing visibility sends the player to the login screen with a disconnect pending.
        getGame().showLoginScreen(LoginScreen.PendingAction.DISCONNECT);
    }

    @Override
    protected boolean hasRulesDialog() {
        return true;
    }

    @Override
    public void onJoin(PartyJoinMessage message) {
        getGame().onPartyJoin(message);
    }

    @Override
    public void onRulesDialogOk(BitMask value) {
        // The mask is stored in the presenter and shown on the rules button, so the next rules
        // dialog opens with it.
        super.onRulesDialogOk(value);
        presenter.applyFilter(value);
        rulesButton.set(value);
    }
}
