// Stand-in for the app's backend HTTP API (the fmate/v4 and fh server), which can't be had here:
// the accounts, tenants, tokens and SMS captchas behind its login, token and user endpoints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Reads the accounts data file and keeps the issued tokens and captchas. A token belongs to one
 * user in one tenant; a captcha belongs to one mobile number and is used up by a login.
 */
final class Accounts {
    static final String RESOURCE = "/stubserver/accounts.json";
    static final String FILE = "stubs/stubserver/accounts.json";

    private static final long TOKEN_LIFETIME_S = 7L * 24 * 3600;
    private static final long CAPTCHA_LIFETIME_MS = 5L * 60 * 1000;

    /** A logged-in user in one tenant, as carried by a token. */
    static final class Session {
        final String token;
        final JsonObject user;
        final String tenantId;
        final long expiresAt;

        Session(String token, JsonObject user, String tenantId, long expiresAt) {
            this.token = token;
            this.user = user;
            this.tenantId = tenantId;
            this.expiresAt = expiresAt;
        }

        String userId() {
            return user.get("id").getAsString();
        }
    }

    private final JsonObject data;
    private final Map<String, JsonObject> tenants = new LinkedHashMap<>();
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, String[]> captchas = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    Accounts(JsonObject data) {
        this.data = data;
        for (JsonElement t : data.getAsJsonArray("tenants")) {
            JsonObject tenant = t.getAsJsonObject();
            tenants.put(tenant.get("tenant_id").getAsString(), tenant);
        }
        for (JsonElement u : data.getAsJsonArray("users")) {
            users.add(u.getAsJsonObject());
        }
    }

    /** The data file as a class-path resource, or else from the source tree. */
    static JsonObject loadDataFile() throws IOException {
        InputStream in = Accounts.class.getResourceAsStream(RESOURCE);
        if (in == null) {
            Path file = Paths.get(FILE);
            if (!Files.exists(file)) {
                throw new IOException("data file not found: " + RESOURCE + " or " + file.toAbsolutePath());
            }
            in = Files.newInputStream(file);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    JsonObject data() {
        return data;
    }

    Iterable<String> tenantIds() {
        return tenants.keySet();
    }

    List<JsonObject> users() {
        return users;
    }

    /**
     * The client sends the lower-case hex MD5 of what was typed, so the stored password is hashed
     * the same way and compared with it. The account or the mobile number names the user.
     */
    JsonObject checkPassword(String account, String passwordMd5) {
        JsonObject user = findUser(account);
        if (user == null || passwordMd5 == null) {
            return null;
        }
        String expected = md5(user.get("password").getAsString());
        return MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8),
                passwordMd5.toLowerCase().getBytes(StandardCharsets.UTF_8)) ? user : null;
    }

    JsonObject findUser(String accountOrMobile) {
        if (accountOrMobile == null || accountOrMobile.isEmpty()) {
            return null;
        }
        for (JsonObject user : users) {
            if (accountOrMobile.equals(string(user, "account")) || accountOrMobile.equals(string(user, "mobile"))) {
                return user;
            }
        }
        return null;
    }

    /** Issues a six-digit code for a known mobile number; null for an unknown one. */
    String issueCaptcha(String mobile) {
        JsonObject user = findUser(mobile);
        if (user == null || !mobile.equals(string(user, "mobile"))) {
            return null;
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        captchas.put(mobile, new String[]{code, Long.toString(System.currentTimeMillis() + CAPTCHA_LIFETIME_MS)});
        return code;
    }

    /** A matching, unexpired code is used up; the user it belongs to is returned. */
    JsonObject checkCaptcha(String mobile, String code) {
        String[] issued = mobile == null ? null : captchas.get(mobile);
        if (issued == null || code == null || Long.parseLong(issued[1]) < System.currentTimeMillis()
                || !issued[0].equals(code)) {
            return null;
        }
        captchas.remove(mobile);
        return findUser(mobile);
    }

    /** The tenants a user belongs to; a tenant id the user belongs to narrows it to that one. */
    List<String> tenantsOf(JsonObject user, String requestedTenant) {
        List<String> result = new ArrayList<>();
        for (JsonElement t : user.getAsJsonArray("tenants")) {
            result.add(t.getAsString());
        }
        if (requestedTenant != null && result.contains(requestedTenant)) {
            result.clear();
            result.add(requestedTenant);
        }
        return result;
    }

    Session open(JsonObject user, String tenantId) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        Session session = new Session(token.toString(), user, tenantId,
                System.currentTimeMillis() + TOKEN_LIFETIME_S * 1000);
        sessions.put(session.token, session);
        return session;
    }

