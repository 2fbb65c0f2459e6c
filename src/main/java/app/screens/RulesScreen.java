package app.screens;

import app.core.MainGame;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import app.agreement.MenuTexts;

import app.util.WidgetFactory;

/**
 * Scrollable rules page. Section headings and text lines from MenuTexts are stacked in one column,
 * in the order they are added below.
 */
public class RulesScreen extends BaseGameScreen {

    private final Table table;
    /**
     * Every row is 1200 units wide. Only headings use the fixed 70-unit height; text lines take
     * their own preferred height.
     */
    private final float contentWidth = 1200;
    private final float rowHeight = 70;
    private final ScrollPane scrollPane;

    public RulesScreen(MainGame game) {
        super(game);

        Label title = WidgetFactory.createRulesTitleLabel(getSkin());
        Label text1 = WidgetFactory.createRulesLabel(getSkin());
        Label text2 = WidgetFactory.createRulesLabel(getSkin());
        Label title5 = WidgetFactory.createRulesTitleLabel(getSkin());
        Label text6 = WidgetFactory.createRulesLabel(getSkin());
        Label text7 = WidgetFactory.createRulesLabel(getSkin());
        Label title8 = WidgetFactory.createRulesTitleLabel(getSkin());
        Label text9 = WidgetFactory.createRulesLabel(getSkin());
        Label text10 = WidgetFactory.createRulesLabel(getSkin());
        Label text11 = WidgetFactory.createRulesLabel(getSkin());
        Label text12 = WidgetFactory.createRulesLabel(getSkin());
        Label text13 = WidgetFactory.createRulesLabel(getSkin());
        Label text14 = WidgetFactory.createRulesLabel(getSkin());
        Label text15 = WidgetFactory.createRulesLabel(getSkin());
        Label title16 = WidgetFactory.createRulesTitleLabel(getSkin());
        Label text17 = WidgetFactory.createRulesLabel(getSkin());
        Label text18 = WidgetFactory.createRulesLabel(getSkin());
        Label text19 = WidgetFactory.createRulesLabel(getSkin());
        Label text20 = WidgetFactory.createRulesLabel(getSkin());
        Label text21 = WidgetFactory.createRulesLabel(getSkin());
        Label text22 = WidgetFactory.createRulesLabel(getSkin());
        Label title24 = WidgetFactory.createRulesTitleLabel(getSkin());
        Label text25 = WidgetFactory.createRulesLabel(getSkin());
        Label text26 = WidgetFactory.createRulesLabel(getSkin());
        Label text27 = WidgetFactory.createRulesLabel(getSkin());
        Label text28 = WidgetFactory.createRulesLabel(getSkin());
        Label text29 = WidgetFactory.createRulesLabel(getSkin());
        Label text30 = WidgetFactory.createRulesLabel(getSkin());
        Label text31 = WidgetFactory.createRulesLabel(getSkin());
        Label title32 = WidgetFactory.createRulesTitleLabel(getSkin());
        Label text33 = WidgetFactory.createRulesLabel(getSkin());
        Label text34 = WidgetFactory.createRulesLabel(getSkin());
        Label text35 = WidgetFactory.createRulesLabel(getSkin());

        table = new Table();
        MenuTexts texts = getMenuTexts();
        addHeading(title, texts.section1Title());
        addLine(text1, getMenuTexts().section1Line1());
        addLine(text2, getMenuTexts().section1Line2());
        addHeading(title5, getMenuTexts().section2Title());
        addLine(text6, getMenuTexts().section2Line1());
        addLine(text7, getMenuTexts().section2Line2());
        addHeading(title8, getMenuTexts().section3Title());
        addLine(text9, getMenuTexts().section3Line1());
        addLine(text10, getMenuTexts().section3Line2());
        addLine(text11, getMenuTexts().section3Line3());
        addLine(text12, getMenuTexts().section3Line4());
        addLine(text13, getMenuTexts().section3Line5());
        addLine(text14, getMenuTexts().section3Line6());
        addLine(text15, getMenuTexts().section3Line7());
        addHeading(title16, getMenuTexts().section4Title());
        addLine(text17, getMenuTexts().section4Line1());
        addLine(text18, getMenuTexts().section4Line2());
        addLine(text19, getMenuTexts().section4Line3());
        addLine(text20, getMenuTexts().section4Line4());
        addLine(text21, getMenuTexts().section4Line5());
        addLine(text22, getMenuTexts().section4Line6());
        addHeading(title24, getMenuTexts().section5Title());
        addLine(text25, getMenuTexts().section5Line1());
        addLine(text26, getMenuTexts().section5Line2());
        addLine(text27, getMenuTexts().section5Line3());
        addLine(text28, getMenuTexts().section5Line4());
        addLine(text29, getMenuTexts().section5Line5());
        addLine(text30, getMenuTexts().section5Line6());
        addLine(text31, getMenuTexts().section5Line7());
        addHeading(title32, getMenuTexts().section6Title());
        addLine(text33, getMenuTexts().section6Line1());
        addLine(text34, getMenuTexts().section6Line2());
        addLine(text35, getMenuTexts().section6Line3());
        // Pack before wrapping so the scroll pane sees the full content height.
        table.pack();
        scrollPane = new ScrollPane(table);

        Table tableForScroll = new Table();
        tableForScroll.setWidth(getStage().getWidth());
        // Leaves a 180-unit band free at the top. With a 1920-unit root the pane is 1740 high,
        // anchored at the bottom by the position set below.
        tableForScroll.setHeight(getStage().getHeight() - 180);
        tableForScroll.add(scrollPane).fill().expand();
        tableForScroll.setPosition(0, 0);
        getStage().addActor(tableForScroll);
    }

    /**
     * Adds one text row with 30 units of space above it.
     */
    private void addLine(Label label, String text) {
        label.setText(text);
        // The text is set first so getPrefHeight reflects it; reading the height before setText
        // would size the row for the old text.
        table.add(label).size(contentWidth, label.getPrefHeight()).padTop(30).row();
    }

    /**
     * Adds a heading row with a fixed 70-unit height and 60 units of space above, twice the gap
     * used between text lines, so sections stand apart.
     */
    private void addHeading(Label label, String text) {
        label.setText(text);
        table.add(label).size(contentWidth, rowHeight).padTop(60).row();
    }

    @Override
    protected String getTitle() {
        return getStrings().rulesTitle();
    }

    @Override
    protected void onBackPressed() {
        fadeOutControls(this::goToRegister);
    }

    @Override
    protected void refreshScreen() {
        super.refreshScreen();
        // Every time the screen is shown, the rules start from the top again.
        scrollPane.setScrollY(0);
    }

    @Override
    protected void fadeInControls() {
        super.fadeInControls();
        // Alpha is forced to 0 first so the fade always starts from invisible, whatever a previous
        // fade-out left behind.
        scrollPane.addAction(Actions.sequence(
                Actions.alpha(0),
                Actions.fadeIn(0.5f))
        );
    }

    @Override
    protected void fadeOutControls(Runnable action) {
        super.fadeOutControls(action);
        // The given action runs only once the 0.5 s fade of the scroll pane has finished.
        scrollPane.addAction(Actions.sequence(
                Actions.fadeOut(0.5f, Interpolation.exp5Out),
                Actions.run(action)
        ));
    }

    private void goToRegister() {
        getGame().showScreen(ScreenType.REGISTER);
    }
}
