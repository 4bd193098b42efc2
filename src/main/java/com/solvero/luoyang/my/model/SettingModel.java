/*
 * Model whose getData is empty, so any request type routed through it sends nothing and never
 * calls the callback.
 */
package com.solvero.luoyang.my.model;

import com.solvero.luoyang.base.BaseMVPModel;
import com.solvero.luoyang.base.ResultCallBack;

public class SettingModel implements BaseMVPModel {
    @Override
    public void getData(ResultCallBack resultCallBack, int type, Object[] args) {

    }
}