    /** The first value that is a live token; expired tokens are dropped. */
    Session session(List<String> candidates) {
        if (candidates == null) {
            return null;
        }
        for (String candidate : candidates) {
            Session session = candidate == null ? null : sessions.get(candidate.trim());
            if (session != null) {
                if (session.expiresAt >= System.currentTimeMillis()) {
                    return session;
                }
                sessions.remove(session.token);
            }
        }
        return null;
    }

    /** One LoginResp entry: the tenant's fields, the token and the user's fields. */
    JsonObject loginResp(Session session, JsonObject userInfo) {
        JsonObject tenant = tenants.get(session.tenantId);
        JsonObject resp = new JsonObject();
        for (String key : new String[]{"tenant_id", "tenant_name", "logo", "zoom", "center", "map_box_pk", "domain"}) {
            if (tenant.has(key)) {
                resp.add(key, tenant.get(key).deepCopy());
            }
        }
        resp.addProperty("uuid", session.userId() + "-" + session.tenantId);
        resp.addProperty("token", session.token);
        resp.addProperty("exp", TOKEN_LIFETIME_S);
        resp.addProperty("user_id", session.userId());
        resp.addProperty("account", string(session.user, "account"));
        copy(userInfo, resp, "realName", "realName");
        copy(userInfo, resp, "name", "nick_name");
        copy(userInfo, resp, "avatar", "avatar");
        copy(userInfo, resp, "deptId", "dept_id");
        copy(userInfo, resp, "roleId", "role_id");
        copy(session.user, resp, "invisibleWorkbench", "invisibleWorkbench");
        return resp;
    }

    /** The TokenResp of a refresh: the new token, its expiry and the user's fields. */
    JsonObject tokenResp(Session session, JsonObject userInfo) {
        JsonObject resp = userInfo.deepCopy();
        resp.addProperty("uid", session.userId());
        resp.addProperty("token", session.token);
        resp.addProperty("exp", Long.toString(TOKEN_LIFETIME_S));
        resp.addProperty("exptime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(session.expiresAt)));
        resp.addProperty("tenant", tenants.get(session.tenantId).get("tenant_name").getAsString());
        copy(session.user, resp, "invisibleWorkbench", "invisibleWorkbench");
        return resp;
    }

    /** The user's info for one tenant: the shared info with the tenant's name and id added. */
    JsonObject userInfo(JsonObject user, String tenantId) {
        JsonObject info = user.getAsJsonObject("info").deepCopy();
        info.addProperty("id", user.get("id").getAsString());
        info.addProperty("account", string(user, "account"));
        info.addProperty("mobile", string(user, "mobile"));
        info.addProperty("tenantId", tenantId);
        info.addProperty("tenant", tenants.get(tenantId).get("tenant_name").getAsString());
        return info;
    }

    /** A release published at the backend (app/version/publish); null while none is, or once it is withdrawn. */
    private volatile JsonObject published;

    /** Publishes a release (version_no, desc, url, …); one without a version_no withdraws the published one. */
    void publish(JsonObject version) {
        published = version.has("version_no") ? version : null;
    }

    /** The app-version entry for a package (the published release first), or null when there is none. */
    JsonObject appVersion(String pkg) {
        JsonObject release = published;
        if (release != null && (!release.has("pkg") || release.get("pkg").getAsString().equals(pkg))) {
            return release;
        }
        JsonArray versions = data.getAsJsonArray("appVersions");
        if (versions == null) {
            return null;
        }
        for (JsonElement v : versions) {
            JsonObject version = v.getAsJsonObject();
            if (!version.has("pkg") || version.get("pkg").getAsString().equals(pkg)) {
                return version;
            }
        }
        return null;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String string(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static void copy(JsonObject from, JsonObject to, String fromKey, String toKey) {
        if (from != null && from.has(fromKey)) {
            to.add(toKey, from.get(fromKey).deepCopy());
        }
    }
}
