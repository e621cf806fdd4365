/*
 * Robolectric tests of the long-press popup on a desktop shortcut. startWithShortcut saves a
 * "mail" shortcut before start() so that the launcher loads it, then keeps its view. choose
 * long-presses that view, clicks the popup button with the given string id and requires the popup
 * to be gone. Each test then checks the action's effect on the view, the database (through rows),
 * the stored item times or the started intent. Options and settings show a premium prompt unless
 * app.isPremium is true, and in that case they open their own activities.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.epic.launcher.tw.AppOptionsActivity;
import com.epic.launcher.tw.ItemSettingsActivity;
import com.epic.launcher.tw.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class PopupTest extends LauncherTest {
    private LauncherItemView mail;

    /**
     * The three numbers given to saveShortcut after the container are the same ones viewAt uses to
     * find the view.
     */
    private void startWithShortcut() throws Exception {
        saveShortcut("mail", CellItem.DESKTOP, 0, 1, 1);
        start();
        mail = (LauncherItemView) viewAt(0, 1, 1);
    }

    /**
     * The popupWindow null check makes every action close the popup as well as doing its work.
     */
    private void choose(int action) {
        longPress(mail);
        popupButton(action).performClick();
        assertNull(launcher.popupWindow);
    }

    @Test
    public void removeTakesItemOffWorkspaceAndModel() throws Exception {
        startWithShortcut();
        choose(R.string.remove);
        assertNull(viewAt(0, 1, 1));
        // rows(null) counts every row, so 0 means the item left the database as well as the
        // workspace.
        assertEquals(0, rows(null));
    }

    @Test
    public void appInfoStartsDetailsOfItsPackage() throws Exception {
        startWithShortcut();
        choose(R.string.app_info);
        Intent details = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The data is "package:" followed by the shortcut's package, pkg.mail.
        assertEquals("package:pkg.mail", details.getDataString());
    }

    @Test
    public void stampAndClearStampAreKeptAndShown() throws Exception {
        startWithShortcut();
        choose(R.string.stamp);
        // Stamping stores a positive time under the item id and adds a line after the label;
        // clearing leaves a negative time and the bare label.
        assertTrue(launcher.app.itemTimes.getTime(mail.item.id) > 0);
        assertTrue(mail.getText().toString().startsWith("mail\n"));
        choose(R.string.clear_stamp);
        assertTrue(launcher.app.itemTimes.getTime(mail.item.id) < 0);
        assertEquals("mail", mail.getText().toString());
    }

    @Test
    public void notPremiumGetsPromptThatClosesOnTapOrLongPress() throws Exception {
        startWithShortcut();
        // Options and settings must each show the same prompt, the first child of the dialog's
        // custom frame. The options prompt closes on a tap, which needs idle(), and the settings
        // prompt closes on a long press, which also sets the settings' longPressed flag. Neither
        // prompt may start an activity.
        for (int action : new int[] {R.string.options, R.string.settings}) {
            choose(action);
            Dialog prompt = ShadowDialog.getLatestDialog();
            TextView message = (TextView) ((FrameLayout) prompt.findViewById(android.R.id.custom)).getChildAt(0);
            assertEquals(launcher.getString(R.string.premium_needed), message.getText().toString());
            if (action == R.string.options) {
                message.performClick();
                idle();
            } else {
                message.performLongClick();
                assertTrue(launcher.app.getSettings().longPressed);
            }
            assertFalse(prompt.isShowing());
        }
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void premiumOptionsAndSettingsSaveAndShow() throws Exception {
        startWithShortcut();
        // Setting isPremium directly skips the license check and sends both actions to their
        // activities.
        launcher.app.isPremium = true;
        choose(R.string.options);
        assertEquals(AppOptionsActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        // Robolectric does not launch the started intent, so the activity is built here. Saving it
        // changes the mail view: with the label hidden the text is empty, and size "50" makes the
        // top drawable half of iconSizePx wide.
        AppOptionsActivity options = Robolectric.buildActivity(AppOptionsActivity.class).setup().get();
        options.hideLabel.setChecked(true);
        options.iconSize.setText("50");
        options.save.performClick();
        idle();
        assertEquals("", mail.getText().toString());
        assertEquals(launcher.app.getProfiles().iconSizePx / 2, mail.getCompoundDrawables()[1].getBounds().width());

        choose(R.string.settings);
        ItemSettingsActivity settings = Robolectric.buildActivity(ItemSettingsActivity.class).setup().get();
        settings.title.setText("post");
        settings.save.performClick();
        // Saving finishes the settings activity, renames the item in memory and updates exactly
        // one database row.
        assertTrue(settings.isFinishing());
        assertEquals("post", String.valueOf(mail.item.title));
        assertEquals(1, rows("title='post'"));
    }
}
