package calculator.andromobailapps.vault.hide.utils;

import calculator.andromobailapps.vault.hide.model.FileVault;

import java.util.Comparator;

public final class SortUtil2 implements Comparator {

    public static final SortUtil2 INSTANCE = new SortUtil2();

    private SortUtil2() { }

    @Override
    public final int compare(Object left, Object right) {
        // Raw FileVault comparator by file name. Case-sensitive String order, for example "Z"
        // before "a".
        return ((FileVault) left).getFileName().compareTo(((FileVault) right).getFileName());
    }
}
