/*
 * A libGDX scene2d dialog that wraps an InputArea with an optional symbol picker and Paste, Cancel
 * and OK buttons. The host calls activate() with a result listener, start text, maximum length and
 * whether the picker is shown. onOk() hands the trimmed text to that listener once and clears it,
 * while onCancel() clears it without delivering anything; both then tell the OnInputDialogListener
 * that the dialog closed. Category buttons in the picker rebuild a two-row scrolling grid of
 * labels, and clicking a label inserts its text into the area. Every symbol passes through the
 * listener's filter before it is shown or inserted.
 */
package beltabex.y.belkanet.views;

import app.agreement.LobbyTexts;
import core.EmojiCategories;
import app.util.WidgetFactory;
import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

/**
 * Uses three columns: the input area and the picker each span all three, and the bottom row holds
 * Paste, Cancel and OK, one per column.
 */
public class InputDialog extends Table {
    /**
     * Receives the final text at most once per activation, from onOk; cancelling never calls it.
     */
    public interface OnInputDialogHandleListener{
        void onInput(String s);
    }

    /**
     * Host callbacks. Close is signalled after every OK or Cancel. The filter is applied to
     * category captions, grid symbols and clipboard text. The clear method is used on OK only when
     * the picker was off.
     */
    public interface OnInputDialogListener{
        void onInputDialogClose();

        String onInputDialogFilterEmoji(String s);

        String onInputDialogClearEmoji(String s);
    }

    /**
     * Style resolved from the skin by name; only the background drawable is used, and setStyle
     * refuses a null style.
     */
    public static class InputDialogStyle {
        public Drawable background;

        public InputDialogStyle() {
        }

        public InputDialogStyle(Drawable background) {
            this.background = background;
        }

        public InputDialogStyle(InputDialogStyle style) {
            this.background = style.background;
        }
    }

    /**
     * Skin style name used by the TextButton constructor when it looks up the look of the category
     * buttons.
     */
    private static final String SKIN_BUTTON_SYMBOL_EMPTY = "symbol-empty";

    /**
     * Symbol set shown by the ninth category button, built into a grid exactly like the
     * EmojiCategories arrays.
     */
    public static final String[] CHARS = new String[]{
            "\u2761","\u2762","\u2763","\u2765","\u2766","\u2767","\u2460","\u2461","\u2462","\u2463","\u2464","\u2465","\u2466","\u2467","\u2468","\u2469",
            "\u2776","\u2777","\u2778","\u2779","\u277a","\u277b","\u277c","\u277d","\u277e","\u277f",
            "\u2224","\u2225","\u2226","\u2227","\u2228","\u2229","\u222a","\u222b","\u222c","\u222d","\u222e","\u222f","\u2234","\u2235","\u2236","\u2237","\u2238","\u2239","\u223a","\u223b",
            "\u2295","\u2296","\u2297","\u2298","\u2299","\u229a","\u229b","\u229c","\u229d",
            "\u2618","\u2619","\u2620","\u2621","\u2622","\u2623","\u2624","\u2625","\u2626","\u2627","\u2628","\u2629","\u262a","\u262b","\u262c","\u262d","\u262e","\u262f",
            "\u263c","\u263d","\u263e","\u263f","\u2640","\u2641","\u2642","\u2643","\u2644","\u2645","\u2646","\u2647",
            "\u2654","\u2655","\u2656","\u2657","\u2658","\u2659","\u265a","\u265b","\u265c","\u265d","\u265e","\u265f",
            "\u2661","\u2662","\u2664","\u2667","\u2669","\u266a","\u266b","\u266c","\u266d","\u266e","\u266f",
            "\u2670","\u2671","\u2672","\u2673","\u2674","\u2675","\u2676","\u2677","\u2678","\u2679","\u267a","\u267c","\u267d","\u267e",
            "\u2680","\u2681","\u2682","\u2683","\u2684","\u2685","\u2686","\u2687","\u2688","\u2689","\u268a","\u268b","\u268c","\u268d","\u268e","\u268f",
            "\u269c","\u269e","\u269f","\u26a2","\u26a3","\u26a4","\u26a5","\u26a6","\u26a7","\u26a8","\u26a9","\u26ac","\u26ad","\u26ae","\u26af",
            "\u26b0","\u26b1","\u26b2","\u26b3","\u26b4","\u26b5","\u26b6","\u26b7","\u26b8","\u26c0","\u26c1","\u26c2","\u26c3","\u26e2",
            "\u2724","\u2725","\u2726","\u2727","\u2729","\u272a","\u272b","\u272c","\u272d","\u272e","\u272f",
            "\u27a2","\u27a3","\u27a4","\u27a5","\u27a6","\u27a7","\u27a8","\u27a9","\u27aa","\u27ab","\u27ac","\u27ad","\u27ae","\u27af",
            "\u27b1","\u27b2","\u27b3","\u27b4","\u27b5","\u27b6","\u27b7","\u27b8","\u27b9","\u27ba","\u27bb","\u27bc","\u27bd","\u27be"
    };

