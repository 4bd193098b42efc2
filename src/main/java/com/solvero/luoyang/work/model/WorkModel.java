package com.solvero.luoyang.work.model;

import com.solvero.luoyang.base.BaseMVPModel;
import com.solvero.luoyang.base.ResultCallBack;

/**
 * No request type is handled, so getData never sends anything.
 */
public class WorkModel implements BaseMVPModel {

    @Override
    public void getData(ResultCallBack resultCallBack, int type, Object[] args) {

    }
}
