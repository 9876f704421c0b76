/*
 * Lazily creates the "vault.db" Room database and wraps its DAO in DataSourceImp, caching the
 * result so every caller gets the same instance.
 */
package calculator.andromobailapps.vault.hide.database;

import androidx.room.Room;

import calculator.andromobailapps.vault.hide.App;
import calculator.andromobailapps.vault.hide.database.datasource.DataSource;
import calculator.andromobailapps.vault.hide.database.datasource.DataSourceImp;

/**
 * Hands out the one DataSource over the app's Room database.
 */
public class Injection {
    private static DataSource dataSource;

    /**
     * The method is synchronized so that two threads arriving first cannot build two databases;
     * App.getInstance() must already be set by App.onCreate.
     */
    public static synchronized DataSource providerNoteDataSource() {
        if (dataSource == null) {
            AppDatabase database = Room.databaseBuilder(App.getInstance(), AppDatabase.class, "vault.db").build();
            dataSource = new DataSourceImp(database.daoInterface());
        }
        return dataSource;
    }
}