    /**
     * Side of a category button. The picker is 9.75 times this wide (1170), and buttons are
     * separated by a twelfth of it (10), so nine buttons take 9 * 120 + 8 * 10 = 1160.
     */
    public static final float SYMBOL_SIZE = 120f;

    private InputDialogStyle style;
    private final InputArea mArea;
    private final TextButton mPaste;
    private final TextButton mCancel;
    private final TextButton mOk;
    /**
     * Non-null only between activate and OK or Cancel; isActivated reads it, and clearing it keeps
     * a second OK press from delivering again.
     */
    private OnInputDialogHandleListener mInputListener;
    /**
     * Cell holding the picker; activate sets its height to 350 to show the picker or 0 to collapse
     * it.
     */
    private final Cell<Table> mEmojiCell;
    private final OnInputDialogListener mListener;

    /**
     * Set per activation; when false, onOk strips symbols from the text through the listener
     * before delivering it.
     */
    private boolean mEmoji;
    private final Table emojiTable;
    /**
     * Grid content inside the scroll pane; build clears and refills it for each category.
     */
    private final Table scrollTable;

    /**
     * The listener must be non-null because the filter is already called here for the captions.
     * Each button's cell is sized from the button's current width and height, so buttons must be
     * sized before they are passed in.
     */
    public InputDialog(Skin skin, String styleName, final InputArea area, final TextButton paste, final TextButton cancel, TextButton ok, OnInputDialogListener listener) {
        super(skin);
        setStyle(skin.get(styleName, InputDialogStyle.class));
        mArea = area;
        mPaste = paste;
        mCancel = cancel;
        mOk = ok;
        mListener = listener;
        // The area spans all three columns so that each of the three buttons below gets a column
        // of its own.
        add(area).size(area.getWidth(), area.getHeight()).colspan(3);
        row();
        emojiTable = new Table();
        {
            // Each caption goes through the filter so it renders like the symbols in the grid; a
            // click rebuilds the grid with that category.
            TextButton emoji1 = createButtonSymbol(mListener.onInputDialogFilterEmoji("\uD83D\uDE00"));
            emoji1.addListener(new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    build(EmojiCategories.EMOJI_FACES);
                }
            });
            emojiTable.add(emoji1).size(emoji1.getWidth(),emoji1.getHeight());


