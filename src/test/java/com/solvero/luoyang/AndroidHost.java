package com.solvero.luoyang;

/**
 * Retrofit picks its platform once, by the VM's name: on Android ("Dalvik") it delivers Call
 * callbacks on the main thread, elsewhere on OkHttp's threads. The app (DialogUtil) relies on the
 * former, so under Robolectric Retrofit's platform is made the Android one, with the name set only
 * while that class initialises (other libraries and Robolectric read it too).
 */
public final class AndroidHost {

    private AndroidHost() {
    }

    public static synchronized void useAndroidRetrofit() {
        String vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AndroidHost.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vmName);
        }
    }
}
