// Stand-in for the app's backend: its endpoints, computed from the state and the request.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import io.rong.imlib.InProcessCloud;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;
import standin.server.State.*;
import standin.server.StandInServer.Fail;
import standin.server.StandInServer.Req;

import java.util.*;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** The endpoints by path. Users are named in the data (userid, id, circleno ...), the token is a fallback. */
class Api {
    static final Gson GSON = new Gson();
    static final int PAGE = 10;
    private final StandInServer server;
    private final State st;

    Api(StandInServer server) {
        this.server = server;
        this.st = server.state;
    }

    private void on(String path, StandInServer.Handler h) { server.routes.put(path, h); }

    void register() {
        accounts();
        social();
        dynamics();
        groups();
        money();
        activities();
    }

    // ---------------------------------------------------------------- reading requests

    static JsonElement get(JsonElement d, String key) {
        if (d == null || !d.isJsonObject()) return null;
        JsonElement e = d.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? null : e;
    }

    /** The first of the keys present, as text (blank counts as absent). */
    static String s(JsonElement d, String... keys) {
        for (String k : keys) {
            JsonElement e = get(d, k);
            if (e != null && e.isJsonPrimitive() && !e.getAsString().trim().isEmpty()) return e.getAsString().trim();
        }
        return null;
    }

