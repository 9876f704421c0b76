package calculator.andromobailapps.vault.hide.utils;

import calculator.andromobailapps.vault.hide.model.FileVault;

import java.util.Comparator;

public final class SortUtil4 implements Comparator {

    public static final SortUtil4 INSTANCE = new SortUtil4();

    private SortUtil4() { }

    @Override
    public final int compare(Object left, Object right) {
        // Raw FileVault comparator by MIME type string. Non-FileVault arguments throw
        // ClassCastException.
        return ((FileVault) left).getMimeType().compareTo(((FileVault) right).getMimeType());
    }
}
