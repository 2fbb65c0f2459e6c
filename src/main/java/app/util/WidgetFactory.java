/*
 * Builds the scene2d buttons, labels, views and dialogs for the UI from a shared Skin, and holds
 * no state between calls. Most methods look up a named style in the skin, give the actor a fixed
 * size from the constants below, and attach a listener only when a non-null one is passed.
 * Composite dialogs are built bottom-up: the smaller factory methods create each part, the parts
 * go to the dialog constructor in a fixed order, and the dialog is sized last. Card-faced buttons
 * take their images from CardTextures instead of the skin. Every call returns new actors, because
 * a scene2d actor can have only one parent at a time.
 */
package app.util;

import com.badlogic.gdx.graphics.Texture;

import app.model.Rank;
import app.model.Suit;

import app.core.CardTextures;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import beltabex.y.belkanet.views.Dialog;
import beltabex.y.belkanet.views.FinishDialog;
import beltabex.y.belkanet.views.GameReturnButton;
import beltabex.y.belkanet.views.HiddenView;
import beltabex.y.belkanet.views.InputArea;
import beltabex.y.belkanet.views.InputButton;
import beltabex.y.belkanet.views.InputDialog;
import beltabex.y.belkanet.views.IsIgnoreView;
import beltabex.y.belkanet.views.KickView;
import beltabex.y.belkanet.views.LockedButton;
import beltabex.y.belkanet.views.MmrInfoDialog;
import beltabex.y.belkanet.views.NotUseBotView;
import beltabex.y.belkanet.views.PartyButton;
import beltabex.y.belkanet.views.PlayerNameButton;
import beltabex.y.belkanet.views.PlayerPlaceView;
import beltabex.y.belkanet.views.PointBlackButton;
import beltabex.y.belkanet.views.PointRedButton;
import beltabex.y.belkanet.views.RuleView;
import beltabex.y.belkanet.views.RulesButton;
import beltabex.y.belkanet.views.RulesDialog;
import beltabex.y.belkanet.views.SettingsDialog;
import beltabex.y.belkanet.views.SmallSuitView;
import beltabex.y.belkanet.views.Strike;
import beltabex.y.belkanet.views.StrikeVal;
import beltabex.y.belkanet.views.TopView;
import beltabex.y.belkanet.views.UserButton;
import beltabex.y.belkanet.views.UserDialog;
import beltabex.y.belkanet.views.UserImageView;
import beltabex.y.belkanet.views.WaitMoveView;

import com.badlogic.gdx.Gdx;

/**
 * Declared abstract and holding only static members, so it cannot be instantiated directly and is
 * used only through its static methods.
 */
public abstract class WidgetFactory {
    
         /**
          * All sizes are in the actor coordinate units of the stage, which its viewport then
          * scales to the screen. Most image buttons built through createImageButton are 200 by
          * 200.
          */
         private static final float IMAGE_BUTTON_SIZE = 200;
         /**
          * Has the same value, 200, as IMAGE_BUTTON_SIZE, but sizes the image buttons built
          * without createImageButton (sound, use-bot, visible, last-round, dialog). Both kinds are
          * now the same size; changing only one constant makes them differ.
          */
         private static final float TEXT_BUTTON_SIZE = 200;
         /**
          * The four settings-* buttons use this 360 by 270 size, a 4:3 box larger than the square
          * image buttons.
          */
         private static final float IMAGE_BUTTON_LARGE_WIDTH = 360;
         private static final float IMAGE_BUTTON_LARGE_HEIGHT = 270;
         /**
          * Wide text buttons are 560 by 200, the same height as the square buttons, so the two
          * line up in a row.
          */
         private static final float WIDE_TEXT_BUTTON_WIDTH = 560;
         private static final float WIDE_TEXT_BUTTON_HEIGHT = 200;
         /**
          * The 160 by 240 card box has a 2:3 aspect ratio. It sizes card faces, both kinds of card
          * back, and the red and black point buttons, so they all occupy the same space.
          */
         private static final float CARD_WIDTH = 160;
         private static final float CARD_HEIGHT = 240;
       
