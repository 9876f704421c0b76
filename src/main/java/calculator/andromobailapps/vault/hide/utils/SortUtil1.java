package calculator.andromobailapps.vault.hide.utils;

import calculator.andromobailapps.vault.hide.model.FileVault;

import java.util.Comparator;

/**
 * Raw comparator of FileVault by last-modified time. Elements of any other type throw
 * ClassCastException.
 */
public final class SortUtil1 implements Comparator {

    public static final SortUtil1 INSTANCE = new SortUtil1();

    private SortUtil1() { }

    @Override
    public final int compare(Object left, Object right) {
        return Long.compare(((FileVault) left).getLastModified(), ((FileVault) right).getLastModified());
    }
}
