// Stand-in for the amplituda library (linc.com.amplituda.Amplituda, not served here): decodes the
// audio with Debian's `ffmpeg` to mono 16-bit PCM and computes one amplitude (0..100) per audio
// frame of 1152 samples, or per 1/n second under Compress.withParams(type, n).
package linc.com.amplituda;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import linc.com.amplituda.exceptions.AmplitudaException;

/**
 * Decodes the file to mono 16-bit samples at 44100 Hz and turns each chunk of samples into a
 * 0..100 level, from the chunk's mean or, under PEEK, its peak; this stub runs an external ffmpeg
 * program and ignores the Context, unlike amplituda, which decodes with FFmpeg built into its
 * native library.
 */
public final class Amplituda {
    private static final int SAMPLE_RATE = 44100;

    public Amplituda(Context context) {
    }

    public AmplitudaProcessingOutput<String> processAudio(String audio) {
        return processAudio(audio, Compress.withParams(Compress.NONE, 0));
    }

    public AmplitudaProcessingOutput<String> processAudio(String audio, Compress compress) {
        try {
            if (!new File(audio).isFile()) throw new AmplitudaException("File not found: " + audio);
            short[] samples = decode(audio);
            int chunk = compress.getType() == Compress.NONE || compress.getPreferredSamplesPerSecond() <= 0
                    ? 1152 : Math.max(1, SAMPLE_RATE / compress.getPreferredSamplesPerSecond());
            List<Integer> amplitudes = new ArrayList<>();
            for (int start = 0; start < samples.length; start += chunk) {
                int end = Math.min(samples.length, start + chunk);
                long sum = 0;
                int peak = 0;
                for (int i = start; i < end; i++) {
                    int value = Math.abs((int) samples[i]);
                    sum += value;
                    peak = Math.max(peak, value);
                }
                int level = compress.getType() == Compress.PEEK ? peak : (int) (sum / (end - start));
                amplitudes.add(level * 100 / 32768);
            }
            long durationMs = samples.length * 1000L / SAMPLE_RATE;
            return new AmplitudaProcessingOutput<>(new AmplitudaResult<>(audio, amplitudes, durationMs), null);
        } catch (AmplitudaException e) {
            return new AmplitudaProcessingOutput<>(null, e);
        }
    }

    private static short[] decode(String audio) throws AmplitudaException {
        try {
            Process process = new ProcessBuilder("ffmpeg", "-v", "error", "-nostdin", "-i", audio,
                    "-ac", "1", "-ar", String.valueOf(SAMPLE_RATE), "-f", "s16le", "-")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                byte[] buffer = new byte[65536];
                int n;
                while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            }
            if (process.waitFor() != 0) throw new AmplitudaException("Decoding failed: " + audio);
            byte[] bytes = out.toByteArray();
            short[] samples = new short[bytes.length / 2];
            for (int i = 0; i < samples.length; i++) {
                samples[i] = (short) ((bytes[2 * i] & 0xff) | (bytes[2 * i + 1] << 8));
            }
            return samples;
        } catch (IOException e) {
            throw new AmplitudaException(e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new AmplitudaException("Interrupted");
        }
    }
}
