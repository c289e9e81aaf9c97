/*
 * Runs forever, calling manager.showInterAd then sleeping 30 seconds; caught interrupts are
 * ignored, so the loop keeps going.
 */
package com.zenvitor.app.adManager;

public class InterLoopThread extends Thread{

    // 循环展示插屏广告
    public void run(){
        while (true) {
            try {
                manager.showInterAd();
                sleep(30000);
            } catch (InterruptedException e) {
            }
        }
    }
}
