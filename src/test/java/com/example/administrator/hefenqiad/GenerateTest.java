/*
 * Drives the first tab's product form. Two rows open list dialogs whose first item fills a field,
 * two fields are typed, and the generate button must start ShelvesQrCodeActivity with data that
 * screen can show. pick() clicks a row and takes item 0 from the dialog it opens. The second test
 * checks how validation is ordered: each click stops at the first empty field and toasts that
 * field's hint.
 */
package com.example.administrator.hefenqiad;

import static com.example.administrator.hefenqiad.AppHarness.latestToast;
import static com.example.administrator.hefenqiad.AppHarness.pickFromListDialog;
import static com.example.administrator.hefenqiad.AppHarness.text;
import static com.example.administrator.hefenqiad.AppHarness.waitForStarted;
import static com.example.administrator.hefenqiad.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.hefenqiad.activity.shelves.ShelvesQrCodeActivity;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GenerateTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        // rl_tab1 selects the tab whose fragment holds the generate form.
        activity = AppHarness.mainScreenOn(R.id.rl_tab1);
    }

    private void pick(int row) throws Exception {
        activity.findViewById(row).performClick();
        // Index 0 is the first option, which the assertions expect to be 3C数码 for the category row
        // and 城东店 for the store row.
        pickFromListDialog(0);
    }

    @Test
    public void makesAQrCodeAndOpensItsShelvingScreen() throws Exception {
        pick(R.id.generate_rl_01);
        assertEquals("3C数码", text(activity, R.id.generate_Commodity));
        pick(R.id.generate_rl_02);
        assertEquals("城东店", text(activity, R.id.generate_Store));
        ((EditText) activity.findViewById(R.id.generate_ProductName)).setText("荣耀 Magic6");
        ((EditText) activity.findViewById(R.id.generate_ProductPrice)).setText("4399");
        activity.findViewById(R.id.GenerateBut).performClick();

        // The started intent is waited for rather than read at once, since generation finishes
        // after the click returns.
        Intent shelving = waitForStarted(activity);
        assertEquals(ShelvesQrCodeActivity.class.getName(), shelving.getComponent().getClassName());

        ShelvesQrCodeActivity shelves = Robolectric.buildActivity(ShelvesQrCodeActivity.class, shelving).setup().get();
        // The shelving screen fills its fields after loading, so the test waits on the product
        // name and then reads the other fields.
        waitUntil(() -> text(shelves, R.id.generate_ProductName).equals("荣耀 Magic6"));
        assertEquals("3C数码", text(shelves, R.id.generate_Commodity));
        // A price typed as 4399 comes back formatted with two decimals, 4399.00.
        assertEquals("4399.00", text(shelves, R.id.generate_ProductPrice));
        assertEquals("城东店", text(shelves, R.id.generate_Store));
    }

    @Test
    public void anEmptyFieldToastsItsHint() {
        // The array follows the order validation checks the fields. Each pass fills the field just
        // reported with x, so the next click stops at the following field.
        int[] fields = {R.id.generate_Store, R.id.generate_Commodity, R.id.generate_ProductName, R.id.generate_ProductPrice};
        for (int field : fields) {
            activity.findViewById(R.id.GenerateBut).performClick();
            TextView empty = (TextView) activity.findViewById(field);
            assertEquals(empty.getHint().toString(), latestToast());
            empty.setText("x");
        }
        // After four refused clicks no activity has been started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
