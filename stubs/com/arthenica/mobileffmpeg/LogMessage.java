// Stand-in for mobile-ffmpeg's LogMessage: one line of ffmpeg output.
package com.arthenica.mobileffmpeg;

public class LogMessage {
    private final long executionId;
    private final Level level;
    private final String text;

    public LogMessage(long executionId, Level level, String text) {
        this.executionId = executionId;
        this.level = level;
        this.text = text;
    }

    public long getExecutionId() { return executionId; }
    public Level getLevel() { return level; }
    public String getText() { return text; }
}
