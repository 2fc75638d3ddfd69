/*
 * Requests Android runtime permissions for a FragmentActivity. Permissions that are already
 * granted are dropped, and if none remain, onGranted runs at once. Otherwise a headless
 * PermissionFragment is added with the listener and the remaining permissions. Its onCreate makes
 * the request. Its result callback sorts the refusals, removes the fragment and calls exactly one
 * of onShouldShowRationale, onDenied or onGranted.
 */
package com.talrolin.fpy.utils.Permission;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 动态权限申请。已全部授权直接回调 onGranted；否则申请，结果中被拒且不再询问的走
 * onShouldShowRationale（引导去设置），其余被拒的走 onDenied
 */
public class PermissionUtil {

    private static final String TAG = "PermissionUtil";
    private FragmentActivity activity;

    public PermissionUtil(FragmentActivity activity) {
        this.activity = activity;
    }

    public void requestPermissions(String[] permissions, PermissionListener listener) {
        List<String> need = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                need.add(permission);
            }
        }
        if (need.isEmpty()) {
            listener.onGranted();
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.listener = listener;
        fragment.permissions = need.toArray(new String[0]);
        // commitNow runs the add synchronously, so the fragment is attached to the activity before
        // this method returns.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
    }

    /**
     * 无界面的 Fragment，代为申请并接收结果
     */
    public static class PermissionFragment extends Fragment {
        PermissionListener listener;
        String[] permissions;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The fields are set directly rather than through arguments, so a fragment the system
            // recreates has null permissions and makes no request.
            if (permissions != null) {
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            List<String> denied = new ArrayList<>();
            List<String> neverAsk = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // After a refusal, a false rationale flag usually means the user chose not to
                    // be asked again, so those permissions go to neverAsk.
                    if (shouldShowRequestPermissionRationale(permissions[i])) {
                        denied.add(permissions[i]);
                    } else {
                        neverAsk.add(permissions[i]);
                    }
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // The platform reports an interrupted request with empty arrays; in that case no
            // listener method runs.
            if (listener == null || permissions.length == 0) {
                return;
            }
            // neverAsk takes priority: if any permission was refused with no further prompting,
            // only that list is reported, even when others were just denied.
            if (!neverAsk.isEmpty()) {
                listener.onShouldShowRationale(neverAsk);
            } else if (!denied.isEmpty()) {
                listener.onDenied(denied);
            } else {
                listener.onGranted();
            }
        }
    }
}
