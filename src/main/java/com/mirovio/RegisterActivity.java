/*
 * Runs a sign-up screen. It first waits for a Firebase instance token. A tap on sign-up then
 * validates name, mobile, email and password and posts them, with the token and device data, to
 * createUser through Retrofit. If the server reports the mobile as already verified, the screen
 * saves the language choice and stores the returned profile. Otherwise it opens a mobile-number
 * dialog whose confirm path depends on Constant.timeZone: one branch asks the server for an OTP
 * and checks it with postVerifyOtp, the other runs Firebase phone verification through
 * StartFirebaseLogin and mCallback. Each successful path ends with postSaveLanguage succeeding,
 * Session_login and profile values written to AstroKafePreference, a toast, and finish().
 */
package com.mirovio;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.mirovio.api.APIService;
import com.mirovio.model.GetOTP;
import com.mirovio.model.RegisterModel;
import com.mirovio.model.SaveLanguageModel;
import com.mirovio.model.VerifyOTP;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.Constant;
import com.mirovio.util.SessionManager;
import com.mirovio.util.TypefaceGlobal;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.iid.FirebaseInstanceId;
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

public class RegisterActivity extends AppCompatActivity {

    /**
     * Form inputs bound in init(). initListner reads them to validate, and CallRegisterApi reads
     * them again to build the request, trimming each value.
     */
    private EditText et_fulll_name, et_mobile, etEmail, et_password;
    FirebaseAuth auth;
    private TextView tv_sign_up, tv_create_an_account;
    private FirebaseAuth mAuth;
    private RelativeLayout relativeLayout;
    /**
     * token is filled by the instance-id callback in onCreate. CallRegisterApi sends it to
     * createUser.
     */
    private String token, android_id;
    CountryCodePicker etCountryCode;
    /**
     * Verification id handed over by Firebase in onCodeSent. The manual OTP path pairs it with the
     * typed code to build a PhoneAuthCredential.
     */
    String verificationCode;
    /**
     * Rebuilt on every StartFirebaseLogin call. It must be assigned before verifyPhoneNumber runs,
     * because that call receives it as its callback.
     */
    PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallback;
    private String verificationId;
    /**
     * Receives the time zone returned by the server's verify or register response once sign-up
     * completes.
     */
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init() must run before the token callback below, because initListner attaches listeners
        // to views that init() looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        sessionManager = new SessionManager(this);
        mAuth = FirebaseAuth.getInstance();
        init();
        initDisplay();
        // The token request is asynchronous. The sign-up button gets its listener only after this
        // completes with a non-null token, so taps made earlier do nothing.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // requireNonNull throws a NullPointerException if a successful task has no
                        // result, and the callback does not catch it.
                        token = Objects.requireNonNull(task.getResult()).getToken();
                        if (token != null) {
                            initListner(token);

                        } else {
                            // A successful task with a null token shows a non-cancelable alert.
                            // Its only button closes the activity rather than asking for a new
                            // token.
                            new AlertDialog.Builder(RegisterActivity.this)
                                    .setTitle("Session Timeout")
                                    .setMessage("Please try again")
                                    .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                            dialog.dismiss();
                                        }
                                    })
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .show();
                        }
                    } else {
                        // If the instance-id task fails, the screen shows a toast and closes, so
                        // the user has to open it again.
                        Toast.makeText(RegisterActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }

    /**
     * Only builds mCallback and does not start verification, so the caller must call
     * verifyPhoneNumber afterwards. code is the "+" country-code string and fills the same
     * postVerifyOtp argument slot as CountryCode in the server-OTP path. id, email, userName and
     * token come from the register response, and the token parameter here shadows the field.
     */
    final void StartFirebaseLogin(String code, ProgressDialog progressDialog, Dialog dialogChatCallMobile, String email, String token, int id, String mobile, String userName) {

        auth = FirebaseAuth.getInstance();

        // Firebase calls back in one of three ways: automatic verification, failure, or a code
        // sent by SMS that the user must type.
        mCallback = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            @Override
            public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {

                // Firebase verified the number without a typed code, so the progress dialog can
                // close before the credential sign-in.
                progressDialog.dismiss();
                // If the credential sign-in fails, the mobile dialog is shown again so the user
                // can correct the number and retry.
                auth.signInWithCredential(phoneAuthCredential).addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        dialogChatCallMobile.show();
                        Toast.makeText(RegisterActivity.this, "verification failed", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A new Retrofit instance is built for each request, with the same base URL
                    // and converters. The scalars converter is registered before Gson, so it gets
                    // the first chance to convert plain String and primitive types.
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl("http://203.0.113.10:8082/mirovio/")
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                    APIService apiService = retrofit.create(APIService.class);
                    // No user-typed OTP exists on this path, so 0 fills the OTP argument. The
                    // server still receives the user id, device zone id, country code and mobile.
                    apiService.postVerifyOtp(id, 0, TimeZone.getDefault().getID(), code, mobile).enqueue(new Callback<VerifyOTP>() {
                        @Override
                        public void onResponse(Call<VerifyOTP> call, Response<VerifyOTP> response) {
                            // Only a successful HTTP reply with status "success" (any case) chains
                            // to postSaveLanguage. Any other reply ends the flow without a
                            // message.
                            if (response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("success")) {
                                // The language sent is whatever was stored earlier under the
                                // "SaveLanguage" preference key.
                                apiService.postSaveLanguage(id, AstroKafePreference.getInstance(RegisterActivity.this).getDataString("SaveLanguage")).enqueue(new Callback<SaveLanguageModel>() {
                                    @Override
                                    public void onResponse(Call<SaveLanguageModel> call, Response<SaveLanguageModel> languageResponse) {
                                        if (languageResponse.isSuccessful() && languageResponse.body().getStatus().equalsIgnoreCase("success")) {
                                            // Session values are written only after both the
                                            // verify call and the language call succeed. A failure
                                            // in between leaves no login state behind.
                                            AstroKafePreference.getInstance(RegisterActivity.this).saveDataInt("Session_login", 1);
                                            AstroKafePreference.getInstance(RegisterActivity.this).saveDataInt("CheckOffer", 1);
                                            // The time zone comes from the verify response
                                            // captured in the outer callback, not from the
                                            // language response.
                                            sessionManager.setTimeZone(response.body().getData().getTimeZone());
                                            AstroKafePreference.getInstance(RegisterActivity.this).saveDataInt("UserId", id);
                                            AstroKafePreference.getInstance(RegisterActivity.this).saveDataString("UserName", userName);
                                            AstroKafePreference.getInstance(RegisterActivity.this).saveDataString("Email", email);
                                            AstroKafePreference.getInstance(RegisterActivity.this).saveDataString("Mobile", mobile);
                                            // This is the token parameter, which is the gcm id
                                            // from the register response, not the instance-id
                                            // field.
                                            AstroKafePreference.getInstance(RegisterActivity.this).saveDataString("Token", token);
                                            Toast.makeText(getApplicationContext(), "Account successfully created!!", Toast.LENGTH_LONG).show();
                                            // finish() removes the sign-up screen and returns to
                                            // whatever activity lies beneath it.
                                            finish();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<SaveLanguageModel> call, Throwable t) {
                                        Toast.makeText(RegisterActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }

                        @Override
                        public void onFailure(Call<VerifyOTP> call, Throwable t) {
                            Toast.makeText(RegisterActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
                        }
                    });
                });
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                // Verification failed, for example on a malformed number. The mobile dialog,
                // dismissed before verification started, is shown again and the progress dialog is
                // closed.
                dialogChatCallMobile.show();
                progressDialog.dismiss();
                Toast.makeText(RegisterActivity.this, "verification failed", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
                super.onCodeSent(s, forceResendingToken);
                // The verification id is saved in a field because the OTP button's listener needs
                // it later, when the user submits the code.
                verificationCode = s;
                Toast.makeText(RegisterActivity.this, "Code sent", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                final Dialog dialogChatCallOTP = new Dialog(RegisterActivity.this);
                // The dialog is non-cancelable, so back presses and outside taps cannot close it.
                // Only imgCancel or a successful sign-in dismisses it.
                dialogChatCallOTP.setCancelable(false);
                dialogChatCallOTP.setContentView(R.layout.custom_dialong_for_otp);

                // The dialog is sized as a fraction of the screen. For example, a 1080 by 2000
                // pixel display gives 972 by 1000 pixels, since each int cast truncates.
                int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
                int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.50);
                dialogChatCallOTP.getWindow().setLayout(width, height);

                final Button buttonOk = (Button) dialogChatCallOTP.findViewById(R.id.buttonOk);
                final EditText etOTP = (EditText) dialogChatCallOTP.findViewById(R.id.etOTP);
                ImageView imgCancel = (ImageView) dialogChatCallOTP.findViewById(R.id.imgCancel);

                etOTP.setTypeface(TypefaceGlobal.getInstance(RegisterActivity.this).getTypeface());
                buttonOk.setTypeface(TypefaceGlobal.getInstance(RegisterActivity.this).getTypeface());

                // Cancel only closes the OTP dialog and does not show the mobile dialog again, so
                // the user lands back on the sign-up form.
                imgCancel.setOnClickListener(v -> dialogChatCallOTP.dismiss());
                buttonOk.setOnClickListener(view -> {
                    // Only an empty or all-blank entry is rejected here. Firebase judges the code
                    // itself and reports a wrong one through a failed sign-in.
                    if (etOTP.getText().toString().trim().length() == 0) {
                        Toast.makeText(RegisterActivity.this, "Enter OTP", Toast.LENGTH_SHORT).show();
                    } else {
                        // The credential uses the untrimmed text. Trimming applies only to the
                        // emptiness check above.
                        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationCode, etOTP.getText().toString());
                        // On a failed sign-in the OTP dialog stays open with the typed text, so
                        // the user can correct it and press OK again.
                        auth.signInWithCredential(credential).addOnCompleteListener(task -> {
                            if (task.isSuccessful()) {
                                dialogChatCallOTP.dismiss();
                                ProgressDialog mProgressDialog = new ProgressDialog(RegisterActivity.this);
                                mProgressDialog.setMessage("Please wait...");
                                mProgressDialog.show();
                                Retrofit retrofit = new Retrofit.Builder()
                                        .baseUrl("http://203.0.113.10:8082/mirovio/")
                                        .addConverterFactory(ScalarsConverterFactory.create())
                                        .addConverterFactory(GsonConverterFactory.create())
                                        .build();

                                APIService apiService = retrofit.create(APIService.class);
                                // As on the automatic path, 0 fills the OTP slot because Firebase
                                // already checked the typed code.
                                Call<VerifyOTP> getOtpCall = apiService.postVerifyOtp(id, 0,
                                        TimeZone.getDefault().getID(), code, mobile);
                                getOtpCall.enqueue(new Callback<VerifyOTP>() {
                                    @Override
                                    public void onResponse(Call<VerifyOTP> call, Response<VerifyOTP> response) {
                                        // The progress dialog closes on any HTTP reply. Only a
                                        // "success" status continues to postSaveLanguage.
                                        mProgressDialog.dismiss();
                                        if (response.isSuccessful()) {
                                            if (response.body().getStatus().equalsIgnoreCase("success")) {
                                                Retrofit retrofit = new Retrofit.Builder()
                                                        .baseUrl("http://203.0.113.10:8082/mirovio/")
                                                        .addConverterFactory(ScalarsConverterFactory.create())
                                                        .addConverterFactory(GsonConverterFactory.create())
                                                        .build();

                                                APIService apiService = retrofit.create(APIService.class);
                                                Call<SaveLanguageModel> saveLanguageModelCall = apiService.postSaveLanguage(id, AstroKafePreference.getInstance(RegisterActivity.this).getDataString("SaveLanguage"));
                                                saveLanguageModelCall.enqueue(new Callback<SaveLanguageModel>() {
                                                    @Override
                                                    public void onResponse(Call<SaveLanguageModel> call, Response<SaveLanguageModel> languageResponse) {
                                                        if (languageResponse.isSuccessful()) {
                                                            if (languageResponse.body().getStatus().equalsIgnoreCase("success")) {
                                                                AstroKafePreference.getInstance(RegisterActivity.this).saveDataInt("Session_login", 1);
                                                                AstroKafePreference.getInstance(RegisterActivity.this).saveDataInt("CheckOffer", 1);
                                                                // The time zone is taken from the verify response in
                                                                // the enclosing callback.
                                                                sessionManager.setTimeZone(response.body().getData().getTimeZone());
                                                                AstroKafePreference.getInstance(RegisterActivity.this).saveDataInt("UserId", id);
                                                                AstroKafePreference.getInstance(RegisterActivity.this).saveDataString("UserName", userName);
                                                                AstroKafePreference.getInstance(RegisterActivity.this).saveDataString("Email", email);
                                                                AstroKafePreference.getInstance(RegisterActivity.this).saveDataString("Mobile", mobile);
                                                                AstroKafePreference.getInstance(RegisterActivity.this).saveDataString("Token", token);
                                                                Toast.makeText(getApplicationContext(), "Account successfully created!!", Toast.LENGTH_LONG).show();
                                                                finish();
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Call<SaveLanguageModel> call, Throwable t) {

                                                    }
                                                });

                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<VerifyOTP> call, Throwable t) {
                                        // Only the progress dialog closes. The OTP dialog was
                                        // dismissed before this request, so the user is left on
                                        // the sign-up form.
                                        mProgressDialog.dismiss();

                                    }
                                });
                            } else {
                                // The OTP dialog is still showing, so the user can retype the
                                // code.
                                Toast.makeText(RegisterActivity.this, "Incorrect OTP", Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                });
                dialogChatCallOTP.show();

            }
        };
    }

    /**
     * Installs the layout toolbar as the action bar with an up arrow titled "Sign Up". The up
     * arrow closes the screen without a transition animation.
     */
    private void initDisplay() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Sign Up");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // overridePendingTransition(0, 0) suppresses the window animation for the finish()
                // that follows.
                overridePendingTransition(0, 0);
                finish();
            }
        });
    }

    //check email validation
    private boolean validEmail(String email) {
        // Uses the platform email pattern and requires the whole string to match. An empty string
        // fails, so a blank email is rejected.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }


    /**
     * Attaches both click listeners. It is called only from the token callback in onCreate, so
     * until then the buttons have no listeners.
     */
    private void initListner(String token) {

        tv_sign_up.setOnClickListener(view -> {


            // The time-zone constant is compared, ignoring case, with both names of the same
            // Indian zone. A match requires at least 10 mobile characters, and any other zone
            // requires at least 6.
            if (Constant.timeZone.equalsIgnoreCase("Asia/Kolkata") || Constant.timeZone.equalsIgnoreCase("Asia/Calcutta")) {

                // The checks run in order, and only the first failing one shows a toast.
                // CallRegisterApi runs only when all four pass.
                if (et_fulll_name.getText().toString().trim().length() == 0) {
                    Toast.makeText(RegisterActivity.this, "Enter Name", Toast.LENGTH_SHORT).show();
                } else if (et_mobile.getText().toString().trim().length() < 10) {
                    Toast.makeText(RegisterActivity.this, "Enter 10 digits  Mobile number", Toast.LENGTH_SHORT).show();
                } else if (!validEmail(etEmail.getText().toString().trim().toString())) {
                    Toast.makeText(this, "Enter valid email", Toast.LENGTH_SHORT).show();
                } else if (et_password.getText().toString().trim().length() == 0) {
                    Toast.makeText(RegisterActivity.this, "Enter Password", Toast.LENGTH_SHORT).show();
                } else {
                    CallRegisterApi();
                }
            } else {
                if (et_fulll_name.getText().toString().trim().length() == 0) {
                    Toast.makeText(RegisterActivity.this, "Enter Name", Toast.LENGTH_SHORT).show();
                } else if (et_mobile.getText().toString().trim().length() < 6) {
                    Toast.makeText(RegisterActivity.this, "Enter valid Mobile number", Toast.LENGTH_SHORT).show();
                } else if (!validEmail(etEmail.getText().toString().trim().toString())) {
                    Toast.makeText(this, "Enter valid email", Toast.LENGTH_SHORT).show();
                } else if (et_password.getText().toString().trim().length() == 0) {
                    Toast.makeText(RegisterActivity.this, "Enter Password", Toast.LENGTH_SHORT).show();
                } else {
                    CallRegisterApi();
                }
            }


        });

        // Opens LoginActivity and finishes this screen, so back from the login screen does not
        // return here.
        tv_create_an_account.setOnClickListener(view -> {
            startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
            overridePendingTransition(0, 0);
            finish();
        });
    }

    /**
     * Sends the registration with the field token and the form values. The reply decides whether
     * sign-up finishes at once or needs mobile verification through a dialog.
     */
    private void CallRegisterApi() {
        // The picker returns the code digits without a plus sign, for example "91". The "+" is
        // added when the request is built, giving "+91".
        String code = etCountryCode.getSelectedCountryCode();

        // The progress dialog stays up until createUser answers. Both onResponse and onFailure
        // dismiss it first.
        final ProgressDialog mProgressDialog = new ProgressDialog(RegisterActivity.this);
        mProgressDialog.setMessage("Signing Up...");
        mProgressDialog.show();
        String userName = et_fulll_name.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        // The password is trimmed too, so leading and trailing spaces are not sent.
        String password = et_password.getText().toString().trim();


        String mobile = et_mobile.getText().toString().trim();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        APIService apiService = retrofit.create(APIService.class);
        // Arguments are passed in positional order, so changing the order breaks the request.
        // token is the instance-id field and is non-null here, because initListner, which leads to
        // this call, is only attached once the token is non-null.
        Call<RegisterModel> RegisterCall = apiService.createUser(
                1, 1, userName, email, password,
                mobile, "+" + code, token, "Android", TimeZone.getDefault().getID(),
                "1.8.3", null, null, null, Constant.HardwareId());
        RegisterCall.enqueue(new Callback<RegisterModel>() {
            @Override
            public void onResponse(Call<RegisterModel> call, Response<RegisterModel> response) {
                mProgressDialog.dismiss();
                if (response.isSuccessful()) {
                    // The status is compared ignoring case. A non-"success" status falls to the
                    // toast showing the server's reason.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // A mobile already verified skips OTP and goes straight to saving the
                        // language. Otherwise the verification dialog opens.
                        if (response.body().getData().getMobileVerified()) {
                            Retrofit retrofit = new Retrofit.Builder()
                                    .baseUrl("http://203.0.113.10:8082/mirovio/")
                                    .addConverterFactory(ScalarsConverterFactory.create())
                                    .addConverterFactory(GsonConverterFactory.create())
                                    .build();

                            APIService apiService = retrofit.create(APIService.class);
                            Call<SaveLanguageModel> saveLanguageModelCall = apiService.postSaveLanguage(response.body().getData().getId(), AstroKafePreference.getInstance(RegisterActivity.this).getDataString("SaveLanguage"));
                            saveLanguageModelCall.enqueue(new Callback<SaveLanguageModel>() {
                                @Override
                                public void onResponse(Call<SaveLanguageModel> call, Response<SaveLanguageModel> languageResponse) {
                                    // The URL logged is that of the register request from the
                                    // outer response, not the language request.
                                    Log.i("SignupTimeZone", "" + response.raw().request().url());
                                    if (languageResponse.isSuccessful()) {
                                        if (languageResponse.body().getStatus().equalsIgnoreCase("success")) {
                                            // On this path the profile is taken entirely from the
                                            // register response. CountryCode is stored and
                                            // CheckOffer is not.
                                            AstroKafePreference.getInstance(RegisterActivity.this).saveDataInt("Session_login", 1);
                                            sessionManager.setTimeZone(response.body().getData().getTimeZone());
                                            AstroKafePreference.getInstance(RegisterActivity.this).saveDataInt("UserId", response.body().getData().getId());
                                            AstroKafePreference.getInstance(RegisterActivity.this).saveDataString("UserName", response.body().getData().getName());
                                            AstroKafePreference.getInstance(RegisterActivity.this).saveDataString("Email", response.body().getData().getEmail());
                                            AstroKafePreference.getInstance(RegisterActivity.this).saveDataString("Mobile", response.body().getData().getMobileNo());
                                            // The stored "Token" is the gcm id the server
                                            // returned, which may differ from the local field.
                                            AstroKafePreference.getInstance(RegisterActivity.this).saveDataString("Token", response.body().getData().getGcmId());
                                            AstroKafePreference.getInstance(RegisterActivity.this).saveDataString("CountryCode", response.body().getData().getCountryCode());
                                            Toast.makeText(getApplicationContext(), "Account successfully created!!", Toast.LENGTH_LONG).show();
                                            finish();

                                        }

                                    }
                                }


                                @Override
                                public void onFailure(Call<SaveLanguageModel> call, Throwable t) {
                                    Toast.makeText(RegisterActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else {
                            // The dialog is kept in a final local so every failure path below can
                            // show it again after it was dismissed for a request.
                            final Dialog dialogChatCallMobile = new Dialog(RegisterActivity.this);
                            dialogChatCallMobile.setCancelable(false);
                            dialogChatCallMobile.setContentView(R.layout.custom_dialong_for_mobile);

                            // The dialog uses 90% of the screen width and 40% of the height. For
                            // example, 1080 by 2000 pixels gives 972 by 800.
                            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
                            int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.40);
                            dialogChatCallMobile.getWindow().setLayout(width, height);

                            final Button buttonOk = (Button) dialogChatCallMobile.findViewById(R.id.buttonOk);
                            final EditText etMobile = (EditText) dialogChatCallMobile.findViewById(R.id.etMobile);
                            // The mobile field is prefilled from the register response so the user
                            // only has to confirm or edit it.
                            etMobile.setText(response.body().getData().getMobileNo());
                            ImageView imgCancel = (ImageView) dialogChatCallMobile.findViewById(R.id.imgCancel);
                            final CountryCodePicker countryCodePicker = (CountryCodePicker) dialogChatCallMobile.findViewById(R.id.etCountryCode);
                            // parseInt expects digits only, and a non-numeric country code would
                            // throw NumberFormatException. A null or empty code falls back to 91.
                            if (response.body().getData().getCountryCode() != null && !response.body().getData().getCountryCode().isEmpty()) {
                                countryCodePicker.setCountryForPhoneCode(Integer.parseInt(response.body().getData().getCountryCode()));
                            } else {
                                countryCodePicker.setCountryForPhoneCode(91);
                            }
                            etMobile.setTypeface(TypefaceGlobal.getInstance(RegisterActivity.this).getTypeface());
                            buttonOk.setTypeface(TypefaceGlobal.getInstance(RegisterActivity.this).getTypeface());

                            // Cancel only closes the dialog. The registration already made on the
                            // server is left as is, and the user stays on the form.
                            imgCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialogChatCallMobile.dismiss();
                                }
                            });

                            // Indian numbers are verified by the server's OTP, others through Firebase phone auth
                            buttonOk.setOnClickListener(view -> {
                                // The branch is chosen by the device-zone constant, not by the
                                // country picked in this dialog.
                                if (Constant.timeZone.equalsIgnoreCase("Asia/Kolkata") || Constant.timeZone.equalsIgnoreCase("Asia/Calcutta")) {
                                    // The code is read at click time, so a country changed in the
                                    // picker is used. For example, picking code 44 gives "+44".
                                    String CountryCode = "+" + countryCodePicker.getSelectedCountryCode();
                                    // The empty check is already covered by the under-10 test.
                                    // Both use the trimmed text.
                                    if (etMobile.getText().toString().trim().length() == 0 || etMobile.getText().toString().trim().length() < 10) {
                                        Toast.makeText(RegisterActivity.this, "Enter valid mobile number", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // The mobile dialog closes before the request. The
                                        // non-success and failure callbacks show it again.
                                        dialogChatCallMobile.dismiss();
                                        ProgressDialog mProgressDialog1 = new ProgressDialog(RegisterActivity.this);
                                        mProgressDialog1.setMessage("Please wait...");
                                        mProgressDialog1.show();
                                        Retrofit retrofit = new Retrofit.Builder()
                                                .baseUrl("http://203.0.113.10:8082/mirovio/")
                                                .addConverterFactory(ScalarsConverterFactory.create())
                                                .addConverterFactory(GsonConverterFactory.create())
                                                .build();

                                        APIService apiService = retrofit.create(APIService.class);
                                        // The mobile is sent untrimmed, together with the server
                                        // user id and the "+" country code.
                                        Call<GetOTP> GetOTP = apiService.postGetOtp(response.body().getData().getId(), etMobile.getText().toString(), CountryCode);
                                        GetOTP.enqueue(new Callback<GetOTP>() {
                                            @Override
                                            public void onResponse(Call<GetOTP> call, Response<GetOTP> otpResponse) {
                                                mProgressDialog1.dismiss();
                                                // A success status opens the OTP dialog. Any other
                                                // reply shows the mobile dialog again for another
                                                // attempt.
                                                if (otpResponse.isSuccessful() && otpResponse.body().getStatus().equalsIgnoreCase("success")) {
                                                    final Dialog dialogChatCallOTP = new Dialog(RegisterActivity.this);
                                                    dialogChatCallOTP.setCancelable(false);
                                                    dialogChatCallOTP.setContentView(R.layout.custom_dialong_for_otp);

                                                    int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
                                                    int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.50);
                                                    dialogChatCallOTP.getWindow().setLayout(width, height);

                                                    final Button buttonOk = (Button) dialogChatCallOTP.findViewById(R.id.buttonOk);
                                                    final EditText etOTP = (EditText) dialogChatCallOTP.findViewById(R.id.etOTP);
                                                    ImageView imgCancel = (ImageView) dialogChatCallOTP.findViewById(R.id.imgCancel);

                                                    etOTP.setTypeface(TypefaceGlobal.getInstance(RegisterActivity.this).getTypeface());
                                                    buttonOk.setTypeface(TypefaceGlobal.getInstance(RegisterActivity.this).getTypeface());

                                                    // Cancel ends the OTP step. The mobile dialog is not
                                                    // shown again, so the user returns to the form.
                                                    imgCancel.setOnClickListener(view -> dialogChatCallOTP.dismiss());
                                                    buttonOk.setOnClickListener(view -> {
                                                        if (etOTP.getText().toString().trim().length() == 0) {
                                                            Toast.makeText(RegisterActivity.this, "Enter OTP", Toast.LENGTH_SHORT).show();
                                                        } else {
                                                            // The OTP dialog is dismissed but not discarded. A
                                                            // wrong code or network failure shows it again with
                                                            // the typed text intact.
                                                            dialogChatCallOTP.dismiss();
                                                            ProgressDialog mProgressDialog2 = new ProgressDialog(RegisterActivity.this);
                                                            mProgressDialog2.setMessage("Please wait...");
                                                            mProgressDialog2.show();
                                                            Retrofit retrofit = new Retrofit.Builder()
                                                                    .baseUrl("http://203.0.113.10:8082/mirovio/")
                                                                    .addConverterFactory(ScalarsConverterFactory.create())
                                                                    .addConverterFactory(GsonConverterFactory.create())
                                                                    .build();

                                                            APIService apiService = retrofit.create(APIService.class);
                                                            // The OTP is sent as an int. For example, "012345"
                                                            // becomes 12345, and non-digit text or a value above
                                                            // 2147483647 throws NumberFormatException before any
                                                            // request is made.
                                                            Call<VerifyOTP> getOtpCall = apiService.postVerifyOtp(response.body().getData().getId(), Integer.parseInt(etOTP.getText().toString()),
                                                                    TimeZone.getDefault().getID(), CountryCode, etMobile.getText().toString());
                                                            getOtpCall.enqueue(new Callback<VerifyOTP>() {
                                                                @Override
                                                                public void onResponse(Call<VerifyOTP> call, Response<VerifyOTP> verifyResponse) {
                                                                    // Logs the full verify request URL, including any
                                                                    // query parameters.
                                                                    Log.i("TimeZoneUrl", "" + verifyResponse.raw().request().url());

                                                                    mProgressDialog2.dismiss();
                                                                    // Only a successful reply with status "success"
                                                                    // continues. Anything else shows the OTP dialog
                                                                    // again with an error toast.
                                                                    if (verifyResponse.isSuccessful() && verifyResponse.body().getStatus().equalsIgnoreCase("success")) {
                                                                        Retrofit retrofit = new Retrofit.Builder()
                                                                                .baseUrl("http://203.0.113.10:8082/mirovio/")
                                                                                .addConverterFactory(ScalarsConverterFactory.create())
                                                                                .addConverterFactory(GsonConverterFactory.create())
                                                                                .build();

                                                                        APIService apiService = retrofit.create(APIService.class);
                                                                        Call<SaveLanguageModel> saveLanguageModelCall = apiService.postSaveLanguage(response.body().getData().getId(), AstroKafePreference.getInstance(RegisterActivity.this).getDataString("SaveLanguage"));
                                                                        saveLanguageModelCall.enqueue(new Callback<SaveLanguageModel>() {
                                                                            @Override
                                                                            public void onResponse(Call<SaveLanguageModel> call, Response<SaveLanguageModel> languageResponse) {
                                                                                if (languageResponse.isSuccessful()) {
                                                                                    if (languageResponse.body().getStatus().equalsIgnoreCase("success")) {
                                                                                        AstroKafePreference.getInstance(RegisterActivity.this).saveDataInt("Session_login", 1);
                                                                                        AstroKafePreference.getInstance(RegisterActivity.this).saveDataInt("CheckOffer", 1);
                                                                                        AstroKafePreference.getInstance(RegisterActivity.this).saveDataInt("UserId", response.body().getData().getId());
                                                                                        // The time zone comes from the verify response,
                                                                                        // while the other profile values come from the
                                                                                        // register or OTP responses.
                                                                                        sessionManager.setTimeZone(verifyResponse.body().getData().getTimeZone());
                                                                                        AstroKafePreference.getInstance(RegisterActivity.this).saveDataString("UserName", response.body().getData().getName());
                                                                                        AstroKafePreference.getInstance(RegisterActivity.this).saveDataString("Email", response.body().getData().getEmail());
                                                                                        // The mobile stored is the one echoed in the getOTP
                                                                                        // response, not the text typed in the dialog.
                                                                                        AstroKafePreference.getInstance(RegisterActivity.this).saveDataString("Mobile", otpResponse.body().getData().getMobileNo());
                                                                                        // The stored token is the server's gcm id from the
                                                                                        // register response.
                                                                                        AstroKafePreference.getInstance(RegisterActivity.this).saveDataString("Token", response.body().getData().getGcmId());
                                                                                        Toast.makeText(getApplicationContext(), "Account successfully created!!", Toast.LENGTH_LONG).show();
                                                                                        finish();
                                                                                    }
                                                                                }
                                                                            }


                                                                            @Override
                                                                            public void onFailure(Call<SaveLanguageModel> call, Throwable t) {

                                                                            }
                                                                        });


                                                                    } else {
                                                                        dialogChatCallOTP.show();
                                                                        Toast.makeText(RegisterActivity.this, "Enter correct otp", Toast.LENGTH_SHORT).show();

                                                                    }
                                                                }

                                                                @Override
                                                                public void onFailure(Call<VerifyOTP> call, Throwable t) {
                                                                    // A network failure on verify shows the OTP dialog
                                                                    // again so the same code can be resubmitted.
                                                                    dialogChatCallOTP.show();
                                                                    mProgressDialog2.dismiss();
                                                                }
                                                            });
                                                        }
                                                    });
                                                    // The dialog is shown only after both buttons have
                                                    // their listeners.
                                                    dialogChatCallOTP.show();


                                                } else {

                                                    // A failed OTP request shows the mobile dialog again
                                                    // so the number can be edited.
                                                    dialogChatCallMobile.show();

                                                }

                                            }

                                            @Override
                                            public void onFailure(Call<GetOTP> call, Throwable t) {
                                                mProgressDialog1.dismiss();
                                                // On a network failure the progress dialog closes
                                                // and the mobile dialog returns.
                                                dialogChatCallMobile.show();

                                            }
                                        });
                                    }
                                } else {
                                    // Outside the matched zone, the minimum length is 6 trimmed
                                    // characters and Firebase performs the verification.
                                    String CountryCode = "+" + countryCodePicker.getSelectedCountryCode();
                                    if (etMobile.getText().toString().trim().length() == 0 || etMobile.getText().toString().trim().length() < 6) {
                                        Toast.makeText(RegisterActivity.this, "Enter valid mobile number", Toast.LENGTH_SHORT).show();
                                    } else {
                                        dialogChatCallMobile.dismiss();
                                        ProgressDialog mProgressDialog12 = new ProgressDialog(RegisterActivity.this);
                                        mProgressDialog12.setMessage("Please wait...");
                                        mProgressDialog12.show();

                                        // StartFirebaseLogin must run first, because it assigns
                                        // mCallback, which the next call passes to Firebase.
                                        // Reversing the order would hand over a null or stale
                                        // callback.
                                        StartFirebaseLogin(CountryCode, mProgressDialog12, dialogChatCallMobile, response.body().getData().getEmail(), response.body().getData().getGcmId(), response.body().getData().getId(), etMobile.getText().toString(), response.body().getData().getName());
                                        // The number is the "+" code joined with the untrimmed
                                        // input. For example, "+44" and "1234567890" give
                                        // "+441234567890". Firebase waits up to 60 seconds for
                                        // automatic verification and ties its callbacks to this
                                        // activity.
                                        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                                                CountryCode + etMobile.getText().toString(),        // Phone number to verify
                                                60,                 // Timeout duration
                                                TimeUnit.SECONDS,   // Unit of timeout
                                                RegisterActivity.this,               // Activity (for callback binding)
                                                mCallback);
                                    }
                                }
                            });

                            // Shown after all listeners are attached. The dialog stays
                            // non-cancelable.
                            dialogChatCallMobile.show();
                        }
                    } else {
                        // The toast shows the server's reason, and the form keeps its values for
                        // another attempt.
                        Toast.makeText(RegisterActivity.this, "" + response.body().getReason(), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    // A non-2xx HTTP reply only shows a generic retry message.
                    Toast.makeText(getApplicationContext(), "Please try again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<RegisterModel> call, Throwable t) {
                // A transport failure only closes the progress dialog, leaving the form filled in.
                mProgressDialog.dismiss();
            }
        });
    }


    /**
     * Looks up the form views and applies the shared typefaces, bold for the sign-up text. It also
     * hides relativeLayout. Must run before initListner uses these views.
     */
    private void init() {
        et_fulll_name = findViewById(R.id.et_fulll_name);
        et_mobile = findViewById(R.id.et_mobile);
        etCountryCode = findViewById(R.id.etCountryCode);
        etEmail = findViewById(R.id.etEmail);
        et_password = findViewById(R.id.et_password);
        tv_sign_up = findViewById(R.id.tv_sign_up);
        tv_create_an_account = findViewById(R.id.tv_create_an_account);
        et_fulll_name.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        et_mobile.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        et_password.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tv_sign_up.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        tv_create_an_account.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        relativeLayout = findViewById(R.id.relativeLayout);
        relativeLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, 0);
        finish();
    }


}
