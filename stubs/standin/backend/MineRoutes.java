// Stand-in backend (see BackendServer): the app's MineApi calls (the avatar images a user may pick,
// nickname/avatar changes, feedback, the settings update check, the language setting).
package standin.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MineRoutes {
    /** How many avatar images the server offers. */
    static final int HEAD_IMAGE_COUNT = 4;

    private MineRoutes() {
    }

    static void register(BackendServer server) {
        Backend backend = server.backend;

        // The avatar images (absolute URLs under head/ on this server's own address). The Mine tab
        // asks for them signed in or not, so no token is needed.
        server.route("user/getUserHeadImages", call -> {
            String host = call.exchange.getLocalAddress().getHostString();
            int port = call.exchange.getLocalAddress().getPort();
            List<String> images = new ArrayList<>();
            for (int i = 1; i <= HEAD_IMAGE_COUNT; i++) {
                images.add("http://" + host + ":" + port + "/head/avatar_" + i + ".png");
            }
            return images;
        });

        // Changes the caller's nickname and avatar; the app sends both every time.
        server.route("user/updateUser", call -> {
            Backend.User user = call.user();
            if (call.intParam("userId", user.id) != user.id) {
                throw new BackendServer.Failure(403, "You can only change your own account");
            }
            String nickname = call.param("nickname", "").trim();
            if (nickname.isEmpty()) {
                throw new BackendServer.Failure(400, "Please enter a nickname");
            }
            user.nickname = nickname;
            user.headPic = call.param("headIconUrl", user.headPic);
            return result(1);
        });

        server.route("user/commitFeedBack", call -> {
            Backend.User user = call.user();
            String message = call.param("message", "").trim();
            if (message.isEmpty()) {
                throw new BackendServer.Failure(400, "Please enter your feedback");
            }
            Backend.Feedback feedback = new Backend.Feedback();
            feedback.userId = call.intParam("userId", user.id);
            feedback.name = call.param("name", "");
            feedback.email = call.param("email", "");
            feedback.message = message;
            backend.feedbacks.add(feedback);
            return result(backend.feedbacks.size());
        });

        // The settings screen's check: the same release the start-up check offers.
        server.route("app/checkAppUpdate", call -> backend.release);

        // The package a release's downloadUrl may point at (its body is this envelope: the release).
        server.route("app/download", call -> backend.release);

        server.route("user/modifyLanguage", call -> {
            call.user();
            call.required("languageType");
            return result(1);
        });
    }

    private static Map<String, Object> result(Object value) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("result", value);
        return result;
    }
}
