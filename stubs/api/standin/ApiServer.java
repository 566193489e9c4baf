/*
 * Stands in for the app's REST API server, which can't be had here. It answers every path of
 * RestAPI/ApiInterface under /api/ on localhost, from an in-memory state seeded from seed.json
 * beside this file, and computes each reply from that state and the request.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * The stand-in API. Every table is a list of string maps as read from the seed; rows owned by a
 * member carry its profile id under "pid". Replies use the JSON keys the app's ResponseModels read.
 */
public final class ApiServer {

    /** Income paid per matched pair, and the most pairs paid per closing. */
    private static final int PAIR_INCOME = 200, PAIR_CAP = 5;
    /** A date as the app's pickers write it: yyyy-M-d, not zero-padded. */
    private static final DateTimeFormatter PICKED = DateTimeFormatter.ofPattern("yyyy-M-d");
    /** Member keys; those a seed member lacks are "". */
    private static final String[] KEYS = {"profile_id", "user_id", "password", "pin_Password", "name",
            "mobile_no", "e_email", "sponsor", "upliner", "leg", "joining_Date", "STATE_ID", "city_ID",
            "gender", "dob", "address", "pincode", "parent_Name", "or_m_n_name", "or_m_n_age",
            "or_m_n_relation", "BANKID", "branch", "acNo", "ifsc", "pancard", "adhar", "BANK_OWNER_NAME",
            "user_image"};
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static HttpServer server;
    private static Map<String, List<Map<String, String>>> db;

    private ApiServer() {
    }

