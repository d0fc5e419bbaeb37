/*
 * Drives one screen that shows one of four forms, chosen by a stored integer: an ask-question
 * form, a list of reports, a call request form or a chat request form. onCreate picks the layout,
 * binds its views, wires the toolbar and gender spinner, and for the three forms prefills fields
 * from the user's data saved on the server. On submit, each form checks its fields in a fixed
 * order and posts them with Retrofit. Call and chat then make a second request with the id the
 * first one returns and open the session screen, while a question opens the payment screen. Views,
 * the time zone and the report list live in fields shared by all these steps, so the init method
 * for the chosen layout must run before any handler reads them.
 */
package com.mirovio;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.Interface.ReportListItemClickListener;
import com.mirovio.adapter.ReportListAdapter;
import com.mirovio.api.APIService;
import com.mirovio.model.AskQuestionModel;
import com.mirovio.model.CreateChat;
import com.mirovio.model.GetUserModel;
import com.mirovio.model.PostChatFormModel;
import com.mirovio.model.ReportListModel;
import com.mirovio.model.VOIPModel;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.Constant;
import com.mirovio.util.SessionManager;
import com.mirovio.util.TypefaceGlobal;
import com.hbb20.CountryCodePicker;

import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The activity is its own report-item click listener and gender spinner listener. Every layout
 * that binds a spinner sends selections to onItemSelected, and the report adapter sends taps to
 * onClick(View, int), so both callbacks work on whatever views the chosen layout bound.
 */
