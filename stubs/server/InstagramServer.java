// Stand-in for Instagram's servers (www.instagram.com and i.instagram.com), which can't be had
// here. It serves, over HTTPS, what the app's parser and downloader fetch, from a folder of posts:
//   posts/<code>.json    the ?__a=1 JSON of a public post, reel or IGTV (/p|reel|tv/<code>/?__a=1)
//   private/<code>.json  the same for a private post, only with the session cookies
//   stories/<id>.json    a story's /api/v1/media/<id>/info, only with the session cookies
//   media/<name>         the photos, videos and profile pictures the JSON names (/media/<name>)
//   accounts.txt         one "<ds_user_id> <sessionid>" pair per line: the valid sessions
// Anything else is 404. Start: java stubs/server/InstagramServer.java <folder> <port> <keystore> <password>
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class InstagramServer {
    private static final Pattern POST = Pattern.compile("/(?:p|reel|tv)/([^/]+)/");
    private static final Pattern STORY = Pattern.compile("/api/v1/media/([^/]+)/info");
    private static final Pattern MEDIA = Pattern.compile("/media/([^/]+)");

    private final Path folder;

    InstagramServer(Path folder) {
        this.folder = folder;
    }

    public static void main(String[] args) throws Exception {
        char[] password = args[3].toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(args[2])) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[1])), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        InstagramServer handler = new InstagramServer(Path.of(args[0]));
        server.createContext("/", handler::handle);
        server.start();
        System.out.println("InstagramServer serving " + args[0] + " on port " + args[1]);
        // Started by a test or the launcher with a pipe for its input: it ends when that process does.
        while (System.in.read() != -1) {
        }
        System.exit(0);
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        Path file = null;
        Matcher m;
        if ((m = POST.matcher(path)).matches() && "__a=1".equals(query)) {
            file = folder.resolve("posts").resolve(m.group(1) + ".json");
            if (!Files.isRegularFile(file) && loggedIn(exchange)) {
                file = folder.resolve("private").resolve(m.group(1) + ".json");
            }
        } else if ((m = STORY.matcher(path)).matches() && loggedIn(exchange)) {
            file = folder.resolve("stories").resolve(m.group(1) + ".json");
        } else if ((m = MEDIA.matcher(path)).matches()) {
            file = folder.resolve("media").resolve(m.group(1));
        }
        if (file == null || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file);
        String name = file.getFileName().toString();
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".json") ? "application/json"
                : name.endsWith(".mp4") ? "video/mp4" : "image/jpeg");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** True when the Cookie header carries a ds_user_id and sessionid pair listed in accounts.txt. */
    private boolean loggedIn(HttpExchange exchange) throws IOException {
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        Path accounts = folder.resolve("accounts.txt");
        if (cookie == null || !Files.isRegularFile(accounts)) {
            return false;
        }
        List<String> lines = Files.readAllLines(accounts);
        for (String line : lines) {
            String[] pair = line.trim().split("\\s+");
            if (pair.length == 2 && cookie.contains("ds_user_id=" + pair[0] + ";")
                    && cookie.contains("sessionid=" + pair[1] + ";")) {
                return true;
            }
        }
        return false;
    }
}
