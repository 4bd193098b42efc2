package com.solvero.luoyang.live.bean;

/**
 * 直播间类型标签 (776): the same shape as the topic labels, a list of id and name.
 */
public class LiveLabelBean extends LiveTopicBean {
}
