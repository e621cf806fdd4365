/*
 * Renames the item the application currently holds as editingItem. The text field starts with the
 * item's current title. Save passes the typed text to the launcher's renameItem and closes the
 * screen.
 */
package com.epic.launcher.tw;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.launcher3.ItemInfo;
import com.android.launcher3.LauncherApplication;

/** Renames the item being edited; saves and returns. */
public class ItemSettingsActivity extends Activity {
    public EditText title;
    public Button save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LauncherApplication app = LauncherApplication.getInstance();
        // The item is cast to ItemInfo because only that type carries the title shown and renamed
        // here.
        final ItemInfo item = (ItemInfo) app.editingItem;
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        title = new EditText(this);
        title.setHint(R.string.title);
        title.setText(item.title);
        layout.addView(title);
        save = new Button(this);
        save.setText(R.string.save);
        save.setOnClickListener(v -> {
            // The text is passed exactly as typed, including an empty string.
            app.launcher.renameItem(item, title.getText().toString());
            finish();
        });
        layout.addView(save);
        setContentView(layout);
    }
}
