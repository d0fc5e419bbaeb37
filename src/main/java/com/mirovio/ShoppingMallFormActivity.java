/*
 * Shows a booking form for the product whose ids were saved in preferences earlier, asks the
 * server which fields that product needs, and then posts the filled form. onCreate picks a time
 * zone, wires every view in initView and only then starts checkDynamicField, whose callback hides
 * unneeded rows and copies each required-field flag into the Boolean fields. The submit card's
 * listener reads those flags to decide which inputs must be non-empty before CallSubmitApiShopping
 * sends everything. On success it stores the returned id under IntakeId and opens the payment
 * screen. Date and time pickers and the gender spinner fill TextViews whose text is validated and
 * submitted like any typed input.
 */
package com.mirovio;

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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.mirovio.api.APIService;
import com.mirovio.model.ShoppingMallFormModel;
import com.mirovio.model.ShoppingMallPostFormModel;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.Constant;
import com.mirovio.util.SessionManager;
import com.mirovio.util.TypefaceGlobal;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The activity is its own gender spinner listener, so onItemSelected below receives every
 * selection, including the initial item the spinner reports once its adapter is set, which is how
 * tvGender first gets a value.
 */
public class ShoppingMallFormActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {


    private CardView cardviewSubmit;
    /**
     * etCountryCode has no row of its own toggled by the server; it is checked only through the
     * countrycode flag and is always sent, prefixed with a plus sign.
     */
    private EditText etFullName, etBirthAddress, etPartnerBirthAddress, etMobileNumber, etEmail, etPartnerName, etCommet,etCountryCode;
    private TextView tvGender, tvToolbarTitle, tvUserAware;
    /**
     * These hold picker results as plain text. Dates read day/month/year without zero padding, and
     * times read 24-hour hour:minute with only the minute padded. That text is exactly what
     * validation trims and what gets submitted.
     */
    TextView tvDOB, tvPartnerDOB, tvTimeBirth, tvPartnerTimeOfBirth;
    /**
     * One listener field is shared by both date pickers and replaced on every click; each dialog
     * captures the listener at construction, so reassigning it later does not redirect an already
     * open dialog.
     */
    private DatePickerDialog.OnDateSetListener onDateSetListener;
    private RelativeLayout relativeLayoutEditFullName, relativeLayoutEditMobileNumber, relativeLayoutEmail, relativeLayoutEditGender, relativeLayoutEditDOB, relativeLayoutEditTimeBirth, relativeLayoutEditBirthAddress, relativeLayoutPartnerDOB, relativeLayoutPartnerTimeOfBirth, relativeLayoutPartnerBirthAddress, relativeLayoutComment, relativeLayoutPartnerName;
    /**
     * Set once in onCreate; it chooses the mobile length rule in the submit listener and is sent
     * unchanged with the form.
     */
    private String timeZone;
    private SessionManager sessionManager;
    /**
     * Each flag marks a field as required. All start false and are only overwritten by a
     * successful configuration reply, so until that reply arrives the submit listener enforces no
     * field at all.
     */
    Boolean fullname = false;
    Boolean countrycode = false;
    Boolean email = false;
    Boolean mobile = false;
    Boolean gender = false;
    Boolean dob = false;
    Boolean pob = false;
    Boolean tob = false;
    Boolean partnerpob = false;
    Boolean partnerdob = false;
    Boolean partnertob = false;
    Boolean comment = false;
    Boolean partnername = false;
    private Spinner spinnerGender;
    private TimePickerDialog.OnTimeSetListener onTimeSetListener;
    /**
     * Array order fixes spinner positions: position 0, Male, is the item shown before the user
     * picks anything.
     */
    String[] stringsGender = {"Male", "Female"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_mall_form);
        sessionManager = new SessionManager(ShoppingMallFormActivity.this);
        // A stored Session_login of 1 takes the zone from the session manager; any other stored
        // value falls back to Constant.timeZone.
        if (AstroKafePreference.getInstance(ShoppingMallFormActivity.this).getDataInt("Session_login") == 1) {
            timeZone = sessionManager.getTimeZone();

        } else {
            timeZone = Constant.timeZone;
        }