         /**
          * RuleView actors are sized 360 by 90.
          */
         private static final float RULE_WIDTH = 360;
         private static final float RULE_HEIGHT = 90;
         /**
          * Each of the five Strike views gets the same 96 by 107 box, whatever its style name.
          */
         private static final float STRIKE_WIDTH = 96;
         private static final float STRIKE_HEIGHT = 107;
         /**
          * Sizes the StrikeVal view that both the user dialog and the finish dialog contain.
          */
         private static final float STRIKE_VAL_WIDTH = 660;
         private static final float STRIKE_VAL_HEIGHT = 130;
         /**
          * SmallSuitView is square, so one constant gives both width and height.
          */
         private static final float SMALL_SUIT_BUTTON_SIZE = 70;
         /**
          * The user, title, timer and default labels share this 670 by 50 size; the rules and
          * rules-title labels get no size here.
          */
         private static final float INPUT_LABEL_WIDTH = 670;
         private static final float INPUT_LABEL_HEIGHT = 50;
         /**
          * Sizes both InputButton and RulesButton at 670 by 200.
          */
         private static final float INPUT_BUTTON_WIDTH = 670;
         private static final float INPUT_BUTTON_HEIGHT = 200;
         /**
          * The slider track is 640 by 54.
          */
         private static final float SLIDER_WIDTH = 640f;
         private static final float SLIDER_HEIGHT = 54f;          
         private static final float FIND_BUTTON_WIDTH = 200f;               
         /**
          * Derived from IMAGE_BUTTON_SIZE, so the find-count button stays 200 tall, matching the
          * image buttons next to it, if that constant changes.
          */
         private static final float FIND_BUTTON_HEIGHT = IMAGE_BUTTON_SIZE;
     
         /**
          * Only createFinishDialog uses this 900 by 720 size.
          */
         private static final float FINISH_DIALOG_WIDTH = 900f;
         private static final float FINISH_DIALOG_HEIGHT = 720f;
     
         /**
          * The input area is 1400 by 400 and accepts at most 128 characters; see createInputArea.
          */
         private static final float INPUT_AREA_WIDTH = 1400;
         private static final float INPUT_AREA_HEIGHT = 400;
    
         /**
          * Every ok and cancel button built here is 230 by 128, including the ones that go into
          * dialogs under other roles.
          */
         private static final float DIALOG_BUTTON_WIDTH = 230;
         private static final float DIALOG_BUTTON_HEIGHT = 128;
    
         /**
          * Sizes only the generic Dialog from createDialog; the input, MMR info and settings
          * dialogs get no size here.
          */
         private static final float DIALOG_WIDTH = 1340;
         private static final float DIALOG_HEIGHT = 388;
         
         /**
          * Sizes the rules dialog at 1000 by 980.
          */
         private static final float RULES_WIDTH = 1000;
         private static final float RULES_HEIGHT = 980;

         /**
          * At 1340 by 1050 the user dialog is the largest dialog sized here. It shares its width
          * with the generic Dialog.
          */
         private static final float USER_DIALOG_WIDTH = 1340;
         private static final float USER_DIALOG_HEIGHT = 1050;

    /**
     * The ten code-N factories differ only in the skin style name, from "code-0" to "code-9". Each
     * style must exist in the skin, because a Skin lookup of a missing name throws a
     * GdxRuntimeException.
     */
    public static ImageButton code0Button(Skin skin, ClickListener listener) {
        return createImageButton(skin, "code-0", listener);
    }

    public static ImageButton code1Button(Skin skin, ClickListener listener) {
        return createImageButton(skin, "code-1", listener);
    }

    public static ImageButton code2Button(Skin skin, ClickListener listener) {
        return createImageButton(skin, "code-2", listener);
    }

    public static ImageButton code3Button(Skin skin, ClickListener listener) {
        return createImageButton(skin, "code-3", listener);
    }

    public static ImageButton code4Button(Skin skin, ClickListener listener) {
        return createImageButton(skin, "code-4", listener);
    }

    public static ImageButton code5Button(Skin skin, ClickListener listener) {
        return createImageButton(skin, "code-5", listener);
    }

    public static ImageButton code6Button(Skin skin, ClickListener listener) {
        return createImageButton(skin, "code-6", listener);
    }

    public static ImageButton code7Button(Skin skin, ClickListener listener) {
        return createImageButton(skin, "code-7", listener);
    }

    public static ImageButton code8Button(Skin skin, ClickListener listener) {
        return createImageButton(skin, "code-8", listener);
    }

    public static ImageButton code9Button(Skin skin, ClickListener listener) {
        return createImageButton(skin, "code-9", listener);
    }

    /**
     * Takes no listener, so the caller attaches one. The button is later passed to
     * createSettingsDialog and sized with TEXT_BUTTON_SIZE, not through createImageButton.
     */
    public static ImageButton soundButton(Skin skin) {
        ImageButton result = new ImageButton(skin, "sound");
        result.setSize(TEXT_BUTTON_SIZE, TEXT_BUTTON_SIZE);
        return result;
    }

    /**
     * Built like soundButton but with the "use-bot" style; a listener must be added by the caller.
     */
    public static ImageButton useBotButton(Skin skin) {
        ImageButton result = new ImageButton(skin, "use-bot");
        result.setSize(TEXT_BUTTON_SIZE, TEXT_BUTTON_SIZE);
        return result;
    }

