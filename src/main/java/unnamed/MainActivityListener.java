/*
 * Handles three MainActivity callbacks: the automate dialog's click, the what's-new dialog's click
 * and an export request. The automate path forwards the activity's launching intent to
 * ImportActivity with the project id added, and starts it for a result under request code 2. The
 * what's-new path only dismisses the dialog. The export path increments a persisted counter and
 * then opens the client home.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.analytics.ExportsTracker;
import com.dravelin.pixaloop.export.ExportFragment;
import com.dravelin.pixaloop.imports.ImportActivity;
import com.dravelin.pixaloop.mainActivity.MainActivity;
import com.dravelin.pixaloop.projects.view.AutomateDialog;
import com.dravelin.pixaloop.whatsNew.WhatsNewDialog;

import java.util.Objects;

public final class MainActivityListener implements ExportFragment.ExportListener, WhatsNewDialog.OnClickListener,
        AutomateDialog.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(AutomateDialog automateDialog) {
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        // The project id is read before the dialog is dismissed.
        String projectId = automateDialog.uiModel.getProjectId();
        automateDialog.dismiss();
        Intent intent = new Intent(mainActivity, ImportActivity.class);
        Intent intent2 = mainActivity.getIntent();
        // Copies the action, data, type and extras of the launching intent. The flag
        // passes read access to the data URI on.
        intent.setAction(intent2.getAction()).setDataAndType(intent2.getData(), intent2.getType()).putExtras(intent2).setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // This comes after putExtras, so it replaces any automate_project_id extra copied from the
        // launching intent.
        intent.putExtra("automate_project_id", projectId);
        // Request code 2 comes back with the result, so the activity's result handling must match
        // this value.
        mainActivity.startActivityForResult(intent, 2);
        mainActivity.overridePendingTransition(R.anim.show_bottom_to_top, R.anim.static_200);
    }

    @Override
    public final void onClick(WhatsNewDialog whatsNewDialog) {
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        // The activity is null-checked here but not otherwise used; only the dialog is acted on.
        whatsNewDialog.dismissDialog();
    }

    @Override
    public final void onExportRequested() {
        MainActivity mainActivity = this.activity;
        ExportsTracker exportsTracker = mainActivity.exportsTracker;
        // Locking on the tracker makes the read and the increment one step for any code that
        // synchronizes on the same tracker. Without the lock, two concurrent calls could both read
        // 3 and both write 4.
        synchronized (exportsTracker) {
            SharedPreferences sharedPreferences = exportsTracker.context.getSharedPreferences("exports_counter", Context.MODE_PRIVATE);
            // A missing key reads as 0, so the first request stores 1.
            int failedExports = sharedPreferences.getInt("failed_exports_count", 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("failed_exports_count", failedExports + 1);
            // apply writes to disk in the background but updates the in-memory preferences at
            // once, so the next read already sees the new count.
            editor.apply();
        }
        mainActivity.openClientHome();
    }

    public MainActivityListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
