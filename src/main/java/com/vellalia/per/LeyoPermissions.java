/*
 * Checks each requested permission with checkPermission for this process and, where all are held,
 * reports them granted at once; otherwise it adds a RequestFragment that asks the system for the
 * whole array and turns the answer into OnPermission calls. permission(...) must be called before
 * request(...), because request walks mPermissions. The fragment removes itself once the answer
 * has arrived.
 */
package com.vellalia.per;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permission requests: LeyoPermissions.with(activity).permission(...).request(callback).
 * The system's answer reaches a headless fragment, so the activity forwards nothing. Below API 23
 * the permissions are granted at install, and the check passes before any request.
 */
public class LeyoPermissions {

    private final Activity mActivity;
    private String[] mPermissions;

    private LeyoPermissions(Activity activity) {
        mActivity = activity;
    }

    public static LeyoPermissions with(Activity activity) {
        return new LeyoPermissions(activity);
    }

    public LeyoPermissions permission(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    public void request(OnPermission callback) {
        // An empty array skips the loop, so the callback gets an empty list with all true.
        for (String permission : mPermissions) {
            if (mActivity.checkPermission(permission, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                // One missing permission is enough to ask for the whole array, including those
                // already held.
                RequestFragment fragment = new RequestFragment();
                fragment.mPermissions = mPermissions;
                fragment.mCallback = callback;
                // commitAllowingStateLoss lets the add go through even after the activity has
                // saved its state; the request starts in the fragment's onCreate once the
                // transaction runs.
                mActivity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
                return;
            }
        }
        callback.hasPermission(Arrays.asList(mPermissions), true);
    }

    public static class RequestFragment extends Fragment {
        String[] mPermissions;
        OnPermission mCallback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Request code 1 is not checked when the result comes back.
            requestPermissions(mPermissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i]);
                } else {
                    denied.add(permissions[i]);
                    // never turns true when any denied permission has no rationale left to show.
                    never |= !shouldShowRequestPermissionRationale(permissions[i]);
                }
            }
            // The fragment is removed before the callbacks run.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // A partial grant fires both callbacks, hasPermission first: granted [A] with [B]
            // denied gives hasPermission([A], false), then noPermission([B], never). If the result
            // arrays are empty, neither callback fires.
            if (!granted.isEmpty()) {
                mCallback.hasPermission(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                mCallback.noPermission(denied, never);
            }
        }
    }
}
