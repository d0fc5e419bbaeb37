/*
 * Shows a report query form, pre-fills it with the signed-in user's stored details, validates it
 * and submits it before moving on to payment. onCreate binds the views first, then sets up the
 * toolbar and gender spinner, then starts the fetch; the fetch callback and every listener write
 * into those bound views, so this order matters. The date and time pickers, the gender spinner and
 * the server response all write the same text views that the submit validation and the submit
 * request later read. A successful submit stores the returned question id in preferences and opens
 * the payment screen; the back arrow and back key both return to the report list.
 */
package com.mirovio;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.mirovio.api.APIService;
import com.mirovio.model.AskQuestionModel;
import com.mirovio.model.GetUserModel;
import com.mirovio.model.ReportListModel;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.Constant;
import com.mirovio.util.SessionManager;
import com.mirovio.util.TypefaceGlobal;
import com.hbb20.CountryCodePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Also acts as the gender spinner's selection listener, which keeps tvGender in step with the
 * spinner.
 */
public class ReportQuestionActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Index 0 is "Male" and index 1 is "Female"; the spinner adapter and the setSelection call in
     * ChatCallFetchData both depend on this order.
     */
    String[] stringsGender = {"Male", "Female"};
    private List<ReportListModel.ReportListData> reportListData_arraylist;


    /*
    * DATE PICKER CALENDER DECLARATION
    * */

    private DatePickerDialog datePicker;
    /**
     * The own and partner date pickers share this one listener field, and each click replaces it,
     * so only the most recently opened dialog's target is held here.
     */
    private DatePickerDialog.OnDateSetListener onDateSetListener;
    /**
     * Shared by both time pickers in the same way; each click builds a new listener bound to its
     * own text view.
     */
    private TimePickerDialog.OnTimeSetListener onTimeSetListener;
    private TimePickerDialog timePicker;

    private SessionManager sessionManager;

    private TextView tvDOB, tvTimeBirth;

    private EditText etBirthAddress, etBirthCity, etBirthState,
            etBirthCountry, etPartnerPlaceOfBirthCity, etPartnerPlaceOfBirthState, etPartnerPlaceOfBirthCountry, etMobileNumber;
    private CountryCodePicker etCountryCode;
    private EditText etPartnerPlaceOfBirth, etPartnerName, etFullName, etQuestion;
    private Spinner spinnerGender;
    private TextView tvGender, tvPartnerTimeofBirth, tvPartnerDOB, tvSubmitQuestion;
    private RelativeLayout relativeLayout;
    private CheckBox checkBoxSHowHidePartnerDetail;
    private LinearLayout linearLayoutPartnerDetails;
    /**
     * Chosen once in onCreate, then used both for the India-specific phone length rule and as a
     * field in the submit request.
     */
    private String timeZone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_question);
        sessionManager = new SessionManager(ReportQuestionActivity.this);

        // A stored Session_login of 1 means a session exists, so its own zone is used; any other
        // value falls back to the app-wide default in Constant.
        if (AstroKafePreference.getInstance(ReportQuestionActivity.this).getDataInt("Session_login") == 1) {
            timeZone = sessionManager.getTimeZone();
        } else {
            timeZone = Constant.timeZone;
        }


        // Binds every view. It must run before askQuestionForm, which uses spinnerGender, and
        // before the fetch, whose callback writes into the bound fields.
        initAskedQuestion();
        askQuestionForm();
        // Asks the server for the user's stored details under the "REPORT" type; the request is
        // asynchronous, so the form is usable while it is running.
        ChatCallFetchData("REPORT");
        etQuestion.setHint("Enter Your Query (Specific query related to the opted report only please)");
        reportListData_arraylist = new ArrayList<>();
    }

    /**
     * Loads the user's saved profile for the given type and copies it into the form, so the user
     * only edits what changed.
     */
    @SuppressLint("SetTextI18n")
    private void ChatCallFetchData(String report) {

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        // Retrofit tries converter factories in the order they are added, so the scalars converter
        // handles plain String bodies and Gson handles model classes such as GetUserModel.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.10:8082/mirovio/").addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build();
        APIService apiService = retrofit.create(APIService.class);
        // The user id comes from preferences as an int; the second argument is the record type
        // passed in by onCreate.
        retrofit2.Call<GetUserModel> call = apiService.getUserData(AstroKafePreference.getInstance(ReportQuestionActivity.this).getDataInt("UserId"), report);

        call.enqueue(new Callback<GetUserModel>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<GetUserModel> call, @NonNull Response<GetUserModel> response) {
                progressDialog.dismiss();
                // Fields are filled only when a body exists and its status equals "success" in any
                // letter case; any other reply leaves the form as it is and shows no message.
                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                    if (response.body().getData() != null) {
                        tvPartnerTimeofBirth.setText(response.body().getData().getPartnertimeofbirth());
                        tvPartnerDOB.setText(response.body().getData().getPartnerdob());
                        etPartnerPlaceOfBirth.setText(response.body().getData().getPartnerplaceofbirth());
                        etPartnerName.setText(response.body().getData().getPartnername());
                        etFullName.setText(response.body().getData().getName());

                        // Stored as "date,time"
                        String[] parts;
                        String part1;
                        String part2;
                        // This is the same "date,time" string that CallReportAPi builds from tvDOB
                        // and tvTimeBirth, so a value saved as "5/3/1990,9:05" fills the date view
                        // with "5/3/1990" and the time view with "9:05".
                        parts = response.body().getData().getDob().split(",");
                        part1 = parts[0];
                        part2 = parts[1];

                        tvDOB.setText(part1);
                        tvTimeBirth.setText(part2);
                        etBirthAddress.setText(response.body().getData().getPlaceOfBirth());
                        tvGender.setText(response.body().getData().getGender());
                        // Only "Female" in any case selects index 1; any other value, including an
                        // empty one, selects "Male". When the spinner reports that selection,
                        // onItemSelected rewrites tvGender with the spinner's label.
                        spinnerGender.setSelection("Female".equalsIgnoreCase(response.body().getData().getGender()) ? 1 : 0);
                        etQuestion.setText(response.body().getData().getComment());

                    }
                }
            }

            @Override
            public void onFailure(@NonNull retrofit2.Call<GetUserModel> call, @NonNull Throwable t) {
                // A network failure just closes the dialog; the form stays empty and the user can
                // fill it in by hand.
                progressDialog.dismiss();

            }
        });   // .enqueue close

    }

    /**
     * Sets up the toolbar with an up arrow and binds the gender spinner to its adapter and to this
     * activity as listener.
     */
    private void askQuestionForm() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull throws at once if the layout supplies no action bar, instead of failing
        // on the setTitle call below.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Report Query Form");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Either value of the CheckCallFromAstrologerOrNot flag opens the report list with
                // no transition animation and then closes this screen.
                if (AstroKafePreference.getInstance(ReportQuestionActivity.this).getDataInt("CheckCallFromAstrologerOrNot") == 1) {
                    startActivity(new Intent(ReportQuestionActivity.this, ReportListActivity.class));
                    overridePendingTransition(0, 0);
                    finish();

                } else {
                    startActivity(new Intent(ReportQuestionActivity.this, ReportListActivity.class));
                    overridePendingTransition(0, 0);
                    finish();
                }
            }
        });

        // The listener is set before the adapter, so the first selection the spinner reports after
        // binding already reaches onItemSelected and fills tvGender with "Male".
        spinnerGender.setOnItemSelectedListener(this);
        ArrayAdapter adapterSpinner = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, stringsGender);
        adapterSpinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerGender.setAdapter(adapterSpinner);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the report list is started with no animation
        // in both branches of the flag check.
        super.onBackPressed();

        if (AstroKafePreference.getInstance(ReportQuestionActivity.this).getDataInt("CheckCallFromAstrologerOrNot") == 1) {

            startActivity(new Intent(ReportQuestionActivity.this, ReportListActivity.class));
            overridePendingTransition(0, 0);
            finish();
        } else {
            startActivity(new Intent(ReportQuestionActivity.this, ReportListActivity.class));
            overridePendingTransition(0, 0);
            finish();
        }
    }

    /**
     * Looks up every view by id and applies the shared typeface from TypefaceGlobal; all later
     * methods assume these fields are set.
     */
    private void initAskedQuestion() {

        etBirthCity = findViewById(R.id.etBirthCity);
        etBirthState = findViewById(R.id.etBirthState);
        etBirthCountry = findViewById(R.id.etBirthCountry);
        etPartnerPlaceOfBirthCity = findViewById(R.id.etPartnerPlaceOfBirthCity);
        etPartnerPlaceOfBirthState = findViewById(R.id.etPartnerPlaceOfBirthState);
        etPartnerPlaceOfBirthCountry = findViewById(R.id.etPartnerPlaceOfBirthCountry);
        etBirthCity.setTypeface(TypefaceGlobal.getInstance(ReportQuestionActivity.this).getTypeface());
        etBirthState.setTypeface(TypefaceGlobal.getInstance(ReportQuestionActivity.this).getTypeface());
        etBirthCountry.setTypeface(TypefaceGlobal.getInstance(ReportQuestionActivity.this).getTypeface());
        etPartnerPlaceOfBirthCity.setTypeface(TypefaceGlobal.getInstance(ReportQuestionActivity.this).getTypeface());
        etPartnerPlaceOfBirthState.setTypeface(TypefaceGlobal.getInstance(ReportQuestionActivity.this).getTypeface());
        etPartnerPlaceOfBirthCountry.setTypeface(TypefaceGlobal.getInstance(ReportQuestionActivity.this).getTypeface());

        etMobileNumber = findViewById(R.id.etMobileNumber);
        etCountryCode = findViewById(R.id.etCountryCode);
        etMobileNumber.setTypeface(TypefaceGlobal.getInstance(ReportQuestionActivity.this).getTypeface());

        linearLayoutPartnerDetails = findViewById(R.id.linearLayoutPartnerDetails);
        checkBoxSHowHidePartnerDetail = findViewById(R.id.checkBoxSHowHidePartnerDetail);
        etPartnerPlaceOfBirth = findViewById(R.id.etPartnerPlaceOfBirth);
        tvPartnerDOB = findViewById(R.id.tvPartnerDOB);
        etPartnerName = findViewById(R.id.etPartnerName);

        etFullName = findViewById(R.id.etFullName);
        tvTimeBirth = findViewById(R.id.tvTimeBirth);
        tvDOB = findViewById(R.id.tvDOB);
        relativeLayout = findViewById(R.id.relativeLayout);
        tvSubmitQuestion = findViewById(R.id.tvSubmitQuestion);

        // This container is hidden here and no code in this class shows it again.
        relativeLayout.setVisibility(View.GONE);
        tvGender = findViewById(R.id.tvGender);
        etBirthAddress = findViewById(R.id.etBirthAddress);
        spinnerGender = findViewById(R.id.spinnerGender);
        etQuestion = findViewById(R.id.etQuestion);
        tvPartnerTimeofBirth = findViewById(R.id.tvPartnerTimeofBirth);

        // The prompt is only the spinner's dialog title; the selected value still comes from the
        // adapter's first item.
        spinnerGender.setPrompt("Male");

        tvPartnerTimeofBirth.setTypeface(TypefaceGlobal.getInstance(ReportQuestionActivity.this).getTypeface());
        etFullName.setTypeface(TypefaceGlobal.getInstance(ReportQuestionActivity.this).getTypeface());
        tvTimeBirth.setTypeface(TypefaceGlobal.getInstance(ReportQuestionActivity.this).getTypeface());
        tvDOB.setTypeface(TypefaceGlobal.getInstance(ReportQuestionActivity.this).getTypeface());
        // The submit button alone uses the bold typeface; every other field uses the regular one.
        tvSubmitQuestion.setTypeface(TypefaceGlobal.getInstance(ReportQuestionActivity.this).getTypefacebold());
        tvGender.setTypeface(TypefaceGlobal.getInstance(ReportQuestionActivity.this).getTypeface());
        etBirthAddress.setTypeface(TypefaceGlobal.getInstance(ReportQuestionActivity.this).getTypeface());
        etQuestion.setTypeface(TypefaceGlobal.getInstance(ReportQuestionActivity.this).getTypeface());

        // Lets the multi-line question field scroll inside a scrolling parent.
        etQuestion.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (etQuestion.hasFocus()) {
                    // While the field has focus the parent is told not to take over touches, so a
                    // drag scrolls the text instead of the whole page.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_SCROLL:
                            // On a scroll event the parent may intercept again, and the event is
                            // consumed here.
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            return true;
                    }
                }
                // Returning false lets the EditText handle the touch itself, so focus, cursor
                // placement and typing still work.
                return false;
            }
        });
        //Question Message Post....
        tvSubmitQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker returns the code without a sign, so "91" becomes "+91"; this signed
                // form is both compared below and sent to the server.
                String CountryCodeInforamtion = "+" + etCountryCode.getSelectedCountryCode();

                // The stricter phone rule applies only when the code is +91 and the zone is one of
                // the two names for India time; a +91 number with any other zone uses the looser
                // rule.
                if (CountryCodeInforamtion.equalsIgnoreCase("+91") &&
                        (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta"))) {

                    // Checks run in order and only the first failing field gets a message; the
                    // request is sent only when every check passes.
                    if (etFullName.getText().toString().trim().length() == 0) {
                        Toast.makeText(ReportQuestionActivity.this, "Enter Name", Toast.LENGTH_SHORT).show();

                    } else if (etMobileNumber.getText().toString().trim().length() < 10) {
                        Toast.makeText(ReportQuestionActivity.this, "Enter mobile number", Toast.LENGTH_SHORT).show();

                    } else if (tvGender.getText().toString().trim().length() == 0) {
                        Toast.makeText(ReportQuestionActivity.this, "Enter Gender", Toast.LENGTH_SHORT).show();

                    } else if (tvDOB.getText().toString().trim().length() == 0) {
                        Toast.makeText(ReportQuestionActivity.this, "Enter DOB", Toast.LENGTH_SHORT).show();

                    } else if (tvTimeBirth.getText().toString().trim().length() == 0) {
                        Toast.makeText(ReportQuestionActivity.this, "Enter Time of Birth", Toast.LENGTH_SHORT).show();

                    } else if (etBirthAddress.getText().toString().trim().length() == 0) {
                        Toast.makeText(ReportQuestionActivity.this, "Enter Birth Address", Toast.LENGTH_SHORT).show();

                    } else if (etQuestion.getText().toString().trim().length() == 0) {
                        Toast.makeText(ReportQuestionActivity.this, "Enter Question Message", Toast.LENGTH_SHORT).show();

                    } else {
                        // The signed country code is passed in because it is already built here,
                        // not read again from the picker.
                        CallReportAPi(CountryCodeInforamtion);
                    }
                } else {
                    if (etFullName.getText().toString().trim().length() == 0) {
                        Toast.makeText(ReportQuestionActivity.this, "Enter Name", Toast.LENGTH_SHORT).show();

                    } else if (etMobileNumber.getText().toString().trim().length() < 6) {
                        Toast.makeText(ReportQuestionActivity.this, "Enter mobile number", Toast.LENGTH_SHORT).show();

                    } else if (tvGender.getText().toString().trim().length() == 0) {
                        Toast.makeText(ReportQuestionActivity.this, "Enter Gender", Toast.LENGTH_SHORT).show();

                    } else if (tvDOB.getText().toString().trim().length() == 0) {
                        Toast.makeText(ReportQuestionActivity.this, "Enter DOB", Toast.LENGTH_SHORT).show();

                    } else if (tvTimeBirth.getText().toString().trim().length() == 0) {
                        Toast.makeText(ReportQuestionActivity.this, "Enter Time of Birth", Toast.LENGTH_SHORT).show();

                    } else if (etBirthAddress.getText().toString().trim().length() == 0) {
                        Toast.makeText(ReportQuestionActivity.this, "Enter Birth Address", Toast.LENGTH_SHORT).show();

                    } else if (etQuestion.getText().toString().trim().length() == 0) {
                        Toast.makeText(ReportQuestionActivity.this, "Enter Question Message", Toast.LENGTH_SHORT).show();

                    } else {
                        // Partner fields are never checked and are sent even when the partner
                        // section is hidden.
                        CallReportAPi(CountryCodeInforamtion);
                    }
                }
            }
        });

        //TimeOfBirth Picker....
        tvTimeBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens at the current clock time, not at any time already shown in the
                // field.
                final Calendar c = Calendar.getInstance();
                int mHourOfDay = c.get(Calendar.HOUR_OF_DAY);
                int mMinute = c.get(Calendar.MINUTE);


                onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Only the minute gets a leading zero, so 9:05 is shown as "9:05" and
                        // 14:30 as "14:30"; the hour is never padded.
                        if (minute < 10) {
                            String zero = "0";
                            tvTimeBirth.setText(hourOfDay + ":" + zero + minute);
                        } else {
                            tvTimeBirth.setText(hourOfDay + ":" + minute);
                        }
                    }
                };
                // The final true selects the 24-hour layout, which matches the 0 to 23 hour
                // written above.
                timePicker = new TimePickerDialog(ReportQuestionActivity.this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, onTimeSetListener, mHourOfDay, mMinute, true);
                // The dialog window's own background is made transparent, so only the Holo dialog
                // theme's drawing shows.
                timePicker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                timePicker.show();
            }
        });

        // Same picker as the one for the user's own birth time, but the result goes to the
        // partner's birth time view.
        tvPartnerTimeofBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                int mHourOfDay = c.get(Calendar.HOUR_OF_DAY);
                int mMinute = c.get(Calendar.MINUTE);

                onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Same padding rule as above: only minutes under 10 get a "0" in front.
                        if (minute < 10) {
                            String zero = "0";
                            tvPartnerTimeofBirth.setText(hourOfDay + ":" + zero + minute);
                        } else {
                            tvPartnerTimeofBirth.setText(hourOfDay + ":" + minute);
                        }

                    }
                };
                timePicker = new TimePickerDialog(ReportQuestionActivity.this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, onTimeSetListener, mHourOfDay, mMinute, true);
                timePicker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                timePicker.show();
            }
        });

        tvDOB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The date dialog starts on today's date, whatever the field currently shows.
                final Calendar c = Calendar.getInstance();
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                int mMonth = c.get(Calendar.MONTH);
                int mYear = c.get(Calendar.YEAR);

                onDateSetListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePickerview, int year, int month, int day) {
                        // DatePicker months start at 0, so index 2 is shown as 3; day and month
                        // are not padded, giving strings like "5/3/1990".
                        tvDOB.setText(day + "/" + (month + 1) + "/" + year);
                    }
                };
                datePicker = new DatePickerDialog(ReportQuestionActivity.this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, onDateSetListener, mYear, mMonth, mDay);
                datePicker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                datePicker.show();
            }
        });

        // Only toggles whether the partner section is visible; the partner fields keep their
        // values either way.
        checkBoxSHowHidePartnerDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBoxSHowHidePartnerDetail.isChecked()) {
                    linearLayoutPartnerDetails.setVisibility(View.VISIBLE);
                } else {
                    linearLayoutPartnerDetails.setVisibility(View.GONE);
                }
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
                    public void onDateSet(DatePicker datePickerview, int year, int month, int day) {
                        // The partner date uses the same day/month/year format, with the month
                        // index shifted by one.
                        tvPartnerDOB.setText(day + "/" + (month + 1) + "/" + year);
                    }
                };
                datePicker = new DatePickerDialog(ReportQuestionActivity.this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, onDateSetListener, mYear, mMonth, mDay);
                datePicker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                datePicker.show();
            }
        });
    }

    /**
     * Sends the filled form, the stored user, report and price details, and the time zone to the
     * server, and on success opens payment.
     */
    private void CallReportAPi(String CountryCodeInforamtion) {

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.10:8082/mirovio/").addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build();
        APIService apiService = retrofit.create(APIService.class);
        // The user's birth date and time are joined as "date,time", the same form
        // ChatCallFetchData splits when it pre-fills; the two coordinates are sent as 0.0, the
        // three nulls fill unused arguments, and a fixed app version label and "Android" are
        // included.
        retrofit2.Call<AskQuestionModel> call = apiService.postReportQuestion(
                AstroKafePreference.getInstance(ReportQuestionActivity.this).getDataInt("UserId"),
                AstroKafePreference.getInstance(ReportQuestionActivity.this).getDataString("Email"),
                etFullName.getText().toString().trim(),
                tvGender.getText().toString().trim(),
                etBirthAddress.getText().toString().trim(),
                0.0,
                0.0,
                AstroKafePreference.getInstance(ReportQuestionActivity.this).getDataString("ReportName"),
                etQuestion.getText().toString(),
                CountryCodeInforamtion,
                etMobileNumber.getText().toString(),
                etPartnerName.getText().toString(),
                tvPartnerDOB.getText().toString(),
                etPartnerPlaceOfBirth.getText().toString(),
                tvPartnerTimeofBirth.getText().toString(),
                null, null, null,
                timeZone,
                AstroKafePreference.getInstance(ReportQuestionActivity.this).getDataString("AstrologerPrice"),
                "1.8.3", "Android",
                tvDOB.getText().toString() + ","+tvTimeBirth.getText().toString(),
                AstroKafePreference.getInstance(ReportQuestionActivity.this).getDataString("ReportName"),
                AstroKafePreference.getInstance(ReportQuestionActivity.this).getDataInt("ReportPrice"));


        call.enqueue(new Callback<AskQuestionModel>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(@NonNull retrofit2.Call<AskQuestionModel> call, @NonNull Response<AskQuestionModel> response) {
                progressDialog.dismiss();
                // A non-2xx HTTP reply goes straight to the generic message; only a 2xx reply is
                // inspected further.
                if (response.isSuccessful()) {
                    // Unlike the fetch, this status test is case-sensitive, so only "success"
                    // exactly counts.
                    if (Objects.requireNonNull(response.body()).getStatus().equals("success")) {
                        // The stored QuestionId is how the payment screen can know which query is
                        // being paid for.
                        AstroKafePreference.getInstance(ReportQuestionActivity.this).saveDataInt("QuestionId", response.body().getData().getId());
                        startActivity(new Intent(ReportQuestionActivity.this, PaymentDetailsActivity.class));
                        overridePendingTransition(0, 0);
                        // This screen is closed, so going back from payment does not return to a
                        // form that was already submitted.
                        finish();
                    } else {
                        // A reply with another status shows the server's reason text; the
                        // empty-string prefix turns a null reason into the text "null".
                        Toast.makeText(ReportQuestionActivity.this, "" + response.body().getReason(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ReportQuestionActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull retrofit2.Call<AskQuestionModel> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                // A network failure keeps the form filled, so the user can press submit again.
                Toast.makeText(ReportQuestionActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Copies the chosen label into tvGender, which is the value validated and sent; the spinner
     * itself is never read at submit time.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String text = parent.getItemAtPosition(position).toString();
        // Selects the spinner's own current position again, so the selection does not change.
        spinnerGender.setSelection(parent.getSelectedItemPosition());
        tvGender.setText(text);
    }

    /**
     * Left empty, so tvGender keeps its last value when the selection is cleared.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
