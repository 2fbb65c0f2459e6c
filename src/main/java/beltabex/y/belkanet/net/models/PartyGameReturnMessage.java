/*
 * Holds the status of a game in progress and converts it to and from libGDX JSON under one-letter
 * keys. The status covers the four seated users, the eye counts of both teams, the trump and the
 * seat that set it, and the seat whose move it is. It also covers the player's hand, the cards now
 * on the table and those from the previous round, a card count and suit for each seat, and rule
 * and bot bytes. read walks the children of an incoming object and overwrites only the fields
 * whose key and JSON type both match, so absent or mistyped entries leave earlier values in place.
 * write emits every field in a fixed order and turns enums into their numeric index or code, so
 * those enum fields must already be set by read or fillStub. The getters hand out the stored users
 * and lists themselves, not copies.
 */
package beltabex.y.belkanet.net.models;

import app.model.SeatIndex;
import app.model.Suit;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Сообщение с текущим статусом игры
 */
public class PartyGameReturnMessage extends UsersMessage {

  /**
   * read and write share these single-letter keys, so renaming one changes the wire format for
   * both directions. They must also stay distinct, or read would feed one entry into two fields.
   */
  private static final String BLACK_TEAM_EYES_FIELD = "f";
  private static final String BOT_SUM_FIELD = "y";
  private static final String CARDS_ON_TABLE_FIELD = "n";
  private static final String CARD_COUNT_PLAYER_0_FIELD = "p";
  private static final String CARD_COUNT_PLAYER_1_FIELD = "q";
  private static final String CARD_COUNT_PLAYER_2_FIELD = "r";
  private static final String CARD_COUNT_PLAYER_3_FIELD = "s";
  private static final String CARD_IDS_FIELD = "m";
  private static final String CODE_FIELD = "a";
  private static final String EGGS_FIELD = "h";
  private static final String IS_FIRST_FIELD = "k";
  private static final String LAST_ROUND_CARDS_FIELD = "o";
  private static final String MOVING_PLAYER_TYPE_FIELD = "l";
  private static final String RED_TEAM_EYES_FIELD = "g";
  private static final String RULES_BIT_SUM_FIELD = "x";
  private static final String SUIT_PLAYER_0_FIELD = "t";
  private static final String SUIT_PLAYER_1_FIELD = "u";
  private static final String SUIT_PLAYER_2_FIELD = "v";
  private static final String SUIT_PLAYER_3_FIELD = "w";
  private static final String TRAMP_FIELD = "i";
  private static final String TRAMP_PLAYER_FIELD = "j";
  private static final String USER_0_FIELD = "b";
  private static final String USER_1_FIELD = "c";
  private static final String USER_2_FIELD = "d";
  private static final String USER_3_FIELD = "e";

  /**
   * The three lists are final and reused: read clears and refills the same instances rather than
   * replacing them.
   */
  private final List<Integer> mCardIds = new ArrayList<Integer>();
  private final List<PlayerCardID> mCardsOnTable = new ArrayList<PlayerCardID>();
  private final List<PlayerCardID> mLastRoundCards = new ArrayList<PlayerCardID>();
  /**
   * Users are created once and filled in place by read, so a reference taken from getUser0..3
   * reflects later reads.
   */
  private final User mUser0 = new User();
  private final User mUser1 = new User();
  private final User mUser2 = new User();
  private final User mUser3 = new User();
  /**
   * Numeric and boolean fields start at 0 or false, while the enum fields below start as null
   * until read or fillStub sets them.
   */
  private int mBlackTeamEyes;
  private byte mBotSum;
  private int mCardCountPlayer0;
  private int mCardCountPlayer1;
  private int mCardCountPlayer2;
  private int mCardCountPlayer3;
  private int mCode;
  private boolean mEggs;
  private boolean mFirst;
  private SeatIndex mMovingPlayerType;
  private int mRedTeamEyes;
  private byte mRuleBitSum;
  private Suit mSuitPlayer0;
  private Suit mSuitPlayer1;
  private Suit mSuitPlayer2;
  private Suit mSuitPlayer3;
  private Suit mTramp;
  private SeatIndex mTrampPlayer;

