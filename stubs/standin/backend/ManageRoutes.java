// Stand-in backend (see BackendServer): the app's ShopApi calls of the phone management screens:
// the notice list, lending a phone to another account (grant, list, cancel), the groups with their
// phones (delete, rename, move a phone; creating one is Home's group/addGroup), and the device
// identity a phone is given (the supported models and Wi-Fi names, saving the properties). The
// grants and identities (State) are in backend.extras "manage".
package standin.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ManageRoutes {

    /** A phone lent to another account. */
    public static final class Grant {
        public int id;
        public int phoneId;
        public String phoneName;
        public String authorizedDisplayId;
        public String authorizeCode;
        public String createTime;
        /** Minutes the grant runs (never past the phone's own time). */
        public int remainTime;
        public transient int ownerId;
        public transient int receiverId;
    }

    /** A phone model family the device identity may take. */
    public static final class Product {
        public String brand;
        public List<String> listName;

        Product(String brand, String... names) {
            this.brand = brand;
            this.listName = Arrays.asList(names);
        }
    }

    public static final class State {
        public final List<Grant> grants = new ArrayList<>();
        public final List<Product> products = new ArrayList<>(Arrays.asList(
                new Product("Samsung", "Galaxy S23", "Galaxy A54", "Galaxy Note20"),
                new Product("Xiaomi", "Redmi Note 12", "Mi 11"),
                new Product("Google", "Pixel 7", "Pixel 8")));
        public final List<String> wifi = new ArrayList<>(Arrays.asList("HomeNet-5G", "Office-WiFi", "Cafe-Guest"));
        /** Phone id -> the identity last saved for it (the fields as the app sent them). */
        public final Map<Integer, Map<String, String>> properties = new LinkedHashMap<>();
    }

    private ManageRoutes() {
    }

    /** The state of a started server (tests read and seed it). */
    public static State state(BackendServer server) {
        return (State) server.backend.extras.get("manage");
    }

    static void register(BackendServer server) {
        Backend backend = server.backend;
        State state = new State();
        backend.extras.put("manage", state);

        // Newest first; listing them counts them as read (the count Home's badge shows).
        server.route("notice/getNoticeList", call -> {
            Backend.User user = call.user();
            List<Backend.Notice> out = new ArrayList<>(backend.notices);
            Collections.reverse(out);
            backend.noticesSeen.put(user.id, backend.notices.size());
            return out;
        });

        server.route("authorize/getAuthorizeList", call -> {
            Backend.User user = call.user();
            List<Grant> out = new ArrayList<>();
            for (Grant g : state.grants) if (g.ownerId == user.id) out.add(g);
            return out;
        });

        // Lends the phone to the account whose id and authorization code were entered.
        server.route("authorize/setAuthorize", call -> {
            Backend.User user = call.user();
            Backend.Phone phone = ownPhone(backend, user, call.intParam("phoneId", 0));
            String displayId = call.param("authorizedDisplayId", "").trim();
            String code = call.param("authorizeCode", "").trim();
            int days = call.intParam("useTime", 0);
            Backend.User receiver = null;
            for (Backend.User u : backend.users) if (u.displayId.equals(displayId)) receiver = u;
            if (receiver == null || !receiver.authorizeCode.equalsIgnoreCase(code)) {
                throw new BackendServer.Failure(400, "The user ID or authorization code is wrong");
            }
            if (receiver.id == user.id) throw new BackendServer.Failure(400, "You cannot authorize yourself");
            if (phone.remainTime <= 0) throw new BackendServer.Failure(400, "The cloud phone has expired");
            if (phone.authorizeStatus != 0) {
                throw new BackendServer.Failure(400, "This phone is already authorized. Cancel the current authorization first.");
            }
            if (days < 1) throw new BackendServer.Failure(400, "Choose how many days to authorize");
            Grant grant = new Grant();
            grant.id = backend.nextId();
            grant.phoneId = phone.id;
            grant.phoneName = phone.phoneName;
            grant.authorizedDisplayId = receiver.displayId;
            grant.authorizeCode = receiver.authorizeCode;
            grant.createTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new Date());
            grant.remainTime = (int) Math.min(days * 24L * 60, phone.remainTime);
            grant.ownerId = user.id;
            grant.receiverId = receiver.id;
            state.grants.add(grant);
            phone.authorizeStatus = 1;
            return grant;
        });

        server.route("authorize/cancelAuthorize", call -> {
            Backend.User user = call.user();
            int id = call.intParam("id", 0);
            int phoneId = call.intParam("phoneId", 0);
            Grant grant = null;
            for (Grant g : state.grants) if (g.id == id && g.ownerId == user.id && g.phoneId == phoneId) grant = g;
            if (grant == null) throw new BackendServer.Failure(404, "No such authorization");
            state.grants.remove(grant);
            ownPhone(backend, user, phoneId).authorizeStatus = 0;
            return result(true);
        });

        // The user's groups (the default one first) with their phones.
        server.route("group/getGroupPhone", call -> {
            Backend.User user = call.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Backend.Group g : backend.groupsOf(user)) {
                List<Map<String, Object>> phones = new ArrayList<>();
                for (Backend.Phone p : backend.phonesOf(user)) if (p.groupId == g.id) phones.add(phoneDto(p));
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("id", g.id);
                group.put("name", g.groupName);
                group.put("type", g.type);
                group.put("userId", user.id);
                group.put("count", phones.size());
                group.put("description", "");
                group.put("userPhoneDTOList", phones);
                out.add(group);
            }
            return out;
        });

        // Deletes a group the user made; its phones go back to the default group.
        server.route("group/deleteGroup", call -> {
            Backend.User user = call.user();
            Backend.Group group = ownGroup(backend, user, call.intParam("id", 0));
            if (group.type == 1) throw new BackendServer.Failure(400, "The default group cannot be deleted");
            Backend.Group fallback = defaultGroup(backend, user);
            for (Backend.Phone p : backend.phonesOf(user)) {
                if (p.groupId == group.id) {
                    p.groupId = fallback.id;
                    p.groupName = fallback.groupName;
                }
            }
            backend.groups.remove(group);
            return result(true);
        });

        server.route("group/renameGroup", call -> {
            Backend.User user = call.user();
            Backend.Group group = ownGroup(backend, user, call.intParam("id", 0));
            String name = call.param("name", "").trim();
            if (name.isEmpty()) throw new BackendServer.Failure(400, "The group name must not be empty");
            for (Backend.Group g : backend.groupsOf(user)) {
                if (g != group && g.groupName.equals(name)) throw new BackendServer.Failure(400, "A group with this name exists");
            }
            group.groupName = name;
            for (Backend.Phone p : backend.phonesOf(user)) if (p.groupId == group.id) p.groupName = name;
            return result(true);
        });

        server.route("group/setPhoneGroup", call -> {
            Backend.User user = call.user();
            Backend.Phone phone = ownPhone(backend, user, call.intParam("phoneId", 0));
            Backend.Group group = ownGroup(backend, user, call.intParam("groupId", 0));
            phone.groupId = group.id;
            phone.groupName = group.groupName;
            return result(true);
        });

        server.route("phone/getPhoneParam", call -> {
            call.user();
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("listPhoneProduct", state.products);
            out.put("listWifi", state.wifi);
            return out;
        });

        // Gives the phone a new identity: a supported model and Wi-Fi name and well-formed numbers.
        server.route("phone/setPhoneProperty", call -> {
            Backend.User user = call.user();
            Backend.Phone phone = ownPhone(backend, user, call.intParam("phoneId", 0));
            if (phone.remainTime <= 0) throw new BackendServer.Failure(400, "The cloud phone has expired");
            if (phone.authorizeStatus != 0) throw new BackendServer.Failure(400, "The cloud phone is authorized to another user");
            String brand = call.param("brand", "");
            String model = call.param("productName", "");
            boolean known = false;
            for (Product p : state.products) known |= p.brand.equals(brand) && p.listName.contains(model);
            if (!known) throw new BackendServer.Failure(400, "Unsupported phone model");
            if (!state.wifi.contains(call.param("wifiSsid", ""))) throw new BackendServer.Failure(400, "Unsupported Wi-Fi");
            String imei = call.param("imei", "");
            String imsi = call.param("imsi", "");
            if (!imei.matches("\\d{15}") || !luhn(imei)) throw new BackendServer.Failure(400, "Invalid IMEI");
            if (!imsi.matches("\\d{15}")) throw new BackendServer.Failure(400, "Invalid IMSI");
            if (!imsi.startsWith(call.param("simOperatorNum", "-"))) throw new BackendServer.Failure(400, "The operator does not match the IMSI");
            if (!call.param("phoneNum", "").matches("\\d{6,15}")) throw new BackendServer.Failure(400, "Invalid phone number");
            if (!call.param("serialNo", "").matches("[A-Za-z0-9]{6,20}")) throw new BackendServer.Failure(400, "Invalid serial number");
            if (!call.param("wifiBssid", "").matches("([0-9a-fA-F]{2}:){5}[0-9a-fA-F]{2}")) {
                throw new BackendServer.Failure(400, "Invalid Wi-Fi MAC");
            }
            Map<String, String> saved = new LinkedHashMap<>();
            for (String key : Arrays.asList("brand", "productName", "serialNo", "imei", "imsi", "phoneNum",
                    "simAlpha", "simIsoCountry", "simOperatorNum", "wifiBssid", "wifiSsid")) {
                saved.put(key, call.param(key, ""));
            }
            state.properties.put(phone.id, saved);
            return result(true);
        });
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static Map<String, Object> phoneDto(Backend.Phone p) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", p.id);
        out.put("userId", p.userId);
        out.put("phoneName", p.phoneName);
        out.put("groupId", p.groupId);
        out.put("groupName", p.groupName);
        out.put("classifyId", p.classifyId);
        out.put("classifyName", p.classifyName);
        out.put("remainTime", p.remainTime);
        out.put("status", p.status);
        out.put("isAuthorize", p.authorizeStatus);
        out.put("isRoot", p.rootStatus);
        out.put("cloudIp", p.cloudIp);
        out.put("cloudPort", p.cloudPort);
        out.put("remark", p.remark);
        out.put("screenshotUri", p.screenshotUri);
        out.put("createTime", "");
        out.put("updateTime", "");
        out.put("expireTime", "");
        out.put("vpPhoneId", p.id);
        return out;
    }

    private static Map<String, Object> result(Object value) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("result", value);
        return out;
    }

    private static Backend.Phone ownPhone(Backend backend, Backend.User user, int id) {
        for (Backend.Phone phone : backend.phonesOf(user)) if (phone.id == id) return phone;
        throw new BackendServer.Failure(404, "No such cloud phone");
    }

    private static Backend.Group ownGroup(Backend backend, Backend.User user, int id) {
        for (Backend.Group group : backend.groupsOf(user)) if (group.id == id) return group;
        throw new BackendServer.Failure(404, "No such group");
    }

    private static Backend.Group defaultGroup(Backend backend, Backend.User user) {
        for (Backend.Group group : backend.groupsOf(user)) if (group.type == 1) return group;
        throw new BackendServer.Failure(500, "The account has no default group");
    }
}
