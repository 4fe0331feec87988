// Stand-in for pickmedialib's PermissionUtils: calls onGranted() at once when every permission is
// granted; else shows the message and requests them through a fragment added to the given
// FragmentManager, calling onGranted() when the answer grants them all.
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Map;

public final class PermissionUtils {
    public interface OnGrantedListener {
        void onGranted();
    }

    public static void requestPermissions(FragmentManager manager, Activity activity, String message,
                                          OnGrantedListener listener, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.onGranted();
            return;
        }
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        RequestFragment fragment = new RequestFragment();
        fragment.listener = listener;
        fragment.permissions = permissions;
        manager.beginTransaction().add(fragment, "permission_request").commit();
    }

    public static class RequestFragment extends Fragment {
        OnGrantedListener listener;
        String[] permissions;
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            launcher.launch(permissions);
        }

        private void onResult(Map<String, Boolean> result) {
            getParentFragmentManager().beginTransaction().remove(this).commit();
            if (listener != null && !result.isEmpty() && !result.containsValue(false)) {
                listener.onGranted();
            }
        }
    }
}
