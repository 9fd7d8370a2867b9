/*
 * Part of the backend stand-in: the accounts its caller creates, and the login tickets it hands
 * out. A request is the account's when its "userid" and "ticket" match a ticket given at login.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Accounts {
    public static class User {
        public String id;
        public String phone;
        /** The plain password; the app sends its MD5 at login (LoginApi.sent). */
        public String password;
        public String nickname = "";
        public String headImg = "";
        public int score;
        public String companyName = "";
        public String ticket;
    }

    private final List<User> users = new ArrayList<>();

    /** Creates an account; its ticket is set as if it had logged in. */
    public synchronized User add(String phone, String password, int score) {
        User user = new User();
        user.id = String.valueOf(1000 + users.size());
        user.phone = phone;
        user.password = password;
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

    /** Starts a new session: the earlier ticket stops working. */
    public synchronized String newTicket(User user) {
        user.ticket = UUID.randomUUID().toString();
        return user.ticket;
    }
}
