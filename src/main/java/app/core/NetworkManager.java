/*
 * Opens and reuses one TCP connection to the game server, sends typed commands over it, and turns
 * incoming packets into calls on a MessageHandler. Outgoing commands are serialized to JSON bytes
 * and sent with a one-byte type code. Commands that carry credentials or an email are also passed
 * through the encryptor, and they skip the debug log. Incoming packets arrive through onPacket,
 * are parsed into a message class chosen by their type byte, and are handed to the matching
 * handler callback. The connection field is created lazily by getConnection and set back to null
 * by setReady, so the next send opens a fresh one. Separate HTTP helpers fetch ignore lists, top
 * lists and images, returning an empty array, zero or null when a fetch fails.
 */
package app.core;

import protocol.Connection;
import protocol.MessageTypes;
import protocol.Packet;
import protocol.PacketListener;
import protocol.PacketNames;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;

import crypto.RsaEncryptor;

import app.util.RandomIds;

import http.HttpDownloader;

import java.io.FileNotFoundException;
import java.io.IOException;

import beltabex.y.belkanet.net.models.AuthorizeCommand;
import beltabex.y.belkanet.net.models.AuthorizeMessage;
import beltabex.y.belkanet.net.models.CardIDCommand;
import beltabex.y.belkanet.net.models.ChatCommand;
import beltabex.y.belkanet.net.models.CodeCommand;
import beltabex.y.belkanet.net.models.CodeMessage;
import beltabex.y.belkanet.net.models.Command;
import beltabex.y.belkanet.net.models.EmptyCommand;
import beltabex.y.belkanet.net.models.EmptyMessage;
import beltabex.y.belkanet.net.models.ErrorMessage;
import beltabex.y.belkanet.net.models.ListUserIgnoreMessage;
import beltabex.y.belkanet.net.models.LockedChatMessage;
import beltabex.y.belkanet.net.models.LockedCreateCommand;
import beltabex.y.belkanet.net.models.LockedFlagCommand;
import beltabex.y.belkanet.net.models.LockedGameCanMoveMessage;
import beltabex.y.belkanet.net.models.LockedGameCardMovedMessage;
import beltabex.y.belkanet.net.models.LockedGameCardsTakenMessage;
import beltabex.y.belkanet.net.models.LockedGameDistributionMessage;
import beltabex.y.belkanet.net.models.LockedGameFinishMasterMessage;
import beltabex.y.belkanet.net.models.LockedGameFinishMessage;
import beltabex.y.belkanet.net.models.LockedGameFinishViewerMessage;
import beltabex.y.belkanet.net.models.LockedGameJoinMessage;
import beltabex.y.belkanet.net.models.LockedGamePointMessage;
import beltabex.y.belkanet.net.models.LockedGameStartMessage;
import beltabex.y.belkanet.net.models.LockedGameUsersMessage;
import beltabex.y.belkanet.net.models.LockedJoinMessage;
import beltabex.y.belkanet.net.models.LockedListMessage;
import beltabex.y.belkanet.net.models.LockedReadinessMessage;
import beltabex.y.belkanet.net.models.LockedUsersMessage;
import beltabex.y.belkanet.net.models.NamePasswordCommand;
import beltabex.y.belkanet.net.models.OnlineMessage;
import beltabex.y.belkanet.net.models.PartyChatMessage;
import beltabex.y.belkanet.net.models.PartyCreateCommand;
import beltabex.y.belkanet.net.models.PartyFlagCommand;
import beltabex.y.belkanet.net.models.PartyGameBotMessage;
import beltabex.y.belkanet.net.models.PartyGameCanMoveMessage;
import beltabex.y.belkanet.net.models.PartyGameCardMovedMessage;
import beltabex.y.belkanet.net.models.PartyGameCardsTakenMessage;
import beltabex.y.belkanet.net.models.PartyGameDistributionMessage;
import beltabex.y.belkanet.net.models.PartyGameFinishMessage;
import beltabex.y.belkanet.net.models.PartyGamePointMessage;
import beltabex.y.belkanet.net.models.PartyGameReturnMessage;
import beltabex.y.belkanet.net.models.PartyGameStartMessage;
import beltabex.y.belkanet.net.models.PartyGameUsersMessage;
import beltabex.y.belkanet.net.models.PartyJoinMessage;
import beltabex.y.belkanet.net.models.PartyListMessage;
import beltabex.y.belkanet.net.models.PartyReadinessMessage;
import beltabex.y.belkanet.net.models.PartyUsersMessage;
import beltabex.y.belkanet.net.models.RegisterCommand;
import beltabex.y.belkanet.net.models.SendPasswordCommand;
import beltabex.y.belkanet.net.models.TopListMessage;
import beltabex.y.belkanet.net.models.UserIdCommand;
import beltabex.y.belkanet.net.models.UserMessage;

