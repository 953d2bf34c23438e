// Stand-in for mobile-ffmpeg's Statistics: one progress report of a running ffmpeg (time in ms).
package com.arthenica.mobileffmpeg;

/**
 * Unlike mobile-ffmpeg's Statistics, which also has setters and an update method, this stub only
 * holds values given at construction.
 */
public class Statistics {
    private long executionId;
    private int videoFrameNumber;
    private float videoFps;
    private float videoQuality;
    private long size;
    private int time;
    private double bitrate;
    private double speed;

    public Statistics() {
    }

    public Statistics(long executionId, int videoFrameNumber, float videoFps, float videoQuality, long size, int time, double bitrate, double speed) {
        this.executionId = executionId;
        this.videoFrameNumber = videoFrameNumber;
        this.videoFps = videoFps;
        this.videoQuality = videoQuality;
        this.size = size;
        this.time = time;
        this.bitrate = bitrate;
        this.speed = speed;
    }

    public long getExecutionId() { return executionId; }
    public int getVideoFrameNumber() { return videoFrameNumber; }
    public float getVideoFps() { return videoFps; }
    public float getVideoQuality() { return videoQuality; }
    public long getSize() { return size; }
    public int getTime() { return time; }
    public double getBitrate() { return bitrate; }
    public double getSpeed() { return speed; }
}
