package com.solvero.luoyang.live.model;

import com.solvero.luoyang.base.BaseMVPModel;
import com.solvero.luoyang.base.ResultCallBack;

public class ForbiddenWordsModel implements BaseMVPModel {

    /**
     * No request code is handled here, so resultCallBack is never called.
     */
    @Override
    public void getData(ResultCallBack resultCallBack, int requestCode, Object[] parameter) {
    }
}