import com.badlogic.gdx.Gdx;

public class NetworkManager implements PacketListener {

    /**
     * Used both for the TCP connection and for image URLs.
     */
    private final String host;
    private final int tcpPort;
    /**
     * Only used to build baseUrl; imageUrl does not use it.
     */
    private final int httpPort;
    private final boolean debugLog;
    private final MessageHandler handler;
    private final String baseUrl;
    /**
     * Shared by every serialize, parse and pretty-print call. With OutputType.json it writes
     * standard quoted JSON.
     */
    private final Json json;
    private final RsaEncryptor encoder;
    /**
     * Null until the first send and again after setReady. Code that reads it directly instead of
     * through getConnection can see null.
     */
    private Connection connection;
    /**
     * Stays 0 until the first packet of type 89 arrives. It is never set from outgoing traffic.
     */
    private long lastMessageTime;

    public NetworkManager(String host, int tcpPort, int httpPort, boolean debugLog, MessageHandler handler) {
        this.host = host;
        this.tcpPort = tcpPort;
        this.httpPort = httpPort;
        this.debugLog = debugLog;
        this.handler = handler;
        baseUrl = "http://" + host + ":" + httpPort + "/";
        json = new Json();
        json.setOutputType(JsonWriter.OutputType.json);
        encoder = new RsaEncryptor();
    }

    /**
     * Serializes the command with its runtime class so that subclass fields are included. Any
     * failure during logging is caught here, so logging can never stop the send that follows.
     */
    private void logOutgoing(Object message, byte type) {
        if (!debugLog) {
            return;
        }
        try {
            String typeName = PacketNames.nameOf(type);
            String data = json.toJson(message, message.getClass());
            String log = typeName + " : " + json.prettyPrint(data);
            Gdx.app.log("MANAGER", log);
        } catch (Exception e) {
            Gdx.app.log("MANAGER", "( NetworkManager ) -> " + e);
        }
    }

    /**
     * The payload is decoded with the platform default charset and assumed to be JSON. If it is
     * not, prettyPrint throws and only the exception text is logged.
     */
    private void logIncoming(byte[] payload, byte type) {
        if (!debugLog) {
            return;
        }
        // online notifications are not logged
        if (type == 1) {
            return;
        }
        try {
            String name = MessageTypes.describe(type);
            String data = new String(payload);
            String log = name + " : " + json.prettyPrint(data);
            Gdx.app.log("MANAGER", log);
        } catch (Exception e) {
            Gdx.app.log("MANAGER", "( NetworkManager ) -> " + e);
        }
    }

