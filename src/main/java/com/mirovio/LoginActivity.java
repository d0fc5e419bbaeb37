/*
 * Signs a user in by email and password or by a Google account, then records the session in
 * AstroKafePreference and SessionManager and closes the screen. onCreate first fetches the
 * Firebase instance-id token, and only after it arrives are the sign-in, sign-up, forgot-password
 * and Google handlers attached; the token then travels with each login request. If the server
 * reports the account's mobile number as unverified, a dialog collects the number and verifies it
 * in one of two ways, chosen by Constant.timeZone: Firebase phone auth, where StartFirebaseLogin
 * builds mCallback and verifyPhoneNumber uses it, or a server-issued OTP. The forgot-password flow
 * makes the same split and ends in forgetPasswordMethod's OTP and new-password dialogs.
 */
package com.mirovio;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.mirovio.api.APIService;
import com.mirovio.model.ChangePasswordModel;
import com.mirovio.model.CheckOtpModel;
import com.mirovio.model.ForgotPasswordModel;
import com.mirovio.model.GetOTP;
import com.mirovio.model.LoginModel;
import com.mirovio.model.RegisterModel;
import com.mirovio.model.SaveLanguageModel;
import com.mirovio.model.VerifyOTP;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.Constant;
import com.mirovio.util.SessionManager;
import com.mirovio.util.TypefaceGlobal;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.hbb20.CountryCodePicker;

import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Shared state is small. token is written by the instance-id callback, and auth, mCallback and
 * verificationCode are overwritten on each StartFirebase call and its onCodeSent. Each network
 * step builds its own APIService and answers through a Retrofit callback on the main thread, so
 * every follow-up dialog is created inside the success branch of the call before it.
 */
public class LoginActivity extends AppCompatActivity {
    /**
     * Verification ID from Firebase's onCodeSent. The OTP dialog in StartFirebaseLogin pairs it
     * with the typed code, so it must be set before that dialog's OK button is pressed.
     */
    String verificationCode;
    /**
     * Assigned from FirebaseAuth.getInstance() at the start of both StartFirebase methods and used
     * to sign in with the phone credential.
     */
    FirebaseAuth auth;
    /**
     * Rebuilt by each StartFirebase method. Callers pass this field straight to verifyPhoneNumber,
     * so the matching StartFirebase method must run first, or the previous flow's callback would
     * receive the result.
     */
    PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallback;


    /**
     * Instance-id token, or null if the fetch failed. initGoogleLogin reads this field, and the
     * email sign-in gets the same value as a parameter of initListner.
     */
    private String token;
    private String android_id;
    /**
     * Bound in init(), but it only gets a click listener once a non-null token has arrived.
     */
    CardView cardviewGoogleSignIn;
    /**
     * Request code for the Google sign-in intent. onActivityResult ignores results that carry any
     * other code.
     */
    private static final int RC_SIGN_IN = 1;
    /**
     * Rebuilt on each Google button press with options that request the account's email.
     */
    private GoogleSignInClient googleSignInClient;

    private TextView tvForgotPassword, tvSignup, tv_sign_in;
    private RelativeLayout relativeLayout, relative_layout_edit_password;
    /**
     * Takes the server-reported time zone on every successful sign-in path.
     */
    SessionManager sessionManager;
    /**
     * Read by the email sign-in handler, which checks for blanks before trimming and sending the
     * values.
     */
    EditText etEmail, etPassword;

