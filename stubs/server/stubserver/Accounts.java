/*
 * Part of the backend stand-in: the accounts its caller creates, the login tickets it hands out,
 * and each account's score changes. A request is the account's when its "userid" and "ticket"
 * match a ticket given at login.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class Accounts {
    public static class User {
        public String id;
        public String phone;
        /** The password as the app sends it (LoginApi.sent): login and updatePsw compare with it. */
        public String password;
        public String nickname = "";
        public String headImg = "";
        public int score;
        public String companyName = "";
        public String ticket;
        public final List<ScoreRecord> records = new ArrayList<>();
    }

    /** One change of a user's points ("0" gained, "1" spent) or experience ("5"). */
    public static class ScoreRecord {
        public String type;
        public int score;
        public String info;
        public String createtime = StubServer.time(System.currentTimeMillis());
    }

    private final List<User> users = new ArrayList<>();

    /** Creates an account; its ticket is set as if it had logged in. */
    public synchronized User add(String phone, String password, int score) {
        User user = new User();
        user.id = String.valueOf(1000 + users.size());
        user.phone = phone;
        user.password = LoginApi.sent(password);
        user.score = score;
        user.ticket = UUID.randomUUID().toString();
        users.add(user);
        return user;
    }

    public synchronized User byPhone(String phone) {
        for (User user : users) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    /** The account whose current ticket the request carries, or null (the login has expired). */
    public synchronized User check(StubServer.Call call) {
        for (User user : users) {
            if (user.id.equals(call.param("userid")) && user.ticket != null && user.ticket.equals(call.param("ticket"))) {
                return user;
            }
        }
        return null;
    }

    /**
     * Changes the user's points by delta (gained when positive, spent when negative) and records
     * it with the reason. Returns false, changing nothing, when the points don't cover a charge.
     */
    public synchronized boolean changeScore(User user, int delta, String info) {
        if (user.score + delta < 0) {
            return false;
        }
        user.score += delta;
        ScoreRecord record = new ScoreRecord();
        record.type = delta >= 0 ? "0" : "1";
        record.score = Math.abs(delta);
        record.info = info;
        user.records.add(record);
        return true;
    }

    /** Starts a new session: the earlier ticket stops working. */
    public synchronized String newTicket(User user) {
        user.ticket = UUID.randomUUID().toString();
        return user.ticket;
    }

    /** app/getUserInfo.htm: the account's profile and points. */
    static void register(StubServer server) {
        server.onUser("getUserInfo", (call, user) -> {
            JSONObject profile = new JSONObject();
            profile.put("phone", user.phone);
            profile.put("username", user.phone);
            profile.put("nickname", user.nickname);
            profile.put("head_img", user.headImg);
            profile.put("score", String.valueOf(user.score));
            profile.put("companyName", user.companyName);
            int experience = 0;
            for (ScoreRecord record : user.records) {
                experience += "5".equals(record.type) ? record.score : 0;
            }
            JSONObject identify = new JSONObject();
            identify.put("empiric", experience);
            JSONObject data = new JSONObject();
            data.put("user", profile);
            data.put("userIdentify", identify);
            return StubServer.ok(data);
        });
    }
}