    /**
     * The order of steps is log, then obtain or create the connection, then serialize, then send.
     * Any exception from these steps is caught and not rethrown or logged, so callers get no
     * signal that the send failed.
     */
    private void sendCommand(Command command, byte type) {
        try {
            logOutgoing(command, type);
            Connection conn = getConnection();
            byte[] bytes = command.toBytes(json);
            conn.send(type, bytes);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    /**
     * Sends bytes that are already prepared (here, encrypted) without logging them, so their
     * plaintext never reaches the debug log.
     */
    private void sendBytes(byte[] bytes, byte type) {
        try {
            Connection conn = getConnection();
            conn.send(type, bytes);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    /**
     * Always uses type 61. The caller's bytes go out unchanged and unlogged.
     */
    private void sendRawData(byte[] data) {
        try {
            Connection conn = getConnection();
            conn.send((byte) 61, data);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    /**
     * A failure and a null URL both give an empty array. The download methods treat length 0 as
     * "no data" and return null, so an empty response body is handled the same way as a failed
     * request.
     */
    private byte[] downloadBytes(String url) {
        if (url == null) {
            return new byte[0];
        }
        try {
            // The same value is passed for both timeout arguments. This is twice the value that
            // downloadImage uses.
            int timeout = 2000;
            return HttpDownloader.download(url, timeout, timeout);
        } catch (Exception e) {
            Gdx.app.log("MANAGER", "( NetworkManager ) downloadBytesHttp " + e);
            return new byte[0];
        }
    }

    /**
     * Creates the connection on first use with a new random id and this object as its listener, so
     * its packets come back to onPacket and its loss comes back to setReady.
     */
    private Connection getConnection() {
        if (connection == null) {
            connection = new Connection(RandomIds.nextId(), host, tcpPort, this);
        }
        return connection;
    }

    private String imageUrl(String name) {
        return String.format("http://%s/images/", host) + name;
    }

    /**
     * The next three methods send the same CodeCommand payload; only the type byte differs (80,
     * 81, 71). Type numbers are separate in each direction: 80 here is a different message from
     * the 80 that onPacket receives.
     */
    public void sendLockCode(int code) {
        sendCommand(new CodeCommand(code), (byte) 80);
    }

    public void sendLockConfirmCode(int code) {
        sendCommand(new CodeCommand(code), (byte) 81);
    }

    public void sendLockedCodeCheck(int code) {
        sendCommand(new CodeCommand(code), (byte) 71);
    }

    /**
     * sendLockedFlag, sendLockedOption and sendLockedSetting all wrap a single byte in
     * LockedFlagCommand and differ only by type (73, 68, 74).
     */
    public void sendLockedFlag(byte value) {
        sendCommand(new LockedFlagCommand(value), (byte) 73);
    }

    public void sendLockedReady() {
        sendCommand(new EmptyCommand(), (byte) 72);
    }

    public void sendLockedOption(byte value) {
        sendCommand(new LockedFlagCommand(value), (byte) 68);
    }

    public void sendLockedStart() {
        sendCommand(new EmptyCommand(), (byte) 77);
    }

    public void sendLockedLeave() {
        sendCommand(new EmptyCommand(), (byte) 76);
    }

    public void sendLockedSetting(byte value) {
        sendCommand(new LockedFlagCommand(value), (byte) 74);
    }

    public void sendReturn() {
        sendCommand(new EmptyCommand(), (byte) 13);
    }

    public void sendPartyCard(int cardId) {
        sendCommand(new CardIDCommand(cardId), (byte) 117);
    }

    public void sendPartyChat(String message) {
        sendCommand(new ChatCommand(message), (byte) 116);
    }

    public void sendUpdateRequest() {
        sendCommand(new EmptyCommand(), (byte) 112);
    }

    /**
     * All four arguments are packed into one PartyCreateCommand and sent with type 104.
     */
    public void sendPartyCreate(boolean hidden, boolean notUseBot, float minMmr, int ruleSum) {
        sendCommand(new PartyCreateCommand(hidden, notUseBot, minMmr, ruleSum), (byte) 104);
    }

    public void sendCodeConfirmation(int code) {
        sendCommand(new CodeCommand(code), (byte) 118);
    }

    public void sendPartyCode(int code) {
        sendCommand(new CodeCommand(code), (byte) 106);
    }

    public void sendPartyLeave() {
        sendCommand(new EmptyCommand(), (byte) 110);
    }

    public void sendPartyRequest() {
        sendCommand(new EmptyCommand(), (byte) 107);
    }

    /**
     * sendPartyDeal, sendPartyOption and sendPartySetting share PartyFlagCommand and differ only
     * by type (109, 88, 111).
     */
    public void sendPartyDeal(byte value) {
        sendCommand(new PartyFlagCommand(value), (byte) 109);
    }

    public void sendPartyStart() {
        sendCommand(new EmptyCommand(), (byte) 108);
    }

    public void sendPartyOption(byte value) {
        sendCommand(new PartyFlagCommand(value), (byte) 88);
    }

    public void sendPartyNext() {
        sendCommand(new EmptyCommand(), (byte) 114);
    }

    public void sendPartyStop() {
        sendCommand(new EmptyCommand(), (byte) 113);
    }

    public void sendPartySetting(byte value) {
        sendCommand(new PartyFlagCommand(value), (byte) 111);
    }

    @Override
    public void onPacket(Packet packet) {
        logIncoming(packet.getPayload(), packet.getType());
        // The timestamp is stored before the payload is parsed, so it is updated even if parsing
        // or the handler then throws.
        if (packet.getType() == 89) {
            lastMessageTime = System.currentTimeMillis();
        }
        switch (packet.getType()) {
            case 12:
                handler.onEditNamePassword();
                break;
            case 11:
                handler.onUser(UserMessage.create(json, packet.getPayload()));
                break;
            case 42:
                handler.onAddToIgnore();
                break;
            case 43:
                handler.onDeleteFromIgnore();
                break;
            case 44:
                handler.onClearIgnore();
                break;
            case 7:
                handler.onRegister();
                break;
            case 6:
                handler.onAuthorize(AuthorizeMessage.create(json, packet.getPayload()));
                break;
            case 80:
                handler.onPartyList(PartyListMessage.create(json, packet.getPayload()));
                break;
            case 51:
                handler.onImageUpload();
                break;
            case 86:
                handler.onPartyChat(PartyChatMessage.create(json, packet.getPayload()));
                break;
            case 82:
                handler.onPartyJoin(PartyJoinMessage.create(json, packet.getPayload()));
                break;
            case 83:
                handler.onPartyUsers(PartyUsersMessage.create(json, packet.getPayload()));
                break;
            case 84:
                handler.onPartyReadiness(PartyReadinessMessage.create(json, packet.getPayload()));
                break;
            case 87:
                handler.onPartyGameStart(PartyGameStartMessage.create(json, packet.getPayload()));
                break;
            case 88:
                handler.onPartyGameDistribution(PartyGameDistributionMessage.create(json, packet.getPayload()));
                break;
            case 89:
                handler.onPartyGameCanMove(PartyGameCanMoveMessage.create(json, packet.getPayload()));
                break;
            case 91:
                handler.onPartyGameCardsTaken(PartyGameCardsTakenMessage.create(json, packet.getPayload()));
                break;
            case 90:
                handler.onPartyCardMoved(PartyGameCardMovedMessage.create(json, packet.getPayload()));
                break;
            case 92:
                handler.onPartyGamePoint(PartyGamePointMessage.create(json, packet.getPayload()));
                break;
            case 93:
                handler.onPartyGameFinish(PartyGameFinishMessage.create(json, packet.getPayload()));
                break;
            case 100:
                handler.onPartyGameReturn(PartyGameReturnMessage.create(json, packet.getPayload()));
                break;
            case 95:
                handler.onPartyGameUsers(PartyGameUsersMessage.create(json, packet.getPayload()));
                break;
            case 96:
                handler.onPartyGameBot(PartyGameBotMessage.create(json, packet.getPayload()));
                break;
            case 97:
                handler.onPartyGameBeforeClose(EmptyMessage.create(json, packet.getPayload()));
                break;
            case 85:
                handler.onPartyKick(CodeMessage.create(json, packet.getPayload()));
                break;
            case 1:
                handler.onOnline(OnlineMessage.create(json, packet.getPayload()));
                break;
            case 2:
                handler.onAdblock();
                break;
            case 4:
                // The connection's reconnect flag is changed before handler.onError runs, so the
                // handler already sees the new reconnect state.
                ErrorMessage error = ErrorMessage.create(json, packet.getPayload());
                Gdx.app.log("MANAGER", "MSG_ERROR msg.getErrorType() = " + (int) error.getErrorType());
                // these error types stop the connection from reconnecting
                switch (error.getErrorType()) {
                    case 2:
                    case 3:
                    case 4:
                        // Uses the field directly; at this point a connection exists because it
                        // delivered this packet.
                        connection.setReconnect(false);
                        break;
                }
                handler.onError(error);
                break;
            case 8:
                handler.onRecovery();
                break;
            case 101:
                handler.onLockedList(LockedListMessage.create(json, packet.getPayload()));
                break;
            case 103:
                handler.onLockedUsers(LockedUsersMessage.create(json, packet.getPayload()));
                break;
            // Type 94, like 85, 105 and 116, is parsed as a CodeMessage, and each goes to its own
            // kick callback.
            case 94:
                handler.onPartyGameKick(CodeMessage.create(json, packet.getPayload()));
                break;
            case 106:
                handler.onLockedChat(LockedChatMessage.create(json, packet.getPayload()));
                break;
            case 104:
                handler.onLockedReadiness(LockedReadinessMessage.create(json, packet.getPayload()));
                break;
            case 105:
                handler.onLockedKick(CodeMessage.create(json, packet.getPayload()));
                break;
            case 102:
                handler.onLockedJoin(LockedJoinMessage.create(json, packet.getPayload()));
                break;
            case 107:
                handler.onLockedGameStart(LockedGameStartMessage.create(json, packet.getPayload()));
                break;
            case 108:
                handler.onLockedGameDistribution(LockedGameDistributionMessage.create(json, packet.getPayload()));
                break;
            case 109:
                handler.onLockedGameCanMove(LockedGameCanMoveMessage.create(json, packet.getPayload()));
                break;
            case 110:
                handler.onLockedGameCardMoved(LockedGameCardMovedMessage.create(json, packet.getPayload()));
                break;
            case 111:
                handler.onLockedGameCardsTaken(LockedGameCardsTakenMessage.create(json, packet.getPayload()));
                break;
            case 112:
                handler.onLockedGamePoint(LockedGamePointMessage.create(json, packet.getPayload()));
                break;
            case 113:
                handler.onLockedGameFinish(LockedGameFinishMessage.create(json, packet.getPayload()));
                break;
            case 115:
                handler.onLockedGameFinishViewer(LockedGameFinishViewerMessage.create(json, packet.getPayload()));
                break;
            case 114:
                handler.onLockedGameFinishMaster(LockedGameFinishMasterMessage.create(json, packet.getPayload()));
                break;
            case 116:
                handler.onLockedGameKick(CodeMessage.create(json, packet.getPayload()));
                break;
            case 117:
                handler.onLockedGameUsers(LockedGameUsersMessage.create(json, packet.getPayload()));
                break;
            case 118:
                handler.onLockedGameJoin(LockedGameJoinMessage.create(json, packet.getPayload()));
                break;
            // Parsed with LockedJoinMessage, the same class used for type 102.
            case 119:
                handler.onLockedGameStop(LockedJoinMessage.create(json, packet.getPayload()));
                break;
            // Unknown types are only logged; the handler is not called.
            default:
                Gdx.app.log("MANAGER", "( NetworkManager ) not handled MSG = " + (int) packet.getType());
                break;
        }
    }

    /**
     * Serializes, encrypts and sends with type 7. The encryption runs outside any try block, so an
     * exception from encrypt reaches the caller, unlike failures inside sendBytes.
     */
    public void sendRecovery(String email) {
        SendPasswordCommand command = new SendPasswordCommand(email, 22);
        byte[] encrypted = encoder.encrypt(command.toBytes(json));
        sendBytes(encrypted, (byte) 7);
    }

    @Override
    public void setReady(boolean isFirst) {
        connection = null;
        handler.onConnectionLost(isFirst);
    }

    /**
     * Follows the same serialize, encrypt and send sequence as sendRecovery, with type 6. The
     * fixed 22 is passed into the command unchanged.
     */
    public void sendRegistration(String username, String email, String password) {
        RegisterCommand command = new RegisterCommand(username, email, password, 22);
        byte[] encrypted = encoder.encrypt(command.toBytes(json));
        sendBytes(encrypted, (byte) 6);
    }

    public void sendAddToIgnore(int userId) {
        sendCommand(new UserIdCommand(userId), (byte) 42);
    }

    public void sendRoomRequest() {
        sendCommand(new EmptyCommand(), (byte) 14);
    }

    /**
     * Follows the same encrypted path with type 5. The arguments are never logged.
     */
    public void sendAuthorization(String username, String password) {
        AuthorizeCommand command = new AuthorizeCommand(username, password, 22);
        byte[] encrypted = encoder.encrypt(command.toBytes(json));
        sendBytes(encrypted, (byte) 5);
    }

    public void sendClearIgnore() {
        sendCommand(new EmptyCommand(), (byte) 44);
    }

    /**
     * Requires a live connection. Before the first send, or after setReady, the field is null.
     */
    public void setReconnect(boolean value) {
        connection.setReconnect(value);
    }

    public void sendDeleteFromIgnore(int userId) {
        sendCommand(new UserIdCommand(userId), (byte) 43);
    }

    /**
     * Uses a shorter timeout than downloadBytes. A missing image returns an empty array silently,
     * while other I/O errors are logged first. The FileNotFoundException catch must come before
     * IOException because it is a subclass.
     */
    public byte[] downloadImage(String imageName) {
        try {
            Gdx.app.log("MANAGER", "( NetworkManager ) downloadImage = " + imageName);
            String url = imageUrl(imageName);
            int timeout = 1000;
            return HttpDownloader.download(url, timeout, timeout);
        } catch (FileNotFoundException e) {
            return new byte[0];
        } catch (IOException e) {
            Gdx.app.log("MANAGER", "( NetworkManager ) loadImage " + e);
            return new byte[0];
        }
    }

    /**
     * Encrypted like the other credential commands and sent with type 19.
     */
    public void sendEditNamePassword(String username, String password) {
        NamePasswordCommand command = new NamePasswordCommand(username, password);
        byte[] encrypted = encoder.encrypt(command.toBytes(json));
        sendBytes(encrypted, (byte) 19);
    }

    /**
     * Returns a wall-clock millisecond time, or 0 if no type 89 packet has arrived yet.
     */
    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public ListUserIgnoreMessage downloadIgnoreList(int userId) {
        String url = baseUrl + "ign/" + userId;
        byte[] data = downloadBytes(url);
        if (data.length > 0) {
            return ListUserIgnoreMessage.create(json, data);
        }
        return null;
    }

    /**
     * Returns 0 when the request throws. Otherwise it returns whatever getContentLength reports.
     */
    public long getImageSize(String imageName) {
        try {
            String url = imageUrl(imageName);
            return HttpDownloader.getContentLength(url);
        } catch (IOException e) {
            Gdx.app.log("MANAGER", "( NetworkManager ) getImageSize " + e);
            return 0;
        }
    }

    /**
     * The version is appended to the path as given. Returns null on failure or an empty body.
     */
    public TopListMessage downloadTopList(long version) {
        String url = baseUrl + "top/" + version;
        byte[] data = downloadBytes(url);
        if (data.length > 0) {
            return TopListMessage.create(json, data);
        }
        return null;
    }

    /**
     * Same as downloadTopList, but under "topv1/". It is parsed with the same TopListMessage
     * class.
     */
    public TopListMessage downloadTopListV1(long version) {
        String url = baseUrl + "topv1/" + version;
        byte[] data = downloadBytes(url);
        if (data.length > 0) {
            return TopListMessage.create(json, data);
        }
        return null;
    }

    /**
     * Same as downloadTopList, but under "topv2/".
     */
    public TopListMessage downloadTopListV2(long version) {
        String url = baseUrl + "topv2/" + version;
        byte[] data = downloadBytes(url);
        if (data.length > 0) {
            return TopListMessage.create(json, data);
        }
        return null;
    }

    public void sendRawBytes(byte[] data) {
        sendRawData(data);
    }

    public void sendLockedCard(int action) {
        sendCommand(new CardIDCommand(action), (byte) 79);
    }

    public void sendLockedChat(String message) {
        sendCommand(new ChatCommand(message), (byte) 78);
    }

    /**
     * Sends type 75. It does not touch lastMessageTime, which is set only by incoming type 89
     * packets.
     */
    public void sendPing() {
        sendCommand(new EmptyCommand(), (byte) 75);
    }

    public void sendLockedCreate(boolean noViewer, int ruleSum) {
        sendCommand(new LockedCreateCommand(noViewer, ruleSum), (byte) 70);
    }

    /**
     * Receiver for every decoded server event. onConnectionLost is called from setReady; every
     * other callback is called from exactly one or more type cases of onPacket, and callbacks
     * without a parameter ignore that packet's payload.
     */
    public interface MessageHandler {

        void onEditNamePassword();

        void onUser(UserMessage message);

        void onAddToIgnore();

        void onDeleteFromIgnore();

        void onClearIgnore();

        void onRegister();

        void onAuthorize(AuthorizeMessage message);

        void onPartyList(PartyListMessage message);

        void onImageUpload();

        void onPartyChat(PartyChatMessage message);

        void onPartyJoin(PartyJoinMessage message);

        void onPartyUsers(PartyUsersMessage message);

        void onPartyReadiness(PartyReadinessMessage message);

        void onPartyGameStart(PartyGameStartMessage message);

        void onPartyGameDistribution(PartyGameDistributionMessage message);

        void onPartyGameCanMove(PartyGameCanMoveMessage message);

        void onPartyGameCardsTaken(PartyGameCardsTakenMessage message);

        void onPartyCardMoved(PartyGameCardMovedMessage message);

        void onPartyGamePoint(PartyGamePointMessage message);

        void onPartyGameFinish(PartyGameFinishMessage message);

        void onPartyGameReturn(PartyGameReturnMessage message);

        void onPartyGameUsers(PartyGameUsersMessage message);

        void onPartyGameBot(PartyGameBotMessage message);

        void onPartyGameBeforeClose(EmptyMessage message);

        void onPartyKick(CodeMessage message);

        void onOnline(OnlineMessage message);

        void onAdblock();

        void onConnectionLost(boolean isFirst);

        void onError(ErrorMessage message);

        void onRecovery();

        void onLockedList(LockedListMessage message);

        void onLockedUsers(LockedUsersMessage message);

        void onPartyGameKick(CodeMessage message);

        void onLockedChat(LockedChatMessage message);

        void onLockedReadiness(LockedReadinessMessage message);

        void onLockedKick(CodeMessage message);

        void onLockedJoin(LockedJoinMessage message);

        void onLockedGameStart(LockedGameStartMessage message);

        void onLockedGameDistribution(LockedGameDistributionMessage message);

        void onLockedGameCanMove(LockedGameCanMoveMessage message);

        void onLockedGameCardMoved(LockedGameCardMovedMessage message);

        void onLockedGameCardsTaken(LockedGameCardsTakenMessage message);

        void onLockedGamePoint(LockedGamePointMessage message);

        void onLockedGameFinish(LockedGameFinishMessage message);

        void onLockedGameFinishViewer(LockedGameFinishViewerMessage message);

        void onLockedGameFinishMaster(LockedGameFinishMasterMessage message);

        void onLockedGameKick(CodeMessage message);

        void onLockedGameUsers(LockedGameUsersMessage message);

        void onLockedGameJoin(LockedGameJoinMessage message);

        void onLockedGameStop(LockedJoinMessage message);
    }
}
