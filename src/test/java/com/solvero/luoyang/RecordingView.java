/*
 * Implements BaseMVPView for model tests. The constructor attaches a new NetPresenter to the given
 * model. The callbacks store each reply's first element under its request code, or store the error
 * text. send turns the asynchronous presenter call into a blocking one.
 */
package com.solvero.luoyang;

import com.solvero.luoyang.base.BaseMVPModel;
import com.solvero.luoyang.base.BaseMVPView;
import com.solvero.luoyang.base.NetPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * A view for a model test: sends through a NetPresenter and keeps what comes back, by request code.
 */
public class RecordingView implements BaseMVPView {

    public final NetPresenter presenter = new NetPresenter();
    public final Map<Integer, Object> replies = new HashMap<>();
    public volatile String error;
    public volatile boolean onMainThread = true;

    public RecordingView(BaseMVPModel model) {
        presenter.attach(this, model);
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        // Stays true only while every reply has arrived on the main looper; once false it never
        // goes back to true.
        onMainThread &= android.os.Looper.myLooper() == android.os.Looper.getMainLooper();
        // Only t[0] is kept, and a later reply for the same code overwrites the earlier one.
        replies.put(whichApi, t[0]);
    }

    @Override
    public void onError(String error) {
        this.error = error;
    }

    /**
     * Sends the request and waits for its reply.
     */
    @SuppressWarnings("unchecked")
    public <T> T send(int code, Object... args) throws Exception {
        // The old reply is removed first, so the wait ends only when a new answer for this code
        // arrives.
        replies.remove(code);
        presenter.getData(code, args);
        // The error field is never cleared, so an error from any earlier request on this view also
        // ends the wait and fails this send.
        Backend.await(() -> replies.containsKey(code) || error != null);
        if (error != null) {
            throw new AssertionError("request " + code + " failed: " + error);
        }
        // The cast is unchecked, so a wrong T surfaces as a ClassCastException where the caller
        // uses the result.
        return (T) replies.get(code);
    }
}
