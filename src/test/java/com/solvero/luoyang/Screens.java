package com.solvero.luoyang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solvero.community_service.community_social.party_building.PartBuildingActivity;
import com.solvero.luoyang.base.db.UserDBManager;
import com.solvero.luoyang.base.db.UserInfoBean;

import org.robolectric.Robolectric;

/**
 * What the screen tests share: a logged-in user, a host for a tab's fragment, rows of lists, and
 * the activity a tap started.
 */
public final class Screens {

    private Screens() {
    }

    public static void logIn(long userId, String phone) {
        UserInfoBean user = new UserInfoBean();
        user.setUserId(userId);
        user.setAccount(phone);
        user.setIslogin("login");
        UserDBManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).saveUser(user);
    }

    /** Shows the fragment in a plain activity, as a page of MainActivity would be. */
    public static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(PartBuildingActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return host;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row's view, laying the list out first when it has not been. */
    public static View row(RecyclerView list, int position) {
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder.itemView;
    }

    /** Clicks the view (letting ButterKnife's debounce settle first) and returns what it started. */
    public static Intent tap(Activity activity, View view) {
        idle();
        view.performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    public static String started(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