    /** Starts the server on localhost:port with a small thread pool; later calls do nothing. */
    public static synchronized void start(int port) {
        if (server != null) {
            return;
        }
        reset();
        try {
            server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/api/", ApiServer::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
    }

    /**
     * Reloads the state from stubs/api/standin/seed.json (relative to the working directory).
     * Log in with user id SSE10001 and password pass1234 (profile_id "1"): the root of the seeded
     * tree, with 20 members below it, 18 of them sponsored by it, and more than 15 rows in every
     * report. Seed members without a password get pass1234 (pin 1234).
     */
    public static synchronized void reset() {
        try (Reader r = Files.newBufferedReader(Paths.get("stubs/api/standin/seed.json"), UTF_8)) {
            db = GSON.fromJson(r, new TypeToken<Map<String, List<Map<String, String>>>>() { }.getType());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (Map<String, String> m : db.get("members")) {
            m.putIfAbsent("password", "pass1234");
            m.putIfAbsent("pin_Password", "1234");
            for (String k : KEYS) {
                m.putIfAbsent(k, "");
            }
        }
    }

    /** Reads the form (and query) fields, answers under the class lock, and writes JSON. */
    private static void handle(HttpExchange ex) throws IOException {
        String q = new String(ex.getRequestBody().readAllBytes(), UTF_8) + "&" + ex.getRequestURI().getRawQuery();
        Map<String, String> f = new HashMap<>();
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                f.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
        }
        Object reply;
        int status = 200;
        synchronized (ApiServer.class) {
            try {
                reply = route(ex.getRequestURI().getPath().substring("/api/".length()), f);
            } catch (RuntimeException e) {
                reply = fail(e.toString());
                status = 500;
            }
        }
        if (reply == null) {
            reply = fail("Unknown path");
            status = 404;
        }
        byte[] b = GSON.toJson(reply).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    /** Answers one path; null for an unknown one. */
    private static Object route(String path, Map<String, String> f) {
        Map<String, String> me = find("members", "profile_id", f.get("profile_id"));
        switch (path) {
            case "login": {
                Map<String, String> m = find("members", "user_id", f.get("txtlogin"));
                if (m == null || !m.get("password").equals(f.get("txtpwd"))) {
                    return fail("Invalid User Id or Password");
                }
                return obj("error", false, "msg", "Login successful",
                        "data", pick(m, "profile_id", "user_id", "name", "e_email", "mobile_no"));
            }
            case "resetpassword": {
                Map<String, String> m = find("members", "user_id", f.get("txtuserid"));
                return m == null ? fail("Invalid User Id") : ok("Password sent to your registered mobile " + m.get("mobile_no"));
            }
            case "get_intro_name": {
                Map<String, String> m = find("members", "user_id", f.get("userid"));
                return obj("error", m == null, "msg", m == null ? "Invalid User Id" : "", "intro_name", m == null ? "" : m.get("name"));
            }
            case "register_candidate":
                return register(f);
            case "dashboard":
                return dashboard(me);
            case "update":
            case "update_bank_details":
            case "update_password":
            case "update_tr_password":
                return me == null ? fail("Invalid profile") : update(path, me, f);
            case "insert_fund_requset":
                if (me == null || !f.getOrDefault("txtamount", "").matches("\\d+(\\.\\d+)?")) {
                    return fail("Please enter a valid amount");
                }
                add("funds", "pid", me.get("profile_id"), "date", LocalDate.now().toString(), "amount", f.get("txtamount"),
                        "trid", f.getOrDefault("txttrid", ""), "receipt", "recipt_" + me.get("profile_id") + "_" + System.currentTimeMillis() + ".jpg",
                        "status", "Pending");
                return ok("Fund request submitted");
            case "insert_ticket": {
                Map<String, String> m = find("members", "profile_id", f.get("txtuserid"));
                if (m == null) {
                    return fail("Invalid profile");
                }
                add("tickets", "pid", m.get("profile_id"), "title", f.getOrDefault("txttitle", ""), "message", f.getOrDefault("txtmsg", ""),
                        "date", LocalDate.now().toString(), "status", "Open");
                return ok("Query submitted");
            }
            case "insert_member_topup": {
                Map<String, String> m = find("members", "user_id", f.get("txtuserid"));
                Map<String, String> p = find("packages", "m_pack_id", f.get("ddpackid"));
                if (m == null || p == null || me == null) {
                    return fail(m == null ? "Invalid User Id" : p == null ? "Please select a valid package" : "Invalid profile");
                }
                add("topups", "pid", m.get("profile_id"), "by", me.get("profile_id"), "pack", p.get("m_pack_id"), "date", LocalDate.now().toString());
                return ok("Topup of " + p.get("m_pack_name") + " (" + p.get("fee") + ") done for " + m.get("user_id"));
            }
            case "state":
            case "bank":
                return data(list(db.get(path.equals("state") ? "states" : "banks"), r -> pick(r, "id", "name")));
            case "city":
                return data(list(rows("cities", "state", f.get("ddstate")), r -> pick(r, "id", "name")));
            case "view_member_topup":
                return data(list(db.get("packages"), r -> pick(r, "m_pack_id", "m_pack_name")));
            case "close_date":
                return data(db.get("closing"));
            default:
                return me == null ? (path.startsWith("view_") || path.equals("payout_release") ? data(List.of()) : null) : report(path, me, f);
        }
    }

    /** Creates a member under the introducer, at the outermost free spot of the chosen leg. */
    private static Object register(Map<String, String> f) {
        Map<String, String> sp = find("members", "user_id", f.get("txtintroducer_id"));
        if (sp == null) {
            return fail("Invalid Introducer Id");
        }
        String leg = "R".equalsIgnoreCase(f.get("txtjoin_leg")) ? "R" : "L";
        String up = sp.get("profile_id");
        for (Map<String, String> c; (c = child(up, leg)) != null; ) {
            up = c.get("profile_id");
        }
        int pid = 0, uid = 0;
        for (Map<String, String> m : db.get("members")) {
            pid = Math.max(pid, Integer.parseInt(m.get("profile_id")));
            uid = Math.max(uid, Integer.parseInt(m.get("user_id").replaceAll("\\D", "")));
        }
        String userId = "SSE" + (uid + 1), pwd = String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000));
        Map<String, String> m = add("members", "profile_id", "" + (pid + 1), "user_id", userId, "password", pwd, "pin_Password", pwd,
                "sponsor", sp.get("profile_id"), "upliner", up, "leg", leg, "joining_Date", LocalDate.now().toString());
        put(m, f, "name", "txtassociate_name", "e_email", "txtemail", "mobile_no", "txtmobile", "STATE_ID", "ddstate",
                "city_ID", "ddcity", "or_m_n_name", "txtnoname", "or_m_n_relation", "txtrelation");
        for (String k : KEYS) {
            m.putIfAbsent(k, "");
        }
        return obj("error", false, "msg", "Registration successful",
                "info", "Registration successful<br>User Id: <b>" + userId + "</b><br>Password: <b>" + pwd + "</b>");
    }

