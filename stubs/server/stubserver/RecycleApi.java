/*
 * Part of the backend stand-in: the recycle bin. Documents moved there from the history keep the
 * time they went and stay RETENTION_DAYS days; after that they are deleted for good. They can be
 * restored to the history, or deleted for good before then.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecycleApi {
    /** Days a document stays in the bin. */
    public static final int RETENTION_DAYS = 30;
    private static final long DAY = 24 * 3600 * 1000L;

    /** Whole days left before the document leaves the bin; 0 on its last day. */
    static long remainDays(Documents.Document document) {
        return RETENTION_DAYS - (System.currentTimeMillis() - document.recycled) / DAY;
    }

    /** An endpoint on the asking user's documents "tids" ("12,15") that stand inside or outside the bin. */
    private interface TidsEndpoint {
        void apply(Documents.Document document);
    }

    private static void on(StubServer server, String name, boolean inBin, TidsEndpoint endpoint) {
        server.onUser(name, (call, user) -> {
            List<Documents.Document> found = new ArrayList<>();
            for (String tid : call.param("tids").split(",")) {
                Documents.Document document = server.documents.byId(user.id, Integer.parseInt(tid.trim()));
                if (document == null || (document.recycled != 0) != inBin) {
                    return StubServer.fail("1", "文档不存在");
                }
                found.add(document);
            }
            for (Documents.Document document : found) {
                endpoint.apply(document);
            }
            return StubServer.ok(new JSONObject().put("status", "0"));
        });
    }

    static void register(StubServer server) {
        on(server, "moveToRecycle", false, document -> document.recycled = System.currentTimeMillis());
        on(server, "recoverMyRecycle", true, document -> document.recycled = 0);
        on(server, "delMyRecycle", true, document -> server.documents.remove(document));
        // data.list: one page of 10 rows of the bin, newest first, each with its remainDays
        server.onUser("getMyRecycleList", (call, user) -> {
            List<Documents.Document> bin = server.documents.of(user.id, true);
            for (Documents.Document document : new ArrayList<>(bin)) {
                if (remainDays(document) < 0) {
                    server.documents.remove(document);
                    bin.remove(document);
                }
            }
            int page = Integer.parseInt(call.param("page"));
            JSONObject list = Documents.page(bin, page, 10);
            JSONArray rows = list.getJSONArray("rows");
            for (int i = 0; i < rows.length(); i++) {
                rows.getJSONObject(i).put("remainDays", String.valueOf(remainDays(bin.get((page - 1) * 10 + i))));
            }
            return StubServer.ok(new JSONObject().put("list", list));
        });
    }
}
