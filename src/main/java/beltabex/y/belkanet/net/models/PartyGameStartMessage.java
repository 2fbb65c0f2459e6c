package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

/**
 * Сообщение с возможностью задать правила игры
 */
public class PartyGameStartMessage extends UsersMessage {

  /**
   * Read uses these constants while write spells the same letters out, so changing a key means
   * changing both places.
   */
  private static final String BOT_SUM_FIELD = "g";
  private static final String RULES_BIT_SUM_FIELD = "f";
  private static final String CODE_FIELD = "a";
  private static final String USER_0_FIELD = "b";
  private static final String USER_1_FIELD = "c";
  private static final String USER_2_FIELD = "d";
  private static final String USER_3_FIELD = "e";

  private final User mUser0 = new User();
  private final User mUser1 = new User();
  private final User mUser2 = new User();
  private final User mUser3 = new User();
  private byte mBotSum;
  private int mCode;
  private byte mRuleBitSum;

  /**
   * Статический метод для создания объекта сообщения
   *
   * @param json Json для десериализации
   * @return Десериализованное сообщение
   */
  public static PartyGameStartMessage create(final Json json, final byte[] message) {

    return Message.create(PartyGameStartMessage.class, json, message);

  }

  /**
   * Заполнить сообщение тестовыми данными
   */
  public void fillStub() {

    mCode = 1002;

    mUser0.fillStub(1, "Name1");
    mUser1.fillStub(2, "Name2");
    mUser2.fillStub(3, "Name3");
    mUser3.fillStub(4, "Name4");

    mRuleBitSum = 5;
    mBotSum = 0;

  }

  /**
   * Получить сумму ботов
   *
   * @return the botsSum
   */
  public byte getBotSum() {

    return mBotSum;
  }

  /**
   * @return the partyId
   */
  public int getCode() {

    return mCode;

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
   * Прочитать приватные поля
   *
   * @param json      Объект для десериализации
   * @param jsonValue Json для чтения
   */
  @Override
  public void read(final Json json, final JsonValue jsonValue) {

    // With a null json or jsonValue nothing is read and every field stays as before.
    if (json == null) {
      return;
    }

    if (jsonValue == null) {
      return;
    }

    // Fields arrive in any order. An unknown key, or a known key holding the wrong JSON type, is
    // ignored and the field keeps its value; a repeated key keeps the last one.
    for (JsonValue value = jsonValue.child; value != null; value = value.next) {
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
      if (value.name().equals(RULES_BIT_SUM_FIELD) && value.isLong()) {
        // Read as byte to match the byte fields written by write.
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

    if (json == null) {
      return;
    }

    // These literals must equal the constants read matches against: "a" code, "b" to "e" users 0
    // to 3, "f" rules, "g" bots.
    json.writeValue("a", mCode);
    json.writeValue("b", mUser0);
    json.writeValue("c", mUser1);
    json.writeValue("d", mUser2);
    json.writeValue("e", mUser3);
    json.writeValue("f", mRuleBitSum);
    json.writeValue("g", mBotSum);

  }
}
