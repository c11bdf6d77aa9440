// Part of the app server's stand-in (see StandIn.java): delivers system messages to users in
// real time over the chat server, as the accounts the app knows for each kind (mishisys,
// dynamicsys, ...), and tells a user's open chat that the other side blacklisted them (eventsys). It speaks prosody's component protocol (XEP-0114) as sys.203.0.113.10; a
// user who is offline gets them at the next login, which prosody keeps them for.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

final class Chat {
    /** The app's sender account of each kind of system message. */
    private static final Map<String, String> ACCOUNTS = Map.of("system", "mishisys", "dynamic", "dynamicsys",
            "active", "activitysys", "ask", "applysys", "invite", "invitesys", "money", "dealsys");

    private final String host;
    private final int port;
    private final String domain;
    private final String secret;
    private OutputStream out;

    /** component: host:port:domain:secret of prosody's component port. */
    Chat(String component) {
        String[] parts = component.split(":", 4);
        host = parts[0];
        port = Integer.parseInt(parts[1]);
        domain = parts[2];
        secret = parts[3];
    }

    /** Sends a system message to its user, from the account of its kind. */
    void send(Store.Notice n) {
        send(ACCOUNTS.get(n.kind), n.to, n.imageId, n.title, n.content);
    }

    /**
     * Sends a text as ChatActivity sends one, from one of the server's accounts (a full JID: the
     * app's chat listener takes messages from full JIDs only).
     */
    synchronized void send(String account, int to, int headImg, String nickname, String content) {
        long now = System.currentTimeMillis();
        String stanza = "<message type='chat' from='" + account + "@" + domain + "/standin' to='" + to + "@" + Store.XMPP_DOMAIN
                + "'><body>msg_type_text</body><msg_body xmlns='jabber:client'><timestamp>"
                + String.format("%d.%03d", now / 1000, now % 1000) + "</timestamp><from_headimg>" + headImg
                + "</from_headimg><from_nickname>" + xml(nickname) + "</from_nickname><to_headimg></to_headimg>"
                + "<to_nickname></to_nickname><msg_isburn>0</msg_isburn><msg_content>" + xml(content)
                + "</msg_content></msg_body></message>";
        for (int attempt = 0; attempt < 2; attempt++) {
            try {
                if (out == null) {
                    connect();
                }
                out.write(stanza.getBytes(StandardCharsets.UTF_8));
                out.flush();
                return;
            } catch (IOException e) {
                out = null;
                System.out.println("Message from " + account + " to " + to + " not delivered now: " + e.getMessage());
            }
        }
    }

    private void connect() throws IOException {
        Socket socket = new Socket(host, port);
        InputStream in = socket.getInputStream();
        OutputStream o = socket.getOutputStream();
        o.write(("<stream:stream xmlns='jabber:component:accept' xmlns:stream='http://etherx.jabber.org/streams' to='"
                + domain + "'>").getBytes(StandardCharsets.UTF_8));
        o.flush();
        String header = readUntil(in, "stream:stream");
        int at = header.indexOf(" id=") + 5;
        String id = header.substring(at, header.indexOf(header.charAt(at - 1), at));
        o.write(("<handshake>" + sha1(id + secret) + "</handshake>").getBytes(StandardCharsets.UTF_8));
        o.flush();
        readUntil(in, "handshake");
        // the server sends nothing else that matters; read it so the connection never stalls
        Thread drain = new Thread(() -> {
            try {
                while (in.read() >= 0) {
                    // discard
                }
            } catch (IOException e) {
                // closed
            }
            synchronized (this) {
                out = null;
            }
        });
        drain.setDaemon(true);
        drain.start();
        out = o;
    }

    /** Reads until the first tag with the name is complete; a stream error is a refusal. */
    private static String readUntil(InputStream in, String name) throws IOException {
        StringBuilder read = new StringBuilder();
        while (true) {
            int b = in.read();
            if (b < 0) {
                throw new IOException("chat server closed: " + read);
            }
            read.append((char) b);
            int at = read.indexOf(name);
            if (at >= 0 && read.indexOf(">", at) >= 0) {
                if (read.indexOf("error") >= 0) {
                    throw new IOException("chat server refused: " + read);
                }
                return read.toString();
            }
        }
    }

    private static String sha1(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String xml(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&apos;");
    }
}
