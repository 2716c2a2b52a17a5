package app.impl;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The calls a presenter has in flight, so they can be cancelled when its view goes away.
 */
public class CallManager {
    private final List<Call<?>> mCalls = new ArrayList<>();

    public void addCall(Call<?> call) {
        mCalls.add(call);
    }

    public void removeCall(Call<?> call) {
        // Removes one matching entry, so a call added twice needs two removals.
        mCalls.remove(call);
    }

    public void cancelAll() {
        for (Call<?> call : mCalls) {
            call.cancel();
        }
        // Cancelled calls never reach onFinish, so this clear is the only way they leave the list.
        mCalls.clear();
    }
}
