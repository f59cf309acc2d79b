// Stands in for the backend's twentyuser/*.do user calls (port 8080), in the shapes bean.Investor, bean.InvestorList
// and entity.User parse; bad input gets HTTP 400 and an unknown user 404, which the client reads as a failure.
package stubs.backend;

import static stubs.Req.filter;
import static stubs.Req.find;
import static stubs.Req.lng;
import static stubs.Req.obj;
import static stubs.Req.page;
import static stubs.Req.str;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import stubs.Req;

final class Twenty {
    private static int recommended;

    private Twenty() {
    }

    static Object call(String path, Req q, List<Map<String, Object>> users) {
        switch (path) {
        case "getRecommendUser.do": {
            List<Map<String, Object>> rows = byInterest(filter(users, u -> "master".equals(u.get("rolecode"))));
            // each call recommends the next master in turn, so a swipe brings another one
            return rows.isEmpty() ? Integer.valueOf(404) : investor(rows.get(recommended++ % rows.size()));
        }
        case "getSixUser.do":
            return investors(page(byInterest(users), 1, 6));
        case "getLastUser.do":
        case "searchUserName.do": {
            Long num = q.num("pageNum", 1L);
            Long size = q.num("pageSize", 15L);
            String name = q.get("userName");
            if (num == null || num < 1 || size == null || size < 1 || (path.startsWith("search") && name == null)) {
                return 400;
            }
            List<Map<String, Object>> rows = filter(users, u -> name == null || path.startsWith("getLast")
                    || str(u.get("userName")).toLowerCase().contains(name.toLowerCase()));
            rows.sort(Comparator.comparingLong((Map<String, Object> u) -> lng(u.get("createtime"))).reversed());
            return obj("pageNumber", num, "totalPage", (rows.size() + size - 1) / size, "list", investors(page(rows, num, size)));
        }
        case "getUserDetailed.do":
        case "getUserIndividual.do": {
            Map<String, Object> u = find(users, "qq", q.get("uid"));
            if (u == null) {
                return 404;
            }
            return path.equals("getUserDetailed.do") ? investor(u) : obj("uid", u.get("qq"), "username", u.get("userName"),
                    "avatar", str(u.get("photo")), "remark", u.get("remark"), "telephone", u.get("telephone"), "style",
                    u.get("style"), "capacity", u.get("capacity"), "rolecode", u.get("rolecode"), "view", u.get("view"),
                    "interested", u.get("interested"));
        }
        case "operating.do": {
            Map<String, Object> u = find(users, "qq", q.get("uid"));
            Map<String, Object> by = find(users, "qq", q.get("operateUid"));
            if (u == null || by == null) {
                return obj("code", "1", "message", "no such user");
            }
            if (!"1".equals(q.get("operateType"))) {
                return obj("code", "2", "message", "unknown operation");
            }
            u.put("view", lng(u.get("view")) + 1);
            return obj("code", "0", "message", "ok");
        }
        default:
            return null;
        }
    }

    private static List<Map<String, Object>> byInterest(List<Map<String, Object>> rows) {
        rows = new ArrayList<>(rows);
        rows.sort(Comparator.comparingLong((Map<String, Object> u) -> lng(u.get("interested"))).reversed());
        return rows;
    }

    private static List<Object> investors(List<Map<String, Object>> rows) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> u : rows) {
            out.add(investor(u));
        }
        return out;
    }

    /** One user in the keys bean.Investor reads. */
    private static Map<String, Object> investor(Map<String, Object> u) {
        return obj("uid", u.get("qq"), "username", u.get("userName"), "avatar", str(u.get("photo")), "message", u.get("remark"),
                "mobile", u.get("telephone"), "capacity", u.get("capacity"), "style", u.get("style"), "rolecode",
                u.get("rolecode"));
    }
}
