/*
 * Part of the backend stand-in: the message centre and help desk. Notices that the server's
 * caller posts (each read by a user once its detail was fetched), the user's feedback threads
 * (Feedbacks: list, thread, open or solved; a reply counts as read once its thread was fetched)
 * and the problem reports ("app/insertSuggest.htm", with their photos).
 */
package stubserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps the notices and problem reports in one instance, which register creates and publishes as
 * messages, and installs handlers that use it together with the server's Feedbacks store. Here
 * notices and suggestions change only under that instance's lock. Thread entries are read under
 * the Feedbacks lock, which its synchronized methods also take. Fetching a thread marks its
 * replies read and serves each entry's photo as a file. Marking a thread solved makes
 * insertFeedBack refuse further follow-ups in it.
 */
public class MessageApi {
    /**
     * readBy grows only in getNoticeDetail, so a user counts as having read a notice after
     * fetching its detail, not after seeing it in the list.
     */
    public static class Notice {
        public int id;
        public String title;
        public String content;
        public long created = System.currentTimeMillis();
        /** The users who opened the notice. */
        public final Set<String> readBy = new HashSet<>();
    }

    /**
     * One problem report from insertSuggest; mailbox may be null or empty, and photos holds the
     * parts in the order file, file1, file2.
     */
    public static class Suggestion {
        public String userId;
        public String content;
        public String mailbox;
        public String qq;
        public String type;
        public final List<byte[]> photos = new ArrayList<>();
    }

    /** The running server's messages, new at each StubServer.reset(). */
    public static MessageApi messages;

    /**
     * The handlers add to both lists, and read notices, only while holding this instance's lock.
     */
    public final List<Notice> notices = new ArrayList<>();
    public final List<Suggestion> suggestions = new ArrayList<>();

    /** Posts a notice to every user. */
    public synchronized Notice addNotice(String title, String content) {
        Notice notice = new Notice();
        // Ids count up from 1 in posting order, so the third notice gets id 3 while none is
        // removed; getNoticeDetail finds a notice by that number.
        notice.id = 1 + notices.size();
        notice.title = title;
        notice.content = content;
        notices.add(notice);
        return notice;
    }

    private synchronized Notice notice(String id) {
        for (Notice notice : notices) {
            // Comparing as text lets a missing or non-numeric id match nothing, so getNoticeDetail
            // answers status "1" instead of failing.
            if (String.valueOf(notice.id).equals(id)) {
                return notice;
            }
        }
        return null;
    }

