/*
 * Plays the first level through finishLevel with false and checks the result panel. It shows the
 * passed status and background, and after a one-second idle, three stars and "Earned 500". The 500
 * tokens reach the shared value and every tokens view, and the level's stars reach the level list.
 * Next then plays the level at index 1, titled "Level 2".
 */
package com.evdarex.crazyball.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evdarex.crazyball.Game_app;
import com.evdarex.crazyball.R;
import com.evdarex.crazyball.ui.Lib.SQL.DTables;
import com.evdarex.crazyball.ui.Lib.Ui.TokensView;
import com.evdarex.crazyball.ui.Panel.LevelsPanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first level played to its target: result panel, stars and tokens stored, then Next. */
@RunWith(RobolectricTestRunner.class)
public class LevelEndTest {

    @Test
    public void passedLevelShowsResultAndNextPlaysTheNextOne() {
        MainActivity activity = AppDriver.started();
        AppDriver.play(activity);
        AppDriver.finishLevel(activity, false);

        View result = activity.result.panel;
        assertEquals("Level 1 passed", ((TextView) result.findViewById(R.id.status)).getText().toString());
        assertEquals(R.drawable.level_result_passed_bg, shadowOf(result.findViewById(R.id.result_content).getBackground()).getCreatedFromResId());
        // The stars and the earned text are read only after this idle; before it only the status
        // and background are checked.
        AppDriver.idle(1000);
        assertEquals(3f, ((RatingBar) result.findViewById(R.id.ratingBar)).getRating(), 0f);
        assertEquals("Earned 500", ((TextView) result.findViewById(R.id.tokens)).getText().toString());
        // Tokens start at 0 in a fresh start, so the 500 earned gives exactly 500 in the shared
        // value and in each created view's second child.
        assertEquals(500, TokensView.tokens_val.getIntValue());
        for (TokensView view : activity.createdTOKENS_VIEWS) assertEquals("500", ((TextView) view.getChildAt(1)).getText().toString());
        // updateAllData is expected to return 0 once the result is stored, and the first entry of
        // the level list then holds the 3 stars.
        assertEquals(0, DTables.LEVELS.updateAllData());
        assertEquals(3, LevelsPanel.missions.levelsArrgs[0].stars);
        // The value 1 is the zero-based index of the next level, which matches current_level_index
        // 1 and the title "Level 2" after Next.
        assertEquals(1, LevelsPanel.lastSelected_level.getIntValue());

        result.findViewById(R.id.next).performClick();
        AppDriver.waitUntil("the next level", () -> "Level 2".contentEquals(activity.topBar.title.getText()) && Game_app.game.isInLevel());
        assertEquals(1, Game_app.game.controller.levelsCollection.current_level_index);
    }
}
