/*
 * Part of the backend stand-in: login by phone and password ("app/login.htm") against the accounts
 * that the server's caller creates. Each login starts a new session with a new ticket.
 */
package stubserver;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.json.JSONObject;

public class LoginApi {
    public static void register(StubServer server) {
        server.on("login", call -> {
            Accounts.User user = server.accounts.byPhone(call.param("username"));
            JSONObject data = new JSONObject();
            if (user == null) {
                data.put("status", "-1");
                data.put("msg", "该手机号未注册");
                return StubServer.ok(data);
            }
            if (!user.password.equals(call.param("password"))) {
                return StubServer.fail("1", "账号或密码错误");
            }
            JSONObject json = new JSONObject();
            json.put("id", user.id);
            json.put("phone", user.phone);
            json.put("username", user.phone);
            json.put("nickname", user.nickname);
            json.put("head_img", user.headImg);
            json.put("score", String.valueOf(user.score));
            json.put("ticket", server.accounts.newTicket(user));
            data.put("status", "0");
            data.put("msg", "登录成功");
            data.put("user", json);
            return StubServer.ok(data);
        });
    }

    /** A password as the app sends it: the lower-case hex of the MD5 of its UTF-8 bytes. */
    public static String sent(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
