// Stand-in for the Firebase instance id result (push token).
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
