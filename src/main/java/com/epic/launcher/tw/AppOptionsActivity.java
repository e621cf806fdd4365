/*
 * Edits two display options of the item the application currently holds as editingItem: whether
 * its label is hidden and its icon size in percent. The form is filled from the launcher's current
 * values for that item. Save passes both values to the launcher's saveOptions and closes the
 * screen. editingItem must be set before this activity starts, since the form reads from it at
 * once.
 */
package com.epic.launcher.tw;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.android.launcher3.CellItem;
import com.android.launcher3.LauncherApplication;

/** Sets the options of the item being edited: its label hidden, its icon size in percent. */
public class AppOptionsActivity extends Activity {
    public Switch hideLabel;
    public EditText iconSize;
    public Button save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LauncherApplication app = LauncherApplication.getInstance();
        // Captured once at creation, so the save handler writes to this same item even if
        // editingItem changes while the screen is open.
        final CellItem item = app.editingItem;
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        hideLabel = new Switch(this);
        hideLabel.setText(R.string.hide_label);
        hideLabel.setChecked(app.launcher.isLabelHidden(item));
        layout.addView(hideLabel);
        iconSize = new EditText(this);
        iconSize.setHint(R.string.icon_size);
        // The number input type keeps the keyboard to digits.
        iconSize.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Pre-filled with the current size, so saving without edits writes the same size back.
        iconSize.setText(String.valueOf(app.launcher.getIconSize(item)));
        layout.addView(iconSize);
        save = new Button(this);
        save.setText(R.string.save);
        save.setOnClickListener(v -> {
            String size = iconSize.getText().toString();
            // An empty field saves 100; otherwise the typed digits are parsed, so "80" saves 80.
            app.launcher.saveOptions(item, size.isEmpty() ? 100 : Integer.parseInt(size), hideLabel.isChecked());
            finish();
        });
        layout.addView(save);
        setContentView(layout);
    }
}
