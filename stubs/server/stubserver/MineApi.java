/*
 * Part of the backend stand-in: the Mine tab's account calls. The count of unread messages
 * (notices the user has not opened and customer-service replies not yet shown), the profile
 * picture and nickname, the password change and the score records (Accounts' ledger).
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MineApi {
    /** Score records come ten to a page, as the app expects. */
    static final int PAGE_SIZE = 10;

    public static void register(StubServer server) {
        server.onUser("getCount", (call, user) -> {
            int count = 0;
            synchronized (MessageApi.messages) {
                for (MessageApi.Notice notice : MessageApi.messages.notices) {
                    count += notice.readBy.contains(user.id) ? 0 : 1;
                }
            }
            synchronized (server.feedbacks) {
                for (Feedbacks.Feedback feedback : server.feedbacks.of(user.id)) {
                    for (Feedbacks.Entry entry : feedback.entries) {
                        count += entry.kind == Feedbacks.REPLY && !entry.read ? 1 : 0;
                    }
                }
            }
            JSONObject data = new JSONObject();
            data.put("count", count);
            return StubServer.ok(data);
        });
        server.onUser("uploadHeadImg", (call, user) -> {
            byte[] image = call.files.get("file");
            if (image == null) {
                return StubServer.fail("1", "请选择图片");
            }
            // a new name for each picture, so no one keeps showing the old one
            String name = "head-" + user.id + "-" + System.nanoTime() + ".png";
            synchronized (server) {
                server.onFile(name, file -> StubServer.bytes("image/png", image));
            }
            user.headImg = server.baseUrl + "files/" + name;
            JSONObject data = new JSONObject();
            data.put("head_img", user.headImg);
            return StubServer.reply("0", "请求成功", data);
        });
        server.onUser("updateUserInfo", (call, user) -> {
            String nickname = call.param("nickname");
            JSONObject data = new JSONObject();
            data.put("status", nickname == null || nickname.isEmpty() ? "1" : "0");
            if (nickname != null && !nickname.isEmpty()) {
                user.nickname = nickname;
            }
            return StubServer.ok(data);
        });
        server.onUser("updatePsw", (call, user) -> {
            if (!user.password.equals(call.param("Psw"))) {
                return StubServer.fail("1", "原密码错误");
            }
            user.password = call.param("nPsw");
            JSONObject data = new JSONObject();
            data.put("msg", "修改成功");
            return StubServer.ok(data);
        });
        server.onUser("queryScoreRecord", (call, user) -> {
            List<JSONObject> rows = new ArrayList<>();
            synchronized (server.accounts) {
                // newest first
                for (Accounts.ScoreRecord record : user.records) {
                    JSONObject row = new JSONObject();
                    row.put("info", record.info);
                    row.put("createtime", record.createtime);
                    row.put("score", record.score);
                    row.put("type", record.type);
                    rows.add(0, row);
                }
            }
            JSONObject data = StubServer.page(rows, Integer.parseInt(call.param("page")), PAGE_SIZE);
            data.put("status", "0");
            return StubServer.ok(data);
        });
    }
}