    /** The member's data, team and wallet figures, news, popups and welcome letter. */
    private static Object dashboard(Map<String, String> me) {
        if (me == null) {
            return obj("scooty_acheiver", "", "news", List.of(), "popup", List.of(), "html", "");
        }
        String pid = me.get("profile_id");
        Map<String, String> sp = find("members", "profile_id", me.get("sponsor"));
        Map<String, String> up = find("members", "profile_id", me.get("upliner"));
        Map<String, String> top = latest(me), pack = pack(top);
        Map<String, Object> d = new LinkedHashMap<>(me);
        d.keySet().removeAll(List.of("sponsor", "upliner", "leg", "password", "pin_Password"));
        d.putAll(obj("intro_Userid", get(sp, "user_id"), "intro_Name", get(sp, "name"), "USER_POSITION_DESC", side(me.get("leg")),
                "upliner_Userid", get(up, "user_id"), "bankname", get(find("banks", "id", me.get("BANKID")), "name"),
                "state", get(find("states", "id", me.get("STATE_ID")), "name"), "city", get(find("cities", "id", me.get("city_ID")), "name"),
                "TOPDATE", get(top, "date"), "topup_amt", get(pack, "fee"), "PACKAGE_ID", get(pack, "m_pack_id")));
        List<Map<String, String>> left = team(pid, "L"), right = team(pid, "R");
        List<Map<String, Object>> ledger = ledger(me);
        BigDecimal funds = sum(rows("funds", "pid", pid).stream().filter(r -> r.get("status").equals("Approved")).map(r -> r.get("amount")));
        Map<String, Object> user = obj("tot_left", "" + left.size(), "tot_right", "" + right.size(),
                "tot_d_left", "" + rows("members", "sponsor", pid).size(),
                "tot_left_t", "" + left.stream().filter(ApiServer::active).count(), "levelid", "" + right.stream().filter(ApiServer::active).count(),
                "dirinc", sum(rows("level", "pid", pid).stream().map(r -> r.get("income"))).toPlainString(),
                "main_wallet", sum(ledger.stream().map(r -> r.get("credit"))).subtract(sum(ledger.stream().map(r -> r.get("debit")))).toPlainString(),
                "topup_wallet", funds.subtract(sum(rows("topups", "by", pid).stream().map(t -> pack(t).get("fee")))).toPlainString(),
                "matching", sum(matching(me).stream().map(r -> r.get("income"))).toPlainString());
        String scooty = "";
        for (Map<String, Object> b : bonanza(me)) {
            scooty = b.get("tr41_status").equals("Achieved") ? (String) b.get("tr42_reward") : scooty;
        }
        String html = "<html><body><h2>Welcome Letter</h2><p>Dear <b>" + esc(me.get("name")) + "</b>,</p>"
                + "<p>Welcome to our network. Your User Id is <b>" + me.get("user_id") + "</b>, joined on " + me.get("joining_Date")
                + (sp == null ? "" : ", sponsored by " + esc(sp.get("name")) + " (" + sp.get("user_id") + ")") + ".</p><p>Address: " + esc(me.get("address"))
                + ", " + d.get("city") + ", " + d.get("state") + " " + esc(me.get("pincode")) + "<br>Mobile: " + esc(me.get("mobile_no"))
                + "<br>Email: " + esc(me.get("e_email")) + "</p><p>Package: " + get(pack, "m_pack_name") + " (" + get(pack, "fee")
                + "), activated on " + get(top, "date") + ".</p></body></html>";
        return obj("data", d, "user", user, "scooty_acheiver", scooty, "news", db.get("news"),
                "popup", list(rows("popups", "pid", pid), r -> pick(r, "tr01_title", "tr01_desc", "tr01_image", "tr01_timestamp")),
                "html", html);
    }

