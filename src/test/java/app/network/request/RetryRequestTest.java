/*
 * Drives RetryRequest.send on one path against a MockWebServer. The server answers queued replies
 * first in, first out, so each test must enqueue in the same order that it reads requests back
 * with takeRequest. setUp points DebugCache at the server, starts AccessActivity, and queues the
 * createSession and handshake replies that the first request uses up. With
 * setSafeAccessDebug(false) the body goes out encrypted and signed, and reply data must be AES
 * ciphertext. With true, request and reply are plain JSON, as the assertions show. The send helper
 * idles the main looper until a callback lands.
 */
package app.network.request;

import static android.os.Looper.getMainLooper;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import app.crypto.AesCrypto;
import app.crypto.Base64Util;
import app.crypto.RsaUtils;
import app.network.callback.ResponseCallback;
import com.app.djartisan.ui.thread.activity.AccessActivity;
import com.soltatro.framework.cache.DebugCache;
import com.soltatro.framework.cache.SessionCache;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnString;
import com.soltatro.framework.network.bean.common.SessionBean;

import java.util.Collections;

import network.constants.ResultCodes;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * RetryRequest against a MockWebServer that ServerConfig reaches through DebugCache's debug base URL, in an app started
 * from its launcher; the app creates its session (createSession, then the key handshake) before the first request.
 */
@RunWith(RobolectricTestRunner.class)
public class RetryRequestTest {
    /**
     * The request under test; the decrypted parameters carry it again as sys.method.
     */
    private static final String PATH = "/v1/artisan/account/sendLoginCheckCode";
    /**
     * The AES password the handshake reply hands over; tests encrypt reply data and decrypt
     * request bodies with it.
     */
    private static final String AES = "0123456789abcdef";
    private static final String CREATE = "/v1/artisan/session/createSession";
    private static final String HANDSHAKE = "/v1/artisan/session/handshakeClientAndServer";
    /**
     * Only the public text of a fresh 2048-bit key is kept, for the createSession reply; the tests
     * never decrypt anything sealed with it.
     */
    private static final String SERVER_KEY = RsaUtils.RsaKeyPair.generateKeyPair(2048).getPublicKeyText();
    /**
     * JUnit makes a new instance per test, so every test gets its own server, queue and request
     * count.
     */
    private final MockWebServer server = new MockWebServer();

    /**
     * Keeps whichever callback arrives and sets done, which the send helper polls.
     */
    static class Recorder<T> extends ResponseCallback<T> {
        ResultBean<T> result;
        String code, msg;
        Object data;
        boolean done;

        @Override
        public void onSuccess(ResultBean<T> result) {
            this.result = result;
            done = true;
        }

        @Override
        public void onFailure(String code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
            done = true;
        }
    }

