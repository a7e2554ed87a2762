/*
 * Checks FileUtils' folders under external storage, a tqytFile root with cache, crash and image
 * cache folders made by initAppFileFolder, and its deletes: one image by path, all cached images
 * via cleanFileWithCache, and a folder's contents via cleaFile.
 */
package com.elvitro.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    @Test
    public void appFoldersUnderExternalStorage_andTheirCleaning() throws Exception {
        // Runs first because every later path check expects the folders to exist already.
        FileUtils.initAppFileFolder();
        File root = new File(Environment.getExternalStorageDirectory(), "tqytFile");
        assertTrue(root.isDirectory());
        assertEquals(new File(root, "tqytCacheFile").getAbsolutePath(), FileUtils.getCacheFilePath());
        assertTrue(new File(FileUtils.getCrashFilePath()).isDirectory());

        File images = FileUtils.getCacheImageFile();
        assertTrue(images.isDirectory());
        File first = new File(images, "1.png");
        File second = new File(images, "2.png");
        assertTrue(first.createNewFile() && second.createNewFile());
        FileUtils.delImageWithPath(first.getPath());
        assertFalse(first.exists());
        // Deleting by path removes only that file and leaves its neighbour.
        assertTrue(second.exists());
        // An instance method, unlike the static helpers, and it needs a Context.
        new FileUtils().cleanFileWithCache(RuntimeEnvironment.getApplication());
        assertEquals(0, images.list().length);

        File cache = new File(FileUtils.getCacheFilePath());
        assertTrue(new File(cache, "c.txt").createNewFile());
        FileUtils.cleaFile(cache);
        // cleaFile empties the folder but keeps it: list() returns an array only for an existing
        // directory.
        assertEquals(0, cache.list().length);
    }
}
