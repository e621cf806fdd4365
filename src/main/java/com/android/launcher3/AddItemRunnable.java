package com.android.launcher3;

final class AddItemRunnable implements Runnable {
    final Launcher launcher;
    private final int slot;
    private final String name;
    private final int value;
    private final boolean checked;

    AddItemRunnable(Launcher launcher, int i, String s1, int j, boolean flag) {
        this.launcher = launcher;
        slot = i;
        name = s1;
        value = j;
        checked = flag;
    }

    /**
     * The key is added once, so a repeated slot and name reuse it. The favorite is still saved
     * again and the workspace refreshed.
     */
    public final void run() {
        String s1 = Launcher.buildKey(launcher, slot, name);
        if (!launcher.favoriteKeys.contains(s1)) {
            launcher.favoriteKeys.add(s1);
        }
        Favorite fav = new Favorite(launcher, (byte) 0);
        fav.key = s1;
        fav.value = value;
        fav.checked = checked;
        Launcher.saveFavorite(launcher, fav);
        launcher.refreshWorkspace();
    }
}
