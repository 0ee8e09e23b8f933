// Replacement API server (stand-in for the app's real API server, which can't be had):
// the in-memory state and what each call does to it.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * State of the replacement API server, seeded from users.json. Each public call method takes the
 * logged-in user (null on calls that need none) and the decrypted request object, and returns
 * the envelope's data, or throws {@link Fail} for a failure code.
 */
public class Store {

    /** A failed call: the envelope gets this code and message. */
    public static final class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static final int TOKEN_ERROR = 1, BAD_REQUEST = 2, WRONG_PASSWORD = 3, NOT_FOUND = 4,
            BIND_STATE = 5, NOT_ENOUGH_DIAMONDS = 9, SAY_HI_LIMIT = 14, ALREADY_GREETED = 27,
            VIP_REQUIRED = 35, NO_MATCH = 40, BATCH_HI_USED = 41;
    /** Diamonds per minute of a call, and the price of one private photo. */
    public static final int VIDEO_PRICE = 60, VOICE_PRICE = 30, PHOTO_PRICE = 20;
    /** Daily say-hi allowance of a non-VIP user, free messages to each user, free strategy videos a day. */
    public static final int FREE_HI_PER_DAY = 5, FREE_MSG_PER_USER = 3, FREE_STRATEGY_PER_DAY = 1;
    static final long DAY = 86_400_000L, ONLINE_WINDOW = 180_000L;

    public static final class Video {
        public int videoId;
        public String videoUrl, coverUrl;
    }

    public static final class Photo {
        public long id;
        public String url;
    }

    /** A user; the seeded ones come from users.json, the others from registration and logins. */
    public static final class User {
        public long userId;
        public String userStringId, imId, imToken, accessToken, account, password, googleId, facebookId;
        public String nickname = "", gender = "", country = "", city = "", sign = "", job = "", purpose = "",
                concept = "", icon = "", type = "1", anchorAccid;
        public int age, height, weight, level, stone;
        public long birthday, vipUntil, lastSeen, offLineTime, createdAt;
        public boolean online, customAvatar, phoneVerify, humanVerify;
        public double lat, lon;
        public List<Photo> photos = new ArrayList<>(), privatePhotos = new ArrayList<>();
        public List<Video> videos = new ArrayList<>();
        /** Channel of the call the user is in, or null. */
        public String busyChannel;
        public Set<Long> following = new LinkedHashSet<>(), blocked = new LinkedHashSet<>(),
                greeted = new LinkedHashSet<>(), unlockedPhotos = new HashSet<>(), rated = new HashSet<>();
        public Set<Integer> disliked = new HashSet<>();
        /** Visitor id to time of the latest visit, and users interacted with (latest last). */
        public LinkedHashMap<Long, Long> visitors = new LinkedHashMap<>(), contacts = new LinkedHashMap<>();
        public Map<Long, Integer> freeMsgsUsed = new HashMap<>();
        public Map<Integer, Integer> tagCounts = new HashMap<>();
        public int scoreSum, scoreCount, hiCount, strategyWatches;
        public String hiDay, batchHiDay, strategyDay;
        public List<JsonObject> systemMessages = new ArrayList<>();
    }

    /** Seed data other than users: countries, gifts, goods, pay types, banners, rating tags. */
    static final class Seed {
        List<User> users = new ArrayList<>();
        List<JsonObject> countries, gifts, vipGoods, diamondGoods, payTypes, vipBanners, rateTags;
    }

