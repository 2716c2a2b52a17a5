package com.evbevio.yundanche.wallet;

import android.app.Activity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evbevio.yundanche.AppHost;
import com.evbevio.yundanche.R;
import com.evbevio.yundanche.ucenter.view.MyWalletActivity;

import java.util.ArrayList;
import java.util.List;

import backend.Wallet;

import static org.junit.Assert.assertEquals;

/** The wallet tests' way in (launch, Home, the drawer's My wallet) and what they read off screens. */
final class Wallets {

    private Wallets() {
    }

    /** Signs in {@code mobile}, starts the app and opens My wallet from Home's drawer. */
    static MyWalletActivity open(String mobile) {
        // The mobile is signed in before launch, so the app starts logged in.
        AppHost.signIn(mobile);
        Activity home = AppHost.next(AppHost.launch());
        AppHost.settle();
        ListView menu = home.findViewById(R.id.menu_list);
        // Checks that item 1 is My wallet before clicking, so a reordered menu fails here instead
        // of opening another screen.
        assertEquals(home.getString(R.string.my_wallet), AppHost.text(menu.getAdapter().getView(1, null, menu), R.id.menu_title));
        menu.performItemClick(null, 1, 1);
        MyWalletActivity wallet = AppHost.next(home);
        // The deposit text contains "null" until the account has loaded.
        AppHost.waitFor(() -> !AppHost.text(wallet, R.id.txt_wallet_yajin).contains("null"));
        return wallet;
    }

    static Wallet.Account account(String mobile) {
        // Returns the backend's own account object; tests write its fields to set up balances.
        return AppHost.backend().wallet.account(AppHost.backend().users.byMobile(mobile).uid);
    }

    /** The texts of view {@code id} in the list's rows, headers and footers left out. */
    static List<String> rows(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // A null adapter gives an empty list. Rows without a TextView for id, such as headers, add
        // nothing, so indexes count matching rows only.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View view = adapter.getView(i, null, list).findViewById(id);
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }
}
