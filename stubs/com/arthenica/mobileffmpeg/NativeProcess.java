// Part of the mobile-ffmpeg stand-in (not a library class): runs Debian's ffmpeg/ffprobe as a
// process with the caller's arguments, feeds Config's log and statistics callbacks from its stderr
// and keeps its output for Config.getLastCommandOutput(). Exit code is the return code; a cancelled
// run returns Config.RETURN_CODE_CANCEL.
package com.arthenica.mobileffmpeg;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class NativeProcess {
    private static final AtomicLong ids = new AtomicLong(3000);
    private static final Pattern FRAME = Pattern.compile("frame=\\s*(\\d+)");
    private static final Pattern FPS = Pattern.compile("fps=\\s*([\\d.]+)");
    private static final Pattern Q = Pattern.compile("q=\\s*(-?[\\d.]+)");
    private static final Pattern SIZE = Pattern.compile("size=\\s*(\\d+)\\s*(k|K|ki|Ki|m|M|Mi)?i?B");
    private static final Pattern TIME = Pattern.compile("time=\\s*(-?)(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern BITRATE = Pattern.compile("bitrate=\\s*([\\d.]+)kbits/s");
    private static final Pattern SPEED = Pattern.compile("speed=\\s*([\\d.e+]+)x");

    // ffmpeg runs in progress (FFmpeg.cancel ends them all), and those ended that way.
    private static final Set<Process> running = ConcurrentHashMap.newKeySet();
    private static final Set<Process> cancelled = ConcurrentHashMap.newKeySet();

    private NativeProcess() {
    }

    static int run(String program, String[] arguments, boolean withStatistics) {
        long executionId = ids.incrementAndGet();
        List<String> command = new ArrayList<>();
        command.add(program);
        for (String argument : arguments) command.add(argument);
        Process process;
        try {
            process = new ProcessBuilder(command)
                    .redirectInput(new File("/dev/null"))
                    .start();
        } catch (IOException e) {
            Config.lastCommandOutput = String.valueOf(e.getMessage());
            Config.lastReturnCode = 1;
            return 1;
        }
        if (withStatistics) running.add(process);
        ByteArrayOutputStream stdout = new ByteArrayOutputStream();
        Thread outReader = new Thread(() -> copy(process.getInputStream(), stdout));
        outReader.start();
        StringBuilder errText = new StringBuilder();
        try (InputStream err = process.getErrorStream()) {
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            int b;
            while ((b = err.read()) != -1) {
                if (b == '\r' || b == '\n') {
                    if (line.size() > 0) {
                        onLine(executionId, line.toString(StandardCharsets.UTF_8.name()), errText, withStatistics);
                        line.reset();
                    }
                } else {
                    line.write(b);
                }
            }
            if (line.size() > 0) onLine(executionId, line.toString(StandardCharsets.UTF_8.name()), errText, withStatistics);
        } catch (IOException ignored) {
            // the stream closes when the process is ended by cancel()
        }
        int exit;
        try {
            exit = process.waitFor();
            outReader.join();
        } catch (InterruptedException e) {
            process.destroy();
            Thread.currentThread().interrupt();
            exit = Config.RETURN_CODE_CANCEL;
        }
        running.remove(process);
        if (cancelled.remove(process)) exit = Config.RETURN_CODE_CANCEL;
        Config.lastCommandOutput = new String(stdout.toByteArray(), StandardCharsets.UTF_8) + errText;
        Config.lastReturnCode = exit;
        return exit;
    }

    static void cancel() {
        for (Process process : running) {
            cancelled.add(process);
            process.destroy();
        }
    }

    private static void onLine(long executionId, String text, StringBuilder errText, boolean withStatistics) {
        errText.append(text).append('\n');
        LogCallback log = Config.logCallback;
        // Every line reaches the log callback as AV_LOG_INFO, while mobile-ffmpeg passes the level
        // ffmpeg logged that line at.
        if (log != null) log.apply(new LogMessage(executionId, Level.AV_LOG_INFO, text));
        StatisticsCallback statisticsCallback = Config.statisticsCallback;
        if (!withStatistics || statisticsCallback == null) return;
        Matcher time = TIME.matcher(text);
        if (!time.find() || !text.contains("size=")) return;
        int ms = "-".equals(time.group(1)) ? 0 : (int) Math.round(
                (Integer.parseInt(time.group(2)) * 3600 + Integer.parseInt(time.group(3)) * 60
                        + Double.parseDouble(time.group(4))) * 1000);
        statisticsCallback.apply(new Statistics(executionId,
                (int) number(FRAME, text), (float) number(FPS, text), (float) number(Q, text),
                size(text), ms, number(BITRATE, text), number(SPEED, text)));
    }

    private static double number(Pattern pattern, String text) {
        Matcher m = pattern.matcher(text);
        if (!m.find()) return 0;
        try {
            return Double.parseDouble(m.group(1));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long size(String text) {
        Matcher m = SIZE.matcher(text);
        if (!m.find()) return 0;
        long value = Long.parseLong(m.group(1));
        String unit = m.group(2) == null ? "" : m.group(2).toLowerCase();
        if (unit.startsWith("k")) return value * 1024;
        if (unit.startsWith("m")) return value * 1024 * 1024;
        return value;
    }

    private static void copy(InputStream in, ByteArrayOutputStream out) {
        byte[] buffer = new byte[8192];
        try (InputStream input = in) {
            int n;
            while ((n = input.read(buffer)) != -1) out.write(buffer, 0, n);
        } catch (IOException ignored) {
            // the stream closes when the process is ended by cancel()
        }
    }
}
