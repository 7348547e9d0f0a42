/*
 * Checks ApplyLeave's binding lifecycle by reflection. boundViews counts the non-null View fields,
 * so it gives 39 after setup and 0 after destroy. The tests also check that a second unbind fails,
 * and that binding against a tree lacking the ids names the first missing field.
 */
package com.normenia.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import butterknife.ButterKnife;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ApplyLeaveTest {

    /**
     * getDeclaredFields excludes inherited fields. The non-View unbinder is filtered out by the
     * type check. field.get works without setAccessible because the fields are package-private and
     * this class shares their package.
     */
    private static int boundViews(ApplyLeave activity) throws IllegalAccessException {
        int bound = 0;
        for (Field field : ApplyLeave.class.getDeclaredFields()) {
            if (View.class.isAssignableFrom(field.getType()) && field.get(activity) != null) bound++;
        }
        return bound;
    }

    @Test
    public void opensWithAllViewsBound() throws Exception {
        ApplyLeave activity = Robolectric.setupActivity(ApplyLeave.class);

        // 39 is the number of @BindView fields, so any one left null lowers the count.
        assertEquals(39, boundViews(activity));
        // Different-case ids resolve to different views.
        assertNotSame(activity.calendarImg, activity.CalendarImg);
        assertEquals("Apply", activity.btApply.getText().toString());
        activity.remaksET.setText("Fever since Monday");
        assertEquals("Fever since Monday", activity.remaksET.getText().toString());
    }

    @Test
    public void destroyUnbindsOnce() throws Exception {
        ActivityController<ApplyLeave> controller = Robolectric.buildActivity(ApplyLeave.class).setup();
        ApplyLeave activity = controller.get();

        controller.pause().stop().destroy();

        assertEquals(0, boundViews(activity));
        // The activity's onDestroy already unbound once, so this second call must throw.
        IllegalStateException again = assertThrows(IllegalStateException.class, activity.unbinder::unbind);
        assertEquals("Bindings already cleared.", again.getMessage());
    }

    @Test
    public void viewTreeWithoutTheIdsFailsNamingTheField() {
        ApplyLeave activity = Robolectric.setupActivity(ApplyLeave.class);

        IllegalStateException missing = assertThrows(IllegalStateException.class,
                () -> ButterKnife.bind(activity, new FrameLayout(activity)));
        assertTrue(missing.getMessage(), missing.getMessage().contains("field 'toolbar'"));
    }
}