    public final Map<Long, User> users = new LinkedHashMap<>();
    public final Map<String, User> byToken = new HashMap<>();
    public final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** Purchase tokens Google Play would confirm, with their product id; empty unless a test adds some. */
    public final Map<String, String> playPurchases = new HashMap<>();
    public final Set<String> usedPurchaseTokens = new HashSet<>();
    public final List<JsonElement> events = new ArrayList<>(), errors = new ArrayList<>(), reports = new ArrayList<>();
    /** Uploaded files by name, served under /media/uploads/. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    public boolean showFacebook = true, showGoogle = true;

    final Seed seed;
    final String mediaBase, apiBase;
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    private long nextUserId = 20001, nextPhotoId = 90001, nextMsgId = 1, nextOrderId = 100001;

    /**
     * @param mediaBase prefix for the data file's relative media URLs, e.g. https://cdn-file.woo.local:8443
     * @param apiBase   prefix for pages served by the API host (payment pages)
     */
    public Store(Path dataFile, String mediaBase, String apiBase) throws IOException {
        this.mediaBase = mediaBase;
        this.apiBase = apiBase;
        seed = gson.fromJson(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8), Seed.class);
        for (User u : seed.users) {
            u.imToken = newToken();
            if (u.birthday == 0) {
                u.birthday = birthday(u.age, u.userId);
            }
            if (u.lastSeen == 0) {
                u.lastSeen = u.online ? System.currentTimeMillis() : u.offLineTime;
            }
            users.put(u.userId, u);
        }
    }

    // ---------- helpers ----------

    String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    static String today() {
        return LocalDate.now().toString();
    }

    /** A birthday that gives this age today, on a day of the year that the user's id picks. */
    static long birthday(int age, long userId) {
        return LocalDate.now().minusYears(age).minusDays(userId % 365)
                .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    String url(String u) {
        return u != null && u.startsWith("/") ? mediaBase + u : u;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) kv[i], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) kv[i], (Boolean) v);
            } else if (v != null) {
                o.addProperty((String) kv[i], v.toString());
            }
        }
        return o;
    }

    static String str(JsonObject q, String name) {
        JsonElement e = q.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static long num(JsonObject q, String name, long def) {
        JsonElement e = q.get(name);
        if (e == null || e.isJsonNull() || e.getAsString().isEmpty()) {
            return def;
        }
        try {
            return e.getAsLong();
        } catch (NumberFormatException ex) {
            throw new Fail(BAD_REQUEST, name + " is not a number");
        }
    }

    static String need(JsonObject q, String name) {
        String s = str(q, name);
        if (s.isEmpty()) {
            throw new Fail(BAD_REQUEST, name + " is required");
        }
        return s;
    }

    static <T> List<T> page(List<T> all, JsonObject q) {
        int num = (int) Math.max(1, num(q, "pageNum", 1));
        int size = (int) Math.max(1, Math.min(Integer.MAX_VALUE, num(q, "pageSize", 20)));
        long from = (long) (num - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    public synchronized User userByToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    public synchronized User user(String userStringId) {
        for (User u : users.values()) {
            if (u.userStringId.equals(userStringId)) {
                return u;
            }
        }
        return null;
    }

    User byImId(String imId) {
        for (User u : users.values()) {
            if (u.imId.equals(imId)) {
                return u;
            }
        }
        return null;
    }

    User target(JsonObject q, String field) {
        User u = user(need(q, field));
        if (u == null) {
            throw new Fail(NOT_FOUND, "user not found");
        }
        return u;
    }

    User targetByIm(String imId) {
        User u = byImId(imId);
        if (u == null) {
            throw new Fail(NOT_FOUND, "user not found");
        }
        return u;
    }

    public boolean isVip(User u) {
        return u.vipUntil > System.currentTimeMillis();
    }

    boolean isOnline(User u) {
        return u.online || System.currentTimeMillis() - u.lastSeen < ONLINE_WINDOW;
    }

    static boolean dataComplete(User u) {
        return !u.nickname.isEmpty() && u.age > 0 && ("1".equals(u.gender) || "2".equals(u.gender));
    }

    JsonObject country(String code) {
        for (JsonObject c : seed.countries) {
            if (str(c, "value").equalsIgnoreCase(code)) {
                return c;
            }
        }
        return null;
    }

    /** Coordinates of a user; users without their own get their country's, or the first country's. */
    double[] position(User u) {
        if (u.lat != 0 || u.lon != 0) {
            return new double[]{u.lat, u.lon};
        }
        JsonObject c = country(u.country);
        if (c == null) {
            c = seed.countries.get(0);
        }
        return new double[]{c.get("lat").getAsDouble(), c.get("lon").getAsDouble()};
    }

    static double km(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLon = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    void touch(User me, User other) {
        me.contacts.remove(other.userId);
        me.contacts.put(other.userId, System.currentTimeMillis());
    }

    void systemMessage(User u, String content) {
        u.systemMessages.add(0, obj("id", nextMsgId++, "content", content, "createTime", System.currentTimeMillis()));
    }

    /** The user as a UserBean, as the viewer sees it (hi, followed, distance). */
    JsonObject bean(User u, User viewer) {
        JsonObject c = country(u.country);
        String flag = c == null ? "" : url(str(c, "nationalFlagUrl"));
        String icon = url(u.icon);
        JsonObject o = obj("userId", u.userId, "userStringId", u.userStringId, "imId", u.imId,
                "nickname", u.nickname, "gender", u.gender, "age", u.age, "birthday", u.birthday,
                "country", u.country, "city", u.city, "nationalFlagUrl", flag,
                "icon", icon, "smallIcon", icon, "middleIcon", icon, "sign", u.sign,
                "height", u.height, "weight", u.weight, "job", u.job, "purpose", u.purpose, "concept", u.concept,
                "type", u.type, "online", isOnline(u), "busy", u.busyChannel != null,
                "offLineTime", Math.max(u.offLineTime, u.lastSeen),
                "phoneVerify", u.phoneVerify, "humanVerify", u.humanVerify, "fakeVip", isVip(u),
                "levelData", obj("level", u.level, "smallIcon", u.level > 0 ? url("/media/level.png") : ""));
        if (viewer != null && viewer != u) {
            o.addProperty("hi", viewer.greeted.contains(u.userId));
            o.addProperty("followed", viewer.following.contains(u.userId));
            o.addProperty("distance", String.valueOf(Math.round(km(position(viewer), position(u)))));
        }
        if (viewer == u) {
            o.addProperty("account", u.account);
            JsonArray avatars = new JsonArray();
            List<Long> ids = new ArrayList<>(u.visitors.keySet());
            for (int i = ids.size() - 1; i >= 0 && avatars.size() < 3; i--) {
                avatars.add(url(users.get(ids.get(i)).icon));
            }
            o.addProperty("recentVisitorSize", ids.size());
            o.add("recentVisitorAvatarUrls", avatars);
        }
        return o;
    }

    JsonArray beans(List<User> list, User viewer) {
        JsonArray a = new JsonArray();
        for (User u : list) {
            a.add(bean(u, viewer));
        }
        return a;
    }

    /** Users the viewer may see in lists: the hosts (type "2"), minus the viewer and those blocked. */
    List<User> hosts(User me, Predicate<User> filter) {
        List<User> out = new ArrayList<>();
        for (User u : users.values()) {
            if (u != me && "2".equals(u.type) && !me.blocked.contains(u.userId) && filter.test(u)) {
                out.add(u);
            }
        }
        out.sort(Comparator.comparing((User u) -> !isOnline(u)).thenComparing(u -> u.userId));
        return out;
    }

    List<User> ids(Iterable<Long> ids) {
        List<User> out = new ArrayList<>();
        for (Long id : ids) {
            out.add(users.get(id));
        }
        return out;
    }

    /** Adds a new app user with a fresh IM account, announced to the IM stand-in. */
    User newUser() {
        User u = new User();
        u.userId = nextUserId++;
        u.userStringId = "u" + u.userId;
        u.imId = "im" + u.userId;
        u.imToken = newToken();
        u.account = String.valueOf(u.userId);
        u.createdAt = System.currentTimeMillis();
        u.lastSeen = u.createdAt;
        users.put(u.userId, u);
        systemMessage(u, "Welcome! Say hi to someone you like, or become a <a href=\"vip\">VIP</a> to chat without limits.");
        ApiServer.announceIm(u.imId, u.imToken);
        return u;
    }

    /** Issues a new login token (the previous one stops working) and returns the LoginRe. */
    JsonObject login(User u) {
        if (u.accessToken != null) {
            byToken.remove(u.accessToken);
        }
        u.accessToken = newToken();
        byToken.put(u.accessToken, u);
        u.lastSeen = System.currentTimeMillis();
        return obj("accessToken", u.accessToken, "imAccessToken", u.imToken, "dataComplete", dataComplete(u),
                "hasPw", u.password != null, "user", bean(u, u));
    }

    void setProfile(User u, JsonObject q, boolean required) {
        String gender = str(q, "gender");
        long age = num(q, "age", 0);
        if (required && (!("1".equals(gender) || "2".equals(gender)) || age < 18 || age > 99)) {
            throw new Fail(BAD_REQUEST, "gender must be 1 or 2 and age 18 to 99");
        }
        if (!gender.isEmpty()) {
            u.gender = gender;
        }
        if (age > 0) {
            u.age = (int) age;
        }
        for (String f : new String[]{"nickname", "sign", "job", "purpose", "concept", "country", "city"}) {
            String v = str(q, f).trim();
            if (!v.isEmpty()) {
                try {
                    User.class.getField(f).set(u, v);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        u.height = (int) num(q, "height", u.height);
        u.weight = (int) num(q, "weight", u.weight);
        u.birthday = num(q, "birthday", age > 0 ? birthday(u.age, u.userId) : u.birthday);
        if (u.nickname.isEmpty()) {
            u.nickname = "Guest" + u.userId;
        }
    }

    JsonObject goods(String id) {
        for (List<JsonObject> list : List.of(seed.vipGoods, seed.diamondGoods)) {
            for (JsonObject g : list) {
                if (str(g, "id").equals(id)) {
                    return g;
                }
            }
        }
        throw new Fail(NOT_FOUND, "goods not found");
    }

    /** Gives the user what the goods hold: VIP days or diamonds. */
    void credit(User u, JsonObject g) {
        int n = g.get("number").getAsInt();
        if (seed.vipGoods.contains(g)) {
            u.vipUntil = Math.max(u.vipUntil, System.currentTimeMillis()) + n * DAY;
            systemMessage(u, "Payment received: " + n + " days of VIP.");
        } else {
            u.stone += n;
            systemMessage(u, "Payment received: " + n + " diamonds.");
        }
    }

    JsonObject newOrder(User me, JsonObject g, String payType) {
        long id = nextOrderId++;
        JsonObject order = obj("orderId", id, "userId", me.userId, "goodsId", str(g, "id"), "payType", payType,
                "dollar", str(g, "dollar"), "paid", false, "createTime", System.currentTimeMillis());
        orders.put(String.valueOf(id), order);
        return order;
    }

    void charge(User me, int price) {
        if (me.stone < price) {
            throw new Fail(NOT_ENOUGH_DIAMONDS, "not enough diamonds");
        }
        me.stone -= price;
    }

    static int callPrice(String type) {
        return "voiceChat".equals(type) ? VOICE_PRICE : VIDEO_PRICE;
    }

    // ---------- account ----------

    public synchronized Object showThirdLogin(User me, JsonObject q) {
        return obj("facebook", showFacebook, "google", showGoogle);
    }

    public synchronized Object visitorRegister(User me, JsonObject q) {
        User u = newUser();
        try {
            setProfile(u, q, true);
        } catch (Fail f) {
            users.remove(u.userId);
            throw f;
        }
        return login(u);
    }

    public synchronized Object accountLogin(User me, JsonObject q) {
        String account = need(q, "account"), password = str(q, "password");
        for (User u : users.values()) {
            if (account.equals(u.account) && u.password != null && u.password.equals(password)) {
                return login(u);
            }
        }
        throw new Fail(WRONG_PASSWORD, "wrong account or password");
    }

    public synchronized Object googleLogin(User me, JsonObject q) {
        return thirdLogin(need(q, "idToken"), true);
    }

    public synchronized Object facebookLogin(User me, JsonObject q) {
        String id = str(q, "facebookId");
        return thirdLogin(id.isEmpty() ? need(q, "accessToken") : id, false);
    }

    /** The sign-in stand-ins have no real identity, so the token (or Facebook id) is the identity. */
    Object thirdLogin(String id, boolean google) {
        for (User u : users.values()) {
            if (id.equals(google ? u.googleId : u.facebookId)) {
                return login(u);
            }
        }
        User u = newUser();
        if (google) {
            u.googleId = id;
        } else {
            u.facebookId = id;
        }
        return login(u);
    }

    public synchronized Object completeProfile(User me, JsonObject q) {
        setProfile(me, q, true);
        return bean(me, me);
    }

    public synchronized Object updateProfile(User me, JsonObject q) {
        setProfile(me, q, false);
        return bean(me, me);
    }

    public synchronized Object setPassword(User me, JsonObject q) {
        String pw = need(q, "password");
        if (pw.length() < 6) {
            throw new Fail(BAD_REQUEST, "password too short");
        }
        me.password = pw;
        return new JsonObject();
    }

    public synchronized Object changePassword(User me, JsonObject q) {
        if (me.password == null || !me.password.equals(str(q, "oldPassword"))) {
            throw new Fail(WRONG_PASSWORD, "wrong password");
        }
        JsonObject p = new JsonObject();
        p.addProperty("password", str(q, "newPassword"));
        return setPassword(me, p);
    }

    public synchronized Object bindings(User me, JsonObject q) {
        JsonArray a = new JsonArray();
        a.add(obj("name", "facebook", "bind", me.facebookId != null));
        a.add(obj("name", "google", "bind", me.googleId != null));
        return a;
    }

    public synchronized Object bindGoogle(User me, JsonObject q) {
        return bind(me, "google", need(q, "idToken"));
    }

    public synchronized Object bindFacebook(User me, JsonObject q) {
        String id = str(q, "facebookId");
        return bind(me, "facebook", id.isEmpty() ? need(q, "accessToken") : id);
    }

    Object bind(User me, String name, String id) {
        for (User u : users.values()) {
            if (u != me && id.equals("google".equals(name) ? u.googleId : u.facebookId)) {
                throw new Fail(BIND_STATE, "already linked to another account");
            }
        }
        if ("google".equals(name)) {
            me.googleId = id;
        } else {
            me.facebookId = id;
        }
        return new JsonObject();
    }

    public synchronized Object unbind(User me, JsonObject q) {
        String name = need(q, "name");
        if ("google".equals(name) && me.googleId != null) {
            me.googleId = null;
        } else if ("facebook".equals(name) && me.facebookId != null) {
            me.facebookId = null;
        } else {
            throw new Fail(BIND_STATE, name + " is not linked");
        }
        return new JsonObject();
    }

    public synchronized Object needUploadAvatar(User me, JsonObject q) {
        return obj("showUploadAvatar", !me.customAvatar);
    }

    public synchronized String saveUpload(String fileName, byte[] data) {
        int dot = fileName.lastIndexOf('.');
        String name = newToken() + (dot >= 0 ? fileName.substring(dot).toLowerCase() : ".bin");
        uploads.put(name, data);
        return "/media/uploads/" + name;
    }

    public synchronized Object uploadAvatar(User me, String fileName, byte[] data) {
        me.icon = saveUpload(fileName, data);
        me.customAvatar = true;
        return obj("icon", url(me.icon));
    }

    public synchronized Object uploadPhoto(User me, String fileName, byte[] data) {
        Photo p = new Photo();
        p.id = nextPhotoId++;
        p.url = saveUpload(fileName, data);
        me.photos.add(p);
        return photo(p);
    }

    public synchronized Object reportImage(User me, String fileName, byte[] data) {
        return obj("url", url(saveUpload(fileName, data)));
    }

    JsonObject photo(Photo p) {
        return obj("id", String.valueOf(p.id), "url", url(p.url), "thumbUrl", url(p.url));
    }

    public synchronized Object deletePhoto(User me, JsonObject q) {
        String id = need(q, "id");
        if (!me.photos.removeIf(p -> String.valueOf(p.id).equals(id))) {
            throw new Fail(NOT_FOUND, "photo not found");
        }
        return new JsonObject();
    }

    public synchronized Object countries(User me, JsonObject q) {
        JsonArray a = new JsonArray();
        for (JsonObject c : seed.countries) {
            a.add(obj("label", str(c, "label"), "value", str(c, "value"), "type", 0,
                    "nationalFlagUrl", url(str(c, "nationalFlagUrl"))));
        }
        return a;
    }

    public synchronized Object agoraToken(User me, JsonObject q) {
        String channel = need(q, "channelName");
        try {
            MessageDigest d = MessageDigest.getInstance("SHA-256");
            byte[] h = d.digest((channel + "|" + me.userId + "|" + me.imToken).getBytes(StandardCharsets.UTF_8));
            StringBuilder s = new StringBuilder("sw");
            for (int i = 0; i < 16; i++) {
                s.append(String.format("%02x", h[i]));
            }
            return obj("agoraAuthToken", s.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------- users and lists ----------

    public synchronized Object userInfo(User me, JsonObject q) {
        return bean(me, me);
    }

    public synchronized Object userDetail(User me, JsonObject q) {
        User u = target(q, "userStringId");
        if (u != me) {
            u.visitors.remove(me.userId);
            u.visitors.put(me.userId, System.currentTimeMillis());
        }
        return bean(u, me);
    }

    public synchronized Object usersByImIds(User me, JsonObject q) {
        List<User> out = new ArrayList<>();
        JsonElement ids = q.get("imIds");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                User u = byImId(id.getAsString());
                if (u != null) {
                    out.add(u);
                }
            }
        }
        return beans(out, me);
    }

    public synchronized Object userPhotos(User me, JsonObject q) {
        User u = str(q, "userStringId").isEmpty() ? me : target(q, "userStringId");
        JsonArray a = new JsonArray();
        for (Photo p : u.photos) {
            a.add(photo(p));
        }
        return a;
    }

    public synchronized Object userVideos(User me, JsonObject q) {
        User u = str(q, "userStringId").isEmpty() ? me : target(q, "userStringId");
        JsonArray a = new JsonArray();
        for (Video v : u.videos) {
            a.add(obj("videoId", v.videoId, "videoUrl", url(v.videoUrl), "coverUrl", url(v.coverUrl)));
        }
        return a;
    }

    public synchronized Object prices(User me, JsonObject q) {
        target(q, "userStringId");
        JsonArray a = new JsonArray();
        a.add(obj("type", "videoChat", "cost", VIDEO_PRICE));
        a.add(obj("type", "voiceChat", "cost", VOICE_PRICE));
        return a;
    }

    public synchronized Object visitors(User me, JsonObject q) {
        List<Long> ids = new ArrayList<>(me.visitors.keySet());
        Collections.reverse(ids);
        return beans(page(ids(ids), q), me);
    }

    public synchronized Object popularList(User me, JsonObject q) {
        String c = str(q, "country");
        return beans(page(hosts(me, u -> c.isEmpty() || c.equalsIgnoreCase(u.country)), q), me);
    }

    public synchronized Object popularBanner(User me, JsonObject q) {
        List<User> list = hosts(me, u -> isOnline(u) && !me.greeted.contains(u.userId));
        return obj("allowBatchHi", !today().equals(me.batchHiDay),
                "users", beans(list.subList(0, Math.min(6, list.size())), me));
    }

    public synchronized Object videos(User me, JsonObject q) {
        List<JsonObject> all = new ArrayList<>();
        for (User u : hosts(me, u -> true)) {
            for (Video v : u.videos) {
                if (!me.disliked.contains(v.videoId)) {
                    all.add(obj("videoId", v.videoId, "videoUrl", url(v.videoUrl), "coverUrl", url(v.coverUrl),
                            "user", bean(u, me)));
                }
            }
        }
        return page(all, q);
    }

    public synchronized Object nearby(User me, JsonObject q) {
        double[] here = position(me);
        List<User> list = hosts(me, u -> true);
        list.sort(Comparator.comparingDouble(u -> km(here, position(u))));
        return beans(list.subList(0, (int) Math.min(list.size(), num(q, "size", 50))), me);
    }

    public synchronized Object msgBox(User me, JsonObject q) {
        List<Long> ids = new ArrayList<>(me.contacts.keySet());
        Collections.reverse(ids);
        ids.removeIf(me.blocked::contains);
        return beans(page(ids(ids), q), me);
    }

    public synchronized Object dislikeVideo(User me, JsonObject q) {
        int id = (int) num(q, "videoId", 0);
        for (User u : users.values()) {
            for (Video v : u.videos) {
                if (v.videoId == id) {
                    me.disliked.add(id);
                    return new JsonObject();
                }
            }
        }
        throw new Fail(NOT_FOUND, "video not found");
    }

    public synchronized Object block(User me, JsonObject q) {
        User u = target(q, "userStringId");
        me.blocked.add(u.userId);
        me.following.remove(u.userId);
        return new JsonObject();
    }

    public synchronized Object unblock(User me, JsonObject q) {
        me.blocked.remove(target(q, "userStringId").userId);
        return new JsonObject();
    }

    public synchronized Object blockList(User me, JsonObject q) {
        JsonArray a = new JsonArray();
        for (User u : ids(me.blocked)) {
            a.add(obj("userStringId", u.userStringId, "nickname", u.nickname, "smallIcon", url(u.icon)));
        }
        return a;
    }

    public synchronized Object report(User me, JsonObject q) {
        target(q, "userStringId");
        q.addProperty("reporter", me.userStringId);
        reports.add(q);
        return new JsonObject();
    }

    // ---------- say hi and follow ----------

    public synchronized Object sayHi(User me, JsonObject q) {
        User u = target(q, "userStringId");
        if (me.greeted.contains(u.userId)) {
            throw new Fail(ALREADY_GREETED, "already greeted");
        }
        if (!isVip(me)) {
            if (!today().equals(me.hiDay)) {
                me.hiDay = today();
                me.hiCount = 0;
            }
            if (me.hiCount >= FREE_HI_PER_DAY) {
                throw new Fail(SAY_HI_LIMIT, "daily say-hi limit reached");
            }
            me.hiCount++;
        }
        me.greeted.add(u.userId);
        touch(me, u);
        return obj("userStringId", u.userStringId, "imId", u.imId);
    }

    public synchronized Object batchSayHi(User me, JsonObject q) {
        if (today().equals(me.batchHiDay)) {
            throw new Fail(BATCH_HI_USED, "batch say-hi already used today");
        }
        me.batchHiDay = today();
        int n = 0;
        JsonElement ids = q.get("userStringIds");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                User u = user(id.getAsString());
                if (u != null && u != me && me.greeted.add(u.userId)) {
                    touch(me, u);
                    n++;
                }
            }
        }
        return obj("count", n);
    }

    public synchronized Object follow(User me, JsonObject q) {
        User u = target(q, "toUserId");
        if (u == me) {
            throw new Fail(BAD_REQUEST, "cannot follow yourself");
        }
        me.following.add(u.userId);
        touch(me, u);
        return new JsonObject();
    }

    public synchronized Object unfollow(User me, JsonObject q) {
        me.following.remove(target(q, "toUserId").userId);
        return new JsonObject();
    }

    List<User> fans(User me) {
        List<User> out = new ArrayList<>();
        for (User u : users.values()) {
            if (u.following.contains(me.userId)) {
                out.add(u);
            }
        }
        return out;
    }

    public synchronized Object followCounts(User me, JsonObject q) {
        List<User> fans = fans(me);
        long friends = fans.stream().filter(u -> me.following.contains(u.userId)).count();
        return obj("followCount", me.following.size(), "fansCount", fans.size(), "friendCount", friends);
    }

    public synchronized Object relations(User me, JsonObject q) {
        String type = need(q, "type");
        List<User> list;
        if ("follow".equals(type)) {
            list = ids(me.following);
        } else if ("fans".equals(type)) {
            list = fans(me);
        } else if ("friends".equals(type)) {
            list = fans(me);
            list.removeIf(u -> !me.following.contains(u.userId));
        } else {
            throw new Fail(BAD_REQUEST, "type must be follow, fans or friends");
        }
        return beans(page(list, q), me);
    }

    // ---------- money ----------

    public synchronized Object diamonds(User me, JsonObject q) {
        return obj("stone", me.stone);
    }

    public synchronized Object vipStatus(User me, JsonObject q) {
        return obj("isMember", isVip(me), "outTime", me.vipUntil);
    }

    public synchronized Object goodsList(User me, JsonObject q) {
        JsonArray list = new JsonArray();
        ("vip".equalsIgnoreCase(str(q, "type")) ? seed.vipGoods : seed.diamondGoods).forEach(list::add);
        return obj("goodsDetailList", list, "goods", list, "goodsStoreUrl", "", "openWith", 1);
    }

    public synchronized Object payTypes(User me, JsonObject q) {
        JsonArray a = new JsonArray();
        seed.payTypes.forEach(p -> a.add(obj("id", p.get("id"), "type", str(p, "type"), "name", str(p, "name"),
                "icon", url(str(p, "icon")), "openWith", p.get("openWith"))));
        return a;
    }

    public synchronized Object vipBanners(User me, JsonObject q) {
        JsonArray a = new JsonArray();
        seed.vipBanners.forEach(b -> a.add(obj("chart", url(str(b, "chart")), "word", str(b, "word"))));
        return a;
    }

    public synchronized Object createOrder(User me, JsonObject q) {
        JsonObject o = newOrder(me, goods(need(q, "goodsId")), need(q, "payType"));
        return obj("orderId", o.get("orderId"), "goodsId", str(o, "goodsId"), "dollar", str(o, "dollar"));
    }

    public synchronized Object createOrderV2(User me, JsonObject q) {
        JsonObject g = goods(need(q, "goodsId"));
        long payTypeId = num(q, "payTypeId", -1);
        JsonObject pay = null;
        for (JsonObject p : seed.payTypes) {
            if (p.get("id").getAsLong() == payTypeId) {
                pay = p;
            }
        }
        if (pay == null) {
            throw new Fail(NOT_FOUND, "pay type not found");
        }
        JsonObject o = newOrder(me, g, str(pay, "type"));
        String id = str(o, "orderId");
        // A pay type with a merchant id (Paytm) is paid in its SDK, with a token for the order.
        boolean sdk = pay.has("mid");
        return obj("orderId", o.get("orderId"), "goodsId", str(g, "id"), "amount", str(g, "price"), "dollar", str(g, "dollar"),
                "paymentUrl", apiBase + "/pay/" + id, "openWith", pay.get("openWith"), "deepLink", "",
                "jumpSDK", sdk, "mid", sdk ? str(pay, "mid") : "", "txnToken", sdk ? newToken() : "", "callbackurl", "");
    }

    /** Credits the goods only for a purchase token that Google Play would confirm (see playPurchases). */
    public synchronized Object googleVerify(User me, JsonObject q) {
        String token = need(q, "purchaseToken"), goodsId = need(q, "goodsId");
        if (!goodsId.equals(playPurchases.get(token)) || !usedPurchaseTokens.add(token)) {
            return obj("result", 0, "amount", 0);
        }
        JsonObject g = goods(goodsId);
        credit(me, g);
        for (JsonObject o : orders.values()) {
            if (o.get("userId").getAsLong() == me.userId && goodsId.equals(str(o, "goodsId"))
                    && !o.get("paid").getAsBoolean()) {
                o.addProperty("paid", true);
                break;
            }
        }
        return obj("result", 1, "amount", g.get("number"));
    }

    public synchronized Object backIntercept(User me, JsonObject q) {
        String words = num(q, "type", 2) == 1
                ? "Wait! <b>Diamonds</b> let you video chat, send gifts and unlock private photos."
                : "Wait! As a <b>VIP</b> you can say hi without limits and start video calls.";
        return obj("retainingWords", words);
    }

    public synchronized Object gifts(User me, JsonObject q) {
        JsonArray a = new JsonArray();
        seed.gifts.forEach(g -> a.add(obj("id", g.get("id"), "name", str(g, "name"), "icon", url(str(g, "icon")),
                "price", g.get("price"))));
        return a;
    }

    public synchronized Object sendGift(User me, JsonObject q) {
        User u = target(q, "toUserStringId");
        long giftId = num(q, "giftId", -1);
        for (JsonObject g : seed.gifts) {
            if (g.get("id").getAsLong() == giftId) {
                charge(me, g.get("price").getAsInt());
                touch(me, u);
                return obj("giftId", giftId, "stone", me.stone);
            }
        }
        throw new Fail(NOT_FOUND, "gift not found");
    }

    // ---------- calls and chat ----------

    public synchronized Object allowCall(User me, JsonObject q) {
        User u = targetByIm(need(q, "imId"));
        boolean member = isVip(me), enough = me.stone >= callPrice(str(q, "type"));
        User anchor = byImId(u.anchorAccid);
        return obj("allowCall", member && enough && u.busyChannel == null, "member", member, "enough", enough,
                "anchorAccid", u.anchorAccid, "anchorId", anchor != null ? anchor.userId : u.userId);
    }

    public synchronized Object consumeDiamond(User me, JsonObject q) {
        User u = users.get(num(q, "targetUserId", -1));
        if (u == null) {
            throw new Fail(NOT_FOUND, "user not found");
        }
        boolean match = q.has("match") && q.get("match").getAsBoolean();
        if (!match && !isVip(me)) {
            throw new Fail(VIP_REQUIRED, "VIP required");
        }
        charge(me, callPrice(str(q, "type")));
        me.busyChannel = str(q, "channelId");
        u.busyChannel = me.busyChannel;
        touch(me, u);
        return obj("stone", me.stone);
    }

    public synchronized Object hangup(User me, JsonObject q) {
        String channel = need(q, "channelName");
        for (User u : users.values()) {
            if (channel.equals(u.busyChannel)) {
                u.busyChannel = null;
            }
        }
        return new JsonObject();
    }

    public synchronized Object match(User me, JsonObject q) {
        if (me.stone < VIDEO_PRICE) {
            throw new Fail(NOT_ENOUGH_DIAMONDS, "not enough diamonds");
        }
        List<User> list = hosts(me, u -> isOnline(u) && u.busyChannel == null);
        if (list.isEmpty()) {
            throw new Fail(NO_MATCH, "nobody to match");
        }
        User u = list.get(random.nextInt(list.size()));
        return obj("user", bean(u, me), "anchorAccid", u.imId, "anchorId", u.userId);
    }

    public synchronized Object bindAnchor(User me, JsonObject q) {
        User u = targetByIm(need(q, "accid"));
        return obj("isAnchorBind", u.anchorAccid != null, "anchorAccid", u.anchorAccid);
    }

    int freeLeft(User me, long toUserId) {
        return FREE_MSG_PER_USER - me.freeMsgsUsed.getOrDefault(toUserId, 0);
    }

    public synchronized Object freeMsg(User me, JsonObject q) {
        long to = num(q, "toUserId", -1);
        if (!users.containsKey(to)) {
            throw new Fail(NOT_FOUND, "user not found");
        }
        // A gift (attachment type 1) and a private-photo unlock notice (5) are paid in diamonds.
        long attachment = num(q, "msgAttachmentType", 0);
        if (isVip(me) || attachment == 1 || attachment == 5) {
            return obj("isSend", "1");
        }
        if (freeLeft(me, to) <= 0) {
            return obj("isSend", "0");
        }
        me.freeMsgsUsed.merge(to, 1, Integer::sum);
        return obj("isSend", "1");
    }

    public synchronized Object canSendMsg(User me, JsonObject q) {
        return obj("canOpenChatPage", isVip(me) || freeLeft(me, num(q, "toUserId", -1)) > 0);
    }

    public synchronized Object privateImageConfig(User me, JsonObject q) {
        target(q, "userStringId");
        return obj("alwaysPrompt", true, "promptMsg",
                "Unlock this private photo for <b>" + PHOTO_PRICE + "</b> diamonds?");
    }

    public synchronized Object consumePriPhoto(User me, JsonObject q) {
        User u = targetByIm(need(q, "imId"));
        long id = num(q, "photoId", -1);
        for (Photo p : u.privatePhotos) {
            if (p.id == id) {
                int cost = 0;
                if (!me.unlockedPhotos.contains(id)) {
                    charge(me, PHOTO_PRICE);
                    me.unlockedPhotos.add(id);
                    cost = PHOTO_PRICE;
                    touch(me, u);
                }
                return obj("privatePhotoUrl", url(p.url), "consumedStone", cost, "increasedScore", cost / 10);
            }
        }
        throw new Fail(NOT_FOUND, "photo not found");
    }

    public synchronized Object strategyCheck(User me, JsonObject q) {
        if (!today().equals(me.strategyDay)) {
            me.strategyDay = today();
            me.strategyWatches = 0;
        }
        return obj("flag", isVip(me) || me.strategyWatches < FREE_STRATEGY_PER_DAY);
    }

    public synchronized Object strategyAdd(User me, JsonObject q) {
        strategyCheck(me, q);
        me.strategyWatches++;
        return new JsonObject();
    }

    // ---------- main screen, messages, rating ----------

    public synchronized Object retention(User me, JsonObject q) {
        List<User> list = hosts(me, u -> isOnline(u) && !me.contacts.containsKey(u.userId));
        if (list.isEmpty()) {
            throw new Fail(NOT_FOUND, "nobody to suggest");
        }
        User u = list.get(0);
        return obj("retentionText", u.nickname + " is online and would love to chat with you.", "userDetail", bean(u, me));
    }

    public synchronized Object registerGuide(User me, JsonObject q) {
        List<User> list = hosts(me, u -> isOnline(u) && !me.greeted.contains(u.userId));
        return obj("title", "Welcome!", "content", "These people are online now. Say hi!",
                "users", beans(list.subList(0, Math.min(4, list.size())), me));
    }

    public synchronized Object transactionReminder(User me, JsonObject q) {
        for (JsonObject o : orders.values()) {
            if (o.get("userId").getAsLong() == me.userId && !o.get("paid").getAsBoolean()
                    && System.currentTimeMillis() - o.get("createTime").getAsLong() < DAY) {
                return obj("remind", true, "orderId", str(o, "orderId"), "goodsId", str(o, "goodsId"));
            }
        }
        return obj("remind", false);
    }

    /** Whether to remind the user to link an account: a visitor with no password and no linked login. */
    public synchronized Object bindReminder(User me, JsonObject q) {
        return me.password == null && me.googleId == null && me.facebookId == null;
    }

    public synchronized Object systemMessages(User me, JsonObject q) {
        return page(me.systemMessages, q);
    }

    public synchronized Object rateTags(User me, JsonObject q) {
        JsonArray a = new JsonArray();
        seed.rateTags.forEach(a::add);
        return a;
    }

    public synchronized Object rate(User me, JsonObject q) {
        User u = target(q, "userStringId");
        long score = num(q, "score", 0);
        if (score < 1 || score > 5) {
            throw new Fail(BAD_REQUEST, "score must be 1 to 5");
        }
        u.scoreSum += score;
        u.scoreCount++;
        JsonElement tags = q.get("tagIds");
        if (tags != null && tags.isJsonArray()) {
            for (JsonElement t : tags.getAsJsonArray()) {
                u.tagCounts.merge(t.getAsInt(), 1, Integer::sum);
            }
        }
        me.rated.add(u.userId);
        return new JsonObject();
    }

    /** Whether the caller has rated the user with this IM id before. */
    public synchronized Object hasRated(User me, JsonObject q) {
        return me.rated.contains(targetByIm(need(q, "imId")).userId);
    }

    public synchronized Object score(User me, JsonObject q) {
        User u = target(q, "userStringId");
        JsonArray tags = new JsonArray();
        for (JsonObject t : seed.rateTags) {
            int n = u.tagCounts.getOrDefault(t.get("id").getAsInt(), 0);
            if (n > 0) {
                tags.add(obj("id", t.get("id"), "name", str(t, "name"), "num", n));
            }
        }
        double avg = u.scoreCount == 0 ? 0 : Math.round(10.0 * u.scoreSum / u.scoreCount) / 10.0;
        return obj("score", avg, "tags", tags);
    }

    // ---------- telemetry ----------

    public synchronized Object heartbeat(User me, JsonObject q) {
        me.lastSeen = System.currentTimeMillis();
        return new JsonObject();
    }

    public synchronized Object eventLog(User me, JsonObject q) {
        events.add(q);
        return new JsonObject();
    }

    public synchronized Object errorReport(User me, JsonObject q) {
        errors.add(q);
        return new JsonObject();
    }
}