    /**
     * Uses the "visible" style and has no listener; its size comes from TEXT_BUTTON_SIZE.
     */
    public static ImageButton visibleButton(Skin skin) {
        ImageButton result = new ImageButton(skin, "visible");
        result.setSize(TEXT_BUTTON_SIZE, TEXT_BUTTON_SIZE);
        return result;
    }

    /**
     * The add and add-bot buttons go through createImageButton, so a null listener leaves them
     * with no click handling.
     */
    public static ImageButton addButton(Skin skin, ClickListener listener) {
        return createImageButton(skin, "add", listener);
    }

    public static ImageButton addBotButton(Skin skin, ClickListener listener) {
        return createImageButton(skin, "add-bot", listener);
    }

    /**
     * The four settings-* buttons take no listener and are handed to createRulesDialog, which is
     * expected to handle their input.
     */
    public static ImageButton aceSettingsButton(Skin skin) {
        return createLargeImageButton(skin, "settings-ace");
    }

    public static ImageButton eggsSettingsButton(Skin skin) {
        return createLargeImageButton(skin, "settings-eggs");
    }

    public static ImageButton nakedSettingsButton(Skin skin) {
        return createLargeImageButton(skin, "settings-naked");
    }

    public static ImageButton saviorSettingsButton(Skin skin) {
        return createLargeImageButton(skin, "settings-savior");
    }

    /**
     * Uses the "agreement" style at the standard 200 by 200 image button size.
     */
    public static ImageButton agreementButton(Skin skin, ClickListener listener) {
        return createImageButton(skin, "agreement", listener);
    }

    /**
     * Goes into createSettingsDialog next to the sound and dialog buttons, all sized 200 by 200.
     */
    public static ImageButton lastRoundButton(Skin skin) {
        ImageButton result = new ImageButton(skin, "last-round");
        result.setSize(TEXT_BUTTON_SIZE, TEXT_BUTTON_SIZE);
        return result;
    }

    public static ImageButton backButton(Skin skin, ClickListener listener) {
        return createImageButton(skin, "back", listener);
    }

    public static ImageButton chatButton(Skin skin, ClickListener listener) {
        return createImageButton(skin, "chat", listener);
    }

    /**
     * Builds the "dialog" style toggle for the settings dialog, not a dialog itself.
     */
    public static ImageButton createDialogButton(Skin skin) {
        ImageButton result = new ImageButton(skin, "dialog");
        result.setSize(TEXT_BUTTON_SIZE, TEXT_BUTTON_SIZE);
        return result;
    }

    /**
     * The buttons from here down to telegramContactButton all delegate to createImageButton with
     * their own style name.
     */
    public static ImageButton clearButton(Skin skin, ClickListener listener) {
        return createImageButton(skin, "clear", listener);
    }

    public static ImageButton closeButton(Skin skin, ClickListener listener) {
        return createImageButton(skin, "close", listener);
    }

    public static ImageButton deleteButton(Skin skin, ClickListener listener) {
        return createImageButton(skin, "delete", listener);
    }

    public static ImageButton emailButton(Skin skin, ClickListener listener) {
        return createImageButton(skin, "email", listener);
    }

    public static ImageButton addMessageButton(Skin skin, ClickListener listener) {
        return createImageButton(skin, "add-message", listener);
    }

    public static ImageButton emailContactButton(Skin skin, ClickListener listener) {
        return createImageButton(skin, "email-contact", listener);
    }

    public static ImageButton folderButton(Skin skin, ClickListener listener) {
        return createImageButton(skin, "folder", listener);
    }

    public static ImageButton helpButton(Skin skin, ClickListener listener) {
        return createImageButton(skin, "help", listener);
    }

    public static ImageButton ignoreButton(Skin skin, ClickListener listener) {
        return createImageButton(skin, "ignore", listener);
    }

    public static ImageButton languageButton(Skin skin, ClickListener listener) {
        return createImageButton(skin, "language", listener);
    }

    public static ImageButton rulesButton(Skin skin, ClickListener listener) {
        return createImageButton(skin, "rules", listener);
    }

    public static ImageButton restoreButton(Skin skin, ClickListener listener) {
        return createImageButton(skin, "restore", listener);
    }

    public static ImageButton settingsButton(Skin skin, ClickListener listener) {
        return createImageButton(skin, "settings", listener);
    }

    public static ImageButton shareButton(Skin skin, ClickListener listener) {
        return createImageButton(skin, "share", listener);
    }

    public static ImageButton signupButton(Skin skin, ClickListener listener) {
        return createImageButton(skin, "signup", listener);
    }

