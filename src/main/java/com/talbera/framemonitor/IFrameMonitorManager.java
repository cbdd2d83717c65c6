/*
 * Declares the controls for an FPS monitor with a floating display, plus separate CPU, memory and
 * network-speed monitoring. Setters return the manager itself, so calls such as init, setConfig
 * and start can be chained.
 */
package com.talbera.framemonitor;

import android.app.Activity;
import android.app.Application;

public interface IFrameMonitorManager {
    /**
     * 返回fps的控制类，设置初始化
     * */
    IFrameMonitorManager init(Application app);

    /**
     * Supplies the IConfig whose sortTime maps a frame time difference to a colour code.
     */
    IFrameMonitorManager setConfig(IConfig config);

    IConfig getConfig();

    /**
     * 控制fps监测启动停止
     * */
    //启动监测fps
    IFrameMonitorManager start();

    //停止监测fps
    IFrameMonitorManager stop();

    //启动cpu、内存、网速监测
    boolean startFlowCal();

    //关闭cpu、内存、网速监测
    boolean stopFlowCal();

    //cpu、内存、网速监测是否已启动
    boolean hasStartFlowCal();

    /**
     * 开关fps悬浮球显示
     * */
    IFrameMonitorManager setEnableShow(boolean enableShow);

    /**
     * 在activity中显示fps悬浮球
     * */
    IFrameMonitorManager show(Activity activity);

    /**
     * 是否监测后台回调
     * */
    IFrameMonitorManager setEnableBackgroundMonitor(boolean enableBackgroundMonitor);

    /**
     * fps监测是否启动
     * */
    boolean isStarted();
}
