/*
 * Meets BaseMVPModel with a getData that ignores its arguments, so no request is ever sent.
 */
package com.solvero.luoyang.live.model;

import com.solvero.luoyang.base.BaseMVPModel;
import com.solvero.luoyang.base.ResultCallBack;

public class MineGoodsModel implements BaseMVPModel {


    @Override
    public void getData(ResultCallBack resultCallBack, int requestCode, Object[] objects) {

    }
}