    public static ImageButton searchButton(Skin skin, ClickListener listener) {
        return createImageButton(skin, "search", listener);
    }

    public static ImageButton top100Button(Skin skin, ClickListener listener) {
        return createImageButton(skin, "top-100", listener);
    }

    public static ImageButton topV1Button(Skin skin, ClickListener listener) {
        return createImageButton(skin, "top-v1", listener);
    }

    public static ImageButton topV2Button(Skin skin, ClickListener listener) {
        return createImageButton(skin, "top-v2", listener);
    }

    public static ImageButton userButton(Skin skin, ClickListener listener) {
        return createImageButton(skin, "user", listener);
    }

    public static ImageButton yesButton(Skin skin, ClickListener listener) {
        return createImageButton(skin, "yes", listener);
    }

    public static ImageButton randomSearchButton(Skin skin, ClickListener listener) {
        return createImageButton(skin, "search-random", listener);
    }

    public static ImageButton telegramContactButton(Skin skin, ClickListener listener) {
        return createImageButton(skin, "telegram-contact", listener);
    }

    /**
     * Shared by most image button factories: it resolves the style by identifier, applies the 200
     * by 200 size, and adds the listener only when it is non-null. Callers may therefore pass null
     * and attach handlers later.
     */
    private static ImageButton createImageButton(Skin skin, String identifier, ClickListener listener) {
        ImageButton result = new ImageButton(skin, identifier);
        result.setSize(IMAGE_BUTTON_SIZE, IMAGE_BUTTON_SIZE);
        if (listener != null) {
            result.addListener(listener);
        }
        return result;
    }

    /**
     * Unlike createImageButton it takes no listener, so any input handling for the large buttons
     * must be added elsewhere.
     */
    private static ImageButton createLargeImageButton(Skin skin, String id) {
        ImageButton result = new ImageButton(skin, id);
        result.setSize(IMAGE_BUTTON_LARGE_WIDTH,IMAGE_BUTTON_LARGE_HEIGHT);
        return result;
    }

    /**
     * Starts with empty text in the "default" style; the caller sets the text later. Only a
     * non-null listener is attached.
     */
    public static TextButton createWideTextButton(Skin skin, ClickListener listener) {
        TextButton result = new TextButton("",skin, "default");
        result.setSize(WIDE_TEXT_BUTTON_WIDTH, WIDE_TEXT_BUTTON_HEIGHT);
        if (listener !=null) {
            result.addListener(listener);
        }
        return result;
    }

    /**
     * Label.setAlignment takes the label alignment and the line alignment, so both block and
     * wrapped lines sit at the left. The panel is made non-touchable so it only displays chat text
     * and lets touches pass to actors behind it.
     */
    public static TextButton createChatLeftPanel(Skin skin) {
        TextButton result = new TextButton("",skin, "chat-panel-left");
        result.getLabel().setAlignment(Align.left, Align.left);
        result.setTouchable(Touchable.disabled);
        return result;
    }

    /**
     * Mirrors the left chat panel with right alignment for both label and lines, and is also
     * non-touchable. Neither panel is given a size here.
     */
    public static TextButton createChatRightPanel(Skin skin) {
        TextButton result = new TextButton("",skin, "chat-panel-right");
        result.getLabel().setAlignment(Align.right, Align.right);
        result.setTouchable(Touchable.disabled);
        return result;
    }

    /**
     * The three dialog-* panels differ only in style name; each is display-only and sized by its
     * style and the layout it is placed in.
     */
    public static TextButton createDialogLeftPanel(Skin skin) {
        TextButton result = new TextButton("",skin, "dialog-left");
        result.setTouchable(Touchable.disabled);
        return result;
    }

    public static TextButton createDialogRightPanel(Skin skin) {
        TextButton result = new TextButton("",skin, "dialog-right");
        result.setTouchable(Touchable.disabled);
        return result;
    }

    public static TextButton createDialogFrontPanel(Skin skin) {
        TextButton result = new TextButton("",skin, "dialog-front");
        result.setTouchable(Touchable.disabled);
        return result;
    }

    public static ImageButton createCardButton(CardTextures textures, Rank rank, Suit suit, int typeIndex) {
        // The region is looked up by rank, suit and typeIndex, which pass through unchanged. The
        // filter is set on the whole Texture, so every region on the same sheet is affected, and
        // repeated calls set the same value again.
        TextureRegion cardRegion = textures.getCardRegion(rank, suit, typeIndex);
        // linear filtering for smooth scaling
        cardRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Built from a single drawable with no skin style, so the button shows the same image when
        // up, pressed or checked.
        ImageButton result = new ImageButton(new TextureRegionDrawable(cardRegion));
        result.setSize(CARD_WIDTH, CARD_HEIGHT);
        return result;
    }

