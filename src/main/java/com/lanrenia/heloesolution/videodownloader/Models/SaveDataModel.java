/*
 * Holds one directory, fixed at construction, and hands it back unchanged.
 */
package com.lanrenia.heloesolution.videodownloader.Models;

import java.io.File;

public class SaveDataModel {
    private final File rootDirectory;

    public SaveDataModel(File rootDirectory) {
        this.rootDirectory = rootDirectory;
    }

    public File getRootDirectory() {
        return rootDirectory;
    }
}
