/*
 * Runs a pre-session form that collects a user's birth details, optional partner details, a
 * contact number and, for chat, a question, then opens a chat or call session through a Retrofit
 * backend. The intent extra picks the chat or call layout. The matching init method binds the
 * views and wires the pickers and submit button, and saved profile data is then fetched to prefill
 * the fields. Submitting posts the form and then asks the backend to create the session; a true
 * showGateway flag in that reply creates a wallet recharge and shows a bottom sheet, and otherwise
 * FreeSessionActivity starts. Razorpay Checkout results come back through onPaymentSuccess or
 * onPaymentError, which log the payment status and, on success, re-post the form and session using
 * the field that records which form is open; steps share the user id, promo astrologer id and
 * transaction id through the preference helper.
 */
package com.mirovio;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.mirovio.api.APIService;
import com.mirovio.bottomSheet.BottomSheetDialogOfferSession;
import com.mirovio.model.CreateChat;
import com.mirovio.model.GetUserModel;
import com.mirovio.model.PaymentLog;
import com.mirovio.model.PostChatFormModel;
import com.mirovio.model.RechargeWalletModel;
import com.mirovio.model.VOIPModel;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.Constant;
import com.mirovio.util.SessionManager;
import com.mirovio.util.TypefaceGlobal;
import com.hbb20.CountryCodePicker;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Serves as its own spinner listener and Razorpay result listener, so gender selections and
 * payment outcomes arrive as callbacks on this instance. The payment callbacks therefore read form
 * fields that are still bound from the layout chosen in onCreate, and they need those views to
 * still hold the values the user submitted.
 */
