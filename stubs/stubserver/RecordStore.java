// Stand-in for the app's backend HTTP API (the fmate/v4 and fh server), which can't be had here:
// the generic record storage behind its save/submit, list/page, detail and delete/remove endpoints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Records are JSON objects kept per tenant in collections. A request path names its collection
 * and its verb: "investigate/bird-data/submit" saves into "investigate/bird-data", and
 * ".../list", ".../detail" and ".../delete" read and remove there; "data/record-v2" and
 * "data/record-v3" share "data/record". The shape of the answer (page, list, object, boolean,
 * id or nothing) follows the return type of the app's Retrofit method: rules by verb, with the
 * paths that differ from the rule listed in {@link #EXCEPTIONS}.
 */
final class RecordStore {
    enum Kind { PAGE, LIST, OBJ, BOOL, ID, VOID }

    /** Thrown for a request the store can't answer; the server turns it into an error envelope. */
    static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final Set<String> READ = set("list", "page", "sync", "detail", "query", "query-by-uuid",
            "list-all", "list-user", "latest", "info", "tree", "count", "stat", "rank", "preview", "filter",
            "map-data", "select-data-all", "select-data-my", "device-list", "device-detail", "preset-list",
            "view-url", "org-info", "download-detail", "my-his-doing", "query-by-track");
    private static final Set<String> WRITE = set("save", "submit", "add", "update", "edit", "create",
            "save-batch", "to-map", "start");
    private static final Set<String> REMOVE = set("delete", "remove");
    /** Verbs joined to the collection name with a hyphen, as in "record-delete" or "attendance-list". */
    private static final Map<String, String> SUFFIX = new HashMap<>();
    /** Collections read under another name than the one they are written under. */
    private static final Map<String, String> ALIASES = new HashMap<>();
    /**
     * Collections whose records are saved as an envelope around the record itself (a vegetation plot with its
     * quadrats): the envelope is found by the inner record's uuid and type, and lists show the inner record.
     */
    private static final Map<String, String> NESTED = new HashMap<>();

    private static final Set<String> PAGE_GET = set("page", "list", "sync", "query-by-track", "attendance-list",
            "attendance-sync", "record-v3", "range", "reference", "query-by-uuid");
    private static final Set<String> OBJ_GET = set("detail", "info", "latest", "preview", "filter", "query",
            "version", "sts", "ws-token", "view-url", "upload-security-token", "track", "running-task", "org-info",
            "query-condition", "download-detail", "control-check", "device-detail", "approval-auth",
            "species-simplify", "delete");
    private static final Set<String> BOOL_POST = set("change", "delete", "record-delete", "attendance-delete",
            "track-delete", "file-upload");
    private static final Set<String> OBJ_POST = set("submit", "record", "record-v2", "attendance-submit", "update", "add");
    private static final Set<String> ID_POST = set("save", "save-batch", "to-map", "track-main");

    /** Paths (without "fmate/v4/") whose return type differs from the rule for their verb. */
    private static final Map<String, Kind> EXCEPTIONS = new HashMap<>();

    static {
        for (String verb : new String[]{"delete", "submit", "list", "sync", "remove"}) {
            SUFFIX.put(verb, verb);
        }
        SUFFIX.put("v2", "save");
        SUFFIX.put("main", "save");
        SUFFIX.put("v3", "list");
        ALIASES.put("gps/user", "gps");
        NESTED.put("investigate/vegetation-ground", "ground");
        ALIASES.put("facility/map", "facility");
        ALIASES.put("patrol-mission", "patrol/mission");
        ALIASES.put("data/track-poi", "track/poi");
        // fh: the open API's tasks are the project's tasks; a wayline's file is read by its id.
        ALIASES.put("fh/task/openapi", "fh/task");
        ALIASES.put("fh/file", "fh/wayline");
        ALIASES.put("data/data-track", "data/track");
        except(Kind.BOOL, "fh/task/openapi/create community/tourism-resource/remove gps/submit");
        except(Kind.ID, "inst/add inst/recycle-log/add");
        except(Kind.LIST, "event-flow/list event/rollback/list community/info dict/list"
                + " flow-service/event/flow/process/detail map/layer/list map/offline/list org/dev/categ/list"
                + " org/dev/model/list patrol/shift/list proj/list event/list event/task/my-his-doing patrol/event-list");
        except(Kind.OBJ, "investigate/amphibian-manager/list investigate/bird-manager/list"
                + " investigate/fish-capture-manager/list investigate/fungus-manager/list"
                + " investigate/insect-plot-manager/list investigate/mammal-manager/list"
                + " investigate/plant-manager/list investigate/reptile-manager/list"
                + " investigate/vegetation-manager/list fh/project/live-stream-start fh/wayline/file-upload-callback"
                + " ai/species/identify/image-result collection/ass-image community/save mcp/camera/remove"
                + " patrol-mission/save user/save");
        except(Kind.PAGE, "col/species-simplify col/species/media patrol/mission/rank statistics/rank map/layer/list-user");
        except(Kind.VOID, "err-log/save facility/update feedback/save inst/update map/layer/delete mcp/position/delete");
    }

    /**
     * Query parameters that page, sync or bound the time of a read, or name the tenant (whose own records the store
     * reads already), rather than match a field.
     */
    private static final Set<String> PAGING = set("current", "size", "lastSyncTime", "get_delete", "isDeleted", "is_self",
            "tenantId");
    private static final Set<String> FROM = set("startTime", "start_time", "startLongTime", "start_at", "startDate");
    private static final Set<String> TO = set("endTime", "end_time", "endLongTime", "end_at", "endDate");
    /** Parameters matched as a part of the field's text rather than the whole of it. */
    private static final Set<String> CONTAINS = set("name", "title", "ti", "kw", "au", "jf", "colCnName", "keyword");

    private static final class Rec {
        JsonObject obj;
        long savedAt;
        final String userId;

        Rec(JsonObject obj, long savedAt, String userId) {
            this.obj = obj;
            this.savedAt = savedAt;
            this.userId = userId;
        }
    }

    private final Map<String, Map<String, List<Rec>>> tenants = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    /** Adds records to a tenant's collection, as they come from the data file. */
    synchronized void seed(String tenantId, String collection, JsonArray records) {
        for (JsonElement record : records) {
            put(tenantId, collection, record.getAsJsonObject().deepCopy(), null);
        }
    }

    /** A copy of the record whose id or uuid is the given one, or null. */
    synchronized JsonObject find(String tenantId, String collection, String id) {
        for (Rec rec : records(tenantId, collection)) {
            if (id.equals(Accounts.string(rec.obj, "id")) || id.equals(Accounts.string(rec.obj, "uuid"))) {
                return rec.obj.deepCopy();
            }
        }
        return null;
    }

    /** How many records of a collection have the given value in a field (a missing field counts as 0). */
    synchronized int count(String tenantId, String collection, String field, String value) {
        int n = 0;
        for (Rec rec : records(tenantId, collection)) {
            String have = Accounts.string(rec.obj, field);
            if (value.equals(have == null ? "0" : have)) {
                n++;
            }
        }
        return n;
    }

    /** Saves a record into a collection: an id or uuid already there updates that record (an empty id keeps its id). */
    synchronized JsonObject put(String tenantId, String collection, JsonObject obj, String userId) {
        long now = System.currentTimeMillis();
        String time = format(now);
        String key = identity(obj);
        // The app's own upload state ("sync": 1 while a record waits to be sent) is no field of a stored record.
        obj.remove("sync");
        List<Rec> list = records(tenantId, collection);
        for (Rec rec : list) {
            if (key != null && key.equals(identity(rec.obj))) {
                for (Map.Entry<String, JsonElement> field : obj.entrySet()) {
                    if (!field.getKey().equals("id") || has(obj, "id")) {
                        rec.obj.add(field.getKey(), field.getValue());
                    }
                }
                rec.obj.addProperty("updateTime", time);
                rec.savedAt = now;
                return rec.obj;
            }
        }
        if (!has(obj, "id")) {
            obj.addProperty("id", Long.toString(ids.incrementAndGet()));
        }
        if (!has(obj, "createTime")) {
            obj.addProperty("createTime", time);
        }
        obj.addProperty("updateTime", time);
        list.add(new Rec(obj, now, userId));
        return obj;
    }

    interface Visitor {
        void visit(JsonObject obj, String savedBy, long savedAt);
    }

    /** Visits each record of a collection with the id of the user who saved it and when (patrol statistics). */
    synchronized void each(String tenantId, String collection, Visitor visitor) {
        for (Rec rec : records(tenantId, collection)) {
            visitor.visit(rec.obj, rec.userId, rec.savedAt);
        }
    }

    /** A time parameter as the reads take it (a day, a date-time or milliseconds), or the default. */
    static long timeOf(String value, boolean end, long otherwise) {
        return value == null || value.isEmpty() ? otherwise : parseTime(value, end);
    }

    /**
     * Answers one request on a stored collection.
     *
     * @param path  the path without the leading "fmate/v4/"
     * @param query the query (or form) parameters
     * @param body  the parsed body: an object, an array, or null
     * @return the value for the envelope's data field, a copy the caller may keep
     */
    synchronized JsonElement handle(String method, String path, Map<String, String> query, JsonElement body,
                                    Accounts.Session session) {
        return answer(method, path, query, body, session).deepCopy();
    }

    private JsonElement answer(String method, String path, Map<String, String> query, JsonElement body,
                               Accounts.Session session) {
        String[] cv = split(path);
        String collection = cv[0];
        String verb = cv[1];
        Kind kind = kind(method, path);
        String tenant = session.tenantId;
        if ("GET".equals(method) && !REMOVE.contains(verb)) {
            return read(kind, tenant, collection, query, session);
        }
        if (READ.contains(verb)) {
            // A query sent as a POST: the body's plain fields filter like query parameters.
            Map<String, String> filters = new HashMap<>(query);
            if (body != null && body.isJsonObject()) {
                for (Map.Entry<String, JsonElement> field : body.getAsJsonObject().entrySet()) {
                    if (field.getValue().isJsonPrimitive()) {
                        filters.put(field.getKey(), field.getValue().getAsString());
                    }
                }
            }
            return read(kind, tenant, collection, filters, session);
        }
        if (REMOVE.contains(verb)) {
            Set<String> gone = idsOf(query, body);
            if (gone.isEmpty()) {
                throw new Failure(400, "缺少参数: id");
            }
            JsonObject last = null;
            for (java.util.Iterator<Rec> it = records(tenant, collection).iterator(); it.hasNext(); ) {
                Rec rec = it.next();
                if (gone.contains(Accounts.string(rec.obj, "id")) || gone.contains(Accounts.string(rec.obj, "uuid"))) {
                    last = rec.obj;
                    it.remove();
                }
            }
            return reply(kind, last);
        }
        if (!WRITE.contains(verb) && !verb.isEmpty()) {
            // An action on the collection (agree, change, publish, ...): kept in its own log.
            collection = path;
        }
        List<JsonObject> objects = objectsOf(query, body);
        if (objects.isEmpty()) {
            throw new Failure(400, "参数错误: 请求体为空");
        }
        JsonObject saved = null;
        for (JsonObject obj : objects) {
            JsonElement inner = NESTED.containsKey(collection) ? obj.get(NESTED.get(collection)) : null;
            for (String field : new String[]{"uuid", "type"}) {
                if (inner != null && inner.isJsonObject() && inner.getAsJsonObject().has(field)) {
                    obj.add(field, inner.getAsJsonObject().get(field));
                }
            }
            saved = put(tenant, collection, obj, session.userId());
        }
        return reply(kind, saved);
    }

    private JsonElement read(Kind kind, String tenant, String collection, Map<String, String> query,
                             Accounts.Session session) {
        List<JsonObject> found = new ArrayList<>();
        long from = time(FROM, query, false);
        long to = time(TO, query, true);
        long since = query.containsKey("lastSyncTime") ? parseTime(query.get("lastSyncTime"), false) : Long.MIN_VALUE;
        boolean self = "true".equals(query.get("is_self"));
        List<Rec> list = new ArrayList<>(records(tenant, collection));
        // Newest first; records saved in the same millisecond keep the order they were saved in.
        list.sort((a, b) -> Long.compare(b.savedAt, a.savedAt));
        for (Rec rec : list) {
            if (rec.savedAt < from || rec.savedAt > to || rec.savedAt <= since
                    || (self && !session.userId().equals(rec.userId)) || !matches(rec.obj, query, kind == Kind.OBJ)) {
                continue;
            }
            JsonElement inner = NESTED.containsKey(collection) ? rec.obj.get(NESTED.get(collection)) : null;
            found.add(kind != Kind.OBJ && inner != null && inner.isJsonObject() ? inner.getAsJsonObject() : rec.obj);
        }
        switch (kind) {
            case OBJ:
                if (found.isEmpty() && hasIdParam(query)) {
                    throw new Failure(400, "数据不存在");
                }
                return found.isEmpty() ? JsonNull.INSTANCE : found.get(0);
            case BOOL:
                return new JsonPrimitive(!found.isEmpty());
            case PAGE:
                return page(found, query);
            default:
                JsonArray array = new JsonArray();
                found.forEach(array::add);
                return array;
        }
    }

    /** A page in both shapes the app reads: "data" (PageBean) and "records" (RecordsPageBean). */
    static JsonObject page(List<JsonObject> found, Map<String, String> query) {
        long current = Math.max(1, number(query.get("current"), 1));
        long size = Math.max(1, number(query.get("size"), Integer.MAX_VALUE));
        JsonArray rows = new JsonArray();
        long start = (current - 1) * size;
        for (long i = start; i < found.size() && i < start + size; i++) {
            rows.add(found.get((int) i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", found.size());
        page.addProperty("current", current);
        page.addProperty("size", size);
        page.addProperty("pages", (found.size() + size - 1) / size);
        page.add("records", rows);
        page.add("data", rows);
        return page;
    }

    /**
     * A record matches when every parameter naming one of its fields agrees: id parameters also
     * match its id or uuid, "name"-like ones a part of the text, comma-separated values and
     * "...List"/"...Ids" names any one value. Other parameters naming no field of it are ignored.
     * An id parameter naming no field must be the record's own id in a list; a detail, asked with
     * several ids, needs only one of them to be the record's own.
     */
    private static boolean matches(JsonObject obj, Map<String, String> query, boolean detail) {
        boolean idAsked = false;
        boolean idHit = false;
        for (Map.Entry<String, String> param : query.entrySet()) {
            String name = param.getKey();
            String value = param.getValue();
            if (value == null || value.isEmpty() || PAGING.contains(name) || FROM.contains(name) || TO.contains(name)) {
                continue;
            }
            List<String> values = Arrays.asList(value.split(","));
            boolean idParam = isIdName(name);
            boolean ownId = values.contains(Accounts.string(obj, "id")) || values.contains(Accounts.string(obj, "uuid"));
            idAsked |= idParam;
            String field = fieldFor(obj, name);
            if (field == null) {
                if (idParam && !ownId && !detail) {
                    return false;
                }
                idHit |= idParam && ownId;
                continue;
            }
            String actual = Accounts.string(obj, field);
            boolean ok = CONTAINS.contains(name) ? actual != null && actual.contains(value) : values.contains(actual);
            ok |= idParam && ownId;
            if (!ok) {
                return false;
            }
            idHit |= idParam;
        }
        return !detail || !idAsked || idHit;
    }

    private static String fieldFor(JsonObject obj, String name) {
        List<String> candidates = new ArrayList<>();
        candidates.add(name);
        if (name.endsWith("List")) {
            candidates.add(name.substring(0, name.length() - 4));
        }
        if (name.endsWith("Ids") || name.endsWith("_ids")) {
            candidates.add(name.substring(0, name.length() - 1));
        }
        for (String candidate : candidates) {
            if (obj.has(candidate) && !obj.get(candidate).isJsonNull()) {
                return candidate;
            }
        }
        return null;
    }

    private static boolean isIdName(String name) {
        return name.equals("id") || name.equals("ids") || name.equals("uuid") || name.endsWith("Id")
                || name.endsWith("Uuid") || name.endsWith("_id") || name.endsWith("_uuid");
    }

    private static boolean hasIdParam(Map<String, String> query) {
        for (Map.Entry<String, String> param : query.entrySet()) {
            if (isIdName(param.getKey()) && param.getValue() != null && !param.getValue().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private static JsonElement reply(Kind kind, JsonObject saved) {
        switch (kind) {
            case BOOL:
                return new JsonPrimitive(true);
            case ID: {
                String id = saved == null ? null : Accounts.string(saved, "id");
                if (id == null) {
                    return JsonNull.INSTANCE;
                }
                try {
                    return new JsonPrimitive(Long.parseLong(id));
                } catch (NumberFormatException e) {
                    return new JsonPrimitive(id);
                }
            }
            case OBJ:
                return saved == null ? JsonNull.INSTANCE : saved;
            case LIST: {
                JsonArray array = new JsonArray();
                if (saved != null) {
                    array.add(saved);
                }
                return array;
            }
            default:
                return JsonNull.INSTANCE;
        }
    }

    /** The ids a remove names: id-like query values, and id-like fields or items of the body. */
    private static Set<String> idsOf(Map<String, String> query, JsonElement body) {
        Set<String> result = new LinkedHashSet<>();
        for (Map.Entry<String, String> param : query.entrySet()) {
            if (isIdName(param.getKey()) && param.getValue() != null) {
                addIds(result, new JsonPrimitive(param.getValue()));
            }
        }
        if (body != null && body.isJsonArray()) {
            addIds(result, body);
        } else if (body != null && body.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : body.getAsJsonObject().entrySet()) {
                if (isIdName(field.getKey()) || field.getKey().equals("uuids")) {
                    addIds(result, field.getValue());
                }
            }
        }
        result.remove("");
        return result;
    }

    private static void addIds(Set<String> result, JsonElement value) {
        if (value.isJsonArray()) {
            for (JsonElement item : value.getAsJsonArray()) {
                addIds(result, item);
            }
        } else if (value.isJsonObject()) {
            JsonObject obj = value.getAsJsonObject();
            String id = has(obj, "uuid") ? Accounts.string(obj, "uuid") : Accounts.string(obj, "id");
            if (id != null) {
                result.add(id);
            }
        } else if (value.isJsonPrimitive()) {
            result.addAll(Arrays.asList(value.getAsString().split(",")));
        }
    }

    /** The records a write carries: the body object, each object of a body array, or the parameters. */
    private static List<JsonObject> objectsOf(Map<String, String> query, JsonElement body) {
        List<JsonObject> result = new ArrayList<>();
        if (body != null && body.isJsonObject()) {
            result.add(body.getAsJsonObject());
        } else if (body != null && body.isJsonArray()) {
            for (JsonElement item : body.getAsJsonArray()) {
                if (!item.isJsonObject()) {
                    throw new Failure(400, "参数错误: 列表项不是对象");
                }
                result.add(item.getAsJsonObject());
            }
        } else if (!query.isEmpty()) {
            JsonObject obj = new JsonObject();
            query.forEach(obj::addProperty);
            result.add(obj);
        }
        return result;
    }

    static Kind kind(String method, String path) {
        Kind exception = EXCEPTIONS.get(path);
        if (exception != null) {
            return exception;
        }
        String verb = path.substring(path.lastIndexOf('/') + 1);
        if ("GET".equals(method)) {
            if (PAGE_GET.contains(verb)) {
                return Kind.PAGE;
            }
            if (OBJ_GET.contains(verb)) {
                return Kind.OBJ;
            }
            return "exists".equals(verb) ? Kind.BOOL : Kind.LIST;
        }
        if (BOOL_POST.contains(verb)) {
            return Kind.BOOL;
        }
        if (OBJ_POST.contains(verb)) {
            return Kind.OBJ;
        }
        return ID_POST.contains(verb) ? Kind.ID : Kind.VOID;
    }

    /** Splits a path into its collection and verb ("" when the path is the collection itself). */
    static String[] split(String path) {
        int slash = path.lastIndexOf('/');
        String last = path.substring(slash + 1);
        String parent = slash < 0 ? "" : path.substring(0, slash);
        if (slash > 0 && (READ.contains(last) || WRITE.contains(last) || REMOVE.contains(last))) {
            return new String[]{ALIASES.getOrDefault(parent, parent), last};
        }
        int dash = last.lastIndexOf('-');
        if (dash > 0 && SUFFIX.containsKey(last.substring(dash + 1))) {
            String name = last.substring(0, dash);
            name = parent.isEmpty() ? name : parent + "/" + name;
            return new String[]{ALIASES.getOrDefault(name, name), SUFFIX.get(last.substring(dash + 1))};
        }
        return new String[]{path, ""};
    }

    private List<Rec> records(String tenantId, String collection) {
        return tenants.computeIfAbsent(tenantId, t -> new HashMap<>()).computeIfAbsent(collection, c -> new ArrayList<>());
    }

    private static String identity(JsonObject obj) {
        return has(obj, "uuid") ? "u:" + Accounts.string(obj, "uuid") : has(obj, "id") ? "i:" + Accounts.string(obj, "id") : null;
    }

    /** A missing, empty or zero id counts as none (beans default a Long id to 0). */
    private static boolean has(JsonObject obj, String key) {
        String value = Accounts.string(obj, key);
        return value != null && !value.isEmpty() && !value.equals("0");
    }

    private static long time(Set<String> names, Map<String, String> query, boolean end) {
        for (String name : names) {
            String value = query.get(name);
            if (value != null && !value.isEmpty()) {
                return parseTime(value, end);
            }
        }
        return end ? Long.MAX_VALUE : Long.MIN_VALUE;
    }

    /** Epoch seconds or milliseconds, "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" (a whole day at an end). */
    static long parseTime(String value, boolean end) {
        if (value.matches("\\d+")) {
            long n = Long.parseLong(value);
            return n < 100_000_000_000L ? n * 1000 : n;
        }
        try {
            if (value.length() <= 10) {
                long day = new SimpleDateFormat("yyyy-MM-dd").parse(value).getTime();
                return end ? day + 24L * 3600 * 1000 - 1 : day;
            }
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(value).getTime();
        } catch (ParseException e) {
            throw new Failure(400, "参数错误: 时间格式 " + value);
        }
    }

    private static long number(String value, long fallback) {
        if (value == null || value.isEmpty()) {
            return fallback;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new Failure(400, "参数错误: " + value);
        }
    }

    static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static Set<String> set(String... values) {
        return new HashSet<>(Arrays.asList(values));
    }

    private static void except(Kind kind, String paths) {
        for (String path : paths.split(" ")) {
            EXCEPTIONS.put(path, kind);
        }
    }
}
