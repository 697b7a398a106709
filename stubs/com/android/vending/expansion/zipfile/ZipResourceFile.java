/*
 * Small working replacement for the APK expansion zip library (outside code that can't be had
 * here): entries are read with java.util.zip; a patch file's entry wins over the main file's.
 */
package com.android.vending.expansion.zipfile;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipResourceFile {
    private final List<ZipFile> zips = new ArrayList<ZipFile>();

    void addZip(File file) throws IOException {
        zips.add(0, new ZipFile(file));
    }

    /** The entry's stream, or null when no opened file holds the entry. */
    public InputStream getInputStream(String assetPath) throws IOException {
        for (ZipFile zip : zips) {
            ZipEntry entry = zip.getEntry(assetPath);
            if (entry != null) {
                return zip.getInputStream(entry);
            }
        }
        return null;
    }
}
