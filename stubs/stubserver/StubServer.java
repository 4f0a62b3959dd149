// Stand-in for the app's backend HTTP API (the fmate/v4 and fh server), which can't be had here:
// a loopback HTTP server answering the endpoints the app calls, with accounts, tokens, records and
// files kept in memory and a temp dir. The app reaches it only through its base_url setting.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Paths are taken relative to the base URL, which ends with "/" as the app's Retrofit paths
 * ("fmate/v4/...", "fh/...", "event/...") have no leading slash. Every answer is the app's
 * BaseBean envelope: code 200 and success true with data, or an error code (401 for a missing or
 * unknown token, 400 for a bad field) with success false and a msg the app shows.
 */
public final class StubServer {
    private static final String API = "fmate/v4/";
    private static final String AUTH_FAILED = "认证信息失效，请重新登录";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static StubServer running;

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Accounts accounts;
    private final RecordStore store = new RecordStore();
    private final Path fileDir;
    private final String baseUrl;
    /** The fh WebSocket (dock and drone state), on its own loopback port. */
    private final java.net.ServerSocket wsSocket;

    private StubServer() throws IOException {
        accounts = new Accounts(Accounts.loadDataFile());
        seed();
        fileDir = Files.createTempDirectory("stubserver-files");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        wsSocket = new java.net.ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        executor.execute(this::acceptWebSockets);
    }

    /** Starts the server once per process and returns its base URL (ending in "/"). */
    public static synchronized String start() {
        if (running == null) {
            try {
                running = new StubServer();
            } catch (IOException e) {
                throw new IllegalStateException("stub server failed to start", e);
            }
        }
        return running.baseUrl;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            try {
                running.wsSocket.close();
            } catch (IOException e) {
                System.err.println("stubserver: " + e);
            }
            running.executor.shutdown();
            // The kept files go with the server.
            try (java.util.stream.Stream<Path> files = Files.walk(running.fileDir)) {
                files.sorted(java.util.Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
            } catch (IOException e) {
                System.err.println("stubserver: could not delete " + running.fileDir + ": " + e);
            }
            running = null;
        }
    }

    public static void main(String[] args) {
        System.out.println(start());
    }

