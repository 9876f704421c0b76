package calculator.andromobailapps.vault.hide.utils;

import calculator.andromobailapps.vault.hide.model.FileVault;

import java.util.Comparator;

public final class SortUtil3 implements Comparator {

    public static final SortUtil3 INSTANCE = new SortUtil3();

    private SortUtil3() { }

    @Override
    public final int compare(Object left, Object right) {
        // Raw FileVault comparator by size, ascending. Non-FileVault arguments throw
        // ClassCastException.
        return Long.compare(((FileVault) left).getSize(), ((FileVault) right).getSize());
    }
}