  /**
   * Статический метод для создания объекта сообщения
   *
   * @param json Json для десериализации
   * @return Десериализованное сообщение
   */
  public static PartyGameReturnMessage create(final Json json, final byte[] message) {

    // Passes this concrete class to the shared factory in Message so the result is typed as
    // PartyGameReturnMessage.
    return Message.create(PartyGameReturnMessage.class, json, message);

  }

  /**
   * Заполнить сообщение тестовыми данными
   */
  public void fillStub() {

    // The lists below are appended to, not cleared, so a second call on the same instance doubles
    // them; the hand would then hold 6 ids instead of 3.
    mCode = 1002;

    mUser0.fillStub(1, "Name1");
    mUser1.fillStub(2, "Name2");
    mUser2.fillStub(3, "Name3");
    mUser3.fillStub(4, "Name4");

    mBlackTeamEyes = 5;
    mRedTeamEyes = 3;
    mEggs = false;
    // mTramp and the two seat fields must be assigned before the lines that use them: mSuitPlayer0
    // copies mTramp, and the first two cards in each list are tagged with mTrampPlayer and
    // mMovingPlayerType.
    mTramp = Suit.HEARTS;
    mTrampPlayer = SeatIndex.PLAYER_2;
    mFirst = true;
    mMovingPlayerType = SeatIndex.PLAYER_3;
    mCardIds.add(6);
    mCardIds.add(12);
    mCardIds.add(15);
    // With the values above, the table holds card 10 for PLAYER_2, 11 for PLAYER_3 and 12 for
    // PLAYER_0.
    mCardsOnTable.add(new PlayerCardID(10, mTrampPlayer));
    mCardsOnTable.add(new PlayerCardID(11, mMovingPlayerType));
    mCardsOnTable.add(new PlayerCardID(12, SeatIndex.PLAYER_0));
    mLastRoundCards.add(new PlayerCardID(6, mTrampPlayer));
    mLastRoundCards.add(new PlayerCardID(7, mMovingPlayerType));
    mLastRoundCards.add(new PlayerCardID(8, SeatIndex.PLAYER_0));
    mCardCountPlayer0 = 3;
    mCardCountPlayer1 = 4;
    mCardCountPlayer2 = 5;
    mCardCountPlayer3 = 6;
    mSuitPlayer0 = mTramp;
    mSuitPlayer1 = Suit.DIAMONDS;
    mSuitPlayer2 = Suit.SPADES;
    mSuitPlayer3 = Suit.CLUBS;
    mRuleBitSum = 5;
    mBotSum = 0;

  }

  /**
   * Получить количество глаз чёрной команды
   *
   * @return Количество глаз
   */
  public int getBlackTeamEyes() {

    return mBlackTeamEyes;

  }

  /**
   * Получить сумму ботов
   *
   * @return Сумма ботов
   */
  public byte getBotSum() {

    return mBotSum;

  }

  /**
   * Получить идентификаторы карт, которые есть на руках у игрока
   *
   * @return Идентификаторы карт, которые есть на руках у игрока
   */
  public List<Integer> getCardIds() {

    // This is the live list, so a caller's changes alter what write sends. A later read that
    // carries this key as an array clears and refills it.
    return mCardIds;

  }

  /**
   * Получить карты, которые сейчас находятся на столе
   *
   * @return Карты, которые сейчас находятся на столе
   */
  public List<PlayerCardID> getCardsOnTable() {

    return mCardsOnTable;

  }

  /**
   * @return the partyId
   */
  public int getCode() {

    return mCode;

  }