    static Integer i(JsonElement d, String... keys) {
        String v = s(d, keys);
        try {
            return v == null ? null : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Double num(JsonElement d, String... keys) {
        String v = s(d, keys);
        try {
            return v == null ? null : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String need(JsonElement d, String msg, String... keys) {
        String v = s(d, keys);
        if (v == null) throw new Fail(msg);
        return v;
    }

    /** The acting user: by id under one of the keys, else by the token. */
    User me(Req r, String... keys) {
        Integer id = i(r.data, keys);
        User u = id != null ? st.user(id) : st.byToken(r.token);
        if (u == null) throw new Fail(id == null && r.token == null ? "请先登录" : "用户不存在");
        return u;
    }

    User byCircleno(String c) {
        User u = st.byCircleno(c);
        if (u == null) throw new Fail("用户不存在");
        return u;
    }

    static <T> List<T> page(List<T> all, Integer pageNo) {
        int p = pageNo == null || pageNo < 1 ? 1 : pageNo;
        return all.subList(Math.min(all.size(), (p - 1) * PAGE), Math.min(all.size(), p * PAGE));
    }

    static JsonArray array(List<? extends JsonElement> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    static double amount(String v, String what) {
        try {
            double d = Math.round(Double.parseDouble(v) * 100) / 100.0;
            if (d > 0) return d;
        } catch (RuntimeException ignored) {
            // fall through
        }
        throw new Fail("请输入正确的" + what);
    }

    // ---------------------------------------------------------------- projections

    /** A user as every screen reads one (all the aliases the app's beans use); distance from lat/lng. */
    JsonObject card(User u, String lat, String lng) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "userid", "userId"}) o.addProperty(k, u.id);
        o.addProperty("circleno", u.circleno);
        o.addProperty("username", u.username);
        o.addProperty("userName", u.username);
        for (String k : new String[]{"headImagUrl", "imageUrl", "userImages", "userImage", "imagesurl"}) o.addProperty(k, u.avatar());
        o.addProperty("sex", u.sex);
        o.addProperty("age", State.age(u.birthday));
        o.addProperty("birthday", u.birthday);
        o.addProperty("signature", u.signature);
        o.addProperty("isVip", u.vip() ? 1 : 0);
        o.addProperty("opening", u.vip() ? u.opening : 0);
        o.addProperty("vipEndTime", u.vipEnd);
        o.addProperty("isHouse", u.isHouse);
        o.addProperty("assets", u.assets);
        o.addProperty("isVehicle", u.assets == 1 ? 1 : 0);
        o.addProperty("isVehicleUrl", u.isVehicleUrl);
        o.addProperty("authentication", u.authentication);
        o.addProperty("distance", State.distance(lat, lng, u.y, u.x));
        return o;
    }

    /** The full profile (search, selPer, the own user). */
    JsonObject profile(User u, User viewer) {
        JsonObject o = card(u, viewer == null ? null : viewer.y, viewer == null ? null : viewer.x);
        o.addProperty("createdate", u.createdate);
        o.addProperty("hometown", u.hometown);
        o.addProperty("constellation", u.constellation);
        o.addProperty("professional", u.professional);
        o.addProperty("school", u.school);
        o.addProperty("emotional", u.emotional);
        o.addProperty("invisible", u.invisible);
        o.addProperty("x", u.x);
        o.addProperty("y", u.y);
        o.addProperty("isRelation", viewer != null && st.follows(viewer.id, u.id) ? 1 : 0);
        JsonArray photos = new JsonArray();
        for (String p : u.photos) {
            JsonObject b = new JsonObject();
            b.addProperty("imagesurl", p);
            b.addProperty("userid", u.id);
            photos.add(b);
        }
        o.add("backGroundImage", photos);
        o.add("backGrounds", photos);
        JsonArray labels = new JsonArray();
        for (JsonObject l : st.labels) if (u.labels.contains(l.get("id").getAsInt())) labels.add(l);
        o.add("labels", labels);
        return o;
    }

    /** The logged-in user's own record (UserInfos): the profile plus phone and tokens. */
    JsonObject own(User u, String token) {
        JsonObject o = profile(u, null);
        o.addProperty("phone", u.phone);
        o.addProperty("realName", u.realName);
        o.addProperty("cardId", u.cardId);
        o.addProperty("jwt", token);
        o.addProperty("token", token);
        return o;
    }

    // ---------------------------------------------------------------- accounts

    private void checkCode(String phone, String code) {
        String[] c = st.smsCodes.get(phone);
        if (c == null || code == null || !c[0].equals(code) || Long.parseLong(c[1]) < System.currentTimeMillis())
            throw new Fail("验证码错误");
    }

    private void accounts() {
        on("user/sendSms", r -> {
            String phone = s(r.data, "phone");
            if (phone == null || !phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
            String code = String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000));
            st.smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + 600_000)});
            // The code is only printed to standard output and kept in smsCodes with an expiry
            // 600,000 ms (ten minutes) ahead; unlike a real SMS service, no text message reaches
            // the phone.
            System.out.println("[stand-in] SMS code for " + phone + ": " + code);
            return "发送成功";
        });
        on("user/validPhone", r -> {
            String phone = need(r.data, "请输入手机号", "phone");
            checkCode(phone, s(r.data, "smsophone"));
            if (st.byPhone(phone) != null) throw new Fail("该手机号已注册");
            return "验证成功";
        });
        on("user/save", r -> {
            String phone = need(r.data, "请输入手机号", "phone");
            checkCode(phone, s(r.data, "smsophone"));
            if (st.byPhone(phone) != null) throw new Fail("该手机号已注册");
            User u = st.addUser(phone, need(r.data, "请输入昵称", "username"), Optional.ofNullable(i(r.data, "sex")).orElse(0));
            if (s(r.data, "birthday") != null) u.birthday = s(r.data, "birthday");
            u.password = s(r.data, "password");
            return own(u, st.issueToken(u));
        });
        on("user/login", r -> {
            String account = need(r.data, "请输入账号", "circleno");
            User u;
            if (Integer.valueOf(1).equals(i(r.data, "logintype"))) {
                checkCode(account, s(r.data, "smsphone"));
                u = st.byPhone(account);
                if (u == null) throw new Fail("该手机号未注册,请先注册");
            } else {
                u = st.byCircleno(account);
                if (u == null) u = st.byPhone(account);
                if (u == null || u.password == null || !u.password.equals(s(r.data, "password")))
                    throw new Fail("账号或密码错误");
            }
            JsonObject o = new JsonObject();
            o.addProperty("jwt", st.issueToken(u));
            return o;
        });
        on("user/getUserByToken", r -> {
            User u = st.byToken(r.token);
            if (u == null) throw new Fail("登录失效,请重新登录");
            return own(u, r.token);
        });
        on("user/updatePwd", r -> {
            User u = s(r.data, "circleno") != null ? byCircleno(s(r.data, "circleno")) : me(r, "userid", "id");
            String pwd = need(r.data, "请输入新密码", "newPwd");
            if (u.password != null && !u.password.equals(s(r.data, "oldPwd"))) throw new Fail("原密码错误");
            u.password = pwd;
            return "修改成功";
        });
        on("user/updaPhonePwd", r -> {
            String phone = need(r.data, "请输入手机号", "phone");
            checkCode(phone, s(r.data, "oldPwd"));
            User u = st.byPhone(phone);
            if (u == null) throw new Fail("该手机号未注册");
            u.password = need(r.data, "请输入新密码", "newPwd");
            return "修改成功";
        });
        on("user/updPhone", r -> {
            User u = me(r, "userid", "id", "userId");
            String phone = need(r.data, "请输入手机号", "phone");
            checkCode(phone, s(r.data, "smsophone", "code"));
            User other = st.byPhone(phone);
            if (other != null && other != u) throw new Fail("该手机号已被绑定");
            u.phone = phone;
            return "绑定成功";
        });
        on("user/setRefereesCircleno", r -> {
            User u = byCircleno(need(r.data, "用户不存在", "circleno"));
            User ref = st.byCircleno(s(r.data, "refereesCircleno"));
            if (ref == null) throw new Fail("推荐人不存在");
            if (ref == u) throw new Fail("不能推荐自己");
            if (u.referrer != null) throw new Fail("已填写过推荐人");
            u.referrer = ref.circleno;
            return "推荐人设置成功";
        });
        on("user/addNear", r -> {
            User u = s(r.data, "qh") != null ? byCircleno(s(r.data, "qh")) : me(r, "id", "userid");
            u.x = s(r.data, "x");
            u.y = s(r.data, "y");
            return new JsonObject();
        });
        on("user/updaUser", r -> {
            User u = me(r, "id", "userid");
            JsonElement d = r.data;
            if (s(d, "username") != null) u.username = s(d, "username");
            if (s(d, "birthday") != null) u.birthday = s(d, "birthday");
            if (s(d, "hometown") != null) u.hometown = s(d, "hometown");
            if (s(d, "constellation") != null) u.constellation = s(d, "constellation");
            if (s(d, "professional") != null) u.professional = s(d, "professional");
            if (s(d, "school") != null) u.school = s(d, "school");
            if (s(d, "signature") != null) u.signature = s(d, "signature");
            if (s(d, "emotional") != null) u.emotional = s(d, "emotional");
            if (i(d, "sex") != null) u.sex = i(d, "sex");
            return "修改成功";
        });
        on("images/saveOrupdate", r -> {
            JsonElement items = get(r.data, "items");
            List<JsonElement> list = new ArrayList<>();
            if (items != null && items.isJsonArray()) items.getAsJsonArray().forEach(list::add);
            User u = list.isEmpty() ? me(r) : me(new Req(r.token, list.get(0)), "userid");
            u.photos.clear();
            for (JsonElement e : list) if (s(e, "imagesurl") != null) u.photos.add(s(e, "imagesurl"));
            return "保存成功";
        });
        on("user/invisible", r -> {
            User u = me(r, "userid");
            u.invisible = Optional.ofNullable(i(r.data, "isInvisible")).orElse(0);
            return "设置成功";
        });
        on("user/setAccount", r -> {
            User u = me(r, "userid");
            u.account = need(r.data, "请输入提现账号", "account");
            return "设置成功";
        });
        on("user/realName", r -> {
            User u = me(r, "userid");
            if (u.authentication == 1) throw new Fail("您已通过实名认证");
            u.realName = need(r.data, "请输入真实姓名", "name");
            u.cardId = need(r.data, "请输入身份证号", "carId", "cardId");
            u.authentication = 2;
            return certify(u, "realName", r.data);
        });
        on("images/AssetCertification", r -> {
            JsonElement images = get(r.data, "images");
            JsonElement first = images != null && images.isJsonArray() && images.getAsJsonArray().size() > 0 ? images.getAsJsonArray().get(0) : null;
            User u = first != null && s(first, "userid") != null ? me(new Req(r.token, first), "userid") : me(r, "userid");
            if (u.isHouse == 1) throw new Fail("您已通过资产认证");
            need(r.data, "请输入真实姓名", "name");
            u.isHouse = 2;
            return certify(u, "asset", r.data);
        });
        on("images/house", r -> {
            User u = me(r, "userid");
            if (u.isHouse == 1) throw new Fail("您已通过资产认证");
            need(r.data, "请上传房产证照片", "houseImageA", "houseImageB");
            u.isHouse = 2;
            return certify(u, "house", r.data);
        });
        on("images/vehicle", r -> {
            User u = me(r, "userid");
            if (u.assets == 1) throw new Fail("您已通过车辆认证");
            need(r.data, "请上传行驶证照片", "vehicleImageA", "vehicleImageB");
            u.assets = 2;
            return certify(u, "vehicle", r.data);
        });
        on("user/getQiNiuToken", r -> server.uploadToken());
        on("Setting/getService", r -> st.service);
        on("user/getService", r -> st.service);
        on("pickAndDeliver/save", r -> {
            User u = me(r, "userId", "userid");
            need(r.data, "请输入出发地", "stateAddress");
            need(r.data, "请输入目的地", "endAddress");
            need(r.data, "请输入联系电话", "phone");
            return record(u, "pickAndDeliver", r.data, "提交成功");
        });
        on("im/tokenUser", r -> {
            User u = r.data.isJsonPrimitive() ? st.byToken(r.data.getAsString()) : null;
            if (u == null) throw new Fail("token无效");
            return String.valueOf(u.circleno);
        });
    }

    /** Keeps a request for the operators (review happens outside the app). */
    private String record(User u, String kind, JsonElement data, String answer) {
        JsonObject o = data != null && data.isJsonObject() ? data.getAsJsonObject().deepCopy() : new JsonObject();
        o.addProperty("kind", kind);
        o.addProperty("requester", u.id);
        o.addProperty("createdate", State.now());
        st.requests.add(o);
        return answer;
    }

    private String certify(User u, String kind, JsonElement data) {
        return record(u, kind, data, "提交成功,等待审核");
    }

    // ---------------------------------------------------------------- users, follows, friends

    private List<User> following(User u) {
        return st.users.values().stream().filter(o -> st.follows(u.id, o.id)).collect(Collectors.toList());
    }

    private List<User> fans(User u) {
        return st.users.values().stream().filter(o -> st.follows(o.id, u.id)).collect(Collectors.toList());
    }

    private List<User> friends(User u) {
        return st.users.values().stream().filter(o -> st.follows(u.id, o.id) && st.follows(o.id, u.id)).collect(Collectors.toList());
    }

    /** Master/apprentice row. */
    private JsonObject mentor(User u) {
        JsonObject o = card(u, null, null);
        o.addProperty("earn", u.earn);
        o.addProperty("dedication", u.dedication);
        return o;
    }

    private void social() {
        on("user/selectUser", r -> {
            User viewer = i(r.data, "userid") != null ? st.user(i(r.data, "userid")) : st.byToken(r.token);
            String c = s(r.data, "condition");
            User u = c == null ? null : st.byCircleno(c);
            if (u == null) u = st.byPhone(c);
            if (u == null) throw new Fail("未搜索到相关用户");
            return profile(u, viewer);
        });
        on("user/selPer", r -> {
            User u = st.user(i(r.data, "id"));
            if (u == null) throw new Fail("用户不存在");
            return profile(u, st.byToken(r.token));
        });
        on("user/nearUser", r -> {
            User me = s(r.data, "qh") != null ? st.byCircleno(s(r.data, "qh")) : st.user(i(r.data, "id"));
            String lat = s(r.data, "y"), lng = s(r.data, "x");
            Integer sex = i(r.data, "sex"), low = i(r.data, "agesLow"), high = i(r.data, "agesSupper");
            List<JsonObject> out = new ArrayList<>();
            for (User u : st.users.values()) {
                if (u == me || u.invisible == 1 || u.x == null || u.y == null) continue;
                if (sex != null && (sex == 0 || sex == 1) && u.sex != sex) continue;
                int age = State.age(u.birthday);
                if (low != null && age < low || high != null && age > high) continue;
                out.add(profile(u, me));
                out.get(out.size() - 1).addProperty("distance", State.distance(lat, lng, u.y, u.x));
                out.get(out.size() - 1).addProperty("isG", me != null && st.follows(me.id, u.id) ? 1 : 0);
            }
            out.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
            return array(out);
        });
        on("relationship/saveRela", r -> {
            User me = me(r, "userid");
            User to = st.user(i(r.data, "fuid"));
            if (to == null) throw new Fail("用户不存在");
            if (to == me) throw new Fail("不能关注自己");
            st.follows.add(me.id + ">" + to.id);
            return "关注成功";
        });
        on("relationship/delRela", r -> {
            User me = me(r, "userid");
            st.follows.remove(me.id + ">" + i(r.data, "fuid"));
            return "取消关注成功";
        });
        on("relationship/selRelByUserId", r -> {
            User me = me(r, "userid");
            List<JsonObject> out = new ArrayList<>();
            for (User u : Integer.valueOf(1).equals(i(r.data, "queryType")) ? fans(me) : following(me)) {
                JsonObject o = new JsonObject();
                o.addProperty("userid", me.id);
                o.addProperty("fuid", u.id);
                o.addProperty("isVip", u.vip() ? 1 : 0);
                o.addProperty("opening", u.vip() ? u.opening : 0);
                o.add("user", profile(u, me));
                out.add(o);
            }
            return array(page(out, i(r.data, "pageNo")));
        });
        on("relationship/getRelationship", r -> {
            User me = me(r, "userid");
            List<JsonObject> out = new ArrayList<>();
            for (User u : friends(me)) {
                JsonObject o = card(u, me.y, me.x);
                o.addProperty("fuid", u.id);
                o.addProperty("fcircleno", String.valueOf(u.circleno));
                out.add(o);
            }
            return array(out);
        });
        on("user/getUserRelationship", r -> {
            User me = me(r, "userid");
            JsonObject o = new JsonObject();
            o.addProperty("friendNum", friends(me).size());
            o.addProperty("gzNum", following(me).size());
            o.addProperty("attentationNum", following(me).size());
            o.addProperty("fansNum", fans(me).size());
            long groups = st.groups.values().stream().filter(g -> g.members.containsKey(me.id)).count();
            o.addProperty("qzNum", groups);
            o.addProperty("groupNum", groups);
            return o;
        });
        on("ApplyRelationship/applyRelationship", r -> {
            User me = me(r, "uid");
            User to = byCircleno(need(r.data, "用户不存在", "target"));
            if (to == me) throw new Fail("不能添加自己为好友");
            JsonObject o = r.data.getAsJsonObject().deepCopy();
            o.addProperty("state", 0);
            o.addProperty("createdate", State.now());
            st.friendApplications.add(o);
            return "好友申请已发送";
        });
        on("user/getApprentice", r -> {
            User me = me(r, "userid");
            JsonObject o = new JsonObject();
            o.add("me", mentor(me));
            User master = me.referrer == null ? null : st.byCircleno(String.valueOf(me.referrer));
            if (master != null) o.add("master", mentor(master));
            JsonArray apprentices = new JsonArray();
            for (User u : st.users.values()) if (Integer.valueOf(me.circleno).equals(u.referrer)) apprentices.add(mentor(u));
            o.add("apprentices", apprentices);
            return o;
        });
        on("user/extract", r -> {
            User me = me(r, "userid");
            if (me.earn <= 0) throw new Fail("暂无可提取的收益");
            st.book(me, me.earn, "徒弟收益");
            me.earn = 0;
            return "提取成功";
        });
    }

    // ---------------------------------------------------------------- dynamics

    /** A post as the feeds read it (NearDynam): the author's card plus the post; distance from lat/lng. */
    JsonObject post(Dynamic d, User viewer, String lat, String lng) {
        JsonObject o = card(st.user(d.userid), null, null);
        o.addProperty("dynamicid", d.id);
        o.addProperty("userid", d.userid);
        o.addProperty("content", d.content);
        o.addProperty("address", d.address);
        o.addProperty("lat", d.lat);
        o.addProperty("lng", d.lng);
        o.addProperty("dynamictype", d.dynamictype);
        o.addProperty("way", d.way);
        o.addProperty("createdate", d.createdate);
        o.addProperty("distance", State.distance(lat, lng, d.lat, d.lng));
        o.addProperty("thumb", d.likes.size());
        o.addProperty("isAgree", viewer != null && d.likes.contains(viewer.id) ? 1 : 0);
        long n = st.comments.values().stream().filter(c -> c.dynamicid == d.id).count();
        o.addProperty("commentsNum", n);
        o.addProperty("commentCount", n);
        for (int k = 0; k < 9; k++) o.addProperty("imagurl" + (k + 1), k < d.images.size() ? d.images.get(k) : null);
        o.add("lid", GSON.toJsonTree(d.lid));
        return o;
    }

    private List<Dynamic> newest(Predicate<Dynamic> p) {
        List<Dynamic> l = st.dynamics.values().stream().filter(p).collect(Collectors.toList());
        Collections.reverse(l);
        return l;
    }

    private JsonArray posts(List<Dynamic> l, User viewer, String lat, String lng) {
        JsonArray a = new JsonArray();
        for (Dynamic d : l) a.add(post(d, viewer, lat, lng));
        return a;
    }

    private Dynamic dynamic(Integer id) {
        Dynamic d = id == null ? null : st.dynamics.get(id);
        if (d == null) throw new Fail("动态不存在或已删除");
        return d;
    }

    private void dynamics() {
        on("dynamic/release", r -> {
            User me = me(r, "userid");
            Dynamic d = new Dynamic();
            d.content = s(r.data, "content");
            for (int k = 1; k <= 9; k++) if (s(r.data, "imagurl" + k) != null) d.images.add(s(r.data, "imagurl" + k));
            if (d.content == null && d.images.isEmpty()) throw new Fail("请输入动态内容");
            d.id = st.seq();
            d.userid = me.id;
            d.address = s(r.data, "address");
            d.lat = s(r.data, "lat");
            d.lng = s(r.data, "lng");
            d.dynamictype = Optional.ofNullable(i(r.data, "dynamictype")).orElse(1);
            d.way = Optional.ofNullable(i(r.data, "way")).orElse(1);
            JsonElement lid = get(r.data, "lid");
            if (lid != null && lid.isJsonArray()) lid.getAsJsonArray().forEach(e -> d.lid.add(e.getAsInt()));
            d.createdate = State.now();
            st.dynamics.put(d.id, d);
            return "发布成功";
        });
        on("dynamic/queryNearDynamic", r -> {
            User viewer = st.user(i(r.data, "userid"));
            return posts(page(newest(d -> true), i(r.data, "pageNo")), viewer, s(r.data, "lat"), s(r.data, "lng"));
        });
        on("dynamic/queryDynamic", r -> {
            User owner = me(r, "userid");
            User viewer = st.byToken(r.token);
            List<Dynamic> all = newest(d -> d.userid == owner.id);
            JsonObject o = new JsonObject();
            o.add("list", posts(page(all, i(r.data, "pageNo")), viewer, viewer == null ? null : viewer.y, viewer == null ? null : viewer.x));
            o.addProperty("dynamicsNumbers", all.size());
            o.addProperty("moviesNumber", all.stream().filter(d -> d.dynamictype == 2).count());
            return o;
        });
        on("relationship/queryDy", r -> {
            User me = me(r, "userid", "fuid");
            if (get(r.data, "fuid") != null) // the followed users' posts
                return posts(page(newest(d -> st.follows(me.id, d.userid)), i(r.data, "pageNo")), me, me.y, me.x);
            // recommended: the other users who posted, latest poster first, with their posts
            List<Integer> authors = new ArrayList<>();
            for (Dynamic d : newest(d -> d.userid != me.id)) if (!authors.contains(d.userid)) authors.add(d.userid);
            JsonArray out = new JsonArray();
            String lat = s(r.data, "lat"), lng = s(r.data, "lng");
            for (Integer a : page(authors, i(r.data, "pageNo"))) {
                JsonObject user = card(st.user(a), lat, lng);
                user.add("dynamics", posts(newest(d -> d.userid == a), me, lat, lng));
                JsonObject row = new JsonObject();
                row.add("user", user);
                out.add(row);
            }
            return out;
        });
        on("dynamic/queryDynamicDetailed", r -> {
            Dynamic d = dynamic(i(r.data, "dynamicid"));
            String lat = s(r.data, "lat"), lng = s(r.data, "lng");
            JsonObject o = post(d, st.byToken(r.token), lat, lng);
            JsonArray list = new JsonArray();
            for (Comment c : st.comments.values()) {
                if (c.dynamicid != d.id) continue;
                JsonObject co = new JsonObject();
                co.addProperty("commentsid", c.id);
                co.addProperty("dynamicid", c.dynamicid);
                co.addProperty("userid", c.userid);
                co.addProperty("commcontent", c.content);
                co.addProperty("commentspro", c.parent);
                co.addProperty("createdate", c.createdate);
                co.add("userDistance", card(st.user(c.userid), lat, lng));
                list.add(co);
            }
            o.add("list", list);
            return o;
        });
        on("comments/addComments", r -> {
            User me = me(r, "userid");
            String text = need(r.data, "评论内容不能为空", "commcontent");
            int parent = Optional.ofNullable(i(r.data, "commentspro")).orElse(-1);
            Dynamic d;
            if (parent == -1) d = dynamic(i(r.data, "dynaid", "dynamicid"));
            else {
                Comment p = st.comments.get(parent);
                if (p == null) throw new Fail("评论不存在");
                d = dynamic(p.dynamicid);
            }
            Comment c = new Comment();
            c.id = st.seq();
            c.dynamicid = d.id;
            c.userid = me.id;
            c.parent = parent;
            c.content = text;
            c.lat = s(r.data, "lat");
            c.lng = s(r.data, "lng");
            c.createdate = State.now();
            st.comments.put(c.id, c);
            return "评论成功";
        });
        on("dynamic/updaThumb", r -> {
            User me = me(r, "userid");
            dynamic(i(r.data, "dynamicid")).likes.add(me.id);
            return "点赞成功";
        });
        on("dynamic/updaThumbQById", r -> {
            User me = me(r, "userid");
            dynamic(i(r.data, "dynamicid")).likes.remove(me.id);
            return "取消点赞成功";
        });
        on("dynamic/delDynamic", r -> {
            Dynamic d = dynamic(r.data.isJsonPrimitive() ? r.data.getAsInt() : i(r.data, "dynamicid"));
            User me = st.byToken(r.token);
            if (me != null && me.id != d.userid) throw new Fail("只能删除自己的动态");
            st.dynamics.remove(d.id);
            st.comments.values().removeIf(c -> c.dynamicid == d.id);
            return "删除成功";
        });
        on("label/queryLable", r -> array(st.labels));
        on("label/saveLable", r -> {
            String name = need(r.data, "请输入标签名称", "labname");
            for (JsonObject l : st.labels) if (l.get("labname").getAsString().equals(name)) throw new Fail("标签已存在");
            JsonObject l = new JsonObject();
            l.addProperty("id", st.seq() + 1000);
            l.addProperty("labname", name);
            l.addProperty("color", Optional.ofNullable(s(r.data, "color")).orElse("#FF8C69"));
            st.labels.add(l);
            return l;
        });
    }

    // ---------------------------------------------------------------- groups

    /** A group as GroupInfoBean reads it; isGroupMember relative to the viewer. */
    JsonObject group(Group g, User viewer, String lat, String lng) {
        JsonObject o = new JsonObject();
        o.addProperty("gid", g.gid);
        o.addProperty("groupNumber", String.valueOf(g.gid));
        o.addProperty("gname", g.gname);
        o.addProperty("groupimage", g.groupimage);
        o.addProperty("introduce", g.introduce);
        o.addProperty("ftype", g.ftype);
        o.addProperty("faddress", g.faddress);
        o.addProperty("lat", g.lat);
        o.addProperty("lng", g.lng);
        o.addProperty("createdate", g.createdate);
        o.addProperty("userid", String.valueOf(g.owner));
        o.addProperty("groupBonus", Math.round(g.bonus));
        o.addProperty("count", g.members.size());
        o.addProperty("distance", State.distance(lat, lng, g.lat, g.lng));
        o.addProperty("isGroupMember", viewer != null && g.members.containsKey(viewer.id) ? "1" : "0");
        o.add("users", members(g));
        return o;
    }

    /** Members, owner first, then admins, then the rest (GroupPeopleBean). */
    JsonArray members(Group g) {
        JsonArray a = new JsonArray();
        for (int type = 2; type >= 0; type--) {
            for (Map.Entry<Integer, Integer> m : g.members.entrySet()) {
                if (m.getValue() != type) continue;
                JsonObject o = card(st.user(m.getKey()), null, null);
                o.addProperty("sex", String.valueOf(o.get("sex").getAsInt()));
                o.addProperty("age", String.valueOf(o.get("age").getAsInt()));
                o.addProperty("groupType", String.valueOf(type));
                o.addProperty("isMute", g.muted.contains(m.getKey()) ? "1" : "0");
                a.add(o);
            }
        }
        return a;
    }

    private Group group(String gidOrNumber) {
        Group g = null;
        try {
            g = st.groups.get(Integer.parseInt(gidOrNumber));
        } catch (NumberFormatException | NullPointerException ignored) {
            // no such group
        }
        if (g == null) throw new Fail("群组不存在");
        return g;
    }

    private static boolean admin(Group g, User u) {
        Integer t = g.members.get(u.id);
        return t != null && t >= 1;
    }

    /** For the owner's/admins' member actions: the group, the acting admin and the member acted on. */
    private Object[] memberAction(Req r, boolean ownerOnly) {
        Group g = group(s(r.data, "gid", "groupNumber"));
        User me = me(r, "userid", "userId", "uid");
        if (ownerOnly ? g.owner != me.id : !admin(g, me)) throw new Fail(ownerOnly ? "只有群主可以操作" : "只有群主或管理员可以操作");
        User target = s(r.data, "circleno") != null ? byCircleno(s(r.data, "circleno")) : st.user(i(r.data, "fuid", "memberId"));
        if (target == null || !g.members.containsKey(target.id)) throw new Fail("该用户不是群成员");
        if (target.id == g.owner) throw new Fail("不能对群主操作");
        if (!ownerOnly && g.members.get(target.id) >= g.members.get(me.id)) throw new Fail("不能对管理员操作");
        return new Object[]{g, target};
    }

    private void groups() {
        on("groupof/createGroup", r -> {
            User me = me(r, "userid");
            Group g = new Group();
            g.gname = need(r.data, "请输入群名称", "gname");
            g.gid = st.nextGid++;
            g.owner = me.id;
            g.groupimage = Optional.ofNullable(s(r.data, "groupimage")).orElse("");
            g.introduce = s(r.data, "introduce");
            g.ftype = s(r.data, "ftype");
            g.faddress = s(r.data, "faddress");
            g.lat = Optional.ofNullable(s(r.data, "lat")).orElse(me.y);
            g.lng = Optional.ofNullable(s(r.data, "lng")).orElse(me.x);
            g.createdate = State.now();
            g.members.put(me.id, 2);
            st.groups.put(g.gid, g);
            server.imGroup(g);
            JsonArray a = new JsonArray();
            a.add(group(g, me, null, null));
            return a;
        });
        on("groupof/queryMyGroup", r -> {
            User me = me(r, "userid");
            JsonArray a = new JsonArray();
            for (Group g : st.groups.values()) if (g.members.containsKey(me.id)) a.add(group(g, me, me.y, me.x));
            return a;
        });
        on("groupof/queryGroup", r -> {
            User me = st.user(i(r.data, "userid"));
            JsonArray a = new JsonArray();
            String v = s(r.data, "groupNumber", "gid");
            for (Group g : st.groups.values())
                if (String.valueOf(g.gid).equals(v)) a.add(group(g, me, me == null ? null : me.y, me == null ? null : me.x));
            return a;
        });
        on("groupof/nearGroup", r -> {
            User me = st.user(i(r.data, "userid"));
            List<JsonObject> out = new ArrayList<>();
            if (i(r.data, "pageNo") == null || i(r.data, "pageNo") <= 1)
                for (Group g : st.groups.values()) out.add(group(g, me, s(r.data, "lat"), s(r.data, "lng")));
            out.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
            return array(out);
        });
        on("groupof/joinGroup", r -> {
            Group g = group(s(r.data, "gid"));
            User me = me(r, "userid");
            if (g.members.containsKey(me.id)) throw new Fail("您已是该群成员");
            for (JoinRequest q : st.joinRequests)
                if (q.gid == g.gid && q.userid == me.id && q.state == 0) throw new Fail("已申请,请等待管理员回应");
            JoinRequest q = new JoinRequest();
            q.id = st.seq();
            q.gid = g.gid;
            q.userid = me.id;
            q.message = s(r.data, "message");
            q.createdate = State.now();
            st.joinRequests.add(q);
            InProcessCloud.post("system", Conversation.ConversationType.SYSTEM, String.valueOf(st.user(g.owner).circleno),
                    TextMessage.obtain(me.username + "申请加入" + g.gname));
            return "申请成功,请等待管理员回应";
        });
        on("groupof/outGroup", r -> {
            Group g = group(s(r.data, "gid"));
            User me = me(r, "userid");
            if (!g.members.containsKey(me.id)) throw new Fail("您不是该群成员");
            if (g.owner == me.id) throw new Fail("群主不能退出群组,请解散群组");
            g.members.remove(me.id);
            g.muted.remove(me.id);
            server.imGroup(g);
            return "已退出群组";
        });
        on("groupof/dismissGroup", r -> {
            Group g = group(s(r.data, "gid"));
            if (g.owner != me(r, "userid").id) throw new Fail("只有群主可以解散群组");
            st.groups.remove(g.gid);
            st.joinRequests.removeIf(q -> q.gid == g.gid);
            server.imGroup(g);
            return "群组已解散";
        });
        on("groupof/getJoinGroupPerson", r -> {
            User me = me(r, "userid");
            List<JsonObject> out = new ArrayList<>();
            for (int k = st.joinRequests.size() - 1; k >= 0; k--) {
                JoinRequest q = st.joinRequests.get(k);
                Group g = st.groups.get(q.gid);
                if (g == null || !admin(g, me)) continue;
                User u = st.user(q.userid);
                JsonObject o = new JsonObject();
                o.addProperty("id", q.id);
                o.addProperty("circleno", String.valueOf(u.circleno));
                o.addProperty("gid", String.valueOf(g.gid));
                o.addProperty("gname", g.gname);
                o.addProperty("state", q.state);
                o.addProperty("userImage", u.avatar());
                o.addProperty("username", u.username);
                o.addProperty("message", q.message);
                o.addProperty("createdate", q.createdate);
                out.add(o);
            }
            return array(page(out, i(r.data, "pageNo")));
        });
        on("groupof/handleGroupPerson", r -> {
            Group g = group(s(r.data, "gid"));
            User me = me(r, "userid");
            if (!admin(g, me)) throw new Fail("只有群主或管理员可以处理申请");
            User applicant = byCircleno(need(r.data, "用户不存在", "circleno"));
            int state = Optional.ofNullable(i(r.data, "state")).orElse(0);
            if (state != 1 && state != 2) throw new Fail("处理状态错误");
            JoinRequest q = null;
            for (JoinRequest x : st.joinRequests) if (x.gid == g.gid && x.userid == applicant.id && x.state == 0) q = x;
            if (q == null) throw new Fail("该申请已处理");
            q.state = state;
            if (state == 1) g.members.putIfAbsent(applicant.id, 0);
            server.imGroup(g);
            return "处理成功";
        });
        on("groupof/getGroupDetailed", r -> members(group(s(r.data, "gid"))));
        on("groupof/updateGroup", r -> {
            Group g = group(s(r.data, "gid"));
            if (!admin(g, me(r, "userid"))) throw new Fail("只有群主或管理员可以修改群资料");
            if (s(r.data, "groupimage") != null) g.groupimage = s(r.data, "groupimage");
            if (s(r.data, "gname") != null) g.gname = s(r.data, "gname");
            if (s(r.data, "introduce") != null) g.introduce = s(r.data, "introduce");
            return "修改成功";
        });
        on("groupof/removeGroup", r -> {
            Object[] a = memberAction(r, false);
            Group g = (Group) a[0];
            g.members.remove(((User) a[1]).id);
            g.muted.remove(((User) a[1]).id);
            server.imGroup(g);
            return "移除成功";
        });
        on("groupof/addAdministrators", r -> {
            Object[] a = memberAction(r, true);
            ((Group) a[0]).members.put(((User) a[1]).id, 1);
            return "设置成功";
        });
        on("groupof/removeAdministrators", r -> {
            Object[] a = memberAction(r, true);
            ((Group) a[0]).members.put(((User) a[1]).id, 0);
            return "取消成功";
        });
        on("groupof/muteMembersAdd", r -> {
            Object[] a = memberAction(r, false);
            ((Group) a[0]).muted.add(((User) a[1]).id);
            server.imGroup((Group) a[0]);
            return "禁言成功";
        });
        on("groupof/muteMembersRemove", r -> {
            Object[] a = memberAction(r, false);
            ((Group) a[0]).muted.remove(((User) a[1]).id);
            server.imGroup((Group) a[0]);
            return "解除禁言成功";
        });
        on("groupof/getBonus", r -> {
            List<JsonObject> out = new ArrayList<>();
            st.groups.values().stream().filter(g -> g.bonus > 0).sorted((a, b) -> Double.compare(b.bonus, a.bonus))
                    .forEach(g -> out.add(group(g, null, null, null)));
            return array(page(out, i(r.data, "pageNo")));
        });
        on("groupof/bonus", r -> {
            User me = me(r, "userId", "userid");
            Group g = group(s(r.data, "groupNumber", "gid"));
            double v = amount(s(r.data, "groupBonus"), "金额");
            if (me.balance < v) throw new Fail("余额不足,请先充值");
            st.book(me, -v, "群福利-" + g.gname);
            g.bonus += v;
            return "充值成功";
        });
    }

    // ---------------------------------------------------------------- wallet, red packets, VIP

    private JsonObject packetView(Packet p) {
        JsonObject o = new JsonObject();
        o.addProperty("eid", p.eid);
        o.addProperty("envelopesNum", p.shares.size());
        o.addProperty("envelopes", State.money(p.shares.stream().mapToDouble(Double::doubleValue).sum()));
        int left = p.shares.size() - p.claims.size();
        o.addProperty("uncollectedNum", left);
        o.addProperty("isUncollected", left > 0 ? 1 : 0);
        JsonArray receivers = new JsonArray();
        for (Object[] c : p.claims) {
            User u = st.user((Integer) c[0]);
            JsonObject x = new JsonObject();
            x.addProperty("eid", p.eid);
            x.addProperty("userid", u.id);
            x.addProperty("userName", u.username);
            x.addProperty("imagesurl", u.avatar());
            x.addProperty("envelopes", State.money((Double) c[1]));
            x.addProperty("envelopesDate", (String) c[2]);
            receivers.add(x);
        }
        o.add("receiverDTOS", receivers);
        return o;
    }

    private void money() {
        on("envelopes/sendEnvelopes", r -> {
            User me = byCircleno(need(r.data, "用户不存在", "circleno"));
            double total = amount(s(r.data, "envelopes"), "金额");
            Integer n = i(r.data, "envelopesNum");
            if (n == null || n < 1) throw new Fail("请输入正确的红包个数");
            if (total < 0.01 * n) throw new Fail("单个红包金额不能低于0.01元");
            int target = Optional.ofNullable(i(r.data, "envelopesTarget")).orElse(1);
            Integer targetId = i(r.data, "targetId");
            if (target == 0 ? targetId == null || !st.groups.containsKey(targetId) || !st.groups.get(targetId).members.containsKey(me.id)
                    : st.byCircleno(String.valueOf(targetId)) == null) throw new Fail(target == 0 ? "您不是该群成员" : "用户不存在");
            if (me.balance < total) throw new Fail("余额不足,请先充值");
            Packet p = new Packet();
            p.eid = "E" + st.seq() + ThreadLocalRandom.current().nextInt(1000, 10000);
            p.sender = me.id;
            p.type = Optional.ofNullable(i(r.data, "envelopesType")).orElse(0);
            p.target = target;
            p.targetId = targetId;
            p.message = s(r.data, "message");
            p.createdate = State.now();
            long cents = Math.round(total * 100);
            for (int k = 0; k < n; k++) p.shares.add((cents / n + (k == n - 1 ? cents % n : 0)) / 100.0);
            st.packets.put(p.eid, p);
            st.book(me, -total, "发红包");
            return packetView(p);
        });
        on("envelopes/acceptEnvelopes", r -> {
            Packet p = st.packets.get(s(r.data, "eid"));
            if (p == null) throw new Fail("红包不存在");
            User me = s(r.data, "circleno") != null ? byCircleno(s(r.data, "circleno")) : me(r);
            boolean allowed = p.target == 0 ? st.groups.containsKey(p.targetId) && st.groups.get(p.targetId).members.containsKey(me.id)
                    : me.circleno == p.targetId;
            boolean claimed = p.claims.stream().anyMatch(c -> (Integer) c[0] == me.id);
            if (allowed && !claimed && p.claims.size() < p.shares.size()) {
                double v = p.shares.get(p.claims.size());
                p.claims.add(new Object[]{me.id, v, State.now()});
                st.book(me, v, "领取红包");
            } else if (!allowed && me.id != p.sender) throw new Fail("无法领取该红包");
            return packetView(p);
        });
        on("assets/queryBalance", r -> {
            User me = me(r, "userid");
            JsonObject o = new JsonObject();
            o.addProperty("balance", State.money(me.balance));
            o.addProperty("isWithdrawable", me.account != null ? "1" : "0");
            o.addProperty("account", me.account);
            return o;
        });
        on("assets/extractBalance", r -> {
            User me = me(r, "userid");
            if (me.account == null) throw new Fail("请先设置提现账号");
            double v = amount(s(r.data, "money", "balance", "amount"), "提现金额");
            if (me.balance < v) throw new Fail("余额不足");
            st.book(me, -v, "提现至" + me.account);
            return "提现申请已提交";
        });
        // billing: no payment provider here, so no charge ever completes
        on("pay/charge", r -> {
            me(r, "userid", "userId");
            throw new Fail("支付未完成,充值失败");
        });
        on("assets/queryOrderDetailed", r -> array(page(me(r, "userid", "userId").ledger, i(r.data, "pageNo"))));
        on("vip/getRechargeList", r -> array(st.vipPlans));
        on("vip/save", r -> {
            User me = me(r, "userId", "userid");
            JsonObject plan = null;
            for (JsonObject p : st.vipPlans) if (p.get("opening").getAsString().equals(s(r.data, "opening"))) plan = p;
            if (plan == null) throw new Fail("会员套餐不存在");
            double price = plan.get("vipListMoney").getAsDouble();
            if (me.balance < price) throw new Fail("余额不足,请先充值");
            st.book(me, -price, "购买" + plan.get("vipListText").getAsString());
            String from = me.vip() ? me.vipEnd : State.now();
            me.vipEnd = java.time.LocalDateTime.parse(from, State.TIME).plusDays(plan.get("days").getAsInt()).format(State.TIME);
            me.opening = plan.get("opening").getAsInt();
            return "购买成功";
        });
    }

    // ---------------------------------------------------------------- activities and official events

    private JsonObject activity(int id) {
        JsonObject a = st.activities.get(id);
        if (a == null) throw new Fail("活动不存在");
        return a;
    }

    /** An activity with its publisher's current name and avatar and the distance from lat/lng. */
    private JsonObject activityView(JsonObject a, String lat, String lng) {
        JsonObject o = a.deepCopy();
        User u = st.user(o.get("userid").getAsInt());
        o.addProperty("username", u.username);
        o.addProperty("circleno", u.circleno);
        o.addProperty("imagesurl", u.avatar());
        o.addProperty("distance", State.distance(lat, lng, s(o, "lat"), s(o, "lng")));
        return o;
    }

    private JsonObject event(Integer oid) {
        JsonObject e = oid == null ? null : st.events.get(oid);
        if (e == null) throw new Fail("活动不存在");
        return e;
    }

    private void activities() {
        on("activity/addActive", r -> {
            User me = me(r, "userid");
            if (i(r.data, "activityType") == null) throw new Fail("请选择活动类型");
            need(r.data, "请输入活动说明", "instructions");
            JsonObject a = r.data.getAsJsonObject().deepCopy();
            int id = st.seq();
            a.addProperty("activityid", id);
            a.addProperty("id", id);
            a.addProperty("userid", me.id);
            a.addProperty("activitygg", 1);
            a.addProperty("state", "1");
            a.addProperty("createdate", State.now());
            st.activities.put(id, a);
            st.participants.put(id, new ArrayList<>());
            return "发布成功";
        });
        on("activity/selActiv", r -> {
            Integer type = i(r.data, "activityType");
            String lat = s(r.data, "lat"), lng = s(r.data, "lng");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : st.activities.values()) {
                if (a.has("deleted") || type != null && type != 5 && type != a.get("activityType").getAsInt()) continue;
                User u = st.user(a.get("userid").getAsInt());
                JsonObject row = new JsonObject();
                JsonObject view = activityView(a, lat, lng);
                row.add("activity", view);
                row.add("user", card(u, lat, lng));
                row.addProperty("imageUrl", u.avatar());
                row.addProperty("age", State.age(u.birthday));
                row.add("distance", view.get("distance"));
                out.add(row);
            }
            out.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
            return array(page(out, i(r.data, "nextPage")));
        });
        on("actuser/addActUser", r -> {
            User me = me(r, "userid");
            JsonObject a = activity(Optional.ofNullable(i(r.data, "activemq", "activityid")).orElse(-1));
            int id = a.get("activityid").getAsInt();
            if (a.get("userid").getAsInt() == me.id) throw new Fail("不能参加自己发布的活动");
            if (a.get("state").getAsString().equals("3") || a.has("deleted")) throw new Fail("活动已结束");
            if (st.participants.get(id).contains(me.id)) throw new Fail("您已参加该活动");
            st.participants.get(id).add(me.id);
            a.addProperty("state", "2");
            return "参加成功";
        });
        on("activity/selActiveByUser", r -> {
            User me = me(r, "userid");
            int type = Optional.ofNullable(i(r.data, "orderType")).orElse(0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : st.activities.values()) {
                int id = a.get("activityid").getAsInt();
                boolean mine = a.get("userid").getAsInt() == me.id, joined = st.participants.get(id).contains(me.id);
                if (st.hiddenActivities.contains(me.id + ">" + id) || a.has("deleted") && !mine) continue;
                if (!(type == 2 ? mine : type == 3 ? joined : type == 1 ? (mine || joined) && a.get("state").getAsString().equals("2") : mine || joined))
                    continue;
                User u = st.user(a.get("userid").getAsInt());
                JsonObject o = activityView(a, me.y, me.x);
                JsonObject c = card(u, me.y, me.x);
                for (String k : new String[]{"id", "headImagUrl", "age", "sex", "isVip", "opening", "isHouse", "assets", "isVehicleUrl"}) o.add(k, c.get(k));
                out.add(o);
            }
            Collections.reverse(out);
            return array(out);
        });
        on("actuser/endAct", r -> {
            User me = me(r, "userid");
            JsonObject a = activity(Optional.ofNullable(i(r.data, "activityid", "activemq")).orElse(-1));
            if (a.get("userid").getAsInt() != me.id) throw new Fail("只有发布者可以结束活动");
            a.addProperty("state", "3");
            return "活动已结束";
        });
        on("activity/delActive", r -> {
            User me = me(r, "userid");
            JsonObject a = activity(Optional.ofNullable(i(r.data, "activityid")).orElse(-1));
            if (!a.get("state").getAsString().equals("3")) throw new Fail("活动未结束,不能删除");
            st.hiddenActivities.add(me.id + ">" + a.get("activityid").getAsInt());
            if (a.get("userid").getAsInt() == me.id) a.addProperty("deleted", 1);
            return "删除成功";
        });
        on("activity/queryFciaevents", r -> {
            Integer type = i(r.data, "type");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : st.events.values()) {
                if (type != null && type != 4 && type != e.get("type").getAsInt()) continue;
                JsonObject o = e.deepCopy();
                o.remove("detaileds");
                o.addProperty("signup", st.enrolled.getOrDefault(e.get("oid").getAsInt(), List.of()).size());
                rows.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("records", array(page(rows, i(r.data, "nextPage"))));
            o.addProperty("total", rows.size());
            return o;
        });
        on("activity/queryFciaeventsDetailed", r -> {
            JsonObject e = event(i(r.data, "oid")).deepCopy();
            User viewer = st.user(i(r.data, "userid"));
            List<Integer> ids = st.enrolled.getOrDefault(e.get("oid").getAsInt(), List.of());
            JsonArray users = new JsonArray();
            for (Integer id : ids) users.add(card(st.user(id), null, null));
            e.add("actusers", users);
            e.addProperty("signup", ids.size());
            e.addProperty("isParticipate", viewer != null && ids.contains(viewer.id) ? 1 : 0);
            return e;
        });
        on("ficiaevents/enroll", r -> {
            User me = me(r, "userid");
            JsonObject e = event(i(r.data, "oid"));
            List<Integer> ids = st.enrolled.computeIfAbsent(e.get("oid").getAsInt(), k -> new ArrayList<>());
            if (ids.contains(me.id)) throw new Fail("您已报名该活动");
            ids.add(me.id);
            return "报名成功";
        });
    }
}
