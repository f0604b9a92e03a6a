// Stand-in for the ping library's summary (i7.PingResult).
package i7;

public final class PingResult {

    private final String host;
    private final int transmitted;
    private final int received;
    private final float avgLatency;

    public PingResult(String host, int transmitted, int received, float avgLatency) {
        this.host = host;
        this.transmitted = transmitted;
        this.received = received;
        this.avgLatency = avgLatency;
    }

    public String getHost() {
        return host;
    }

    public int getTransmitted() {
        return transmitted;
    }

    public int getReceived() {
        return received;
    }

    /** Average round trip of the answered attempts, in milliseconds. */
    public float getAvgLatency() {
        return avgLatency;
    }
}