    /** Changes the member's profile, bank details, password or pin. */
    private static Object update(String path, Map<String, String> me, Map<String, String> f) {
        if (path.equals("update")) {
            String pic = f.getOrDefault("txtpic", "");
            put(me, f, "parent_Name", "txtparent", "dob", "txtdob", "e_email", "txtemail", "STATE_ID", "ddstate", "city_ID", "ddcity",
                    "pincode", "txtpincode", "address", "txtaddress", "or_m_n_name", "txtnoname", "or_m_n_age", "txtage",
                    "or_m_n_relation", "txtrelation");
            me.put("gender", "2".equals(f.get("rbgender")) ? "F" : "M");
            me.put("user_image", pic.isEmpty() ? f.getOrDefault("old_profile_img", "")
                    : "user_" + me.get("profile_id") + "_" + System.currentTimeMillis() + ".jpg");
            return ok("Profile updated successfully");
        }
        if (path.equals("update_bank_details")) {
            put(me, f, "pancard", "txtpancard", "adhar", "txtadhar", "BANKID", "txtbank", "branch", "txtbranch",
                    "BANK_OWNER_NAME", "txtholdername", "ifsc", "txtifsc", "acNo", "txtacc");
            return ok("Bank details updated successfully");
        }
        String key = path.equals("update_password") ? "password" : "pin_Password";
        if (!me.get(key).equals(f.get("txtold_pass"))) {
            return fail("Old password does not match");
        }
        if (f.getOrDefault("txtnew_pass", "").isEmpty() || !f.get("txtnew_pass").equals(f.get("txtconfirm_pass"))) {
            return fail("New and confirm password do not match");
        }
        me.put(key, f.get("txtnew_pass"));
        return ok("Password changed successfully");
    }

    /** The member's report for a view_ path (or payout_release), narrowed by start and end. */
    private static Object report(String path, Map<String, String> me, Map<String, String> f) {
        String pid = me.get("profile_id");
        List<Map<String, Object>> out;
        String date = "date";
        switch (path) {
            case "view_direct_referal":
                date = "doj";
                out = list(rows("members", "sponsor", pid), m -> obj("userid", m.get("user_id"), "name", m.get("name"),
                        "mobile", m.get("mobile_no"), "doj", m.get("joining_Date"), "position", side(pid, m), "topdate", get(latest(m), "date"),
                        "topamount", get(pack(latest(m)), "fee")));
                break;
            case "view_direct_downline":
                date = "doj";
                out = list(team(pid, null), m -> {
                    Map<String, String> s = find("members", "profile_id", m.get("sponsor"));
                    return obj("name", m.get("name"), "userid", m.get("user_id"), "doj", m.get("joining_Date"),
                            "topdate", get(latest(m), "date"), "sponsorname", get(s, "name"), "sponsorid", get(s, "user_id"));
                });
                break;
            case "view_level_income":
                out = list(rows("level", "pid", pid), r -> {
                    Map<String, String> m = find("members", "profile_id", r.get("from"));
                    return obj("date", r.get("date"), "userid", m.get("user_id"), "name", m.get("name"), "income", r.get("income"), "desc", r.get("desc"));
                });
                break;
            case "view_ledger_report":
                out = ledger(me);
                break;
            case "payout_release":
                out = list(rows("payout", "pid", pid), r -> obj("name", me.get("name"), "userid", me.get("user_id"), "amount", r.get("amount"),
                        "desc", r.get("desc"), "date", r.get("date"), "status", r.get("status")));
                break;
            case "view_payout_report/1":
                out = matching(me);
                String dd = f.getOrDefault("dddate", "");
                out.removeIf(r -> !dd.isEmpty() && !dd.equals(r.get("date")));
                break;
            case "view_bonanza_acheiver":
                date = "tr42_timestamp";
                out = bonanza(me);
                break;
            case "view_fund_request":
                date = "m_top_reqdate";
                out = list(rows("funds", "pid", pid), r -> obj("m_top_reqdate", r.get("date"), "tr09_req_amount", r.get("amount"),
                        "tr09_req_recipt", r.get("receipt"), "tr09_req_trid", r.get("trid"), "m_top_status_desc", r.get("status")));
                break;
            case "view_query_form":
                out = list(rows("tickets", "pid", pid), r -> pick(r, "title", "message", "date", "status"));
                break;
            case "view_topup_report":
            case "view_topup_by_report":
                date = "tr_date";
                List<Map<String, String>> team = team(pid, null);
                team.add(me);
                out = list(db.get("topups").stream().filter(t -> path.equals("view_topup_by_report") ? pid.equals(t.get("by"))
                        : team.stream().anyMatch(m -> m.get("profile_id").equals(t.get("pid")))).collect(Collectors.toList()), t -> {
                    Map<String, String> m = find("members", "profile_id", t.get("pid"));
                    Map<String, String> p = pack(t);
                    return obj("or_m_user_id", m.get("user_id"), "or_m_name", m.get("name"), "m_pack_name", p.get("m_pack_name"),
                            "m_pack_fee", p.get("fee"), "tr_date", t.get("date"));
                });
                break;
            default:
                return null;
        }
        LocalDate s = day(f.get("start")), e = day(f.get("end"));
        String key = date;
        out.removeIf(r -> {
            LocalDate d = LocalDate.parse((String) r.get(key));
            return s != null && d.isBefore(s) || e != null && d.isAfter(e);
        });
        out.sort((a, b) -> ((String) a.get(key)).compareTo((String) b.get(key)));
        Collections.reverse(out);
        return data(out);
    }

