// Stand-in for the fixed https hosts the app calls (tests only): answers them on 127.0.0.1:443,
// computing each reply from the request and server/data.json.
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

    /**
     * Base of every image and playlist URL this server hands out, so the client's follow-up
     * requests come back to the image and playlist patterns handled under the default case of
     * handle().
     */
    private static final String HOST = "https://www.video-host.example";
    /**
     * Parsed data.json. It is assigned only in start() and read by every reply builder on the
     * handler threads.
     */
    private static JSONObject db;

    /**
     * Starts the server once per JVM: each Robolectric class loader has its own copy of this
     * class, so a System property marks it started, and a taken port means another copy runs it.
     */
    public static synchronized void start() {
        // System properties are shared by the whole JVM, so every class loader's copy sees this
        // mark, while each copy has its own static fields.
        if (System.getProperty("stub.server") != null) {
            return;
        }
        try {
            // Headless AWT lets code() build a BufferedImage and write it as PNG without a
            // display.
            System.setProperty("java.awt.headless", "true");
            // Loaded from the classpath under /server/; read() returns null when the resource is
            // absent.
            db = JSON.parseObject(new String(read("data.json"), "UTF-8"));
            char[] pw = "changeit".toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            // The stub.keystore property can point to another keystore file; the same password
            // opens the store and its key.
            try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/server/server.p12"))) {
                ks.load(in, pw);
            }
            // SunJSSE by name: Robolectric may put Conscrypt first among the providers
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(ks, pw);
            SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
            ssl.init(kmf.getKeyManagers(), null, null);
            // Loopback port 443 with backlog 0, which means the system default; a BindException
            // here means another class loader's copy is already listening.
            HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            // A cached pool gives each request its own thread, which matters because handle() may
            // sleep while a host is held.
            server.setExecutor(Executors.newCachedThreadPool());
            // One root context: handle() routes on the Host header plus the path, not on the
            // context.
            server.createContext("/", StubServer::handle);
            server.start();
        } catch (BindException e) {
            // already running
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Set both after a successful start and after a BindException, so any later call in this
        // class loader returns at once.
        System.setProperty("stub.server", "1");
    }

    /**
     * Returns the bytes of a resource under /server/, or null when there is none.
     */
    private static byte[] read(String name) throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/server/" + name);
        return in == null ? null : bytes(in);
    }

    /**
     * Reads the stream in 4 KB chunks and closes it. The loop ends when read() returns 0 or -1.
     */
    private static byte[] bytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    /**
     * Builds one reply object and chooses the response from its kind: a JSONObject is sent as
     * JSON, a byte[] raw, any other object as UTF-8 text, and null as an empty 404.
     */
    private static void handle(HttpExchange ex) throws IOException {
        // Splits at the first '?' only: target[0] is the path, and target[1], when present, is the
        // raw query string.
        String[] target = ex.getRequestURI().toString().split("\\?", 2);
        // For example, Host 'a.example:8443' becomes 'a.example', so routes match whatever port
        // the client named.
        String host = ex.getRequestHeaders().getFirst("Host").replaceAll(":\\d+$", "");
        String url = host + target[0];
        // A test takes a host off the network (stub.down), or holds its replies (stub.hold)
        if (host.equals(System.getProperty("stub.down"))) {
            ex.close();
            return;
        }
        // Polls every 20 ms until the property no longer names this host. An interrupt ends the
        // exchange with no reply sent.
        while (host.equals(System.getProperty("stub.hold"))) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        // Query values are URL-decoded but keys are not. A key without '=' maps to the empty
        // string, and a repeated key keeps its last value.
        Map<String, String> q = new HashMap<>();
        if (target.length > 1) {
            for (String kv : target[1].split("&")) {
                String[] p = kv.split("=", 2);
                q.put(p[0], p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
            }
        }
        byte[] in = bytes(ex.getRequestBody());
        // A non-empty body is parsed as a JSON object. An empty body gives an empty object, so
        // post.getString() returns null in the body-driven routes.
        JSONObject post = in.length > 0 ? JSON.parseObject(new String(in, "UTF-8")) : new JSONObject();
        // HTML text unless a route below or the JSONObject check after the switch changes it.
        String type = "text/html; charset=utf-8";
        Object reply;
        Matcher m;
        switch (url) {
            case "www.video.example/yuan/yuan_dianying_home":
                // The two home routes read sections '1' and '2' and return full entries. The
                // app_home route reuses home() with image and name only.
                reply = home(db.getJSONObject("home").getJSONArray("1"), true);
                break;
            case "www.video.example/yuan/pb_home":
                reply = home(db.getJSONObject("home").getJSONArray("2"), true);
                break;
            case "www.video.example/yuan/yuan_dianying_detail":
                // The number passed to detail, search and play is the video type, so a route
                // answers only for videos whose type field equals it.
                reply = detail(1, q.get("id"));
                break;
            case "www.video.example/yuan/pb_detail":
                reply = detail(2, q.get("id"));
                break;
            case "www.video.example/yuan/yuan_dianying_search":
                reply = search(1, q.get("key"), null);
                break;
            case "www.video.example/yuan/pb_search":
                reply = search(2, q.get("key"), null);
                break;
            case "www.video.example/yuan/pb_type":
                // Lists every type-2 video whose cat equals key. The empty title filter matches
                // every title.
                reply = search(2, "", q.get("key"));
                break;
            case "www.video-host.example/yuan/yuan_dianying_video":
                reply = play(1, q.get("id"));
                break;
            case "www.video-host.example/yuan/pb_video":
                reply = play(2, q.get("id"));
                break;
            case "www.video-host.example/yuan/top/create_code":
                reply = code(q.get("scene"));
                break;
            case "api.example/yuan/waipian_kou":
                reply = kou(q.get("kou"));
                break;
            case "apphome.example/top/app_home":
                reply = home(db.getJSONArray("app_home"), false);
                break;
            // This route and the next take their parameters from the JSON request body, not from
            // the query.
            case "api.bookpan.net/api/search/":
                reply = books(post.getString("key"));
                break;
            case "api.bookpan.net/api/detail/":
                reply = book(post.getString("id"), post.getString("source"));
                break;
            case "xn--tfr036ez7d.xyz/":
                // A fixed page whose one link is the ci_home value from data.json.
                reply = "<html><body><div class=\"content-top\"><a href=\"" + db.getString("ci_home")
                        + "\">磁力搜索</a></div></body></html>";
                break;
            case "magnet1.example/search":
                reply = ciSearch(true, q.get("word"));
                break;
            case "cilisousuo.co/search":
                reply = ciSearch(false, q.get("q"));
                break;
            default:
                reply = null;
                // Answers only when the id passes ep(). index.m3u8 is a master list pointing to
                // 720/index.m3u8, media() lists segments 0.ts to 2.ts, and group(3) is set only
                // when a segment is requested.
                if ((m = Pattern.compile("www.video-host.example/hls/([^/]+)/(index.m3u8|720/index.m3u8|720/([0-2])\\.ts)").matcher(url)).matches()
                        && ep(m.group(1)) != null) {
                    type = m.group(3) != null ? "video/mp2t" : "application/vnd.apple.mpegurl";
                    // For example, /hls/m7-1-2/720/1.ts gives segment("m7-1-2", 1) as video/mp2t.
                    reply = m.group(3) != null ? segment(m.group(1), Integer.parseInt(m.group(3)))
                            : m.group(2).startsWith("720") ? media()
                            : "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=1280x720\n720/index.m3u8\n";
                } else if ((m = Pattern.compile("www.video-host.example/img/(\\w+\\.png)").matcher(url)).matches()) {
                    type = "image/png";
                    // Any \w+.png name is looked up under /server/img/; a missing file gives null
                    // and so a 404.
                    reply = read("img/" + m.group(1));
                } else if ((m = Pattern.compile("magnet1.example/detail/(\\w+)\\.html|cilisousuo.co/magnet/(\\w+)").matcher(url)).matches()) {
                    // group(1) is set only by the site-1 alternative, so one test picks both the
                    // site and the id. An unknown id gives null and so a 404.
                    reply = ciDetail(m.group(1) != null, m.group(1) != null ? m.group(1) : m.group(2));
                }
        }
        if (reply instanceof JSONObject) {
            type = "application/json; charset=utf-8";
        }
        // For example, the empty JSONObject from detail() is sent as the text "{}" with status
        // 200; only a null reply gives 404.
        byte[] body = reply instanceof byte[] ? (byte[]) reply : reply == null ? new byte[0] : reply.toString().getBytes("UTF-8");
        ex.getResponseHeaders().set("Content-Type", type);
        // A length of -1 tells HttpServer that no body follows; any other value becomes the
        // Content-Length.
        ex.sendResponseHeaders(reply == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /**
     * Builds a JSONObject from alternating key and value arguments. The ordered flag keeps keys in
     * insertion order in the output. An odd argument count runs past the end of the array.
     */
    private static JSONObject o(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    /**
     * Linear scan that returns the first element whose id string equals id, or null when none
     * does, including when id is null.
     */
    private static JSONObject find(JSONArray a, String id) {
        for (int i = 0; i < a.size(); i++) {
            if (a.getJSONObject(i).getString("id").equals(id)) {
                return a.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject video(String id) {
        return find(db.getJSONArray("videos"), id);
    }

    /**
     * The video of an episode id "<video>-<source>-<episode>" (both counted from 1), or null.
     */
    private static JSONObject ep(String href) {
        // For example, 'm7-2-3' is episode 3 of source 2 of video m7. Each number is a single
        // digit from 1 to 9, so '10' in either place fails the match.
        Matcher m = Pattern.compile("(\\w+)-([1-9])-([1-9])").matcher(href == null ? "" : href);
        JSONObject v = m.matches() ? video(m.group(1)) : null;
        if (v == null) {
            return null;
        }
        JSONArray src = v.getJSONArray("src");
        // Turns the source number into a 0-based index. The episode number is checked against that
        // source's eps count, so 'm7-2-3' needs at least two sources and at least three episodes
        // in the second one.
        int s = Integer.parseInt(m.group(2)) - 1;
        return s < src.size() && Integer.parseInt(m.group(3)) <= src.getJSONObject(s).getJSONArray("eps").size() ? v : null;
    }

    private static String image(JSONObject v) {
        // For example, img 'a1' gives HOST + '/img/a1.png', which the png pattern in handle()
        // serves.
        return HOST + "/img/" + v.getString("img") + ".png";
    }

    /**
     * Maps each section's ids to videos. With full set, each entry also carries msg and id;
     * without it, image and name only. The result is {data:[{title, list}]}.
     */
    private static JSONObject home(JSONArray sections, boolean full) {
        JSONArray data = new JSONArray();
        for (int i = 0; i < sections.size(); i++) {
            JSONArray list = new JSONArray();
            for (Object id : sections.getJSONObject(i).getJSONArray("ids")) {
                JSONObject v = video((String) id);
                list.add(full ? o("image", image(v), "name", v.get("title"), "msg", v.get("msg"), "id", id)
                        : o("image", image(v), "name", v.get("title")));
            }
            data.add(o("title", sections.getJSONObject(i).get("title"), "list", list));
        }
        return o("data", data);
    }

    private static JSONObject detail(int type, String id) {
        JSONObject v = video(id);
        if (v == null || v.getIntValue("type") != type) {
            // An unknown id or a wrong type gives an empty object rather than null, so the route
            // still answers 200.
            return new JSONObject();
        }
        JSONObject r = o("title", v.get("title"), "image", image(v), "desc_list", v.get("desc"));
        // rec is optional in the data; rec_list is added only when it is present.
        if (v.containsKey("rec")) {
            JSONArray rec = new JSONArray();
            for (Object i : v.getJSONArray("rec")) {
                JSONObject w = video((String) i);
                rec.add(o("id", i, "name", w.get("title"), "msg", w.get("msg"), "image", image(w)));
            }
            r.put("rec_list", rec);
        }
        JSONArray data = new JSONArray();
        JSONArray src = v.getJSONArray("src");
        for (int s = 0; s < src.size(); s++) {
            JSONArray list = new JSONArray();
            JSONArray eps = src.getJSONObject(s).getJSONArray("eps");
            for (int e = 0; e < eps.size(); e++) {
                // Episode hrefs are 1-based to match ep(): the first episode of the second source
                // of video v is 'v-2-1'.
                list.add(o("name", eps.get(e), "href", id + "-" + (s + 1) + "-" + (e + 1)));
            }
            data.add(o("name", src.getJSONObject(s).get("name"), "list", list));
        }
        r.put("data", data);
        return r;
    }

    /**
     * Videos of a type whose title contains key and, when cat is given, of that category.
     */
    private static JSONObject search(int type, String key, String cat) {
        JSONArray data = new JSONArray();
        for (Object o : db.getJSONArray("videos")) {
            JSONObject v = (JSONObject) o;
            // A null key is treated as empty, which every title contains.
            if (v.getIntValue("type") == type && v.getString("title").contains(key == null ? "" : key)
                    && (cat == null || cat.equals(v.getString("cat")))) {
                data.add(o("id", v.get("id"), "title", v.get("title"), "msg", v.get("msg"), "image", image(v)));
            }
        }
        return o("data", data);
    }

    private static String playUrl(String href) {
        return HOST + "/hls/" + href + "/index.m3u8";
    }

    private static JSONObject play(int type, String href) {
        JSONObject v = ep(href);
        // The URL goes through escape(), so ':' reaches the client as '%3A' and must be unescaped
        // there. kou() returns the same URL unescaped.
        return v == null || v.getIntValue("type") != type ? new JSONObject() : o("data", escape(playUrl(href)));
    }

    /**
     * JavaScript escape(): A-Za-z0-9@*_+-./ kept, others as %XX below 256 and %uXXXX above.
     */
    private static String escape(String s) {
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            // Character.isLetterOrDigit() also accepts non-ASCII letters, so c < 128 limits the
            // kept set to ASCII.
            if (c < 128 && (Character.isLetterOrDigit(c) || "@*_+-./".indexOf(c) >= 0)) {
                sb.append(c);
            } else {
                // For example, ' ' becomes %20, 'é' (233) becomes %E9, and '中' becomes %u4E2D.
                sb.append(c < 256 ? String.format("%%%02X", (int) c) : String.format("%%u%04X", (int) c));
            }
        }
        return sb.toString();
    }

    private static String media() {
        // A finished playlist of three 2-second segments, 0.ts to 2.ts. These are the only names
        // the ([0-2]) segment pattern in handle() accepts.
        StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n");
        for (int n = 0; n < 3; n++) {
            sb.append("#EXTINF:2.0,\n").append(n).append(".ts\n");
        }
        return sb.append("#EXT-X-ENDLIST\n").toString();
    }

    /**
     * Segment n (0-2) of an episode: two 188-byte MPEG-TS packets filled from the episode id.
     */
    private static byte[] segment(String href, int n) {
        byte[] b = new byte[376];
        for (int i = 0; i < b.length; i++) {
            // The first byte of each packet is the 0x47 sync byte and the second is fixed. Every
            // other byte repeats the low 8 bits of href.hashCode() + n, so segments of one episode
            // differ by n.
            b[i] = i % 188 == 0 ? 0x47 : i % 188 == 1 ? 0x1F : (byte) (href.hashCode() + n);
        }
        return b;
    }

    /**
     * A 25x25 pattern of black and white cells seeded by the scene, for a known episode id.
     */
    private static JSONObject code(String scene) throws IOException {
        // A malformed or unknown scene gives an empty object.
        if (ep(scene) == null) {
            return new JSONObject();
        }
        // 150 by 150 pixels: 25 cells of 6 pixels on each side.
        BufferedImage img = new BufferedImage(150, 150, BufferedImage.TYPE_BYTE_BINARY);
        // Seeding with scene.hashCode() makes a given scene always produce the same image.
        Random r = new Random(scene.hashCode());
        for (int c = 0; c < 625; c++) {
            // 0xFF000000 is opaque black; -1, that is 0xFFFFFFFF, is opaque white.
            int rgb = r.nextBoolean() ? 0xFF000000 : -1;
            for (int p = 0; p < 36; p++) {
                // For example, cell 27 is column 2 of row 1 and covers x 12 to 17 and y 6 to 11.
                img.setRGB(c % 25 * 6 + p % 6, c / 25 * 6 + p / 6, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return o("file_data", Base64.getEncoder().encodeToString(out.toByteArray()));
    }

    private static JSONObject kou(String code) {
        // The kou table maps a code to an episode id. An unknown code gives null, ep(null) matches
        // against the empty string and returns null, and the reply is an empty object.
        String href = db.getJSONObject("kou").getString(code);
        JSONObject v = ep(href);
        return v == null ? new JSONObject() : o("title", v.get("title"), "play_url", playUrl(href), "yun_img", image(v));
    }

    private static JSONObject books(String key) {
        JSONArray data = new JSONArray();
        for (Object o : db.getJSONArray("books")) {
            JSONObject b = (JSONObject) o;
            // Matches on the info text; a null key matches every book.
            if (b.getString("info").contains(key == null ? "" : key)) {
                data.add(o("id", b.get("id"), "source", b.get("source"), "info", b.get("info")));
            }
        }
        return o("data", data);
    }

    private static JSONObject book(String id, String source) {
        JSONObject b = find(db.getJSONArray("books"), id);
        if (b == null || !b.getString("source").equals(source)) {
            return new JSONObject();
        }
        JSONArray links = new JSONArray();
        for (Object l : b.getJSONArray("links")) {
            // Each stored link is a two-element array: the name, then the url.
            links.add(o("name", ((JSONArray) l).get(0), "url", ((JSONArray) l).get(1)));
        }
        return o("info", b.get("info"), "url", b.get("url"), "download_link", links);
    }

    /**
     * Search page of magnet site 1 (one) or site 2, listing the hits whose title contains key.
     */
    private static String ciSearch(boolean one, String key) {
        // The two sites differ only in markup. Site 1 uses div items linking /detail/<id>.html,
        // and site 2 uses li items linking /magnet/<id>; these are the paths the detail pattern in
        // handle() parses.
        StringBuilder sb = new StringBuilder(one ? "<html><body><div class=\"search-list\">" : "<html><body><ul class=\"result\">");
        for (Object o : db.getJSONObject("magnets").getJSONArray(one ? "1" : "2")) {
            JSONObject h = (JSONObject) o;
            if (h.getString("title").contains(key == null ? "" : key)) {
                sb.append(one ? "<div class=\"item\"><a class=\"title\" href=\"/detail/" + h.get("id") + ".html\">"
                        : "<li><a href=\"/magnet/" + h.get("id") + "\">").append(h.get("title"))
                        .append("</a><span class=\"size\">").append(h.get("size")).append(one ? "</span></div>" : "</span></li>");
            }
        }
        return sb.append(one ? "</div></body></html>" : "</ul></body></html>").toString();
    }

    private static String ciDetail(boolean one, String id) {
        JSONObject h = find(db.getJSONObject("magnets").getJSONArray(one ? "1" : "2"), id);
        if (h == null) {
            return null;
        }
        // Builds the magnet URI from the stored hash. Site 1 places it in a link and site 2 in an
        // input's value.
        String magnet = "magnet:?xt=urn:btih:" + h.get("hash");
        StringBuilder sb = new StringBuilder(one ? "<html><body><div class=\"bt_title\">" + h.get("title")
                + "</div><div class=\"ssbox\"><a href=\"" + magnet + "\">磁力链接</a></div><div class=\"slist2\"><ul>"
                : "<html><body><div class=\"main\"><h1>" + h.get("title") + "</h1><input class=\"input-magnet\" value=\""
                + magnet + "\"></div><table class=\"files\"><tbody>");
        for (Object f : h.getJSONArray("files")) {
            sb.append(one ? "<li>" + f + "</li>" : "<tr><td>" + f + "</td></tr>");
        }
        return sb.append(one ? "</ul></div></body></html>" : "</tbody></table></body></html>").toString();
    }
}