    /** Each tenant's collections from the data file, and each member's info as a "user" record. */
    private void seed() {
        JsonObject records = accounts.data().getAsJsonObject("records");
        for (String tenantId : accounts.tenantIds()) {
            if (records != null) {
                for (Map.Entry<String, JsonElement> collection : records.entrySet()) {
                    store.seed(tenantId, collection.getKey(), collection.getValue().getAsJsonArray());
                }
            }
            for (JsonObject user : accounts.users()) {
                if (accounts.tenantsOf(user, null).contains(tenantId)) {
                    store.put(tenantId, "user", accounts.userInfo(user, tenantId), null);
                }
            }
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            if (path.startsWith("files/tiles/")) {
                // A custom map's tile ({z}/{x}/{y}.png, see map/custom/page): a plain square, made on first request.
                Path tile = fileDir.resolve(path.substring("files/".length())).normalize();
                if (tile.startsWith(fileDir) && !Files.exists(tile)) {
                    Files.createDirectories(tile.getParent());
                    Files.write(tile, tilePng());
                }
            }
            if (path.startsWith("files/")) {
                serveFile(exchange, path.substring("files/".length()), body);
                return;
            }
            JsonElement data = servedFiles(answer(exchange, exchange.getRequestMethod(), path, query, body));
            send(exchange, 200, envelope(200, "操作成功", data));
        } catch (RecordStore.Failure failure) {
            send(exchange, 200, envelope(failure.code, failure.getMessage(), JsonNull.INSTANCE));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, envelope(500, "服务器内部错误: " + e, JsonNull.INSTANCE));
        } finally {
            exchange.close();
        }
    }

    private JsonElement answer(HttpExchange exchange, String method, String path, Map<String, String> query,
                               byte[] raw) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonElement body = parseBody(contentType, raw, query);
        String api = path.startsWith(API) ? path.substring(API.length()) : path;
        String tenantHeader = exchange.getRequestHeaders().getFirst("x-tenant-id");
        switch (api) {
            case "app/version":
                return orNull(accounts.appVersion(query.get("pkg")));
            case "login/captcha": {
                String code = accounts.issueCaptcha(field(body, "mobile"));
                if (code == null) {
                    throw new RecordStore.Failure(400, "该手机号未注册");
                }
                // No SMS can be sent from here: the code goes back in the answer and to the log.
                System.out.println("stubserver: captcha for " + field(body, "mobile") + " is " + code);
                JsonObject captcha = new JsonObject();
                captcha.addProperty("captcha", code);
                return captcha;
            }
            case "login/token":
                return logins(accounts.checkCaptcha(field(body, "mobile"), field(body, "captcha")), tenantHeader,
                        "验证码错误或已过期");
            case "login/password/token":
                return logins(accounts.checkPassword(field(body, "account"), field(body, "password")), tenantHeader,
                        "账号或密码错误");
            case "token/refresh": {
                List<String> tokens = new ArrayList<>(headers(exchange, "refresh-token"));
                tokens.addAll(headers(exchange, "Blade-Auth"));
                Accounts.Session old = accounts.session(tokens);
                if (old == null) {
                    throw new RecordStore.Failure(401, AUTH_FAILED);
                }
                Accounts.Session fresh = accounts.open(old.user, old.tenantId);
                return accounts.tokenResp(fresh, userRecord(fresh));
            }
            default:
                break;
        }
        List<String> tokens = new ArrayList<>(headers(exchange, "Blade-Auth"));
        tokens.addAll(headers(exchange, "x-token"));
        Accounts.Session session = accounts.session(tokens);
        if (session == null) {
            throw new RecordStore.Failure(401, AUTH_FAILED);
        }
        switch (api) {
            case "app/version/publish":
                // A release published by the backend's staff: app/version offers it until one without a version_no.
                accounts.publish(body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject());
                return JsonNull.INSTANCE;
            case "token/shift": {
                JsonArray list = new JsonArray();
                for (String tenantId : accounts.tenantsOf(session.user, null)) {
                    Accounts.Session shifted = accounts.open(session.user, tenantId);
                    list.add(accounts.loginResp(shifted, userRecord(shifted)));
                }
                return list;
            }
            case "user/info":
                return userRecord(session);
            case "user/update-info": {
                JsonObject changes = body != null && body.isJsonObject() ? body.getAsJsonObject() : null;
                if (changes == null) {
                    throw new RecordStore.Failure(400, "参数错误: 请求体为空");
                }
                JsonObject update = new JsonObject();
                update.addProperty("id", session.userId());
                for (String key : new String[]{"realName", "avatar", "recordPrefix"}) {
                    if (changes.has(key) && !changes.get(key).isJsonNull()) {
                        update.add(key, changes.get(key));
                    }
                }
                store.put(session.tenantId, "user", update, session.userId());
                return JsonNull.INSTANCE;
            }
            // A member saved from the staff form keeps the names of its department, role and posts, which the staff
            // list and the form read, from the ids the form sends.
            case "user/save":
            case "user/update":
                return store.handle(method, api, query, withOrgNames(body, session), session);
            case "org/contacts": {
                // The tenant's members as contacts (ContactsBean): their user records under the contact field names.
                JsonArray contacts = store.handle("GET", "user/list-all", new LinkedHashMap<>(), null, session).getAsJsonArray();
                for (JsonElement contact : contacts) {
                    JsonObject c = contact.getAsJsonObject();
                    c.add("dept_id", c.get("deptId"));
                    JsonArray posts = new JsonArray();
                    if (Accounts.string(c, "post") != null && !Accounts.string(c, "post").isEmpty()) posts.add(c.get("post"));
                    c.add("posts", posts);
                }
                return contacts;
            }
            case "oss/sts":
                return sts(session);
            // Patrol statistics, counted from the stored tracks and form records.
            case "user/patrol-track/stat":
                return trackStat(session, query.get("year"));
            case "user/patrol-track/count":
                return trackCount(session, query.get("start_time"), query.get("end_time"));
            case "user/patrol-record/count":
                return recordCount(session, query.get("start_time"), query.get("end_time"));
            case "patrol/mission/rank":
                return missionRank(session, query);
            case "statistics/rank":
                return statisticsRank(session, query);
            case "notice/unread-count":
                return new com.google.gson.JsonPrimitive(store.count(session.tenantId, "notice", "read", "0")
                        + store.count(session.tenantId, "notice/task-message", "readStatus", "0"));
            case "notice/read":
                return markRead(session, "notice", "read", query.get("id"));
            case "notice/task-message/read":
                return markRead(session, "notice/task-message", "readStatus", query.get("id"));
            // A track's detail is read from the tracks that data/track-main stores.
            case "track/detail":
                return store.handle(method, "data/track/detail", query, body, session);
            case "patrol/record/list":
                return patrolRecords(store.handle(method, api, query, body, session).getAsJsonObject());
            case "community/tree":
                return communityTree(store.handle("GET", "community/list", new HashMap<>(), null, session));
            case "org/community": // the same tree, as the offline download reads it: geo as a point
                return withGeoPoints(communityTree(store.handle("GET", "community/list", new HashMap<>(), null, session)));
            // The map's marker types of one geometry (type: Point, LineString or Polygon), as a tree by parentId.
            case "map/layer-type/dict-tree":
                return communityTree(store.handle("GET", "map/layer-type/list",
                        new HashMap<>(Map.of("type", String.valueOf(query.get("type")), "size", "1000")), null, session));
            // Map layers: the app sends a layer's geometry (json_data) as an object and reads it back as JSON text.
            case "map/layer/list":
            case "map/layer/list-user":
                return layerDataAsText(store.handle(method, api, query, body, session));
            case "reference/view-url":
                return referenceFile(store.handle("GET", "reference/list", new HashMap<>(), null, session), query.get("id"));
            case "reference/filter":
                return referenceFilter(store.handle("GET", "reference/list", new HashMap<>(), null, session),
                        store.handle("GET", "reference/database/list-all", new HashMap<>(), null, session));
            // Volunteer applications and appointments under review: pass (2) or refuse (3), with the comment.
            case "nature/volunteer/pass":
            case "nature/appointment/pass":
                return review(session, api.substring(0, api.lastIndexOf('/')), query.get("id"), 2, null);
            case "nature/volunteer/refuse":
            case "nature/appointment/refuse":
                return review(session, api.substring(0, api.lastIndexOf('/')), query.get("id"), 3,
                        query.get("reviewComments"));
            case "ai/species/identify/image-result":
                return identify(session, body);
            case "patrol/photo-album/page":
                return photoAlbum(session, query);
            case "project/schedule":
                return schedule(session, query.get("date"));
            // A saved patrol task is answered as its detail: its schedule and forms as infoVOList and formVOList.
            case "patrol-mission/save":
            case "patrol-mission/update":
                return missionDetail(session, store.handle(method, api, query, body, session).getAsJsonObject());
            // Patrol tasks: publishing an unpublished task (status 1) sets it running (2); taking it offline ends it (3).
            case "patrol-mission/publish":
                return missionStatus(session, query.get("missionId"), 1, 2);
            case "patrol-mission/offline":
                return missionStatus(session, query.get("missionId"), 2, 3);
            case "patrol/mission-info/list":
                return missionEntries(session, query, "infoList");
            case "patrol/mission-form/list":
                return missionEntries(session, query, "formList");
            case "mcp/deploy/recycle":
                return recycleCamera(method, api, query, body, session);
            case "mcp/position/detail":
                return positionRecords(store.handle(method, api, query, body, session), session);
            case "mcp/position/save":
                return savePosition(method, api, query, body, session);
            case "mcp/camera/save":
                return saveCamera(body, session);
            case "mcp/form":
                // The forms a camera deployment fills (its habitat form), all of the tenant's; the form_id it sends
                // is the user's.
                return store.handle(method, api, Collections.emptyMap(), body, session);
            case "inst/vcp/deployment/add":
            case "inst/vcp/deployment/edit":
                return vcpDeployment(body, session, api.endsWith("/add"));
            // Team positions: gps/submit keeps each member's last reported position, gps/user-list lists them.
            case "gps/submit":
                return reportPosition(body, session);
            case "gps/user-list":
                return teamPositions(session);
            // Event reports (flow-service/event/*) and the form records an event can relate to.
            case "event/record/list":
                return relRecords(store.handle("GET", "data/record/list", query, null, session).getAsJsonObject(), session);
            case "patrol-proj/record/page":
                return projRecords(session, query);
            case "flow-service/event/start":
            case "flow-service/event/page":
            case "flow-service/event/flow/process/detail":
            case "flow-service/event/approval-auth":
            case "flow-service/event/rollback-node-select":
            case "flow-service/event/approval/agree":
            case "flow-service/event/approval/reject":
            case "flow-service/event/approval/rollback":
            case "flow-service/event/approval/withdraw":
            case "flow-service/event/comment":
                return eventFlow(api.substring("flow-service/event/".length()), query, body, session);
            default:
                if (api.startsWith("fh/")) {
                    return fh(method, api, query, body, session);
                }
                if (api.startsWith("ipc/video-monitor/")) {
                    return ipc(method, api, query, body, session);
                }
                return store.handle(method, api, query, body, session);
        }
    }

    /** The user's tracks of a year by month: one entry per month ("yyyy-MM"), distance and duration summed. */
    private JsonElement trackStat(Accounts.Session session, String year) {
        int y = year == null || year.isEmpty() ? java.time.Year.now().getValue() : Integer.parseInt(year.trim());
        long[] distance = new long[12];
        long[] duration = new long[12];
        store.each(session.tenantId, "data/track", (track, savedBy, savedAt) -> {
            String start = Accounts.string(track, "startTime");
            long at = RecordStore.timeOf(start, false, savedAt);
            java.time.LocalDate day = java.time.Instant.ofEpochMilli(at).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
            if (day.getYear() == y && session.userId().equals(savedBy)) {
                distance[day.getMonthValue() - 1] += (long) number(track, "distance");
                duration[day.getMonthValue() - 1] += (long) number(track, "duration");
            }
        });
        JsonArray months = new JsonArray();
        for (int m = 0; m < 12; m++) {
            JsonObject month = new JsonObject();
            month.addProperty("mon", String.format("%d-%02d", y, m + 1));
            month.addProperty("distance", distance[m]);
            month.addProperty("duration", duration[m]);
            months.add(month);
        }
        return months;
    }

    /**
     * The tracks begun in a time range: everyone's distance and duration and the user's (user_distance,
     * user_duration); the mine page reads the distance from the first row and the duration from the second,
     * so both rows carry the four sums.
     */
    private JsonElement trackCount(Accounts.Session session, String startTime, String endTime) {
        long from = RecordStore.timeOf(startTime, false, Long.MIN_VALUE);
        long to = RecordStore.timeOf(endTime, true, Long.MAX_VALUE);
        double[] sums = new double[4];
        store.each(session.tenantId, "data/track", (track, savedBy, savedAt) -> {
            long at = RecordStore.timeOf(Accounts.string(track, "startTime"), false, savedAt);
            if (at >= from && at <= to) {
                boolean own = session.userId().equals(savedBy);
                for (int i = 0; i < 2; i++) {
                    double value = number(track, i == 0 ? "distance" : "duration");
                    sums[i] += value;
                    sums[i + 2] += own ? value : 0;
                }
            }
        });
        JsonArray rows = new JsonArray();
        for (int r = 0; r < 2; r++) {
            JsonObject row = new JsonObject();
            row.addProperty("distance", sums[0]);
            row.addProperty("duration", (long) sums[1]);
            row.addProperty("user_distance", sums[2]);
            row.addProperty("user_duration", (long) sums[3]);
            rows.add(row);
        }
        return rows;
    }

    /**
     * Form and patrol records in a time range by form: the user's count (user_count) and everyone's (all_count),
     * and last the totals, in a row with no id and no name (the statistics screen shows it as the total).
     */
    private JsonElement recordCount(Accounts.Session session, String startTime, String endTime) {
        long from = RecordStore.timeOf(startTime, false, Long.MIN_VALUE);
        long to = RecordStore.timeOf(endTime, true, Long.MAX_VALUE);
        Map<String, JsonObject> byForm = new java.util.LinkedHashMap<>();
        JsonObject total = countRow("", "");
        RecordStore.Visitor count = (record, savedBy, savedAt) -> {
            if (savedAt < from || savedAt > to) {
                return;
            }
            String formId = Accounts.string(record, "formId");
            String formName = Accounts.string(record, "formName");
            JsonObject row = byForm.computeIfAbsent(formId == null ? "" : formId,
                    k -> countRow(k, formName == null ? "" : formName));
            for (JsonObject counted : new JsonObject[]{row, total}) {
                counted.addProperty("all_count", counted.get("all_count").getAsInt() + 1);
                if (session.userId().equals(savedBy)) {
                    counted.addProperty("user_count", counted.get("user_count").getAsInt() + 1);
                }
            }
        };
        store.each(session.tenantId, "data/record", count);
        store.each(session.tenantId, "patrol/record", count);
        JsonArray rows = new JsonArray();
        byForm.values().forEach(rows::add);
        rows.add(total);
        return rows;
    }

    /**
     * A task's members ranked by the form and patrol records they saved for it (StatisticsRankBean rows:
     * createUser, userName, value, sort), most first.
     */
    private JsonElement missionRank(Accounts.Session session, Map<String, String> query) {
        String missionId = query.getOrDefault("missionId", "");
        JsonObject mission = store.find(session.tenantId, "patrol/mission", missionId);
        Map<String, String> names = userNames(session);
        Map<String, Integer> counts = new java.util.LinkedHashMap<>();
        if (mission != null && mission.has("infoList")) {
            for (JsonElement info : mission.getAsJsonArray("infoList")) {
                String ids = Accounts.string(info.getAsJsonObject(), "userIds");
                for (String id : (ids == null ? "" : ids).split(",")) {
                    if (!id.isEmpty()) counts.put(id, 0);
                }
            }
        }
        RecordStore.Visitor count = (record, savedBy, savedAt) -> {
            String recordMission = Accounts.string(record, "mission_id");
            if (recordMission != null && !missionId.isEmpty() && recordMission.contains(missionId) && counts.containsKey(savedBy)) {
                counts.put(savedBy, counts.get(savedBy) + 1);
            }
        };
        store.each(session.tenantId, "data/record", count);
        store.each(session.tenantId, "patrol/record", count);
        List<JsonObject> rows = new ArrayList<>();
        counts.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> {
            JsonObject row = new JsonObject();
            row.addProperty("avatar", "");
            row.addProperty("createUser", e.getKey());
            row.addProperty("userName", names.getOrDefault(e.getKey(), ""));
            row.addProperty("value", String.valueOf(e.getValue()));
            row.addProperty("sort", String.valueOf(rows.size() + 1));
            rows.add(row);
        });
        return RecordStore.page(rows, query);
    }

    /**
     * The members ranked over a time range (StatisticsRankBean rows), most first: by the distance (category 1),
     * duration (2) or days (3) of the tracks they began in it, or by the form and patrol records they saved in it (4).
     */
    private JsonElement statisticsRank(Accounts.Session session, Map<String, String> query) {
        long from = RecordStore.timeOf(query.get("startTime"), false, Long.MIN_VALUE);
        long to = RecordStore.timeOf(query.get("endTime"), true, Long.MAX_VALUE);
        String category = query.getOrDefault("category", "1");
        Map<String, Double> values = new java.util.HashMap<>();
        Map<String, java.util.Set<java.time.LocalDate>> days = new java.util.HashMap<>();
        if ("4".equals(category)) {
            RecordStore.Visitor count = (record, savedBy, savedAt) -> {
                if (savedAt >= from && savedAt <= to) {
                    values.merge(savedBy, 1.0, Double::sum);
                }
            };
            store.each(session.tenantId, "data/record", count);
            store.each(session.tenantId, "patrol/record", count);
        } else {
            store.each(session.tenantId, "data/track", (track, savedBy, savedAt) -> {
                long at = RecordStore.timeOf(Accounts.string(track, "startTime"), false, savedAt);
                if (at >= from && at <= to) {
                    values.merge(savedBy, "1".equals(category) ? number(track, "distance") : number(track, "duration"), Double::sum);
                    days.computeIfAbsent(savedBy, k -> new java.util.HashSet<>())
                            .add(java.time.Instant.ofEpochMilli(at).atZone(java.time.ZoneId.systemDefault()).toLocalDate());
                }
            });
        }
        if ("3".equals(category)) {
            days.forEach((user, set) -> values.put(user, (double) set.size()));
        }
        Map<String, String> names = userNames(session);
        List<JsonObject> rows = new ArrayList<>();
        values.entrySet().stream().sorted((a, b) -> Double.compare(b.getValue(), a.getValue())).forEach(e -> {
            JsonObject row = new JsonObject();
            row.addProperty("avatar", "");
            row.addProperty("createUser", e.getKey());
            row.addProperty("userName", names.getOrDefault(e.getKey(), ""));
            double v = e.getValue();
            row.addProperty("value", v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v));
            row.addProperty("sort", String.valueOf(rows.size() + 1));
            rows.add(row);
        });
        return RecordStore.page(rows, query);
    }

    /** A member's department (dept, deptName), role (roleName, role_name) and post (post, posts) names from its ids. */
    private JsonElement withOrgNames(JsonElement body, Accounts.Session session) {
        if (body == null || !body.isJsonObject()) {
            return body;
        }
        JsonObject user = body.getAsJsonObject();
        String[][] kinds = {{"deptId", "org/dept", "name", "dept", "deptName"}, {"roleId", "role", "title", "roleName", "role_name"},
                {"postId", "post", "postName", "post", null}};
        for (String[] kind : kinds) {
            String ids = Accounts.string(user, kind[0]);
            if (ids == null) {
                continue;
            }
            List<String> names = new ArrayList<>();
            for (String id : ids.split(",")) {
                JsonObject found = id.isEmpty() ? null : store.find(session.tenantId, kind[1], id);
                if (found != null) {
                    names.add(Accounts.string(found, kind[2]));
                }
            }
            String joined = String.join("、", names);
            user.addProperty(kind[3], joined);
            if (kind[4] != null) {
                user.addProperty(kind[4], joined);
            } else {
                user.add("posts", new Gson().toJsonTree(names));
            }
        }
        return user;
    }

    /** The tenant's members' names by user id (the real name, else the account name). */
    private Map<String, String> userNames(Accounts.Session session) {
        Map<String, String> names = new java.util.HashMap<>();
        for (JsonElement user : store.handle("GET", "user/list-all", new LinkedHashMap<>(), null, session).getAsJsonArray()) {
            JsonObject u = user.getAsJsonObject();
            String name = Accounts.string(u, "realName");
            names.put(Accounts.string(u, "id"), name != null ? name : Accounts.string(u, "name"));
        }
        return names;
    }

    private static JsonObject countRow(String id, String name) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("name", name);
        row.addProperty("user_count", 0);
        row.addProperty("all_count", 0);
        return row;
    }

    private static double number(JsonObject obj, String key) {
        JsonElement value = obj.get(key);
        try {
            return value == null || value.isJsonNull() ? 0 : value.getAsDouble();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // ---- Dock (fh/*): the cloud's dock API and its WebSocket ----

    /**
     * The fh answers that are more than stored records: the organisation's service type, the
     * WebSocket token, upload credentials, live streams (a file this server serves) and the KMZ
     * upload notice. A write also keeps its query parameters (project_uuid, ...) in the record, so
     * that the project's lists find it.
     */
    private JsonElement fh(String method, String api, Map<String, String> query, JsonElement body,
                           Accounts.Session session) throws IOException {
        JsonObject obj = body != null && body.isJsonObject() ? body.getAsJsonObject() : null;
        if ("POST".equals(method) && obj != null) {
            query.forEach((k, v) -> {
                if (!obj.has(k) && !"streamType".equals(k)) {
                    obj.addProperty(k, v);
                }
            });
        }
        if ("POST".equals(method) && obj != null && api.endsWith("/create") && !obj.has("uuid")) {
            obj.addProperty("uuid", UUID.randomUUID().toString());
        }
        if (obj != null && api.startsWith("fh/task/") && api.endsWith("/create") && !obj.has("wayline_name")) {
            // A task names its wayline (its list rows and detail show it).
            JsonObject wayline = store.find(session.tenantId, "fh/wayline", String.valueOf(Accounts.string(obj, "wayline_uuid")));
            if (wayline != null) {
                obj.addProperty("wayline_name", Accounts.string(wayline, "name"));
            }
        }
        switch (api) {
            case "fh/project/org-info":
                return store.handle("GET", "fh/org-info/info", new LinkedHashMap<>(), null, session);
            case "fh/project/ws-token": {
                JsonObject token = new JsonObject();
                token.addProperty("url", "ws://127.0.0.1:" + wsSocket.getLocalPort() + "/fh/ws");
                token.addProperty("tokenKey", "x-auth-token");
                token.addProperty("tokenValue", session.token);
                return token;
            }
            case "fh/file/file/upload-security-token": {
                JsonObject sts = sts(session);
                JsonObject credentials = new JsonObject();
                credentials.addProperty("access_key_id", Accounts.string(sts, "AccessKeyId"));
                credentials.addProperty("access_key_secret", Accounts.string(sts, "AccessKeySecret"));
                credentials.addProperty("security_token", Accounts.string(sts, "SecurityToken"));
                JsonObject token = new JsonObject();
                token.add("credentials", credentials);
                token.addProperty("bucket", Accounts.string(sts, "Bucket"));
                token.addProperty("endpoint", Accounts.string(sts, "EndPoint"));
                token.addProperty("object_key_prefix", "fh/" + query.getOrDefault("projectUuid", ""));
                token.addProperty("provider", "stub");
                token.addProperty("region", "local");
                return token;
            }
            case "fh/wayline/file-upload-callback": {
                // The uploaded KMZ becomes a wayline of the project; its file is the one kept under the key.
                if (obj == null || Accounts.string(obj, "object_key") == null) {
                    throw new RecordStore.Failure(400, "缺少参数: object_key");
                }
                JsonObject wayline = obj.deepCopy();
                wayline.addProperty("id", UUID.randomUUID().toString());
                wayline.addProperty("suffix", ".kmz");
                wayline.addProperty("url", baseUrl + "files/tenant-" + session.tenantId + "/" + Accounts.string(obj, "object_key"));
                wayline.addProperty("update_time", System.currentTimeMillis());
                store.put(session.tenantId, "fh/wayline", wayline, session.userId());
                return obj;
            }
            case "fh/project/live-stream-start": {
                // The stream is a file kept here; the player opens its URL.
                if (obj == null || Accounts.string(obj, "sn") == null) {
                    throw new RecordStore.Failure(400, "缺少参数: sn");
                }
                obj.addProperty("rtmp_url", liveStream(Accounts.string(obj, "sn")));
                obj.addProperty("status", "1");
                return store.handle(method, api, query, obj, session);
            }
            case "fh/device/control-get":
            case "fh/device/control-del":
            case "fh/device/control-check": {
                // A drone's control (kept under fh/device/control by its sn): taken by one user until released;
                // the check answers 0 (nobody), 1 (the asking user) or 2 (another user) with the holder's name.
                String sn = obj != null ? Accounts.string(obj, "drone_sn") : query.get("sn");
                if (sn == null) {
                    throw new RecordStore.Failure(400, "缺少参数: sn");
                }
                JsonObject holder = store.find(session.tenantId, "fh/device/control", sn);
                boolean mine = holder != null && session.userId().equals(Accounts.string(holder, "user_id"));
                if (api.endsWith("check")) {
                    JsonObject state = new JsonObject();
                    state.addProperty("status", holder == null ? 0 : mine ? 1 : 2);
                    state.addProperty("user_name", holder == null ? "" : Accounts.string(holder, "user_name"));
                    return state;
                }
                if (holder != null && !mine) {
                    throw new RecordStore.Failure(400, Accounts.string(holder, "user_name") + "正在控制");
                }
                if (api.endsWith("get")) {
                    obj.addProperty("id", sn);
                    obj.addProperty("user_id", session.userId());
                    obj.addProperty("user_name", Accounts.string(session.user, "account"));
                    store.put(session.tenantId, "fh/device/control", obj, session.userId());
                } else if (holder != null) {
                    JsonObject gone = new JsonObject();
                    gone.addProperty("id", sn);
                    store.handle("POST", "fh/device/control/delete", new LinkedHashMap<>(), gone, session);
                }
                return new com.google.gson.JsonPrimitive(true);
            }
            case "fh/task/create":
            case "fh/task/openapi/create": {
                JsonElement answer = store.handle(method, api, query, body, session);
                String type = obj == null ? null : Accounts.string(obj, "task_type");
                if ("1".equals(type) || "immediate".equals(type)) {
                    runTask(obj, session);
                }
                return answer;
            }
            default: {
                JsonElement answer = store.handle(method, api, query, body, session);
                if (api.startsWith("fh/project/media/")) {
                    mediaFiles(answer);
                }
                return answer;
            }
        }
    }

    /**
     * The dock runs a task to be done at once: its OSD turns busy (step code 1), its drone (the topology's
     * host under that dock) flies its wayline (mode 5) 100 m north of the dock, the dock's running task is
     * the task (status 2, running) and the task's track holds the dock's place and the drone's.
     */
    private void runTask(JsonObject task, Accounts.Session session) {
        String dock = Accounts.string(task, "sn");
        String drone = null;
        for (JsonElement t : store.handle("GET", "fh/project/topologies", new LinkedHashMap<>(), null, session).getAsJsonArray()) {
            for (JsonElement parent : t.getAsJsonObject().getAsJsonArray("parents")) {
                if (String.valueOf(dock).equals(Accounts.string(parent.getAsJsonObject(), "device_sn"))) {
                    drone = Accounts.string(t.getAsJsonObject().getAsJsonObject("host"), "device_sn");
                }
            }
        }
        JsonArray points = new JsonArray();
        for (JsonElement osd : store.handle("GET", "fh/device/osd/list-all", new LinkedHashMap<>(), null, session).getAsJsonArray()) {
            JsonObject device = osd.getAsJsonObject();
            JsonObject host = device.getAsJsonObject("host");
            if (String.valueOf(dock).equals(Accounts.string(device, "sn"))) {
                host.addProperty("flighttask_step_code", 1);
                host.addProperty("drone_in_dock", false);
            } else if (drone != null && drone.equals(Accounts.string(device, "sn"))) {
                host.addProperty("mode_code", 5);
                host.addProperty("height", 100);
                host.addProperty("latitude", number(host, "latitude") + 0.0009);
            } else {
                continue;
            }
            store.put(session.tenantId, "fh/device/osd", device, session.userId());
            JsonObject point = new JsonObject();
            point.addProperty("latitude", number(host, "latitude"));
            point.addProperty("longitude", number(host, "longitude"));
            point.addProperty("height", host.has("height") ? host.get("height").getAsInt() : 0);
            point.addProperty("timestamp", System.currentTimeMillis() + points.size());
            points.add(point);
        }
        JsonObject running = task.deepCopy();
        running.remove("id");
        running.addProperty("dock_sn", dock);
        running.addProperty("status", 2);
        store.put(session.tenantId, "fh/task/running-task", running, session.userId());
        JsonObject track = new JsonObject();
        track.addProperty("project_uuid", Accounts.string(task, "project_uuid"));
        track.addProperty("task_uuid", Accounts.string(task, "uuid"));
        track.addProperty("name", Accounts.string(task, "name"));
        track.addProperty("wayline_uuid", Accounts.string(task, "wayline_uuid"));
        JsonObject detail = new JsonObject();
        detail.addProperty("droneSn", drone);
        detail.add("points", points);
        track.add("track", detail);
        store.put(session.tenantId, "fh/task/track", track, session.userId());
    }

    /**
     * The dock's media come from its drone's camera: a media record without a file_url gets a file
     * kept here under media/, a small image or (for file_type video) a video the player opens.
     */
    private void mediaFiles(JsonElement answer) throws IOException {
        if (answer == null || answer.isJsonNull()) {
            return;
        }
        if (answer.isJsonArray()) {
            for (JsonElement item : answer.getAsJsonArray()) {
                mediaFiles(item);
            }
            return;
        }
        JsonObject obj = answer.getAsJsonObject();
        if (obj.has("records")) {
            mediaFiles(obj.get("records"));
            return;
        }
        if (!"files".equals(Accounts.string(obj, "level_type")) || Accounts.string(obj, "file_url") != null) {
            return;
        }
        boolean video = String.valueOf(Accounts.string(obj, "file_type")).contains("video");
        Path dir = fileDir.resolve("media");
        Files.createDirectories(dir);
        Path file = dir.resolve(String.valueOf(Accounts.string(obj, "id")).replaceAll("[^A-Za-z0-9_-]", "_")
                + (video ? ".mp4" : ".png"));
        if (!Files.exists(file)) {
            if (video) {
                Files.write(file, new byte[]{0, 0, 0, 8, 'f', 't', 'y', 'p'});
            } else {
                java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 48,
                        java.awt.image.BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics2D g = image.createGraphics();
                g.setColor(new java.awt.Color(0x2E7D32));
                g.fillRect(0, 0, 64, 48);
                g.dispose();
                javax.imageio.ImageIO.write(image, "png", file.toFile());
            }
        }
        obj.addProperty("file_url", baseUrl + "files/media/" + file.getFileName());
    }

    /**
     * Files the app downloads by the address a record gives, wherever an answer hands one out: a stored file's
     * address ("files/…", as the seeded records keep it) is answered in full, and the file is made on first listing
     * (an offline map package, the elevation data named by the "dem_url" dictionary, a document), except a custom
     * map's tile template ("files/tiles/{z}/{x}/{y}.png"), whose tiles are made when asked for.
     */
    private JsonElement servedFiles(JsonElement element) throws IOException {
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, servedFiles(array.get(i)));
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : element.getAsJsonObject().entrySet()) {
                field.setValue(servedFiles(field.getValue()));
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()
                && element.getAsString().startsWith("files/")) {
            String url = element.getAsString();
            Path file = fileDir.resolve(url.substring("files/".length())).normalize();
            if (!url.contains("{") && file.startsWith(fileDir) && !Files.exists(file)) {
                Files.createDirectories(file.getParent());
                Files.write(file, url.startsWith("files/dem/") ? demTiff() : url.endsWith(".pdf") ? pdf() : new byte[64 * 1024]);
            }
            return new com.google.gson.JsonPrimitive(baseUrl + url);
        }
        return element;
    }

    /** A one-page blank PDF (A4), with its cross-reference table. */
    static byte[] pdf() {
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 4\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size 4 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** A 256 x 256 PNG of one colour: every tile of a custom map here. */
    static byte[] tilePng() throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(256, 256, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(0xC8D7B4));
        g.fillRect(0, 0, 256, 256);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * A small DEM as a GeoTIFF: 8 x 8 signed 16-bit heights in metres (100 + 10 a row + 1 a column) over
     * 120.0–120.4 E, 30.4–30.0 N (0.05 degrees a pixel, WGS 84).
     */
    static byte[] demTiff() {
        int size = 8;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(274 + size * size * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 'I').put((byte) 'I').putShort((short) 42).putInt(8).putShort((short) 13);
        int[][] entries = {{256, 3, 1, size}, {257, 3, 1, size}, {258, 3, 1, 16}, {259, 3, 1, 1}, {262, 3, 1, 1},
                {273, 4, 1, 274}, {277, 3, 1, 1}, {278, 3, 1, size}, {279, 4, 1, size * size * 2}, {339, 3, 1, 2},
                {33550, 12, 3, 170}, {33922, 12, 6, 194}, {34735, 3, 16, 242}};
        for (int[] e : entries) {
            b.putShort((short) e[0]).putShort((short) e[1]).putInt(e[2]);
            if (e[1] == 3 && e[2] == 1) {
                b.putShort((short) e[3]).putShort((short) 0);
            } else {
                b.putInt(e[3]);
            }
        }
        b.putInt(0);
        for (double v : new double[]{0.05, 0.05, 0, 0, 0, 0, 120.0, 30.4, 0}) {
            b.putDouble(v);
        }
        for (int v : new int[]{1, 1, 0, 3, 1024, 0, 1, 2, 1025, 0, 1, 1, 2048, 0, 1, 4326}) {
            b.putShort((short) v);
        }
        for (int row = 0; row < size; row++) {
            for (int col = 0; col < size; col++) {
                b.putShort((short) (100 + 10 * row + col));
            }
        }
        return b.array();
    }

    /** The camera's stream is a file kept here under live/; returns its URL. */
    private String liveStream(String name) throws IOException {
        Path live = fileDir.resolve("live");
        Files.createDirectories(live);
        Path file = live.resolve(name.replaceAll("[^A-Za-z0-9_-]", "_") + ".flv");
        if (!Files.exists(file)) {
            Files.write(file, new byte[]{'F', 'L', 'V', 1, 5, 0, 0, 0, 9, 0, 0, 0, 0});
        }
        return baseUrl + "files/live/" + file.getFileName();
    }

    /** IP cameras: a camera's detail carries its stream URL; its presets are kept per camera. */
    private JsonElement ipc(String method, String api, Map<String, String> query, JsonElement body,
                            Accounts.Session session) throws IOException {
        if ("ipc/video-monitor/preset-list".equals(api)) {
            Map<String, String> byCamera = new LinkedHashMap<>();
            byCamera.put("monitorId", query.getOrDefault("id", ""));
            return store.handle("GET", "ipc/video-monitor/preset/list-all", byCamera, null, session);
        }
        JsonElement result = store.handle(method, api, query, body, session);
        if ("ipc/video-monitor/device-detail".equals(api) && result.isJsonObject()) {
            result.getAsJsonObject().addProperty("url", liveStream("ipc-" + Accounts.string(result.getAsJsonObject(), "id")));
        }
        return result;
    }

    /** Accepts WebSocket connections (RFC 6455) until the server stops. */
    private void acceptWebSockets() {
        while (!wsSocket.isClosed()) {
            try {
                java.net.Socket socket = wsSocket.accept();
                executor.execute(() -> serveWebSocket(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    /**
     * A camera recycle is kept in its own log, and the camera in its deployment's deployList is
     * marked recycled (recycle_status 2) with the recycle result (1 normal, 2 faulty) as its status,
     * so the deployment's detail shows it. Its device is recycled (10) after a normal result and faulty (3)
     * after a faulty one, with the result as its recycleStatus, as the app sets them on the phone.
     */
    private JsonElement recycleCamera(String method, String api, Map<String, String> query, JsonElement body,
                                      Accounts.Session session) {
        JsonElement kept = store.handle(method, api, query, body, session);
        if (body == null || !body.isJsonObject()) {
            return kept;
        }
        JsonObject recycle = body.getAsJsonObject();
        String positionUuid = Accounts.string(recycle, "positionUuid");
        JsonObject position = positionUuid == null ? null : store.find(session.tenantId, "mcp/position", positionUuid);
        if (position != null && position.has("deployList") && position.get("deployList").isJsonArray()) {
            for (JsonElement camera : position.getAsJsonArray("deployList")) {
                JsonObject cam = camera.getAsJsonObject();
                if (Objects.equals(Accounts.string(cam, "uuid"), Accounts.string(recycle, "uuid"))) {
                    cam.add("status", recycle.get("recycle_status"));
                    cam.addProperty("recycle_status", 2);
                }
            }
            store.put(session.tenantId, "mcp/position", position, session.userId());
        }
        JsonElement result = recycle.get("recycle_status");
        JsonObject device = new JsonObject();
        device.addProperty("uuid", Accounts.string(recycle, "device_uuid"));
        device.addProperty("status", result != null && result.getAsInt() == 2 ? DEVICE_FAULTY : DEVICE_RECYCLED);
        device.add("recycleStatus", result);
        deviceState(device, session);
        return kept;
    }

    /**
     * A deployment's detail lists the records saved for its place (mcp/record, by position_uuid) as its recordList,
     * under the names the detail's records carry (fieldList, formId).
     */
    private JsonElement positionRecords(JsonElement detail, Accounts.Session session) {
        if (!detail.isJsonObject()) {
            return detail;
        }
        String uuid = Accounts.string(detail.getAsJsonObject(), "uuid");
        JsonArray records = new JsonArray();
        store.each(session.tenantId, "mcp/record", (record, savedBy, savedAt) -> {
            if (uuid != null && uuid.equals(Accounts.string(record, "position_uuid"))) {
                JsonObject row = record.deepCopy();
                row.add("fieldList", record.get("fields"));
                row.add("formId", record.get("form_id"));
                records.add(row);
            }
        });
        detail.getAsJsonObject().add("recordList", records);
        return detail;
    }

    /** Device states (Device.STATUS_*) that the backend keeps for the device download. */
    private static final int DEVICE_OUTBOUND = 1;
    private static final int DEVICE_DEPLOYED = 2;
    private static final int DEVICE_FAULTY = 3;
    private static final int DEVICE_RECYCLED = 10;

    /** A device instance's new state (its uuid, status and recycleStatus), if the device is stored. */
    private void deviceState(JsonObject state, Accounts.Session session) {
        String uuid = Accounts.string(state, "uuid");
        if (uuid != null && store.find(session.tenantId, "inst", uuid) != null) {
            store.put(session.tenantId, "inst", state, session.userId());
        }
    }

    /**
     * A deployment's cameras (deployList) are kept as deployments of their own ("mcp/deploy"): one without an id
     * gets one, and its device_id is the id of the device instance (deviceUuid) it puts out. The device of a
     * camera not recycled (recycle_status 2) is deployed.
     */
    private JsonElement savePosition(String method, String api, Map<String, String> query, JsonElement body,
                                     Accounts.Session session) {
        JsonElement cameras = body != null && body.isJsonObject() ? body.getAsJsonObject().get("deployList") : null;
        if (cameras != null && cameras.isJsonArray()) {
            for (JsonElement camera : cameras.getAsJsonArray()) {
                JsonObject cam = camera.getAsJsonObject();
                JsonObject deployed = store.put(session.tenantId, "mcp/deploy", cam.deepCopy(), session.userId());
                cam.addProperty("id", Accounts.string(deployed, "id"));
                String deviceUuid = Accounts.string(cam, "deviceUuid");
                JsonObject device = deviceUuid == null ? null : store.find(session.tenantId, "inst", deviceUuid);
                if (device != null && (Accounts.string(cam, "device_id") == null || Accounts.string(cam, "device_id").isEmpty())) {
                    cam.addProperty("device_id", Accounts.string(device, "id"));
                }
                if (!"2".equals(Accounts.string(cam, "recycle_status"))) {
                    JsonObject state = new JsonObject();
                    state.addProperty("uuid", deviceUuid);
                    state.addProperty("status", DEVICE_DEPLOYED);
                    deviceState(state, session);
                }
            }
        }
        return store.handle(method, api, query, body, session);
    }

    /**
     * A trap camera saved with a deployment (categ_id, model_id, bn, sn, descr, uuid) is a device instance: kept where
     * the device download (inst/page) reads it, with its kind's code and name and its model's name, out of the
     * store (status 1) until a deployment puts it out.
     */
    private JsonElement saveCamera(JsonElement body, Accounts.Session session) {
        if (body == null || !body.isJsonObject()) {
            throw new RecordStore.Failure(400, "参数错误: 请求体为空");
        }
        JsonObject camera = body.getAsJsonObject();
        JsonObject inst = new JsonObject();
        for (String[] names : new String[][]{{"categ_id", "categId"}, {"model_id", "modelId"}, {"bn", "bn"},
                {"sn", "sn"}, {"descr", "descr"}, {"uuid", "uuid"}}) {
            inst.add(names[1], camera.get(names[0]));
        }
        inst.addProperty("status", DEVICE_OUTBOUND);
        JsonObject categ = store.find(session.tenantId, "org/dev/categ", String.valueOf(Accounts.string(camera, "categ_id")));
        JsonObject model = store.find(session.tenantId, "org/dev/model", String.valueOf(Accounts.string(camera, "model_id")));
        if (categ != null) {
            inst.add("categCode", categ.get("code"));
            inst.add("categName", categ.get("name"));
        }
        if (model != null) {
            inst.add("modelName", model.get("name"));
            inst.add("manufacturer", model.get("manufacturer"));
        }
        return store.handle("POST", "inst/add", new LinkedHashMap<>(), inst, session);
    }

    /**
     * A voice-print point's upload: its position, deployment and habitat are kept in the collections their
     * pages read ("inst/vcp/position", "inst/vcp/deployment", "inst/vcp/env"), the deployment linked to the
     * other two by id; an add answers the three ids, an edit (the same uuids) updates them and answers nothing.
     */
    private JsonElement vcpDeployment(JsonElement body, Accounts.Session session, boolean add) {
        if (body == null || !body.isJsonObject() || !body.getAsJsonObject().has("position")
                || !body.getAsJsonObject().has("deployment") || !body.getAsJsonObject().has("env")) {
            throw new RecordStore.Failure(400, "参数错误: 缺少点位、部署或生境信息");
        }
        JsonObject position = store.put(session.tenantId, "inst/vcp/position",
                body.getAsJsonObject().getAsJsonObject("position").deepCopy(), session.userId());
        JsonObject env = store.put(session.tenantId, "inst/vcp/env",
                body.getAsJsonObject().getAsJsonObject("env").deepCopy(), session.userId());
        JsonObject deployment = body.getAsJsonObject().getAsJsonObject("deployment").deepCopy();
        deployment.addProperty("positionId", Accounts.string(position, "id"));
        deployment.addProperty("envId", Accounts.string(env, "id"));
        deployment = store.put(session.tenantId, "inst/vcp/deployment", deployment, session.userId());
        if (!add) {
            return JsonNull.INSTANCE;
        }
        JsonObject ids = new JsonObject();
        ids.addProperty("positionId", Accounts.string(position, "id"));
        ids.addProperty("deploymentId", Accounts.string(deployment, "id"));
        ids.addProperty("envId", Accounts.string(env, "id"));
        return ids;
    }

    /**
     * After the handshake, sends the OSD of every device the tenant's store holds ("fh/device/osd")
     * every two seconds as device_osd messages, and answers pings and the close frame.
     */
    private void serveWebSocket(java.net.Socket socket) {
        try (java.net.Socket s = socket) {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            StringBuilder head = new StringBuilder();
            while (!head.toString().endsWith("\r\n\r\n")) {
                int c = in.read();
                if (c < 0) {
                    return;
                }
                head.append((char) c);
            }
            String[] lines = head.toString().split("\r\n");
            String target = lines[0].split(" ")[1];
            String key = null;
            for (String line : lines) {
                if (line.toLowerCase().startsWith("sec-websocket-key:")) {
                    key = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            Map<String, String> params = parseForm(target.contains("?") ? target.substring(target.indexOf('?') + 1) : "");
            Accounts.Session session = accounts.session(Collections.singletonList(params.get("x-auth-token")));
            if (key == null || session == null) {
                out.write("HTTP/1.1 401 Unauthorized\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            String accept = java.util.Base64.getEncoder().encodeToString(java.security.MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            java.util.concurrent.atomic.AtomicBoolean open = new java.util.concurrent.atomic.AtomicBoolean(true);
            executor.execute(() -> readWebSocketFrames(in, out, open));
            while (open.get() && !wsSocket.isClosed()) {
                JsonElement osd = store.handle("GET", "fh/device/osd/list-all", new LinkedHashMap<>(), null, session);
                for (JsonElement device : osd.getAsJsonArray()) {
                    JsonObject msg = new JsonObject();
                    msg.addProperty("biz_code", "device_osd");
                    msg.addProperty("timestamp", System.currentTimeMillis());
                    msg.addProperty("version", "1.0");
                    msg.add("data", device);
                    sendFrame(out, 0x1, GSON.toJson(msg).getBytes(StandardCharsets.UTF_8));
                }
                Thread.sleep(2000);
            }
        } catch (IOException | InterruptedException | java.security.NoSuchAlgorithmException e) {
            // The client went away.
        }
    }

    private static void readWebSocketFrames(InputStream in, OutputStream out, java.util.concurrent.atomic.AtomicBoolean open) {
        try {
            while (open.get()) {
                int b0 = in.read();
                int b1 = in.read();
                if (b0 < 0 || b1 < 0) {
                    break;
                }
                long len = b1 & 0x7f;
                if (len == 126) {
                    len = (in.read() << 8) | in.read();
                } else if (len == 127) {
                    len = 0;
                    for (int i = 0; i < 8; i++) {
                        len = (len << 8) | in.read();
                    }
                }
                byte[] mask = new byte[4];
                if ((b1 & 0x80) != 0 && in.readNBytes(mask, 0, 4) < 4) {
                    break;
                }
                byte[] payload = in.readNBytes((int) len);
                for (int i = 0; i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
                int opcode = b0 & 0x0f;
                if (opcode == 0x8) {
                    sendFrame(out, 0x8, payload);
                    break;
                }
                if (opcode == 0x9) {
                    sendFrame(out, 0xA, payload);
                }
            }
        } catch (IOException e) {
            // The client went away.
        }
        open.set(false);
    }

    private static void sendFrame(OutputStream out, int opcode, byte[] payload) throws IOException {
        synchronized (out) {
            out.write(0x80 | opcode);
            if (payload.length < 126) {
                out.write(payload.length);
            } else if (payload.length < 65536) {
                out.write(126);
                out.write(payload.length >> 8);
                out.write(payload.length & 0xff);
            } else {
                out.write(127);
                for (int i = 7; i >= 0; i--) {
                    out.write((int) ((long) payload.length >> (8 * i)) & 0xff);
                }
            }
            out.write(payload);
            out.flush();
        }
    }

    /** Keeps the user's last reported position (GpsUserUp's fields): one record per user in "gps". */
    private JsonElement reportPosition(JsonElement body, Accounts.Session session) {
        if (body == null || !body.isJsonObject()) {
            throw new RecordStore.Failure(400, "参数错误: 请求体为空");
        }
        JsonObject position = body.getAsJsonObject().deepCopy();
        position.addProperty("id", session.userId());
        store.put(session.tenantId, "gps", position, session.userId());
        return new com.google.gson.JsonPrimitive(true);
    }

    /**
     * The tenant's members who reported a position, each with its last one, under GpsDataBean's names (the map's
     * team drawer) and GpsUser's (the mine page); online when it came in the last five minutes.
     */
    private JsonElement teamPositions(Accounts.Session session) {
        JsonArray list = new JsonArray();
        long now = System.currentTimeMillis();
        store.each(session.tenantId, "gps", (position, savedBy, savedAt) -> {
            JsonObject user = store.find(session.tenantId, "user", Accounts.string(position, "id"));
            if (user == null) {
                return;
            }
            boolean online = now - savedAt < 5 * 60_000L;
            String name = Accounts.string(user, "realName") != null ? Accounts.string(user, "realName") : Accounts.string(user, "name");
            JsonObject mate = new JsonObject();
            mate.addProperty("user_id", Accounts.string(user, "id"));
            mate.addProperty("user_name", name);
            mate.addProperty("user_avatar", Objects.toString(Accounts.string(user, "avatar"), ""));
            mate.addProperty("mobile", Accounts.string(user, "mobile"));
            mate.addProperty("dept_name", Objects.toString(Accounts.string(user, "dept"), ""));
            mate.addProperty("lat", Accounts.string(position, "latitude"));
            mate.addProperty("lng", Accounts.string(position, "longitude"));
            mate.addProperty("alt", Objects.toString(Accounts.string(position, "altitude"), ""));
            mate.addProperty("speed", Objects.toString(Accounts.string(position, "speed"), ""));
            mate.addProperty("direction", Objects.toString(Accounts.string(position, "direction"), ""));
            mate.addProperty("online", online);
            mate.addProperty("time", new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new java.util.Date(savedAt)));
            mate.addProperty("userId", Accounts.string(user, "id"));
            mate.addProperty("userName", name);
            mate.addProperty("avatar", Accounts.string(user, "avatar"));
            mate.addProperty("isOnline", online ? 1 : 0);
            mate.add("latitude", position.get("latitude"));
            mate.add("longitude", position.get("longitude"));
            list.add(mate);
        });
        return list;
    }

    /** Marks a notice or task message read (1), as the app's NoticeData.read and TaskMessage.readStatus say. */
    private JsonElement markRead(Accounts.Session session, String collection, String field, String id) {
        if (id == null || id.isEmpty()) {
            throw new RecordStore.Failure(400, "缺少参数: id");
        }
        JsonObject record = store.find(session.tenantId, collection, id);
        if (record == null) {
            throw new RecordStore.Failure(400, "数据不存在");
        }
        JsonObject read = new JsonObject();
        read.addProperty("id", Accounts.string(record, "id"));
        read.addProperty(field, 1);
        store.put(session.tenantId, collection, read, null);
        return JsonNull.INSTANCE;
    }

    /** Each layer's json_data (in a list, or in a page's records and data) as the JSON text of its object. */
    private static JsonElement layerDataAsText(JsonElement answer) {
        List<JsonElement> lists = answer.isJsonObject()
                ? Arrays.asList(answer.getAsJsonObject().get("records"), answer.getAsJsonObject().get("data"))
                : Collections.singletonList(answer);
        for (JsonElement list : lists) {
            if (list == null || !list.isJsonArray()) {
                continue;
            }
            for (JsonElement layer : list.getAsJsonArray()) {
                JsonElement data = layer.getAsJsonObject().get("json_data");
                if (data != null && !data.isJsonNull() && !data.isJsonPrimitive()) {
                    layer.getAsJsonObject().addProperty("json_data", data.toString());
                }
            }
        }
        return answer;
    }

    /** The communities as a tree: each under its parentId ("0", none or an unknown one makes a root), oldest first. */
    private static JsonArray communityTree(JsonElement page) {
        JsonArray all = page.getAsJsonObject().getAsJsonArray("records");
        Map<String, JsonObject> byId = new HashMap<>();
        List<JsonObject> ordered = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject node = all.get(i).getAsJsonObject();
            node.add("children", new JsonArray());
            byId.put(Accounts.string(node, "id"), node);
            ordered.add(node);
        }
        JsonArray roots = new JsonArray();
        for (JsonObject node : ordered) {
            JsonObject parent = byId.get(Accounts.string(node, "parentId"));
            if (parent == null || parent == node) {
                roots.add(node);
            } else {
                parent.getAsJsonArray("children").add(node);
            }
        }
        return roots;
    }

    /** Each community's geo [lng, lat, address?] as a point {lat, lng, name}, its parentId also as parent. */
    private static JsonArray withGeoPoints(JsonArray nodes) {
        for (JsonElement element : nodes) {
            JsonObject node = element.getAsJsonObject();
            JsonElement geo = node.get("geo");
            if (geo != null && geo.isJsonArray() && geo.getAsJsonArray().size() >= 2) {
                JsonArray values = geo.getAsJsonArray();
                JsonObject point = new JsonObject();
                point.addProperty("lat", Double.parseDouble(values.get(1).getAsString()));
                point.addProperty("lng", Double.parseDouble(values.get(0).getAsString()));
                if (values.size() > 2) {
                    point.add("name", values.get(2));
                }
                node.add("geo", point);
            }
            node.add("parent", node.get("parentId"));
            withGeoPoints(node.getAsJsonArray("children"));
        }
        return nodes;
    }

    /** The file of a reference with this id, its url being where it is read. */
    private static JsonObject referenceFile(JsonElement page, String fileId) {
        for (JsonElement reference : page.getAsJsonObject().getAsJsonArray("records")) {
            JsonElement files = reference.getAsJsonObject().get("file");
            if (files != null && files.isJsonArray()) {
                for (JsonElement file : files.getAsJsonArray()) {
                    if (fileId != null && fileId.equals(Accounts.string(file.getAsJsonObject(), "id"))) {
                        return file.getAsJsonObject();
                    }
                }
            }
        }
        throw new RecordStore.Failure(400, "文件不存在");
    }

    /** What the references can be filtered by: their authors, keywords (";"-separated) and types, the databases and species. */
    private static JsonObject referenceFilter(JsonElement page, JsonElement databases) {
        Map<String, java.util.Set<String>> values = new LinkedHashMap<>();
        for (String field : new String[]{"au", "kw", "ty"}) {
            values.put(field, new java.util.LinkedHashSet<>());
        }
        for (JsonElement reference : page.getAsJsonObject().getAsJsonArray("records")) {
            for (Map.Entry<String, java.util.Set<String>> field : values.entrySet()) {
                String value = Accounts.string(reference.getAsJsonObject(), field.getKey());
                for (String part : value == null ? new String[0] : value.split(";")) {
                    if (!part.trim().isEmpty()) {
                        field.getValue().add(part.trim());
                    }
                }
            }
        }
        JsonObject filter = new JsonObject();
        for (Map.Entry<String, java.util.Set<String>> field : values.entrySet()) {
            JsonArray list = new JsonArray();
            field.getValue().forEach(list::add);
            filter.add(field.getKey(), list);
        }
        filter.add("database", databases);
        // The species the references are about, as the filter's species options (id and Chinese name).
        JsonArray species = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonElement reference : page.getAsJsonObject().getAsJsonArray("records")) {
            JsonElement about = reference.getAsJsonObject().get("species");
            for (JsonElement one : about != null && about.isJsonArray() ? about.getAsJsonArray() : new JsonArray()) {
                String id = Accounts.string(one.getAsJsonObject(), "speciesId");
                if (id != null && seen.add(id)) {
                    JsonObject name = new JsonObject();
                    name.addProperty("id", id);
                    name.addProperty("colcnNameCn", Accounts.string(one.getAsJsonObject(), "speciesName"));
                    species.add(name);
                }
            }
        }
        filter.add("species", species);
        return filter;
    }

    /** Sets the status (and the review comment) of an application that is still under review (1). */
    private JsonElement review(Accounts.Session session, String collection, String id, int status, String comments) {
        if (id == null || id.isEmpty()) {
            throw new RecordStore.Failure(400, "缺少参数: id");
        }
        JsonObject record = store.find(session.tenantId, collection, id);
        if (record == null) {
            throw new RecordStore.Failure(400, "数据不存在");
        }
        if (!"1".equals(Accounts.string(record, "status"))) {
            throw new RecordStore.Failure(400, "该申请已审核");
        }
        JsonObject change = new JsonObject();
        change.addProperty("id", Accounts.string(record, "id"));
        change.addProperty("status", status);
        if (comments != null) {
            change.addProperty("reviewComments", comments);
        }
        store.put(session.tenantId, collection, change, null);
        return JsonNull.INSTANCE;
    }

    /**
     * Species recognition from what the store holds: the uploaded photo is compared with the photos saved to
     * species collections (collection/ass-image), as 8x8 grey thumbnails; each species whose closest photo is at
     * least 80% alike is answered (AiSpeciesRecognizeResp), the most alike first.
     */
    private JsonElement identify(Accounts.Session session, JsonElement body) throws IOException {
        double[] photo = thumbnail(field(body, "file"));
        if (photo == null) {
            throw new RecordStore.Failure(400, "图片无法识别");
        }
        Map<String, JsonObject> species = new HashMap<>();
        store.each(session.tenantId, "col/species-simplify", (sp, savedBy, savedAt) -> species.put(Accounts.string(sp, "species_id"), sp));
        Map<String, JsonObject> best = new LinkedHashMap<>();
        List<JsonObject> images = new ArrayList<>();
        store.each(session.tenantId, "collection/ass-image", (image, savedBy, savedAt) -> images.add(image.deepCopy()));
        for (JsonObject image : images) {
            double[] known = thumbnail(Accounts.string(image, "url"));
            String colId = Accounts.string(image, "colId");
            if (known == null || colId == null || colId.isEmpty()) {
                continue;
            }
            double diff = 0;
            for (int i = 0; i < known.length; i++) {
                diff += Math.abs(known[i] - photo[i]);
            }
            double accuracy = Math.round((1 - diff / known.length / 255) * 100) / 100.0;
            JsonObject have = best.get(colId);
            if (accuracy >= 0.8 && (have == null || have.get("accuracy").getAsDouble() < accuracy)) {
                JsonObject sp = species.getOrDefault(colId, new JsonObject());
                JsonObject row = new JsonObject();
                row.addProperty("id", Accounts.string(image, "id"));
                row.addProperty("colId", colId);
                row.addProperty("collectionId", Accounts.string(image, "collectionId"));
                row.addProperty("colName", Accounts.string(sp, "name_latin"));
                row.addProperty("colcnNameCn", Accounts.string(sp, "name_cn"));
                row.addProperty("accuracy", accuracy);
                row.addProperty("tenantId", session.tenantId);
                row.addProperty("logId", UUID.randomUUID().toString());
                row.addProperty("coverImg", Accounts.string(image, "url"));
                best.put(colId, row);
            }
        }
        JsonArray record = new JsonArray();
        best.values().stream().sorted((a, b) -> Double.compare(b.get("accuracy").getAsDouble(), a.get("accuracy").getAsDouble()))
                .forEach(record::add);
        JsonObject result = new JsonObject();
        result.add("record", record);
        return result;
    }

    /** The grey levels of a kept image (by its URL here) in 8x8 blocks, or null when it is no image. */
    private double[] thumbnail(String url) throws IOException {
        String prefix = baseUrl + "files/";
        if (url == null || !url.startsWith(prefix)) {
            return null;
        }
        Path file = fileDir.resolve(url.substring(prefix.length())).normalize();
        java.awt.image.BufferedImage image = file.startsWith(fileDir) && Files.isRegularFile(file) ? javax.imageio.ImageIO.read(file.toFile()) : null;
        if (image == null) {
            return null;
        }
        double[] blocks = new double[64];
        int[] counts = new int[64];
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                int block = (y * 8 / image.getHeight()) * 8 + x * 8 / image.getWidth();
                blocks[block] += (((rgb >> 16) & 0xff) * 299 + ((rgb >> 8) & 0xff) * 587 + (rgb & 0xff) * 114) / 1000.0;
                counts[block]++;
            }
        }
        for (int i = 0; i < 64; i++) {
            blocks[i] = counts[i] == 0 ? 0 : blocks[i] / counts[i];
        }
        return blocks;
    }

    /**
     * The patrol photo album: the form records (data/record) with a photo or video field filled, newest first, as
     * PatrolPhotoAlbumDTO rows (the record itself as rawData), filtered by the album's user, form, task, project
     * and time parameters.
     */
    private JsonElement photoAlbum(Accounts.Session session, Map<String, String> query) {
        Map<String, String> names = userNames(session);
        long from = RecordStore.timeOf(query.get("startLongTime"), false, Long.MIN_VALUE);
        long to = RecordStore.timeOf(query.get("endLongTime"), true, Long.MAX_VALUE);
        Map<String, String> filters = Map.of("createUserList", "create_user", "formIdList", "form_id",
                "missionIdList", "mission_id", "projectIdList", "proj_id");
        List<Object[]> found = new ArrayList<>();
        store.each(session.tenantId, "data/record", (record, savedBy, savedAt) -> {
            boolean media = false;
            JsonElement fields = record.get("fields");
            for (JsonElement f : fields != null && fields.isJsonArray() ? fields.getAsJsonArray() : new JsonArray()) {
                String type = Accounts.string(f.getAsJsonObject(), "type");
                JsonElement value = f.getAsJsonObject().get("value");
                media |= ("IMAGE".equals(type) || "VIDEO".equals(type)) && value != null && value.isJsonArray() && value.getAsJsonArray().size() > 0;
            }
            String user = Accounts.string(record, "create_user") != null ? Accounts.string(record, "create_user") : savedBy;
            long at = RecordStore.timeOf(Accounts.string(record, "record_time"), false, savedAt);
            for (Map.Entry<String, String> filter : filters.entrySet()) {
                String wanted = query.get(filter.getKey());
                String have = "create_user".equals(filter.getValue()) ? user : Accounts.string(record, filter.getValue());
                media &= wanted == null || wanted.isEmpty() || Arrays.asList(wanted.split(",")).contains(have);
            }
            if (!media || at < from || at > to) {
                return;
            }
            JsonObject row = new JsonObject();
            row.add("rawData", record.deepCopy());
            for (String[] key : new String[][]{{"uuid", "uuid"}, {"puuid", "puuid"}, {"type", "type"}, {"name", "name"},
                    {"formId", "form_id"}, {"projId", "proj_id"}, {"missionId", "mission_id"}, {"trackUuid", "track_uuid"},
                    {"recordTime", "record_time"}, {"id", "id"}}) {
                if (record.has(key[1])) row.add(key[0], record.get(key[1]));
            }
            row.addProperty("createUser", user);
            row.addProperty("createUserName", names.getOrDefault(user, ""));
            JsonObject gps = gpsOf(record);
            row.add("latitude", gps.get("lat"));
            row.add("longitude", gps.get("lng"));
            row.add("altitude", gps.get("alt"));
            found.add(new Object[]{at, row});
        });
        found.sort((a, b) -> Long.compare((Long) b[0], (Long) a[0]));
        List<JsonObject> rows = new ArrayList<>();
        found.forEach(r -> rows.add((JsonObject) r[1]));
        return RecordStore.page(rows, query);
    }

    /**
     * A month's project schedules by week ("MM.dd-MM.dd", Monday to Sunday within the month): each week lists
     * the stored schedules (project/schedule, ScheduleBean) whose start and end dates overlap it.
     */
    private JsonElement schedule(Accounts.Session session, String month) {
        java.time.YearMonth ym = month == null || month.isEmpty() ? java.time.YearMonth.now() : java.time.YearMonth.parse(month.trim());
        List<JsonObject> schedules = new ArrayList<>();
        store.each(session.tenantId, "project/schedule", (s, savedBy, savedAt) -> schedules.add(s.deepCopy()));
        java.time.format.DateTimeFormatter label = java.time.format.DateTimeFormatter.ofPattern("MM.dd");
        JsonObject weeks = new JsonObject();
        for (java.time.LocalDate day = ym.atDay(1); !day.isAfter(ym.atEndOfMonth()); ) {
            java.time.LocalDate end = day.with(java.time.DayOfWeek.SUNDAY);
            end = end.isAfter(ym.atEndOfMonth()) ? ym.atEndOfMonth() : end;
            JsonArray list = new JsonArray();
            for (JsonObject s : schedules) {
                String from = Accounts.string(s, "start_date");
                String to = Accounts.string(s, "end_date");
                if ((from == null || !java.time.LocalDate.parse(from).isAfter(end)) && (to == null || !java.time.LocalDate.parse(to).isBefore(day))) {
                    list.add(s);
                }
            }
            weeks.add(day.format(label) + "-" + end.format(label), list);
            day = end.plusDays(1);
        }
        return weeks;
    }

    /** Gives each schedule (infoList) and form (formList) entry of a task an id and the task's id, as its detail lists them. */
    private JsonElement missionDetail(Accounts.Session session, JsonObject mission) {
        String id = Accounts.string(mission, "id");
        // The task list (PatrolMissionBean) reads its dates, cycle, tenant and creator under these names.
        for (String[] names : new String[][]{{"startDate", "start_date"}, {"endDate", "end_date"}, {"cycleUnit", "cycle_unit"},
                {"cycleIntv", "cycle_intv"}, {"tenantId", "tenant_id"}}) {
            if (mission.has(names[0])) mission.add(names[1], mission.get(names[0]));
        }
        if (!mission.has("createUser")) mission.addProperty("createUser", session.userId());
        for (String[] names : new String[][]{{"infoList", "infoVOList"}, {"formList", "formVOList"}}) {
            JsonArray entries = mission.has(names[0]) && mission.get(names[0]).isJsonArray() ? mission.getAsJsonArray(names[0]) : new JsonArray();
            for (int i = 0; i < entries.size(); i++) {
                JsonObject entry = entries.get(i).getAsJsonObject();
                if (Accounts.string(entry, "id") == null) {
                    entry.addProperty("id", id + "-" + names[0].charAt(0) + (i + 1));
                }
                entry.addProperty("missionId", id);
            }
            mission.add(names[1], entries);
        }
        return putMission(session, mission, session.userId()).deepCopy();
    }

    /** Saves a task; the task list (PatrolMissionBean) reads its last change, the detail's release time, as update_time. */
    private JsonObject putMission(Accounts.Session session, JsonObject mission, String userId) {
        JsonObject saved = store.put(session.tenantId, "patrol/mission", mission, userId);
        saved.add("update_time", saved.get("updateTime"));
        return saved;
    }

    /** Moves a patrol task from one status to the next. */
    private JsonElement missionStatus(Accounts.Session session, String id, int from, int to) {
        JsonObject mission = id == null || id.isEmpty() ? null : store.find(session.tenantId, "patrol/mission", id);
        if (mission == null) {
            throw new RecordStore.Failure(400, "任务不存在");
        }
        if (!String.valueOf(from).equals(Accounts.string(mission, "status"))) {
            throw new RecordStore.Failure(400, from == 1 ? "任务已发布" : "任务未在执行");
        }
        JsonObject change = new JsonObject();
        change.addProperty("id", Accounts.string(mission, "id"));
        change.addProperty("status", to);
        putMission(session, change, null);
        return JsonNull.INSTANCE;
    }

    /**
     * The schedules (infoList) or forms (formList) of the tasks saved since lastSyncTime, as PatrolMissionInfoBean or
     * PatrolMissionFormBean rows.
     */
    private JsonElement missionEntries(Accounts.Session session, Map<String, String> query, String list) {
        long since = RecordStore.timeOf(query.get("lastSyncTime"), false, Long.MIN_VALUE);
        List<JsonObject> rows = new ArrayList<>();
        JsonArray users = store.handle("GET", "user/list-all", new LinkedHashMap<>(), null, session).getAsJsonArray();
        store.each(session.tenantId, "patrol/mission", (mission, savedBy, savedAt) -> {
            JsonElement infos = mission.get(list);
            if (savedAt <= since || infos == null || !infos.isJsonArray()) {
                return;
            }
            for (JsonElement entry : infos.getAsJsonArray()) {
                JsonObject info = entry.getAsJsonObject();
                JsonObject row = new JsonObject();
                for (String[] key : new String[][]{{"id", "id"}, {"mission_id", "missionId"}, {"tenant_id", "tenantId"},
                        {"user_ids", "userIds"}, {"map_ids", "mapIds"}, {"userIdTip", "userIdTip"}, {"scopeIdTip", "scopeIdTip"},
                        {"patrolDates", "patrolDates"}, {"shiftId", "shiftId"}, {"form_id", "formId"},
                        {"event_flow_id", "eventFlowId"}, {"perf", "perf"}, {"is_record_mandatory", "isRecordMandatory"}}) {
                    if (info.has(key[1])) row.add(key[0], info.get(key[1]));
                }
                if (info.has("userIds")) {
                    // A schedule's team, as the user list answers its members.
                    List<String> ids = Arrays.asList(Accounts.string(info, "userIds").split(","));
                    JsonArray team = new JsonArray();
                    for (JsonElement user : users) {
                        if (ids.contains(Accounts.string(user.getAsJsonObject(), "id"))) team.add(user);
                    }
                    row.add("userList", team);
                }
                row.add("create_user", mission.get("createUser"));
                row.add("updateTime", mission.get("updateTime"));
                rows.add(row);
            }
        });
        return RecordStore.page(rows, query);
    }

    // ---- Event reports. An event of a flow (flow-service/event/flow) waits at the flow's one approval node,
    // whose approvers are the members holding its role (approverRoleId); the reporter may withdraw it, an
    // approver agree, reject or roll it back to the reporter, anyone comment. Each step is logged on the event
    // (its "log", the flow the app shows, with the waiting node after it).
    private static final String[] EVENT_STATUS = {"", "处理中", "已完成", "已撤销", "已拒绝", "已退回"};

    private JsonElement eventFlow(String verb, Map<String, String> query, JsonElement body, Accounts.Session session) {
        String me = session.userId();
        if (verb.equals("start")) {
            JsonObject flow = store.find(session.tenantId, "flow-service/event/flow", String.valueOf(field(body, "flowId")));
            if (flow == null) {
                throw new RecordStore.Failure(400, "事件类型不存在");
            }
            JsonArray records = new JsonArray();
            List<String> names = new ArrayList<>();
            for (JsonElement ref : body.getAsJsonObject().getAsJsonArray("records")) {
                JsonObject record = store.find(session.tenantId, "data/record", Accounts.string(ref.getAsJsonObject(), "uuid"));
                if (record == null) {
                    throw new RecordStore.Failure(400, "关联记录不存在");
                }
                JsonObject rel = relRecord(record, session);
                records.add(rel);
                names.add(Accounts.string(rel, "name"));
            }
            JsonArray approvers = store.handle("GET", "user/list-all",
                    new HashMap<>(Map.of("roleId", String.valueOf(Accounts.string(flow, "approverRoleId")))), null, session).getAsJsonArray();
            JsonObject event = new JsonObject();
            String id = UUID.randomUUID().toString().replace("-", "");
            event.addProperty("uuid", id);
            event.addProperty("eventId", id);
            event.addProperty("flowId", Accounts.string(flow, "flowId"));
            event.addProperty("flowName", Accounts.string(flow, "flowName"));
            event.addProperty("remark", field(body, "remark"));
            event.addProperty("startUserId", me);
            event.addProperty("startUser", Accounts.string(userRecord(session), "realName"));
            event.addProperty("startUserAvatar", Accounts.string(userRecord(session), "avatar"));
            event.addProperty("startTime", RecordStore.format(System.currentTimeMillis()));
            event.add("recordsRaw", records);
            event.addProperty("recordStr", String.join("、", names));
            JsonArray approverIds = new JsonArray();
            approvers.forEach(user -> approverIds.add(Accounts.string(user.getAsJsonObject(), "id")));
            event.add("approverIds", approverIds);
            event.add("approvers", nodeUsers(approvers));
            event.add("ccIds", new JsonArray());
            JsonArray log = new JsonArray();
            log.add(flowNode("start", "0", nodeUsers(single(userRecord(session))), null));
            event.add("log", log);
            setStatus(event, 1);
            store.put(session.tenantId, "flow-service/event", event, me);
            return JsonNull.INSTANCE;
        }
        if (verb.equals("page")) {
            Map<String, String> filter = new HashMap<>();
            if (query.get("flowId") != null) {
                filter.put("flowId", query.get("flowId"));
            }
            List<JsonObject> found = new ArrayList<>();
            String role = String.valueOf(query.getOrDefault("queryType", "1"));
            String list = role.equals("2") ? "approverIds" : role.equals("3") ? "ccIds" : null;
            for (JsonElement e : store.handle("GET", "flow-service/event/list", filter, null, session)
                    .getAsJsonObject().getAsJsonArray("records")) {
                JsonObject event = e.getAsJsonObject();
                if (list == null ? me.equals(Accounts.string(event, "startUserId")) : has(event.getAsJsonArray(list), me)) {
                    found.add(event);
                }
            }
            return RecordStore.page(found, query);
        }
        String eventId = query.get("eventId") != null ? query.get("eventId") : field(body, "eventId");
        JsonObject event = eventId == null ? null : store.find(session.tenantId, "flow-service/event", eventId);
        if (event == null) {
            throw new RecordStore.Failure(400, "事件不存在");
        }
        boolean open = "1".equals(Accounts.string(event, "status"));
        boolean approver = open && has(event.getAsJsonArray("approverIds"), me);
        boolean reporter = open && me.equals(Accounts.string(event, "startUserId"));
        switch (verb) {
            case "flow/process/detail": {
                JsonArray flow = event.getAsJsonArray("log");
                if (open) {
                    JsonObject waiting = flowNode("task", "1", event.getAsJsonArray("approvers"), null);
                    waiting.addProperty("nodeLoadingStatus", 1);
                    waiting.add("nodeProcessTime", JsonNull.INSTANCE);
                    flow.add(waiting);
                }
                return flow;
            }
            case "approval-auth": {
                JsonObject auth = new JsonObject();
                auth.addProperty("isApproval", approver);
                auth.addProperty("isWithdraw", reporter);
                auth.addProperty("isRollback", approver);
                return auth;
            }
            case "rollback-node-select": {
                JsonArray nodes = new JsonArray();
                if (approver) {
                    JsonObject start = new JsonObject();
                    start.addProperty("rollbackNodeId", "start");
                    start.addProperty("rollbackNodeName", "发起人");
                    nodes.add(start);
                }
                return nodes;
            }
            default:
                break;
        }
        boolean comment = verb.equals("comment");
        boolean withdraw = verb.endsWith("withdraw");
        if (!comment && !(withdraw ? reporter : approver)) {
            throw new RecordStore.Failure(400, "无权处理该事件");
        }
        String type = comment ? "comment" : verb.substring("approval/".length());
        JsonObject task = new JsonObject();
        JsonObject form = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        task.addProperty("nodeType", type);
        task.addProperty("content", Accounts.string(form, "content"));
        task.add("pictures", form.has("pictures") ? form.get("pictures") : new JsonArray());
        task.add("files", form.has("files") ? form.get("files") : new JsonArray());
        JsonArray ccIds = event.getAsJsonArray("ccIds");
        JsonArray cc = new JsonArray();
        if (form.has("ccUserIds")) {
            for (JsonElement user : form.getAsJsonArray("ccUserIds")) {
                JsonObject found = user.isJsonNull() ? null : store.find(session.tenantId, "user", user.getAsString());
                if (found != null) {
                    cc.add(found);
                    if (!has(ccIds, user.getAsString())) {
                        ccIds.add(user);
                    }
                }
            }
        }
        task.add("nodeTaskCcList", nodeUsers(cc));
        if (type.equals("rollback")) {
            task.addProperty("nodeRollbackNode", "发起人");
        }
        boolean byReporter = me.equals(Accounts.string(event, "startUserId")) && (withdraw || !approver);
        event.getAsJsonArray("log").add(flowNode(type, byReporter ? "0" : "1", nodeUsers(single(userRecord(session))), task));
        if (!comment) {
            setStatus(event, type.equals("agree") ? 2 : withdraw ? 3 : type.equals("reject") ? 4 : 5);
        }
        store.put(session.tenantId, "flow-service/event", event, null);
        return JsonNull.INSTANCE;
    }

    /** A step of an event's flow (EventFlowBean), done now by the given users. */
    private static JsonObject flowNode(String type, String userType, JsonArray users, JsonObject task) {
        JsonObject node = new JsonObject();
        node.addProperty("nodeType", type);
        node.addProperty("nodeLoadingStatus", 0);
        node.addProperty("nodeProcessTime", RecordStore.format(System.currentTimeMillis()));
        node.addProperty("nodeProcessUserType", userType);
        node.addProperty("nodeSignType", users.size() == 1 ? "single" : "one");
        node.add("nodeProcessUserList", users);
        node.add("nodeTask", task == null ? JsonNull.INSTANCE : task);
        return node;
    }

    private static void setStatus(JsonObject event, int status) {
        event.addProperty("status", status);
        event.addProperty("statusName", EVENT_STATUS[status]);
    }

    /** Members as a flow's node users: their real names and avatars. */
    private static JsonArray nodeUsers(JsonArray users) {
        JsonArray result = new JsonArray();
        for (JsonElement user : users) {
            JsonObject nodeUser = new JsonObject();
            nodeUser.addProperty("realName", Accounts.string(user.getAsJsonObject(), "realName"));
            nodeUser.addProperty("avatar", Accounts.string(user.getAsJsonObject(), "avatar"));
            result.add(nodeUser);
        }
        return result;
    }

    private static JsonArray single(JsonObject user) {
        JsonArray one = new JsonArray();
        one.add(user);
        return one;
    }

    private static boolean has(JsonArray values, String value) {
        return values != null && values.contains(new com.google.gson.JsonPrimitive(value));
    }

    /** A page of form records as an event's related records (EmRelRecordBean). */
    private JsonObject relRecords(JsonObject page, Accounts.Session session) {
        JsonArray records = new JsonArray();
        page.getAsJsonArray("records").forEach(record -> records.add(relRecord(record.getAsJsonObject(), session)));
        page.add("records", records);
        page.add("data", records);
        return page;
    }

    /** A stored form record as a related record: named by its form, placed by its fix, with its creator's name. */
    private JsonObject relRecord(JsonObject record, Accounts.Session session) {
        JsonObject rel = record.deepCopy();
        JsonObject form = store.find(session.tenantId, "form", String.valueOf(Accounts.string(record, "form_id")));
        JsonObject user = store.find(session.tenantId, "user", String.valueOf(Accounts.string(record, "create_user")));
        JsonObject gps = gpsOf(record);
        rel.addProperty("name", Accounts.string(form, "name"));
        rel.addProperty("formId", Accounts.string(record, "form_id"));
        rel.addProperty("projId", Accounts.string(record, "proj_id"));
        rel.addProperty("createUser", Accounts.string(record, "create_user"));
        rel.addProperty("user_name", Accounts.string(user, "realName"));
        rel.add("latitude", gps.get("lat"));
        rel.add("longitude", gps.get("lng"));
        return rel;
    }

    /** A stored record's fix (its gps object: lat, lng, alt), or an empty one. */
    private static JsonObject gpsOf(JsonObject record) {
        return record.has("gps") && record.get("gps").isJsonObject() ? record.getAsJsonObject("gps") : new JsonObject();
    }

    /** A page of patrol records as the download reads them (PatrolRecordBean): the form as formId, the fix as latitude, longitude, altitude. */
    private static JsonObject patrolRecords(JsonObject page) {
        for (String list : new String[]{"records", "data"}) {
            for (JsonElement element : page.getAsJsonArray(list)) {
                JsonObject record = element.getAsJsonObject();
                JsonObject gps = gpsOf(record);
                record.add("formId", record.get("form_id"));
                record.add("latitude", gps.get("lat"));
                record.add("longitude", gps.get("lng"));
                record.add("altitude", gps.get("alt"));
            }
        }
        return page;
    }

    /**
     * Everyone's form and patrol records (PatrolProjRecord rows), newest first: a project's ("proj") or a task's
     * ("patrol") as target_type asks, filtered by target_ids, form_ids, user_ids, is_self and the record time.
     */
    private JsonElement projRecords(Accounts.Session session, Map<String, String> query) {
        long from = RecordStore.timeOf(query.get("start_time"), false, Long.MIN_VALUE);
        long to = RecordStore.timeOf(query.get("end_time"), true, Long.MAX_VALUE);
        String targetType = query.get("target_type");
        List<Object[]> found = new ArrayList<>();
        RecordStore.Visitor visit = (record, savedBy, savedAt) -> {
            String projId = Accounts.string(record, "proj_id");
            String missionId = Accounts.string(record, "mission_id");
            boolean proj = projId != null && !projId.isEmpty();
            String targetId = proj ? projId : missionId;
            String user = Accounts.string(record, "create_user") != null ? Accounts.string(record, "create_user") : savedBy;
            long at = RecordStore.timeOf(Accounts.string(record, "record_time"), false, savedAt);
            boolean keep = "RECORD".equals(Accounts.string(record, "type")) && at >= from && at <= to
                    && (targetType == null || targetType.isEmpty() || ("proj".equals(targetType) ? proj : !proj && targetId != null && !targetId.isEmpty()))
                    && (!"true".equals(query.get("is_self")) || session.userId().equals(savedBy));
            for (String[] filter : new String[][]{{"target_ids", targetId}, {"form_ids", Accounts.string(record, "form_id")}, {"user_ids", user}}) {
                String wanted = query.get(filter[0]);
                keep &= wanted == null || wanted.isEmpty() || Arrays.asList(wanted.split(",")).contains(filter[1]);
            }
            if (!keep) {
                return;
            }
            JsonObject target = targetId == null ? null : store.find(session.tenantId, proj ? "proj" : "patrol/mission", targetId);
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "uuid", "form_id", "proj_id", "mission_id", "record_time", "track_uuid", "is_deleted"}) {
                if (record.has(key)) row.add(key, record.get(key));
            }
            row.addProperty("tenant_id", session.tenantId);
            row.addProperty("type", proj ? "proj" : "mission");
            row.addProperty("target_id", targetId);
            JsonArray targetNames = new JsonArray();
            targetNames.add(target == null ? "" : Accounts.string(target, "name"));
            row.add("target_name", targetNames);
            row.add("form_name", record.get("name"));
            row.add("raw_data", record.deepCopy());
            row.addProperty("create_user", user);
            row.addProperty("createUser", user);
            JsonObject gps = gpsOf(record);
            row.add("latitude", gps.get("lat"));
            row.add("longitude", gps.get("lng"));
            found.add(new Object[]{at, row});
        };
        store.each(session.tenantId, "data/record", visit);
        store.each(session.tenantId, "patrol/record", visit);
        found.sort((a, b) -> Long.compare((Long) b[0], (Long) a[0]));
        List<JsonObject> rows = new ArrayList<>();
        found.forEach(r -> rows.add((JsonObject) r[1]));
        return RecordStore.page(rows, query);
    }

    /** A login answer: one LoginResp, with its own token, per tenant the user may enter. */
    private JsonElement logins(JsonObject user, String tenantHeader, String failure) {
        if (user == null) {
            throw new RecordStore.Failure(400, failure);
        }
        JsonArray list = new JsonArray();
        for (String tenantId : accounts.tenantsOf(user, tenantHeader)) {
            Accounts.Session session = accounts.open(user, tenantId);
            list.add(accounts.loginResp(session, userRecord(session)));
        }
        return list;
    }

    private JsonObject userRecord(Accounts.Session session) {
        JsonObject user = store.find(session.tenantId, "user", session.userId());
        if (user == null) {
            throw new RecordStore.Failure(400, "用户不存在");
        }
        return user;
    }

    /**
     * Temporary upload credentials: a fresh token of the same user, valid like any token, that
     * PUT files/{Bucket}/{key} accepts; files come back from EndPoint/{Bucket}/{key}.
     */
    private JsonObject sts(Accounts.Session session) {
        Accounts.Session upload = accounts.open(session.user, session.tenantId);
        JsonObject sts = new JsonObject();
        sts.addProperty("AccessKeyId", "STS." + session.userId());
        sts.addProperty("AccessKeySecret", Accounts.md5(upload.token));
        sts.addProperty("Bucket", "tenant-" + session.tenantId);
        sts.addProperty("EndPoint", baseUrl + "files");
        sts.addProperty("Expiration", RecordStore.format(upload.expiresAt));
        sts.addProperty("SecurityToken", upload.token);
        sts.addProperty("StatusCode", 200);
        sts.addProperty("OssType", "stub");
        // Objects are kept under their bucket, so their public address (domain + key) names it too.
        sts.addProperty("customDomain", baseUrl + "files/tenant-" + session.tenantId + "/");
        return sts;
    }

    /** GET serves a kept file; PUT (with a token) keeps the body under the given name. */
    private void serveFile(HttpExchange exchange, String name, byte[] body) throws IOException {
        Path file = fileDir.resolve(name).normalize();
        if (!file.startsWith(fileDir) || name.isEmpty()) {
            send(exchange, 400, envelope(400, "参数错误: 文件名", JsonNull.INSTANCE));
            return;
        }
        if ("PUT".equals(exchange.getRequestMethod()) || "POST".equals(exchange.getRequestMethod())) {
            List<String> tokens = new ArrayList<>(headers(exchange, "Blade-Auth"));
            tokens.addAll(headers(exchange, "x-token"));
            tokens.addAll(headers(exchange, "x-oss-security-token"));
            if (accounts.session(tokens) == null) {
                send(exchange, 200, envelope(401, AUTH_FAILED, JsonNull.INSTANCE));
                return;
            }
            Files.createDirectories(file.getParent());
            Files.write(file, body);
            JsonObject kept = new JsonObject();
            kept.addProperty("url", baseUrl + "files/" + name);
            send(exchange, 200, envelope(200, "操作成功", kept));
            return;
        }
        if (!Files.isRegularFile(file)) {
            send(exchange, 404, envelope(404, "文件不存在", JsonNull.INSTANCE));
            return;
        }
        String type = Files.probeContentType(file);
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        byte[] bytes = Files.readAllBytes(file);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * JSON bodies are parsed (a malformed one is a bad field); form bodies add to the parameters;
     * multipart files and any other non-empty body are kept as files, named in the record by URL.
     */
    private JsonElement parseBody(String contentType, byte[] raw, Map<String, String> query) throws IOException {
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.startsWith("multipart/")) {
            return parseMultipart(contentType, raw);
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            Map<String, String> form = parseForm(new String(raw, StandardCharsets.UTF_8));
            query.putAll(form);
            JsonObject fields = new JsonObject();
            form.forEach(fields::addProperty);
            return form.isEmpty() ? null : fields;
        }
        if (raw.length == 0) {
            return null;
        }
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (type.contains("json") || text.startsWith("{") || text.startsWith("[")) {
            try {
                return JsonParser.parseString(text);
            } catch (JsonParseException e) {
                throw new RecordStore.Failure(400, "参数错误: 请求体不是有效的JSON");
            }
        }
        JsonObject kept = new JsonObject();
        kept.addProperty("url", keep("upload", raw));
        kept.addProperty("size", raw.length);
        return kept;
    }

    /** Text parts become fields; file parts are kept and become the URL they are served under. */
    private JsonElement parseMultipart(String contentType, byte[] raw) throws IOException {
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            throw new RecordStore.Failure(400, "参数错误: multipart 缺少 boundary");
        }
        String boundary = contentType.substring(at + 9).split(";")[0].replace("\"", "").trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        JsonObject fields = new JsonObject();
        int pos = indexOf(raw, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 2 <= raw.length && raw[start] == '-' && raw[start + 1] == '-') {
                break;
            }
            int next = indexOf(raw, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                throw new RecordStore.Failure(400, "参数错误: multipart 格式");
            }
            String headers = new String(raw, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentEnd = next - 2 >= headerEnd + 4 ? next - 2 : headerEnd + 4;
            byte[] content = java.util.Arrays.copyOfRange(raw, headerEnd + 4, contentEnd);
            String name = headerParam(headers, "name");
            String fileName = headerParam(headers, "filename");
            if (name != null) {
                if (fileName != null) {
                    fields.addProperty(name, keep(fileName, content));
                    fields.addProperty("fileName", fileName);
                } else {
                    fields.addProperty(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
        return fields;
    }

    /** Keeps bytes under a new name and returns the URL they are served from. */
    private String keep(String originalName, byte[] content) throws IOException {
        String safe = originalName.replaceAll("[^A-Za-z0-9._-]", "_");
        String name = UUID.randomUUID() + "-" + safe;
        Files.write(fileDir.resolve(name), content);
        return baseUrl + "files/" + name;
    }

    private static String headerParam(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String field(JsonElement body, String key) {
        return body != null && body.isJsonObject() ? Accounts.string(body.getAsJsonObject(), key) : null;
    }

    private static List<String> headers(HttpExchange exchange, String name) {
        List<String> values = exchange.getRequestHeaders().get(name);
        return values == null ? Collections.emptyList() : values;
    }

    private static JsonElement orNull(JsonElement value) {
        return value == null ? JsonNull.INSTANCE : value;
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("success", code == 200);
        envelope.addProperty("msg", msg);
        envelope.add("data", data);
        if (code != 200) {
            envelope.addProperty("errorCode", code);
        }
        return envelope;
    }

    private static void send(HttpExchange exchange, int status, JsonObject envelope) throws IOException {
        byte[] bytes = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> result = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return result;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                result.put(key, value);
            } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
                throw new RecordStore.Failure(400, "参数错误: " + pair);
            }
        }
        return result;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
