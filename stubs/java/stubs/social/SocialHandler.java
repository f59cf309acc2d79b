// Stands in for the OpenSocial service's endpoints (JSON-RPC /social/rpc, REST /social/rest/...), with 2-legged OAuth.
package stubs.social;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * people.get (@self, @friends), activities.get/create, messages.get/create (collections when no msgCollId) over
 * JSON-RPC and REST, working on stubs/data/social.json in memory. Lists are paged by count/startIndex and entries
 * cut to "fields". Every call must carry a valid HMAC-SHA1 2-legged OAuth signature; "@me"/"@viewer"/"@owner"
 * stand for its xoauth_requestor_id.
 */
@SuppressWarnings("unchecked")
public class SocialHandler implements HttpHandler {

    public static final String DATA = "stubs/data/social.json";

    private final JSONObject data;
    private int nextId = 1000;

    /** Thrown to answer a call with an OpenSocial error (code is an HTTP status). */
    private static class Fault extends Exception {
        final int code;

        Fault(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public SocialHandler() {
        try (Reader in = new InputStreamReader(Files.newInputStream(Paths.get(DATA)), StandardCharsets.UTF_8)) {
            data = (JSONObject) new JSONParser().parse(in);
        } catch (IOException | ParseException e) {
            throw new IllegalStateException("cannot read " + DATA, e);
        }
    }

    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(ex.getHttpContext().getPath().length());
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status = 200;
        Object reply;
        synchronized (this) {
            try {
                Map<String, String> query = query(ex.getRequestURI().getRawQuery());
                Map<String, Object> consumer = verify(ex, query);
                String viewer = query.get("xoauth_requestor_id");
                if (path.equals("/rpc") || path.equals("/rpc/")) {
                    reply = rpc(body, viewer, consumer);
                } else if (path.startsWith("/rest/")) {
                    reply = rest(ex.getRequestMethod(), path.substring(6), query, body, viewer, consumer);
                } else {
                    throw new Fault(404, "no such endpoint: " + path);
                }
            } catch (Fault f) {
                status = f.code;
                reply = error(f);
            }
        }
        byte[] out = JSONValue.toJSONString(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    // ---- transports

    private Object rpc(String body, String viewer, Map<String, Object> consumer) throws Fault {
        Object calls = JSONValue.parse(body);
        if (!(calls instanceof List) && !(calls instanceof Map)) {
            throw new Fault(400, "request body is not a JSON-RPC call");
        }
        JSONArray replies = new JSONArray();
        for (Object c : calls instanceof List ? (List<Object>) calls : List.of(calls)) {
            Map<String, Object> call = (Map<String, Object>) c;
            JSONObject r = new JSONObject();
            r.put("id", call.get("id"));
            try {
                Map<String, Object> params = call.get("params") instanceof Map
                        ? (Map<String, Object>) call.get("params") : new JSONObject();
                r.put("data", call(String.valueOf(call.get("method")), params, viewer, consumer));
            } catch (Fault f) {
                r.put("error", error(f).get("error"));
            }
            replies.add(r);
        }
        return calls instanceof List ? replies : replies.get(0);
    }

    /** {service}/{userId}/{groupId}[/{appId or msgCollId}] with count, startIndex, fields, msgCollId in the query. */
    private Object rest(String method, String path, Map<String, String> query, String body, String viewer,
            Map<String, Object> consumer) throws Fault {
        String[] seg = path.split("/");
        Map<String, Object> params = new JSONObject();
        params.putAll(query);
        if (query.get("fields") != null) {
            params.put("fields", Arrays.asList(query.get("fields").split(",")));
        }
        put(params, "userId", seg, 1);
        put(params, "groupId", seg, 2);
        put(params, seg[0].equals("messages") ? "msgCollId" : "appId", seg, 3);
        String op = method.equals("GET") ? "get" : method.equals("POST") || method.equals("PUT") ? "create" : null;
        if (op == null) {
            throw new Fault(405, "method not allowed: " + method);
        }
        if (op.equals("create")) {
            Object entry = JSONValue.parse(body);
            if (!(entry instanceof Map)) {
                throw new Fault(400, "request body is not a JSON object");
            }
            params.put(seg[0].equals("messages") ? "message" : "activity", entry);
        }
        Map<String, Object> result = call(seg[0] + "." + op, params, viewer, consumer);
        JSONObject reply = new JSONObject();
        if (result.get("list") instanceof List && result.containsKey("totalResults")) {
            reply.putAll(result);
            reply.put("entry", reply.remove("list"));
        } else {
            reply.put("entry", result);
        }
        return reply;
    }

    private static void put(Map<String, Object> params, String name, String[] seg, int i) {
        if (seg.length > i && seg[i].length() > 0) {
            params.put(name, seg[i]);
        }
    }

    private static JSONObject error(Fault f) {
        JSONObject e = new JSONObject();
        e.put("code", f.code);
        e.put("message", f.getMessage());
        JSONObject r = new JSONObject();
        r.put("error", e);
        return r;
    }

    // ---- services

    private Map<String, Object> call(String method, Map<String, Object> p, String viewer, Map<String, Object> consumer)
            throws Fault {
        String user = user(p.get("userId"), viewer);
        String group = p.get("groupId") == null ? "@self" : String.valueOf(p.get("groupId"));
        switch (method) {
        case "people.get":
            if (group.equals("@self")) {
                return person(person(user), viewer, p);
            }
            List<Map<String, Object>> friends = new ArrayList<Map<String, Object>>();
            for (String id : friends(user, group)) {
                friends.add(person(person(id), viewer, null));
            }
            return page(friends, p);
        case "activities.get": {
            List<String> owners = group.equals("@self") ? List.of(user) : friends(user, group);
            String app = app(p.get("appId"), consumer);
            List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> a : list("activities")) {
                if (owners.contains(a.get("userId")) && (app == null || app.equals(a.get("appId")))) {
                    found.add(a);
                }
            }
            found.sort(Comparator.comparing((Map<String, Object> a) -> String.valueOf(a.get("postedTime"))).reversed());
            return page(found, p);
        }
        case "activities.create": {
            mine(user, viewer);
            Map<String, Object> given = map(p.get("activity"), "activity");
            if (given.get("title") == null && given.get("body") == null) {
                throw new Fault(400, "an activity needs a title or a body");
            }
            JSONObject a = new JSONObject();
            a.putAll(given);
            a.put("id", "a" + nextId++);
            a.put("userId", user);
            a.put("appId", app(p.get("appId") == null ? "@app" : p.get("appId"), consumer));
            a.put("postedTime", now());
            list("activities").add(a);
            return a;
        }
        case "messages.get": {
            mine(user, viewer);
            Object coll = p.get("msgCollId");
            if (coll == null) {
                List<Map<String, Object>> colls = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> c : collections(user)) {
                    colls.add(counted(c));
                }
                return page(colls, p);
            }
            collection(user, String.valueOf(coll));
            List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> m : list("messages")) {
                if (user.equals(m.get("userId")) && coll.equals(m.get("messageCollectionId"))) {
                    found.add(m);
                }
            }
            found.sort(Comparator.comparing((Map<String, Object> m) -> String.valueOf(m.get("timeSent"))).reversed());
            return page(found, p);
        }
        case "messages.create": {
            mine(user, viewer);
            Map<String, Object> given = map(p.get("message"), "message");
            if (p.get("msgCollId") == null) {
                if (given.get("title") == null) {
                    throw new Fault(400, "a message collection needs a title");
                }
                JSONObject c = new JSONObject();
                c.put("id", "c" + nextId++);
                c.put("userId", user);
                c.put("title", given.get("title"));
                c.put("updated", now());
                list("messageCollections").add(c);
                return counted(c);
            }
            return send(user, String.valueOf(p.get("msgCollId")), given);
        }
        default:
            throw new Fault(501, "method not implemented: " + method);
        }
    }

