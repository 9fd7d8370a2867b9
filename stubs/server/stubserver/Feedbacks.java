/*
 * Part of the backend stand-in: users' feedback threads. A thread starts with the feedback on a
 * translation (fileId, type, description, optional photo); the user adds follow-ups (quesId) and
 * customer service replies (a test's own call stands in for the service staff).
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Feedbacks {
    /** Kinds of entry in a thread. */
    public static final int QUESTION = 0, APPEND = 1, REPLY = 2;

    public static class Entry {
        public int kind;
        public String text;
        /** A photo sent with the entry, or null. */
        public byte[] image;
        public long time = System.currentTimeMillis();
        /** A reply is read once its thread was shown to the user (getFeedBackDetail). */
        public boolean read;
    }

    public static class Feedback {
        public int id;
        public String userId;
        public String questionType;
        public String qq;
        public String permission;
        public String fileId;
        public long created = System.currentTimeMillis();
        public boolean solved;
        public final List<Entry> entries = new ArrayList<>();
    }

    private final List<Feedback> feedbacks = new ArrayList<>();

    public synchronized Feedback add(String userId, String questionType, String questionDesc) {
        Feedback feedback = new Feedback();
        feedback.id = 1 + feedbacks.size();
        feedback.userId = userId;
        feedback.questionType = questionType;
        feedbacks.add(feedback);
        entry(feedback, QUESTION, questionDesc, null);
        return feedback;
    }

    public synchronized Entry entry(Feedback feedback, int kind, String text, byte[] image) {
        Entry entry = new Entry();
        entry.kind = kind;
        entry.text = text;
        entry.image = image;
        feedback.entries.add(entry);
        return entry;
    }

    public synchronized Feedback byId(String userId, int id) {
        for (Feedback feedback : feedbacks) {
            if (feedback.id == id && feedback.userId.equals(userId)) {
                return feedback;
            }
        }
        return null;
    }

    /** The user's threads, newest first. */
    public synchronized List<Feedback> of(String userId) {
        List<Feedback> list = new ArrayList<>();
        for (Feedback feedback : feedbacks) {
            if (feedback.userId.equals(userId)) {
                list.add(0, feedback);
            }
        }
        return list;
    }

    /**
     * app/insertFeedBack.htm: a new thread (with "fileId": questionType, questionDesc, qq,
     * permission, optional photo part "file") or a follow-up in thread "quesId" (questionDesc or
     * a photo). Reply data.status "0"; "1" when the thread is unknown or already solved.
     */
    static void register(StubServer server) {
        server.onUser("insertFeedBack", (call, user) -> {
            Feedbacks feedbacks = server.feedbacks;
            JSONObject data = new JSONObject();
            byte[] photo = call.files.get("file");
            if (call.param("quesId") == null) {
                Feedback feedback = feedbacks.add(user.id, call.param("questionType"), call.param("questionDesc"));
                feedback.qq = call.param("qq");
                feedback.permission = call.param("permission");
                feedback.fileId = call.param("fileId");
                feedback.entries.get(0).image = photo;
                data.put("status", "0");
            } else {
                Feedback feedback = feedbacks.byId(user.id, Integer.parseInt(call.param("quesId")));
                if (feedback == null || feedback.solved) {
                    data.put("status", "1");
                } else {
                    feedbacks.entry(feedback, APPEND, photo == null ? call.param("questionDesc") : null, photo);
                    data.put("status", "0");
                }
            }
            return StubServer.ok(data);
        });
    }
}
