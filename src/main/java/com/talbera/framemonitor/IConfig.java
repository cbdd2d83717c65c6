/*
 * Defines frame-timing settings: the ideal 60 fps interval and three colour result codes.
 */
package com.talbera.framemonitor;

public interface IConfig {
    /**
     * 两帧理想的时间间隔（纳秒），60帧刷新率
     * */
    long FRAME_INTERVALS = 1000000000L / 60;

    int RESULT_RED = 1;
    int RESULT_GREEN = -1;
    int RESULT_YELLOW = 0;

    /**
     * 根据时间差，返回对应状态的颜色
     * */
     int sortTime(long time);
}
