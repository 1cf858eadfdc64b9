// Replacement server for the app's backend, for runs and tests on this machine: a loopback HTTP server with in-memory accounts, codes, houses, families, door passwords, releases, message settings, feedback, the LianYa sign-in, home devices and their box commands, scenes, morning calls, tracks, voice messages, video calls, cameras and the C-Life open platform.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The app's backend on 127.0.0.1. {@link #start()} binds a free port and points the app at it
 * through the system property zhwy.server; {@link #stop()} ends it and leaves the property, so that calls still in flight stay on this machine.
 * All state lives in this object and every request is handled under its lock.
 */
public class ReplacementServer {

    public static final String SERVER_PROPERTY = "zhwy.server";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String LIANYA_OK = "Public-Successful-User-Login-Succeed";

    /** A project (residential estate) with its one door device "SN-<id>-1". */
    static class Project {
        String id, code, name, serviceTel;
        int nextHouse = 101;
    }

    /** A house or family of an account; kind is "family", "property" or "elderlycare". */
    static class House {
        String kind, id, houseId, houseNum, type = "1", oemCode;
        Project project;
    }

    static class Account {
        String mobile, password, globalId, openId, nickName, mobileId, clientId, wxOpenId, userId, lianyaUnit;
        boolean unbound;
        List<String> authModules = new ArrayList<>();
        Map<String, Object> userAttribute = new LinkedHashMap<>();
        Map<String, Object> location;
        Map<String, String> msgSetting = new LinkedHashMap<>();
        List<House> houses = new ArrayList<>();
    }

    /** A camera of an account: its serial, name, brand and the EZVIZ access it is played with. */
    static class Camera {
        String globalId, owner, sn, name, brand, accessToken, validateCode;
    }

    /** A video call between families (busiType "APP") or with a TV ("TV"); status 1 waiting, 2 ended, 3 connected, 5 busy. */
    static class Call {
        String id, busiType, caller, sendFamilyId, recipientsFamilyId, recipientsMobile, status, liveAddr, answeredBy;
        final List<String[]> messages = new ArrayList<>();
    }

    /** The error an endpoint answers with its code and desc. */
    static class Failure extends RuntimeException {
        final String code;
        Failure(String code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    /** An HTML page, or a redirect to location when that is set. */
    static class Page {
        final String html, location;
        Page(String html, String location) {
            this.html = html;
            this.location = location;
        }
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> byMobile = new HashMap<>();
    private final Map<String, Account> byGlobalId = new HashMap<>();
    private final Map<String, Account> byWxOpenId = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final List<String[]> sms = new ArrayList<>();
    private final Map<String, Project> projects = new LinkedHashMap<>();
    private final Map<String, String> doorPasswords = new HashMap<>();
    private final Map<String, Integer> releases = new HashMap<>();
    private final Map<String, Map<String, Object>> wifiByUnit = new HashMap<>();
    private final List<String> sceneTriggers = new ArrayList<>();
    private final Map<String, String> accessLocks = new HashMap<>();
    private final Map<String, String[]> openCodes = new HashMap<>();
    private final Map<String, String> openTokens = new HashMap<>();
    private final Map<String, Map<String, Object>> certificates = new HashMap<>();
    private final List<Map<String, String>> feedback = new ArrayList<>();
    private final Map<String, Map<String, Object>> devices = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> newestControl = new HashMap<>();
    private final Map<String, List<String>> boxCommands = new HashMap<>();
    private final List<String> offlineBoxes = new ArrayList<>();
    private final Map<String, List<Map<String, Object>>> scenes = new HashMap<>();
    private final List<Map<String, Object>> morningCalls = new ArrayList<>();
    private final Map<String, List<Map<String, String>>> trails = new HashMap<>();
    private final Map<String, byte[]> voiceFiles = new HashMap<>();
    private final List<Map<String, Object>> voiceMessages = new ArrayList<>();
    private byte[] body;
    private final Map<String, Camera> cameras = new LinkedHashMap<>();
    private final Map<String, Call> calls = new LinkedHashMap<>();
    private final Project defaultProject;
    private final HomeServices home = new HomeServices(this);
    private String terms = "<h3>用户服务协议</h3><p>使用本应用即表示您同意遵守本协议及相关规定。</p>";
    private int seq;
    private int wxUsers;
    private HttpServer http;
    private ExecutorService executor;
    private String base;

    private ReplacementServer() {
        defaultProject = project("阳光花园");
        releases.put("ANDROID", 107);
        releases.put("OffPakege", 101);
    }

    /** Starts a server on a free loopback port and sets zhwy.server to its base URL. */
    public static ReplacementServer start() {
        ReplacementServer server = new ReplacementServer();
        try {
            server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "replacement-server");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.executor);
        server.http.createContext("/", server::handle);
        server.http.start();
        server.base = "http://127.0.0.1:" + server.http.getAddress().getPort();
        System.setProperty(SERVER_PROPERTY, server.base);
        server.home.startBox(server.http.getAddress().getPort());
        return server;
    }

    /** Stops the server; zhwy.server keeps pointing at this machine. */
    public void stop() {
        http.stop(0);
        home.stopBox();
        executor.shutdownNow();
    }

    /** The base URL, such as http://127.0.0.1:40123. */
    public String baseUrl() {
        return base;
    }

    // ---- test-facing state ----

    /** The pages' services: photo uploads, doors, payments, the check-in queue, the home box on the LAN. */
    public HomeServices home() {
        return home;
    }

    /** Adds an account with a family of its own; returns its globalId. */
    public synchronized String addAccount(String mobile, String password) {
        return newAccount(mobile, password, mobile, "gswl").globalId;
    }

    /** Grants the module ("property" or "elderlycare") and a house of that kind in the named project. */
    public synchronized void grantHouse(String mobile, String module, String projectName, String houseNum) {
        Account a = account(mobile);
        if (!"property".equals(module) && !"elderlycare".equals(module)) {
            throw new IllegalArgumentException("module " + module);
        }
        if (!a.authModules.contains(module)) {
            a.authModules.add(module);
        }
        Project p = projects.containsKey(projectName) ? projects.get(projectName) : project(projectName);
        a.houses.add(house(module, p, houseNum, "gswl"));
    }

    /** Makes sign-in answer the account with no authModules list at all. */
    public synchronized void dropModuleList(String mobile) {
        account(mobile).authModules = null;
    }

    public synchronized void setUnbound(String mobile) {
        account(mobile).unbound = true;
    }

    public synchronized void setUserAttribute(String mobile, String key, String value) {
        account(mobile).userAttribute.put(key, value);
    }

    /** The params JSON of the last SMS sent to that mobile, or null. */
    public synchronized String lastSms(String mobile) {
        for (int i = sms.size() - 1; i >= 0; i--) {
            if (sms.get(i)[0].equals(mobile)) {
                return sms.get(i)[1];
            }
        }
        return null;
    }

    public synchronized String password(String mobile) {
        Account a = byMobile.get(mobile);
        return a == null ? null : a.password;
    }

    /** The mobile of the open-platform account an access token was given to, or null. */
    public synchronized String openTokenOwner(String accessToken) {
        return openTokens.get(accessToken);
    }

    public synchronized String clientId(String mobile) {
        Account a = byMobile.get(mobile);
        return a == null ? null : a.clientId;
    }

    /** Sets the terms of use (HTML) that gsbasic/sysTerm answers. */
    public synchronized void setTerms(String html) {
        terms = html;
    }

    /** Makes versionCode the newest release of that type ("ANDROID", "OffPakege"). */
    public synchronized void publishRelease(String type, int versionCode) {
        releases.put(type, versionCode);
    }

    Account accountByMobile(String mobile) {
        return account(mobile);
    }

    Account accountByGlobalId(String globalId) {
        return byGlobal(globalId);
    }

    /** The devices of the family with that id, as the box lists them. */
    List<Map<String, Object>> devicesOf(String familyId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : devices.values()) {
            if (familyId.equals(d.get("familyId"))) {
                out.add(d);
            }
        }
        return out;
    }

    /** The house with that id, or null. */
    House houseById(String id) {
        for (Account a : byGlobalId.values()) {
            for (House h : a.houses) {
                if (h.id.equals(id)) {
                    return h;
                }
            }
        }
        return null;
    }

    /** Adds a morning call of that account, with a scene to trigger or null; returns its id. */
    public synchronized String addMorningCall(String mobile, String title, String timing, String sceneId) {
        String id = "M" + (++seq);
        morningCalls.add(obj("id", id, "custGlobalId", account(mobile).globalId, "title", title, "timing", timing,
                "status", "1", "sceneId", sceneId));
        return id;
    }

    /** The scenes triggered so far, as "globalId/sceneId". */
    public synchronized List<String> sceneTriggers() {
        return new ArrayList<>(sceneTriggers);
    }

    /** The access lock flag saved for that car plate by that account, or null. */
    public synchronized String accessLock(String mobile, String license) {
        return accessLocks.get(account(mobile).globalId + "/" + license);
    }

    /** The message settings (sound, popFlag, floatFlag, lockFlag) stored for that mobile. */
    public synchronized Map<String, String> msgSetting(String mobile) {
        return new LinkedHashMap<>(account(mobile).msgSetting);
    }

    /** The last location the account of that mobile reported (longitude, latitude, address), or null. */
    public synchronized Map<String, Object> location(String mobile) {
        return account(mobile).location;
    }

    /** The feedback received, oldest first: projectCode, houseNum, userName, mobile, content. */
    public synchronized List<Map<String, String>> feedback() {
        return new ArrayList<>(feedback);
    }

    /** The service phone of the project with that id. */
    public synchronized String serviceTel(String projectId) {
        return projectById(projectId).serviceTel;
    }

    private Account account(String mobile) {
        Account a = byMobile.get(mobile);
        if (a == null) {
            throw new IllegalArgumentException("no account " + mobile);
        }
        return a;
    }

    private Project project(String name) {
        Project p = new Project();
        int n = projects.size() + 1;
        p.id = String.format("P%03d", n);
        p.code = "gswl-p" + n;
        p.name = name;
        p.serviceTel = String.format("020-8%07d", n);
        projects.put(name, p);
        return p;
    }

    private House house(String kind, Project p, String houseNum, String oemCode) {
        House h = new House();
        h.kind = kind;
        h.id = "H" + (++seq);
        h.houseId = "R" + (++seq);
        h.project = p;
        h.houseNum = houseNum != null ? houseNum : "1-1-" + (p.nextHouse++);
        h.oemCode = oemCode == null || oemCode.isEmpty() ? "gswl" : oemCode;
        return h;
    }

    private Account newAccount(String mobile, String password, String nickName, String oemCode) {
        if (mobile != null && byMobile.containsKey(mobile)) {
            throw new Failure("USER_EXIST", "用户已存在");
        }
        Account a = new Account();
        a.mobile = mobile;
        a.password = password;
        a.nickName = nickName;
        a.globalId = "G" + (++seq) + "-" + Long.toHexString(random.nextLong() & 0xffffffL);
        a.openId = "O" + Long.toHexString(random.nextLong());
        a.userId = "U" + (++seq);
        a.houses.add(house("family", defaultProject, null, oemCode));
        for (String flag : new String[]{"sound", "popFlag", "floatFlag", "lockFlag"}) {
            a.msgSetting.put(flag, "1");
        }
        if (mobile != null) {
            byMobile.put(mobile, a);
        }
        byGlobalId.put(a.globalId, a);
        return a;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> params = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String text = new String(body, UTF8);
            if (type != null && type.contains("x-www-form-urlencoded")) {
                parseForm(text, params);
            } else if (type != null && type.contains("json") && !text.trim().isEmpty()) {
                JsonElement json = JsonParser.parseString(text);
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        if (!e.getValue().isJsonNull()) {
                            params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                        }
                    }
                }
            }
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/") && path.endsWith(".zip")) {
                byte[] zip;
                synchronized (this) {
                    zip = releaseZip(path.substring(7, path.length() - 4));
                }
                ex.sendResponseHeaders(zip == null ? 404 : 200, zip == null ? -1 : zip.length);
                if (zip != null) {
                    ex.getResponseBody().write(zip);
                }
                ex.getResponseBody().close();
                return;
            }
            Object answer;
            int status = 200;
            synchronized (this) {
                try {
                    this.body = body;
                    answer = route(ex.getRequestURI().getPath(), params);
                } catch (Failure f) {
                    answer = result(f.code, f.getMessage());
                }
            }
            if (answer instanceof Page) {
                Page page = (Page) answer;
                byte[] out = page.html.getBytes(UTF8);
                if (page.location != null) {
                    ex.getResponseHeaders().set("Location", page.location);
                }
                ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                ex.sendResponseHeaders(page.location != null ? 302 : 200, out.length);
                ex.getResponseBody().write(out);
                ex.getResponseBody().close();
                return;
            }
            if (answer == null) {
                status = 404;
                answer = result("NOT_FOUND", "Not found: " + ex.getRequestURI().getPath());
            }
            byte[] out = gson.toJson(answer).getBytes(UTF8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, out.length);
            OutputStream os = ex.getResponseBody();
            os.write(out);
            os.close();
        } catch (RuntimeException e) {
            byte[] out = gson.toJson(result("SERVER_ERROR", String.valueOf(e))).getBytes(UTF8);
            ex.sendResponseHeaders(500, out.length);
            ex.getResponseBody().write(out);
            ex.getResponseBody().close();
        } finally {
            ex.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Answers the request, or null for an unknown path. Called under the lock. */
    private Object route(String path, Map<String, String> p) {
        switch (path) {
            case "/common/verifyCode": return verifyCode(p);
            case "/basic/sms/send": return sendSms(p);
            case "/basic/userExist": return data(byMobile.containsKey(p.get("mobile")));
            case "/basic/register": return register(p);
            case "/basic/login":
            case "/property/login": return login(p);
            case "/basic/forgetPwd": return forgetPwd(p);
            case "/basic/thirdPartyLogin": return thirdPartyLogin(p);
            case "/basic/clientId": return updateClientId(p);
            case "/basic/location": return saveLocation(p);
            case "/basic/appRelease": return appRelease(p);
            case "/basic/morningCall": return morningCallById(p);
            case "/tvbox/scene/trigger": return triggerScene(p);
            case "/parkinglot/accessLock": return saveAccessLock(p);
            case "/basic/changePwd": return changePwd(p);
            case "/basic/modifyMobile": return modifyMobile(p);
            case "/basic/appMsgSetting": return data(new LinkedHashMap<>(byMobile(p.get("mobile")).msgSetting));
            case "/basic/appMsgSetting/save": return saveMsgSetting(p);
            case "/property/project": return project(p);
            case "/property/feedback": return createFeedback(p);
            case "/property/houses": return list(houseList(p.get("globalId"), "property"));
            case "/property/loginUser": return loginUser(p, "property");
            case "/property/guardPassword": return guardPassword(p);
            case "/property/bluetoothPasswords": return bluetoothPasswords(p);
            case "/oldpeople/houses": return list(houseList(p.get("globalId"), "elderlycare"));
            case "/oldpeople/loginUser": return loginUser(p, "elderlycare");
            case "/gsbasic/families": return list(houseList(p.get("custGlobalId"), "family"));
            case "/gsbasic/sysTerm": return data(obj("termVal", terms));
            case "/tvbox/remoteVideo/send": return sendRemoteVideo(p);
            case "/tvbox/remoteVideo/response": return callResponse(p, p.get("responseStatus"));
            case "/tvbox/remoteVideo/end":
            case "/tvbox/tvVideo/end": return endCall(p);
            case "/tvbox/remoteVideo/msg": return callMessage(p);
            case "/tvbox/tvVideo/response": return callResponse(p, p.get("agreeStatus"));
            case "/tvbox/yingShiParm": return yingShiParm(p);
            case "/tvbox/device/name": return renameCamera(p);
            case "/tvbox/device/remove": return removeCamera(p);
            case "/oauth2/authorize": return openPage(p, "C-Life 登录", "/oauth2/authorize/login", "password", "登录");
            case "/oauth2/authorize/login": return openLogin(p);
            case "/oauth2/password": return openPage(p, "修改密码", "/oauth2/password/submit", "oldPassword", "确定");
            case "/oauth2/password/submit": return openPassword(p);
            case "/oauth2/accessToken": return openToken(p);
            case "/basic/custCertificate/create": return createCertificate(p);
            case "/basic/custCertificate/find": return data(certificates.get(p.get("certificateType") + "/" + p.get("certificateNo")));
            case "/basic/randomCode": return randomCode(p);
            case "/tvbox/newestControlMsg": return data(newestControl.get(p.get("deviceGlobalId")));
            case "/tvbox/sendCommandToBox": return sendCommandToBox(p);
            case "/tvbox/familyRooms": return list(familyRooms(p.get("familyId")));
            case "/tvbox/roomDevices": return list(roomDevices(p.get("familyId"), p.get("roomLabal")));
            case "/tvbox/scenes": return list(scenes.containsKey(p.get("familyId")) ? scenes.get(p.get("familyId")) : new ArrayList<>());
            case "/basic/morningCalls": return morningCallPage(p);
            case "/basic/morningCall/save": return saveMorningCall(p);
            case "/basic/morningCall/delete": return deleteMorningCall(p);
            case "/basic/trail": return trail(p);
            case "/common/voiceFile": return voiceFile();
            case "/basic/voiceMessage": return voiceMessage(p);
            case "/home_api/index.php":
                if ("/public/login/".equals(p.get("s"))) {
                    return lianyaLogin(p);
                }
                if ("/get_ssid/index".equals(p.get("s"))) {
                    return lianyaSsid(p);
                }
                return null;
            default:
                return home.route(path, p, body);
        }
    }

    /** A JSON object of the given names and values, in order. */
    private static Map<String, Object> obj(Object... namesAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            m.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> result(String code, String desc) {
        return obj("code", code, "desc", desc);
    }

    private static Map<String, Object> ok() {
        return result("200", "成功");
    }

    private static Map<String, Object> data(Object data) {
        Map<String, Object> m = ok();
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> list(List<?> dataList) {
        Map<String, Object> m = ok();
        m.put("dataList", dataList);
        return m;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    // ---- accounts and codes ----

    private Object verifyCode(Map<String, String> p) {
        String mobile = p.get("mobile");
        if (empty(mobile)) {
            throw new Failure("MOBILE_EMPTY", "手机号不能为空");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        return data(code);
    }

    private Object sendSms(Map<String, String> p) {
        if (empty(p.get("mobile"))) {
            throw new Failure("MOBILE_EMPTY", "手机号不能为空");
        }
        sms.add(new String[]{p.get("mobile"), p.get("params"), p.get("template")});
        return ok();
    }

    /** True when code is the last code made for mobile; a matching code is used up. */
    private boolean useCode(String mobile, String code) {
        if (empty(code) || mobile == null || !code.equals(codes.get(mobile))) {
            return false;
        }
        codes.remove(mobile);
        return true;
    }

    private Object register(Map<String, String> p) {
        String mobile = p.get("mobile");
        if (empty(mobile) || empty(p.get("password"))) {
            throw new Failure("PARAM_ERROR", "手机号和密码不能为空");
        }
        if (byMobile.containsKey(mobile)) {
            throw new Failure("USER_EXIST", "用户已存在");
        }
        if (!useCode(mobile, p.get("verifyCode"))) {
            throw new Failure("VERIFY_CODE_ERROR", "验证码错误");
        }
        Account a = newAccount(mobile, p.get("password"), mobile, p.get("oemCode"));
        return data(obj("globalId", a.globalId, "mobile", a.mobile, "nickName", a.nickName));
    }

    private Object login(Map<String, String> p) {
        String mobile = p.get("mobile");
        Account a = mobile == null ? null : byMobile.get(mobile);
        if (a == null) {
            throw new Failure("USER_NOT_EXIST", "用户不存在");
        }
        if (a.password == null || !a.password.equals(p.get("password"))) {
            throw new Failure("USER_PASSWORD_ERROR", "用户密码不正确");
        }
        String mobileId = p.get("mobileId");
        boolean changed = a.mobileId != null && !a.mobileId.equals(mobileId);
        if (a.unbound || changed) {
            String code = p.get("verifyCode");
            if (!useCode(mobile, code)) {
                if (!empty(code)) {
                    throw new Failure("VERIFY_CODE_ERROR", "验证码错误");
                }
                throw a.unbound ? new Failure("USER_UNBIND_MOBILE", "手机未绑定,请验证手机号")
                        : new Failure("USER_LOGIN_MOBILE_CHANGED", "登录手机已更换");
            }
            a.unbound = false;
            a.mobileId = mobileId;
        } else if (a.mobileId == null) {
            a.mobileId = mobileId;
        }
        if (!empty(p.get("clientId"))) {
            a.clientId = p.get("clientId");
        }
        return data(custLogin(a));
    }

    private static Map<String, Object> custLogin(Account a) {
        return obj("mobile", a.mobile, "globalId", a.globalId, "openId", a.openId, "nickName", a.nickName,
                "authModules", a.authModules == null ? null : new ArrayList<>(a.authModules), "userAttribute", new LinkedHashMap<>(a.userAttribute));
    }

    private Object forgetPwd(Map<String, String> p) {
        String mobile = p.get("mobile");
        if (!byMobile.containsKey(mobile)) {
            throw new Failure("USER_NOT_EXIST", "用户不存在");
        }
        if (empty(p.get("password"))) {
            throw new Failure("PARAM_ERROR", "密码不能为空");
        }
        if (!useCode(mobile, p.get("verifyCode"))) {
            throw new Failure("VERIFY_CODE_ERROR", "验证码错误");
        }
        byMobile.get(mobile).password = p.get("password");
        return ok();
    }

    private Object thirdPartyLogin(Map<String, String> p) {
        String code = p.get("code");
        if (code == null || !code.startsWith("wx-") || code.length() == 3) {
            throw new Failure("WX_CODE_INVALID", "微信授权码无效");
        }
        String wxOpenId = code.substring(3);
        Account a = byWxOpenId.get(wxOpenId);
        if (a == null) {
            a = newAccount(null, null, "微信用户" + (++wxUsers), "gswl");
            a.wxOpenId = wxOpenId;
            byWxOpenId.put(wxOpenId, a);
        }
        return data(custLogin(a));
    }

    private Object updateClientId(Map<String, String> p) {
        Account a = byMobile.get(p.get("mobile"));
        if (a == null) {
            throw new Failure("USER_NOT_EXIST", "用户不存在");
        }
        a.clientId = p.get("clientId");
        return ok();
    }

    private Object saveLocation(Map<String, String> p) {
        Account a = byGlobalId.get(p.get("custGlobalId"));
        if (a == null) {
            throw new Failure("USER_NOT_EXIST", "用户不存在");
        }
        a.location = obj("longitude", p.get("longitude"), "latitude", p.get("latitude"), "address", p.get("address"));
        return ok();
    }

    private Object appRelease(Map<String, String> p) {
        String type = p.get("type");
        Integer versionCode = type == null ? null : releases.get(type);
        if (versionCode == null) {
            throw new Failure("RELEASE_NOT_EXIST", "没有该类型的版本");
        }
        return data(obj("versionCode", versionCode, "apkPath", base + "/files/" + type + ".zip"));
    }

    /** The package of the newest release of that type: index.html and version.txt; null when none. */
    private byte[] releaseZip(String type) throws IOException {
        Integer versionCode = releases.get(type);
        if (versionCode == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("index.html"));
            zip.write(("<html><body>" + type + " " + versionCode + "</body></html>").getBytes(UTF8));
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(String.valueOf(versionCode).getBytes(UTF8));
        }
        return out.toByteArray();
    }

    // ---- morning calls, scenes and parking ----

    private Object morningCallById(Map<String, String> p) {
        return data(new LinkedHashMap<>(morningCall(p.get("id"))));
    }

    private Object triggerScene(Map<String, String> p) {
        Account a = byGlobal(p.get("custGlobalId"));
        if (empty(p.get("sceneId"))) {
            throw new Failure("PARAM_ERROR", "场景不能为空");
        }
        sceneTriggers.add(a.globalId + "/" + p.get("sceneId"));
        return ok();
    }

    private Object saveAccessLock(Map<String, String> p) {
        Account a = byGlobal(p.get("custGlobalId"));
        if (empty(p.get("license"))) {
            throw new Failure("PARAM_ERROR", "车牌不能为空");
        }
        accessLocks.put(a.globalId + "/" + p.get("license"), p.get("flag"));
        return result("200", "success");
    }

    private Account byMobile(String mobile) {
        Account a = mobile == null ? null : byMobile.get(mobile);
        if (a == null) {
            throw new Failure("USER_NOT_EXIST", "用户不存在");
        }
        return a;
    }

    private Object changePwd(Map<String, String> p) {
        Account a = byMobile(p.get("mobile"));
        if (a.password == null || !a.password.equals(p.get("oldPwd"))) {
            throw new Failure("USER_PASSWORD_ERROR", "用户密码不正确");
        }
        if (empty(p.get("newPwd"))) {
            throw new Failure("PARAM_ERROR", "新密码不能为空");
        }
        a.password = p.get("newPwd");
        return ok();
    }

    private Object modifyMobile(Map<String, String> p) {
        Account a = byMobile(p.get("oMobile"));
        String mobile = p.get("nMobile");
        if (empty(mobile)) {
            throw new Failure("MOBILE_EMPTY", "手机号不能为空");
        }
        if (byMobile.containsKey(mobile)) {
            throw new Failure("USER_EXIST", "该手机号已被使用");
        }
        byMobile.remove(a.mobile);
        a.mobile = mobile;
        byMobile.put(mobile, a);
        return ok();
    }

    private Object saveMsgSetting(Map<String, String> p) {
        Account a = byMobile(p.get("mobile"));
        for (String flag : new String[]{"sound", "popFlag", "floatFlag", "lockFlag"}) {
            if (!empty(p.get(flag))) {
                a.msgSetting.put(flag, p.get(flag));
            }
        }
        return ok();
    }

    // ---- projects and feedback ----

    private Project projectById(String id) {
        for (Project p : projects.values()) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        throw new Failure("PROJECT_NOT_EXIST", "项目不存在");
    }

    private Object project(Map<String, String> p) {
        Project project = projectById(p.get("projectId"));
        return data(obj("id", project.id, "code", project.code, "name", project.name, "serviceTel", project.serviceTel));
    }

    private Object createFeedback(Map<String, String> p) {
        if (empty(p.get("content")) || p.get("content").trim().isEmpty()) {
            throw new Failure("PARAM_ERROR", "反馈内容不能为空");
        }
        Map<String, String> f = new LinkedHashMap<>();
        for (String key : new String[]{"projectCode", "houseNum", "userName", "mobile", "content"}) {
            f.put(key, p.get(key));
        }
        feedback.add(f);
        return ok();
    }

    // ---- houses, families and door passwords ----

    private Account byGlobal(String globalId) {
        Account a = globalId == null ? null : byGlobalId.get(globalId);
        if (a == null) {
            throw new Failure("USER_NOT_EXIST", "用户不存在");
        }
        return a;
    }

    private List<Map<String, Object>> houseList(String globalId, String kind) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (House h : byGlobal(globalId).houses) {
            if (!h.kind.equals(kind)) {
                continue;
            }
            out.add("family".equals(kind)
                    ? obj("id", h.id, "projectId", h.project.id, "projectCode", h.project.code, "houseNum", h.houseNum,
                    "houseType", h.type, "oemCode", h.oemCode, "householder", obj("id", globalId))
                    : obj("id", h.id, "type", h.type, "houseId", h.houseId, "houseNum", h.houseNum, "projectId", h.project.id,
                    "oemCode", h.oemCode, "projectName", h.project.name, "projectCode", h.project.code));
        }
        return out;
    }

    private Object loginUser(Map<String, String> p, String kind) {
        for (Account a : byGlobalId.values()) {
            for (House h : a.houses) {
                if (h.kind.equals(kind) && (h.id.equals(p.get("id")) || h.houseId.equals(p.get("houseId")))) {
                    return data(obj("id", h.id, "userId", a.userId, "name", a.nickName, "mobile", a.mobile,
                            "globalId", a.globalId, "openId", a.openId, "projectId", h.project.id, "houseId", h.houseId,
                            "householdType", h.type));
                }
            }
        }
        throw new Failure("HOUSE_NOT_EXIST", "房屋不存在");
    }

    private String doorPassword(House h) {
        String key = h.project.id + "/" + h.houseNum;
        String pwd = doorPasswords.get(key);
        if (pwd == null) {
            pwd = String.format("%06d", random.nextInt(1000000));
            doorPasswords.put(key, pwd);
        }
        return pwd;
    }

    /** The house is named by its project id and house number. */
    private Object guardPassword(Map<String, String> p) {
        for (Account a : byGlobalId.values()) {
            for (House h : a.houses) {
                if (!h.kind.equals("family") && h.houseNum.equals(p.get("houseNum")) && h.project.id.equals(p.get("projectId"))) {
                    return data(doorPassword(h));
                }
            }
        }
        throw new Failure("HOUSE_NOT_EXIST", "房屋不存在");
    }

    private Object bluetoothPasswords(Map<String, String> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (House h : byGlobal(p.get("custGlobalId")).houses) {
            if (!h.kind.equals("family")) {
                out.add(obj("deviceSn", "SN-" + h.project.id + "-1", "password", doorPassword(h)));
            }
        }
        return list(out);
    }

    // ---- C-Life open platform and certificates ----

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The platform's form page: phone and a password field, the submit and a cancel button. */
    private Object openPage(Map<String, String> p, String title, String action, String passwordField, String submit) {
        String newPassword = "oldPassword".equals(passwordField) ? "<p>新密码 <input type=\"password\" name=\"newPassword\"></p>" : "";
        return new Page("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>"
                + "<form method=\"post\" action=\"" + action + "\">"
                + "<input type=\"hidden\" name=\"appKey\" value=\"" + esc(p.get("appKey")) + "\">"
                + "<input type=\"hidden\" name=\"redirectUri\" value=\"" + esc(p.get("redirectUri")) + "\">"
                + "<p>手机号 <input name=\"phone\" value=\"" + esc(p.get("phone")) + "\"></p>"
                + "<p>密码 <input type=\"password\" name=\"" + passwordField + "\"></p>" + newPassword
                + "<button type=\"submit\">" + submit + "</button> <button type=\"submit\" name=\"cancel\" value=\"1\">取消</button>"
                + "</form></body></html>", null);
    }

    /** A redirect to the app's redirectUri with the given query names and values. */
    private static Page redirect(Map<String, String> p, String... namesAndValues) {
        if (empty(p.get("redirectUri"))) {
            throw new Failure("PARAM_ERROR", "redirectUri不能为空");
        }
        StringBuilder url = new StringBuilder(p.get("redirectUri"));
        try {
            for (int i = 0; i < namesAndValues.length; i += 2) {
                url.append(i == 0 ? '?' : '&').append(namesAndValues[i]).append('=').append(java.net.URLEncoder.encode(namesAndValues[i + 1], "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return new Page("", url.toString());
    }

    private static Page openError(Map<String, String> p, String error, String code, String description) {
        return redirect(p, "error", error, "error_code", code, "error_description", description);
    }

    private Page openCode(Map<String, String> p, Account a) {
        String code = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        openCodes.put(code, new String[]{a.mobile, p.get("appKey")});
        return redirect(p, "code", code);
    }

    private Object openLogin(Map<String, String> p) {
        if (p.containsKey("cancel")) {
            return openError(p, "access_denied", "21330", "用户取消授权");
        }
        Account a = byMobile.get(p.get("phone"));
        if (a == null || a.password == null || !a.password.equals(p.get("password"))) {
            return openError(p, "invalid_grant", "21327", "账号或密码错误");
        }
        return openCode(p, a);
    }

    /** Changes the password, drops the account's tokens and signs it in again with a new code. */
    private Object openPassword(Map<String, String> p) {
        if (p.containsKey("cancel")) {
            return openError(p, "access_denied", "21330", "用户取消修改");
        }
        Account a = byMobile.get(p.get("phone"));
        if (a == null || a.password == null || !a.password.equals(p.get("oldPassword"))) {
            return openError(p, "invalid_grant", "21327", "原密码错误");
        }
        if (empty(p.get("newPassword"))) {
            return openError(p, "invalid_request", "21323", "新密码不能为空");
        }
        a.password = p.get("newPassword");
        openTokens.values().removeIf(a.mobile::equals);
        return openCode(p, a);
    }

    /** A code is good once, for the app it was given to. */
    private Object openToken(Map<String, String> p) {
        String[] grant = openCodes.remove(String.valueOf(p.get("code")));
        if (!"authorization_code".equals(p.get("grantType")) || grant == null || !String.valueOf(grant[1]).equals(p.get("appId"))) {
            throw new Failure("CODE_INVALID", "授权码无效");
        }
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        openTokens.put(token, grant[0]);
        return data(obj("accessToken", token, "expiresIn", 7200, "refreshToken", Long.toHexString(random.nextLong()),
                "openId", byMobile.get(grant[0]).openId));
    }

    private Object createCertificate(Map<String, String> p) {
        byGlobal(p.get("custGlobalId"));
        if (empty(p.get("certificateType")) || empty(p.get("certificateNo"))) {
            throw new Failure("PARAM_ERROR", "证件类型和号码不能为空");
        }
        String key = p.get("certificateType") + "/" + p.get("certificateNo");
        if (certificates.containsKey(key)) {
            throw new Failure("CERTIFICATE_EXIST", "证件已存在");
        }
        certificates.put(key, obj("id", "C" + (++seq), "custGlobalId", p.get("custGlobalId"), "certificateName", p.get("certificateName"),
                "certificateType", p.get("certificateType"), "certificateNo", p.get("certificateNo")));
        return ok();
    }

    /** A random code for the user, sent by SMS to the account's mobile and answered to the app. */
    private Object randomCode(Map<String, String> p) {
        Account a = byGlobal(p.get("userId"));
        String code = String.format("%06d", random.nextInt(1000000));
        sms.add(new String[]{a.mobile, gson.toJson(obj("code", code)), p.get("type")});
        return data(code);
    }

    // ---- home devices, scenes, morning calls, tracks and voice messages ----

    /** The id of the account's own family. */
    public synchronized String familyId(String mobile) {
        for (House h : account(mobile).houses) {
            if ("family".equals(h.kind)) {
                return h.id;
            }
        }
        throw new IllegalArgumentException("no family of " + mobile);
    }

    /**
     * Adds a device of the given type to the family's box, with attributes as name/value pairs; its
     * commands are close, open, then up and down for "AIR_CONDITION" or stop for "CURTAIN". Answers
     * the device as the box lists it (JSON).
     */
    public synchronized String addDevice(String familyId, String type, String name, String... attrs) {
        String id = "D" + (++seq);
        Map<String, Object> attr = new LinkedHashMap<>();
        for (int i = 0; i < attrs.length; i += 2) {
            attr.put(attrs[i], attrs[i + 1]);
        }
        List<Map<String, Object>> cmds = new ArrayList<>();
        String[] actions = "CURTAIN".equals(type) ? new String[]{"close", "open", "stop"} : new String[]{"close", "open", "up", "down"};
        for (String a : actions) {
            cmds.add(obj("id", "C" + (++seq), "action", a, "actionCmd", type + "_" + a.toUpperCase(), "brandId", "B1",
                    "completeCmd", "SN" + id + ":" + a, "deviceGlobalId", id));
        }
        Map<String, Object> d = obj("deviceGlobalId", id, "deviceName", name, "sn", "SN" + id, "deviceType", type,
                "familyId", familyId, "deviceAttr", attr, "actionCmds", cmds);
        devices.put(id, d);
        return gson.toJson(d);
    }

    @SuppressWarnings("unchecked")
    public synchronized String deviceAttr(String deviceGlobalId, String key) {
        return (String) ((Map<String, Object>) devices.get(deviceGlobalId).get("deviceAttr")).get(key);
    }

    /** The commands the family's box has received, oldest first. */
    public synchronized List<String> boxCommands(String familyId) {
        return new ArrayList<>(boxCommands.containsKey(familyId) ? boxCommands.get(familyId) : new ArrayList<>());
    }

    /** An offline box lets commands time out. */
    public synchronized void setBoxOnline(String familyId, boolean online) {
        offlineBoxes.remove(familyId);
        if (!online) {
            offlineBoxes.add(familyId);
        }
    }

    public synchronized long addScene(String familyId, String name) {
        long id = ++seq;
        scenes.computeIfAbsent(familyId, k -> new ArrayList<>()).add(obj("id", id, "name", name));
        return id;
    }

    /** A position of the person with that id on a day (yyyy-MM-dd). */
    public synchronized void addPosition(String id, String day, double latitude, double longitude) {
        Map<String, String> pos = new HashMap<>();
        pos.put("day", day);
        pos.put("dimension", String.valueOf(latitude));
        pos.put("longitude", String.valueOf(longitude));
        trails.computeIfAbsent(id, k -> new ArrayList<>()).add(pos);
    }

    public synchronized void addMorningCall(String custGlobalId, String title, String timing) {
        morningCalls.add(obj("id", "M" + (++seq), "custGlobalId", byGlobal(custGlobalId).globalId, "timing", timing,
                "status", "1", "title", title));
    }

    public synchronized List<Map<String, Object>> morningCalls(String custGlobalId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : morningCalls) {
            if (m.get("custGlobalId").equals(custGlobalId)) {
                out.add(new LinkedHashMap<>(m));
            }
        }
        return out;
    }

    public synchronized List<Map<String, Object>> voiceMessages(String receiveId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : voiceMessages) {
            if (m.get("receiveId").equals(receiveId)) {
                out.add(new LinkedHashMap<>(m));
            }
        }
        return out;
    }

    public synchronized byte[] voiceFile(String url) {
        return voiceFiles.get(url);
    }

    /** Applies the command to its device: open and close set "action", temperature and curtain position follow. */
    @SuppressWarnings("unchecked")
    private Object sendCommandToBox(Map<String, String> p) {
        String familyId = p.get("familyId");
        JsonElement json = empty(p.get("cmdJson")) ? null : JsonParser.parseString(p.get("cmdJson"));
        Map<String, Object> device = json == null || !json.isJsonObject() || !json.getAsJsonObject().has("deviceGlobalId") ? null
                : devices.get(json.getAsJsonObject().get("deviceGlobalId").getAsString());
        if (device == null || !device.get("familyId").equals(familyId)) {
            return data(obj("status", "CMD_NULL"));
        }
        if (offlineBoxes.contains(familyId)) {
            return data(obj("status", "300"));
        }
        Map<String, String> cmd = gson.fromJson(json, Map.class);
        Map<String, Object> attr = (Map<String, Object>) device.get("deviceAttr");
        String action = cmd.get("action");
        if ("open".equals(action) || "close".equals(action)) {
            attr.put("action", "open".equals(action) ? "1" : "0");
        }
        if (cmd.get("temperature") != null) {
            attr.put("temperature", cmd.get("temperature"));
        }
        String complete = cmd.get("completeCmd");
        if (complete != null && complete.startsWith(device.get("sn") + ":curtain:")) {
            attr.put("position", complete.substring(complete.lastIndexOf(':') + 1));
        }
        Map<String, String> newest = new HashMap<>();
        for (Map.Entry<String, Object> e : attr.entrySet()) {
            newest.put(e.getKey(), String.valueOf(e.getValue()));
        }
        newestControl.put((String) device.get("deviceGlobalId"), newest);
        boxCommands.computeIfAbsent(familyId, k -> new ArrayList<>()).add(p.get("cmdJson"));
        return data(obj("status", "1"));
    }

    /** The rooms of the family, from its devices' "roomLabel" and "roomName" attributes. */
    @SuppressWarnings("unchecked")
    private synchronized List<Map<String, Object>> familyRooms(String familyId) {
        Map<Object, Map<String, Object>> rooms = new LinkedHashMap<>();
        for (Map<String, Object> d : devicesOf(familyId)) {
            Map<String, Object> attr = (Map<String, Object>) d.get("deviceAttr");
            if (attr.get("roomLabel") != null) {
                rooms.put(attr.get("roomLabel"), obj("roomLabel", attr.get("roomLabel"), "roomName", attr.get("roomName")));
            }
        }
        return new ArrayList<>(rooms.values());
    }

    /** The family's devices in the room with that label (all of them when no label is given). */
    @SuppressWarnings("unchecked")
    private synchronized List<Map<String, Object>> roomDevices(String familyId, String roomLabel) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : devicesOf(familyId)) {
            if (empty(roomLabel) || roomLabel.equals(((Map<String, Object>) d.get("deviceAttr")).get("roomLabel"))) {
                out.add(d);
            }
        }
        return out;
    }

    private static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private Object morningCallPage(Map<String, String> p) {
        List<Map<String, Object>> all = morningCalls(byGlobal(p.get("custGlobalId")).globalId);
        int size = Math.max(1, number(p.get("pageSize"), 10));
        int from = Math.max(0, (number(p.get("pageNo"), 1) - 1) * size);
        return list(from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size)));
    }

    private Map<String, Object> morningCall(String id) {
        for (Map<String, Object> m : morningCalls) {
            if (m.get("id").equals(id)) {
                return m;
            }
        }
        throw new Failure("MORNING_CALL_NOT_EXIST", "叫早不存在");
    }

    /** With an id, changes that call's given fields; else adds a call, which needs a wake-up time. */
    private Object saveMorningCall(Map<String, String> p) {
        Account a = byGlobal(p.get("custGlobalId"));
        Map<String, Object> m;
        if (!empty(p.get("id"))) {
            m = morningCall(p.get("id"));
            if (!m.get("custGlobalId").equals(a.globalId)) {
                throw new Failure("MORNING_CALL_NOT_EXIST", "叫早不存在");
            }
        } else {
            String timing = empty(p.get("timing")) ? p.get("wakeTimeList") : p.get("timing");
            if (empty(timing)) {
                throw new Failure("PARAM_ERROR", "叫早时间不能为空");
            }
            m = obj("id", "M" + (++seq), "custGlobalId", a.globalId, "timing", timing, "status", "1",
                    "title", empty(p.get("realName")) ? "Morning Call" : p.get("realName"));
            morningCalls.add(m);
        }
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (!e.getKey().equals("id") && !e.getKey().equals("custGlobalId")) {
                m.put(e.getKey(), e.getValue());
            }
        }
        return ok();
    }

    private Object deleteMorningCall(Map<String, String> p) {
        morningCalls.remove(morningCall(p.get("id")));
        return ok();
    }

    private Object trail(Map<String, String> p) {
        List<Map<String, String>> out = new ArrayList<>();
        String begin = p.get("beginTime"), end = p.get("endTime");
        for (Map<String, String> pos : trails.containsKey(p.get("id")) ? trails.get(p.get("id")) : new ArrayList<Map<String, String>>()) {
            if (begin != null && end != null && pos.get("day").compareTo(begin) >= 0 && pos.get("day").compareTo(end) <= 0) {
                out.add(pos);
            }
        }
        return list(out);
    }

    private Object voiceFile() {
        if (body == null || body.length == 0) {
            throw new Failure("FILE_EMPTY", "文件为空");
        }
        String url = base + "/files/voice/" + (++seq) + ".amr";
        voiceFiles.put(url, body);
        return data(url);
    }

    private Object voiceMessage(Map<String, String> p) {
        if (!byGlobalId.containsKey(p.get("receiveId"))) {
            throw new Failure("USER_NOT_EXIST", "接收人不存在");
        }
        if (!voiceFiles.containsKey(p.get("messageFile"))) {
            throw new Failure("FILE_NOT_EXIST", "留言文件不存在");
        }
        String id = "V" + (++seq);
        voiceMessages.add(obj("id", id, "busiType", p.get("busiType"), "senderId", p.get("senderId"), "receiveId",
                p.get("receiveId"), "messageFile", p.get("messageFile"), "recFamilyId", p.get("recFamilyId"),
                "msgLength", number(p.get("msgLength"), 0)));
        return data(id);
    }

    // ---- video calls and cameras ----

    /** Adds a camera to the account; an empty validate code means an unencrypted camera. Returns its globalId. */
    public synchronized String addCamera(String mobile, String sn, String name, String brand, String validateCode) {
        Camera c = new Camera();
        c.globalId = "CAM" + (++seq);
        c.owner = account(mobile).globalId;
        c.sn = sn;
        c.name = name;
        c.brand = brand;
        c.accessToken = "at." + Long.toHexString(random.nextLong());
        c.validateCode = validateCode;
        cameras.put(c.globalId, c);
        return c.globalId;
    }

    /** The camera's name, or null once it is removed. */
    public synchronized String cameraName(String globalId) {
        Camera c = cameras.get(globalId);
        return c == null ? null : c.name;
    }

    /** Starts a call from a TV to the account's family, as the TV does; returns the call id. */
    public synchronized String callFromTv(String mobile) {
        Call c = newCall("TV", null, null, familyId(mobile));
        c.recipientsMobile = mobile;
        return c.id;
    }

    /** The last call's id, or null. */
    public synchronized String lastCall() {
        String id = null;
        for (String k : calls.keySet()) {
            id = k;
        }
        return id;
    }

    /** The call's status: 1 waiting, 2 ended, 3 connected, 5 busy; null for no such call. */
    public synchronized String callStatus(String id) {
        Call c = calls.get(id);
        return c == null ? null : c.status;
    }

    /** The texts sent in the call, oldest first. */
    public synchronized List<String> callMessages(String id) {
        List<String> out = new ArrayList<>();
        for (String[] m : calls.get(id).messages) {
            out.add(m[1]);
        }
        return out;
    }

    private Call newCall(String busiType, String caller, String sendFamilyId, String recipientsFamilyId) {
        Call c = new Call();
        c.id = "VR" + (++seq);
        c.busiType = busiType;
        c.caller = caller;
        c.sendFamilyId = sendFamilyId;
        c.recipientsFamilyId = recipientsFamilyId;
        c.status = "1";
        c.liveAddr = "rtmp://127.0.0.1/live/" + c.id;
        calls.put(c.id, c);
        return c;
    }

    private House family(String id) {
        for (Account a : byGlobalId.values()) {
            for (House h : a.houses) {
                if (h.kind.equals("family") && h.id.equals(id)) {
                    return h;
                }
            }
        }
        throw new Failure("FAMILY_NOT_EXIST", "家庭不存在");
    }

    private Call call(Map<String, String> p) {
        Call c = p.get("videoRecordId") == null ? null : calls.get(p.get("videoRecordId"));
        if (c == null) {
            throw new Failure("VIDEO_RECORD_NOT_EXIST", "视频记录不存在");
        }
        return c;
    }

    private Object sendRemoteVideo(Map<String, String> p) {
        byGlobal(p.get("custGlobalId"));
        family(p.get("recipientsFamilyId"));
        if (p.get("recipientsFamilyId").equals(p.get("sendFamilyId"))) {
            throw new Failure("PARAM_ERROR", "不能呼叫自己的家庭");
        }
        Call c = newCall("APP", p.get("custGlobalId"), p.get("sendFamilyId"), p.get("recipientsFamilyId"));
        c.recipientsMobile = p.get("recipientsMobile");
        for (Call other : calls.values()) {
            if (other != c && ("1".equals(other.status) || "3".equals(other.status))
                    && c.recipientsFamilyId.equals(other.recipientsFamilyId)) {
                c.status = "5";
            }
        }
        return data(obj("videoRecordId", c.id, "status", c.status, "liveAddr", c.liveAddr));
    }

    /** An answer: "1" takes the call, "2" refuses it, "4" is busy in another call. */
    private Object callResponse(Map<String, String> p, String answer) {
        Call c = call(p);
        byGlobal(p.get("custGlobalId"));
        if (!"1".equals(c.status)) {
            throw new Failure("VIDEO_STATUS_ERROR", "视频已结束");
        }
        if ("1".equals(answer)) {
            c.status = "3";
            c.answeredBy = p.get("custGlobalId");
        } else if ("2".equals(answer)) {
            c.status = "2";
        } else if ("4".equals(answer)) {
            c.status = "5";
        } else {
            throw new Failure("PARAM_ERROR", "应答状态错误");
        }
        return "TV".equals(c.busiType) ? data(obj("videoRecordId", c.id, "status", c.status)) : ok();
    }

    private Object endCall(Map<String, String> p) {
        Call c = call(p);
        if (!"5".equals(c.status)) {
            c.status = "2";
        }
        return data(obj("videoRecordId", c.id, "status", c.status));
    }

    private Object callMessage(Map<String, String> p) {
        Call c = call(p);
        if (!"3".equals(c.status) && !"1".equals(c.status)) {
            throw new Failure("VIDEO_STATUS_ERROR", "视频已结束");
        }
        if (empty(p.get("params"))) {
            throw new Failure("PARAM_ERROR", "消息不能为空");
        }
        c.messages.add(new String[]{p.get("mobile"), p.get("params")});
        return ok();
    }

    private Camera camera(String globalId) {
        Camera c = globalId == null ? null : cameras.get(globalId);
        if (c == null) {
            throw new Failure("DEVICE_NOT_EXIST", "设备不存在");
        }
        return c;
    }

    private Object yingShiParm(Map<String, String> p) {
        Camera c = camera(p.get("devGlobalId"));
        return data(obj("accessToken", c.accessToken, "validateCode", c.validateCode, "sn", c.sn));
    }

    private Camera ownCamera(Map<String, String> p) {
        Camera c = camera(p.get("deviceGlobalId"));
        if (!c.owner.equals(p.get("custGlobalId"))) {
            throw new Failure("NO_AUTH", "无权操作该设备");
        }
        return c;
    }

    private Object renameCamera(Map<String, String> p) {
        Camera c = ownCamera(p);
        if (empty(p.get("deviceName"))) {
            throw new Failure("PARAM_ERROR", "名称不能为空");
        }
        c.name = p.get("deviceName");
        return ok();
    }

    private Object removeCamera(Map<String, String> p) {
        Camera c = ownCamera(p);
        cameras.remove(c.globalId);
        return ok();
    }

    // ---- LianYa partner host ----

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(UTF8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The sign is the MD5 hex of the timestamp; the caller may take the sign a second before the timestamp. */
    private static boolean signed(Map<String, String> p) {
        String sign = p.get("sign");
        try {
            long ts = Long.parseLong(p.get("timestamp"));
            return sign != null && (sign.equals(md5(String.valueOf(ts))) || sign.equals(md5(String.valueOf(ts - 1))));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static Map<String, Object> lianya(String code, String msg, Object data) {
        Map<String, Object> m = obj("code", code, "msg", msg);
        if (data != null) {
            m.put("data", data);
        }
        return m;
    }

    private Object lianyaLogin(Map<String, String> p) {
        if (!signed(p)) {
            return lianya("Public-Error-Sign-Invalid", "签名错误", null);
        }
        Account a = byMobile.get(p.get("username"));
        Object pwd = a == null ? null : a.userAttribute.get("lianyaPassword");
        if (pwd == null || !pwd.equals(p.get("password"))) {
            return lianya("Public-Error-User-Login-Failed", "用户名或密码错误", null);
        }
        if (a.lianyaUnit == null) {
            a.lianyaUnit = "unit-" + (++seq);
            wifiByUnit.put(a.lianyaUnit, obj("ssid", "LianYa-" + Integer.toHexString(random.nextInt(0x10000)),
                    "rip", "127.0.0." + (2 + random.nextInt(250))));
        }
        Map<String, Object> client = obj("id", "taocan-" + a.lianyaUnit, "unit", a.lianyaUnit, "desc", "家庭套餐",
                "address", defaultProject.name, "access_state", 1, "access_type", "youwei", "auth", true);
        Map<String, Object> d = obj("is_wifi_plan", true, "is_superuser", false, "user", a.mobile,
                "token", Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()), "clients_data", client,
                "avtive_link", "", "tv_ad_info", new ArrayList<>(), "vod_ad_info", obj("vod_loading_ad_link", new ArrayList<>()));
        return lianya(LIANYA_OK, "登录成功", d);
    }

    private Object lianyaSsid(Map<String, String> p) {
        if (!signed(p)) {
            return lianya("Public-Error-Sign-Invalid", "签名错误", null);
        }
        Map<String, Object> wifi = wifiByUnit.get(p.get("unit"));
        if (wifi == null) {
            return lianya("Public-Error-Unit-Not-Exist", "单元不存在", null);
        }
        return lianya("Public-Successful-Get-Ssid", "成功", new HashMap<>(wifi));
    }
}