        // initView assigns the row layouts and inputs that checkDynamicField's callback toggles
        // and that validation reads, so it is called before the request is started.
        initView();
        checkDynamicField();
    }

    /**
     * Fetches the field configuration for the product type id stored under
     * ShoppingMallProductTypeId while a progress dialog is shown. A reply that is HTTP 2xx with
     * status success sets each row VISIBLE or GONE and records the same flags for validation. Any
     * other reply leaves the rows as laid out and every flag false. A network failure closes the
     * activity.
     */
    private void checkDynamicField() {
        final ProgressDialog progressDialog = new ProgressDialog(ShoppingMallFormActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        // Converter order matters: Retrofit asks factories in the order added, so scalars handles
        // String and primitive bodies and every other type, such as ShoppingMallFormModel, falls
        // through to Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        APIService apiService = retrofit.create(APIService.class);
        final Call<ShoppingMallFormModel> callObj = apiService.getShoppingMallProductForm(AstroKafePreference.getInstance(ShoppingMallFormActivity.this).getDataInt("ShoppingMallProductTypeId"));
        callObj.enqueue(new Callback<ShoppingMallFormModel>() {
            @Override
            public void onResponse(@NonNull Call<ShoppingMallFormModel> call, @NonNull Response<ShoppingMallFormModel> response) {
                // Dismissed first so the dialog is closed whatever the reply contains.
                progressDialog.dismiss();
                // Logs the final request URL, with the product type id already filled in, to help
                // match a reply to the request that produced it.
                Log.i("ProductId", "" + response.raw().request().url());
                // isSuccessful covers only HTTP 2xx codes; the status text is compared ignoring
                // case, so SUCCESS and Success also pass.
                if (response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("success")) {
                    // GONE removes a row from layout entirely, so hidden fields leave no blank
                    // space; each getter below drives exactly one row.
                    if (response.body().getData().getName()) {
                        relativeLayoutEditFullName.setVisibility(View.VISIBLE);
                    } else {
                        relativeLayoutEditFullName.setVisibility(View.GONE);
                    }
                    if (response.body().getData().getMobile()) {
                        relativeLayoutEditMobileNumber.setVisibility(View.VISIBLE);
                    } else {
                        relativeLayoutEditMobileNumber.setVisibility(View.GONE);
                    }
                    if (response.body().getData().getEmail()) {
                        relativeLayoutEmail.setVisibility(View.VISIBLE);
                    } else {
                        relativeLayoutEmail.setVisibility(View.GONE);
                    }
                    if (response.body().getData().getGender()) {
                        relativeLayoutEditGender.setVisibility(View.VISIBLE);
                    } else {
                        relativeLayoutEditGender.setVisibility(View.GONE);
                    }
                    if (response.body().getData().getDob()) {
                        relativeLayoutEditDOB.setVisibility(View.VISIBLE);
                    } else {
                        relativeLayoutEditDOB.setVisibility(View.GONE);
                    }
                    if (response.body().getData().getPlaceOfBirth()) {
                        relativeLayoutEditBirthAddress.setVisibility(View.VISIBLE);
                    } else {
                        relativeLayoutEditBirthAddress.setVisibility(View.GONE);
                    }
                    if (response.body().getData().getTimeofbirth()) {
                        relativeLayoutEditTimeBirth.setVisibility(View.VISIBLE);
                    } else {
                        relativeLayoutEditTimeBirth.setVisibility(View.GONE);
                    }
                    if (response.body().getData().getPartnername()) {
                        relativeLayoutPartnerName.setVisibility(View.VISIBLE);
                    } else {
                        relativeLayoutPartnerName.setVisibility(View.GONE);
                    }
                    if (response.body().getData().getPartnerdob()) {
                        relativeLayoutPartnerDOB.setVisibility(View.VISIBLE);
                    } else {
                        relativeLayoutPartnerDOB.setVisibility(View.GONE);
                    }
                    if (response.body().getData().getPartnerplaceofbirth()) {
                        relativeLayoutPartnerBirthAddress.setVisibility(View.VISIBLE);
                    } else {
                        relativeLayoutPartnerBirthAddress.setVisibility(View.GONE);
                    }
                    if (response.body().getData().getPartnertimeofbirth()) {
                        relativeLayoutPartnerTimeOfBirth.setVisibility(View.VISIBLE);
                    } else {
                        relativeLayoutPartnerTimeOfBirth.setVisibility(View.GONE);
                    }
                    if (response.body().getData().getComment()) {
                        relativeLayoutComment.setVisibility(View.VISIBLE);
                    } else {
                        relativeLayoutComment.setVisibility(View.GONE);
                    }
                    // The tax value is stored as a float under ShoppingMallGST; this activity only
                    // writes it and never reads it back.
                    AstroKafePreference.getInstance(ShoppingMallFormActivity.this).saveDataFloat("ShoppingMallGST", response.body().getData().getGst());
                    // The flags mirror the visibility choices above, so a hidden row is never
                    // demanded. countrycode is the only flag without a row toggle here; it affects
                    // validation alone.
                    fullname = response.body().getData().getName();
                    email = response.body().getData().getEmail();
                    mobile = response.body().getData().getMobile();
                    countrycode = response.body().getData().getCountrycode();
                    gender = response.body().getData().getGender();
                    dob = response.body().getData().getDob();
                    pob = response.body().getData().getPlaceOfBirth();
                    tob = response.body().getData().getTimeofbirth();
                    partnername = response.body().getData().getPartnername();
                    partnerdob = response.body().getData().getPartnerdob();
                    partnerpob = response.body().getData().getPartnerplaceofbirth();
                    partnertob = response.body().getData().getPartnertimeofbirth();
                    comment = response.body().getData().getComment();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ShoppingMallFormModel> call, @NonNull Throwable t) {
                // Without a configuration the field flags cannot be known, so after the toast the
                // activity is finished instead of showing a form that validates nothing.
                progressDialog.dismiss();
                Toast.makeText(ShoppingMallFormActivity.this, "Unable to load form, please try again", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Looks up every row and input, sets up the toolbar and gender spinner, and installs the
     * submit listener plus four picker listeners; the pickers only write text, and validation
     * happens only when submit is tapped.
     */
    private void initView() {
        relativeLayoutPartnerName = findViewById(R.id.relativeLayoutPartnerName);
        relativeLayoutEditFullName = findViewById(R.id.relativeLayoutEditFullName);
        relativeLayoutEditMobileNumber = findViewById(R.id.relativeLayoutEditMobileNumber);
        relativeLayoutEmail = findViewById(R.id.relativeLayoutEmail);
        relativeLayoutEditGender = findViewById(R.id.relativeLayoutEditGender);
        relativeLayoutEditDOB = findViewById(R.id.relativeLayoutEditDOB);
        relativeLayoutEditTimeBirth = findViewById(R.id.relativeLayoutEditTimeBirth);
        relativeLayoutEditBirthAddress = findViewById(R.id.relativeLayoutEditBirthAddress);
        relativeLayoutPartnerDOB = findViewById(R.id.relativeLayoutPartnerDOB);
        relativeLayoutPartnerTimeOfBirth = findViewById(R.id.relativeLayoutPartnerTimeOfBirth);
        relativeLayoutPartnerBirthAddress = findViewById(R.id.relativeLayoutPartnerBirthAddress);
        relativeLayoutComment = findViewById(R.id.relativeLayoutComment);
        relativeLayoutEditFullName = findViewById(R.id.relativeLayoutEditFullName);


        tvUserAware = findViewById(R.id.tvUserAware);
        tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar is present here;
        // the up arrow it enables is handled by the navigation listener below, not by a menu
        // callback.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvToolbarTitle.setText("Booking AstroMall Product");
        tvToolbarTitle.setTextColor(getResources().getColor(R.color.white));
        tvToolbarTitle.setTypeface(TypefaceGlobal.getInstance(ShoppingMallFormActivity.this).getTypefacebold());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zero enter and exit animations make the close instant rather than using the
                // default transition.
                overridePendingTransition(0, 0);
                finish();
            }
        });

        etPartnerName = findViewById(R.id.etPartnerName);
        spinnerGender = findViewById(R.id.spinnerGender);
        etPartnerBirthAddress = findViewById(R.id.etPartnerBirthAddress);
        etBirthAddress = findViewById(R.id.etBirthAddress);
        cardviewSubmit = findViewById(R.id.cardviewSubmit);
        etFullName = findViewById(R.id.etFullName);
        etMobileNumber = findViewById(R.id.etMobileNumber);
        etCountryCode = findViewById(R.id.etCountryCode);
        etEmail = findViewById(R.id.etEmail);
        etBirthAddress = findViewById(R.id.etBirthAddress);
        etPartnerBirthAddress = findViewById(R.id.etPartnerBirthAddress);
        etCommet = findViewById(R.id.etCommet);
        tvGender = findViewById(R.id.tvGender);
        tvDOB = findViewById(R.id.tvDOB);
        tvPartnerDOB = findViewById(R.id.tvPartnerDOB);
        tvTimeBirth = findViewById(R.id.tvTimeBirth);
        tvPartnerTimeOfBirth = findViewById(R.id.tvPartnerTimeOfBirth);

        // The prompt is only a title for dialog-style spinners; the visible starting value comes
        // from the adapter's first item.
        spinnerGender.setPrompt("Male");
        // The listener is attached before the adapter, so the first selection event after
        // setAdapter reaches onItemSelected and fills tvGender.
        spinnerGender.setOnItemSelectedListener(this);
        // The same dropdown item layout serves both the closed spinner and its open list.
        ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, stringsGender);
        stringArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerGender.setAdapter(stringArrayAdapter);

        // Indian time zones require a 10-digit mobile number, others at least 6 digits
        cardviewSubmit.setOnClickListener(view -> {
            // Both names are matched because the tz database keeps Asia/Calcutta as an alias of
            // Asia/Kolkata, compared ignoring case. The two branches run the same checks in the
            // same order and differ only in the mobile length limit.
            if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {
                // Checks run top to bottom and stop at the first failure, so one tap shows at most
                // one toast. A check fires only when its flag is true, and trimming makes a
                // spaces-only entry count as empty.
                if (fullname && etFullName.getText().toString().trim().length() == 0) {
                    Toast.makeText(ShoppingMallFormActivity.this, "Enter Name", Toast.LENGTH_SHORT).show();
                } else if (email && etEmail.getText().toString().trim().length() == 0) {
                    Toast.makeText(ShoppingMallFormActivity.this, "Enter Email", Toast.LENGTH_SHORT).show();
                } else if (mobile && etMobileNumber.getText().toString().trim().length() < 10) {
                    Toast.makeText(ShoppingMallFormActivity.this, "Enter Mobile Number", Toast.LENGTH_SHORT).show();
                } else if (countrycode && etCountryCode.getText().toString().trim().length() == 0) {
                    Toast.makeText(ShoppingMallFormActivity.this, "Enter Country Code", Toast.LENGTH_SHORT).show();
                } else if (gender && tvGender.getText().toString().trim().length() == 0) {
                    Toast.makeText(ShoppingMallFormActivity.this, "Enter Gender", Toast.LENGTH_SHORT).show();
                } else if (dob && tvDOB.getText().toString().trim().length() == 0) {
                    Toast.makeText(ShoppingMallFormActivity.this, "Enter Date of birth", Toast.LENGTH_SHORT).show();
                } else if (tob && tvTimeBirth.getText().toString().trim().length() == 0) {
                    Toast.makeText(ShoppingMallFormActivity.this, "Enter time of birth", Toast.LENGTH_SHORT).show();
                } else if (pob && etBirthAddress.getText().toString().trim().length() == 0) {
                    Toast.makeText(ShoppingMallFormActivity.this, "Enter place of birth", Toast.LENGTH_SHORT).show();
                } else if (partnername && etPartnerName.getText().toString().trim().length() == 0) {
                    Toast.makeText(ShoppingMallFormActivity.this, "Enter partner name", Toast.LENGTH_SHORT).show();
                } else if (partnerdob && tvPartnerDOB.getText().toString().trim().length() == 0) {
                    Toast.makeText(ShoppingMallFormActivity.this, "Enter partner date of birth", Toast.LENGTH_SHORT).show();
                } else if (partnerpob && etPartnerBirthAddress.getText().toString().trim().length() == 0) {
                    Toast.makeText(ShoppingMallFormActivity.this, "Enter partner place of birth", Toast.LENGTH_SHORT).show();
                } else if (partnertob && tvPartnerTimeOfBirth.getText().toString().trim().length() == 0) {
                    Toast.makeText(ShoppingMallFormActivity.this, "Enter partner timeof birth", Toast.LENGTH_SHORT).show();
                } else if (comment && etCommet.getText().toString().trim().length() == 0) {
                    Toast.makeText(ShoppingMallFormActivity.this, "Enter comment", Toast.LENGTH_SHORT).show();
                } else {
                    // Reached only when every required field passed; optional fields are still
                    // sent, possibly empty.
                    CallSubmitApiShopping();
                }
            } else {
                if (fullname && etFullName.getText().toString().trim().length() == 0) {
                    Toast.makeText(ShoppingMallFormActivity.this, "Enter Name", Toast.LENGTH_SHORT).show();
                } else if (email && etEmail.getText().toString().trim().length() == 0) {
                    Toast.makeText(ShoppingMallFormActivity.this, "Enter Email", Toast.LENGTH_SHORT).show();
                } else if (mobile && etMobileNumber.getText().toString().trim().length() < 6) {
                    Toast.makeText(ShoppingMallFormActivity.this, "Enter Mobile Number", Toast.LENGTH_SHORT).show();
                } else if (countrycode && etCountryCode.getText().toString().trim().length() == 0) {
                    Toast.makeText(ShoppingMallFormActivity.this, "Enter Country Code", Toast.LENGTH_SHORT).show();
                } else if (gender && tvGender.getText().toString().trim().length() == 0) {
                    Toast.makeText(ShoppingMallFormActivity.this, "Enter Gender", Toast.LENGTH_SHORT).show();
                } else if (dob && tvDOB.getText().toString().trim().length() == 0) {
                    Toast.makeText(ShoppingMallFormActivity.this, "Enter Date of birth", Toast.LENGTH_SHORT).show();
                } else if (tob && tvTimeBirth.getText().toString().trim().length() == 0) {
                    Toast.makeText(ShoppingMallFormActivity.this, "Enter time of birth", Toast.LENGTH_SHORT).show();
                } else if (pob && etBirthAddress.getText().toString().trim().length() == 0) {
                    Toast.makeText(ShoppingMallFormActivity.this, "Enter place of birth", Toast.LENGTH_SHORT).show();
                } else if (partnername && etPartnerName.getText().toString().trim().length() == 0) {
                    Toast.makeText(ShoppingMallFormActivity.this, "Enter partner name", Toast.LENGTH_SHORT).show();
                } else if (partnerdob && tvPartnerDOB.getText().toString().trim().length() == 0) {
                    Toast.makeText(ShoppingMallFormActivity.this, "Enter partner date of birth", Toast.LENGTH_SHORT).show();
                } else if (partnerpob && etPartnerBirthAddress.getText().toString().trim().length() == 0) {
                    Toast.makeText(ShoppingMallFormActivity.this, "Enter partner place of birth", Toast.LENGTH_SHORT).show();
                } else if (partnertob && tvPartnerTimeOfBirth.getText().toString().trim().length() == 0) {
                    Toast.makeText(ShoppingMallFormActivity.this, "Enter partner timeof birth", Toast.LENGTH_SHORT).show();
                } else if (comment && etCommet.getText().toString().trim().length() == 0) {
                    Toast.makeText(ShoppingMallFormActivity.this, "Enter comment", Toast.LENGTH_SHORT).show();
                } else {
                    // Same submission as the other branch; the time zone affects only the mobile
                    // check before it.
                    CallSubmitApiShopping();
                }

            }
        });

        // Opens a 24-hour time picker preset to the current hour and minute; a choice overwrites
        // the text, and cancelling leaves the previous value.
        tvTimeBirth.setOnClickListener(view -> {
            final Calendar cal = Calendar.getInstance();
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int hours = cal.get(Calendar.HOUR);
            int minutes = cal.get(Calendar.MINUTE);

            onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timepicker, int selectedhour, int selectedminute) {
                    // Only minutes are padded: hour 7, minute 5 gives 7:05, and hour 14, minute 30
                    // gives 14:30. Hours stay unpadded, so the text is 7:05 rather than 07:05.
                    if (selectedminute < 10) {
                        String mins = "0" + selectedminute;
                        tvTimeBirth.setText(selectedhour + ":" + mins);
                    } else {
                        tvTimeBirth.setText(selectedhour + ":" + selectedminute);
                    }
                }
            };
            TimePickerDialog timSelect = new TimePickerDialog(ShoppingMallFormActivity.this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, onTimeSetListener,
                    hour, minutes, true);
            // A transparent window background lets only the Holo dialog's own panel show around
            // the picker.
            timSelect.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            timSelect.show();

        });

        // Opens a date picker preset to today; the chosen date replaces tvDOB's text, and
        // cancelling keeps the old text.
        tvDOB.setOnClickListener(view -> {
            final Calendar cal = Calendar.getInstance();
            int day = cal.get(Calendar.DAY_OF_MONTH);
            int month = cal.get(Calendar.MONTH);
            int year = cal.get(Calendar.YEAR);

            onDateSetListener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectdate) {
                    // DatePicker months are zero-based, hence the +1: month index 2 is shown as 3.
                    // Day and month are not padded, so single digits stay one character.
                    tvDOB.setText(selectdate + "/" + (selectedmonth + 1) + "/" + selectedyear);
                }
            };
            // Inside the lambda, this is the activity, so the dialog is attached to it just as
            // ShoppingMallFormActivity.this is in the time pickers.
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, onDateSetListener,
                    year, month, day);
            datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            datePickerDialog.show();

        });
        // Same as the own-date picker but writes tvPartnerDOB. It reassigns the shared listener
        // field, which is harmless because each dialog keeps the listener it was built with.
        tvPartnerDOB.setOnClickListener(view -> {
            final Calendar cal = Calendar.getInstance();
            int day = cal.get(Calendar.DAY_OF_MONTH);
            int month = cal.get(Calendar.MONTH);
            int year = cal.get(Calendar.YEAR);
            onDateSetListener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectdate) {
                    tvPartnerDOB.setText(selectdate + "/" + (selectedmonth + 1) + "/" + selectedyear);
                }
            };

            DatePickerDialog datePickerDialog = new DatePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, onDateSetListener,
                    year, month, day);
            datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            datePickerDialog.show();

        });


        // Same as the own-time picker, with the same minute padding and 24-hour preset, but the
        // result goes to tvPartnerTimeOfBirth.
        tvPartnerTimeOfBirth.setOnClickListener(view -> {
            final Calendar cal = Calendar.getInstance();
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int hours = cal.get(Calendar.HOUR);
            int minutes = cal.get(Calendar.MINUTE);

            onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timepicker, int selectedhour, int selectedminute) {
                    if (selectedminute < 10) {
                        String mins = "0" + selectedminute;
                        tvPartnerTimeOfBirth.setText(selectedhour + ":" + mins);
                    } else {
                        tvPartnerTimeOfBirth.setText(selectedhour + ":" + selectedminute);
                    }
                }
            };
            TimePickerDialog timSelect = new TimePickerDialog(ShoppingMallFormActivity.this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, onTimeSetListener,
                    hour, minutes, true);
            timSelect.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            timSelect.show();
        });
    }

    /**
     * Posts every field, hidden or not, as trimmed text, with user and product ids taken from
     * preferences. The country code is sent with a leading plus: 91 becomes +91, and +91 is kept.
     * Its text is not trimmed, so a leading space yields a plus followed by that space, and an
     * empty entry is sent as a lone plus sign.
     */
    private void CallSubmitApiShopping() {
        String countrycodeSubmit;
        if (etCountryCode.getText().toString().startsWith("+")) {
            countrycodeSubmit = etCountryCode.getText().toString();
        } else {
            countrycodeSubmit = "+" + etCountryCode.getText().toString();
        }
        final ProgressDialog progressDialog = new ProgressDialog(ShoppingMallFormActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        APIService apiService = retrofit.create(APIService.class);
        // All arguments are evaluated before the call exists. Double.parseDouble on the stored
        // ShoppingMallProductPrice throws if that text is not a number, so in that case nothing is
        // sent and the progress dialog shown above stays open.
        final Call<ShoppingMallPostFormModel> callObj = apiService.postShoppingMallForm(etFullName.getText().toString().trim(), etEmail.getText().toString().trim(), etMobileNumber.getText().toString().trim(),
                AstroKafePreference.getInstance(ShoppingMallFormActivity.this).getDataInt("UserId"), AstroKafePreference.getInstance(ShoppingMallFormActivity.this).getDataInt("ShoppingMallProductId"),
                1, 1, timeZone, "1.8.3", tvGender.getText().toString().trim(), tvDOB.getText().toString().trim(), tvTimeBirth.getText().toString().trim(), etBirthAddress.getText().toString().trim(),
                1, etPartnerName.getText().toString().trim(), tvPartnerDOB.getText().toString().trim(), tvPartnerTimeOfBirth.getText().toString().trim(), etPartnerBirthAddress.getText().toString().trim(), etCommet.getText().toString().trim(),
                countrycodeSubmit, Double.parseDouble(AstroKafePreference.getInstance(ShoppingMallFormActivity.this).getDataString("ShoppingMallProductPrice")));
        callObj.enqueue(new Callback<ShoppingMallPostFormModel>() {
            @Override
            public void onResponse(@NonNull Call<ShoppingMallPostFormModel> call, @NonNull Response<ShoppingMallPostFormModel> response) {
                progressDialog.dismiss();
                // Success means HTTP 2xx plus status success, ignoring case. The returned id is
                // saved under IntakeId before the payment activity starts. This activity is not
                // finished, so going back from payment returns to the filled form.
                if (response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("success")) {
                    AstroKafePreference.getInstance(ShoppingMallFormActivity.this).saveDataInt("IntakeId", response.body().getId());
                    startActivity(new Intent(ShoppingMallFormActivity.this, PaymentDetailsShoppingMallProductActivity.class));
                    Toast.makeText(ShoppingMallFormActivity.this, "Successfully submit form", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ShoppingMallFormActivity.this, "Unable to submit form, please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ShoppingMallPostFormModel> call, @NonNull Throwable t) {
                // A network failure behaves like a rejected reply: the dialog closes, the form
                // stays filled, and nothing is stored under IntakeId.
                progressDialog.dismiss();
                Toast.makeText(ShoppingMallFormActivity.this, "Unable to submit form, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Copies the chosen item's text into tvGender, which is the value both validation and
     * submission read; the spinner itself is never queried at submit time.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        String selState = parent.getItemAtPosition(pos).toString();
        spinnerGender.setSelection(parent.getSelectedItemPosition());
        tvGender.setText(selState);

    }

    /**
     * Back leaves the form without submitting; nothing entered is saved.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    /**
     * Nothing to do: tvGender keeps whatever gender was last selected.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
