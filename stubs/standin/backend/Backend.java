// Stand-in backend state (see BackendServer): users, cloud phones and groups, kept in memory so that
// what a user does shows afterwards. Seeded with one account that holds phones in several states.
// JSON field names are those of the app's beans (Gson serialises these public fields as named).
package standin.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Backend {

    public static final String SEED_PHONE = "13800138000";

    public static final class User {
        public int id;
        public String phone;
        public String nickName;
        public String avatar = "";
        public transient String accessToken;
    }

    public static final class Group {
        public int id;
        public String groupName;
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
    private int nextId = 10001;

    Backend() {
        User user = addUser(SEED_PHONE);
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
        user.nickName = "User" + phone.substring(Math.max(0, phone.length() - 4));
        users.add(user);
        return user;
    }

    public Group addGroup(User user, String name) {
        Group group = new Group();
        group.id = nextId();
        group.groupName = name;
        group.userId = user.id;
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
        for (User u : users) if (u.phone.equals(phone)) return u;
        return null;
    }

    public User userByToken(String token) {
        for (User u : users) if (token.equals(u.accessToken)) return u;
        return null;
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
