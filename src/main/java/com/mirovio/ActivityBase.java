package com.mirovio;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityBase extends AppCompatActivity {
}
