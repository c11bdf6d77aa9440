/*
 * An activity that sets no content view and adds nothing beyond the superclass onCreate.
 */
package com.solnono.veil.global.push;

import android.app.Activity;
import android.os.Bundle;

public class TestActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
