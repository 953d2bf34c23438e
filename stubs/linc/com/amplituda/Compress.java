// Stand-in for amplituda's Compress: how many amplitudes per second, averaged or peak.
package linc.com.amplituda;

public final class Compress {
    public static final int NONE = 1;
    public static final int PEEK = 2;
    public static final int AVERAGE = 3;

    private final int type;
    private final int preferredSamplesPerSecond;

    private Compress(int type, int preferredSamplesPerSecond) {
        this.type = type;
        this.preferredSamplesPerSecond = preferredSamplesPerSecond;
    }

    public static Compress withParams(int type, int preferredSamplesPerSecond) {
        return new Compress(type, preferredSamplesPerSecond);
    }

    public int getType() { return type; }
    public int getPreferredSamplesPerSecond() { return preferredSamplesPerSecond; }
}
