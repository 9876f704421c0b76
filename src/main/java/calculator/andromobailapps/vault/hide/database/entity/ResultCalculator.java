/*
 * Holds a single calculator result string in a table whose key defaults to ID_FINAL (1), the only
 * key DataSourceImp reads back.
 */
package calculator.andromobailapps.vault.hide.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class ResultCalculator implements Serializable {
    public static final int ID_FINAL = 1;
    @PrimaryKey
    public int id = ID_FINAL;

    public String result;

    public ResultCalculator(String result) {
        this.result = result;
    }
}