    /** Files the sender's copy in its collection and a copy in each recipient's inbox. */
    private Map<String, Object> send(String user, String coll, Map<String, Object> given) throws Fault {
        collection(user, coll);
        if (!(given.get("recipients") instanceof List) || ((List<Object>) given.get("recipients")).isEmpty()) {
            throw new Fault(400, "a message needs a list of recipients");
        }
        List<Object> recipients = (List<Object>) given.get("recipients");
        for (Object r : recipients) {
            person(String.valueOf(r));
        }
        String id = "m" + nextId++;
        String time = now();
        JSONObject mine = null;
        List<String> owners = new ArrayList<String>(List.of(user));
        for (Object r : recipients) {
            owners.add(String.valueOf(r));
        }
        for (int i = 0; i < owners.size(); i++) {
            JSONObject m = new JSONObject();
            m.putAll(given);
            m.put("messageId", id);
            m.put("userId", owners.get(i));
            m.put("messageCollectionId", i == 0 ? coll : "@inbox");
            m.put("senderId", user);
            m.put("timeSent", time);
            m.put("unread", i == 0 ? 0 : 1);
            list("messages").add(m);
            mine = i == 0 ? m : mine;
        }
        return mine;
    }

    // ---- store

    private List<Map<String, Object>> list(String name) {
        return (List<Map<String, Object>>) data.get(name);
    }

