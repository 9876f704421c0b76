package calculator.andromobailapps.vault.hide.ui.vault.viewmodel;

import calculator.andromobailapps.vault.hide.model.FileModel;

import java.util.Comparator;

/**
 * Orders FileModel items by fileName, case-sensitive, so uppercase names sort before lowercase
 * ones.
 */
public final class FileNameComparator implements Comparator<Object> {
    public static final FileNameComparator INSTANCE = new FileNameComparator();

    private FileNameComparator() {
    }

    @Override
    public final int compare(Object name1, Object name2) {
        // Any non-FileModel argument throws ClassCastException; a null fileName throws
        // NullPointerException.
        return ((FileModel) name1).fileName.compareTo(((FileModel) name2).fileName);
    }
}
