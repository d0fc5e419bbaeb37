// Stand-in for Firebase instance id (push token, needs Play services and the network): the id
// request always succeeds with the fixed token "test-fcm-token".
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseInstanceId {
    private static final String TOKEN = "test-fcm-token";
    private static FirebaseInstanceId sInstance;

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseInstanceId();
        }
        return sInstance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        InstanceIdResult result = () -> TOKEN;
        return Tasks.forResult(result);
    }
}
