/*
 * Displays the fcview_activity layout as its content view and adds no other behavior.
 */
package com.example.administrator.hefenqiad.widget;

import android.app.Activity;
import android.os.Bundle;

import com.example.administrator.hefenqiad.R;

public class fcView extends Activity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fcview_activity);
    }
}
