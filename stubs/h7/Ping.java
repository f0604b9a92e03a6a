// Stand-in for the ping library behind h7.Ping: measures real round trips as timed TCP connects (port 80); the system property bbcloud.ping.host (e.g. 127.0.0.1), when set, replaces every host given, so runs never contact the hosts the code names.
package h7;

import android.os.Handler;
import android.os.Looper;

import i7.PingProgress;
import i7.PingResult;

import java.io.IOException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * {@code start} works on a background thread: {@code count} times it times a TCP connect to the
 * host. An accepted or a refused connection (the host answered) is a round trip; a time-out or an
 * unreachable host is not. Each attempt is reported through {@code onResult}, then
 * {@code onFinished} gets the average of the round trips, or {@code onError} the last failure if
 * none came back. All callbacks run on the main thread.
 */
public final class Ping {

    public static final String HOST_PROPERTY = "bbcloud.ping.host";
    private static final int PORT = 80;

    public interface Listener {
        void onResult(PingProgress progress);

        void onFinished(PingResult result);

        void onError(Exception e);
    }

    private final String host;
    private int timeoutMs = 1000;
    private int count = 1;

    private Ping(String host) {
        this.host = host;
    }

    public static Ping create(String host) {
        String override = System.getProperty(HOST_PROPERTY);
        return new Ping(override != null && !override.isEmpty() ? override : host);
    }

    public Ping timeout(int ms) {
        this.timeoutMs = ms;
        return this;
    }

    public Ping count(int n) {
        this.count = n;
        return this;
    }

    public void start(Listener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        Thread worker = new Thread(() -> run(listener, main), "ping-" + host);
        worker.setDaemon(true);
        worker.start();
    }

    private void run(Listener listener, Handler main) {
        InetAddress address;
        try {
            address = InetAddress.getByName(host);
        } catch (IOException e) {
            main.post(() -> listener.onError(e));
            return;
        }
        int received = 0;
        double total = 0;
        Exception lastError = null;
        for (int seq = 1; seq <= count; seq++) {
            long start = System.nanoTime();
            boolean answered;
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(address, PORT), timeoutMs);
                answered = true;
            } catch (ConnectException e) {
                // A refusal is the host's own answer; other connect failures mean no route.
                answered = e.getMessage() != null && e.getMessage().contains("refused");
                if (!answered) {
                    lastError = e;
                }
            } catch (IOException e) {
                answered = false;
                lastError = e;
            }
            float latency = (System.nanoTime() - start) / 1_000_000f;
            if (answered) {
                received++;
                total += latency;
            }
            PingProgress progress = new PingProgress(seq, answered, answered ? latency : -1f);
            main.post(() -> listener.onResult(progress));
        }
        if (received == 0) {
            Exception error = lastError;
            main.post(() -> listener.onError(error));
            return;
        }
        PingResult result = new PingResult(host, count, received, (float) (total / received));
        main.post(() -> listener.onFinished(result));
    }
}
