/*
 * Part of the backend stand-in: the documents users upload for translation. The stand-in's
 * "translation" of a document is the document's own bytes; it moves from the queue to done over
 * the status queries made for it. Shared by the upload, status, history, search, recycle bin and
 * reader endpoints.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class Documents {
    /** Status values as the app reads them: 0 in progress, 1 translated, 2 failed. */
    public static final int IN_PROGRESS = 0, DONE = 1, FAILED = 2;

    public static class Document {
        public int id;
        public String userId;
        public String title;
        /** The file's extension with its dot, as the lists show it: ".pdf", ".docx". */
        public String docType;
        public String from;
        public String to;
        public byte[] content;
        public long created = System.currentTimeMillis();
        public int status = IN_PROGRESS;
        /** Place in the translation queue; 1 once it is being translated. */
        public int rank;
        public int percent;
        /** 3 once the translated file is ready. */
        public int isDownload;
        public boolean paid;
        /** Whether the user has downloaded the translated file. */
        public boolean downloaded;
        /** When it went to the recycle bin, or 0. */
        public long recycled;

        /**
         * One step of the stand-in's translation, taken at each status query: one place up the
         * queue, then half the document at a time, then done. An empty document fails when its
         * turn comes.
         */
        public void advance() {
            if (status != IN_PROGRESS) {
                return;
            }
            if (rank > 1) {
                rank--;
            } else if (content.length == 0) {
                status = FAILED;
            } else if (percent < 100) {
                percent += 50;
            } else {
                status = DONE;
                isDownload = 3;
            }
        }

        /** One row of the history, search and recycle-bin lists. */
        public JSONObject row() throws Exception {
            JSONObject row = new JSONObject();
            row.put("id", id);
            row.put("title", title);
            row.put("creatdate", StubServer.time(created));
            row.put("docType", docType);
            row.put("percent", String.valueOf(percent));
            row.put("breakpoint", "0");
            row.put("status", status);
            row.put("rank", rank);
            row.put("isDownload", isDownload);
            row.put("fromLanguage", from);
            row.put("toLanguage", to);
            return row;
        }
    }

    private final List<Document> documents = new ArrayList<>();
    private int nextId = 100;

    /** Stores an upload; it joins the end of the queue. */
    public synchronized Document add(String userId, String title, byte[] content, String from, String to) {
        Document document = new Document();
        document.id = nextId++;
        document.userId = userId;
        document.title = title;
        int dot = title.lastIndexOf('.');
        document.docType = dot < 0 ? "" : title.substring(dot).toLowerCase(Locale.ROOT);
        document.content = content;
        document.from = from;
        document.to = to;
        document.rank = queued() + 1;
        documents.add(document);
        return document;
    }

    /** Stores a document that is already translated. */
    public synchronized Document addDone(String userId, String title, byte[] content, String from, String to) {
        Document document = add(userId, title, content, from, to);
        document.status = DONE;
        document.rank = 1;
        document.percent = 100;
        document.isDownload = 3;
        return document;
    }

    private int queued() {
        int count = 0;
        for (Document document : documents) {
            if (document.status == IN_PROGRESS) {
                count++;
            }
        }
        return count;
    }

    /** Puts a new upload in the document's place: same id and title, at the end of the queue again. */
    public synchronized void replace(Document document, byte[] content, String from, String to) {
        documents.remove(document);
        document.content = content;
        document.from = from;
        document.to = to;
        document.created = System.currentTimeMillis();
        document.status = IN_PROGRESS;
        document.percent = 0;
        document.isDownload = 0;
        document.rank = queued() + 1;
        documents.add(document);
    }

    public synchronized Document byId(String userId, int id) {
        for (Document document : documents) {
            if (document.id == id && document.userId.equals(userId)) {
                return document;
            }
        }
        return null;
    }

    /** Deletes a document for good. */
    public synchronized void remove(Document document) {
        documents.remove(document);
    }

    /** The user's documents outside (recycled false) or inside the recycle bin, newest first. */
    public synchronized List<Document> of(String userId, boolean recycled) {
        List<Document> list = new ArrayList<>();
        for (Document document : documents) {
            if (document.userId.equals(userId) && (document.recycled != 0) == recycled) {
                list.add(0, document);
            }
        }
        return list;
    }

    /** One page of the documents' rows: {"total": n, "rows": [...]}. */
    public static JSONObject page(List<Document> list, int page, int rows) throws Exception {
        List<JSONObject> all = new ArrayList<>();
        for (Document document : list) {
            all.add(document.row());
        }
        return StubServer.page(all, page, rows);
    }

    /**
     * app/queryMyTranslate.htm: the user's documents, newest first, paged by "page"/"rows", kept
     * to a title containing "title" and to the last 7 days, 15 days or 3 months for "timeType"
     * 1, 2, 3.
     */
    static void register(StubServer server) {
        server.onUser("queryMyTranslate", (call, user) -> {
            String title = call.param("title");
            String timeType = call.param("timeType");
            long days = "1".equals(timeType) ? 7 : "2".equals(timeType) ? 15 : "3".equals(timeType) ? 90 : 0;
            List<Document> found = new ArrayList<>();
            for (Document document : server.documents.of(user.id, false)) {
                boolean titleMatches = title == null || document.title.contains(title);
                boolean recent = days == 0 || System.currentTimeMillis() - document.created <= days * 24 * 3600 * 1000L;
                if (titleMatches && recent) {
                    found.add(document);
                }
            }
            String rows = call.param("rows");
            return StubServer.ok(page(found, Integer.parseInt(call.param("page")), rows == null ? 10 : Integer.parseInt(rows)));
        });
    }
}
