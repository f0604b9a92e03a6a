// Stand-in backend (see BackendServer): the app's LoginService calls (sign-in by SMS code, one-click
// and WeChat/QQ login, the update check, the platform notice, the cloud-phone connect check).
package standin.backend;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class LoginRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    private LoginRoutes() {
    }

    static void register(BackendServer server) {
        Backend backend = server.backend;

        // "Sends" a 6-digit code to the number: kept in smsCodes, the only code the login accepts.
        server.route("user/sendSmsCode", call -> {
            String number = call.required("number");
            if (!number.matches("1\\d{10}")) {
                throw new BackendServer.Failure(400, "Please enter a valid phone number");
            }
            backend.smsCodes.put(number, String.format("%06d", RANDOM.nextInt(1_000_000)));
            String token = UUID.randomUUID().toString();
            backend.smsTokens.put(token, number);
            Map<String, Object> sms = new LinkedHashMap<>();
            sms.put("token", token);
            return sms;
        });

        server.route("user/verificationCodeLogin", call -> {
            String number = call.required("number");
            String token = call.param("token", "");
            String code = backend.smsCodes.get(number);
            if (code == null || !number.equals(backend.smsTokens.get(token))
                    || !code.equals(call.param("validCode"))) {
                throw new BackendServer.Failure(400, "Wrong verification code");
            }
            backend.smsCodes.remove(number);
            backend.smsTokens.remove(token);
            Backend.User user = backend.userByPhone(number);
            return signIn(backend, user != null ? user : backend.addUser(number), call);
        });

        server.route("user/phoneNumLogin", call -> {
            String number = backend.oneKeyTokens.remove(call.required("token"));
            if (number == null) {
                throw new BackendServer.Failure(400, "One-click login failed, please log in another way");
            }
            Backend.User user = backend.userByPhone(number);
            return signIn(backend, user != null ? user : backend.addUser(number), call);
        });

        // WeChat / QQ: the platform's uid names the account; a new uid makes a new account.
        server.route("user/threePartLogin", call -> {
            String uid = call.required("uid");
            Backend.User user = null;
            for (Backend.User u : backend.users) {
                if (uid.equals(u.openId)) user = u;
            }
            if (user == null) {
                user = backend.addUser(null);
                user.openId = uid;
                user.nickname = call.param("name", user.nickname);
                user.headPic = call.param("iconurl", "");
            }
            return signIn(backend, user, call);
        });

        server.route("app/upApp", call -> backend.release);

        server.route("app/getPlatNotice", call ->
                backend.platNotice != null ? backend.platNotice : new Backend.Notice());

        server.route("phone/checkPhoneEnabled", call -> connect(backend, call, call.intParam("phoneId", 0)));
        server.route("phone/checkPhone", call -> connect(backend, call, call.intParam("id", 0)));
    }

    private static Map<String, Object> signIn(Backend backend, Backend.User user, BackendServer.Call call) {
        user.loginType = call.intParam("loginType", user.loginType);
        backend.issueToken(user);
        return backend.userInfo(user);
    }

    /** A connection ticket for one of the caller's phones that has time left. */
    private static Map<String, Object> connect(Backend backend, BackendServer.Call call, int phoneId) {
        Backend.User user = call.user();
        Backend.Phone phone = null;
        for (Backend.Phone p : backend.phonesOf(user)) {
            if (p.id == phoneId) phone = p;
        }
        if (phone == null) {
            throw new BackendServer.Failure(400, "No such cloud phone");
        }
        if (phone.remainTime <= 0) {
            throw new BackendServer.Failure(400, "The cloud phone has expired");
        }
        Map<String, Object> ticket = new LinkedHashMap<>();
        ticket.put("result", 1);
        ticket.put("canConnect", true);
        ticket.put("ticket", UUID.randomUUID().toString());
        ticket.put("sessionId", UUID.randomUUID().toString().replace("-", ""));
        ticket.put("authTs", String.valueOf(System.currentTimeMillis() / 1000));
        ticket.put("aesKey", UUID.randomUUID().toString().replace("-", ""));
        ticket.put("imageVersion", 1);
        return ticket;
    }
}
