/*
 * Robolectric tests of two launcher view helpers. One test checks that an ImageStateLayout passes
 * its pressed state and the theme tint on to its StateImageView. The other checks that
 * CellOrderComparator orders cell items row by row.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.StateSet;

import com.epic.launcher.tw.R;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class ViewsTest extends LauncherTest {
    @Test
    public void imageTakesLayoutStateAndThemeTint() throws Exception {
        start();
        ImageStateLayout button = launcher.findViewById(R.id.widgets_button);
        StateImageView image = launcher.findViewById(R.id.widgets_image);
        Canvas canvas = new Canvas(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888));
        // tintEnabled must be set before refreshImage and draw so that drawing applies the color
        // filter that is asserted below.
        launcher.app.tintEnabled = true;
        button.refreshImage();
        button.draw(canvas);
        button.setPressed(true);
        assertTrue(StateSet.stateSetMatches(new int[] {android.R.attr.state_pressed}, image.getDrawable().getState()));
        assertNotNull(image.getColorFilter());
        // After the reset the next draw removes the filter. join then waits for the model's loader
        // thread, so the test does not return while that thread is running.
        launcher.resetLauncher();
        button.draw(canvas);
        assertNull(image.getColorFilter());
        launcher.app.model.loader.join();
    }

    private static CellItem cell(int x, int y) {
        CellItem item = new CellItem();
        item.cellX = x;
        item.cellY = y;
        return item;
    }

    @Test
    public void cellsSortRowByRow() {
        CellItem a = cell(3, 0);
        CellItem b = cell(0, 1);
        CellItem c = cell(1, 0);
        List<CellItem> items = Arrays.asList(a, b, c);
        // Going by rows first, c at (1,0) and a at (3,0), both on row 0, come before b at (0,1) on
        // row 1.
        items.sort(new CellOrderComparator(4));
        assertEquals(Arrays.asList(c, a, b), items);
    }
}
