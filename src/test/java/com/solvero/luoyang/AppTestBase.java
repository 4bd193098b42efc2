package com.solvero.luoyang;

import com.bumptech.glide.Glide;
import com.solvero.luoyang.base.db.UserDBManager;

import java.lang.reflect.Field;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric gives every test a new application, but the app's singletons outlive it: they are
 * dropped after each test. Retrofit delivers Call callbacks as on Android (see AndroidHost). Each
 * test has its own backend stand-in, in its seeded state.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    static {
        AndroidHost.useAndroidRetrofit();
    }

    protected BackendServer server;

    @Before
    public void startBackend() {
        server = Backend.start();
    }

    @After
    public void dropSingletons() throws Exception {
        server.stop();
        Field field = UserDBManager.class.getDeclaredField("instance");
        field.setAccessible(true);
        UserDBManager db = (UserDBManager) field.get(null);
        if (db != null) {
            db.close();
            field.set(null, null);
        }
        Glide.tearDown();
    }
}
