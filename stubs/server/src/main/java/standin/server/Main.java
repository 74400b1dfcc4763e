// Stand-in for the app's backend: starts it alone on loopback.
package standin.server;

/** Port from the first argument, else the system property "port", else 8022. */
public class Main {
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("port", "8022"));
        StandInServer server = new StandInServer().start(port);
        System.out.println("Stand-in backend at " + server.url() + " (give the app -Dapi.url=" + server.url() + ")");
        Thread.currentThread().join();
    }
}
