package tormedor.kongzhongwl.top;

import java.io.IOException;
import java.io.UncheckedIOException;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.server.StandInServer;

/** Test support: the stand-in backend and synchronous RxJava. */
public final class TestBackend {
    private static StandInServer server;

    private TestBackend() {
    }

    /**
     * The stand-in backend, started once (per Robolectric sandbox, which holds its own copy of this class)
     * on a free loopback port; points the app's api.url at it on every call.
     */
    public static synchronized StandInServer server() {
        if (server == null) {
            try {
                server = new StandInServer().start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        System.setProperty("api.url", server.url());
        return server;
    }

    /** RxJava's io/computation/new-thread and RxAndroid's main scheduler run in place. */
    public static void syncRx() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }
}