    /**
     * Uses the small back region, which is still stretched to the full 160 by 240 card box; the
     * linear filter keeps that scaling smooth.
     */
    public static ImageButton createRegionButton(CardTextures textures, int typeIndex, ClickListener listener) {
        TextureRegion backRegion = textures.getSmallBackRegion(typeIndex);
        backRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        ImageButton result = new ImageButton(new TextureRegionDrawable(backRegion));
        result.setSize(CARD_WIDTH, CARD_HEIGHT);
        if (listener != null) {
            result.addListener(listener);
        }
        return result;
    }

    /**
     * Identical to createRegionButton except that it reads the full back region for typeIndex, so
     * both kinds of back occupy the same card box.
     */
    public static ImageButton createIndexedRegionButton(CardTextures textures, int typeIndex, ClickListener listener) {
        TextureRegion backRegion = textures.getBackRegion(typeIndex);
        backRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        ImageButton result = new ImageButton(new TextureRegionDrawable(backRegion));
        result.setSize(CARD_WIDTH, CARD_HEIGHT);
        if (listener != null) {
            result.addListener(listener);
        }
        return result;
    }

    /**
     * A RulesButton in the "default" style, given the input button size of 670 by 200, with an
     * optional click listener.
     */
    public static RulesButton createRulesButton(Skin skin, ClickListener listener) {
        RulesButton rulesButton = new RulesButton(skin, "default");
        rulesButton.setSize(INPUT_BUTTON_WIDTH, INPUT_BUTTON_HEIGHT);
        if (listener != null) {
            rulesButton.addListener(listener);
        }
        return rulesButton;
    }

    /**
     * RuleView is sized 360 by 90 and takes no listener.
     */
    public static RuleView createRuleView(Skin skin) {
        RuleView result = new RuleView(skin, "default");
        result.setSize(RULE_WIDTH, RULE_HEIGHT);
        return result;
    }

    /**
     * Private helper for createUserDialog. Each TopView gets its own number button, since one
     * button cannot be placed in two views at once.
     */
    private static TopView createTopView(Skin skin) {
        TextButton numberButton = createNumberButton(skin);
        return new TopView(skin, "default", numberButton);
    }

    /**
     * LockedButton takes one custom listener through setListener rather than addListener, so a
     * null argument leaves it with no listener set. No size is applied here.
     */
    public static LockedButton createLockedButton(Skin skin, LockedButton.LockedButtonListener listener) {
        LockedButton result =  new LockedButton("", skin, "default");
        if (listener != null) {
            result.setListener(listener);
        }
        return result;
    }

    /**
     * Private and used only by createUserDialog.
     */
    private static IsIgnoreView createIsIgnoreView(Skin skin) {
        IsIgnoreView result = new IsIgnoreView(skin, "default");
        return result;
    }

    /**
     * Builds the ok and cancel buttons and the four large settings buttons first, then passes them
     * in the order the RulesDialog constructor expects. The dialog is sized after construction.
     */
    public static RulesDialog createRulesDialog(Skin skin, RulesDialog.OnRulesDialogListener listener) {
        TextButton okButton = createOkButton(skin);
        TextButton cancelButton = createCancelButton(skin);
        ImageButton aceButton = aceSettingsButton(skin);
        ImageButton eggsButton = eggsSettingsButton(skin);
        ImageButton nakedButton = nakedSettingsButton(skin);
        ImageButton saviorButton = saviorSettingsButton(skin);
        RulesDialog result = new RulesDialog(skin, "default", okButton, cancelButton, aceButton, eggsButton, nakedButton, saviorButton, listener);
        result.setSize(RULES_WIDTH,RULES_HEIGHT);
        return result;
    }

    /**
     * Assembles thirteen parts before building the dialog. The like and ignore buttons come from
     * createCancelButton, so they share the "cancel" style and the 230 by 128 size.
     */
    public static UserDialog createUserDialog(Skin skin, UserDialog.OnUserDialogListener listener) {
        TextButton okButton = createOkButton(skin);
        TextButton likeButton = createCancelButton(skin);
        TextButton ignoreButton = createCancelButton(skin);
        UserImageView visualView = createUserImageView(skin);
        // Two separate TopViews are needed because the same actor cannot be added to the dialog
        // twice.
        TopView topTodayView = createTopView(skin);
        TopView topTotalView = createTopView(skin);
        IsIgnoreView isIgnoreView = createIsIgnoreView(skin);
        // Each strike comes from createStrike with its own style name, and each gets its own
        // number button.
        Strike threeStrike = threeStrike(skin);
        Strike fiveStrike = fiveStrike(skin);
        Strike tenStrike = tenStrike(skin);
        Strike fifteenStrike = fifteenStrike(skin);
        Strike twentyStrike = twentyStrike(skin);
        StrikeVal strikeValView = createStrikeValView(skin);
        UserDialog result = new UserDialog(skin, "default", okButton,
        likeButton, ignoreButton, visualView, topTodayView, topTotalView,
                isIgnoreView, threeStrike, fiveStrike, tenStrike,
                fifteenStrike, twentyStrike, strikeValView, listener);
        result.setSize(USER_DIALOG_WIDTH, USER_DIALOG_HEIGHT);
        return result;
    }

