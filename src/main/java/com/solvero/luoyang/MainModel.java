/*
 * getData has an empty body, so it never calls the callback.
 */
package com.solvero.luoyang;

import com.solvero.luoyang.base.BaseMVPModel;
import com.solvero.luoyang.base.ResultCallBack;

public class MainModel implements BaseMVPModel {

    @Override
    public void getData(ResultCallBack callBack, int whichApi, Object[] t) {

    }
}
