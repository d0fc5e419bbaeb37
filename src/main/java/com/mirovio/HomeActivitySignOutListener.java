/*
 * Finishes sign-out once a task completes; onComplete fires whether the task succeeded or failed.
 * It resets and clears the app preferences, signs out of Firebase, refreshes the toolbar amount on
 * the home screen, restarts the app's launch activity and closes HomeActivity.
 */
package com.mirovio;

import android.content.Intent;
import android.widget.Toast;

import com.mirovio.util.AstroKafePreference;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

class HomeActivitySignOutListener implements OnCompleteListener<Void> {
    final HomeActivity homeActivity;

    HomeActivitySignOutListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // The login flag is set to 0 before the whole store is cleared.
        AstroKafePreference.getInstance(homeActivity).saveDataInt("Session_login", 0);
        AstroKafePreference.getInstance(homeActivity).clear();
        FirebaseAuth.getInstance().signOut();
        this.homeActivity.ToolbarAmount();
        Intent launchIntent = this.homeActivity.getBaseContext().getPackageManager().getLaunchIntentForPackage(this.homeActivity.getBaseContext().getPackageName());
        // CLEAR_TOP together with NEW_TASK starts the launcher activity with the activities above
        // it removed, so the back stack no longer leads to signed-in screens.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.homeActivity.startActivity(launchIntent);
        this.homeActivity.finish();
        Toast.makeText(homeActivity, "Sign Out successfully", Toast.LENGTH_SHORT).show();
    }
}
