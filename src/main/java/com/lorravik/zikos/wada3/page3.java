package com.lorravik.zikos.wada3;

import android.support.v7.app.AppCompatActivity;

/**
 * The screen that btn1 opens.
 */
public class page3 extends AppCompatActivity {
}
