// Stand-in for amplituda's AmplitudaResult: the amplitudes of one audio source.
package linc.com.amplituda;

import java.util.ArrayList;
import java.util.List;

public final class AmplitudaResult<T> {
    private final T audioSource;
    private final List<Integer> amplitudes;
    private final long durationMs;

    AmplitudaResult(T audioSource, List<Integer> amplitudes, long durationMs) {
        this.audioSource = audioSource;
        this.amplitudes = amplitudes;
        this.durationMs = durationMs;
    }

    public List<Integer> amplitudesAsList() { return new ArrayList<>(amplitudes); }
}
