/*
 * Small working replacement for the APK expansion zip library (outside code that can't be had
 * here): it opens the app's OBB files with java.util.zip.
 */
package com.android.vending.expansion.zipfile;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public class APKExpansionSupport {

    /**
     * Opens main.&lt;mainVersion&gt;.&lt;package&gt;.obb, and the patch file when patchVersion is
     * above 0, from the app's OBB folder. A file that is not there is left out.
     */
    public static ZipResourceFile getAPKExpansionZipFile(Context ctx, int mainVersion, int patchVersion)
            throws IOException {
        ZipResourceFile zipFile = new ZipResourceFile();
        File obbDir = ctx.getObbDir();
        if (obbDir == null) {
            return zipFile;
        }
        String packageName = ctx.getPackageName();
        File main = new File(obbDir, "main." + mainVersion + "." + packageName + ".obb");
        if (main.isFile()) {
            zipFile.addZip(main);
        }
        if (patchVersion > 0) {
            File patch = new File(obbDir, "patch." + patchVersion + "." + packageName + ".obb");
            if (patch.isFile()) {
                zipFile.addZip(patch);
            }
        }
        return zipFile;
    }
}
