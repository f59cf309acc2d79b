// Stands in for the port-80 services: the investment portal (www.portal.example/index.php?r=stockapp/...), the quote
// service (hq.sinajs.cn/list=...) and the chart images (image.sinajs.cn/newchart/...), from the stand-in store.
package stubs.portal;

import static stubs.Req.dbl;
import static stubs.Req.find;
import static stubs.Req.lng;
import static stubs.Req.obj;
import static stubs.Req.str;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import stubs.Req;

public class Port80 implements HttpHandler {
    private static final String[] CHARTS = {"min", "daily", "weekly", "monthly"};
    private final Map<String, Object> data;

    public Port80(Map<String, Object> data) {
        this.data = data;
    }

    public void handle(HttpExchange ex) throws IOException {
        try {
            Req q = new Req(ex);
            if (q.path.startsWith("/list=")) {
                String body;
                synchronized (data) {
                    body = quotes(q.path.substring(6));
                }
                q.text(200, body, Charset.forName("GBK"), "application/javascript");
            } else if (q.path.startsWith("/newchart/")) {
                chart(q);
            } else if (q.path.equals("/index.php")) {
                Object reply;
                synchronized (data) {
                    reply = portal(q);
                }
                if (reply == null) {
                    q.text(404, "no such project", StandardCharsets.UTF_8, "text/plain");
                } else {
                    q.json(reply);
                }
            } else {
                q.text(404, "not found", StandardCharsets.UTF_8, "text/plain");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private List<Map<String, Object>> list(String name) {
        return Req.list(data, name);
    }

    /** The stock of a symbol sh6.../sh9... or sz0.../sz2.../sz3..., or null. */
    private Map<String, Object> stock(String symbol) {
        if (!symbol.matches("(sh(60|90)|sz(00|20|30))\\d{4}")) {
            return null;
        }
        return find(list("stocks"), "code", symbol.substring(2));
    }

    /**
     * One line per symbol: 32 fields and a 2-char tail (which the app's parser cuts off), or an empty quote for an
     * unknown symbol. Fields the store does not hold (bid, ask, the five bids and asks) stay empty.
     */
    private String quotes(String symbols) {
        StringBuilder out = new StringBuilder();
        Date now = new Date();
        for (String sym : symbols.split(",")) {
            Map<String, Object> s = stock(sym);
            out.append("var hq_str_").append(sym).append("=\"");
            if (s != null) {
                List<Object> f = new ArrayList<>(List.of(s.get("name"), round(dbl(s.get("open"))), round(dbl(s.get("prev"))),
                        round(dbl(s.get("price"))), round(dbl(s.get("high"))), round(dbl(s.get("low"))), "", "", s.get("volume"),
                        s.get("turnover")));
                while (f.size() < 30) {
                    f.add("");
                }
                // The date and time fields here are always the stub's current clock, while the
                // live quote service reports when the quote was last updated, which can be hours
                // old outside trading time.
                f.add(new SimpleDateFormat("yyyy-MM-dd").format(now));
                f.add(new SimpleDateFormat("HH:mm:ss").format(now));
                f.add("00");
                for (int i = 0; i < f.size(); i++) {
                    out.append(i == 0 ? "" : ",").append(f.get(i));
                }
            }
            out.append("\";\n");
        }
        return out.toString();
    }

    private static String round(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    private void chart(Req q) throws IOException {
        String[] parts = q.path.split("/");
        boolean known = false;
        if (parts.length == 5 && parts[3].equals("n") && parts[4].endsWith(".gif") && List.of(CHARTS).contains(parts[2])) {
            synchronized (data) {
                known = stock(parts[4].substring(0, parts[4].length() - 4)) != null;
            }
        }
        if (known) {
            q.send(200, "image/gif", Req.placeholder(parts[2], "gif", 545, 300));
        } else {
            q.text(404, "no such chart", StandardCharsets.UTF_8, "text/plain");
        }
    }

    /**
     * index.php?r=stockapp/...: project lists, one project, and orders. Orders are recorded unpaid, so a project's raised
     * money (FINANCING) stays the seeded figure.
     */
    private Object portal(Req q) {
        String r = str(q.get("r"));
        if (r.equals("stockapp/getProject")) {
            List<Object> open = new ArrayList<>();
            List<Object> done = new ArrayList<>();
            for (Map<String, Object> p : list("projects")) {
                Map<String, Object> row = obj("OID", str(p.get("OID")), "AMOUNT", str(p.get("AMOUNT")), "FINANCING",
                        str(p.get("FINANCING")), "SHARE", str(p.get("SHARE")), "PROJECTNAME", p.get("PROJECTNAME"));
                (lng(p.get("FINANCING")) >= lng(p.get("AMOUNT")) ? done : open).add(row);
            }
            return obj("nets", open, "complete", done);
        }
        if (r.equals("stockapp/getprojectdetailed")) {
            Map<String, Object> p = find(list("projects"), "OID", q.get("id"));
            if (p == null) {
                return null;
            }
            Map<String, Object> row = obj();
            for (Map.Entry<String, Object> e : p.entrySet()) {
                row.put(e.getKey(), e.getKey().endsWith("TIME") ? e.getValue() : str(e.getValue()));
            }
            return row;
        }
        if (r.equals("stockapp/addorder")) {
            Map<String, Object> p = find(list("projects"), "OID", q.get("projectid"));
            Long money = lng(q.get("money"));
            String id = str(q.get("orderid"));
            if (p == null || money == null || money < 1 || id.isEmpty() || find(list("orders"), "orderid", id) != null) {
                return obj("result", false);
            }
            list("orders").add(obj("orderid", id, "projectid", p.get("OID"), "userid", str(q.get("userid")), "username",
                    URLDecoder.decode(str(q.get("username")), StandardCharsets.UTF_8), "qq", str(q.get("qq")), "money", money, "createtime", System.currentTimeMillis()));
            return obj("result", true);
        }
        return obj("result", false);
    }
}
