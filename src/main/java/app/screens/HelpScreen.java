package app.screens;

import app.core.MainGame;

import app.login.ReconnectPresenter;

import app.util.WidgetFactory;

import com.badlogic.gdx.math.Interpolation;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * Rules screen: a vertically scrolling column of labels whose texts are read from the game
 * controller each time the screen is shown.
 */
public class HelpScreen extends BaseGameScreen implements ReconnectPresenter.ReconnectListener {

    private final float labelWidth = 1200;
    private final float labelHeight = 70;

    private final Label nameLabel;
    private final Label differencesLabel;
    private final Label scoreLabel;
    private final Label trumpLabel;
    private final Label bidLabel;
    private final Label passLabel;
    private final Label dealerLabel;
    private final Label stakeLabel;
    private final Label pointsLabel;
    private final Label bonusLabel;
    private final Label penaltyLabel;
    private final Label roundLabel;
    private final Label totalLabel;
    private final Label winnerLabel;
    private final Label footerLabel;

    private final Table labelTable;
    private final ScrollPane scrollPane;

    private final ReconnectPresenter presenter;

    public HelpScreen(MainGame game) {
        super(game);
        // Most rows use the plain rules style. differencesLabel, passLabel and roundLabel use the title
        // style.
        nameLabel  = WidgetFactory.createRulesLabel(getSkin());
        differencesLabel = WidgetFactory.createRulesTitleLabel(getSkin());
        scoreLabel  = WidgetFactory.createRulesLabel(getSkin());
        trumpLabel  = WidgetFactory.createRulesLabel(getSkin());
        bidLabel  = WidgetFactory.createRulesLabel(getSkin());
        passLabel  = WidgetFactory.createRulesTitleLabel(getSkin());
        dealerLabel  = WidgetFactory.createRulesLabel(getSkin());
        stakeLabel  = WidgetFactory.createRulesLabel(getSkin());
        pointsLabel  = WidgetFactory.createRulesLabel(getSkin());
        bonusLabel  = WidgetFactory.createRulesLabel(getSkin());
        penaltyLabel  = WidgetFactory.createRulesLabel(getSkin());
        roundLabel  = WidgetFactory.createRulesTitleLabel(getSkin());
        totalLabel  = WidgetFactory.createRulesLabel(getSkin());
        winnerLabel  = WidgetFactory.createRulesLabel(getSkin());
        footerLabel  = WidgetFactory.createRulesLabel(getSkin());

        // The row order here is the order shown on screen, and addRow calls must stay in step with
        // the texts set in refreshScreen.
        labelTable = new Table();
        addRow(nameLabel);
        addRowWithTopPadding(differencesLabel);
        addRow(scoreLabel);
        addRow(trumpLabel);
        addRow(bidLabel);
        addRow(passLabel);
        addRow(dealerLabel);
        addRow(stakeLabel);
        addRow(pointsLabel);
        addRow(bonusLabel);
        addRow(penaltyLabel);
        addRow(roundLabel);
        addRow(totalLabel);
        addRow(winnerLabel);
        addRow(footerLabel);
        labelTable.pack();

        scrollPane = new ScrollPane(labelTable);
        Table wrapper = new Table();
        wrapper.setWidth(getStage().getWidth());
        // The scroll area covers the stage from the bottom up and leaves a band 180 units high at
        // the top uncovered.
        wrapper.setHeight(getStage().getHeight() - 180);
        wrapper.add(scrollPane).fill().expand();
        wrapper.setPosition(0, 0);
        getStage().addActor(wrapper);

        presenter = new ReconnectPresenter(game, this);
    }

    private void addRow(Label label) {
        // Every row gets the same fixed 1200 x 70 cell, whatever its text.
        labelTable.add(label).size(labelWidth, labelHeight).row();
    }

    private void addRowWithTopPadding(Label label) {
        // The extra 40 units of top padding separate this row from the one above.
        labelTable.add(label).size(labelWidth, labelHeight).padTop(40f).row();
    }

    @Override
    protected String getTitle() {
        return getState().getHelpTitle();
    }

    @Override
    protected void onBackPressed() {
        fadeOutControls(this::exitToLobby);
    }

    private void exitToLobby() {
        getGame().showScreen(ScreenType.LOCKED_LIST);
    }

    @Override
    protected void refreshScreen() {
        super.refreshScreen();
        presenter.attach();
        // Every visit starts at the top of the rules, and the texts are set again so they follow
        // the controller's current values.
        scrollPane.setScrollY(0);
        nameLabel.setText(getGame().getTexts().getClosedModeTitle());
        differencesLabel.setText(getGame().getTexts().differencesHeader());
        scoreLabel.setText(getGame().getTexts().getHasLeaderHint());
        trumpLabel.setText(getGame().getTexts().getViewersHint());
        bidLabel.setText(getGame().getTexts().getNoBotsHint());
        passLabel.setText(getGame().getTexts().getLeaderRole());
        dealerLabel.setText(getGame().getTexts().getLeaderDescription());
        stakeLabel.setText(getGame().getTexts().getCreateGameHint());
        pointsLabel.setText(getGame().getTexts().getReadinessHint());
        bonusLabel.setText(getGame().getTexts().getStopGameHint());
        penaltyLabel.setText(getGame().getTexts().getChatWriteHint());
        roundLabel.setText(getGame().getTexts().getViewerRole());
        totalLabel.setText(getGame().getTexts().getJoinsStartedGame());
        winnerLabel.setText(getGame().getTexts().getSeesWholeProcess());
        footerLabel.setText(getGame().getTexts().getSeesChat());
    }

    @Override
    protected void fadeInControls() {
        super.fadeInControls();
        // Alpha is reset to 0 before fading in, so the fade always starts from fully transparent.
        scrollPane.addAction(Actions.sequence(Actions.alpha(0.0f), Actions.fadeIn(0.5f)));
    }

    @Override
    protected void fadeOutControls(Runnable runnable) {
        super.fadeOutControls(runnable);
        // The runnable is queued behind the 0.5-second fade, so the screen change happens only
        // after the rules have faded out.
        scrollPane.addAction(Actions.sequence(Actions.fadeOut(0.5f, Interpolation.exp5Out), Actions.run(runnable)));
    }

    @Override
    public void onReady() {
        getGame().showLoginScreen(LoginScreen.PendingAction.DISCONNECT);
    }
}