    /**
     * KickView gets neither a size nor a listener here.
     */
    public static KickView createKickView(Skin skin) {
        return new KickView(skin, "default");
    }

    /**
     * The not-use button takes the transparent style and has no size. The is-ignore button takes
     * the cancel style and size. No setSize is called on the resulting dialog.
     */
    public static InputDialog createInputDialog(Skin skin, InputDialog.OnInputDialogListener listener) {
        InputArea inputArea = createInputArea(skin);
        TextButton notUseButton = createTransparentButton(skin);
        TextButton isIgnoreButton = createCancelButton(skin);
        TextButton okButton = createOkButton(skin);
       
        return new InputDialog(skin, "default",
                inputArea, notUseButton, isIgnoreButton, okButton, listener);
    }

    public static MmrInfoDialog createMmrInfoDialog(Skin skin, MmrInfoDialog.OnMmrInfoDialogListener listener) {
        // Each call loads a new Texture from the internal asset file; nothing caches or shares it
        // between calls.
        Texture infoTexture = new Texture(Gdx.files.internal("mmr-info.png"));
        Image imageView = new Image(infoTexture);
        // The only button in this dialog is built with the "cancel" style and size even though it
        // is passed as the ok button.
        TextButton okButton = createCancelButton(skin);
        return new MmrInfoDialog(skin, "default", imageView, okButton, listener);
    }

    /**
     * The generic two-button dialog, and the only one sized with DIALOG_WIDTH by DIALOG_HEIGHT.
     */
    public static Dialog createDialog(Skin skin, Dialog.OnDialogListener listener) {
        TextButton okButton = createOkButton(skin);
        TextButton cancelButton = createCancelButton(skin);
        Dialog result = new Dialog(skin, "default", okButton, cancelButton, listener);
        result.setSize(DIALOG_WIDTH, DIALOG_HEIGHT);
        return result;
    }

    /**
     * Cancel and ok buttons start with empty text and differ only in style name; both are 230 by
     * 128.
     */
    public static TextButton createCancelButton(Skin skin) {
        TextButton result = new TextButton("",skin, "cancel");
        result.setSize(DIALOG_BUTTON_WIDTH, DIALOG_BUTTON_HEIGHT);
       return result;
    }

    public static TextButton createOkButton(Skin skin) {
        TextButton result = new TextButton("",skin, "ok");
        result.setSize(DIALOG_BUTTON_WIDTH, DIALOG_BUTTON_HEIGHT);
        return result;
    }

    /**
     * Style "transparent", with no size and no listener; createInputDialog uses it for its not-use
     * button.
     */
    public static TextButton createTransparentButton(Skin skin) {
        TextButton result = new TextButton("",skin, "transparent");
        return result;
    }

    /**
     * Same pattern as LockedButton: a single custom listener, set only if non-null, and no size.
     */
    public static UserButton createUserButton(Skin skin, UserButton.UserButtonListener listener) {
        UserButton result = new UserButton("", skin, "default");
        if (listener != null) {
            result.setListener(listener);
        }
        return result;
    }

    /**
     * The rules label has no size and takes its layout from its container.
     */
    public static Label createRulesLabel(Skin skin) {
        Label result = new Label("",skin, "rules");
        return result;
    }

    /**
     * The user, title, timer and default labels all start empty and are 670 by 50; only their
     * style names differ.
     */
    public static Label createUserLabel(Skin skin) {
        Label result = new Label("",skin, "user");
        result.setSize(INPUT_LABEL_WIDTH, INPUT_LABEL_HEIGHT);
        return result;
    }

    public static Label createRulesTitleLabel(Skin skin) {
        Label result = new Label("",skin, "rules-title");
        return result;
    }

    public static Label createTitleLabel(Skin skin) {
        Label result = new Label("",skin, "title");
        result.setSize(INPUT_LABEL_WIDTH, INPUT_LABEL_HEIGHT);
        return result;
    }

