/*
 * Drives the started app through its store. It credits 5000 tokens, opens the store panel, checks
 * the material grid's entries and labels, then taps the second material and follows the stored
 * choice into the game, where the ball's colour map must be that material's image. Each panel
 * change is awaited through AppDriver.waitUntil before its views are read.
 */
package com.evdarex.crazyball.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.evdarex.crazyball.Game_app;
import com.evdarex.crazyball.R;
import com.evdarex.crazyball.ui.Lib.SQL.Variables.Variable;
import com.evdarex.crazyball.ui.Lib.Ui.TokensView;
import com.jme3.texture.Texture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The store lists what the tokens afford and the next; a choice is stored and textures the ball. */
@RunWith(RobolectricTestRunner.class)
public class StorePanelTest {

    @Test
    public void choosingAMaterialTexturesTheBall() {
        MainActivity activity = AppDriver.started();
        TokensView.tokens_val.translate(5000);
        // The store panel is read only after the wait below confirms it has become the current
        // panel.
        activity.findViewById(R.id.store_but).performClick();
        AppDriver.waitUntil("the store", () -> activity.current_panel == activity.store);

        GridView grid = activity.store.panel.findViewById(R.id.list);
        ListAdapter materials = grid.getAdapter();
        assertEquals(3, materials.getCount());
        // Index 2 keeps its visible price label with the credited 5000 tokens, while index 1 hides
        // its whole price row, as checked next.
        assertEquals("required 8000", ((TextView) materials.getView(2, null, grid).findViewById(R.id.price)).getText().toString());
        View moon = materials.getView(1, null, grid);
        assertEquals("The Moon", ((TextView) moon.findViewById(R.id.name)).getText().toString());
        assertEquals(View.GONE, moon.findViewById(R.id.price_content).getVisibility());

        moon.performClick();
        // A fresh Variable with default "0" reads back the stored selectedMaterial, which must now
        // be 1, the Moon's grid index.
        assertEquals(1, new Variable("selectedMaterial", "0").getIntValue());
        AppDriver.waitUntil("the game", () -> activity.current_panel == activity.game && Game_app.game.isInLevel());
        Texture texture = Game_app.game.materials.ball_mat.getTextureParam("ColorMap").getTextureValue();
        assertEquals("assets/Ball/moon.png", texture.getKey().getName());
        // The first byte of the decoded image data pins the pixels actually loaded, not just the
        // asset path.
        assertEquals((byte) 0xBD, texture.getImage().getData(0).get(0));
    }
}
