/*
 * Robolectric tests of FileDialogActivity against a temporary folder tree. open() builds the tree,
 * sets the static start folder and a .wav filter, and then starts the activity. The tests read the
 * listing through the adapter and tap rows of the ListView. They check folder navigation, sorting
 * and filtering, and the result returned for a picked file or for the back button.
 */
package com.evsalia.filepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.bigbeard.spiritvox.sv1classic.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileDialogActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private FileDialogActivity open() throws Exception {
        // Folder "A" gets a child so that entering it shows more than the way back up.
        folder.newFolder("b");
        folder.newFolder("A", "inner");
        for (String name : new String[] {"z.wav", "B.wav", "c.txt"})
            folder.newFile(name);
        // Static settings, so they are set before the activity is built.
        FileDialogActivity.setDefaultPath(folder.getRoot());
        // Hides c.txt; folders are still listed even though their names fail the filter.
        FileDialogActivity.setFileFilter(file -> file.getName().endsWith(".wav"));
        return Robolectric.buildActivity(FileDialogActivity.class).setup().get();
    }

    private static List<String> names(FileDialogActivity activity) {
        List<String> names = new ArrayList<>();
        // Reads the adapter directly, so the check covers its order and contents rather than what
        // is drawn.
        for (int i = 0; i < activity.adapter.getCount(); i++)
            names.add(activity.adapter.getEntry(i).getName());
        return names;
    }

    private static void tap(FileDialogActivity activity, int position) {
        ListView list = activity.findViewById(R.id.listViewFiles);
        shadowOf(list).performItemClick(position);
    }

    @Test
    public void browsesFoldersAndReturnsPickedFile() throws Exception {
        FileDialogActivity activity = open();
        assertEquals("Folder: " + folder.getRoot().getAbsolutePath(), activity.getTitle().toString());
        // Folders come first and then files, each sorted ignoring case: A before b, B.wav before
        // z.wav.
        assertEquals(Arrays.asList("A", "b", "B.wav", "z.wav"), names(activity));

        tap(activity, 0);
        // Inside a subfolder the first row is "..", which leads back up.
        assertEquals(Arrays.asList("..", "inner"), names(activity));
        tap(activity, 0);
        assertEquals(Arrays.asList("A", "b", "B.wav", "z.wav"), names(activity));

        // Row 3 is z.wav. Picking a file finishes the activity with its absolute path under
        // "absolutepath".
        tap(activity, 3);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(new File(folder.getRoot(), "z.wav").getAbsolutePath(),
                shadowOf(activity).getResultIntent().getStringExtra("absolutepath"));
    }

    @Test
    public void backButtonReturnsNothing() throws Exception {
        FileDialogActivity activity = open();
        // The back button cancels without returning a path.
        activity.findViewById(R.id.buttonBack).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
