/*
 * Room database over four entity tables: notes, bookmarks, the stored PIN row and the recovery
 * question.
 */
package calculator.andromobailapps.vault.hide.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import calculator.andromobailapps.vault.hide.database.dao.DaoInterface;
import calculator.andromobailapps.vault.hide.database.entity.BrowserModel;
import calculator.andromobailapps.vault.hide.database.entity.Note;
import calculator.andromobailapps.vault.hide.database.entity.Question;
import calculator.andromobailapps.vault.hide.database.entity.ResultCalculator;

/**
 * There is no exported schema, and the builder in Injection adds no migrations, so changing an
 * entity also needs a version change and its migration.
 */
@Database(entities = {Note.class, BrowserModel.class, ResultCalculator.class, Question.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract DaoInterface daoInterface();
}
