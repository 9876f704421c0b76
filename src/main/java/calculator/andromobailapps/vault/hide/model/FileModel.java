/*
 * Serializable record for a file or folder entry with public fields; the three-argument
 * constructor marks a parent-folder entry as a folder too, leaving counts, sizes and times at
 * zero.
 */
package calculator.andromobailapps.vault.hide.model;

import java.io.Serializable;

public class FileModel implements Serializable{

    public String fileName;
    public String path;
    public int numberFileChild;
    public String uriThumbnail;
    public boolean isFolder;
    public boolean isParentFolder;
    public long timeCreate;
    public long fileSize;

    public FileModel() {

    }

    public FileModel(String fileName, String path, boolean isParentFolder) {
        this.fileName = fileName;
        this.path = path;
        this.isParentFolder = isParentFolder;
        this.isFolder = isParentFolder;
    }
}
