/*
 * Robolectric tests that run a real DownloadService download against an in-process HTTP server,
 * then check what DownloadActivity shows and which screens it starts. The server starts once per
 * class on a free loopback port and returns a fixed 3000-byte body for /files/app.apk and 404 for
 * every other path. download() builds the activity before the download starts, so it exists to
 * receive the updates. It then starts the service through startDownService, runs the captured
 * intent synchronously in a ParcellingService, and drains the main looper so the posted UI updates
 * arrive. The tests then read the saved file, the title and progress text, and the started
 * intents.
 */
package com.caltania.library.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.widget.TextView;

import com.caltania.library.base.DownloadActivity;
import com.caltania.library.file.FileManagerUtils;
import com.kwz.library.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** DownloadActivity follows a DownloadService download through the broadcast and EventBus. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    /**
     * Filled in startServer with each index cast to a byte, so the values run 0..127, then
     * -128..-1, and repeat (index 200 gives -56, index 256 gives 0); a truncated or shifted copy
     * then fails assertArrayEquals.
     */
    private static final byte[] APK = new byte[3000];
    private static HttpServer server;
    private static String baseUrl;

    @BeforeClass
    public static void startServer() throws IOException {
        for (int i = 0; i < APK.length; i++) {
            APK[i] = (byte) i;
        }
        // Port 0 lets the system choose a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/files/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/files/app.apk");
            // A fixed length of 3000 for the file; -1 tells HttpServer that no body follows, so a
            // wrong path ends as a bodiless 404.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? APK.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (found) {
                    out.write(APK);
                }
            }
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/";
    }

    @AfterClass
    public static void stopServer() {
        // A delay of 0 stops the server at once without waiting for open exchanges.
        server.stop(0);
    }

    /**
     * A device parcels a broadcast when it is sent; Robolectric keeps the reference, and the
     * service reuses one Intent for every state, so each send is parcelled here.
     */
    public static class ParcellingService extends DownloadService {
        /**
         * Each send passes on a fresh Intent read back from a parcel, so the receiver gets the
         * extras as they stood at send time rather than an object that later sends change.
         */
        @Override
        public void sendBroadcast(Intent intent) {
            Parcel parcel = Parcel.obtain();
            intent.writeToParcel(parcel, 0);
            // Rewinds the parcel so createFromParcel reads from the first byte that writeToParcel
            // wrote.
            parcel.setDataPosition(0);
            super.sendBroadcast(Intent.CREATOR.createFromParcel(parcel));
            // Recycled only after the copy has been read out, so the broadcast Intent no longer
            // uses the parcel.
            parcel.recycle();
        }
    }

    /**
     * Runs one whole download of url as the given type on the test thread and returns the activity
     * that followed it.
     */
    private DownloadActivity download(String type, String url) {
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        DownloadService.startDownService(app, type, url, true);
        // Robolectric records started services but does not run them, so this takes the intent
        // startDownService sent and hands it over by hand.
        Intent intent = shadowOf(app).getNextStartedService();
        // onHandleIntent is called directly on this thread, so the file is fully fetched and every
        // state broadcast has been sent by the time it returns.
        Robolectric.buildService(ParcellingService.class, intent).create().get().onHandleIntent(intent);
        // The broadcasts and any posts to the UI thread wait on the main looper; idling it
        // delivers them to the activity before the checks read its views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void downloadsIntoApkFolderAndOffersInstall() throws IOException {
        // Makes canRequestPackageInstalls report true, which is the case in which this test
        // expects an install intent to follow the download.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        DownloadActivity activity = download(DownloadType.APK.getName(), baseUrl + "app.apk");

        // The file is expected in the APK folder under app.apk, the last segment of the URL it
        // came from.
        File file = new File(FileManagerUtils.getInstance().getApkFolder(), "app.apk");
        assertArrayEquals(APK, Files.readAllBytes(file.toPath()));
        assertEquals(activity.getString(R.string.download_success),
                ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("100%", ((TextView) activity.findViewById(R.id.tvProgress)).getText().toString());
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The URI itself is the assertion message, so a failure shows what was actually started.
        assertTrue(install.getData().toString(), install.getData().toString().endsWith("/app.apk"));

        // an opened image or text starts in a new task with its read grant (checked in this test:
        // FileProvider keeps the file roots of the first test that used it)
        for (DownloadType type : new DownloadType[]{DownloadType.IMG, DownloadType.TXT}) {
            // The same bytes are fetched as an image and as a text file; only the flags of the
            // screen that opens the result are checked.
            download(type.getName(), baseUrl + "app.apk");
            // The flags must be exactly these two OR-ed together and nothing more, and the type
            // name labels a failure.
            assertEquals(type.getName(), Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION,
                    shadowOf(activity).getNextStartedActivity().getFlags());
        }
    }

    @Test
    public void failedDownloadShowsFailureAndCloses() {
        // missing.apk gets the server's 404 with no body, so the download fails.
        DownloadActivity activity = download(DownloadType.APK.getName(), baseUrl + "missing.apk");

        assertEquals(activity.getString(R.string.download_failed),
                ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        // Runs everything posted for the next second of main-looper time; by then the activity
        // must have finished after showing the failure.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
    }
}
