/*
 * Records a favorite on the launcher when run. It builds the key from slot and name and adds that
 * key to launcher.favoriteKeys only if it is absent, so the list gets no duplicates. It then saves
 * a Favorite carrying value and checked and refreshes the workspace.
 */
package com.android.launcher3;

final class AddItemRunnable implements Runnable {
    final Launcher launcher;
    private final int slot;
    private final String name;
    private final int value;
    private final boolean checked;

    AddItemRunnable(Launcher launcher, int slot, String name, int value, boolean checked) {
        this.launcher = launcher;
        this.slot = slot;
        this.name = name;
        this.value = value;
        this.checked = checked;
    }

    public final void run() {
        String key = Launcher.buildKey(launcher, slot, name);
        if (!launcher.favoriteKeys.contains(key)) {
            launcher.favoriteKeys.add(key);
        }
        Favorite fav = new Favorite(launcher, (byte) 0);
        fav.key = key;
        fav.value = value;
        fav.checked = checked;
        Launcher.saveFavorite(launcher, fav);
        launcher.refreshWorkspace();
    }
}
