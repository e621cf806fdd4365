package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void homeScreenShowsWorkspaceWithPage() throws Exception {
        Launcher launcher = LauncherStart.start();
        assertEquals(View.VISIBLE, launcher.workspace.getVisibility());
        assertTrue(launcher.workspace.pages.size() >= 1);
        assertTrue(launcher.workspace.getCurrentLayout().isShown());
        assertFalse(launcher.panelOpen);
    }
}
