/*
 * Plain JUnit test of RecordThread's overwrite rule: an existing file with overwrite false must
 * produce exactly one false result, a stopped thread and an untouched empty file.
 */
package com.evsalia.audio2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RecordThreadTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void existingFileIsNotOverwritten() throws Exception {
        File existing = folder.newFile("record.wav");
        List<Boolean> results = new ArrayList<>();
        RecordThread thread = new RecordThread(existing, false);
        thread.setCallback(results::add);
        thread.start();
        // run() skips recording entirely here, so the thread ends well within the 1 s limit.
        thread.join(1000);

        assertEquals(List.of(false), results);
        assertFalse(thread.isRunning());
        // Still empty, because the file was never opened and no header was written.
        assertEquals(0, existing.length());
    }
}