    private Map<String, Object> person(String id) throws Fault {
        for (Map<String, Object> p : list("people")) {
            if (id.equals(p.get("id"))) {
                return p;
            }
        }
        throw new Fault(404, "no such person: " + id);
    }

    /** A copy of the person with isViewer/isOwner ("1" or "0"), cut to the fields when params are given. */
    private Map<String, Object> person(Map<String, Object> p, String viewer, Map<String, Object> params) {
        JSONObject copy = new JSONObject();
        copy.putAll(p);
        copy.put("isViewer", p.get("id").equals(viewer) ? "1" : "0");
        // isOwner uses the same test as isViewer, and user() maps "@owner" to the requestor as
        // well, so this stub treats the owner and the viewer as one person. OpenSocial lets them
        // be different people.
        copy.put("isOwner", p.get("id").equals(viewer) ? "1" : "0");
        return params == null ? copy : cut(copy, params.get("fields"));
    }

    private List<String> friends(String user, String group) throws Fault {
        if (!group.equals("@friends")) {
            throw new Fault(400, "unsupported groupId: " + group);
        }
        person(user);
        List<String> ids = new ArrayList<String>();
        for (Map<String, Object> p : list("people")) {
            for (Object f : (List<Object>) data.get("friendships")) {
                List<Object> pair = (List<Object>) f;
                if (pair.contains(user) && pair.contains(p.get("id")) && !user.equals(p.get("id"))) {
                    ids.add(String.valueOf(p.get("id")));
                }
            }
        }
        return ids;
    }

