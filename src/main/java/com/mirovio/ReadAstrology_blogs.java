/*
 * Inflates the blog reading screen and keeps a public reference to its RecyclerView, which
 * initlistener binds after setContentView so the view already exists.
 */
package com.mirovio;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

public class ReadAstrology_blogs extends AppCompatActivity {
        public RecyclerView rv_astrokafe_blog;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_read_astrology_blogs);
            initlistener();
        }
        private void initlistener() {
            rv_astrokafe_blog = findViewById(R.id.rv_astrokafe_blog);
        }
}