public class OfferSessionFormActivity extends AppCompatActivity implements
        AdapterView.OnItemSelectedListener, PaymentResultListener {
    /**
     * These labels are filled by date and time pickers or by server data rather than by typing.
     * tvDOB and tvTimeBirth are joined as date,time into the single dob value that every form
     * request sends.
     */
    private TextView tvTimeBirth, etPartnerPlaceOfBirth, tvDOB, tvPartnerDOB, tvPartnerTimeofBirth,
            tvSubmitQuestion, tvGender;
    /**
     * These are the typed inputs. etBirthAddress carries the place of birth in each request.
     * etMyQuestion is bound only by initChat, and only chat paths read it.
     */
    private EditText etFullName, etBirthAddress, etBirthCity, etBirthState, etBirthCountry, etMyQuestion,
            etPartnerName,etPartnerPlaceOfBirthCity,
            etPartnerPlaceOfBirthState,etPartnerPlaceOfBirthCountry,etMobileNumber;

    /**
     * Dial-code picker. Callers prefix "+" to its selected code before they compare it with "+91"
     * or post it.
     */
    private CountryCodePicker etCountryCode;

    /**
     * Each click on this checkbox toggles linearLayoutPartnerDetails. Every request reads the
     * partner fields whether or not the block is visible.
     */
    private CheckBox checkBoxSHowHidePartnerDetail;
    private LinearLayout linearLayoutPartnerDetails;
    private RelativeLayout relativeLayout;
    /**
     * A fresh listener replaces these on every picker open, so each field holds only the listener
     * made by the picker opened last.
     */
    private TimePickerDialog.OnTimeSetListener onTimeSetListener;
    private DatePickerDialog.OnDateSetListener onDateSetListener;
    private TimePickerDialog timePicker;
    /**
     * Fed from stringsGender by chatList or callList. Its selection drives tvGender through
     * onItemSelected.
     */
    private Spinner spinnerGender;
/**
 * The order of these options matters: the prefill maps "Female" to index 1 and every other gender
 * value to index 0.
 */
String[] stringsGender={"Male","Female"};
/**
 * Records which form is open: 0 until onCreate runs, then 1 for chat and 2 for call. The Razorpay
 * callbacks branch on it and treat any value other than 1 as the call form.
 */
private int value=0;
    private SessionManager sessionManager;
    /**
     * Set once in onCreate. It decides the India mobile rule and the Checkout currency, and it is
     * sent in several request fields.
     */
    private String timeZone;
    private TextView tvNoData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager = new SessionManager(this);
        // A login flag of 1 takes the time zone from SessionManager. Any other value, including a
        // never-saved flag, falls back to the constant default.
        if (AstroKafePreference.getInstance(this).getDataInt("Session_login") == 1) {
            timeZone = sessionManager.getTimeZone();
        } else {
            timeZone = Constant.timeZone;
        }
        // Any TitleName other than "Chat Form" (ignoring case) selects the call layout.
        // setContentView must come first, because the init methods look views up in that layout.
        // The list methods need spinnerGender already bound. The fetch runs last because its
        // callback writes into the bound views.
        if (getIntent().getStringExtra("TitleName").equalsIgnoreCase("Chat Form")){
            setContentView(R.layout.activity_chat_form);
            initChat();
            chatList();
            ChatCallFetchData("CHAT");
            // value is set after the fetch is queued, but the fetch callback cannot run before
            // onCreate returns, so payment callbacks always see 1 or 2.
            value=1;
        }
        else {
            setContentView(R.layout.activity_offer_session_form);
            initCall();
            callList();
            ChatCallFetchData("CALLING");
            value=2;
        }

        // Marks the "Type" preference while this screen is open. The toolbar up arrow and
        // onBackPressed reset it to null. The paths that finish into FreeSessionActivity leave it
        // as set here.
        AstroKafePreference.getInstance(this).saveDataString("Type", "chatPerMin_status");

    }
    /**
     * Prefills the form from the user's saved profile for the type given, "CHAT" or "CALLING". It
     * shows a progress dialog and requests the data for the stored user id. Only a body whose
     * status equals "success" (ignoring case) changes any field. A null body, another status, or a
     * network failure just closes the dialog, and the fields keep their layout defaults.
     */
    private void ChatCallFetchData(String calling) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        // Every request builds its own Retrofit client against the same base URL. The scalars
        // factory is listed ahead of Gson, so String and primitive bodies go to scalars and model
        // types fall through to Gson.
        APIService jsonPlaceHolderApi = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(APIService.class);
        jsonPlaceHolderApi.getUserData(AstroKafePreference.getInstance(this).getDataInt("UserId"),calling).enqueue(new Callback<GetUserModel>() {
            @Override
            public void onResponse(Call<GetUserModel> call, Response<GetUserModel> response) {
                // The dialog is closed before any field is touched, so the user gets the form back
                // even when the data branch does nothing.
                progressDialog.dismiss();
                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                    if (response.body().getData() != null) {
                        // Both branches fill the same fields in the same way. The reference
                        // comparison matches because both callers in onCreate pass string
                        // literals, which Java interns.
                        if (calling=="CALLING"){
                            tvPartnerTimeofBirth.setText(response.body().getData().getPartnertimeofbirth());
                            tvPartnerDOB.setText(response.body().getData().getPartnerdob());
                            etPartnerPlaceOfBirth.setText(response.body().getData().getPartnerplaceofbirth());
                            etPartnerName.setText(response.body().getData().getPartnername());
                            etFullName.setText(response.body().getData().getName());
                            // The dob value is expected in date,time form, matching what submit
                            // sends. For example, "5/3/1990,9:05" splits into "5/3/1990" for tvDOB
                            // and "9:05" for tvTimeBirth.
                            String[] split = response.body().getData().getDob().split(",");
                            String dobdate = split[0];
                            String doboftimeobirth = split[1];
                            tvDOB.setText(dobdate);
                            tvTimeBirth.setText(doboftimeobirth);
                            etBirthAddress.setText(response.body().getData().getPlaceOfBirth());
                            // The gender text is written straight into tvGender. The spinner
                            // selection below can later overwrite it with the matching list label
                            // through onItemSelected.
                            tvGender.setText(response.body().getData().getGender());
                            // equalsIgnoreCase returns false for null, so a missing gender selects
                            // index 0, "Male". "FEMALE" or "female" selects index 1.
                            spinnerGender.setSelection("Female".equalsIgnoreCase(response.body().getData().getGender()) ? 1 : 0);
                            etMobileNumber.setText(response.body().getData().getMobile());
                        }
                        else {
                            tvPartnerTimeofBirth.setText(response.body().getData().getPartnertimeofbirth());
                            tvPartnerDOB.setText(response.body().getData().getPartnerdob());
                            etPartnerPlaceOfBirth.setText(response.body().getData().getPartnerplaceofbirth());
                            etPartnerName.setText(response.body().getData().getPartnername());
                            etFullName.setText(response.body().getData().getName());
                            String[] split = response.body().getData().getDob().split(",");
                            String dobdate = split[0];
                            String doboftimeobirth = split[1];
                            tvDOB.setText(dobdate);
                            tvTimeBirth.setText(doboftimeobirth);
                            etBirthAddress.setText(response.body().getData().getPlaceOfBirth());
                            tvGender.setText(response.body().getData().getGender());
                            spinnerGender.setSelection("Female".equalsIgnoreCase(response.body().getData().getGender()) ? 1 : 0);
                            etMobileNumber.setText(response.body().getData().getMobile());
                        }

                    } else {
                        // With no saved profile data, only the call form falls back to the mobile
                        // number kept in preferences. The chat form stays empty.
                        if (calling=="CALLING"){
                            etMobileNumber.setText(AstroKafePreference.getInstance(OfferSessionFormActivity.this).getDataString("Mobile"));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetUserModel> call, Throwable t) {
                // A network failure leaves every field blank for the user to fill by hand.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Binds and styles the chat layout's views and installs their listeners. It must run after
     * setContentView with the chat layout. The prefill, every click handler, and both payment
     * callbacks read the fields assigned here.
     */
    private void initChat() {
        etBirthCity = findViewById(R.id.etBirthCity);
        etBirthState = findViewById(R.id.etBirthState);
        etBirthCountry = findViewById(R.id.etBirthCountry);
        etPartnerPlaceOfBirthCity = findViewById(R.id.etPartnerPlaceOfBirthCity);
        etPartnerPlaceOfBirthState = findViewById(R.id.etPartnerPlaceOfBirthState);
        etPartnerPlaceOfBirthCountry = findViewById(R.id.etPartnerPlaceOfBirthCountry);

        // The same regular typeface goes on every input. Only the submit label gets the bold
        // variant.
        etBirthCity.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        etBirthState.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        etBirthCountry.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        etPartnerPlaceOfBirthCity.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        etPartnerPlaceOfBirthState.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        etPartnerPlaceOfBirthCountry.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());

        etMobileNumber=findViewById(R.id.etMobileNumber);
        etCountryCode=findViewById(R.id.etCountryCode);
        etMobileNumber.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        etMyQuestion=findViewById(R.id.etMyQuestion);
        linearLayoutPartnerDetails=findViewById(R.id.linearLayoutPartnerDetails);
        checkBoxSHowHidePartnerDetail=findViewById(R.id.checkBoxSHowHidePartnerDetail);
        etFullName=findViewById(R.id.etFullName);
        tvTimeBirth=findViewById(R.id.tvTimeBirth);
        tvDOB=findViewById(R.id.tvDOB);
        relativeLayout=findViewById(R.id.relativeLayout);
        tvSubmitQuestion=findViewById(R.id.tvSubmitQuestion);
        // The relative layout is hidden as soon as it is found, so the form opens without it.
        relativeLayout.setVisibility(View.GONE);
        tvGender=findViewById(R.id.tvGender);
        etBirthAddress=findViewById(R.id.etBirthAddress);
        spinnerGender=findViewById(R.id.spinnerGender);
        etPartnerPlaceOfBirth=findViewById(R.id.etPartnerPlaceOfBirth);
        tvPartnerDOB=findViewById(R.id.tvPartnerDOB);
        etPartnerName=findViewById(R.id.etPartnerName);
        tvPartnerTimeofBirth=findViewById(R.id.tvPartnerTimeofBirth);
        spinnerGender.setPrompt("Male");
        etMyQuestion.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        etPartnerName.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvPartnerDOB.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        etPartnerPlaceOfBirth.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvPartnerTimeofBirth.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        etFullName.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvTimeBirth.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvDOB.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvSubmitQuestion.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        tvGender.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        etBirthAddress.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());

        // Submit validates the fields in a fixed order and stops at the first failure, showing a
        // single toast. Only a form that passes every check reaches CallChatApi.
        tvSubmitQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker code gets a plus sign, so "91" becomes "+91". The stricter India rule
                // needs both that code and an India time zone. A "+91" number on any other zone
                // gets the looser check.
                String code="+"+etCountryCode.getSelectedCountryCode();
                Log.i("CodeData",code+"");

                // Under the India rule the mobile must have at least 10 characters after trimming.
                // Elsewhere 6 is enough, so "987654" passes outside India but fails inside.
                // Characters are counted, not digits.
                if (code.equalsIgnoreCase("+91") && (timeZone.equalsIgnoreCase("Asia/Kolkata")|| timeZone.equalsIgnoreCase("Asia/Calcutta"))){
                    if (etFullName.getText().toString().trim().length() == 0) {
                        Toast.makeText(OfferSessionFormActivity.this, "Enter Name", Toast.LENGTH_SHORT).show();
                    } else if (etMobileNumber.getText().toString().trim().length() <10) {
                        Toast.makeText(OfferSessionFormActivity.this, "Enter mobile number", Toast.LENGTH_SHORT).show();
                    } else if (tvGender.getText().toString().trim().length() == 0) {
                        Toast.makeText(OfferSessionFormActivity.this, "Enter Gender", Toast.LENGTH_SHORT).show();
                    } else if (tvDOB.getText().toString().trim().length() == 0) {
                        Toast.makeText(OfferSessionFormActivity.this, "Enter DOB", Toast.LENGTH_SHORT).show();
                    } else if (tvTimeBirth.getText().toString().trim().length() == 0) {
                        Toast.makeText(OfferSessionFormActivity.this, "Enter Time of Birth", Toast.LENGTH_SHORT).show();
                    } else if (etBirthAddress.getText().toString().trim().length() == 0) {
                        Toast.makeText(OfferSessionFormActivity.this, "Enter Birth Address", Toast.LENGTH_SHORT).show();
                    }
                    else if (etMyQuestion.getText().toString().trim().length() == 0) {
                        Toast.makeText(OfferSessionFormActivity.this, "Enter question here", Toast.LENGTH_SHORT).show();
                    }
                    else if (etMyQuestion.getText().toString().trim().length() > 100) {
                        Toast.makeText(OfferSessionFormActivity.this, "Enter less than 100 charaters", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        CallChatApi(code);
                    }
                }
                else {
                    // Same sequence as the India branch, with only the lower mobile minimum
                    // changed.
                    if (etFullName.getText().toString().trim().length() == 0) {
                        Toast.makeText(OfferSessionFormActivity.this, "Enter Name", Toast.LENGTH_SHORT).show();
                    } else if (etMobileNumber.getText().toString().trim().length() <6) {
                        Toast.makeText(OfferSessionFormActivity.this, "Enter mobile number", Toast.LENGTH_SHORT).show();
                    } else if (tvGender.getText().toString().trim().length() == 0) {
                        Toast.makeText(OfferSessionFormActivity.this, "Enter Gender", Toast.LENGTH_SHORT).show();
                    } else if (tvDOB.getText().toString().trim().length() == 0) {
                        Toast.makeText(OfferSessionFormActivity.this, "Enter DOB", Toast.LENGTH_SHORT).show();
                    } else if (tvTimeBirth.getText().toString().trim().length() == 0) {
                        Toast.makeText(OfferSessionFormActivity.this, "Enter Time of Birth", Toast.LENGTH_SHORT).show();
                    } else if (etBirthAddress.getText().toString().trim().length() == 0) {
                        Toast.makeText(OfferSessionFormActivity.this, "Enter Birth Address", Toast.LENGTH_SHORT).show();
                    }
                    else if (etMyQuestion.getText().toString().trim().length() == 0) {
                        Toast.makeText(OfferSessionFormActivity.this, "Enter question here", Toast.LENGTH_SHORT).show();
                    }
                    else if (etMyQuestion.getText().toString().trim().length() > 100) {
                        Toast.makeText(OfferSessionFormActivity.this, "Enter less than 100 charaters", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        CallChatApi(code);
                    }
                }

            }
        });

        tvTimeBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mHour is never read. The picker opens at the current hour and minute taken from
                // the same Calendar.
                final Calendar c = Calendar.getInstance();
                final int[] mHour = {c.get(Calendar.HOUR_OF_DAY)};
                int mHr = c.get(Calendar.HOUR_OF_DAY);
                int mMinute = c.get(Calendar.MINUTE);
                // Launch Time Picker Dialog

                onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Only minutes get a leading zero. 9 h 5 min shows "9:05" and 14 h 30 min
                        // shows "14:30"; hours stay unpadded.
                        if (minute < 10) {
                            String s = 0 + "" + minute;
                            tvTimeBirth.setText(hourOfDay + ":" + s);
                        } else {
                            tvTimeBirth.setText(hourOfDay + ":" + minute);
                        }
                    }
                };
                // The last argument selects 24-hour mode, so hourOfDay arrives as 0 to 23.
                TimePickerDialog timePicker = new TimePickerDialog(OfferSessionFormActivity.this, android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                        onTimeSetListener, mHr, mMinute, true);
                // The transparent window background lets the Holo dialog theme draw without the
                // default dialog frame colour behind it.
                timePicker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                timePicker.show();
            }
        });

        tvDOB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                int mMonth = c.get(Calendar.MONTH);
                int mYear = c.get(Calendar.YEAR);

                onDateSetListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // DatePicker months count from 0, hence the +1. Picking 5 March 1990
                        // arrives as month 2 and shows "5/3/1990"; day and month are not
                        // zero-padded.
                        tvDOB.setText(day + "/" + (month + 1) + "/" + year);
                    }
                };
                // The picker opens at today's date. No minimum or maximum date is set, so any
                // date, including a future one, can be chosen.
                DatePickerDialog dpd = new DatePickerDialog(OfferSessionFormActivity.this,
                        android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                        onDateSetListener, mYear, mMonth, mDay);
                dpd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dpd.show();
            }
        });
        tvPartnerDOB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                int mMonth = c.get(Calendar.MONTH);
                int mYear = c.get(Calendar.YEAR);

                onDateSetListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // Same day/month/year format as the user's date, written to the partner
                        // label instead.
                        tvPartnerDOB.setText(day + "/" + (month + 1) + "/" + year);
                    }
                };
                DatePickerDialog dpd = new DatePickerDialog(OfferSessionFormActivity.this,
                        android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                        onDateSetListener, mYear, mMonth, mDay);
                dpd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dpd.show();
            }
        });

        tvPartnerTimeofBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                final int[] mHour = {c.get(Calendar.HOUR_OF_DAY)};
                int mHr = c.get(Calendar.HOUR_OF_DAY);
                int mMinute = c.get(Calendar.MINUTE);
                // Launch Time Picker Dialog
                onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Same minute padding as the user's time of birth.
                        if (minute < 10) {
                            String s = 0 + "" + minute;
                            tvPartnerTimeofBirth.setText(hourOfDay + ":" + s);
                        } else {
                            tvPartnerTimeofBirth.setText(hourOfDay + ":" + minute);
                        }
                    }
                };
                TimePickerDialog timePicker = new TimePickerDialog(OfferSessionFormActivity.this, android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                        onTimeSetListener, mHr, mMinute, true);
                timePicker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                timePicker.show();
            }
        });
        checkBoxSHowHidePartnerDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current check state is read on every click, so the block's visibility always
                // follows the box.
                if (checkBoxSHowHidePartnerDetail.isChecked()) {
                    linearLayoutPartnerDetails.setVisibility(View.VISIBLE);
                } else {
                    linearLayoutPartnerDetails.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Submits the chat form and, if the server accepts it, creates the chat session.
     * createChatFree needs the id from the form reply, so it is sent from inside the first
     * callback. One progress dialog covers both requests and is closed on the branch that ends the
     * chain. The code argument is the dial code with its plus sign.
     */
    private void CallChatApi(String code) {
        String aPriceFlag = null;
        // The price flag is "1" when an AstrologerPrice value is stored and non-empty, and "0"
        // otherwise. It fills its own slot in the form request.
        if (AstroKafePreference.getInstance(this).getDataString("AstrologerPrice") != null && !AstroKafePreference.getInstance(this).getDataString("AstrologerPrice").isEmpty()) {
            aPriceFlag = "1";
        } else {
            aPriceFlag = "0";
        }

        // Shown before the client is built and kept open across both requests until one callback
        // closes it.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        APIService jsonPlaceHolderApi = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(APIService.class);

        // The promo astrologer id, user id and email come from the preference helper at submit
        // time, not from the form.
        int astrologerIdPromo = AstroKafePreference.getInstance(OfferSessionFormActivity.this).getDataInt("AstrologerIdPromo");
        int userId = AstroKafePreference.getInstance(OfferSessionFormActivity.this).getDataInt("UserId");
        String email = AstroKafePreference.getInstance(OfferSessionFormActivity.this).getDataString("Email");
        // The promo flag is false and both recharge amounts are 0.0. Each amount variable fills
        // two slots of the request.
        boolean isPromo1 = false;
        double rechargeAmount2 = 0.0;
        double rechargeAmount1 = 0.0;

        // Make the API call
        Call<PostChatFormModel> offerCall = jsonPlaceHolderApi.postChatFormoffer(astrologerIdPromo, userId, email, etFullName.getText().toString().trim(),
                tvGender.getText().toString().trim(), etBirthAddress.getText().toString().trim(), rechargeAmount1, rechargeAmount2, null,
                "MiroVio", code, etMobileNumber.getText().toString(), etPartnerName.getText().toString(), tvPartnerDOB.getText().toString(),
                etPartnerPlaceOfBirth.getText().toString(), tvPartnerTimeofBirth.getText().toString(), null, null, null, timeZone, aPriceFlag, "1.8.3",
                "Android", tvDOB.getText().toString() + "," + tvTimeBirth.getText().toString(), "Android", isPromo1, false, false,
                etMyQuestion.getText().toString(), "v2", "1.8.3", 1, 1, null, rechargeAmount1, rechargeAmount2);

        offerCall.enqueue(new Callback<PostChatFormModel>() {
            @Override
            public void onResponse(Call<PostChatFormModel> call, Response<PostChatFormModel> response) {
                // A non-2xx reply ends with a generic toast. A 2xx body whose status is not
                // exactly "success" (case-sensitive here) shows the server's reason instead.
                if (response.isSuccessful()) {
                    String status = Objects.requireNonNull(response.body()).getStatus();
                    if (status.equals("success")) {
                        String ChatStatus = "CHAT";

                        APIService jsonPlaceHolderApi = new Retrofit.Builder()
                                .baseUrl("http://203.0.113.10:8082/mirovio/")
                                .addConverterFactory(ScalarsConverterFactory.create())
                                .addConverterFactory(GsonConverterFactory.create())
                                .build()
                                .create(APIService.class);

                        // Channel, platform and version are fixed values, and payment verification
                        // is sent as false for this session request.
                        int channelP = 1;
                        int platformV = 1;
                        boolean paymentVerify = false;

                        String versionV = "1.8.3";
                        // The id of the form just created links the new chat session to the
                        // details that were posted.
                        int docId = response.body().getData().getId();
                        // The promo astrologer id is read from preferences again here, so it
                        // matches the form request only if nothing changed it in between.
                        Call<CreateChat> call2 = jsonPlaceHolderApi.createChatFree(ChatStatus, channelP, platformV, paymentVerify, versionV,
                                docId, AstroKafePreference.getInstance(OfferSessionFormActivity.this).getDataInt("UserId"),
                                AstroKafePreference.getInstance(OfferSessionFormActivity.this).getDataInt("AstrologerIdPromo"), timeZone, "MIROVIO", "ANDROID");

                        call2.enqueue(new Callback<CreateChat>() {
                            @Override
                            public void onResponse(Call<CreateChat> call2, Response<CreateChat> response2) {
                                // The dialog closes as soon as the second reply arrives, before
                                // its outcome is checked.
                                progressDialog.dismiss();
                                if (response2.isSuccessful()) {
                                    Log.i("FreeUrl", "" + response2.raw().request().url());
                                    String status = response2.body().getStatus();
                                    if (status.equalsIgnoreCase("success")) {

                                        try {
                                            String responseJsonString = response2.body().toString();

                                            // The gateway decision comes from turning the body's
                                            // toString text into JSON and reading its "data"
                                            // object. A JSONException is only printed, which
                                            // leaves the form open with the dialog already closed.
                                            JSONObject jsonObject = new JSONObject(responseJsonString);
                                            JSONObject data = jsonObject.getJSONObject("data");
                                            // A missing showGateway key is handled like false:
                                            // both lead to FreeSessionActivity. Only true starts a
                                            // wallet recharge, using the three amounts from
                                            // "data". getDouble throws a JSONException into the
                                            // catch if any of them is missing.
                                            if (data.has("showGateway")) {
                                                boolean showGateway = data.getBoolean("showGateway");
                                                if (showGateway) {
                                                    double rechargeAmount = data.getDouble("rechargeAmount");
                                                    double gst = data.getDouble("gst");
                                                    double totalAmount = data.getDouble("totalAmount");

                                                    PaymentInitateApi(rechargeAmount, gst, totalAmount);


                                                } else {
                                                    // The title is saved for the next screen before that
                                                    // screen starts. This form then finishes with no
                                                    // transition animation, so going back does not
                                                    // return to it.
                                                    String title = "MiroVio Session";
                                                    AstroKafePreference.getInstance(OfferSessionFormActivity.this).saveDataString("TimerScreenTitle", title);
                                                    Intent intent = new Intent(OfferSessionFormActivity.this, FreeSessionActivity.class);
                                                    startActivity(intent);
                                                    overridePendingTransition(0, 0);
                                                    finish();
                                                }
                                            } else {
                                                String title = "MiroVio Session";
                                                AstroKafePreference.getInstance(OfferSessionFormActivity.this).saveDataString("TimerScreenTitle", title);
                                                Intent intent = new Intent(OfferSessionFormActivity.this, FreeSessionActivity.class);
                                                startActivity(intent);
                                                overridePendingTransition(0, 0);
                                                finish();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                    } else {
                                        // A 2xx reply with a non-success status shows the server's
                                        // reason. A non-2xx reply on this second request shows no
                                        // message.
                                        Toast.makeText(OfferSessionFormActivity.this, "" + response2.body().getReason(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<CreateChat> call2, Throwable t) {
                                t.printStackTrace();
                                // A network failure on the session request is printed to the stack
                                // trace; the user sees only the dialog closing.
                                progressDialog.dismiss();
                            }
                        });
                    } else {
                        // The form post was refused, so the dialog is closed here because no
                        // second request will close it.
                        progressDialog.dismiss();
                        Toast.makeText(OfferSessionFormActivity.this, "" + response.body().getReason(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(OfferSessionFormActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PostChatFormModel> call, Throwable t) {
                progressDialog.dismiss();
                // A transport failure on the form post shows the same generic toast as a non-2xx
                // reply.
                Toast.makeText(OfferSessionFormActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }



    /**
     * Sets up the toolbar and gender spinner for the chat form. It needs spinnerGender already
     * bound by initChat. Attaching the adapter lets the spinner report its first selection through
     * onItemSelected, which writes the label into tvGender.
     */
    private void chatList() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull fails fast if setSupportActionBar did not install an action bar. The
        // second getSupportActionBar call then relies on that check.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Chat Form");

        // The up arrow finishes the screen and then clears the "Type" preference, the same reset
        // onBackPressed performs.
        toolbar.setNavigationOnClickListener(view -> {
            finish();
            AstroKafePreference.getInstance(this).saveDataString("Type", null);
        });
        // The listener is registered before the adapter is set, so the first selection from the
        // adapter reaches onItemSelected.
        spinnerGender.setOnItemSelectedListener(this);

        // The same dropdown row resource is used for the closed spinner and its list.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, stringsGender);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerGender.setAdapter(arrayAdapter);
    }

    /**
     * Call-form counterpart of chatList with the "Call Form" title. The up arrow clears "Type" the
     * same way, and the spinner setup is identical.
     */
    private void callList() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Call Form");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                AstroKafePreference.getInstance(OfferSessionFormActivity.this).saveDataString("Type", null);
            }
        });
        spinnerGender.setOnItemSelectedListener(this);

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, stringsGender);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerGender.setAdapter(arrayAdapter);
    }

    /**
     * Binds the call layout's views and installs their listeners. Unlike initChat, it never binds
     * etMyQuestion, and its submit checks no question text. A valid submit first asks
     * CallForVoIPValue for the call mode instead of posting the form at once.
     */
    private void initCall() {
        etBirthCity = findViewById(R.id.etBirthCity);
        etBirthState = findViewById(R.id.etBirthState);
        etBirthCountry = findViewById(R.id.etBirthCountry);
        etPartnerPlaceOfBirthCity = findViewById(R.id.etPartnerPlaceOfBirthCity);
        etPartnerPlaceOfBirthState = findViewById(R.id.etPartnerPlaceOfBirthState);
        etPartnerPlaceOfBirthCountry = findViewById(R.id.etPartnerPlaceOfBirthCountry);

        etBirthCity.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        etBirthState.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        etBirthCountry.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        etPartnerPlaceOfBirthCity.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        etPartnerPlaceOfBirthState.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        etPartnerPlaceOfBirthCountry.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        linearLayoutPartnerDetails=findViewById(R.id.linearLayoutPartnerDetails);
        checkBoxSHowHidePartnerDetail=findViewById(R.id.checkBoxSHowHidePartnerDetail);
        etMobileNumber=findViewById(R.id.etMobileNumber);
        etCountryCode=findViewById(R.id.etCountryCode);
        etFullName=findViewById(R.id.etFullName);
        tvTimeBirth=findViewById(R.id.tvTimeBirth);
        tvDOB=findViewById(R.id.tvDOB);
        relativeLayout=findViewById(R.id.relativeLayout);
        tvSubmitQuestion=findViewById(R.id.tvSubmitQuestion);
        // The relative layout is hidden straight after binding, as in the chat layout.
        relativeLayout.setVisibility(View.GONE);
        tvGender=findViewById(R.id.tvGender);
        etBirthAddress=findViewById(R.id.etBirthAddress);
        spinnerGender=findViewById(R.id.spinnerGender);
        spinnerGender.setPrompt("Male");

        etPartnerPlaceOfBirth=findViewById(R.id.etPartnerPlaceOfBirth);
        tvPartnerDOB=findViewById(R.id.tvPartnerDOB);
        etPartnerName=findViewById(R.id.etPartnerName);
        tvPartnerTimeofBirth=findViewById(R.id.tvPartnerTimeofBirth);

        etPartnerName.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvPartnerDOB.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        etPartnerPlaceOfBirth.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvPartnerTimeofBirth.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        etFullName.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvTimeBirth.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvDOB.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvSubmitQuestion.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        tvGender.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        etBirthAddress.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        etMobileNumber.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());

        // Call-form submit: the same ordered checks and India mobile rule as the chat form,
        // without the question checks.
        tvSubmitQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This dial code is used only for the India comparison. CallApi reads the picker
                // again when it builds the request.
                String code="+"+etCountryCode.getSelectedCountryCode();

                if (code.equalsIgnoreCase("+91") && (timeZone.equalsIgnoreCase("Asia/Kolkata")|| timeZone.equalsIgnoreCase("Asia/Calcutta"))){
                    if (etFullName.getText().toString().trim().length() == 0) {
                        Toast.makeText(OfferSessionFormActivity.this, "Enter Name", Toast.LENGTH_SHORT).show();
                    } else if (etMobileNumber.getText().toString().trim().length() <10) {
                        Toast.makeText(OfferSessionFormActivity.this, "Enter Mobile number", Toast.LENGTH_SHORT).show();
                    } else if (tvGender.getText().toString().trim().length() == 0) {
                        Toast.makeText(OfferSessionFormActivity.this, "Enter Gender", Toast.LENGTH_SHORT).show();
                    } else if (tvDOB.getText().toString().trim().length() == 0) {
                        Toast.makeText(OfferSessionFormActivity.this, "Enter DOB", Toast.LENGTH_SHORT).show();
                    } else if (tvTimeBirth.getText().toString().trim().length() == 0) {
                        Toast.makeText(OfferSessionFormActivity.this, "Enter Time of Birth", Toast.LENGTH_SHORT).show();
                    } else if (etBirthAddress.getText().toString().trim().length() == 0) {
                        Toast.makeText(OfferSessionFormActivity.this, "Enter Birth Address", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        // Passes the field's time zone. Inside CallForVoIPValue the parameter of
                        // the same name hides the field.
                        CallForVoIPValue( timeZone);
                    }
                }
                else {
                    if (etFullName.getText().toString().trim().length() == 0) {
                        Toast.makeText(OfferSessionFormActivity.this, "Enter Name", Toast.LENGTH_SHORT).show();
                    } else if (etMobileNumber.getText().toString().trim().length() <6) {
                        Toast.makeText(OfferSessionFormActivity.this, "Enter Mobile number", Toast.LENGTH_SHORT).show();
                    } else if (tvGender.getText().toString().trim().length() == 0) {
                        Toast.makeText(OfferSessionFormActivity.this, "Enter Gender", Toast.LENGTH_SHORT).show();
                    } else if (tvDOB.getText().toString().trim().length() == 0) {
                        Toast.makeText(OfferSessionFormActivity.this, "Enter DOB", Toast.LENGTH_SHORT).show();
                    } else if (tvTimeBirth.getText().toString().trim().length() == 0) {
                        Toast.makeText(OfferSessionFormActivity.this, "Enter Time of Birth", Toast.LENGTH_SHORT).show();
                    } else if (etBirthAddress.getText().toString().trim().length() == 0) {
                        Toast.makeText(OfferSessionFormActivity.this, "Enter Birth Address", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        CallForVoIPValue( timeZone);
                    }
                }
            }
        });


        // The pickers below match the chat layout's: the same 24-hour time with padded minutes,
        // and the same unpadded day/month/year dates.
        tvTimeBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                final int[] mHour = {c.get(Calendar.HOUR_OF_DAY)};
                int mHr = c.get(Calendar.HOUR_OF_DAY);
                int mMinute = c.get(Calendar.MINUTE);
                // Launch Time Picker Dialog

                onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        if (minute < 10) {
                            String s = 0 + "" + minute;
                            tvTimeBirth.setText(hourOfDay + ":" + s);
                        } else {
                            tvTimeBirth.setText(hourOfDay + ":" + minute);
                        }
                    }
                };
                TimePickerDialog timePicker = new TimePickerDialog(OfferSessionFormActivity.this, android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                        onTimeSetListener, mHr, mMinute, true);
                timePicker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                timePicker.show();
            }
        });

        tvDOB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                int mMonth = c.get(Calendar.MONTH);
                int mYear = c.get(Calendar.YEAR);

                onDateSetListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        tvDOB.setText(day + "/" + (month + 1) + "/" + year);
                    }
                };
                DatePickerDialog dpd = new DatePickerDialog(OfferSessionFormActivity.this,
                        android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                        onDateSetListener, mYear, mMonth, mDay);
                dpd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dpd.show();
            }
        });
        tvPartnerDOB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                int mMonth = c.get(Calendar.MONTH);
                int mYear = c.get(Calendar.YEAR);

                onDateSetListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        tvPartnerDOB.setText(day + "/" + (month + 1) + "/" + year);
                    }
                };
                DatePickerDialog dpd = new DatePickerDialog(OfferSessionFormActivity.this,
                        android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                        onDateSetListener, mYear, mMonth, mDay);
                dpd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dpd.show();
            }
        });

        tvPartnerTimeofBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                final int[] mHour = {c.get(Calendar.HOUR_OF_DAY)};
                int mHr = c.get(Calendar.HOUR_OF_DAY);
                int mMinute = c.get(Calendar.MINUTE);
                // Launch Time Picker Dialog
                onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        if (minute < 10) {
                            String s = 0 + "" + minute;
                            tvPartnerTimeofBirth.setText(hourOfDay + ":" + s);
                        } else {
                            tvPartnerTimeofBirth.setText(hourOfDay + ":" + minute);
                        }
                    }
                };
                TimePickerDialog timePicker = new TimePickerDialog(OfferSessionFormActivity.this, android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                        onTimeSetListener, mHr, mMinute, true);
                timePicker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                timePicker.show();
            }
        });

        // Only visibility changes here. Hidden partner values are still posted with the call form.
        checkBoxSHowHidePartnerDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkBoxSHowHidePartnerDetail.isChecked()) {
                    linearLayoutPartnerDetails.setVisibility(View.VISIBLE);
                } else {
                    linearLayoutPartnerDetails.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Asks the backend whether the call should use VoIP for the given time zone, then starts
     * CallApi with the answer. A "success" status passes the parsed isVoip value; any other status
     * in a 2xx reply passes 0. A non-2xx reply or a network failure only closes the dialog, and no
     * call form is sent.
     */
    private void CallForVoIPValue( String timeZone) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        // This dialog covers only the VoIP lookup. CallApi shows its own dialog for the requests
        // that follow.
        progressDialog.show();

        APIService jsonPlaceHolderApi = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(APIService.class);

        // Create a Call object with the API endpoint
        Call<VOIPModel> call = jsonPlaceHolderApi.postVoIPShift(timeZone);

        // Execute the call asynchronously
        call.enqueue(new Callback<VOIPModel>() {
            @Override
            public void onResponse(Call<VOIPModel> call, Response<VOIPModel> response) {
                // Closed before CallApi runs, so the two dialogs never stack.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    String status = response.body().getStatus();
                    if (status.equalsIgnoreCase("success")) {
                        String isVoip = response.body().getData().getIsVoip();
                        // The string is parsed to an int, and CallApi treats only 1 as VoIP. "1"
                        // gives true, while "0" or "2" gives false.
                        int isVoipInt = Integer.parseInt(isVoip);
                        CallApi(isVoipInt);

                    } else {
                        // A refused lookup still places the call, with VoIP off.
                        CallApi(0);

                    }
                }
            }

            @Override
            public void onFailure(Call<VOIPModel> call, Throwable t) {
                progressDialog.dismiss();

            }
        });
    }

    /**
     * Posts the call form and, if accepted, creates the call session with the chosen VoIP mode. An
     * isVoipInt of exactly 1 maps to true, and CallTypeApp is always "CALL". The dialog shown here
     * spans both requests and is closed in their callbacks.
     */
    private void CallApi(int isVoipInt) {
        boolean isVoip = isVoipInt == 1;
        String CallTypeApp = "CALL";

        // The dial code is read from the picker again, so it reflects the picker at the moment
        // this method runs.
        String code="+"+etCountryCode.getSelectedCountryCode();
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        APIService jsonPlaceHolderApi = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(APIService.class);

        // The user id comes from preferences. The place-of-birth text fills two slots, and both
        // amount pairs are 0.0. The dob is sent as date,time, for example "5/3/1990,9:05".
        Call call = jsonPlaceHolderApi.postCallForm(AstroKafePreference.getInstance(this).getDataInt("UserId"), null,
                etFullName.getText().toString().trim(),
                tvGender.getText().toString().trim(), etBirthAddress.getText().toString().trim(), 0.0, 0.0, null, etBirthAddress.getText().toString().trim(),code,
                etMobileNumber.getText().toString(), etPartnerName.getText().toString(), tvPartnerDOB.getText().toString(), etPartnerPlaceOfBirth.getText().toString(),
                tvPartnerTimeofBirth.getText().toString(), null, null, null, timeZone, 0, "Android", tvDOB.getText().toString() + "," + tvTimeBirth.getText().toString(), "Android", false, null, 1, 1, null, 0.0, 0.0 );

        call.enqueue(new Callback<PostChatFormModel>() {
            @Override
            public void onResponse(Call<PostChatFormModel> call, Response<PostChatFormModel> response) {
                // Only a 2xx reply whose status is exactly "success" goes on to session creation.
                if (response.isSuccessful()) {
                    String responseStatus = Objects.requireNonNull(response.body()).getStatus();
                    if (responseStatus.equals("success")) {

                        int channel = 1;
                        int version = 1;
                        boolean paymentVerify = false;
                        String versionApp = "1.8.3";
                        // cPlatform is 0 on this call path, while channel and version are fixed at
                        // 1 and payment verification is false.
                        int cPlatform = 0;
                        // The session request takes the new form id, the user and promo astrologer
                        // ids from preferences, and the mobile and country code echoed back in the
                        // form reply rather than the typed values.
                        int chatId = response.body().getData().getId();
                        int userKund = AstroKafePreference.getInstance(OfferSessionFormActivity.this).getDataInt("UserId");
                        int prArtId = AstroKafePreference.getInstance(OfferSessionFormActivity.this).getDataInt("AstrologerIdPromo");
                        String mobile = response.body().getData().getMobile();
                        // astrologerName holds the reply's country code value. It is passed in
                        // that argument position of createCallFree.
                        String astrologerName = response.body().getData().getCountrycode();

                        APIService jsonPlaceHolderApi = new Retrofit.Builder()
                                .baseUrl("http://203.0.113.10:8082/mirovio/")
                                .addConverterFactory(ScalarsConverterFactory.create())
                                .addConverterFactory(GsonConverterFactory.create())
                                .build()
                                .create(APIService.class);

                        Call<CreateChat> call1 = jsonPlaceHolderApi.createCallFree(chatId, userKund, prArtId, timeZone, "MIROVIO", "ANDROID", mobile, astrologerName, isVoip, CallTypeApp, channel, version, paymentVerify, versionApp, cPlatform);
                        call1.enqueue(new Callback<CreateChat>() {
                            @Override
                            public void onResponse(Call<CreateChat> call1, Response<CreateChat> response1) {
                                // The dialog from the start of CallApi closes here when the
                                // session reply arrives.
                                progressDialog.dismiss();
                                if (response1.isSuccessful()) {
                                    String responseStatus = response1.body().getStatus();
                                    if (responseStatus.equalsIgnoreCase("success")) {
                                        try {
                                            // Same gateway handling as the chat path: true opens
                                            // the wallet recharge, and false or a missing key
                                            // opens FreeSessionActivity.
                                            String responseJsonString = response1.body().toString();

                                            JSONObject jsonObject = new JSONObject(responseJsonString);
                                            JSONObject data = jsonObject.getJSONObject("data");
                                            if (data.has("showGateway")) {
                                                boolean showGateway = data.getBoolean("showGateway");
                                                if (showGateway) {
                                                    double rechargeAmount = data.getDouble("rechargeAmount");
                                                    double gst = data.getDouble("gst");
                                                    double totalAmount = data.getDouble("totalAmount");

                                                    PaymentInitateApi(rechargeAmount, gst, totalAmount);
                                                } else {
                                                    String title = "MiroVio Session";
                                                    AstroKafePreference.getInstance(OfferSessionFormActivity.this).saveDataString("TimerScreenTitle", title);

                                                    Intent intent = new Intent(OfferSessionFormActivity.this, FreeSessionActivity.class);
                                                    startActivity(intent);
                                                    overridePendingTransition(0, 0);
                                                    finish();
                                                }
                                            } else {
                                                String title = "MiroVio Session";
                                                AstroKafePreference.getInstance(OfferSessionFormActivity.this).saveDataString("TimerScreenTitle", title);

                                                Intent intent = new Intent(OfferSessionFormActivity.this, FreeSessionActivity.class);
                                                startActivity(intent);
                                                overridePendingTransition(0, 0);
                                                finish();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }


                                    } else {
                                        // A 2xx reply with a non-success status shows the server's
                                        // reason. The form stays open so the user can retry.
                                        Toast.makeText(OfferSessionFormActivity.this, "" + response1.body().getReason(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<CreateChat> call1, Throwable t) {
                                t.printStackTrace();
                                progressDialog.dismiss();
                            }
                        });
                    } else {
                        // A refused form post shows the reason and closes the dialog, since no
                        // session request follows.
                        Toast.makeText(OfferSessionFormActivity.this, "" + response.body().getReason(), Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<PostChatFormModel> call, Throwable t) {
                // A transport failure on the form post only closes the dialog, with no message.
                progressDialog.dismiss();
            }
        });
    }


    /**
     * Creates a wallet recharge record for the amount the session reply asked for, then shows the
     * payment bottom sheet. On success the transaction id is stored in preferences, where
     * startPaymentRazor and both payment callbacks read it. It is saved in the same main-thread
     * callback that shows the sheet, so it is in place before the user can act on the sheet.
     */
    private void PaymentInitateApi(double rechargeAmount, double gst, double totalAmount) {
        // The request values are fixed: cupn is -1, the bill fields are zero, this is not a first
        // transaction, and the recharge type is "WALLET". The time zone string fills the
        // currencyApp slot.
        int cupn = -1;
        int cPlatform = 8;
        String currencyApp = timeZone;
        int billRefDoct1 = 0;
        double billre = 0.0;
        double billRefDoct = 0.0;
        int countryCode = 0;
        boolean isFirstTransaction = false;
        String rechargeType = "WALLET";
        int deviceT = 1;
        int paymentType = 0;
        int cPlaform1 = 1;
        // The recharge is recorded for the user id in preferences, not for any id from the session
        // reply.
        int user = AstroKafePreference.getInstance(this).getDataInt("UserId");
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        APIService jsonPlaceHolderApi = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(APIService.class);
        // The requested recharge amount and GST come from the session reply. The server computes
        // the final amount in its own reply.
        Call<RechargeWalletModel> call = jsonPlaceHolderApi.rechargeWallet(deviceT, cPlaform1, cupn, gst, cPlatform, currencyApp, rechargeAmount, user, billre, billRefDoct, countryCode, isFirstTransaction, rechargeType, "Android", billRefDoct1, paymentType);
        call.enqueue(new Callback<RechargeWalletModel>() {
            @Override
            public void onResponse(Call<RechargeWalletModel> call, Response<RechargeWalletModel> response) {
                progressDialog.dismiss();
                // Retrofit gives a null body for non-2xx replies, so those replies also end here
                // with the generic toast.
                if (response.body() == null) {
                    Toast.makeText(OfferSessionFormActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                    return;
                }
                String status = Objects.requireNonNull(response.body()).getStatus();

                if (status.equals("success")) {
                    // The sheet's arguments are "totalAmount", set from the recharge reply's final
                    // amount, and "rechargeAmount" and "GST", set from the values passed in.
                    BottomSheetDialogOfferSession session = new BottomSheetDialogOfferSession();
                    Bundle bundle = new Bundle();
                    bundle.putDouble("totalAmount", response.body().getData().getFinalAmount());
                    bundle.putDouble("rechargeAmount", rechargeAmount);
                    bundle.putDouble("GST", gst);
                    session.setArguments(bundle);
                    session.show(getSupportFragmentManager(), "ModalBottomSheet");
                    AstroKafePreference.getInstance(OfferSessionFormActivity.this).saveDataString("TransactionId", response.body().getData().getTransactionId());
                } else {
                    // A non-success reply shows the status string itself, not a reason field.
                    Toast.makeText(OfferSessionFormActivity.this, "" + response.body().getStatus(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RechargeWalletModel> call, Throwable t) {
                // A transport failure only closes the dialog; no sheet is shown and no transaction
                // id is stored.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Opens Razorpay Checkout for finalAmount, a decimal string in major currency units. The
     * amount is multiplied by 100 to get the smallest unit and formatted with two decimals:
     * "118.5" becomes 11850.0 and then "11850.00". India time zones charge in INR and all others
     * in USD. country fills the contact prefill, and the notes carry the user id and the stored
     * transaction id.
     */
    public void startPaymentRazor(String country,String finalAmount) {
        if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {
            Double actualAmount = Double.parseDouble(finalAmount);
            double v = actualAmount * 100;
            final Activity activity = this;
            // The transaction id saved by PaymentInitateApi ties this checkout to the recharge
            // record that the payment callbacks later update.
            String astroOrderID = AstroKafePreference.getInstance(this).getDataString("TransactionId");
            final Checkout co = new Checkout();
            try {
                // The "0.00" pattern always writes two decimals. A whole-rupee amount such as
                // "100" is sent as "10000.00".
                DecimalFormat df = new DecimalFormat("0.00");
                JSONObject options = new JSONObject();

                options.put("name", "MiroVio");
                options.put("description", "Wallet Recharges");
                options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
                options.put("currency", "INR");
                options.put("amount", df.format(v));
                JSONObject preFill = new JSONObject();
                preFill.put("email", AstroKafePreference.getInstance(this).getDataString("Email"));
                // The country argument is put in the contact field of the prefill, not in any
                // address field.
                preFill.put("contact", country);
                options.put("prefill", preFill);
                JSONObject notes = new JSONObject();
                notes.put("userId", AstroKafePreference.getInstance(this).getDataInt("UserId"));
                notes.put("astro_order_id", astroOrderID);
                options.put("notes", notes);
                // Checkout reports back through onPaymentSuccess or onPaymentError on this
                // activity. Errors while building the options or opening checkout are shown as a
                // toast and logged.
                co.open(activity, options);
            } catch (Exception e) {
                Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();

                Log.i("ErrorMessage", e.getMessage());
            }
        } else {
            // Same options as the India branch, except the currency is USD and the transaction id
            // goes straight into the notes.
            Double actualAmount = Double.parseDouble(finalAmount);
            double v = actualAmount * 100;
            Log.i("Amount", "" + v);
            final Activity activity = this;

            final Checkout co = new Checkout();

            try {
                DecimalFormat df = new DecimalFormat("0.00");
                JSONObject options = new JSONObject();
                options.put("name", "MiroVio");
                options.put("description", "Wallet Recharges");
                options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
                options.put("currency", "USD");
                String amount = df.format(v);
                options.put("amount", amount);
                JSONObject preFill = new JSONObject();
                preFill.put("email", AstroKafePreference.getInstance(OfferSessionFormActivity.this).getDataString("Email"));
                preFill.put("contact", country);
                options.put("prefill", preFill);
                JSONObject notes = new JSONObject();
                notes.put("userId", AstroKafePreference.getInstance(OfferSessionFormActivity.this).getDataInt("UserId"));
                notes.put("astro_order_id", AstroKafePreference.getInstance(OfferSessionFormActivity.this).getDataString("TransactionId"));
                options.put("notes", notes);
                co.open(activity, options);
            } catch (Exception e) {
                Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
                Log.i("ErrorMessage", e.getMessage());
            }
        }
    }

    /**
     * Records a completed payment, then rebuilds the session from the form still on screen. value
     * 1 repeats the chat chain and any other value repeats the call chain. Each step starts only
     * after the previous reply, in the order payment log, form post, session creation. The outer
     * try covers only building and queueing the first request, because the callbacks run later.
     */
    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        // Read once and used by whichever re-submission branch runs.
        String code = "+" + etCountryCode.getSelectedCountryCode();
        if (value==1){
            try {
                ProgressDialog progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Please wait...");
                progressDialog.show();
                APIService jsonPlaceHolderApi = new Retrofit.Builder()
                        .baseUrl("http://203.0.113.10:8082/mirovio/")
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(APIService.class);
                // Marks the stored transaction COMPLETED with the Razorpay payment id. The form is
                // re-posted only if this log call gets a 2xx reply.
                Call<PaymentLog> saveLog = jsonPlaceHolderApi.getPaymentLog(razorpayPaymentID, AstroKafePreference.getInstance(OfferSessionFormActivity.this).getDataString("TransactionId"), "COMPLETED");
                saveLog.enqueue(new Callback<PaymentLog>() {
                    @Override
                    public void onResponse(Call<PaymentLog> call, Response<PaymentLog> response) {
                        // The first dialog closes here whatever the log reply was. A non-2xx reply
                        // ends the flow with no message.
                        progressDialog.dismiss();
                        if (response.isSuccessful()) {
                            // A second local dialog hides the first, which has just closed. The
                            // nested callbacks close this second one.
                            ProgressDialog progressDialog = new ProgressDialog(OfferSessionFormActivity.this);
                            progressDialog.setMessage("Please wait...");
                            progressDialog.show();
                            APIService jsonPlaceHolderApi = new Retrofit.Builder()
                                    .baseUrl("http://203.0.113.10:8082/mirovio/")
                                    .addConverterFactory(ScalarsConverterFactory.create())
                                    .addConverterFactory(GsonConverterFactory.create())
                                    .build()
                                    .create(APIService.class);

                            double rechargeAmount1 = 0.0;
                            double rechargeAmount2 =  0.0;
                            boolean isPromo = false;
                            String version1 = "1.8.3";
                            // Same chat form request as CallChatApi, except the price-flag slot is
                            // always "1" whatever price is stored.
                            Call<PostChatFormModel> call1 = jsonPlaceHolderApi.postChatFormoffer(AstroKafePreference.getInstance(OfferSessionFormActivity.this).getDataInt("AstrologerIdPromo"), AstroKafePreference.getInstance(OfferSessionFormActivity.this).getDataInt("UserId"), AstroKafePreference.getInstance(OfferSessionFormActivity.this).getDataString("Email"), etFullName.getText().toString().trim(),
                                    tvGender.getText().toString().trim(), etBirthAddress.getText().toString().trim(), rechargeAmount1, rechargeAmount2, null,
                                    "MiroVio", code, etMobileNumber.getText().toString(), etPartnerName.getText().toString(), tvPartnerDOB.getText().toString(), etPartnerPlaceOfBirth.getText().toString(), tvPartnerTimeofBirth.getText().toString(),
                                    null, null, null, timeZone, "1", version1, "Android", tvDOB.getText().toString() + "," + tvTimeBirth.getText().toString(), "Android", isPromo, false, false, etMyQuestion.getText().toString(), "v2", version1, 1, 1, null, rechargeAmount1, rechargeAmount2);
                            call1.enqueue(new Callback<PostChatFormModel>() {
                                @Override
                                public void onResponse(Call<PostChatFormModel> call, Response<PostChatFormModel> response) {
                                    Log.d("hsj", "" + AstroKafePreference.getInstance(OfferSessionFormActivity.this).getDataInt("AstrologerIdPromo"));
                                    Log.i("FreeChatUrl123", "" + response.raw().request().url());
                                    if (response.isSuccessful()) {
                                        String status = Objects.requireNonNull(response.body()).getStatus();
                                        // A non-2xx form reply here leaves the second dialog open
                                        // and shows nothing.
                                        if (status.equals("success")) {
                                            String ChatStatus = "CHAT";
                                            APIService jsonPlaceHolderApi = new Retrofit.Builder()
                                                    .baseUrl("http://203.0.113.10:8082/mirovio/")
                                                    .addConverterFactory(ScalarsConverterFactory.create())
                                                    .addConverterFactory(GsonConverterFactory.create())
                                                    .build()
                                                    .create(APIService.class);
                                            int channelP = 1;
                                            int platformV = 1;
                                            boolean paymentVerify = false;
                                            String versionV = "1.8.3";
                                            int docId = response.body().getData().getId();
                                            // -1 goes in the astrologer id slot here, where
                                            // CallChatApi sends the stored promo id.
                                            Call<CreateChat> call2 = jsonPlaceHolderApi.createChatFree(ChatStatus, channelP, platformV, paymentVerify, versionV,
                                                    docId, AstroKafePreference.getInstance(OfferSessionFormActivity.this).getDataInt("UserId"),
                                                    -1, timeZone, "MIROVIO", "ANDROID");
                                            call2.enqueue(new Callback<CreateChat>() {
                                                @Override
                                                public void onResponse(Call<CreateChat> call2, Response<CreateChat> response2) {
                                                    progressDialog.dismiss();
                                                    if (response2.isSuccessful()) {
                                                        Log.i("FreeUrl", "" + response2.raw().request().url());
                                                        String status = response2.body().getStatus();
                                                        if (status.equalsIgnoreCase("success")) {

                                                            try {
                                                                String responseJsonString = response2.body().toString();

                                                                JSONObject jsonObject = new JSONObject(responseJsonString);
                                                                JSONObject data = jsonObject.getJSONObject("data");
                                                                // Same gateway check as the first submit. A true
                                                                // flag starts another wallet recharge instead of
                                                                // opening the session.
                                                                if (data.has("showGateway")) {
                                                                    boolean showGateway = data.getBoolean("showGateway");
                                                                    if (showGateway) {
                                                                        double rechargeAmount = data.getDouble("rechargeAmount");
                                                                        double gst = data.getDouble("gst");
                                                                        double totalAmount = data.getDouble("totalAmount");

                                                                        PaymentInitateApi(rechargeAmount, gst, totalAmount);


                                                                    } else {
                                                                        String title = "MiroVio Session";
                                                                        AstroKafePreference.getInstance(OfferSessionFormActivity.this).saveDataString("TimerScreenTitle", title);
                                                                        Intent intent = new Intent(OfferSessionFormActivity.this, FreeSessionActivity.class);
                                                                        startActivity(intent);
                                                                        overridePendingTransition(0, 0);
                                                                        finish();
                                                                    }
                                                                } else {
                                                                    String title = "MiroVio Session";
                                                                    AstroKafePreference.getInstance(OfferSessionFormActivity.this).saveDataString("TimerScreenTitle", title);
                                                                    Intent intent = new Intent(OfferSessionFormActivity.this, FreeSessionActivity.class);
                                                                    startActivity(intent);
                                                                    overridePendingTransition(0, 0);
                                                                    finish();
                                                                }
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }

                                                        } else {
                                                            Toast.makeText(OfferSessionFormActivity.this, "" + response2.body().getReason(), Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<CreateChat> call2, Throwable t) {
                                                    t.printStackTrace();
                                                    progressDialog.dismiss();
                                                }
                                            });
                                        } else {
                                            Toast.makeText(OfferSessionFormActivity.this, "" + response.body().getReason(), Toast.LENGTH_SHORT).show();
                                            progressDialog.dismiss();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<PostChatFormModel> call, Throwable t) {
                                    Log.i("FreeChatUrl123", "" + t.getMessage());
                                    progressDialog.dismiss();
                                    // Only this failure tells the user the payment went through
                                    // but the chat did not start. The other failure branches just
                                    // close the dialog.
                                    Toast.makeText(OfferSessionFormActivity.this, "Payment received but chat could not be started, please contact support", Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<PaymentLog> call, Throwable t) {
                        progressDialog.dismiss();
                    }
                });

            } catch (Exception e) {
                Log.e("TAG", "Exception in onPaymentSuccess", e);
            }
        }
else {
            // Call-form branch of the payment flow: the same three-step chain as the chat branch,
            // with the call form and call session requests.
            try {
                ProgressDialog progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Please wait...");
                progressDialog.show();
                APIService jsonPlaceHolderApi = new Retrofit.Builder()
                        .baseUrl("http://203.0.113.10:8082/mirovio/")
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(APIService.class);
                // The same COMPLETED log as the chat branch. The call form is re-posted only after
                // a 2xx reply.
                Call<PaymentLog> saveLog = jsonPlaceHolderApi.getPaymentLog(razorpayPaymentID, AstroKafePreference.getInstance(OfferSessionFormActivity.this).getDataString("TransactionId"), "COMPLETED");
                saveLog.enqueue(new Callback<PaymentLog>() {
                    @Override
                    public void onResponse(Call<PaymentLog> call, Response<PaymentLog> response) {
                        progressDialog.dismiss();
                        if (response.isSuccessful()) {
                            ProgressDialog progressDialog = new ProgressDialog(OfferSessionFormActivity.this);
                            progressDialog.setMessage("Please wait...");
                            progressDialog.show();

                            APIService jsonPlaceHolderApi = new Retrofit.Builder()
                                    .baseUrl("http://203.0.113.10:8082/mirovio/")
                                    .addConverterFactory(ScalarsConverterFactory.create())
                                    .addConverterFactory(GsonConverterFactory.create())
                                    .build()
                                    .create(APIService.class);

                            // Same call form request as CallApi, rebuilt from the on-screen fields
                            // and the dial code read at the top of this method.
                            Call<PostChatFormModel> call1 = jsonPlaceHolderApi.postCallForm(AstroKafePreference.getInstance(OfferSessionFormActivity.this).getDataInt("UserId"), null,
                                    etFullName.getText().toString().trim(),
                                    tvGender.getText().toString().trim(), etBirthAddress.getText().toString().trim(), 0.0, 0.0, null, etBirthAddress.getText().toString().trim(),
                                    code,
                                    etMobileNumber.getText().toString(), etPartnerName.getText().toString(), tvPartnerDOB.getText().toString(), etPartnerPlaceOfBirth.getText().toString(),
                                    tvPartnerTimeofBirth.getText().toString(), null, null, null, timeZone, 0, "Android", tvDOB.getText().toString() + "," + tvTimeBirth.getText().toString(), "Android", false, null, 1, 1, null, 0.0, 0.0
                            );

                            call1.enqueue(new Callback<PostChatFormModel>() {
                                @Override
                                public void onResponse(Call<PostChatFormModel> call, Response<PostChatFormModel> response) {
                                    if (response.isSuccessful()) {
                                        String responseStatus = Objects.requireNonNull(response.body()).getStatus();
                                        if (responseStatus.equals("success")) {

                                            int channel = 1;
                                            int version = 1;
                                            boolean paymentVerify = false;
                                            String versionApp = "1.8.3";
                                            int cPlatform = 0;
                                            int chatId = response.body().getData().getId();
                                            int userKund = AstroKafePreference.getInstance(OfferSessionFormActivity.this).getDataInt("UserId");
                                            int prArtId = AstroKafePreference.getInstance(OfferSessionFormActivity.this).getDataInt("AstrologerIdPromo");
                                            String mobile3 = response.body().getData().getMobile();
                                            String astrologerName = response.body().getData().getCountrycode();
                                            // VoIP is fixed to true here, whereas CallApi takes it
                                            // from the time-zone lookup.
                                            boolean isVoip = true;
                                            String CallTypeApp = "CALL";

                                            APIService jsonPlaceHolderApi = new Retrofit.Builder()
                                                    .baseUrl("http://203.0.113.10:8082/mirovio/")
                                                    .addConverterFactory(ScalarsConverterFactory.create())
                                                    .addConverterFactory(GsonConverterFactory.create())
                                                    .build()
                                                    .create(APIService.class);

                                            // Session arguments are built as in CallApi: form id,
                                            // stored ids, and the mobile and country code echoed
                                            // in the form reply.
                                            Call<CreateChat> call1 = jsonPlaceHolderApi.createCallFree(chatId, userKund, prArtId, timeZone, "MIROVIO", "ANDROID", mobile3, astrologerName, isVoip, CallTypeApp, channel, version, paymentVerify, versionApp, cPlatform);
                                            call1.enqueue(new Callback<CreateChat>() {
                                                @Override
                                                public void onResponse(Call<CreateChat> call1, Response<CreateChat> response1) {
                                                    progressDialog.dismiss();
                                                    if (response1.isSuccessful()) {
                                                        String responseStatus = response1.body().getStatus();
                                                        if (responseStatus.equalsIgnoreCase("success")) {
                                                            try {
                                                                String responseJsonString = response1.body().toString();

                                                                JSONObject jsonObject = new JSONObject(responseJsonString);
                                                                JSONObject data = jsonObject.getJSONObject("data");
                                                                // Same gateway handling again. A true flag opens
                                                                // another recharge and bottom sheet rather than the
                                                                // session.
                                                                if (data.has("showGateway")) {
                                                                    boolean showGateway = data.getBoolean("showGateway");
                                                                    if (showGateway) {
                                                                        double rechargeAmount = data.getDouble("rechargeAmount");
                                                                        double gst = data.getDouble("gst");
                                                                        double totalAmount = data.getDouble("totalAmount");

                                                                        PaymentInitateApi(rechargeAmount, gst, totalAmount);
                                                                    } else {
                                                                        String title = "MiroVio Session";
                                                                        AstroKafePreference.getInstance(OfferSessionFormActivity.this).saveDataString("TimerScreenTitle", title);

                                                                        Intent intent = new Intent(OfferSessionFormActivity.this, FreeSessionActivity.class);
                                                                        startActivity(intent);
                                                                        overridePendingTransition(0, 0);
                                                                        finish();
                                                                    }
                                                                } else {
                                                                    String title = "MiroVio Session";
                                                                    AstroKafePreference.getInstance(OfferSessionFormActivity.this).saveDataString("TimerScreenTitle", title);

                                                                    Intent intent = new Intent(OfferSessionFormActivity.this, FreeSessionActivity.class);
                                                                    startActivity(intent);
                                                                    overridePendingTransition(0, 0);
                                                                    finish();
                                                                }
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }


                                                        } else {
                                                            Toast.makeText(OfferSessionFormActivity.this, "" + response1.body().getReason(), Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<CreateChat> call1, Throwable t) {
                                                    t.printStackTrace();
                                                    progressDialog.dismiss();
                                                }
                                            });
                                        } else {
                                            Toast.makeText(OfferSessionFormActivity.this, "" + response.body().getReason(), Toast.LENGTH_SHORT).show();
                                            progressDialog.dismiss();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<PostChatFormModel> call, Throwable t) {
                                    // A transport failure on the re-posted call form only closes
                                    // the dialog.
                                    progressDialog.dismiss();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<PaymentLog> call, Throwable t) {
                        progressDialog.dismiss();
                    }
                });

            } catch (Exception e) {
                Log.e("TAG", "Exception in onPaymentSuccess", e);
            }
        }

    }
    /**
     * Logs the stored transaction as FAILED with an empty payment id. On a 2xx reply it shows the
     * server's status reason. Both branches of the value check send the same request and handle
     * its reply the same way.
     */
    @Override
    public void onPaymentError(int code, String response) {
        if (value==1){
            try {
                ProgressDialog progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Please wait...");
                progressDialog.show();
                APIService jsonPlaceHolderApi = new Retrofit.Builder()
                        .baseUrl("http://203.0.113.10:8082/mirovio/")
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(APIService.class);
                // The empty string fills the payment id slot because a failed checkout returns no
                // payment id.
                Call<PaymentLog> saveLog = jsonPlaceHolderApi.getPaymentLog("", AstroKafePreference.getInstance(OfferSessionFormActivity.this).getDataString("TransactionId"), "FAILED");
                saveLog.enqueue(new Callback<PaymentLog>() {
                    @Override
                    public void onResponse(Call<PaymentLog> call, Response<PaymentLog> response) {
                        progressDialog.dismiss();
                        if (response.isSuccessful()) {
                            // The reason comes from the log reply's data object, not from
                            // Checkout's error text.
                            Toast.makeText(OfferSessionFormActivity.this, "" + response.body().getData().getStatusReason(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<PaymentLog> call, Throwable t) {
                        progressDialog.dismiss();
                    }
                });

            } catch (Exception e) {
                Log.e("TAG", "Exception in onPaymentError", e);
            }
        }else {
            try {
                ProgressDialog progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Please wait...");
                progressDialog.show();
                APIService jsonPlaceHolderApi = new Retrofit.Builder()
                        .baseUrl("http://203.0.113.10:8082/mirovio/")
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(APIService.class);
                Call<PaymentLog> saveLog = jsonPlaceHolderApi.getPaymentLog("", AstroKafePreference.getInstance(OfferSessionFormActivity.this).getDataString("TransactionId"), "FAILED");
                saveLog.enqueue(new Callback<PaymentLog>() {
                    @Override
                    public void onResponse(Call<PaymentLog> call, Response<PaymentLog> response) {
                        progressDialog.dismiss();
                        if (response.isSuccessful()) {
                            Toast.makeText(OfferSessionFormActivity.this, "" + response.body().getData().getStatusReason(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<PaymentLog> call, Throwable t) {
                        progressDialog.dismiss();
                    }
                });

            } catch (Exception e) {
                Log.e("TAG", "Exception in onPaymentError", e);
            }
        }

    }
    /**
     * Copies the chosen label, "Male" or "Female", into tvGender, which submit validates and
     * posts. This is how both the prefill's setSelection and the user's picks reach the label.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        String selectedItem = adapterView.getItemAtPosition(i).toString();
        // Reselects the position the adapter already reports, so the visible choice and tvGender
        // stay in step.
        spinnerGender.setSelection(adapterView.getSelectedItemPosition());

        tvGender.setText(selectedItem);
    }
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Leaves the screen and then clears the "Type" preference set in onCreate, matching the
     * toolbar up arrow.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        AstroKafePreference.getInstance(this).saveDataString("Type",null);

    }
}
