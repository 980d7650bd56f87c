/*
 * Unit-tests the LogTail.Tail queue without a framework: how the backlog is trimmed, which live
 * entries are queued, and how dropped entries are counted. It also tests the sshd filter and the
 * ordering of DisplayLog.lastEntries. All entries come from a TestLog.
 */
package org.apache.karaf.services.logging.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import org.junit.jupiter.api.Test;
import org.osgi.service.log.LogEntry;

class LogTailTest {

    private final TestLog log = new TestLog();

    @Test
    void tailSkipsTheBacklogAndCountsDroppedEntries() throws InterruptedException {
        LogEntry older = log.entry(Level.INFO, "org.tail", "older");
        LogEntry newer = log.entry(Level.INFO, "org.tail", "newer");
        LogEntry fresh = log.entry(Level.INFO, "org.tail", "fresh");
        // The filter rejects only older, so the backlog and the live feed are both expected to
        // skip it.
        LogTail.Tail tail = new LogTail.Tail(entry -> entry != older);

        // The backlog is given newest first, and a count of 1 keeps only newer.
        assertEquals(List.of(newer), tail.start(List.of(newer, older), 1));
        // Of the three live entries, older is filtered out and newer is already in the backlog, so
        // only fresh should reach the queue. A next call with an empty queue returns null once its
        // timeout passes.
        tail.logged(older);
        tail.logged(newer);
        tail.logged(fresh);
        assertSame(fresh, tail.next(10, TimeUnit.MILLISECONDS));
        assertNull(tail.next(10, TimeUnit.MILLISECONDS));

        // After the queue is drained, capacity plus two entries overflow it by exactly two.
        // Reading dropped resets the count to zero.
        for (int i = 0; i < LogTail.QUEUE_CAPACITY + 2; i++) {
            tail.logged(fresh);
        }
        assertEquals(2, tail.dropped());
        assertEquals(0, tail.dropped());
    }

    @Test
    void sshdEntriesBelowErrorAreFiltered() {
        // WARNING maps to WARN, which is below ERROR, so it is flagged; SEVERE maps to ERROR and
        // is not. Entries from other loggers are never flagged.
        assertTrue(LogTail.isSshdEntry(log.entry(Level.WARNING, "org.apache.sshd.server", "noise")));
        assertFalse(LogTail.isSshdEntry(log.entry(Level.SEVERE, "org.apache.sshd.server", "failure")));
        assertFalse(LogTail.isSshdEntry(log.entry(Level.INFO, "org.apache.karaf", "other")));
    }

    @Test
    void lastEntriesAreTheMostRecentOldestFirst() {
        LogEntry a = log.entry(Level.INFO, "x", "a");
        LogEntry b = log.entry(Level.INFO, "x", "b");
        LogEntry c = log.entry(Level.INFO, "x", "c");
        // With a count of 2 on [c, b, a], the result is [b, c]; a count of 0, or a count larger
        // than the log, gives all three entries.
        assertEquals(List.of(b, c), DisplayLog.lastEntries(List.of(c, b, a), 2));
        assertEquals(List.of(a, b, c), DisplayLog.lastEntries(List.of(c, b, a), 0));
        assertEquals(List.of(a, b, c), DisplayLog.lastEntries(List.of(c, b, a), 5));
    }
}
