// Stand-in for RxPermissions (RxJava 1): asks the system for permissions and emits one Permission per name.
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;

public class RxPermissions {

    private static final AtomicInteger REQUESTS = new AtomicInteger();
    private final Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    /** context should be the requesting activity (a ComponentActivity); otherwise missing permissions are reported denied. */
    public static RxPermissions getInstance(Context context) {
        // This returns a new object on each call, where the library returns one shared instance.
        return new RxPermissions(context);
    }

    /**
     * Granted permissions are emitted at once; the others are asked for in one system request and
     * emitted with its answer, then the stream completes.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(subscriber -> {
            List<String> missing = new ArrayList<>();
            for (String name : permissions) {
                if (ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED) {
                    subscriber.onNext(new Permission(name, true));
                } else {
                    missing.add(name);
                }
            }
            if (missing.isEmpty()) {
                subscriber.onCompleted();
                return;
            }
            // Unlike the library, which asks from any context, any other context gets each missing
            // permission reported as denied without being asked.
            if (!(context instanceof ComponentActivity)) {
                for (String name : missing) {
                    subscriber.onNext(new Permission(name, false));
                }
                subscriber.onCompleted();
                return;
            }
            final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
            ActivityResultLauncher<String[]> request = ((ComponentActivity) context).getActivityResultRegistry()
                    .register("rxpermissions#" + REQUESTS.incrementAndGet(),
                            new ActivityResultContracts.RequestMultiplePermissions(),
                            (Map<String, Boolean> result) -> {
                                launcher[0].unregister();
                                for (String name : missing) {
                                    subscriber.onNext(new Permission(name, Boolean.TRUE.equals(result.get(name))));
                                }
                                subscriber.onCompleted();
                            });
            launcher[0] = request;
            request.launch(missing.toArray(new String[0]));
        });
    }
}
