/*
 * Each constant bundles the output-format and encoder codes that MediaManager.startRecord sets,
 * plus the suffix it adds to the file name. The only constant records narrow-band AMR.
 */
package com.midelia.zhwy.util.multimedia;

import android.media.MediaRecorder;

/**
 * A recording's container and codec, with the file suffix that goes with them.
 */
public enum RecordType {
    AMR(MediaRecorder.OutputFormat.AMR_NB, MediaRecorder.AudioEncoder.AMR_NB, ".amr");

    final int outputFormat;
    final int audioEncoder;
    final String suffix;

    RecordType(int outputFormat, int audioEncoder, String suffix) {
        this.outputFormat = outputFormat;
        this.audioEncoder = audioEncoder;
        this.suffix = suffix;
    }
}
