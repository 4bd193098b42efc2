package com.solvero.luoyang.base;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Fragment基类. The refresh callbacks are declared here and implemented by MVPFragment and
 * MVPLazyLoadFragment.
 **/
public abstract class BaseFragment extends Fragment implements OnRefreshLoadMoreListener {

    public void showShortToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    }
}
