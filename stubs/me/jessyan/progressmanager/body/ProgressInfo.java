// Stand-in for ProgressManager's ProgressInfo: the numbers of one download's progress.
package me.jessyan.progressmanager.body;

public class ProgressInfo {
    private final long currentBytes, contentLength, speed;

    /** speed is in bytes per second. */
    public ProgressInfo(long currentBytes, long contentLength, long speed) {
        this.currentBytes = currentBytes;
        this.contentLength = contentLength;
        this.speed = speed;
    }

    public int getPercent() {
        return contentLength <= 0 ? 0 : (int) (currentBytes * 100 / contentLength);
    }

    public long getSpeed() {
        return speed;
    }

    public boolean isFinish() {
        return contentLength > 0 && currentBytes >= contentLength;
    }
}
