// Stand-in for the ping library's per-attempt report (i7.PingProgress).
package i7;

public final class PingProgress {

    private final int sequence;
    private final boolean success;
    private final float latency;

    public PingProgress(int sequence, boolean success, float latency) {
        this.sequence = sequence;
        this.success = success;
        this.latency = latency;
    }

    public int getSequence() {
        return sequence;
    }

    public boolean isSuccess() {
        return success;
    }

    /** Round trip in milliseconds, -1 when the attempt got no answer. */
    public float getLatency() {
        return latency;
    }
}
