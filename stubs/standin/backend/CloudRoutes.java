// Stand-in backend (see BackendServer): the calls of the cloud-phone screen. The phone check before a
// session (the main screen's, the shortcut's and the switch's) hands out a fresh session (id, ticket,
// key, time) for a phone of the caller's with time left, kept per phone; phones on an old image
// (imageVersion 1) get no session values. The phone action call performs a server-side action on the
// caller's phones (1 = screenshot: the phone's screenshot is renewed). Restart, initialize and Root go
// to HomeRoutes' phone/restart, phone/reset and phone/setRoot. State in backend.extras "cloud".
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class CloudRoutes {

    /** Server actions on a phone (the app's CloudPhoneIntent codes). */
    static final int SCREEN_CAP = 1;

    public static final class Session {
        public String sessionId;
        public String ticket;
        public String aesKey;
        public String authTs;
    }

    public static final class State {
        /** Phone id -> the session handed out last. */
        public final Map<Integer, Session> sessions = new HashMap<>();
        /** Ids of phones still on an old image (imageVersion 1, no session values). */
        public final Set<Integer> oldImages = new HashSet<>();
    }

    private CloudRoutes() {
    }

    public static State state(BackendServer server) {
        return (State) server.backend.extras.get("cloud");
    }

    static void register(BackendServer server) {
        Backend backend = server.backend;
        State state = new State();
        backend.extras.put("cloud", state);

        server.route("phone/checkPhoneEnabled", call -> connect(backend, state, call, call.intParam("phoneId", 0)));
        server.route("phone/checkPhone", call -> connect(backend, state, call, call.intParam("id", 0)));

        server.route("phone/operatePhone", call -> {
            Backend.User user = call.user();
            int action = call.intParam("action", 0);
            if (action != SCREEN_CAP) throw new BackendServer.Failure(400, "Unknown action: " + action);
            JsonArray ids = call.json().getAsJsonArray("listPhoneId");
            if (ids == null || ids.size() == 0) throw new BackendServer.Failure(400, "No phone given");
            for (JsonElement id : ids) {
                Backend.Phone phone = usablePhone(backend, user, id.getAsInt());
                phone.screenshotUri = "/screenshot/" + phone.id + "_" + System.currentTimeMillis() + ".png";
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("result", true);
            return out;
        });
    }

    /** The check before a session: the caller's phone with time left, and its new session. */
    private static Map<String, Object> connect(Backend backend, State state, BackendServer.Call call, int phoneId) {
        Backend.Phone phone = usablePhone(backend, call.user(), phoneId);
        boolean oldImage = state.oldImages.contains(phone.id);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("result", 1);
        out.put("canConnect", true);
        out.put("imageVersion", oldImage ? 1 : 2);
        if (!oldImage) {
            Session session = new Session();
            session.sessionId = UUID.randomUUID().toString().replace("-", "");
            session.ticket = UUID.randomUUID().toString();
            session.aesKey = UUID.randomUUID().toString().replace("-", "");
            session.authTs = String.valueOf(System.currentTimeMillis() / 1000);
            state.sessions.put(phone.id, session);
            out.put("sessionId", session.sessionId);
            out.put("ticket", session.ticket);
            out.put("aesKey", session.aesKey);
            out.put("authTs", session.authTs);
        }
        return out;
    }

    private static Backend.Phone usablePhone(Backend backend, Backend.User user, int phoneId) {
        for (Backend.Phone phone : backend.phonesOf(user)) {
            if (phone.id != phoneId) continue;
            if (phone.remainTime <= 0) throw new BackendServer.Failure(400, "The cloud phone has expired");
            return phone;
        }
        throw new BackendServer.Failure(400, "No such cloud phone");
    }
}
