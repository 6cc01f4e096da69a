// Stand-in for the servers the app calls: its user/points, config/store and music/video back ends, SoundCloud, Last.fm and the ad config and report servers.
package music.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * One local HTTP server on a free loopback port for every server the app calls. With the system
 * property {@code music.server} set to {@link #url()}, a base URL {@code https://HOST/PATH} becomes
 * {@code url()HOST/PATH}, so requests are routed here on host and path. Users, tokens, points and
 * their history, check-ins, task records, exchanges, letters, invitations, wake-up keys and ad reports
 * are kept in memory; channels, playlists, tracks, config, ad spaces, awards and tasks come from catalogue.json beside
 * this file. SMS and e-mail codes are not delivered: {@link #sentCode(String)} reads them.
 */
public class LocalServer implements HttpHandler {
    private static final String CATALOGUE = "stubs/music/server/catalogue.json";
    private static final String CONFIG = "himusic/api/20161215/config/";
    private static final String VIDEO = "music/api/1\\.1/(test/)?";
    private static final long CODE_TTL = 600, GOLD_PERIOD = 3600;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final HttpServer http;
    private final String url;
    private final JsonObject cat;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String[]> sentCodes = new HashMap<>(); // address -> code, time sent
    private final Map<String, String[]> wakeKeys = new HashMap<>(); // key -> waker, friend
    private final Map<String, Integer> plays = new HashMap<>(); // playlist or track -> times served
    private final List<JsonObject> adReports = new ArrayList<>(); // the ad SDK's reports, as sent
    private int lastId = 100000;

    private static class User {
        String hiId, token, code, phone = "", email = "", country = "", nick, installCode = "", inviter;
        int points, accumulated, streak;
        LocalDate checkedIn;
        long created, active, goldAt, exchangedAt;
        final Map<String, Integer> earned = new HashMap<>(); // "day task" -> points
        final Map<String, Integer> fromFriends = new HashMap<>(); // friend HiId -> points
        final Set<String> done = new HashSet<>();
        final List<Map<String, Object>> history = new ArrayList<>(), letters = new ArrayList<>(),
                exchanges = new ArrayList<>();
    }

    /** A refusal: with a code, a failed {Success, Code, Message, Data} reply; else an HTTP error. */
    private static class Refused extends RuntimeException {
        final int status;
        final String code;
        final Object data;

        Refused(String code, String message, Object... data) {
            super(message);
            this.status = 0;
            this.code = code;
            this.data = data.length > 0 ? data[0] : null;
        }

        Refused(int status, Object body) {
            super(String.valueOf(body));
            this.status = status;
            this.code = null;
            this.data = body;
        }
    }

    /** Starts a server with empty state on a free loopback port. */
    public static LocalServer start() throws IOException {
        return new LocalServer(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new LocalServer(args.length > 0 ? Integer.parseInt(args[0]) : 8999).url());
    }

    private LocalServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        // Requests are served over plain HTTP on the loopback address, with the real host as the
        // first path segment, while the app's base URLs name HTTPS hosts of their own.
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        byte[] text;
        try (InputStream in = LocalServer.class.getResourceAsStream("catalogue.json")) {
            text = in != null ? in.readAllBytes() : Files.readAllBytes(Paths.get(CATALOGUE));
        }
        cat = gson.fromJson(new String(text, UTF_8).replace("{server}", url), JsonObject.class);
        http.createContext("/", this);
        http.start();
    }

    /** The value for the system property music.server, e.g. http://127.0.0.1:41234/ */
    public String url() {
        return url;
    }

    /** The last code sent to a phone number (as the app sends it) or an e-mail address. */
    public synchronized String sentCode(String to) {
        String[] sent = sentCodes.get(to);
        return sent == null ? null : sent[0];
    }

    /** The ad SDK's reports this server has taken, oldest first. */
    public synchronized List<JsonObject> adReports() {
        return new ArrayList<>(adReports);
    }

    public void stop() {
        http.stop(0);
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> p = new HashMap<>();
            query(p, ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) query(p, new String(body, UTF_8));
            String path = ex.getRequestURI().getPath().substring(1);
            int cut = path.indexOf('/');
            String host = cut < 0 ? path : path.substring(0, cut), rest = cut < 0 ? "" : path.substring(cut + 1);
            Object out;
            if (host.endsWith("u.score-api.example")) {
                out = envelope(ex.getRequestMethod() + " " + rest.substring(rest.indexOf('/') + 1), p);
            } else if (rest.startsWith(CONFIG)) {
                out = config(rest.substring(CONFIG.length()).split("/"));
            } else if (rest.matches(VIDEO + "(content|playlist)/.*")) {
                out = video(rest.replaceFirst(VIDEO, "").split("/"), p);
            } else if (host.equals("api.soundcloud.com")) {
                out = soundCloud(ex, rest.split("/"), p);
            } else if (host.equals("ws.audioscrobbler.com")) {
                out = lastFm(p);
            } else if (rest.equals("poly/config/levInit")) {
                out = adConfig(p);
            } else if (rest.equals("poly/levRepo")) {
                gson.fromJson(need(p, "reports"), JsonArray.class).forEach(r -> adReports.add(r.getAsJsonObject()));
                out = map("code", 1);
            } else if (host.equals("img.example")) {
                out = null;
                image(ex, rest);
            } else {
                throw new Refused(404, map("error", "Not found: " + path));
            }
            if (out != null) send(ex, 200, "application/json; charset=utf-8", gson.toJson(out).getBytes(UTF_8));
        } catch (Refused e) {
            send(ex, e.status == 0 ? 400 : e.status, "application/json; charset=utf-8",
                    gson.toJson(e.data != null ? e.data : map("error", e.getMessage())).getBytes(UTF_8));
        } catch (RuntimeException e) {
            send(ex, 400, "application/json; charset=utf-8", gson.toJson(map("error", String.valueOf(e))).getBytes(UTF_8));
        }
    }

    // ---- user, points and tasks: {Success, Code, Message, Data}

    private Object envelope(String op, Map<String, String> p) {
        try {
            return map("Success", true, "Code", "000", "Message", "", "Data", user(op, p));
        } catch (Refused e) {
            if (e.code == null) throw e;
            return map("Success", false, "Code", e.code, "Message", e.getMessage(), "Data", e.data);
        }
    }

    private Object user(String op, Map<String, String> p) {
        switch (op) {
            case "GET Login/Phone":
                sendCode(need(p, "AccessToken"));
                return "";
            case "POST Login/Phone":
                return login(p);
            case "GET GetCfg":
                return map("TimeStamp", now());
        }
        User u = users.get(need(p, "HiId"));
        if (u == null || !need(p, "Token").equals(u.token)) throw new Refused("006", "Token invalid");
        switch (op) {
            case "GET PersonalInfo":
                return bean(u);
            case "GET TokenRefresh":
                u.token = UUID.randomUUID().toString();
                return bean(u);
            case "GET ReportActive":
                u.active = now();
                return "";
            case "GET Income/Query":
                int today = u.earned.entrySet().stream().filter(e -> e.getKey().startsWith(LocalDate.now() + " "))
                        .mapToInt(Map.Entry::getValue).sum();
                return map("Points", u.points, "TodayPoints", today, "AccumulativePoints", u.accumulated);
            case "GET Income/Detail":
                return page(u.history, p, 30);
            case "GET Income/Exchange":
                return map("Countdown", countdown(u), "HiID", u.hiId);
            case "POST Income/Exchange":
                return exchange(u, p);
            case "POST Income/ExchangeRead":
                if (!p.containsKey("ExchangeId")) return map("Exchange", u.exchanges);
                find(u.exchanges, "ExchangeId", p.get("ExchangeId")).put("ReadFlag", true);
                return "";
            case "GET Notice/AllList":
            case "GET Notice/UnReadList":
                List<Map<String, Object>> letters = op.endsWith("AllList") ? u.letters : u.letters.stream()
                        .filter(l -> !(Boolean) l.get("ReadFlag")).collect(Collectors.toList());
                List<Map<String, Object>> items = page(letters, p, 10);
                return map("Items", items, "Count", String.valueOf(items.size()), "Total", String.valueOf(letters.size()));
            case "GET Notice/Read":
                find(u.letters, "NoticeId", need(p, "NoticeId")).put("ReadFlag", true);
                return "";
            case "GET Task/BindPhone":
                sendCode(need(p, "Phone"));
                return "";
            case "GET Task/BindEmail":
                sendCode(need(p, "Email"));
                return "";
            case "POST Task/BindPhone":
                if (!u.phone.isEmpty()) throw new Refused("024", "A phone is already bound");
                checkCode(need(p, "Phone"), need(p, "Code"));
                u.phone = p.get("Phone");
                return grant(u, "BindMobile", 1);
            case "POST Task/BindEmail":
                if (!u.email.isEmpty()) throw new Refused("023", "An e-mail address is already bound");
                checkCode(need(p, "Email"), need(p, "Code"));
                u.email = p.get("Email");
                return grant(u, "BindEmail", 1);
            case "POST Friends/Invite":
                return invite(u, need(p, "InstallCode").toUpperCase());
            case "POST Friends/InvitationList":
                return friends(u);
            case "GET Friends/WakeUpList":
                List<Object> wakeList = new ArrayList<>();
                for (User f : invitees(u)) {
                    wakeList.add(map("SubId", f.hiId, "SubNickName", f.nick, "SubNickAvatarUrl", avatar(f),
                            "LastReportActive", f.active, "TaskFinishCounts", f.earned.size()));
                }
                return map("Friends", wakeList, "UtcTimeSec", now(), "IntervalDays", 3);
            case "POST Friends/WakeUp/Click":
                User friend = users.get(need(p, "SubId"));
                if (friend == null || !u.hiId.equals(friend.inviter)) throw new Refused("025", "Not your friend");
                String key = UUID.randomUUID().toString().replace("-", "");
                wakeKeys.put(key, new String[]{u.hiId, friend.hiId});
                return map("Key", key);
            case "POST Friends/WakeUp/GetCoins":
                String[] wake = wakeKeys.get(need(p, "Key"));
                if (wake == null || !wake[1].equals(u.hiId)) throw new Refused("025", "Key not valid");
                wakeKeys.remove(p.get("Key"));
                u.active = now();
                add(users.get(wake[0]), point(task("Awaken")), "Awaken", title(task("Awaken")));
                return grant(u, "BeAwakened", 1);
            case "POST Task/CheckIn":
                if (LocalDate.now().equals(u.checkedIn)) throw new Refused("021", "Already checked in today");
                u.streak = LocalDate.now().minusDays(1).equals(u.checkedIn) ? u.streak + 1 : 1;
                u.checkedIn = LocalDate.now();
                return grant(u, u.streak % 7 == 0 ? "CheckIn7Days" : "CheckIn", 1);
            case "POST Task/ListenMusicVideo":
                return grant(u, "ListenMusicVideo", Integer.parseInt(need(p, "Counts")));
            case "POST Task/NewbieGuide":
                if (u.done.contains("NewbieGuide")) throw new Refused("014", "Newbie task completed");
                u.done.add("NewbieGuide");
                return grant(u, "NewbieGuide", 1);
            case "GET Task/GoldTimer":
                return gold(u, 0);
            case "POST Task/GoldTimer":
                if (u.goldAt > now()) throw new Refused("012", "Not yet");
                int got = (Integer) grant(u, "GoldTimer", 1).get("GetPoint");
                u.goldAt = now() + GOLD_PERIOD;
                return gold(u, got);
            case "POST Task/ShareApp":
            case "POST Task/ShareContent":
            case "POST Task/ShareIncome":
            case "POST Task/ExcitingVideo":
            case "POST Task/NotificationRead":
                return grant(u, op.substring("POST Task/".length()), 1);
        }
        throw new Refused(404, map("error", "Not found: " + op));
    }

    private Object login(Map<String, String> p) {
        String phone = need(p, "AccessToken");
        checkCode(phone, need(p, "Code"));
        User u = users.values().stream().filter(x -> phone.equals(x.phone)).findFirst().orElse(null);
        if (u == null) {
            u = new User();
            u.hiId = String.valueOf(++lastId);
            u.code = Long.toString(Long.parseLong(u.hiId) * 7919, 36).toUpperCase();
            u.phone = phone;
            u.nick = "User " + phone.substring(Math.max(0, phone.length() - 4));
            u.created = now();
            users.put(u.hiId, u);
        }
        u.country = p.getOrDefault("Country", "");
        u.token = UUID.randomUUID().toString();
        u.active = now();
        return bean(u);
    }

    private Map<String, Object> bean(User u) {
        return map("HiId", u.hiId, "OpenId", u.hiId, "Token", u.token, "Code", u.code, "InstallCode", u.installCode,
                "NickName", u.nick, "AvatarUrl", avatar(u), "Country", u.country, "Phone", u.phone, "BindPhone", u.phone,
                "Email", u.email, "BindEmail", u.email, "Points", u.points, "AccumulativePoints", u.accumulated,
                "CheckInState", LocalDate.now().equals(u.checkedIn), "CheckInContinuous", streak(u),
                "LastReportActive", u.active, "LastUpdateTime", now(), "CreateTime", u.created);
    }

    /** Grants a task's points per unit, up to what its daily upper limit leaves; none left is 007. */
    private Map<String, Object> grant(User u, String type, int units) {
        JsonObject task = task(type);
        int points = point(task) * units;
        String limit = task.get("UpperLimit").getAsString();
        if (!limit.isEmpty()) {
            int left = Integer.parseInt(limit) - u.earned.getOrDefault(LocalDate.now() + " " + type, 0);
            if (left <= 0) throw new Refused("007", "Daily limit reached");
            points = Math.min(points, left);
        }
        add(u, points, type, title(task));
        return map("HiId", u.hiId, "Points", String.valueOf(u.points), "AllPoints", u.points, "GetPoint", points,
                "Continuous", streak(u));
    }

    private void add(User u, int points, String reason, String desc) {
        u.points += points;
        if (points > 0) {
            u.accumulated += points;
            u.earned.merge(LocalDate.now() + " " + reason, points, Integer::sum);
        }
        u.history.add(0, map("Point", points, "Reason", reason, "Desc", desc, "UtcTimeSec", now()));
    }

    private Object gold(User u, int got) {
        long left = Math.max(0, u.goldAt - now());
        return map("Check", left == 0, "Countdown", left, "Points", u.points, "Tokey", "", "GetPoint", got);
    }

    private Object exchange(User u, Map<String, String> p) {
        String id = need(p, "ProductId");
        JsonObject item = null;
        for (JsonElement e : awards(u.country).getAsJsonArray("Items")) {
            JsonObject o = e.getAsJsonObject();
            if (id.equals(o.get("Id").getAsString()) && o.get("Enable").getAsBoolean()) item = o;
        }
        if (item == null) throw new Refused("013", "No such product");
        if (countdown(u) > 0) throw new Refused("013", "Exchanged too recently", map("Countdown", countdown(u)));
        int cost = point(item);
        if (u.points < cost) throw new Refused("032", "Not enough coins");
        if (p.containsKey("AccountType")) need(p, "Account");
        String type = item.get("Type").getAsString();
        add(u, -cost, "Exchange Product", title(item));
        u.exchangedAt = now();
        int exchangeId = ++lastId;
        u.exchanges.add(0, map("ExchangeId", exchangeId, "StrCard", "", "ExchangeTime", 0, "ExchangeReqTime", now(),
                "NumAmount", item.get("Value").getAsString(), "CostPoint", cost, "ProId", id, "ExchangeFlag", 0,
                "ReadFlag", false, "AccountType", type));
        letter(u, (type.equals("Paypal") ? "PayPal" : type) + "_Req", "Exchange requested",
                title(item) + " for " + cost + " points is on its way", String.valueOf(exchangeId));
        return map("Countdown", countdown(u), "DecreasePoints", String.valueOf(cost), "ExchangeId",
                String.valueOf(exchangeId), "HiId", u.hiId, "Points", String.valueOf(u.points), "ProductId", id);
    }

    private long countdown(User u) {
        long interval = awards(u.country).get("ExchangeLimitInterval").getAsLong();
        return u.exchangedAt == 0 ? 0 : Math.max(0, u.exchangedAt + interval - now());
    }

    private Object invite(User u, String code) {
        if (!u.installCode.isEmpty()) throw new Refused("027", "An invitation code was already entered");
        User father = users.values().stream().filter(x -> x.code.equals(code)).findFirst()
                .orElseThrow(() -> new Refused("026", "No such invitation code"));
        if (father == u) throw new Refused("028", "That is your own code");
        if (u.hiId.equals(father.inviter)) throw new Refused("029", "That friend was invited by you");
        u.installCode = code;
        u.inviter = father.hiId;
        Map<String, Object> reply = grant(u, "InvitationInput", 1);
        reward(father, u, "InvitationFather", Integer.parseInt(task("InvitationFather").get("PointStep").getAsString()
                .split("\\|")[0]), "AddPoints_Father");
        User grandFather = users.get(father.inviter);
        if (grandFather != null) {
            reward(grandFather, u, "InvitationGrandFather", point(task("InvitationGrandFather")), "AddPoints_GrandFather");
        }
        return reply;
    }

    private void reward(User to, User from, String type, int points, String letterType) {
        add(to, points, type, title(task(type)));
        to.fromFriends.merge(from.hiId, points, Integer::sum);
        letter(to, letterType, title(task(type)), from.nick + " brought you " + points + " points", "");
    }

    private Object friends(User u) {
        List<Object> rows = new ArrayList<>();
        List<User> subs = invitees(u);
        for (User sub : subs) {
            Map<String, Object> row = map("SubId", sub.hiId, "SubNickName", sub.nick, "SubNickAvatarUrl", avatar(sub),
                    "SubInCome", u.fromFriends.getOrDefault(sub.hiId, 0), "UpdateTime", sub.created);
            List<User> subSubs = invitees(sub);
            if (subSubs.isEmpty()) rows.add(row);
            for (User s : subSubs) {
                Map<String, Object> r = new LinkedHashMap<>(row);
                r.putAll(map("SSubId", s.hiId, "SSubNickName", s.nick, "SSubNickAvatarUrl", avatar(s),
                        "SSubIncome", u.fromFriends.getOrDefault(s.hiId, 0)));
                rows.add(r);
            }
        }
        return map("Total", subs.size(), "Counts", rows.size(), "Token", "", "Friends", rows);
    }

    private List<User> invitees(User u) {
        return users.values().stream().filter(x -> u.hiId.equals(x.inviter)).collect(Collectors.toList());
    }

    private void letter(User u, String type, String title, String content, String exchangeId) {
        u.letters.add(0, map("NoticeId", String.valueOf(++lastId), "HiId", u.hiId, "Type", type, "Title", title,
                "Content", content, "RedirectUrl", "", "ExchangeId", exchangeId,
                "ImgUrl", url + "img.example/letter/" + type + ".png", "ReadFlag", false, "UpdateTime", now()));
    }

    private int streak(User u) {
        return u.checkedIn != null && !u.checkedIn.isBefore(LocalDate.now().minusDays(1)) ? u.streak : 0;
    }

    private String avatar(User u) {
        return url + "img.example/avatar/" + u.hiId + ".png";
    }

    private void sendCode(String to) {
        String code = String.format("%06d", random.nextInt(1000000));
        sentCodes.put(to, new String[]{code, String.valueOf(now())});
        System.out.println("LocalServer: code " + code + " sent to " + to);
    }

    private void checkCode(String to, String code) {
        String[] sent = sentCodes.get(to);
        if (sent == null || !sent[0].equals(code)) throw new Refused("017", "Wrong code");
        if (now() - Long.parseLong(sent[1]) > CODE_TTL) throw new Refused("018", "The code has expired");
        sentCodes.remove(to);
    }

    // ---- config and store: bare JSON

    private Object config(String[] s) {
        switch (s[0]) {
            case "config":
                return map("HiMusic", cat.get("config"));
            case "config_ad":
                return cat.get("configAd");
            case "update":
                return map("Update", cat.get("update"));
            case "award":
                return awards(s.length > 1 ? s[1] : "default");
            case "credit_strategy":
                return map("UseVersion", "v1", "v1", cat.get("tasks"));
        }
        throw new Refused(404, map("error", "No config " + s[0]));
    }

    private JsonObject awards(String city) {
        JsonObject awards = cat.getAsJsonObject("awards");
        return awards.has(city) ? awards.getAsJsonObject(city) : awards.getAsJsonObject("default");
    }

    private JsonObject task(String type) {
        for (JsonElement e : cat.getAsJsonArray("tasks")) {
            if (type.equals(e.getAsJsonObject().get("Type").getAsString())) return e.getAsJsonObject();
        }
        throw new Refused(404, map("error", "No task " + type));
    }

    // ---- music and video: channels, and playlists paged by page_token

    private Object video(String[] s, Map<String, String> p) {
        if (s[0].equals("playlist")) return playlist(s[1], p);
        List<Object> channels = new ArrayList<>();
        for (JsonElement ce : cat.getAsJsonArray("channels")) {
            JsonObject c = ce.getAsJsonObject();
            List<Object> topics = new ArrayList<>();
            for (JsonElement te : c.getAsJsonArray("Topics")) {
                JsonObject t = te.getAsJsonObject();
                List<Object> lists = new ArrayList<>();
                int views = 0;
                for (JsonElement id : t.getAsJsonArray("Playlists")) {
                    lists.add(map("ID", id.getAsString()));
                    views += plays.getOrDefault(id.getAsString(), 0);
                }
                topics.add(map("ID", str(t, "ID"), "Title", str(t, "Title"), "Description", str(t, "Description"),
                        "Index", t.get("Index").getAsInt(), "Thumbnails", map("URL", url + "img.example/topic/" + str(t, "ID") + ".png"),
                        "Statistics", map("ViewCount", views), "Playlists", map("Items", lists)));
            }
            channels.add(map("ID", str(c, "ID"), "Title", str(c, "Title"), "Description", str(c, "Description"),
                    "Index", c.get("Index").getAsInt(), "Layout", map("Style", c.get("Style").getAsInt(), "Sort", c.get("Sort").getAsInt()),
                    "Topics", map("Items", topics)));
        }
        return map("Channels", map("Items", channels));
    }

    private Object playlist(String id, Map<String, String> p) {
        JsonArray all = cat.getAsJsonObject("playlists").getAsJsonArray(id);
        if (all == null) throw new Refused(404, map("error", "No playlist " + id));
        String token = p.getOrDefault("page_token", "null");
        int from = token.equals("null") ? 0 : Integer.parseInt(token), limit = Integer.parseInt(p.getOrDefault("limit", "10"));
        if (from < 0 || from > all.size() || limit <= 0) throw new Refused(400, map("error", "Bad page_token or limit"));
        List<Object> videos = new ArrayList<>();
        for (int i = from; i < Math.min(all.size(), from + limit); i++) {
            JsonArray v = all.get(i).getAsJsonArray();
            String vid = v.get(0).getAsString(), thumb = url + "img.example/vi/" + vid;
            videos.add(map("id", vid.hashCode() & 0x7fffffff, "YoutubeVideoID", vid, "Title", v.get(1).getAsString(),
                    "PublishedAt", v.get(2).getAsString() + "T00:00:00.000Z", "URL", "https://www.youtube.com/watch?v=" + vid,
                    "Thumbnails", map("Default", map("URL", thumb + "-default.png"), "Medium", map("URL", thumb + "-medium.png"),
                            "High", map("URL", thumb + "-high.png"))));
        }
        plays.merge(id, 1, Integer::sum);
        int next = from + videos.size();
        return map("Count", all.size(), "PageToken", next < all.size() ? String.valueOf(next) : "null", "Videos", videos);
    }

    // ---- SoundCloud: tracks, search, playlists, streams; client_id must be the configured key

    private Object soundCloud(HttpExchange ex, String[] s, Map<String, String> p) throws IOException {
        if (!cat.getAsJsonObject("config").get("SoundCloudKey").getAsString().equals(p.get("client_id"))) {
            throw new Refused(401, map("errors", List.of(map("error_message", "401 - Unauthorized"))));
        }
        if (s[0].equals("tracks.json")) {
            // Search is a case-insensitive substring match of q against the title, artist and
            // genre written as JSON strings, quotes included, unlike SoundCloud's own search. An
            // empty or missing q matches every track, in catalogue order.
            String q = p.getOrDefault("q", "").toLowerCase();
            List<Object> found = new ArrayList<>();
            for (JsonElement t : cat.getAsJsonArray("tracks")) {
                JsonArray row = t.getAsJsonArray();
                if ((row.get(1) + " " + row.get(2) + " " + row.get(3)).toLowerCase().contains(q)) found.add(track(row));
            }
            int offset = Integer.parseInt(p.getOrDefault("offset", "0")), limit = Integer.parseInt(p.getOrDefault("limit", "50"));
            return found.subList(Math.min(offset, found.size()), Math.min(found.size(), offset + limit));
        }
        if (s[0].equals("playlists") && s.length == 2) {
            JsonObject list = cat.getAsJsonObject("soundcloudPlaylists").getAsJsonObject(s[1]);
            if (list == null) throw new Refused(404, map("errors", List.of(map("error_message", "404 - Not Found"))));
            List<Object> tracks = new ArrayList<>();
            for (JsonElement id : list.getAsJsonArray("tracks")) tracks.add(track(findTrack(id.getAsString())));
            // A playlist reply holds only id, kind, title, track_count and tracks, far fewer
            // fields than a SoundCloud playlist. Each listed id must name a catalogue track, or
            // the whole request gets 404.
            return map("id", Long.parseLong(s[1]), "kind", "playlist", "title", str(list, "title"),
                    "track_count", tracks.size(), "tracks", tracks);
        }
        if (s[0].equals("tracks") && s.length == 2) return track(findTrack(s[1]));
        if (s[0].equals("tracks") && s.length == 3 && s[2].equals("stream")) {
            findTrack(s[1]);
            plays.merge("track " + s[1], 1, Integer::sum);
            // Every stream is the same second of silence, 8 kHz 8-bit mono PCM in a WAV container,
            // whatever the track's duration says; SoundCloud serves the track's own audio instead.
            // The count just taken under "track id" feeds playback_count and the Last.fm charts.
            ByteBuffer wav = ByteBuffer.allocate(44 + 8000).order(ByteOrder.LITTLE_ENDIAN); // 1 s of silence
            wav.put("RIFF".getBytes(UTF_8)).putInt(36 + 8000).put("WAVEfmt ".getBytes(UTF_8)).putInt(16).putShort((short) 1)
                    .putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                    .put("data".getBytes(UTF_8)).putInt(8000);
            while (wav.hasRemaining()) wav.put((byte) 0x80);
            send(ex, 200, "audio/wav", wav.array());
            return null;
        }
        throw new Refused(404, map("errors", List.of(map("error_message", "404 - Not Found"))));
    }

    private JsonArray findTrack(String id) {
        for (JsonElement t : cat.getAsJsonArray("tracks")) {
            if (t.getAsJsonArray().get(0).getAsString().equals(id)) return t.getAsJsonArray();
        }
        throw new Refused(404, map("errors", List.of(map("error_message", "404 - Not Found"))));
    }

    private Object track(JsonArray t) {
        long id = t.get(0).getAsLong();
        String artist = t.get(2).getAsString();
        // A track carries only these fields. playback_count counts streams served by this server
        // since it started, not SoundCloud's totals. The user id comes from the artist name's
        // hash, so one artist name always gives one id.
        return map("id", id, "kind", "track", "title", t.get(1).getAsString(), "genre", t.get(3).getAsString(),
                "duration", t.get(4).getAsLong() * 1000, "streamable", true,
                "playback_count", plays.getOrDefault("track " + id, 0),
                "artwork_url", url + "img.example/artwork/" + id + ".png",
                "stream_url", url + "api.soundcloud.com/tracks/" + id + "/stream",
                "user", map("id", artist.hashCode() & 0x7fffffff, "username", artist));
    }

    // ---- Last.fm: album and artist info, charts by plays

    private Object lastFm(Map<String, String> p) {
        // Any non-empty api_key is taken, while Last.fm itself refuses a key it has not issued
        // with this same error 10. Replies here are always JSON, whereas Last.fm answers in XML
        // unless format=json is asked for.
        if (p.getOrDefault("api_key", "").isEmpty()) throw new Refused(403, map("error", 10, "message", "Invalid API key"));
        String artist = p.getOrDefault("artist", ""), method = p.getOrDefault("method", "").toLowerCase();
        List<JsonArray> tracks = new ArrayList<>();
        cat.getAsJsonArray("tracks").forEach(t -> tracks.add(t.getAsJsonArray()));
        switch (method) {
            case "album.getinfo":
                for (JsonElement a : cat.getAsJsonArray("albums")) {
                    String[] pair = gson.fromJson(a, String[].class);
                    if (pair[0].equalsIgnoreCase(artist) && pair[1].equalsIgnoreCase(p.getOrDefault("album", ""))) {
                        // The album reply holds just the catalogue's spelling of name and artist
                        // and four image links; Last.fm's also lists tracks, listener and play
                        // counts, tags and more.
                        return map("album", map("name", pair[1], "artist", pair[0], "image", images("album/" + pair[1])));
                    }
                }
                throw new Refused(404, map("error", 6, "message", "Album not found"));
            case "artist.getinfo":
                boolean known = tracks.stream().anyMatch(t -> t.get(2).getAsString().equalsIgnoreCase(artist));
                for (JsonElement a : cat.getAsJsonArray("albums")) {
                    known |= a.getAsJsonArray().get(0).getAsString().equalsIgnoreCase(artist);
                }
                if (known) {
                    // An artist is known when any catalogue track or album names it, matched
                    // without case. The reply echoes the name as the caller wrote it, with images
                    // only, where Last.fm gives its own spelling with bio, stats and similar
                    // artists.
                    return map("artist", map("name", artist, "image", images("artist/" + artist)));
                }
                throw new Refused(404, map("error", 6, "message", "The artist you supplied could not be found"));
            case "chart.gettoptracks":
            case "chart.gettopartists":
                // Charts rank catalogue tracks by how often this server has streamed each one,
                // most first, not by Last.fm's listening data. List.sort is stable, so tracks with
                // equal counts keep catalogue order: plays of 0, 3 and 1 give the second, third,
                // then first track. The artist chart lists each artist once, at the place of their
                // best-ranked track.
                tracks.sort(Comparator.comparingInt((JsonArray t) -> -plays.getOrDefault("track " + t.get(0).getAsString(), 0)));
                List<Object> top = new ArrayList<>();
                for (JsonArray t : tracks) {
                    Object artistMap = map("name", t.get(2).getAsString());
                    if (method.endsWith("tracks")) top.add(map("name", t.get(1).getAsString(), "artist", artistMap));
                    else if (!top.contains(artistMap)) top.add(artistMap);
                }
                // Only limit is honoured. The page parameter that Last.fm's chart methods take is
                // ignored, so every call starts at the top.
                top = top.subList(0, Math.min(top.size(), Integer.parseInt(p.getOrDefault("limit", "50"))));
                return method.endsWith("tracks") ? map("tracks", map("track", top)) : map("artists", map("artist", top));
        }
        throw new Refused(400, map("error", 3, "message", "Invalid Method"));
    }

    private List<Object> images(String path) {
        List<Object> images = new ArrayList<>();
        for (String size : new String[]{"small", "medium", "large", "extralarge"}) {
            images.add(map("#text", url + "img.example/" + path.replace(' ', '_') + "-" + size + ".png", "size", size));
        }
        return images;
    }

    // ---- ad config: ads on, the app's spaces with the networks catalogue.json names, no networks for other spaces asked

    private Object adConfig(Map<String, String> p) {
        JsonObject space = cat.getAsJsonObject("adSpaces").deepCopy();
        for (String id : p.getOrDefault("spaceId", "").split(",")) {
            if (!id.isEmpty() && !space.has(id)) space.add(id, gson.toJsonTree(map("type", 0, "levSdk", new ArrayList<>())));
        }
        return map("code", 1, "data", map("adSwitch", 1, "configFreqTime", 86400, "space", space,
                "verifykey", Integer.toHexString(p.getOrDefault("appId", "NIL").hashCode())));
    }

    // ---- images: one solid colour per path

    private void image(HttpExchange ex, String path) throws IOException {
        // Every image URL gives a 96 by 96 PNG of one colour, taken from the low 24 bits of the
        // path's hash. This covers avatars, artwork, thumbnails and every size name alike. The
        // same path always has the same colour, and no real picture is ever served.
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int colour = path.hashCode() & 0xffffff;
        for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) image.setRGB(x, y, colour);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(ex, 200, "image/png", png.toByteArray());
    }

    // ---- helpers

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> list, Map<String, String> p, int length) {
        int size = Integer.parseInt(p.getOrDefault("Length", String.valueOf(length)));
        int from = Math.min(list.size(), Integer.parseInt(p.getOrDefault("Page", "0")) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String key, String value) {
        return list.stream().filter(m -> value.equals(String.valueOf(m.get(key)))).findFirst()
                .orElseThrow(() -> new Refused("-3006", "Record not found"));
    }

    private static String need(Map<String, String> p, String key) {
        String value = p.get(key);
        if (value == null || value.isEmpty()) throw new Refused("005", "Missing " + key);
        return value;
    }

    private static int point(JsonObject o) {
        return o.get("Point").getAsInt();
    }

    private static String title(JsonObject o) {
        return o.get("Title").getAsString();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static void query(Map<String, String> p, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            p.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
