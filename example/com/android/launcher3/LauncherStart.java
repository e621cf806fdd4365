/*
 * Starts the launcher under Robolectric and prints what its home screen holds. start() first makes
 * the package manager resolve Launcher.LICENSE_ACTION to a service component and binds that intent
 * to a RefusingLicenseService instance. It then builds the activity, waits for the model's loader
 * and drains the main looper. printHomeScreen prints the page count, the current page and whether
 * the panel is open, then one line per page listing each item's title, or "widget", with its cell.
 */
package com.android.launcher3;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.android.license.service.RefusingLicenseService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the launcher under Robolectric, with the license service's stand-in, and prints its home screen. */
@RunWith(RobolectricTestRunner.class)
public class LauncherStart {
    /** Registers the stand-in for the license intent and builds the launcher through create, start and resume. */
    static ActivityController<Launcher> start() throws InterruptedException {
        ComponentName service = new ComponentName("com.android.license.service", "RefusingLicenseService");
        // Both package-manager calls are needed: the service must exist before an intent filter
        // can be attached to it, so that resolving the action finds this component.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForService(service, new IntentFilter(Launcher.LICENSE_ACTION));
        // Any bindService for this intent with this component gets the given
        // RefusingLicenseService object as its binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(Launcher.LICENSE_ACTION).setComponent(service), service, new RefusingLicenseService());
        // setup() drives the activity through create, start, post-create, resume and visible in
        // one call.
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        // Waits on the loader before idling, so that work the loader posts to the main looper is
        // already queued when idle() runs it.
        controller.get().app.model.loader.join();
        // Runs every task queued on the main looper, so the workspace holds its views before the
        // test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void printHomeScreen() throws InterruptedException {
        Launcher launcher = start().get();
        System.out.println("Home screen: " + launcher.workspace.pages.size() + " pages, showing page "
                + launcher.workspace.currentPage + "; panel open: " + launcher.panelOpen);
        for (CellLayout page : launcher.workspace.pages) {
            StringBuilder items = new StringBuilder();
            for (int i = 0; i < page.container.getChildCount(); i++) {
                // Each child's tag is its CellItem, which CellLayout.addItem sets; tags that are
                // not ItemInfo are printed as "widget".
                CellItem item = (CellItem) page.container.getChildAt(i).getTag();
                items.append(' ').append(item instanceof ItemInfo ? ((ItemInfo) item).title : "widget")
                        .append(" at ").append(item.cellX).append(',').append(item.cellY);
            }
            // A page with no children prints " empty" instead of an item list.
            System.out.println("  page " + page.screenId + ":" + (items.length() == 0 ? " empty" : items));
        }
    }
}
