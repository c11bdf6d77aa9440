package com.solnono.veil.moudle.business.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solnono.veil.AppServer;
import com.solnono.veil.R;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.moudle.main.MainActivity;
import com.solnono.veil.tools.okhttputils.OkHttpUtils;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/**
 * The app server for the "mine" screens, with user 7 logged in on the device. Replies are chosen
 * by a part of the path; every request is kept as "url | form body". A second server takes the
 * https requests (some screens name https hosts) through a CONNECT tunnel with a test
 * certificate for those hosts.
 */
public class MineServer extends AppServer {
    /** Me as the server describes me: a man without VIP and not certified. */
    public static final String ME = "{\"id\":7,\"token\":\"tk\",\"photoId\":70,\"headerImgId\":5,\"nickName\":\"Nina\","
            + "\"sex\":0,\"birthday\":\"1995-03-04\",\"age\":29,\"constellation\":\"双鱼座\",\"address\":\"上海\","
            + "\"job\":\"设计师\",\"mobile\":\"13800000000\",\"editorNumber\":3,\"vip\":0,\"certification\":0}";

    private final MockWebServer tlsServer = new MockWebServer();
    private final Map<String, String> replies = new LinkedHashMap<>();
    private final List<String> requests = new ArrayList<>();

    public MineServer() throws IOException {
        this(ME);
    }

    /** me: the user record stored at login; its sex is stored too. */
    public MineServer(String me) throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("eim_login_set", Context.MODE_PRIVATE).edit().putString("xmpp_host", "127.0.0.1").commit();
        YJSharedPreferences sp = YJApplication.getInstance().getSp();
        sp.saveUserId("7");
        sp.saveUserToken("tk");
        sp.saveUserPhotoId("70");
        sp.saveUserBasicData(me);
        try {
            sp.saveUserSex(String.valueOf(new JSONObject(me).getInt("sex")));
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
        Dispatcher dispatcher = new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // A proxied request line holds the whole URL; through the tunnel only the path.
                String url = request.getRequestLine().split(" ")[1];
                synchronized (requests) {
                    requests.add(url + " | " + request.getBody().readUtf8());
                }
                synchronized (replies) {
                    for (Map.Entry<String, String> e : replies.entrySet()) {
                        if (url.contains(e.getKey())) {
                            return new MockResponse().setBody(e.getValue());
                        }
                    }
                }
                return new MockResponse().setBody("{\"result\":true,\"code\":0,\"data\":\"\"}");
            }
        };
        server.setDispatcher(dispatcher);
        startTls(dispatcher);
        try {
            // Each test has new app directories, while FileProvider keeps the roots it first saw.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
    }

    /**
     * Starts the https server with veil-test.p12, a self-signed test certificate for the https
     * hosts the app names (keytool -genkeypair -alias app -storepass changeit -ext
     * SAN=dns:api.veil.example,dns:server.example,dns:msg.service.example,dns:media.example), and
     * makes the app's HTTP client anew so that it trusts it.
     */
    private void startTls(Dispatcher dispatcher) throws IOException {
        try {
            char[] password = "changeit".toCharArray();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = MineServer.class.getResourceAsStream("veil-test.p12")) {
                keys.load(in, password);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            tlsServer.useHttps(context.getSocketFactory(), true);
            tlsServer.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                    return "CONNECT".equals(request.getMethod()) ? peek() : dispatcher.dispatch(request);
                }

                @Override
                public MockResponse peek() {
                    // the tunnel turns to TLS after the CONNECT
                    return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
                }
            });
            tlsServer.start();

            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, null);
            trust.setCertificateEntry("app", keys.getCertificate("app"));
            File trustFile = File.createTempFile("veil-trust", ".p12");
            trustFile.deleteOnExit();
            try (FileOutputStream out = new FileOutputStream(trustFile)) {
                trust.store(out, password);
            }
            System.setProperty("javax.net.ssl.trustStore", trustFile.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("https.proxyHost", tlsServer.getHostName());
            System.setProperty("https.proxyPort", String.valueOf(tlsServer.getPort()));
            Field instance = OkHttpUtils.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (GeneralSecurityException | ReflectiveOperationException e) {
            throw new IOException(e);
        }
    }

    @Override
    public void close() throws IOException {
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        tlsServer.shutdown();
        super.close();
    }

    /** Answers requests whose URL contains the part with a successful envelope around data. */
    public MineServer answer(String pathPart, String data) {
        return answerRaw(pathPart, "{\"result\":true,\"code\":0,\"data\":" + data + "}");
    }

    public MineServer answerRaw(String pathPart, String body) {
        synchronized (replies) {
            replies.put(pathPart, body);
        }
        return this;
    }

    /** All requests so far whose URL contains the part. */
    public List<String> sent(String pathPart) {
        List<String> found = new ArrayList<>();
        synchronized (requests) {
            for (String r : requests) {
                if (r.substring(0, r.indexOf(" | ")).contains(pathPart)) {
                    found.add(r);
                }
            }
        }
        return found;
    }

    /** Runs the main looper until a request with the part arrives, and returns the first one. */
    public String awaitSent(String pathPart) {
        await(() -> !sent(pathPart).isEmpty());
        return sent(pathPart).get(0);
    }

    /** The main screen showing the "mine" tab, once its album has loaded. */
    public MainActivity openMineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView tabs = main.findViewById(R.id.mBottomNavigationView);
        tabs.setSelectedItemId(tabs.getMenu().getItem(3).getItemId());
        awaitSent("photo/newShowPhoto");
        return main;
    }

    /** The next screen the activity started (permission requests are passed over). */
    public static Intent nextScreen(Activity activity) {
        Intent next;
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /** Lays the view out on a 1000 x 2000 screen, so that lists make their rows. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 2000);
    }

    /** All the text shown in the view and its children. */
    public static String text(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** Writes a small JPEG, as a camera or the gallery would leave one. */
    public static File jpeg(File file) throws IOException {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
