/*
 * Locates the app's launcher activity through the package manager rather than naming a class. It
 * loads that class by reflection and drives it through Robolectric's full startup. It then reuses
 * the activity's support fragment manager to host the policy dialog. Output comes from a
 * depth-first walk of the window's view tree, and from the dialog's first text line and its
 * fragment state after the close click.
 */
package com.normenia;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.davinder.springdales.R;
import com.normenia.global.PolicyDialogWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start under Robolectric, which plays the Android host: it launches the activity that
 * the manifest names, prints what the screen shows, shows the policy dialog for -Durl=..., closes
 * it with its close image and destroys the activity. Not a test: run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
        // and the next statement would then throw a NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass fails with a ClassCastException unless the launcher extends
        // AppCompatActivity, which getSupportFragmentManager below needs.
        Class<? extends AppCompatActivity> activityClass =
                Class.forName(launch.getComponent().getClassName()).asSubclass(AppCompatActivity.class);
        // setup() runs create, start, postCreate and resume and makes the window visible, so the
        // decor view already holds the laid-out content.
        ActivityController<? extends AppCompatActivity> controller =
                Robolectric.buildActivity(activityClass, launch).setup();
        AppCompatActivity activity = controller.get();
        System.out.println("== " + activityClass.getSimpleName() + " shows:");
        print(activity.getWindow().getDecorView());

        // Defaults to "1", which the dialog tests show selects the terms text. Any other value
        // selects the privacy policy.
        String url = System.getProperty("url", "1");
        PolicyDialogWebView dialog = new PolicyDialogWebView();
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        dialog.setArguments(arguments);
        FragmentManager fragments = activity.getSupportFragmentManager();
        dialog.show(fragments, "policy");
        // Runs the show transaction now. Without it, getDialog() would still be null on the next
        // lines.
        fragments.executePendingTransactions();
        TextView text = dialog.getDialog().findViewById(R.id.Policy_wevView);
        // Only the text before the first newline is printed, so for example just the heading of a
        // long policy appears.
        System.out.println("== PolicyDialogWebView, url \"" + url + "\", shows: "
                + text.getText().toString().split("\n")[0]);

        dialog.getDialog().findViewById(R.id.cancel_img).performClick();
        // Dismissing the dialog removes its fragment through queued main-looper work. The lookup
        // below only sees the result after the looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== cancel_img clicked: the dialog is "
                + (fragments.findFragmentByTag("policy") == null ? "gone" : "still there"));
        controller.pause().stop().destroy();
        System.out.println("== " + activityClass.getSimpleName() + " destroyed");
    }

    /**
     * EditText is tested first because it is also a TextView, and it prints its hint in brackets.
     * Empty TextViews print nothing, and groups are walked in child-index order.
     */
    private static void print(View view) {
        if (view instanceof EditText) {
            System.out.println("[" + ((EditText) view).getHint() + "]");
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
