// Replacement for the Fentenix device SDK's disk statistics (com.fentenix.device.DiskStats): the size of a folder's file system.
package com.fentenix.device;

import java.io.File;

public class DiskStats {
    private final long size;

    private DiskStats(long size) {
        this.size = size;
    }

    public static DiskStats of(File folder) {
        return new DiskStats(folder.getTotalSpace());
    }

    /** Total bytes of the file system holding the folder. */
    public long getSize() {
        return size;
    }
}