  /**
   * Получить карты, которые были на столе в прошлый ход
   *
   * @return Карты, которые были на столе в прошлый ход
   */
  public List<PlayerCardID> getLastRoundCards() {

    return mLastRoundCards;

  }

  /**
   * Получить игрока, который ходит
   *
   * @return Тип игрока, который пошел
   */
  public SeatIndex getMovingPlayerType() {

    return mMovingPlayerType;

  }

  /**
   * Получить количество карт на руках у игрока
   *
   * @return Количество карт на руках у игрока
   */
  public int getPlayerCardCount(final SeatIndex player) {

    // A null player throws NullPointerException at the switch. Any seat other than
    // PLAYER_0..PLAYER_3 falls to default and gets 0.
    switch (player) {

      case PLAYER_0:
        return mCardCountPlayer0;
      case PLAYER_1:
        return mCardCountPlayer1;
      case PLAYER_2:
        return mCardCountPlayer2;
      case PLAYER_3:
        return mCardCountPlayer3;
      default:
        return 0;

    }

  }

  /**
   * Получить масть игрока
   *
   * @return Масть игрока
   */
  public Suit getPlayerSuit(final SeatIndex player) {

    switch (player) {

      case PLAYER_0:
        return mSuitPlayer0;
      case PLAYER_1:
        return mSuitPlayer1;
      case PLAYER_2:
        return mSuitPlayer2;
      case PLAYER_3:
        return mSuitPlayer3;
      default:
        break;

    }
    // Only a seat outside PLAYER_0..PLAYER_3 reaches this line and reads as CLUBS. A suit that was
    // never set still comes back as null from the cases above.
    return Suit.CLUBS;

  }

  /**
   * Получить количество глаз красной команды
   *
   * @return Количество глаз
   */
  public int getRedTeamEyes() {

    return mRedTeamEyes;

  }

  /**
   * Получить текущие правила
   *
   * @return Сумма бит правил
   */
  public byte getRuleBitSum() {

    return mRuleBitSum;

  }

  /**
   * Получить козырь
   *
   * @return Козырь
   */
  public Suit getTramp() {

    return mTramp;

  }

  /**
   * Получить игрока, который закрыл
   *
   * @return Игрок, который закрыл
   */
  public SeatIndex getTrampPlayer() {

    return mTrampPlayer;

  }

  /**
   * Игрок 0
   *
   * @return Игрок 0
   */
  @Override
  public User getUser0() {

    return mUser0;

  }

  /**
   * Игрок 1
   *
   * @return Игрок 1
   */
  @Override
  public User getUser1() {

    return mUser1;

  }

  /**
   * Игрок 2
   *
   * @return Игрок 2
   */
  @Override
  public User getUser2() {

    return mUser2;

  }

  /**
   * Игрок 3
   *
   * @return Игрок 3
   */
  @Override
  public User getUser3() {

    return mUser3;

  }

  /**
   * Признак яиц
   *
   * @return Признак яиц
   */
  public boolean isEggs() {

    return mEggs;

  }

  /**
   * Ход в начале игры
   *
   * @return Ход в начале игры
   */
  public boolean isFirst() {

    return mFirst;

  }