    public static Label createTimerLabel(Skin skin) {
        Label result = new Label("",skin, "timer");
        result.setSize(INPUT_LABEL_WIDTH, INPUT_LABEL_HEIGHT);
        return result;
    }

    public static Label createDefaultLabel(Skin skin) {
        Label result = new Label("",skin, "default");
        result.setSize(INPUT_LABEL_WIDTH, INPUT_LABEL_HEIGHT);
        return result;
    }

    /**
     * PartyButton follows the setListener pattern; a null listener leaves it unset.
     */
    public static PartyButton createPartyButton(Skin skin, PartyButton.PartyButtonListener listener) {
        PartyButton result = new PartyButton("", skin, "default");
        if (listener != null) {
            result.setListener(listener);
        }
        return result;
    }

    /**
     * InputButton uses addListener, so any number of ClickListeners can be attached, at 670 by
     * 200.
     */
    public static InputButton createInputButton(Skin skin, ClickListener listener) {
        InputButton result = new InputButton("",skin, "default");
        result.setSize(INPUT_BUTTON_WIDTH, INPUT_BUTTON_HEIGHT);
        if (listener != null) {
            result.addListener(listener);
        }
        return result;
    }

    /**
     * Height follows IMAGE_BUTTON_SIZE through FIND_BUTTON_HEIGHT. Touch is enabled explicitly,
     * unlike the display-only text buttons in this class that are disabled.
     */
    public static TextButton createFindCountButton(Skin skin, ClickListener listener) {
        TextButton result = new TextButton("",skin, "find-count");
        result.setSize(FIND_BUTTON_WIDTH, FIND_BUTTON_HEIGHT);
        result.setTouchable(Touchable.enabled);
        if (listener != null) {
            result.addListener(listener);
        }
       
        return result;
    }

    /**
     * GameReturnButton takes its single listener through setListener, only when one is passed.
     */
    public static GameReturnButton createGameReturnButton(Skin skin, GameReturnButton.GameReturnButtonListener listener) {
        GameReturnButton result =  new GameReturnButton("", skin, "default");
        if (listener != null) {
            result.setListener(listener);
        }
        return result;
    }

    /**
     * Public, and also used by createUserDialog for its image view; no size is set.
     */
    public static UserImageView createUserImageView(Skin skin) {
        UserImageView result = new UserImageView(skin, "default");
        return result;
    }

    /**
     * Delegates with style "three". The other strike factories pass "five", "ten", "fifteen" and
     * "twenty".
     */
    public static Strike threeStrike(Skin skin) {
        return createStrike(skin, "three");
    }

    /**
     * The styleName picks the Strike style, while the inner number button always uses "number".
     * For example, threeStrike passes "three" and gets a 96 by 107 Strike holding a fresh
     * non-touchable number button.
     */
    public static Strike createStrike(Skin skin, String styleName) {
        TextButton numberButton = createNumberButton(skin);
        Strike result = new Strike(skin, styleName, numberButton);
        result.setSize(STRIKE_WIDTH, STRIKE_HEIGHT);
        return result;
    }

    public static Strike fiveStrike(Skin skin) {
        return createStrike(skin, "five");
    }

    public static Strike tenStrike(Skin skin) {
        return createStrike(skin, "ten");
    }

    public static Strike fifteenStrike(Skin skin) {
        return createStrike(skin, "fifteen");
    }

    public static Strike twentyStrike(Skin skin) {
        return createStrike(skin, "twenty");
    }

    /**
     * Built separately for each dialog, so the user and finish dialogs never share one StrikeVal.
     */
    public static StrikeVal createStrikeValView(Skin skin) {
        StrikeVal result = new StrikeVal(skin, "default");
        result.setSize(STRIKE_VAL_WIDTH, STRIKE_VAL_HEIGHT);
        return result;
    }

   
    /**
     * Square at SMALL_SUIT_BUTTON_SIZE, 70 by 70.
     */
    public static SmallSuitView createSmallSuitView(Skin skin) {
        SmallSuitView result = new SmallSuitView(skin, "default");
        result.setSize(SMALL_SUIT_BUTTON_SIZE, SMALL_SUIT_BUTTON_SIZE);
        return result;
    }

   
    /**
     * HiddenView and NotUseBotView get no size or listener here.
     */
    public static HiddenView createHiddenView(Skin skin) {
        return new HiddenView(skin, "default");
    }

   
    public static NotUseBotView createNotUseBotView(Skin skin) {
        return new NotUseBotView(skin, "default");
    }

   
    /**
     * Both point buttons take the card box size so they can stand in place of a card.
     */
    public static PointRedButton createPointRedButton(Skin skin) {
        PointRedButton result =  new PointRedButton("", skin, "default");
        result.setSize(CARD_WIDTH, CARD_HEIGHT);
        return result;
    }