    private List<Map<String, Object>> collections(String user) {
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> c : list("messageCollections")) {
            if (user.equals(c.get("userId"))) {
                found.add(c);
            }
        }
        return found;
    }

    private Map<String, Object> collection(String user, String id) throws Fault {
        for (Map<String, Object> c : collections(user)) {
            if (id.equals(c.get("id"))) {
                return c;
            }
        }
        throw new Fault(404, "no such message collection: " + id);
    }

    /** A copy of the collection with its total and unread message counts. */
    private Map<String, Object> counted(Map<String, Object> c) {
        int total = 0;
        int unread = 0;
        for (Map<String, Object> m : list("messages")) {
            if (c.get("userId").equals(m.get("userId")) && c.get("id").equals(m.get("messageCollectionId"))) {
                total++;
                unread += "1".equals(String.valueOf(m.get("unread"))) ? 1 : 0;
            }
        }
        JSONObject copy = new JSONObject();
        copy.putAll(c);
        copy.put("total", total);
        copy.put("unread", unread);
        return copy;
    }

    // ---- parameters

    private static String user(Object userId, String viewer) throws Fault {
        String id = userId == null ? "@me" : String.valueOf(userId);
        if (id.equals("@me") || id.equals("@viewer") || id.equals("@owner")) {
            if (viewer == null || viewer.isEmpty()) {
                throw new Fault(401, id + " needs xoauth_requestor_id");
            }
            return viewer;
        }
        return id;
    }

    private static void mine(String user, String viewer) throws Fault {
        if (!user.equals(viewer)) {
            throw new Fault(403, "only the requestor's own data may be read or written here");
        }
    }

    private static String app(Object appId, Map<String, Object> consumer) {
        return appId == null ? null : appId.equals("@app") ? String.valueOf(consumer.get("appId")) : String.valueOf(appId);
    }

    private static Map<String, Object> map(Object value, String name) throws Fault {
        if (!(value instanceof Map)) {
            throw new Fault(400, "missing parameter: " + name);
        }
        return (Map<String, Object>) value;
    }

    /** {startIndex, itemsPerPage, totalResults, list} of the items from startIndex, at most count, cut to fields. */
    private static JSONObject page(List<Map<String, Object>> items, Map<String, Object> p) throws Fault {
        int start = number(p.get("startIndex"), 0);
        int count = number(p.get("count"), 20);
        JSONArray list = new JSONArray();
        for (int i = start; i < items.size() && i < start + count; i++) {
            list.add(cut(items.get(i), p.get("fields")));
        }
        JSONObject page = new JSONObject();
        page.put("startIndex", start);
        page.put("itemsPerPage", count);
        page.put("totalResults", items.size());
        page.put("list", list);
        return page;
    }

    private static int number(Object value, int dflt) throws Fault {
        try {
            int n = value == null ? dflt : Integer.parseInt(String.valueOf(value));
            if (n < 0) {
                throw new NumberFormatException();
            }
            return n;
        } catch (NumberFormatException e) {
            throw new Fault(400, "not a count or index: " + value);
        }
    }

    /** The entry with only the asked fields (and id and displayName, always returned); all for no fields or "@all". */
    private static Map<String, Object> cut(Map<String, Object> entry, Object fields) {
        List<Object> names = fields instanceof List ? (List<Object>) fields : List.of("@all");
        if (names.contains("@all")) {
            return entry;
        }
        Map<String, Object> cut = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, Object> e : entry.entrySet()) {
            if (names.contains(e.getKey()) || e.getKey().equals("id") || e.getKey().equals("displayName")) {
                cut.put(e.getKey(), e.getValue());
            }
        }
        return cut;
    }

    private static String now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    // ---- 2-legged OAuth 1.0 (HMAC-SHA1, empty token secret)

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<String, String>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (pair.length() > 0) {
                q.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return q;
    }

    /** The consumer whose key signed the call; refuses a call that is unsigned or signed wrongly. */
    private Map<String, Object> verify(HttpExchange ex, Map<String, String> q) throws Fault {
        Map<String, Object> consumer = null;
        for (Map<String, Object> c : list("consumers")) {
            consumer = c.get("key").equals(q.get("oauth_consumer_key")) ? c : consumer;
        }
        if (consumer == null || q.get("oauth_signature") == null) {
            throw new Fault(401, "unknown consumer key or unsigned request");
        }
        if (!"HMAC-SHA1".equals(q.get("oauth_signature_method"))) {
            throw new Fault(401, "unsupported signature method: " + q.get("oauth_signature_method"));
        }
        // Only the query string goes into the signed text here, unlike OAuth 1.0, which also signs
        // parameters from the Authorization header and from a form-encoded body. Neither is read
        // by this stub.
        List<String> pairs = new ArrayList<String>();
        for (Map.Entry<String, String> e : q.entrySet()) {
            if (!e.getKey().equals("oauth_signature")) {
                pairs.add(encode(e.getKey()) + "=" + encode(e.getValue()));
            }
        }
        pairs.sort(Comparator.comparing((String p) -> p.substring(0, p.indexOf('=')))
                .thenComparing(p -> p.substring(p.indexOf('=') + 1)));
        String host = ex.getRequestHeaders().getFirst("Host").toLowerCase().replaceFirst(":80$", "");
        // The scheme is always http in this stub. OAuth 1.0 takes the request's own scheme into
        // the base string.
        String text = ex.getRequestMethod().toUpperCase() + "&" + encode("http://" + host + ex.getRequestURI().getRawPath())
                + "&" + encode(String.join("&", pairs));
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec((encode(String.valueOf(consumer.get("secret"))) + "&")
                    .getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] expected = mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
            if (!MessageDigest.isEqual(expected, Base64.getDecoder().decode(q.get("oauth_signature")))) {
                throw new Fault(401, "invalid OAuth signature");
            }
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new Fault(401, "invalid OAuth signature");
        }
        // The stub never checks oauth_timestamp or oauth_nonce, so the same signed call can be
        // repeated. OAuth 1.0 has the server refuse a nonce and timestamp pair it has already
        // seen.
        return consumer;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }
}
