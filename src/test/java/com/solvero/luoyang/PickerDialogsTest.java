/*
 * Opens the DialogUtil wheel dialogs over a PartBuildingActivity and checks what each one reports
 * to its listener. Touch drags move a wheel by a number of rows, and select reports the current
 * entries. The calendar dialog reports year and month joined by a dash, and the building dialog
 * joins its two columns with a dash. The unit account dialog hides the month wheel and reports
 * only one column.
 */
package com.solvero.luoyang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.solvero.community_service.community_social.party_building.PartBuildingActivity;
import com.solvero.luoyang.local_utils.DialogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The wheel dialogs: the middle entries unless the user scrolls, "year-month" or the year alone.
 */
public class PickerDialogsTest extends AppTestBase {

    /**
     * The dialogs are hosted here; a new host is built before each test.
     */
    private Activity activity;
    /**
     * Each listener in a test appends to this list, which records what was reported and in what
     * order.
     */
    private final List<String> picked = new ArrayList<>();

    @Before
    public void openHost() {
        activity = Robolectric.buildActivity(PartBuildingActivity.class).setup().get();
    }

    /** Drags the wheel down by the given number of rows. */
    private static void drag(View wheel, float rows) {
        // Each row counts as 40 dp, converted to pixels with the screen density; a negative count
        // drags upward.
        float step = rows * 40 * wheel.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        // Down, move and up share one timestamp and one x, so the drag is purely vertical.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 100, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 100 + step, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 100 + step, 0));
    }

    @Test
    public void calendarReportsTheMiddleOrTheScrolledYearAndMonth() {
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // Integer division: if this year were 2024, middleYear would be 2001 + 24 / 2 = 2013.
        int middleYear = 2001 + (thisYear - 2000) / 2;
        DialogUtil.getDateListener listener = picked::add;
        Dialog dialog = DialogUtil.showCalendarViewDialog(activity, listener);
        // With no drag, select closes the dialog; what it reported is checked together with the
        // scrolled result.
        dialog.findViewById(R.id.tv_select).performClick();
        assertFalse(dialog.isShowing());

        Dialog scrolled = DialogUtil.showCalendarViewDialog(activity, listener);
        // The year drag of 1.2 rows down and the month drag of 2.1 rows up give one year lower and
        // month 9, where the undragged dialog gave month 7.
        drag(scrolled.findViewById(R.id.year_cv), 1.2f);
        drag(scrolled.findViewById(R.id.month_cv), -2.1f);
        scrolled.findViewById(R.id.tv_select).performClick();
        assertEquals(Arrays.asList(middleYear + "-7", (middleYear - 1) + "-9"), picked);

        Dialog cancelled = DialogUtil.showCalendarViewDialog(activity, listener);
        // Cancel closes the dialog without reporting, so the list stays at two entries.
        cancelled.findViewById(R.id.tv_cancel).performClick();
        assertFalse(cancelled.isShowing());
        assertEquals(2, picked.size());
    }

    @Test
    public void buildingDialogShowsTheGivenColumns() {
        ArrayList<String> buildings = new ArrayList<>(Arrays.asList("1号楼", "2号楼", "3号楼"));
        ArrayList<String> units = new ArrayList<>(Arrays.asList("1单元", "2单元"));
        Dialog dialog = DialogUtil.showBuildingDialog(activity, picked::add, buildings, units);
        // One row up on the building wheel gives 3号楼, and the untouched unit wheel gives 2单元. The
        // two are joined with a dash.
        drag(dialog.findViewById(R.id.year_cv), -1f);
        dialog.findViewById(R.id.tv_select).performClick();
        assertEquals(Arrays.asList("3号楼-2单元"), picked);
    }

    @Test
    public void unitAccountDialogReportsTheYearColumnOnly() {
        ArrayList<String> accounts = new ArrayList<>(Arrays.asList("A01", "A02", "A03", "A04"));
        Dialog dialog = DialogUtil.showUnitAccountNumberDialog(activity, picked::add, accounts);
        // The month wheel is hidden. With four accounts and no drag, select reports A03, the entry
        // at index 4 / 2 = 2.
        assertEquals(View.GONE, dialog.findViewById(R.id.month_cv).getVisibility());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_select).performClick();
        assertEquals(Arrays.asList("A03"), picked);
    }
}