    @Before
    public void setUp() throws Exception {
        server.start();
        DebugCache debug = DebugCache.getInstance();
        debug.setDebugMode(true);
        debug.setBaseUrl(server.url("/").toString());
        debug.setDeveloper(true);
        Robolectric.buildActivity(AccessActivity.class).setup();
        // Used up by createSession; "old" is the session key the next request must carry.
        server.enqueue(reply("{\"code\":\"00000000\",\"data\":{\"sessionKey\":\"old\",\"serverPublicKey\":\"" + SERVER_KEY + "\"}}"));
        // Used up by the handshake; it sets the password that request bodies are encrypted with.
        server.enqueue(reply("{\"code\":\"00000000\",\"data\":{\"aesPassword\":\"" + AES + "\"}}"));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void typedResultComesBackThroughTheAesRsaProtocol() throws Exception {
        // Encrypted mode, so the reply below carries Base64 AES ciphertext of {"value":"send-1"}
        // as its data.
        DebugCache.getInstance().setSafeAccessDebug(false);
        String data = Base64Util.encode(AesCrypto.AesCbc.encrypt("{\"value\":\"send-1\"}".getBytes(UTF_8), AES, AesCrypto.CbcPadding.PKCS7));
        server.enqueue(reply("{\"code\":\"00000000\",\"msg\":\"ok\",\"data\":\"" + data + "\"}"));

        Recorder<ReturnString> callback = send(new Recorder<ReturnString>() {});

        // "send-1" can only come back if the reply was decrypted with the handshake password and
        // parsed as ReturnString.
        assertEquals("send-1", callback.result.getData().getValue());
        assertEquals(CREATE, server.takeRequest().getPath());
        assertEquals(HANDSHAKE, server.takeRequest().getPath());
        RecordedRequest request = server.takeRequest();
        assertEquals(PATH, request.getPath());
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals("AES-RSA2-SIGN", body.getString("safeType"));
        assertEquals("old", body.getString("sessionKey"));
        // The client's public key from the session; a valid signature proves the body was signed
        // with the matching private key.
        String clientKey = SessionCache.getInstance().getRsaKey().getPublicKey();
        assertTrue(RsaUtils.verifySha256Base64(body.getString("encryptedData"), clientKey, body.getString("sign")));
        // The plaintext holds the caller's map under "biz" and the request path under "sys".
        JSONObject param = new JSONObject(new String(AesCrypto.AesCbc.decrypt(body.getString("encryptedData"), AES, AesCrypto.CbcPadding.PKCS7), UTF_8));
        assertEquals("13800000000", param.getJSONObject("biz").getString("mobile"));
        assertEquals(PATH, param.getJSONObject("sys").getString("method"));
    }

    @Test
    public void aSessionWhoseKeysCannotEncryptSendsNothingAndIsDropped() throws Exception {
        DebugCache.getInstance().setSafeAccessDebug(false);
        // A session with a key but no completed handshake, so it has no keys to encrypt with.
        SessionBean session = new SessionBean();
        session.setSessionKey("half");
        SessionCache.getInstance().setSession(session); // its key handshake never answered

        Recorder<ReturnString> callback = send(new Recorder<ReturnString>() {});

        // The request fails with codeServerError before any HTTP call, and the half-made session
        // is cleared.
        assertEquals(ResultCodes.codeServerError, callback.code);
        assertEquals(0, server.getRequestCount());
        assertNull(SessionCache.getInstance().getSession());
    }

    @Test
    public void sessionExpiredCodeRenewsTheSessionAndResends() throws Exception {
        // Plain mode: reply data is a JSON object and the request body is readable JSON.
        DebugCache.getInstance().setSafeAccessDebug(true);
        // Queue order matters. setUp's two replies serve the first session. The first send gets
        // this code, which starts a new createSession ("new") and handshake ("fresh"), and then
        // the resend gets "send-2". That makes six requests in all.
        server.enqueue(reply("{\"code\":\"10301001\",\"msg\":\"session expired\"}"));
        server.enqueue(reply("{\"code\":\"00000000\",\"data\":{\"sessionKey\":\"new\"}}"));
        server.enqueue(reply("{\"code\":\"00000000\",\"data\":{\"aesPassword\":\"fresh\"}}"));
        server.enqueue(reply("{\"code\":\"00000000\",\"data\":{\"value\":\"send-2\"}}"));

        Recorder<ReturnString> callback = send(new Recorder<ReturnString>() {});

        assertEquals("send-2", callback.result.getData().getValue());
        assertEquals(CREATE, server.takeRequest().getPath());
        assertEquals(HANDSHAKE, server.takeRequest().getPath());
        assertEquals(PATH, server.takeRequest().getPath());
        assertEquals(CREATE, server.takeRequest().getPath());
        assertEquals(HANDSHAKE, server.takeRequest().getPath());
        RecordedRequest resent = server.takeRequest();
        assertEquals(PATH, resent.getPath());
        // In plain mode the session key sits under "sys", not at the top level as in the encrypted
        // body.
        assertEquals("new", new JSONObject(resent.getBody().readUtf8()).getJSONObject("sys").getString("sessionKey"));
        // The renewed handshake replaced the stored AES password.
        assertEquals("fresh", SessionCache.getInstance().getRsaKey().getAesPassword());
    }

    @Test
    public void failureCodeReachesOnFailureWithoutRetry() throws Exception {
        DebugCache.getInstance().setSafeAccessDebug(true);
        // The errInfo object is parsed as ReturnString and passed to onFailure as data.
        server.enqueue(reply("{\"code\":\"10606001\",\"msg\":\"account locked\",\"errInfo\":{\"value\":\"why\"}}"));

        Recorder<ReturnString> callback = send(new Recorder<ReturnString>() {});

        assertNull(callback.result);
        assertEquals("10606001", callback.code);
        assertEquals("account locked", callback.msg);
        assertEquals("why", ((ReturnString) callback.data).getValue());
        // Three requests: createSession, handshake and one send, so a failure code other than
        // session expiry is not retried.
        assertEquals(3, server.getRequestCount());
    }

    @Test
    public void replyWithoutCodeReachesOnFailure() throws Exception {
        DebugCache.getInstance().setSafeAccessDebug(true);
        // A reply without a code is reported as codeServerError, not as success.
        server.enqueue(reply("{\"msg\":\"x\"}"));

        Recorder<ReturnString> callback = send(new Recorder<ReturnString>() {});

        assertNull(callback.result);
        assertEquals(ResultCodes.codeServerError, callback.code);
    }

    /**
     * Every reply is marked as JSON.
     */
    private static MockResponse reply(String json) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(json);
    }

    private <T> Recorder<T> send(Recorder<T> callback) throws InterruptedException {
        new RetryRequest().send(PATH, Collections.singletonMap("mobile", "13800000000"), callback);
        // Each pass runs main-looper work posted so far, then sleeps 5 ms so replies can arrive.
        // The loop gives up after 20 s of real time, and the assert below then fails with "no
        // callback".
        for (long end = System.currentTimeMillis() + 20000; !callback.done && System.currentTimeMillis() < end; Thread.sleep(5)) {
            shadowOf(getMainLooper()).idle();
        }
        assertTrue("no callback", callback.done);
        return callback;
    }
}
