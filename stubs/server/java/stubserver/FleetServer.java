// Stand-in for the app's fleet backend and for the Juhe (聚合数据) traffic-violation web API
// (wz/citys, wz/query), neither of which can be had: a small working server on 127.0.0.1 that
// serves every endpoint of HttpConstants, computing each answer from its data.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The fleet backend and the violation API in one JDK HttpServer. Data come from one JSON file
 * (system property "dfcv.server.data", default stubs/server/data.json) and are kept in memory:
 * changes (passwords, sign-ins, deleted messages, reports) are never written back; reset() reloads
 * the file. Every answer is HTTP 200 with a JSON body (the report page is HTML).
 * <p>
 * Data layout: a trip belongs to a vehicle (vid) and its driver is the vehicle's owner (uid). Its
 * "bins" are speed bins "index,frequency,seconds,km,litres" joined by ';' (index i = i*10..i*10+10
 * km/h); the trip's duration, mileage and fuel are their sums. "indicators" are counts/minutes in
 * the order of "indicatorDefs"; an indicator scores max(0, 100 - value * penalty), a category the
 * mean of its indicators, the overall score the mean of the four categories. "route" is
 * "lat,lon;lat,lon..." or null (no track).
 */
public class FleetServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter YMD = DateTimeFormatter.BASIC_ISO_DATE;
    private static final String[] CATS = {"safe", "eco", "mt", "civ"};

    private final HttpServer http;
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private Data d;
    private final Map<String, String> tokens = new HashMap<>();     // token -> uid
    private final Map<String, Boolean> onDuty = new HashMap<>();    // uid|vid -> driving
    private final List<Map<String, Object>> signRecords = new ArrayList<>();
    private final List<Map<String, Object>> roadReports = new ArrayList<>();

    static class User { String uid, uname, upwd, trueName, company, phone; }
    static class Vehicle { String vid, lpn, vin, uid, hpzl, engineNo; }
    static class Position { String vin, time, state; double lat, lon; int speed; }
    static class IndicatorDef { int indicatorId; String category, indicatorName; double penalty; }
    static class Msg { int id; String uid, messageType, title, content, time; }

    static class Trip {
        String tripId, vid, tripStartTime, start, destination, bins, route;
        int[] indicators;
        transient Vehicle v;
        transient LocalDateTime st, et;
        transient long[][] counts;      // per bin: index, frequency, ms
        transient double[][] amounts;   // per bin: km, litres
        transient double mile, fuel;
        transient double[] indScore, cat = new double[5];   // cat: overall, safe, eco, mt, civ
    }

    static class Data {
        List<User> users;
        List<Vehicle> vehicles;
        List<Position> positions;
        List<IndicatorDef> indicatorDefs;
        List<Trip> trips;
        List<Msg> messages;
        JsonObject violationProvinces;
        List<JsonObject> violations;
    }

    /** One request: its method, the decoded query, the JSON body and the request headers. */
    static class Req {
        String method, host;
        Map<String, String> q = new HashMap<>();
        JsonObject body = new JsonObject();
        Headers headers;

        /** A parameter from the query string or, failing that, from the JSON body; null if absent. */
        String p(String k) {
            if (q.containsKey(k)) return q.get(k);
            JsonElement e = body.get(k);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
    }

    private FleetServer(int port) throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        routes.put("/api/login", this::login);
        routes.put("/api/vehicle", this::vehicle);
        routes.put("/api/changePwd", this::changePwd);
        routes.put("/api/location", this::location);
        routes.put("/api/fuelSpeed", this::fuelSpeed);
        routes.put("/api/fuelTime", this::fuelTime);
        routes.put("/api/fuelTimeDetail", this::fuelTimeDetail);
        routes.put("/api/trips", this::trips);
        routes.put("/api/indicators", this::indicators);
        routes.put("/api/timeScopeIndicators", this::timeScopeIndicators);
        routes.put("/api/tripScore", this::tripScore);
        routes.put("/api/teamScore", this::teamScore);
        routes.put("/api/roadCondition", this::roadCondition);
        routes.put("/api/signState", this::signState);
        routes.put("/api/signDrive", r -> sign(r, true));
        routes.put("/api/signNoDrive", r -> sign(r, false));
        routes.put("/api/message", this::message);
        routes.put("/api/clearMessage", this::clearMessage);
        routes.put("/wz/citys", this::citys);
        routes.put("/wz/query", this::query);
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free one. */
    public static FleetServer start(int port) {
        try {
            FleetServer s = new FleetServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the fleet server", e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Reloads the data file and forgets every change, token and sign-in. */
    public synchronized void reset() {
        Path file = Paths.get(System.getProperty("dfcv.server.data", "stubs/server/data.json"));
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            d = GSON.fromJson(in, Data.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file.toAbsolutePath(), e);
        }
        for (Trip t : d.trips) prepare(t);
        tokens.clear();
        onDuty.clear();
        signRecords.clear();
        roadReports.clear();
    }

    /** The stored road-condition reports and sign-ins (copies), for tests. */
    public synchronized List<Map<String, Object>> roadReports() {
        return new ArrayList<>(roadReports);
    }

    public synchronized List<Map<String, Object>> signRecords() {
        return new ArrayList<>(signRecords);
    }

    public static void main(String[] args) {
        FleetServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("fleet server on http://127.0.0.1:" + s.getPort());
    }

    // ---------------------------------------------------------------- plumbing

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.headers = ex.getRequestHeaders();
            r.host = r.headers.getFirst("Host") != null ? r.headers.getFirst("Host") : "127.0.0.1:" + getPort();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    if (pair.isEmpty()) continue;
                    int i = pair.indexOf('=');
                    r.q.put(dec(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : dec(pair.substring(i + 1)));
                }
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                try {
                    JsonElement e = JsonParser.parseString(text);
                    if (e.isJsonObject()) r.body = e.getAsJsonObject();
                } catch (RuntimeException ignored) {
                    // not JSON: no body parameters
                }
            }
            String path = ex.getRequestURI().getPath();
            if (path.equals("/report")) {
                send(ex, report(r), "text/html;charset=UTF-8");
                return;
            }
            Function<Req, Object> route = routes.get(path);
            Object answer = route != null ? route.apply(r) : m("code", "404", "codeMsg", "接口不存在: " + path);
            send(ex, GSON.toJson(answer), "application/json;charset=UTF-8");
        } catch (RuntimeException e) {
            send(ex, GSON.toJson(m("code", "500", "codeMsg", "服务端错误: " + e)), "application/json;charset=UTF-8");
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, String text, String type) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** An ordered JSON object from key/value pairs. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static Map<String, Object> ok(String msg, Object... kv) {
        Map<String, Object> map = m("code", "0", "codeMsg", msg);
        map.putAll(m(kv));
        return map;
    }

    static Map<String, Object> fail(String msg) {
        return m("code", "1", "codeMsg", msg);
    }

    static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static double r1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** "yyyy-MM-dd HH:mm:ss" or a bare "yyyy-MM-dd" (then the start of the day). */
    static LocalDateTime time(String s) {
        s = s.trim();
        return s.length() == 10 ? LocalDate.parse(s).atStartOfDay() : LocalDateTime.parse(s, DT);
    }

    static int num(String s, int dflt) {
        return empty(s) ? dflt : Integer.parseInt(s.trim());
    }

    private User user(String uid) {
        return d.users.stream().filter(u -> u.uid.equals(uid)).findFirst().orElse(null);
    }

    private Vehicle vehicleBy(Predicate<Vehicle> p) {
        return d.vehicles.stream().filter(p).findFirst().orElse(null);
    }

    private List<Trip> tripsWhere(Predicate<Trip> p) {
        return d.trips.stream().filter(p).collect(Collectors.toList());
    }

    private void prepare(Trip t) {
        t.v = vehicleBy(v -> v.vid.equals(t.vid));
        t.st = LocalDateTime.parse(t.tripStartTime, DT);
        String[] bins = t.bins.split(";");
        t.counts = new long[bins.length][];
        t.amounts = new double[bins.length][];
        long ms = 0;
        for (int i = 0; i < bins.length; i++) {
            String[] f = bins[i].split(",");
            t.counts[i] = new long[]{Long.parseLong(f[0]), Long.parseLong(f[1]), Long.parseLong(f[2]) * 1000};
            t.amounts[i] = new double[]{Double.parseDouble(f[3]), Double.parseDouble(f[4])};
            ms += t.counts[i][2];
            t.mile += t.amounts[i][0];
            t.fuel += t.amounts[i][1];
        }
        t.et = t.st.plus(ms, ChronoUnit.MILLIS);
        t.indScore = new double[d.indicatorDefs.size()];
        for (int c = 0; c < CATS.length; c++) {
            double sum = 0;
            int n = 0;
            for (int i = 0; i < t.indScore.length; i++) {
                IndicatorDef def = d.indicatorDefs.get(i);
                if (!def.category.equals(CATS[c])) continue;
                t.indScore[i] = Math.max(0, 100 - t.indicators[i] * def.penalty);
                sum += t.indScore[i];
                n++;
            }
            t.cat[c + 1] = n == 0 ? 100 : sum / n;
            t.cat[0] += t.cat[c + 1] / CATS.length;
        }
    }

    private String uidOf(Trip t) {
        return t.v == null ? null : t.v.uid;
    }

    // ---------------------------------------------------------------- E1-E3 account

    private Object login(Req r) {
        String uname = r.p("uname"), upwd = r.p("upwd");
        if (empty(uname) || empty(upwd)) return fail("用户名和密码不能为空");
        User u = d.users.stream().filter(x -> x.uname.equals(uname.trim())).findFirst().orElse(null);
        if (u == null || !u.upwd.equals(upwd)) return fail("用户名或密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.uid);
        return ok("登录成功", "uid", u.uid, "token", token, "trueName", u.trueName, "company", u.company, "phone", u.phone);
    }

    private Object vehicle(Req r) {
        String uid = r.p("uid");
        if (user(uid) == null) return fail("用户不存在");
        List<Object> list = d.vehicles.stream().filter(v -> v.uid.equals(uid))
                .map(v -> m("lpn", v.lpn, "vin", v.vin, "vid", v.vid)).collect(Collectors.toList());
        return ok("", "list", list);
    }

    private Object changePwd(Req r) {
        User u = user(r.p("uid"));
        String oldPwd = r.p("oldPWD"), newPwd = r.p("newPWD");
        if (u == null) return m("success", false, "errMsg", "用户不存在");
        if (r.q.containsKey("oldPWD") || r.q.containsKey("newPWD")) return m("success", false, "errMsg", "密码须放在请求体中");
        if (oldPwd == null || !u.upwd.equals(oldPwd)) return m("success", false, "errMsg", "原密码错误");
        if (newPwd == null || !newPwd.matches("[a-zA-Z0-9]{6,18}")) {
            return m("success", false, "errMsg", "新密码须为6-18位字母或数字");
        }
        u.upwd = newPwd;
        return m("success", true, "errMsg", "");
    }

    // ---------------------------------------------------------------- E4 position

    private Object location(Req r) {
        String vin = r.p("vin");
        Position p = d.positions.stream().filter(x -> x.vin.equals(vin))
                .max(Comparator.comparing(x -> x.time)).orElse(null);
        if (p == null) return fail("暂无该车辆的定位数据");
        return ok("", "lat", String.format(Locale.ROOT, "%.6f", p.lat).replace(".", ""),
                "lon", String.format(Locale.ROOT, "%.6f", p.lon).replace(".", ""),
                "state", p.state, "speed", p.speed);
    }

    // ---------------------------------------------------------------- E5-E7 fuel

    /**
     * The report page URL as data; with startTime/endTime (yyyyMMdd) also list: one record of the
     * vehicle's speed bins summed over those days, shaped like FuelWorkConditionSpeed's constructor
     * (id, totalpair, totaltime, speedpair, totalfuel, totalmile, date).
     */
    private Object fuelSpeed(Req r) {
        String vin = r.p("vin");
        Vehicle v = vehicleBy(x -> x.vin.equals(vin));
        if (v == null) return fail("车辆不存在");
        Map<String, Object> answer = ok("", "data", "http://" + r.host + "/report?vin="
                + URLEncoder.encode(vin, StandardCharsets.UTF_8));
        String from = r.p("startTime"), to = r.p("endTime");
        if (from == null && to == null) return answer;
        LocalDate a, b;
        try {
            a = LocalDate.parse(from.trim(), YMD);
            b = LocalDate.parse(to.trim(), YMD);
        } catch (RuntimeException e) {
            return fail("日期格式错误，应为yyyyMMdd");
        }
        if (a.isAfter(b)) return fail("开始日期不能晚于结束日期");
        TreeMap<Long, double[]> bins = speedBins(tripsWhere(t -> t.v == v
                && !t.st.toLocalDate().isBefore(a) && !t.st.toLocalDate().isAfter(b)));
        List<Object> list = new ArrayList<>();
        if (bins.isEmpty()) {
            answer.put("codeMsg", "该时间段内没有工况数据");
        } else {
            double[] sum = new double[4];
            List<String> pairs = new ArrayList<>();
            for (Map.Entry<Long, double[]> e : bins.entrySet()) {
                double[] x = e.getValue();
                pairs.add(e.getKey() + "," + (long) x[0] + "," + (long) x[1] + "," + r2(x[2]) + "," + r2(x[3]));
                for (int i = 0; i < 4; i++) sum[i] += i < 2 ? x[i] : r2(x[i]);
            }
            list.add(m("id", UUID.nameUUIDFromBytes((vin + from + to).getBytes(StandardCharsets.UTF_8)).toString().replace("-", ""),
                    "totalpair", "-1," + (long) sum[0] + "," + (long) sum[1] + "," + r2(sum[2]) + "," + r2(sum[3]),
                    "totaltime", (long) sum[1], "speedpair", String.join(";", pairs),
                    "totalfuel", r2(sum[3]), "totalmile", r2(sum[2]), "date", Integer.parseInt(a.format(YMD))));
        }
        answer.put("list", list);
        return answer;
    }

    /** Speed index -> {frequency, ms, km, litres} summed over the trips. */
    private static TreeMap<Long, double[]> speedBins(List<Trip> trips) {
        TreeMap<Long, double[]> bins = new TreeMap<>();
        for (Trip t : trips) {
            for (int i = 0; i < t.counts.length; i++) {
                double[] x = bins.computeIfAbsent(t.counts[i][0], k -> new double[4]);
                x[0] += t.counts[i][1];
                x[1] += t.counts[i][2];
                x[2] += t.amounts[i][0];
                x[3] += t.amounts[i][1];
            }
        }
        return bins;
    }

    /** The work-condition fuel report of one vehicle: totals, months and speed bins. */
    private String report(Req r) {
        String vin = r.p("vin");
        Vehicle v = vehicleBy(x -> x.vin.equals(vin));
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"UTF-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>工况油耗</title></head><body>");
        if (v == null) return h.append("<p>车辆不存在</p></body></html>").toString();
        List<Trip> trips = tripsWhere(t -> t.v == v);
        double mile = trips.stream().mapToDouble(t -> t.mile).sum(), fuel = trips.stream().mapToDouble(t -> t.fuel).sum();
        double hours = trips.stream().mapToDouble(t -> ChronoUnit.SECONDS.between(t.st, t.et) / 3600.0).sum();
        h.append("<h2>").append(v.lpn).append(" 工况油耗</h2><p>行程 ").append(trips.size()).append(" 次，里程 ")
                .append(r2(mile)).append(" km，油耗 ").append(r2(fuel)).append(" L，百公里油耗 ")
                .append(mile > 0 ? r2(fuel / mile * 100) : 0).append(" L，驾驶时长 ").append(r2(hours)).append(" h</p>");
        h.append("<h3>月度油耗</h3><table border=\"1\"><tr><th>月份</th><th>里程(km)</th><th>油耗(L)</th><th>百公里油耗(L)</th></tr>");
        TreeMap<String, double[]> months = new TreeMap<>();
        for (Trip t : trips) {
            double[] x = months.computeIfAbsent(t.tripStartTime.substring(0, 7), k -> new double[2]);
            x[0] += t.mile;
            x[1] += t.fuel;
        }
        months.forEach((k, x) -> h.append("<tr><td>").append(k).append("</td><td>").append(r2(x[0])).append("</td><td>")
                .append(r2(x[1])).append("</td><td>").append(r2(x[1] / x[0] * 100)).append("</td></tr>"));
        h.append("</table><h3>车速区间</h3><table border=\"1\"><tr><th>车速(km/h)</th><th>时长(h)</th><th>里程(km)</th><th>百公里油耗(L)</th></tr>");
        speedBins(trips).forEach((k, x) -> h.append("<tr><td>").append(k * 10).append('-').append(k * 10 + 10).append("</td><td>")
                .append(r2(x[1] / 3600000)).append("</td><td>").append(r2(x[2])).append("</td><td>")
                .append(r2(x[3] / x[2] * 100)).append("</td></tr>"));
        return h.append("</table></body></html>").toString();
    }

    private Object fuelTime(Req r) {
        String uid = r.p("uid"), vin = r.p("vin");
        LocalDateTime a, b;
        int page, size;
        try {
            a = time(r.p("startTime"));
            b = time(r.p("endTime"));
            page = num(r.p("pageIdx"), 1);
            size = num(r.p("pageSize"), 10);
        } catch (RuntimeException e) {
            return fail("参数错误，时间格式应为yyyy-MM-dd HH:mm:ss");
        }
        if (a.isAfter(b)) return fail("开始时间不能晚于结束时间");
        if (page < 1 || size < 1) return fail("分页参数错误");
        List<Object> list = tripsWhere(t -> t.v != null && t.v.vin.equals(vin) && (uid == null || uid.equals(t.v.uid))
                && !t.st.isBefore(a) && !t.st.isAfter(b)).stream()
                .sorted(Comparator.comparing((Trip t) -> t.st).reversed()).skip((long) (page - 1) * size).limit(size)
                .map(t -> m("routeTripId", t.tripId, "startTime", t.tripStartTime, "endTime", t.et.format(DT),
                        "totalDriverTime", r2(ChronoUnit.SECONDS.between(t.st, t.et) / 3600.0), "totalMile", r2(t.mile),
                        "totalGasoline", r2(t.fuel), "hundredGasoline", r2(t.fuel / t.mile * 100)))
                .collect(Collectors.toList());
        return ok("", "list", list);
    }

    private Object fuelTimeDetail(Req r) {
        String id = r.p("routeTripId"), uid = r.p("uid");
        Trip t = d.trips.stream().filter(x -> x.tripId.equals(id) && (uid == null || uid.equals(uidOf(x))))
                .findFirst().orElse(null);
        if (t == null) return fail("记录不存在");
        if (t.route == null) return ok("该记录没有轨迹", "data", null);
        List<String> lat = new ArrayList<>(), lon = new ArrayList<>();
        for (String pt : t.route.split(";")) {
            lat.add(pt.split(",")[0]);
            lon.add(pt.split(",")[1]);
        }
        return ok("", "data", m("lat", String.join(",", lat), "lon", String.join(",", lon)));
    }

    // ---------------------------------------------------------------- E8-E12 driving behaviour

    /** Trips whose start day lies in the days of begin..end, both whole days included. */
    private Object trips(Req r) {
        String uid = r.p("uid"), vin = r.p("vin");
        LocalDate a, b;
        int page, size;
        try {
            a = time(r.p("begin")).toLocalDate();
            b = time(r.p("end")).toLocalDate();
            page = num(r.p("pageIdx"), 1);
            size = num(r.p("offset"), 12);
        } catch (RuntimeException e) {
            return fail("参数错误，日期格式应为yyyy-MM-dd HH:mm:ss");
        }
        if (a.isAfter(b)) return fail("开始日期不能晚于结束日期");
        if (page < 1 || size < 1) return fail("分页参数错误");
        List<Object> data = tripsWhere(t -> t.v != null && t.v.vin.equals(vin) && (uid == null || uid.equals(t.v.uid))
                && !t.st.toLocalDate().isBefore(a) && !t.st.toLocalDate().isAfter(b)).stream()
                .sorted(Comparator.comparing((Trip t) -> t.st).reversed()).skip((long) (page - 1) * size).limit(size)
                .map(t -> m("tripId", t.tripId, "tripStartTime", t.tripStartTime, "tripEndTime", t.et.format(DT),
                        "start", t.start, "destination", t.destination))
                .collect(Collectors.toList());
        return ok("", "data", data);
    }

    private Object indicators(Req r) {
        String id = r.p("tripId"), vin = r.p("vin"), uid = r.p("uid");
        List<Trip> one = tripsWhere(t -> t.tripId.equals(id) && t.v != null && (vin == null || t.v.vin.equals(vin))
                && (uid == null || uid.equals(t.v.uid)));
        return one.isEmpty() ? fail("行程不存在") : ok("", "data", scoreAndIndicators(one));
    }

    /** All trips of uid's vehicles in begin..end (days, with or without a time part). */
    private Object timeScopeIndicators(Req r) {
        String uid = r.p("uid");
        LocalDate a, b;
        try {
            a = time(r.p("begin")).toLocalDate();
            b = time(r.p("end")).toLocalDate();
        } catch (RuntimeException e) {
            return fail("参数错误，日期格式应为yyyy-MM-dd");
        }
        if (user(uid) == null) return fail("用户不存在");
        List<Trip> trips = tripsWhere(t -> uid.equals(uidOf(t)) && !t.st.toLocalDate().isBefore(a) && !t.st.toLocalDate().isAfter(b));
        return trips.isEmpty() ? fail("该时间段内没有行程") : ok("", "data", scoreAndIndicators(trips));
    }

    /** Mean scores of the trips; each indicator with its summed value and mean score. */
    private Map<String, Object> scoreAndIndicators(List<Trip> trips) {
        Map<String, Object> lists = new LinkedHashMap<>();
        for (String c : CATS) lists.put(c + "Indicators", new ArrayList<>());
        for (int i = 0; i < d.indicatorDefs.size(); i++) {
            IndicatorDef def = d.indicatorDefs.get(i);
            int k = i;
            @SuppressWarnings("unchecked")
            List<Object> list = (List<Object>) lists.get(def.category + "Indicators");
            list.add(m("indicatorId", def.indicatorId, "indicatorName", def.indicatorName,
                    "value", trips.stream().mapToInt(t -> t.indicators[k]).sum(),
                    "score", r1(trips.stream().mapToDouble(t -> t.indScore[k]).average().orElse(0))));
        }
        return m("tripScore", m("score", score(trips)), "indicators", lists);
    }

    private static Map<String, Object> score(List<Trip> trips) {
        double[] s = new double[5];
        for (Trip t : trips) for (int i = 0; i < 5; i++) s[i] += t.cat[i] / trips.size();
        return m("overallValue", r1(s[0]), "safeValue", r1(s[1]), "ecoValue", r1(s[2]), "mtValue", r1(s[3]), "civValue", r1(s[4]));
    }

    /**
     * Period type 1 = the last 7 days by day, 2 = the last 30 days by day, 3 = the last 12 weeks by
     * week, 4 = the last 12 months by month, all ending today. Returns the first day, or null.
     */
    private static LocalDate periodStart(String type) {
        LocalDate today = LocalDate.now();
        switch (type == null ? "" : type.trim()) {
            case "1": return today.minusDays(6);
            case "2": return today.minusDays(29);
            case "3": return today.minusDays(83);
            case "4": return today.withDayOfMonth(1).minusMonths(11);
            default: return null;
        }
    }

    /** The first day of the bucket that holds day. */
    private static LocalDate bucket(String type, LocalDate from, LocalDate day) {
        switch (type.trim()) {
            case "3": return from.plusDays(ChronoUnit.DAYS.between(from, day) / 7 * 7);
            case "4": return day.withDayOfMonth(1);
            default: return day;
        }
    }

    private List<Trip> tripsInPeriod(LocalDate from, Predicate<User> driver) {
        LocalDate today = LocalDate.now();
        return tripsWhere(t -> {
            User u = user(uidOf(t));
            return u != null && driver.test(u) && !t.st.toLocalDate().isBefore(from) && !t.st.toLocalDate().isAfter(today);
        });
    }

    private Object tripScore(Req r) {
        String uid = r.p("uid"), type = r.p("type");
        LocalDate from = periodStart(type);
        if (from == null) return fail("type须为1-4");
        if (user(uid) == null) return fail("用户不存在");
        TreeMap<LocalDate, List<Trip>> buckets = new TreeMap<>();
        for (Trip t : tripsInPeriod(from, u -> u.uid.equals(uid))) {
            buckets.computeIfAbsent(bucket(type, from, t.st.toLocalDate()), k -> new ArrayList<>()).add(t);
        }
        List<Object> info = new ArrayList<>();
        buckets.forEach((day, trips) -> info.add(m("time", day.toString(), "score", score(trips))));
        Vehicle v = vehicleBy(x -> x.uid.equals(uid));
        return ok("", "data", m("scoreInfo", info, "vehicleInfo", m("vehicleNum", v == null ? "" : v.lpn)));
    }

    /** Mean over every trip of the drivers of uid's company in the period (zeros without trips). */
    private Object teamScore(Req r) {
        User u = user(r.p("uid"));
        LocalDate from = periodStart(r.p("type"));
        if (from == null) return fail("type须为1-4");
        if (u == null) return fail("用户不存在");
        List<Trip> trips = tripsInPeriod(from, x -> x.company.equals(u.company));
        return ok(trips.isEmpty() ? "该时间段内没有车队数据" : "", "data", score(trips));
    }

    // ---------------------------------------------------------------- E13-E16 reports and sign-in

    private Object roadCondition(Req r) {
        Map<String, Object> report = new LinkedHashMap<>();
        try {
            String uid = r.p("uid"), vin = r.p("vin"), road = r.p("road");
            int type = Integer.parseInt(r.p("conditionType")), id = Integer.parseInt(r.p("conditionId"));
            int direction = Integer.parseInt(r.p("direction"));
            double lat = Double.parseDouble(r.p("lat")), lon = Double.parseDouble(r.p("lon"));
            if (user(uid) == null) return m("code", 1, "codeMsg", "用户不存在");
            if (empty(vin)) return m("code", 1, "codeMsg", "缺少车辆信息");
            if (empty(road)) return m("code", 1, "codeMsg", "缺少道路信息");
            if (direction != 1 && direction != 2) return m("code", 1, "codeMsg", "请选择车道");
            if (type < 1 || type > 7) return m("code", 1, "codeMsg", "路况类型错误");
            // 1 事故: 1-3, 2 警察: 4, type t >= 3: 3t-4 .. 3t-2
            int lo = type == 1 ? 1 : type == 2 ? 4 : 3 * type - 4, hi = type == 1 ? 3 : type == 2 ? 4 : 3 * type - 2;
            if (id < lo || id > hi) return m("code", 1, "codeMsg", "路况选项与类型不符");
            report.putAll(m("uid", uid, "vin", vin, "lat", lat, "lon", lon, "road", road, "direction", direction,
                    "conditionType", type, "conditionId", id, "remark", r.p("remark"), "time", LocalDateTime.now().format(DT)));
        } catch (RuntimeException e) {
            return m("code", 1, "codeMsg", "参数不完整");
        }
        roadReports.add(report);
        return m("code", 0, "codeMsg", "上报成功");
    }

    /** The vehicle vid with plate lpn, or null. */
    private Vehicle signVehicle(Req r) {
        String vid = r.p("vid"), lpn = r.p("lpn");
        return vehicleBy(v -> v.vid.equals(vid) && v.lpn.equals(lpn));
    }

    /** code "1": driving (a rest sign-in is due); "0": resting or never signed (a drive sign-in is due). */
    private Object signState(Req r) {
        String uid = r.p("uid");
        if (user(uid) == null || signVehicle(r) == null) return m("code", "2", "codeMsg", "用户或车辆信息错误");
        boolean driving = onDuty.getOrDefault(uid + "|" + r.p("vid"), false);
        return m("code", driving ? "1" : "0", "codeMsg", driving ? "驾驶中" : "休息中");
    }

    private Object sign(Req r, boolean drive) {
        String uid = r.p("uid");
        if (user(uid) == null || signVehicle(r) == null) return m("code", "2", "codeMsg", "用户或车辆信息错误");
        String key = uid + "|" + r.p("vid");
        boolean driving = onDuty.getOrDefault(key, false);
        if (drive && driving) return m("code", "2", "codeMsg", "已在驾驶中，请先休息打卡");
        if (!drive && !driving) return m("code", "2", "codeMsg", "尚未驾驶打卡");
        double lat, lon;
        try {
            lat = Double.parseDouble(r.p("lat"));
            lon = Double.parseDouble(r.p("lon"));
        } catch (RuntimeException e) {
            return m("code", "2", "codeMsg", "缺少位置信息");
        }
        onDuty.put(key, drive);
        signRecords.add(m("uid", uid, "vid", r.p("vid"), "lpn", r.p("lpn"), "drive", drive, "lat", lat, "lon", lon,
                "time", LocalDateTime.now().format(DT)));
        return m("code", "0", "codeMsg", drive ? "驾驶打卡成功" : "休息打卡成功");
    }

    // ---------------------------------------------------------------- E17-E18 messages

    /** Newest first; id 0 starts at the newest, any other id continues after that message. */
    private Object message(Req r) {
        String uid = r.p("uid");
        int cursor, size;
        try {
            cursor = num(r.p("id"), 0);
            size = num(r.p("pageSize"), 10);
        } catch (RuntimeException e) {
            return fail("参数错误");
        }
        if (user(uid) == null) return fail("用户不存在");
        List<Msg> list = d.messages.stream().filter(x -> x.uid.equals(uid) && (cursor == 0 || x.id < cursor))
                .sorted(Comparator.comparingInt((Msg x) -> x.id).reversed()).limit(Math.max(size, 0))
                .collect(Collectors.toList());
        return ok("", "list", list);
    }

    /** DELETE with header token of the same uid; deleteType 1 deletes message id, 0 all of uid's. */
    private Object clearMessage(Req r) {
        String uid = r.p("uid"), type = r.p("deleteType"), token = r.headers.getFirst("token");
        if (!"DELETE".equals(r.method)) return fail("请使用DELETE请求");
        if (uid == null || token == null || !uid.equals(tokens.get(token))) return m("code", "2", "codeMsg", "登录已失效，请重新登录");
        if ("0".equals(type)) {
            d.messages.removeIf(x -> x.uid.equals(uid));
            return ok("清空成功");
        }
        if (!"1".equals(type)) return fail("deleteType须为0或1");
        String id = r.p("id");
        return d.messages.removeIf(x -> x.uid.equals(uid) && String.valueOf(x.id).equals(id)) ? ok("删除成功") : fail("消息不存在");
    }

    // ---------------------------------------------------------------- E19-E20 violation API (Juhe)

    static Map<String, Object> juhe(String code, String reason, int error, Object result) {
        return m("resultcode", code, "reason", reason, "result", result, "error_code", error);
    }

    private Object citys(Req r) {
        // Any non-empty key is accepted here, unlike the Juhe service, which turns away a key that
        // is not registered with it.
        if (empty(r.p("key"))) return juhe("101", "错误的请求KEY", 10001, null);
        return juhe("200", "查询成功", 0, d.violationProvinces);
    }

    private Object query(Req r) {
        if (empty(r.p("key"))) return juhe("101", "错误的请求KEY", 10001, null);
        String code = r.p("city"), hphm = r.p("hphm"), hpzl = r.p("hpzl");
        JsonObject city = null;
        String province = null;
        for (Map.Entry<String, JsonElement> p : d.violationProvinces.entrySet()) {
            for (JsonElement c : p.getValue().getAsJsonObject().getAsJsonArray("citys")) {
                if (c.getAsJsonObject().get("city_code").getAsString().equals(code)) {
                    city = c.getAsJsonObject();
                    province = p.getKey();
                }
            }
        }
        if (city == null) return juhe("201", "错误的查询城市", 203602, null);
        if (empty(hphm)) return juhe("201", "车牌号不能为空", 203603, null);
        Vehicle v = vehicleBy(x -> x.lpn.equalsIgnoreCase(hphm.trim()));
        if (v == null) return juhe("201", "未找到该车辆信息，请核对车牌号", 203604, null);
        if (!v.hpzl.equals(hpzl)) return juhe("201", "号牌种类错误", 203605, null);
        String bad = check(city, "engine", "engineno", r.p("engineno"), v.engineNo, "发动机号");
        if (bad == null) bad = check(city, "classa", "classno", r.p("classno"), v.vin, "车架号");
        if (bad != null) return juhe("201", bad, 203606, null);
        // The records returned are only those in the data file with this plate and city code,
        // newest date first; the Juhe service looks up the violations it holds for the car
        // instead.
        List<JsonObject> lists = d.violations.stream()
                .filter(x -> x.get("hphm").getAsString().equals(v.lpn) && x.get("city").getAsString().equals(code))
                .sorted(Comparator.comparing((JsonObject x) -> x.get("date").getAsString()).reversed())
                .collect(Collectors.toList());
        return juhe("200", "查询成功", 0, m("province", province, "city", code, "hphm", v.lpn, "hpzl", hpzl, "lists", lists));
    }

    /**
     * The city's rule for one number: flag "1" requires it, and N in the digits field means its
     * last N characters must match the registered number ("0": the whole number). Null when met.
     */
    private static String check(JsonObject city, String flag, String digits, String given, String actual, String name) {
        if (!"1".equals(city.get(flag).getAsString())) return null;
        if (empty(given)) return "请输入" + name;
        int n = Integer.parseInt(city.get(digits).getAsString());
        String g = given.trim().toUpperCase(Locale.ROOT), a = actual.toUpperCase(Locale.ROOT);
        boolean match = n == 0 ? g.equals(a) : g.length() >= n && a.length() >= n
                && g.substring(g.length() - n).equals(a.substring(a.length() - n));
        return match ? null : n == 0 ? name + "错误" : name + "后" + n + "位错误";
    }
}
