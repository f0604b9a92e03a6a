// Stand-in backend state (see BackendServer): users, cloud phones and groups, kept in memory so that
// what a user does shows afterwards. Seeded with one account that holds phones in several states.
// JSON field names are those of the app's beans (Gson serialises these public fields as named).
package standin.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Backend {

    public static final String SEED_PHONE = "13800138000";

    public static final class User {
        public int id;
        public String phone;
        public String nickname;
        public String headPic = "";
        public String email = "";
        /** The id shown to the user. */
        public String displayId;
        /** The code another account enters to be given this account's phones. */
        public String authorizeCode;
        public int level;
        /** 1 while the account may still take the free trial. */
        public int canFreeTry = 1;
        /** How the account last signed in (the app's LoginType code). */
        public int loginType;
        /** WeChat / QQ user id of an account made by a third-party login. */
        public String openId;
        /** The code a friend enters on the welfare tab to be counted as this account's invite. */
        public String inviteCode;
        public transient String accessToken;
    }

    /** The app release the update checks answer with. */
    public static final class Release {
        public String version = "1.0.0";
        public int versionCode = 100;
        /** 0 no prompt, 1 forced, other values optional. */
        public int updateAction = 0;
        public String description = "";
        public String downloadUrl = "";
    }

    /** A platform notice (shown once per id). */
    public static final class Notice {
        public int id;
        public String title;
        public String content;
        public String createTime = "";
    }

    /** A message sent from the app's feedback screen. */
    public static final class Feedback {
        public int userId;
        public String name;
        public String email;
        public String message;
    }

    public static final class Group {
        public int id;
        public String groupName;
        /** 1 the account's default group (its first, undeletable), 2 a group the user made. */
        public int type = 2;
        public transient int userId;
    }

    public static final class Phone {
        public int id;
        public int userId;
        public String phoneName;
        public int groupId;
        public String groupName;
        public int classifyId = 1;
        public String classifyName = "Standard";
        public int remainTime;          // minutes
        public int status = 1;
        public int type = 1;
        public int authorizeStatus = 0;
        public int rootStatus = 0;
        public int networkType = 0;
        public String country = "Singapore";
        public String position = "SG";
        public String cloudIp = "127.0.0.1";
        public int cloudPort = 0;
        public String remark = "";
        public String screenshotUri = "";
    }

    public final List<User> users = new ArrayList<>();
    public final List<Group> groups = new ArrayList<>();
    public final List<Phone> phones = new ArrayList<>();
    /** Phone number -> the SMS code last sent to it. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** SMS token handed out with a code -> the phone number the code went to. */
    public final Map<String, String> smsTokens = new HashMap<>();
    /** One-click login token as the carrier SDK hands it out -> the phone number it vouches for. */
    public final Map<String, String> oneKeyTokens = new HashMap<>();
    public final Release release = new Release();
    public final List<Feedback> feedbacks = new ArrayList<>();
    /** The current platform notice, or null. */
    public Notice platNotice;
    /** Notices to all users, oldest first. */
    public final List<Notice> notices = new ArrayList<>();
    /** User id -> how many of the notices the user has listed (the rest count as unread). */
    public final Map<Integer, Integer> noticesSeen = new HashMap<>();
    /** State an area keeps for this server only (e.g. "integral": the welfare accounts). */
    public final Map<String, Object> extras = new HashMap<>();
    private int nextId = 10001;

    Backend() {
        User user = addUser(SEED_PHONE);
        user.canFreeTry = 0;
        Group group = addGroup(user, "Default group");
        addPhone(user, group, "Cloud phone 1", 30 * 24 * 60);
        addPhone(user, group, "Cloud phone 2", 5 * 24 * 60);
        addPhone(user, group, "Cloud phone 3", 45);
        addPhone(user, group, "Cloud phone 4", 0);
    }

    public int nextId() {
        return nextId++;
    }

    public User addUser(String phone) {
        User user = new User();
        user.id = nextId();
        user.phone = phone;
        user.nickname = "User" + (phone == null ? user.id : phone.substring(Math.max(0, phone.length() - 4)));
        user.displayId = String.valueOf(user.id);
        user.authorizeCode = UUID.randomUUID().toString().substring(0, 8).toUpperCase();
        user.inviteCode = Integer.toString(user.id, 36).toUpperCase();
        users.add(user);
        return user;
    }

    public Group addGroup(User user, String name) {
        Group group = new Group();
        group.id = nextId();
        group.groupName = name;
        group.userId = user.id;
        if (groupsOf(user).isEmpty()) group.type = 1;
        groups.add(group);
        return group;
    }

    public Phone addPhone(User user, Group group, String name, int remainMinutes) {
        Phone phone = new Phone();
        phone.id = nextId();
        phone.userId = user.id;
        phone.phoneName = name;
        phone.groupId = group.id;
        phone.groupName = group.groupName;
        phone.remainTime = remainMinutes;
        phones.add(phone);
        return phone;
    }

    public User userByPhone(String phone) {
        for (User u : users) if (phone.equals(u.phone)) return u;
        return null;
    }

    public User userByToken(String token) {
        for (User u : users) if (token.equals(u.accessToken)) return u;
        return null;
    }

    /** The user as the app's UserInfoBean reads it (login answers). */
    public Map<String, Object> userInfo(User user) {
        int phoneCount = phonesOf(user).size();
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userId", user.id);
        info.put("loginType", user.loginType);
        info.put("vpCount", phoneCount);
        info.put("accessToken", user.accessToken);
        info.put("displayId", user.displayId);
        info.put("nickname", user.nickname);
        info.put("headPic", user.headPic);
        info.put("email", user.email);
        info.put("phone", user.phone);
        info.put("phoneQuantity", phoneCount);
        info.put("authorizeCode", user.authorizeCode);
        info.put("canFreeTry", user.canFreeTry);
        info.put("level", user.level);
        info.put("openId", user.openId);
        info.put("inviteCode", user.inviteCode);
        return info;
    }

    /** Issues a fresh access token to the user; earlier ones stop working. */
    public String issueToken(User user) {
        user.accessToken = UUID.randomUUID().toString().replace("-", "");
        return user.accessToken;
    }

    public List<Phone> phonesOf(User user) {
        List<Phone> out = new ArrayList<>();
        for (Phone p : phones) if (p.userId == user.id) out.add(p);
        return out;
    }

    public List<Group> groupsOf(User user) {
        List<Group> out = new ArrayList<>();
        for (Group g : groups) if (g.userId == user.id) out.add(g);
        return out;
    }
}
