/*
 * Appends UTF-8 formatted records to one file and flushes after each record. A byte count starts
 * at the file's size when it is opened. Once the count reaches maxSize, the file is shifted into
 * numbered backups and a new stream is opened. setLimits may change the limits while the file is
 * open, because it is synchronized together with publish.
 */
package org.apache.karaf.services.logging;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.ErrorManager;
import java.util.logging.LogRecord;
import java.util.logging.StreamHandler;

/**
 * Writes records to a log file and rolls it over once it reached a certain size.
 */
public class RollingFileHandler extends StreamHandler {

    private final File file;
    private long maxSize;
    private int maxBackupIndex;
    /**
     * The current counting stream; it is replaced on every open.
     */
    private CountingOutputStream output;

    public RollingFileHandler(File file, long maxSize, int maxBackupIndex) throws IOException {
        // Kept absolute, so that JulConfig can compare it with its own absolute path.
        this.file = file.getAbsoluteFile();
        this.maxSize = maxSize;
        this.maxBackupIndex = maxBackupIndex;
        // The encoding is set before open, because setOutputStream builds its writer from the
        // current encoding.
        setEncoding(StandardCharsets.UTF_8.name());
        open();
    }

    public File getFile() {
        return file;
    }

    public synchronized void setLimits(long maxSize, int maxBackupIndex) {
        this.maxSize = maxSize;
        this.maxBackupIndex = maxBackupIndex;
    }

    @Override
    public synchronized void publish(LogRecord record) {
        if (!isLoggable(record)) {
            return;
        }
        super.publish(record);
        // Flushing pushes the encoded record through the counting stream, so the count includes it
        // before the size check.
        flush();
        // A maxSize of zero or less turns rolling off. The check runs after writing, so the file
        // can grow past maxSize by one record.
        if (maxSize > 0 && output.getCount() >= maxSize) {
            rollOver();
        }
    }

    private void open() throws IOException {
        File parent = file.getParentFile();
        // Missing parent directories are created, and a failure becomes an IOException.
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("Unable to create directory " + parent);
        }
        // Append mode, with the count starting at the current file length. For example, a 4 MB
        // file with a 10 MB limit rolls over after 6 more MB.
        output = new CountingOutputStream(new FileOutputStream(file, true), file.length());
        setOutputStream(output);
    }

    private void rollOver() {
        // The stream is closed before the file is renamed or truncated.
        super.close();
        boolean rolled;
        if (maxBackupIndex > 0) {
            // karaf.log => karaf.log.1 => karaf.log.2 => ...
            // the backup with the highest index is deleted
            backup(maxBackupIndex).delete();
            for (int i = maxBackupIndex - 1; i >= 1; i--) {
                File backup = backup(i);
                if (backup.exists()) {
                    rename(backup, backup(i + 1));
                }
            }
            // If the rename fails, the content is copied to .1 and the file is then truncated
            // instead.
            rolled = rename(file, backup(1)) || copyAndTruncate(backup(1));
        } else {
            // truncate the file and start from scratch
            rolled = file.delete() || truncate();
        }
        try {
            open();
        } catch (IOException e) {
            reportError("Unable to roll over " + file, e, ErrorManager.OPEN_FAILURE);
            return;
        }
        // If rolling failed, the reopened file still holds its old content. Resetting the count
        // prevents another roll-over attempt after every record.
        if (!rolled) {
            reportError("Unable to roll over " + file, null, ErrorManager.GENERIC_FAILURE);
            output.resetCount();
        }
    }

    boolean rename(File source, File target) {
        return source.renameTo(target);
    }

    private boolean copyAndTruncate(File backup) {
        try {
            Files.copy(file.toPath(), backup.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            return false;
        }
        return truncate();
    }

    private boolean truncate() {
        try {
            new FileOutputStream(file).close();
        } catch (IOException e) {
            return false; // NOSONAR
        }
        return true;
    }

    private File backup(int index) {
        // For example, karaf.log with index 2 becomes karaf.log.2.
        return new File(file.getPath() + "." + index);
    }

    private static final class CountingOutputStream extends FilterOutputStream {

        private long count;

        CountingOutputStream(OutputStream out, long count) {
            // Bytes are counted as they enter the buffer, not when they reach the disk.
            super(new BufferedOutputStream(out));
            this.count = count;
        }

        @Override
        public void write(int b) throws IOException {
            out.write(b);
            count += 1;
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            // Overriding the array form avoids FilterOutputStream's default of writing one byte at
            // a time through write(int).
            out.write(b, off, len);
            count += len;
        }

        long getCount() {
            return count;
        }

        void resetCount() {
            count = 0;
        }

    }

}
