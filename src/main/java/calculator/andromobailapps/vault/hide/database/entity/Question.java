package calculator.andromobailapps.vault.hide.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The recovery question and its answer; like ResultCalculator it has one fixed row.
 */
@Entity
public class Question {
    @PrimaryKey
    public int id = ResultCalculator.ID_FINAL;

    public String question;

    public String answer;

    public Question(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }
}
