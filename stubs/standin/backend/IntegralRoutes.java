// Stand-in backend (see BackendServer): the app's IntegralApi calls (welfare tab): coins, daily sign-in,
// ad tasks, game tasks, invite codes and their records, and exchanging coins for phone time or a new
// phone. Each server keeps its own accounts (State, in backend.extras under "integral").
package standin.backend;

import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class IntegralRoutes {

    /** Coins a sign-in gives by the streak it makes (day 7 and later: the last). */
    static final int[] SIGN_REWARDS = {10, 20, 30, 40, 50, 60, 80};
    static final int AD_DAILY_LIMIT = 3;
    static final int AD_COOL_SECONDS = 60;
    static final int GAME_COOL_SECONDS = 3600;
    static final int INVITER_REWARD = 30;
    /** Extra coins a Plus member gets for sign-in, ads and game tasks, and the coins that make Plus. */
    static final int PLUS_SIGN = 5, PLUS_AD = 5, PLUS_APP = 10;
    static final double PLUS_COST = 300;

    // Ad task progress and game task progress codes as the app reads them.
    static final int AD_INCOMPLETE = 0, AD_CLAIM = 1, AD_COOLING = 2, AD_TODAY_END = 3, AD_COMPLETED = 99;
    static final int GAME_INSTALLED = 0, GAME_COMPLETED = 1, GAME_COOLING = 2, GAME_NOT_INSTALLED = 3;
    static final int GAME_H5 = 3;

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** An ad task row: type is its id, taskType what its button does (1 ad ... 5 buy). */
    static final class AdTask {
        final int type, taskType, reward;
        final String title;

        AdTask(int type, int taskType, String title, int reward) {
            this.type = type;
            this.taskType = taskType;
            this.title = title;
            this.reward = reward;
        }
    }

    /** A game task: an app to install (Google Play, download, agent page) or a page to open (H5). */
    static final class GameTask {
        final int id, appId, type, reward;
        final String title, packageName, link;

        GameTask(int id, int appId, int type, String title, String packageName, String link, int reward) {
            this.id = id;
            this.appId = appId;
            this.type = type;
            this.title = title;
            this.packageName = packageName;
            this.link = link;
            this.reward = reward;
        }
    }

    /** One line of a record list. */
    public static final class Record {
        public final String title;
        public final String time;
        public final int amount;

        Record(String title, String time, int amount) {
            this.title = title;
            this.time = time;
            this.amount = amount;
        }
    }

    /** A game task's state for one account. */
    static final class GameProgress {
        int stage = 1;
        boolean ran;
        long coolUntil;
    }

    /** What the welfare tab keeps of one user. */
    public static final class Account {
        public int coin;
        public int memberLevel;
        /** Minutes of phone time bought with coins. */
        public int exchangeMinutes;
        public int totalSign;
        public int streak;
        public LocalDate lastSign;
        /** Bought packages (the "buy" task). */
        public int purchases;
        /** The user whose code this account entered, or 0. */
        public int invitedBy;
        final List<Integer> invitees = new ArrayList<>();
        final List<Record> invitedUsers = new ArrayList<>();
        final Map<Integer, Boolean> claimed = new HashMap<>();
        LocalDate adDay;
        int adsToday;
        long adCoolUntil;
        final Map<Integer, GameProgress> games = new HashMap<>();
        public final List<Record> rewards = new ArrayList<>();
        public final List<Record> inviteRewards = new ArrayList<>();
        public final List<Record> exchanges = new ArrayList<>();
    }

    /** The welfare accounts and catalogues of one server. */
    public static final class State {
        /** Time of the server; a test may set another. */
        public Clock clock = Clock.systemDefaultZone();
        final Map<Integer, Account> accounts = new HashMap<>();
        final List<AdTask> adTasks = List.of(
                new AdTask(1, 1, "Watch an ad", 10),
                new AdTask(2, 2, "Enter an invite code", 20),
                new AdTask(3, 3, "Invite a friend", 50),
                new AdTask(4, 4, "Check in 3 days in total", 30),
                new AdTask(5, 5, "Buy any package", 100));
        final List<GameTask> gameTasks = new ArrayList<>();

        public Account account(Backend.User user) {
            return accounts.computeIfAbsent(user.id, id -> new Account());
        }

        LocalDate today() {
            return LocalDate.now(clock);
        }

        String now() {
            return LocalDateTime.now(clock).format(TIME);
        }

        void reward(Account account, String title, int amount) {
            account.coin += amount;
            account.rewards.add(0, new Record(title, now(), amount));
        }
    }

    private IntegralRoutes() {
    }

    /** The welfare state of a started server (tests read and seed it). */
    public static State state(BackendServer server) {
        return (State) server.backend.extras.get("integral");
    }

    static void register(BackendServer server) {
        Backend backend = server.backend;
        State state = new State();
        backend.extras.put("integral", state);
        state.gameTasks.add(new GameTask(1, 101, 0, "Play Star Puzzle", "com.example.starpuzzle",
                "market://details?id=com.example.starpuzzle", 50));
        state.gameTasks.add(new GameTask(2, 102, 1, "Try Word Quest", "com.example.wordquest",
                "/coin/apk/wordquest.apk", 40));
        state.gameTasks.add(new GameTask(3, 103, GAME_H5, "Visit the event page", "", "/coin/page/event", 20));
        // The packages the download tasks hand out (their body is this envelope: the package name).
        for (GameTask t : state.gameTasks) {
            if (t.link.startsWith("/coin/apk/")) server.route(t.link, call -> t.packageName);
        }

        server.route("coin/welfare", call -> welfare(state, call.user()));

        server.route("coin/signIn", call -> {
            Backend.User user = call.user();
            Account a = state.account(user);
            LocalDate today = state.today();
            if (today.equals(a.lastSign)) {
                throw new BackendServer.Failure(400, "You have already checked in today");
            }
            a.streak = today.minusDays(1).equals(a.lastSign) ? a.streak + 1 : 1;
            a.lastSign = today;
            a.totalSign++;
            int amount = SIGN_REWARDS[Math.min(a.streak, 7) - 1] + (a.memberLevel > 0 ? PLUS_SIGN : 0);
            state.reward(a, "Daily check-in", amount);
            return amount(amount);
        });

        server.route("coin/adTasks", call -> {
            Account a = state.account(call.user());
            List<Map<String, Object>> out = new ArrayList<>();
            for (AdTask t : state.adTasks) {
                int[] p = adProgress(state, a, t);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("type", t.type);
                row.put("taskType", t.taskType);
                row.put("title", t.title);
                row.put("reward", t.reward);
                row.put("imageUrl", "");
                row.put("progress", p[0]);
                row.put("remainingSeconds", p[1]);
                out.add(row);
            }
            return out;
        });

        // An ad watched (progress 0 of the ad task) or a task ready to claim (progress 1).
        server.route("coin/adTask/obtain", call -> {
            Account a = state.account(call.user());
            AdTask task = null;
            for (AdTask t : state.adTasks) if (t.type == call.intParam("type", -1)) task = t;
            if (task == null) throw new BackendServer.Failure(400, "No such task");
            int progress = adProgress(state, a, task)[0];
            if (progress != call.intParam("progress", -1) || progress != AD_INCOMPLETE && progress != AD_CLAIM
                    || progress == AD_INCOMPLETE && task.taskType != 1) {
                throw new BackendServer.Failure(400, "This reward cannot be claimed now");
            }
            int amount = task.reward;
            if (task.taskType == 1) {
                a.adsToday++;
                a.adCoolUntil = state.clock.millis() + AD_COOL_SECONDS * 1000L;
                amount += a.memberLevel > 0 ? PLUS_AD : 0;
            } else {
                a.claimed.put(task.type, true);
            }
            state.reward(a, task.title, amount);
            return amount(amount);
        });

        server.route("coin/inviteCode", call -> {
            Backend.User user = call.user();
            Account a = state.account(user);
            String code = call.required("inviteCode");
            Backend.User inviter = null;
            for (Backend.User u : backend.users) if (code.equalsIgnoreCase(u.inviteCode)) inviter = u;
            if (inviter == null || inviter.id == user.id) {
                throw new BackendServer.Failure(400, "This invite code is not valid");
            }
            if (a.invitedBy != 0) throw new BackendServer.Failure(400, "You have already entered an invite code");
            a.invitedBy = inviter.id;
            Account b = state.account(inviter);
            b.invitees.add(user.id);
            b.invitedUsers.add(0, new Record(user.nickname, state.now(), 0));
            String title = "Friend signed up: " + user.nickname;
            state.reward(b, title, INVITER_REWARD);
            b.inviteRewards.add(0, new Record(title, state.now(), INVITER_REWARD));
            int amount = state.adTasks.get(1).reward;
            state.reward(a, "Invite code entered", amount);
            return amount(amount);
        });

        server.route("coin/gameTasks", call -> {
            Account a = state.account(call.user());
            List<Map<String, Object>> out = new ArrayList<>();
            for (GameTask t : state.gameTasks) {
                GameProgress g = a.games.computeIfAbsent(t.id, id -> new GameProgress());
                long cool = Math.max(0, g.coolUntil - state.clock.millis());
                int progress = cool > 0 ? GAME_COOLING : g.ran ? GAME_COMPLETED
                        : t.type == GAME_H5 ? GAME_INSTALLED : GAME_NOT_INSTALLED;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", t.id);
                row.put("appId", t.appId);
                row.put("stage", g.stage);
                row.put("title", t.title);
                row.put("reward", t.reward);
                row.put("iconUrl", "");
                row.put("packageName", t.packageName);
                row.put("link", t.link.startsWith("/") ? server.url() + t.link : t.link);
                row.put("type", t.type);
                row.put("progress", progress);
                row.put("remainingSeconds", (int) ((cool + 999) / 1000));
                out.add(row);
            }
            return out;
        });

        // The task's app (or page) was opened: the stage counts as played once it is not cooling.
        server.route("coin/gameTask/run", call -> {
            Account a = state.account(call.user());
            GameProgress g = gameProgress(state, a, call);
            if (g.coolUntil <= state.clock.millis()) g.ran = true;
            return result(g.ran);
        });

        server.route("coin/gameTask/obtain", call -> {
            Account a = state.account(call.user());
            GameProgress g = gameProgress(state, a, call);
            if (!g.ran) throw new BackendServer.Failure(400, "Complete the game task to claim the reward");
            GameTask task = gameTask(state, call.intParam("appId", -1));
            g.ran = false;
            g.stage++;
            g.coolUntil = state.clock.millis() + GAME_COOL_SECONDS * 1000L;
            int amount = task.reward + (a.memberLevel > 0 ? PLUS_APP : 0);
            state.reward(a, task.title, amount);
            return amount(amount);
        });

        server.route("coin/phones", call -> {
            int groupId = call.intParam("groupId", 0);
            List<Backend.Phone> out = new ArrayList<>();
            for (Backend.Phone p : backend.phonesOf(call.user())) {
                if (groupId == 0 || p.groupId == groupId) out.add(p);
            }
            return out;
        });

        server.route("coin/productsRenew", call -> products(List.of(), List.of(), renewCosts()));

        server.route("coin/exchangePhoneTime", call -> {
            Backend.User user = call.user();
            Account a = state.account(user);
            Backend.Phone phone = null;
            for (Backend.Phone p : backend.phonesOf(user)) if (p.id == call.intParam("phoneId", -1)) phone = p;
            if (phone == null) throw new BackendServer.Failure(400, "Please select a device");
            Map<String, Object> cost = cost(renewCosts(), call.intParam("productCostId", -1));
            int price = pay(a, cost);
            int minutes = (int) cost.get("usageTime");
            phone.remainTime += minutes;
            a.exchangeMinutes += minutes;
            a.exchanges.add(0, new Record("Phone time: " + phone.phoneName + " +" + minutes + " min", state.now(), -price));
            return result(true);
        });

        server.route("coin/products", call -> products(classifies(), capabilities(), newPhoneCosts()));

        server.route("coin/suggestApps", call -> {
            int groupId = call.intParam("groupId", 0);
            String[][] apps = {{"Star Puzzle", "1"}, {"Word Quest", "1"}, {"Speed Racer", "2"}};
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = 0; i < apps.length; i++) {
                if (Integer.parseInt(apps[i][1]) != groupId) continue;
                Map<String, Object> app = new LinkedHashMap<>();
                app.put("app", apps[i][0]);
                app.put("groupId", groupId);
                app.put("iconUrl", "");
                app.put("id", i + 1);
                app.put("isDeleted", 0);
                out.add(app);
            }
            return out;
        });

        server.route("coin/exchangePhone", call -> {
            Backend.User user = call.user();
            Account a = state.account(user);
            int classifyId = call.intParam("classifyId", -1);
            Map<String, Object> classify = null;
            for (Map<String, Object> c : classifies()) if ((int) c.get("id") == classifyId) classify = c;
            if (classify == null) throw new BackendServer.Failure(400, "No such product");
            Map<String, Object> country = null;
            for (Object o : (List<?>) classify.get("countryList")) {
                Map<?, ?> c = (Map<?, ?>) o;
                if ((int) c.get("id") == call.intParam("countryId", -1)) country = cast(c);
            }
            if (country == null || (int) country.get("status") != 1) {
                throw new BackendServer.Failure(400, "This region is sold out");
            }
            Map<String, Object> cost = cost(newPhoneCosts(), call.intParam("productCostId", -1));
            if ((int) cost.get("classifyId") != classifyId) throw new BackendServer.Failure(400, "No such package");
            int price = pay(a, cost);
            List<Backend.Group> groups = backend.groupsOf(user);
            Backend.Group group = groups.isEmpty() ? backend.addGroup(user, "Default group") : groups.get(0);
            Backend.Phone phone = backend.addPhone(user, group,
                    "Cloud phone " + (backend.phonesOf(user).size() + 1), (int) cost.get("usageTime"));
            phone.classifyId = classifyId;
            phone.classifyName = (String) classify.get("name");
            phone.country = (String) country.get("name");
            phone.position = (String) country.get("code");
            a.exchanges.add(0, new Record("New phone: " + phone.phoneName, state.now(), -price));
            return result(true);
        });

        server.route("coin/exchangeRecords", call -> state.account(call.user()).exchanges);
        server.route("coin/rewardRecords", call -> state.account(call.user()).rewards);
        server.route("coin/invite/rewards", call -> state.account(call.user()).inviteRewards);
        server.route("coin/invite/users", call -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Record r : state.account(call.user()).invitedUsers) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("title", r.title);
                row.put("time", r.time);
                out.add(row);
            }
            return out;
        });
        server.route("coin/invite/config", call -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = 0; i < SIGN_REWARDS.length; i++) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("days", i + 1);
                row.put("reward", SIGN_REWARDS[i]);
                out.add(row);
            }
            return out;
        });
    }

    static Map<String, Object> welfare(State state, Backend.User user) {
        Account a = state.account(user);
        LocalDate today = state.today();
        boolean signedToday = today.equals(a.lastSign);
        int streak = signedToday || today.minusDays(1).equals(a.lastSign) ? a.streak : 0;
        // Days of the 7-day row already signed in this streak (day 7 stands for 7 and more).
        int done = signedToday ? Math.min(streak, 7) : Math.min(streak, 6);
        List<Map<String, Object>> recent = new ArrayList<>();
        for (int day = 1; day <= 7; day++) {
            Map<String, Object> sign = new LinkedHashMap<>();
            sign.put("reward", SIGN_REWARDS[day - 1]);
            sign.put("days", day);
            sign.put("status", day <= done ? 1 : 0);
            recent.add(sign);
        }
        Map<String, Object> benefit = new LinkedHashMap<>();
        benefit.put("signReward", PLUS_SIGN);
        benefit.put("adReward", PLUS_AD);
        benefit.put("appReward", PLUS_APP);
        benefit.put("costCoin", PLUS_COST);
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("coin", a.coin);
        w.put("continueSign", streak);
        w.put("exchangeTime", a.exchangeMinutes);
        w.put("memberBenefit", benefit);
        w.put("memberLevel", a.memberLevel);
        w.put("recentSign", recent);
        w.put("totalSign", a.totalSign);
        w.put("userId", user.id);
        w.put("todaySign", signedToday ? 1 : 0);
        return w;
    }

    /** {progress, remaining seconds} of an ad task row for the account. */
    static int[] adProgress(State state, Account a, AdTask t) {
        switch (t.taskType) {
            case 1: {
                if (!state.today().equals(a.adDay)) {
                    a.adDay = state.today();
                    a.adsToday = 0;
                }
                if (a.adsToday >= AD_DAILY_LIMIT) return new int[]{AD_TODAY_END, 0};
                long cool = a.adCoolUntil - state.clock.millis();
                return cool > 0 ? new int[]{AD_COOLING, (int) ((cool + 999) / 1000)} : new int[]{AD_INCOMPLETE, 0};
            }
            case 2:
                return new int[]{a.invitedBy != 0 ? AD_COMPLETED : AD_INCOMPLETE, 0};
            default: {
                if (a.claimed.containsKey(t.type)) return new int[]{AD_COMPLETED, 0};
                boolean met = t.taskType == 3 ? !a.invitees.isEmpty()
                        : t.taskType == 4 ? a.totalSign >= 3 : a.purchases > 0;
                return new int[]{met ? AD_CLAIM : AD_INCOMPLETE, 0};
            }
        }
    }

    static GameTask gameTask(State state, int appId) {
        for (GameTask t : state.gameTasks) if (t.appId == appId) return t;
        throw new BackendServer.Failure(400, "No such task");
    }

    static GameProgress gameProgress(State state, Account a, BackendServer.Call call) {
        GameTask task = gameTask(state, call.intParam("appId", -1));
        GameProgress g = a.games.computeIfAbsent(task.id, id -> new GameProgress());
        if (g.stage != call.intParam("stage", -1)) throw new BackendServer.Failure(400, "This stage is over");
        return g;
    }

    /** Takes the package's price from the coins, or refuses when they are too few. */
    static int pay(Account a, Map<String, Object> cost) {
        int price = ((Number) cost.get("price")).intValue();
        if (a.coin < price) throw new BackendServer.Failure(400, "Not enough coins");
        a.coin -= price;
        return price;
    }

    static Map<String, Object> cost(List<Map<String, Object>> costs, int id) {
        for (Map<String, Object> c : costs) if ((int) c.get("id") == id) return c;
        throw new BackendServer.Failure(400, "No such package");
    }

    static List<Map<String, Object>> renewCosts() {
        return List.of(cost(1, 0, "2 hours", 30, 120), cost(2, 0, "1 day", 100, 1440),
                cost(3, 0, "7 days", 600, 7 * 1440));
    }

    static List<Map<String, Object>> newPhoneCosts() {
        return List.of(cost(11, 1, "3 days", 500, 3 * 1440), cost(12, 1, "7 days", 900, 7 * 1440),
                cost(21, 2, "3 days", 1200, 3 * 1440));
    }

    static List<Map<String, Object>> classifies() {
        return List.of(
                classify(1, "Standard", "For everyday apps", List.of(country(1, "Singapore", "SG", 1),
                        country(2, "Japan", "JP", 0))),
                classify(2, "Pro", "For demanding games", List.of(country(1, "Singapore", "SG", 1))));
    }

    static List<Map<String, Object>> capabilities() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : classifies()) {
            boolean pro = (int) c.get("id") == 2;
            for (Object o : (List<?>) c.get("countryList")) {
                Map<String, Object> cap = new LinkedHashMap<>();
                cap.put("classifyId", c.get("id"));
                cap.put("countryId", ((Map<?, ?>) o).get("id"));
                cap.put("appGroupId", pro ? 2 : 1);
                cap.put("osName", pro ? "Android 12" : "Android 10");
                cap.put("coreNum", pro ? "8Core" : "4Core");
                cap.put("ram", pro ? "8GRAM" : "4GRAM");
                cap.put("rom", pro ? "128GROM" : "64GROM");
                cap.put("bits", "64Bit");
                out.add(cap);
            }
        }
        return out;
    }

    static Map<String, Object> products(List<Map<String, Object>> classifies, List<Map<String, Object>> capabilities,
            List<Map<String, Object>> costs) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("selectClassifyId", 0);
        r.put("selectCountryId", 0);
        r.put("remainTime", 0);
        r.put("phoneName", "");
        r.put("groupName", "");
        r.put("listProductCapability", capabilities);
        r.put("listProductClassify", classifies);
        r.put("listProductCost", costs);
        return r;
    }

    static Map<String, Object> cost(int id, int classifyId, String title, int price, int minutes) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", id);
        c.put("classifyId", classifyId);
        c.put("countryId", 0);
        c.put("title", title);
        c.put("price", price);
        c.put("originalPrice", price);
        c.put("usageTime", minutes);
        return c;
    }

    static Map<String, Object> classify(int id, String name, String info, List<Map<String, Object>> countries) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", id);
        c.put("name", name);
        c.put("info", info);
        c.put("countryList", countries);
        return c;
    }

    static Map<String, Object> country(int id, String name, String code, int status) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", id);
        c.put("name", name);
        c.put("code", code);
        c.put("sort", id);
        c.put("status", status);
        return c;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> cast(Map<?, ?> map) {
        return (Map<String, Object>) map;
    }

    static Map<String, Object> amount(int amount) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("amount", amount);
        return r;
    }

    static Map<String, Object> result(boolean ok) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("result", ok);
        return r;
    }
}