            TextButton emoji2 = createButtonSymbol(mListener.onInputDialogFilterEmoji("✌"));
            emoji2.addListener(new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    build(EmojiCategories.EMOJI_HANDS);
                }
            });
            // Every button after the first gets a left pad of SYMBOL_SIZE / 12 = 10 units.
            emojiTable.add(emoji2).size(emoji2.getWidth(),emoji2.getHeight()).padLeft(SYMBOL_SIZE/12f);

            TextButton emoji3 = createButtonSymbol(mListener.onInputDialogFilterEmoji("\uD83D\uDC07"));
            emoji3.addListener(new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    build(EmojiCategories.EMOJI_ANIMALS);
                }
            });
            emojiTable.add(emoji3).size(emoji3.getWidth(),emoji3.getHeight()).padLeft(SYMBOL_SIZE/12f);

            TextButton emoji4 = createButtonSymbol(mListener.onInputDialogFilterEmoji("☕"));
            emoji4.addListener(new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    build(EmojiCategories.EMOJI_DRINKS);
                }
            });
            emojiTable.add(emoji4).size(emoji4.getWidth(),emoji4.getHeight()).padLeft(SYMBOL_SIZE/12f);

            TextButton emoji5 = createButtonSymbol(mListener.onInputDialogFilterEmoji("\uD83C\uDF0F"));
            emoji5.addListener(new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    build(EmojiCategories.EMOJI_WORLD);
                }
            });
            emojiTable.add(emoji5).size(emoji5.getWidth(),emoji5.getHeight()).padLeft(SYMBOL_SIZE/12f);

            TextButton emoji6 = createButtonSymbol(mListener.onInputDialogFilterEmoji("\uD83C\uDFC0"));
            emoji6.addListener(new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    build(EmojiCategories.EMOJI_SPORTS);
                }
            });
            emojiTable.add(emoji6).size(emoji6.getWidth(),emoji6.getHeight()).padLeft(SYMBOL_SIZE/12f);

            TextButton emoji7 = createButtonSymbol(mListener.onInputDialogFilterEmoji("\uD83D\uDCDA"));
            emoji7.addListener(new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    build(EmojiCategories.EMOJI_BOOKS);
                }
            });
            emojiTable.add(emoji7).size(emoji7.getWidth(),emoji7.getHeight()).padLeft(SYMBOL_SIZE/12f);

            TextButton emoji8 = createButtonSymbol(mListener.onInputDialogFilterEmoji("♐"));
            emoji8.addListener(new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    build(EmojiCategories.EMOJI_ZODIAC);
                }
            });
            emojiTable.add(emoji8).size(emoji8.getWidth(),emoji8.getHeight()).padLeft(SYMBOL_SIZE/12f);

            TextButton emoji9 = createButtonSymbol(mListener.onInputDialogFilterEmoji("∀"));
            emoji9.addListener(new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    build(InputDialog.CHARS);
                }
            });
            emojiTable.add(emoji9).size(emoji9.getWidth(),emoji9.getHeight()).padLeft(SYMBOL_SIZE/12f);

            emojiTable.row();

            scrollTable = new Table();
            // The pane spans the nine button columns at 1170 by 230, enough for two rows of
            // 100-unit labels.
            emojiTable.add(new ScrollPane(scrollTable)).colspan(9).size(SYMBOL_SIZE*9.75f, 230f);
        }
        // The cell is kept so activate can resize it; expandX lets it take the dialog's full
        // width.
        mEmojiCell = add(emojiTable).colspan(3).expandX();
        row();
        add(paste).padTop(25).size(paste.getWidth(), paste.getHeight());
        paste.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                String text = Gdx.app.getClipboard().getContents();
                // Clipboard text is filtered first, and it is inserted only when the result is
                // neither null nor empty.
                String s = mListener.onInputDialogFilterEmoji(text);
                if (s != null){
                    if (!s.isEmpty()) {
                        mArea.insert(s);
                    }
                }
            }
        });
        add(cancel).padTop(25).size(cancel.getWidth(), cancel.getHeight());
        cancel.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                onCancel();
            }
        });
        // OK is pushed to the right edge of the third column.
        add(ok).align(Align.right).padTop(25).size(ok.getWidth(), ok.getHeight());
        ok.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                onOk();
            }
        });
        // Sized once to the preferred size here; activate re-packs after it resizes the picker
        // cell.
        setSize(getPrefWidth(), getPrefHeight());
    }

    /**
     * Fills the grid in two rows with columns = ceil(n / 2). For example, 7 symbols give 4
     * columns, so row one has 4 and row two has 3; an empty array leaves the grid empty. Each
     * label is named with its filtered text, and a click inserts that name.
     */
    private void build(String[] data){
        int size = data.length;
        // symbols are laid out in two rows
        int columns = size % 2 == 0 ? size / 2 : size / 2 + 1;
        // Removes the previous category's labels so the grid does not keep growing.
        scrollTable.clearChildren();
        int count = 0;
        for (String text : data){
            String emoji = mListener.onInputDialogFilterEmoji(text);
            Label emojiText = createLabelSymbol(emoji);
            emojiText.setName(emoji);
            emojiText.addListener(new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Actor actor = event.getTarget();
                    // The listener is added to the label itself, so the hit actor is a Label; only
                    // then is its name inserted.
                    if (actor instanceof Label){
                        Label label = (Label) actor;
                        mArea.insert(label.getName());
                    }
                }
            });
            scrollTable.add(emojiText).size(100f, 100f);
            count += 1;
            if (count >= columns) {
                scrollTable.row();
                count = 0;
            }
        }
        // Invalidating and packing lets the scroll pane pick up the grid's new size.
        scrollTable.invalidateHierarchy();
        scrollTable.pack();
    }

    /**
     * Builds a 120-by-120 button; its size is later read to size its cell in the picker row.
     */
    private TextButton createButtonSymbol(String s){
        TextButton button = new TextButton(s, getSkin(), SKIN_BUTTON_SYMBOL_EMPTY);
        button.setSize(SYMBOL_SIZE, SYMBOL_SIZE);
        button.setTouchable(Touchable.enabled);
        return button;
    }

    /**
     * Builds a grid label from the shared user style and makes it touchable so the click listener
     * fires.
     */
    private Label createLabelSymbol(String s){
        Label label = WidgetFactory.createUserLabel(getSkin());
        label.setText(s);
        label.setTouchable(Touchable.enabled);
        return label;
    }

    /**
     * Needs the dialog to be on a stage, since getStage() is called. A null text keeps whatever
     * the area already holds. The keyboard is shown and focus is moved to the area, and with the
     * picker on, the faces category is rebuilt on every activation.
     */
    public void activate(String text, int maxLength, boolean emoji, OnInputDialogHandleListener listener){
        mInputListener = listener;
        mEmoji = emoji;
        if (text != null) mArea.setText(text);
        mArea.setMaxLength(maxLength);
        mArea.getOnscreenKeyboard().show(true);
        getStage().setKeyboardFocus(mArea);
        if (emoji) {
            emojiTable.setVisible(true);
            mEmojiCell.size(SYMBOL_SIZE*9.75f, 350f);
            build(EmojiCategories.EMOJI_FACES);
        }
        else {
            emojiTable.setVisible(false);
            mEmojiCell.size(SYMBOL_SIZE*9.75f, 0f);
        }
        // Packing again after the cell height changes makes the dialog shrink or grow to fit.
        invalidateHierarchy();
        pack();
    }

    public InputDialogStyle getStyle() {
        return style;
    }

    public String getText(){
        return mArea.getText();
    }

    /**
     * True from activate until OK or Cancel.
     */
    public boolean isActivated(){
        return mInputListener != null;
    }

    /**
     * Drops the pending listener without calling it and leaves the area's text as it is; close is
     * signalled even if the dialog was never activated.
     */
    public void onCancel(){
        mArea.getOnscreenKeyboard().show(false);
        if (mInputListener != null) {
            mInputListener = null;
        }
        mListener.onInputDialogClose();
    }

    /**
     * Delivers the trimmed text, so "  hi  " arrives as "hi". Close is still signalled when no
     * listener is pending.
     */
    public void onOk(){
        mArea.getOnscreenKeyboard().show(false);
        if (mInputListener != null){
            String text = mEmoji ? mArea.getText().trim() : mListener.onInputDialogClearEmoji(mArea.getText().trim());
            mInputListener.onInput(text);
            mInputListener = null;
        }
        mListener.onInputDialogClose();
    }

    /**
     * Changes only the captions; the button cells keep the sizes fixed at construction.
     */
    public void onShow(LobbyTexts texts){
        mPaste.setText(texts.getPasteText());
        mCancel.setText(texts.getCancel());
        mOk.setText(texts.getOk());
    }

    /**
     * Rejects null with IllegalArgumentException and replaces the table background.
     */
    public void setStyle(InputDialogStyle style) {
        if (style == null) throw new IllegalArgumentException("style cannot be null.");
        this.style = style;
        setBackground(style.background);
    }

}