  /**
   * Прочитать приватные поля
   *
   * @param json      Объект для десериализации
   * @param jsonValue Json для чтения
   */
  @Override
  public void read(final Json json, final JsonValue jsonValue) {

    // With a null Json or a null value, every field keeps its current value.
    if (json == null) {
      return;
    }

    if (jsonValue == null) {
      return;
    }

    // Each child is tested against every key with no else, so the order of entries does not
    // matter. If a key appears twice the later entry wins, and for an array the later one clears
    // and replaces the earlier.
    for (JsonValue value = jsonValue.child; value != null; value = value.next) {
      // The type check skips an entry stored under this key as a string, boolean or double, for
      // example 5.0.
      if (value.name().equals(CODE_FIELD) && value.isLong()) {
        mCode = value.asInt();
      }
      if (value.name().equals(USER_0_FIELD) && value.isObject()) {
        mUser0.read(json, value);
      }
      if (value.name().equals(USER_1_FIELD) && value.isObject()) {
        mUser1.read(json, value);
      }
      if (value.name().equals(USER_2_FIELD) && value.isObject()) {
        mUser2.read(json, value);
      }
      if (value.name().equals(USER_3_FIELD) && value.isObject()) {
        mUser3.read(json, value);
      }
      if (value.name().equals(BLACK_TEAM_EYES_FIELD) && value.isLong()) {
        mBlackTeamEyes = value.asInt();
      }
      if (value.name().equals(RED_TEAM_EYES_FIELD) && value.isLong()) {
        mRedTeamEyes = value.asInt();
      }
      if (value.name().equals(EGGS_FIELD) && value.isBoolean()) {
        mEggs = value.asBoolean();
      }
      if (value.name().equals(TRAMP_FIELD) && value.isLong()) {
        // These decode the integers that write produces with getIndex and getCode back into enum
        // values.
        mTramp = Suit.fromIndex(value.asInt());
      }
      if (value.name().equals(TRAMP_PLAYER_FIELD) && value.isLong()) {
        mTrampPlayer = SeatIndex.fromCode(value.asInt());
      }
      if (value.name().equals(IS_FIRST_FIELD) && value.isBoolean()) {
        mFirst = value.asBoolean();
      }
      if (value.name().equals(MOVING_PLAYER_TYPE_FIELD) && value.isLong()) {
        mMovingPlayerType = SeatIndex.fromCode(value.asInt());
      }
      if (value.name().equals(CARD_IDS_FIELD) && value.isArray()) {
        // The hand is cleared only when this key arrives as an array, so a message without it
        // keeps the previous hand. Non-integer elements are dropped: [6, "x", 15] gives [6, 15].
        mCardIds.clear();
        for (final JsonValue cardId : value) {
          if (cardId.isLong()) {
            mCardIds.add(cardId.asInt());
          }
        }
      }
      if (value.name().equals(CARDS_ON_TABLE_FIELD) && value.isArray()) {
        mCardsOnTable.clear();
        for (final JsonValue cardOnTable : value) {
          if (cardOnTable.isObject()) {
            // Each object element gets a fresh PlayerCardID filled from it, and non-object
            // elements are skipped.
            final PlayerCardID card = new PlayerCardID();
            card.read(json, cardOnTable);
            mCardsOnTable.add(card);
          }
        }
      }
      if (value.name().equals(LAST_ROUND_CARDS_FIELD) && value.isArray()) {
        mLastRoundCards.clear();
        for (final JsonValue lastRoundCard : value) {
          if (lastRoundCard.isObject()) {
            final PlayerCardID card = new PlayerCardID();
            card.read(json, lastRoundCard);
            mLastRoundCards.add(card);
          }
        }
      }
      if (value.name().equals(CARD_COUNT_PLAYER_0_FIELD) && value.isLong()) {
        mCardCountPlayer0 = value.asInt();
      }
      if (value.name().equals(CARD_COUNT_PLAYER_1_FIELD) && value.isLong()) {
        mCardCountPlayer1 = value.asInt();
      }
      if (value.name().equals(CARD_COUNT_PLAYER_2_FIELD) && value.isLong()) {
        mCardCountPlayer2 = value.asInt();
      }
      if (value.name().equals(CARD_COUNT_PLAYER_3_FIELD) && value.isLong()) {
        mCardCountPlayer3 = value.asInt();
      }
      if (value.name().equals(SUIT_PLAYER_0_FIELD) && value.isLong()) {
        mSuitPlayer0 = Suit.fromIndex(value.asInt());
      }
      if (value.name().equals(SUIT_PLAYER_1_FIELD) && value.isLong()) {
        mSuitPlayer1 = Suit.fromIndex(value.asInt());
      }
      if (value.name().equals(SUIT_PLAYER_2_FIELD) && value.isLong()) {
        mSuitPlayer2 = Suit.fromIndex(value.asInt());
      }
      if (value.name().equals(SUIT_PLAYER_3_FIELD) && value.isLong()) {
        mSuitPlayer3 = Suit.fromIndex(value.asInt());
      }
      if (value.name().equals(RULES_BIT_SUM_FIELD) && value.isLong()) {
        // asByte narrows the number to a byte, so only -128..127 survive unchanged; 300 would be
        // stored as 44.
        mRuleBitSum = value.asByte();
      }
      if (value.name().equals(BOT_SUM_FIELD) && value.isLong()) {
        mBotSum = value.asByte();
      }
    }
  }

