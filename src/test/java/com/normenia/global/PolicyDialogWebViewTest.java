/*
 * Hosts the policy dialog fragment in a freshly started ApplyLeave and checks four things. The url
 * argument chooses which text it shows. Its window spans the full width and ignores outside
 * touches. Both the close image and the back key remove the fragment.
 */
package com.normenia.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.davinder.springdales.R;
import com.normenia.student.ApplyLeave;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PolicyDialogWebViewTest {

    /**
     * Set by show and read after dismissal. Every test therefore calls show first.
     */
    private FragmentManager fragments;

    private Dialog show(String url) {
        fragments = Robolectric.setupActivity(ApplyLeave.class).getSupportFragmentManager();
        PolicyDialogWebView dialog = new PolicyDialogWebView();
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        dialog.setArguments(arguments);
        dialog.show(fragments, "policy");
        fragments.executePendingTransactions();
        return dialog.getDialog();
    }

    private static String text(Dialog dialog) {
        // The lookup is cast to TextView. A layout holding another type under this id would throw
        // a ClassCastException here.
        return ((TextView) dialog.findViewById(R.id.Policy_wevView)).getText().toString();
    }

    @Test
    public void url1ShowsTheTermsFullWidthAndScrollable() {
        Dialog dialog = show("1");

        assertTrue(text(dialog).startsWith("Terms & Conditons"));
        assertTrue(dialog.findViewById(R.id.Policy_wevView).getParent() instanceof ScrollView);
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, dialog.getWindow().getAttributes().width);

        // The touch at (-10, -10) lies outside the window. The dialog staying open shows that
        // cancel-on-touch-outside is off.
        dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, -10, -10, 0));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void anyOtherUrlShowsThePrivacyPolicy() {
        // "2" stands for every value other than "1".
        assertTrue(text(show("2")).startsWith("Privacy Policy"));
    }

    @Test
    public void cancelImageDismissesAndRemovesTheFragment() {
        Dialog dialog = show("1");

        dialog.findViewById(R.id.cancel_img).performClick();
        // Fragment removal after the click is queued on the main looper, so the checks below need
        // it idle.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertNull(fragments.findFragmentByTag("policy"));
    }

    @Test
    public void backKeyCancelsIt() {
        Dialog dialog = show("2");

        // Back cancels the dialog. After the looper idles, the fragment is no longer registered
        // under its tag.
        dialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(fragments.findFragmentByTag("policy"));
    }
}
