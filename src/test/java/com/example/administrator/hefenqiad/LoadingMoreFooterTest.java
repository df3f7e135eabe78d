/*
 * Builds a LoadingMoreFooter on its own and checks how setState drives its two children, a spinner
 * container and a status text. The three states give spinner plus text, text alone, or a hidden
 * footer. setProgressStyle swaps the single indicator inside the spinner container.
 */
package com.example.administrator.hefenqiad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyletix.recyclerview.progressindicator.AVLoadingIndicatorView;
import com.cyletix.recyclerview.view.LoadingMoreFooter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadingMoreFooterTest {
    @Test
    public void setStateShowsSpinnerTextOrNothingAndTheStyleSwapsTheSpinner() {
        LoadingMoreFooter footer = new LoadingMoreFooter(RuntimeEnvironment.getApplication());
        // The test depends on child 0 being the spinner container and child 1 the text.
        ViewGroup spinner = (ViewGroup) footer.getChildAt(0);
        TextView text = (TextView) footer.getChildAt(1);
        assertTrue(spinner.getChildAt(0) instanceof AVLoadingIndicatorView);

        footer.setState(LoadingMoreFooter.STATE_NO_MORE);
        assertEquals("没有更多了", text.getText().toString());
        // In the no-more state the spinner is hidden while the footer itself stays visible.
        assertEquals(View.GONE, spinner.getVisibility());
        assertEquals(View.VISIBLE, footer.getVisibility());

        footer.setState(LoadingMoreFooter.STATE_LOADING);
        assertEquals("正在加载...", text.getText().toString());
        assertEquals(View.VISIBLE, spinner.getVisibility());

        footer.setState(LoadingMoreFooter.STATE_NORMAL);
        // The normal state hides the whole footer, not only its children.
        assertEquals(View.GONE, footer.getVisibility());

        footer.setProgressStyle(-1);
        // Style -1 gives a plain ProgressBar, and the child count staying at 1 shows the old
        // indicator was removed rather than kept.
        assertEquals(1, spinner.getChildCount());
        assertTrue(spinner.getChildAt(0) instanceof ProgressBar);
        footer.setProgressStyle(22);
        // Style 22 brings back an AVLoadingIndicatorView in the same single slot.
        assertTrue(spinner.getChildAt(0) instanceof AVLoadingIndicatorView);
    }
}