  /**
   * Записать приватные поля
   *
   * @param json Объект для сериализации
   */
  @Override
  public void write(final Json json) {

    // A null Json writes nothing.
    if (json == null) {
      return;
    }

    // read matches entries by key, so this fixed order shapes only the output text, not how it is
    // decoded.
    json.writeValue(CODE_FIELD, mCode);
    json.writeValue(USER_0_FIELD, mUser0);
    json.writeValue(USER_1_FIELD, mUser1);
    json.writeValue(USER_2_FIELD, mUser2);
    json.writeValue(USER_3_FIELD, mUser3);
    json.writeValue(BLACK_TEAM_EYES_FIELD, mBlackTeamEyes);
    json.writeValue(RED_TEAM_EYES_FIELD, mRedTeamEyes);
    json.writeValue(EGGS_FIELD, mEggs);
    // mTramp, mTrampPlayer and mMovingPlayerType must be non-null here. On an instance that was
    // never read or stubbed, these calls throw NullPointerException.
    json.writeValue(TRAMP_FIELD, mTramp.getIndex());
    json.writeValue(TRAMP_PLAYER_FIELD, mTrampPlayer.getCode());
    json.writeValue(IS_FIRST_FIELD, mFirst);
    json.writeValue(MOVING_PLAYER_TYPE_FIELD, mMovingPlayerType.getCode());
    // Each list is written as an array even when empty, so a receiving read clears its copy and
    // ends with an empty list.
    json.writeArrayStart(CARD_IDS_FIELD);
    for (final Integer cardId : mCardIds) {
      json.writeValue(cardId);
    }
    json.writeArrayEnd();
    json.writeArrayStart(CARDS_ON_TABLE_FIELD);
    for (final PlayerCardID card : mCardsOnTable) {
      json.writeValue(card);
    }
    json.writeArrayEnd();
    json.writeArrayStart(LAST_ROUND_CARDS_FIELD);
    for (final PlayerCardID card : mLastRoundCards) {
      json.writeValue(card);
    }
    json.writeArrayEnd();
    json.writeValue(CARD_COUNT_PLAYER_0_FIELD, mCardCountPlayer0);
    json.writeValue(CARD_COUNT_PLAYER_1_FIELD, mCardCountPlayer1);
    json.writeValue(CARD_COUNT_PLAYER_2_FIELD, mCardCountPlayer2);
    json.writeValue(CARD_COUNT_PLAYER_3_FIELD, mCardCountPlayer3);
    // The same non-null rule applies to the four seat suits; the CLUBS fallback in getPlayerSuit
    // does not apply here.
    json.writeValue(SUIT_PLAYER_0_FIELD, mSuitPlayer0.getIndex());
    json.writeValue(SUIT_PLAYER_1_FIELD, mSuitPlayer1.getIndex());
    json.writeValue(SUIT_PLAYER_2_FIELD, mSuitPlayer2.getIndex());
    json.writeValue(SUIT_PLAYER_3_FIELD, mSuitPlayer3.getIndex());
    json.writeValue(RULES_BIT_SUM_FIELD, mRuleBitSum);
    json.writeValue(BOT_SUM_FIELD, mBotSum);

  }
}