    public static PointBlackButton createPointBlackButton(Skin skin) {
        PointBlackButton result = new PointBlackButton("", skin, "default");
        result.setSize(CARD_WIDTH, CARD_HEIGHT);
        return result;
    }

    
    /**
     * The range is 0 to 10 in steps of 1, giving 11 positions; false makes it horizontal. The
     * value starts at the minimum, 0. It takes a ChangeListener, which scene2d fires when the
     * value changes.
     */
    public static Slider createSlider(Skin skin, ChangeListener listener) {
        Slider result = new Slider(0, 10, 1, false, skin, "default");
        result.setSize(SLIDER_WIDTH, SLIDER_HEIGHT);
        if (listener != null) {
            result.addListener(listener);
        }
        return result;
    }

    /**
     * Starts with empty text, no size and no listener.
     */
    public static PlayerNameButton createPlayerNameButton(Skin skin) {
        return new PlayerNameButton("", skin, "default");
    }

    
    /**
     * PlayerPlaceView and WaitMoveView are built with the default style only.
     */
    public static PlayerPlaceView createPlayerPlaceView(Skin skin) {
        PlayerPlaceView result = new PlayerPlaceView(skin, "default");
        return result;
    }

    public static WaitMoveView createWaitMoveView(Skin skin) {
        WaitMoveView result = new WaitMoveView(skin, "default");
        return result;
    }

    
    /**
     * Non-touchable, so taps pass through to whatever is behind it. TopView and Strike each embed
     * one.
     */
    public static TextButton createNumberButton(Skin skin) {
        TextButton result = new TextButton("", skin, "number");
        result.setTouchable(Touchable.disabled);
        return result;
    }

    /**
     * Display-only, like the number button, so a toast never blocks input to the actors under it.
     */
    public static TextButton createToastButton(Skin skin) {
        TextButton result = new TextButton("",skin, "toast");
        result.setTouchable(Touchable.disabled);
        return result;
    }

    /**
     * Builds the same five strikes and the StrikeVal as createUserDialog, but as new instances, so
     * both dialogs can exist at once.
     */
    public static FinishDialog createFinishDialog(Skin skin, FinishDialog.OnFinishDialogListener listener) {
        Strike threeStrike = threeStrike(skin);
        Strike fiveStrike = fiveStrike(skin);
        Strike tenStrike = tenStrike(skin);
        Strike fifteenStrike = fifteenStrike(skin);
        Strike twentyStrike = twentyStrike(skin);
        StrikeVal strikeValView = createStrikeValView(skin);
        FinishDialog result = new FinishDialog(skin, "default", threeStrike,
                fiveStrike, tenStrike, fifteenStrike, twentyStrike,
                    strikeValView,listener);
        result.setSize(FINISH_DIALOG_WIDTH, FINISH_DIALOG_HEIGHT);
        return result;
    
    }

    /**
     * A text button in the "master" style with no size, listener or touch change.
     */
    public static TextButton createMasterButton(Skin skin) {
        return new TextButton("", skin, "master");
    }

    /**
     * The area starts empty and is touchable so it can take focus.
     */
    public static InputArea createInputArea(Skin skin) {
        InputArea result = new InputArea("",skin, "input-area");
        // Typing stops being accepted once the text reaches 128 characters.
        result.setMaxLength(128);
        result.setTouchable(Touchable.enabled);
        result.setSize(INPUT_AREA_WIDTH, INPUT_AREA_HEIGHT);
        // The keyboard callback is routed through setKeyboardVisible, so showing or hiding the
        // field's keyboard toggles the platform keyboard.
        result.setOnscreenKeyboard(visible -> WidgetFactory.setKeyboardVisible(visible));
        return result;
    }

    // Shows or hides the on-screen keyboard.
    private static void setKeyboardVisible(boolean visible) {
        // Gdx.input is the global input set by the running libGDX backend, so this works only once
        // the application has started.
        Gdx.input.setOnscreenKeyboardVisible(visible);
    }

    
    /**
     * Reuses the toggle-style sound, last-round and dialog buttons plus a cancel button; the
     * dialog itself gets no size here.
     */
    public static SettingsDialog createSettingsDialog(Skin skin, SettingsDialog.OnSettingsDialogListener listener) {
        ImageButton soundButton = soundButton(skin);
        ImageButton lastRoundButton = lastRoundButton(skin);
        ImageButton dialogButton = createDialogButton(skin);
        TextButton cancelButton = createCancelButton(skin);
        return new SettingsDialog(skin, "default", soundButton, lastRoundButton, dialogButton, cancelButton, listener);
    }

}
