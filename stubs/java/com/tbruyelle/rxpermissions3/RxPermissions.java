// Stand-in for the RxPermissions library (not served here): runtime permissions as RxJava 3 Observables.
package com.tbruyelle.rxpermissions3;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Checks and requests runtime permissions for one activity. Requests go through a headless
 * fragment added to the activity.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Emits true when every permission is granted; asks Android for them if some are not.
     */
    public Observable<Boolean> request(String... permissions) {
        boolean allGranted = true;
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                allGranted = false;
            }
        }
        if (allGranted) {
            return Observable.just(true);
        }
        // This stub asks for the permissions as soon as request is called, not when the result is
        // subscribed to as in the library. A PublishSubject drops an answer that arrives before
        // anyone subscribes.
        return getFragment().request(permissions);
    }

    /**
     * Emits true if Android would show a rationale for any of the permissions.
     */
    public Observable<Boolean> shouldShowRequestPermissionRationale(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return Observable.just(true);
            }
        }
        return Observable.just(false);
    }

    private RxPermissionsFragment getFragment() {
        FragmentManager fm = mActivity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /**
     * Headless fragment that asks for the permissions and reports the answer.
     */
    public static class RxPermissionsFragment extends Fragment {

        private static final int REQUEST_CODE = 42;

        private PublishSubject<Boolean> mSubject;

        Observable<Boolean> request(String[] permissions) {
            // In this stub, a second request made before the first answer replaces the subject, so
            // the first caller never hears back; the library keeps one subject per permission
            // instead.
            mSubject = PublishSubject.create();
            requestPermissions(permissions, REQUEST_CODE);
            return mSubject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || mSubject == null) {
                return;
            }
            // An interrupted request comes back with no results and counts as refused.
            boolean allGranted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            PublishSubject<Boolean> subject = mSubject;
            mSubject = null;
            subject.onNext(allGranted);
            subject.onComplete();
        }
    }
}
