package com.solvero.luoyang.base;

/**
 * Model层接口: 按请求码发起网络请求, 结果通过callBack返回
 * An unknown request code sends nothing and never calls back.
 **/
public interface BaseMVPModel {

    void getData(ResultCallBack callBack, int whichApi, Object[] t);
}
