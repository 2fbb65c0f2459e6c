package beltabex.y.belkanet.net.models;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

/**
 * Сообщение-ответ сервера с кодом мастер
 */
public class PartyJoinMessage extends UsersMessage {

  /**
   * Users start at "e" because "b" to "d" carry the master, hidden and no-bot flags; the rule and
   * same-IP sums follow at "i" and "j".
   */
  private static final String CODE_FIELD = "a";
  private static final String HIDDEN_FIELD = "c";
  private static final String IS_MASTER_FIELD = "b";
  private static final String NOT_USE_BOT_FIELD = "d";
  private static final String RULES_BIT_SUM_FIELD = "i";
  private static final String SAME_IP_SUM_FIELD = "j";
  private static final String USER_0_FIELD = "e";
  private static final String USER_1_FIELD = "f";
  private static final String USER_2_FIELD = "g";
  private static final String USER_3_FIELD = "h";

  private final User mUser0 = new User();
  private final User mUser1 = new User();
  private final User mUser2 = new User();
  private final User mUser3 = new User();
  private int mCode;
  private boolean mHidden;
  private boolean mMaster;
  private boolean mNotUseBot;
  private byte mRuleBitSum;
  private byte mSameIPSum;

  /**
   * Статический метод для создания объекта сообщения
   *
   * @param json Json для десериализации
   * @return Десериализованное сообщение
   */
  public static PartyJoinMessage create(final Json json, final byte[] message) {

    return Message.create(PartyJoinMessage.class, json, message);

  }

  /**
   * Заполнить сообщение тестовыми данными
   */
  public void fillStub() {

    mCode = 1002;

    // Stub data: the receiver is not master, the party is hidden and the not-use-bot flag is off;
    // the users are seated in order 1 to 4.
    mMaster = false;
    mHidden = true;
    mNotUseBot = false;

    mUser0.fillStub(1, "Name1");
    mUser1.fillStub(2, "Name2");
    mUser2.fillStub(3, "Name3");
    mUser3.fillStub(4, "Name4");

    mRuleBitSum = 5;
    mSameIPSum = 1;

  }

  /**
   * @return the partyId
   */
  public int getCode() {

    return mCode;
  }

  /**
   * Получить настройки правил партии
   *
   * @return Настройки правил партии
   */
  public byte getRuleBitSum() {

    return mRuleBitSum;

  }

  /**
   * Получить сумму для игроков с одинаковым IP
   *
   * @return Сумма для игроков с одинаковым IP
   */
  public byte getSameIPSum() {

    return mSameIPSum;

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
   * Является ли партия скрытой
   *
   * @return Является ли партия скрытой
   */
  public boolean isHidden() {

    return mHidden;

  }

  /**
   * Является ли игрок мастером партии
   *
   * @return Является ли игрок мастером партии
   */
  public boolean isMaster() {

    return mMaster;

  }

  /**
   * Является ли этот параметр true, если в партию нельзя добавлять ботов
   *
   * @return Является ли этот параметр true, если в партию нельзя добавлять ботов
   */
  public boolean isNotUseBot() {

    return mNotUseBot;

  }

  /**
   * Прочитать приватные поля
   *
   * @param json      Объект для десериализации
   * @param jsonValue Json для чтения
   */
  @Override
  public void read(final Json json, final JsonValue jsonValue) {

    // A null json or jsonValue leaves all fields unchanged.
    if (json == null) {
      return;
    }

    if (jsonValue == null) {
      return;
    }

    // Fields may come in any order. A value of the wrong JSON type, such as a number under a flag
    // key, is skipped and the flag keeps its old value. A repeated key keeps the last value.
    for (JsonValue value = jsonValue.child; value != null; value = value.next) {
      if (value.name().equals(CODE_FIELD) && value.isLong()) {
        mCode = value.asInt();
      }
      if (value.name().equals(IS_MASTER_FIELD) && value.isBoolean()) {
        mMaster = value.asBoolean();
      }
      if (value.name().equals(HIDDEN_FIELD) && value.isBoolean()) {
        mHidden = value.asBoolean();
      }
      if (value.name().equals(NOT_USE_BOT_FIELD) && value.isBoolean()) {
        mNotUseBot = value.asBoolean();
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
        // Both sums are read as byte to match the byte fields that write sends.
        mRuleBitSum = value.asByte();
      }
      if (value.name().equals(SAME_IP_SUM_FIELD) && value.isLong()) {
        mSameIPSum = value.asByte();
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

    // These literals must match the constants read uses: code, master, hidden, no-bot, users 0 to
    // 3, rules, then the same-IP sum.
    json.writeValue("a", mCode);
    json.writeValue("b", mMaster);
    json.writeValue("c", mHidden);
    json.writeValue("d", mNotUseBot);
    json.writeValue("e", mUser0);
    json.writeValue("f", mUser1);
    json.writeValue("g", mUser2);
    json.writeValue("h", mUser3);
    json.writeValue("i", mRuleBitSum);
    json.writeValue("j", mSameIPSum);

  }

}
