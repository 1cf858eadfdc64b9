/*
 * Three text fields with getters and setters: path, duration and modified time. The path accessors
 * are named getmFilePath and setmFilePath, keeping the field's m prefix, so bean tools see a
 * property called mFilePath.
 */
package com.midelia.zhwy.vo;

/**
 * A photo or video of the remote album; fileModified is a time stamp.
 */
public class MediaFileItem {

    private String mFilePath;
    private String fileDuration;
    /**
     * Held as text, not a number. Compare values numerically when ordering by time.
     */
    private String fileModified;

    public String getmFilePath() {
        return mFilePath;
    }

    public void setmFilePath(String mFilePath) {
        this.mFilePath = mFilePath;
    }

    public String getFileDuration() {
        return fileDuration;
    }

    public void setFileDuration(String fileDuration) {
        this.fileDuration = fileDuration;
    }

    public String getFileModified() {
        return fileModified;
    }

    public void setFileModified(String fileModified) {
        this.fileModified = fileModified;
    }
}
