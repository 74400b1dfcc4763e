// Stand-in for the app's backend: the state it keeps in memory (users, tokens, follows, posts, groups, events, wallets).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.*;

/** Everything the stand-in knows. Public so that tests can look at it (and credit a wallet: {@code user.balance = 100}). */
public class State {
    /** Where the server serves files; a user without photos gets an avatar address there, never an empty one. */
    public static String fileHost = "";

    public static class User {
        public int id, circleno, sex, authentication, isHouse, assets, invisible;
        public String phone, password, username, birthday, createdate, hometown, constellation, professional,
                school, signature, emotional, x, y, account, realName, cardId, isVehicleUrl = "", vipEnd;
        public int opening;
        public Integer referrer;
        public List<String> photos = new ArrayList<>();
        public List<Integer> labels = new ArrayList<>();
        /** wallet (yuan) */
        public double balance;
        /** pending apprentice earnings and contribution to the master (whole yuan) */
        public int earn, dedication;
        public final List<JsonObject> ledger = new ArrayList<>();

        public boolean vip() { return vipEnd != null && vipEnd.compareTo(now()) > 0; }
        public String avatar() { return photos.isEmpty() ? fileHost + "avatar.png" : photos.get(0); }
    }

    public static class Dynamic {
        public int id, userid, dynamictype, way;
        public String content, address, lat, lng, createdate;
        public List<String> images = new ArrayList<>();
        public List<Integer> lid = new ArrayList<>();
        public final Set<Integer> likes = new LinkedHashSet<>();
    }

    public static class Comment {
        public int id, dynamicid, userid, parent;
        public String content, lat, lng, createdate;
    }

    public static class Group {
        public int gid, owner;
        public String gname, groupimage, introduce, ftype, faddress, lat, lng, createdate;
        public double bonus;
        /** member user id -> groupType (2 owner, 1 admin, 0 member), in joining order */
        public final Map<Integer, Integer> members = new LinkedHashMap<>();
        public final Set<Integer> muted = new HashSet<>();
    }

    public static class JoinRequest {
        public int id, gid, userid, state;
        public String message, createdate;
    }

    public static class Packet {
        public String eid, message, createdate;
        public int sender, type, target, targetId;
        public final List<Double> shares = new ArrayList<>();
        /** claims in order: user id and amount */
        public final List<Object[]> claims = new ArrayList<>();
    }

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    public final Map<String, String[]> smsCodes = new HashMap<>(); // phone -> {code, expiry}
    public final Set<String> follows = new LinkedHashSet<>(); // "from>to" user ids
    public final List<JsonObject> friendApplications = new ArrayList<>();
    public final Map<Integer, Dynamic> dynamics = new LinkedHashMap<>();
    public final Map<Integer, Comment> comments = new LinkedHashMap<>();
    public final List<JsonObject> labels = new ArrayList<>();
    public final Map<Integer, Group> groups = new LinkedHashMap<>();
    public final List<JoinRequest> joinRequests = new ArrayList<>();
    /** personal activities: the publisher's fields plus id/state/participants kept by the server */
    public final Map<Integer, JsonObject> activities = new LinkedHashMap<>();
    public final Map<Integer, List<Integer>> participants = new HashMap<>();
    public final Set<String> hiddenActivities = new HashSet<>(); // "userid>activityid"
    public final Map<Integer, JsonObject> events = new LinkedHashMap<>(); // official events (seed)
    public final Map<Integer, List<Integer>> enrolled = new HashMap<>();
    public final Map<String, Packet> packets = new LinkedHashMap<>();
    public final List<JsonObject> vipPlans = new ArrayList<>();
    public final List<JsonObject> requests = new ArrayList<>(); // pickups, certifications
    public JsonObject service;
    int nextId = 1, nextCircleno = 100001, nextGid = 100001, nextSeq = 1;

    State() {
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                State.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        seed.getAsJsonArray("labels").forEach(e -> labels.add(e.getAsJsonObject()));
        seed.getAsJsonArray("vipPlans").forEach(e -> vipPlans.add(e.getAsJsonObject()));
        for (JsonElement e : seed.getAsJsonArray("events")) {
            JsonObject o = e.getAsJsonObject();
            events.put(o.get("oid").getAsInt(), o);
        }
        service = seed.getAsJsonObject("service");
        JsonArray accounts = service.getAsJsonArray("accounts");
        String[] keys = {"privacyPolicy", "soul", "cooperative"};
        for (int i = 0; i < accounts.size(); i++) {
            User u = addUser(null, accounts.get(i).getAsString(), 2);
            u.photos.add(service.get("imageUrl").getAsString());
            service.addProperty(keys[i], String.valueOf(u.circleno));
        }
        service.remove("accounts");
    }

    /** A new user with the next id and circleno (register; tests may call it to make users directly). */
    public User addUser(String phone, String username, int sex) {
        User u = new User();
        u.id = nextId++;
        u.circleno = nextCircleno++;
        u.phone = phone;
        u.username = username;
        u.sex = sex;
        u.birthday = "2000-01-01 00:00:00";
        u.createdate = now();
        users.put(u.id, u);
        return u;
    }

    /** A login token for the user; the same value is the user's IM token. */
    public String issueToken(User u) {
        String t = "jwt" + u.id + "." + UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        return t;
    }

    public User user(Integer id) { return id == null ? null : users.get(id); }

    public User byToken(String token) { return token == null ? null : user(tokens.get(token)); }

    public User byCircleno(String circleno) {
        for (User u : users.values()) if (String.valueOf(u.circleno).equals(circleno)) return u;
        return null;
    }

    public User byPhone(String phone) {
        for (User u : users.values()) if (phone != null && phone.equals(u.phone)) return u;
        return null;
    }

    /** The SMS code last sent to the phone (null if none). */
    public String smsCode(String phone) {
        String[] c = smsCodes.get(phone);
        return c == null ? null : c[0];
    }

    public boolean follows(int from, int to) { return follows.contains(from + ">" + to); }

    int seq() { return nextSeq++; }

    /** Records a wallet movement (amount signed). */
    void book(User u, double amount, String title) {
        u.balance = Math.round((u.balance + amount) * 100) / 100.0;
        JsonObject o = new JsonObject();
        o.addProperty("id", seq());
        o.addProperty("userid", u.id);
        o.addProperty("title", title);
        o.addProperty("money", (amount >= 0 ? "+" : "") + money(amount));
        o.addProperty("balance", money(u.balance));
        o.addProperty("createdate", now());
        u.ledger.add(0, o);
    }

    static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static String now() { return LocalDateTime.now().format(TIME); }

    static int age(String birthday) {
        try {
            return Period.between(LocalDate.parse(birthday.substring(0, 10)), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Kilometres between two points given as text (lat, lng); "0" when either is unknown. */
    static String distance(String lat1, String lng1, String lat2, String lng2) {
        try {
            double a1 = Math.toRadians(Double.parseDouble(lat1)), a2 = Math.toRadians(Double.parseDouble(lat2));
            double d = Math.toRadians(Double.parseDouble(lng2) - Double.parseDouble(lng1));
            double c = Math.sin(a1) * Math.sin(a2) + Math.cos(a1) * Math.cos(a2) * Math.cos(d);
            return String.format(Locale.ROOT, "%.2f", 6371 * Math.acos(Math.min(1, c)));
        } catch (RuntimeException e) {
            return "0";
        }
    }
}
