// Stands in for the app backend on port 8080: the /stock/m/...*.do calls (form POSTs, JSON in fields) and GETs of the
// images it hands out, working on the stand-in store (stubs.StandIns).
package stubs.backend;

import static stubs.Req.dbl;
import static stubs.Req.filter;
import static stubs.Req.find;
import static stubs.Req.lng;
import static stubs.Req.newest;
import static stubs.Req.nextId;
import static stubs.Req.obj;
import static stubs.Req.page;
import static stubs.Req.str;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import org.json.simple.JSONValue;
import stubs.Req;

public class Backend implements HttpHandler {
    static final String HOST = "http://backend.example:8080";
    private static final Map<String, Object> FAIL = obj("tag", "false");
    private final Map<String, Object> data;
    /** Uploaded images by path (photos, share pictures). */
    private final Map<String, byte[]> files = new HashMap<>();

    public Backend(Map<String, Object> data) {
        this.data = data;
    }

    public void handle(HttpExchange ex) throws IOException {
        try {
            Req q = new Req(ex);
            if (q.path.startsWith("/stock/images/") || q.path.startsWith("/stock/upload/")) {
                image(q);
                return;
            }
            Object reply;
            synchronized (data) {
                reply = q.path.startsWith("/stock/m/") ? call(q.path.substring(9), q) : null;
            }
            if (reply == null) {
                q.text(404, "no such call: " + q.path, StandardCharsets.UTF_8, "text/plain");
            } else if (reply instanceof Integer) {
                q.text((Integer) reply, (Integer) reply == 404 ? "not found" : "bad request", StandardCharsets.UTF_8, "text/plain");
            } else {
                q.json(reply);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private void image(Req q) throws IOException {
        String name = q.path.substring(q.path.lastIndexOf('/') + 1);
        byte[] img;
        boolean named;
        synchronized (data) {
            img = files.get(q.path);
            named = q.path.startsWith("/stock/images/") && names(data, q.path);
        }
        if (img == null && named) {
            img = Req.placeholder(name, name.endsWith(".png") ? "png" : "jpg", 96, 96);
        }
        if (img == null) {
            q.text(404, "no such image", StandardCharsets.UTF_8, "text/plain");
        } else {
            q.send(200, name.endsWith(".png") ? "image/png" : "image/jpeg", img);
        }
    }

    /** Whether a value of the store (at any depth) is this image path. */
    private static boolean names(Object value, String path) {
        if (value instanceof Map) {
            return names(((Map<?, ?>) value).values(), path);
        }
        if (value instanceof Iterable) {
            for (Object v : (Iterable<?>) value) {
                if (names(v, path)) {
                    return true;
                }
            }
            return false;
        }
        return path.equals(value);
    }

    private List<Map<String, Object>> list(String name) {
        return Req.list(data, name);
    }

    private Map<String, Object> user(Object qq) {
        return qq == null ? null : find(list("users"), "qq", qq);
    }

    private static Map<String, Object> tag(boolean ok, Object message) {
        return message == null ? obj("tag", ok ? "true" : "false") : obj("tag", ok ? "true" : "false", "message", message);
    }

    private static String photo(Map<String, Object> u) {
        String p = u == null ? "" : str(u.get("photo"));
        return p.isEmpty() || p.startsWith("http") ? p : HOST + p;
    }

    /** One call; returns the reply (Map/List/JSON text), an HTTP status where the client reads only the status, or null. */
    private Object call(String path, Req q) {
        long now = System.currentTimeMillis();
        Map<String, Object> j;
        Map<String, Object> u;
        Long page = q.num("page", 1L);
        switch (path) {
        // ---- users
        case "mobile/login.do":
            u = user(q.get("userId"));
            if (u == null) {
                return FAIL;
            }
            return List.of(obj("id", str(u.get("id")), "qq", u.get("qq"), "style", str(u.get("style")), "rolecode",
                    u.get("rolecode"), "roleId", u.get("roleId"), "remark", u.get("remark"), "telephone", u.get("telephone"),
                    "userName", u.get("userName"), "password", u.get("password")));
        case "mobile/updatePassword.do": {
            j = q.json("user");
            Map<String, Object> opt = q.json("option");
            if (j == null || opt == null) {
                return FAIL;
            }
            u = find(list("users"), "id", j.get("id"));
            if (u == null) {
                u = user(j.get("qq") != null ? j.get("qq") : j.get("QQ"));
            }
            if (u == null) {
                return FAIL;
            }
            if ("password".equals(opt.get("option"))) {
                if (str(j.get("password")).isEmpty()) {
                    return FAIL;
                }
                u.put("password", str(j.get("password")));
                return tag(true, null);
            }
            Long style = lng(j.get("style"));
            if (!"info".equals(opt.get("option")) || style == null || style < 1 || style > 3) {
                return FAIL;
            }
            u.put("userName", str(j.get("userName")));
            u.put("style", style);
            u.put("telephone", str(j.get("telephone")));
            u.put("remark", str(j.get("remark")));
            Map<String, Object> role = q.json("userRole");
            if (role != null && ("general".equals(role.get("rolecode")) || "master".equals(role.get("rolecode")))) {
                u.put("rolecode", role.get("rolecode"));
            }
            return tag(true, null);
        }
        case "mobiles/queryExpertInfo.do":
            u = user(q.get("qq"));
            if (u == null && q.get("userName") != null && !q.get("userName").isEmpty()) {
                u = find(list("users"), "userName", q.get("userName"));
            }
            return u == null ? List.of() : List.of(expert(u));
        case "mobilecomment/commentSubmit.do":
            j = q.json("comment");
            if (j == null || str(j.get("description")).trim().isEmpty()) {
                return FAIL;
            }
            list("feedback").add(obj("id", nextId(list("feedback"), "id"), "username", str(j.get("username")),
                    "description", str(j.get("description")), "createtime", now));
            return tag(true, null);
        case "mobilecomment/queryAllComment.do": {
            if (page == null || page < 1) {
                return FAIL;
            }
            List<Map<String, Object>> rows = new ArrayList<>(list("feedback"));
            rows.sort(newest("createtime"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> r : page(rows, page, pageSize())) {
                out.add(obj("description", r.get("description"), "username", r.get("username")));
            }
            return out;
        }
        // ---- stock lists
        case "mobilestocks/queryShortList.do":
            return page == null || page < 1 ? FAIL : stocks(r -> is(r, "type", 2) && is(r, "category", 1), "selecttime", page);
        case "mobilestocks/queryMidList.do": {
            Long cat = q.num("category", null);
            return page == null || page < 1 || cat == null ? FAIL
                    : stocks(r -> is(r, "type", 2) && is(r, "category", cat), "selecttime", page);
        }
        case "mobilestocks/queryStockShort.do": {
            Long cat = q.num("category", null);
            Long type = q.num("type", null);
            String order = q.get("order");
            if (page == null || page < 1 || cat == null || type == null || !("selecttime".equals(order) || "recup".equals(order))) {
                return FAIL;
            }
            return stocks(r -> is(r, "type", type) && is(r, "category", cat), order, page);
        }
        case "mobilestocks/queryTimeShortList.do":
        case "mobilestocks/queryTimeMidList.do": {
            boolean mid = path.endsWith("MidList.do");
            Long start = q.num(mid ? "startTime" : "start", null);
            Long end = q.num(mid ? "endTime" : "end", null);
            Long cat = mid ? q.num("category", null) : Long.valueOf(1);
            if (page == null || page < 1 || start == null || end == null || cat == null) {
                return FAIL;
            }
            return stocks(r -> is(r, "type", 2) && is(r, "category", cat) && lng(r.get("selecttime")) >= start
                    && lng(r.get("selecttime")) <= end, "recup", page);
        }
        case "mobilestocks/queryRecommendList.do": {
            String qq = q.get("username");
            Long type = q.num("type", null);
            if (page == null || page < 1 || type == null || qq == null) {
                return FAIL;
            }
            return stocks(r -> qq.equalsIgnoreCase(str(r.get("qq"))) && is(r, "type", type), "selecttime", page);
        }
        case "mobilestocks/querySelfchoiceList.do": {
            String qq = q.get("username");
            if (page == null || page < 1 || qq == null) {
                return FAIL;
            }
            return stocks(r -> qq.equalsIgnoreCase(str(r.get("qq"))) && is(r, "type", 1), "selecttime", page);
        }
        // ---- self-choice and recommendations
        case "mobilestocks/addSelfchoice.do":
            j = q.json("addSelfchoice");
            return tag(j != null && addRec(j.get("username"), j.get("stockcode"), 1, 1, null, now), null);
        case "mobilestock/deleteSelfchoice.do":
        case "mobilestock/deleteRecommend.do": {
            int type = path.endsWith("deleteSelfchoice.do") ? 1 : 2;
            Map<String, Object> r = find(list("recommends"), "id", q.get("id"));
            return tag(r != null && is(r, "type", type) && list("recommends").remove(r), null);
        }
        case "mobilestocks/addRecommend.do": {
            j = q.json("stock");
            Long cat = j == null ? null : lng(j.get("category"));
            Long type = j == null ? null : lng(j.get("type"));
            return tag(cat != null && type != null && addRec(j.get("qq"), j.get("stockcode"), cat, type, j.get("recprice"), now), null);
        }
        // ---- likes, masters, photo
        case "mobilesfour/getExtension.do": {
            int size = filter(list("likes"), r -> is(r, "columns", 1)).size();
            long goal = lng(((Map<?, ?>) data.get("settings")).get("likeGoal"));
            return obj("tag", "true", "size", size, "message", str(Math.max(0, goal - size)));
        }
        case "mobilesfour/addStockExtension.do": {
            j = q.json("stockextension");
            if (j == null || user(j.get("qq")) == null || lng(j.get("columns")) == null) {
                return FAIL;
            }
            long today = today();
            String qq = str(j.get("qq"));
            if (!filter(list("likes"), r -> qq.equalsIgnoreCase(str(r.get("qq"))) && lng(r.get("createtime")) >= today).isEmpty()) {
                return tag(false, "今天已经赞过");
            }
            list("likes").add(obj("qq", qq, "udid", str(j.get("udid")), "columns", lng(j.get("columns")), "createtime", now));
            return tag(true, null);
        }
        case "mobilesfour/getMaster.do": {
            if (user(q.get("qq")) == null) {
                return FAIL;
            }
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> m : masters(q.get("qq"), now)) {
                out.add(obj("style", m.get("style"), "userName", m.get("userName"), "qq", m.get("qq"), "point", lng(m.get("point"))));
            }
            return tag(true, JSONValue.toJSONString(out));
        }
        case "mobilesfour/getMasterStock.do": {
            List<String> qqs = new ArrayList<>();
            for (Map<String, Object> m : masters(q.get("qq"), now)) {
                qqs.add(str(m.get("qq")));
            }
            return stocks(r -> is(r, "type", 2) && qqs.contains(str(r.get("qq"))), "selecttime", 1L, Integer.MAX_VALUE);
        }
        case "mobilesNine/userPurchase.do": {
            j = q.json("userPurchase");
            return obj("message", j == null ? "购买失败：参数错误" : purchase(j, now));
        }
        case "mobilesfour/photo.do":
            u = user(q.get("qq"));
            return photo(u).isEmpty() ? FAIL : tag(true, photo(u));
        case "mobilesfour/addphoto.do":
            u = user(q.get("qq"));
            if (u == null || q.file == null || q.file.length == 0) {
                return "0";
            }
            files.put("/stock/upload/photo_" + u.get("qq") + ".jpg", q.file);
            u.put("photo", "/stock/upload/photo_" + u.get("qq") + ".jpg");
            return "1";
        // ---- show-up shares
        case "shareMobile/addShare.do": {
            u = user(q.get("qq"));
            if (u == null || q.file == null || q.file.length == 0) {
                return 400;
            }
            long id = nextId(list("shares"), "id");
            files.put("/stock/upload/share_" + id + ".jpg", q.file);
            String name = q.get("fullname") == null || q.get("fullname").isEmpty() ? str(u.get("userName")) : q.get("fullname");
            list("shares").add(obj("id", id, "qq", u.get("qq"), "fullname", name, "content", "/stock/upload/share_" + id + ".jpg",
                    "description", str(q.get("title")), "praise", 0L, "createtime", now));
            return tag(true, id);
        }
        case "shareCommentMobile/getShare.do": {
            String id = q.get("shareId");
            if (find(list("shares"), "id", id) == null) {
                return FAIL;
            }
            List<Map<String, Object>> cs = filter(list("shareComments"), c -> str(c.get("shareid")).equals(id));
            cs.sort(newest("createtime").reversed());
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : cs) {
                out.add(obj("content", c.get("content"), "createtime", str(c.get("createtime")), "username", c.get("username")));
            }
            return out;
        }
        case "shareCommentMobile/addShareComment.do": {
            j = q.json("shareComment");
            if (j == null || str(j.get("content")).trim().isEmpty() || find(list("shares"), "id", j.get("shareid")) == null) {
                return FAIL;
            }
            list("shareComments").add(obj("id", nextId(list("shareComments"), "id"), "shareid", lng(j.get("shareid")),
                    "qq", str(j.get("qq")), "username", str(j.get("username")), "content", str(j.get("content")), "createtime", now));
            return tag(true, null);
        }
        // ---- opinion posts and comments
        case "stockPostMobile/addStockPost.do": {
            j = q.json("stockPost");
            Long type = j == null ? null : lng(j.get("TYPE"));
            u = j == null ? null : user(j.get("QQ"));
            if (u == null || type == null || type < 1 || type > 6 || str(j.get("CONTENT")).trim().isEmpty()) {
                return FAIL;
            }
            list("posts").add(obj("id", nextId(list("posts"), "id"), "qq", u.get("qq"), "content", str(j.get("CONTENT")),
                    "type", type, "attentioncount", 0L, "createtime", now));
            return tag(true, null);
        }
        case "stockPostMobile/getStockPost.do": {
            String qq = q.get("qq");
            Long type = q.num("type", null);
            if ((qq == null || qq.isEmpty()) && (type == null || type < 1 || type > 6)) {
                return FAIL;
            }
            List<Map<String, Object>> rows = filter(list("posts"),
                    r -> qq != null && !qq.isEmpty() ? qq.equalsIgnoreCase(str(r.get("qq"))) : is(r, "type", type));
            rows.sort(newest("createtime").thenComparing(newest("id")));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : rows) {
                Map<String, Object> a = user(p.get("qq"));
                Map<String, Object> row = obj("id", str(p.get("id")), "content", p.get("content"), "createtime",
                        str(p.get("createtime")), "commentSize", str(comments(p.get("id")).size()), "attentioncount",
                        str(p.get("attentioncount")), "username", a.get("userName"), "rolecode", a.get("rolecode"), "style", a.get("style"));
                if (!photo(a).isEmpty()) {
                    row.put("photo", photo(a));
                }
                out.add(row);
            }
            return out;
        }
        case "stockPostMobile/delStockPost.do": {
            Map<String, Object> p = find(list("posts"), "id", q.get("id"));
            if (p == null) {
                return FAIL;
            }
            list("posts").remove(p);
            list("postComments").removeAll(comments(p.get("id")));
            return tag(true, null);
        }
        case "stockPostMobile/addAttentioncount.do":
            return bump("posts", q.get("id"), "attentioncount");
        case "stockPostCommentMobile/addStockPostComment.do": {
            j = q.json("stockPostComment");
            Map<String, Object> p = j == null ? null : find(list("posts"), "id", j.get("SUBJECTID"));
            if (p == null || str(j.get("CONTENT")).trim().isEmpty()) {
                return FAIL;
            }
            list("postComments").add(obj("id", nextId(list("postComments"), "id"), "subjectid", p.get("id"), "qq",
                    str(j.get("QQ")), "username", str(j.get("USERNAME")), "content", str(j.get("CONTENT")), "createtime", now));
            return tag(true, null);
        }
        case "stockPostCommentMobile/getStockPostComment.do": {
            Map<String, Object> p = find(list("posts"), "id", q.get("subjectid"));
            if (p == null) {
                return FAIL;
            }
            List<Map<String, Object>> cs = comments(p.get("id"));
            cs.sort(newest("createtime").reversed());
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : cs) {
                out.add(obj("id", str(c.get("id")), "subjectid", str(c.get("subjectid")), "username", c.get("username"),
                        "content", c.get("content"), "createtime", str(c.get("createtime"))));
            }
            return out;
        }
        // ---- coins, tutorials
        case "mobilesNine/addUserExtension.do": {
            j = q.json("userExtension");
            u = j == null ? null : user(j.get("qq"));
            double point = j == null ? Double.NaN : dbl(j.get("point"));
            if (u == null || !(point > 0)) {
                return FAIL;
            }
            u.put("point", dbl(u.get("point")) + point);
            return tag(true, null);
        }
        case "resourcemobile/findResource.do": {
            Long code = q.num("typecode", null);
            if (code == null) {
                return FAIL;
            }
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : filter(list("tutorials"), r -> is(r, "typecode", code))) {
                out.add(obj("id", t.get("id"), "title", t.get("title"), "description", t.get("description"), "typecode", str(t.get("typecode"))));
            }
            return out;
        }
        case "resourcemobile/loadResource.do": {
            Map<String, Object> t = find(list("tutorials"), "id", q.get("id"));
            return t == null ? FAIL : List.of(obj("id", t.get("id"), "html", t.get("html")));
        }
        default:
            return path.startsWith("twentyuser/") ? Twenty.call(path.substring(11), q, list("users")) : null;
        }
    }

    private static boolean is(Map<String, Object> r, String key, long value) {
        Long v = lng(r.get(key));
        return v != null && v == value;
    }

    private long pageSize() {
        return lng(((Map<?, ?>) data.get("settings")).get("pageSize"));
    }

    private static long today() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private Map<String, Object> expert(Map<String, Object> u) {
        Map<String, Object> e = obj("style", u.get("style"), "userName", u.get("userName"), "qq", u.get("qq"), "point",
                u.get("point"), "remark", u.get("remark"), "telephone", u.get("telephone"));
        if (!photo(u).isEmpty()) {
            e.put("photo", photo(u));
        }
        return e;
    }

    private List<Map<String, Object>> comments(Object postId) {
        return filter(list("postComments"), c -> str(c.get("subjectid")).equals(str(postId)));
    }

    private Map<String, Object> bump(String table, String id, String key) {
        Map<String, Object> r = find(list(table), "id", id);
        if (r == null) {
            return FAIL;
        }
        r.put(key, lng(r.get(key)) + 1);
        return tag(true, null);
    }

    /** A stock row (shape S): the price now from the quote, the rise since the recommended price. */
    private Map<String, Object> stockRow(Map<String, Object> r) {
        Map<String, Object> st = find(list("stocks"), "code", r.get("stockcode"));
        double now = st != null ? dbl(st.get("price")) : dbl(r.get("nowprice"));
        double rp = dbl(r.get("recprice"));
        double up = rp > 0 ? (now - rp) / rp * 100 : dbl(r.get("recup"));
        Map<String, Object> u = user(r.get("qq"));
        return obj("id", r.get("id"), "username", u == null ? r.get("qq") : u.get("userName"), "qq", r.get("qq"),
                "nowprice", now, "stockcode", r.get("stockcode"), "stockname", r.get("stockname"),
                "selecttime", r.get("selecttime"), "recup", Math.round(up * 100) / 100.0);
    }

    private List<Map<String, Object>> stocks(Predicate<Map<String, Object>> p, String order, long page) {
        return stocks(p, order, page, pageSize());
    }

    private List<Map<String, Object>> stocks(Predicate<Map<String, Object>> p, String order, long page, long size) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : filter(list("recommends"), p)) {
            rows.add(stockRow(r));
        }
        rows.sort(order.equals("recup") ? Comparator.comparingDouble((Map<String, Object> r) -> dbl(r.get("recup"))).reversed()
                : newest(order));
        return page(rows, page, size);
    }

    /** Adds a recommendation (type 2) or a self-chosen stock (type 1) at the quote's price; refused for a repeat. */
    private boolean addRec(Object qq, Object code, long category, long type, Object recprice, long now) {
        Map<String, Object> u = user(qq);
        Map<String, Object> st = find(list("stocks"), "code", code);
        if (u == null || st == null || category < 1 || category > 3 || type < 1 || type > 2
                || !filter(list("recommends"), r -> str(r.get("qq")).equals(u.get("qq")) && str(r.get("stockcode")).equals(str(code))
                        && is(r, "type", type) && is(r, "category", category)).isEmpty()) {
            return false;
        }
        double rp = dbl(recprice) > 0 ? dbl(recprice) : dbl(st.get("price"));
        list("recommends").add(obj("id", nextId(list("recommends"), "id"), "qq", u.get("qq"), "stockcode", st.get("code"),
                "stockname", st.get("name"), "category", category, "type", type, "recprice", rp, "lastprice", st.get("prev"),
                "nowprice", st.get("price"), "recup", 0.0, "selecttime", now));
        return true;
    }

    /** The masters whose picks the user has paid for and whose subscription still runs. */
    private List<Map<String, Object>> masters(String qq, long now) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : list("subscriptions")) {
            Map<String, Object> m = user(s.get("master"));
            if (m != null && str(s.get("qq")).equalsIgnoreCase(str(qq)) && lng(s.get("until")) > now && !out.contains(m)) {
                out.add(m);
            }
        }
        return out;
    }

    /** Pays a subscription to a master's picks in the buyer's coins; the reply text says what happened. */
    private String purchase(Map<String, Object> j, long now) {
        Map<String, Object> u = user(j.get("qq"));
        Map<String, Object> m = user(j.get("master"));
        double amount = dbl(j.get("amount"));
        Long days = j.containsKey("type") ? lng(j.get("type")) : Long.valueOf(30);
        if (u == null || m == null || !"master".equals(m.get("rolecode")) || !(amount > 0) || days == null || days < 1) {
            return "购买失败：参数错误";
        }
        if (dbl(u.get("point")) < amount) {
            return "购买失败：股神币余额不足，当前余额" + dbl(u.get("point"));
        }
        u.put("point", dbl(u.get("point")) - amount);
        m.put("point", dbl(m.get("point")) + amount);
        long from = now;
        for (Map<String, Object> s : list("subscriptions")) {
            if (str(s.get("qq")).equals(u.get("qq")) && str(s.get("master")).equals(m.get("qq"))) {
                from = Math.max(from, lng(s.get("until")));
            }
        }
        long until = from + days * 86400000L;
        list("subscriptions").add(obj("qq", u.get("qq"), "master", m.get("qq"), "until", until, "amount", amount));
        return "购买成功，有效期至" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(until));
    }
}
