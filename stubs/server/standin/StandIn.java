// The app server's stand-in: a small HTTP server on this machine in place of the app's own
// server, which does not run here. It answers the app's /app/... requests under every host and
// first path segment the app names, keeping its state in memory while it runs. The app reaches
// it as its HTTP proxy (http.proxyHost/http.proxyPort); https requests come through a CONNECT
// tunnel (https.proxyHost/https.proxyPort) to its TLS port, with a certificate for the app's
// https hosts. SMS codes, which no gateway sends here, are printed on its console.
// Started by servers.sh: java standin.StandIn <http port> <tunnel port> <tls port> <keys.p12>.
package standin;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandIn {
    private static final ExecutorService THREADS = Executors.newCachedThreadPool();

    public static void main(String[] args) throws Exception {
        int httpPort = Integer.parseInt(args[0]);
        int tunnelPort = Integer.parseInt(args[1]);
        int tlsPort = Integer.parseInt(args[2]);
        String component = System.getProperty("component");
        Store store = new Store(System.getProperty("prosodyctl"), component == null ? null : new Chat(component));
        Router router = new Router(store);
        new Account(store).routes(router);
        Pay pay = new Pay(store);
        pay.routes(router);
        new Home(store, pay).routes(router);
        Wallet wallet = new Wallet(store, pay);
        wallet.routes(router);
        new Mine(store, wallet).routes(router);
        new Messages(store).routes(router);
        new Find(store).routes(router);

        InetAddress local = InetAddress.getLoopbackAddress();
        HttpServer http = HttpServer.create(new InetSocketAddress(local, httpPort), 50);
        http.createContext("/", router);
        http.setExecutor(THREADS);
        http.start();
        HttpsServer https = HttpsServer.create(new InetSocketAddress(local, tlsPort), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(tls(args[3])));
        https.createContext("/", router);
        https.setExecutor(THREADS);
        https.start();
        ServerSocket tunnel = new ServerSocket(tunnelPort, 50, local);
        System.out.println("The app server's stand-in: HTTP proxy 127.0.0.1:" + httpPort
                + ", HTTPS proxy (CONNECT) 127.0.0.1:" + tunnelPort);
        while (true) {
            Socket client = tunnel.accept();
            THREADS.execute(() -> connect(client, tlsPort));
        }
    }

    private static SSLContext tls(String keyFile) throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyFile)) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    /** Answers a CONNECT and then relays the tunnel's bytes to the TLS port, both ways. */
    private static void connect(Socket client, int tlsPort) {
        try (Socket c = client; Socket server = new Socket(InetAddress.getLoopbackAddress(), tlsPort)) {
            InputStream in = c.getInputStream();
            StringBuilder head = new StringBuilder();
            while (!head.toString().endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                head.append((char) b);
            }
            OutputStream out = c.getOutputStream();
            if (!head.toString().startsWith("CONNECT ")) {
                out.write("HTTP/1.1 405 Only CONNECT\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            THREADS.execute(() -> relay(server, c));
            relay(c, server);
        } catch (IOException e) {
            // the app closed the tunnel
        }
    }

    private static void relay(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException e) {
            // one side closed
        }
    }
}
