package callback;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import java.util.Map;

import dialog.DenyPermissionDialog;
import permissions.DenyPermissionAction;

/** Permission answers, told apart by tag; 3 is the edge page's phone permissions. */
public final class ResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final Fragment target;
    public final int tag;

    public ResultCallback(Fragment target, int tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> granted) {
        switch (tag) {
            case 3:
                // A refusal shows the deny dialog, whose OK leads to the app's settings.
                if (granted.containsValue(false)) {
                    new DenyPermissionDialog(target.requireActivity(),
                            new DenyPermissionAction(target.requireActivity())).show();
                }
                break;
        }
    }
}
