/*
 * A single shared comparator that orders FileModel entries by fileName with String.compareTo, so
 * case matters: "Zeta" sorts before "alpha".
 */
package calculator.andromobailapps.vault.hide.ui.vault.viewmodel;

import calculator.andromobailapps.vault.hide.model.FileModel;

import java.util.Comparator;

public final class FileNameComparator implements Comparator<FileModel> {
    public static final FileNameComparator INSTANCE = new FileNameComparator();

    private FileNameComparator() {
    }

    @Override
    public final int compare(FileModel file1, FileModel file2) {
        return file1.fileName.compareTo(file2.fileName);
    }
}
