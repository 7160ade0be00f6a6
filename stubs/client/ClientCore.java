// Stand-in for Firestore's FirestoreClient (not served). A listened document lives in the backend
// stand-in: GET <smac.api.url>firestore/<path> answers 200 with the document's fields as a JSON
// object while it exists, 404 once it is gone (the backend drops exchange/{uid} when the QR is
// paid or deleted). Each listen polls that URL and reports every change of state.
package client;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import model.DocKey;
import model.StoredDocument;

public final class ClientCore {
    public static final long POLL_MS = 300;

    public final WorkQueue workQueue = new WorkQueue();

    /**
     * The options argument is ignored here, whereas Firestore's client hands it to its query
     * listener; this stub also polls the backend over HTTP every POLL_MS instead of holding
     * Firestore's watch stream.
     */
    public Subscription listen(QueryTarget query, ListenFlags options, ExecutorListener listener) {
        Subscription subscription = new Subscription(query, listener);
        workQueue.enqueue(() -> poll(subscription));
        return subscription;
    }

    public void stopListening(Subscription subscription) {
        subscription.stopped = true;
    }

    private void poll(Subscription subscription) {
        if (subscription.stopped) {
            return;
        }
        DocKey key = new DocKey(subscription.query.path);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl() + "firestore/"
                    + subscription.query.path.canonicalString()).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            int code = connection.getResponseCode();
            String body = code == 200 ? read(connection.getInputStream()) : "";
            connection.disconnect();
            if (code != 200 && code != 404) {
                throw new IOException("HTTP " + code);
            }
            if (!body.equals(subscription.last)) {
                subscription.last = body;
                StoredDocument document = null;
                if (code == 200) {
                    Map<String, Object> data = new Gson().fromJson(body, Map.class);
                    document = new StoredDocument(key, data);
                }
                // Every snapshot here has fromCache false and no pending keys, unlike Firestore,
                // whose snapshots can come from its local cache and mark documents with local
                // writes still pending.
                subscription.listener.onEvent(new ListenSnapshot(document, false), null);
            }
        } catch (IOException | RuntimeException e) {
            if (!"!error".equals(subscription.last)) {
                subscription.last = "!error";
                subscription.listener.onEvent(null, new FirebaseFirestoreException(String.valueOf(e.getMessage()), e));
            }
        }
        if (!subscription.stopped) {
            workQueue.executor.schedule(() -> poll(subscription), POLL_MS, TimeUnit.MILLISECONDS);
        }
    }

    /** The backend stand-in's address, as the app's Retrofit client uses it. */
    static String baseUrl() {
        String url = System.getProperty("smac.api.url");
        if (url == null || url.trim().isEmpty()) {
            url = "http://127.0.0.1:8080/";
        }
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }

    /** Firestore's AsyncQueue: one worker thread. */
    public static final class WorkQueue {
        final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "firestore-stand-in");
            thread.setDaemon(true);
            return thread;
        });

        public void enqueue(Runnable task) {
            executor.execute(task);
        }
    }
}