public class ReportListActivity extends AppCompatActivity implements ReportListItemClickListener, AdapterView.OnItemSelectedListener {
    private static final String TAG = "ReportListActivity";
    private final static int PERMISSION_REQUEST = 2;
    private SessionManager sessionManager;
    /**
     * Each view field is set only by the init method of the chosen layout. Fields that layout does
     * not bind, such as etQuestion outside the question form or rv_report_list outside the report
     * list, stay null for the life of this screen.
     */
    private EditText etPartnerName, etPartnerPlaceOfBirthCity, etPartnerPlaceOfBirthState, etPartnerPlaceOfBirthCountry;
    private EditText etFullName, etBirthAddress, etBirthCity, etBirthState, etBirthCountry;
    /**
     * tvDOB and tvTimeBirth hold the day/month/year and H:mm text written by the pickers. Every
     * submit joins them as "date,time", the same form ChatCallFetchData later splits on the comma.
     */
    TextView tvDOB, tvTimeBirth, tvPartnerTimeofBirth, tvPartnerDOB;
    private TextView etPartnerPlaceOfBirth;
    private CheckBox checkBoxSHowHidePartnerDetail;
    private LinearLayout linearLayoutPartnerDetails;
    private RecyclerView rv_report_list;
    /**
     * Backing list for the report adapter. onClick reads items from it by adapter position, so it
     * must stay the very list object the adapter was given, in the same order.
     */
    private List<ReportListModel.ReportListData> reportListData_arraylist;
    private ReportListAdapter reportListAdapter;
    private RelativeLayout relativeLayout;
    private TextView tvNoData;
    private TextView tvSubmitQuestion;
    private TextView tvGender;
    private EditText etMobileNumber, etQuestion;
    private EditText etMyQuestion;
    private CountryCodePicker etCountryCode;
    /**
     * Zone name sent with every request and used by the stricter mobile-number rule in each submit
     * handler. It is set once at the start of onCreate, before any request or handler can read it.
     */
    private String timeZone;
    private TextView tvCounterQuery;
    private Spinner spinnerGender;
    /**
     * The order of these items matters: ChatCallFetchData selects index 1 for "Female" and index 0
     * for anything else, so reordering the entries would change which gender gets preselected from
     * saved data.
     */
    String[] stringsGender = new String[]{
            "Male", "Female"};
    //  attaching data and time picker dialog
    private DatePickerDialog.OnDateSetListener onDateSetListener;
    /**
     * Shared by all time pickers in the same way: each click assigns a fresh listener bound to one
     * target view and hands it to the dialog it builds next.
     */
    private TimePickerDialog.OnTimeSetListener onTimeSetListener;
    URL serverURL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session manager is needed only to read the logged-in user's zone on the next lines.
        sessionManager = new SessionManager(this);
        // A stored Session_login of 1 takes the zone from the session. Any other value falls back
        // to the shared constant, so guests still send a zone with their requests.
        if (AstroKafePreference.getInstance(this).getDataInt("Session_login") == 1) {
            timeZone = sessionManager.getTimeZone();
        } else {
            timeZone = Constant.timeZone;
        }
        // ReportQuestionCallChatValue selects the screen: 1 is the question form, 2 the report
        // list, 3 the call form, and any other value the chat form. Each branch pairs a layout
        // with the init and setup methods written for that layout's view ids.
        if (AstroKafePreference.getInstance(this).getDataInt("ReportQuestionCallChatValue") == 1) {
            setContentView(R.layout.activity_ask_question);
            initAskedQuestion();
            askQuestionForm();
            // The mode string goes to the server with the user id, and it also picks the branch in
            // onResponse; "QUESTION" falls through to that method's final branch.
            ChatCallFetchData("QUESTION");
        } else if (AstroKafePreference.getInstance(this).getDataInt("ReportQuestionCallChatValue") == 2) {
            // The report list makes no prefill request; reportList fetches the catalogue of
            // reports instead and fills the recycler view.
            setContentView(R.layout.activity_report_list);
            initReport();
            reportList();
        } else if (AstroKafePreference.getInstance(this).getDataInt("ReportQuestionCallChatValue") == 3) {
            setContentView(R.layout.activity_call_form);
            initCall();
            // The call form prefills under "CALLING", which is also the only mode that falls back
            // to the locally stored mobile number when the server has no saved data.
            callList();
            ChatCallFetchData("CALLING");
        } else {
            setContentView(R.layout.activity_chat_form);
            initChat();
            // Any unrecognised screen value ends here, so the chat form is the default screen.
            chatList();
            ChatCallFetchData("CHAT");
        }
        // The list is created after the branches, yet the report callback that fills it runs only
        // after onCreate returns, because Retrofit delivers enqueue callbacks later on the main
        // thread.
        this.reportListData_arraylist = new ArrayList<>();
    }

    /**
     * Prefills the current form from the user's saved data for the given mode. A progress dialog
     * covers the screen until one of the two callbacks dismisses it; a network failure leaves the
     * fields empty and shows no message.
     */
    private void ChatCallFetchData(final String chat) {
        final ProgressDialog progressDialog = new ProgressDialog(ReportListActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        // Each request path builds its own Retrofit instance with a scalar converter ahead of
        // Gson, so plain string bodies and JSON models can both be converted.
        Retrofit retrofit1 = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        APIService apiInterface1 = retrofit1.create(APIService.class);
        // The user id comes from the preference store. The response carries the form values saved
        // earlier for this user and mode.
        Call<GetUserModel> call1 = apiInterface1.getUserData(AstroKafePreference.getInstance(ReportListActivity.this).getDataInt("UserId"), chat);
        call1.enqueue(new Callback<GetUserModel>() {
            @Override
            public void onResponse(Call<GetUserModel> call, Response<GetUserModel> response1) {
                progressDialog.dismiss();
                // Only a non-null body whose status equals "success" in any letter case is used;
                // any other response leaves the form untouched.
                if (response1.body() != null && response1.body().getStatus().equalsIgnoreCase("success")) {
                    if (response1.body().getData() != null) {
                        // Each caller passes a string literal, and Java interns literals, so these
                        // identity comparisons match "CALLING" and "CHAT" exactly as passed.
                        if (chat == "CALLING") {
                            // Partner fields are filled even when the partner section is hidden,
                            // so saved partner data is sent again on submit unless the user clears
                            // it.
                            tvPartnerTimeofBirth.setText(response1.body().getData().getPartnertimeofbirth());
                            tvPartnerDOB.setText(response1.body().getData().getPartnerdob());
                            etPartnerPlaceOfBirth.setText(response1.body().getData().getPartnerplaceofbirth());
                            etPartnerName.setText(response1.body().getData().getPartnername());
                            etFullName.setText(response1.body().getData().getName());
                            // The saved birth value holds date and time joined by a comma, as the
                            // submit requests build it: "5/3/1990,8:05" splits into "5/3/1990" and
                            // "8:05". A value with no comma gives no element at index 1.
                            String[] parts_dob_timeBirth = response1.body().getData().getDob().split(",");
                            String date_value = parts_dob_timeBirth[0];
                            String time_value = parts_dob_timeBirth[1];
                            tvDOB.setText(date_value);
                            tvTimeBirth.setText(time_value);
                            etBirthAddress.setText(response1.body().getData().getPlaceOfBirth());
                            // The raw saved gender is shown first; the spinner line below then
                            // picks the matching item.
                            tvGender.setText(response1.body().getData().getGender());
                            // Index 1 is "Female" in stringsGender. Any other value, including
                            // "male" in any case or an empty string, selects "Male".
                            spinnerGender.setSelection("Female".equalsIgnoreCase(response1.body().getData().getGender()) ? 1 : 0);
                            etMobileNumber.setText(response1.body().getData().getMobile());
                        } else if (chat == "CHAT") {
                            tvPartnerTimeofBirth.setText(response1.body().getData().getPartnertimeofbirth());
                            tvPartnerDOB.setText(response1.body().getData().getPartnerdob());
                            etPartnerPlaceOfBirth.setText(response1.body().getData().getPartnerplaceofbirth());
                            etPartnerName.setText(response1.body().getData().getPartnername());
                            etFullName.setText(response1.body().getData().getName());
                            String[] parts_dob_timeBirth = response1.body().getData().getDob().split(",");
                            String date_value = parts_dob_timeBirth[0];
                            String time_value = parts_dob_timeBirth[1];
                            tvDOB.setText(date_value);
                            tvTimeBirth.setText(time_value);
                            etBirthAddress.setText(response1.body().getData().getPlaceOfBirth());
                            tvGender.setText(response1.body().getData().getGender());
                            spinnerGender.setSelection("Female".equalsIgnoreCase(response1.body().getData().getGender()) ? 1 : 0);
                            etMobileNumber.setText(response1.body().getData().getMobile());
                        } else {
                            tvPartnerTimeofBirth.setText(response1.body().getData().getPartnertimeofbirth());
                            tvPartnerDOB.setText(response1.body().getData().getPartnerdob());
                            etPartnerPlaceOfBirth.setText(response1.body().getData().getPartnerplaceofbirth());
                            etPartnerName.setText(response1.body().getData().getPartnername());
                            etFullName.setText(response1.body().getData().getName());
                            String[] parts_dob_timeBirth = response1.body().getData().getDob().split(",");
                            String date_value = parts_dob_timeBirth[0];
                            String time_value = parts_dob_timeBirth[1];
                            tvDOB.setText(date_value);
                            tvTimeBirth.setText(time_value);
                            etBirthAddress.setText(response1.body().getData().getPlaceOfBirth());
                            tvGender.setText(response1.body().getData().getGender());
                            spinnerGender.setSelection("Female".equalsIgnoreCase(response1.body().getData().getGender()) ? 1 : 0);
                            // The comment field fills etQuestion, which only the question form
                            // binds; this branch runs only for that form's mode.
                            etQuestion.setText(response1.body().getData().getComment());
                        }
                    } else {
                        // On success with no saved data, only the call form gets a value: the
                        // mobile number stored locally under "Mobile". Chat and question forms
                        // stay blank.
                        if (chat == "CALLING") {
                            String phone = AstroKafePreference.getInstance(ReportListActivity.this).getDataString("Mobile");
                            etMobileNumber.setText(phone);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetUserModel> call, Throwable t) {
                // A failure only dismisses the dialog, so the user can still fill the form by
                // hand.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Sets the call form's toolbar title, its up navigation and the gender spinner. It relies on
     * initCall having bound spinnerGender first.
     */
    private void callList() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull turns a missing action bar into an immediate exception instead of a later
        // null dereference.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Call Form");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches open the category list with no transition animation and finish
                // this screen, so the CheckCallFromAstrologerOrNot flag does not change where the
                // user lands.
                if (AstroKafePreference.getInstance(ReportListActivity.this).getDataInt("CheckCallFromAstrologerOrNot") == 1) {
                    Intent intent = new Intent(ReportListActivity.this, CategoryListActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    finish();
                } else {
                    Intent intent = new Intent(ReportListActivity.this, CategoryListActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    finish();
                }
            }
        });
        // Selections go to this activity's onItemSelected, which copies the chosen text into
        // tvGender, the value validation and the requests read.
        spinnerGender.setOnItemSelectedListener(this);
        // The adapter shows stringsGender in array order, so the spinner positions match the
        // indexes ChatCallFetchData selects.
        ArrayAdapter spinnerAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, stringsGender);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerGender.setAdapter(spinnerAdapter);
    }

    /**
     * Binds the call form's views, applies the shared typeface, and attaches the submit handler,
     * the four birth pickers and the partner-section toggle.
     */
    private void initCall() {
        etBirthCity = (EditText) findViewById(R.id.etBirthCity);
        etBirthState = (EditText) findViewById(R.id.etBirthState);
        etBirthCountry = (EditText) findViewById(R.id.etBirthCountry);
        etPartnerPlaceOfBirthCity = (EditText) findViewById(R.id.etPartnerPlaceOfBirthCity);
        etPartnerPlaceOfBirthState = (EditText) findViewById(R.id.etPartnerPlaceOfBirthState);
        etPartnerPlaceOfBirthCountry = (EditText) findViewById(R.id.etPartnerPlaceOfBirthCountry);
        etBirthCity.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        etBirthState.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        etBirthCountry.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        etPartnerPlaceOfBirthCity.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        etPartnerPlaceOfBirthState.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        etPartnerPlaceOfBirthCountry.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        linearLayoutPartnerDetails = (LinearLayout) findViewById(R.id.linearLayoutPartnerDetails);
        checkBoxSHowHidePartnerDetail = (CheckBox) findViewById(R.id.checkBoxSHowHidePartnerDetail);

        // The mobile field and country code picker together decide which minimum length the submit
        // check applies.
        etMobileNumber = (EditText) findViewById(R.id.etMobileNumber);
        etCountryCode = (CountryCodePicker) findViewById(R.id.etCountryCode);
        etFullName = (EditText) findViewById(R.id.etFullName);
        tvTimeBirth = (TextView) findViewById(R.id.tvTimeBirth);
        tvDOB = (TextView) findViewById(R.id.tvDOB);
        relativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
        tvSubmitQuestion = (TextView) findViewById(R.id.tvSubmitQuestion);
        // The relative layout starts hidden in this form, as in every other form.
        relativeLayout.setVisibility(View.GONE);
        tvGender = (TextView) findViewById(R.id.tvGender);
        etBirthAddress = (EditText) findViewById(R.id.etBirthAddress);
        spinnerGender = (Spinner) findViewById(R.id.spinnerGender);
        spinnerGender.setPrompt("Male");

        etPartnerPlaceOfBirth = (TextView) findViewById(R.id.etPartnerPlaceOfBirth);
        tvPartnerDOB = (TextView) findViewById(R.id.tvPartnerDOB);
        etPartnerName = (EditText) findViewById(R.id.etPartnerName);
        tvPartnerTimeofBirth = (TextView) findViewById(R.id.tvPartnerTimeofBirth);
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

        // The checks run top to bottom and stop at the first empty or too-short field with a
        // toast. Only when every check passes does the chained call request start through
        // CallForVoIPValue.
        tvSubmitQuestion.setOnClickListener(v -> {
            // The picker returns the code digits without a plus sign, so one is prefixed; India
            // gives "+91".
            String CountryCodeFormat = "+" + etCountryCode.getSelectedCountryCode();

            // The 10-character minimum applies only when the code is +91 and the zone is
            // Asia/Kolkata or Asia/Calcutta; any other pairing needs 6. A trimmed "9876543", which
            // has 7 characters, passes outside that case but fails inside it. Only the length is
            // checked, not whether the characters are digits.
            if (CountryCodeFormat.equalsIgnoreCase("+91") && (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta"))) {
                if (etFullName.getText().toString().trim().length() == 0) {
                    Toast.makeText(ReportListActivity.this, "Enter Name", Toast.LENGTH_SHORT).show();
                }  else if (etMobileNumber.getText().toString().trim().length() < 10) {
                    Toast.makeText(ReportListActivity.this, "Enter Mobile number", Toast.LENGTH_SHORT).show();
                }  else if (tvGender.getText().toString().trim().length() == 0) {
                    Toast.makeText(ReportListActivity.this, "Enter Gender", Toast.LENGTH_SHORT).show();
                }
                else if (tvDOB.getText().toString().trim().length() == 0) {
                    Toast.makeText(ReportListActivity.this, "Enter DOB", Toast.LENGTH_SHORT).show();
                }
                else if (tvTimeBirth.getText().toString().trim().length() == 0) {
                    Toast.makeText(ReportListActivity.this, "Enter Time of Birth", Toast.LENGTH_SHORT).show();
                }
                else if (etBirthAddress.getText().toString().trim().length() == 0) {
                    Toast.makeText(ReportListActivity.this, "Enter Birth Address", Toast.LENGTH_SHORT).show();
                 }
                 else {
                    // The time zone is passed explicitly, but it is the same field value the later
                    // steps read directly.
                    CallForVoIPValue(timeZone);
                 }
            } else {
                if (etFullName.getText().toString().trim().length() == 0) {
                    Toast.makeText(ReportListActivity.this, "Enter Name", Toast.LENGTH_SHORT).show();
                }  else if (etMobileNumber.getText().toString().trim().length() < 6) {
                    Toast.makeText(ReportListActivity.this, "Enter Mobile number", Toast.LENGTH_SHORT).show();
                }  else if (tvGender.getText().toString().trim().length() == 0) {
                    Toast.makeText(ReportListActivity.this, "Enter Gender", Toast.LENGTH_SHORT).show();
                }
                else if (tvDOB.getText().toString().trim().length() == 0) {
                    Toast.makeText(ReportListActivity.this, "Enter DOB", Toast.LENGTH_SHORT).show();
                }
                else if (tvTimeBirth.getText().toString().trim().length() == 0) {
                    Toast.makeText(ReportListActivity.this, "Enter Time of Birth", Toast.LENGTH_SHORT).show();
                }
                else if (etBirthAddress.getText().toString().trim().length() == 0) {
                    Toast.makeText(ReportListActivity.this, "Enter Birth Address", Toast.LENGTH_SHORT).show();
                }
                else {
                    CallForVoIPValue(timeZone);
                }
            }
        });

        // Opens a 24-hour time picker preset to the current time and writes the choice to
        // tvTimeBirth.
        tvTimeBirth.setOnClickListener(view1 -> {
            Calendar mcurrentTime = Calendar.getInstance();
            final int[] hourOfDay = {mcurrentTime.get(Calendar.HOUR_OF_DAY)};
            int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
            int minute = mcurrentTime.get(Calendar.MINUTE);
            onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    // Minutes under 10 get a leading zero, so 8:05 shows as "8:05" rather than
                    // "8:5". Hours stay unpadded and run from 0 to 23, so "8:05" and "14:30"
                    // differ in length.
                    if (minute < 10) {
                        String mm = "0" + minute;
                        tvTimeBirth.setText(hourOfDay + ":" + mm);
                    } else {
                        tvTimeBirth.setText(hourOfDay + ":" + minute);
                    }
                }
            };
            TimePickerDialog mTimePicker = new TimePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, onTimeSetListener, hour, minute, true);//Yes 24 hour time
            // The window background is cleared so that only the Holo dialog's own frame shows.
            mTimePicker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mTimePicker.show();
        });
        // Opens a date picker at today's date. DatePicker months are zero-based, hence month + 1:
        // choosing 5 March 1990 gives dayOfMonth 5 and month 2, and the text "5/3/1990". Day and
        // month are not zero-padded.
        tvDOB.setOnClickListener(view1 -> {
            Calendar c = Calendar.getInstance();
            int mDay = c.get(Calendar.DAY_OF_MONTH);                     // current day
            int mMonth = c.get(Calendar.MONTH);                          // current month
            int mYear = c.get(Calendar.YEAR);                            // current year
            //  here we assigned the calendar's date to application
            onDateSetListener = (datePicker, year, month, dayOfMonth) ->
                    tvDOB.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
            //  attaching the calendar days to our Datepicker Dialog, and providing themes to our Datepicker
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, onDateSetListener, mYear, mMonth, mDay);
            datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            datePickerDialog.show();                                    // finally showing the datepicker
        });
        // Same date format as tvDOB, but written to tvPartnerDOB. The partner date is sent as its
        // own field and is not joined with a time.
        tvPartnerDOB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar c = Calendar.getInstance();
                int mDay = c.get(Calendar.DAY_OF_MONTH);                     // current day
                int mMonth = c.get(Calendar.MONTH);                          // current month
                int mYear = c.get(Calendar.YEAR);                            // current year
                //  here we assigned the calendar's date to application
                onDateSetListener = (datePicker, year, month, dayOfMonth) ->
                        tvPartnerDOB.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
                //  attaching the calendar days to our Datepicker Dialog, and providing themes to our Datepicker
                DatePickerDialog datePickerDialog = new DatePickerDialog(ReportListActivity.this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, onDateSetListener, mYear, mMonth, mDay);
                datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                datePickerDialog.show();                                    // finally showing the datepicker
            }
        });

        // Same 24-hour picker and minute padding as the own birth time, targeting
        // tvPartnerTimeofBirth.
        tvPartnerTimeofBirth.setOnClickListener(view1 -> {
            Calendar mcurrentTime = Calendar.getInstance();
            final int[] hourOfDay = {mcurrentTime.get(Calendar.HOUR_OF_DAY)};
            int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
            int minute = mcurrentTime.get(Calendar.MINUTE);
            onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    if (minute < 10) {
                        String mm = "0" + minute;
                        tvPartnerTimeofBirth.setText(hourOfDay + ":" + mm);
                    } else {
                        tvPartnerTimeofBirth.setText(hourOfDay + ":" + minute);
                    }
                }
            };
            TimePickerDialog mTimePicker = new TimePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, onTimeSetListener, hour, minute, true);//Yes 24 hour time
            mTimePicker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mTimePicker.show();
        });
        // Shows the partner section only while the box is checked. Hiding it does not clear its
        // fields, so partner values entered earlier are still sent on submit.
        checkBoxSHowHidePartnerDetail.setOnClickListener(view1 -> {
            if (checkBoxSHowHidePartnerDetail.isChecked()) {
                linearLayoutPartnerDetails.setVisibility(View.VISIBLE);
            } else {
                linearLayoutPartnerDetails.setVisibility(View.GONE);
            }
        });
    }

    /**
     * First request of the call flow: it asks the server, by time zone, whether the call should
     * use the VoIP shift, then passes the answer to CallApi, which posts the form and creates the
     * call.
     */
    private void CallForVoIPValue(String timeZone) {
        ProgressDialog progressDialog = new ProgressDialog(ReportListActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        Retrofit retrofit1 = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        APIService apiInterface1 = retrofit1.create(APIService.class);
        // Only the zone is sent; the answer depends on nothing the user typed.
        Call<VOIPModel> call1 = apiInterface1.postVoIPShift(timeZone);
        call1.enqueue(new Callback<VOIPModel>() {
            @Override
            public void onResponse(Call<VOIPModel> call, Response<VOIPModel> response) {
                progressDialog.dismiss();
                // An HTTP error stops the flow and shows the server's message. A non-success
                // status does not stop it but continues with 0, which means VoIP off.
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // getIsVoip is a string parsed to an int: "1" becomes 1 and turns VoIP on
                        // in CallApi, while any other number turns it off.
                        int intRowResult = Integer.parseInt(response.body().getData().getIsVoip());
                        CallApi(intRowResult);
                    } else {
                        CallApi(0);
                    }
                } else {
                    Toast.makeText(ReportListActivity.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<VOIPModel> call, Throwable t) {
                progressDialog.dismiss();
                // A network failure ends the flow with a retry message; the form stays filled so
                // the user can submit again.
                Toast.makeText(ReportListActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts the call form and, on success, creates the call using the id, mobile and country code
     * the server sends back, then opens the session screen. A single progress dialog spans both
     * requests, and each callback path that ends the flow dismisses it.
     */
    private void CallApi(int intRowResult) {
        // Only exactly 1 enables VoIP; 0, 2 or a negative value all give false.
        boolean varIntVoIPShift = intRowResult == 1;
        // The country code is read again from the picker, so it matches what the submit check used
        // unless the user changed it in between.
        String CountryCodeFormat = "+" + etCountryCode.getSelectedCountryCode();
        final ProgressDialog progressDialog = new ProgressDialog(ReportListActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        // The flag is copied into a final local so the nested create callback can read it.
        final boolean finalVarIntVoIPShift = varIntVoIPShift;
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        APIService apiInterface = retrofit.create(APIService.class);
        // The birth place fills two slots, and the date and time of birth go as one "date,time"
        // string, the form ChatCallFetchData later splits. The name and address are trimmed, but
        // the mobile and partner values are sent as typed.
        Call<PostChatFormModel> postChatFormModelCall = apiInterface.postCallForm(AstroKafePreference.getInstance(ReportListActivity.this).getDataInt("UserId"), null, etFullName.getText().toString().trim(),
                tvGender.getText().toString().trim(), etBirthAddress.getText().toString().trim(), 0.0, 0.0, null, etBirthAddress.getText().toString().trim(), CountryCodeFormat, etMobileNumber.getText().toString(),
                etPartnerName.getText().toString(), tvPartnerDOB.getText().toString(), etPartnerPlaceOfBirth.getText().toString(),
                tvPartnerTimeofBirth.getText().toString(), null, null, null, timeZone, 0, "Android", tvDOB.getText().toString() + "," + tvTimeBirth.getText().toString(), "Android",
                false, null,1, 1, null, 0.0, 0.0);
        postChatFormModelCall.enqueue(new Callback<PostChatFormModel>() {
            @Override
            public void onResponse(Call<PostChatFormModel> call, Response<PostChatFormModel> response) {
                if (response.isSuccessful()) {
                    // requireNonNull throws if a successful response has no body, rather than
                    // continuing with null values.
                    if (Objects.requireNonNull(response.body()).getStatus().equals("success")) {
                        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.10:8082/mirovio/")
                                .addConverterFactory(ScalarsConverterFactory.create())
                                .addConverterFactory(GsonConverterFactory.create())
                                .build();
                        APIService apiInterface = retrofit.create(APIService.class);
                        // The call is created from the form response's id, mobile and country
                        // code, not from the fields, together with the user and astrologer ids
                        // kept in preferences and the VoIP flag from the first request.
                        Call<CreateChat> createCallCall = apiInterface.createCall(response.body().getData().getId(), AstroKafePreference.getInstance(ReportListActivity.this).getDataInt("UserId"),
                                AstroKafePreference.getInstance(ReportListActivity.this).getDataInt("AstrologerId"), timeZone, "MIROVIO", "ANDROID",
                                response.body().getData().getMobile(), response.body().getData().getCountrycode(), finalVarIntVoIPShift, "CALL",1, 1, false,
                                "1.8.3", 0);
                        createCallCall.enqueue(new Callback<CreateChat>() {
                            @Override
                            public void onResponse(Call<CreateChat> call, Response<CreateChat> response) {
                                // The dialog opened before the form post is closed here, once the
                                // last request answers.
                                progressDialog.dismiss();
                                if (response.isSuccessful()) {
                                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                                        // A title is stored under TimerScreenTitle before the
                                        // session screen opens. Finishing keeps this filled form
                                        // off the back stack.
                                        AstroKafePreference.getInstance(ReportListActivity.this).saveDataString("TimerScreenTitle", "MiroVio Session");
                                        Intent intent1 = new Intent(ReportListActivity.this, FreeSessionActivity.class);
                                        startActivity(intent1);
                                        overridePendingTransition(0, 0);
                                        finish();
                                    } else {
                                        // A refused creation shows the server's reason and leaves
                                        // the form open for another try.
                                        Toast.makeText(ReportListActivity.this, "" + response.body().getReason(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<CreateChat> call, Throwable t) {
                                // A network failure while creating the call closes the dialog
                                // without a message.
                                progressDialog.dismiss();
                            }
                        });
                    } else {
                        // A non-success form post shows the status text itself, and no call is
                        // created.
                        Toast.makeText(ReportListActivity.this, "" + response.body().getStatus(), Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                } else {
                    // An HTTP error on the form post ends the flow with the response message.
                    progressDialog.dismiss();
                    Toast.makeText(ReportListActivity.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PostChatFormModel> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Binds the chat form's views, which add a free-text question field to the call form's set,
     * and attaches the same pickers and toggle with a submit handler that also checks the
     * question.
     */
    private void initChat() {
        etBirthCity = (EditText) findViewById(R.id.etBirthCity);
        etBirthState = (EditText) findViewById(R.id.etBirthState);
        etBirthCountry = (EditText) findViewById(R.id.etBirthCountry);
        etPartnerPlaceOfBirthCity = (EditText) findViewById(R.id.etPartnerPlaceOfBirthCity);
        etPartnerPlaceOfBirthState = (EditText) findViewById(R.id.etPartnerPlaceOfBirthState);
        etPartnerPlaceOfBirthCountry = (EditText) findViewById(R.id.etPartnerPlaceOfBirthCountry);
        etBirthCity.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        etBirthState.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        etBirthCountry.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        etPartnerPlaceOfBirthCity.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        etPartnerPlaceOfBirthState.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        etPartnerPlaceOfBirthCountry.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());

        etMobileNumber = (EditText) findViewById(R.id.etMobileNumber);
        etCountryCode = (CountryCodePicker) findViewById(R.id.etCountryCode);
        etMobileNumber.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        etMyQuestion = (EditText) findViewById(R.id.etMyQuestion);
        linearLayoutPartnerDetails = (LinearLayout) findViewById(R.id.linearLayoutPartnerDetails);
        checkBoxSHowHidePartnerDetail = (CheckBox) findViewById(R.id.checkBoxSHowHidePartnerDetail);

        etFullName = (EditText) findViewById(R.id.etFullName);
        tvTimeBirth = (TextView) findViewById(R.id.tvTimeBirth);
        tvDOB = (TextView) findViewById(R.id.tvDOB);
        relativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
        tvSubmitQuestion = (TextView) findViewById(R.id.tvSubmitQuestion);
        // The relative layout starts hidden here as in the other forms.
        relativeLayout.setVisibility(View.GONE);
        tvGender = (TextView) findViewById(R.id.tvGender);
        etBirthAddress = (EditText) findViewById(R.id.etBirthAddress);
        spinnerGender = (Spinner) findViewById(R.id.spinnerGender);

        etPartnerPlaceOfBirth = (TextView) findViewById(R.id.etPartnerPlaceOfBirth);
        tvPartnerDOB = (TextView) findViewById(R.id.tvPartnerDOB);
        etPartnerName = (EditText) findViewById(R.id.etPartnerName);
        tvPartnerTimeofBirth = (TextView) findViewById(R.id.tvPartnerTimeofBirth);

        // The prompt text only matters when the spinner shows its choices as a dialog.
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

        // Same ordered checks as the call form, with two more on the question: it must be
        // non-empty and at most 100 characters after trimming. A 101-character question is
        // rejected; one of exactly 100 passes.
        tvSubmitQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String CountryCodeFormat = "+" + etCountryCode.getSelectedCountryCode();
                  // The 10-character mobile rule applies only to +91 in an India zone; everywhere
                  // else the minimum is 6.
                  if (CountryCodeFormat.equalsIgnoreCase("+91") && (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta"))) {
                    if (etFullName.getText().toString().trim().length() == 0) {
                    Toast.makeText(ReportListActivity.this, "Enter Name", Toast.LENGTH_SHORT).show();
                  }
                    else if (etMobileNumber.getText().toString().trim().length() < 10) {
                        Toast.makeText(ReportListActivity.this, "Enter mobile number", Toast.LENGTH_SHORT).show();
                    } else if (tvGender.getText().toString().trim().length() == 0) {
                    Toast.makeText(ReportListActivity.this, "Enter Gender", Toast.LENGTH_SHORT).show();
                   } else if (tvDOB.getText().toString().trim().length() == 0) {
                    Toast.makeText(ReportListActivity.this, "Enter DOB", Toast.LENGTH_SHORT).show();
                    }
                    else if (tvTimeBirth.getText().toString().trim().length() == 0) {
                    Toast.makeText(ReportListActivity.this, "Enter Time of Birth", Toast.LENGTH_SHORT).show();
                    }
                    else if (etBirthAddress.getText().toString().trim().length() == 0) {
                    Toast.makeText(ReportListActivity.this, "Enter Birth Address", Toast.LENGTH_SHORT).show();
                  }
                    else if (etMyQuestion.getText().toString().trim().length() == 0) {
                    Toast.makeText(ReportListActivity.this, "Enter question here", Toast.LENGTH_SHORT).show();
                  }  else if (etMyQuestion.getText().toString().trim().length() > 100) {
                    Toast.makeText(ReportListActivity.this, "Enter less than 100 charaters", Toast.LENGTH_SHORT).show();
                  }
                else {
                      // The formatted code is passed on, so the request sends the value that was
                      // checked.
                      ChatApi(CountryCodeFormat);
                  }
                } else {
                    // Same checks as above with the 6-character mobile minimum, including both
                    // question checks.
                    if (etFullName.getText().toString().trim().length() == 0) {
                    Toast.makeText(ReportListActivity.this, "Enter Name", Toast.LENGTH_SHORT).show();
                  } else if (etMobileNumber.getText().toString().trim().length() < 6) {
                    Toast.makeText(ReportListActivity.this, "Enter mobile number", Toast.LENGTH_SHORT).show();
                  } else if (tvGender.getText().toString().trim().length() == 0) {
                    Toast.makeText(ReportListActivity.this, "Enter Gender", Toast.LENGTH_SHORT).show();
                  }  else if (tvDOB.getText().toString().trim().length() == 0) {
                    Toast.makeText(ReportListActivity.this, "Enter DOB", Toast.LENGTH_SHORT).show();
                  }
                  else if (tvTimeBirth.getText().toString().trim().length() == 0) {
                    Toast.makeText(ReportListActivity.this, "Enter Time of Birth", Toast.LENGTH_SHORT).show();
                  }
                  else if (etBirthAddress.getText().toString().trim().length() == 0) {
                    Toast.makeText(ReportListActivity.this, "Enter Birth Address", Toast.LENGTH_SHORT).show();
                  }
                  else if (etMyQuestion.getText().toString().trim().length() == 0) {
                    Toast.makeText(ReportListActivity.this, "Enter question here", Toast.LENGTH_SHORT).show();
                  }
                  else if (etMyQuestion.getText().toString().trim().length() > 100) {
                    Toast.makeText(ReportListActivity.this, "Enter less than 100 charaters", Toast.LENGTH_SHORT).show();
                  }
                  else {
                    ChatApi(CountryCodeFormat);
                  }
                }
            }
        });

        // Same 24-hour time picker and minute padding as the call form, writing to tvTimeBirth.
        tvTimeBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar mcurrentTime = Calendar.getInstance();
                final int[] hourOfDay = {mcurrentTime.get(Calendar.HOUR_OF_DAY)};
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        if (minute < 10) {
                            String mm = "0" + minute;
                            tvTimeBirth.setText(hourOfDay + ":" + mm);
                        } else {
                            tvTimeBirth.setText(hourOfDay + ":" + minute);
                        }
                    }
                };
                TimePickerDialog mTimePicker = new TimePickerDialog(ReportListActivity.this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, onTimeSetListener, hour, minute, true);//Yes 24 hour time
                mTimePicker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                mTimePicker.show();
            }
        });
        // Same zero-based month handling as the call form: the picked month index 11 is shown as
        // 12.
        tvDOB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar c = Calendar.getInstance();
                int mDay = c.get(Calendar.DAY_OF_MONTH);                     // current day
                int mMonth = c.get(Calendar.MONTH);                          // current month
                int mYear = c.get(Calendar.YEAR);                            // current year
                //  here we assigned the calendar's date to application
                onDateSetListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        tvDOB.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
                    }
                };
                //  attaching the calendar days to our Datepicker Dialog, and providing themes to our Datepicker
                DatePickerDialog datePickerDialog = new DatePickerDialog(ReportListActivity.this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, onDateSetListener, mYear, mMonth, mDay);
                datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                datePickerDialog.show();                                    // finally showing the datepicker
            }
        });
        // The partner date picker shares onDateSetListener with the DOB picker; the field is
        // reassigned on each click, so each dialog writes only to its own view.
        tvPartnerDOB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar c = Calendar.getInstance();
                int mDay = c.get(Calendar.DAY_OF_MONTH);                     // current day
                int mMonth = c.get(Calendar.MONTH);                          // current month
                int mYear = c.get(Calendar.YEAR);                            // current year
                //  here we assigned the calendar's date to application
                onDateSetListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        tvPartnerDOB.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
                    }
                };
                //  attaching the calendar days to our Datepicker Dialog, and providing themes to our Datepicker
                DatePickerDialog datePickerDialog = new DatePickerDialog(ReportListActivity.this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, onDateSetListener, mYear, mMonth, mDay);
                datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                datePickerDialog.show();                                    // finally showing the datepicker
            }
        });

        // Partner time picker with the same format as the own birth time.
        tvPartnerTimeofBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar mcurrentTime = Calendar.getInstance();
                final int[] hourOfDay = {mcurrentTime.get(Calendar.HOUR_OF_DAY)};
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        if (minute < 10) {
                            String mm = "0" + minute;
                            tvPartnerTimeofBirth.setText(hourOfDay + ":" + mm);
                        } else {
                            tvPartnerTimeofBirth.setText(hourOfDay + ":" + minute);
                        }
                    }
                };
                TimePickerDialog mTimePicker = new TimePickerDialog(ReportListActivity.this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, onTimeSetListener, hour, minute, true);//Yes 24 hour time
                mTimePicker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                mTimePicker.show();
            }
        });
        // Toggles the partner section; its values are sent whether or not it is visible.
        checkBoxSHowHidePartnerDetail.setOnClickListener(view -> {
            if (checkBoxSHowHidePartnerDetail.isChecked()) {
                linearLayoutPartnerDetails.setVisibility(View.VISIBLE);
            } else {
                linearLayoutPartnerDetails.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Posts the chat form and, when its status is exactly "success", creates the chat with the
     * returned form id and the stored user and astrologer ids, then opens the session screen. The
     * progress dialog stays up across both requests.
     */
    private void ChatApi(String CountryCodeFormat) {
        final ProgressDialog progressDialog = new ProgressDialog(ReportListActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        APIService apiInterface = retrofit.create(APIService.class);
        // The email and astrologer price come from preferences rather than the form. The question
        // text, birth place and "date,time" pair come from the fields, and the mobile is sent
        // untrimmed.
        Call<PostChatFormModel> postChatFormModelCall = apiInterface.postChatForm(AstroKafePreference.getInstance(ReportListActivity.this).getDataInt("UserId"),
                AstroKafePreference.getInstance(ReportListActivity.this).getDataString("Email"), etFullName.getText().toString().trim(), tvGender.getText().toString().trim(), etBirthAddress.getText().toString().trim(),
                0d, 0d, null, "MiroVio", CountryCodeFormat, etMobileNumber.getText().toString(), etPartnerName.getText().toString(),
                tvPartnerDOB.getText().toString(), etPartnerPlaceOfBirth.getText().toString(), tvPartnerTimeofBirth.getText().toString(), null, null, null, timeZone, AstroKafePreference.getInstance(ReportListActivity.this).
                        getDataString("AstrologerPrice"), "1.8.3", "Android", tvDOB.getText().toString() + "," + tvTimeBirth.getText().toString(), "Android", false, false,
                false, etMyQuestion.getText().toString(), "v2", "1.8.3", 1, 1, null, 0.0, 0.0);

        postChatFormModelCall.enqueue(new Callback<PostChatFormModel>() {
            @Override
            public void onResponse(Call<PostChatFormModel> call, Response<PostChatFormModel> response) {
                if (response.isSuccessful()) {
                    // The status must equal "success" exactly, unlike the case-insensitive check
                    // on the create response below.
                    if (Objects.requireNonNull(response.body()).getStatus().equals("success")) {
                        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.10:8082/mirovio/")
                                .addConverterFactory(ScalarsConverterFactory.create())
                                .addConverterFactory(GsonConverterFactory.create())
                                .build();
                        APIService apiInterface = retrofit.create(APIService.class);
                        // Unlike the call flow, no mobile number or VoIP flag is sent here; the
                        // chat is linked to the form only through the returned id.
                        Call<CreateChat> createChatCall = apiInterface.createChat("CHAT", 1, 1, false, "1.8.3", response.body().getData().getId(),
                                AstroKafePreference.getInstance(ReportListActivity.this).getDataInt("UserId"), AstroKafePreference.getInstance(ReportListActivity.this).getDataInt("AstrologerId"), timeZone, "MIROVIO", "ANDROID");

                        createChatCall.enqueue(new Callback<CreateChat>() {
                            @Override
                            public void onResponse(Call<CreateChat> call, Response<CreateChat> response) {
                                progressDialog.dismiss();
                                // Logs the final URL of the create request, with its query values,
                                // for debugging.
                                Log.i("ChatUrl", "" + response.raw().request().url());
                                if (response.isSuccessful()) {
                                    // Only a successful HTTP response with status "success" in any
                                    // case moves on to the session screen.
                                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                                        AstroKafePreference.getInstance(ReportListActivity.this).saveDataString("TimerScreenTitle", "MiroVio Session");
                                        Intent intent1 = new Intent(ReportListActivity.this, FreeSessionActivity.class);
                                        startActivity(intent1);
                                        overridePendingTransition(0, 0);
                                        finish();

                                    } else {
                                        // A refused chat shows a generic "Failed" message rather
                                        // than the server's reason.
                                        Toast.makeText(ReportListActivity.this, "Failed", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<CreateChat> call, Throwable t) {
                                // The failure is printed to the log and the dialog closed, with
                                // nothing shown to the user.
                                t.printStackTrace();
                                progressDialog.dismiss();
                            }
                        });
                    } else {
                        // A non-success form post shows its status text, and no chat is created.
                        Toast.makeText(ReportListActivity.this, "" + response.body().getStatus(), Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(ReportListActivity.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PostChatFormModel> call, Throwable t) {
                progressDialog.dismiss();
                // A network failure on the form post asks the user to try again; the form keeps
                // its values.
                Toast.makeText(ReportListActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same toolbar and spinner setup as callList, titled for the chat form. It requires initChat
     * to have bound spinnerGender.
     */
    private void chatList() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Chat Form");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches lead to the category list, so up navigation ends there whatever
                // the flag holds.
                if (AstroKafePreference.getInstance(ReportListActivity.this).getDataInt("CheckCallFromAstrologerOrNot") == 1) {
                    Intent intent = new Intent(ReportListActivity.this, CategoryListActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    finish();
                } else {
                    Intent intent = new Intent(ReportListActivity.this, CategoryListActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    finish();
                }
            }
        });
        spinnerGender.setOnItemSelectedListener(this);
        ArrayAdapter spinnerAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, stringsGender);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerGender.setAdapter(spinnerAdapter);
    }

    /**
     * Same toolbar and spinner setup, titled for the question form. It requires initAskedQuestion
     * to have bound spinnerGender.
     */
    private void askQuestionForm() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Ask Query Form");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AstroKafePreference.getInstance(ReportListActivity.this).getDataInt("CheckCallFromAstrologerOrNot") == 1) {
                    Intent intent = new Intent(ReportListActivity.this, CategoryListActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    finish();
                } else {
                    Intent intent = new Intent(ReportListActivity.this, CategoryListActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    finish();
                }
            }
        });
        spinnerGender.setOnItemSelectedListener(this);
        ArrayAdapter spinnerAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, stringsGender);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerGender.setAdapter(spinnerAdapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (AstroKafePreference.getInstance(this).getDataInt("CheckCallFromAstrologerOrNot") == 1) {
            Intent intent = new Intent(this, CategoryListActivity.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
        } else {
            Intent intent = new Intent(this, CategoryListActivity.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
        }
    }


    /**
     * Binds the question form's views, including a question box with a live character counter, and
     * attaches the same pickers and toggle with a submit handler that sends the question to
     * CallAskQuestionApi.
     */
    private void initAskedQuestion() {
        etBirthCity = (EditText) findViewById(R.id.etBirthCity);
        etBirthState = (EditText) findViewById(R.id.etBirthState);
        etBirthCountry = (EditText) findViewById(R.id.etBirthCountry);
        etPartnerPlaceOfBirthCity = (EditText) findViewById(R.id.etPartnerPlaceOfBirthCity);
        etPartnerPlaceOfBirthState = (EditText) findViewById(R.id.etPartnerPlaceOfBirthState);
        etPartnerPlaceOfBirthCountry = (EditText) findViewById(R.id.etPartnerPlaceOfBirthCountry);
        etBirthCity.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        etBirthState.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        etBirthCountry.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        etPartnerPlaceOfBirthCity.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        etPartnerPlaceOfBirthState.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        etPartnerPlaceOfBirthCountry.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());

        etMobileNumber = (EditText) findViewById(R.id.etMobileNumber);
        etCountryCode = (CountryCodePicker) findViewById(R.id.etCountryCode);
        etMobileNumber.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());

        linearLayoutPartnerDetails = (LinearLayout) findViewById(R.id.linearLayoutPartnerDetails);
        checkBoxSHowHidePartnerDetail = (CheckBox) findViewById(R.id.checkBoxSHowHidePartnerDetail);
        // The counter view is bound only in this form; the text watcher below is its only writer.
        tvCounterQuery = (TextView) findViewById(R.id.tvCounterQuery);
        etPartnerPlaceOfBirth = (TextView) findViewById(R.id.etPartnerPlaceOfBirth);
        tvPartnerDOB = (TextView) findViewById(R.id.tvPartnerDOB);
        etPartnerName = (EditText) findViewById(R.id.etPartnerName);
        tvPartnerTimeofBirth = (TextView) findViewById(R.id.tvPartnerTimeofBirth);

        etFullName = (EditText) findViewById(R.id.etFullName);
        tvTimeBirth = (TextView) findViewById(R.id.tvTimeBirth);
        tvDOB = (TextView) findViewById(R.id.tvDOB);
        relativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
        tvSubmitQuestion = (TextView) findViewById(R.id.tvSubmitQuestion);
        relativeLayout.setVisibility(View.GONE);
        tvGender = (TextView) findViewById(R.id.tvGender);
        etBirthAddress = (EditText) findViewById(R.id.etBirthAddress);
        spinnerGender = (Spinner) findViewById(R.id.spinnerGender);

        // The question box is bound only here, which is why the prefill's question branch is safe
        // only for this layout.
        etQuestion = (EditText) findViewById(R.id.etQuestion);
        spinnerGender.setPrompt("Male");
        tvPartnerTimeofBirth.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        etFullName.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvTimeBirth.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvDOB.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvSubmitQuestion.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        tvGender.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        etBirthAddress.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        etQuestion.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        // While the question box has focus, it asks its parent not to intercept touches, so
        // dragging scrolls the box's own text instead of the surrounding layout. A generic scroll
        // action hands control back to the parent and is consumed.
        etQuestion.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (etQuestion.hasFocus()) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_SCROLL:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            return true;
                    }
                }
                // Returning false lets the box handle every other touch itself, including cursor
                // placement and focus.
                return false;
            }
        });
        etQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // The counter counts untrimmed characters, spaces included: 120 typed characters
                // show "180/300(Max character)". It only reports the count; the submit check
                // requires only a non-empty question.
                int chatCount = s.toString().length();
                tvCounterQuery.setText(300 - chatCount + "/300(Max character)");
            }
        });
        // Same ordered checks and mobile rule as the other forms, ending with a non-empty
        // question. No length limit on the question is checked here.
        tvSubmitQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String CountryCodeFormat = "+" + etCountryCode.getSelectedCountryCode();

                if (CountryCodeFormat.equalsIgnoreCase("+91") && (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta"))) {
                    if (etFullName.getText().toString().trim().length() == 0) {
                        Toast.makeText(ReportListActivity.this, "Enter Name", Toast.LENGTH_SHORT).show();
                    } else if (etMobileNumber.getText().toString().trim().length() < 10) {
                        Toast.makeText(ReportListActivity.this, "Enter mobile number", Toast.LENGTH_SHORT).show();
                    } else if (tvGender.getText().toString().trim().length() == 0) {
                        Toast.makeText(ReportListActivity.this, "Enter Gender", Toast.LENGTH_SHORT).show();
                    } else if (tvDOB.getText().toString().trim().length() == 0) {
                        Toast.makeText(ReportListActivity.this, "Enter DOB", Toast.LENGTH_SHORT).show();
                    } else if (tvTimeBirth.getText().toString().trim().length() == 0) {
                        Toast.makeText(ReportListActivity.this, "Enter Time of Birth", Toast.LENGTH_SHORT).show();
                    } else if (etBirthAddress.getText().toString().trim().length() == 0) {
                        Toast.makeText(ReportListActivity.this, "Enter Birth Address", Toast.LENGTH_SHORT).show();
                    } else if (etQuestion.getText().toString().trim().length() == 0) {
                        Toast.makeText(ReportListActivity.this, "Enter Question Message", Toast.LENGTH_SHORT).show();
                    } else {
                        // The formatted country code is passed so the request carries the same
                        // code that was checked.
                        CallAskQuestionApi(CountryCodeFormat);
                    }
                } else {
                    if (etFullName.getText().toString().trim().length() == 0) {
                        Toast.makeText(ReportListActivity.this, "Enter Name", Toast.LENGTH_SHORT).show();
                    } else if (etMobileNumber.getText().toString().trim().length() < 6) {
                        Toast.makeText(ReportListActivity.this, "Enter mobile number", Toast.LENGTH_SHORT).show();
                    } else if (tvGender.getText().toString().trim().length() == 0) {
                        Toast.makeText(ReportListActivity.this, "Enter Gender", Toast.LENGTH_SHORT).show();
                    } else if (tvDOB.getText().toString().trim().length() == 0) {
                        Toast.makeText(ReportListActivity.this, "Enter DOB", Toast.LENGTH_SHORT).show();
                    } else if (tvTimeBirth.getText().toString().trim().length() == 0) {
                        Toast.makeText(ReportListActivity.this, "Enter Time of Birth", Toast.LENGTH_SHORT).show();
                    } else if (etBirthAddress.getText().toString().trim().length() == 0) {
                        Toast.makeText(ReportListActivity.this, "Enter Birth Address", Toast.LENGTH_SHORT).show();
                    } else if (etQuestion.getText().toString().trim().length() == 0) {
                        Toast.makeText(ReportListActivity.this, "Enter Question Message", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        CallAskQuestionApi(CountryCodeFormat);
                    }
                }
            }
        });

        // Same 24-hour time picker and minute padding as the other forms.
        tvTimeBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar mcurrentTime = Calendar.getInstance();
                final int[] hourOfDay = {mcurrentTime.get(Calendar.HOUR_OF_DAY)};
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        if (minute < 10) {
                            String mm = "0" + minute;
                            tvTimeBirth.setText(hourOfDay + ":" + mm);
                        } else {
                            tvTimeBirth.setText(hourOfDay + ":" + minute);
                        }
                    }
                };
                TimePickerDialog mTimePicker = new TimePickerDialog(ReportListActivity.this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, onTimeSetListener, hour, minute, true);//Yes 24 hour time
                mTimePicker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                mTimePicker.show();
            }
        });
        // Same zero-based month handling: picking 31 December gives month 11 and the text
        // "31/12/year".
        tvDOB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar c = Calendar.getInstance();
                int mDay = c.get(Calendar.DAY_OF_MONTH);                     // current day
                int mMonth = c.get(Calendar.MONTH);                          // current month
                int mYear = c.get(Calendar.YEAR);                            // current year
                //  here we assigned the calendar's date to application
                onDateSetListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        tvDOB.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
                    }
                };
                //  attaching the calendar days to our Datepicker Dialog, and providing themes to our Datepicker
                DatePickerDialog datePickerDialog = new DatePickerDialog(ReportListActivity.this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, onDateSetListener, mYear, mMonth, mDay);
                datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                datePickerDialog.show();                                    // finally showing the datepicker
            }
        });
        // Partner date picker writing to tvPartnerDOB in the same day/month/year form.
        tvPartnerDOB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar c = Calendar.getInstance();
                int mDay = c.get(Calendar.DAY_OF_MONTH);                     // current day
                int mMonth = c.get(Calendar.MONTH);                          // current month
                int mYear = c.get(Calendar.YEAR);                            // current year
                //  here we assigned the calendar's date to application
                onDateSetListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        tvPartnerDOB.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
                    }
                };
                //  attaching the calendar days to our Datepicker Dialog, and providing themes to our Datepicker
                DatePickerDialog datePickerDialog = new DatePickerDialog(ReportListActivity.this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, onDateSetListener, mYear, mMonth, mDay);
                datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                datePickerDialog.show();                                    // finally showing the datepicker
            }
        });

        // Partner time picker writing to tvPartnerTimeofBirth in the same H:mm form.
        tvPartnerTimeofBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar mcurrentTime = Calendar.getInstance();
                final int[] hourOfDay = {mcurrentTime.get(Calendar.HOUR_OF_DAY)};
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        if (minute < 10) {
                            String mm = "0" + minute;
                            tvPartnerTimeofBirth.setText(hourOfDay + ":" + mm);
                        } else {
                            tvPartnerTimeofBirth.setText(hourOfDay + ":" + minute);
                        }
                    }
                };
                TimePickerDialog mTimePicker = new TimePickerDialog(ReportListActivity.this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, onTimeSetListener, hour, minute, true);//Yes 24 hour time
                mTimePicker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                mTimePicker.show();
            }
        });
        // Partner section toggle; hidden partner values are still read on submit.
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
     * Posts the question form in a single request. On success it stores the new question id and
     * opens the payment screen; on refusal it shows the server's reason.
     */
    private void CallAskQuestionApi(final String CountryCodeFormat) {
        final ProgressDialog progressDialog = new ProgressDialog(ReportListActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        APIService apiInterface = retrofit.create(APIService.class);
        // The question text fills two slots. The price is parsed from the string stored under
        // AstrologerPrice, so that key must hold a number: "499" becomes 499.0. The parse happens
        // while the arguments are built, before the request is created.
        Call<AskQuestionModel> askQuestionModelCall = apiInterface.postAskQuestion(AstroKafePreference.getInstance(ReportListActivity.this).getDataInt("UserId"),
                AstroKafePreference.getInstance(ReportListActivity.this).getDataString("Email"), etFullName.getText().toString().trim(), tvGender.getText().toString().trim()
                , etBirthAddress.getText().toString().trim(), 0d, 0d, etQuestion.getText().toString(), etQuestion.getText().toString(),
                CountryCodeFormat, etMobileNumber.getText().toString(), etPartnerName.getText().toString(), tvPartnerDOB.getText().toString(),
                etPartnerPlaceOfBirth.getText().toString(), tvPartnerTimeofBirth.getText().toString(), null, null, null, timeZone,
                Double.parseDouble(AstroKafePreference.getInstance(ReportListActivity.this).getDataString("AstrologerPrice")),
                "1.8.3", "Android", tvDOB.getText().toString() + "," + tvTimeBirth.getText().toString());
        askQuestionModelCall.enqueue(new Callback<AskQuestionModel>() {
            @Override
            public void onResponse(Call<AskQuestionModel> call, Response<AskQuestionModel> response) {
                // The dialog is closed first, so every response branch below leaves the screen
                // usable.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    // The status must equal "success" exactly; requireNonNull throws on a
                    // successful response without a body.
                    if (Objects.requireNonNull(response.body()).getStatus().equals("success")) {
                        // The returned id is kept under QuestionId before this screen finishes.
                        AstroKafePreference.getInstance(ReportListActivity.this).saveDataInt("QuestionId", response.body().getData().getId());
                        Toast.makeText(ReportListActivity.this, "" + response.body().getStatus(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(ReportListActivity.this, PaymentDetailsActivity.class);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        finish();
                    } else {
                        // A refused question shows the server's reason and keeps the form open.
                        Toast.makeText(ReportListActivity.this, "" + response.body().getReason(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // An HTTP error shows the response message and keeps the form.
                    Toast.makeText(ReportListActivity.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AskQuestionModel> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(ReportListActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sets the report screen's toolbar, then loads the report catalogue for the current time zone
     * into the recycler view, or shows the no-data message.
     */
    private void reportList() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Report List");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches return to the category list and finish this screen.
                if (AstroKafePreference.getInstance(ReportListActivity.this).getDataInt("CheckCallFromAstrologerOrNot") == 1) {
                    Intent intent = new Intent(ReportListActivity.this, CategoryListActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    finish();
                } else {
                    Intent intent = new Intent(ReportListActivity.this, CategoryListActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    finish();
                }
            }
        });

        final ProgressDialog progressDialog = new ProgressDialog(ReportListActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        APIService apiInterface = retrofit.create(APIService.class);
        // The catalogue is requested by time zone only; no user id is sent.
        Call<ReportListModel> reportListModelCall = apiInterface.getReportList(timeZone);
        reportListModelCall.enqueue(new Callback<ReportListModel>() {
            @Override
            public void onResponse(Call<ReportListModel> call, Response<ReportListModel> response) {
                progressDialog.dismiss();
                // Logs the final request URL for debugging.
                Log.i("UrlSun", "" + response.raw().request().url());
                // A null body or any status other than exactly "success", which is case-sensitive
                // here, shows the no-data message instead of the list.
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    // Each server item is copied field by field into a new ReportListData and
                    // appended to the shared list. This runs once per onCreate, so the list holds
                    // a single load.
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        ReportListModel.ReportListData temp_list = new ReportListModel.ReportListData();
                        temp_list.setImage(response.body().getData().get(i).getImage());
                        temp_list.setDesc(response.body().getData().get(i).getDesc());
                        temp_list.setId(response.body().getData().get(i).getId());
                        temp_list.setPrice(response.body().getData().get(i).getPrice());
                        temp_list.setName(response.body().getData().get(i).getName());
                        reportListData_arraylist.add(temp_list);
                    }
                    // The adapter gets the same list object that onClick indexes, and this
                    // activity as its tap listener.
                    reportListAdapter = new ReportListAdapter(ReportListActivity.this, reportListData_arraylist);
                    // The layout manager and animator are set only after data arrives, so the
                    // recycler view stays empty until then.
                    rv_report_list.setLayoutManager(new LinearLayoutManager(ReportListActivity.this));
                    rv_report_list.setItemAnimator(new DefaultItemAnimator());
                    rv_report_list.setAdapter(reportListAdapter);
                    reportListAdapter.setClickListener(ReportListActivity.this);
                    // With at least the success status, the no-data message is hidden even when
                    // the server returned zero items.
                    tvNoData.setVisibility(View.GONE);
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ReportListModel> call, Throwable t) {
                progressDialog.dismiss();
                // A network failure also shows the no-data message, with no retry.
                tvNoData.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Binds only the views the report layout needs: the list, the no-data message and the relative
     * layout, which starts hidden.
     */
    private void initReport() {
        rv_report_list = (RecyclerView) findViewById(R.id.rv_report_list);
        relativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
        tvNoData = (TextView) findViewById(R.id.tvNoData);
        tvNoData.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        relativeLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view, int position) {
        if (AstroKafePreference.getInstance(this).getDataInt("Session_login") == 1) {
            // The position indexes the same list the adapter shows, so it names the tapped report.
            ReportListModel.ReportListData temp_list = reportListData_arraylist.get(position);
            Intent intent = new Intent(this, ReportQuestionActivity.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
            // The preferences are written after startActivity is called. The new screen is created
            // only after this method returns on the main thread, so it still sees these values.
            AstroKafePreference.getInstance(getApplicationContext()).saveDataString("ReportName", temp_list.getName());
            // The price is stored once as an int and twice as text; the AstrologerPrice text is
            // the value CallAskQuestionApi parses as a double.
            AstroKafePreference.getInstance(getApplicationContext()).saveDataInt("ReportPrice", temp_list.getPrice());
            AstroKafePreference.getInstance(getApplicationContext()).saveDataString("AstrologerPrice", "" + temp_list.getPrice());
            AstroKafePreference.getInstance(getApplicationContext()).saveDataString("AstrologerPrice1", "" + temp_list.getPrice());
            // The WalletRecharge label is stored on both paths, so it is already set if the user
            // logs in and comes back.
            AstroKafePreference.getInstance(getApplicationContext()).saveDataString("WalletRecharge", "Astrokafe Report Recharge");
            // Finishing removes the list from the back stack only for logged-in users; guests
            // return to it after login.
            finish();
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
            AstroKafePreference.getInstance(getApplicationContext()).saveDataString("WalletRecharge", "Astrokafe Report Recharge");
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String selected = parent.getItemAtPosition(position).toString();
        // This re-selects the position the spinner already holds, so the selection stays the same.
        spinnerGender.setSelection(parent.getSelectedItemPosition());
        tvGender.setText(selected);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
