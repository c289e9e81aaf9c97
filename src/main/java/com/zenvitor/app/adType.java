/*
 * Enumerates four ad format identifiers: splash, reward, fullVideo and inter.
 */
package com.zenvitor.app;

public enum adType {
    splash,
    reward,
    fullVideo,
    inter
}
