/*
 * Wraps runtime permission requests in Observables. request checks every permission and answers at
 * once when all are granted; otherwise it returns a subject that queues itself in a static list
 * and starts the system dialog on subscription. onResult, called from the activity's
 * onRequestPermissionsResult, takes the oldest queued subject, emits whether every result was
 * granted, then completes it.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Runtime permissions as an Observable: request(...) answers true when every permission is
 * granted. Permissions already granted are answered at once; otherwise the system asks the user,
 * and the screen's onRequestPermissionsResult hands the answer to {@link #onResult}.
 */
public class PermissionRequester {

    public static final int REQUEST_CODE = 0x5e1;
    /**
     * Shared across all instances and activities. Answers are matched first in, first out, never
     * by permission names.
     */
    private static final List<PublishSubject<Boolean>> pending = new ArrayList<>();

    private final Activity activity;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            return Observable.just(true);
        }
        PublishSubject<Boolean> answer = PublishSubject.create();
        // The system dialog is requested only on subscribe, so an Observable nobody subscribes to
        // asks nothing, and every extra subscription queues and asks again.
        return answer.doOnSubscribe(d -> {
            pending.add(answer);
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
        });
    }

    /** The system's answer to the oldest open request. */
    public static void onResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pending.isEmpty()) {
            return;
        }
        // An empty result array, which the system gives when the request is interrupted, counts as
        // denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        // The subject is removed before it emits, so a subscriber that starts a new request from
        // onNext queues behind an already-trimmed list.
        PublishSubject<Boolean> answer = pending.remove(0);
        answer.onNext(granted);
        answer.onComplete();
    }
}
