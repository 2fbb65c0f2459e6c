/*
 * Lays out six rule sections, each a heading followed by its text lines, in one table inside a
 * ScrollPane. The ScrollPane fills the stage below a 180-unit top strip. Each label gets its text
 * from getMenuTexts() once, in the constructor, through addHeading or addLine, which also fix each
 * row's size and spacing. refreshScreen scrolls back to the top, the fades act only on the scroll
 * pane, and the back key returns to the register screen.
 */
package app.screens;

import app.core.MainGame;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;


import app.util.WidgetFactory;

public class RulesScreen extends BaseGameScreen {

    private final Table table;
    /**
     * Every row is 1200 units wide, whatever the stage width.
     */
    private final float contentWidth = 1200;
    /**
     * This fixed height applies only to headings; text lines take their own preferred height.
     */
    private final float rowHeight = 70;
    private final ScrollPane scrollPane;

    public RulesScreen(MainGame game) {
        super(game);

        // Labels are created in reading order, and the addHeading and addLine calls below put them
        // in the table in that same order, one per row.
        Label section1TitleLabel = WidgetFactory.createRulesTitleLabel(getSkin());
        Label section1Line1Label = WidgetFactory.createRulesLabel(getSkin());
        Label section1Line2Label = WidgetFactory.createRulesLabel(getSkin());
        Label section2TitleLabel = WidgetFactory.createRulesTitleLabel(getSkin());
        Label section2Line1Label = WidgetFactory.createRulesLabel(getSkin());
        Label section2Line2Label = WidgetFactory.createRulesLabel(getSkin());
        Label section3TitleLabel = WidgetFactory.createRulesTitleLabel(getSkin());
        Label section3Line1Label = WidgetFactory.createRulesLabel(getSkin());
        Label section3Line2Label = WidgetFactory.createRulesLabel(getSkin());
        Label section3Line3Label = WidgetFactory.createRulesLabel(getSkin());
        Label section3Line4Label = WidgetFactory.createRulesLabel(getSkin());
        Label section3Line5Label = WidgetFactory.createRulesLabel(getSkin());
        Label section3Line6Label = WidgetFactory.createRulesLabel(getSkin());
        Label section3Line7Label = WidgetFactory.createRulesLabel(getSkin());
        Label section4TitleLabel = WidgetFactory.createRulesTitleLabel(getSkin());
        Label section4Line1Label = WidgetFactory.createRulesLabel(getSkin());
        Label section4Line2Label = WidgetFactory.createRulesLabel(getSkin());
        Label section4Line3Label = WidgetFactory.createRulesLabel(getSkin());
        Label section4Line4Label = WidgetFactory.createRulesLabel(getSkin());
        Label section4Line5Label = WidgetFactory.createRulesLabel(getSkin());
        Label section4Line6Label = WidgetFactory.createRulesLabel(getSkin());
        Label section5TitleLabel = WidgetFactory.createRulesTitleLabel(getSkin());
        Label section5Line1Label = WidgetFactory.createRulesLabel(getSkin());
        Label section5Line2Label = WidgetFactory.createRulesLabel(getSkin());
        Label section5Line3Label = WidgetFactory.createRulesLabel(getSkin());
        Label section5Line4Label = WidgetFactory.createRulesLabel(getSkin());
        Label section5Line5Label = WidgetFactory.createRulesLabel(getSkin());
        Label section5Line6Label = WidgetFactory.createRulesLabel(getSkin());
        Label section5Line7Label = WidgetFactory.createRulesLabel(getSkin());
        Label section6TitleLabel = WidgetFactory.createRulesTitleLabel(getSkin());
        Label section6Line1Label = WidgetFactory.createRulesLabel(getSkin());
        Label section6Line2Label = WidgetFactory.createRulesLabel(getSkin());
        Label section6Line3Label = WidgetFactory.createRulesLabel(getSkin());

        // table must exist before the first addHeading call, because both helpers add rows to it.
        table = new Table();
        addHeading(section1TitleLabel, getMenuTexts().section1Title());
        addLine(section1Line1Label, getMenuTexts().section1Line1());
        addLine(section1Line2Label, getMenuTexts().section1Line2());
        addHeading(section2TitleLabel, getMenuTexts().section2Title());
        addLine(section2Line1Label, getMenuTexts().section2Line1());
        addLine(section2Line2Label, getMenuTexts().section2Line2());
        addHeading(section3TitleLabel, getMenuTexts().section3Title());
        addLine(section3Line1Label, getMenuTexts().section3Line1());
        addLine(section3Line2Label, getMenuTexts().section3Line2());
        addLine(section3Line3Label, getMenuTexts().section3Line3());
        addLine(section3Line4Label, getMenuTexts().section3Line4());
        addLine(section3Line5Label, getMenuTexts().section3Line5());
        addLine(section3Line6Label, getMenuTexts().section3Line6());
        addLine(section3Line7Label, getMenuTexts().section3Line7());
        addHeading(section4TitleLabel, getMenuTexts().section4Title());
        addLine(section4Line1Label, getMenuTexts().section4Line1());
        addLine(section4Line2Label, getMenuTexts().section4Line2());
        addLine(section4Line3Label, getMenuTexts().section4Line3());
        addLine(section4Line4Label, getMenuTexts().section4Line4());
        addLine(section4Line5Label, getMenuTexts().section4Line5());
        addLine(section4Line6Label, getMenuTexts().section4Line6());
        addHeading(section5TitleLabel, getMenuTexts().section5Title());
        addLine(section5Line1Label, getMenuTexts().section5Line1());
        addLine(section5Line2Label, getMenuTexts().section5Line2());
        addLine(section5Line3Label, getMenuTexts().section5Line3());
        addLine(section5Line4Label, getMenuTexts().section5Line4());
        addLine(section5Line5Label, getMenuTexts().section5Line5());
        addLine(section5Line6Label, getMenuTexts().section5Line6());
        addLine(section5Line7Label, getMenuTexts().section5Line7());
        addHeading(section6TitleLabel, getMenuTexts().section6Title());
        addLine(section6Line1Label, getMenuTexts().section6Line1());
        addLine(section6Line2Label, getMenuTexts().section6Line2());
        addLine(section6Line3Label, getMenuTexts().section6Line3());
        // pack() sizes the table to the sum of its rows before the ScrollPane wraps it.
        table.pack();
        scrollPane = new ScrollPane(table);

        Table tableForScroll = new Table();
        // The scroll area spans the stage width and all but the top 180 units. On a 1080-high
        // stage it is 900 tall, placed at the origin.
        tableForScroll.setWidth(getStage().getWidth());
        tableForScroll.setHeight(getStage().getHeight() - 180);
        // fill().expand() stretches the scroll pane over the whole area, so scrolling starts as
        // soon as the content is taller than that area.
        tableForScroll.add(scrollPane).fill().expand();
        tableForScroll.setPosition(0, 0);
        getStage().addActor(tableForScroll);
    }

    private void addLine(Label label, String text) {
        label.setText(text);
        table.add(label).size(contentWidth, label.getPrefHeight()).padTop(30).row();
    }

    private void addHeading(Label label, String text) {
        // Headings get a fixed 70-unit height with 60 units above, 130 units per heading, which
        // sets sections further apart than the 30-unit gap between lines.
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
        // Each refresh returns the view to the top instead of keeping the previous scroll
        // position.
        scrollPane.setScrollY(0);
    }

    @Override
    protected void fadeInControls() {
        super.fadeInControls();
        // Only the scroll pane fades; scene2d multiplies its alpha into the table drawn inside it.
        scrollPane.addAction(Actions.sequence(
                Actions.alpha(0),
                Actions.fadeIn(0.5f))
        );
    }

    @Override
    protected void fadeOutControls(Runnable action) {
        super.fadeOutControls(action);
        // Navigation waits for the 0.5 s fade to finish.
        scrollPane.addAction(Actions.sequence(
                Actions.fadeOut(0.5f, Interpolation.exp5Out),
                Actions.run(action)
        ));
    }

    private void goToRegister() {
        getGame().showScreen(ScreenType.REGISTER);
    }
}
