/*
 * Carries a party code, the four seated users and a bot byte, and converts them to and from libGDX
 * JSON under the keys a to f. read overwrites only the fields whose key and JSON type both match,
 * and every other field keeps its value. write emits all six entries in key order. fillStub fills
 * the message with sample values.
 */
package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

/**
 * Сообщение со список игроков для игры
 */
public class PartyGameUsersMessage extends UsersMessage {

  /**
   * write uses literal letters rather than these constants, so a key change must be made in both
   * places.
   */
  private static final String BOT_SUM_FIELD = "f";

  private static final String CODE_FIELD = "a";

  private static final String USER_0_FIELD = "b";
  private static final String USER_1_FIELD = "c";
  private static final String USER_2_FIELD = "d";
  private static final String USER_3_FIELD = "e";
  /**
   * Users are created once and filled in place by read, so a reference from getUser0..3 stays
   * valid across reads.
   */
  private final User mUser0 = new User();
  private final User mUser1 = new User();
  private final User mUser2 = new User();
  private final User mUser3 = new User();
  private byte mBotSum;
  private int mCode;

  /**
   * Статический метод для создания объекта сообщения
   *
   * @param json Json для десериализации
   * @return Десериализованное сообщение
   */
  public static PartyGameUsersMessage create(final Json json, final byte[] message) {

    return Message.create(PartyGameUsersMessage.class, json, message);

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

    mBotSum = 0;
  }

  /**
   * read narrows the number to a byte, so a value of 300 arrives here as 44.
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

    if (json == null) {
      return;
    }

    if (jsonValue == null) {
      return;
    }

    // Every key test runs for every child, so entry order does not matter and a repeated key keeps
    // its last value. Entries with unknown keys or mismatched types are ignored.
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

    // Every field here is a primitive or a final User, so write needs no prior read or fillStub.
    json.writeValue("a", mCode);
    json.writeValue("b", mUser0);
    json.writeValue("c", mUser1);
    json.writeValue("d", mUser2);
    json.writeValue("e", mUser3);
    json.writeValue("f", mBotSum);

  }
}
