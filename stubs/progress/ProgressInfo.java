// Stand-in for RxHttp (not served here): upload progress in bytes and percent.
package progress;

public class ProgressInfo {
    public final int progress;
    public final long current;
    public final long total;

    public ProgressInfo(long current, long total) {
        this.current = current;
        this.total = total;
        this.progress = total > 0 ? (int) (current * 100 / total) : 0;
    }
}
