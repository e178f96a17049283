/*
 * Value object for one export sample in the post-development list. It holds the file, the display
 * strings, the dimensions, the frame count and dltE. The constructor can substitute default values
 * for arguments whose bit is set in a mask, then derives a formatted final size and a large-file
 * flag from the byte count. Only pending and chosen can change after construction.
 */
package app.ellavan;

import androidx.annotation.NonNull;

import app.util2.ResultKt;

import java.io.File;

/**
 * 导出样例信息。
 *
 * <p>聚合后开发阶段样例列表项所需的文件路径、展示文案、尺寸及状态字段。
 */
public final class SampleInfo {

    public final File file;
    public final String fileSize;
    public final String finalFileSize;
    public final int width;
    public final int height;
    public final String label;
    public final int frameCount;
    public final float dltE;
    /**
     * True when the final size is over 50 whole megabytes.
     */
    public final boolean isLarge;

    public boolean pending;
    public boolean chosen;

    public SampleInfo(File file, String fileSize, long finalFileBytes, int width, int height,
                      String label, int frameCount, float dltE, int defaultsMask) {
        // defaultsMask 中置位的参数使用默认值
        if ((defaultsMask & 1) != 0) {
            file = new File("");
        }
        // Example: a mask of 0x06 replaces both fileSize and finalFileBytes, giving an empty size
        // string and a zero byte count.
        if ((defaultsMask & 2) != 0) {
            fileSize = "";
        }
        if ((defaultsMask & 4) != 0) {
            finalFileBytes = 0L;
        }
        this.file = file;
        this.fileSize = fileSize;
        this.width = (defaultsMask & 8) != 0 ? 0 : width;
        this.height = (defaultsMask & 0x10) != 0 ? 0 : height;
        this.label = (defaultsMask & 0x20) != 0 ? "" : label;
        this.frameCount = (defaultsMask & 0x40) != 0 ? 0 : frameCount;
        this.dltE = (defaultsMask & 0x80) != 0 ? 0.0f : dltE;
        this.chosen = false;
        // Formatted from the byte count after any default was applied, so a masked size is
        // formatted as 0 bytes.
        this.finalFileSize = ResultKt.formatSize(1, finalFileBytes);
        // Integer division truncates, so 50.9 MB gives 50 and is not large. 60 MB, that is
        // 62,914,560 bytes, gives 60 and is large.
        this.isLarge = finalFileBytes / 1024 / 1024 > 50;
    }

    @NonNull
    @Override
    public final String toString() {
        String fileName = file.getName();
        String fileSize = this.fileSize;
        String finalFileSize = this.finalFileSize;
        int width = this.width;
        int height = this.height;
        int frameCount = this.frameCount;
        float dltE = this.dltE;
        boolean chosen = this.chosen;
        // Only the file's name is printed, not its path. label, pending and isLarge are left out.
        return "SampleInfo(file=" + fileName + ", fileSize='" + fileSize + "', finalFileSize='" + finalFileSize + "', dimension=" + width + "x" + height + ", frameCount=" + frameCount + ", dltE=" + dltE + ", isChoosed=" + chosen + ')';
    }
}