    /**
     * Starts the token fetch, then binds views and the toolbar. Sign-in handlers come only from
     * the fetch callback, so the screen has no working actions until the token arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        sessionManager = new SessionManager(this);
        // Task listeners added without an executor run on the main thread. This callback therefore
        // runs after onCreate returns, when init() has already bound the views it uses.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        // A failed task leaves token null, which sends control to the timeout
                        // dialog below instead of enabling sign-in.
                        if (!task.isSuccessful()) {
                            token = null;
                        } else {
                            // A successful task is expected to carry a result. requireNonNull
                            // turns a missing result into an exception here instead of a null
                            // token later.
                            token = Objects.requireNonNull(task.getResult()).getToken();
                        }
                        // Only with a token are the Google button and initListner's handlers
                        // attached. Without one, none of the screen's buttons does anything.
                        if (token != null)
                        {
                            cardviewGoogleSignIn.setOnClickListener(v -> {
                                googleSignIn();
                            });
                            initListner(token);
                        }
                        else {
                            // Retry closes the activity rather than fetching the token again, so
                            // the user must reopen this screen to try once more.
                            new AlertDialog.Builder(LoginActivity.this)
                                    .setTitle("Session Timeout")
                                    .setMessage("Please try again")

                                    // Specifying a listener allows you to take an action before dismissing the dialog.
                                    // The dialog is automatically dismissed when a dialog button is clicked.
                                    .setPositiveButton("Retry", (dialog, which) -> {
                                        // finish() only schedules the activity to close, so the
                                        // dismiss on the next line still runs while the activity
                                        // is finishing.
                                        finish();
                                        dialog.dismiss();
                                    })
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .show();
                        }

                    }
                });

        // init() must bind every view before initDisplay and before the token callback attaches
        // listeners to those same fields.
        init();
        initDisplay();
    }

    /**
     * Prepares phone verification for forgot-password. It only builds mCallback, and the caller
     * must then pass that field to verifyPhoneNumber. When a code is sent, control moves to
     * forgetPasswordMethod, which runs the server's reset flow for the same number and country
     * code.
     */
    final void StartFirebaseLoginForgotPassword(String country_code,ProgressDialog dialogForSendOTP,Dialog dialog,String mobile_str) {

        auth = FirebaseAuth.getInstance();
        mCallback = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            @Override
            public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
                // Instant or automatic verification only dismisses the progress dialog. On this
                // path forgetPasswordMethod is reached only through onCodeSent.
                dialogForSendOTP.dismiss();
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                // The caller dismissed the mobile-number dialog before starting verification.
                // Showing it again lets the user correct the number and try again.
                dialog.show();
                dialogForSendOTP.dismiss();
                Log.i("ErrorIssue",""+e.getMessage());
                Toast.makeText(LoginActivity.this, "verification failed", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
                super.onCodeSent(s, forceResendingToken);
                // Kept in the shared field, as in StartFirebaseLogin, so the verification ID for
                // the most recent request is always the one stored.
                verificationCode = s;
                Toast.makeText(LoginActivity.this, "Code sent", Toast.LENGTH_SHORT).show();
                dialogForSendOTP.dismiss();
                // Passes the bare number and the "+code" prefix separately, matching the arguments
                // postForgetPassword expects.
                forgetPasswordMethod(mobile_str,dialog,country_code);
            }
        };

    }

    /**
     * Prepares Firebase phone verification for an account whose mobile number the server marks as
     * unverified. The email, gcm id, user id, mobile and name given here are written to
     * preferences once verification and both server calls succeed. The result arrives either
     * through onVerificationCompleted, when Firebase verifies the number itself, or through
     * onCodeSent, which opens a dialog for the user to type the code.
     */
    final void StartFirebaseLogin(String counrty_code,ProgressDialog dialogForSendOTP,Dialog dialog,String email_str,String gcmId_str
            , int id, String mobile_str, String name_str) {

        auth = FirebaseAuth.getInstance();
        mCallback = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            @Override
            public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
                    // Firebase has verified the number without user input, so the progress dialog
                    // closes before the credential sign-in starts.
                    dialogForSendOTP.dismiss();
                    // Signing in with the phone credential confirms the number with Firebase. Only
                    // after that succeeds does the server learn that the number is verified.
                    auth.signInWithCredential(phoneAuthCredential).addOnCompleteListener(task -> {
                        // On failure the mobile dialog comes back so the user can enter the number
                        // again.
                        if (!task.isSuccessful()) {
                            dialog.show();
                            Toast.makeText(LoginActivity.this, "verification failed", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        ProgressDialog progressDialog = new ProgressDialog(LoginActivity.this);
                        progressDialog.setMessage("Please wait...");
                        progressDialog.show();
                        // Scalars is registered before Gson. Retrofit uses the first factory that
                        // accepts a type, so plain strings and primitives go through scalars and
                        // model classes through Gson.
                        APIService apiService = new Retrofit.Builder()
                                .baseUrl("http://203.0.113.10:8082/mirovio/")
                                .addConverterFactory(ScalarsConverterFactory.create())
                                .addConverterFactory(GsonConverterFactory.create())
                                .build()
                                .create(APIService.class);
                        // On the Firebase paths the OTP argument is 0, while the server-OTP paths
                        // send the digits the user typed. The device's time zone ID, for example
                        // "Europe/Berlin", is sent along with the number.
                        apiService.postVerifyOtp(id, 0, TimeZone.getDefault().getID(), counrty_code, mobile_str).enqueue(new Callback<VerifyOTP>() {
                            @Override
                            public void onResponse(Call<VerifyOTP> call, Response<VerifyOTP> response) {
                                progressDialog.dismiss();
                                // A successful HTTP response is needed, and the status must equal
                                // "success" ignoring case, before the saved language is posted.
                                if (response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("success")) {
                                    // Language chosen elsewhere in the app and kept under
                                    // "SaveLanguage". It is sent to the server as part of the
                                    // login.
                                    String save_lan = AstroKafePreference.getInstance(LoginActivity.this).getDataString("SaveLanguage");
                                    apiService.postSaveLanguage(id, save_lan).enqueue(new Callback<SaveLanguageModel>() {
                                        @Override
                                        public void onResponse(Call<SaveLanguageModel> call, Response<SaveLanguageModel> response_save_language) {
                                            if (response_save_language.isSuccessful() && response_save_language.body().getStatus().equalsIgnoreCase("success")) {
                                                // The session is recorded only once the language
                                                // call also succeeds. A failure there leaves
                                                // Session_login untouched and the activity open.
                                                AstroKafePreference.getInstance(LoginActivity.this).saveDataInt("Session_login", 1);
                                                AstroKafePreference.getInstance(LoginActivity.this).saveDataInt("CheckOffer", 1);
                                                AstroKafePreference.getInstance(LoginActivity.this).saveDataInt("UserId", id);
                                                // The time zone comes from the VerifyOTP response
                                                // (the outer response), not from the language
                                                // response.
                                                sessionManager.setTimeZone(response.body().getData().getTimeZone());
                                                AstroKafePreference.getInstance(LoginActivity.this).saveDataString("UserName", name_str);
                                                AstroKafePreference.getInstance(LoginActivity.this).saveDataString("Email", email_str);
                                                AstroKafePreference.getInstance(LoginActivity.this).saveDataString("Mobile", mobile_str);
                                                // Stores the gcm id the server returned at login,
                                                // not the token fetched in onCreate.
                                                AstroKafePreference.getInstance(LoginActivity.this).saveDataString("Token", gcmId_str);
                                                Toast.makeText(getApplicationContext(), "Account successfully login!!", Toast.LENGTH_LONG).show();
                                                // Closing the activity returns the user to whatever
                                                // screen started the login.
                                                finish();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<SaveLanguageModel> call, Throwable t) {
                                            Log.i("TaskValue", "" + t.getMessage());
                                        }
                                    });
                                } else {
                                    // A refused verification brings back the mobile-number dialog
                                    // so the user can retry.
                                    dialog.show();
                                }
                            }

                            @Override
                            public void onFailure(Call<VerifyOTP> call, Throwable t) {
                                // Network failures also bring back the mobile dialog, after the
                                // progress indicator closes.
                                progressDialog.dismiss();
                                dialog.show();
                                Log.i("TaskValue", "" + t.getMessage());
                            }
                        });
                    });
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                // The mobile dialog was dismissed by the caller. Showing it again lets the user
                // fix a number Firebase rejected.
                dialog.show();

                dialogForSendOTP.dismiss();
                Log.i("ErrorIssue",""+e.getMessage());
                Toast.makeText(LoginActivity.this, "verification failed", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
                super.onCodeSent(s, forceResendingToken);

                // Needed later by getCredential in the OTP dialog's OK handler.
                verificationCode = s;
                Log.i("ErrorIssue",""+s);
                Toast.makeText(LoginActivity.this, "Code sent", Toast.LENGTH_SHORT).show();
                dialogForSendOTP.dismiss();

                // Not cancelable, so only the cross icon or a successful sign-in closes it.
                Dialog dialog1 = new Dialog(LoginActivity.this);
                dialog1.setCancelable(false);
                dialog1.setContentView(R.layout.custom_dialong_for_otp);

                // The dialog takes 90% of the screen width and 50% of its height. On a 1080×2340
                // display that is 972 by 1170 pixels, after the int cast drops any fraction.
                int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
                int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.50);
                dialog1.getWindow().setLayout(width, height);

                Button buttonOk = dialog1.findViewById(R.id.buttonOk);
                EditText et_otp = dialog1.findViewById(R.id.etOTP);
                ImageView imgCancel = dialog1.findViewById(R.id.imgCancel);
                et_otp.setTypeface(TypefaceGlobal.getInstance(LoginActivity.this).getTypeface());
                buttonOk.setTypeface(TypefaceGlobal.getInstance(LoginActivity.this).getTypeface());
                // Closing the OTP dialog abandons the flow. The mobile dialog stays dismissed.
                imgCancel.setOnClickListener(view -> dialog1.dismiss());

                buttonOk.setOnClickListener(view -> {
                    // Only empty input is rejected. Any other text, of any length, goes to
                    // Firebase, which decides whether it matches.
                    if (et_otp.getText().toString().trim().length() == 0) {
                        Toast.makeText(LoginActivity.this, "Enter OTP", Toast.LENGTH_SHORT).show();
                    } else {
                        // The typed code is used untrimmed, unlike the emptiness check above,
                        // which trims.
                        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationCode, et_otp.getText().toString());

                        auth.signInWithCredential(credential).addOnCompleteListener(task -> {
                            // The OTP dialog closes only on success. After a wrong code it stays
                            // open and shows "Incorrect OTP", so the user can type again.
                            if (task.isSuccessful()) {
                                dialog1.dismiss();
                                ProgressDialog progressDialog = new ProgressDialog(LoginActivity.this);
                                progressDialog.setMessage("Please wait...");
                                progressDialog.show();
                                APIService apiService = new Retrofit.Builder()
                                        .baseUrl("http://203.0.113.10:8082/mirovio/")
                                        .addConverterFactory(ScalarsConverterFactory.create())
                                        .addConverterFactory(GsonConverterFactory.create())
                                        .build()
                                        .create(APIService.class);
                                // The device's current zone ID is captured at this moment and sent
                                // with the verification.
                                String timeZone_str = TimeZone.getDefault().getID();
                                apiService.postVerifyOtp(id, 0, timeZone_str, counrty_code, mobile_str).enqueue(new Callback<VerifyOTP>() {
                                    @Override
                                    public void onResponse(Call<VerifyOTP> call, Response<VerifyOTP> response) {
                                        // Logs the final request URL, which includes any query
                                        // parameters Retrofit added.
                                        Log.i("TaskValue", "" + response.raw().request().url());
                                        progressDialog.dismiss();
                                        // A non-success status or HTTP error just leaves the
                                        // progress dialog closed, with nothing else shown.
                                        if (response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("success")) {

                                            // A second service instance is built for the language
                                            // call. It has the same base URL and converters as the
                                            // one above.
                                            APIService apiService1 = new Retrofit.Builder()
                                                    .baseUrl("http://203.0.113.10:8082/mirovio/")
                                                    .addConverterFactory(ScalarsConverterFactory.create())
                                                    .addConverterFactory(GsonConverterFactory.create())
                                                    .build()
                                                    .create(APIService.class);
                                            String save_lan = AstroKafePreference.getInstance(LoginActivity.this).getDataString("SaveLanguage");
                                            apiService1.postSaveLanguage(id, save_lan).enqueue(new Callback<SaveLanguageModel>() {
                                                @Override
                                                public void onResponse(Call<SaveLanguageModel> call, Response<SaveLanguageModel> response_save_language) {
                                                    // An HTTP error is logged with its message. A body
                                                    // whose status is not "success" is ignored silently.
                                                    if (response_save_language.isSuccessful()){
                                                        if (response_save_language.body().getStatus().equalsIgnoreCase("success")){
                                                            AstroKafePreference.getInstance(LoginActivity.this).saveDataInt("Session_login", 1);
                                                            AstroKafePreference.getInstance(LoginActivity.this).saveDataInt("CheckOffer", 1);
                                                            //Setting UserId
                                                            AstroKafePreference.getInstance(LoginActivity.this).saveDataInt("UserId", id);

                                                            // Time zone taken from the VerifyOTP response that
                                                            // is still in scope, not from the language response.
                                                            sessionManager.setTimeZone(response.body().getData().getTimeZone());
                                                            //Setting UserName
                                                            AstroKafePreference.getInstance(LoginActivity.this).saveDataString("UserName", name_str);
                                                            //Setting Email
                                                            AstroKafePreference.getInstance(LoginActivity.this).saveDataString("Email", email_str);
                                                            //Setting Mobile
                                                            AstroKafePreference.getInstance(LoginActivity.this).saveDataString("Mobile", mobile_str);


                                                            AstroKafePreference.getInstance(LoginActivity.this).saveDataString("Token", gcmId_str);
                                                            Toast.makeText(getApplicationContext(), "Account successfully login!!", Toast.LENGTH_LONG).show();
                                                            // Ends the login screen once the session and every
                                                            // profile field have been stored.
                                                            finish();
                                                        }
                                                    }else {
                                                        Log.i("TaskValue",""+response_save_language.message());
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<SaveLanguageModel> call, Throwable t) {
                                                    Log.i("TaskValue", "" + t.getMessage());
                                                }
                                            });

                                        }
                                    }

                                    // On a network failure the OTP dialog is already closed and is
                                    // not shown again.
                                    @Override
                                    public void onFailure(Call<VerifyOTP> call, Throwable t) {
                                        progressDialog.dismiss();
                                        Log.i("TaskValue", "" + t.getMessage());
                                    }
                                });


                            } else {
                                // Firebase rejected the code. The OTP dialog is still open for
                                // another attempt.
                                Toast.makeText(LoginActivity.this, "Incorrect OTP", Toast.LENGTH_SHORT).show();

                            }
                        });
                    }

                });
                dialog1.show();
            }
        };
    }


    /**
     * Starts the interactive Google account picker. Its result comes back through onActivityResult
     * with RC_SIGN_IN.
     */
    private void googleSignIn() {

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);

        // getSignInIntent already returns an Intent, so the cast changes nothing.
        Intent signInIntent = (Intent) googleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
        // Passing 0 for both animations turns off the transition to the picker.
        overridePendingTransition(0,0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes fall through to the super call above and nothing more.
        if (requestCode == RC_SIGN_IN) {
            // The same result intent is read twice: once through Auth.GoogleSignInApi to test
            // success, then through GoogleSignIn to get the account Task.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result.isSuccess()) {
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                Log.d("ghj", "" + result.getSignInAccount());
                GoogleSignInAccount account = null;
                try {
                    // getResult(ApiException.class) rethrows the task's failure as ApiException.
                    // The catch only prints it, and the user sees no message.
                    account = task.getResult(ApiException.class);
                    // initGoogleLogin runs only on API level 19 (KitKat) or higher. On older
                    // devices a successful pick does nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        initGoogleLogin(account);
                    }
                } catch (ApiException e) {
                    e.printStackTrace();
                }
            } else {
                // The failure toast adds the Status object's text form to "Please try again".
                Toast.makeText(this, "Please try again" + result.getStatus(), Toast.LENGTH_SHORT).show();

            }
        }
    }

   /**
    * Registers or logs in the Google account with the server. If the server says the mobile number
    * is already verified, the session is saved and the screen closes. Otherwise a mobile-number
    * dialog starts one of two verification paths, chosen by Constant.timeZone: Firebase phone auth
    * or a server OTP. Both end by posting the saved language and storing the profile.
    */
   private void initGoogleLogin(GoogleSignInAccount account) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Signing Up...");
        progressDialog.show();
        APIService apiService = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(APIService.class);
        // Stays null when the account has no profile photo. getPhotoUrl then returns null, and
        // calling toString on it throws the NullPointerException caught below.
        String photo = null;
        try {
            photo = account.getPhotoUrl().toString();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Sends the account's name, email and ID, the photo URL (possibly null), the token field
        // from onCreate, the platform name, the device time zone, a fixed app version string and
        // Constant.HardwareId(). Two fields are sent as empty strings.
        apiService.loginUserGoogle(1, 1, account.getDisplayName(), account.getEmail(), "",
                "", token, "Android",
                TimeZone.getDefault().getID(), "1.8.3", account.getId(),
                photo, Constant.HardwareId()).enqueue(new Callback<RegisterModel>() {
            @Override
            public void onResponse(Call<RegisterModel> call, Response<RegisterModel> response) {
                progressDialog.dismiss();
                // An HTTP error or an empty body stops here with a generic message and no retry.
                if (!response.isSuccessful() || response.body() == null) {
                    Toast.makeText(getApplicationContext(), "Something went wrong. Please try again...", Toast.LENGTH_LONG).show();
                    return;
                }
                // This status check uses case-sensitive equals, while the nested calls compare
                // ignoring case, so "Success" fails here but would pass there.
                if (response.body().getStatus().equals("success")) {
                    // A verified account is saved directly. Unlike the email path, no saved
                    // language is posted first, and CheckOffer is not set.
                    if (response.body().getData().getMobileVerified()) {
                        Toast.makeText(getApplicationContext(), "successfully login!!", Toast.LENGTH_LONG).show();
                        AstroKafePreference.getInstance(LoginActivity.this).saveDataInt("Session_login", 1);
                        sessionManager.setTimeZone(response.body().getData().getTimeZone());
                        //Setting UserId
                        AstroKafePreference.getInstance(LoginActivity.this).saveDataInt("UserId", response.body().getData().getId());
                        //Setting UserName
                        AstroKafePreference.getInstance(LoginActivity.this).saveDataString("UserName", response.body().getData().getName());
                        //Setting Email
                        AstroKafePreference.getInstance(LoginActivity.this).saveDataString("Email", response.body().getData().getEmail());
                        //Setting Mobile
                        AstroKafePreference.getInstance(LoginActivity.this).saveDataString("Mobile", response.body().getData().getMobileNo());
                        // Token and CountryCode come from the server's copy of the user, not from
                        // the local token.
                        AstroKafePreference.getInstance(LoginActivity.this).saveDataString("Token", response.body().getData().getGcmId());
                        //Setting CountryCode
                        AstroKafePreference.getInstance(LoginActivity.this).saveDataString("CountryCode", response.body().getData().getCountryCode());
                        finish();
                    }
                    else
                    {
                        // Dialog for confirming the mobile number. It is dismissed before
                        // verification starts and shown again by the failure branches.
                        Dialog dialog = new Dialog(LoginActivity.this);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.custom_dialong_for_mobile);

                        // 90% of the screen width by 50% of its height, the same size as the OTP
                        // dialog.
                        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
                        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.50);
                        dialog.getWindow().setLayout(width, height);

                        Button buttonOk = (Button) dialog.findViewById(R.id.buttonOk);
                        EditText et_mobile = (EditText) dialog.findViewById(R.id.etMobile);
                        ImageView imgCancel = (ImageView) dialog.findViewById(R.id.imgCancel);
                        // Prefilled with the number the server holds, which the user may edit.
                        et_mobile.setText(response.body().getData().getMobileNo());
                        CountryCodePicker country_code = dialog.findViewById(R.id.etCountryCode);
                        // The server's country code is expected as digits only, such as "44"
                        // without a plus sign, because Integer.parseInt accepts nothing else.
                        if (response.body().getData().getCountryCode() != null && !response.body().getData().getCountryCode().isEmpty()) {
                            country_code.setCountryForPhoneCode(Integer.parseInt(response.body().getData().getCountryCode()));
                        } else {
                            // A missing or empty code falls back to phone code 91.
                            country_code.setCountryForPhoneCode(91);
                        }
                        et_mobile.setTypeface(TypefaceGlobal.getInstance(LoginActivity.this).getTypeface());
                        buttonOk.setTypeface(TypefaceGlobal.getInstance(LoginActivity.this).getTypeface());
                        imgCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        // Reads the picker and field at click time, so edits the user made after
                        // the dialog opened are used.
                        buttonOk.setOnClickListener(view -> {
                            // Outside India the number is verified through Firebase, inside India through the server OTP
                            if (!(Constant.timeZone.equalsIgnoreCase("Asia/Kolkata") || Constant.timeZone.equalsIgnoreCase("Asia/Calcutta"))) {
                                // getSelectedCountryCode returns digits only, so the plus sign is
                                // added here. A picker set to 44 gives "+44".
                                String country_code_Str = "+" + country_code.getSelectedCountryCode();
                                // The non-zero test is covered by the minimum of 6 trimmed
                                // characters. "12345" is rejected and "123456" is accepted.
                                if (et_mobile.getText().toString().trim().length() != 0 && et_mobile.getText().toString().trim().length() >= 6) {
                                    dialog.dismiss();
                                    ProgressDialog progressDialog1 = new ProgressDialog(LoginActivity.this);
                                    progressDialog1.setMessage("Please wait...");
                                    progressDialog1.show();
                                    // Must come before verifyPhoneNumber, because it assigns the
                                    // mCallback passed on the next line.
                                    StartFirebaseLogin(country_code_Str,progressDialog1,dialog,response.body().getData().getEmail(),response.body().getData().getGcmId(),response.body().getData().getId(),et_mobile.getText().toString(),response.body().getData().getName());
                                    // The number is "+code" plus the field text, untrimmed. For
                                    // example "+44" and "123456789" give "+44123456789". Firebase
                                    // waits up to 60 seconds for automatic retrieval.
                                    PhoneAuthProvider.getInstance().verifyPhoneNumber(country_code_Str+et_mobile.getText().toString(),60, TimeUnit.SECONDS,LoginActivity.this,mCallback);
                                } else {
                                    Toast.makeText(LoginActivity.this, "Enter valid mobile number", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                String country_code_Str = "+" + country_code.getSelectedCountryCode();
                                // This branch needs at least 10 trimmed characters before the
                                // server is asked to send an OTP.
                                if (et_mobile.getText().toString().trim().length() != 0 && et_mobile.getText().toString().trim().length() >= 10) {
                                    dialog.dismiss();
                                    ProgressDialog progressDialog1 = new ProgressDialog(LoginActivity.this);
                                    progressDialog1.setMessage("Please wait...");
                                    progressDialog1.show();
                                    APIService apiService1 = new Retrofit.Builder()
                                            .baseUrl("http://203.0.113.10:8082/mirovio/")
                                            .addConverterFactory(ScalarsConverterFactory.create())
                                            .addConverterFactory(GsonConverterFactory.create())
                                            .build()
                                            .create(APIService.class);
                                    // The server sends the OTP. The untrimmed number and the
                                    // "+code" string are sent as separate arguments.
                                    apiService1.postGetOtp(response.body().getData().getId(), et_mobile.getText().toString(), country_code_Str).enqueue(new Callback<GetOTP>() {
                                        @Override
                                        public void onResponse(Call<GetOTP> call, Response<GetOTP> response2) {
                                            progressDialog1.dismiss();
                                            // response2's body is read without an HTTP-success
                                            // check, unlike the Google login response above.
                                            if (response2.body().getStatus().equalsIgnoreCase("success")) {

                                                // OTP dialog built the same way as the one in
                                                // StartFirebaseLogin. Here the code is checked by
                                                // the server, not by Firebase.
                                                Dialog dialog1 = new Dialog(LoginActivity.this);
                                                dialog1.setCancelable(false);
                                                dialog1.setContentView(R.layout.custom_dialong_for_otp);

                                                int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
                                                int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.50);
                                                dialog1.getWindow().setLayout(width, height);

                                                Button buttonOk = (Button) dialog1.findViewById(R.id.buttonOk);
                                                EditText et_otp = (EditText) dialog1.findViewById(R.id.etOTP);
                                                ImageView imgCancel = (ImageView) dialog1.findViewById(R.id.imgCancel);
                                                et_otp.setTypeface(TypefaceGlobal.getInstance(LoginActivity.this).getTypeface());
                                                buttonOk.setTypeface(TypefaceGlobal.getInstance(LoginActivity.this).getTypeface());
                                                imgCancel.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        dialog1.dismiss();
                                                    }
                                                });
                                                buttonOk.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        // Only empty input is blocked before the code is
                                                        // parsed as an integer.
                                                        if (et_otp.getText().toString().trim().length() == 0) {
                                                            Toast.makeText(LoginActivity.this, "Enter OTP", Toast.LENGTH_SHORT).show();
                                                        } else {
                                                            // The OTP dialog closes while the request runs. The
                                                            // failure branches reopen it.
                                                            dialog1.dismiss();
                                                            ProgressDialog progressDialog = new ProgressDialog(LoginActivity.this);
                                                            progressDialog.setMessage("Please wait...");
                                                            progressDialog.show();
                                                            APIService apiService2 = new Retrofit.Builder()
                                                                    .baseUrl("http://203.0.113.10:8082/mirovio/")
                                                                    .addConverterFactory(ScalarsConverterFactory.create())
                                                                    .addConverterFactory(GsonConverterFactory.create())
                                                                    .build()
                                                                    .create(APIService.class);

                                                            // The typed code goes through Integer.parseInt, so
                                                            // leading zeros are lost: "0123" is sent as 123.
                                                            apiService2.postVerifyOtp(response.body().getData().getId(), Integer.parseInt(et_otp.getText().toString()),
                                                                    TimeZone.getDefault().getID(), country_code_Str, et_mobile.getText().toString()).enqueue(new Callback<VerifyOTP>() {
                                                                @Override
                                                                public void onResponse(Call<VerifyOTP> call, Response<VerifyOTP> response1) {
                                                                    progressDialog.dismiss();
                                                                    if (response1.body().getStatus().equalsIgnoreCase("success")) {

                                                                        APIService apiService1 = new Retrofit.Builder()
                                                                                .baseUrl("http://203.0.113.10:8082/mirovio/")
                                                                                .addConverterFactory(ScalarsConverterFactory.create())
                                                                                .addConverterFactory(GsonConverterFactory.create())
                                                                                .build()
                                                                                .create(APIService.class);
                                                                        // The language is posted only after the server
                                                                        // accepts the OTP, as on the Firebase path.
                                                                        String save_lan = AstroKafePreference.getInstance(LoginActivity.this).getDataString("SaveLanguage");
                                                                        apiService1.postSaveLanguage(response.body().getData().getId(), save_lan).enqueue(new Callback<SaveLanguageModel>() {
                                                                            @Override
                                                                            public void onResponse(Call<SaveLanguageModel> call, Response<SaveLanguageModel> response_save_language) {
                                                                                if (response_save_language.isSuccessful() && response_save_language.body().getStatus().equalsIgnoreCase("success")){
                                                                                    AstroKafePreference.getInstance(LoginActivity.this).saveDataInt("Session_login", 1);
                                                                                    AstroKafePreference.getInstance(LoginActivity.this).saveDataInt("CheckOffer", 1);
                                                                                    // The time zone comes from the VerifyOTP response,
                                                                                    // while the user id, name, email and gcm id come
                                                                                    // from the Google login response.
                                                                                    sessionManager.setTimeZone(response1.body().getData().getTimeZone());
                                                                                    //Setting UserId
                                                                                    AstroKafePreference.getInstance(LoginActivity.this).saveDataInt("UserId", response.body().getData().getId());
                                                                                    //Setting UserName
                                                                                    AstroKafePreference.getInstance(LoginActivity.this).saveDataString("UserName", response.body().getData().getName());
                                                                                    //Setting Email
                                                                                    AstroKafePreference.getInstance(LoginActivity.this).saveDataString("Email", response.body().getData().getEmail());
                                                                                    //Setting Mobile
                                                                                    AstroKafePreference.getInstance(LoginActivity.this).saveDataString("Mobile", response2.body().getData().getMobileNo());


                                                                                    AstroKafePreference.getInstance(LoginActivity.this).saveDataString("Token", response.body().getData().getGcmId());
                                                                                    // This path shows "Account successfully created!!",
                                                                                    // not the login message used when the number was
                                                                                    // already verified.
                                                                                    Toast.makeText(getApplicationContext(), "Account successfully created!!", Toast.LENGTH_LONG).show();
                                                                                    finish();
                                                                                }

                                                                            }

                                                                            // A failed language call is ignored. The session is
                                                                            // not stored and the activity stays open.
                                                                            @Override
                                                                            public void onFailure(Call<SaveLanguageModel> call, Throwable t) {

                                                                            }
                                                                        });

                                                                    } else {
                                                                        // The server refused the code. The OTP dialog
                                                                        // returns for another attempt.
                                                                        dialog1.show();
                                                                        Toast.makeText(LoginActivity.this, "Enter correct otp", Toast.LENGTH_SHORT).show();
                                                                    }


                                                                }

                                                                @Override
                                                                public void onFailure(Call<VerifyOTP> call, Throwable t) {
                                                                    // After a network failure the OTP dialog returns, so
                                                                    // the same code can be sent again.
                                                                    dialog1.show();
                                                                    progressDialog.dismiss();
                                                                    Toast.makeText(LoginActivity.this, "Something went wrong. Please try again...", Toast.LENGTH_SHORT).show();
                                                                }
                                                            });
                                                        }
                                                    }

                                                });

                                                dialog1.show();

                                            } else {
                                                // If the server refuses to send an OTP, the user is
                                                // signed out of Google and Session_login is set to 0
                                                // when the sign-out completes. The user can then
                                                // pick an account again.
                                                GoogleSignInOptions gsoe = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                                        .requestEmail()
                                                        .build();
                                                GoogleSignIn.getClient(LoginActivity.this, gsoe).signOut().addOnCompleteListener(new OnCompleteListener<Void>() {
                                                    @Override
                                                    public void onComplete(@NonNull Task<Void> task) {
                                                        AstroKafePreference.getInstance(LoginActivity.this).saveDataInt("Session_login", 0);
                                                    }
                                                });
                                                // The mobile dialog returns with the server's
                                                // reason, so a different number can be tried.
                                                dialog.show();
                                                Toast.makeText(LoginActivity.this, "" + response2.body().getReason(), Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<GetOTP> call, Throwable t) {
                                            // A network failure returns to the mobile dialog
                                            // without a message.
                                            progressDialog1.dismiss();
                                            dialog.show();
                                        }
                                    });
                                } else {
                                    Toast.makeText(LoginActivity.this, "Enter proper mobile number", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        dialog.show();
                    }
                } else {
                    // The server's reason text is shown as given. Nothing is stored.
                    Toast.makeText(getApplicationContext(), "" + response.body().getReason(), Toast.LENGTH_LONG).show();
                }
            }


            // Network failure only closes the progress dialog. The user sees no message and can
            // press the Google button again.
            @Override
            public void onFailure(Call<RegisterModel> call, Throwable t) {
                progressDialog.dismiss();

            }
        });
    }

    /**
     * Sets up the toolbar with an up arrow titled "Sign in". The arrow closes the activity without
     * a transition.
     */
    private void initDisplay() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Sign in");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turns off the exit animation before finishing, as the back-press handler does.
                overridePendingTransition(0, 0);
                finish();
            }
        });
    }

    /**
     * Attaches the email sign-in, sign-up and forgot-password handlers. It is called only from the
     * token callback, so token is never null here. The parameter hides the field of the same name,
     * and the email login sends this copy.
     */
    private void initListner(String token) {

        tv_sign_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The checks test the raw text. An email made only of spaces passes here and is
                // then sent as an empty string after trimming.
                if (etEmail.getText().toString().length() == 0) {
                    Toast.makeText(LoginActivity.this, "Enter email", Toast.LENGTH_SHORT).show();
                } else if (etPassword.getText().toString().length() == 0) {
                    Toast.makeText(LoginActivity.this, "Enter password", Toast.LENGTH_SHORT).show();
                } else {
                    ProgressDialog progressDialog = new ProgressDialog(LoginActivity.this);
                    progressDialog.setMessage("Signing In...");
                    progressDialog.show();

                    // Email and password are trimmed at both ends before sending, so " pass " is
                    // sent as "pass".
                    String email = etEmail.getText().toString().trim();
                    String password = etPassword.getText().toString().trim();
                    APIService apiService = new Retrofit.Builder()
                            .baseUrl("http://203.0.113.10:8082/mirovio/")
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                            .create(APIService.class);

                    // Sends the credentials, token, platform name, device time zone and
                    // Constant.HardwareId(). One argument is null.
                    apiService.loginUser(1, 1, email, password,
                            token, "Android", TimeZone.getDefault().getID(), null,
                            Constant.HardwareId()).enqueue(new Callback<LoginModel>() {
                        @Override
                        public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                            Log.i("LoginData", "" + response.raw().request().url());
                            progressDialog.dismiss();
                            // An HTTP error or an empty body stops here with a generic message.
                            // The form keeps its input.
                            if (!response.isSuccessful() || response.body() == null) {
                                Toast.makeText(getApplicationContext(), "Something went wrong. Please try again...", Toast.LENGTH_LONG).show();
                                return;
                            }
                            // Case-sensitive status check, as in initGoogleLogin.
                            if (response.body().getStatus().equals("success")) {
                                // Even for a verified account, the saved language is posted first.
                                // The session is stored only if that call reports success.
                                if (response.body().getData().getMobileVerified()) {

                                    APIService apiService1 = new Retrofit.Builder()
                                            .baseUrl("http://203.0.113.10:8082/mirovio/")
                                            .addConverterFactory(ScalarsConverterFactory.create())
                                            .addConverterFactory(GsonConverterFactory.create())
                                            .build()
                                            .create(APIService.class);
                                            String save_lan = AstroKafePreference.getInstance(LoginActivity.this).getDataString("SaveLanguage");
                                            apiService1.postSaveLanguage(response.body().getData().getId(), save_lan).enqueue(new Callback<SaveLanguageModel>() {
                                                @Override
                                                public void onResponse(Call<SaveLanguageModel> call, Response<SaveLanguageModel> response_save_language) {
                                                    if (response_save_language.isSuccessful() && response_save_language.body().getStatus().equalsIgnoreCase("success")){
                                                        // Token is stored before the session flag. All
                                                        // writes finish before finish() runs.
                                                        AstroKafePreference.getInstance(LoginActivity.this).saveDataString("Token", response.body().getData().getGcmId());
                                                        Toast.makeText(getApplicationContext(), "successfully login!!", Toast.LENGTH_LONG).show();
                                                        AstroKafePreference.getInstance(LoginActivity.this).saveDataInt("Session_login", 1);
                                                        sessionManager.setTimeZone(response.body().getData().getTimeZone());
                                                        //Setting UserId
                                                        AstroKafePreference.getInstance(LoginActivity.this).saveDataInt("UserId", response.body().getData().getId());
                                                        //Setting UserName
                                                        AstroKafePreference.getInstance(LoginActivity.this).saveDataString("UserName", response.body().getData().getName());
                                                        //Setting Email
                                                        AstroKafePreference.getInstance(LoginActivity.this).saveDataString("Email", response.body().getData().getEmail());
                                                        //Setting Mobile
                                                        AstroKafePreference.getInstance(LoginActivity.this).saveDataString("Mobile", response.body().getData().getMobileNo());
                                                        // Only the two direct sign-ins (here and the
                                                        // verified Google path) store CountryCode. The
                                                        // phone-verification paths do not.
                                                        AstroKafePreference.getInstance(LoginActivity.this).saveDataString("CountryCode", response.body().getData().getCountryCode());
                                                        finish();
                                                    }

                                                }

                                                @Override
                                                public void onFailure(Call<SaveLanguageModel> call, Throwable t) {
                                                    // Only a network failure of the language call is
                                                    // reported. A non-success status leaves the screen
                                                    // without any message.
                                                    Toast.makeText(LoginActivity.this, "Something went wrong. Please try again...", Toast.LENGTH_SHORT).show();
                                                }
                                            });

                                } else {
                                    // Unverified-mobile dialog, built like the one in
                                    // initGoogleLogin. When the server refuses to send an OTP,
                                    // this version does not sign out of Google.
                                    Dialog dialog = new Dialog(LoginActivity.this);
                                    dialog.setCancelable(false);
                                    dialog.setContentView(R.layout.custom_dialong_for_mobile);

                                    int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
                                    int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.50);
                                    // 90% width by 50% height, matching the other mobile and OTP
                                    // dialogs.
                                    dialog.getWindow().setLayout(width, height);

                                    Button buttonOk = (Button) dialog.findViewById(R.id.buttonOk);
                                    EditText et_mobile = (EditText) dialog.findViewById(R.id.etMobile);
                                    et_mobile.setText(response.body().getData().getMobileNo());
                                    ImageView imgCancel = (ImageView) dialog.findViewById(R.id.imgCancel);
                                    CountryCodePicker country_code = dialog.findViewById(R.id.etCountryCode);
                                    if (response.body().getData().getCountryCode() != null && !response.body().getData().getCountryCode().isEmpty()) {
                                        // Same digits-only precondition for the server's country
                                        // code as in the Google path.
                                        country_code.setCountryForPhoneCode(Integer.parseInt(response.body().getData().getCountryCode()));
                                    } else {
                                        // Same fallback to phone code 91 when the server has no
                                        // country code.
                                        country_code.setCountryForPhoneCode(91);
                                    }
                                    et_mobile.setTypeface(TypefaceGlobal.getInstance(LoginActivity.this).getTypeface());
                                    buttonOk.setTypeface(TypefaceGlobal.getInstance(LoginActivity.this).getTypeface());
                                    imgCancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    });
                                    buttonOk.setOnClickListener(view -> {
                                        // Outside India the number is verified through Firebase, inside India through the server OTP
                                        if (!(Constant.timeZone.equalsIgnoreCase("Asia/Kolkata") || Constant.timeZone.equalsIgnoreCase("Asia/Calcutta"))) {
                                            String country_code_Str = "+" + country_code.getSelectedCountryCode();
                                            // The Firebase branch needs 6 or more trimmed
                                            // characters.
                                            if (et_mobile.getText().toString().trim().length() != 0 && et_mobile.getText().toString().trim().length() >= 6) {
                                                dialog.dismiss();
                                                ProgressDialog progressDialog1 = new ProgressDialog(LoginActivity.this);
                                                progressDialog1.setMessage("Please wait...");
                                                progressDialog1.show();
                                                // Assigns mCallback, which the verifyPhoneNumber
                                                // call on the next line then uses.
                                                StartFirebaseLogin(country_code_Str,progressDialog1,dialog,response.body().getData().getEmail(),response.body().getData().getGcmId(),response.body().getData().getId(),et_mobile.getText().toString(),response.body().getData().getName());
                                                // Verification is sent to "+code" followed by the
                                                // untrimmed field text, with a 60-second automatic
                                                // retrieval timeout.
                                                PhoneAuthProvider.getInstance().verifyPhoneNumber(country_code_Str+et_mobile.getText().toString(),60, TimeUnit.SECONDS,LoginActivity.this,mCallback);
                                            } else {
                                                Toast.makeText(LoginActivity.this, "Enter valid mobile number", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            String country_code_Str = "+" + country_code.getSelectedCountryCode();
                                            // The server-OTP branch needs 10 or more trimmed
                                            // characters.
                                            if (et_mobile.getText().toString().trim().length() != 0 && et_mobile.getText().toString().trim().length() >= 10) {
                                                dialog.dismiss();
                                                ProgressDialog progressDialog1 = new ProgressDialog(LoginActivity.this);
                                                progressDialog1.setMessage("Please wait...");
                                                progressDialog1.show();
                                                APIService apiService1 = new Retrofit.Builder()
                                                        .baseUrl("http://203.0.113.10:8082/mirovio/")
                                                        .addConverterFactory(ScalarsConverterFactory.create())
                                                        .addConverterFactory(GsonConverterFactory.create())
                                                        .build()
                                                        .create(APIService.class);
                                                // Asks the server to send an OTP to the number in
                                                // the field.
                                                apiService1.postGetOtp(response.body().getData().getId(), et_mobile.getText().toString(), country_code_Str).enqueue(new Callback<GetOTP>() {
                                                    @Override
                                                    public void onResponse(Call<GetOTP> call, Response<GetOTP> response2) {
                                                        progressDialog1.dismiss();
                                                        // On success the OTP dialog opens. Otherwise the
                                                        // mobile dialog returns with the server's reason.
                                                        if (response2.body().getStatus().equalsIgnoreCase("success")) {

                                                            Dialog dialog1 = new Dialog(LoginActivity.this);
                                                            dialog1.setCancelable(false);
                                                            dialog1.setContentView(R.layout.custom_dialong_for_otp);

                                                            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
                                                            int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.50);
                                                            dialog1.getWindow().setLayout(width, height);

                                                            Button buttonOk = (Button) dialog1.findViewById(R.id.buttonOk);
                                                            EditText et_otp = (EditText) dialog1.findViewById(R.id.etOTP);
                                                            ImageView imgCancel = (ImageView) dialog1.findViewById(R.id.imgCancel);
                                                            et_otp.setTypeface(TypefaceGlobal.getInstance(LoginActivity.this).getTypeface());
                                                            buttonOk.setTypeface(TypefaceGlobal.getInstance(LoginActivity.this).getTypeface());
                                                            imgCancel.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View view) {
                                                                    dialog1.dismiss();
                                                                }
                                                            });
                                                            buttonOk.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View view) {
                                                                    // Empty input gets a toast. Any other text goes
                                                                    // through Integer.parseInt below.
                                                                    if (et_otp.getText().toString().trim().length() == 0) {
                                                                        Toast.makeText(LoginActivity.this, "Enter OTP", Toast.LENGTH_SHORT).show();
                                                                    } else {
                                                                        // The OTP dialog closes during the request. A
                                                                        // refusal or network failure reopens it.
                                                                        dialog1.dismiss();
                                                                        ProgressDialog progressDialog = new ProgressDialog(LoginActivity.this);
                                                                        progressDialog.setMessage("Please wait...");
                                                                        progressDialog.show();
                                                                        APIService apiService2 = new Retrofit.Builder()
                                                                                .baseUrl("http://203.0.113.10:8082/mirovio/")
                                                                                .addConverterFactory(ScalarsConverterFactory.create())
                                                                                .addConverterFactory(GsonConverterFactory.create())
                                                                                .build()
                                                                                .create(APIService.class);

                                                                        // Sends the parsed code with the device time zone,
                                                                        // "+code" and the untrimmed mobile text.
                                                                        apiService2.postVerifyOtp(response.body().getData().getId(), Integer.parseInt(et_otp.getText().toString()),
                                                                                TimeZone.getDefault().getID(), country_code_Str, et_mobile.getText().toString()).enqueue(new Callback<VerifyOTP>() {
                                                                            @Override
                                                                            public void onResponse(Call<VerifyOTP> call, Response<VerifyOTP> response1) {
                                                                                progressDialog.dismiss();
                                                                                // Only a success status moves on to posting the
                                                                                // language. Any other status reopens the OTP dialog.
                                                                                if (response1.body().getStatus().equalsIgnoreCase("success")) {
                                                                                    APIService apiService1 = new Retrofit.Builder()
                                                                                            .baseUrl("http://203.0.113.10:8082/mirovio/")
                                                                                            .addConverterFactory(ScalarsConverterFactory.create())
                                                                                            .addConverterFactory(GsonConverterFactory.create())
                                                                                            .build()
                                                                                            .create(APIService.class);
                                                                                    String save_lan = AstroKafePreference.getInstance(LoginActivity.this).getDataString("SaveLanguage");
                                                                                    // Posts the saved language for the Login response's
                                                                                    // user id before anything is stored.
                                                                                    apiService1.postSaveLanguage(response.body().getData().getId(), save_lan).enqueue(new Callback<SaveLanguageModel>() {
                                                                                        @Override
                                                                                        public void onResponse(Call<SaveLanguageModel> call, Response<SaveLanguageModel> response_save_language) {
                                                                                            if (response_save_language.isSuccessful() && response_save_language.body().getStatus().equalsIgnoreCase("success")){

                                                                                                AstroKafePreference.getInstance(LoginActivity.this).saveDataInt("Session_login", 1);
                                                                                                AstroKafePreference.getInstance(LoginActivity.this).saveDataInt("CheckOffer", 1);
                                                                                                // The time zone comes from response1 (VerifyOTP).
                                                                                                // The other profile fields come from the Login
                                                                                                // response.
                                                                                                sessionManager.setTimeZone(response1.body().getData().getTimeZone());
                                                                                                //Setting UserId
                                                                                                AstroKafePreference.getInstance(LoginActivity.this).saveDataInt("UserId", response.body().getData().getId());
                                                                                                //Setting UserName
                                                                                                AstroKafePreference.getInstance(LoginActivity.this).saveDataString("UserName", response.body().getData().getName());
                                                                                                //Setting Email
                                                                                                AstroKafePreference.getInstance(LoginActivity.this).saveDataString("Email", response.body().getData().getEmail());
                                                                                                //Setting Mobile
                                                                                                AstroKafePreference.getInstance(LoginActivity.this).saveDataString("Mobile", response2.body().getData().getMobileNo());

                                                                                                AstroKafePreference.getInstance(LoginActivity.this).saveDataString("Token", response.body().getData().getGcmId());
                                                                                                Toast.makeText(getApplicationContext(), "Account successfully created!!", Toast.LENGTH_LONG).show();
                                                                                                finish();
                                                                                            }

                                                                                        }

                                                                                        // A failed language call is silent. No session is
                                                                                        // recorded and the activity stays open.
                                                                                        @Override
                                                                                        public void onFailure(Call<SaveLanguageModel> call, Throwable t) {

                                                                                        }
                                                                                    });



                                                                                } else {
                                                                                    // The server refused the code. The OTP dialog
                                                                                    // returns with a toast.
                                                                                    dialog1.show();
                                                                                    Toast.makeText(LoginActivity.this, "Enter correct otp", Toast.LENGTH_SHORT).show();
                                                                                }


                                                                            }

                                                                            @Override
                                                                            public void onFailure(Call<VerifyOTP> call, Throwable t) {
                                                                                // A network failure reopens the OTP dialog without a
                                                                                // message.
                                                                                dialog1.show();
                                                                                progressDialog.dismiss();
                                                                            }
                                                                        });
                                                                    }
                                                                }

                                                            });
                                                            dialog1.show();
                                                        } else {

                                                            // Shows the mobile dialog again along with the
                                                            // server's reason.
                                                            dialog.show();
                                                            Toast.makeText(LoginActivity.this, "" + response2.body().getReason(), Toast.LENGTH_SHORT).show();
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Call<GetOTP> call, Throwable t) {
                                                        // A network failure closes the progress indicator
                                                        // and reopens the mobile dialog.
                                                        progressDialog1.dismiss();
                                                        dialog.show();
                                                    }
                                                });
                                            } else {
                                                // Fewer than 10 characters on the server-OTP branch
                                                // keeps the dialog open.
                                                Toast.makeText(LoginActivity.this, "Enter valid mobile number", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                    dialog.show();
                                }
                            } else {
                                // A non-success login status shows the server's reason. The form
                                // stays filled.
                                Toast.makeText(getApplicationContext(), "" + response.body().getReason(), Toast.LENGTH_LONG).show();
                            }

                        }

                        @Override
                        public void onFailure(Call<LoginModel> call, Throwable t) {
                            progressDialog.dismiss();
                            // Network failure of the login call itself.
                            Toast.makeText(LoginActivity.this, "Something went wrong. Please try again...", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
        // Opens registration and closes this activity, so Back from registration does not return
        // to this screen.
        tvSignup.setOnClickListener(view -> {
            startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
            overridePendingTransition(0, 0);
            finish();
        });
        // Builds a non-cancelable dialog that asks for the number whose password should be reset.
        tvForgotPassword.setOnClickListener(view -> {
            Dialog dialog = new Dialog(LoginActivity.this);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.custom_dialong_for_forgoet_password);

            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
            // This dialog uses 40% of the screen height instead of the 50% used by the login
            // dialogs.
            int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.40);
            dialog.getWindow().setLayout(width, height);

            TextView buttonOk = dialog.findViewById(R.id.buttonOk);
            ImageView imgCancel = dialog.findViewById(R.id.imgCancel);
            TextView butonCancel = dialog.findViewById(R.id.buttonCancel);
            EditText et_mobile = dialog.findViewById(R.id.etMobile);
            CountryCodePicker country_code = dialog.findViewById(R.id.etCountryCode);
            buttonOk.setTypeface(TypefaceGlobal.getInstance(LoginActivity.this).getTypeface());
            butonCancel.setTypeface(TypefaceGlobal.getInstance(LoginActivity.this).getTypeface());
            // The mobile field uses the bold typeface, while the buttons use the regular one.
            et_mobile.setTypeface(TypefaceGlobal.getInstance(LoginActivity.this).getTypefacebold());

            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The plus sign is added to the picker's digits, giving for example "+44".
                    String country_code_Str = "+"+country_code.getSelectedCountryCode();
                    // Every branch first needs 6 or more trimmed characters. The server-OTP branch
                    // then adds a minimum of 10, so numbers of 6 to 9 digits pass this check but
                    // stop at the next one.
                    if (et_mobile.getText().toString().trim().length() != 0 && et_mobile.getText().toString().trim().length() >= 6) {
                        dialog.dismiss();
                        // Outside India the number is verified through Firebase, inside India through the server OTP
                        if (!(Constant.timeZone.equalsIgnoreCase("Asia/Kolkata") || Constant.timeZone.equalsIgnoreCase("Asia/Calcutta"))){
                            ProgressDialog progressDialog = new ProgressDialog(LoginActivity.this);
                            progressDialog.setMessage("Please wait...");
                            progressDialog.show();
                            // Builds mCallback before the verifyPhoneNumber call below reads it.
                            StartFirebaseLoginForgotPassword(country_code_Str,progressDialog,dialog,et_mobile.getText().toString());
                            // If verification fails, onVerificationFailed reopens this dialog. If
                            // a code is sent, the reset continues in forgetPasswordMethod.
                            PhoneAuthProvider.getInstance().verifyPhoneNumber(country_code_Str+et_mobile.getText().toString(),60, TimeUnit.SECONDS,LoginActivity.this,mCallback);
                        }else {
                            // The trimmed number is checked again, now needing at least 10
                            // characters.
                            if (et_mobile.getText().toString().trim().length() == 0 || et_mobile.getText().toString().trim().length() < 10) {
                                Toast.makeText(LoginActivity.this, "Enter valid mobile number", Toast.LENGTH_SHORT).show();
                            }else {
                                // This branch goes straight to the server reset without Firebase,
                                // passing the number and the "+code" string.
                                forgetPasswordMethod(et_mobile.getText().toString(),dialog,country_code_Str);
                            }
                        }



                    } else {
                        Toast.makeText(LoginActivity.this, "Enter valid mobile number", Toast.LENGTH_SHORT).show();
                    }

                }
            });
            imgCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            butonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        });
    }

    /**
     * Runs the server reset in three chained requests. postForgetPassword returns a user id,
     * postCheckOtp checks the emailed or texted OTP against that id, and postChangePassword sets
     * the new password for the same id. Each step's dialog opens only inside the previous call's
     * success branch.
     */
    final void forgetPasswordMethod( String mobile,Dialog dialog1,String Country_code_str){

        ProgressDialog progressDialog = new ProgressDialog(LoginActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        APIService apiService1 = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(APIService.class);
        apiService1.postForgetPassword(mobile, Country_code_str).enqueue(new Callback<ForgotPasswordModel>() {
            @Override
            public void onResponse(Call<ForgotPasswordModel> call, Response<ForgotPasswordModel> response) {
                // The request dialog and the progress indicator close on any HTTP response. An
                // HTTP error then shows nothing more.
                dialog1.dismiss();
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {

                        // Non-cancelable OTP dialog at 90% width and 40% height.
                        Dialog dialog = new Dialog(LoginActivity.this);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.custom_dialong_for_otp);

                        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
                        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.40);
                        dialog.getWindow().setLayout(width, height);

                        Button buttonOk = dialog.findViewById(R.id.buttonOk);
                        ImageView imgCancel = dialog.findViewById(R.id.imgCancel);
                        EditText et_otp = dialog.findViewById(R.id.etOTP);
                        buttonOk.setTypeface(TypefaceGlobal.getInstance(LoginActivity.this).getTypeface());
                        et_otp.setTypeface(TypefaceGlobal.getInstance(LoginActivity.this).getTypefacebold());
                        buttonOk.setOnClickListener(view -> {
                            // The OTP is trimmed and sent as text, so leading zeros are kept,
                            // unlike the login paths, which parse it as an integer.
                            if (et_otp.getText().toString().trim().length() == 0) {
                                Toast.makeText(LoginActivity.this, "Enter otp", Toast.LENGTH_SHORT).show();
                            } else {
                                APIService apiService = new Retrofit.Builder()
                                        .baseUrl("http://203.0.113.10:8082/mirovio/")
                                        .addConverterFactory(ScalarsConverterFactory.create())
                                        .addConverterFactory(GsonConverterFactory.create())
                                        .build()
                                        .create(APIService.class);
                                // The user id comes from the forgot-password response still in
                                // scope, tying the OTP to that account.
                                apiService.postCheckOtp(et_otp.getText().toString().trim(), response.body().getData().getId()).enqueue(new Callback<CheckOtpModel>() {
                                    @Override
                                    public void onResponse(Call<CheckOtpModel> call, Response<CheckOtpModel> response1) {
                                        // response1's body is read without an HTTP-success check.
                                        if (response1.body().getStatus().equalsIgnoreCase("success")) {
                                            // The OTP dialog closes only when the code is
                                            // accepted. Otherwise it stays with the server's
                                            // reason.
                                            dialog.dismiss();
                                            Dialog dialog2 = new Dialog(LoginActivity.this);
                                            dialog2.setCancelable(false);
                                            // Dialog for the new password, sized like the OTP
                                            // dialog at 90% by 40%.
                                            dialog2.setContentView(R.layout.custom_dialong_for_newpassword);

                                            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
                                            int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.40);
                                            dialog2.getWindow().setLayout(width, height);

                                            Button buttonOk = dialog2.findViewById(R.id.buttonOk);
                                            ImageView imgCancel = dialog2.findViewById(R.id.imgCancel);
                                            EditText ed_new_password = dialog2.findViewById(R.id.etNewPassword);
                                            EditText ed_confirm_password = dialog2.findViewById(R.id.etConfirmPassword);
                                            buttonOk.setTypeface(TypefaceGlobal.getInstance(LoginActivity.this).getTypeface());
                                            ed_new_password.setTypeface(TypefaceGlobal.getInstance(LoginActivity.this).getTypefacebold());
                                            ed_confirm_password.setTypeface(TypefaceGlobal.getInstance(LoginActivity.this).getTypefacebold());
                                            // Checks run in order: new password not blank, confirm
                                            // not blank, then both equal as typed. "abc " and
                                            // "abc" do not match. The trimmed new password is what
                                            // gets sent.
                                            buttonOk.setOnClickListener(view -> {

                                                if (ed_new_password.getText().toString().trim().length() == 0) {
                                                    Toast.makeText(LoginActivity.this, "Enter new password", Toast.LENGTH_SHORT).show();
                                                } else if (ed_confirm_password.getText().toString().trim().length() == 0) {
                                                    Toast.makeText(LoginActivity.this, "Enter confirm password", Toast.LENGTH_SHORT).show();
                                                } else if (!ed_new_password.getText().toString().equals(ed_confirm_password.getText().toString())) {
                                                    Toast.makeText(LoginActivity.this, "Password not matched", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    APIService apiService2 = new Retrofit.Builder()
                                                            .baseUrl("http://203.0.113.10:8082/mirovio/")
                                                            .addConverterFactory(ScalarsConverterFactory.create())
                                                            .addConverterFactory(GsonConverterFactory.create())
                                                            .build()
                                                            .create(APIService.class);
                                                    // Changes the password for the id returned by
                                                    // postForgetPassword.
                                                    apiService2.postChangePassword(ed_new_password.getText().toString().trim(), response.body().getData().getId()).enqueue(new Callback<ChangePasswordModel>() {
                                                        @Override
                                                        public void onResponse(Call<ChangePasswordModel> call, Response<ChangePasswordModel> response2) {
                                                            // On success the dialog closes and the user stays on
                                                            // the login screen to sign in with the new password.
                                                            if (response2.body().getStatus().equalsIgnoreCase("success")) {
                                                                dialog2.dismiss();
                                                                Toast.makeText(LoginActivity.this, "Password has change successfully", Toast.LENGTH_SHORT).show();

                                                            } else {

                                                                // The dialog stays open with the server's reason, so
                                                                // the user can try again.
                                                                dialog2.show();
                                                                Toast.makeText(LoginActivity.this, "" + response2.body().getReason(), Toast.LENGTH_SHORT).show();
                                                            }
                                                        }

                                                        @Override
                                                        public void onFailure(Call<ChangePasswordModel> call, Throwable t) {

                                                            // A network failure keeps the new-password dialog on
                                                            // screen. It shows no message.
                                                            dialog2.show();
                                                        }
                                                    });
                                                }
                                            });
                                            imgCancel.setOnClickListener(view -> dialog2.dismiss());
                                            dialog2.show();

                                        } else {
                                            // A rejected OTP keeps this dialog open and shows the
                                            // reason.
                                            dialog.show();
                                            Toast.makeText(LoginActivity.this, "" + response1.body().getReason(), Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<CheckOtpModel> call, Throwable t) {
                                        // A network failure keeps the OTP dialog on screen without
                                        // a message.
                                        dialog.show();
                                    }
                                });
                            }
                        });
                        // Cancel ends the reset without contacting the server.
                        imgCancel.setOnClickListener(view -> dialog.dismiss());
                        dialog.show();

                    } else {
                        // A non-success status shows the reason. The number dialog was already
                        // dismissed above.
                        Toast.makeText(LoginActivity.this, "" + response.body().getReason(), Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<ForgotPasswordModel> call, Throwable t) {
                // On a network failure, the number dialog returns so the request can be repeated.
                dialog1.show();
                progressDialog.dismiss();
                Toast.makeText(LoginActivity.this, "Something went wrong. Please try again...", Toast.LENGTH_SHORT).show();
            }
        });
    }




    /**
     * Binds the login form's views and applies the shared typefaces. Listeners are attached later,
     * only once a token exists.
     */
    private void init() {
        relative_layout_edit_password = findViewById(R.id.relative_layout_edit_password);
        etEmail = findViewById(R.id.etEmail);
        tvForgotPassword = findViewById(R.id.tvForgotPassword);
        tvForgotPassword.setTypeface(TypefaceGlobal.getInstance(LoginActivity.this).getTypeface());
        etEmail.setTypeface(TypefaceGlobal.getInstance(LoginActivity.this).getTypeface());

        etPassword = findViewById(R.id.etPassword);
        etPassword.setTypeface(TypefaceGlobal.getInstance(LoginActivity.this).getTypeface());
        tv_sign_in = findViewById(R.id.tv_sign_in);
        // The sign-in button uses the bold typeface, while the other text uses the regular one.
        tv_sign_in.setTypeface(TypefaceGlobal.getInstance(LoginActivity.this).getTypefacebold());
        tvSignup = findViewById(R.id.tvSignup);
        tvSignup.setTypeface(TypefaceGlobal.getInstance(LoginActivity.this).getTypeface());
        cardviewGoogleSignIn = findViewById(R.id.cardviewGoogleSignIn);
        relativeLayout = findViewById(R.id.relativeLayout);
        // This layout starts hidden, and nothing in this activity makes it visible again.
        relativeLayout.setVisibility(View.GONE);
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity. The next call turns off its exit
        // animation.
        super.onBackPressed();
        overridePendingTransition(0,0);
        finish();
    }
}
