// Stand-in backend (see BackendServer): the app's ShopApi calls of the Home tab: the user's phones
// by group, restart / initialize / switch device (the phone is busy for a while, then running again),
// Root, rename, network mode, groups, the notice count, preset apps and installing them, the online
// users, and the object storage bucket the upload threads post files to (kept by key) with the call
// that registers an uploaded file for phones. Home's own state (State) is in backend.extras "home".
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HomeRoutes {

    // Phone status codes as the app reads them (PhoneStatusType).
    public static final int FREE = 0, RUNNING = 1, RESTARTING = 2, INITIALIZING = 4, REPLACING = 5;
    /** How long a restart, initialization or device switch keeps a phone busy. */
    static final long BUSY_MILLIS = 20_000;
    /** Groups an account may hold (the default one included). */
    static final int GROUP_LIMIT = 9;

    /** A preset app the sheet offers. */
    public static final class PresetApp {
        public int id;
        public String name;
        public String iconUrl = "";
        public String downloadUrl;
        public String installFile;
        public int type = 1;
    }

    public static final class State {
        public final List<PresetApp> presetApps = new ArrayList<>();
        /** Phone id -> ids of the preset apps installed on it. */
        public final Map<Integer, List<Integer>> installed = new HashMap<>();
        /** The bucket: object key (userId/phoneId/fileName) -> its bytes. */
        public final Map<String, byte[]> storage = new LinkedHashMap<>();
        /** Phone id -> the storage paths of the files pushed to it. */
        public final Map<Integer, List<String>> phoneFiles = new HashMap<>();
        /** Phone id -> when its restart, initialization or switch ends (System.currentTimeMillis). */
        final Map<Integer, Long> busyUntil = new HashMap<>();
    }

    private HomeRoutes() {
    }

    /** Home's state of a started server (tests read and seed it). */
    public static State state(BackendServer server) {
        return (State) server.backend.extras.get("home");
    }

    static void register(BackendServer server) {
        Backend backend = server.backend;
        State state = new State();
        backend.extras.put("home", state);
        state.presetApps.add(presetApp(backend, "Star Puzzle", "starpuzzle.apk"));
        state.presetApps.add(presetApp(backend, "Word Quest", "wordquest.apk"));
        backend.notices.add(notice(backend, "Welcome", "Your cloud phones are listed on the Home tab.", "2026-01-01T10:00:00"));
        backend.notices.add(notice(backend, "Maintenance", "Some phones restart tonight for an upgrade.", "2026-01-02T10:00:00"));

        server.route("phone/getPhoneCloudList", call -> {
            Backend.User user = call.user();
            int groupId = call.intParam("groupId", 0);
            List<Backend.Phone> out = new ArrayList<>();
            for (Backend.Phone phone : backend.phonesOf(user)) {
                settle(state, phone);
                if (groupId == 0 || phone.groupId == groupId) out.add(phone);
            }
            return out;
        });

        server.route("phone/restart", call -> busy(backend, state, call, RESTARTING));
        server.route("phone/reset", call -> busy(backend, state, call, INITIALIZING));
        server.route("phone/change", call -> busy(backend, state, call, REPLACING));

        server.route("phone/setRoot", call -> {
            Backend.User user = call.user();
            JsonArray list = array(call);
            for (JsonElement item : list) {
                Backend.Phone phone = usablePhone(backend, state, user, item.getAsJsonObject().get("phoneId").getAsInt());
                int root = item.getAsJsonObject().get("rootStatus").getAsInt();
                if (root != 0 && root != 1) throw new BackendServer.Failure(400, "rootStatus must be 0 or 1");
                phone.rootStatus = root;
            }
            return result(true);
        });

        server.route("phone/rename", call -> {
            Backend.Phone phone = ownPhone(backend, call.user(), call.intParam("phoneId", 0));
            String name = call.param("name", "").trim();
            if (name.isEmpty()) throw new BackendServer.Failure(400, "The name must not be empty");
            if (name.length() > 20) throw new BackendServer.Failure(400, "The name is too long");
            phone.phoneName = name;
            return result(true);
        });

        server.route("phone/caeNetwork", call -> {
            Backend.User user = call.user();
            int type = call.intParam("networkType", -1);
            if (type != 0 && type != 1) throw new BackendServer.Failure(400, "networkType must be 0 or 1");
            for (int id : ids(call.json().getAsJsonArray("listPhoneId"))) {
                usablePhone(backend, state, user, id).networkType = type;
            }
            return result(true);
        });

        server.route("group/getGroupList", call -> {
            Backend.User user = call.user();
            List<Backend.Phone> phones = backend.phonesOf(user);
            List<Map<String, Object>> out = new ArrayList<>();
            out.add(group(0, "All", 0, user, phones.size()));
            for (Backend.Group g : backend.groupsOf(user)) {
                int count = 0;
                for (Backend.Phone p : phones) if (p.groupId == g.id) count++;
                out.add(group(g.id, g.groupName, g.type, user, count));
            }
            return out;
        });

        server.route("group/addGroup", call -> {
            Backend.User user = call.user();
            String name = call.param("name", "").trim();
            if (name.isEmpty()) throw new BackendServer.Failure(400, "The group name must not be empty");
            List<Backend.Group> groups = backend.groupsOf(user);
            if (groups.size() >= GROUP_LIMIT) throw new BackendServer.Failure(400, "No more groups can be created");
            for (Backend.Group g : groups) {
                if (g.groupName.equals(name)) throw new BackendServer.Failure(400, "A group with this name exists");
            }
            backend.addGroup(user, name);
            return result(true);
        });

        server.route("notice/getNoticeNum", call -> {
            Backend.User user = call.user();
            return result(backend.notices.size() - backend.noticesSeen.getOrDefault(user.id, 0));
        });

        server.route("app/getPreAppList", call -> {
            call.user();
            return state.presetApps;
        });

        server.route("app/installApp", call -> {
            Backend.User user = call.user();
            List<Integer> apps = ids(call.json().getAsJsonArray("listAppId"));
            List<Integer> phones = ids(call.json().getAsJsonArray("listPhoneId"));
            if (apps.isEmpty() || phones.isEmpty()) throw new BackendServer.Failure(400, "No app or phone given");
            for (int appId : apps) {
                boolean known = false;
                for (PresetApp app : state.presetApps) known |= app.id == appId;
                if (!known) throw new BackendServer.Failure(400, "No such app: " + appId);
            }
            for (int phoneId : phones) {
                usablePhone(backend, state, user, phoneId);
                List<Integer> list = state.installed.computeIfAbsent(phoneId, k -> new ArrayList<>());
                for (int appId : apps) if (!list.contains(appId)) list.add(appId);
            }
            return result(true);
        });

        // Asked by the Home tab's intro for signed-out users too, so no login is needed.
        server.route("user/getOnlineUser", call -> {
            List<String> icons = new ArrayList<>();
            for (Backend.User u : backend.users) {
                if (u.headPic != null && !u.headPic.isEmpty() && icons.size() < 5) icons.add(u.headPic);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("count", backend.users.size());
            out.put("icons", icons);
            return out;
        });

        // The bucket: a form POST to its root with the fields key and file (the bytes).
        server.route("/", call -> {
            Map<String, byte[]> parts = multipart(call);
            byte[] key = parts.get("key");
            byte[] file = parts.get("file");
            if (key == null || file == null) throw new BackendServer.Failure(400, "key and file are required");
            state.storage.put(new String(key, StandardCharsets.UTF_8), file);
            return null;
        });

        server.route("file/setUpLoadFile", call -> {
            Backend.User user = call.user();
            String path = call.required("storePath");
            if (!path.startsWith(user.id + "/")) throw new BackendServer.Failure(403, "Not your file");
            if (!state.storage.containsKey(path)) throw new BackendServer.Failure(404, "No uploaded file at " + path);
            List<Integer> phones = ids(call.json().getAsJsonArray("listPhoneId"));
            if (phones.isEmpty()) throw new BackendServer.Failure(400, "No phone given");
            for (int id : phones) {
                usablePhone(backend, state, user, id);
                state.phoneFiles.computeIfAbsent(id, k -> new ArrayList<>()).add(path);
            }
            return result(true);
        });
    }

    private static PresetApp presetApp(Backend backend, String name, String file) {
        PresetApp app = new PresetApp();
        app.id = backend.nextId();
        app.name = name;
        app.installFile = file;
        app.downloadUrl = "/apps/" + file;
        return app;
    }

    private static Backend.Notice notice(Backend backend, String title, String content, String time) {
        Backend.Notice notice = new Backend.Notice();
        notice.id = backend.nextId();
        notice.title = title;
        notice.content = content;
        notice.createTime = time;
        return notice;
    }

    private static Map<String, Object> result(Object value) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("result", value);
        return out;
    }

    private static Map<String, Object> group(int id, String name, int type, Backend.User user, int count) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", id);
        out.put("name", name);
        out.put("type", type);
        out.put("userId", user.id);
        out.put("count", count);
        out.put("description", "");
        out.put("userPhoneDTOList", new ArrayList<>());
        return out;
    }

    /** A busy phone whose time is over is running again. */
    private static void settle(State state, Backend.Phone phone) {
        Long until = state.busyUntil.get(phone.id);
        if (until != null && System.currentTimeMillis() >= until) {
            state.busyUntil.remove(phone.id);
            phone.status = RUNNING;
        }
    }

    private static Object busy(Backend backend, State state, BackendServer.Call call, int status) {
        Backend.User user = call.user();
        List<Integer> ids = ids(array(call));
        if (ids.isEmpty()) throw new BackendServer.Failure(400, "No phone given");
        for (int id : ids) {
            Backend.Phone phone = usablePhone(backend, state, user, id);
            phone.status = status;
            if (status == INITIALIZING) {
                phone.rootStatus = 0;
                state.installed.remove(id);
                state.phoneFiles.remove(id);
            }
            state.busyUntil.put(id, System.currentTimeMillis() + BUSY_MILLIS);
        }
        return result(true);
    }

    private static Backend.Phone ownPhone(Backend backend, Backend.User user, int id) {
        for (Backend.Phone phone : backend.phonesOf(user)) if (phone.id == id) return phone;
        throw new BackendServer.Failure(404, "No such cloud phone");
    }

    /** The user's phone, not expired, lent out or busy. */
    private static Backend.Phone usablePhone(Backend backend, State state, Backend.User user, int id) {
        Backend.Phone phone = ownPhone(backend, user, id);
        settle(state, phone);
        if (phone.remainTime <= 0) throw new BackendServer.Failure(400, "The cloud phone has expired");
        if (phone.authorizeStatus == 1) throw new BackendServer.Failure(400, "The cloud phone is lent to another user");
        if (phone.status != RUNNING && phone.status != FREE) throw new BackendServer.Failure(400, "The cloud phone is busy");
        return phone;
    }

    private static JsonArray array(BackendServer.Call call) {
        String text = new String(call.body, StandardCharsets.UTF_8).trim();
        if (!text.startsWith("[")) throw new BackendServer.Failure(400, "A list is expected");
        return JsonParser.parseString(text).getAsJsonArray();
    }

    private static List<Integer> ids(JsonArray array) {
        List<Integer> out = new ArrayList<>();
        if (array != null) for (JsonElement e : array) out.add(e.getAsInt());
        return out;
    }

    /** The fields of a multipart/form-data body: name -> bytes. */
    private static Map<String, byte[]> multipart(BackendServer.Call call) {
        String type = call.exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) throw new BackendServer.Failure(400, "multipart/form-data is expected");
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = call.body;
        Map<String, byte[]> parts = new HashMap<>();
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int next = indexOf(body, boundary, headersStart);
            if (next < 0) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt >= 0) {
                String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                parts.put(name, Arrays.copyOfRange(body, headersEnd + 4, next - 2));
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }
}