    /** The thread named by the request's "id", if it is the user's. */
    static Feedbacks.Feedback thread(StubServer server, Accounts.User user, StubServer.Call call) {
        // Integer.parseInt throws NumberFormatException for a null id as well as a non-numeric
        // one, so a missing id is treated like an unknown thread or another user's thread.
        try {
            return server.feedbacks.byId(user.id, Integer.parseInt(call.param("id")));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static void register(StubServer server) {
        // The lambdas capture this instance, so they keep using it even if messages is later
        // replaced by another registration.
        MessageApi api = messages = new MessageApi();
        server.onUser("getNoticeList", (call, user) -> {
            List<JSONObject> rows = new ArrayList<>();
            synchronized (api) {
                for (Notice notice : api.notices) {
                    JSONObject row = new JSONObject();
                    row.put("id", notice.id);
                    row.put("title", notice.title);
                    row.put("content", notice.content);
                    row.put("createTime", StubServer.time(notice.created));
                    // Inserting at the front reverses posting order, so the newest notice is row 0
                    // before paging.
                    rows.add(0, row);
                }
            }
            // page and rows are parsed without a default, unlike queryMyTranslate, which falls
            // back to 10 rows.
            return StubServer.ok(StubServer.page(rows, Integer.parseInt(call.param("page")), Integer.parseInt(call.param("rows"))));
        });
        server.onUser("getNoticeDetail", (call, user) -> {
            Notice notice = api.notice(call.param("id"));
            JSONObject data = new JSONObject();
            data.put("status", notice == null ? "1" : "0");
            if (notice != null) {
                synchronized (api) {
                    // The user is marked before the answer is built, so fetching the detail once
                    // is enough to stay in readBy.
                    notice.readBy.add(user.id);
                }
                JSONObject json = new JSONObject();
                json.put("title", notice.title);
                json.put("content", notice.content);
                json.put("createTime", StubServer.time(notice.created));
                data.put("notice", json);
            }
            return StubServer.ok(data);
        });
        server.onUser("getFeedBackList", (call, user) -> {
            List<JSONObject> rows = new ArrayList<>();
            // of() already returns the newest thread first, so the rows keep that order.
            for (Feedbacks.Feedback feedback : server.feedbacks.of(user.id)) {
                JSONObject row = new JSONObject();
                row.put("id", feedback.id);
                row.put("questionType", feedback.questionType);
                // Entry 0 is the QUESTION entry that Feedbacks.add puts first, and updateDate
                // takes the time of the latest entry, such as the newest reply.
                row.put("questionDesc", feedback.entries.get(0).text);
                row.put("createDate", StubServer.time(feedback.created));
                row.put("updateDate", StubServer.time(feedback.entries.get(feedback.entries.size() - 1).time));
                row.put("fileId", feedback.fileId == null ? "" : feedback.fileId);
                rows.add(row);
            }
            return StubServer.ok(StubServer.page(rows, Integer.parseInt(call.param("page")), Integer.parseInt(call.param("rows"))));
        });
        server.onUser("getFeedBackDetail", (call, user) -> {
            Feedbacks.Feedback feedback = thread(server, user, call);
            JSONObject data = new JSONObject();
            data.put("status", feedback == null ? "1" : "0");
            if (feedback != null) {
                JSONArray list = new JSONArray();
                // Feedbacks.entry synchronizes on the same object, so a follow-up or reply added
                // meanwhile can't change entries during this loop.
                synchronized (server.feedbacks) {
                    for (int i = 0; i < feedback.entries.size(); i++) {
                        Feedbacks.Entry entry = feedback.entries.get(i);
                        String image = null;
                        if (entry.image != null) {
                            // Each photo is served as a file named by thread and entry index, so
                            // thread 3's second entry becomes feedback-3-1.jpg under baseUrl +
                            // "files/".
                            String name = "feedback-" + feedback.id + "-" + i + ".jpg";
                            byte[] bytes = entry.image;
                            synchronized (server) {
                                server.onFile(name, file -> StubServer.bytes("image/jpeg", bytes));
                            }
                            image = server.baseUrl + "files/" + name;
                        }
                        JSONObject row = new JSONObject();
                        row.put("createDate", StubServer.time(entry.time));
                        row.put("updateDate", StubServer.time(entry.time));
                        if (entry.kind == Feedbacks.QUESTION) {
                            // the question's id is the thread's: follow-ups name it as quesId
                            row.put("id", feedback.id);
                            row.put("type", 0);
                            row.put("questionType", feedback.questionType);
                        } else {
                            row.put("type", entry.kind);
                        }
                        if (entry.kind == Feedbacks.REPLY) {
                            // Fetching the thread is what marks a reply read.
                            entry.read = true;
                            // Replies use questionResult and imageResule, and the other kinds use
                            // questionDesc and imageUrl; a null text or a missing photo gives an
                            // empty string.
                            row.put("questionResult", entry.text == null ? "" : entry.text);
                            row.put("imageResule", image == null ? "" : image);
                        } else {
                            row.put("questionDesc", entry.text == null ? "" : entry.text);
                            row.put("imageUrl", image == null ? "" : image);
                        }
                        list.put(row);
                    }
                }
                data.put("feedBackList", list);
            }
            return StubServer.ok(data);
        });
        server.onUser("feedBackStatus", (call, user) -> {
            Feedbacks.Feedback feedback = thread(server, user, call);
            JSONObject data = new JSONObject();
            data.put("status", feedback == null ? "1" : "0");
            // data is 1 only for a known, solved thread; an unknown thread gives status "1" with
            // data 0.
            data.put("data", feedback != null && feedback.solved ? 1 : 0);
            return StubServer.ok(data);
        });
        server.onUser("feedBackSolved", (call, user) -> {
            Feedbacks.Feedback feedback = thread(server, user, call);
            if (feedback != null) {
                // Once the thread is solved, insertFeedBack answers status "1" to any follow-up in
                // it.
                feedback.solved = true;
            }
            JSONObject data = new JSONObject();
            data.put("status", feedback == null ? "1" : "0");
            return StubServer.ok(data);
        });
        server.onUser("insertSuggest", (call, user) -> {
            String content = call.param("suggestContent");
            String qq = call.param("qq");
            String mailbox = call.param("mailbox");
            JSONObject data = new JSONObject();
            if (content == null || content.isEmpty() || qq == null || qq.isEmpty()) {
                data.put("status", "-3");
            } else if (mailbox != null && !mailbox.isEmpty() && !mailbox.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                data.put("status", "-4");
            } else {
                Suggestion suggestion = new Suggestion();
                suggestion.userId = user.id;
                suggestion.content = content;
                suggestion.mailbox = mailbox;
                suggestion.qq = qq;
                suggestion.type = call.param("type");
                // the photos come as parts "file", "file1", "file2", ... in the order sent
                for (int i = 0; call.files.containsKey(i == 0 ? "file" : "file" + i); i++) {
                    suggestion.photos.add(call.files.get(i == 0 ? "file" : "file" + i));
                }
                synchronized (api) {
                    api.suggestions.add(suggestion);
                }
                data.put("status", "0");
            }
            return StubServer.ok(data);
        });
    }
}