    /** Matching rows in closing order, carrying unmatched left/right counts forward. */
    private static List<Map<String, Object>> matching(Map<String, String> me) {
        List<Map<String, String>> rows = rows("matching", "pid", me.get("profile_id"));
        rows.sort((a, b) -> a.get("date").compareTo(b.get("date")));
        List<Map<String, Object>> out = new ArrayList<>();
        int cl = 0, cr = 0;
        for (Map<String, String> r : rows) {
            int l = cl + Integer.parseInt(r.get("left")), rt = cr + Integer.parseInt(r.get("right"));
            int pair = Math.min(l, rt), paid = Math.min(pair, PAIR_CAP);
            out.add(obj("associate", me.get("user_id"), "date", r.get("date"), "precarryleft", "" + cl, "precarryright", "" + cr,
                    "curleft", r.get("left"), "curright", r.get("right"), "leftcarry", "" + (l - pair), "rightcarry", "" + (rt - pair),
                    "matchingpair", "" + pair, "capping", "" + paid, "income", "" + paid * PAIR_INCOME));
            cl = l - pair;
            cr = rt - pair;
        }
        return out;
    }

    /** The main wallet: level and matching income as credits, payouts as debits. */
    private static List<Map<String, Object>> ledger(Map<String, String> me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, String> r : rows("level", "pid", me.get("profile_id"))) {
            Map<String, String> m = find("members", "profile_id", r.get("from"));
            out.add(obj("date", r.get("date"), "userid", m.get("user_id"), "name", m.get("name"), "desc", r.get("desc"),
                    "credit", r.get("income"), "debit", "0"));
        }
        for (Map<String, Object> r : matching(me)) {
            if (!r.get("income").equals("0")) {
                out.add(obj("date", r.get("date"), "userid", me.get("user_id"), "name", me.get("name"), "desc", "Matching income",
                        "credit", r.get("income"), "debit", "0"));
            }
        }
        for (Map<String, String> r : rows("payout", "pid", me.get("profile_id"))) {
            out.add(obj("date", r.get("date"), "userid", me.get("user_id"), "name", me.get("name"), "desc", r.get("desc"),
                    "credit", "0", "debit", r.get("amount")));
        }
        return out;
    }

    /** Each bonanza offer against the member's matched pairs: Achieved once they reach it. */
    private static List<Map<String, Object>> bonanza(Map<String, String> me) {
        int pairs = matching(me).stream().mapToInt(r -> Integer.parseInt((String) r.get("matchingpair"))).sum();
        return list(db.get("bonanza"), b -> obj("or_m_user_id", me.get("user_id"), "or_m_name", me.get("name"),
                "tr42_reward", b.get("reward"), "required_pair", b.get("pairs"), "matched_pair", "" + pairs,
                "tr42_timestamp", b.get("date"), "tr41_status", pairs >= Integer.parseInt(b.get("pairs")) ? "Achieved" : "Pending"));
    }

    /** The members below pid in the tree, on one leg (or both when leg is null). */
    private static List<Map<String, String>> team(String pid, String leg) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> m : db.get("members")) {
            if (pid.equals(m.get("upliner")) && (leg == null || leg.equals(m.get("leg")))) {
                out.add(m);
                out.addAll(team(m.get("profile_id"), null));
            }
        }
        return out;
    }

    private static Map<String, String> child(String up, String leg) {
        return db.get("members").stream().filter(m -> up.equals(m.get("upliner")) && leg.equals(m.get("leg"))).findFirst().orElse(null);
    }

    /** The side of ancestor's tree that m is on. */
    private static String side(String ancestor, Map<String, String> m) {
        while (m != null && !ancestor.equals(m.get("upliner"))) {
            m = find("members", "profile_id", m.get("upliner"));
        }
        return m == null ? "" : side(m.get("leg"));
    }

    private static String side(String leg) {
        return leg.equals("L") ? "Left" : leg.equals("R") ? "Right" : "";
    }

    private static boolean active(Map<String, String> m) {
        return latest(m) != null;
    }

    /** The member's latest topup, or null. */
    private static Map<String, String> latest(Map<String, String> m) {
        Map<String, String> top = null;
        for (Map<String, String> t : rows("topups", "pid", m.get("profile_id"))) {
            top = top == null || t.get("date").compareTo(top.get("date")) >= 0 ? t : top;
        }
        return top;
    }

    private static Map<String, String> pack(Map<String, String> topup) {
        return topup == null ? null : find("packages", "m_pack_id", topup.get("pack"));
    }

    /** A picked date, or null (no bound) for anything else. */
    private static LocalDate day(String s) {
        try {
            return LocalDate.parse(s.trim(), PICKED);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, String> find(String table, String key, String value) {
        return db.get(table).stream().filter(r -> r.get(key).equalsIgnoreCase(value)).findFirst().orElse(null);
    }

    private static List<Map<String, String>> rows(String table, String key, String value) {
        return db.get(table).stream().filter(r -> r.get(key).equals(value)).collect(Collectors.toList());
    }

    private static Map<String, String> add(String table, String... kv) {
        Map<String, String> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            r.put(kv[i], kv[i + 1]);
        }
        db.get(table).add(r);
        return r;
    }

    /** Copies form fields into the member: pairs of member key, form key. */
    private static void put(Map<String, String> me, Map<String, String> f, String... keys) {
        for (int i = 0; i < keys.length; i += 2) {
            me.put(keys[i], f.getOrDefault(keys[i + 1], ""));
        }
    }

    private static String get(Map<String, String> m, String key) {
        return m == null ? "" : m.get(key);
    }

    private static BigDecimal sum(Stream<?> s) {
        return s.map(v -> new BigDecimal((String) v)).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static <T> List<Map<String, Object>> list(List<T> rows, Function<T, Map<String, Object>> fn) {
        return rows.stream().map(fn).collect(Collectors.toList());
    }

    private static Map<String, Object> pick(Map<String, String> r, String... keys) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (String k : keys) {
            o.put(k, r.get(k));
        }
        return o;
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    private static Map<String, Object> data(List<?> rows) {
        return obj("data", rows);
    }

    private static Map<String, Object> ok(String msg) {
        return obj("error", false, "msg", msg);
    }

    private static Map<String, Object> fail(String msg) {
        return obj("error", true, "msg", msg);
    }
}
