// Stand-in backend (see BackendServer): the app's ShopApi calls of the shop, free trial, pay,
// renewal and order record screens. The catalogue (classifies, their countries, capabilities and
// plans) is fixed; zero-price plans are ordered at once (the free trial once per account), priced
// ones become orders that a payment answer completes: prepareOrder gives the payment app's order
// (Alipay order string / WeChat prepay fields), tradeOrder checks the payment app's answer against
// the order and only then adds the phone or its time, cancelOrder drops the order. Shop's own state
// (State) is in backend.extras "shop".
package standin.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class ShopRoutes {

    static final int PURCHASE = 0, RENEWAL = 1;
    static final int PAY_ALI = 11, PAY_WX = 12;
    static final int EFFECTIVE = 1;
    static final String ALIPAY_APP_ID = "2021000000000000";
    static final String WX_PARTNER_ID = "1900000109";

    public static final class Country {
        public int id;
        public String code;
        public String name;
        public int sort;
        public int status = EFFECTIVE;
    }

    public static final class Classify {
        public int id;
        public String name;
        public String info;
        public int sort;
        public int status = EFFECTIVE;
        public List<Country> countryList = new ArrayList<>();
    }

    public static final class Capability {
        public int id;
        public int classifyId;
        public int countryId;
        public int appGroupId;
        public String osName;
        public String coreNum;
        public String ram;
        public String rom;
        public String bits;
        public int status = EFFECTIVE;
    }

    /** A plan; usageTime in minutes. Subscriptions have a pay code starting with "sub". */
    public static final class Cost {
        public int id;
        public Integer classifyId;
        public Integer countryId;
        public String title;
        public String description;
        public double price;
        public String priceFormat;
        public String priceFormatFirst = "";
        public String priceFormatRenew = "";
        public String payCode;
        public int usageTime;
    }

    public static final class SuggestApp {
        public int id;
        public String app;
        public int groupId;
        public String iconUrl = "";
        public int isDeleted = 0;
    }

    /** An order as the shop keeps it (PREPARED until the payment answer, then PAID or CANCELLED). */
    public static final class Order {
        public String orderId;
        public int userId;
        public int giftUserId;
        public int action;
        public int payType;
        public int classifyId;
        public int countryId;
        public int phoneId;
        public Cost cost;
        public String prepayId = "";
        public String status = "PREPARED";
    }

    /** A completed order as the record list sends it (ShopRecordBean). */
    public static final class Record {
        public int id;
        public String orderId;
        public String createTime;
        public int actionType;
        public int payType;
        public int phoneId;
        public int productCostId;
        public String productCostName;
        public int productCountryId;
        public float price;
        public float originalPrice;
        public float totalCost;
        public int purchaseCount = 1;
        public int userId;
        public int giftUserId;
    }

    public static final class State {
        public final List<Classify> classifies = new ArrayList<>();
        public final List<Capability> capabilities = new ArrayList<>();
        public final List<Cost> costs = new ArrayList<>();
        public final List<Cost> freeCosts = new ArrayList<>();
        public final List<Cost> renewCosts = new ArrayList<>();
        public final List<SuggestApp> apps = new ArrayList<>();
        public final Map<String, Order> orders = new LinkedHashMap<>();
        /** Newest first. */
        public final List<Record> records = new ArrayList<>();
        /** Phones with an active subscription. */
        public final Set<Integer> subscribed = new HashSet<>();
        /** Phones that had their free renewal. */
        public final Set<Integer> freeRenewed = new HashSet<>();
    }

    private ShopRoutes() {
    }

    /** Shop's state of a started server (tests read it). */
    public static State state(BackendServer server) {
        return (State) server.backend.extras.get("shop");
    }

    static void register(BackendServer server) {
        Backend backend = server.backend;
        State state = new State();
        backend.extras.put("shop", state);
        catalogue(state);

        server.route("shop/getProducts", call -> {
            call.user();
            return products(state, state.classifies, state.costs);
        });

        server.route("shop/getFreeProducts", call -> {
            call.user();
            List<Classify> classifies = new ArrayList<>();
            for (Classify c : state.classifies) {
                for (Cost cost : state.freeCosts) if (cost.classifyId == c.id && !classifies.contains(c)) classifies.add(c);
            }
            return products(state, classifies, state.freeCosts);
        });

        server.route("shop/getSuggestApps", call -> {
            call.user();
            int groupId = call.intParam("groupId", -1);
            List<SuggestApp> out = new ArrayList<>();
            for (SuggestApp app : state.apps) if (app.groupId == groupId) out.add(app);
            return out;
        });

        // A zero-price plan: the phone is made at once. Zero-price plans are the free trial.
        server.route("shop/purchase", call -> {
            Backend.User user = caller(call);
            Classify classify = classify(state, call.intParam("classifyId", -1));
            Country country = effectiveCountry(classify, call.intParam("countryId", -1));
            Cost cost = cost(state.costs, state.freeCosts, call.intParam("productCostId", -1), classify.id);
            if (cost.price > 0) throw new BackendServer.Failure(400, "This plan has to be paid");
            if (user.canFreeTry != 1) throw new BackendServer.Failure(400, "The free trial has been used");
            user.canFreeTry = 0;
            Backend.Phone phone = newPhone(backend, user, classify, country, cost);
            record(state, user, "", 0, PURCHASE, phone.id, country.id, cost, 0);
            return result(true);
        });

        server.route("shop/getProductRenew", call -> {
            Backend.User user = call.user();
            Backend.Phone phone = ownPhone(backend, user, call.intParam("phoneId", -1));
            Classify classify = classify(state, phone.classifyId);
            Country country = countryOf(classify, phone);
            List<Cost> costs = new ArrayList<>();
            for (Cost c : state.renewCosts) if (c.classifyId == classify.id) costs.add(c);
            Map<String, Object> out = products(state, state.classifies, costs);
            List<Capability> capabilities = new ArrayList<>();
            for (Capability c : state.capabilities) {
                if (c.classifyId == classify.id && c.countryId == country.id) capabilities.add(c);
            }
            out.put("listProductCapability", capabilities);
            out.put("selectClassifyId", classify.id);
            out.put("selectCountryId", country.id);
            out.put("remainTime", Math.max(0, phone.remainTime));
            out.put("phoneName", phone.phoneName);
            out.put("groupName", phone.groupName);
            out.put("subscribeStatus", state.subscribed.contains(phone.id) ? 1 : 0);
            return out;
        });

        // A zero-price renewal (once per phone): the time is added at once.
        server.route("shop/renew", call -> {
            Backend.User user = caller(call);
            Backend.Phone phone = ownPhone(backend, user, call.intParam("phoneId", -1));
            Cost cost = renewCost(state, phone, call.intParam("productCostId", -1));
            if (cost.price > 0) throw new BackendServer.Failure(400, "This plan has to be paid");
            if (!state.freeRenewed.add(phone.id)) throw new BackendServer.Failure(400, "This phone had its free renewal");
            phone.remainTime = Math.max(0, phone.remainTime) + cost.usageTime;
            record(state, user, "", 0, RENEWAL, phone.id, countryOf(classify(state, phone.classifyId), phone).id, cost, 0);
            return result(true);
        });

        server.route("order/prepareOrder", call -> {
            Backend.User user = caller(call);
            Order order = new Order();
            order.userId = user.id;
            order.action = call.intParam("action", -1);
            order.payType = payType(call);
            if (order.action == PURCHASE) {
                Classify classify = classify(state, call.intParam("classifyId", -1));
                order.classifyId = classify.id;
                order.countryId = effectiveCountry(classify, call.intParam("countryId", -1)).id;
                order.cost = cost(state.costs, List.of(), call.intParam("productCostId", -1), classify.id);
                order.giftUserId = call.intParam("giftUserId", 0);
                if (order.giftUserId != 0 && userById(backend, order.giftUserId) == null) {
                    throw new BackendServer.Failure(400, "No user has the ID " + order.giftUserId);
                }
            } else if (order.action == RENEWAL) {
                Backend.Phone phone = ownPhone(backend, user, call.intParam("phoneId", -1));
                order.phoneId = phone.id;
                order.cost = renewCost(state, phone, call.intParam("productCostId", -1));
                order.classifyId = phone.classifyId;
                order.countryId = countryOf(classify(state, phone.classifyId), phone).id;
            } else {
                throw new BackendServer.Failure(400, "Unknown action");
            }
            if (order.cost.price <= 0) throw new BackendServer.Failure(400, "This plan is free");
            order.orderId = "BB" + backend.nextId() + Long.toString(System.nanoTime() % 100000, 36).toUpperCase();
            state.orders.put(order.orderId, order);
            return prepared(order);
        });

        // The payment app's answer: the order is paid only when the answer confirms this order.
        server.route("order/tradeOrder", call -> {
            Backend.User user = caller(call);
            Order order = openOrder(state, user, call);
            String result = call.param("result", "");
            if (!paid(order, result)) {
                if (order.payType == PAY_WX) order.status = "CANCELLED";
                throw new BackendServer.Failure(400, "The payment was not completed");
            }
            order.status = "PAID";
            Classify classify = classify(state, order.classifyId);
            Country country = effectiveOrAny(classify, order.countryId);
            if (order.action == PURCHASE) {
                Backend.User owner = order.giftUserId != 0 ? userById(backend, order.giftUserId) : user;
                order.phoneId = newPhone(backend, owner, classify, country, order.cost).id;
            } else {
                Backend.Phone phone = ownPhone(backend, user, order.phoneId);
                phone.remainTime = Math.max(0, phone.remainTime) + order.cost.usageTime;
            }
            if (order.cost.payCode.startsWith("sub")) state.subscribed.add(order.phoneId);
            record(state, user, order.orderId, order.payType, order.action, order.phoneId, country.id, order.cost, order.giftUserId);
            IntegralRoutes.State integral = IntegralRoutes.state(server);
            if (integral != null) integral.account(user).purchases++;
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("payType", order.payType);
            out.put("orderId", order.orderId);
            out.put("tradeNo", sign(order.orderId + result).substring(0, 24));
            out.put("status", 1);
            return out;
        });

        server.route("order/cancelOrder", call -> {
            Order order = openOrder(state, caller(call), call);
            order.status = "CANCELLED";
            return result(true);
        });

        server.route("order/getShopRecordList", call -> {
            Backend.User user = call.user();
            List<Record> out = new ArrayList<>();
            for (Record r : state.records) if (r.userId == user.id) out.add(r);
            return out;
        });
    }

    private static void catalogue(State state) {
        Country sg = country(1, "SG", "Singapore", EFFECTIVE);
        Country jp = country(2, "JP", "Japan", EFFECTIVE);
        Country kr = country(3, "KR", "Korea", 0);
        Country hk = country(4, "HK", "Hong Kong", EFFECTIVE);
        state.classifies.add(classify(1, "Standard", "Everyday apps and light games", sg, jp, kr));
        state.classifies.add(classify(2, "Plus", "Most games at high frame rates", sg, hk));
        state.classifies.add(classify(3, "Pro", "Heavy games and many apps at once", jp));
        String[][] specs = {{"Android 10", "4Core", "4GRAM", "64GROM", "64Bit"},
                {"Android 12", "8Core", "8GRAM", "128GROM", "64Bit"},
                {"Android 13", "8Core", "12GRAM", "256GROM", "64Bit"}};
        for (Classify c : state.classifies) {
            for (Country country : c.countryList) {
                Capability cap = new Capability();
                cap.id = c.id * 100 + country.id;
                cap.classifyId = c.id;
                cap.countryId = country.id;
                cap.appGroupId = c.id;
                String[] s = specs[c.id - 1];
                cap.osName = s[0];
                cap.coreNum = s[1];
                cap.ram = s[2];
                cap.rom = s[3];
                cap.bits = s[4];
                state.capabilities.add(cap);
            }
        }
        state.costs.add(cost(101, 1, "1-day trial", 0, 1440, "std_trial"));
        state.costs.add(cost(102, 1, "30 days", 9.9, 30 * 1440, "std_30d"));
        state.costs.add(subscription(cost(103, 1, "Monthly subscription", 8.9, 30 * 1440, "sub_std_month"), "$4.90", "$8.90"));
        state.costs.add(cost(201, 2, "30 days", 19.9, 30 * 1440, "plus_30d"));
        state.costs.add(cost(202, 2, "90 days", 49.9, 90 * 1440, "plus_90d"));
        state.costs.add(cost(301, 3, "30 days", 29.9, 30 * 1440, "pro_30d"));
        state.freeCosts.add(cost(901, 1, "Free trial", 0, 120, "free_trial"));
        state.freeCosts.add(cost(902, 2, "Free trial", 0, 60, "free_trial"));
        state.renewCosts.add(cost(1101, 1, "1 extra day", 0, 1440, "std_renew_bonus"));
        state.renewCosts.add(cost(1102, 1, "30 days", 9.9, 30 * 1440, "std_renew_30d"));
        state.renewCosts.add(subscription(cost(1103, 1, "Monthly subscription", 8.9, 30 * 1440, "sub_std_renew"), "", "$8.90"));
        state.renewCosts.add(cost(1201, 2, "30 days", 19.9, 30 * 1440, "plus_renew_30d"));
        state.renewCosts.add(cost(1301, 3, "30 days", 29.9, 30 * 1440, "pro_renew_30d"));
        String[][] apps = {{"Star Puzzle", "1"}, {"Word Quest", "1"}, {"Speed Racer", "2"}, {"Star Puzzle", "2"}, {"Dragon Raid", "3"}};
        for (int i = 0; i < apps.length; i++) {
            SuggestApp app = new SuggestApp();
            app.id = i + 1;
            app.app = apps[i][0];
            app.groupId = Integer.parseInt(apps[i][1]);
            state.apps.add(app);
        }
    }

    private static Country country(int id, String code, String name, int status) {
        Country c = new Country();
        c.id = id;
        c.code = code;
        c.name = name;
        c.sort = id;
        c.status = status;
        return c;
    }

    private static Classify classify(int id, String name, String info, Country... countries) {
        Classify c = new Classify();
        c.id = id;
        c.name = name;
        c.info = info;
        c.sort = id;
        c.countryList.addAll(List.of(countries));
        return c;
    }

    private static Cost cost(int id, int classifyId, String title, double price, int minutes, String payCode) {
        Cost c = new Cost();
        c.id = id;
        c.classifyId = classifyId;
        c.title = title;
        c.description = minutes >= 1440 ? (minutes / 1440) + " days of phone time" : (minutes / 60) + " hours of phone time";
        c.price = price;
        c.usageTime = minutes;
        c.payCode = payCode;
        return c;
    }

    private static Cost subscription(Cost c, String first, String renew) {
        c.priceFormat = renew;
        c.priceFormatFirst = first;
        c.priceFormatRenew = renew;
        c.description = "Renews every month until cancelled";
        return c;
    }

    private static Map<String, Object> products(State state, List<Classify> classifies, List<Cost> costs) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("selectClassifyId", 0);
        out.put("selectCountryId", 0);
        out.put("remainTime", 0);
        out.put("phoneName", "");
        out.put("groupName", "");
        out.put("listProductCapability", state.capabilities);
        out.put("listProductClassify", classifies);
        out.put("listProductCost", costs);
        out.put("subscribeStatus", 0);
        return out;
    }

    /** The signed-in user, who must be the userId the body names; the device must be named. */
    private static Backend.User caller(BackendServer.Call call) {
        Backend.User user = call.user();
        if (call.intParam("userId", -1) != user.id) throw new BackendServer.Failure(403, "Not your account");
        call.required("hardwareId");
        return user;
    }

    private static int payType(BackendServer.Call call) {
        int type = call.intParam("payType", -1);
        if (type != PAY_ALI && type != PAY_WX) throw new BackendServer.Failure(400, "Unknown payment type");
        return type;
    }

    private static Classify classify(State state, int id) {
        for (Classify c : state.classifies) if (c.id == id) return c;
        throw new BackendServer.Failure(400, "No such product");
    }

    private static Country effectiveCountry(Classify classify, int countryId) {
        Country country = effectiveOrAny(classify, countryId);
        if (country.status != EFFECTIVE) throw new BackendServer.Failure(400, "This region is sold out");
        return country;
    }

    private static Country effectiveOrAny(Classify classify, int countryId) {
        for (Country c : classify.countryList) if (c.id == countryId) return c;
        throw new BackendServer.Failure(400, "No such region");
    }

    /** The phone's region (by its position code), else the classify's first. */
    private static Country countryOf(Classify classify, Backend.Phone phone) {
        for (Country c : classify.countryList) if (c.code.equals(phone.position)) return c;
        return classify.countryList.get(0);
    }

    private static Cost cost(List<Cost> costs, List<Cost> more, int id, int classifyId) {
        List<Cost> all = new ArrayList<>(costs);
        all.addAll(more);
        for (Cost c : all) if (c.id == id && c.classifyId == classifyId) return c;
        throw new BackendServer.Failure(400, "No such plan");
    }

    private static Cost renewCost(State state, Backend.Phone phone, int id) {
        return cost(state.renewCosts, List.of(), id, phone.classifyId);
    }

    private static Backend.User userById(Backend backend, int id) {
        for (Backend.User u : backend.users) if (u.id == id) return u;
        return null;
    }

    private static Backend.Phone ownPhone(Backend backend, Backend.User user, int id) {
        for (Backend.Phone phone : backend.phonesOf(user)) if (phone.id == id) return phone;
        throw new BackendServer.Failure(404, "No such cloud phone");
    }

    private static Backend.Phone newPhone(Backend backend, Backend.User owner, Classify classify, Country country, Cost cost) {
        List<Backend.Group> groups = backend.groupsOf(owner);
        Backend.Group group = groups.isEmpty() ? backend.addGroup(owner, "Default group") : groups.get(0);
        Backend.Phone phone = backend.addPhone(owner, group,
                "Cloud phone " + (backend.phonesOf(owner).size() + 1), cost.usageTime);
        phone.classifyId = classify.id;
        phone.classifyName = classify.name;
        phone.country = country.name;
        phone.position = country.code;
        return phone;
    }

    private static void record(State state, Backend.User user, String orderId, int payType, int action, int phoneId,
                               int countryId, Cost cost, int giftUserId) {
        Record r = new Record();
        r.id = state.records.size() + 1;
        r.orderId = orderId.isEmpty() ? "BB" + UUID.randomUUID().toString().substring(0, 12).toUpperCase() : orderId;
        r.createTime = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString();
        r.actionType = action;
        r.payType = payType;
        r.phoneId = phoneId;
        r.productCostId = cost.id;
        r.productCostName = cost.title;
        r.productCountryId = countryId;
        r.price = (float) cost.price;
        r.originalPrice = (float) cost.price;
        r.totalCost = (float) cost.price;
        r.userId = user.id;
        r.giftUserId = giftUserId;
        state.records.add(0, r);
    }

    /** The user's order named by orderId, still awaiting payment, paid through the payType given. */
    private static Order openOrder(State state, Backend.User user, BackendServer.Call call) {
        Order order = state.orders.get(call.param("orderId", ""));
        if (order == null || order.userId != user.id) throw new BackendServer.Failure(404, "No such order");
        if (payType(call) != order.payType) throw new BackendServer.Failure(400, "The payment type does not match the order");
        if (!"PREPARED".equals(order.status)) throw new BackendServer.Failure(400, "The order is no longer awaiting payment");
        return order;
    }

    /** What the payment app needs: Alipay's signed order string, or WeChat's prepay fields. */
    private static Map<String, Object> prepared(Order order) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("payType", order.payType);
        out.put("orderId", order.orderId);
        String amount = String.format(java.util.Locale.US, "%.2f", order.cost.price);
        String orderStr = "";
        String nonce = "";
        String timestamp = "";
        String sign = "";
        if (order.payType == PAY_ALI) {
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", order.orderId);
            biz.addProperty("total_amount", amount);
            biz.addProperty("subject", order.cost.title);
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            String unsigned = "app_id=" + ALIPAY_APP_ID + "&biz_content=" + encode(biz.toString())
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&version=1.0";
            // Alipay's sign_type RSA2 means an RSA signature with SHA-256 made with the merchant's
            // private key and sent Base64-encoded. This stub instead appends sign(unsigned), a
            // keyless SHA-256 hex digest of the same text.
            orderStr = unsigned + "&sign=" + sign(unsigned);
        } else {
            // The prepay id is made here from a hash of the order id. With the real WeChat Pay,
            // the merchant's server gets the prepay id from WeChat's unified order API.
            order.prepayId = "wx" + sign(order.orderId).substring(0, 28);
            nonce = UUID.randomUUID().toString().replace("-", "");
            timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            // WeChat Pay's app signature covers the appid, noncestr, package, partnerid, prepayid
            // and timestamp parameters, sorted by name and hashed with the merchant's API key.
            // This stub hashes only the partner id, prepay id, nonce and timestamp run together,
            // with no key, and upper-cases the hex.
            sign = sign(WX_PARTNER_ID + order.prepayId + nonce + timestamp).toUpperCase();
        }
        out.put("orderStr", orderStr);
        out.put("prepayId", order.prepayId);
        out.put("appid", order.payType == PAY_WX ? "wx-app" : ALIPAY_APP_ID);
        out.put("partnerId", order.payType == PAY_WX ? WX_PARTNER_ID : "");
        out.put("packageVal", order.payType == PAY_WX ? "Sign=WXPay" : "");
        out.put("nonceStr", nonce);
        out.put("timestamp", timestamp);
        out.put("sign", sign);
        return out;
    }

    /**
     * Alipay: the result must be a successful app payment of this order and amount. WeChat: the
     * answer must be a success (errCode 0) for this order's prepay id.
     */
    private static boolean paid(Order order, String result) {
        try {
            JsonObject json = JsonParser.parseString(result).getAsJsonObject();
            if (order.payType == PAY_ALI) {
                JsonObject r = json.getAsJsonObject("alipay_trade_app_pay_response");
                return r != null && "10000".equals(r.get("code").getAsString())
                        && order.orderId.equals(r.get("out_trade_no").getAsString())
                        && String.format(java.util.Locale.US, "%.2f", order.cost.price).equals(r.get("total_amount").getAsString());
            }
            return json.get("errCode").getAsInt() == 0 && order.prepayId.equals(json.get("prepayId").getAsString());
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static Map<String, Object> result(Object value) {
        Map<String, Object> out = new HashMap<>();
        out.put("result", value);
        return out;
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    /**
     * This gives an unkeyed SHA-256 hex digest, which anyone can compute from the same text. It is
     * not a keyed signature as Alipay or WeChat Pay make one.
     */
    private static String sign(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder out = new StringBuilder();
            for (byte b : hash) out.append(String.format("%02x", b));
            return out.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
